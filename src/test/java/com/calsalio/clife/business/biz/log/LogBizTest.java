/*
 * Checks that operation logs reach the cloud's appOperatorLog records, both from a temp file and
 * from an in-memory stream. It also checks that a log sent while the shadowed connectivity reports
 * no active network is held in a local directory and sent once the network returns. Each text
 * carries a freshly registered phone, so the helpers match only this test's records by comparing
 * each record's stored file content with the text.
 */
package com.calsalio.clife.business.biz.log;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calsalio.CloudTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

public class LogBizTest extends CloudTestBase {

    /**
     * Counts instead of only testing for presence, so a duplicate re-upload shows up as 2. Each
     * record's logData is a file key, and its bytes are read back through cloud.file.
     */
    private static int uploads(String text) {
        int n = 0;
        for (JsonObject o : cloud.records("statistical/appOperatorLog")) {
            if (text.equals(new String(cloud.file(o.get("logData").getAsString())))) n++;
        }
        return n;
    }

    private static boolean uploaded(String text) {
        return uploads(text) > 0;
    }

    @Test
    public void uploadsFileAndStream() throws Exception {
        String phone = loginNewUser("log1");
        File log = File.createTempFile("oplog", ".log");
        Files.write(log.toPath(), ("file log " + phone).getBytes());
        Result<String> file = new Result<>();
        LogBiz.uploadLog(file, log);
        assertTrue(file.await().ok);
        assertTrue(uploaded("file log " + phone));
        // The file overload deletes its source after a successful upload. The stream overload has
        // no file to check.
        assertFalse(log.exists());   // 上传成功后删除
        Result<String> stream = new Result<>();
        LogBiz.uploadLog(stream, new ByteArrayInputStream(("stream log " + phone).getBytes()));
        assertTrue(stream.await().ok);
        assertTrue(uploaded("stream log " + phone));
    }

    @Test
    public void storesLogWhileOfflineAndUploadsItLater() throws Exception {
        String phone = loginNewUser("log2");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app see itself as offline. The original info is kept in
        // online so it can be restored afterwards.
        shadowOf(cm).setActiveNetworkInfo(null);
        LogBiz.uploadLog(new ByteArrayInputStream(("offline " + phone).getBytes()));
        assertFalse(uploaded("offline " + phone));

        shadowOf(cm).setActiveNetworkInfo(online);
        LogBiz.uploadLog(new ByteArrayInputStream(("online " + phone).getBytes()));
        // The offline directory is a private static field, so it is read by reflection.
        java.lang.reflect.Field path = LogBiz.class.getDeclaredField("mFilePath");
        path.setAccessible(true);
        File dir = new File((String) path.get(null));   // 离线日志目录（类加载时定下）
        // This overload takes no callback, so the test polls until the held offline log and the
        // new online one are both stored and the directory is empty.
        waitFor(() -> uploaded("offline " + phone) && uploaded("online " + phone) && dir.list().length == 0);
        LogBiz.uploadLog(new ByteArrayInputStream(("later " + phone).getBytes()));
        waitFor(() -> uploaded("later " + phone));
        // The later upload gives the app a chance to resend. Exactly one offline record proves the
        // sent file was removed and not retried.
        assertEquals(1, uploads("offline " + phone));   // 已上传的离线日志已删除，不再重传
    }
}
