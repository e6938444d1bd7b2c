/*
 * Presenter contract for the score sheet: load grading periods, and load student grades for a
 * given grading-period performance level ID.
 */
package com.valrorio.winjigostudentmoe.presention.presenter.scoreSheetPeriod;

import com.valrorio.winjigostudentmoe.presention.presenter.MainPresenter;

public interface ScoreSheetPeriodPresenter extends MainPresenter {
    void getGradingPeriods();

    void getStudentGrades(String gradingPeriodsPerformanceLevelId);
}
