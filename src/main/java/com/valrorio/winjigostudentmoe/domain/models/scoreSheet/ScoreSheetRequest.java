package com.valrorio.winjigostudentmoe.domain.models.scoreSheet;

/**
 * Asks for a user's scores in one term; termId 0 asks for every term.
 */
public class ScoreSheetRequest {
    public int userId;
    public int termId;

    public ScoreSheetRequest(int userId, int termId) {
        this.userId = userId;
        this.termId = termId;
    }
}
