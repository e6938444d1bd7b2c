package com.valrorio.winjigostudentmoe.presention.presenter.scoreSheet;

import com.valrorio.winjigostudentmoe.domain.models.scoreSheet.ScoreSheetRequest;
import com.valrorio.winjigostudentmoe.presention.presenter.MainPresenter;

/**
 * Presenter for the score sheet filtered by term.
 */
public interface ScoreSheetPresenter extends MainPresenter {
    void getTerms();

    void getScoreSheet(ScoreSheetRequest request);
}
