/*
 * Turns an assessment's questions, which carry the learner's selections and written text, into
 * Answer records. Both public methods feed the same recursive walk, which appends one Answer per
 * question to an AssessmentAnswer's list, each question followed by its sub-questions, depth
 * first.
 */
package com.valrorio.winjigostudentmoe.utils;

import com.valrorio.winjigostudentmoe.domain.models.assessments.AssessmentResponse;
import com.valrorio.winjigostudentmoe.domain.models.assessments.Option;
import com.valrorio.winjigostudentmoe.domain.models.assessments.Question;
import com.valrorio.winjigostudentmoe.domain.models.assessments.answers.Answer;
import com.valrorio.winjigostudentmoe.domain.models.assessments.answers.AssessmentAnswer;

import java.util.Collections;
import java.util.List;

public class AssessmentUtils {
    /**
     * Collects the learner's answers from the questions and their sub-questions: the selected
     * option ids, or the written text.
     */
    public static AssessmentAnswer createAnswerModel(AssessmentResponse assessmentResponse, Boolean isTimeExceed) {
        AssessmentAnswer answerModel = new AssessmentAnswer();
        answerModel.materialId = assessmentResponse.getMaterialId();
        answerModel.assessmentId = assessmentResponse.getAssessment().id;
        answerModel.isTimeExceeded = isTimeExceed;
        addAnswers(assessmentResponse.getAssessment().questions, answerModel);
        return answerModel;
    }

    /**
     * The answers of one question and of its sub-questions.
     */
    public static List<Answer> createAnswers(Question question) {
        AssessmentAnswer answerModel = new AssessmentAnswer();
        // The model here only holds the list; its ids and time flag stay unset.
        addAnswers(Collections.singletonList(question), answerModel);
        return answerModel.answers;
    }

    private static void addAnswers(List<Question> questions, AssessmentAnswer answerModel) {
        // A null list, at the top or as a question's sub-questions, adds nothing and ends that
        // branch.
        if (questions == null) return;
        for (Question question : questions) {
            Answer answer = new Answer();
            answer.questionId = question.getId();
            answer.answerText = question.getAnswerText();
            // A question without a body gives an answer with its text and no option ids.
            if (question.getBody() != null) {
                for (Option option : question.getBody().getOptions()) {
                    if (option.isSelected) answer.optionIds.add(option.id);
                }
            }
            answerModel.answers.add(answer);
            // Recursing right after the parent's answer gives the order Q1, S1, S2, Q2 for Q1 with
            // sub-questions S1 and S2 followed by Q2.
            addAnswers(question.getSubQuestions(), answerModel);
        }
    }
}
