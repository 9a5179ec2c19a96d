/*
 * Clicks every button of LoginTestActivity and checks, from the request paths the cloud stub
 * records, that each click reaches the cloud. The user, the picture files and the music-categories
 * URL are prepared before the activity is built. Paths are counted only from the index reached
 * after setup.
 */
package com.calsalio.clife.ui;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** SDK 测试界面：每个按钮的调用到达云端替身 */
public class LoginTestActivityTest extends CloudTestBase {

    /**
     * Returns the paths recorded from index from onward, so requests made during setup are left
     * out.
     */
    private static List<String> since(int from) {
        List<String> paths = cloud.paths();
        return paths.subList(from, paths.size());
    }

    @Test
    public void eachButtonReachesTheCloud() throws Exception {
        cloud.addUser("13000000000", "PASSWORD_PLACEHOLDER");
        File dir = new File(Environment.getExternalStorageDirectory(), "Het");
        dir.mkdirs();
        // Writes 1.jpg to 4.jpg, three bytes each, into the Het folder of external storage.
        for (int i = 1; i <= 4; i++) Files.write(new File(dir, i + ".jpg").toPath(), new byte[]{1, 2, 3});
        LoginTestActivity.CATEGORIES_URL = cloud.base() + "raw/music/categories";
        LoginTestActivity a = Robolectric.buildActivity(LoginTestActivity.class).setup().get();

        int from = cloud.paths().size();
        a.findViewById(R.id.button1).performClick();
        waitFor(() -> since(from).contains("v1/device/getBind"));   // 登录链的最后一步
        int[] buttons = {R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8,
                R.id.button9_1, R.id.button9, R.id.button10, R.id.button11, R.id.button12, R.id.button13, R.id.button14,
                R.id.button15, R.id.button16, R.id.button17, R.id.button18, R.id.button19, R.id.button20, R.id.button21, R.id.button22};
        for (int id : buttons) {
            int n = cloud.paths().size();
            a.findViewById(id).performClick();
            // Each click must add at least one path before the next one is clicked, so a button
            // that sends nothing stalls here.
            waitFor(() -> cloud.paths().size() > n);
        }
        // Order is not checked, only that each listed path was recorded after setup.
        assertTrue(since(from).containsAll(Arrays.asList("v1/account/login", "v1/user/uploadAvatar", "v1/user/room/list",
                "v1/user/room/add", "v1/user/room/delete", "v1/user/room/update", "v1/friend/list", "v1/friend/event/list",
                "v1/user/getUserByAccount", "v1/friend/add", "v1/friend/agree", "v1/friend/delete", "v1/friend/updateName",
                "v1/app/cms/article/getRunList", "v1/app/cms/article/getRunContent", "v1/app/cms/article/getNews",
                "v1/push/bind", "v1/app/cms/topics/realease", "raw/music/categories")));
    }
}
