/*
 * House row annotated for TB_HOUSE, with houseId marked @Id and houseName as a TEXT column.
 */
package com.calsalio.clife.model.user;

import com.calsalio.dao.common.sqlite.Column;
import com.calsalio.dao.common.sqlite.Id;
import com.calsalio.dao.common.sqlite.Table;

import java.io.Serializable;
import java.util.List;

/**
 * 房子
 */
@Table(name = "TB_HOUSE")
public class HouseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "HOUSE_ID", type = "TEXT")
    private String houseId;

    @Column(name = "HOUSE_NAME", type = "TEXT")
    private String houseName;

    private List<RoomModel> rooms;

    public String getHouseId() {
        return houseId;
    }

    public List<RoomModel> getRooms() {
        return rooms;
    }
}
