// Stand-in for the app's HTTP API server, which can't be had: an HTTPS server on 127.0.0.1:443 that
// answers every placeholder host name of the app (stubs/hosts maps them here) from its own State.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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

    /** One call: method, path, query and form parameters together, and the caller's user (null if none). */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public State.User user;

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
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", ApiServer::serve);
        server.start();
        log("listening on https://127.0.0.1:443");
        return state;
    }

    public static State state() {
        return state;
    }

    static void route(String method, String path, Handler handler) {
        ROUTES.put(method + " " + path, handler);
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

    private static void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] in = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(in, StandardCharsets.UTF_8), request.params);
        }
        Object answer;
        int status = 200;
        synchronized (state) {
            String token = request.param("token");
            request.user = token == null ? null : state.userByToken(token);
            Handler handler = ROUTES.get(request.method + " " + request.path);
            if (token != null && !token.equals("token") && request.user == null) {
                answer = reply(10004, "登录已失效,请重新登录", null);
            } else if (handler == null) {
                status = 404;
                answer = reply(404, "no such call: " + request.method + " " + request.path, null);
            } else {
                answer = handler.handle(request);
            }
        }
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        log(request.method + " " + exchange.getRequestURI() + " " + request.params + " -> " + status + " " + new String(out, StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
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
