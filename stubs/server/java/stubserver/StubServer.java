// Stand-in for the app's backend (the tutoring service behind http://<host>/TDetc/), which can't be had.
// A small in-memory HTTP server that the app reaches as its HTTP proxy: it routes by path only, keeps
// sessions in a PHPSESSID cookie, answers {"code":20000,"response":...} or 400 with
// {"code":40000,"response":"<message>"}, and serves seed pictures and uploads under /TDetc/<path>.
// State is seeded from the classpath resource stubserver/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();
    static final String JSON = "application/json; charset=utf-8";
    static final Pattern PART_NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"");

    interface Api {
        Object call(Req q);
    }

    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    static class Session {
        String id, userId, phone, checkedPhone;
    }

    /** One API call: its params, uploaded files and session. */
    static class Req {
        Store st;
        StubServer srv;
        Session s;
        boolean setCookie;
        Map<String, String> p = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();

        String p(String key) {
            return p.get(key);
        }

        String need(String key, String message) {
            String v = p.get(key);
            if (v == null || v.isEmpty()) throw new Fail(message);
            return v;
        }

        Store.User me() {
            Store.User u = s.userId == null ? null : Store.find(st.users, s.userId);
            if (u == null) throw new Fail("请先登录");
            return u;
        }

        Store.User student() {
            Store.User u = me();
            if (!u.role.equals("1")) throw new Fail("仅限学生使用");
            return u;
        }

        Store.User teacher() {
            Store.User u = me();
            if (u.role.equals("1")) throw new Fail("仅限老师使用");
            return u;
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(p.get("page")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        /** True when the param is absent or empty (no filter) or equals value. */
        boolean match(String key, String value) {
            String v = p.get(key);
            return v == null || v.isEmpty() || v.equals(value);
        }
    }

    final Store store;
    final Map<String, Api> routes = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final HttpServer server;
    final ExecutorService executor = Executors.newCachedThreadPool();

    StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            store = GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Store.class);
        }
        store.link();
        Accounts.register(this);
        Places.register(this);
        Tutors.register(this);
        Me.register(this);
        Orders.register(this);
        Publishing.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static StubServer start() {
        try {
            return new StubServer(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public synchronized String smsCode(String phone) {
        return store.smsCodes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.port());
    }

    void on(String path, Api api) {
        routes.put(path, api);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(Object response) {
        return m("code", 20000, "response", response);
    }

    /** Rows of one page of 10; no rows at all fails with the list's own message. */
    static <T> List<T> page(List<T> all, int page, String emptyMessage) {
        if (all.isEmpty()) throw new Fail(emptyMessage);
        int from = (page - 1) * 10;
        if (from >= all.size()) throw new Fail("没有更多数据");
        return all.subList(from, Math.min(all.size(), from + 10));
    }

    static int pages(List<?> all) {
        return (all.size() + 9) / 10;
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            String key = path.startsWith("/TDetc/") ? path.substring(6) : path;
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                Api api = routes.get(key);
                if (api == null) {
                    byte[] file = path.startsWith("/TDetc/") ? file(key.substring(1)) : null;
                    if (file == null) send(ex, 404, JSON, GSON.toJson(m("code", 40000, "response", "资源不存在")).getBytes(StandardCharsets.UTF_8));
                    else send(ex, 200, key.endsWith(".png") ? "image/png" : "image/jpeg", file);
                    return;
                }
                Req q = request(ex, body);
                int status = 200;
                Object out;
                try {
                    out = api.call(q);
                } catch (Fail f) {
                    status = 400;
                    out = m("code", 40000, "response", f.getMessage());
                }
                if (q.setCookie) ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + q.s.id + "; path=/");
                send(ex, status, JSON, GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, JSON, GSON.toJson(m("code", 50000, "response", "服务器错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    Req request(HttpExchange ex, byte[] body) {
        Req q = new Req();
        q.st = store;
        q.srv = this;
        for (String cookie : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String pair : cookie.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                if (kv[0].equals("PHPSESSID") && kv.length == 2 && sessions.containsKey(kv[1])) q.s = sessions.get(kv[1]);
            }
        }
        if (q.s == null) {
            q.s = new Session();
            q.s.id = Long.toHexString(RND.nextLong() & Long.MAX_VALUE) + Long.toHexString(RND.nextLong() & Long.MAX_VALUE);
            sessions.put(q.s.id, q.s);
            q.setCookie = true;
        }
        form(ex.getRequestURI().getRawQuery(), q.p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), q);
        } else {
            form(new String(body, StandardCharsets.UTF_8), q.p);
        }
        return q;
    }

    static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            String k = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            if (!k.isEmpty()) into.put(k, kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    static void multipart(byte[] b, String boundary, Req q) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(b, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 >= b.length || (b[start] == '-' && b[start + 1] == '-')) break;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, delimiter, headEnd + 4);
            if (headEnd < 0 || next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, headEnd + 4, next - 2);
            Matcher name = PART_NAME.matcher(head);
            if (name.find()) {
                if (head.contains("filename=")) q.files.put(name.group(1), content);
                else q.p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (b[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** An uploaded file, or a seed picture (Uploads/seed/<name> is the resource stubserver/pictures/<name>). */
    byte[] file(String relative) throws IOException {
        byte[] data = store.uploads.get(relative);
        if (data != null || !relative.startsWith("Uploads/seed/")) return data;
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/pictures/" + relative.substring(13))) {
            return in == null ? null : in.readAllBytes();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        ex.getResponseBody().write(data);
    }
}
