/*
 * Stand-in for the accessor interface that Realm's annotation processor generates for Question
 * (see Realm in this folder).
 */
package io.realm;

import com.valrorio.winjigostudentmoe.domain.models.assessments.AnswerFileData;
import com.valrorio.winjigostudentmoe.domain.models.assessments.Body;
import com.valrorio.winjigostudentmoe.domain.models.assessments.CorrectionFile;
import com.valrorio.winjigostudentmoe.domain.models.assessments.FileInfo;
import com.valrorio.winjigostudentmoe.domain.models.assessments.Question;
import com.valrorio.winjigostudentmoe.domain.models.assessments.QuestionBody;
import com.valrorio.winjigostudentmoe.domain.models.assessments.QuestionImageFile;
import com.valrorio.winjigostudentmoe.domain.models.assessments.QuestionTextBody;

public interface QuestionRealmProxyInterface {
    AnswerFileData realmGet$answerFileData();
    String realmGet$answerText();
    Body realmGet$body();
    CorrectionFile realmGet$correctionFile();
    boolean realmGet$enableShuffleAnswers();
    String realmGet$externalQuestionId();
    FileInfo realmGet$fileInfo();
    int realmGet$fillInBlanksCount();
    float realmGet$grade();
    String realmGet$hint();
    int realmGet$id();
    boolean realmGet$isShowHint();
    String realmGet$parentId();
    QuestionBody realmGet$questionBody();
    QuestionImageFile realmGet$questionImageFile();
    QuestionTextBody realmGet$questionTextBody();
    String realmGet$questionTypeUniqueName();
    float realmGet$score();
    RealmList<Question> realmGet$subQuestions();
    String realmGet$title();
    void realmSet$answerFileData(AnswerFileData value);
    void realmSet$answerText(String value);
    void realmSet$body(Body value);
    void realmSet$correctionFile(CorrectionFile value);
    void realmSet$enableShuffleAnswers(boolean value);
    void realmSet$externalQuestionId(String value);
    void realmSet$fileInfo(FileInfo value);
    void realmSet$fillInBlanksCount(int value);
    void realmSet$grade(float value);
    void realmSet$hint(String value);
    void realmSet$id(int value);
    void realmSet$isShowHint(boolean value);
    void realmSet$parentId(String value);
    void realmSet$questionBody(QuestionBody value);
    void realmSet$questionImageFile(QuestionImageFile value);
    void realmSet$questionTextBody(QuestionTextBody value);
    void realmSet$questionTypeUniqueName(String value);
    void realmSet$score(float value);
    void realmSet$subQuestions(RealmList<Question> value);
    void realmSet$title(String value);
}
