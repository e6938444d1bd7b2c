package com.valrorio.winjigostudentmoe.domain.models.assessments;

import io.realm.RealmList;

/**
 * An assessment and its questions. time is the limit in minutes, 0 when untimed.
 */
public class Assessment {
    public int id;
    public String title;
    public int time;
    public RealmList<Question> questions = new RealmList<>();
}
