/*
 * Runs the network calls of the assessment flow: loading an assessment, submitting all of its
 * answers, and saving one timed answer. Each is an asynchronous Retrofit call built from the
 * shared RestClient and the signed-in Member's authorization, role and school. Each request shows
 * progress before it is enqueued and hides it first thing in both callbacks, then passes the
 * outcome to one CallbackStatesQuestions method. Submission also manages offline answer storage: a
 * 200 or 403 deletes the stored answers, and other failures cache them when the assessment allows
 * it. The latest Call of each kind is kept so onDestroy can cancel it.
 */
package com.valrorio.winjigostudentmoe.domain.interactors.questions;

import android.content.Context;
import android.view.View;

import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.controllers.RestClient;
import com.valrorio.winjigostudentmoe.domain.models.assessments.AssessmentResponse;
import com.valrorio.winjigostudentmoe.domain.models.assessments.TimerAnswerRequest;
import com.valrorio.winjigostudentmoe.domain.models.assessments.TimerAnswerResponse;
import com.valrorio.winjigostudentmoe.domain.models.assessments.answers.AssessmentAnswer;
import com.valrorio.winjigostudentmoe.domain.models.assessments.answers_response.AssessmentAnswerResponse;
import com.valrorio.winjigostudentmoe.utils.AssessmentUtils;
import com.valrorio.winjigostudentmoe.utils.BundleHandler;
import com.valrorio.winjigostudentmoe.utils.OfflineUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionsInteractorImpl implements QuestionsInteractor {

    /**
     * Each field holds only the most recent Call of its kind, because a repeat or retry overwrites
     * it, so onDestroy can cancel only that latest one.
     */
    private Call<AssessmentAnswerResponse> callSubmit;
    private Call<AssessmentResponse> callAssessment;
    private Call<TimerAnswerResponse> callOneQuestion;


    @Override
    public void getAssessment(final Context context, final int courseId, final String materialId, final CallbackStatesQuestions callbackStates) {
        callbackStates.showProgress();
        // Every request in this class sends the same four leading arguments: the "WinjigoStudent"
        // literal, the Member authorization, the role id and the school id.
        callAssessment = RestClient.getInstance(context).getApis().getAssessment("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, courseId, materialId);
        callAssessment.enqueue(new Callback<AssessmentResponse>() {
            @Override
            public void onResponse(Call<AssessmentResponse> call, Response<AssessmentResponse> response) {
                callbackStates.hideProgress();
                // Only an exact 200 counts as success here, so any other 2xx code falls into the
                // generic error branch with a retry.
                if (response.code() == 200) {
                    callbackStates.getAssessmentSuccess(response.body());
                } else if (response.code() == 401) {
                    callbackStates.unAuthorized();
                } else {
                    // The retry listener re-enters getAssessment with the same arguments, so
                    // progress is shown again and callAssessment is replaced.
                    callbackStates.failure(context.getString(R.string.msg_general_error), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getAssessment(context, courseId, materialId, callbackStates);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<AssessmentResponse> call, Throwable t) {
                callbackStates.hideProgress();
                // Reached when no HTTP response arrived, for example when there is no connection,
                // which is why the connection message is used instead of the general one.
                callbackStates.failure(context.getString(R.string.msg_error_connection), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAssessment(context, courseId, materialId, callbackStates);
                    }
                });
            }
        });

    }

    @Override
    public void submitQuestions(final Context context, final AssessmentResponse assessmentResponse, final String courseId, final Boolean isTimeExceed, final CallbackStatesQuestions callbackStates) {
        callbackStates.showProgress();
        // The answer model is built once, before the request, and that same object is cached on
        // failure, so a cached copy matches exactly what was sent.
        final AssessmentAnswer answersRequest = AssessmentUtils.createAnswerModel(assessmentResponse, isTimeExceed);
        callSubmit = RestClient.getInstance(context).getApis().submitAnswer("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, answersRequest);
        callSubmit.enqueue(new Callback<AssessmentAnswerResponse>() {
            @Override
            public void onResponse(Call<AssessmentAnswerResponse> call, Response<AssessmentAnswerResponse> response) {
                callbackStates.hideProgress();
                if (response.code() == 200) {
                    // Stored answers are keyed by material id when there is one; otherwise by the
                    // id that OfflineUtils derives from courseId. Every branch below uses the same
                    // key rule.
                    if (assessmentResponse.getMaterialId() != null) {
                        OfflineUtils.deleteAnswer(assessmentResponse.getMaterialId());
                    } else {
                        OfflineUtils.deleteAnswer(OfflineUtils.getHandoutAnswerId(courseId));

                    }
                    // success is reported before onAnswersDelete, so the result reaches the UI
                    // before the deletion notice.
                    callbackStates.success(response.body());
                    callbackStates.onAnswersDelete();
                } else if (response.code() == 401) {
                    callbackStates.unAuthorized();
                } else if (response.code() == 403) {
                    if (assessmentResponse.getMaterialId() != null) {
                        OfflineUtils.deleteAnswer(assessmentResponse.getMaterialId());
                    } else {
                        OfflineUtils.deleteAnswer(OfflineUtils.getHandoutAnswerId(courseId));

                    }
                    callbackStates.onAnswersDelete();
                    callbackStates.onSubmitFailure();
                } else if (BundleHandler.isCacheAnswersEnabled(assessmentResponse.getAssessment())) {
                    if (assessmentResponse.getMaterialId() != null) {
                        OfflineUtils.cacheAnswer(courseId, assessmentResponse.getMaterialId(), answersRequest, null);
                    } else {
                        OfflineUtils.cacheAnswer(courseId, OfflineUtils.getHandoutAnswerId(courseId), answersRequest, null);
                    }
                    callbackStates.onAnswersCached();
                } else {
                    callbackStates.failure(context.getString(R.string.sync_status_general), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitQuestions(context, assessmentResponse, courseId, isTimeExceed, callbackStates);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<AssessmentAnswerResponse> call, Throwable t) {
                callbackStates.hideProgress();
                // Transport failures follow the same cache-or-retry rule as non-200 responses, but
                // the retry prompt shows the general error message.
                if (BundleHandler.isCacheAnswersEnabled(assessmentResponse.getAssessment())) {
                    if (assessmentResponse.getMaterialId() != null) {
                        OfflineUtils.cacheAnswer(courseId, assessmentResponse.getMaterialId(), answersRequest, null);
                    } else {
                        OfflineUtils.cacheAnswer(courseId, OfflineUtils.getHandoutAnswerId(courseId), answersRequest, null);
                    }
                    callbackStates.onAnswersCached();
                } else {
                    callbackStates.failure(context.getString(R.string.msg_general_error), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitQuestions(context, assessmentResponse, courseId, isTimeExceed, callbackStates);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void downloadFile(final String file_path, final String file_name) {

    }


    @Override
    public void saveOneQuestion(final Context context, final TimerAnswerRequest timerAnswerRequest, final CallbackStatesQuestions callbackStates) {
        callbackStates.showProgress();
        callOneQuestion = RestClient.getInstance(context).getApis().answerOneQuestion("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, timerAnswerRequest);
        callOneQuestion.enqueue(new Callback<TimerAnswerResponse>() {
            @Override
            public void onResponse(Call<TimerAnswerResponse> call, Response<TimerAnswerResponse> response) {
                callbackStates.hideProgress();
                // isSuccessful accepts any 2xx code, which is looser than the exact 200 that the
                // other two calls require.
                if (response.isSuccessful()) {
                    callbackStates.onOneQuestionSaved(timerAnswerRequest);
                } else if (response.code() == 401) {
                    callbackStates.unAuthorized();
                } else {
                    // Sets navigate to -1 on the same object the caller passed in, so the caller
                    // can tell that the save failed.
                    timerAnswerRequest.navigate = -1;
                    callbackStates.onOneQuestionSaved(timerAnswerRequest);
                }
            }

            @Override
            public void onFailure(Call<TimerAnswerResponse> call, Throwable t) {
                callbackStates.hideProgress();
                // The null listener means no retry action is offered. onOneQuestionSaved still
                // follows, so the flow goes on after the error message.
                callbackStates.failure(context.getString(R.string.msg_general_error), null);
                timerAnswerRequest.navigate = -1;
                callbackStates.onOneQuestionSaved(timerAnswerRequest);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Each field is null until its request has been made at least once. Cancelling a call that
        // has already finished has no effect.
        if (callSubmit != null) {
            callSubmit.cancel();
        }
        if (callAssessment != null) {
            callAssessment.cancel();
        }
        if (callOneQuestion != null) {
            callOneQuestion.cancel();
        }
    }
}
