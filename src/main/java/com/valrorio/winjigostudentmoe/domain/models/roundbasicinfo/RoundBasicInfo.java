/*
 * Holds one course round's descriptive data as Gson decodes it from JSON. Each field names the
 * JSON key it is read from through @SerializedName, and @Expose marks it for inclusion when Gson
 * is set to honour only exposed fields. Fields are public, and most also have a getter and setter
 * pair, so callers may reach the same value either way. A few, such as the permission lists and
 * attendance flags, are reachable only through the fields. Keys absent from the JSON leave
 * primitives at 0 or false and references at null.
 */
package com.valrorio.winjigostudentmoe.domain.models.roundbasicinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RoundBasicInfo {
    /**
     * Keys are matched case-sensitively. A payload sending "courseId" instead of "CourseId" leaves
     * this field null.
     */
    @SerializedName("CourseId")
    @Expose
    public String courseId;
    @SerializedName("Title")
    @Expose
    public String title;
    @SerializedName("IsOriginalRound")
    @Expose
    public boolean isOriginalRound;
    @SerializedName("Subject")
    @Expose
    public String subject;
    @SerializedName("Grade")
    @Expose
    public String grade;
    @SerializedName("TeacherName")
    @Expose
    public String teacherName;
    @SerializedName("TeacherEmail")
    @Expose
    public String teacherEmail;
    /**
     * learnersCount and numberOfRaters are primitive ints. A missing JSON value therefore reads as
     * 0, which cannot be told apart from a real zero.
     */
    @SerializedName("LearnersCount")
    @Expose
    public int learnersCount;
    /**
     * A float keeps about seven significant digits, so a JSON value like 4.56789123 is stored
     * rounded.
     */
    @SerializedName("CourseRating")
    @Expose
    public float courseRating;
    @SerializedName("NumberOfRaters")
    @Expose
    public int numberOfRaters;
    @SerializedName("IsArchived")
    @Expose
    public boolean isArchived;
    @SerializedName("CoverPhotoUrl")
    @Expose
    public String coverPhotoUrl;
    @SerializedName("CoverPhotoId")
    @Expose
    public String coverPhotoId;

    @SerializedName("CourseGroupName")
    @Expose
    public String courseGroupName;

    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives: a string becomes a String, a
     * number a Double, an object a map, and null stays null. Callers must check the runtime type
     * before use.
     */
    @SerializedName("TeacherProfilePictureUrl")
    @Expose
    public Object teacherProfilePictureUrl;

    @SerializedName("TeacherSkypeId")
    @Expose
    public String teacherSkypeId;

    @SerializedName("IsCertificatesEnabled")
    @Expose
    public boolean isCertificatesEnabled;

    @SerializedName("IsBadgesEnabled")
    @Expose
    public boolean isBadgesEnabled;

    /**
     * Both permission lists hold the strings exactly as received, and no accessor wraps them, so
     * readers use the fields directly. A missing key leaves a list null rather than empty.
     */
    @SerializedName("UserCoursePermissions")
    @Expose
    public ArrayList<String> userCoursePermissions;

    @SerializedName("DiscussionUserPermissions")
    @Expose
    public ArrayList<String> discussionPermissions;

    @SerializedName("CourseName")
    @Expose
    public String courseName;

    @SerializedName("IsGradeBookEnabled")
    @Expose
    public boolean isGradeBookEnabled;


    @SerializedName("IsEnableTakeAttendance")
    @Expose
    public boolean isEnableTakeAttendance;

    @SerializedName("IsEnableViewAttendance")
    @Expose
    public boolean isEnableViewAttendance;

    /**
     * The class has an implicit no-argument constructor, so Gson runs it and this initializer
     * before filling fields. An absent key therefore still reads false.
     */
    @SerializedName("IsCourseLinkedToTeams")
    @Expose
    public boolean isCourseLinkedToTeams = false;

    @SerializedName("UserCourseProgress")
    @Expose
    public UserCourseProgress userCourseProgress;

    public UserCourseProgress getUserCourseProgress() {
        return userCourseProgress;
    }

    public void setUserCourseProgress(UserCourseProgress userCourseProgress) {
        this.userCourseProgress = userCourseProgress;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The boolean accessors follow the JavaBean is/set form and drop the "is" prefix from the
     * setter name, so setOriginalRound writes isOriginalRound.
     */
    public boolean isOriginalRound() {
        return isOriginalRound;
    }

    public void setOriginalRound(boolean originalRound) {
        isOriginalRound = originalRound;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherEmail() {
        return teacherEmail;
    }

    public void setTeacherEmail(String teacherEmail) {
        this.teacherEmail = teacherEmail;
    }

    /**
     * Returns the untyped value described at the field, with no conversion to String.
     */
    public Object getTeacherProfilePictureUrl() {
        return teacherProfilePictureUrl;
    }

    public void setTeacherProfilePictureUrl(Object teacherProfilePictureUrl) {
        this.teacherProfilePictureUrl = teacherProfilePictureUrl;
    }

    public int getLearnersCount() {
        return learnersCount;
    }

    public void setLearnersCount(int learnersCount) {
        this.learnersCount = learnersCount;
    }

    public float getCourseRating() {
        return courseRating;
    }

    public void setCourseRating(float courseRating) {
        this.courseRating = courseRating;
    }

    public int getNumberOfRaters() {
        return numberOfRaters;
    }

    public void setNumberOfRaters(int numberOfRaters) {
        this.numberOfRaters = numberOfRaters;
    }

    public String getCoverPhotoUrl() {
        return coverPhotoUrl;
    }

    public void setCoverPhotoUrl(String coverPhotoUrl) {
        this.coverPhotoUrl = coverPhotoUrl;
    }

    public String getCoverPhotoId() {
        return coverPhotoId;
    }

    public void setCoverPhotoId(String coverPhotoId) {
        this.coverPhotoId = coverPhotoId;
    }

    public String getTeacherSkypeId() {
        return teacherSkypeId;
    }

    public void setTeacherSkypeId(String teacherSkypeId) {
        this.teacherSkypeId = teacherSkypeId;
    }

    public String getCourseGroupName() {
        return courseGroupName;
    }

    public void setCourseGroupName(String courseGroupName) {
        this.courseGroupName = courseGroupName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public boolean isBadgesEnabled() {
        return isBadgesEnabled;
    }

    public void setBadgesEnabled(boolean badgesEnabled) {
        isBadgesEnabled = badgesEnabled;
    }


    public boolean isCertificatesEnabled() {
        return isCertificatesEnabled;
    }

    public void setCertificatesEnabled(boolean certificatesEnabled) {
        isCertificatesEnabled = certificatesEnabled;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public void setArchived(boolean archived) {
        isArchived = archived;
    }

    public boolean isGradeBookEnabled() {
        return isGradeBookEnabled;
    }

    public void setGradeBookEnabled(boolean gradeBookEnabled) {
        isGradeBookEnabled = gradeBookEnabled;
    }

    public boolean isCourseLinkedToTeams() {
        return isCourseLinkedToTeams;
    }

    public void setCourseLinkedToTeams(boolean courseLinkedToTeams) {
        isCourseLinkedToTeams = courseLinkedToTeams;
    }
}
