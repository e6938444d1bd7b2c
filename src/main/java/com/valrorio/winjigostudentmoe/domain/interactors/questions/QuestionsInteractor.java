/*
 * Beyond CallbackStates, CallbackStatesQuestions adds getAssessmentSuccess for the loaded
 * assessment, onOneQuestionSaved, which gets back the TimerAnswerRequest that was saved, and three
 * no-argument signals about the answers.
 */
package com.valrorio.winjigostudentmoe.domain.interactors.questions;

import android.content.Context;

import com.valrorio.winjigostudentmoe.domain.interactors.MainInteractor;
import com.valrorio.winjigostudentmoe.domain.models.assessments.AssessmentResponse;
import com.valrorio.winjigostudentmoe.domain.models.assessments.TimerAnswerRequest;

/**
 * Loads an assessment, saves single answers of timed ones and submits the answers.
 */
public interface QuestionsInteractor extends MainInteractor {
    void getAssessment(Context context, int courseId, String materialId, CallbackStatesQuestions callbackStates);

    /**
     * courseId is a String here but an int in getAssessment, and isTimeExceed is a boxed Boolean.
     */
    void submitQuestions(Context context, AssessmentResponse assessmentResponse, String courseId, Boolean isTimeExceed, CallbackStatesQuestions callbackStates);

    /**
     * Takes no Context or callback, so it reports nothing through CallbackStates.
     */
    void downloadFile(String file_path, String file_name);

    void saveOneQuestion(Context context, TimerAnswerRequest timerAnswerRequest, CallbackStatesQuestions callbackStates);

    interface CallbackStatesQuestions extends CallbackStates {
        void getAssessmentSuccess(AssessmentResponse assessmentResponse);

        void onAnswersDelete();

        void onSubmitFailure();

        void onAnswersCached();

        void onOneQuestionSaved(TimerAnswerRequest timerAnswerRequest);
    }
}
