/*
 * Part of the school server stand-in (see SchoolServer): the assessments of course materials.
 * The served assessment hides its correct options; submitted answers are scored against them and
 * stored. Synced answers are submitted one by one, each refusal reported with its sync code.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class Assessments {
    static final int ALREADY_SUBMITTED = 670, PAST_DUE = 671, NOT_ENROLLED = 672, UNKNOWN = 673;

    static void register(SchoolServer server) {
        server.route("GET", "api/assessment", request -> {
            Courses.enrolled(server, request);
            JsonObject entry = entry(server, request.query("materialId"));
            if (entry == null || !request.query("courseId").equals(SchoolServer.text(entry, "CourseId")))
                throw new SchoolServer.Refusal(404, "No assessment for material " + request.query("materialId"));
            JsonObject assessment = entry.getAsJsonObject("assessment").deepCopy();
            hideAnswers(assessment.getAsJsonArray("questions"));
            JsonObject submission = submission(entry, request.userId());
            assessment.addProperty("submissionStatus", submission == null ? "NotStarted" : "Submitted");
            if (submission != null) {
                if (assessment.get("isGradePublished").getAsBoolean()) assessment.add("grade", submission.get("score"));
                assessment.add("teacherFeedback", submission.get("teacherFeedback"));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("materialId", SchoolServer.text(entry, "MaterialId"));
            answer.add("assessment", assessment);
            return answer;
        });

        server.route("POST", "api/assessment/submit", online(request -> submit(server, request.userId(), request.body.getAsJsonObject())));

        // A timed assessment's answers, saved question by question while it is open.
        server.route("POST", "api/assessment/answer", online(request -> {
            JsonObject saved = request.body.getAsJsonObject();
            JsonObject entry = open(server, request.userId(), SchoolServer.text(saved, "materialId"));
            if (entry.getAsJsonObject("assessment").get("time").getAsInt() == 0)
                throw new SchoolServer.Refusal(400, "Only timed assessments save single answers.");
            for (JsonElement answer : saved.getAsJsonArray("answers")) {
                answer.getAsJsonObject().addProperty("userId", request.userId());
                entry.getAsJsonArray("savedAnswers").add(answer);
            }
            JsonObject receipt = new JsonObject();
            receipt.addProperty("saved", true);
            return receipt;
        }));

        server.route("POST", "api/assessment/sync", request -> {
            JsonArray report = new JsonArray();
            for (JsonElement element : request.body.getAsJsonArray()) {
                JsonObject answers = element.getAsJsonObject();
                JsonObject status = new JsonObject();
                try {
                    submit(server, request.userId(), answers);
                    status.addProperty("succeeded", true);
                } catch (SchoolServer.Refusal refusal) {
                    status.addProperty("succeeded", false);
                    status.addProperty("errorCode", refusal.code);
                }
                JsonObject entry = entry(server, SchoolServer.text(answers, "materialId"));
                JsonObject row = new JsonObject();
                row.addProperty("title", entry == null ? SchoolServer.text(answers, "materialId") : SchoolServer.text(entry.getAsJsonObject("assessment"), "title"));
                row.add("submissionStatus", status);
                report.add(row);
            }
            return report;
        });
    }

    /**
     * Answers the sync codes of a route's refusals with HTTP statuses: 404 for an unknown
     * assessment, 403 for the others.
     */
    private static SchoolServer.Route online(SchoolServer.Route route) {
        return request -> {
            try {
                return route.answer(request);
            } catch (SchoolServer.Refusal refusal) {
                if (refusal.code < ALREADY_SUBMITTED) throw refusal;
                throw new SchoolServer.Refusal(refusal.code == UNKNOWN ? 404 : 403, refusal.getMessage());
            }
        };
    }

    private static JsonObject entry(SchoolServer server, String materialId) {
        for (JsonElement row : server.table("assessments")) {
            if (row.getAsJsonObject().get("MaterialId").getAsString().equals(materialId)) return row.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject submission(JsonObject entry, String userId) {
        for (JsonElement row : entry.getAsJsonArray("submissions")) {
            if (row.getAsJsonObject().get("userId").getAsString().equals(userId)) return row.getAsJsonObject();
        }
        return null;
    }

    /**
     * The entry of an assessment the user may still answer, or a refusal with the sync code.
     */
    private static JsonObject open(SchoolServer server, String userId, String materialId) {
        JsonObject entry = entry(server, materialId);
        if (entry == null) throw new SchoolServer.Refusal(UNKNOWN, "No assessment for material " + materialId);
        JsonArray learners = server.find("courses", "CourseId", SchoolServer.text(entry, "CourseId")).getAsJsonArray("Learners");
        if (!SchoolServer.among(learners, userId)) throw new SchoolServer.Refusal(NOT_ENROLLED, "You are not enrolled in this course.");
        if (submission(entry, userId) != null) throw new SchoolServer.Refusal(ALREADY_SUBMITTED, "You already submitted this assessment.");
        if (LocalDateTime.parse(SchoolServer.text(entry.getAsJsonObject("assessment"), "dueDate")).isBefore(LocalDateTime.now()))
            throw new SchoolServer.Refusal(PAST_DUE, "The due date has passed.");
        return entry;
    }

    /**
     * Scores the answers, stores the submission and answers with the score.
     */
    private static JsonObject submit(SchoolServer server, String userId, JsonObject answers) {
        JsonObject entry = open(server, userId, SchoolServer.text(answers, "materialId"));
        Map<String, JsonObject> byQuestion = new HashMap<>();
        for (JsonElement answer : answers.getAsJsonArray("answers")) {
            byQuestion.put(SchoolServer.text(answer.getAsJsonObject(), "questionId"), answer.getAsJsonObject());
        }
        double[] score = new double[2];
        score(entry.getAsJsonObject("assessment").getAsJsonArray("questions"), byQuestion, score);
        JsonObject submission = new JsonObject();
        submission.addProperty("userId", userId);
        submission.addProperty("score", score[0]);
        entry.getAsJsonArray("submissions").add(submission);
        JsonObject result = new JsonObject();
        result.addProperty("score", score[0]);
        result.addProperty("totalScore", score[1]);
        return result;
    }

    /**
     * Adds each question's points (grade, none for a question that only groups others) to
     * score[1], and to score[0] when the answer chose exactly its correct options or gave its
     * correct text, ignoring case.
     */
    private static void score(JsonArray questions, Map<String, JsonObject> answers, double[] score) {
        for (JsonElement element : questions) {
            JsonObject question = element.getAsJsonObject();
            JsonObject answer = answers.get(SchoolServer.text(question, "id"));
            double points = question.has("grade") ? question.get("grade").getAsDouble() : 0;
            boolean right;
            if (question.has("body")) {
                Set<String> correct = new HashSet<>();
                Set<String> chosen = new HashSet<>();
                for (JsonElement option : question.getAsJsonObject("body").getAsJsonArray("options")) {
                    if (option.getAsJsonObject().get("correct").getAsBoolean()) correct.add(SchoolServer.text(option.getAsJsonObject(), "id"));
                }
                if (answer != null) answer.getAsJsonArray("optionIds").forEach(id -> chosen.add(id.getAsString()));
                right = correct.equals(chosen);
            } else {
                right = answer != null && String.valueOf(SchoolServer.text(answer, "answerText")).trim().equalsIgnoreCase(SchoolServer.text(question, "correctText"));
            }
            score[1] += points;
            if (right) score[0] += points;
            if (question.has("subQuestions")) score(question.getAsJsonArray("subQuestions"), answers, score);
        }
    }

    private static void hideAnswers(JsonArray questions) {
        for (JsonElement element : questions) {
            JsonObject question = element.getAsJsonObject();
            question.remove("correctText");
            if (question.has("body")) {
                for (JsonElement option : question.getAsJsonObject("body").getAsJsonArray("options")) option.getAsJsonObject().remove("correct");
            }
            if (question.has("subQuestions")) hideAnswers(question.getAsJsonArray("subQuestions"));
        }
    }
}
