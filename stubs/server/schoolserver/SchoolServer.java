/*
 * Stand-in for the school's server, which can't be had here: a small HTTP server (the JDK's
 * HttpServer and Gson) on 127.0.0.1 that serves the endpoints the app calls, working on the data
 * it loads from school-data.json at each start. Its port is the school.port system property,
 * 8089 by default as in the app's base_url. A request without a session that sign-in handed out
 * gets 401; a refused request gets its status and {"message": ...}.
 */
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SchoolServer {
    public static final int PORT = Integer.getInteger("school.port", 8089);

    final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final HttpServer http;

    private SchoolServer() throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                SchoolServer.class.getResourceAsStream("/school-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        Accounts.register(this);
        Courses.register(this);
        Posts.register(this);
        Materials.register(this);
        Surveys.register(this);
        Assessments.register(this);
        Plans.register(this);
        ScoreSheets.register(this);
        Gradebook.register(this);
        Passwords.register(this);
        http.start();
    }

    public static SchoolServer start() throws IOException {
        return new SchoolServer();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * What a route answers, from the request; a Refusal answers with its status instead.
     */
    interface Route {
        Object answer(Request request);
    }

    /**
     * A route that needs a signed-in user, but for signing in and a voice note's link, whose random
     * file name is its key.
     */
    void route(String method, String path, Route route) {
        http.createContext("/" + path, exchange -> {
            try {
                if (!exchange.getRequestURI().getPath().equals("/" + path) || !exchange.getRequestMethod().equals(method))
                    throw new Refusal(404, "No such endpoint");
                Request request = new Request(exchange, sessions.get(exchange.getRequestHeaders().getFirst("Authorization")));
                if (request.user == null && !path.equals("api/login") && !path.equals("api/post/voiceNote"))
                    throw new Refusal(401, "Sign in first.");
                reply(exchange, 200, route.answer(request));
            } catch (Refusal refusal) {
                JsonObject message = new JsonObject();
                message.addProperty("message", refusal.getMessage());
                reply(exchange, refusal.code, message);
            } catch (RuntimeException e) {
                JsonObject message = new JsonObject();
                message.addProperty("message", String.valueOf(e));
                reply(exchange, 500, message);
            }
        });
    }

    private static void reply(HttpExchange exchange, int code, Object body) throws IOException {
        byte[] bytes = (body instanceof byte[]) ? (byte[]) body : new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "application/octet-stream" : "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Starts a session for the user and returns its Authorization header value's token.
     */
    String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put("Bearer " + token, user);
        return token;
    }

    JsonArray table(String name) {
        return data.getAsJsonArray(name);
    }

    /**
     * The first row of the table whose field has the value, or a 404 refusal.
     */
    JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            if (value.equals(text(row.getAsJsonObject(), field))) return row.getAsJsonObject();
        }
        throw new Refusal(404, "No " + table + " with " + field + " " + value);
    }

    /**
     * Whether the user's id is among the ids, which the data holds as numbers or strings.
     */
    static boolean among(JsonArray ids, String userId) {
        for (JsonElement id : ids) {
            if (id.getAsString().equals(userId)) return true;
        }
        return false;
    }

    static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Request {
        final JsonObject user;
        final JsonElement body;
        private final Map<String, String> query = new HashMap<>();

        Request(HttpExchange exchange, JsonObject user) throws IOException {
            this.user = user;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] parts = pair.split("=", 2);
                    query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
                }
            }
            body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        }

        /**
         * A query parameter the request must carry.
         */
        String query(String name) {
            String value = query.get(name);
            if (value == null) throw new Refusal(400, "Missing " + name);
            return value;
        }

        /**
         * The signed-in user's id, as the app's UserInfo carries it.
         */
        String userId() {
            return text(user.getAsJsonObject("userInfo"), "userId");
        }
    }
}
