package com.valrorio.winjigostudentmoe.domain.interactors.scoreSheet;

import android.content.Context;

import com.valrorio.winjigostudentmoe.domain.interactors.MainInteractor;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheet.ScoreSheetRequest;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheet.ScoreSheetResponse;

/**
 * Loads the score sheet's terms and a user's scores in one term or in all of them.
 */
public interface ScoreSheetInteractor extends MainInteractor {
    void getTerms(Context context, ScoreSheetCallback callback);

    void getScoreSheet(Context context, ScoreSheetRequest request, ScoreSheetCallback callback);

    interface ScoreSheetCallback extends CallbackStates {
        void onTerms(ScoreSheetResponse response);

        void onScoresLoaded(ScoreSheetResponse response);
    }
}
