// Backend stand-in for the Wanka app: a JDK HttpServer on 127.0.0.1 serving the endpoints the app calls
// (shared/analysis/endpoints.md). State lives in Store (seeded from stubs/server/data.json); handlers are
// grouped in AccountApi, CardApi and ContentApi. Every reply is {"status":"1","message":...,"data":...}.
package com.callazo.wanka.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class Server {
    /** The fixed port urlConfig.properties points at. */
    public static final int PORT = 18080;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static Store store;
    private static HttpServer http;
    private static ExecutorService executor;
    private static final Map<String, Api> ROUTES = new HashMap<>();
    private static final Object LOCK = new Object();

    interface Api {
        Object handle(Req r) throws Exception;
    }

    /** A reply with an explicit status; a handler returning anything else means status "1". */
    static final class Res {
        final String status;
        final String message;
        final Object data;

        Res(String status, String message, Object data) {
            this.status = status;
            this.message = message;
            this.data = data;
        }
    }

    /** Thrown by a handler to answer with a non-success status. */
    static final class Fail extends RuntimeException {
        final String status;
        final Object data;

        Fail(String status, String message) {
            this(status, message, null);
        }

        Fail(String status, String message, Object data) {
            super(message);
            this.status = status;
            this.data = data;
        }
    }

    static void route(Api api, String... paths) {
        for (String path : paths) {
            ROUTES.put(path, api);
        }
    }

    static {
        AccountApi.register();
        IdentityApi.register();
        CardApi.register();
        ContentApi.register();
        H5Api.register();
    }

    /** Starts the server on 127.0.0.1:port with fresh state loaded from data.json (stops a running one first). */
    public static synchronized void start(int port) throws IOException {
        stop();
        SmsGateway.clear();
        store = Store.load(dataFile(), "http://127.0.0.1:" + port);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", Server::serve);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
        start(port);
        System.out.println("wanka backend stand-in on http://127.0.0.1:" + port);
    }

    /** data.json: system property wanka.server.data, else stubs/server/data.json under the working directory. */
    static String dataFile() {
        return System.getProperty("wanka.server.data", "stubs/server/data.json");
    }

    /** The port of the NET entry in src/main/assets/urlConfig.properties, or PORT when absent. */
    public static int configuredPort() {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/urlConfig.properties")) {
            properties.load(in);
            int port = URI.create(properties.getProperty("NET", "").trim()).getPort();
            return port > 0 ? port : PORT;
        } catch (Exception e) {
            return PORT;
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        // "//api/x" (a base URL ending in "/") would parse as an authority, so the path is cut from the raw text.
        URI uri = exchange.getRequestURI();
        String raw = uri.getScheme() != null ? uri.getRawPath() : uri.toString().replaceAll("[?#].*", "");
        String path = raw.replaceAll("/{2,}", "/");
        if (path.startsWith("/download/") && path.endsWith(".apk")) {
            sendApk(exchange, path);
            return;
        }
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            sendImage(exchange, path);
            return;
        }
        byte[] h5Package = H5Api.download(path);
        if (h5Package != null) {
            sendFile(exchange, path, "application/zip", h5Package);
            return;
        }
        String status;
        String message;
        Object data = null;
        int code = 200;
        try {
            Api api = ROUTES.get(path);
            if (api == null) {
                code = 404;
                throw new Fail("404", "接口不存在");
            }
            Req req = new Req(exchange, path);
            Object out;
            synchronized (LOCK) {
                out = api.handle(req);
            }
            if (out instanceof Res) {
                status = ((Res) out).status;
                message = ((Res) out).message;
                data = ((Res) out).data;
            } else {
                status = "1";
                message = "成功";
                data = out;
            }
        } catch (Fail f) {
            status = f.status;
            message = f.getMessage();
            data = f.data;
        } catch (Exception e) {
            code = 500;
            status = "0";
            message = "系统繁忙，请稍后重试";
            e.printStackTrace();
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("message", message);
        if (data != null) {
            envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        byte[] body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        System.out.println(exchange.getRequestMethod() + " " + path + " " + code + " status=" + status);
    }

    /** The APK an update downloads (appUrl in data.json): a tiny placeholder archive made here. */
    private static void sendApk(HttpExchange exchange, String path) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(buffer)) {
            zip.putNextEntry(new ZipEntry("placeholder.txt"));
            zip.write(("placeholder for " + path).getBytes(StandardCharsets.UTF_8));
        }
        sendFile(exchange, path, "application/vnd.android.package-archive", buffer.toByteArray());
    }

    /** The pictures data.json names (icons, banners): one solid placeholder each, its colour taken from the name. */
    private static void sendImage(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.9f));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        ImageIO.write(image, "png", buffer);
        sendFile(exchange, path, "image/png", buffer.toByteArray());
    }

    private static void sendFile(HttpExchange exchange, String path, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        System.out.println(exchange.getRequestMethod() + " " + path + " 200 " + type);
    }

    /** One request: headers, and the parameters of the query string plus a form, JSON or multipart body. */
    static final class Req {
        final String path;
        final Headers headers;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Req(HttpExchange exchange, String path) throws IOException {
            this.path = path;
            this.headers = exchange.getRequestHeaders();
            parseForm(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(buffer);
            }
            byte[] body = buffer.toByteArray();
            String type = headers.getFirst("Content-Type") == null ? "" : headers.getFirst("Content-Type").toLowerCase();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (type.contains("json") || text.startsWith("{")) {
                if (!text.isEmpty()) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        params.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else {
                parseForm(text);
            }
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    files.put(name, bytes);
                } else {
                    params.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        /** The first non-empty parameter among names, or null. */
        String p(String... names) {
            for (String name : names) {
                String v = params.get(name);
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return null;
        }

        /** A required parameter; a missing one answers status 0 with message. */
        String need(String name, String message) {
            String v = p(name);
            if (v == null) {
                throw new Fail("0", message);
            }
            return v;
        }

        String h(String name) {
            return headers.getFirst(name);
        }

        /** The header token (the app sends it on every call), else a token form field. */
        String token() {
            String t = h("token");
            return t == null || t.isEmpty() || "token".equals(t) ? p("token") : t;
        }

        Store.Account accountOrNull() {
            return store.session(token());
        }

        /** The logged-in account; status 1008 when the token is missing, unknown or revoked. */
        Store.Account account() {
            Store.Account account = accountOrNull();
            if (account == null) {
                throw new Fail("1008", "登录已失效，请重新登录");
            }
            return account;
        }

        /** The device identity the app sends: ANDROID_ID headers, else the udid field. */
        String deviceUuid() {
            for (String v : new String[]{h("wk_android_id"), h("apm_uuid"), p("udid")}) {
                if (v != null && !v.isEmpty() && !"null".equals(v)) {
                    return v;
                }
            }
            return "unknown-device";
        }
    }

    /** A LinkedHashMap from key/value pairs, for reply bodies. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }
}
