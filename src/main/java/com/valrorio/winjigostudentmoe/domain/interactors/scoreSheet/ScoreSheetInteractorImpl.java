/*
 * Each method shows progress, builds its call with the App name and Member's session headers,
 * stores it in its own field and enqueues it through InteractorCallback; success goes to onTerms
 * or onScoresLoaded, and the retry listener repeats the same request.
 */
package com.valrorio.winjigostudentmoe.domain.interactors.scoreSheet;

import android.content.Context;

import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.domain.controllers.RestClient;
import com.valrorio.winjigostudentmoe.domain.interactors.InteractorCallback;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheet.ScoreSheetRequest;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheet.ScoreSheetResponse;

import retrofit2.Call;

/**
 * Score sheet requests for the signed-in user; onDestroy cancels the latest call of each kind.
 */
public class ScoreSheetInteractorImpl implements ScoreSheetInteractor {
    /**
     * Both calls return ScoreSheetResponse but are kept apart, so onDestroy cancels a pending
     * terms request and a pending scores request alike.
     */
    private Call<ScoreSheetResponse> termsCall;
    private Call<ScoreSheetResponse> scoresCall;

    @Override
    public void getTerms(final Context context, final ScoreSheetCallback callback) {
        callback.showProgress();
        termsCall = RestClient.getInstance(context).getApis().getScoreSheetTerms("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId);
        termsCall.enqueue(new InteractorCallback<>(context, callback, callback::onTerms, v -> getTerms(context, callback)));
    }

    @Override
    public void getScoreSheet(final Context context, final ScoreSheetRequest request, final ScoreSheetCallback callback) {
        callback.showProgress();
        // The same ScoreSheetRequest object is captured for retries, so a retry resends whatever
        // it holds at that time.
        scoresCall = RestClient.getInstance(context).getApis().getScoreSheet("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, request);
        scoresCall.enqueue(new InteractorCallback<>(context, callback, callback::onScoresLoaded, v -> getScoreSheet(context, request, callback)));
    }

    @Override
    public void onDestroy() {
        // Null until its method has first run.
        if (termsCall != null) {
            termsCall.cancel();
        }
        if (scoresCall != null) {
            scoresCall.cancel();
        }
    }
}
