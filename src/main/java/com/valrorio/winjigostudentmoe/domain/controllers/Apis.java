package com.valrorio.winjigostudentmoe.domain.controllers;

import com.valrorio.winjigostudentmoe.domain.models.assessments.AssessmentResponse;
import com.valrorio.winjigostudentmoe.domain.models.assessments.TimerAnswerRequest;
import com.valrorio.winjigostudentmoe.domain.models.assessments.TimerAnswerResponse;
import com.valrorio.winjigostudentmoe.domain.models.assessments.answers.AssessmentAnswer;
import com.valrorio.winjigostudentmoe.domain.models.assessments.answers_response.AssessmentAnswerResponse;
import com.valrorio.winjigostudentmoe.domain.models.login.LoginRequest;
import com.valrorio.winjigostudentmoe.domain.models.login.LoginResponse;
import com.valrorio.winjigostudentmoe.domain.models.notifications.NotificationItem;
import com.valrorio.winjigostudentmoe.domain.models.roundbasicinfo.RoundBasicInfo;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod.CalculationGradeResponse;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod.GradingPeriodsResponse;
import com.valrorio.winjigostudentmoe.domain.models.teamsFiles.initialFiles.TeamsFilesResponse;
import com.valrorio.winjigostudentmoe.domain.models.unitsessionsandactivities.CourseActivity;
import com.valrorio.winjigostudentmoe.domain.models.unitsessionsandactivities.UnitSessions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every request the app sends to the school server. Each carries the app name, the session and
 * the user's role and school in its headers.
 */
public interface Apis {
    @POST("api/login")
    Call<LoginResponse> login(@Header("App") String app, @Body LoginRequest request);

    @GET("api/gradingPeriods")
    Call<GradingPeriodsResponse> getGradingPeriod(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("userId") int userId);

    @GET("api/gradingPeriods/grade")
    Call<CalculationGradeResponse> getStudentGradeCalculation(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("userId") int userId, @Query("gradingPeriodId") String gradingPeriodId);

    @GET("api/assessment")
    Call<AssessmentResponse> getAssessment(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("courseId") int courseId, @Query("materialId") String materialId);

    @POST("api/assessment/submit")
    Call<AssessmentAnswerResponse> submitAnswer(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Body AssessmentAnswer answer);

    @POST("api/assessment/answer")
    Call<TimerAnswerResponse> answerOneQuestion(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Body TimerAnswerRequest request);

    @GET("api/notifications")
    Call<List<NotificationItem>> getNotifications(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId);

    @GET("api/course")
    Call<RoundBasicInfo> getCourse(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("courseId") int courseId);

    @GET("api/units")
    Call<ArrayList<UnitSessions>> getUnits(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("courseId") int courseId);

    @GET("api/course/activities")
    Call<ArrayList<CourseActivity>> getCourseActivities(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("courseId") int courseId);

    /**
     * The user's activities in all their courses, under OPEN_KEY and UPCOMING_KEY.
     */
    @GET("api/activities/open")
    Call<Map<String, ArrayList<CourseActivity>>> getOpenActivities(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId);

    @GET("api/teams/files")
    Call<TeamsFilesResponse> getTeamsFiles(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("courseId") int courseId);

    @GET("api/teams/folder")
    Call<TeamsFilesResponse> getFolderContent(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("courseId") int courseId, @Query("driveId") String driveId, @Query("itemId") String itemId);
}
