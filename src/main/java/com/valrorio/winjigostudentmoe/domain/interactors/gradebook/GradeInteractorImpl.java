package com.valrorio.winjigostudentmoe.domain.interactors.gradebook;

import android.content.Context;

public class GradeInteractorImpl implements GradeInteractor {
    @Override
    public void getGradeHistory(Context context, int studentId, int courseId, String gradingPeriod, CallbackStatesGrades callbackStates) {
        // TODO issue 4
    }

    @Override
    public void getGradingPeriods(Context context, long courseId, CallbackStatesGrades callbackStates) {
        // TODO issue 4
    }

    @Override
    public void onDestroy() {
        // TODO issue 4
    }
}
