/*
 * Holds one assessment question, which can be stored through Realm, filled from JSON by Gson, and
 * passed between Android components as a Parcel. Every public getter and setter goes through the
 * realmGet$/realmSet$ methods of the proxy interface, and in this class those methods only read
 * and write the plain fields. writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order. Sub-questions are themselves Question objects, so a question can hold a
 * tree of them. shuffleSubQuestionsComprehension reorders the answer options of those
 * sub-questions that allow shuffling.
 */
package com.valrorio.winjigostudentmoe.domain.models.assessments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.QuestionRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.List;

public class Question extends RealmObject implements Parcelable, QuestionRealmProxyInterface {

    /**
     * Rebuilds a question in the same field order that writeToParcel uses. Each read takes the
     * next value from the stream, so any field added, removed or reordered on only one side shifts
     * every later value and corrupts the object.
     */
    protected Question(Parcel in) {
        super();
        // When the object is a Realm proxy, its object context is set before any realmSet$ call,
        // matching the no-argument constructor.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Sets the same false default as the no-argument constructor; the last byte read at the
        // end of the stream overwrites it.
        realmSet$enableShuffleAnswers(false);
        realmSet$id(in.readInt());
        realmSet$title(in.readString());
        realmSet$questionTypeUniqueName(in.readString());
        realmSet$grade(in.readFloat());
        realmSet$score(in.readFloat());
        // Each nested type's class loader is passed so the parcel can find that type's CREATOR; a
        // null written by writeParcelable reads back as null.
        realmSet$body(in.readParcelable(Body.class.getClassLoader()));
        realmSet$questionBody(in.readParcelable(QuestionBody.class.getClassLoader()));
        realmSet$hint(in.readString());
        // Booleans travel as single bytes, 1 for true and 0 for false; any nonzero byte reads as
        // true.
        realmSet$isShowHint(in.readByte() != 0);
        realmSet$answerText(in.readString());
        realmSet$fillInBlanksCount(in.readInt());
        realmSet$questionImageFile(in.readParcelable(QuestionImageFile.class.getClassLoader()));
        realmSet$correctionFile(in.readParcelable(CorrectionFile.class.getClassLoader()));
        realmSet$answerFileData(in.readParcelable(AnswerFileData.class.getClassLoader()));
        realmSet$fileInfo(in.readParcelable(FileInfo.class.getClassLoader()));
        realmSet$questionTextBody(in.readParcelable(QuestionTextBody.class.getClassLoader()));
        // A fresh RealmList is filled from the parcel instead of being read directly, and stays
        // empty for a list written as null. Each element is rebuilt through this same CREATOR, so
        // nested sub-questions of any depth come back as Question objects.
        realmSet$subQuestions(new RealmList<>());
        List<Question> subQuestions = in.createTypedArrayList(CREATOR);
        if (subQuestions != null) realmGet$subQuestions().addAll(subQuestions);
        realmSet$externalQuestionId(in.readString());
        realmSet$parentId(in.readString());
        // This must stay the last read, because writeToParcel writes this flag last.
        realmSet$enableShuffleAnswers(in.readByte() != 0);
    }

    /**
     * Android uses this to rebuild questions from a Parcel, and the constructor also uses it to
     * rebuild each sub-question in the typed list.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    public String getExternalQuestionId() {
        return realmGet$externalQuestionId();
    }

    public String getParentId() {
        return realmGet$parentId();
    }

    /**
     * Reads the enableShuffleAnswers field, which shuffleSubQuestionsComprehension checks on each
     * sub-question.
     */
    public boolean getIsShuffleEnabled() {
        return realmGet$enableShuffleAnswers();
    }

    public void setShuffledEnable(boolean shuffledEnable) {
        realmSet$enableShuffleAnswers(shuffledEnable);
    }

    public Question() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$enableShuffleAnswers(false);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getQuestionTypeUniqueName() {
        return realmGet$questionTypeUniqueName();
    }

    public void setQuestionTypeUniqueName(String questionTypeUniqueName) {
        realmSet$questionTypeUniqueName(questionTypeUniqueName);
    }


    /**
     * Only direct sub-questions are visited; the question itself and any deeper levels are left as
     * they are. The options list of each match is reordered in place, so its order changes
     * randomly on every call. Every sub-question needs a non-null type name, and every matching
     * sub-question with shuffling enabled needs a non-null body.
     */
    public void shuffleSubQuestionsComprehension() {
        for (Question question : getSubQuestions()) {
            // The match ignores case, so a type of "Assessment.Questions.MCQ" counts as a
            // multiple-choice question and is shuffled if its flag is set.
            if (question.getQuestionTypeUniqueName().equalsIgnoreCase("assessment.questions.mcq") || question.getQuestionTypeUniqueName().equalsIgnoreCase("assessment.questions.multiresponse")) {
                if (question.getIsShuffleEnabled()) {
                    Collections.shuffle(question.getBody().getOptions());
                }
            }
        }
    }

    public float getGrade() {
        return realmGet$grade();
    }

    public void setGrade(float grade) {
        realmSet$grade(grade);
    }

