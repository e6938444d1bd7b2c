package com.valrorio.winjigostudentmoe.domain.models.assessments.answers;

import java.util.ArrayList;
import java.util.List;

/**
 * The learner's answers to one assessment, as submitted, cached and synced.
 */
public class AssessmentAnswer {
    public String materialId;
    public int assessmentId;
    public Boolean isTimeExceeded;
    public List<Answer> answers = new ArrayList<>();
}
