/*
 * Drives scene handling through SceneBiz, SceneDeviceBiz, ActionsBiz and ConditionInstanceBiz, and
 * through the SceneManager singleton that caches the system, all-user and running scene lists.
 * User scenes are created by adapting system scene "1" and are then started, stopped, re-adapted
 * and deleted. After each call the test checks both the biz results and the manager's cached
 * lists. Each test logs in a fresh user first, so every list starts empty.
 */
package com.calsalio.clife.business.biz.scene;

import static org.junit.Assert.*;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.manager.SceneManager;
import com.calsalio.clife.model.scene.ConditionModel;
import com.calsalio.clife.model.scene.SystemSceneDeviceModel;
import com.calsalio.clife.model.scene.SystemSceneModel;
import com.calsalio.clife.model.scene.SystemScenePagerModel;
import com.calsalio.clife.model.scene.UserSceneDeviceModel;
import com.calsalio.clife.model.scene.UserSceneIdModel;
import com.calsalio.clife.model.scene.UserSceneModel;
import com.calsalio.clife.model.scene.UserScenePagerModel;
import com.calsalio.clife.model.scene.actions.SystemActionListModel;
import com.calsalio.clife.model.scene.actions.UserActionListModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class SceneBizTest extends CloudTestBase {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own SceneBiz.
     */
    private final SceneBiz mBiz = new SceneBiz();

    /**
     * Adapts system scene "1" and asserts that the new user scene starts with run status "0"
     * before returning its id for later calls.
     */
    private String adapt() {
        Result<UserSceneModel> r = new Result<>();
        mBiz.sceneAdaptation(r, null, null, "1", 3);
        assertEquals("0", r.await().data.getRunStatus());
        return r.data.getUserSceneId();
    }

    /**
     * Filters by run status, such as LIST_SCENE_RUNNING or LIST_SCENE_ALL. The request id 0 is not
     * checked.
     */
    private List<UserSceneModel> userScenes(String runStatus) {
        Result<List<UserSceneModel>> r = new Result<>();
        mBiz.userSceneList(r, null, null, runStatus, 0);
        return r.await().data;
    }

    @Test
    public void adaptStartStopReadaptDelete() {
        loginNewUser("scene1");
        Result<List<SystemSceneModel>> sys = new Result<>();
        mBiz.sceneList(sys, null, null, 1);
        assertEquals("1", sys.await().data.get(0).getSceneId());
        Result<SystemScenePagerModel> sysPaged = new Result<>();
        mBiz.sceneListPaged(sysPaged, "1", "10", null, null, 2);
        assertEquals("回家", sysPaged.await().data.getList().get(0).getSceneName());

        String userSceneId = adapt();
        Result<String> start = new Result<>();
        mBiz.start(start, userSceneId, 4);
        assertTrue(start.await().ok);
        Result<UserScenePagerModel> running = new Result<>();
        // After start, the running filter lists this scene first.
        mBiz.userSceneListPaged(running, null, null, "1", "10", SceneBiz.LIST_SCENE_RUNNING, 5);
        assertEquals(userSceneId, running.await().data.getList().get(0).getUserSceneId());
        Result<String> stop = new Result<>();
        mBiz.stop(stop, userSceneId, 6);
        assertTrue(stop.await().ok);
        // Stopping removes the scene from the running filter, even though the scene itself still
        // exists.
        assertTrue(userScenes(SceneBiz.LIST_SCENE_RUNNING).isEmpty());

        Result<UserSceneIdModel> again = new Result<>();
        // Re-adapting the same system scene creates a second user scene with a new id instead of
        // returning the first.
        mBiz.sceneReAdaptation(again, null, null, "1", 7);
        assertNotEquals(userSceneId, again.await().data.getUserSceneId());
        Result<String> del = new Result<>();
        mBiz.delete(del, userSceneId, 8);
        assertTrue(del.await().ok);
        // Deleting the first scene leaves exactly one, the re-adapted one.
        List<UserSceneModel> left = userScenes(SceneBiz.LIST_SCENE_ALL);
        assertEquals(1, left.size());
        assertEquals(again.data.getUserSceneId(), left.get(0).getUserSceneId());
    }

    @Test
    public void sceneDevicesActionsAndConditions() {
        loginNewUser("scene2");
        // The device is bound before adapting, so the adapted scene includes it. The assertion on
        // the user scene's devices depends on this order.
        String deviceId = bindNew();
        String userSceneId = adapt();

        Result<List<SystemSceneDeviceModel>> types = new Result<>();
        new SceneDeviceBiz().sceneDeviceTypes(types, "1", 2);
        assertEquals(1, types.await().data.size());
        assertEquals("林内燃气热水器", types.data.get(0).getDeviceSubTypeName());
        Result<List<UserSceneDeviceModel>> devices = new Result<>();
        new SceneDeviceBiz().userSceneDevices(devices, userSceneId, 3);
        assertEquals(deviceId, devices.await().data.get(0).getDeviceId());
        Result<String> removed = new Result<>();
        new SceneDeviceBiz().deleteDevice(removed, userSceneId, deviceId, 4);
        assertTrue(removed.await().ok);
        Result<List<UserSceneDeviceModel>> none = new Result<>();
        new SceneDeviceBiz().userSceneDevices(none, userSceneId, 5);
        assertTrue(none.await().data.isEmpty());

        Result<List<SystemActionListModel>> actions = new Result<>();
        new ActionsBiz().list(actions, "1", 6);
        assertEquals(1, actions.await().data.size());
        assertEquals("开机", actions.data.get(0).getActionsName());
        Result<List<UserActionListModel>> userActions = new Result<>();
        new ActionsBiz().userList(userActions, userSceneId, 7);
        assertEquals(1, userActions.await().data.size());
        assertEquals("1", userActions.data.get(0).getActionsId());
        Result<ConditionModel> cond = new Result<>();
        // Reads the start condition defined on system scene "1", while userList further down reads
        // the same condition type on the user's copy.
        new ConditionInstanceBiz().list(cond, "1", "1", ConditionInstanceBiz.CONDITION_START, 8);
        assertEquals("18:00", cond.await().data.getConditionInstances().get(0).getConditionValueStr());
        Result<ConditionModel> userCond = new Result<>();
        new ConditionInstanceBiz().userList(userCond, userSceneId, "1", ConditionInstanceBiz.CONDITION_START, 9);
        assertEquals("1", userCond.await().data.getConditionRelation());
    }

    @Test
    public void sceneManagerKeepsListsInStep() {
        loginNewUser("scene3");
        // The manager is a singleton, so its cached lists could carry over between tests. The
        // fresh login makes the user list start empty.
        SceneManager m = SceneManager.getInstance(RuntimeEnvironment.getApplication());
        Result<Object> r = new Result<>();
        m.requestUserSceneList(r);
        r.await();
        assertTrue(m.getUserAllSceneModelList().isEmpty());
        // A fresh Result is made for every call, because a Result is awaited once per request.
        m.requestSystemScenenList(r = new Result<>());
        r.await();
        assertEquals("1", m.getSystemSceneModelList().get(0).getSceneId());

        m.addScence("1", r = new Result<>());
        // For addScence the data is the new UserSceneModel, read through a cast because the Result
        // is typed Object.
        String userSceneId = ((UserSceneModel) r.await().data).getUserSceneId();
        m.startScence(userSceneId, r = new Result<>());
        r.await();
        // The running list is updated by startScence itself, before any list refresh.
        assertEquals(1, m.getRunningUserSceneList().size());
        m.requestUserSceneList(r = new Result<>());
        r.await();
        // Only after the refresh does the all-scenes cache show run status "1".
        assertEquals("1", m.getUserAllSceneModelList().get(0).getRunStatus());
        m.stopScene(userSceneId, r = new Result<>());
        r.await();
        assertTrue(m.getRunningUserSceneList().isEmpty());
        m.delScence(userSceneId, r = new Result<>());
        r.await();
        // delScence removes the scene from the cached list, and the refresh after it confirms the
        // cloud agrees.
        assertTrue(m.getUserAllSceneModelList().isEmpty());
        m.requestUserSceneList(r = new Result<>());
        assertTrue(((List<?>) r.await().data).isEmpty());
    }
}
