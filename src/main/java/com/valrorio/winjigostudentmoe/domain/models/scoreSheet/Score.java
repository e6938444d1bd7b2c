package com.valrorio.winjigostudentmoe.domain.models.scoreSheet;

/**
 * One scored item of a score sheet.
 */
public class Score {
    public String title;
    public double score;
    public double totalScore;
}
