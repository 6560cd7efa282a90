/*
 * Stand-in for the app's backend (the PHP api/*.php paths on the app's several hosts), which cannot be
 * had here: an HttpServer on 127.0.0.1 and a free port, with an H2 in-memory database made from
 * seed.sql. Each path a job calls has a handler (registered by the *Api classes beside this one) that
 * reads the form fields, works on the tables and answers JSON in the keys the app's models read.
 */
package com.ixdelin.efcltd2.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {

    /** One path's work: reads the request, answers an object that is sent as JSON. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** The form fields (query, urlencoded or multipart) and uploaded files of one request. */
    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        public String param(String name) {
            return params.get(name);
        }

        public boolean has(String name) {
            return params.containsKey(name);
        }
    }

    private static final Gson GSON = new Gson();
    private static final AtomicInteger DATABASES = new AtomicInteger();

    private final Map<String, Handler> handlers = new HashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastAnswer;
    private final HttpServer http;
    public final Connection db;

    public StubServer() throws IOException, SQLException {
        db = DriverManager.getConnection("jdbc:h2:mem:efcltd2_" + DATABASES.incrementAndGet()
                + ";DATABASE_TO_LOWER=TRUE;DB_CLOSE_DELAY=-1");
        try (InputStream seed = StubServer.class.getResourceAsStream("/seed.sql")) {
            org.h2.tools.RunScript.execute(db, new InputStreamReader(seed, StandardCharsets.UTF_8));
        }
        MemberApi.register(this);
        ShopApi.register(this);
        TransactionApi.register(this);
        RegistrationApi.register(this);
        RechargeApi.register(this);
        MessageApi.register(this);
        ReportApi.register(this);
        TrackingApi.register(this);
        InfoApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** The base URL to hand the app through the efcltd2.server setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers the handler of a path such as "api/login.php" (whatever host the app sends it to). */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** True when no request is being answered and none was answered in the last quietMillis. */
    public boolean isQuiet(long quietMillis) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastAnswer >= quietMillis;
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Handler handler = handlers.get(path);
            int status = 200;
            Object answer;
            if (handler == null) {
                status = 404;
                answer = fail("no such path: " + path);
            } else {
                try {
                    answer = handler.handle(parse(exchange));
                } catch (Exception e) {
                    status = 500;
                    answer = fail(e.toString());
                }
            }
            // A String answer is a document sent as it is (the RSS feed); any other answer is sent as JSON.
            byte[] body = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", answer instanceof String ? "application/xml; charset=utf-8" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            lastAnswer = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            decodeForm(query, request.params);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), request);
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void decodeForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                request.files.put(name.group(1), bytes);
            } else {
                request.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    // ---- answers ----

    /** A map with error 0 and an empty error_report, to which a handler adds its keys. */
    public static Map<String, Object> ok() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", 0);
        answer.put("error_report", "");
        return answer;
    }

    /** An answer with error 1 and the given error_report. */
    public static Map<String, Object> fail(String report) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", 1);
        answer.put("error_report", report);
        return answer;
    }

    // ---- the tables ----

    /** The rows of a query, each a map from column label to value; values are bound as parameters. */
    public synchronized List<Map<String, Object>> rows(String sql, Object... args) throws SQLException {
        try (PreparedStatement statement = prepare(sql, args); ResultSet result = statement.executeQuery()) {
            ResultSetMetaData meta = result.getMetaData();
            List<Map<String, Object>> rows = new ArrayList<>();
            while (result.next()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    Object value = result.getObject(i);
                    row.put(meta.getColumnLabel(i), value instanceof java.math.BigDecimal
                            ? ((java.math.BigDecimal) value).stripTrailingZeros().toPlainString() : value);
                }
                rows.add(row);
            }
            return rows;
        }
    }

    /** The first row of a query, or null. */
    public Map<String, Object> row(String sql, Object... args) throws SQLException {
        List<Map<String, Object>> rows = rows(sql, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Runs an insert, update or delete; answers the count of rows changed. */
    public synchronized int update(String sql, Object... args) throws SQLException {
        try (PreparedStatement statement = prepare(sql, args)) {
            return statement.executeUpdate();
        }
    }

    /**
     * One page of a list: limit is the app's "offset,count". Answers ok() with the rows under listKey,
     * or error 1 past the last row.
     */
    public Map<String, Object> page(String listKey, String limit, String sql, Object... args) throws SQLException {
        int offset = 0;
        int count = Integer.MAX_VALUE;
        if (limit != null && limit.contains(",")) {
            String[] parts = limit.split(",");
            offset = Integer.parseInt(parts[0].trim());
            count = Integer.parseInt(parts[1].trim());
        }
        List<Map<String, Object>> all = rows(sql, args);
        if (offset >= all.size()) {
            return fail("No more rows");
        }
        Map<String, Object> answer = ok();
        answer.put(listKey, all.subList(offset, Math.min(all.size(), offset + count)));
        return answer;
    }

    private PreparedStatement prepare(String sql, Object... args) throws SQLException {
        PreparedStatement statement = db.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            statement.setObject(i + 1, args[i]);
        }
        return statement;
    }
}
