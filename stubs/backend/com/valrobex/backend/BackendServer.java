// Stand-in for the teleprompter's backend, which can't be had here, and for WeChat's sign-in web API
// (a plain stand-in for a sign-in service, not WeChat rebuilt). A small HTTP server on this machine:
// state in memory, fixed content from stubs/backend-data.json, every API answer as BaseResponse JSON
// {status, data, msg, success}, and each /banner/ picture as the placeholder stubs/banner.png. Orders
// stay unpaid: only a test's own markPaid call pays one.
package com.valrobex.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Sign-in runs in the same order as WeChat's OAuth2 flow: /sns/oauth2/access_token turns a code
 * into an access token, and /api/wechatLoginOpenId accepts that token with its openid. The
 * exchange reads only the code parameter and ignores appid, secret and grant_type, whereas WeChat
 * rejects a request whose appid or secret is wrong.
 */
public final class BackendServer {
    private static BackendServer instance;

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, String> wxTokens = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private int nextId = 1;
    private String lastOrderNumber;

    private static final class User {
        int bid;
        String openId;
        int sex;
        String bvip = "0";
        String vipTime = "";
        final List<JsonObject> scripts = new ArrayList<>();
    }

    private static final class Order {
        String orderNumber;
        User user;
        JsonObject plan;
        boolean paid;
    }

