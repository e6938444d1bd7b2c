package com.valrorio.winjigostudentmoe.domain.models.unitsessionsandactivities;

import io.realm.RealmObject;

/**
 * One lesson of a unit.
 */
public class Session extends RealmObject {
    public String sessionId;
    public String title;
}
