/*
 * Connects a GradeView to a GradeInteractorImpl. getGrades and getGradingPeriods forward to the
 * interactor with the stored Context and this presenter as the callback. Results from
 * refreshGrades and onGetGradingPeriods, plus progress, error and unauthorized events, reach the
 * view only while it is attached. getTotalScoreStr formats a student's total according to its
 * calculation mode and uses the Context for a localized label. onDestroy only detaches the view;
 * the interactor is not told to stop.
 */
package com.valrorio.winjigostudentmoe.presention.presenter.gradebook;

import android.content.Context;
import android.view.View;

import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.interactors.gradebook.GradeInteractor;
import com.valrorio.winjigostudentmoe.domain.interactors.gradebook.GradeInteractorImpl;
import com.valrorio.winjigostudentmoe.domain.models.gradebook.GradeResponseSingleStudent;
import com.valrorio.winjigostudentmoe.domain.models.gradebook.GradingPeriod;
import com.valrorio.winjigostudentmoe.presention.ui.views.GradeView;

import java.util.List;

public class GradePresenterImpl implements GradePresenter, GradeInteractor.CallbackStatesGrades {
    private GradeView gradeView;
    private GradeInteractorImpl gradeInteractor;
    /**
     * Kept for the presenter's whole lifetime and used for both interactor requests and string
     * lookup.
     */
    private Context context;

    public GradePresenterImpl(GradeView gradeView, Context context) {
        this.gradeView = gradeView;
        this.context = context;
        gradeInteractor = new GradeInteractorImpl();
    }

    @Override
    public void onDestroy() {
        // Only the view is cleared. Responses that arrive later are dropped by the null checks in
        // each callback.
        gradeView = null;
    }

    @Override
    public void success(Object object) {

    }

    @Override
    public void failure(String message, View.OnClickListener listener) {
        if (gradeView != null)
            gradeView.showError(message, listener);
    }

    @Override
    public void showProgress() {
        if (gradeView != null)
            gradeView.showProgress();
    }

    @Override
    public void hideProgress() {
        if (gradeView != null)
            gradeView.hideProgress();
    }

    @Override
    public void unAuthorized() {
        if (gradeView != null)
            gradeView.unAuthorized();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void getGrades(int studentId, int courseId, String gradingPeriod) {
        gradeInteractor.getGradeHistory(context, studentId, courseId, gradingPeriod, this);
    }

    @Override
    public void getGradingPeriods(long courseId) {
        gradeInteractor.getGradingPeriods(context, courseId, this);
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
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public String getTotalScoreStr(GradeResponseSingleStudent screenData) {
        // "-" is returned whenever the chosen mode has no usable value.
        String totalScore = "-";
        // calculationMode must not be null, because a switch on a null enum throws
        // NullPointerException.
        switch (screenData.calculationMode) {
            case Percent:
                // "NaN" and "-1" count as no score. For example, a TotalScore of "85.5" becomes
                // "85.5 %".
                if (screenData.TotalScore != null && !screenData.TotalScore.equals("NaN") && !screenData.TotalScore.equals("-1"))
                    totalScore = screenData.TotalScore + " %";
                break;
            case Scale:
                // A null or empty scale keeps "-". The "[[Undefined]]" marker is replaced by a
                // localized string, and any other value such as "B+" is shown as is.
                if (screenData.GradeScale != null && !screenData.GradeScale.isEmpty()) {
                    if (screenData.GradeScale.equals("[[Undefined]]")) {
                        totalScore = context.getString(R.string.undefined_grade_scale);
                    } else {
                        totalScore = screenData.GradeScale;
                    }
                }
                break;
            case PointBased:
                // Both the score and the template are needed, and "-1" counts as no score. For
                // example, "42" and "50" give "42 / 50".
                if (screenData.TotalScore != null && screenData.totalGradeTemplate != null && !screenData.TotalScore.equals("-1"))
                    totalScore = screenData.TotalScore + " / " + screenData.totalGradeTemplate;
                break;
        }
        return totalScore;
    }

    @Override
    public void refreshGrades(Object object) {
        // A null result is not forwarded, so the view keeps its current grades.
        if (gradeView != null && object != null) {
            gradeView.refreshGrades(object);
        }
    }

    @Override
    public void onGetGradingPeriods(List<GradingPeriod> gradingPeriodList) {
        if (gradeView != null)
            gradeView.onGetGradingPeriods(gradingPeriodList);
    }

}
