/*
 * Part of the school server stand-in (see SchoolServer): a course's basic information, for the
 * learners enrolled in it.
 */
package schoolserver;

import com.google.gson.JsonObject;

class Courses {
    static void register(SchoolServer server) {
        server.route("GET", "api/course", request -> {
            JsonObject course = enrolled(server, request);
            JsonObject info = course.deepCopy();
            info.remove("Learners");
            info.addProperty("LearnersCount", course.getAsJsonArray("Learners").size());
            return info;
        });
    }

    /**
     * The course named by the courseId parameter, refused when the user is not one of its
     * learners.
     */
    static JsonObject enrolled(SchoolServer server, SchoolServer.Request request) {
        JsonObject course = server.find("courses", "CourseId", request.query("courseId"));
        if (SchoolServer.among(course.getAsJsonArray("Learners"), request.userId())) return course;
        throw new SchoolServer.Refusal(403, "You are not enrolled in this course.");
    }
}
