/*
 * Stores a course-plan unit with its lessons in Realm and answers whether the unit is available
 * offline.
 */
package com.valrorio.winjigostudentmoe.domain.models.unitsessionsandactivities;

import com.valrorio.winjigostudentmoe.utils.OfflineUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A unit of a course plan with its lessons.
 */
public class UnitSessions extends RealmObject {
    private String unitId;
    private String unitTitle;
    private RealmList<Session> sessions;

    public String realmGet$unitId() {
        return unitId;
    }

    public String realmGet$unitTitle() {
        return unitTitle;
    }

    public RealmList<Session> realmGet$sessions() {
        return sessions;
    }

    /**
     * Not stored: each call asks OfflineUtils with unitId, so the result follows the current
     * download state.
     */
    public boolean isDownloaded() {
        return OfflineUtils.isUnitDownloaded(unitId);
    }
}
