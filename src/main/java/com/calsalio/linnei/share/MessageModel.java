/*
 * Wraps the list of share messages for one page. ShareApi requests it wrapped in RetModel through
 * a Gson type token, and ShareManager reads getList and posts the entries in a ShareEvent.
 */
package com.calsalio.linnei.share;

import java.util.List;

/**
 * 分享消息列表
 */

public class MessageModel {
    /**
     *  getMessageId()获取 messageId
     *  getTitle()获取 title
     *  getDescription()获取 description
     *  getBusinessParam()获取businessParam
     *  getSender()获取sender
     *  getIcon()获取icon
     *  getCreateTime()获取createTime
     *  getMessageType()获取 messageType 消息类型
     *  getStatus()获取status 消息的状态
     */
    private List<ListEntity> list;

    /**
     * This is the only mutator in the file; ListEntity offers getters alone.
     */
    public void setList(List<ListEntity> list) {
        this.list = list;
    }
    /**
     * Returns null if the list was never set, because no empty-list default is created.
     */
    public List<ListEntity> getList() {
        return list;
    }

    @Override
    public String toString() {
        // Relies on List.toString, which calls ListEntity.toString on each element, so a single
        // call prints every entry.
        return "MessageModel{" +
                "list=" + list +
                '}';
    }

    /**
     * One message. All nine fields, including createTime, messageType and status, are kept as
     * Strings, so any numeric, date or status handling is left to the caller. With no setters, the
     * values come only from reflective filling.
     */
    public static class ListEntity {
        private String messageId;
        private String title;
        private String description;
        private String businessParam;
        private String sender;
        private String icon;
        private String createTime;
        private String messageType;
        private String status;

        public String getMessageId() {
            return messageId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getBusinessParam() {
            return businessParam;
        }

        public String getSender() {
            return sender;
        }

        public String getIcon() {
            return icon;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMessageType() {
            return messageType;
        }

        public String getStatus() {
            return status;
        }

        @Override
        public String toString() {
            // Every field is quoted, so a missing value appears as 'null' rather than being left
            // out.
            return "ListEntity{" +
                    "messageId='" + messageId + '\'' +
                    ", title='" + title + '\'' +
                    ", description='" + description + '\'' +
                    ", businessParam='" + businessParam + '\'' +
                    ", sender='" + sender + '\'' +
                    ", icon='" + icon + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", messageType='" + messageType + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}