    private BackendServer(String dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(Paths.get(dataFile))).getAsJsonObject();
    }

    /**
     * Starts the server once per class loader; a port already taken by another copy of it is left
     * to that copy.
     */
    public static synchronized void start(int port) throws IOException {
        if (instance != null) {
            return;
        }
        BackendServer backend = new BackendServer("stubs/backend-data.json");
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (java.net.BindException e) {
            return;
        }
        server.createContext("/", backend::handle);
        server.start();
        instance = backend;
    }

    /**
     * The test's own call: pays an order, making its user VIP for the plan's months.
     */
    public static synchronized boolean markPaid(String orderNumber) {
        Order order = instance.orders.get(orderNumber);
        if (order == null || order.paid) {
            return false;
        }
        order.paid = true;
        Calendar until = Calendar.getInstance();
        until.add(Calendar.MONTH, order.plan.get("month").getAsInt());
        order.user.bvip = "1";
        order.user.vipTime = new SimpleDateFormat("yyyy-MM-dd").format(until.getTime());
        return true;
    }

    /**
     * The test's own call: while offline, every request is dropped unanswered, as with no network.
     * It is a JVM-wide property, since the server belongs to the class loader that started it.
     */
    public static void setOffline(boolean value) {
        System.setProperty("backend.offline", String.valueOf(value));
    }

    public static synchronized String lastOrderNumber() {
        return instance.lastOrderNumber;
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (Boolean.getBoolean("backend.offline")) {
            exchange.close();
            return;
        }
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/banner/")) {
            send(exchange, "image/png", Files.readAllBytes(Paths.get("stubs/banner.png")));
            return;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject body = new JsonObject();
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) {
                body = parsed.getAsJsonObject();
            }
        }
        JsonObject answer;
        synchronized (BackendServer.class) {
            answer = answer(path, query, body, exchange.getRequestHeaders().getFirst("token"));
        }
        send(exchange, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, Map<String, String> query, JsonObject body, String token) {
        switch (path) {
            case "/":
                return dramaPage(query);
            case "/sns/oauth2/access_token":
                return wxAccessToken(query.get("code"));
            case "/sns/userinfo":
                return wxUserInfo(query.get("access_token"), query.get("openid"));
            case "/api/wechatLoginOpenId":
                return login(body);
            case "/api/getCategory":
                return ok(data.get("categories"));
            case "/api/videoTutorial":
                return ok(data.get("videos"));
            case "/api/getTheFAQColumn":
                return ok(data.get("faq"));
            case "/api/bannerImageAcquisition":
                return ok(data.get("banners"));
            case "/api/getMemberPriceList":
                return ok(data.get("prices"));
            case "/api/paymentSwitch":
                return ok(gson.toJsonTree(true));
            case "/api/userFeedback":
                if (string(body, "content").trim().isEmpty()) {
                    return fail(400, "反馈内容不能为空");
                }
                feedback.add(body);
                return ok(gson.toJsonTree(true));
            default:
        }
        if (path.startsWith("/api/getAListOfContentByCategory/")) {
            JsonArray contents = new JsonArray();
            for (JsonElement item : data.getAsJsonArray("contents")) {
                if (path.endsWith("/" + item.getAsJsonObject().get("classification").getAsInt())) {
                    contents.add(item);
                }
            }
            return ok(contents);
        }
        User user = token == null ? null : tokens.get(token);
        if (user == null) {
            return fail(401, "请先登录");
        }
        switch (path) {
            case "/api/userInfo":
                return ok(userVo(user));
            case "/api/myDeskList":
                return ok(gson.toJsonTree(user.scripts));
            case "/api/createAScriptDesktopFolder":
                addScript(user, body.get("folder").getAsInt(), string(body, "title"), string(body, "writing"));
                return ok(gson.toJsonTree(true));
            case "/api/cancelAccount":
                users.remove(user.openId);
                tokens.values().removeIf(u -> u == user);
                return ok(gson.toJsonTree(true));
            case "/api/weixinUnifiedOrderMer":
                return order(user, string(body, "vipId"));
            default:
        }
        if (path.startsWith("/api/delDesk/")) {
            String id = path.substring("/api/delDesk/".length());
            return ok(gson.toJsonTree(user.scripts.removeIf(s -> s.get("id").getAsString().equals(id))));
        }
        return fail(404, "接口不存在");
    }

    /**
     * A page of the list; pageSize answers how many items the page holds.
     */
    private JsonObject dramaPage(Map<String, String> query) {
        int pageNum = Integer.parseInt(query.getOrDefault("pageNum", "0"));
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "0"));
        if (pageNum < 1 || pageSize < 1) {
            return fail(400, "页码错误");
        }
        JsonArray all = data.getAsJsonArray("dramaList");
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            page.add(all.get(i));
        }
        JsonObject entity = new JsonObject();
        entity.addProperty("pageNum", pageNum);
        entity.addProperty("pageSize", page.size());
        entity.add("dataList", page);
        return ok(entity);
    }

    /**
     * The code names the WeChat user who allowed the sign-in.
     */
    private JsonObject wxAccessToken(String code) {
        JsonObject answer = new JsonObject();
        // Any non-empty code is accepted, and as often as it is sent, each time giving a new token
        // for the same openid. WeChat accepts each code only once.
        if (code == null || code.isEmpty()) {
            answer.addProperty("errcode", 40029);
            answer.addProperty("errmsg", "invalid code");
            return answer;
        }
        String accessToken = UUID.randomUUID().toString();
        // The token stays valid until the server stops, although expires_in says 7200 seconds.
        // WeChat refuses a token after that time. The answer also carries no refresh_token, which
        // WeChat's answer includes.
        wxTokens.put(accessToken, "openid_" + code);
        answer.addProperty("access_token", accessToken);
        answer.addProperty("expires_in", 7200);
        answer.addProperty("openid", "openid_" + code);
        answer.addProperty("scope", "snsapi_userinfo");
        return answer;
    }

    private JsonObject wxUserInfo(String accessToken, String openId) {
        JsonObject answer = new JsonObject();
        if (openId == null || !openId.equals(wxTokens.get(accessToken))) {
            answer.addProperty("errcode", 40001);
            answer.addProperty("errmsg", "invalid credential");
            return answer;
        }
        answer.addProperty("openid", openId);
        answer.addProperty("nickname", nickName(openId));
        answer.addProperty("sex", 1);
        answer.addProperty("headimgurl", "");
        return answer;
    }

    private JsonObject login(JsonObject body) {
        String openId = string(body, "openId");
        if (openId.isEmpty() || !openId.equals(wxTokens.get(string(body, "accessToken")))) {
            return fail(400, "微信授权已失效，请重新登录");
        }
        User user = users.get(openId);
        if (user == null) {
            user = new User();
            user.bid = nextId++;
            user.openId = openId;
            JsonObject welcome = data.getAsJsonObject("welcomeScript");
            addScript(user, 0, string(welcome, "title"), string(welcome, "writing"));
            users.put(openId, user);
        }
        user.sex = body.get("sex").getAsInt();
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        JsonObject entity = new JsonObject();
        entity.addProperty("account", openId);
        entity.add("smkUserVo", userVo(user));
        entity.addProperty("timeOut", 7200);
        entity.addProperty("token", token);
        return ok(entity);
    }

    private JsonObject userVo(User user) {
        JsonObject sign = new JsonObject();
        sign.addProperty("payCourseCount", 0);
        sign.addProperty("trainingCount", 0);
        sign.addProperty("trainingTimes", "0");
        JsonObject vo = new JsonObject();
        vo.addProperty("baccount", user.openId);
        vo.addProperty("beffect", "1");
        vo.addProperty("bid", user.bid);
        vo.addProperty("bpic", "");
        vo.addProperty("bvip", user.bvip);
        vo.addProperty("nickName", nickName(user.openId));
        vo.addProperty("sex", user.sex);
        vo.add("smkGbSignTVo", sign);
        vo.addProperty("vipTime", user.vipTime);
        return vo;
    }

    private void addScript(User user, int folder, String title, String writing) {
        JsonObject script = new JsonObject();
        script.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        script.addProperty("folder", folder);
        script.addProperty("id", nextId++);
        script.addProperty("pid", 0);
        script.addProperty("title", title);
        script.addProperty("uid", user.bid);
        script.addProperty("writing", writing);
        user.scripts.add(script);
    }

    private JsonObject order(User user, String vipId) {
        JsonObject plan = null;
        for (JsonElement visit : data.getAsJsonObject("prices").getAsJsonArray("visit")) {
            if (visit.getAsJsonObject().get("vipId").getAsString().equals(vipId)) {
                plan = visit.getAsJsonObject();
            }
        }
        if (plan == null) {
            return fail(400, "会员套餐不存在");
        }
        Order order = new Order();
        order.orderNumber = "TP" + nextId++;
        order.user = user;
        order.plan = plan;
        orders.put(order.orderNumber, order);
        lastOrderNumber = order.orderNumber;
        JsonObject wechat = data.getAsJsonObject("wechat");
        TreeMap<String, String> pay = new TreeMap<>();
        pay.put("appid", string(wechat, "appid"));
        pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.put("package", "Sign=WXPay");
        pay.put("partnerid", string(wechat, "partnerid"));
        pay.put("prepayid", "wx" + order.orderNumber);
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        pay.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
        signed.append("key=").append(string(wechat, "key"));
        pay.put("sign", md5(signed.toString()));
        JsonObject entity = new JsonObject();
        entity.addProperty("orderNumber", order.orderNumber);
        entity.add("payData", gson.toJsonTree(pay));
        return ok(entity);
    }

    private static String nickName(String openId) {
        return "微信用户" + openId.substring(Math.max(0, openId.length() - 4));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static JsonObject ok(JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.add("data", value);
        answer.addProperty("msg", "成功");
        answer.addProperty("success", true);
        return answer;
    }

    private static JsonObject fail(int status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.add("data", null);
        answer.addProperty("msg", msg);
        answer.addProperty("success", false);
        return answer;
    }
}
