/*
 * Callbacks of a grading-period score screen: progress, unauthorized and error or
 * connection-failure states, each error with a retry listener, and the grading periods and the
 * student's calculated grades as they arrive.
 */
package com.valrorio.winjigostudentmoe.presention.ui.views;

import android.view.View;

import com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod.CalculationGradeResponse;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod.GradingPeriodsResponse;

public interface GradingPeriodsSheetView {
    void showProgress();

    void hideProgress();

    void unAuthorized();

    void showError(String errorMsg, View.OnClickListener retryListener);

    void showConnectionError(View.OnClickListener retryListener);

    void onGradingPeriodRetrieved(GradingPeriodsResponse response);

    void onStudentGradesRetrieved(CalculationGradeResponse response);
}
