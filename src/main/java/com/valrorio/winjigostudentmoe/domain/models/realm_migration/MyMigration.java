/*
 * Upgrades an existing Realm database schema step by step when the app opens it with a newer
 * schema version. migrate works on the untyped DynamicRealm schema, so classes and fields are
 * addressed by string names rather than model types. A chain of if blocks reads and advances
 * oldVersion. Each block is guarded by one value of oldVersion and bumps it when done, so a
 * database at any older version runs every later step, in ascending order, within one call.
 */
package com.valrorio.winjigostudentmoe.domain.models.realm_migration;

import com.valrorio.winjigostudentmoe.domain.models.assessments.Question;
import com.valrorio.winjigostudentmoe.domain.models.unitsessionsandactivities.Recording;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class MyMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        // Step 0 to 1 creates AnswerFileData with six String fields and then links it from Answer
        // as a single object field. The class must be created before the link, because
        // addRealmObjectField needs the target schema it returns.
        if (oldVersion == 0) {
            RealmObjectSchema answerFileDataSchema = schema.create("AnswerFileData")
                    .addField("id", String.class)
                    .addField("name", String.class)
                    .addField("size", String.class)
                    .addField("contentType", String.class)
                    .addField("imageBase64", String.class)
                    .addField("url", String.class);
            schema.get("Answer")
                    .addRealmObjectField("answerFileData", answerFileDataSchema);
            oldVersion++;
        }
        if (oldVersion == 1) {
            schema.get("AssessmentAnswer")
                    .addField("serializedOriginalQuestions", String.class);
            oldVersion++;
        }
        // This step changes no schema and only advances oldVersion, so the chain carries on to
        // step 3.
        if (oldVersion == 2) {
            oldVersion++;
        }
        if (oldVersion == 3) {
            RealmObjectSchema questionTextBodySchema = schema.create("QuestionTextBody")
                    .addField("paragraphPhrase", String.class);

            schema.get("Question")
                    .addRealmObjectField("questionTextBody", questionTextBodySchema);

            // subQuestions is a list whose element type is the Question schema itself, so a
            // Question can hold nested Questions. The name comes from the model class's simple
            // name and must equal the Realm class name "Question" used just above.
            schema.get("Question")
                    .addRealmListField("subQuestions", schema.get(Question.class.getSimpleName()));
            oldVersion++;
        }
        // Boxed types such as Boolean and Integer create nullable Realm fields. Primitive ones
        // such as boolean and int, used in later steps for inProgress, trialId and the enable
        // flags, create required fields.
        if (oldVersion == 4) {
            schema.get("AssessmentAnswer")
                    .addField("isTimeExceeded", Boolean.class);
            oldVersion++;
        }
        if (oldVersion == 5) {
            RealmObjectSchema assessmentSchema = schema.get("Assessment");
            assessmentSchema.addField("allowExceedingTime", Boolean.class);
            assessmentSchema.addField("time", Integer.class);
            oldVersion++;
        }
        // Step 6 to 7 touches four classes. The AssessmentResponse schema is fetched once and
        // reused for both its new field and the link. AssessmentTrial is created before that link
        // is added.
        if (oldVersion == 6) {
            RealmObjectSchema assessmentResponseSchema = schema.get("AssessmentResponse");
            assessmentResponseSchema.addField("serverDateTime", String.class);
            schema.get("Material")
                    .addField("serverDateTime", String.class);
            RealmObjectSchema trialSchema = schema.create("AssessmentTrial")
                    .addField("id", Long.class)
                    .addField("inProgress", boolean.class)
                    .addField("creationTime", String.class)
                    .addField("serverDateTime", String.class);
            assessmentResponseSchema.addRealmObjectField("assessmentTrial", trialSchema);
            schema.get("AssessmentAnswer")
                    .addField("trialId", int.class);
            oldVersion++;
        }
        if (oldVersion == 7) {
            schema.get("Material")
                    .addField("ltiTitle", String.class);
            oldVersion++;
        }
        if (oldVersion == 8) {
            // The class name is taken from Recording's simple name, so it must match the name of
            // the Realm model that the session's recordings list refers to.
            RealmObjectSchema recordingSchema = schema.create(Recording.class.getSimpleName())
                    .addField("name", String.class)
                    .addField("url", String.class);

            schema.get("Session")
                    .addRealmListField("recordings", recordingSchema);
            oldVersion++;
        }
        // For example, a database at version 9 skips the blocks for 0 to 8. It then runs this
        // block (oldVersion becomes 10), the next one (becomes 11) and the final one, so it gains
        // all three remaining changes.
        if (oldVersion == 9) {
            RealmObjectSchema questionSchema = schema.get("Question");
            questionSchema.addField("externalQuestionId", String.class);
            questionSchema.addField("parentId", String.class);
            oldVersion++;
        }
        if (oldVersion == 10) {
            schema.get("Assessment")
                    .addField("enablePublishingScore", boolean.class);
            oldVersion++;
        }
        if (oldVersion == 11) {
            schema.get("Question")
                    .addField("enableShuffleAnswers", boolean.class);
        }
    }
}
