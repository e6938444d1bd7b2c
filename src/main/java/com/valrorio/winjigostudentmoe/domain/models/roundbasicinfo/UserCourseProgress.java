package com.valrorio.winjigostudentmoe.domain.models.roundbasicinfo;

/**
 * The learner's progress through a course, in percent.
 */
public class UserCourseProgress {
    public int progress;
}
