/*
 * Read-only server address record annotated for table TB_BIND_CONFIG, with serverIp marked @Id.
 */
package com.calsalio.clife.model.device;

import com.calsalio.dao.common.sqlite.Column;
import com.calsalio.dao.common.sqlite.Id;
import com.calsalio.dao.common.sqlite.Table;

import java.io.Serializable;

/**
 * 绑定服务器配置
 */
@Table(name = "TB_BIND_CONFIG")
public class BindConfigModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "SERVER_IP", type = "TEXT")
    private String serverIp;

    /**
     * The port is kept as TEXT rather than a number, so callers must parse it before using it
     * numerically.
     */
    @Column(name = "SERVER_PORT", type = "TEXT")
    private String serverPort;

    public String getServerIp() {
        return serverIp;
    }

    public String getServerPort() {
        return serverPort;
    }
}
