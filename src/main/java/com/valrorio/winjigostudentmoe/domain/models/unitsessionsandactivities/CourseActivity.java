package com.valrorio.winjigostudentmoe.domain.models.unitsessionsandactivities;

/**
 * An activity of a course as the activity lists show it. sessionLockStatus is 0 for no lock, 1
 * locked and 2 unlocked; time is the limit in minutes.
 */
public class CourseActivity {
    public String title;
    public boolean isFinalAssessment;
    public String sessionTitle;
    public String sectionTitle;
    public double passingScore;
    public double totalScore;
    public String practiceType;
    public String materialType;
    public String learnerSubmissionStatus;
    public int sessionLockStatus;
    public String dueDate;
    public String ltiTitle;
    public int time;
}
