/*
 * Implements GradingPeriodInteractor with two Retrofit requests for the signed-in user: one lists
 * grading periods, the other fetches the grade calculation for a chosen period id. Both send the
 * app literal, authorization, role and school from Member, plus the user's profile id. Both show
 * progress before enqueuing and hide it in either callback. Any 2xx passes the body to the
 * matching callback method, 401 reports unAuthorized, and other outcomes report failure with a
 * listener that repeats the request. The latest Call of each kind is kept for onDestroy to cancel.
 */
package com.valrorio.winjigostudentmoe.domain.interactors.scoreGrading;

import android.content.Context;
import android.view.View;

import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.controllers.RestClient;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod.CalculationGradeResponse;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod.GradingPeriodsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScoreGradingInteractorImpl implements GradingPeriodInteractor {

    /**
     * Overwritten on every request and every retry, so only the most recent call of each kind can
     * be cancelled.
     */
    private Call<GradingPeriodsResponse> gradingPeriodCall;
    private Call<CalculationGradeResponse> studentGradeCall;

    @Override
    public void onDestroy() {
        // A field is null if its request was never made in this instance.
        if (gradingPeriodCall != null) {
            gradingPeriodCall.cancel();
        }
        if (studentGradeCall != null) {
            studentGradeCall.cancel();
        }
    }

    @Override
    public void getGradingPeriods(final Context context, final GradingPeriodCallback gradingPeriodCallback) {
        gradingPeriodCallback.showProgress();
        // The profile id is read on each call, so a retry sends whatever user id Member holds at
        // that moment.
        final int userId = Member.getUserInfo().basicProfileInfo.id;
        gradingPeriodCall = RestClient.getInstance(context).getApis().getGradingPeriod("WinjigoStudent", Member.getInstance().getAuthorization(),  Member.getUserInfo().roleId, Member.getUserInfo().schoolId,userId);
        gradingPeriodCall.enqueue(new Callback<GradingPeriodsResponse>() {
            @Override
            public void onResponse(Call<GradingPeriodsResponse> call, Response<GradingPeriodsResponse> response) {
                gradingPeriodCallback.hideProgress();
                // isSuccessful covers every 2xx code, unlike an exact check for 200.
                if (response.isSuccessful()) {
                    gradingPeriodCallback.onGradingPeriodRetrieved(response.body());

                }else if (response.code()==401){
                    gradingPeriodCallback.unAuthorized();
                } else {
                    // A non-2xx response that is not 401 gets the general error message; the
                    // listener starts a new request and replaces gradingPeriodCall.
                    gradingPeriodCallback.failure(context.getString(R.string.msg_general_error), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getGradingPeriods(context, gradingPeriodCallback);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<GradingPeriodsResponse> call, Throwable t) {
                gradingPeriodCallback.hideProgress();
                // No HTTP response came back, so the connection error message is shown, with the
                // same retry.
                gradingPeriodCallback.failure(context.getString(R.string.msg_error_connection), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getGradingPeriods(context, gradingPeriodCallback);
                    }
                });
            }
        });

    }

    @Override
    public void getStudentGrade(final Context context, final String gradingPeriodId, final GradingPeriodCallback gradingPeriodCallback) {
        gradingPeriodCallback.showProgress();
        final int userId = Member.getUserInfo().basicProfileInfo.id;
        // gradingPeriodId is sent exactly as given, after the user id, and the same value is
        // reused by the retry listeners below.
        studentGradeCall = RestClient.getInstance(context).getApis().getStudentGradeCalculation("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId,userId,gradingPeriodId);
        studentGradeCall.enqueue(new Callback<CalculationGradeResponse>() {
            @Override
            public void onResponse(Call<CalculationGradeResponse> call, Response<CalculationGradeResponse> response) {
                gradingPeriodCallback.hideProgress();
                if (response.isSuccessful()) {
                    gradingPeriodCallback.onStudentGradeRetrieved(response.body());
                } else if (response.code()==401){
                    gradingPeriodCallback.unAuthorized();
                } else {
                    // As with the period list, a non-2xx status other than 401 shows the general
                    // message, and the retry repeats the call for the same period.
                    gradingPeriodCallback.failure(context.getString(R.string.msg_general_error), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getStudentGrade(context, gradingPeriodId, gradingPeriodCallback);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<CalculationGradeResponse> call, Throwable t) {
                gradingPeriodCallback.hideProgress();
                // Transport failure shows the connection message; retrying issues a new call and
                // replaces studentGradeCall.
                gradingPeriodCallback.failure(context.getString(R.string.msg_error_connection), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getStudentGrade(context, gradingPeriodId, gradingPeriodCallback);
                    }
                });
            }
        });
    }


}
