/*
 * Writes a schema description with a given version into the app's default store file, runs the
 * application's startup again, and reads the file back to see which migration steps ran. From
 * version 0 the steps must add their fields and end at 12. From version 9 only the later steps may
 * run, so fields that earlier steps add stay absent.
 */
package com.valrorio.winjigostudentmoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The offline schema stored by an older app version is migrated when the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMigrationTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final File store = new File(app.getFilesDir(), "default.realm");

    private JsonObject startWithStoredSchema(int version, String classes) throws Exception {
        // Overwrites the file left by any earlier run; classes is a comma-joined list of
        // storedClass entries.
        Files.write(store.toPath(), ("{\"version\":" + version + ",\"schema\":{\"classes\":{" + classes + "}}}").getBytes(StandardCharsets.UTF_8));
        app.onCreate();
        return JsonParser.parseString(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String storedClass(String name, String fields) {
        // Each entry keys the class by its name and maps field names to type names.
        return "\"" + name + "\":{\"className\":\"" + name + "\",\"fields\":{" + fields + "}}";
    }

    private static JsonObject fields(JsonObject stored, String className) {
        return stored.getAsJsonObject("schema").getAsJsonObject("classes").getAsJsonObject(className).getAsJsonObject("fields");
    }

    @Test
    public void schemaFromVersionZeroGainsEveryStepUpTo12() throws Exception {
        // Each class the steps change is present, empty or with one field, so each step has a
        // class to change.
        String classes = String.join(",", storedClass("Answer", ""), storedClass("AssessmentAnswer", ""),
                storedClass("Question", "\"id\":\"int\""), storedClass("Assessment", ""),
                storedClass("AssessmentResponse", ""), storedClass("Material", ""), storedClass("Session", ""));
        JsonObject stored = startWithStoredSchema(0, classes);

        assertEquals(12, stored.get("version").getAsInt());
        assertEquals("AnswerFileData", fields(stored, "Answer").get("answerFileData").getAsString());
        assertEquals("RealmList<Question>", fields(stored, "Question").get("subQuestions").getAsString());
        assertEquals("boolean", fields(stored, "Question").get("enableShuffleAnswers").getAsString());
        assertEquals("Integer", fields(stored, "Assessment").get("time").getAsString());
        assertEquals("AssessmentTrial", fields(stored, "AssessmentResponse").get("assessmentTrial").getAsString());
        assertEquals("RealmList<Recording>", fields(stored, "Session").get("recordings").getAsString());
        assertEquals("String", fields(stored, "Material").get("ltiTitle").getAsString());
    }

    @Test
    public void schemaFromVersion9RunsOnlyTheLaterSteps() throws Exception {
        // The fields that earlier steps add are already present, as a version-9 store would hold
        // them.
        String classes = String.join(",", storedClass("Question", "\"subQuestions\":\"RealmList<Question>\""),
                storedClass("Assessment", "\"time\":\"Integer\""), storedClass("Answer", ""));
        JsonObject stored = startWithStoredSchema(9, classes);

        assertEquals(12, stored.get("version").getAsInt());
        assertEquals("String", fields(stored, "Question").get("externalQuestionId").getAsString());
        assertEquals("boolean", fields(stored, "Assessment").get("enablePublishingScore").getAsString());
        // answerFileData comes from an earlier step, so its absence shows that steps up to the
        // stored version were skipped.
        assertFalse(fields(stored, "Answer").has("answerFileData"));
    }
}
