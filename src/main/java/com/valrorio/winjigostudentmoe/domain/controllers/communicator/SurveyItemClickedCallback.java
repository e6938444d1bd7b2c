package com.valrorio.winjigostudentmoe.domain.controllers.communicator;

/**
 * A tap on an active survey.
 */
public interface SurveyItemClickedCallback {
    void onSurveyItemClicked(String title, String instanceId, boolean isSubmitted);
}
