// Stand-in for the app's backend server (written from the app's callers, not from any real server).
// Serves every path of the app's ApiService on one loopback address, so the app's video, payment
// and account base URLs can all point at baseUrl(). Each call is checked (key pair, 3DES data,
// MD5 sign, Bearer token) and answered from the catalogue and the in-memory state.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInBackend {
    interface Handler {
        JsonObject handle(Ctx c) throws Exception;
    }

    static final int ACCOUNT = 1, PLAIN = 2, AUTH = 4, NO_UID = 8, TRACK = 16, RAW = 32;

    private record Route(Handler handler, int flags) {
        boolean has(int f) {
            return (flags & f) != 0;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Store store;
    private final Crypto crypto;
    private final HttpServer server;
    private final ExecutorService pool;
    private final byte[] video;

    private StandInBackend(int port, Map<String, String> keys) throws IOException {
        crypto = new Crypto(keys);
        store = new Store(Catalogue.load());
        try (InputStream in = StandInBackend.class.getResourceAsStream("/backend/sample.mp4")) {
            if (in == null) throw new IllegalStateException("resource /backend/sample.mp4 not on the class path");
            video = in.readAllBytes();
        }
        AuthApi.register(this);
        CatalogueApi.register(this);
        UserApi.register(this);
        WalletApi.register(this);
        RewardApi.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) with the app's remote-config key names. */
    public static StandInBackend start(int port, Map<String, String> keys) throws IOException {
        return new StandInBackend(port, keys);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    void route(String path, int flags, Handler h) {
        routes.put(path, new Route(h, flags));
    }

    // ---- request pipeline -------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("media/")) {
                media(ex, path);
                return;
            }
            Route r = routes.get(path);
            if (r == null) {
                Wire.json(ex, 404, Wire.envelope(404, "Unknown path", null));
                return;
            }
            Wire.Req q = Wire.read(ex, path);
            JsonObject out;
            synchronized (store) {
                out = dispatch(r, q);
                if (!r.has(RAW)) out.addProperty("timestamp", store.now());
            }
            if (r.has(ACCOUNT)) {          // login/*: {code, message, data}; failures carry a non-zero code
                if (!out.has("data")) out.addProperty("data", "");
                if (out.get("code").getAsInt() == 200) out.addProperty("code", 0);
            }
            Wire.json(ex, 200, out);
        } catch (Exception e) {
            e.printStackTrace();
            Wire.json(ex, 500, Wire.envelope(500, "Server error: " + e, null));
        }
    }

    private JsonObject dispatch(Route r, Wire.Req q) throws Exception {
        List<String> stamps = r.has(TRACK) ? trackingStamps(q.p("timestamp")) : List.of(q.p("timestamp"));
        Crypto.Opened o = crypto.open(q.p("data"), q.p("sign"), stamps, r.has(ACCOUNT), r.has(PLAIN));
        if (o == null) return Wire.envelope(403, "Invalid signature", null);
        Store.Account a = store.byToken(q.bearer());
        // The user id inside data must be the token's user (a guest sends none or a stale one).
        if (a != null && !r.has(NO_UID) && !o.field(1).isEmpty() && !o.field(1).equals(a.id)) a = null;
        if (r.has(AUTH) && a == null) return Wire.envelope(401, "Please sign in", null);
        if (a != null) store.settle(a);
        return r.handler().handle(new Ctx(this, q, o, a));
    }

    /** trackingApp sends yyyyMMddHHmmssSSS in device local time but signs the epoch millis: try every zone offset. */
    private static List<String> trackingStamps(String ts) {
        List<String> out = new ArrayList<>(List.of(ts));
        try {
            LocalDateTime t = LocalDateTime.parse(ts, DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"));
            for (int m = -14 * 60; m <= 14 * 60; m += 15) {
                out.add(Long.toString(t.toInstant(ZoneOffset.ofTotalSeconds(m * 60)).toEpochMilli()));
            }
        } catch (Exception ignored) {
            // not the tracking format: only the plain value is tried
        }
        return out;
    }

    // ---- media ------------------------------------------------------------------------------

    static final long MEDIA_URL_LIFE = 6 * 3_600_000L;

    String mediaUrl(String userId, Catalogue.Chapter c) {
        long e = store.now() + MEDIA_URL_LIFE;
        return baseUrl() + "media/" + c.video_id + ".mp4?u=" + userId + "&e=" + e
                + "&s=" + crypto.mediaSignature(c.video_id + "|" + userId + "|" + e);
    }

    /** Serves the sample MP4 for a signed, unexpired URL whose user may still play the chapter. */
    private void media(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (ex.getRequestURI().getRawQuery() != null) Wire.parseForm(ex.getRequestURI().getRawQuery(), q);
        long vid = Wire.parseLong(path.substring(6).replace(".mp4", ""), -1);
        String u = q.getOrDefault("u", ""), e = q.getOrDefault("e", "0");
        boolean allowed;
        synchronized (store) {
            Catalogue.Chapter c = store.cat.chapters.get(vid);
            Store.Account a = u.isEmpty() ? null : store.accounts.get(u);
            allowed = c != null && Wire.parseLong(e, 0) > store.now()
                    && crypto.mediaSignature(vid + "|" + u + "|" + e).equals(q.getOrDefault("s", ""))
                    && (u.isEmpty() || (a != null && !a.deleted)) && store.playable(a, c);
        }
        if (!allowed) {
            Wire.send(ex, 403, "text/plain", "forbidden".getBytes());
            return;
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        int n = video.length;
        if (range == null || !range.startsWith("bytes=")) {
            Wire.send(ex, 200, "video/mp4", video);
            return;
        }
        String spec = range.substring(6).split(",")[0].trim();   // "a-b", "a-" or "-suffix"; only the first range is served
        int dash = spec.indexOf('-');
        String from = dash < 0 ? "" : spec.substring(0, dash).trim(), to = dash < 0 ? "" : spec.substring(dash + 1).trim();
        long start = dash < 0 ? n : from.isEmpty() ? Math.max(0, n - Wire.parseLong(to, 0)) : Wire.parseLong(from, n);
        long end = from.isEmpty() || to.isEmpty() ? n - 1 : Math.min(n - 1, Wire.parseLong(to, -1));
        if (start < 0 || start >= n || start > end) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + n);
            Wire.send(ex, 416, "video/mp4", new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + n);
        Wire.send(ex, 206, "video/mp4", java.util.Arrays.copyOfRange(video, (int) start, (int) end + 1));
    }

    // ---- manual runs ------------------------------------------------------------------------

    /** Reads {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...} (a Remote Config defaults file). */
    public static Map<String, String> readRemoteConfigDefaults(Path file) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        NodeList entries = f.newDocumentBuilder().parse(file.toFile()).getElementsByTagName("entry");
        Map<String, String> out = new LinkedHashMap<>();
        for (int i = 0; i < entries.getLength(); i++) {
            Element e = (Element) entries.item(i);
            NodeList k = e.getElementsByTagName("key"), v = e.getElementsByTagName("value");
            if (k.getLength() > 0) out.put(k.item(0).getTextContent().trim(), v.getLength() > 0 ? v.item(0).getTextContent() : "");
        }
        return out;
    }

    /** Usage: StandInBackend [port] [keys.xml]; keys default to src/main/res/xml/remote_config_defaults.xml. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        Path keys = Path.of(args.length > 1 ? args[1] : "src/main/res/xml/remote_config_defaults.xml");
        StandInBackend b = start(port, readRemoteConfigDefaults(keys));
        System.out.println("Stand-in backend listening on " + b.baseUrl());
    }
}
