/* Backend replacement: a stand-in for the app's server, which can't be had here. A small working
   server (the JDK's HttpServer and Gson) that keeps its state in memory, seeded from
   /backend/seed.json. This file holds the server, routing, the envelope, auth, uploads and the
   common/account endpoints; Mall.java and Stage.java hold the rest. */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class Backend {
    static final Gson GSON = new Gson();
    static final String API = "/beautiful/app/v1/";
    static final Random RND = new Random();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Map<String, List<JsonObject>> db = new HashMap<>();
    static final Map<String, Integer> tokens = new HashMap<>();
    static final Map<String, String> codes = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static JsonObject settings;
    static String base;
    static int seq;
    private static HttpServer server;
    private static final List<Route> routes = new ArrayList<>();

    interface H { Object run(Req r) throws Exception; }

    record Route(String method, Pattern path, boolean priv, H h) { }

    /** A failed call: answered as resultStatus false with this code and message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One API call: path parameters, query, raw body and the signed-in account (or null). */
    static final class Req {
        final String[] p;
        final Map<String, String> query;
        final byte[] raw;
        final String contentType, token;
        final JsonObject me;

        Req(String[] p, Map<String, String> query, byte[] raw, String contentType, String token, JsonObject me) {
            this.p = p;
            this.query = query;
            this.raw = raw;
            this.contentType = contentType;
            this.token = token;
            this.me = me;
        }

        JsonObject body() {
            String s = new String(raw, StandardCharsets.UTF_8).trim();
            return s.isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
        }

        long id(int i) { return Long.parseLong(p[i]); }

        String q(String k) { return query.getOrDefault(k, ""); }

        int pageNo() { return q("pageNo").isEmpty() ? 1 : Integer.parseInt(q("pageNo")); }
    }

    private Backend() { }

    /**
     * Starts the server on 127.0.0.1 (a free port) and sets "beautiful.api.base" to its URL. A
     * second call returns the port of the running server.
     */
    public static synchronized int start() {
        if (server == null) {
            // The server's threads inherit the daemon flag of the thread that makes them, so a
            // test JVM can still exit.
            Thread t = new Thread(() -> {
                try {
                    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                server.createContext("/", Backend::handle);
                server.start();
            });
            t.setDaemon(true);
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            System.setProperty("beautiful.api.base", base);
            routes();
            Mall.routes();
            Stage.routes();
            reset();
        }
        return server.getAddress().getPort();
    }

    /** Puts the state back to the seed: tokens, codes, uploads, orders and carts are dropped. */
    public static synchronized void reset() {
        String text;
        try {
            text = new String(Backend.class.getResourceAsStream("/backend/seed.json").readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        db.clear();
        tokens.clear();
        codes.clear();
        files.clear();
        settings = new JsonObject();
        for (String k : seed.keySet()) {
            if (seed.get(k).isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                seed.getAsJsonArray(k).forEach(e -> rows.add(e.getAsJsonObject()));
                db.put(k, rows);
            } else {
                settings.add(k, seed.get(k));
            }
        }
        seq = 1000;
    }

    /** The last validation code sent to this phone, or null. */
    public static synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The rows of a table as they are now ("users", "feedbacks", ...), for tests to check. */
    public static synchronized List<JsonObject> rows(String table) {
        return new ArrayList<>(T(table));
    }

    /** Signs a seed account in without the login screen and returns its token. */
    public static synchronized String token(String phone) {
        JsonObject u = userByPhone(phone);
        return u == null ? null : s(login(u), "accessToken");
    }

    // ----------------------------------------------------------------- server

    static void on(String method, String path, H h) { routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), true, h)); }

    static void pub(String method, String path, H h) { routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), false, h)); }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (!path.startsWith(API)) {
                files(ex, path, raw);
                return;
            }
            JsonObject out = new JsonObject();
            try {
                out.add("resultData", GSON.toJsonTree(dispatch(ex, path.substring(API.length()), raw)));
                out.addProperty("resultStatus", true);
                out.addProperty("errorCode", "");
                out.addProperty("errorMessage", "");
            } catch (Fail f) {
                out = obj("resultStatus", false, "errorCode", f.code, "errorMessage", f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                out = obj("resultStatus", false, "errorCode", "500", "errorMessage", "服务器异常：" + e);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(ex, 200, GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Object dispatch(HttpExchange ex, String path, byte[] raw) throws Exception {
        Mall.expire();
        for (Route rt : routes) {
            Matcher m = rt.path.matcher(path);
            if (!rt.method.equals(ex.getRequestMethod()) || !m.matches()) continue;
            String token = ex.getRequestHeaders().getFirst("accessToken");
            Integer uid = token == null ? null : tokens.get(token);
            JsonObject me = uid == null ? null : find("users", "accountId", uid);
            if (rt.priv && me == null) throw new Fail("100101", "登录已失效，请重新登录");
            String[] p = new String[m.groupCount()];
            for (int i = 0; i < p.length; i++) p[i] = m.group(i + 1);
            Map<String, String> query = new HashMap<>();
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String kv : rawQuery.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) query.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
            return rt.h.run(new Req(p, query, raw, ex.getRequestHeaders().getFirst("Content-Type"), token, me));
        }
        throw new Fail("404", "接口不存在：" + path);
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /**
     * Stored files. PUT is the OSS PutObject of the uploader: path style /bucket/key, or /key when
     * the SDK names the bucket in the host instead; both are kept as /bucket/key, the URL that
     * the STS answer's cdn gives. GET serves what was stored; the seed's pictures under /img/ are
     * drawn on demand.
     */
    private static void files(HttpExchange ex, String path, byte[] raw) throws IOException {
        if (ex.getRequestMethod().equals("PUT")) {
            String bucket = s(settings, "bucket");
            if (!path.startsWith("/" + bucket + "/")) path = "/" + bucket + path;
            files.put(path, raw);
            ex.getResponseHeaders().set("ETag", "\"" + md5(raw) + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            send(ex, 200, new byte[0]);
            return;
        }
        byte[] b = files.get(path);
        if (b == null && path.startsWith("/img/")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64 * 64; i++) img.setRGB(i % 64, i / 64, path.hashCode() | 0x404040);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            b = out.toByteArray();
        }
        if (b == null) {
            send(ex, 404, new byte[0]);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(path);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        send(ex, 200, b);
    }

    /** The parts named "files" of a multipart body, as {file name, bytes}. */
    private static List<Object[]> parts(Req r) {
        byte[] d = r.raw, bound = ("--" + r.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        List<Object[]> out = new ArrayList<>();
        for (int i = indexOf(d, bound, 0); i >= 0; ) {
            int head = i + bound.length, content = indexOf(d, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head), next;
            if (content < 0 || (next = indexOf(d, bound, content + 4)) < 0) break;
            String h = new String(d, head, content - head, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(h);
            if (h.matches("(?s).*[; ]name=\"files\".*")) out.add(new Object[]{name.find() ? name.group(1) : "file", Arrays.copyOfRange(d, content + 4, next - 2)});
            i = next;
        }
        return out;
    }

    private static int indexOf(byte[] d, byte[] x, int from) {
        outer:
        for (int i = from; i <= d.length - x.length; i++) {
            for (int j = 0; j < x.length; j++) if (d[i + j] != x[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String md5(byte[] b) {
        try {
            return HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(b));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ----------------------------------------------------------------- state helpers

    static List<JsonObject> T(String table) { return db.computeIfAbsent(table, k -> new ArrayList<>()); }

    static JsonObject find(String table, String key, long id) {
        for (JsonObject o : T(table)) if (n(o, key) == id) return o;
        return null;
    }

    static JsonObject must(String table, String key, long id) {
        JsonObject o = find(table, key, id);
        if (o == null) throw fail("数据不存在或已删除");
        return o;
    }

    static Fail fail(String message) { return new Fail("400", message); }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long n(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : Math.round(e.getAsDouble());
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonArray a(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? new JsonArray() : e.getAsJsonArray();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static <X> List<X> page(List<X> all, int pageNo, int size) {
        int from = Math.min(all.size(), Math.max(0, (pageNo - 1) * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static List<JsonElement> list(JsonArray array) {
        List<JsonElement> l = new ArrayList<>();
        array.forEach(l::add);
        return l;
    }

    static <X> List<X> newest(List<X> l) {
        List<X> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    static int nextId() { return ++seq; }

    static String no() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + nextId(); }

    static String now() { return LocalDateTime.now().format(TIME); }

    static String time(long millis) { return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(TIME); }

    static JsonObject userByPhone(String phone) {
        for (JsonObject u : T("users")) if (s(u, "phoneNumber").equals(phone)) return u;
        return null;
    }

    /** Checks a validation code sent by common/validatecode; it stays valid until the next one. */
    static void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw fail("验证码错误");
    }

    static boolean member(JsonObject u) {
        return !s(u, "expirationDate").isEmpty() && !LocalDate.parse(s(u, "expirationDate")).isBefore(LocalDate.now());
    }

    /** Takes money from the balance and writes a trade row. */
    static void pay(JsonObject me, long amount, String tradeType, String desc, String payType) {
        if (n(me, "balance") < amount) throw fail("余额不足");
        me.addProperty("balance", n(me, "balance") - amount);
        T("trades").add(obj("accountId", n(me, "accountId"), "tradeAmount", amount, "tradeDesc", desc, "tradeType", tradeType,
                "tradeTime", now(), "payType", payType));
    }

    /** The answer to every prepay: WX and ALI get harmless values and settle nothing. */
    static JsonObject prepay(String orderNo, String payType) {
        return obj("appId", "WX".equals(payType) ? "wx-local" : "", "partnerId", "local", "prepayId", orderNo,
                "package", "Sign=WXPay", "nonceStr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", md5(orderNo.getBytes(StandardCharsets.UTF_8)),
                "signStr", "ALI".equals(payType) ? "app_id=local&out_trade_no=" + orderNo : "");
    }

    /** An order paid outside the mall (deposit, membership, stage show), valid for 15 minutes. */
    static JsonObject payOrder(JsonObject me, String kind, long amount, JsonObject extra) {
        long expired = System.currentTimeMillis() + 15 * 60_000;
        JsonObject o = obj("orderNo", no(), "kind", kind, "accountId", n(me, "accountId"), "amount", amount, "expiredAt", expired, "paid", false);
        extra.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        T("payOrders").add(o);
        return obj("orderNo", s(o, "orderNo"), "expiredTime", time(expired), "totalAmount", amount);
    }

    static JsonObject payOrderFor(Req r, String kind) {
        String orderNo = s(r.body(), "orderNo");
        for (JsonObject o : T("payOrders")) {
            if (s(o, "orderNo").equals(orderNo) && s(o, "kind").equals(kind) && n(o, "accountId") == n(r.me, "accountId")) {
                if (b(o, "paid")) throw fail("订单已支付");
                if (n(o, "expiredAt") < System.currentTimeMillis()) throw fail("订单已过期");
                return o;
            }
        }
        throw fail("订单不存在");
    }

    static JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, (int) n(u, "accountId"));
        u.addProperty("online", true);
        return obj("newUser", false, "accessToken", token, "phoneNumber", s(u, "phoneNumber"), "membershipStatus", member(u));
    }

    private static JsonObject newUser(String phone, String nickname, String avatar) {
        int id = nextId();
        JsonObject u = obj("accountId", id, "phoneNumber", phone, "password", "", "accountType", "USER", "signature", "", "birthDate", "",
                "nickname", nickname.isEmpty() ? "用户" + phone.substring(Math.max(0, phone.length() - 4)) : nickname,
                "avatar", avatar.isEmpty() ? base + "img/avatar" + id + ".png" : avatar,
                "balance", 0, "expirationDate", "", "memberLevel", 0, "wxThirdId", "", "wxNickname", "", "wxAvatar", "", "collects", new JsonArray());
        T("users").add(u);
        return u;
    }

    static JsonObject address(JsonObject me) {
        for (JsonObject o : T("addresses")) if (n(o, "accountId") == n(me, "accountId") && b(o, "defaultStatus")) return o;
        return null;
    }

    // ----------------------------------------------------------------- common and account

    private static void routes() {
        pub("GET", "common/validatecode", r -> {
            String phone = r.q("phoneNumber");
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            String code = String.format("%06d", RND.nextInt(1_000_000));
            codes.put(phone, code);
            System.out.println("[backend SMS] " + phone + " 验证码 " + code);
            return null;
        });
        pub("PUT", "common/validatecode/check", r -> {
            checkCode(s(r.body(), "phoneNumber"), s(r.body(), "validateCode"));
            return null;
        });
        pub("GET", "common/screenad", r -> settings.get("screenAd"));
        pub("GET", "common/appversion/latest", r -> {
            JsonObject v = settings.getAsJsonObject("appVersion");
            boolean older = compareVersions(r.q("versionCode"), s(v, "versionCode")) < 0;
            return obj("latestAppVersion", older ? v : null, "userClientForceStatus", older && compareVersions(r.q("versionCode"), s(v, "minVersionCode")) < 0);
        });
        pub("GET", "common/questions", r -> T("questions").stream().map(q -> obj("questionId", n(q, "questionId"), "title", s(q, "title"))).toList());
        pub("GET", "common/questions/{}", r -> must("questions", "questionId", r.id(0)));
        pub("GET", "common/expresses", r -> T("expresses"));
        on("POST", "common/feedback", r -> {
            JsonObject b = r.body();
            if (s(b, "feedbackContent").isEmpty()) throw fail("请填写反馈内容");
            b.addProperty("accountId", n(r.me, "accountId"));
            b.addProperty("createTime", now());
            T("feedbacks").add(b);
            return null;
        });
        on("PUT", "common/offLineTime", r -> {
            boolean offline = b(r.body(), "offlineStatus");
            r.me.addProperty("online", !offline);
            if (offline) tokens.remove(r.token);
            return null;
        });
        on("GET", "common/upload/sts", r -> {
            String bucket = s(settings, "bucket");
            return obj("accesskeyId", "LOCAL" + nextId(), "accesskeySecret", UUID.randomUUID().toString(), "securityToken", UUID.randomUUID().toString(),
                    "expiration", time(System.currentTimeMillis() + 3600_000), "requestId", UUID.randomUUID().toString(),
                    "bucketName", bucket, "endpoint", base.substring(0, base.length() - 1), "cdn", base + bucket);
        });
        on("GET", "common/signature", r -> Base64.getEncoder().encodeToString(
                (n(r.me, "accountId") + ":" + System.currentTimeMillis() + ":" + RND.nextInt()).getBytes(StandardCharsets.UTF_8)));
        on("POST", "common/upload", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Object[] part : parts(r)) {
                String name = (String) part[0], key = "/" + s(settings, "bucket") + "/" + UUID.randomUUID().toString().replace("-", "").substring(0, 16)
                        + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                files.put(key, (byte[]) part[1]);
                out.add(obj("fileName", name, "fileLink", base + key.substring(1)));
            }
            if (out.isEmpty()) throw fail("没有上传文件");
            return out;
        });

        pub("POST", "account/login/common", r -> {
            JsonObject b = r.body(), u = userByPhone(s(b, "phoneNumber"));
            if ("PASSWORD".equals(s(b, "loginMethod"))) {
                if (u == null || s(u, "password").isEmpty() || !s(u, "password").equalsIgnoreCase(s(b, "loginParam"))) throw fail("手机号或密码错误");
            } else {
                checkCode(s(b, "phoneNumber"), s(b, "loginParam"));
                if (u == null) u = newUser(s(b, "phoneNumber"), "", "");
            }
            return login(u);
        });
        pub("POST", "account/login/third", r -> {
            JsonObject b = r.body(), u = null;
            String third = s(b, "thirdId"), phone = s(b, "phoneNumber");
            if (third.isEmpty()) throw fail("授权信息无效");
            for (JsonObject x : T("users")) if (s(x, "wxThirdId").equals(third)) u = x;
            if (u == null) {
                if (phone.isEmpty()) return obj("newUser", true, "accessToken", "", "phoneNumber", "", "membershipStatus", false);
                checkCode(phone, s(b, "validateCode"));
                u = userByPhone(phone);
                if (u == null) u = newUser(phone, s(b, "nickname"), s(b, "avatar"));
                if (!s(u, "wxThirdId").isEmpty()) throw fail("该手机号已绑定其他微信");
                u.addProperty("wxThirdId", third);
                u.addProperty("wxNickname", s(b, "nickname"));
                u.addProperty("wxAvatar", s(b, "avatar"));
            }
            return login(u);
        });
        H password = r -> {
            JsonObject b = r.body(), u = userByPhone(s(b, "phoneNumber"));
            if (u == null) throw fail("该手机号未注册");
            if (r.me != null && u != r.me) throw fail("手机号与当前账号不符");
            checkCode(s(b, "phoneNumber"), s(b, "validateCode"));
            if (s(b, "newPassword").isEmpty()) throw fail("请输入新密码");
            u.addProperty("password", s(b, "newPassword").toUpperCase());
            return null;
        };
        pub("POST", "account/password/forgot", password);
        on("PUT", "account/password", password);
        on("PUT", "account/phone/rebound", r -> {
            JsonObject b = r.body();
            String phone = s(b, "newPhoneNumber");
            checkCode(s(r.me, "phoneNumber"), s(b, "validateCode"));
            checkCode(phone, s(b, "newPhoneValidateCode"));
            if (userByPhone(phone) != null) throw fail("该手机号已被使用");
            r.me.addProperty("phoneNumber", phone);
            return null;
        });
        on("PUT", "account/notification/setting", r -> {
            JsonObject b = r.body();
            for (String k : List.of("pushSwitch", "likeSwitch", "commentSwitch", "followSwitch", "mallSwitch")) {
                if (b.has(k)) r.me.addProperty(k, b(b, k));
            }
            return null;
        });
        pub("GET", "account/protocol", r -> s(settings, "protocol"));

        on("GET", "mine/profile", r -> {
            JsonObject u = r.me;
            String birth = s(u, "birthDate");
            return obj("accountType", s(u, "accountType"), "age", birth.isEmpty() ? 0 : Period.between(LocalDate.parse(birth), LocalDate.now()).getYears(),
                    "avatar", s(u, "avatar"), "nickname", s(u, "nickname"), "phoneNumber", s(u, "phoneNumber"), "signature", s(u, "signature"),
                    "defaultAddress", address(u), "wxBindStatus", !s(u, "wxThirdId").isEmpty(), "wxNickname", s(u, "wxNickname"),
                    "wxAvatar", s(u, "wxAvatar"), "membershipStatus", member(u), "expirationDate", s(u, "expirationDate"), "memberLevel", n(u, "memberLevel"));
        });
        on("PUT", "mine/profile", r -> {
            JsonObject b = r.body();
            if (!s(b, "birthDate").isEmpty()) LocalDate.parse(s(b, "birthDate"));
            for (String k : List.of("nickname", "avatar", "signature", "birthDate")) {
                if (!s(b, k).isEmpty()) r.me.addProperty(k, s(b, k));
            }
            return null;
        });

        on("GET", "mine/addresses", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : T("addresses")) if (n(o, "accountId") == n(r.me, "accountId")) l.add(b(o, "defaultStatus") ? 0 : l.size(), o);
            return l;
        });
        on("POST", "mine/addresses/{}", r -> {
            JsonObject b = r.body(), o = r.id(0) == 0 ? obj("addressId", nextId(), "accountId", n(r.me, "accountId")) : myAddress(r);
            for (String k : List.of("province", "city", "district", "detailAddress", "contactName", "contactPhone")) {
                if (s(b, k).isEmpty()) throw fail("请填写完整的地址信息");
                o.addProperty(k, s(b, k));
            }
            if (r.id(0) == 0) T("addresses").add(o);
            o.addProperty("defaultStatus", false);
            if (b(b, "defaultStatus") || address(r.me) == null) setDefault(r.me, o);
            return String.valueOf(n(o, "addressId"));
        });
        on("DELETE", "mine/addresses/{}", r -> {
            JsonObject o = myAddress(r);
            T("addresses").remove(o);
            for (JsonObject x : T("addresses")) {
                if (b(o, "defaultStatus") && n(x, "accountId") == n(r.me, "accountId")) {
                    setDefault(r.me, x);
                    break;
                }
            }
            return null;
        });
        on("PUT", "mine/addresses/{}/default", r -> {
            setDefault(r.me, myAddress(r));
            return null;
        });

        on("GET", "mine/wallet", r -> obj("balance", n(r.me, "balance"), "depositRuleVO", settings.get("depositRule"),
                "deposits", T("deposits"), "membershipSettings", T("membershipSettings")));
        on("GET", "mine/wallet/trade/details", r -> page(newest(T("trades").stream().filter(t -> n(t, "accountId") == n(r.me, "accountId")).toList()), r.pageNo(), 10));
        on("POST", "mine/wallet/deposit/order", r -> {
            JsonObject b = r.body(), rule = settings.getAsJsonObject("depositRule");
            long pay, credit;
            if (n(b, "depositId") == 0) {
                pay = n(b, "depositAmount");
                if (pay <= 0) throw fail("请输入充值金额");
                double rate = pay < 100_000 ? n(rule, "firstRate") : pay < 1_000_000 ? n(rule, "secondRate") : n(rule, "thirdRate");
                credit = pay + Math.round(pay * rate / 100);
            } else {
                JsonObject d = must("deposits", "depositId", n(b, "depositId"));
                pay = n(d, "payAmount");
                credit = n(d, "depositAmount") + n(d, "rewardAmount");
            }
            return payOrder(r.me, "DEPOSIT", pay, obj("credit", credit));
        });
        on("POST", "mine/wallet/deposit/prepay", r -> {
            JsonObject o = payOrderFor(r, "DEPOSIT");
            if ("BALANCE".equals(s(r.body(), "payType"))) throw fail("充值不能使用余额支付");
            return prepay(s(o, "orderNo"), s(r.body(), "payType"));
        });
        on("POST", "mine/wallet/membership/order", r -> {
            JsonObject m = must("membershipSettings", "settingId", Long.parseLong(s(r.body(), "settingId")));
            return payOrder(r.me, "BUY_MEMBER", n(m, "payAmount"), obj("settingId", n(m, "settingId")));
        });
        on("POST", "mine/wallet/membership/prepay", r -> {
            JsonObject o = payOrderFor(r, "BUY_MEMBER"), m = must("membershipSettings", "settingId", n(o, "settingId"));
            String payType = s(r.body(), "payType");
            if ("BALANCE".equals(payType)) {
                pay(r.me, n(o, "amount"), "BUY_MEMBER", "购买会员" + n(m, "year") + "年", payType);
                o.addProperty("paid", true);
                LocalDate from = member(r.me) ? LocalDate.parse(s(r.me, "expirationDate")) : LocalDate.now();
                r.me.addProperty("expirationDate", from.plusYears(n(m, "year")).toString());
                r.me.addProperty("memberLevel", Math.max(n(r.me, "memberLevel"), n(m, "memberLevel")));
            }
            return prepay(s(o, "orderNo"), payType);
        });
    }

    private static JsonObject myAddress(Req r) {
        JsonObject o = must("addresses", "addressId", r.id(0));
        if (n(o, "accountId") != n(r.me, "accountId")) throw fail("数据不存在或已删除");
        return o;
    }

    private static void setDefault(JsonObject me, JsonObject address) {
        for (JsonObject x : T("addresses")) if (n(x, "accountId") == n(me, "accountId")) x.addProperty("defaultStatus", x == address);
    }

    /** Compares dotted version names number by number ("1.10" is newer than "1.9"). */
    static int compareVersions(String x, String y) {
        String[] a = x.split("\\D+"), b = y.split("\\D+");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long p = i < a.length && !a[i].isEmpty() ? Long.parseLong(a[i]) : 0, q = i < b.length && !b[i].isEmpty() ? Long.parseLong(b[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }
}
