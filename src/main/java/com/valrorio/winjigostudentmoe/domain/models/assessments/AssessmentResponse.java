package com.valrorio.winjigostudentmoe.domain.models.assessments;

/**
 * An assessment as the server hands it to a learner, with the material it belongs to.
 */
public class AssessmentResponse {
    private String materialId;
    private Assessment assessment;

    public AssessmentResponse(String materialId, Assessment assessment) {
        this.materialId = materialId;
        this.assessment = assessment;
    }

    public String getMaterialId() {
        return materialId;
    }

    public Assessment getAssessment() {
        return assessment;
    }
}
