/*
 * Callbacks of a score sheet screen: progress, unauthorized, errors and connection failures with a
 * retry listener, its terms, and loaded scores given as two lists, post-test and assessment.
 */
package com.valrorio.winjigostudentmoe.presention.ui.views;

import android.view.View;

import com.valrorio.winjigostudentmoe.domain.models.scoreSheet.Score;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheet.ScoreSheetResponse;

import java.util.List;

public interface ScoreSheetView {
    void showProgress();

    void hideProgress();

    void unAuthorized();

    void showError(String errorMsg, View.OnClickListener retryListener);

    void showConnectionError(View.OnClickListener retryListener);

    void onTerms(ScoreSheetResponse response);

    void onScoresLoaded(List<Score> posttest, List<Score> assessments);
}
