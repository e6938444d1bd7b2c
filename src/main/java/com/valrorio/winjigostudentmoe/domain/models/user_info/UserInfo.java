/*
 * Profile, organisation and feature-switch data of a user, deserialized by Gson into public fields
 * that callers read directly. Boxed Boolean and Integer fields stay null when their key is absent.
 * Primitive boolean flags fall back to false. Gson builds the object through the implicit
 * no-argument constructor, so field initializers such as the -1 ids run before any JSON values are
 * applied.
 */
package com.valrorio.winjigostudentmoe.domain.models.user_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfo {
    /**
     * Boxed Booleans, so null (key missing) can be told apart from an explicit false.
     */
    @SerializedName("IsEnableChatBetweenTeacherAndLearner")
    @Expose
    public Boolean isEnableChatBetweenTeacherAndLearner;
    @SerializedName("IsEnableChatBetweenLearners")
    @Expose
    public Boolean isEnableChatBetweenLearners;
    @SerializedName("BasicProfileInfo")
    @Expose
    public BasicProfileInfo basicProfileInfo;
    @SerializedName("PrivacyPolicyDate")
    @Expose
    public String privacyPolicyDate;
    @SerializedName("PrivacyPolicyStatus")
    @Expose
    public Boolean privacyPolicyStatus;
    @SerializedName("OrganizationId")
    @Expose
    public String organizationId;
    @SerializedName("ExternalSchoolId")
    @Expose
    public String externalSchoolId;
    @SerializedName("ExternalUserId")
    @Expose
    public String externalUserId;
    /**
     * The explicit null matches the default; an absent key keeps it null, so check before
     * iterating.
     */
    @SerializedName("UserRolesSchools")
    @Expose
    public List<UserRolesSchool> userRolesSchools = null;
    @SerializedName("OrgInfo")
    @Expose
    public OrgInfo orgInfo;
    @SerializedName("IsBehaviourEnabled")
    @Expose
    public boolean isBehaviourEnabled;
    @SerializedName("IsPointingSystemEnabled")
    @Expose
    public boolean isPointingSystemEnabled;
    @SerializedName("IsScoreCardEnabled")
    @Expose
    public boolean isScoreCardEnabled;
    @SerializedName("IsAttendanceEnabled")
    @Expose
    public boolean isAttendanceEnabled;
    @SerializedName("IsGradebookEnabled")
    @Expose
    public boolean isGradebookEnabled;
    @SerializedName("IsActivitiesEnabled")
    @Expose
    public boolean isActivitiesEnabled;
    @SerializedName("IsSurveyEnabled")
    @Expose
    public boolean isSurveyEnabled;
    @SerializedName("IsEnableXAPI")
    @Expose
    public boolean isEnableXAPI;
    @SerializedName("IsOfflineModeEnabled")
    @Expose
    public boolean isOfflineModeEnabled;
    @SerializedName("IsCalloutEnabled")
    @Expose
    public boolean isCalloutEnabled;
    /**
     * The explicit false only restates the primitive default, and a JSON value replaces it.
     */
    @SerializedName("IsCurrentUserOffice365")
    @Expose
    public boolean isCurrentUserOffice365 = false;
    @SerializedName("IsSpacesEnabled")
    @Expose
    public boolean isSpacesEnabled;
    @SerializedName("IsSeatingChartEnabled")
    @Expose
    public boolean isSeatingChartEnabled;
    /**
     * Boxed Integer, so it is null when the key is absent rather than 0.
     */
    @SerializedName("AttendanceActiveMode")
    @Expose
    public Integer attendanceActiveMode;
    @SerializedName("IsGradebookCustomizationEnabled")
    @Expose
    public boolean isGradebookCustomizationEnabled;
    @SerializedName("IsAnnouncmentsEnabled")
    @Expose
    public boolean isAnnouncmentsEnabled;
    @SerializedName("IsSISOrganizationEnabled")
    @Expose
    public boolean isSISOrganizationEnabled;
    @SerializedName("Settings")
    @Expose
    public Settings settings;
    @SerializedName("IsTimeTableEnabled")
    @Expose
    public boolean IsTimeTableEnabled;
    @SerializedName("CurrentTermInfo")
    @Expose
    public OrganizationTerm currentTerm;

    public String schoolId;
    /**
     * Starts at -1 and keeps that value unless JSON or later code assigns one, so -1 means no id
     * has been set.
     */
    public int roleId = -1;
    public int userId = -1;
}
