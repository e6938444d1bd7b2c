package com.valrorio.winjigostudentmoe.domain.models.assessments.answers_response;

/**
 * The result of a submitted assessment.
 */
public class AssessmentAnswerResponse {
    public double score;
    public double totalScore;
}
