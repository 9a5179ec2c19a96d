/*
 * Exercises the profile, account-binding and third-party login calls against the cloud stub, each
 * test starting from a newly registered, logged-in user. Results are confirmed through a later
 * call, through the stub's own records (stored upload bytes, last issued code) or through the user
 * id UserFactory holds, not through the success flag alone.
 */
package com.calsalio.clife.business.biz.user;

import static org.junit.Assert.*;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.business.factory.UserFactory;
import com.calsalio.clife.model.user.AuthModel;
import com.calsalio.clife.model.user.SearchListModel;
import com.calsalio.clife.model.user.ThirdFirstLoginModel;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.common.utils.SecurityUtils;
import com.calsalio.stub.cloud.CloudStub;

import org.junit.Test;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** 个人资料：查询、修改、上传头像（multipart）、按账号查用户、改密码；绑定账号；第三方登录 */
public class UserBizTest extends CloudTestBase {

    @Test
    public void profileUpdateAndAvatar() throws Exception {
        // loginNewUser returns the phone number, which the next assertion shows is also the
        // initial user name.
        String phone = loginNewUser("pw1234");
        UserBiz biz = new UserBiz();
        Result<UserModel> get = new Result<>();
        biz.get(get, 1);
        UserModel me = get.await().data;
        assertEquals(phone, me.getUserName());

        // The model just fetched is edited and sent back whole, so only the name differs from what
        // the cloud holds.
        me.setUserName("小林");
        Result<String> upd = new Result<>();
        biz.update(upd, me, 2);
        assertTrue(upd.await().ok);
        Result<UserModel> again = new Result<>();
        biz.get(again, 3);
        assertEquals("小林", again.await().data.getUserName());

        File f = File.createTempFile("avatar", ".jpg");
        Files.write(f.toPath(), "JPEG1".getBytes(StandardCharsets.UTF_8));
        Result<String> file = new Result<>();
        biz.uploadAvatar(file, f, 4);
        assertTrue(file.await().ok);
        // The greedy pattern strips everything up to the last /files/ of the returned URL, leaving
        // the key the stub stored the upload under; those bytes must equal JPEG1.
        assertEquals("JPEG1", new String(cloud.file(file.data.replaceFirst(".*/files/", "")), StandardCharsets.UTF_8));
        Result<String> stream = new Result<>();
        // The stream overload takes the file name separately, and the returned URL ends with that
        // name.
        biz.uploadAvatar(stream, new FileInputStream(f), "a.jpg", 5);
        assertTrue(stream.await().data.endsWith("a.jpg"));

        Result<UserModel> byAccount = new Result<>();
        biz.getUserByAccount(byAccount, phone, 6);
        assertEquals(me.getUserId(), byAccount.await().data.getUserId());
        Result<SearchListModel> search = new Result<>();
        biz.search(search, phone, 7);
        assertEquals(me.getUserId(), search.await().data.getList().get(0).getUserId());

        Result<String> badPwd = new Result<>();
        // Here both passwords go through SecurityUtils.encrypt first, while
        // PasswordBiz.updatePassword is called with plain text; a wrong old one gives
        // WRONG_PASSWORD.
        biz.setPassword(badPwd, SecurityUtils.encrypt("nope12"), SecurityUtils.encrypt("pw5678"), 8);
        assertEquals(CloudStub.WRONG_PASSWORD, badPwd.await().code);
        Result<String> pwd = new Result<>();
        // The rejected attempt changed nothing, so pw1234 is still the old password.
        biz.setPassword(pwd, SecurityUtils.encrypt("pw1234"), SecurityUtils.encrypt("pw5678"), 8);
        assertTrue(pwd.await().ok);
    }

    /** 绑定邮箱：核对密码、取验证码、设账号后用户信息更新 */
    @Test
    public void bindAccount() {
        loginNewUser("pw1234");
        BindAccountBiz biz = new BindAccountBiz();
        Result<String> bad = new Result<>();
        biz.checkPassword(bad, "wrong1", 1);
        assertEquals(CloudStub.WRONG_PASSWORD, bad.await().code);
        Result<String> ok = new Result<>();
        biz.checkPassword(ok, "pw1234", 1);
        assertTrue(ok.await().ok);

        String mail = newPhone() + "@mail.test";
        Result<String> code = new Result<>();
        biz.getVeriCode(code, mail, 2);
        assertTrue(code.await().ok);
        Result<String> set = new Result<>();
        biz.setAccount(set, mail, cloud.lastCode(mail), 3);
        assertTrue(set.await().ok);
        Result<UserModel> byMail = new Result<>();
        new UserBiz().getUserByAccount(byMail, mail, 4);
        // After setAccount the bound address resolves to the logged-in user's id.
        assertEquals(UserFactory.getInstance().getUserModel().getUserId(), byMail.await().data.getUserId());
    }

    /** 第三方：首次登录查询、登录、关联已有账号、解绑 */
    @Test
    public void thirdLogin() {
        String phone = loginNewUser("pw1234");
        ThirdLoginBiz biz = new ThirdLoginBiz();
        Result<ThirdFirstLoginModel> first = new Result<>();
        biz.queryIsFirstLogin(first, "qq-1", "2", 1);
        // qq-1 has not logged in before in this test, and the query answers isFirstLogin "1".
        assertEquals("1", first.await().data.getIsFirstLogin());
        Result<AuthModel> third = new Result<>();
        biz.thirdLogin(third, "qq-1", "2", "1", "Q友", "", "1", "", "", "", "", 2);
        assertNotNull(third.await().data.getAccessToken());

        Result<String> relate = new Result<>();
        // The third-party id is built from the phone so it differs from qq-1, and the existing
        // account is named by phone and plain password.
        biz.relateCLifeAccount(relate, "wx-" + phone, "1", phone, "pw1234");
        assertTrue(relate.await().ok);
        Result<String> unbind = new Result<>();
        biz.thirdunBind(unbind, "1", 3);
        assertTrue(unbind.await().ok);
    }
}