    public float getScore() {
        return realmGet$score();
    }

    public void setScore(float score) {
        realmSet$score(score);
    }

    public Body getBody() {
        return realmGet$body();
    }

    public void setBody(Body body) {
        realmSet$body(body);
    }

    public QuestionBody getQuestionBody() {
        return realmGet$questionBody();
    }

    public void setQuestionBody(QuestionBody questionBody) {
        realmSet$questionBody(questionBody);
    }

    public String getHint() {
        return realmGet$hint();
    }

    public void setHint(String hint) {
        realmSet$hint(hint);
    }

    public boolean isShowHint() {
        return realmGet$isShowHint();
    }

    public void setShowHint(boolean showHint) {
        realmSet$isShowHint(showHint);
    }

    public String getAnswerText() {
        return realmGet$answerText();
    }

    public void setAnswerText(String answerText) {
        realmSet$answerText(answerText);
    }

    public int getFillInBlanksCount() {
        return realmGet$fillInBlanksCount();
    }

    public void setFillInBlanksCount(int fillInBlanksCount) {
        realmSet$fillInBlanksCount(fillInBlanksCount);
    }

    public QuestionImageFile getQuestionImageFile() {
        return realmGet$questionImageFile();
    }

    public void setQuestionImageFile(QuestionImageFile questionImageFile) {
        realmSet$questionImageFile(questionImageFile);
    }

    public CorrectionFile getCorrectionFile() {
        return realmGet$correctionFile();
    }

    public void setCorrectionFile(CorrectionFile correctionFile) {
        realmSet$correctionFile(correctionFile);
    }

    public AnswerFileData getAnswerFileData() {
        return realmGet$answerFileData();
    }

    public void setAnswerFileData(AnswerFileData answerFileData) {
        realmSet$answerFileData(answerFileData);
    }

    public FileInfo getFileInfo() {
        return realmGet$fileInfo();
    }

    public void setFileInfo(FileInfo fileInfo) {
        realmSet$fileInfo(fileInfo);
    }

    /**
     * Returns the stored list itself, not a copy, so adding, removing or shuffling through it
     * changes this question.
     */
    public RealmList<Question> getSubQuestions() {
        return realmGet$subQuestions();
    }

    public void setSubQuestions(RealmList<Question> subQuestions) {
        realmSet$subQuestions(subQuestions);
    }

    public QuestionTextBody getQuestionTextBody() {
        return realmGet$questionTextBody();
    }

    public void setQuestionTextBody(QuestionTextBody questionTextBody) {
        realmSet$questionTextBody(questionTextBody);
    }


    /**
     * The SerializedName values are the JSON keys that Gson maps to these fields, and Expose marks
     * each field for Gson when Gson is set to skip fields that lack the annotation.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("questionTypeUniqueName")
    @Expose
    private String questionTypeUniqueName;
    @SerializedName("grade")
    @Expose
    private float grade;
    @SerializedName("score")
    @Expose
    private float score;
    @SerializedName("body")
    @Expose
    private Body body;
    @SerializedName("questionBody")
    @Expose
    private QuestionBody questionBody;
    @SerializedName("hint")
    @Expose
    private String hint;
    @SerializedName("isShowHint")
    @Expose
    private boolean isShowHint;
    @SerializedName("answerText")
    @Expose
    private String answerText;
    @SerializedName("fillInBlanksCount")
    @Expose
    private int fillInBlanksCount;
    @SerializedName("questionImageFile")
    @Expose
    private QuestionImageFile questionImageFile;

    @SerializedName("correctionFile")
    @Expose
    private CorrectionFile correctionFile;

    @SerializedName("answerFileData")
    @Expose
    private AnswerFileData answerFileData;

    @SerializedName("fileInfo")
    @Expose
    private FileInfo fileInfo;

    @SerializedName("questionTextBody")
    @Expose
    private QuestionTextBody questionTextBody;

    /**
     * Starts empty, so a question made by a constructor has no sub-questions to loop over rather
     * than a null list. The Parcel constructor, setSubQuestions or Gson can still replace it.
     */
    @SerializedName("subQuestions")
    @Expose
    private RealmList<Question> subQuestions = new RealmList<>();

    @SerializedName("externalQuestionId")
    @Expose
    private String externalQuestionId;

    @SerializedName("parentId")
    @Expose
    private String parentId;

