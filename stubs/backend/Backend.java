// Stand-in for the app's backend server: an in-memory JDK HttpServer on 127.0.0.1 answering GeminiService's start-up and login calls and serving the files put to it.
package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every reply is HTTP 200 with an HttpResult body {errorCode, errorMsg, service, systemTime, data};
 * errorCode 0 is success, 110004 means "token invalid, go to login". State is static so that tests
 * in the same JVM can arrange it through the static hooks; start() does not clear it, reset() does.
 */
public final class Backend {
    public static final int OK = 0, FAIL = 1, NOT_FOUND = 404, SERVER_ERROR = 500, TOKEN_INVALID = 110004;
    /** Request header carrying the stored token ("Authorization", optionally "Bearer ...", is also read). */
    public static final String TOKEN_HEADER = "token";

    /** One area's calls (a file per area beside this one, listed in AREAS); route returns null for calls it does not answer. */
    public interface Area {
        Map<String, Object> route(String method, String path, Map<String, Object> in, Driver me);

        default void reset() {}
    }

    /** The areas asked, in order, for calls this class does not answer. */
    private static final Area[] AREAS = {new CertArea(), new CourseArea(), new HitchArea(), new HomeArea(), new KpArea(), new MessageArea(), new OrderArea(), new UserArea(), new WalletArea()};

    /** A registered driver; me in Area.route is the token's driver, or null. */
    public static final class Driver {
        public String phone; // modifyDriverPhone moves the driver to another
        public final int id;
        public final String registerDate = now();
        public String password, clauseVersion;
        public boolean certified;

        Driver(String phone, String password, boolean certified) {
            this.phone = phone;
            this.password = password;
            this.certified = certified;
            this.id = nextId++;
        }
    }

    private static final Object LOCK = new Object();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, Driver> drivers = new HashMap<>(); // phone -> driver
    private static final Map<String, String> tokens = new HashMap<>(); // token -> phone
    private static final Map<String, String> codes = new HashMap<>(); // phone -> last SMS code
    private static final Set<String> verified = new HashSet<>(); // phones that passed verifyCheckCode
    private static final Map<String, byte[]> files = new HashMap<>(); // path -> bytes served as they are (OSS uploads, pictures)
    private static String offerVersion, offerFile, clauseVersion, clausePdfUrl;
    private static int offerRemindMode, offerForceUpgrade, nextId = 1;
    private static Backend running;
    private static final AtomicInteger answering = new AtomicInteger(); // requests in hand
    private static volatile long lastAnswerAt;

    private final HttpServer server;

    private Backend(HttpServer server) { this.server = server; }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** Starts on 127.0.0.1:port (0 = any free port), stopping a previous instance first. */
    public static synchronized Backend start(int port) {
        stop();
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            s.createContext("/", ex -> {
                answering.incrementAndGet();
                try { handle(ex); } finally { lastAnswerAt = System.currentTimeMillis(); answering.decrementAndGet(); }
            });
            s.start();
            return running = new Backend(s);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Whether no request has been in hand for the last ms milliseconds. */
    public static boolean quietFor(long ms) {
        return answering.get() == 0 && System.currentTimeMillis() - lastAnswerAt >= ms;
    }

    public static synchronized void stop() {
        if (running != null) running.server.stop(0);
        running = null;
    }

    public static void reset() {
        synchronized (LOCK) {
            drivers.clear();
            tokens.clear();
            codes.clear();
            verified.clear();
            files.clear();
            offerVersion = offerFile = clauseVersion = clausePdfUrl = null;
            offerRemindMode = offerForceUpgrade = 0;
            nextId = 1;
            for (Area a : AREAS) a.reset();
        }
    }

    /** Adds or replaces a driver; certified decides getHomeCertificate and reviewStatus (1, else -1; user info: 5 once submitted for review). */
    public static void addDriver(String phone, String password, boolean certified) {
        synchronized (LOCK) { drivers.put(phone, new Driver(phone, password, certified)); }
    }

    /** The driver with this phone, or null (areas read and change it under the backend's lock). */
    public static Driver driver(String phone) {
        synchronized (LOCK) { return drivers.get(phone); }
    }

    /** Issues a fresh token for an existing driver, as a login would. */
    public static String issueToken(String phone) {
        synchronized (LOCK) {
            if (!drivers.containsKey(phone)) throw new IllegalArgumentException("no driver " + phone);
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, phone);
            return token;
        }
    }

    /** The last 6-digit code sent to this phone, or null if none was sent. */
    public static String lastCode(String phone) {
        synchronized (LOCK) { return codes.get(phone); }
    }

