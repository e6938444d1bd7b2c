/*
 * Presenter contract for the gradebook screen: load one student's grades for a course and grading
 * period, list a course's grading periods, and format a total score.
 */
package com.valrorio.winjigostudentmoe.presention.presenter.gradebook;

import com.valrorio.winjigostudentmoe.domain.models.gradebook.GradeResponseSingleStudent;
import com.valrorio.winjigostudentmoe.presention.presenter.MainPresenter;

public interface GradePresenter extends MainPresenter {
    void getGrades(int studentId, int courseId, String gradingPeriod);

    void getGradingPeriods(long courseId);

    String getTotalScoreStr(GradeResponseSingleStudent studentGrade);
}
