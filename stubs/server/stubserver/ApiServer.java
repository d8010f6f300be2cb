// Stand-in for the app's HTTP API server, which can't be had: an HTTPS server on port 443 of the address
// that stubs/hosts gives the app's placeholder host names (127.0.0.1), answering them all from its own State.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ApiServer {

    /** One call: method, path, query, form and path ({name}) parameters together, and the caller's user (null if none). */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public State.User user;
        /** The raw body and its Content-Type, for bodies that are not a form. */
        byte[] body;
        String type;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    public interface Handler {
        Object handle(Request request);
    }

    /** A reply that is not JSON: an image or a page. */
    static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static State state;

    private ApiServer() {
    }

    /** Starts the server once per JVM (test classes are loaded again in each Robolectric sandbox). */
    public static synchronized State start() throws Exception {
        if (state != null) {
            return state;
        }
        state = State.load();
        AccountApi.register();
        CourseApi.register();
        LearnApi.register();
        MemberApi.register();
        UserApi.register();
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        InetAddress address = InetAddress.getByName("api.app.example");
        HttpsServer server = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", ApiServer::serve);
        server.start();
        log("listening on https://" + address.getHostAddress() + ":443");
        return state;
    }

    public static State state() {
        return state;
    }

    /** A path may hold {name} segments, which match any one segment and become parameters. */
    static void route(String method, String path, Handler handler) {
        ROUTES.put(method + " " + path, handler);
    }

    private static Handler find(Request request) {
        Handler exact = ROUTES.get(request.method + " " + request.path);
        if (exact != null) {
            return exact;
        }
        String[] segments = request.path.split("/");
        for (Map.Entry<String, Handler> route : ROUTES.entrySet()) {
            String[] pattern = route.getKey().split(" ", 2)[1].split("/");
            if (!route.getKey().startsWith(request.method + " ") || pattern.length != segments.length) {
                continue;
            }
            Map<String, String> found = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < pattern.length && match; i++) {
                if (pattern[i].startsWith("{")) {
                    found.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                } else {
                    match = pattern[i].equals(segments[i]);
                }
            }
            if (match) {
                request.params.putAll(found);
                return route.getValue();
            }
        }
        return null;
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    /** The reply shape the app parses: {"error": code, "message": text, "data": data}. */
    static Map<String, Object> reply(int error, String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", error);
        body.put("message", message);
        if (data != null) {
            body.put("data", data);
        }
        return body;
    }

    /** The answer to a call that needs a login and came without one. */
    static Map<String, Object> loginFirst() {
        return reply(10004, "请先登录", null);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] in = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        request.body = in;
        request.type = type;
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(in, StandardCharsets.UTF_8), request.params);
        }
        Object answer;
        int status = 200;
        synchronized (state) {
            String token = request.param("token");
            request.user = token == null ? null : state.userByToken(token);
            Handler handler = find(request);
            if (token != null && !token.equals("token") && request.user == null) {
                answer = reply(10004, "登录已失效,请重新登录", null);
            } else if (handler == null) {
                status = 404;
                answer = reply(404, "no such call: " + request.method + " " + request.path, null);
            } else {
                answer = handler.handle(request);
            }
        }
        if (answer instanceof Raw) {
            sendRaw(exchange, (Raw) answer);
            return;
        }
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        log(request.method + " " + exchange.getRequestURI() + " " + request.params + " -> " + status + " " + new String(out, StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void sendRaw(HttpExchange exchange, Raw raw) throws IOException {
        log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + raw.type + ", " + raw.body.length + " bytes");
        exchange.getResponseHeaders().set("Content-Type", raw.type);
        exchange.sendResponseHeaders(200, raw.body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(raw.body);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
