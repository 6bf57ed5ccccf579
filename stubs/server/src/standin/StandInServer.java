/*
 * Stand-in server: one small HTTP server on loopback that answers the endpoints the app and its SDKs call
 * (the app API, the login API, UPS video info, the pay gateway). It is not part of the app: it is built with
 * the tests and the start command only. Each area's endpoints live in their own class, which registers its
 * paths here and keeps its own small store, loaded from a data file beside this folder (stubs/server/*.json).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInServer {

    public static final Gson GSON = new Gson();
    /** Requests being answered now, and when the last answer went out (System.nanoTime): the tests wait on them. */
    public static final AtomicInteger BUSY = new AtomicInteger();
    public static volatile long lastAnswered;
    private static StandInServer running;

    private final HttpServer http;
    /** The address the app's setting (server.properties) names. */
    public final String base;

    private StandInServer(String base) throws IOException {
        this.base = base;
        URI uri = URI.create(base);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 50);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts the server at the address of the app's setting, once per process. */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                Properties p = new Properties();
                try (InputStream in = StandInServer.class.getResourceAsStream("/server.properties")) {
                    p.load(in);
                }
                StandInServer s = new StandInServer(p.getProperty("server"));
                // each area registers its paths here
                PayApi.register(s);
                LoginApi.register(s);
                AppApi.register(s);
                UpsApi.register(s);
                s.http.start();
                running = s;
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server cannot start", e);
            }
        }
        return running;
    }

    public static void main(String[] args) {
        System.out.println("stand-in server at " + start().base);
    }

    /** Serves every request under the path prefix with the handler. */
    public void route(String prefix, Handler handler) {
        http.createContext(prefix, new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                BUSY.incrementAndGet();
                try {
                    answer(ex, handler);
                } finally {
                    lastAnswered = System.nanoTime();
                    BUSY.decrementAndGet();
                }
            }
        });
    }

    private static void answer(HttpExchange ex, Handler handler) throws IOException {
        Request req = new Request(ex);
        Reply reply;
        try {
            reply = handler.handle(req);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain", String.valueOf(e));
        }
        if (reply == null) {
            reply = new Reply(404, "text/plain", "no such path: " + req.path);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type + "; charset=utf-8");
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Reads a data file of stubs/server (the working directory is the project's root). */
    public static JsonElement data(String name) {
        try (Reader r = Files.newBufferedReader(new File("stubs/server", name).toPath(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data " + name, e);
        }
    }

    public interface Handler {
        /** The reply, or null when the path is unknown. */
        Reply handle(Request req) throws IOException;
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        /** Form fields of a url-encoded body; empty otherwise. */
        public final Map<String, String> form;
        public final byte[] body;
        public final HttpExchange exchange;

        Request(HttpExchange ex) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            query = parse(ex.getRequestURI().getRawQuery());
            body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parse(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<String, String>();
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A parameter from the query, else from the form. */
        public String param(String name) {
            return query.containsKey(name) ? query.get(name) : form.get(name);
        }

        public static Map<String, String> parse(String raw) {
            Map<String, String> m = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) {
                return m;
            }
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                try {
                    m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                            i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            return m;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    public static final class Reply {
        public final int status;
        public final String type;
        public final byte[] body;

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public Reply(int status, String type, String body) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply json(Object value) {
            return new Reply(200, "application/json", value instanceof String ? (String) value : GSON.toJson(value));
        }
    }
}
