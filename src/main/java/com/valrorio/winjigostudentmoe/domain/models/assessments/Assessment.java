package com.valrorio.winjigostudentmoe.domain.models.assessments;

import io.realm.RealmList;

/**
 * An assessment and its questions. time is the limit in minutes, 0 when untimed. The learner's
 * own state comes with it: submissionStatus, grade (null until there is a published one) and
 * teacherFeedback (null when there is none).
 */
public class Assessment {
    public int id;
    public String title;
    public int time;
    public String type;
    public String dueDate;
    public double passingScore;
    public String description;
    public String toolName;
    public String attachmentUrl;
    public boolean isGradePublished;
    public String submissionStatus;
    public Double grade;
    public String teacherFeedback;
    public RealmList<Question> questions = new RealmList<>();
}
