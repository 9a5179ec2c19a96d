/*
 * 替身：CLife 云端服务器（测试和 Launch 用）。
 * A stand-in of the CLife cloud for tests and Launch: JDK HttpServer on 127.0.0.1, in memory.
 * Answers the SDK's paths with {"code","msg","data"}; checks the access token and the login password.
 * Content only the real cloud holds comes from cloud-data.json beside this file.
 */
package com.calsalio.stub.cloud;

import com.calsalio.clife.AppContext;
import com.calsalio.clife.constant.Urls;
import com.calsalio.common.utils.SecurityUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CloudStub {

    // 错误码：BaseDeal 处理的几种，以及云端的业务错误
    public static final int NO_TOKEN = 100010100;        // 没有accessToken：BaseDeal 发 NoAccessTokenEvent
    public static final int TOKEN_EXPIRED = 100010101;   // accessToken过期：BaseDeal 自动刷新
    public static final int TOKEN_INVALID = 100010102;   // token无效：登出
    public static final int OTHER_LOGIN = 100021006;     // 账号在别处登录：登出，msg 为 "a#HH:mm#b"
    public static final int WRONG_PASSWORD = 100021500;  // 密码错误（ChangePwdAty 判断此码）
    public static final int NO_ACCOUNT = 100021001;      // 账号不存在
    public static final int ACCOUNT_EXISTS = 100021002;  // 账号已注册
    public static final int WRONG_CODE = 100021003;      // 验证码错误
    public static final int WRONG_RANDOM = 100021004;    // random 无效
    public static final int NO_DEVICE = 100022000;       // 设备不存在：BaseDeal 发 DeviceNotExistEvent
    public static final int OFFLINE = 100022006;         // 设备不在线
    public static final int NOT_ALLOWED = 100022001;     // 无权操作该设备 / 设备已被他人绑定
    public static final int NOT_BOUND = 100022005;       // 设备尚未绑定（getBindState）
    public static final int BAD_PARAM = 100010200;       // 参数错误

    static final String DATA_FILE = "stubs/cloud/com/calsalio/stub/cloud/cloud-data.json";
    static final List<String> COMMON = Arrays.asList("appId", "accessToken", "timestamp", "sign",
            "pageIndex", "pageRows", "paged", "source");
    // setNoAccessToken 的路径（其余路径都要 accessToken）
    static final Pattern NO_TOKEN_PATH = Pattern.compile("v1/account/(login|token/refresh|register/.*|password/"
            + "(getVeriCode|checkVeriCode|setPassword))|v1/user/third/(query|bind|relate)|v1/web/env/.*");

    private final Gson mGson = new Gson();
    private final Random mRandom = new Random();
    private HttpServer mServer;
    private JsonObject mData;
    private int mSeq = 1000;

    // 账号、会话
    private final Map<String, JsonObject> mUsers = new LinkedHashMap<>();       // userId -> 用户
    private final Map<String, String> mAccounts = new HashMap<>();             // 账号(手机/邮箱/第三方) -> userId
    private final Map<String, String> mPasswords = new HashMap<>();            // userId -> encrypt(密码)
    private final Map<String, String> mCodes = new HashMap<>();                // 账号 -> 验证码
    private final Map<String, String> mRandoms = new HashMap<>();              // 账号 -> random
    private final Map<String, Session> mSessions = new HashMap<>();            // accessToken -> 会话
    private final Map<String, JsonArray> mFamilies = new HashMap<>();          // userId -> [家庭]
    // 设备
    private final Map<String, JsonObject> mDevices = new LinkedHashMap<>();     // deviceId -> 设备(含 userId=主人)
    private final List<JsonObject> mAuths = new ArrayList<>();                 // 分享：deviceId,userId,status(1待同意/2已同意),authTime
    private final Map<String, JsonObject> mConfigs = new HashMap<>();          // deviceId -> 配置
    private final Map<String, JsonObject> mRuns = new HashMap<>();             // deviceId -> 运行数据，无 = 不在线
    private final Map<String, String> mHeaters = new HashMap<>();              // 替身热水器 MAC -> 上报的用户key（"" = 未上报）
    // 通用存储：kind(路径去掉最后一段) -> 记录
    private final Map<String, List<JsonObject>> mStore = new HashMap<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();                // 上传/下载的文件
    private final List<String> mPaths = new ArrayList<>();                     // 收到的请求路径（按先后）

    static class Session {
        String userId, refresh, kickedAt;
        long expires;
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** 一次请求：路径、参数（query + 表单 + multipart 文字段）、上传的文件 */
    static class Req {
        String path, method;
        Map<String, String> params = new HashMap<>();
        Map<String, List<String>> files = new HashMap<>();   // 参数名 -> 保存后的文件名
        Session session;

        String p(String k) {
            return params.get(k);
        }

        String need(String k) {
            String v = params.get(k);
            if (v == null) throw new Fail(BAD_PARAM, "参数" + k + "不能为空");
            return v;
        }
    }

    // ------------------------------------------------------------------ 公开接口（测试、Launch）

    public CloudStub start() {
        try {
            mData = JsonParser.parseString(readData()).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : mData.getAsJsonObject("files").entrySet()) {
                String v = e.getValue().getAsString();   // "base64:..." = 二进制文件（图片）
                mFiles.put(e.getKey(), v.startsWith("base64:") ? java.util.Base64.getDecoder().decode(v.substring(7))
                        : v.getBytes(StandardCharsets.UTF_8));
            }
            mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            mServer.createContext("/", this::exchange);
            mServer.start();
            return this;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String base() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    /** 把 App 的服务器地址指向本替身 */
    public void pointAppAt() {
        Urls.SERVER_HOST = "127.0.0.1";
        Urls.HTTP_BASE = base();
        Urls.HTTPS_BASE = base();
    }

    /** 最近发给该账号的验证码 */
    public synchronized String lastCode(String account) {
        return mCodes.get(account);
    }

    /** 预置一个账号（手机或邮箱），返回 userId */
    public synchronized String addUser(String account, String password) {
        return newUser(account, SecurityUtils.encrypt(password));
    }

    /** 设置设备的运行数据（JSON 对象，字段同 DeviceRunModel）；null = 设备不在线 */
    public synchronized void setRun(String deviceId, String json) {
        if (json == null) mRuns.remove(deviceId);
        else mRuns.put(deviceId, JsonParser.parseString(json).getAsJsonObject());
    }

    /** 替身热水器开机：此 MAC 的设备要等热水器上报后，getBindState 才答已绑定 */
    public synchronized void heaterOn(String mac) {
        mHeaters.put(mac.toUpperCase(Locale.US), "");
    }

    /** 替身热水器收到绑定命令后连上云端，带着用户key（MD5(userId)）报告自己 */
    public synchronized void heaterReport(String mac, String userKey) {
        mHeaters.put(mac.toUpperCase(Locale.US), userKey);
    }

    /** 该账号的 accessToken 立即过期（下次请求得到 100010101） */
    public synchronized void expireTokens(String account) {
        for (Session s : mSessions.values()) if (s.userId.equals(mAccounts.get(account))) s.expires = 0;
    }

    /** 预置一条通用记录，如 kind "v1/app/clife/pushMsg" 的报修消息 */
    public synchronized JsonObject add(String kind, String json) {
        JsonObject rec = JsonParser.parseString(json).getAsJsonObject();
        store(kind).add(rec);
        return rec;
    }

    /** 通用记录（只读副本） */
    public synchronized List<JsonObject> records(String kind) {
        return new ArrayList<>(store(kind));
    }

    /** 上传的文件内容 */
    public synchronized byte[] file(String name) {
        return mFiles.get(name);
    }

    /** 设备的配置（v1/device/config/set 写入的） */
    public synchronized JsonObject config(String deviceId) {
        return mConfigs.get(deviceId);
    }

    /** 收到过的请求路径 */
    public synchronized List<String> paths() {
        return new ArrayList<>(mPaths);
    }

    public synchronized JsonObject device(String deviceId) {
        return mDevices.get(deviceId);
    }

    /** 替换数据文件 fixed 中某路径（可带 "GET " 前缀）的内容，如新的 App 版本 */
    public synchronized void setFixed(String path, String json) {
        mData.getAsJsonObject("fixed").add(path, JsonParser.parseString(json));
    }

    // ------------------------------------------------------------------ 密码规则

    /** 登录密码规则：App 发送 encrypt4login(pwd, appSecret) = MD5(encrypt(pwd) + appSecret)，云端保存 encrypt(pwd) */
    boolean loginPasswordOk(String stored, String sent) {
        return stored != null && sent != null && sent.equals(SecurityUtils.string2MD5(stored + AppContext.getAppSecret()));
    }

    // ------------------------------------------------------------------ HTTP

    private void exchange(HttpExchange ex) {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            parseForm(r, ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                parseMultipart(r, body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else {
                parseForm(r, new String(body, StandardCharsets.UTF_8));
            }
            byte[] out;
            String contentType = "application/json; charset=utf-8";
            synchronized (this) {
                mPaths.add(r.path);
                if (r.path.startsWith("files/")) {
                    out = mFiles.get(r.path.substring(6));
                    contentType = "application/octet-stream";
                    if (out == null) {
                        ex.sendResponseHeaders(404, -1);
                        ex.close();
                        return;
                    }
                } else if (r.path.startsWith("raw/")) {
                    // 原样返回的外部接口（音乐等），内容来自数据文件
                    JsonElement raw = mData.getAsJsonObject("raw").get(r.path.substring(4));
                    out = String.valueOf(raw).getBytes(StandardCharsets.UTF_8);
                } else {
                    out = reply(r).getBytes(StandardCharsets.UTF_8);
                }
            }
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
            ex.close();
        }
    }

    private String reply(Req r) {
        JsonObject ret = new JsonObject();
        try {
            if (!NO_TOKEN_PATH.matcher(r.path).matches()) r.session = checkToken(r.p("accessToken"));
            Object data = handle(r);
            ret.addProperty("code", 0);
            ret.addProperty("msg", "OK");
            ret.add("data", data instanceof JsonElement ? (JsonElement) data : mGson.toJsonTree(data));
        } catch (Fail f) {
            ret.addProperty("code", f.code);
            ret.addProperty("msg", f.getMessage());
        }
        return ret.toString();
    }

    private Session checkToken(String token) {
        if (token == null || token.isEmpty()) throw new Fail(NO_TOKEN, "accessToken不能为空");
        Session s = mSessions.get(token);
        if (s == null) throw new Fail(TOKEN_INVALID, "accessToken无效，请重新登录");
        if (s.kickedAt != null) throw new Fail(OTHER_LOGIN, "您的账号于#" + s.kickedAt + "#在其他设备登录，请重新登录");
        if (s.expires < System.currentTimeMillis()) throw new Fail(TOKEN_EXPIRED, "accessToken已过期");
        return s;
    }

    private static void parseForm(Req r, String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) r.params.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private void parseMultipart(Req r, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, delim, start);
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || head < 0) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            Matcher n = NAME.matcher(headers), f = FILENAME.matcher(headers);
            if (n.find()) {
                if (f.find()) {
                    String saved = (mSeq++) + "-" + f.group(1).replaceAll("[^\\w.-]", "_");
                    mFiles.put(saved, content);
                    r.files.computeIfAbsent(n.group(1), k -> new ArrayList<>()).add(saved);
                    r.params.put(n.group(1), String.join(",", r.files.get(n.group(1))));
                } else {
                    r.params.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = from; i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String readData() throws Exception {
        Path p = Paths.get(DATA_FILE);
        if (Files.exists(p)) return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        try (InputStream in = CloudStub.class.getResourceAsStream("cloud-data.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ------------------------------------------------------------------ 路由

    private Object handle(Req r) {
        String me = r.session == null ? null : r.session.userId;
        switch (r.path) {
            // ---- 账号
            case "v1/account/login": {
                String userId = mAccounts.get(r.need("account"));
                if (userId == null) throw new Fail(NO_ACCOUNT, "账号不存在");
                if (!loginPasswordOk(mPasswords.get(userId), r.p("password"))) throw new Fail(WRONG_PASSWORD, "密码错误");
                // 同一账号再次登录：旧的 token 收到 100021006（"在其他设备登录"）
                for (Session s : mSessions.values()) if (s.userId.equals(userId)) s.kickedAt = utc("HH:mm");
                mUsers.get(userId).addProperty("loginTime", utc(TIME));
                return newSession(userId);
            }
            case "v1/account/token/refresh": {
                Session old = null;
                for (Session s : mSessions.values()) if (r.need("refreshToken").equals(s.refresh)) old = s;
                if (old == null || old.kickedAt != null) throw new Fail(TOKEN_INVALID, "refreshToken无效，请重新登录");
                old.expires = 0;
                old.refresh = null;
                return newSession(old.userId);
            }
            case "v1/account/register/getVeriCode":
            case "v1/account/bind/getVeriCode":
                if (mAccounts.containsKey(r.need("account"))) throw new Fail(ACCOUNT_EXISTS, "账号已注册");
                return newCode(r.p("account"));
            case "v1/account/password/getVeriCode":
                if (!mAccounts.containsKey(r.need("account"))) throw new Fail(NO_ACCOUNT, "账号不存在");
                return newCode(r.p("account"));
            case "v1/account/register/checkVeriCode":
            case "v1/account/password/checkVeriCode": {
                String account = r.need("account");
                if (!r.need("code").equals(mCodes.get(account))) throw new Fail(WRONG_CODE, "验证码错误");
                mCodes.remove(account);
                String random = UUID.randomUUID().toString().replace("-", "");
                mRandoms.put(account, random);
                return random;
            }
            case "v1/account/register/setAccount":
                useRandom(r);
                if (mAccounts.containsKey(r.p("account"))) throw new Fail(ACCOUNT_EXISTS, "账号已注册");
                return newSession(newUser(r.p("account"), r.need("password")));
            case "v1/account/password/setPassword":
                useRandom(r);
                if (!mAccounts.containsKey(r.p("account"))) throw new Fail(NO_ACCOUNT, "账号不存在");
                mPasswords.put(mAccounts.get(r.p("account")), r.need("password"));
                return "";
            case "v1/account/password/update":
                if (!r.need("oldPassword").equals(mPasswords.get(me))) throw new Fail(WRONG_PASSWORD, "旧密码错误");
                mPasswords.put(me, r.need("password"));
                return "";
            case "v1/account/bind/checkPassword":
                if (!r.need("password").equals(mPasswords.get(me))) throw new Fail(WRONG_PASSWORD, "密码错误");
                return "";
            case "v1/account/bind/setAccount": {
                String account = r.need("account");
                if (!r.need("code").equals(mCodes.remove(account))) throw new Fail(WRONG_CODE, "验证码错误");
                mAccounts.put(account, me);
                mUsers.get(me).addProperty(account.contains("@") ? "email" : "phone", account);
                return "";
            }
            // ---- 第三方登录
            case "v1/user/third/query": {
                JsonObject o = new JsonObject();
                o.addProperty("isFirstLogin", mAccounts.containsKey(third(r)) ? "0" : "1");
                return o;
            }
            case "v1/user/third/bind": {
                String userId = mAccounts.get(third(r));
                if (userId == null) {
                    userId = newUser(third(r), null);
                    merge(mUsers.get(userId), r.params, "thirdId", "type", "sync");
                }
                return newSession(userId);
            }
            case "v1/user/third/relate": {
                String userId = mAccounts.get(r.need("account"));
                if (userId == null) throw new Fail(NO_ACCOUNT, "账号不存在");
                if (!loginPasswordOk(mPasswords.get(userId), r.p("password"))) throw new Fail(WRONG_PASSWORD, "密码错误");
                mAccounts.put(third(r), userId);
                return "";
            }
            case "v1/user/third/unbind":
                mAccounts.entrySet().removeIf(e -> e.getValue().equals(me) && e.getKey().startsWith("third:" + r.p("type") + ":"));
                return "";
            // ---- 用户
            case "v1/user/get":
                return mUsers.get(me);
            case "v1/user/update":
                merge(mUsers.get(me), r.params, "userId", "avatar", "loginTime", "phone", "email", "share");
                return "";
            case "v1/user/uploadAvatar": {
                List<String> f = r.files.get("avatar");
                if (f == null) throw new Fail(BAD_PARAM, "参数avatar不能为空");
                String url = base() + "files/" + f.get(0);
                mUsers.get(me).addProperty("avatar", url);
                return url;
            }
            case "v1/user/getUserByAccount":
            case "v1/user/search": {
                String userId = mAccounts.get(r.p("account") != null ? r.p("account") : r.need("keyword"));
                if (userId == null) throw new Fail(NO_ACCOUNT, "用户不存在");
                JsonObject u = mUsers.get(userId).deepCopy();
                if (r.p("deviceId") != null) {   // 1 可分享，2 等待确认，3 已分享
                    JsonObject a = auth(r.p("deviceId"), userId);
                    u.addProperty("share", a == null ? "1" : a.get("status").getAsString().equals("1") ? "2" : "3");
                }
                return r.path.endsWith("search") ? paged(r, Arrays.asList(u)) : u;
            }
            // ---- 家庭、房子、房间
            case "v1/user/room/list":
                return mFamilies.get(me);
            case "v1/user/room/add": {
                JsonObject room = new JsonObject();
                room.addProperty("roomId", id());
                room.addProperty("roomName", r.need("roomName"));
                house(me, r.p("houseId")).getAsJsonArray("rooms").add(room);
                return room.get("roomId").getAsString();
            }
            case "v1/user/room/update":
                room(me, r.need("roomId")).addProperty("roomName", r.need("roomName"));
                return "";
            case "v1/user/room/delete":
                for (JsonElement h : mFamilies.get(me).get(0).getAsJsonObject().getAsJsonArray("houses")) {
                    h.getAsJsonObject().getAsJsonArray("rooms").remove(room(me, r.need("roomId")));
                }
                return "";
            case "v1/user/house/create": {
                JsonObject h = newHouse(r.need("houseName"));
                mFamilies.get(me).get(0).getAsJsonObject().getAsJsonArray("houses").add(h);
                return h.get("houseId").getAsString();
            }
            case "v1/user/house/update":
                house(me, r.need("houseId")).addProperty("houseName", r.need("houseName"));
                return "";
            // ---- 好友：kind "v1/friend" 记录 userId=我、friendId=对方的 userId、status 1 等对方同意 / 2 好友
            case "v1/friend/add":
            case "v1/friend/agree": {
                String other = r.need("friendId");
                if (!mUsers.containsKey(other) || other.equals(me)) throw new Fail(NO_ACCOUNT, "用户不存在");
                boolean agree = r.path.endsWith("agree");
                if (agree && friend(other, me) == null) throw new Fail(NOT_ALLOWED, "没有该好友的申请");
                JsonObject f = friend(me, other);
                if (f == null) f = add("v1/friend", "{}");
                f.addProperty("userId", me);
                f.addProperty("friendId", other);
                f.addProperty("friendName", str(mUsers.get(other), "userName"));
                f.addProperty("status", agree ? "2" : "1");
                if (agree) friend(other, me).addProperty("status", "2");
                else add("v1/friend/event", mUsers.get(me).toString()).addProperty("toUserId", other);   // 对方的好友事件：申请人
                return "";
            }
            case "v1/friend/delete": {
                String other = r.need("friendId");
                store("v1/friend").removeIf(f -> f == friend(me, other) || f == friend(other, me));
                return "";
            }
            case "v1/friend/updateName":
            case "v1/friend/get": {
                JsonObject f = friend(me, r.need("friendId"));
                if (f == null || !"2".equals(str(f, "status"))) throw new Fail(NO_ACCOUNT, "好友不存在");
                if (r.path.endsWith("get")) return f;
                f.addProperty("friendName", r.need("friendName"));
                return "";
            }
            case "v1/friend/list": {
                JsonArray list = new JsonArray();
                for (JsonObject f : store("v1/friend")) if (me.equals(str(f, "userId")) && "2".equals(str(f, "status"))) list.add(f);
                return list;
            }
            // ---- 设备绑定
            case "v1/device/bind": return bind(r, me);
            case "v1/device/getBindState": {
                JsonObject d = mDevices.get(r.need("deviceId"));
                if (d == null || !me.equals(str(d, "userId"))) throw new Fail(NOT_BOUND, "设备未绑定");
                String key = mHeaters.get(str(d, "macAddress"));
                if (key != null && !key.equals(SecurityUtils.string2MD5(me))) throw new Fail(NOT_BOUND, "设备未上报");
                return "1";
            }
            case "v1/device/unbind":
            case "v1/device/setBleVersion":
            case "v1/device/update": {
                JsonObject d = owned(r.need("deviceId"), me);
                if (r.path.endsWith("unbind")) {
                    mDevices.remove(d.get("deviceId").getAsString());
                    mAuths.removeIf(a -> a.get("deviceId").equals(d.get("deviceId")));
                    return "";
                }
                merge(d, r.params);
                if (r.p("roomId") != null) d.addProperty("roomName", str(room(me, r.p("roomId")), "roomName"));
                return "";
            }
            case "v1/device/getBind": {
                JsonArray list = new JsonArray();
                for (JsonObject d : mDevices.values()) {
                    JsonObject a = auth(d.get("deviceId").getAsString(), me);
                    boolean mine = d.get("userId").getAsString().equals(me);
                    if (!mine && (a == null || !"2".equals(str(a, "status")))) continue;
                    if (r.p("roomId") != null && mine && !r.p("roomId").equals(str(d, "roomId"))) continue;
                    JsonObject v = d.deepCopy();
                    v.addProperty("share", mine ? "2" : "1");   // 2 自己绑定，1 别人分享给我
                    if (!mine) v.addProperty("authUserId", me);
                    list.add(v);
                }
                return list;
            }
            // ---- 设备分享
            case "v1/device/auth/invite":
            case "v1/device/auth/multiInvite": {
                String userId = mAccounts.get(r.need("account"));
                if (userId == null) throw new Fail(NO_ACCOUNT, "用户不存在");
                if (userId.equals(me)) throw new Fail(NOT_ALLOWED, "不能分享给自己");
                String ids = r.p("deviceIds") != null ? r.p("deviceIds") : r.need("deviceId");
                for (String deviceId : ids.split(",")) invite(owned(deviceId.trim(), me), me, userId);
                return "";
            }
            case "v1/device/auth/agree": {
                JsonObject a = auth(r.need("deviceId"), me);
                if (a == null) throw new Fail(NOT_ALLOWED, "没有该设备的分享邀请");
                a.addProperty("status", "2");
                a.addProperty("authTime", utc(TIME));
                return "";
            }
            case "v1/device/auth/del": {
                String deviceId = r.need("deviceId");
                String userId = r.p("userId") == null || r.p("userId").isEmpty() ? me : r.p("userId");
                if (!userId.equals(me)) owned(deviceId, me);
                else if (me.equals(str(mDevices.get(deviceId), "userId"))) {   // 主人不带 userId：关闭该设备的全部分享
                    mAuths.removeIf(a -> deviceId.equals(str(a, "deviceId")));
                    return "";
                }
                JsonObject a = auth(deviceId, userId);
                if (a == null) throw new Fail(NOT_ALLOWED, "该用户没有此设备的权限");
                mAuths.remove(a);
                return "";
            }
            case "v1/device/auth/getDeviceAuthUser": {
                String deviceId = owned(r.need("deviceId"), me).get("deviceId").getAsString();
                JsonArray list = new JsonArray();
                for (JsonObject a : mAuths) {
                    if (!a.get("deviceId").getAsString().equals(deviceId) || !"2".equals(str(a, "status"))) continue;
                    JsonObject u = mUsers.get(a.get("userId").getAsString());
                    JsonObject o = new JsonObject();
                    o.addProperty("userId", str(u, "userId"));
                    o.addProperty("userName", str(u, "userName"));
                    o.addProperty("avatar", str(u, "avatar"));
                    o.addProperty("authTime", str(a, "authTime"));
                    list.add(o);
                }
                return list;
            }
            case "v1/device/auth/getAuthDevice": {   // 我分享出去（对方已同意）的设备
                JsonArray list = new JsonArray();
                for (JsonObject d : mDevices.values()) {
                    for (JsonObject a : mAuths) {
                        if (!me.equals(str(d, "userId")) || !d.get("deviceId").equals(a.get("deviceId")) || !"2".equals(str(a, "status"))) continue;
                        JsonObject v = d.deepCopy();
                        v.addProperty("authTime", str(a, "authTime"));
                        list.add(v);
                        break;
                    }
                }
                return list;
            }
            case "v1/device/auth/getAuthFriendDevice": {
                JsonArray list = new JsonArray();
                for (JsonObject a : mAuths) {
                    JsonObject d = mDevices.get(a.get("deviceId").getAsString());
                    if (!a.get("userId").getAsString().equals(me) || !"2".equals(str(a, "status"))
                            || (r.p("friendId") != null && !r.p("friendId").equals(str(d, "userId")))) continue;
                    JsonObject v = d.deepCopy();
                    v.addProperty("authTime", str(a, "authTime"));
                    v.addProperty("share", "1");
                    list.add(v);
                }
                return list;
            }
            // ---- 固件升级：最新版本在数据文件（check）；确认后存一条升级记录，check 叠加该设备的记录
            case "v1/device/upgrade/confirm":
                merge(add("v1/device/upgrade", "{\"progress\":0}"), r.params);
                return "";
            case "v1/device/upgrade/progress":     // 每查一次进度涨 50，到 100 为止
            case "v1/device/upgrade/confirmSuccess": {   // 升级成功：新版本成为设备的当前版本，check 不再提示
                List<JsonObject> u = match(store("v1/device/upgrade"), r);
                if (u.isEmpty()) throw new Fail(BAD_PARAM, "该设备没有进行中的升级");
                JsonObject p = u.get(u.size() - 1);
                if (r.path.endsWith("confirmSuccess")) {
                    p.add("oldDeviceVersion", mData.getAsJsonObject("fixed").getAsJsonObject("v1/device/upgrade/check").get("newDeviceVersion"));
                    return "";
                }
                p.addProperty("progress", Math.min(100, p.get("progress").getAsInt() + 50));
                return p;
            }
            // ---- 设备配置、运行数据
            case "v1/device/config/get":
                return mConfigs.get(visible(r.need("deviceId"), me));
            case "v1/device/config/set": {
                JsonObject c = mConfigs.get(visible(r.need("deviceId"), me));
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(r.need("json")).getAsJsonObject().entrySet()) {
                    c.add(e.getKey(), e.getValue());
                }
                return null;   // data 为 null：DeviceImpl.submit 按配置类型解析，DeviceApi.set 按 String
            }
            case "v1/device/data/get": {
                JsonObject run = mRuns.get(visible(r.need("deviceId"), me));
                if (run == null) throw new Fail(OFFLINE, "设备不在线");
                return run;
            }
            case "v1/app/clife/machineModel/save":
            case "v1/app/clife/machineModel/update": {
                JsonObject c = mConfigs.get(visible(r.need("deviceId"), me));
                merge(c, r.params, "deviceId");
                return "";
            }
            case "v1/app/clife/machineModel/get":    // 机型列表（路径以 get 结尾，但回的是整个列表）
                return mData.getAsJsonObject("fixed").get(r.path);
            case "v1/device/data/day/list":          // 按天统计、当天明细：该设备上报过的数据
            case "v1/device/data/day/detail/list": {
                List<JsonObject> ups = new ArrayList<>(store("v1/device/data"));
                ups.addAll(store("v1/device/data/raw"));
                return filter(ups, r, me);
            }
            case "v1/app/clife/query/infoSearch":    // 用量：该设备的记录 {deviceId, data:[[月燃烧],[年燃烧],[月用气],[年用气]]}，否则数据文件
                for (JsonObject u : filter(store("v1/app/clife/query"), r, me)) return u.get("data");
                return generic(r, me);
            case "v1/app/clife/msgExclude/set":      // 提醒设置：只能设自己看得到的设备
                visible(r.need("deviceId"), me);
                return generic(r, me);
            // ---- 消息
            case "v1/app/clife/pushMsg/getUnreadMsgCount": {
                Map<String, Integer> count = new LinkedHashMap<>();
                for (JsonObject m : store("v1/app/clife/pushMsg")) {
                    if (r.need("deviceId").equals(str(m, "deviceId")) && !"1".equals(str(m, "read"))) {
                        count.merge(str(m, "msgType"), 1, Integer::sum);
                    }
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<String, Integer> e : count.entrySet()) list.add(pushCount(e.getKey(), e.getValue()));
                return list;
            }
            case "v1/app/clife/pushMsg/read":
                for (JsonObject m : store("v1/app/clife/pushMsg")) {
                    if (r.need("deviceId").equals(str(m, "deviceId")) && r.need("msgType").equals(str(m, "msgType"))) {
                        m.addProperty("read", "1");
                    }
                }
                return pushCount(r.p("msgType"), 0);
            case "v1/app/cms/message/update":
                for (JsonObject m : store("v1/app/cms/message")) {
                    if (r.need("messageId").equals(str(m, "messageId"))) m.addProperty("status", "2");
                }
                return "";
            // ---- 场景
            case "v1/app/expert/userScene/sceneAdaptation":
            case "v1/app/expert/userScene/sceneReAdaptation": {
                JsonObject sys = null;
                for (JsonElement e : mData.getAsJsonObject("fixed").getAsJsonArray("v1/app/expert/userScene/sceneList")) {
                    if (r.need("sceneId").equals(str(e.getAsJsonObject(), "sceneId"))) sys = absolute(e.getAsJsonObject().deepCopy());
                }
                if (sys == null) throw new Fail(BAD_PARAM, "场景不存在");
                sys.addProperty("userSceneId", id());
                sys.addProperty("runStatus", "0");
                sys.addProperty("userId", me);
                merge(sys, r.params);
                store("v1/app/expert/userScene/userScene").add(sys);
                // 用户场景的设备 = 用户绑定的、场景所需子类的设备；动作 = 系统场景的动作
                for (JsonElement e : mData.getAsJsonObject("fixed").getAsJsonArray("v1/app/expert/userScene/sceneDevices")) {
                    for (JsonObject d : mDevices.values()) {
                        if (!me.equals(str(d, "userId")) || !str(d, "deviceSubtypeId").equals(str(e.getAsJsonObject(), "deviceSubTypeId"))) continue;
                        JsonObject sd = e.getAsJsonObject().deepCopy();
                        sd.add("deviceId", d.get("deviceId"));
                        sd.add("userSceneId", sys.get("userSceneId"));
                        store("v1/app/expert/userScene/sceneDevice").add(sd);
                    }
                }
                for (JsonElement e : mData.getAsJsonObject("fixed").getAsJsonArray("v1/app/expert/userScene/actions/list")) {
                    JsonObject a = e.getAsJsonObject().deepCopy();
                    a.addProperty("userActionsId", id());
                    a.add("userSceneId", sys.get("userSceneId"));
                    store("v1/app/expert/userScene/actions/userActions").add(a);
                }
                return sys;
            }
            case "v1/app/expert/userScene/userSceneDevices":
                return filter(store("v1/app/expert/userScene/sceneDevice"), r, me);
            case "v1/app/expert/userScene/userSceneList":
                return paged(r, mine(filter(store("v1/app/expert/userScene/userScene"), r, me), me));
            // ---- 天气：该城市的天气（city 为 "ip" 时是定位到的城市）
            case "v1/web/env/weather/clife/now": {
                String city = "ip".equals(r.need("city")) ? str(mData.getAsJsonObject("fixed").getAsJsonObject("v1/web/env/location/get"), "city") : r.p("city");
                for (JsonElement e : mData.getAsJsonObject("fixed").getAsJsonArray(r.path)) if (city.equals(str(e.getAsJsonObject(), "city"))) return e;
                throw new Fail(BAD_PARAM, "没有该城市的天气");
            }
            // ---- 运营内容：列表（数据文件）中 id 相符的那条
            case "v1/app/cms/article/getRunContent":
            case "v1/app/cms/article/getNews":
            case "v1/app/cms/show/get": {
                String of = r.path.endsWith("getRunContent") ? "v1/app/cms/article/getRunList" : r.path + "List";
                for (JsonElement e : mData.getAsJsonObject("fixed").getAsJsonArray(of)) {
                    if (r.need("id").equals(str(e.getAsJsonObject(), "id"))) return absolute(e.getAsJsonObject().deepCopy());
                }
                throw new Fail(BAD_PARAM, "内容不存在");
            }
            // ---- 语音：回答识别出的文字，执行设备动作
            case "v1/app/robot/app/robot/order":
            case "v1/app/robot/app/robot/deviceOrder": {
                JsonObject o = new JsonObject();
                o.addProperty("type", 2);
                o.addProperty("resultType", 1);
                if (r.path.endsWith("order")) {
                    o.addProperty("responseWords", "收到：" + r.need("text"));
                    JsonArray others = new JsonArray();   // 他人搜索：别的用户说过的话
                    for (JsonObject x : store("v1/app/robot/app/robot")) if (!me.equals(str(x, "userId"))) others.add(x);
                    o.add("otherSearchList", others);
                    JsonObject said = add("v1/app/robot/app/robot", "{}");
                    said.addProperty("userId", me);
                    said.addProperty("text", r.p("text"));
                } else {
                    o.addProperty("responseWords", "已执行：" + r.need("action"));
                    JsonObject d = new JsonObject();
                    d.addProperty("deviceId", Long.parseLong(r.need("deviceId")));
                    d.addProperty("action", r.p("action"));
                    JsonArray list = new JsonArray();
                    list.add(d);
                    o.add("responseDeviceList", list);
                }
                JsonArray arr = new JsonArray();
                arr.add(o);
                return arr;
            }
            case "v1/app/expert/userScene/start":
            case "v1/app/expert/userScene/stop":
            case "v1/app/expert/userScene/delete":
                for (Iterator<JsonObject> it = store("v1/app/expert/userScene/userScene").iterator(); it.hasNext(); ) {
                    JsonObject s = it.next();
                    if (!r.need("userSceneId").equals(str(s, "userSceneId"))) continue;
                    if (r.path.endsWith("delete")) it.remove();
                    else s.addProperty("runStatus", r.path.endsWith("start") ? "1" : "0");
                }
                return "";
            case "v1/app/cms/topics/delete":   // 回复删除后的列表
                generic(r, me);
                return store("v1/app/cms/topics");
            case "v1/app/cms/topics/realease": {   // 所带图片各存一条图片记录（referenceId 即帖子的 topicId，type 0 帖子）
                String topicId = (String) generic(r, me);
                for (String f : r.files.getOrDefault("avatar", new ArrayList<>())) {
                    JsonObject p = new JsonObject();
                    p.addProperty("referenceId", topicId);
                    p.addProperty("type", "0");
                    p.addProperty("avatar", f);
                    store("v1/app/cms/picture").add(p);
                }
                return topicId;
            }
            case "v1/app/cms/topics/getTopicStatus": {   // 调用者对该帖子的点赞状态（dealPraise 存的 type）
                JsonObject s = new JsonObject();
                s.addProperty("topicId", r.need("topicId"));
                for (JsonObject p : store("v1/app/cms/praise")) {
                    if (me.equals(str(p, "userId")) && r.need("topicId").equals(str(p, "referenceId"))) s.add("type", p.get("type"));
                }
                return s;
            }
            case "v1/app/cms/topics/getFirendsTopics":   // 好友（userId 为 friendId）发的帖子
                r.params.put("userId", r.need("friendId"));
                return generic(r, me);
            case "v1/app/cms/reply/getHotReply":   // 回复记录中帖子的 id 为 referenceId
                r.params.put("referenceId", r.need("topicId"));
                return generic(r, me);
            case "v1/app/cms/section/getSectionDetail":   // 版块目录（数据文件的 getHotSection）中的该版块
            case "v1/app/cms/section/getSection":
                for (JsonElement e : mData.getAsJsonObject("fixed").getAsJsonArray("v1/app/cms/section/getHotSection")) {
                    if (r.need("sectionId").equals(str(e.getAsJsonObject(), "sectionId"))) return e;
                }
                return null;
            default:
                return generic(r, me);
        }
    }

    // ------------------------------------------------------------------ 通用存储

    static final Pattern ADD = Pattern.compile("add|save|set|create|collect|follow|bind|invite|realease|release\\w*|"
            + "upload\\w*|dealPraise");
    static final Pattern DEL = Pattern.compile("delete|del|unfollow|unbind");
    static final Pattern UPD = Pattern.compile("update\\w*|read|agree|confirm\\w*");
    static final Map<String, String> ID_NAMES = Map.of("v1/app/cms/topics", "topicId", "v1/app/cms/reply", "replyId");   // 记录的 id 也以此名存

    /**
     * 其余路径：kind = 路径去掉最后一段。add/save/set... 存一条记录（有同 id 参数的记录则更新），返回其 id；
     * delete/del... 删掉 id 参数相符的记录；update... 改之；其它（get/list/query...）按参数过滤后返回。
     * 数据文件 fixed 中有此路径时：列表以它为准（按参数过滤），对象则作默认值、叠加已存的记录，其它原样返回。
     */
    private Object generic(Req r, String me) {
        int cut = r.path.lastIndexOf('/');
        String kind = cut < 0 ? "" : r.path.substring(0, cut), verb = r.path.substring(cut + 1);
        List<JsonObject> list = store(kind);
        JsonElement fixed = mData.getAsJsonObject("fixed").get(r.method + " " + r.path);   // 同一路径 GET/POST 不同类型时
        if (fixed == null) fixed = mData.getAsJsonObject("fixed").get(r.path);
        if (ADD.matcher(verb).matches() && fixed == null) {
            List<JsonObject> same = verb.matches("set|save") ? match(list, r) : new ArrayList<>();
            JsonObject rec = same.isEmpty() ? new JsonObject() : same.get(0);
            if (same.isEmpty()) {
                rec.addProperty("id", id());
                if (ID_NAMES.containsKey(kind)) rec.add(ID_NAMES.get(kind), rec.get("id"));
                rec.addProperty("userId", me);
                rec.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
                list.add(rec);
            }
            merge(rec, r.params, "userId");
            return rec.get("id").getAsString();
        }
        if (DEL.matcher(verb).matches() && fixed == null) {
            list.removeAll(match(list, r));
            return "";
        }
        if (UPD.matcher(verb).matches() && fixed == null) {
            for (JsonObject rec : match(list, r)) merge(rec, r.params, "userId");
            return "";
        }
        if (fixed != null && fixed.isJsonObject()) {
            JsonObject o = absolute(fixed.getAsJsonObject().deepCopy());
            List<JsonObject> recs = filter(list, r, me);
            if (!recs.isEmpty()) for (Map.Entry<String, JsonElement> e : recs.get(recs.size() - 1).entrySet()) o.add(e.getKey(), e.getValue());
            return o;
        }
        List<JsonObject> recs = new ArrayList<>();
        if (fixed != null && fixed.isJsonArray()) {
            for (JsonElement e : fixed.getAsJsonArray()) recs.add(e.isJsonObject() ? absolute(e.getAsJsonObject().deepCopy()) : null);
            if (recs.contains(null)) return fixed;   // 非对象列表原样返回
            recs = filter(recs, r, me);
        } else if (fixed != null) {
            return fixed;
        } else {
            recs = filter(list, r, me);
        }
        if (verb.matches("getMy\\w*|getCollect")) mine(recs, me);   // 我的版块、帖子、收藏：只给调用者自己的
        if (verb.equals("get") || verb.equals("getDetail")) return recs.isEmpty() ? null : recs.get(recs.size() - 1);
        return paged(r, recs);
    }

    private static List<JsonObject> mine(List<JsonObject> recs, String me) {
        recs.removeIf(x -> !me.equals(str(x, "userId")));
        return recs;
    }

    private List<JsonObject> store(String kind) {
        return mStore.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** 与 id 参数（xxxId / id）全部相符的记录 */
    private List<JsonObject> match(List<JsonObject> list, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : list) {
            boolean ok = false;
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().endsWith("Id") || COMMON.contains(e.getKey())) continue;
                String v = str(rec, e.getKey()) != null ? str(rec, e.getKey()) : str(rec, "id");
                if (!e.getValue().equals(v)) {
                    ok = false;
                    break;
                }
                ok = true;
            }
            if (ok) out.add(rec);
        }
        return out;
    }

    /** 按参数过滤（只比较记录中有的字段）；有 toUserId 的记录只给该用户 */
    private List<JsonObject> filter(List<JsonObject> list, Req r, String me) {
        List<JsonObject> out = new ArrayList<>();
        next:
        for (JsonObject rec : list) {
            if (rec.has("toUserId") && !str(rec, "toUserId").equals(me)) continue;
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                String v = str(rec, e.getKey());
                if (!COMMON.contains(e.getKey()) && v != null && !v.equals(e.getValue())) continue next;
            }
            out.add(rec);
        }
        return out;
    }

    /** paged=true、路径以 ByPage 结尾或在数据文件 pagedPaths 中：包成 {pager, list} */
    private Object paged(Req r, List<JsonObject> recs) {
        // pageIndex and pageRows are only echoed back: every matching record comes back in one
        // page, with totalPages "1" and hasNextPage "false". A real paged API returns only the
        // rows of the page that was asked for.
        boolean paged = "true".equals(r.p("paged")) || r.path.endsWith("ByPage")
                || mData.getAsJsonArray("pagedPaths").contains(new JsonPrimitive(r.path));
        JsonArray arr = mGson.toJsonTree(recs).getAsJsonArray();
        if (!paged) return arr;
        JsonObject pager = new JsonObject();
        pager.addProperty("pageIndex", r.p("pageIndex") == null ? "1" : r.p("pageIndex"));
        pager.addProperty("pageRows", r.p("pageRows") == null ? "20" : r.p("pageRows"));
        pager.addProperty("totalRows", String.valueOf(recs.size()));
        pager.addProperty("totalPages", "1");
        pager.addProperty("hasNextPage", "false");
        JsonObject o = new JsonObject();
        o.add("pager", pager);
        o.add("list", arr);
        return o;
    }

    /** 数据文件里以 "files/" 开头的地址补成本替身的绝对地址 */
    private JsonObject absolute(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith("files/")) {
                e.setValue(new JsonPrimitive(base() + e.getValue().getAsString()));
            }
        }
        return o;
    }

    // ------------------------------------------------------------------ 业务辅助

    private String newUser(String account, String password) {
        String userId = id();
        JsonObject u = new JsonObject();
        u.addProperty("userId", userId);
        u.addProperty("userName", account.startsWith("third:") ? "" : account);
        u.addProperty("avatar", "");
        u.addProperty(account.contains("@") ? "email" : "phone", account.startsWith("third:") ? "" : account);
        mUsers.put(userId, u);
        mAccounts.put(account, userId);
        if (password != null) mPasswords.put(userId, password);
        // 默认家庭、房子、房间（RoomDeal / LoginDeal 读 data[0].houses[0].rooms）
        JsonObject family = new JsonObject();
        family.addProperty("familyId", id());
        family.addProperty("familyName", "我的家庭");
        JsonArray houses = new JsonArray();
        houses.add(newHouse("我的家"));
        family.add("houses", houses);
        JsonArray families = new JsonArray();
        families.add(family);
        mFamilies.put(userId, families);
        return userId;
    }

    private JsonObject newHouse(String name) {
        JsonObject h = new JsonObject();
        h.addProperty("houseId", id());
        h.addProperty("houseName", name);
        JsonArray rooms = new JsonArray();
        JsonObject room = new JsonObject();
        room.addProperty("roomId", id());
        room.addProperty("roomName", "客厅");
        rooms.add(room);
        h.add("rooms", rooms);
        return h;
    }

    private JsonObject house(String me, String houseId) {
        for (JsonElement h : mFamilies.get(me).get(0).getAsJsonObject().getAsJsonArray("houses")) {
            if (houseId == null || houseId.equals(str(h.getAsJsonObject(), "houseId"))) return h.getAsJsonObject();
        }
        throw new Fail(BAD_PARAM, "房子不存在");
    }

    private JsonObject room(String me, String roomId) {
        for (JsonElement h : mFamilies.get(me).get(0).getAsJsonObject().getAsJsonArray("houses")) {
            for (JsonElement room : h.getAsJsonObject().getAsJsonArray("rooms")) {
                if (roomId.equals(str(room.getAsJsonObject(), "roomId"))) return room.getAsJsonObject();
            }
        }
        throw new Fail(BAD_PARAM, "房间不存在");
    }

    private JsonObject newSession(String userId) {
        Session s = new Session();
        s.userId = userId;
        s.refresh = UUID.randomUUID().toString().replace("-", "");
        s.expires = System.currentTimeMillis() + 7200 * 1000L;
        String token = UUID.randomUUID().toString().replace("-", "");
        mSessions.put(token, s);
        JsonObject auth = new JsonObject();
        auth.addProperty("accessToken", token);
        auth.addProperty("refreshToken", s.refresh);
        auth.addProperty("accessTokenExpires", "7200");
        auth.addProperty("refreshTokenExpires", "2592000");
        return auth;
    }

    private String newCode(String account) {
        // The code is only stored for lastCode() and never sent to the phone or mailbox, unlike a
        // real verification service, which delivers it to the account; data is always "".
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mCodes.put(account, code);
        return "";
    }

    private void useRandom(Req r) {
        String random = r.need("random");
        if (!random.equals(mRandoms.get(r.need("account")))) throw new Fail(WRONG_RANDOM, "验证信息已失效，请重新获取验证码");
        mRandoms.remove(r.p("account"));
    }

    private static String third(Req r) {
        return "third:" + r.need("type") + ":" + r.need("thirdId");
    }

    private Object bind(Req r, String me) {
        String mac = r.need("mac").toUpperCase(Locale.US);
        JsonObject d = null;
        for (JsonObject x : mDevices.values()) if (mac.equals(str(x, "macAddress"))) d = x;
        if (d != null && !me.equals(str(d, "userId"))) throw new Fail(NOT_ALLOWED, "设备已被其他用户绑定");
        if (d == null) {
            String deviceId = r.p("deviceId") == null || r.p("deviceId").isEmpty() ? id() : r.p("deviceId");
            d = new JsonObject();
            for (JsonElement e : mData.getAsJsonObject("fixed").getAsJsonArray("v1/device/subtype/list")) {
                if (e.getAsJsonObject().get("deviceSubtypeId").getAsString().equals(r.p("deviceSubtypeId"))) {
                    d = absolute(e.getAsJsonObject().deepCopy());
                }
            }
            d.addProperty("deviceId", deviceId);
            d.addProperty("macAddress", mac);
            d.addProperty("userId", me);
            d.addProperty("deviceName", str(d, "deviceSubtypeName") == null ? mac : str(d, "deviceSubtypeName"));
            d.addProperty("bindTime", utc(TIME));
            d.addProperty("onlineStatus", "1");
            JsonObject room = house(me, null).getAsJsonArray("rooms").get(0).getAsJsonObject();
            d.addProperty("roomId", str(room, "roomId"));
            d.addProperty("roomName", str(room, "roomName"));
            mDevices.put(deviceId, d);
            JsonObject config = mData.getAsJsonObject("deviceConfig").deepCopy();
            config.addProperty("deviceId", deviceId);
            config.addProperty("userId", me);
            mConfigs.put(deviceId, config);
            mRuns.put(deviceId, mData.getAsJsonObject("deviceRun").deepCopy());
        }
        merge(d, r.params, "mac", "deviceId", "timeZone");
        return d.get("deviceId").getAsString();
    }

    /** 调用者绑定的设备，否则 100022000 / 无权 */
    private JsonObject owned(String deviceId, String me) {
        JsonObject d = mDevices.get(deviceId);
        if (d == null) throw new Fail(NO_DEVICE, "设备不存在");
        if (!me.equals(str(d, "userId"))) throw new Fail(NOT_ALLOWED, "无权操作该设备");
        return d;
    }

    /** 调用者绑定的或已同意分享给他的设备 */
    private String visible(String deviceId, String me) {
        JsonObject d = mDevices.get(deviceId);
        if (d == null) throw new Fail(NO_DEVICE, "设备不存在");
        JsonObject a = auth(deviceId, me);
        if (!me.equals(str(d, "userId")) && (a == null || !"2".equals(str(a, "status")))) throw new Fail(NOT_ALLOWED, "无权操作该设备");
        return deviceId;
    }

    private JsonObject friend(String userId, String friendId) {
        for (JsonObject f : store("v1/friend")) if (userId.equals(str(f, "userId")) && friendId.equals(str(f, "friendId"))) return f;
        return null;
    }

    private JsonObject auth(String deviceId, String userId) {
        for (JsonObject a : mAuths) if (deviceId.equals(str(a, "deviceId")) && userId.equals(str(a, "userId"))) return a;
        return null;
    }

    /** 分享邀请：记下待同意的授权，并给被邀请人一条消息（messageType 2，status 1，businessParam = deviceId） */
    private void invite(JsonObject d, String me, String userId) {
        String deviceId = d.get("deviceId").getAsString();
        if (auth(deviceId, userId) == null) {
            JsonObject a = new JsonObject();
            a.addProperty("deviceId", deviceId);
            a.addProperty("userId", userId);
            a.addProperty("status", "1");
            mAuths.add(a);
        }
        JsonObject m = new JsonObject();
        m.addProperty("messageId", id());
        m.addProperty("toUserId", userId);
        m.addProperty("title", str(mUsers.get(me), "userName"));
        m.addProperty("description", str(d, "deviceName"));
        m.addProperty("businessParam", deviceId);
        m.addProperty("sender", me);
        m.addProperty("icon", str(mUsers.get(me), "avatar"));
        m.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        m.addProperty("messageType", "2");
        m.addProperty("status", "1");
        store("v1/app/cms/message").add(m);
    }

    private static JsonObject pushCount(String msgType, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("msgType", msgType);
        o.addProperty("msgCount", count);
        return o;
    }

    private static void merge(JsonObject o, Map<String, String> params, String... skip) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!COMMON.contains(e.getKey()) && !Arrays.asList(skip).contains(e.getKey())) o.addProperty(e.getKey(), e.getValue());
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private String id() {
        return String.valueOf(mSeq++);
    }

    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static String utc(String format) {
        SimpleDateFormat f = new SimpleDateFormat(format, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
