/*
 * Part of the school server stand-in (see SchoolServer): a post's comments, adding a text comment
 * or a voice note, and the stored voice notes served back as files. A space's post is for the
 * members it lists; a post without members belongs to the course whose id is its SpaceId and is
 * for that course's learners.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class Posts {
    static void register(SchoolServer server) {
        Map<String, byte[]> voiceNotes = new HashMap<>();

        server.route("GET", "api/post/comments", request ->
                visible(server, request, request.query("spaceId"), request.query("postId")).get("Comments"));

        // A body with VoiceNote (the file's bytes in base64) adds a voice note, else its Text.
        server.route("POST", "api/post/comment", request -> {
            JsonObject sent = request.body.getAsJsonObject();
            JsonArray comments = visible(server, request, SchoolServer.text(sent, "SpaceId"), SchoolServer.text(sent, "PostId")).getAsJsonArray("Comments");
            JsonObject comment = new JsonObject();
            comment.addProperty("CommentId", "c" + (comments.size() + 1));
            comment.addProperty("AuthorName", request.user.getAsJsonObject("userInfo").getAsJsonObject("BasicProfileInfo").get("FullName").getAsString());
            comment.addProperty("CreationDate", LocalDateTime.now().withNano(0).toString());
            if (sent.has("VoiceNote")) {
                byte[] bytes = Base64.getDecoder().decode(SchoolServer.text(sent, "VoiceNote"));
                String fileName = UUID.randomUUID() + "-" + SchoolServer.text(sent, "FileName");
                voiceNotes.put(fileName, bytes);
                JsonObject voiceNote = new JsonObject();
                voiceNote.addProperty("VoiceNoteUrl", "http://127.0.0.1:" + SchoolServer.PORT + "/api/post/voiceNote?fileName=" + fileName);
                voiceNote.addProperty("FileName", fileName);
                voiceNote.addProperty("VoiceSize", bytes.length);
                comment.add("VoiceNote", voiceNote);
                comment.addProperty("VoiceDuration", sent.get("VoiceDuration").getAsInt());
            } else {
                String text = SchoolServer.text(sent, "Text");
                if (text == null || text.trim().isEmpty()) throw new SchoolServer.Refusal(400, "Write a comment first.");
                comment.addProperty("Text", text);
            }
            comments.add(comment);
            return comment;
        });

        server.route("GET", "api/post/voiceNote", request -> {
            byte[] bytes = voiceNotes.get(request.query("fileName"));
            if (bytes == null) throw new SchoolServer.Refusal(404, "No such voice note.");
            return bytes;
        });
    }

    /**
     * The post, refused when the user is not one of the people it is for.
     */
    private static JsonObject visible(SchoolServer server, SchoolServer.Request request, String spaceId, String postId) {
        for (JsonElement row : server.table("posts")) {
            JsonObject post = row.getAsJsonObject();
            if (post.get("SpaceId").getAsString().equals(spaceId) && post.get("PostId").getAsString().equals(postId)) {
                JsonArray people = post.has("Members") ? post.getAsJsonArray("Members")
                        : server.find("courses", "CourseId", spaceId).getAsJsonArray("Learners");
                if (SchoolServer.among(people, request.userId())) return post;
                throw new SchoolServer.Refusal(403, "This post is not shared with you.");
            }
        }
        throw new SchoolServer.Refusal(404, "No post " + postId + " in " + spaceId);
    }
}
