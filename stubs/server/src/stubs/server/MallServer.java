/*
 * Runs an HTTP server on the loopback address and routes each request by its normalised path. A
 * registerRaw prefix that matches is tried before the exact routes and answers raw bytes, or 404
 * when its handler gives null. Exact routes answer in the JSON envelope chosen at registration,
 * MALL or PASSPORT. A handler's byte[] result goes out as protobuf without the envelope, and a
 * ServerError becomes the envelope's error form with status 200. Any other RuntimeException gives
 * a 500 JSON body. startDefault keeps one server per process, loaded from dataFile() and filled by
 * Areas.installAll before it starts.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * The replacement backend: an HTTP server on 127.0.0.1 that answers the app's endpoints from
 * {@link State}. Paths are matched without their leading slash and with repeated slashes folded,
 * so "/x", "x" and "dmall/api//x" reach the same handler.
 *
 * <p>Each feature area registers its handlers in {@link Areas}: {@link #register} for the mall API
 * (answer {ret:1, data} or {ret:0, error:{code, msg}}), {@link #registerPassport} for the passport
 * server (answer {ret:0, data} or {ret:code, error:msg}).
 */
public final class MallServer {
    public static final int DEFAULT_PORT = 18080;

    private static MallServer running;

    private enum Envelope { MALL, PASSPORT }

    private static final class Route {
        final Handler handler;
        final Envelope envelope;

        Route(Handler handler, Envelope envelope) {
            this.handler = handler;
            this.envelope = envelope;
        }
    }

    public final State state;
    public final int port;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, RawHandler> rawRoutes = new ConcurrentHashMap<>();

    /** Serves stored bytes (e.g. uploaded images, H5 pages) under a path prefix: the rest of the path → bytes, or null; the type is the one the bytes show. */
    public interface RawHandler {
        byte[] get(State state, String rest);
    }
    private HttpServer http;

    public MallServer(State state, int port) {
        this.state = state;
        this.port = port;
    }

    /**
     * The server the app's settings point at (127.0.0.1:18080, or the "stubs.server.port" system
     * property), started once per process with the data file; later calls return the same one.
     */
    public static synchronized MallServer startDefault() throws IOException {
        if (running == null) {
            int port = Integer.getInteger("stubs.server.port", DEFAULT_PORT);
            MallServer server = new MallServer(State.load(dataFile()), port);
            Areas.installAll(server);
            server.start();
            running = server;
        }
        return running;
    }

    /** The data file: "stubs.server.data" system property, else stubs/server/data/mall.json. */
    public static Path dataFile() {
        return Paths.get(System.getProperty("stubs.server.data", "stubs/server/data/mall.json"));
    }

    public static void main(String[] args) throws IOException {
        MallServer server = startDefault();
        System.out.println("stub server on http://127.0.0.1:" + server.port + "/ (" + server.routes.size() + " endpoints)");
    }

    /** Folds "/x", "x" and doubled slashes into one key. */
    public static String normalise(String path) {
        String p = path.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    public void register(String path, Handler handler) {
        routes.put(normalise(path), new Route(handler, Envelope.MALL));
    }

    public void registerPassport(String path, Handler handler) {
        routes.put(normalise(path), new Route(handler, Envelope.PASSPORT));
    }

    public void registerRaw(String prefix, RawHandler handler) {
        rawRoutes.put(normalise(prefix) + "/", handler);
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            java.net.URI uri = ex.getRequestURI();
            String rawPath = uri.getRawPath() == null ? "" : uri.getRawPath();
            if (uri.getScheme() == null && uri.getRawAuthority() != null) {
                // a request target written "//x/y" parses as authority "x": it is the path "x/y"
                rawPath = uri.getRawAuthority() + "/" + rawPath;
            }
            String path = normalise(rawPath);
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) {
                    headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
                }
            }
            byte[] bytes = readAll(ex.getRequestBody());
            String body = new String(bytes, StandardCharsets.UTF_8);
            for (Map.Entry<String, RawHandler> raw : rawRoutes.entrySet()) {
                if (path.startsWith(raw.getKey())) {
                    byte[] content = raw.getValue().get(state, path.substring(raw.getKey().length()));
                    String type = content == null ? null : URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(content));
                    ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                    ex.sendResponseHeaders(content == null ? 404 : 200, content == null ? -1 : content.length);
                    if (content != null) {
                        try (OutputStream os = ex.getResponseBody()) {
                            os.write(content);
                        }
                    }
                    return;
                }
            }
            Route route = routes.get(path);
            if (route == null) {
                JsonObject error = new JsonObject();
                error.addProperty("code", 404);
                error.addProperty("msg", "no such endpoint: " + path);
                JsonObject answer = new JsonObject();
                answer.addProperty("ret", 0);
                answer.add("error", error);
                send(ex, 404, gson.toJson(answer));
                return;
            }
            Exchange call = new Exchange(path, headers, body, bytes, state);
            Map<String, Object> answer = new HashMap<>();
            try {
                Object data = route.handler.handle(call);
                if (data instanceof byte[]) {
                    // a binary answer (protobuf) goes out as it is, without the envelope
                    sendBytes(ex, (byte[]) data);
                    return;
                }
                answer.put("ret", route.envelope == Envelope.MALL ? 1 : 0);
                answer.put("data", data);
            } catch (ServerError e) {
                if (route.envelope == Envelope.MALL) {
                    Map<String, Object> error = new HashMap<>();
                    error.put("code", e.code);
                    error.put("msg", e.getMessage());
                    answer.put("ret", 0);
                    answer.put("error", error);
                } else {
                    answer.put("ret", e.code);
                    answer.put("error", e.getMessage());
                }
            }
            send(ex, 200, gson.toJson(answer));
        } catch (RuntimeException e) {
            send(ex, 500, "{\"ret\":0,\"error\":{\"code\":500,\"msg\":\"" + e.getClass().getSimpleName() + "\"}}");
        } finally {
            ex.close();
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

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void sendBytes(HttpExchange ex, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/x-protobuf");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
