/*
 * Stand-in for the app's API server (which cannot be had): the HTTP side. Listens on 127.0.0.1
 * only and routes by path alone, whatever host the client named (API host, update host, big-data
 * host). Parameters come from the query string, a form body, a JSON body or a multipart body alike.
 * Serves the placeholder media and the uploaded files, and takes uploads (POST /upload, or POST /
 * as an OSS form upload with the fields "key" and "file").
 *
 * In-process use (tests):
 *   ApiServer s = ApiServer.start(0);   // 0 = any free port
 *   s.port(); s.baseUrl();               // e.g. "http://127.0.0.1:41234/"
 *   s.store().userByMobile("13800000000").is_vip = 1;   // only test code may make a VIP
 *   s.store().lastSmsCode("13800000000"); s.outbox();
 *   s.stop();
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    /** The seed file, relative to the project root. */
    public static final String SEED = "stubs/server/data/seed.json";

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Router router;

    private ApiServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.router = new Router(store);
        this.executor = Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed file found from the working directory. */
    public static ApiServer start(int port) throws IOException {
        return start(port, findSeed());
    }

    public static ApiServer start(int port, Path seedFile) throws IOException {
        Store store = Store.load(seedFile);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer s = new ApiServer(http, store);
        http.start();
        return s;
    }

    /** The system property cnpoetry.seed, else stubs/server/data/seed.json in the working directory or a parent of it. */
    static Path findSeed() throws IOException {
        String prop = System.getProperty("cnpoetry.seed");
        if (prop != null && !prop.isEmpty()) {
            return Paths.get(prop);
        }
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path p = dir.resolve(SEED);
            if (Files.isRegularFile(p)) {
                return p;
            }
            dir = dir.getParent();
        }
        throw new IOException("seed file not found: " + SEED + " (or set -Dcnpoetry.seed=...)");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value for the app's cnpoetry.server property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    /** The SMS codes "sent" so far, oldest first. */
    public List<Store.Sms> outbox() {
        synchronized (store.outbox) {
            return new ArrayList<>(store.outbox);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- one request ------------------------------------------------------------------------

    /** A parsed request. */
    public static final class Req {
        public final String method;
        /** Lower case, without the leading "/" and "index.php/". */
        public final String route;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        /** The JSON body, when there was one. */
        public JsonObject json;
        public final Map<String, Part> files = new LinkedHashMap<>();
        public byte[] body = new byte[0];
        public String contentType = "";
        final String host;
        /** The files this server holds, to point URLs of uploaded objects at it. */
        Map<String, Store.StoredFile> stored;

        Req(String method, String path, String host) {
            this.method = method;
            this.path = path;
            this.host = host;
            String r = path.startsWith("/") ? path.substring(1) : path;
            r = r.toLowerCase();
            if (r.startsWith("index.php/")) {
                r = r.substring("index.php/".length());
            }
            while (r.endsWith("/")) {
                r = r.substring(0, r.length() - 1);
            }
            this.route = r;
        }

        /** A parameter, trimmed; null when absent. */
        public String s(String key) {
            String v = params.get(key);
            return v == null ? null : v.trim();
        }

        public String s(String key, String def) {
            String v = s(key);
            return v == null ? def : v;
        }

        public boolean has(String key) {
            return params.containsKey(key);
        }

        /** An integer parameter; def when absent or not a number. */
        public int i(String key, int def) {
            String v = s(key);
            if (v == null || v.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /**
         * An absolute URL on this server for a stored path ("/media/a.png"), or for an outside URL
         * (e.g. the OSS URL the app built) whose path this server holds; other values unchanged.
         */
        public String url(String value) {
            if (value == null || value.isEmpty()) return value;
            if (value.startsWith("/")) return "http://" + host + value;
            int scheme = value.indexOf("://");
            int slash = scheme < 0 ? -1 : value.indexOf('/', scheme + 3);
            if (slash > 0 && stored != null) {
                String path = value.substring(slash).split("[?#]")[0];
                // Called by the router, which holds the store's lock.
                if (stored.containsKey(decode(path))) return "http://" + host + path;
            }
            return value;
        }
    }

    public static final class Part {
        public String filename, contentType;
        public byte[] bytes;
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) host = "127.0.0.1:" + port();
            Req r = new Req(ex.getRequestMethod().toUpperCase(), ex.getRequestURI().getRawPath(), host);
            r.stored = store.files;
            parseQuery(r.params, ex.getRequestURI().getRawQuery());
            r.body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            r.contentType = ct == null ? "" : ct;
            parseBody(r);

            Store.StoredFile file = null;
            if (r.method.equals("GET") || r.method.equals("HEAD")) {
                synchronized (store) {
                    file = store.files.get(decode(r.path));
                }
            }
            if (file != null) {
                out = file.bytes;
                type = file.contentType;
            } else if (r.method.equals("POST") && (r.route.isEmpty() || r.route.equals("upload"))) {
                out = Json.write(upload(r)).getBytes(StandardCharsets.UTF_8);
            } else {
                Object answer;
                synchronized (store) {
                    answer = router.route(r);
                }
                if (answer == null) {
                    status = 404;
                    answer = Json.envelope(0, "接口不存在: " + r.path, null);
                }
                out = Json.write(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Router.Unauthorized e) {
            status = 401;
            out = Json.write(Json.envelope(401, "请先登录", null)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Json.write(Json.envelope(0, "服务器错误: " + e, null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    /** Stores an uploaded file under its OSS key (or /upload/<n>-<name>) and answers its URL. */
    private Map<String, Object> upload(Req r) {
        Part part = r.files.get("file");
        if (part == null && !r.files.isEmpty()) {
            part = r.files.values().iterator().next();
        }
        if (part == null && r.body.length > 0 && !r.contentType.startsWith("multipart/")) {
            part = new Part();
            part.bytes = r.body;
            part.contentType = r.contentType;
            part.filename = r.s("name", r.s("filename", "file.bin"));
        }
        if (part == null || part.bytes == null || part.bytes.length == 0) {
            return Json.envelope(0, "没有上传文件", null);
        }
        String key = r.s("key");
        String name = part.filename == null || part.filename.isEmpty() ? "file.bin" : part.filename;
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        String path;
        synchronized (store) {
            if (key != null && !key.isEmpty()) {
                path = "/" + key.replace('\\', '/').replaceAll("^/+", "").replace("..", "_");
            } else {
                path = "/upload/" + store.nextId() + "-" + name;
            }
            String ct = Media.contentType(path);
            if (ct.equals("application/octet-stream") && part.contentType != null && !part.contentType.isEmpty()) {
                ct = part.contentType;
            }
            store.files.put(path, new Store.StoredFile(ct, part.bytes));
        }
        return Json.envelope(1, "上传成功", Json.obj("url", r.url(path), "path", path, "size", part.bytes.length));
    }

    private static void parseBody(Req r) {
        if (r.body.length == 0) return;
        String ct = r.contentType.toLowerCase();
        if (ct.contains("application/json") || (ct.isEmpty() && r.body[0] == '{')) {
            try {
                JsonElement e = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    r.json = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> f : r.json.entrySet()) {
                        JsonElement v = f.getValue();
                        if (v.isJsonPrimitive()) {
                            r.params.put(f.getKey(), v.getAsString());
                        } else if (!v.isJsonNull()) {
                            r.params.put(f.getKey(), v.toString());
                        }
                    }
                }
            } catch (RuntimeException ignored) {
                // not JSON after all: no parameters from the body
            }
        } else if (ct.startsWith("multipart/form-data")) {
            parseMultipart(r, ct);
        } else if (ct.contains("x-www-form-urlencoded") || ct.isEmpty()) {
            parseQuery(r.params, new String(r.body, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(Req r, String ct) {
        int b = r.contentType.toLowerCase().indexOf("boundary=");
        if (b < 0) return;
        String boundary = r.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = r.body;
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(data, delim, headerEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            byte[] content = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(data, headerEnd + 4, content, 0, content.length);
            String name = headerValue(headers, "name");
            String filename = headerValue(headers, "filename");
            if (name != null) {
                if (filename != null) {
                    Part p = new Part();
                    p.filename = filename;
                    p.bytes = content;
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) p.contentType = line.substring(13).trim();
                    }
                    r.files.put(name, p);
                } else {
                    r.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            for (String item : line.split(";")) {
                String t = item.trim();
                if (t.startsWith(key + "=")) {
                    return t.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static void parseQuery(Map<String, String> into, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
