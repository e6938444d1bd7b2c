package com.valrorio.winjigostudentmoe.domain.models.sync;

/**
 * The server's verdict on one synced answer set.
 */
public class SubmittedAssessmentResponse {
    public String title;
    public SubmissionStatus submissionStatus;

    public static class SubmissionStatus {
        public boolean succeeded;
        public int errorCode;
    }
}
