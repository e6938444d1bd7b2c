package com.valrorio.winjigostudentmoe.domain.models.assessments;

/**
 * The server's receipt for one saved answer.
 */
public class TimerAnswerResponse {
    public boolean saved;
}
