/*
 * Declares two operations for the signed-in user: fetching the user's grading periods and fetching
 * the user's grade for one period. Results come back through GradingPeriodCallback, which adds one
 * result method per operation on top of the shared CallbackStates progress, failure and
 * unAuthorized hooks.
 */
package com.valrorio.winjigostudentmoe.domain.interactors.scoreGrading;

import android.content.Context;

import com.valrorio.winjigostudentmoe.domain.interactors.MainInteractor;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod.CalculationGradeResponse;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod.GradingPeriodsResponse;

public interface GradingPeriodInteractor extends MainInteractor {
    void getGradingPeriods(final Context context, final GradingPeriodCallback gradingPeriodCallback);
    void getStudentGrade(final Context context,final String gradingPeriodId,final GradingPeriodCallback gradingPeriodCallback);

    interface GradingPeriodCallback extends CallbackStates {
        void onGradingPeriodRetrieved(GradingPeriodsResponse gradingPeriodsResponse);
        void onStudentGradeRetrieved(CalculationGradeResponse calculationGradeResponse);
    }

}
