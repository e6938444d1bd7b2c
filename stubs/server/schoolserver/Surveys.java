/*
 * Part of the school server stand-in (see SchoolServer): the surveys the signed-in user is asked
 * to answer, either those not yet submitted or those submitted.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class Surveys {
    static void register(SchoolServer server) {
        server.route("GET", "api/surveys", request -> {
            boolean submitted = Boolean.parseBoolean(request.query("submitted"));
            JsonPrimitive user = new JsonPrimitive(request.userId());
            JsonArray surveys = new JsonArray();
            for (JsonElement row : server.table("surveys")) {
                JsonObject survey = row.getAsJsonObject();
                if (survey.getAsJsonArray("assignedTo").contains(user)
                        && survey.getAsJsonArray("submittedBy").contains(user) == submitted) {
                    JsonObject shown = survey.deepCopy();
                    shown.remove("assignedTo");
                    shown.remove("submittedBy");
                    surveys.add(shown);
                }
            }
            return surveys;
        });
    }
}
