/*
 * Callbacks GradeFragment implements: progress, errors with retry, an unauthorized result, the
 * grading periods, and a period's grades as an untyped object.
 */
package com.valrorio.winjigostudentmoe.presention.ui.views;

import android.view.View;

import com.valrorio.winjigostudentmoe.domain.models.gradebook.GradingPeriod;

import java.util.List;

public interface GradeView {
    void showProgress();

    void hideProgress();

    void showError(String message, View.OnClickListener listener);

    void unAuthorized();

    void refreshGrades(Object object);

    void onGetGradingPeriods(List<GradingPeriod> gradingPeriodList);
}
