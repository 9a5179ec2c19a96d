/*
 * Runs the friend request cycle between two new users. A asks B, B sees the request and agrees,
 * and then B renames and deletes the friend, checking the friend count after each step.
 */
package com.calsalio.clife.business.biz.user;

import static org.junit.Assert.*;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.business.factory.UserFactory;
import com.calsalio.clife.model.user.FriendModel;
import com.calsalio.clife.model.user.SearchListModel;
import com.calsalio.stub.cloud.CloudStub;

import org.junit.Test;

import java.util.List;

public class FriendBizTest extends CloudTestBase {
    private final FriendBiz mBiz = new FriendBiz();

    /**
     * The id of whichever user is currently logged in.
     */
    private static String userId() {
        return UserFactory.getInstance().getUserModel().getUserId();
    }

    /**
     * The size of page 1 of the current user's friend list. Request id 1 is not checked.
     */
    private int friends() {
        return call((Result<List<FriendModel>> c) -> mBiz.list(c, 1)).data.size();
    }

    @Test
    public void addAgreeRenameDelete() {
        // B logs in first, then the second login makes A current, so the add is sent from A to B.
        String phoneB = loginNewUser("pwd111");
        String userB = userId();
        loginNewUser("pwd111");
        String userA = userId();
        assertTrue(call((Result<String> c) -> mBiz.add(c, userB, 1)).ok);
        // Inviting a phone that has no account still succeeds. It creates no friend.
        assertTrue(call((Result<String> c) -> mBiz.invite(c, "13900000001", 2)).ok);
        // The request is pending, so A still has no friends.
        assertEquals(0, friends());

        // Switches the session to B, whose event list shows A's request.
        assertTrue(canLogin(phoneB, "pwd111"));
        assertEquals(userA, call((Result<SearchListModel> c) -> mBiz.eventList(c, 1, 20, 3)).data.getList().get(0).getUserId());
        // Agreeing to an id with no pending account fails with NO_ACCOUNT and adds nothing.
        assertEquals(CloudStub.NO_ACCOUNT, call((Result<String> c) -> mBiz.agree(c, "404", 4)).code);
        assertTrue(call((Result<String> c) -> mBiz.agree(c, userA, 4)).ok);
        assertEquals(1, friends());
        assertTrue(call((Result<String> c) -> mBiz.updateName(c, userA, "老王", 5)).ok);
        assertEquals("老王", call((Result<FriendModel> c) -> mBiz.getFriendById(c, userA, 6)).data.getFriendName());
        assertEquals(userA, call((Result<List<FriendModel>> c) -> mBiz.list(c, 1)).data.get(0).getFriendId());
        assertTrue(call((Result<String> c) -> mBiz.delete(c, userA, 7)).ok);
        assertEquals(0, friends());
        // After delete, looking up the friend fails with NO_ACCOUNT instead of returning an empty
        // model.
        assertEquals(CloudStub.NO_ACCOUNT, call((Result<FriendModel> c) -> mBiz.getFriendById(c, userA, 6)).code);
    }
}
