/*
 * Both requests follow one pattern: show progress, build the call with the App name and Member's
 * session headers, store it in its own field and enqueue it through InteractorCallback, whose
 * retry calls the same method with the same arguments.
 */
package com.valrorio.winjigostudentmoe.domain.interactors.gradebook;

import android.content.Context;

import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.domain.controllers.RestClient;
import com.valrorio.winjigostudentmoe.domain.interactors.InteractorCallback;
import com.valrorio.winjigostudentmoe.domain.models.gradebook.GradeResponseSingleStudent;
import com.valrorio.winjigostudentmoe.domain.models.gradebook.GradingPeriod;

import java.util.List;

import retrofit2.Call;

/**
 * Gradebook requests; onDestroy cancels the latest call of each kind.
 */
public class GradeInteractorImpl implements GradeInteractor {
    /**
     * Separate fields for the two kinds, so a pending periods request does not hide a grades
     * request from onDestroy; a repeat of the same kind replaces the stored call.
     */
    private Call<GradeResponseSingleStudent> gradesCall;
    private Call<List<GradingPeriod>> periodsCall;

    @Override
    public void getGradeHistory(final Context context, final int studentId, final int courseId, final String gradingPeriod, final CallbackStatesGrades callbackStates) {
        callbackStates.showProgress();
        gradesCall = RestClient.getInstance(context).getApis().getStudentGrades("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, studentId, courseId, gradingPeriod);
        // The method reference fits Reply because refreshGrades takes Object; receivers must cast
        // it back to GradeResponseSingleStudent.
        gradesCall.enqueue(new InteractorCallback<>(context, callbackStates, callbackStates::refreshGrades, v -> getGradeHistory(context, studentId, courseId, gradingPeriod, callbackStates)));
    }

    @Override
    public void getGradingPeriods(final Context context, final long courseId, final CallbackStatesGrades callbackStates) {
        callbackStates.showProgress();
        // courseId stays a long here, matching getCourseGradingPeriods.
        periodsCall = RestClient.getInstance(context).getApis().getCourseGradingPeriods("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, courseId);
        periodsCall.enqueue(new InteractorCallback<>(context, callbackStates, callbackStates::onGetGradingPeriods, v -> getGradingPeriods(context, courseId, callbackStates)));
    }

    @Override
    public void onDestroy() {
        if (gradesCall != null) {
            gradesCall.cancel();
        }
        if (periodsCall != null) {
            periodsCall.cancel();
        }
    }
}
