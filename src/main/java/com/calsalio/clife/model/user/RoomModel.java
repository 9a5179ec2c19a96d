/*
 * Room row annotated for TB_ROOM, with roomId marked @Id and roomName as a TEXT column. It has
 * setters for both fields, unlike HouseModel, and appears in HouseModel.rooms.
 */
package com.calsalio.clife.model.user;

import com.calsalio.dao.common.sqlite.Column;
import com.calsalio.dao.common.sqlite.Id;
import com.calsalio.dao.common.sqlite.Table;

import java.io.Serializable;

/**
 * 房间
 */
@Table(name = "TB_ROOM")
public class RoomModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "ROOM_ID", type = "TEXT")
    private String roomId;

    @Column(name = "ROOM_NAME", type = "TEXT")
    private String roomName;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
