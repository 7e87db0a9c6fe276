/*
 * Stands in for: the app's web service (the server that api.java talks to). Plain JDK only, so it
 * also runs on its own: java -Dautozilla.port=8080 stubs/com/evtalix/stubs/StubServer.java
 *
 * Endpoints (every answer is JSON; an error is a 4xx status with {"status": "<what was wrong>"}):
 * - POST /wbs.php, multipart as Retrofit 1.9 sends it: text parts method, temp_product_id, pos and
 *   one or more prod_pic files (a prod_pic part may itself be multipart, holding several files).
 *   Each file is stored as storage/<temp_product_id>/<pos or index>_<file name>; the answer lists
 *   what was stored, or (400) what was missing.
 * - GET /api/RegisterDetailsByMac?mac_id=  -> the MacResponse fields of that MAC from the data file
 *   (system property autozilla.macs, default stubs/macs.tsv), 404 for an unknown MAC.
 * - POST /api/UpdateOrderItemStatus with the JSON object that ItemDetailCustomView builds: stores
 *   the item's status in storage/orders/<order_id>_<product_id>.json and answers the change.
 */
package com.evtalix.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    private static final String[] ITEM_STATUSES = {"O", "E", "G", "A"};

    private final HttpServer server;
    private final File storageDir;

    public StubServer(int port, File storageDir) throws IOException {
        this.storageDir = storageDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                answer(exchange, 500, e.toString());
            }
        });
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(Integer.getInteger("autozilla.port", 8080),
                new File(System.getProperty("autozilla.storage", "target/stub-server")));
        stub.start();
        System.out.println("StubServer on http://127.0.0.1:" + stub.port() + ", storage " + stub.storageDir);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        if (path.equals("/wbs.php") && method.equals("POST")) {
            upload(ex);
        } else if (path.equals("/api/RegisterDetailsByMac") && method.equals("GET")) {
            mac(ex);
        } else if (path.equals("/api/UpdateOrderItemStatus") && method.equals("POST")) {
            orderItemStatus(ex);
        } else {
            answer(ex, 404, "no endpoint " + method + " " + path);
        }
    }

    // ---- POST /wbs.php ----

    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/")) {
            answer(ex, 400, "expected multipart, got " + type);
            return;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        List<Part> files = new ArrayList<>();
        for (Part p : parseMultipart(ex.getRequestBody().readAllBytes(), type, null)) {
            if (p.filename != null) {
                if (p.name.equals("prod_pic")) files.add(p);
            } else {
                fields.put(p.name, new String(p.data, StandardCharsets.UTF_8).trim());
            }
        }
        List<String> missing = new ArrayList<>();
        for (String name : new String[]{"method", "temp_product_id"}) {
            if (fields.getOrDefault(name, "").isEmpty()) missing.add(name);
        }
        if (files.isEmpty()) missing.add("prod_pic");
        if (!missing.isEmpty()) {
            answer(ex, 400, "missing " + String.join(", ", missing));
            return;
        }
        String id = safe(fields.get("temp_product_id"));
        File dir = new File(storageDir, id);
        dir.mkdirs();
        List<String> stored = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            Part p = files.get(i);
            String prefix = fields.containsKey("pos") ? safe(fields.get("pos")) : String.valueOf(i);
            String name = prefix + "_" + safe(new File(p.filename.replace('\\', '/')).getName());
            Files.write(new File(dir, name).toPath(), p.data);
            stored.add(id + "/" + name + " (" + p.data.length + " bytes)");
        }
        answer(ex, 200, "stored " + String.join(", ", stored));
    }

    private static class Part {
        String name;
        String filename;
        byte[] data;
    }

    /** Splits a multipart body; a part that is itself multipart gives its parts under its own name. */
    private static List<Part> parseMultipart(byte[] body, String contentType, String outerName) {
        List<Part> parts = new ArrayList<>();
        String boundary = param(contentType, "boundary");
        if (boundary == null) return parts;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int end = next - 2; // the CRLF before the delimiter belongs to it
            byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(end, headersEnd + 4));
            String disposition = header(headers, "Content-Disposition");
            String type = header(headers, "Content-Type");
            String name = outerName != null ? outerName : param(disposition, "name");
            if (type != null && type.startsWith("multipart/")) {
                parts.addAll(parseMultipart(data, type, name));
            } else if (name != null) {
                Part p = new Part();
                p.name = name;
                p.filename = param(disposition, "filename");
                p.data = data;
                parts.add(p);
            }
            pos = next;
        }
        return parts;
    }

    private static String header(String headers, String name) {
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private static String param(String header, String name) {
        if (header == null) return null;
        Matcher m = Pattern.compile("(?:^|;)\\s*" + name + "=(?:\"([^\"]*)\"|([^;\\s]*))").matcher(header);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** Keeps names inside their folder: anything but letters, digits, '.', '-' and '_' becomes '_'. */
    private static String safe(String s) {
        String cleaned = s.replaceAll("[^A-Za-z0-9._-]", "_");
        return cleaned.matches("\\.*") ? "_" + cleaned : cleaned;
    }

    // ---- GET /api/RegisterDetailsByMac ----

    private void mac(HttpExchange ex) throws IOException {
        String mac = query(ex, "mac_id");
        if (mac == null || mac.isEmpty()) {
            answer(ex, 400, "missing mac_id");
            return;
        }
        // Data file: a header line naming the MacResponse fields, then one MAC per line, columns
        // split by whitespace; '#' starts a comment line.
        List<String> lines = Files.readAllLines(new File(System.getProperty("autozilla.macs", "stubs/macs.tsv")).toPath());
        String[] header = null;
        for (String line : lines) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            String[] cols = line.trim().split("\\s+");
            if (header == null) {
                header = cols;
            } else if (cols[0].equalsIgnoreCase(mac)) {
                Map<String, String> fields = new LinkedHashMap<>();
                for (int i = 1; i < header.length && i < cols.length; i++) fields.put(header[i], cols[i]);
                send(ex, 200, json(fields));
                return;
            }
        }
        answer(ex, 404, "unknown mac_id " + mac);
    }

    private static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return null;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (key.equals(name)) return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    // ---- POST /api/UpdateOrderItemStatus ----

    private void orderItemStatus(HttpExchange ex) throws IOException {
        Map<String, String> item;
        try {
            item = parseFlatJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            answer(ex, 400, "bad JSON: " + e.getMessage());
            return;
        }
        String status = item.getOrDefault("status", "");
        List<String> required = new ArrayList<>(List.of("order_id", "product_id", "status"));
        if (status.equals("G")) required.addAll(List.of("tracking_no", "carrier_name"));
        List<String> missing = new ArrayList<>();
        for (String name : required) {
            if (item.getOrDefault(name, "").trim().isEmpty()) missing.add(name);
        }
        if (!missing.isEmpty()) {
            answer(ex, 400, "missing " + String.join(", ", missing));
            return;
        }
        if (!List.of(ITEM_STATUSES).contains(status)) {
            answer(ex, 400, "unknown status " + status);
            return;
        }
        File dir = new File(storageDir, "orders");
        dir.mkdirs();
        File file = new File(dir, safe(item.get("order_id")) + "_" + safe(item.get("product_id")) + ".json");
        String before = file.exists() ? parseFlatJson(Files.readString(file.toPath())).get("status") : null;
        Files.writeString(file.toPath(), json(item));
        String answer = "order " + item.get("order_id") + " product " + item.get("product_id") + ": "
                + (before == null ? "" : before + " -> ") + status;
        if (status.equals("G")) answer += " (" + item.get("carrier_name") + " " + item.get("tracking_no") + ")";
        answer(ex, 200, answer);
    }

    /** Reads one JSON object whose values are strings, numbers, booleans or null (as text). */
    static Map<String, String> parseFlatJson(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        int[] i = {skip(s, 0)};
        expect(s, i, '{');
        if (s.charAt(skip(s, i[0])) == '}') return map;
        while (true) {
            i[0] = skip(s, i[0]);
            String key = jsonString(s, i);
            expect(s, i, ':');
            i[0] = skip(s, i[0]);
            String value;
            if (s.charAt(i[0]) == '"') {
                value = jsonString(s, i);
            } else {
                int start = i[0];
                while (i[0] < s.length() && ",} \t\r\n".indexOf(s.charAt(i[0])) < 0) i[0]++;
                value = s.substring(start, i[0]);
                if (value.isEmpty() || "{[".indexOf(value.charAt(0)) >= 0) throw new IllegalArgumentException("value of " + key);
                if (value.equals("null")) value = null;
            }
            map.put(key, value);
            i[0] = skip(s, i[0]);
            if (i[0] < s.length() && s.charAt(i[0]) == ',') {
                i[0]++;
                continue;
            }
            expect(s, i, '}');
            return map;
        }
    }

    private static int skip(String s, int i) {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        if (i >= s.length()) throw new IllegalArgumentException("unexpected end");
        return i;
    }

    private static void expect(String s, int[] i, char c) {
        i[0] = skip(s, i[0]);
        if (s.charAt(i[0]) != c) throw new IllegalArgumentException("expected " + c + " at " + i[0]);
        i[0]++;
    }

    private static String jsonString(String s, int[] i) {
        expect(s, i, '"');
        StringBuilder b = new StringBuilder();
        while (true) {
            if (i[0] >= s.length()) throw new IllegalArgumentException("unterminated string");
            char c = s.charAt(i[0]++);
            if (c == '"') return b.toString();
            if (c != '\\') {
                b.append(c);
                continue;
            }
            char e = s.charAt(i[0]++);
            switch (e) {
                case 'n': b.append('\n'); break;
                case 't': b.append('\t'); break;
                case 'r': b.append('\r'); break;
                case 'b': b.append('\b'); break;
                case 'f': b.append('\f'); break;
                case 'u': b.append((char) Integer.parseInt(s.substring(i[0], i[0] + 4), 16)); i[0] += 4; break;
                default: b.append(e);
            }
        }
    }

    // ---- answers ----

    private static String json(Map<String, String> fields) {
        StringBuilder b = new StringBuilder("{");
        for (Map.Entry<String, String> f : fields.entrySet()) {
            if (b.length() > 1) b.append(',');
            b.append(quote(f.getKey())).append(':').append(f.getValue() == null ? "null" : quote(f.getValue()));
        }
        return b.append('}').toString();
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    private static void answer(HttpExchange ex, int code, String status) throws IOException {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("status", status);
        send(ex, code, json(body));
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
