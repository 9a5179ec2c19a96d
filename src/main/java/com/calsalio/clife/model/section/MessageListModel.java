package com.calsalio.clife.model.section;

import com.calsalio.clife.model.PagerModel;

import java.io.Serializable;
import java.util.List;

/**
 * 消息列表
 */
public class MessageListModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private PagerModel pager; // 分页
    private List<ListEntity> list; // 消息

    public PagerModel getPager() {
        return pager;
    }

    public void setPager(PagerModel pager) {
        this.pager = pager;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * 消息
     */
    public static class ListEntity implements Serializable {
        private static final long serialVersionUID = 1L;
        private String messageId; // 消息id
        private String title; // 标题
        private String description; // 描述
        private String businessParam; // 业务参数，如分享的设备id
        private String sender; // 发送者
        private String icon; // 图标
        private String createTime; // 创建时间
        private String messageType; // 消息类型
        private String status; // 消息的状态

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getBusinessParam() {
            return businessParam;
        }

        public void setBusinessParam(String businessParam) {
            this.businessParam = businessParam;
        }

        public String getSender() {
            return sender;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
