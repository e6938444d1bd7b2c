package com.valrorio.winjigostudentmoe.domain.models.assessments.answers;

import java.util.ArrayList;
import java.util.List;

/**
 * One question's answer: the chosen option ids, or the written text.
 */
public class Answer {
    public int questionId;
    public List<Integer> optionIds = new ArrayList<>();
    public String answerText;
}
