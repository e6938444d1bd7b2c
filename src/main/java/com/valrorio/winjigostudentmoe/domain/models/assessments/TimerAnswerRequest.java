package com.valrorio.winjigostudentmoe.domain.models.assessments;

/**
 * One answer of a timed assessment, saved as soon as it is given. navigate is the index of the
 * question to show next; a failed save sets it to -1, which keeps the current question.
 */
public class TimerAnswerRequest {
    public String materialId;
    public int navigate;
}
