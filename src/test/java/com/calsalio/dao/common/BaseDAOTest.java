/*
 * Exercises the generic DAO under Robolectric with three kinds of model: a user model keyed by id,
 * a room model stored under named scopes, and a plain Serializable class with no table annotations
 * whose DAO also carries an update-view callback. Each test builds its own DAO instances on the
 * application context. The tests check row counts, ordering by a column, and which scope can see a
 * row.
 */
package com.calsalio.dao.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.calsalio.clife.model.user.RoomModel;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.dao.inter.IUpdateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseDAOTest {
    /**
     * Application context from the Robolectric runtime; every DAO in these tests is built on it.
     */
    private final Context mContext = RuntimeEnvironment.getApplication();

    /**
     * Builds a user row; loginTime is a string and is the column the first test orders by.
     */
    private static UserModel user(String id, String name, String loginTime) {
        UserModel user = new UserModel();
        user.setUserId(id);
        user.setUserName(name);
        user.setLoginTime(loginTime);
        return user;
    }

    @Test
    public void insertOrUpdateKeepsOneRowPerIdAndOrdersByColumn() {
        BaseDAO<UserModel, String> dao = new BaseDAO<UserModel, String>(mContext, UserModel.class);
        dao.insertOrUpdate(user("u1", "old", "100"), "u1");
        dao.insertOrUpdate(user("u2", "other", "200"), "u2");
        // A second save under id "u1" is expected to replace the first row, not add one, so the
        // table holds 2 rows after three saves.
        dao.insertOrUpdate(user("u1", "new", "300"), "u1");

        // The argument is used as the order clause: u1 now has "300" and u2 has "200", so u1 comes
        // first and carries the new name.
        List<UserModel> users = dao.queryAll("LOGIN_TIME DESC");
        assertEquals(2, users.size());
        assertEquals("u1", users.get(0).getUserId());
        assertEquals("new", users.get(0).getUserName());
        assertEquals("other", dao.query("u2").getUserName());
    }

    @Test
    public void scopesAreSeparateAndQueryByFieldFindsRows() {
        RoomModel room = new RoomModel();
        room.setRoomId("r1");
        room.setRoomName("kitchen");
        // The row is inserted through one DAO; a separate DAO with the same scope "userA" reads it
        // back, so the scope, not the instance, decides visibility.
        new BaseDAO<RoomModel, String>(mContext, RoomModel.class, "userA").insert(room);

        List<RoomModel> found = new BaseDAO<RoomModel, String>(mContext, RoomModel.class, "userA").queryByField("ROOM_ID", "r1", null);
        assertEquals(1, found.size());
        assertEquals("kitchen", found.get(0).getRoomName());
        // Scope "userB" sees nothing, neither through queryAll nor through a lookup by the same id
        // "r1".
        assertTrue(new BaseDAO<RoomModel, String>(mContext, RoomModel.class, "userB").queryAll(null).isEmpty());
        assertNull(new BaseDAO<RoomModel, String>(mContext, RoomModel.class, "userB").query("r1"));
    }

    /** 插件型号：没有@Table/@Column/@Id，表名取类名，字段照存 */
    public static class PlugRunModel implements Serializable {
        private String temp;
        private int mode;
    }

    @Test
    public void plainModelIsStoredAndUpdateNotifiesView() {
        final List<PlugRunModel> seen = new ArrayList<PlugRunModel>();
        // Scope "dev1" plus a view callback that records every entry it is handed.
        BaseDAO<PlugRunModel, String> dao = new BaseDAO<PlugRunModel, String>(mContext, PlugRunModel.class, "dev1",
                new IUpdateView<PlugRunModel>() {
                    @Override
                    public void update(PlugRunModel entry) {
                        seen.add(entry);
                    }
                });
        PlugRunModel run = new PlugRunModel();
        run.temp = "45";
        run.mode = 2;
        dao.insert(run);
        run.temp = "50";
        dao.update(run);
        // Runs work posted to the main looper so the view callbacks have fired before the
        // assertions read seen.
        ShadowLooper.idleMainLooper();

        List<PlugRunModel> rows = dao.queryAll(null);
        // Insert followed by update of the same object leaves a single row holding the updated
        // temp and the unchanged mode.
        assertEquals(1, rows.size());
        assertEquals("50", rows.get(0).temp);
        assertEquals(2, rows.get(0).mode);
        // One notification each for the insert and the update.
        assertEquals(2, seen.size());
        dao.insertOrUpdate(run, null);   // 没有@Id：每个scope一条，再存是更新
        assertEquals(1, dao.queryAll(null).size());
    }
}
