/*
 * Part of the school server stand-in (see SchoolServer): a session's materials as the signed-in
 * learner sees them, marking a material seen by the learner, and the files materials download.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;

class Materials {
    static void register(SchoolServer server) {
        server.route("GET", "api/materials", request -> {
            Courses.enrolled(server, request);
            JsonArray materials = new JsonArray();
            for (JsonElement row : server.table("materials")) {
                JsonObject material = row.getAsJsonObject();
                if (SchoolServer.text(material, "courseId").equals(request.query("courseId"))
                        && SchoolServer.text(material, "sessionId").equals(request.query("sessionId")))
                    materials.add(asSeenBy(material, request.userId()));
            }
            return materials;
        });
        server.route("POST", "api/materials/seen", request -> {
            JsonObject material = inCourse(server, request);
            if (!seenBy(material).contains(new JsonPrimitive(request.userId())))
                seenBy(material).add(request.userId());
            return asSeenBy(material, request.userId());
        });
        server.route("GET", "api/materials/file", request -> {
            JsonObject material = inCourse(server, request);
            if (!material.has("fileContent")) throw new SchoolServer.Refusal(404, "This material has no file.");
            return SchoolServer.text(material, "fileContent").getBytes(StandardCharsets.UTF_8);
        });
    }

    /**
     * The material named by the materialId parameter, in the course of the courseId parameter that
     * the user learns in.
     */
    private static JsonObject inCourse(SchoolServer server, SchoolServer.Request request) {
        Courses.enrolled(server, request);
        JsonObject material = server.find("materials", "materialId", request.query("materialId"));
        if (!SchoolServer.text(material, "courseId").equals(request.query("courseId")))
            throw new SchoolServer.Refusal(404, "No such material in this course.");
        return material;
    }

    /**
     * The material as the user gets it: whether the user has seen it and, when it has a file,
     * where to download it.
     */
    private static JsonObject asSeenBy(JsonObject material, String userId) {
        JsonObject seen = material.deepCopy();
        seen.remove("seenBy");
        seen.remove("fileContent");
        seen.addProperty("isMaterialSeenByCurrentUser", seenBy(material).contains(new JsonPrimitive(userId)));
        if (material.has("fileContent"))
            seen.addProperty("downloadUrl", "api/materials/file?courseId=" + SchoolServer.text(material, "courseId")
                    + "&materialId=" + SchoolServer.text(material, "materialId"));
        return seen;
    }

    private static JsonArray seenBy(JsonObject material) {
        if (!material.has("seenBy")) material.add("seenBy", new JsonArray());
        return material.getAsJsonArray("seenBy");
    }
}
