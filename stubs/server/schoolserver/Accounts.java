/*
 * Part of the school server stand-in (see SchoolServer): sign-in and the user's notifications.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Accounts {
    static void register(SchoolServer server) {
        server.route("POST", "api/login", request -> {
            JsonObject credentials = request.body.getAsJsonObject();
            String userName = SchoolServer.text(credentials, "userName");
            for (JsonElement row : server.table("users")) {
                JsonObject user = row.getAsJsonObject();
                if (user.get("userName").getAsString().equalsIgnoreCase(String.valueOf(userName))
                        && user.get("password").getAsString().equals(SchoolServer.text(credentials, "password"))) {
                    JsonObject session = new JsonObject();
                    session.addProperty("token", server.openSession(user));
                    session.add("userInfo", user.get("userInfo"));
                    return session;
                }
            }
            throw new SchoolServer.Refusal(401, "Wrong user name or password.");
        });

        // The user's notifications, newest first.
        server.route("GET", "api/notifications", request -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement row : server.table("notifications")) {
                if (request.userId().equals(SchoolServer.text(row.getAsJsonObject(), "UserId")))
                    mine.add(row.getAsJsonObject());
            }
            mine.sort((a, b) -> b.get("CreationDate").getAsString().compareTo(a.get("CreationDate").getAsString()));
            JsonArray answer = new JsonArray();
            mine.forEach(answer::add);
            return answer;
        });
    }
}
