/*
 * Part of the school server stand-in (see SchoolServer): a course's plan (units with their
 * sessions), its activities as the signed-in learner stands with them, the learner's open and
 * upcoming activities in all their courses, and the course's Teams files and folders.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

class Plans {
    static void register(SchoolServer server) {
        server.route("GET", "api/units", request -> plan(server, Courses.enrolled(server, request)).get("units"));

        server.route("GET", "api/course/activities", request -> {
            JsonObject course = Courses.enrolled(server, request);
            JsonArray answer = new JsonArray();
            for (JsonElement activity : plan(server, course).getAsJsonArray("activities"))
                answer.add(asSeenBy(activity.getAsJsonObject(), request.userId(), course));
            return answer;
        });

        // Activities that have started and are not past due are open; those starting later are
        // upcoming.
        server.route("GET", "api/activities/open", request -> {
            JsonArray open = new JsonArray();
            JsonArray upcoming = new JsonArray();
            for (JsonElement course : server.table("courses")) {
                // A course without a plan has no activities to add.
                if (!SchoolServer.among(course.getAsJsonObject().getAsJsonArray("Learners"), request.userId())
                        || !server.data.getAsJsonObject("plans").has(course.getAsJsonObject().get("CourseId").getAsString()))
                    continue;
                for (JsonElement row : plan(server, course.getAsJsonObject()).getAsJsonArray("activities")) {
                    JsonObject activity = asSeenBy(row.getAsJsonObject(), request.userId(), course.getAsJsonObject());
                    String due = SchoolServer.text(activity, "dueDate");
                    if (SchoolServer.text(activity, "startDate").compareTo(now()) > 0) upcoming.add(activity);
                    else if (due == null || due.compareTo(now()) > 0) open.add(activity);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("open", open);
            answer.add("upcoming", upcoming);
            return answer;
        });

        server.route("GET", "api/teams/files", request -> {
            JsonObject teams = teams(server, request);
            JsonObject answer = teams.deepCopy();
            answer.remove("Items");
            answer.add("Files", children(teams, teams.get("ItemId").getAsString()));
            return answer;
        });

        server.route("GET", "api/teams/folder", request -> {
            JsonObject teams = teams(server, request);
            if (!teams.get("DriveId").getAsString().equals(request.query("driveId")))
                throw new SchoolServer.Refusal(404, "No such drive in this course.");
            JsonObject answer = new JsonObject();
            answer.add("data", children(teams, request.query("itemId")));
            return answer;
        });
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    private static JsonObject plan(SchoolServer server, JsonObject course) {
        JsonObject plan = server.data.getAsJsonObject("plans").getAsJsonObject(course.get("CourseId").getAsString());
        if (plan == null) throw new SchoolServer.Refusal(404, "This course has no plan yet.");
        return plan;
    }

    /**
     * The activity with the learner's submission status (not started, or missed once past due,
     * when they have none) and its course as section title.
     */
    private static JsonObject asSeenBy(JsonObject activity, String userId, JsonObject course) {
        JsonObject seen = activity.deepCopy();
        JsonElement submission = seen.remove("submissions").getAsJsonObject().get(userId);
        String due = SchoolServer.text(activity, "dueDate");
        boolean missed = due != null && due.compareTo(now()) < 0;
        seen.addProperty("learnerSubmissionStatus", submission != null ? submission.getAsString() : missed ? "MissedGraded" : "NotStarted");
        seen.addProperty("sectionTitle", course.get("Title").getAsString());
        return seen;
    }

    private static JsonObject teams(SchoolServer server, SchoolServer.Request request) {
        JsonObject course = Courses.enrolled(server, request);
        if (!course.get("IsCourseLinkedToTeams").getAsBoolean())
            throw new SchoolServer.Refusal(404, "This course is not linked to Teams.");
        return plan(server, course).getAsJsonObject("teams");
    }

    /**
     * The Teams items whose parent is the given folder.
     */
    private static JsonArray children(JsonObject teams, String folderId) {
        JsonArray items = new JsonArray();
        for (JsonElement item : teams.getAsJsonArray("Items")) {
            if (folderId.equals(item.getAsJsonObject().getAsJsonObject("ParentReference").get("Id").getAsString()))
                items.add(item);
        }
        return items;
    }
}
