package com.valrorio.winjigostudentmoe.domain.models.unitsessionsandactivities;

import io.realm.RealmObject;

/**
 * A recorded lesson of a session.
 */
public class Recording extends RealmObject {
    public String name;
    public String url;
}
