// Stands in for the app's own server: the API behind ApiService (every path a POST with form
// fields, answered in the BaseResponse envelope) and the file storage that the upload SDK writes
// to and the app reads pictures from. It listens on loopback only and keeps all state in memory;
// its content data comes from content.json next to this file.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import standin.server.Model.Appointment;
import standin.server.Model.Feedback;
import standin.server.Model.Join;
import standin.server.Model.Report;
import standin.server.Model.Transaction;
import standin.server.Model.User;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ApiServer {

    /** The code ResponseCallback answers by opening the login screen. */
    static final String LOGIN_CODE = "6000000";
    static final String BAD_REQUEST = "4000000";
    static final String DENIED = "4030000";
    static final String NOT_FOUND = "4040000";
    static final int PER_PAGE = 10;
    static final long DAY = 86400;
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final String BUCKET = "standin";

    /** The endpoints a visitor reaches before signing in; all others need a known token. */
    static final Set<String> PUBLIC = Set.of("getSms", "smsLogin", "checkTel", "wxLogin", "getConfig",
            "getArticle", "getArticleList", "getPosterList");

    static final Set<String> ENDPOINTS = Set.of("getSms", "smsLogin", "checkTel", "wxLogin", "getConfig",
            "getArticle", "getArticleList", "getPosterList", "getUser", "setUser", "getRecommendUserList",
            "getStorageToken", "verify", "imageModerationByTencentCloud", "detectFaceByTencentCloud",
            "getTencentCloudSign", "setEasemob", "getEasemobUserList", "setRegistrationId", "addAppointment",
            "getAppointmentList", "getAppointment", "joinAppointment", "cancelJoinAppointment",
            "cancelAddAppointment", "getAddAppointmentList", "getJoinAppointmentList",
            "getHandleAppointmentList", "handleJoinAppointment", "addReport", "getReportList", "addFeedback",
            "getMessageTotal", "setCancel", "decMessageNumber", "getUserVipAuth", "payVip", "getPayList",
            "setCard", "cashOut");

    private final HttpServer http;
    private final ExecutorService pool;
    private final String root;
    private final Content content;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    /** Key of this run's signatures (upload tokens, pay orders, face sessions). */
    private final byte[] secret = new byte[32];

    private final Map<Integer, User> users = new TreeMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** Phone -> {code, sent at}. */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    /** WeChat code -> openid, for codes a test issued with wxCode. */
    private final Map<String, String> wxCodes = new HashMap<>();
    /** Upload token -> {path, deadline}. */
    private final Map<String, String[]> grants = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Keys of the seed pictures, drawn into files when first read. */
    private final Set<String> seedPictures = ConcurrentHashMap.newKeySet();
    private final Map<Integer, Appointment> appointments = new TreeMap<>();
    private final List<Join> joins = new ArrayList<>();
    private final List<Report> reports = new ArrayList<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final List<Transaction> transactions = new ArrayList<>();
    private final Map<String, Map<String, String>> lastParams = new HashMap<>();
    private final Map<String, Headers> lastHeaders = new HashMap<>();
    private boolean inviteRequired;
    private int nextUserId;
    private int nextAppointmentId;

    private ApiServer(HttpServer http, ExecutorService pool, Content content) {
        this.http = http;
        this.pool = pool;
        this.content = content;
        this.root = "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
        random.nextBytes(secret);
        seed();
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1 at the port (0: a free one). */
    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "standin-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(pool);
        ApiServer server = new ApiServer(http, pool, Content.load());
        http.start();
        return server;
    }

    /** The root URL with its trailing slash: the app's base URL (system property dukou.server). */
    public String rootUrl() {
        return root;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Starts on the port given (or a free one) and prints the root URL. */
    public static void main(String[] args) throws Exception {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.rootUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- seed state

    private void seed() {
        long now = now();
        long today = LocalDate.now(ZONE).atStartOfDay(ZONE).toEpochSecond();
        seedPictures.addAll(content.seedPictures());
        for (JsonElement element : content.array("users")) {
            JsonObject seed = element.getAsJsonObject();
            User user = gson.fromJson(seed, User.class);
            user.birthday = LocalDate.parse(seed.get("born").getAsString()).atStartOfDay(ZONE).toEpochSecond();
            if (user.vip > 0) {
                user.vip_time = now + seed.get("vip_days").getAsLong() * DAY;
            }
            user.headimgurl = user.photo.isEmpty() ? null : user.photo.get(0);
            user.easemob = String.valueOf(user.id);
            user.create_time = now - 30 * DAY;
            users.put(user.id, user);
        }
        for (JsonElement element : content.array("appointments")) {
            JsonObject seed = element.getAsJsonObject();
            Appointment appointment = gson.fromJson(seed, Appointment.class);
            appointment.start_time = today + seed.get("start_in_days").getAsLong() * DAY + 19 * 3600;
            appointment.join_time = appointment.start_time;
            appointment.create_time = now - seed.get("days_ago").getAsLong() * DAY;
            appointment.status = 1;
            appointments.put(appointment.id, appointment);
        }
        for (JsonElement element : content.array("joins")) {
            JsonObject seed = element.getAsJsonObject();
            Join join = gson.fromJson(seed, Join.class);
            join.add_user_id = appointments.get(join.appointment_id).user_id;
            join.create_time = now - seed.get("days_ago").getAsLong() * DAY;
            join.update_time = join.status == 1 ? join.create_time : join.create_time + 3600;
            joins.add(join);
        }
        nextUserId = users.keySet().stream().max(Integer::compare).orElse(10000) + 1;
        nextAppointmentId = appointments.keySet().stream().max(Integer::compare).orElse(0) + 1;
        inviteRequired = content.object("config").getAsJsonObject("user_invite").get("value").getAsInt() == 1;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if ("/".equals(path) && "POST".equals(method)) {
                upload(exchange);
            } else if (path.startsWith("/files/")) {
                download(exchange, path.substring("/files/".length()));
            } else if (path.startsWith("/article/")) {
                articlePage(exchange, path.substring("/article/".length()));
            } else {
                api(exchange, path.substring(1));
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            try {
                send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException ignored) {
                // the answer had already started
            }
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, String name) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && (type == null || !type.startsWith("multipart/"))) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        int status = 200;
        Map<String, Object> answer = new LinkedHashMap<>();
        synchronized (this) {
            lastParams.put(name, params);
            lastHeaders.put(name, exchange.getRequestHeaders());
            try {
                if (!ENDPOINTS.contains(name)) {
                    status = 404;
                    throw new ApiError(NOT_FOUND, "接口不存在");
                }
                Call call = new Call(params, exchange.getRequestHeaders());
                String token = call.header("token");
                Integer userId = token == null ? null : tokens.get(token);
                call.user = userId == null ? null : users.get(userId);
                if (call.user == null && !PUBLIC.contains(name)) {
                    throw new ApiError(LOGIN_CODE, "登录已失效，请重新登录");
                }
                Object data = dispatch(name, call);
                answer.put("status", 1);
                answer.put("code", "0");
                answer.put("msg", "操作成功");
                answer.put("data", data);
            } catch (ApiError e) {
                answer.put("status", 0);
                answer.put("code", e.code);
                answer.put("msg", e.getMessage());
            }
        }
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private Object dispatch(String name, Call c) {
        switch (name) {
            case "getSms": return getSms(c);
            case "smsLogin": return smsLogin(c);
            case "checkTel": return checkTel(c);
            case "wxLogin": return wxLogin(c);
            case "getConfig": return getConfig();
            case "getArticle": return getArticle(c);
            case "getArticleList": return getArticleList(c);
            case "getPosterList": return getPosterList(c);
            case "getUser": return getUser(c);
            case "setUser": return setUser(c);
            case "getRecommendUserList": return getRecommendUserList(c);
            case "getStorageToken": return getStorageToken(c);
            case "verify": return verify(c);
            case "imageModerationByTencentCloud":
            case "detectFaceByTencentCloud": return checkImage(c);
            case "getTencentCloudSign": return getTencentCloudSign(c);
            case "setEasemob": return setEasemob(c);
            case "getEasemobUserList": return getEasemobUserList(c);
            case "setRegistrationId": return setRegistrationId(c);
            case "addAppointment": return addAppointment(c);
            case "getAppointmentList": return getAppointmentList(c);
            case "getAppointment": return appointmentView(appointment(c.integer("id", 0)));
            case "joinAppointment": return joinAppointment(c);
            case "cancelJoinAppointment": return cancelJoinAppointment(c);
            case "cancelAddAppointment": return cancelAddAppointment(c);
            case "getAddAppointmentList": return getAddAppointmentList(c);
            case "getJoinAppointmentList": return getJoinAppointmentList(c);
            case "getHandleAppointmentList": return getHandleAppointmentList(c);
            case "handleJoinAppointment": return handleJoinAppointment(c);
            case "addReport": return addReport(c);
            case "getReportList": return getReportList(c);
            case "addFeedback": return addFeedback(c);
            case "getMessageTotal": return getMessageTotal(c);
            case "setCancel": return setCancel(c);
            case "decMessageNumber": return decMessageNumber(c);
            case "getUserVipAuth": return vipAuth(c.user);
            case "payVip": return payVip(c);
            case "getPayList": return getPayList(c);
            case "setCard": return setCard(c);
            case "cashOut": return cashOut(c);
            default: throw new ApiError(NOT_FOUND, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- sign-in

    private Object getSms(Call c) {
        String tel = c.required("tel", "请输入手机号");
        if (!tel.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(tel, new String[]{code, String.valueOf(now())});
        System.out.println("[sms] " + tel + " -> " + code);
        System.out.flush();
        return null;
    }

    /** The last code sent to this phone, valid for ten minutes; used up by a successful check. */
    private void checkSmsCode(String tel, String code) {
        String[] sent = smsCodes.get(tel);
        if (sent == null || !sent[0].equals(code) || now() - Long.parseLong(sent[1]) > 600) {
            throw fail("验证码错误或已过期");
        }
    }

    private Object smsLogin(Call c) {
        String tel = c.required("tel", "请输入手机号");
        String code = c.required("code", "请输入验证码");
        String inviteCode = c.str("invite_code");
        String openid = c.str("openid");
        checkSmsCode(tel, code);
        User user = userByTel(tel);
        User inviter = null;
        if (user == null) {
            if (inviteCode != null) {
                inviter = users.values().stream().filter(u -> inviteCode.equalsIgnoreCase(u.invite_code)).findFirst()
                        .orElseThrow(() -> fail("邀请码无效"));
            } else if (inviteRequired) {
                throw fail("请输入邀请码");
            }
        }
        smsCodes.remove(tel);
        if (user == null) {
            user = newUser(tel);
            user.inviter_id = inviter == null ? 0 : inviter.id;
        }
        // The openid (from a WeChat login that found no account) binds only while no one holds it:
        // the app sends whatever its cached profile carries, which may be another account's.
        if (openid != null && userByOpenid(openid) == null) {
            user.openid = openid;
        }
        return Map.of("token", issueToken(user));
    }

    private Object checkTel(Call c) {
        String tel = c.required("tel", "请输入手机号");
        return Map.of("status", userByTel(tel) != null ? 1 : 0);
    }

    /**
     * Exchanges a WeChat code for the account's openid (a code a test issued with wxCode, else an
     * openid that stands for the code itself); bound when a user has that openid.
     */
    private Object wxLogin(Call c) {
        String code = c.required("code", "微信授权失败");
        // Unlike WeChat, where a login code is exchanged for an openid by WeChat's service and
        // works only once, a code here that wxCode did not issue is never used up. It always maps
        // to the same openid, which is derived from the code's hash.
        String openid = wxCodes.containsKey(code) ? wxCodes.remove(code) : "o" + hex(sha("SHA-256", code)).substring(0, 27);
        User holder = userByOpenid(openid);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("bind", holder != null ? 1 : 0);
        answer.put("openid", openid);
        if (holder != null) {
            answer.put("token", issueToken(holder));
        }
        return answer;
    }

    // ---------------------------------------------------------------- content

    private Object getConfig() {
        JsonObject config = content.object("config").deepCopy();
        JsonObject domain = new JsonObject();
        domain.addProperty("domain", root + "files/");
        JsonObject storage = new JsonObject();
        storage.add("value", domain);
        config.add("user_storage", storage);
        config.getAsJsonObject("user_invite").addProperty("value", inviteRequired ? 1 : 0);
        return config;
    }

    private JsonObject article(int id) {
        for (JsonElement element : content.array("articles")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private Map<String, Object> articleView(JsonObject article) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("id", article.get("id").getAsInt());
        view.put("title", article.get("title").getAsString());
        view.put("content", article.get("content").getAsString());
        view.put("create_time", now() - article.get("days_ago").getAsLong() * DAY);
        return view;
    }

    /** One article; opening a system notice marks it read for the signed-in user. */
    private Object getArticle(Call c) {
        int id = c.integer("id", 0);
        JsonObject article = article(id);
        if (article == null) {
            throw new ApiError(NOT_FOUND, "文章不存在");
        }
        if (c.user != null && article.get("category_id").getAsInt() == 13) {
            c.user.read_articles.add(id);
        }
        return articleView(article);
    }

    private List<JsonObject> articles(int category) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : content.array("articles")) {
            if (element.getAsJsonObject().get("category_id").getAsInt() == category) {
                list.add(element.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparingLong(a -> a.get("days_ago").getAsLong()));
        return list;
    }

    private Object getArticleList(Call c) {
        List<Object> list = articles(c.integer("category_id", 0)).stream().map(this::articleView).collect(Collectors.toList());
        return page(list, c.page());
    }

    private Object getPosterList(Call c) {
        int category = c.integer("category_id", 0);
        List<Object> list = new ArrayList<>();
        for (JsonElement element : content.array("posters")) {
            JsonObject poster = element.getAsJsonObject();
            if (poster.get("category_id").getAsInt() == category) {
                Map<String, Object> view = new LinkedHashMap<>();
                view.put("id", poster.get("id").getAsInt());
                view.put("image", poster.get("image").getAsString());
                view.put("url", poster.get("url").getAsString().replace("{root}", root));
                view.put("type", poster.get("type").getAsInt());
                list.add(view);
            }
        }
        return list;
    }

    /** GET article/<id>: the article as a web page (the posters' links point here). */
    private void articlePage(HttpExchange exchange, String id) throws IOException {
        JsonObject article;
        synchronized (this) {
            article = id.matches("\\d+") ? article(Integer.parseInt(id)) : null;
        }
        if (article == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + article.get("title").getAsString()
                + "</title></head><body><h2>" + article.get("title").getAsString() + "</h2>"
                + article.get("content").getAsString() + "</body></html>";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- users

    private User newUser(String tel) {
        User user = new User();
        user.id = nextUserId++;
        user.tel = tel;
        user.create_time = now();
        String code;
        do {
            StringBuilder builder = new StringBuilder("DK");
            for (int i = 0; i < 4; i++) {
                builder.append("ABCDEFGHJKMNPQRSTUVWXYZ23456789".charAt(random.nextInt(31)));
            }
            code = builder.toString();
        } while (userByInviteCode(code) != null);
        user.invite_code = code;
        users.put(user.id, user);
        return user;
    }

    private String issueToken(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = hex(bytes);
        tokens.put(token, user.id);
        return token;
    }

    private User userByTel(String tel) {
        return users.values().stream().filter(u -> tel.equals(u.tel)).findFirst().orElse(null);
    }

    private User userByOpenid(String openid) {
        return users.values().stream().filter(u -> openid.equals(u.openid)).findFirst().orElse(null);
    }

    private User userByInviteCode(String code) {
        return users.values().stream().filter(u -> code.equalsIgnoreCase(u.invite_code)).findFirst().orElse(null);
    }

    static int age(long birthday) {
        if (birthday == 0) {
            return 0;
        }
        LocalDate born = Instant.ofEpochSecond(birthday).atZone(ZONE).toLocalDate();
        return Math.max(0, Period.between(born, LocalDate.now(ZONE)).getYears());
    }

    private boolean vipActive(User user) {
        return user.vip > 0 && user.vip_time > now();
    }

    /** 0 never bought, 1 running, 2 expired. */
    private int vipStatus(User user) {
        return user.vip == 0 ? 0 : vipActive(user) ? 1 : 2;
    }

    /**
     * The user as UserInfo. Others see no phone, openid, WeChat id, money, payout account or
     * invite code.
     */
    public Map<String, Object> userView(User u, boolean self) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("id", u.id);
        if (self) {
            view.put("openid", u.openid);
            view.put("tel", u.tel);
        }
        view.put("nickname", u.nickname);
        view.put("headimgurl", u.headimgurl);
        view.put("gender", u.gender);
        view.put("sign", u.sign);
        view.put("birthday", u.birthday);
        view.put("age", String.valueOf(age(u.birthday)));
        if (self) {
            view.put("wechat", u.wechat);
        }
        view.put("height", u.height);
        view.put("weight", u.weight);
        view.put("income", u.income);
        view.put("occupation", u.occupation);
        view.put("car", u.car);
        view.put("province", u.province);
        view.put("city", u.city);
        view.put("area", u.area);
        if (self) {
            view.put("money", u.money);
        }
        view.put("vip_time", u.vip_time);
        view.put("vip_status", vipStatus(u));
        view.put("vip", u.vip);
        if (self) {
            view.put("fullname", u.fullname);
            view.put("card", u.card);
        }
        view.put("verify", u.verify);
        view.put("label", u.label);
        view.put("target", u.target);
        view.put("like", u.like);
        if (self) {
            view.put("invite_code", u.invite_code);
        }
        view.put("photo", u.photo);
        if (self) {
            view.put("card_name", u.card_name);
        }
        view.put("role", u.role);
        view.put("wechat_status", u.openid != null ? 1 : 0);
        view.put("easemob", u.easemob);
        return view;
    }

    private Object getUser(Call c) {
        String id = c.str("id");
        if (id == null) {
            return userView(c.user, true);
        }
        User user = id.matches("\\d+") ? users.get(Integer.parseInt(id)) : null;
        if (user == null) {
            throw new ApiError(NOT_FOUND, "用户不存在");
        }
        return userView(user, user == c.user);
    }

    /**
     * Takes the profile fields the app sends (it sends its whole cached UserInfo). Fields the user
     * does not own (id, phone, money, plan, role, invite code, payout account, chat id) are
     * ignored; gender is taken once; verify can only be raised to 1; an openid binds WeChat.
     */
    private Object setUser(Call c) {
        User u = c.user;
        String openid = c.str("openid");
        if (openid != null && !openid.equals(u.openid)) {
            User holder = userByOpenid(openid);
            if (holder != null && holder != u) {
                throw fail("该微信已经绑定其它账号！");
            }
        }
        List<Integer> label = c.intList("label");
        List<Integer> target = c.intList("target");
        List<Integer> like = c.intList("like");
        List<String> photo = c.stringList("photo");
        if (openid != null) {
            u.openid = openid;
        }
        if (u.gender == 0 && c.integer("gender", 0) > 0) {
            u.gender = c.integer("gender", 0) == 1 ? 1 : 2;
        }
        if (c.str("nickname") != null) {
            u.nickname = c.str("nickname");
        }
        if (c.str("headimgurl") != null) {
            u.headimgurl = storageKey(c.str("headimgurl"));
        }
        if (c.str("birthday") != null) {
            u.birthday = c.longValue("birthday");
        }
        u.sign = c.str("sign") != null ? c.str("sign") : u.sign;
        u.wechat = c.str("wechat") != null ? c.str("wechat") : u.wechat;
        u.height = c.str("height") != null ? c.str("height") : u.height;
        u.weight = c.str("weight") != null ? c.str("weight") : u.weight;
        u.income = c.str("income") != null ? c.str("income") : u.income;
        u.occupation = c.str("occupation") != null ? c.str("occupation") : u.occupation;
        u.car = c.str("car") != null ? c.str("car") : u.car;
        u.province = c.integer("province", u.province);
        u.city = c.integer("city", u.city);
        u.area = c.integer("area", u.area);
        if (c.integer("verify", 0) == 1) {
            u.verify = 1;
        }
        u.label = label != null ? label : u.label;
        u.target = target != null ? target : u.target;
        u.like = like != null ? like : u.like;
        if (photo != null) {
            u.photo = photo.stream().map(this::storageKey).collect(Collectors.toList());
        }
        return userView(u, true);
    }

    /**
     * Other finished profiles (role 0, gender chosen), newest first, filtered by minAge / maxAge
     * (inclusive), verify=1 (verified only) and the city the app sends in its "adcode" header (the
     * chosen region's id; a user matches by province, city or area).
     */
    private Object getRecommendUserList(Call c) {
        int minAge = c.integer("minAge", 0);
        int maxAge = c.integer("maxAge", 100);
        boolean verifiedOnly = c.integer("verify", 0) == 1;
        int region = 0;
        String adcode = c.header("adcode");
        if (adcode != null && adcode.matches("\\d+")) {
            region = Integer.parseInt(adcode);
        }
        List<Object> list = new ArrayList<>();
        for (User u : users.values()) {
            int age = age(u.birthday);
            if (u == c.user || u.role != 0 || u.gender == 0 || age < minAge || age > maxAge
                    || (verifiedOnly && u.verify != 1)
                    || (region > 0 && u.province != region && u.city != region && u.area != region)) {
                continue;
            }
            list.add(0, userView(u, false));
        }
        return page(list, c.page());
    }

    private Object setEasemob(Call c) {
        c.user.easemob = c.required("easemob", "环信账号不能为空");
        return null;
    }

    /** The users with these chat ids (a JSON array, or a comma list). */
    private Object getEasemobUserList(Call c) {
        String text = c.required("easemob", "环信账号不能为空");
        List<String> ids;
        try {
            ids = text.startsWith("[") ? gson.fromJson(text, new TypeToken<List<String>>() { }.getType())
                    : Arrays.asList(text.split(","));
        } catch (JsonParseException e) {
            throw fail("环信账号格式不正确");
        }
        List<Object> list = new ArrayList<>();
        for (String id : ids) {
            users.values().stream().filter(u -> id.trim().equals(u.easemob)).findFirst()
                    .ifPresent(u -> list.add(userView(u, u == c.user)));
        }
        return list;
    }

    private Object setRegistrationId(Call c) {
        c.user.registration_id = c.required("registration_id", "推送标识不能为空");
        return null;
    }

    /** An account deletion request (the app's LogoutActivity): recorded for the operator. */
    private Object setCancel(Call c) {
        c.user.cancel_requested = true;
        return null;
    }

    // ---------------------------------------------------------------- plans and quotas

    private JsonObject vipTier(String tier) {
        return content.object("config").getAsJsonObject("user_vip").getAsJsonObject(tier);
    }

    private JsonObject vipPlan(int id) {
        JsonObject tier = vipTier("vip");
        for (String list : new String[]{"gender_1", "gender_2"}) {
            for (JsonElement element : tier.getAsJsonArray(list)) {
                if (element.getAsJsonObject().get("id").getAsInt() == id) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The user's plan now: the paid one while it runs, else the verified or the visitor tier. */
    private JsonObject plan(User u) {
        if (u.gender != 1 && u.gender != 2) {
            return null;
        }
        if (vipActive(u) && vipPlan(u.vip) != null) {
            return vipPlan(u.vip);
        }
        JsonArray list = vipTier(u.verify == 1 ? "verify" : "tourist").getAsJsonArray("gender_" + u.gender);
        return list.size() > 0 ? list.get(0).getAsJsonObject() : null;
    }

    private static int number(JsonObject object, String name) {
        return object == null || !object.has(name) ? 0 : object.get(name).getAsInt();
    }

    /** The plan's daily counts less today's use, as UserVipAuthInfo. */
    private Map<String, Object> vipAuth(User u) {
        String today = LocalDate.now(ZONE).toString();
        if (!today.equals(u.quota_date)) {
            u.quota_date = today;
            u.used_messages = 0;
            u.used_joins = 0;
        }
        JsonObject plan = plan(u);
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("date", today);
        view.put("message_number", Math.max(0, number(plan, "message_number") - u.used_messages));
        view.put("join_appointment_number", Math.max(0, number(plan, "join_appointment_number") - u.used_joins));
        return view;
    }

    /** One chat message sent: spends one of today's messages (the app's sendChatMessage). */
    private Object decMessageNumber(Call c) {
        if ((int) vipAuth(c.user).get("message_number") <= 0) {
            throw new ApiError(DENIED, "您的私信条数已用尽");
        }
        c.user.used_messages++;
        return vipAuth(c.user);
    }

    // ---------------------------------------------------------------- storage

    /** A fresh path; the token allows keys starting with it for an hour (the upload SDK's format). */
    private Object getStorageToken(Call c) {
        byte[] bytes = new byte[6];
        random.nextBytes(bytes);
        String path = "upload/" + LocalDate.now(ZONE).format(DateTimeFormatter.BASIC_ISO_DATE) + "/" + c.user.id + "_" + hex(bytes);
        long deadline = now() + 3600;
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", BUCKET + ":" + path);
        policy.addProperty("isPrefixalScope", 1);
        policy.addProperty("deadline", deadline);
        String encoded = base64(gson.toJson(policy).getBytes(StandardCharsets.UTF_8));
        String token = "standin:" + base64(hmac("HmacSHA1", encoded)) + ":" + encoded;
        grants.put(token, new String[]{path, String.valueOf(deadline)});
        return Map.of("token", token, "path", path);
    }

    /** POST / multipart (token, key, file): what the upload SDK sends. */
    private void upload(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, byte[]> parts = multipart(body, exchange.getRequestHeaders().getFirst("Content-Type"));
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : null;
        byte[] file = parts.get("file");
        String[] grant;
        synchronized (this) {
            grant = token == null ? null : grants.get(token);
        }
        exchange.getResponseHeaders().set("X-Reqid", hex(sha("SHA-1", String.valueOf(System.nanoTime()))).substring(0, 16));
        Map<String, Object> answer = new LinkedHashMap<>();
        int status = 200;
        if (grant == null || Long.parseLong(grant[1]) < now()) {
            status = 401;
            answer.put("error", "bad token");
        } else if (key == null || !key.startsWith(grant[0])) {
            status = 403;
            answer.put("error", "key doesn't match with scope");
        } else if (file == null || file.length == 0) {
            status = 400;
            answer.put("error", "file is empty");
        } else {
            files.put(key, file);
            answer.put("key", key);
            answer.put("hash", etag(file));
        }
        send(exchange, status, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void download(HttpExchange exchange, String key) throws IOException {
        byte[] file = stored(key);
        if (file == null || !("GET".equals(exchange.getRequestMethod()) || "HEAD".equals(exchange.getRequestMethod()))) {
            send(exchange, 404, "application/json", "{\"error\":\"no such file or directory\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, mediaType(key, file), file);
    }

    /** The stored file under this key (a seed picture is drawn the first time), or null. */
    private byte[] stored(String key) {
        return seedPictures.contains(key) ? files.computeIfAbsent(key, Content::drawPicture) : files.get(key);
    }

    /** A key, or a URL under the storage domain, as a key. */
    private String storageKey(String value) {
        String domain = root + "files/";
        return value.startsWith(domain) ? value.substring(domain.length()) : value;
    }

    /**
     * Real-name check by photo (VerifiedActivity, which then only marks its cached profile): an
     * accepted picture verifies the user here too.
     */
    private Object verify(Call c) {
        checkImage(c);
        c.user.verify = 1;
        return null;
    }

    /** imageModerationByTencentCloud, detectFaceByTencentCloud (and verify): the picture must be stored. */
    private Object checkImage(Call c) {
        String image = storageKey(c.required("image", "请上传图片"));
        if (stored(image) == null) {
            throw fail("图片不存在，请重新上传！");
        }
        return null;
    }

    /**
     * A face verification session: a nonce per request, and a sign (SHA-1 of the sorted app id,
     * user id, nonce, version and this run's ticket).
     */
    private Object getTencentCloudSign(Call c) {
        JsonObject face = content.object("face");
        String wbappid = face.get("wbappid").getAsString();
        String version = face.get("version").getAsString();
        String userId = String.valueOf(c.user.id);
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String nonce = hex(bytes);
        // In this stub the ticket is an HMAC of the app id and type under this run's key. With
        // Tencent Cloud face verification, the sign is instead built with a ticket fetched from
        // Tencent Cloud's own service.
        String ticket = hex(hmac("HmacSHA256", "ticket:" + wbappid + ":" + c.integer("type", 1)));
        List<String> values = new ArrayList<>(List.of(wbappid, userId, nonce, version, ticket));
        values.sort(null);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("wbappid", wbappid);
        answer.put("userId", userId);
        answer.put("nonceStr", nonce);
        answer.put("sign", hex(sha("SHA-1", String.join("", values))).toUpperCase());
        answer.put("version", version);
        return answer;
    }

    // ---------------------------------------------------------------- appointments

    private Appointment appointment(int id) {
        Appointment appointment = appointments.get(id);
        if (appointment == null) {
            throw new ApiError(NOT_FOUND, "约局不存在");
        }
        return appointment;
    }

    /** 0 cancelled, 1 open, 2 ended (a day after its start). */
    private int status(Appointment a) {
        return a.status == 1 && now() > a.start_time + DAY ? 2 : a.status;
    }

    private List<Join> joinsOf(Appointment a, int status) {
        return joins.stream().filter(j -> j.appointment_id == a.id && j.status == status).collect(Collectors.toList());
    }

    Map<String, Object> appointmentView(Appointment a) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("id", a.id);
        view.put("title", a.title);
        view.put("province", a.province);
        view.put("city", a.city);
        view.put("area", a.area);
        view.put("address", a.address);
        view.put("lng", a.lng);
        view.put("lat", a.lat);
        view.put("image", a.image);
        view.put("video", a.video);
        view.put("project", a.project);
        view.put("gender", a.gender);
        view.put("number", a.number);
        view.put("pass_number", joinsOf(a, 2).size());
        view.put("cost", a.cost);
        view.put("vip", a.vip);
        view.put("user_id", a.user_id);
        view.put("join_time", a.join_time);
        view.put("start_time", a.start_time);
        int status = status(a);
        view.put("status", status);
        view.put("status_text", status == 0 ? "已取消" : status == 1 ? "进行中" : "已结束");
        view.put("add_user", userView(users.get(a.user_id), false));
        view.put("join_user", joinsOf(a, 2).stream().map(j -> userView(users.get(j.user_id), false)).collect(Collectors.toList()));
        return view;
    }

    static String joinStatusText(int status) {
        return status == 0 ? "已取消" : status == 1 ? "待审核" : status == 2 ? "已通过" : "未通过";
    }

    /**
     * Publishes (the PublishAppointmentRe fields). gender "-1" means the other gender than the
     * publisher's, "0" anyone; vip is a plan id or empty. The publisher must be verified and on a
     * plan that may publish.
     */
    private Object addAppointment(Call c) {
        User u = c.user;
        if (u.verify != 1) {
            throw new ApiError(DENIED, "请先完成实名认证");
        }
        if (number(plan(u), "send_appointment_status") != 1) {
            throw new ApiError(DENIED, "您会员等级暂不能发布约局");
        }
        Appointment a = new Appointment();
        a.title = c.required("title", "请输入约局内容！");
        a.image = storageKey(c.required("image", "请选择约局图片！"));
        if (stored(a.image) == null) {
            throw fail("图片不存在，请重新上传！");
        }
        a.address = c.required("address", "请选择约局位置！");
        c.required("project", "请选择约局目的！");
        a.project = c.integer("project", 0);
        c.required("start_time", "请选择约局时间！");
        a.start_time = c.longValue("start_time");
        a.join_time = c.str("join_time") != null ? c.longValue("join_time") : a.start_time;
        int gender = c.integer("gender", Integer.MIN_VALUE);
        if (gender == Integer.MIN_VALUE) {
            throw fail("请设置性别！");
        }
        a.gender = gender == -1 ? 3 - u.gender : gender;
        c.required("number", "请设置名额！");
        a.number = c.integer("number", -1);
        if (a.number < 0) {
            throw fail("名额格式不正确");
        }
        c.required("cost", "请设置费用！");
        a.cost = c.integer("cost", 3);
        a.vip = c.integer("vip", 0);
        a.province = c.integer("province", 0);
        a.city = c.integer("city", 0);
        a.area = c.integer("area", 0);
        a.lng = c.str("lng");
        a.lat = c.str("lat");
        a.video = c.str("video");
        a.user_id = u.id;
        a.status = 1;
        a.create_time = now();
        a.id = nextAppointmentId++;
        appointments.put(a.id, a);
        return appointmentView(a);
    }

    private Object getAppointmentList(Call c) {
        List<Object> list = appointments.values().stream().filter(a -> status(a) == 1)
                .sorted(Comparator.comparingLong((Appointment a) -> a.create_time).thenComparingInt(a -> a.id).reversed())
                .map(this::appointmentView).collect(Collectors.toList());
        return page(list, c.page());
    }

    private Join joinOf(int appointmentId, int userId) {
        return joins.stream().filter(j -> j.appointment_id == appointmentId && j.user_id == userId).findFirst().orElse(null);
    }

    /**
     * Applies: open, not one's own, gender and plan level as the appointment asks, verified, a
     * place left and one of today's applications left. The publisher gets an appointment event.
     */
    private Object joinAppointment(Call c) {
        User u = c.user;
        Appointment a = appointment(c.integer("id", 0));
        if (status(a) != 1 || now() > a.join_time + DAY) {
            throw fail("该约局已结束报名");
        }
        if (a.user_id == u.id) {
            throw fail("不能报名自己发布的约局");
        }
        Join join = joinOf(a.id, u.id);
        if (join != null && (join.status == 1 || join.status == 2)) {
            throw fail("您已报名该约局，请耐心等待审核！");
        }
        if (u.verify != 1) {
            throw new ApiError(DENIED, "请先完成实名认证");
        }
        if (a.gender == 1 && u.gender != 1) {
            throw new ApiError(DENIED, "仅限男性用户！");
        }
        if (a.gender == 2 && u.gender != 2) {
            throw new ApiError(DENIED, "仅限女性用户！");
        }
        JsonObject required = vipPlan(a.vip);
        if (required != null && number(required, "gender") == u.gender
                && (!vipActive(u) || number(vipPlan(u.vip), "level") < number(required, "level"))) {
            throw new ApiError(DENIED, "您会员等级未达到约局要求等级");
        }
        if (a.number > 0 && joinsOf(a, 2).size() >= a.number) {
            throw fail("名额已满");
        }
        if ((int) vipAuth(u).get("join_appointment_number") <= 0) {
            throw new ApiError(DENIED, "今日报名次数已用完");
        }
        u.used_joins++;
        if (join == null) {
            join = new Join();
            join.appointment_id = a.id;
            join.user_id = u.id;
            join.add_user_id = a.user_id;
            joins.add(join);
        }
        join.status = 1;
        join.create_time = now();
        join.update_time = join.create_time;
        users.get(a.user_id).appointment_unread++;
        return null;
    }

    private Object cancelJoinAppointment(Call c) {
        Join join = joinOf(c.integer("id", 0), c.user.id);
        if (join == null || (join.status != 1 && join.status != 2)) {
            throw fail("您没有报名该约局");
        }
        join.status = 0;
        join.update_time = now();
        users.get(join.add_user_id).appointment_unread++;
        return null;
    }

    /** The publisher cancels: open applications are cancelled too, and their applicants told. */
    private Object cancelAddAppointment(Call c) {
        Appointment a = appointment(c.integer("id", 0));
        if (a.user_id != c.user.id) {
            throw new ApiError(DENIED, "无权操作该约局");
        }
        if (status(a) != 1) {
            throw fail("该约局已结束或已取消");
        }
        a.status = 0;
        for (Join join : joins) {
            if (join.appointment_id == a.id && (join.status == 1 || join.status == 2)) {
                join.status = 0;
                join.update_time = now();
                users.get(join.user_id).appointment_unread++;
            }
        }
        return null;
    }

    /** Optional status filter of the "my ..." lists; empty means all. */
    private static boolean matches(Call c, int status) {
        String filter = c.str("status");
        return filter == null || !filter.matches("-?\\d+") || Integer.parseInt(filter) == status;
    }

    private Object getAddAppointmentList(Call c) {
        List<Object> list = appointments.values().stream().filter(a -> a.user_id == c.user.id && matches(c, status(a)))
                .sorted(Comparator.comparingLong((Appointment a) -> a.create_time).thenComparingInt(a -> a.id).reversed())
                .map(this::appointmentView).collect(Collectors.toList());
        return page(list, c.page());
    }

    private List<Join> newestFirst(java.util.function.Predicate<Join> filter) {
        List<Join> list = joins.stream().filter(filter).collect(Collectors.toList());
        list.sort(Comparator.comparingLong((Join j) -> j.update_time).reversed());
        return list;
    }

    /** My applications (MyParticipateInfo); listing them marks appointment events seen. */
    private Object getJoinAppointmentList(Call c) {
        c.user.appointment_unread = 0;
        List<Object> list = new ArrayList<>();
        for (Join join : newestFirst(j -> j.user_id == c.user.id && matches(c, j.status))) {
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("appointment_id", join.appointment_id);
            view.put("user_id", join.user_id);
            view.put("add_user_id", join.add_user_id);
            view.put("status", join.status);
            view.put("create_time", join.create_time);
            view.put("update_time", join.update_time);
            view.put("appointment", appointmentView(appointments.get(join.appointment_id)));
            view.put("staus_text", joinStatusText(join.status));
            view.put("userInfo", userView(c.user, true));
            list.add(view);
        }
        return page(list, c.page());
    }

    /** Applications to my appointments (MyCheckResultInfo: joins plus the appointments by id). */
    private Object getHandleAppointmentList(Call c) {
        c.user.appointment_unread = 0;
        List<Join> all = newestFirst(j -> j.add_user_id == c.user.id && matches(c, j.status));
        @SuppressWarnings("unchecked")
        Map<String, Object> paged = (Map<String, Object>) page(new ArrayList<Object>(all), c.page());
        List<Object> checks = new ArrayList<>();
        Map<String, Object> appointmentMap = new LinkedHashMap<>();
        for (Object item : (List<?>) paged.get("data")) {
            Join join = (Join) item;
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("appointment_id", join.appointment_id);
            view.put("user_id", join.user_id);
            view.put("add_user_id", join.add_user_id);
            view.put("status", join.status);
            view.put("create_time", join.create_time);
            view.put("update_time", join.update_time);
            view.put("staus_text", joinStatusText(join.status));
            view.put("user", userView(users.get(join.user_id), false));
            checks.add(view);
            appointmentMap.put(String.valueOf(join.appointment_id), appointmentView(appointments.get(join.appointment_id)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("join", checks);
        data.put("appointments", appointmentMap);
        paged.put("data", data);
        return paged;
    }

    /** The publisher decides an application waiting for review: status 2 passes, 3 refuses. */
    private Object handleJoinAppointment(Call c) {
        Appointment a = appointment(c.integer("id", 0));
        if (a.user_id != c.user.id) {
            throw new ApiError(DENIED, "无权操作该约局");
        }
        int status = c.integer("status", 0);
        if (status != 2 && status != 3) {
            throw fail("审核状态不正确");
        }
        Join join = joinOf(a.id, c.integer("user_id", 0));
        if (join == null) {
            throw new ApiError(NOT_FOUND, "报名记录不存在");
        }
        if (join.status != 1) {
            throw fail("该报名已处理");
        }
        if (status == 2 && a.number > 0 && joinsOf(a, 2).size() >= a.number) {
            throw fail("名额已满");
        }
        join.status = status;
        join.update_time = now();
        users.get(join.user_id).appointment_unread++;
        return null;
    }

    // ---------------------------------------------------------------- reports, feedback, messages

    private Object addReport(Call c) {
        User reported = users.get(c.integer("report_user_id", 0));
        if (reported == null) {
            throw new ApiError(NOT_FOUND, "被举报用户不存在");
        }
        int type = c.integer("type", 0);
        if (type <= 0) {
            throw fail("请选择举报类型");
        }
        Report report = new Report();
        report.id = reports.size() + 1;
        report.user_id = c.user.id;
        report.report_user_id = reported.id;
        report.type = type;
        report.desc = c.str("desc");
        List<String> images = c.stringList("image");
        report.image = images == null ? new String[0] : images.stream().map(this::storageKey).toArray(String[]::new);
        report.status = 1;
        report.create_time = now();
        report.update_time = report.create_time;
        reports.add(report);
        return null;
    }

    /** My reports, newest first, with the reported user's current name and picture. */
    private Object getReportList(Call c) {
        List<Object> list = new ArrayList<>();
        for (Report report : reports) {
            if (report.user_id == c.user.id) {
                User reported = users.get(report.report_user_id);
                report.report_user_nickname = reported.nickname;
                report.report_user_headimgurl = reported.headimgurl;
                list.add(0, report);
            }
        }
        return page(list, c.page());
    }

    private Object addFeedback(Call c) {
        Feedback feedback = new Feedback();
        feedback.id = feedbacks.size() + 1;
        feedback.user_id = c.user.id;
        feedback.content = c.required("content", "输入您的建议！");
        List<String> images = c.stringList("image");
        feedback.image = images == null ? new String[0] : images.stream().map(this::storageKey).toArray(String[]::new);
        feedback.create_time = now();
        feedbacks.add(feedback);
        return null;
    }

    /** Unread counts: system notices not yet opened, and unseen appointment events. */
    private Object getMessageTotal(Call c) {
        int system = 0;
        for (JsonObject article : articles(13)) {
            if (!c.user.read_articles.contains(article.get("id").getAsInt())) {
                system++;
            }
        }
        return Map.of("system", system, "appointment", c.user.appointment_unread);
    }

    // ---------------------------------------------------------------- money

    /**
     * An order for a paid plan of the user's gender: mode 1 an Alipay order string, mode 2 a
     * WeChat pay request, both signed with this run's key. Nothing is paid here; markOrderPaid is
     * the payment notice a test may give.
     */
    private Object payVip(Call c) {
        User u = c.user;
        JsonObject plan = vipPlan(c.integer("vip", 0));
        if (plan == null || number(plan, "gender") != u.gender) {
            throw new ApiError(NOT_FOUND, "会员套餐不存在");
        }
        int mode = c.integer("mode", 0);
        if (mode != 1 && mode != 2) {
            throw fail("请选择支付方式");
        }
        long now = now();
        Transaction order = new Transaction();
        order.id = transactions.size() + 1;
        order.user_id = u.id;
        order.out_trade_no = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(Instant.ofEpochSecond(now).atZone(ZONE))
                + String.format("%06d", random.nextInt(1_000_000));
        order.total_amount = Double.parseDouble(plan.get("money").getAsString());
        order.type = 1;
        order.type_id = plan.get("id").getAsInt();
        order.mode = mode;
        order.desc = "开通" + plan.get("name").getAsString();
        order.os = c.header("os") != null && c.header("os").matches("\\d+") ? Integer.parseInt(c.header("os")) : 0;
        order.create_time = now;
        order.update_time = now;
        transactions.add(order);
        JsonObject pay = content.object("pay");
        Map<String, Object> answer = new LinkedHashMap<>();
        String amount = new BigDecimal(plan.get("money").getAsString()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        if (mode == 1) {
            Map<String, String> biz = new LinkedHashMap<>();
            biz.put("out_trade_no", order.out_trade_no);
            biz.put("total_amount", amount);
            biz.put("subject", order.desc);
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            Map<String, String> params = new TreeMap<>();
            params.put("app_id", pay.get("alipay_app_id").getAsString());
            params.put("biz_content", gson.toJson(biz));
            params.put("charset", "utf-8");
            params.put("format", "JSON");
            params.put("method", "alipay.trade.app.pay");
            params.put("sign_type", "RSA2");
            params.put("timestamp", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(Instant.ofEpochSecond(now).atZone(ZONE)));
            params.put("version", "1.0");
            String unsigned = params.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
            // Here the order string is signed with HMAC-SHA256 under this run's key, even though
            // sign_type says RSA2. With Alipay, RSA2 means an RSA signature over SHA-256 made with
            // the merchant's private key.
            params.put("sign", Base64.getEncoder().encodeToString(hmac("HmacSHA256", unsigned)));
            answer.put("alipay", params.entrySet().stream()
                    .map(e -> e.getKey() + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                    .collect(Collectors.joining("&")));
        } else {
            byte[] nonce = new byte[16];
            random.nextBytes(nonce);
            Map<String, String> params = new TreeMap<>();
            params.put("appid", pay.get("wechat_appid").getAsString());
            params.put("partnerid", pay.get("wechat_partnerid").getAsString());
            // The prepayid is composed locally in this stub from the order number and part of the
            // nonce. With WeChat Pay, a prepayid is returned by WeChat's service in answer to the
            // merchant's order request.
            params.put("prepayid", "wx" + order.out_trade_no + hex(nonce).substring(0, 8));
            params.put("package", "Sign=WXPay");
            params.put("noncestr", hex(nonce));
            params.put("timestamp", String.valueOf(now));
            String unsigned = params.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
            params.put("sign", hex(sha("MD5", unsigned + "&key=" + hex(secret))).toUpperCase());
            answer.put("wechatpay", params);
        }
        return answer;
    }

    /** My transactions, newest first: paid plan orders and cash-outs (unpaid orders are not shown). */
    private Object getPayList(Call c) {
        List<Object> list = new ArrayList<>();
        for (Transaction t : transactions) {
            if (t.user_id == c.user.id && !(t.type == 1 && t.status == 0)) {
                list.add(0, t);
            }
        }
        return page(list, c.page());
    }

    /** The payout account: card_name is the holder's real name, card the account. */
    private Object setCard(Call c) {
        String name = c.required("card_name", "请输入支付宝真实姓名！");
        String card = c.required("card", "请输入支付宝账号！");
        c.user.card_name = name;
        c.user.fullname = name;
        c.user.card = card;
        return null;
    }

    /** Withdraws 10 to 5000 from the balance to the payout account, with the SMS code of the user's phone. */
    private Object cashOut(Call c) {
        User u = c.user;
        String money = c.required("money", "请输入提现金额");
        BigDecimal amount;
        try {
            amount = new BigDecimal(money).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw fail("提现金额不正确");
        }
        if (amount.compareTo(BigDecimal.TEN) < 0) {
            throw fail("最低提现金额不小于10元！");
        }
        if (amount.compareTo(new BigDecimal(5000)) > 0) {
            throw fail("单次提现金额不能大于5000元！");
        }
        BigDecimal balance = BigDecimal.valueOf(u.money).setScale(2, RoundingMode.HALF_UP);
        if (amount.compareTo(balance) > 0) {
            throw fail("可提现金额不足！");
        }
        if (u.card == null || u.card_name == null) {
            throw fail("请先绑定提现账号！");
        }
        checkSmsCode(u.tel, c.required("code", "请输入验证码"));
        smsCodes.remove(u.tel);
        u.money = balance.subtract(amount).doubleValue();
        long now = now();
        Transaction t = new Transaction();
        t.id = transactions.size() + 1;
        t.user_id = u.id;
        t.out_trade_no = "TX" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(Instant.ofEpochSecond(now).atZone(ZONE))
                + String.format("%06d", random.nextInt(1_000_000));
        t.total_amount = amount.doubleValue();
        t.type = 2;
        t.mode = c.integer("mode", 1);
        t.desc = t.mode == 2 ? "提现到微信" : "提现到支付宝";
        t.card_name = u.card_name;
        t.card = u.card;
        t.os = c.header("os") != null && c.header("os").matches("\\d+") ? Integer.parseInt(c.header("os")) : 0;
        t.create_time = now;
        t.update_time = now;
        transactions.add(t);
        return null;
    }

    // ---------------------------------------------------------------- for tests (Java calls)

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastSmsCode(String tel) {
        String[] sent = smsCodes.get(tel);
        return sent == null ? null : sent[0];
    }

    /** A new token for the user with this phone, creating a bare user (no profile yet) if needed. */
    public synchronized String signIn(String tel) {
        User user = userByTel(tel);
        return issueToken(user != null ? user : newUser(tel));
    }

    /**
     * A user with a finished profile (gender 1 or 2, nickname, birthday yyyy-MM-dd, one drawn photo,
     * unverified, no plan) and a token for it.
     */
    public synchronized String createUser(String tel, int gender, String nickname, String born) {
        User user = userByTel(tel) != null ? userByTel(tel) : newUser(tel);
        user.gender = gender;
        user.nickname = nickname;
        user.birthday = LocalDate.parse(born).atStartOfDay(ZONE).toEpochSecond();
        String key = "seed/user/" + user.id + "_1.png";
        seedPictures.add(key);
        user.photo = new ArrayList<>(List.of(key));
        user.headimgurl = key;
        user.label = new ArrayList<>(List.of(0));
        user.like = new ArrayList<>(List.of(0));
        user.target = new ArrayList<>(List.of(0));
        return issueToken(user);
    }

    /** The user id a token stands for, or -1. */
    public synchronized int userId(String token) {
        Integer id = tokens.get(token);
        return id == null ? -1 : id;
    }

    /** The live record (read it; change it through editUser). */
    public synchronized User user(int id) {
        return users.get(id);
    }

    public synchronized void editUser(int id, Consumer<User> change) {
        change.accept(users.get(id));
    }

    /** A WeChat login code for this openid, as WeChat would hand the app; wxLogin takes it once. */
    public synchronized String wxCode(String openid) {
        byte[] bytes = new byte[8];
        random.nextBytes(bytes);
        String code = "wx" + hex(bytes);
        wxCodes.put(code, openid);
        return code;
    }

    public synchronized void setInviteRequired(boolean required) {
        inviteRequired = required;
    }

    /** out_trade_no of the user's last plan order, or null. */
    public synchronized String lastOrder(int userId) {
        for (int i = transactions.size() - 1; i >= 0; i--) {
            if (transactions.get(i).user_id == userId && transactions.get(i).type == 1) {
                return transactions.get(i).out_trade_no;
            }
        }
        return null;
    }

    /**
     * The payment notice for an order (never sent by anything here): the order is paid and the
     * plan runs from its end (or from now) for the plan's weeks, months or years.
     */
    public synchronized void markOrderPaid(String outTradeNo) {
        Transaction order = transactions.stream().filter(t -> outTradeNo.equals(t.out_trade_no) && t.type == 1)
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no order " + outTradeNo));
        if (order.status == 1) {
            return;
        }
        User user = users.get(order.user_id);
        JsonObject plan = vipPlan(order.type_id);
        java.time.ZonedDateTime from = Instant.ofEpochSecond(vipActive(user) && user.vip == order.type_id ? user.vip_time : now()).atZone(ZONE);
        int count = number(plan, "number");
        int unit = number(plan, "company");
        user.vip_time = (unit == 1 ? from.plusWeeks(count) : unit == 2 ? from.plusMonths(count) : from.plusYears(count)).toEpochSecond();
        user.vip = order.type_id;
        order.status = 1;
        order.trade_no = (order.mode == 1 ? "2" : "42") + order.out_trade_no;
        order.update_time = now();
    }

    public synchronized List<Report> reports() {
        return new ArrayList<>(reports);
    }

    /** The operator's answer to a report: handled (status 2) with the reply. */
    public synchronized void handleReport(int reportId, String reply) {
        Report report = reports.get(reportId - 1);
        report.status = 2;
        report.report_desc = reply;
        report.update_time = now();
    }

    public synchronized List<Feedback> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** The form fields of the last call to this endpoint (null if none). */
    public synchronized Map<String, String> lastParams(String endpoint) {
        return lastParams.get(endpoint);
    }

    /** A header of the last call to this endpoint (token, adcode, citycode, lng, lat, sign ...). */
    public synchronized String lastHeader(String endpoint, String name) {
        Headers headers = lastHeaders.get(endpoint);
        return headers == null ? null : headers.getFirst(name);
    }

    public byte[] file(String key) {
        return stored(key);
    }

    public void putFile(String key, byte[] data) {
        files.put(key, data);
    }

    public synchronized void setAppointmentVideo(int appointmentId, String key) {
        appointments.get(appointmentId).video = key;
    }

    // ---------------------------------------------------------------- helpers

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static ApiError fail(String message) {
        return new ApiError(BAD_REQUEST, message);
    }

    /** One page of a list in the ListInfo shape (pages from 1, PER_PAGE items). */
    private static Object page(List<Object> items, int page) {
        int total = items.size();
        int from = Math.min(total, (page - 1) * PER_PAGE);
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("current_page", page);
        view.put("last_page", Math.max(1, (total + PER_PAGE - 1) / PER_PAGE));
        view.put("per_page", PER_PAGE);
        view.put("total", total);
        view.put("data", new ArrayList<>(items.subList(from, Math.min(total, from + PER_PAGE))));
        return view;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** The fields of a multipart/form-data body, by name. */
    static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = contentType.substring(at + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (pos >= 0) {
            int start = pos + delimiter.length - 2;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headerEnd < 0 ? -1 : indexOf(body, delimiter, headerEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                parts.put(name, Arrays.copyOfRange(body, headerEnd + 4, next));
            }
            pos = next + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String mediaType(String key, byte[] data) {
        if (data.length > 8 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return "image/png";
        }
        if (data.length > 3 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (data.length > 4 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') {
            return "image/gif";
        }
        if (data.length > 8 && data[4] == 'f' && data[5] == 't' && data[6] == 'y' && data[7] == 'p') {
            return "video/mp4";
        }
        String lower = key.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            exchange.getResponseBody().write(body);
        }
    }

    /** The storage's content hash: 4 MB blocks, SHA-1, URL-safe Base64 with a one-byte prefix. */
    static String etag(byte[] data) {
        int block = 4 << 20;
        if (data.length <= block) {
            byte[] digest = sha("SHA-1", data);
            byte[] tagged = new byte[21];
            tagged[0] = 0x16;
            System.arraycopy(digest, 0, tagged, 1, 20);
            return base64(tagged);
        }
        byte[] all = new byte[0];
        for (int i = 0; i < data.length; i += block) {
            byte[] digest = sha("SHA-1", Arrays.copyOfRange(data, i, Math.min(data.length, i + block)));
            all = Arrays.copyOf(all, all.length + 20);
            System.arraycopy(digest, 0, all, all.length - 20, 20);
        }
        byte[] tagged = new byte[21];
        tagged[0] = (byte) 0x96;
        System.arraycopy(sha("SHA-1", all), 0, tagged, 1, 20);
        return base64(tagged);
    }

    private static String base64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    private static byte[] sha(String algorithm, String text) {
        return sha(algorithm, text.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] sha(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] hmac(String algorithm, String text) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(secret, algorithm));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    /** An answer with status 0. */
    static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One API call: its form fields, its headers and the signed-in user (or null). */
    final class Call {
        final Map<String, String> params;
        final Headers headers;
        User user;

        Call(Map<String, String> params, Headers headers) {
            this.params = params;
            this.headers = headers;
        }

        String header(String name) {
            String value = headers.getFirst(name);
            return value == null || value.isEmpty() ? null : value;
        }

        /** The field, or null when missing or empty. */
        String str(String name) {
            String value = params.get(name);
            return value == null || value.trim().isEmpty() ? null : value.trim();
        }

        String required(String name, String message) {
            String value = str(name);
            if (value == null) {
                throw fail(message);
            }
            return value;
        }

        int integer(String name, int fallback) {
            String value = str(name);
            if (value == null) {
                return fallback;
            }
            try {
                return (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw fail("参数" + name + "格式不正确");
            }
        }

        long longValue(String name) {
            try {
                return (long) Double.parseDouble(str(name));
            } catch (NumberFormatException | NullPointerException e) {
                throw fail("参数" + name + "格式不正确");
            }
        }

        int page() {
            return Math.max(1, integer("page", 1));
        }

        List<Integer> intList(String name) {
            String value = str(name);
            try {
                return value == null ? null : gson.fromJson(value, new TypeToken<List<Integer>>() { }.getType());
            } catch (JsonParseException e) {
                throw fail("参数" + name + "格式不正确");
            }
        }

        /** A JSON array of strings, or a comma list. */
        List<String> stringList(String name) {
            String value = str(name);
            if (value == null) {
                return null;
            }
            try {
                return value.startsWith("[") ? gson.fromJson(value, new TypeToken<List<String>>() { }.getType())
                        : new ArrayList<>(Arrays.asList(value.split(",")));
            } catch (JsonParseException e) {
                throw fail("参数" + name + "格式不正确");
            }
        }
    }
}
