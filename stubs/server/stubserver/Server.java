// Stand-in for the app's API server: the HTTP core, routing, envelopes and token check.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Runs on 127.0.0.1 and answers the endpoints the app calls. Each area registers its routes
 * (UserApi, SquareApi, ChatApi, ...); state lives in one Store. Envelopes: ApiResponse
 * {code 0, data, msg, date, errorCode} and NewApiResponse {code 200, result, message}.
 */
public final class Server {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A handler computes a body (serialized as JSON) or writes the exchange itself (streams). */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** Thrown to answer with an HTTP status and a JSON body. */
    public static final class Fail extends RuntimeException {
        final int status;
        final Object body;

        public Fail(int status, Object body) {
            super(String.valueOf(status));
            this.status = status;
            this.body = body;
        }
    }

    /** Marks a reply that the handler has already written (an SSE stream). */
    public static final Object WRITTEN = new Object();

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    public final Store store;

    private Server(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with fresh state. */
    public static Server start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Server server = new Server(http, new Store("http://127.0.0.1:" + http.getAddress().getPort()));
        UserApi.register(server);
        SysApi.register(server);
        SquareApi.register(server);
        ChatApi.register(server);
        WritingApi.register(server);
        MyApi.register(server);
        FeedApi.register(server);
        RoleApi.register(server);
        RoleCreateApi.register(server);
        PayApi.register(server);
        MemberApi.register(server);
        MediaApi.register(server);
        AnalyticsApi.register(server);
        PersonalApi.register(server);
        CompanionApi.register(server);
        CreationApi.register(server);
        MessageApi.register(server);
        ScanApi.register(server);
        CommentApi.register(server);
        SearchApi.register(server);
        RewardApi.register(server);
        TopicApi.register(server);
        VideoFeedApi.register(server);
        AiEditApi.register(server);
        FollowFeedApi.register(server);
        StoryApi.register(server);
        ShareApi.register(server);
        http.createContext("/", server::dispatch);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    private static Server shared;

    /**
     * The one server of this JVM's sandbox, started on first call (on the port that the build
     * reserved in stub.server.port, else a free one), with the app.baseUrl setting pointed at it. HttpEnv
     * resolves its base URL once per process, so tests and the start command share it.
     */
    public static synchronized Server shared() throws IOException {
        if (shared == null) {
            try {
                shared = start(Integer.getInteger("stub.server.port", 0));
            } catch (java.net.BindException taken) {
                // Another Robolectric sandbox of this JVM (its own copy of these classes) has it.
                shared = start(0);
            }
            System.setProperty("app.baseUrl", shared.baseUrl() + "/");
        }
        return shared;
    }

    /** e.g. "http://127.0.0.1:41234", without a trailing slash, like the app's own base URLs. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a route for one method ("GET"/"POST") and path; a path ending in "*" is a prefix. */
    public void on(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    private Route route(String method, String path) {
        Route r = routes.get(method + " " + path);
        for (int i = path.lastIndexOf('/'); r == null && i >= 0; i = path.lastIndexOf('/', i - 1)) {
            r = routes.get(method + " " + path.substring(0, i + 1) + "*");
        }
        return r;
    }

    /** Standalone run for the start command: prints the base URL and serves until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Server server = start(port);
        System.out.println("stub API server at " + server.baseUrl() + "/");
        System.out.println("run the app with -Dapp.baseUrl=" + server.baseUrl() + "/");
        Thread.currentThread().join();
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(this, ex);
            Route route = route(ex.getRequestMethod(), req.path);
            if (route == null) {
                throw new Fail(404, apiError(404, "no endpoint " + ex.getRequestMethod() + " " + req.path));
            }
            req.checkToken();
            Object body = route.handle(req);
            if (body != WRITTEN) {
                send(ex, 200, body);
            }
        } catch (Fail f) {
            send(ex, f.status, f.body);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, apiError(500, String.valueOf(e)));
            } catch (IOException | IllegalStateException ignored) {
                // a stream already under way (or a client gone) can't take a status any more
            }
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes;
        if (body instanceof byte[]) {
            bytes = (byte[]) body;
        } else {
            bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    // ---- envelopes ----

    /** ApiResponse / BaseResponse success: code 0 with data. */
    public static Map<String, Object> api(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("data", data);
        m.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        m.put("errorCode", 0);
        m.put("msg", "success");
        return m;
    }

    /** ApiResponse failure: a business code other than 0 and its message. */
    public static Map<String, Object> apiError(int code, String msg) {
        Map<String, Object> m = api(null);
        m.put("code", code);
        m.put("errorCode", code);
        m.put("msg", msg);
        m.put("message", msg);
        return m;
    }

    /** NewApiResponse success: code 200 with result. */
    public static Map<String, Object> ok(Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("result", result);
        m.put("message", "success");
        return m;
    }

    /** NewApiResponse failure. */
    public static Map<String, Object> fail(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    /** Builds a JSON object from key/value pairs, keeping their order. */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** One request: path, query, form or JSON body, headers and the user its token names. */
    public static final class Req {
        final Server server;
        public final HttpExchange ex;
        public final String path;
        public final Map<String, String> query;
        public final byte[] body;
        public final String bodyText;
        private JsonObject json;
        private Map<String, String> form;
        private Store.User user;

        Req(Server server, HttpExchange ex) throws IOException {
            this.server = server;
            this.ex = ex;
            // Retrofit and the stream readers may produce "//path" when the base ends in '/'.
            this.path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            this.body = ex.getRequestBody().readAllBytes();
            this.bodyText = new String(body, StandardCharsets.UTF_8);
        }

        public Store store() {
            return server.store;
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The JSON body as an object; an empty or non-object body reads as {}. */
        public JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                try {
                    JsonElement e = JsonParser.parseString(bodyText);
                    if (e.isJsonObject()) json = e.getAsJsonObject();
                } catch (Exception ignored) {
                    // not JSON (form or empty body)
                }
            }
            return json;
        }

        /** The JSON body parsed whole (it may be an array). */
        public JsonElement jsonElement() {
            try {
                return JsonParser.parseString(bodyText);
            } catch (Exception e) {
                return new JsonObject();
            }
        }

        /** A value from the query, then the form body, then the JSON body. */
        public String str(String key) {
            String v = query.get(key);
            if (v != null) return v;
            if (form == null) form = bodyText.trim().startsWith("{") ? new HashMap<>() : parseForm(bodyText);
            v = form.get(key);
            if (v != null) return v;
            JsonElement e = json().get(key);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String str(String key, String def) {
            String v = str(key);
            return v == null ? def : v;
        }

        public int num(String key, int def) {
            try {
                String v = str(key);
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in user, or null when no token was sent. */
        public Store.User user() {
            return user;
        }

        /** The logged-in user; answers 401 (AuthInterceptor's login trigger) without one. */
        public Store.User requireUser() {
            if (user == null) throw new Fail(401, apiError(401, "login required"));
            return user;
        }

        /**
         * AuthInterceptor always sends a "token" header (empty when logged out). A non-empty token
         * that the store doesn't know is refused with 401, except on the login and system paths
         * that a logged-out app calls to get one.
         */
        void checkToken() {
            String token = header("token");
            if (token == null || token.isEmpty()) return;
            user = store().userByToken(token);
            if (user == null && !path.startsWith("/dawn/login/") && !path.startsWith("/dawn/sys/")
                    && !path.equals("/dawn/user/refreshToken")) {
                throw new Fail(401, apiError(401, "invalid token"));
            }
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }
}
