/*
 * Part of the school server stand-in (see SchoolServer): a course's grading periods and a
 * learner's gradebook in one of them, its total computed in the period's calculation mode.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

class Gradebook {
    static void register(SchoolServer server) {
        JsonObject gradebook = server.data.getAsJsonObject("gradebook");
        server.route("GET", "api/gradebook/gradingPeriods", request ->
                ScoreSheets.rows(gradebook.getAsJsonArray("gradingPeriods"), "CourseId", SchoolServer.text(Courses.enrolled(server, request), "CourseId")));

        // The period's categories with the student's item scores. The scored part of each
        // category, weighted, gives the percent and the scale grade; summed, the points.
        server.route("GET", "api/gradebook/grades", request -> {
            JsonArray period = ScoreSheets.rows(ScoreSheets.rows(gradebook.getAsJsonArray("gradingPeriods"), "CourseId", SchoolServer.text(Courses.enrolled(server, request), "CourseId")),
                    "Id", request.query("gradingPeriodId"));
            if (period.size() == 0) throw new SchoolServer.Refusal(404, "No such grading period in this course");
            String mode = SchoolServer.text(period.get(0).getAsJsonObject(), "CalculationMode");
            JsonArray scores = ScoreSheets.rows(gradebook.getAsJsonArray("scores"), "UserId", ScoreSheets.own(request, request.query("studentId")));
            JsonArray categories = ScoreSheets.rows(gradebook.getAsJsonArray("categories"), "GradingPeriodId", request.query("gradingPeriodId")).deepCopy();
            double weighted = 0, weights = 0, points = 0, template = 0;
            for (JsonElement category : categories) {
                double scored = 0, scoredOf = 0;
                for (JsonElement item : category.getAsJsonObject().getAsJsonArray("UserGradableItems")) {
                    template += item.getAsJsonObject().get("ItemTotalScore").getAsDouble();
                    for (JsonElement score : ScoreSheets.rows(scores, "ItemId", SchoolServer.text(item.getAsJsonObject(), "ItemId"))) {
                        item.getAsJsonObject().add("UserScore", score.getAsJsonObject().get("UserScore"));
                        scored += score.getAsJsonObject().get("UserScore").getAsDouble();
                        scoredOf += item.getAsJsonObject().get("ItemTotalScore").getAsDouble();
                    }
                }
                if (scoredOf > 0) {
                    weighted += category.getAsJsonObject().get("Weight").getAsDouble() * scored / scoredOf;
                    weights += category.getAsJsonObject().get("Weight").getAsDouble();
                    points += scored;
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("calculationMode", mode);
            answer.add("UserGradeCategories", categories);
            answer.addProperty("TotalGradeTemplate", number(template));
            answer.addProperty("TotalScore", weights == 0 ? "-1" : number("PointBased".equals(mode) ? points : weighted / weights * 100));
            JsonObject band = ScoreSheets.scale(server, weighted / weights * 100);
            if (weights > 0) answer.addProperty("GradeScale", band == null ? "[[Undefined]]" : SchoolServer.text(band, "Value"));
            return answer;
        });
    }

    /**
     * At most two decimals, no trailing zeros.
     */
    private static String number(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
