// The project's backend replacement: a small HTTP server on 127.0.0.1 that answers the app's
// ApiService calls (config, agreements, feedback, users, keys, reports, object storage, question
// bank) by working on state it keeps in files under its data directory. Shipped data: stubs/server/data.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Run alone: {@code java server.BackendServer [port] [dataDir] [shipDir]} (defaults 8099,
 * target/server-data, stubs/server/data). Tests call {@link #start(int, File, File)} with port 0.
 */
public class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final File data;
    private final File ship;
    private final Random random = new Random();

    private BackendServer(HttpServer http, File data, File ship) {
        this.http = http;
        this.data = data;
        this.ship = ship;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        File data = new File(args.length > 1 ? args[1] : "target/server-data");
        File ship = new File(args.length > 2 ? args[2] : "stubs/server/data");
        BackendServer server = start(port, data, ship);
        System.out.println("backend replacement on " + server.baseUrl() + " data " + data.getAbsolutePath());
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port, File data, File ship) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, data, ship);
        data.mkdirs();
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:port/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/oss/")) {
                objects(ex, method);
                return;
            }
            Map<String, String> p = params(ex);
            synchronized (this) {
                if (path.equals("/zy/v1/app/config") || path.equals("/zy/v1/app/config/yc")) {
                    reply(ex, config(p));
                } else if (path.equals("/zy/v1/app/agrts")) {
                    reply(ex, agreements(ex));
                } else if (path.startsWith("/zy/v1/app/agrt/")) {
                    send(ex, 200, "text/html; charset=utf-8",
                            Files.readAllBytes(safe(new File(ship, "agrt"), path.substring(16)).toPath()));
                } else if (path.equals("/zy/v1/app/feedback")) {
                    reply(ex, method.equals("GET") ? ok(GSON.toJsonTree(feedbackList())) : submitFeedback(p));
                } else if (path.startsWith("/zy/v1/app/feedback/")) {
                    String[] parts = path.substring(20).split("/");
                    reply(ex, parts.length > 1 && parts[1].equals("answer")
                            ? answerFeedback(parts[0], p) : checkFeedback(parts[0]));
                } else if (path.equals("/zy/v1/app/user/login")) {
                    reply(ex, login(p));
                } else if (path.equals("/zy/v1/app/user/modify")) {
                    reply(ex, modify(p));
                } else if (path.equals("/zy/v1/app/user/logout")) {
                    reply(ex, logout(p));
                } else if (path.equals("/zy/v1/app/k")) {
                    reply(ex, keys(p.get("t")));
                } else if (path.equals("/zy/v1/app/event") || path.equals("/zy/v1/app/upload")
                        || path.equals("/zy/v1/app/form")) {
                    reply(ex, report(path.substring(11), p));
                } else if (path.equals("/jztk/query")) {
                    reply(ex, questions(p));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- config and agreements

    /** The shipped config of the request's channel, else the default one. */
    private JsonObject config(Map<String, String> p) throws IOException {
        JsonObject all = readJson(new File(ship, "config.json")).getAsJsonObject();
        String channel = p.get("channel");
        JsonElement c = channel != null && all.has(channel) ? all.get(channel) : all.get("default");
        JsonObject r = ok(c);
        r.addProperty("channel", channel != null && all.has(channel) ? channel : "default");
        return r;
    }

    /** The agreements' version and addresses on this server. */
    private JsonObject agreements(HttpExchange ex) throws IOException {
        JsonObject a = readJson(new File(ship, "agreements.json")).getAsJsonObject();
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/zy/v1/app/agrt/";
        JsonObject d = new JsonObject();
        d.addProperty("vid", a.get("vid").getAsInt());
        for (String k : new String[]{"yurl", "yrurl", "uurl", "ururl"}) {
            d.addProperty(k, base + a.get(k).getAsString());
        }
        return ok(d);
    }

    // ---- feedback

    private File feedbackDir() {
        File f = new File(data, "feedback");
        f.mkdirs();
        return f;
    }

    private JsonObject submitFeedback(Map<String, String> p) throws IOException {
        if (blank(p.get("content"))) {
            return error(1001, "content is empty");
        }
        JsonObject f = new JsonObject();
        String id = UUID.randomUUID().toString().replace("-", "");
        f.addProperty("id", id);
        for (String k : new String[]{"content", "contact", "remarks", "device", "channel", "appkey"}) {
            f.addProperty(k, p.get(k));
        }
        f.addProperty("time", System.currentTimeMillis());
        writeJson(new File(feedbackDir(), id + ".json"), f);
        return ok(new com.google.gson.JsonPrimitive(id));
    }

    /** Code 0 while the feedback has no answer, else its question and answer. */
    private JsonObject checkFeedback(String id) throws IOException {
        File file = safe(feedbackDir(), id + ".json");
        if (!file.isFile()) {
            return error(1004, "no such feedback");
        }
        JsonObject f = readJson(file).getAsJsonObject();
        if (!f.has("a")) {
            return error(0, "no answer yet");
        }
        JsonObject qa = new JsonObject();
        qa.addProperty("q", f.get("content").getAsString());
        qa.add("a", f.get("a"));
        return ok(qa);
    }

    /** The support side: stores the answer (form field "a"). */
    private JsonObject answerFeedback(String id, Map<String, String> p) throws IOException {
        File file = safe(feedbackDir(), id + ".json");
        if (!file.isFile() || blank(p.get("a"))) {
            return error(1004, "no such feedback or empty answer");
        }
        JsonObject f = readJson(file).getAsJsonObject();
        f.addProperty("a", p.get("a"));
        writeJson(file, f);
        return ok(f);
    }

    private List<JsonElement> feedbackList() throws IOException {
        List<JsonElement> list = new ArrayList<>();
        File[] files = feedbackDir().listFiles();
        if (files != null) {
            for (File f : files) {
                list.add(readJson(f));
            }
        }
        list.sort((a, b) -> Long.compare(a.getAsJsonObject().get("time").getAsLong(),
                b.getAsJsonObject().get("time").getAsLong()));
        return list;
    }

    // ---- users (passwords are kept as the app sends them: MD5 hex)

    private File usersFile() throws IOException {
        File f = new File(data, "users.json");
        if (!f.isFile()) {
            Files.copy(new File(ship, "users.json").toPath(), f.toPath());
        }
        return f;
    }

    private JsonObject findUser(JsonArray users, String uname) {
        for (JsonElement u : users) {
            if (u.getAsJsonObject().get("uname").getAsString().equals(uname)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject login(Map<String, String> p) throws IOException {
        if (blank(p.get("uname")) || blank(p.get("pwd"))) {
            return error(1001, "user name or password is empty");
        }
        JsonArray users = readJson(usersFile()).getAsJsonArray();
        JsonObject u = findUser(users, p.get("uname"));
        // the app's codes: 101 not registered, 103 wrong password (LoginActivity)
        if (u == null) {
            return error(101, "user not registered");
        }
        if (!u.get("pwd").getAsString().equalsIgnoreCase(p.get("pwd"))) {
            return error(103, "wrong password");
        }
        u.addProperty("dtoken", UUID.randomUUID().toString().replace("-", ""));
        writeJson(usersFile(), users);
        return ok(publicUser(u, false));
    }

    /** The signed-in user (uname with its dtoken) gets a new password. */
    private JsonObject modify(Map<String, String> p) throws IOException {
        JsonArray users = readJson(usersFile()).getAsJsonArray();
        JsonObject u = signedIn(users, p);
        if (u == null) {
            return error(4001, "sign-in expired");
        }
        if (blank(p.get("pwd"))) {
            return error(1001, "password is empty");
        }
        u.addProperty("pwd", p.get("pwd"));
        writeJson(usersFile(), users);
        return ok(publicUser(u, true));
    }

    /** Checks the password of the signed-in user and ends the sign-in. */
    private JsonObject logout(Map<String, String> p) throws IOException {
        JsonArray users = readJson(usersFile()).getAsJsonArray();
        JsonObject u = signedIn(users, p);
        if (u == null) {
            return error(4001, "sign-in expired");
        }
        if (!u.get("pwd").getAsString().equalsIgnoreCase(p.get("pwd"))) {
            return error(1002, "wrong password");
        }
        u.remove("dtoken");
        writeJson(usersFile(), users);
        return ok(new com.google.gson.JsonPrimitive(true));
    }

    private JsonObject signedIn(JsonArray users, Map<String, String> p) {
        JsonObject u = findUser(users, p.get("uname"));
        return u != null && u.has("dtoken") && u.get("dtoken").getAsString().equals(p.get("dtoken")) ? u : null;
    }

    private JsonObject publicUser(JsonObject u, boolean modify) {
        JsonObject r = u.deepCopy();
        r.remove("pwd");
        r.addProperty("modify", modify);
        return r;
    }

    // ---- keys and reports

    /** The storage key pair of a kind, issued on first request and kept. */
    private JsonObject keys(String type) throws IOException {
        File f = new File(data, "keys.json");
        JsonObject all = f.isFile() ? readJson(f).getAsJsonObject() : new JsonObject();
        String t = blank(type) ? "0" : type;
        if (!all.has(t)) {
            JsonArray list = new JsonArray();
            JsonObject k = new JsonObject();
            k.addProperty("apiKey", "AK" + UUID.randomUUID().toString().replace("-", "").substring(0, 18));
            k.addProperty("secretKey", UUID.randomUUID().toString().replace("-", ""));
            list.add(k);
            all.add(t, list);
            writeJson(f, all);
        }
        return ok(new com.google.gson.JsonPrimitive(all.get(t).toString()));
    }

    private String secretOf(String apiKey) throws IOException {
        File f = new File(data, "keys.json");
        if (f.isFile()) {
            for (Map.Entry<String, JsonElement> e : readJson(f).getAsJsonObject().entrySet()) {
                for (JsonElement k : e.getValue().getAsJsonArray()) {
                    if (k.getAsJsonObject().get("apiKey").getAsString().equals(apiKey)) {
                        return k.getAsJsonObject().get("secretKey").getAsString();
                    }
                }
            }
        }
        return null;
    }

    /** Appends the report to reports/{event,upload,form}.log; answers its line number. */
    private JsonObject report(String kind, Map<String, String> p) throws IOException {
        File dir = new File(data, "reports");
        dir.mkdirs();
        File log = new File(dir, kind + ".log");
        JsonObject line = GSON.toJsonTree(p).getAsJsonObject();
        line.addProperty("time", System.currentTimeMillis());
        Files.write(log.toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return ok(new com.google.gson.JsonPrimitive(Files.readAllLines(log.toPath()).size()));
    }

    // ---- question bank

    /** Questions of a licence type and subject: page {page} of {count}, or {count} drawn at random. */
    private JsonObject questions(Map<String, String> p) throws IOException {
        List<JsonElement> match = new ArrayList<>();
        for (JsonElement q : readJson(new File(ship, "questions.json")).getAsJsonArray()) {
            JsonObject o = q.getAsJsonObject();
            List<String> types = List.of(o.get("type").getAsString().split(","));
            if (types.contains(p.getOrDefault("type", "")) && o.get("subject").getAsString().equals(p.get("subject"))) {
                match.add(o);
            }
        }
        int count = Math.max(1, number(p.get("count"), 100));
        List<JsonElement> page;
        if ("rand".equals(p.get("sort"))) {
            page = new ArrayList<>(match);
            Collections.shuffle(page, random);
            page = page.subList(0, Math.min(count, page.size()));
        } else {
            int from = (Math.max(1, number(p.get("page"), 1)) - 1) * count;
            page = match.subList(Math.min(from, match.size()), Math.min(from + count, match.size()));
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", match.size());
        d.add("list", GSON.toJsonTree(page));
        return ok(d);
    }

    // ---- object storage: /oss/{bucket}/{key}, signed as AWS v2 with the issued keys

    private void objects(HttpExchange ex, String method) throws IOException {
        String raw = ex.getRequestURI().getRawPath().substring(5);
        int slash = raw.indexOf('/');
        if (slash <= 0) {
            send(ex, 400, "text/plain", new byte[0]);
            return;
        }
        String bucket = raw.substring(0, slash);
        String key = raw.substring(slash + 1);
        File file = safe(new File(data, "objects"), URLDecoder.decode(bucket, "UTF-8") + "/"
                + URLDecoder.decode(key.replace("+", "%2B"), "UTF-8"));
        byte[] body = ex.getRequestBody().readAllBytes();
        synchronized (this) {
            // Every GET is served without checking the Authorization header, while S3 refuses an
            // unsigned GET of an object that is not publicly readable. The x-amz-acl sent with a
            // PUT is signed but never stored, so it has no effect on later reads here.
            if (method.equals("GET")) {
                if (file.isFile()) {
                    send(ex, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                } else {
                    send(ex, 404, "text/plain", new byte[0]);
                }
                return;
            }
            String h = header(ex, "Content-MD5");
            // Only two amz headers take part in the string to sign: x-amz-acl, which is added even
            // when absent as "x-amz-acl:" with an empty value, and the append-position header.
            // S3's signature version 2 puts every x-amz-* header of the request into it,
            // lowercased and sorted, and uses x-amz-date in place of Date when it is sent. So a
            // client signing other amz headers, or signing without x-amz-acl, is refused here but
            // accepted by S3.
            String toSign = method.equals("HEAD")
                    ? "HEAD\n\n\n" + header(ex, "Date") + "\n/" + bucket + "/" + key
                    : "PUT\n" + h + "\n" + header(ex, "Content-Type") + "\n" + header(ex, "Date")
                    + "\nx-amz-acl:" + header(ex, "x-amz-acl")
                    + (ex.getRequestHeaders().containsKey("x-amz-meta-s2-append-position")
                    ? "\nx-amz-meta-s2-append-position:" + header(ex, "x-amz-meta-s2-append-position") : "")
                    + "\n/" + bucket + "/" + key;
            if (!signed(header(ex, "Authorization"), toSign)) {
                // S3 reports a bad signature with status 403 and an XML error document. Here the
                // body is only the bare error code as plain text.
                send(ex, 403, "text/plain", "SignatureDoesNotMatch".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (method.equals("HEAD")) {
                if (file.isFile()) {
                    // Only Content-Length is returned, while S3's HEAD also gives the object's
                    // ETag, Last-Modified and Content-Type.
                    ex.getResponseHeaders().set("Content-Length", String.valueOf(file.length()));
                    ex.sendResponseHeaders(200, -1);
                } else {
                    ex.sendResponseHeaders(404, -1);
                }
                ex.close();
                return;
            }
            // Any method other than GET, HEAD and PUT, DELETE included, is checked against the PUT
            // form of the string to sign. It is therefore mostly refused with 403 before this 405,
            // while S3 accepts a correctly signed DELETE.
            if (!method.equals("PUT")) {
                send(ex, 405, "text/plain", new byte[0]);
                return;
            }
            // h is "" when the request has no Content-MD5, so such a PUT always ends with
            // BadDigest. S3 treats Content-MD5 as optional and checks the digest only when the
            // header is sent.
            if (!h.equals(Base64.getEncoder().encodeToString(md5(body)))) {
                send(ex, 400, "text/plain", "BadDigest".getBytes(StandardCharsets.UTF_8));
                return;
            }
            file.getParentFile().mkdirs();
            String pos = header(ex, "x-amz-meta-s2-append-position");
            if (pos.isEmpty()) {
                Files.write(file.toPath(), body);
            } else if (Long.parseLong(pos) != (file.isFile() ? file.length() : 0)) {
                send(ex, 409, "text/plain", "Conflict: append position".getBytes(StandardCharsets.UTF_8));
                return;
            } else {
                Files.write(file.toPath(), body, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            send(ex, 200, "text/plain", new byte[0]);
        }
    }

    private boolean signed(String authorization, String toSign) throws IOException {
        if (!authorization.startsWith("AWS ") || !authorization.contains(":")) {
            return false;
        }
        String apiKey = authorization.substring(4, authorization.lastIndexOf(':'));
        String secret = secretOf(apiKey);
        if (secret == null) {
            return false;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String expected = Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
            return expected.equals(authorization.substring(authorization.lastIndexOf(':') + 1));
        } catch (Exception e) {
            return false;
        }
    }

    // ---- helpers

    /** Query and form fields in one map. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String type = header(ex, "Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), p);
        } else if (type.startsWith("multipart/form-data")) {
            for (String part : new String(body, StandardCharsets.UTF_8).split("--" + type.substring(type.indexOf("boundary=") + 9))) {
                int n = part.indexOf("name=\"");
                int end = part.indexOf("\r\n\r\n");
                if (n >= 0 && end > n) {
                    String name = part.substring(n + 6, part.indexOf('"', n + 6));
                    p.put(name, part.substring(end + 4, Math.max(end + 4, part.length() - 2)));
                }
            }
        }
        return p;
    }

    private static void parse(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            p.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** A file under dir; names that leave dir are refused. */
    private static File safe(File dir, String name) throws IOException {
        File f = new File(dir, name).getCanonicalFile();
        if (!f.getPath().startsWith(dir.getCanonicalPath() + File.separator)) {
            throw new IOException("bad name " + name);
        }
        return f;
    }

    private static JsonObject ok(JsonElement d) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 1);
        r.addProperty("message", "ok");
        r.add("data", d);
        return r;
    }

    private static JsonObject error(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }

    private static void reply(HttpExchange ex, JsonObject r) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean empty = body.length == 0 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private static JsonElement readJson(File f) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }

    private static void writeJson(File f, JsonElement e) throws IOException {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int number(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static byte[] md5(byte[] b) {
        try {
            return MessageDigest.getInstance("MD5").digest(b);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
