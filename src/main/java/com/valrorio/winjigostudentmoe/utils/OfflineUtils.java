package com.valrorio.winjigostudentmoe.utils;

import com.google.gson.Gson;
import com.valrorio.winjigostudentmoe.MyApplication;
import com.valrorio.winjigostudentmoe.domain.models.assessments.AssessmentResponse;
import com.valrorio.winjigostudentmoe.domain.models.assessments.answers.AssessmentAnswer;
import com.valrorio.winjigostudentmoe.domain.models.unitsessionsandactivities.UnitSessions;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What is kept on the device for offline use, as JSON files in the app's files dir: answers that
 * could not be submitted (answers/{id}.json) and downloaded assessments
 * (assessments/{sessionId}_{materialId}.json) and units (units/{unitId}.json).
 */
public class OfflineUtils {

    /**
     * The id a course's handout answers are stored under, as they have no material id.
     */
    public static String getHandoutAnswerId(String courseId) {
        return "handout_" + courseId;
    }

    public static void cacheAnswer(String courseId, String id, AssessmentAnswer answer, String title) {
        CachedAnswer cached = new CachedAnswer();
        cached.courseId = courseId;
        cached.title = title;
        cached.answer = answer;
        write(file("answers", id), cached);
    }

    public static void deleteAnswer(String id) {
        file("answers", id).delete();
    }

    public static void saveAssessment(String sessionId, String materialId, AssessmentResponse assessment) {
        write(file("assessments", sessionId + "_" + materialId), assessment);
    }

    /**
     * The cached answer sets, by the id each is stored under.
     */
    public static Map<String, CachedAnswer> getCachedAnswers() {
        Map<String, CachedAnswer> cached = new LinkedHashMap<>();
        for (File file : file("answers", "").getParentFile().listFiles()) {
            try (Reader reader = new FileReader(file)) {
                cached.put(file.getName().replaceFirst("\\.json$", ""), new Gson().fromJson(reader, CachedAnswer.class));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return cached;
    }

    public static boolean isAssessmentDownloaded(String sessionId, String materialId) {
        return file("assessments", sessionId + "_" + materialId).exists();
    }

    /**
     * Keeps the unit with its sessions, after which isUnitDownloaded holds for it.
     */
    public static void saveUnit(UnitSessions unit) {
        write(file("units", unit.realmGet$unitId()), unit);
    }

    public static boolean isUnitDownloaded(String unitId) {
        return file("units", unitId).exists();
    }

    static File file(String folder, String name) {
        File dir = new File(MyApplication.getInstance().getFilesDir(), folder);
        dir.mkdirs();
        return new File(dir, name + ".json");
    }

    static void write(File file, Object content) {
        try (Writer writer = new FileWriter(file)) {
            new Gson().toJson(content, writer);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An answer set waiting to be synced, with the course it belongs to.
     */
    public static class CachedAnswer {
        public String courseId;
        public String title;
        public AssessmentAnswer answer;
    }
}
