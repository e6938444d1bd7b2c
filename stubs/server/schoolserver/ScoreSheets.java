/*
 * Part of the school server stand-in (see SchoolServer): the signed-in user's score sheet by term,
 * summed from the stored scores, and by grading period, totalled from the subject scores.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

class ScoreSheets {
    static void register(SchoolServer server) {
        JsonObject sheets = server.data.getAsJsonObject("scoreSheets");
        server.route("GET", "api/scoreSheet/terms", request -> {
            JsonObject answer = new JsonObject();
            answer.add("terms", sheets.get("terms"));
            answer.add("activeAcademicYearTitle", sheets.getAsJsonObject("academicYear").get("ActiveAcademicYearTitle"));
            return answer;
        });

        // The scores of each kind and title in the term, or in all terms for term 0, summed.
        server.route("POST", "api/scoreSheet", request -> {
            String termId = SchoolServer.text(request.body.getAsJsonObject(), "termId");
            JsonObject answer = new JsonObject();
            answer.add("posttest", new JsonArray());
            answer.add("assessments", new JsonArray());
            Map<String, JsonObject> sums = new HashMap<>();
            for (JsonElement element : rows(sheets.getAsJsonArray("scores"), "UserId", own(request, SchoolServer.text(request.body.getAsJsonObject(), "userId")))) {
                JsonObject row = element.getAsJsonObject();
                if (!termId.equals("0") && !termId.equals(SchoolServer.text(row, "TermId"))) continue;
                JsonObject sum = sums.get(row.get("Type") + "/" + row.get("Title"));
                if (sum == null) {
                    sum = new JsonObject();
                    sum.add("title", row.get("Title"));
                    sum.addProperty("score", 0);
                    sum.addProperty("totalScore", 0);
                    sums.put(row.get("Type") + "/" + row.get("Title"), sum);
                    answer.getAsJsonArray(SchoolServer.text(row, "Type")).add(sum);
                }
                sum.addProperty("score", sum.get("score").getAsDouble() + row.get("Score").getAsDouble());
                sum.addProperty("totalScore", sum.get("totalScore").getAsDouble() + row.get("TotalScore").getAsDouble());
            }
            return answer;
        });

        // The announced grading periods that grade the user, and the academic year.
        server.route("GET", "api/gradingPeriods", request -> {
            JsonArray scores = rows(sheets.getAsJsonArray("subjectScores"), "UserId", own(request, request.query("userId")));
            JsonArray announced = new JsonArray();
            for (JsonElement period : sheets.getAsJsonArray("gradingPeriods")) {
                if (period.getAsJsonObject().get("IsAnnounced").getAsBoolean() && rows(scores, "GradingPeriodId", SchoolServer.text(period.getAsJsonObject(), "Id")).size() > 0)
                    announced.add(period);
            }
            JsonObject answer = new JsonObject();
            answer.add("announcedGradingPeriods", announced);
            answer.add("organizationTerms", sheets.getAsJsonObject("academicYear").deepCopy());
            answer.getAsJsonObject("organizationTerms").add("OrganizationTerms", sheets.get("terms"));
            return answer;
        });

        // The user's subject scores in the period, each with its scale grade, and their total.
        server.route("GET", "api/gradingPeriods/grade", request -> {
            JsonArray subjects = rows(rows(sheets.getAsJsonArray("subjectScores"), "UserId", own(request, request.query("userId"))),
                    "GradingPeriodId", request.query("gradingPeriodId")).deepCopy();
            double total = 0;
            double template = 0;
            for (JsonElement element : subjects) {
                JsonObject subject = element.getAsJsonObject();
                addScale(server, subject, "ScaleGradeValue", "ScaleGradeColor", subject.get("Score").getAsDouble() / subject.get("TotalGradesOfTemplate").getAsDouble() * 100);
                total += subject.get("Score").getAsDouble();
                template += subject.get("TotalGradesOfTemplate").getAsDouble();
            }
            JsonObject answer = new JsonObject();
            answer.add("userScoreSheetDataViewModels", subjects);
            answer.addProperty("TotalGrade", total);
            answer.addProperty("TotalGradesOfTemplates", template);
            if (template > 0) addScale(server, answer, "TotalScale", "TotalScaleColor", total / template * 100);
            return answer;
        });
    }

    /**
     * The user id a request names, refused unless it is the signed-in user's.
     */
    static String own(SchoolServer.Request request, String userId) {
        if (!request.userId().equals(userId)) throw new SchoolServer.Refusal(403, "You can only see your own scores.");
        return userId;
    }

    static JsonArray rows(JsonArray table, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement row : table) {
            if (value.equals(SchoolServer.text(row.getAsJsonObject(), field))) found.add(row);
        }
        return found;
    }

    /**
     * The scale band a percentage falls in, or null below the lowest band.
     */
    static JsonObject scale(SchoolServer server, double percent) {
        for (JsonElement band : server.data.getAsJsonObject("scoreSheets").getAsJsonArray("scale")) {
            if (percent >= band.getAsJsonObject().get("Min").getAsDouble()) return band.getAsJsonObject();
        }
        return null;
    }

    private static void addScale(SchoolServer server, JsonObject to, String valueKey, String colorKey, double percent) {
        JsonObject band = scale(server, percent);
        if (band == null) return;
        to.add(valueKey, band.get("Value"));
        to.add(colorKey, band.get("Color"));
    }
}
