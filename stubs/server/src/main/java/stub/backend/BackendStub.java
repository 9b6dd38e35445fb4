// Stands in for the app's loan backend: an HTTP server on 127.0.0.1 that answers the app's Retrofit calls
// (POST, JSON or multipart) from real state, signs every answer as the app checks it and expires sessions
// with code "10006"; it also serves stored files, the H5 repayment page, face verification and the tracker.
package stub.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class BackendStub {
    /** A request: its text (form fields as JSON for multipart), the session's phone, the answer. */
    public record RecordedCall(String path, String phone, String request, String code, String response, long at) {}

    static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static ApiError bad(String msg) {
        return new ApiError("400", msg);
    }

    record Part(String fileName, byte[] data) {}

    record Reply(int status, String type, byte[] body, String code) {
        static Reply json(int status, JsonElement e, String code) {
            return new Reply(status, "application/json; charset=utf-8", J.GSON.toJson(e).getBytes(StandardCharsets.UTF_8), code);
        }
    }

    /** A request to a handler: body (JSON members or form fields), file parts, the session's user or null. */
    static final class Call {
        final String path;
        final JsonObject body;
        final Map<String, Part> files;
        final User user;
        String msg = "success";

        Call(String path, JsonObject body, Map<String, Part> files, User user) {
            this.path = path;
            this.body = body;
            this.files = files;
            this.user = user;
        }

        String s(String k) {
            return J.s(body, k);
        }

        String need(String k) {
            if (s(k).isBlank()) throw bad("Falta " + k);
            return s(k);
        }
    }

    private record Route(boolean login, Function<Call, JsonElement> handler) {}

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Function<Call, Reply>> raw = new LinkedHashMap<>();
    private final List<RecordedCall> calls = new ArrayList<>();
    final Map<String, User> byPhone = new LinkedHashMap<>(), byMid = new HashMap<>();
    final Random random = new Random();
    private long clockOffset;
    private boolean alterSigns;
    private int seq;
    private HttpServer server;
    private ExecutorService pool;
    final Accounts accounts = new Accounts(this);
    final Loans loans = new Loans(this);
    final Catalog catalog = new Catalog(this);
    final Side side = new Side(this);

    void route(String path, boolean login, Function<Call, JsonElement> h) {
        routes.put(path, new Route(login, h));
    }

    void rawRoute(String prefix, Function<Call, Reply> h) {
        raw.put(prefix, h);
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    int next() {
        return ++seq;
    }

    String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    /** A phone in any form ("52…", "+52 55…") as its last 10 digits. */
    static String phoneKey(String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    User user(String phone) {
        return Optional.ofNullable(byPhone.get(phoneKey(phone))).orElseThrow(() -> new IllegalArgumentException("No user " + phone));
    }

    // Java API for tests

    /** Starts a stub on 127.0.0.1; port 0 takes a free port. */
    public static BackendStub start(int port) throws IOException {
        BackendStub s = new BackendStub();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.pool);
        s.server.createContext("/", ex -> {
            try {
                s.serve(ex);
            } finally {
                ex.close();
            }
        });
        s.server.start();
        return s;
    }

    /** The host root, e.g. http://127.0.0.1:34567: the app's mexico.api.host. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The tracker's base URL (TrackKit.channel and userId), with its trailing slash. */
    public String trackerUrl() {
        return baseUrl() + "/track/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The code last sent to a phone (any form), or null once used or never sent. */
    public synchronized String lastCode(String phone) {
        return accounts.lastCode(phoneKey(phone));
    }

    public synchronized List<RecordedCall> calls() {
        return List.copyOf(calls);
    }

    public synchronized List<RecordedCall> calls(String path) {
        return calls.stream().filter(c -> c.path().equals(path)).toList();
    }

    /** The events the tracker received (TrackModel objects). */
    public synchronized List<JsonObject> trackedEvents() {
        return List.copyOf(side.events);
    }

    /** Moves the stub's clock on (codes, coupons, offers, payout, due dates). */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    /** Sets an /api/app-configuration switch, e.g. config("APP_OCR_NUM", "3"). */
    public synchronized void config(String key, String value) {
        catalog.config.put(key, value);
    }

    /** Ends the session: the next call that needs a login gets "10006". */
    public synchronized void expireSession(String phone) {
        accounts.logout(user(phone));
    }

    /** While on, successful answers carry a sign that does not match their result (an answer altered on the way). */
    public synchronized void alterSigns(boolean on) {
        alterSigns = on;
    }

    public synchronized void setMidPassword(String phone, String password) {
        user(phone).midPassword = password;
    }

    /** The similarity face verification reports (default 85.0; the app passes it above 1e-4 = 69.315). */
    public synchronized void faceConfidence(double confidence) {
        side.confidence = confidence;
    }

    /** How long a confirmed loan stays PASSED before it is paid out (default 0). */
    public synchronized void disburseDelay(long millis) {
        loans.disburseDelay = millis;
    }

    /** The version appUpgrade offers: normal, force or silent ("force" also gives creationOrder 10009 for older apps). */
    public synchronized void latestVersion(String version, String updateMode) {
        catalog.latest = version;
        catalog.updateMode = updateMode;
    }

    public synchronized void setOrderStatus(String bizId, String status) {
        loans.order(bizId).addProperty("status", status);
    }

    /** Also sets userStatus, e.g. "EXECUTING" with "11" (still under review). */
    public synchronized void setOrderStatus(String bizId, String status, String userStatus) {
        loans.order(bizId).addProperty("userStatus", userStatus);
        setOrderStatus(bizId, status);
    }

    /** The review changes an open offer's limit (an offer that changed while the confirm page was open). */
    public synchronized void offer(String bizId, String amount) {
        loans.order(bizId).addProperty("grantcreditAmountMax", amount);
    }

    /** Pays on an order as the H5 page does; returns the order. */
    public synchronized JsonObject repay(String bizId, String amount) {
        return Loans.view(loans.pay(loans.order(bizId), J.dec(amount)));
    }

    public synchronized JsonObject profile(String phone) {
        return user(phone).profile.deepCopy();
    }

    public synchronized List<JsonObject> orders(String phone) {
        return loans.ordersOf(user(phone)).stream().map(o -> Loans.view(loans.refresh(o))).toList();
    }

    /** The sign the app adds to a JSON body (salt: system property mexico.sign.salt), for direct calls. */
    public static String requestSign(JsonObject body, String staticKey) {
        return J.requestSign(body, staticKey);
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), ct = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Content-Type"), "");
        byte[] in = ex.getRequestBody().readAllBytes();
        String text = new String(in, StandardCharsets.UTF_8), phone = "";
        JsonObject body = new JsonObject();
        Map<String, Part> files = new LinkedHashMap<>();
        Reply reply;
        synchronized (this) {
            try {
                form(ex.getRequestURI().getRawQuery(), body);
                if (ct.startsWith("multipart/")) {
                    multipart(in, ct, body, files);
                    text = body.toString();
                } else if (ct.startsWith("application/x-www-form-urlencoded")) form(text, body);
                else if (!text.isBlank()) JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> body.add(e.getKey(), e.getValue()));
                Route r = routes.get(path);
                User who = byMid.get(J.s(body, "mid")), user = null;
                String key = null, sign = J.s(body, "sign");
                if (r != null && !sign.isEmpty()) {
                    // The key the request was signed with: the user's current one (a session), an older one, or "".
                    List<String> keys = new ArrayList<>();
                    if (who != null && !who.deleted && who.userNo.equals(J.s(body, "userNo"))) {
                        if (who.key != null) keys.add(who.key);
                        keys.addAll(who.oldKeys);
                    }
                    keys.add("");
                    key = keys.stream().filter(k -> J.requestSign(body, k).equals(sign)).findFirst().orElse(null);
                    if (key != null && who != null && key.equals(who.key)) user = who;
                }
                if (user != null) phone = user.phone;
                Function<Call, Reply> h = raw.entrySet().stream().filter(e -> path.startsWith(e.getKey())).map(Map.Entry::getValue).findFirst().orElse(null);
                reply = r != null ? api(r, new Call(path, body, files, user), sign, key, alterSigns)
                        : h != null ? h.apply(new Call(path, body, files, null)) : Reply.json(404, J.obj("code", "404", "msg", "No existe " + path), "404");
            } catch (RuntimeException e) {
                reply = Reply.json(400, J.obj("code", "400", "msg", "Solicitud ilegible: " + e.getMessage()), "400");
            }
            String out = reply.type().startsWith("application/json") ? new String(reply.body(), StandardCharsets.UTF_8) : "<" + reply.type() + ">";
            calls.add(new RecordedCall(path, phone, text, reply.code(), out, now()));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        // one request per connection: a pooled connection the server has dropped would fail the next call
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        if (reply.body().length > 0) ex.getResponseBody().write(reply.body());
    }

    private static Reply api(Route r, Call c, String sign, String key, boolean alterSign) {
        String code = "200";
        JsonElement result = JsonNull.INSTANCE;
        try {
            if (r.login() && c.user == null) throw new ApiError("10006", "Tu sesión expiró, inicia sesión de nuevo");
            if (key == null && !sign.isEmpty()) throw new ApiError("10002", "Firma inválida");
            result = Objects.requireNonNullElse(r.handler().apply(c), JsonNull.INSTANCE);
        } catch (ApiError e) {
            code = e.code;
            c.msg = e.getMessage();
        }
        return Reply.json(200, J.obj("code", code, "msg", c.msg, "result", result,
                "sign", code.equals("200") ? J.responseSign(result, alterSign ? key + "~" : key) : ""), code);
    }

    private static void form(String text, JsonObject body) {
        if (text == null || text.isBlank()) return;
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            body.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts become body members, parts with a file name become files. */
    private static void multipart(byte[] in, String ct, JsonObject body, Map<String, Part> files) {
        String boundary = "--" + ct.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"), all = new String(in, StandardCharsets.ISO_8859_1);
        for (int pos = all.indexOf(boundary); pos >= 0 && !all.startsWith("--", pos + boundary.length()); ) {
            int start = pos + boundary.length(), headEnd = all.indexOf("\r\n\r\n", start), end = all.indexOf("\r\n" + boundary, headEnd);
            if (headEnd < 0 || end < 0) break;
            String head = all.substring(start, headEnd), name = head.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            byte[] data = all.substring(headEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            if (head.matches("(?is).*filename=\".*")) files.put(name, new Part(head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1"), data));
            else body.addProperty(name, new String(data, StandardCharsets.UTF_8));
            pos = end + 2;
        }
    }
}