    /**
     * Stays false unless JSON, a parcel or setShuffledEnable sets it.
     */
    @SerializedName("enableShuffleAnswers")
    @Expose
    private boolean enableShuffleAnswers;

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    /**
     * Writes each field through its realmGet$ accessor, in the order the Parcel constructor reads
     * them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$title());
        dest.writeString(realmGet$questionTypeUniqueName());
        dest.writeFloat(realmGet$grade());
        dest.writeFloat(realmGet$score());
        // writeParcelable stores the object's class name before its data, so the reader can pick
        // the right CREATOR, and a null writes a marker that reads back as null.
        dest.writeParcelable(realmGet$body(), flags);
        dest.writeParcelable(realmGet$questionBody(), flags);
        dest.writeString(realmGet$hint());
        // Encodes true as 1 and false as 0, matching the nonzero check used when reading.
        dest.writeByte((byte) (realmGet$isShowHint() ? 1 : 0));
        dest.writeString(realmGet$answerText());
        dest.writeInt(realmGet$fillInBlanksCount());
        dest.writeParcelable(realmGet$questionImageFile(), flags);
        dest.writeParcelable(realmGet$correctionFile(), flags);
        dest.writeParcelable(realmGet$answerFileData(), flags);
        dest.writeParcelable(realmGet$fileInfo(), flags);
        dest.writeParcelable(realmGet$questionTextBody(), flags);
        // The list length is written first, followed by each sub-question's own writeToParcel. A
        // question with two sub-questions that have none of their own writes 2, then each child
        // with a count of 0 in its own slot. A null list writes -1, which the constructor turns
        // into an empty list.
        dest.writeTypedList(realmGet$subQuestions());
        dest.writeString(realmGet$externalQuestionId());
        dest.writeString(realmGet$parentId());
        // Written last; the constructor's final read depends on this position.
        dest.writeByte((byte) (realmGet$enableShuffleAnswers() ? 1 : 0));
    }

    /**
     * This and the following realmGet$ methods return the backing fields directly and do no other
     * work.
     */
    @Override
    public AnswerFileData realmGet$answerFileData() {
        return answerFileData;
    }

    @Override
    public String realmGet$answerText() {
        return answerText;
    }

    @Override
    public Body realmGet$body() {
        return body;
    }

    @Override
    public CorrectionFile realmGet$correctionFile() {
        return correctionFile;
    }

    @Override
    public boolean realmGet$enableShuffleAnswers() {
        return enableShuffleAnswers;
    }

    @Override
    public String realmGet$externalQuestionId() {
        return externalQuestionId;
    }

    @Override
    public FileInfo realmGet$fileInfo() {
        return fileInfo;
    }

    @Override
    public int realmGet$fillInBlanksCount() {
        return fillInBlanksCount;
    }

    @Override
    public float realmGet$grade() {
        return grade;
    }

    @Override
    public String realmGet$hint() {
        return hint;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isShowHint() {
        return isShowHint;
    }

    @Override
    public String realmGet$parentId() {
        return parentId;
    }

    @Override
    public QuestionBody realmGet$questionBody() {
        return questionBody;
    }

    @Override
    public QuestionImageFile realmGet$questionImageFile() {
        return questionImageFile;
    }

    @Override
    public QuestionTextBody realmGet$questionTextBody() {
        return questionTextBody;
    }

    @Override
    public String realmGet$questionTypeUniqueName() {
        return questionTypeUniqueName;
    }

    @Override
    public float realmGet$score() {
        return score;
    }

    /**
     * Uses the raw RealmList type to match the interface signature, while getSubQuestions exposes
     * it as a list of Question.
     */
    @Override
    public RealmList realmGet$subQuestions() {
        return subQuestions;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    /**
     * This and the following realmSet$ methods assign the backing fields directly, without checks
     * or copying.
     */
    @Override
    public void realmSet$answerFileData(AnswerFileData value) {
        this.answerFileData = value;
    }

    @Override
    public void realmSet$answerText(String value) {
        this.answerText = value;
    }

    @Override
    public void realmSet$body(Body value) {
        this.body = value;
    }

    @Override
    public void realmSet$correctionFile(CorrectionFile value) {
        this.correctionFile = value;
    }

    @Override
    public void realmSet$enableShuffleAnswers(boolean value) {
        this.enableShuffleAnswers = value;
    }

    @Override
    public void realmSet$externalQuestionId(String value) {
        this.externalQuestionId = value;
    }

    @Override
    public void realmSet$fileInfo(FileInfo value) {
        this.fileInfo = value;
    }

    @Override
    public void realmSet$fillInBlanksCount(int value) {
        this.fillInBlanksCount = value;
    }

    @Override
    public void realmSet$grade(float value) {
        this.grade = value;
    }

    @Override
    public void realmSet$hint(String value) {
        this.hint = value;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public void realmSet$isShowHint(boolean value) {
        this.isShowHint = value;
    }

    @Override
    public void realmSet$parentId(String value) {
        this.parentId = value;
    }

    @Override
    public void realmSet$questionBody(QuestionBody value) {
        this.questionBody = value;
    }

    @Override
    public void realmSet$questionImageFile(QuestionImageFile value) {
        this.questionImageFile = value;
    }

    @Override
    public void realmSet$questionTextBody(QuestionTextBody value) {
        this.questionTextBody = value;
    }

    @Override
    public void realmSet$questionTypeUniqueName(String value) {
        this.questionTypeUniqueName = value;
    }

    @Override
    public void realmSet$score(float value) {
        this.score = value;
    }

    /**
     * Replaces the list reference outright, so a null here leaves getSubQuestions returning null
     * and makes shuffleSubQuestionsComprehension fail when it loops.
     */
    @Override
    public void realmSet$subQuestions(RealmList value) {
        this.subQuestions = value;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }
}
