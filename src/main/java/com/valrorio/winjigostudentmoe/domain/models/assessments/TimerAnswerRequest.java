package com.valrorio.winjigostudentmoe.domain.models.assessments;

import com.valrorio.winjigostudentmoe.domain.models.assessments.answers.Answer;

import java.util.List;

/**
 * One answer of a timed assessment, saved as soon as it is given. navigate is the index of the
 * question to show next; a failed save sets it to -1, which keeps the current question. answers
 * holds the question's answer and those of its sub-questions.
 */
public class TimerAnswerRequest {
    public String materialId;
    public List<Answer> answers;
    public int navigate;
}
