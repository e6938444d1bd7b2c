/*
 * Holds one session material as a Realm-stored record, together with per-row list state. The
 * stored fields are private and can be read only through the realmGet$ methods.
 * isMaterialSeenByCurrentUser is the single stored field that can also be written. haveTimer
 * derives from assessmentTime whether the material is a timed assessment.
 */
package com.valrorio.winjigostudentmoe.domain.models.materials;

import io.realm.RealmObject;

/**
 * One material of a session. assessmentTime is the time limit in minutes, 0 when untimed. The
 * transient fields are list state: download progress and whether the description is expanded.
 */
public class Material extends RealmObject {
    private String materialId;
    private String title;
    private String materialType;
    private String assessmentType;
    private String downloadUrl;
    private String url;
    private String dueDate;
    private String ltiTitle;
    private String submissionType;
    private String description;
    private boolean isActive;
    private boolean isMaterialSeenByCurrentUser;
    private int assessmentTime;

    /**
     * Being transient, these three fields are ignored by Realm and never stored, so they start at
     * 0 or false on each object read from storage.
     */
    public transient int downloadProgress;
    public transient boolean expand;
    public transient boolean expandable;

    /**
     * True only for a positive limit: assessmentTime 30 gives true, and 0 gives false.
     */
    public boolean haveTimer() {
        return assessmentTime > 0;
    }

    public String realmGet$materialId() {
        return materialId;
    }

    public String realmGet$title() {
        return title;
    }

    public String realmGet$materialType() {
        return materialType;
    }

    public String realmGet$assessmentType() {
        return assessmentType;
    }

    public String realmGet$downloadUrl() {
        return downloadUrl;
    }

    public String realmGet$url() {
        return url;
    }

    public String realmGet$dueDate() {
        return dueDate;
    }

    public String realmGet$ltiTitle() {
        return ltiTitle;
    }

    public String realmGet$submissionType() {
        return submissionType;
    }

    public String realmGet$description() {
        return description;
    }

    public boolean realmGet$isActive() {
        return isActive;
    }

    public boolean realmGet$isMaterialSeenByCurrentUser() {
        return isMaterialSeenByCurrentUser;
    }

    /**
     * The only stored field that can be changed after the object is loaded.
     */
    public void realmSet$isMaterialSeenByCurrentUser(boolean value) {
        isMaterialSeenByCurrentUser = value;
    }

    public int realmGet$assessmentTime() {
        return assessmentTime;
    }
}
