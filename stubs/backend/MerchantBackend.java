/*
 * Stand-in for the merchant's backend (a business server that can't be had here): a plain HTTP server on
 * 127.0.0.1 that answers every path from a data folder its user gives.
 * - <path without the leading "/">.json holds the answer's result, sent in the envelope
 *   {"success":true,"retMsg":"","result":<data>,"page":{"total":N}} (N: the length of a list, else 0);
 *   a list asked for with pageNum and pageSize (1-based, in the query or the JSON body) answers that page of it.
 *   a file holding an object with a "success" key is sent as the whole envelope (so a folder can hold failures).
 * - A file at exactly the path (H5 pages and zips under html5/, the captcha image msg/captcha/render) is sent as is.
 * - A path with neither answers success:false with a retMsg that says so.
 * Every request (method, path, query, body) is kept for callers to read and written, one JSON line each, to a log.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MerchantBackend {

    /** One request as the backend received it. */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final File dataDir;
    private final File logFile;
    private final List<Request> requests = new ArrayList<>();
    private HttpServer server;

    public MerchantBackend(File dataDir, File logFile) {
        this.dataDir = dataDir;
        this.logFile = logFile;
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Request request = new Request(exchange.getRequestMethod(), path, query == null ? "" : query,
                    bodyText(readAll(exchange.getRequestBody()), contentType));
            log(request);
            String name = path.replaceFirst("^/+", "");
            File file = new File(dataDir, name);
            File answer = new File(dataDir, name + ".json");
            if (!name.isEmpty() && file.isFile()) {
                send(exchange, Files.readAllBytes(file.toPath()), typeOf(name));
            } else if (answer.isFile()) {
                send(exchange, envelope(new String(Files.readAllBytes(answer.toPath()), StandardCharsets.UTF_8), request)
                        .getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
            } else {
                JSONObject failure = new JSONObject(true);
                failure.put("success", false);
                failure.put("retMsg", "no answer for " + path + " in the backend data folder");
                send(exchange, failure.toJSONString().getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
            }
        } finally {
            exchange.close();
        }
    }

    static String envelope(String data, Request request) {
        String text = data.trim().isEmpty() ? "null" : data.trim();
        Object parsed = JSON.parse(text, Feature.OrderedField);
        if (parsed instanceof JSONObject && ((JSONObject) parsed).containsKey("success")) {
            return text;
        }
        int total = parsed instanceof JSONArray ? ((JSONArray) parsed).size() : 0;
        Integer pageNum = pageParam(request, "pageNum");
        Integer pageSize = pageParam(request, "pageSize");
        if (parsed instanceof JSONArray && pageNum != null && pageSize != null && pageNum > 0 && pageSize > 0) {
            int from = (int) Math.min((long) (pageNum - 1) * pageSize, total);
            text = JSON.toJSONString(((JSONArray) parsed).subList(from, Math.min(from + pageSize, total)));
        }
        return "{\"success\":true,\"retMsg\":\"\",\"result\":" + text + ",\"page\":{\"total\":" + total + "}}";
    }

    /** A whole number that the request carries under name, in its query or its JSON body, or null. */
    private static Integer pageParam(Request request, String name) {
        for (String pair : request.query.split("&")) {
            if (pair.startsWith(name + "=")) {
                try {
                    return Integer.valueOf(pair.substring(name.length() + 1));
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        if (request.body.trim().startsWith("{")) {
            try {
                return JSON.parseObject(request.body).getInteger(name);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    /** JSON and form bodies as text; a multipart body as name=value per text part and name=<file, N bytes>. */
    static String bodyText(byte[] body, String contentType) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        if (contentType == null || !contentType.startsWith("multipart/") || !contentType.contains("boundary=")) {
            return new String(body, StandardCharsets.UTF_8);
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        StringBuilder out = new StringBuilder();
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher m = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (!m.find()) {
                continue;
            }
            String content = part.substring(split + 4).replaceFirst("\r\n$", "");
            out.append(out.length() == 0 ? "" : "&").append(m.group(1)).append('=');
            if (m.group(2) != null) {
                out.append('<').append(m.group(2)).append(", ").append(content.length()).append(" bytes>");
            } else {
                out.append(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return out.toString();
    }

    private void log(Request request) throws IOException {
        synchronized (requests) {
            requests.add(request);
            if (logFile == null) {
                return;
            }
            JSONObject line = new JSONObject(true);
            line.put("method", request.method);
            line.put("path", request.path);
            line.put("query", request.query);
            line.put("body", request.body);
            try (OutputStream out = new FileOutputStream(logFile, true)) {
                out.write((line.toJSONString() + "\n").getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static String typeOf(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".html") || n.endsWith(".htm")) {
            return "text/html;charset=UTF-8";
        } else if (n.endsWith(".js")) {
            return "application/javascript";
        } else if (n.endsWith(".css")) {
            return "text/css";
        } else if (n.endsWith(".zip")) {
            return "application/zip";
        } else if (n.endsWith(".json")) {
            return "application/json;charset=UTF-8";
        } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return n.endsWith(".png") || n.endsWith("/render") ? "image/png" : "application/octet-stream";
    }

    private static void send(HttpExchange exchange, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
