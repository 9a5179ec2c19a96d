/*
 * Checks that RoomBiz add, update and delete are reflected in the room names RoomFactory holds
 * after a fresh list call. The room is added to the first house of the current user's first
 * family, and the default room 客厅 stays first throughout.
 */
package com.calsalio.clife.business.biz.user;

import static org.junit.Assert.*;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.business.factory.RoomFactory;
import com.calsalio.clife.model.user.FamilyModel;
import com.calsalio.clife.model.user.HouseModel;
import com.calsalio.clife.model.user.RoomModel;
import com.calsalio.stub.cloud.CloudStub;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RoomBizTest extends CloudTestBase {
    private final RoomBiz mBiz = new RoomBiz();

    /** list 之后房间表里的房间名 */
    private List<String> listRooms() {
        assertTrue(call((Result<List<FamilyModel>> c) -> mBiz.list(c, null, null, 1)).ok);
        List<String> names = new ArrayList<>();
        for (RoomModel room : RoomFactory.getInstance().getRoomModelList()) names.add(room.getRoomName());
        return names;
    }

    @Test
    public void addUpdateDeleteRewritesRoomTable() {
        loginNewUser("pwd111");
        loginNewUser("pwd222");   // 第二个用户：房间表是他的
        List<FamilyModel> families = call((Result<List<FamilyModel>> c) -> mBiz.list(c, null, null, 1)).data;
        // The house entries are cast to HouseModel to read the id.
        String houseId = ((HouseModel) families.get(0).getHouses().get(0)).getHouseId();
        String roomId = call((Result<String> c) -> mBiz.add(c, houseId, "书房", 2)).data;
        assertEquals(List.of("客厅", "书房"), listRooms());
        assertTrue(call((Result<String> c) -> mBiz.update(c, roomId, "卧室", 3)).ok);
        assertEquals(List.of("客厅", "卧室"), listRooms());
        assertTrue(call((Result<String> c) -> mBiz.delete(c, roomId, 4)).ok);
        assertEquals(List.of("客厅"), listRooms());
        // Deleting the same id a second time is refused with BAD_PARAM, which shows the first
        // delete really removed the room.
        assertEquals(CloudStub.BAD_PARAM, call((Result<String> c) -> mBiz.delete(c, roomId, 4)).code);
    }
}
