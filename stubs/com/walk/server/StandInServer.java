package com.walk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in for the app's HTTP server, which cannot be had. It answers the app's API from
 * state kept in memory per user, so that the app's screens and flows can be run and tested.
 *
 * Protocol, as the app's client speaks it: every call is a POST of form fields
 * (application/x-www-form-urlencoded) to /Controller/action; the header HEADER carries the base
 * parameters as a URL-encoded query string (uid, version, channel, token, ...). The user is the
 * form field uid, else uid from HEADER, else "guest". Every answer is HTTP 200 with the envelope
 * {"status": int, "msg": text, "result": json or null}: 200 is success, 201 a request that
 * breaks the endpoint's rules, 80001 a HEADER with token=expired (login expired). An unknown
 * path is HTTP 404. Besides the API it serves the agreement pages under /xieyi/, the music
 * tracks under /music/ (a generated tone as WAV) and WeChat's sign-in API under /sns/ (WechatApi).
 *
 * The endpoints are entries of one map from path to Endpoint; each family registers its own
 * (ConfigEndpoints, UserEndpoints, WalletEndpoints, QuizEndpoints, RedRainEndpoints,
 * VerifyEndpoints, IdiomEndpoints, RewardEndpoints). Bound to 127.0.0.1 only.
 */
public final class StandInServer {

    public static final int DEFAULT_PORT = 8765;
    static final int LOGIN_EXPIRED = 80001;

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final ServerState state;
    private final Map<String, Endpoint> routes = new LinkedHashMap<>();
    private final WechatApi wechat = new WechatApi();

    private StandInServer(int port, Clock clock) throws IOException {
        state = new ServerState(clock);
        ConfigEndpoints.addTo(routes);
        UserEndpoints.addTo(routes);
        WalletEndpoints.addTo(routes);
        QuizEndpoints.addTo(routes);
        RedRainEndpoints.addTo(routes);
        VerifyEndpoints.addTo(routes);
        IdiomEndpoints.addTo(routes);
        RewardEndpoints.addTo(routes);
        IdiomPageEndpoints.addTo(routes);
        WalletPageEndpoints.addTo(routes);
        SignEndpoints.addTo(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at this port; 0 takes any free port. */
    public static StandInServer start(int port) {
        return start(port, Clock.systemDefaultZone());
    }

    /** As start(port), with the clock that decides "today" and "now" (for tests of days and timers). */
    public static StandInServer start(int port, Clock clock) {
        try {
            return new StandInServer(port, clock);
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in server: cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Publishes a newer version of the app, which Index/appUpdate then offers. */
    public void publishVersion(int code, String name, String message) {
        synchronized (state) {
            state.latestVersionCode = code;
            state.latestVersionName = name;
            state.latestVersionMessage = message;
            state.latestVersionUrl = baseUrl() + "/download/walk-" + name + ".apk";
        }
    }

    /** Switches the config's toolSwitch for every user: on, the app starts in its tool mode. */
    public void setToolMode(boolean on) {
        synchronized (state) {
            state.toolSwitch = on ? 1 : 0;
        }
    }

    /** Makes every user an RTA target (Index/rtaTarget) until the target withdrawal is paid. */
    public void setRtaTarget(boolean on) {
        synchronized (state) {
            state.rtaTarget = on;
        }
    }

    /** Adds this much red-envelope rain money (gold) to every user, as rains would have. */
    public void giveRainGold(int gold) {
        synchronized (state) {
            RedRainEndpoints.giveRainGold(state, gold);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StandInServer server = start(port);
        System.out.println("Stand-in server listening on " + server.baseUrl() + " (" + server.routes.size() + " endpoints)");
    }

    /** "/Index/appUpdate", "Index/appUpdate" and "Index/appUpdate/" are the same path. */
    static String normalize(String path) {
        String p = path == null ? "" : path;
        int start = 0, end = p.length();
        while (start < end && p.charAt(start) == '/') start++;
        while (end > start && p.charAt(end - 1) == '/') end--;
        return p.substring(start, end);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = normalize(exchange.getRequestURI().getPath());
            if (path.startsWith("xieyi/")) {
                String page = Pages.page(path.substring("xieyi/".length()));
                send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8", page == null ? "not found" : page);
                return;
            }
            if (path.startsWith("music/")) {
                byte[] track = Pages.track(path.substring("music/".length()));
                if (track == null) send(exchange, 404, "text/plain", "not found");
                else send(exchange, 200, "audio/wav", track);
                return;
            }
            if (path.startsWith("sns/")) {
                String query = exchange.getRequestURI().getRawQuery();
                send(exchange, 200, "application/json; charset=utf-8", wechat.answer(path, parseQuery(query)));
                return;
            }
            Endpoint endpoint = routes.get(path);
            if (endpoint == null) {
                send(exchange, 404, "text/plain", "not found");
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "POST only");
                return;
            }
            Map<String, String> form = parseQuery(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Map<String, String> header = parseQuery(exchange.getRequestHeaders().getFirst("HEADER"));
            send(exchange, 200, "application/json; charset=utf-8", answer(path, endpoint, form, header));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", "stand-in server error: " + e);
        } finally {
            exchange.close();
        }
    }

    private String answer(String path, Endpoint endpoint, Map<String, String> form, Map<String, String> header) {
        if ("expired".equals(header.get("token"))) {
            return envelope(LOGIN_EXPIRED, "登录已过期，请重新登录", null);
        }
        synchronized (state) {
            UserState user = state.user(Call.uidOf(form, header));
            user.rollDay(state.today());
            try {
                Object result = endpoint.answer(new Call(path, form, header, user, state, baseUrl()));
                return envelope(200, "success", result);
            } catch (Refused refused) {
                return envelope(refused.status, refused.getMessage(), null);
            }
        }
    }

    static String envelope(int status, String msg, Object result) {
        return Json.write(Json.obj("status", status, "msg", msg, "result", result));
    }

    /** a=1&b=x%20y as a map; a missing or empty string gives an empty map. */
    static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
