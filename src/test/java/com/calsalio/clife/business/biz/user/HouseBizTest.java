/*
 * Checks that houses created and renamed through HouseBiz appear in the room list, and that the
 * cached current house in HouseFactory belongs to the logged-in user.
 */
package com.calsalio.clife.business.biz.user;

import static org.junit.Assert.*;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.factory.HouseFactory;
import com.calsalio.clife.model.user.FamilyModel;
import com.calsalio.clife.model.user.HouseModel;
import com.calsalio.stub.cloud.CloudStub;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.List;

public class HouseBizTest extends CloudTestBase {
    private final HouseBiz mBiz = new HouseBiz();

    /**
     * Serializes the houses of the first family to JSON so the test can match an id and name pair
     * as text. This relies on Gson writing houseId before houseName.
     */
    private String houses() {
        return new Gson().toJson(call((Result<List<FamilyModel>> c) -> new RoomBiz().list(c, null, null, 1)).data.get(0).getHouses());
    }

    @Test
    public void createAndRename() {
        loginNewUser("pwd111");
        Result<String> created = call(c -> mBiz.create(c, "新家", 7));
        // The request id passed to create comes back on the Result.
        assertEquals(7, created.id);
        assertTrue(houses().contains("\"houseId\":\"" + created.data + "\",\"houseName\":\"新家\""));
        assertTrue(call((Result<String> c) -> mBiz.update(c, created.data, "老家", 8)).ok);
        assertTrue(houses().contains("\"houseId\":\"" + created.data + "\",\"houseName\":\"老家\""));
        // Renaming an unknown house id fails with BAD_PARAM.
        assertEquals(CloudStub.BAD_PARAM, call((Result<String> c) -> mBiz.update(c, "404", "无", 9)).code);
    }

    /** 房屋缓存按用户存：未登录时先取过，登录后照样存；换了用户看不到前一个的 */
    @Test
    public void houseStoreFollowsTheLoggedInUser() {
        // Logs out first, so the factory is read with no user at all.
        BaseBiz.logout();
        assertNull(HouseFactory.getInstance().getHouseModel());
        loginNewUser("pwd111");
        // The houses list is cast to HouseModel per element, because getHouses is not typed to it
        // here.
        HouseModel house = (HouseModel) call((Result<List<FamilyModel>> c) -> new RoomBiz().list(c, null, null, 1)).data.get(0).getHouses().get(0);
        HouseFactory.getInstance().setHouseModel(house);
        assertEquals(house.getHouseId(), HouseFactory.getInstance().getHouseModel().getHouseId());
        loginNewUser("pwd222");
        assertNull(HouseFactory.getInstance().getHouseModel());
    }
}
