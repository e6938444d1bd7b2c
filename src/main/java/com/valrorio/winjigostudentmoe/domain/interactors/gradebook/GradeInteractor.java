/*
 * Contract for the gradebook screen: getGradingPeriods delivers the course's periods to
 * onGetGradingPeriods, and getGradeHistory delivers a student's grades for one period to
 * refreshGrades, with errors going through CallbackStates.
 */
package com.valrorio.winjigostudentmoe.domain.interactors.gradebook;

import android.content.Context;

import com.valrorio.winjigostudentmoe.domain.interactors.MainInteractor;
import com.valrorio.winjigostudentmoe.domain.models.gradebook.GradingPeriod;

import java.util.List;

/**
 * Loads a course's grading periods and a student's grades in one of them.
 */
public interface GradeInteractor extends MainInteractor {
    /**
     * gradingPeriod is the period's id, sent to the server as gradingPeriodId.
     */
    void getGradeHistory(Context context, int studentId, int courseId, String gradingPeriod, CallbackStatesGrades callbackStates);

    void getGradingPeriods(Context context, long courseId, CallbackStatesGrades callbackStates);

    interface CallbackStatesGrades extends CallbackStates {
        void refreshGrades(Object object);

        void onGetGradingPeriods(List<GradingPeriod> gradingPeriodList);
    }
}
