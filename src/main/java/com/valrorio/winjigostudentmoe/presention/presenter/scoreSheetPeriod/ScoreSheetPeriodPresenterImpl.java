/*
 * Relays score sheet requests from a GradingPeriodsSheetView to a ScoreGradingInteractorImpl and
 * sends the responses back. getGradingPeriods and getStudentGrades forward with the stored Context
 * and this presenter as the callback. The two retrieval callbacks, plus progress, error and
 * unauthorized events, reach the view only while it is attached. onDestroy stops the interactor
 * and detaches the view. The download hooks, success and the remaining lifecycle hooks are empty.
 */
package com.valrorio.winjigostudentmoe.presention.presenter.scoreSheetPeriod;

import android.content.Context;
import android.view.View;

import com.valrorio.winjigostudentmoe.domain.interactors.scoreGrading.GradingPeriodInteractor;
import com.valrorio.winjigostudentmoe.domain.interactors.scoreGrading.ScoreGradingInteractorImpl;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod.CalculationGradeResponse;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod.GradingPeriodsResponse;
import com.valrorio.winjigostudentmoe.presention.ui.views.GradingPeriodsSheetView;

public class ScoreSheetPeriodPresenterImpl implements ScoreSheetPeriodPresenter, GradingPeriodInteractor.GradingPeriodCallback {

    private GradingPeriodsSheetView view;
    /**
     * Typed as the interface, so only the constructor fixes which implementation is used.
     */
    private GradingPeriodInteractor interactor;
    private Context context;

    public ScoreSheetPeriodPresenterImpl(GradingPeriodsSheetView view, Context context) {
        this.view = view;
        interactor = new ScoreGradingInteractorImpl();
        this.context = context;
    }

    @Override
    public void failure(String message, View.OnClickListener listener) {
        if (view != null)
            view.showError(message, listener);
    }

    @Override
    public void showProgress() {
        if (view != null)
            view.showProgress();
    }

    @Override
    public void hideProgress() {
        if (view != null)
            view.hideProgress();
    }

    @Override
    public void unAuthorized() {
        if (view != null)
            view.unAuthorized();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void downLoadFile(String url, String title, String type) {

    }

    @Override
    public void downLoadFileList(int viewType, String url, String title, String type) {

    }

    @Override
    public void cancelDownloadFile() {

    }

    @Override
    public void success(Object object) {

    }

    @Override
    public void getGradingPeriods() {
        interactor.getGradingPeriods(context, this);
    }

    @Override
    public void getStudentGrades(String gradingPeriodsPerformanceLevelId) {
        // The ID string is forwarded unchanged; this presenter does no parsing or checks on it.
        interactor.getStudentGrade(context, gradingPeriodsPerformanceLevelId, this);
    }


    @Override
    public void onGradingPeriodRetrieved(GradingPeriodsResponse response) {
        if (view != null)
            view.onGradingPeriodRetrieved(response);
    }

    @Override
    public void onStudentGradeRetrieved(CalculationGradeResponse response) {
        // The singular callback name maps to the view's plural onStudentGradesRetrieved.
        if (view != null)
            view.onStudentGradesRetrieved(response);
    }

    @Override
    public void onDestroy() {
        // The interactor stops first, and then the view is cleared so that any late response is
        // ignored.
        interactor.onDestroy();
        view = null;
    }
}
