// Stand-in for the app's backend server (written from the app's callers, not from any real server).
// HTTP plumbing: reads query, form and multipart parameters (data and sign are URL-encoded once
// more by the app, so they get a second decode), and writes JSON answers that are never cached.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Wire {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    static final class Req {
        final HttpExchange ex;
        final String method, path;
        final Map<String, String> params = new HashMap<>();
        byte[] file = new byte[0];

        Req(HttpExchange ex, String path) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
        }

        String p(String k) {
            String v = params.get(k);
            return v == null ? "" : v;
        }

        long num(String k, long def) {
            return parseLong(p(k), def);
        }

        String header(String k) {
            String v = ex.getRequestHeaders().getFirst(k);
            return v == null ? "" : v;
        }

        String bearer() {
            String h = header("Authorization").trim();
            return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : "";
        }
    }

    static Req read(HttpExchange ex, String path) throws IOException {
        Req r = new Req(ex, path);
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) parseForm(q, r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = r.header("Content-Type").toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"), r);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        for (String k : new String[]{"data", "sign"}) {
            String v = r.params.get(k);
            if (v != null && v.contains("%")) r.params.put(k, URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return r;
    }

    static long parseLong(String s, long def) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become parameters (no transport decoding); the file part's bytes go to Req.file. */
    static void parseMultipart(byte[] body, String contentType, Req r) {
        int b = contentType.toLowerCase().indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) r.file = bytes;
            else r.params.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        ex.close();
    }

    static void json(HttpExchange ex, int status, JsonObject o) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /** A JSON object from key/value pairs: obj("a", 1, "b", "x"). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** Envelope of every answer but the search-engine one: code, message, desc, result (the caller adds timestamp). */
    static JsonObject envelope(int code, String desc, Object result) {
        return obj("code", code, "message", desc, "desc", desc, "result", result);
    }
}