    /** Offers an update to apps reporting another version; versionName null = no update (default). */
    public static void setAppVersion(String versionName, String appFilename, int remindMode, int isForceUpgrade) {
        synchronized (LOCK) {
            offerVersion = versionName;
            offerFile = appFilename;
            offerRemindMode = remindMode;
            offerForceUpgrade = isForceUpgrade;
        }
    }

    /** Offers this clause to logged-in drivers who have not submitted it; version null = none (default). */
    public static void setNewClause(String version, String pdfUrl) {
        synchronized (LOCK) {
            clauseVersion = version;
            clausePdfUrl = pdfUrl;
        }
    }

    /** Serves these bytes at path (GET), as an upload (PUT) to a path stores its body there. */
    public static void putFile(String path, byte[] bytes) {
        synchronized (LOCK) { files.put(path, bytes); }
    }

    /** The address of path ("/...") on the running stand-in. */
    public static String url(String path) { return running.baseUrl() + path.substring(1); }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 18080).baseUrl());
    }

    private static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        Map<String, Object> reply;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            byte[] file;
            synchronized (LOCK) {
                if (method.equals("PUT")) files.put(path, raw);
                file = method.equals("GET") ? files.get(path) : null;
            }
            if (file != null) { send(ex, file, URLConnection.guessContentTypeFromName(path)); return; }
            String body = new String(raw, StandardCharsets.UTF_8);
            Map<String, Object> in;
            try {
                in = Json.parseObject(body);
            } catch (RuntimeException e) { // not a JSON object (e.g. an upload): route with no fields
                in = new HashMap<>();
            }
            String query = ex.getRequestURI().getRawQuery(); // query parameters join the body's fields
            if (query != null) for (String kv : query.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) in.putIfAbsent(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
            String token = token(ex.getRequestHeaders());
            synchronized (LOCK) { reply = route(method, path, in, token); }
        } catch (RuntimeException e) {
            System.err.println("[backend] " + method + " " + path + " failed: " + e);
            reply = result(SERVER_ERROR, "stand-in backend error: " + e.getMessage(), null);
        }
        send(ex, Json.write(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, byte[] out, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static String token(Headers h) {
        String t = h.getFirst(TOKEN_HEADER);
        if (t == null) t = h.getFirst("Authorization");
        if (t != null && t.startsWith("Bearer ")) t = t.substring(7);
        return t == null || t.isBlank() ? null : t.trim();
    }

    private static Map<String, Object> route(String method, String path, Map<String, Object> in, String token) {
        Driver me = token == null ? null : drivers.get(tokens.get(token));
        String phone = str(in, "mobilePhone");
        String smsPrefix = "/api/driverUser/checkCode/";
        if (method.equals("GET") && path.startsWith(smsPrefix) && path.length() > smsPrefix.length()) {
            phone = path.substring(smsPrefix.length());
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            codes.put(phone, code);
            verified.remove(phone);
            System.err.println("[backend] SMS code for " + phone + ": " + code);
            return ok("发送成功");
        }
        switch (method + " " + path) {
            case "POST /api/driverInfo/appVersionInfo":
                return ok(versionBean(str(in, "version"), me));
            case "GET /api/driverUser/checkToken":
                return me == null ? tokenInvalid() : ok(detail(me));
            case "GET /api/driverInfo/pageHomeCertificationPopup":
                return me == null ? tokenInvalid() : ok(me.certified);
            case "POST /api/driverUser/login": { // SMS login; an unknown phone registers an uncertified driver
                String code = str(in, "checkCode");
                if (phone == null || code == null || !code.equals(codes.get(phone))) return fail("验证码错误");
                return ok(loginBean(drivers.computeIfAbsent(phone, p -> new Driver(p, null, false)), 1));
            }
            case "POST /api/driverUser/passwordLogin": {
                Driver d = phone == null ? null : drivers.get(phone);
                String pw = str(in, "driverPassword");
                if (d == null || d.password == null || !d.password.equals(pw)) return fail("手机号或密码错误");
                return ok(loginBean(d, 2));
            }
            case "POST /api/driverUser/verifyCheckCode": {
                String code = str(in, "checkCode");
                if (phone == null || code == null || !code.equals(codes.get(phone))) return fail("验证码错误");
                verified.add(phone);
                return ok(true);
            }
            case "POST /api/driverUser/modifyDriverPassword": { // after verifyCheckCode, or with the driver's own token
                Driver d = phone == null ? null : drivers.get(phone);
                String pw = str(in, "driverPassword");
                if (d == null) return fail("司机不存在");
                if (!verified.remove(phone) && me != d) return fail("请先验证手机号");
                if (pw == null || pw.isEmpty()) return fail("密码不能为空");
                d.password = pw;
                return ok(true);
            }
            case "POST /api/driverUser/modifyDriverPhone": { // the code sent to the new phone moves the driver there
                if (me == null) return tokenInvalid();
                String to = str(in, "newPhone"), code = str(in, "verifyCode");
                if (to == null || code == null || !code.equals(codes.get(to))) return fail("验证码错误");
                if (drivers.containsKey(to)) return fail("该手机号已注册");
                drivers.remove(me.phone);
                tokens.values().removeIf(me.phone::equals);
                me.phone = to;
                drivers.put(to, me);
                return ok(loginBean(me, 1));
            }
            case "POST /api/driverUser/driverLogOut": // account cancellation: the driver and its tokens go
                if (me == null) return tokenInvalid();
                drivers.remove(me.phone);
                tokens.values().removeIf(me.phone::equals);
                return ok(true);
            case "GET /api/driverUser/logout":
                if (me == null) return tokenInvalid();
                tokens.remove(token);
                return ok(null);
            case "POST /api/driverInfo/submitDriverClause":
                if (me == null) return tokenInvalid();
                me.clauseVersion = str(in, "version");
                return ok(null);
            default:
                for (Area a : AREAS) {
                    Map<String, Object> r = a.route(method, path, in, me);
                    if (r != null) return r;
                }
                System.err.println("[backend] not answered by the stand-in: " + method + " " + path);
                return result(NOT_FOUND, "stand-in backend does not answer " + method + " " + path, null);
        }
    }

    private static Map<String, Object> versionBean(String appVersion, Driver me) {
        boolean update = offerVersion != null && !offerVersion.equals(appVersion);
        Map<String, Object> info = map("appFilename", update ? offerFile : "",
                "isForceUpgrade", update ? offerForceUpgrade : 0, "remindMode", update ? offerRemindMode : 0,
                "title", update ? "司机端升级" : "", "versionName", update ? offerVersion : appVersion == null ? "" : appVersion,
                "updateContent", update ? "版本 " + offerVersion : "");
        boolean clause = clauseVersion != null && me != null && !clauseVersion.equals(me.clauseVersion);
        return map("appVersionInfo", info, "queryNewClauseDto", clause ? map("pdfUrl", clausePdfUrl, "version", clauseVersion) : null);
    }

    private static Map<String, Object> loginBean(Driver d, int loginMode) {
        return map("token", issueToken(d.phone), "loginTime", now(), "loginMode", loginMode, "driverDetail", detail(d));
    }

    private static Map<String, Object> detail(Driver d) {
        String tail = d.phone.length() > 4 ? d.phone.substring(d.phone.length() - 4) : d.phone;
        return map("driverPhone", d.phone, "driverName", "司机" + tail, "tenantOrgId", 1, "tenantSubOrgId", 1,
                "channelOrgId", 1, "id", d.id, "registerType", 0, "cityId", 1, "appId", "stub-app", "hxzAppId", "stub-hxz",
                "vehicleId", d.certified ? d.id : 0, "joinType", 0, "driverStatus", 0, "reviewStatus", d.certified ? 1 : -1,
                "loginType", 0, "registerDate", d.registerDate, "driverAppKey", "android", "contactName", "",
                "contactPhone", "", "mobilePhone", d.phone);
    }

    public static String str(Map<String, Object> in, String key) {
        Object v = in.get(key);
        return v == null ? null : String.valueOf(v);
    }

    /** The field as an int (decimals cut off), or def when it is missing or not a number. */
    public static int num(Map<String, Object> in, String key, int def) {
        try { return in.get(key) == null ? def : (int) Double.parseDouble(String.valueOf(in.get(key))); } catch (NumberFormatException e) { return def; }
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static String now() { return time(System.currentTimeMillis()); }

    /** The time ms (epoch milliseconds) as "yyyy-MM-dd HH:mm:ss". */
    public static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    public static Map<String, Object> ok(Object data) { return result(OK, "success", data); }

    public static Map<String, Object> fail(String msg) { return result(FAIL, msg, null); }

    public static Map<String, Object> tokenInvalid() { return result(TOKEN_INVALID, "token无效，请重新登录", null); }

    public static Map<String, Object> result(int code, String msg, Object data) {
        return map("errorCode", code, "errorMsg", msg, "service", "backend-stand-in",
                "systemTime", String.valueOf(System.currentTimeMillis()), "data", data);
    }
}
