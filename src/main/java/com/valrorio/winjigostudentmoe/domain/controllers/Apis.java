/*
 * Declares the school server's REST endpoints for Retrofit, which RestClient turns into an
 * implementation that resolves these relative paths against the base URL and maps JSON through
 * Gson. Apart from login, each method takes the same four headers in the same order, which the
 * interactors fill with "WinjigoStudent", Member's authorization and the stored roleId and
 * schoolId. A method only builds a Call; nothing is sent until the caller enqueues or executes it,
 * and a cancelled Call is how the interactors drop pending work.
 */
package com.valrorio.winjigostudentmoe.domain.controllers;

import com.valrorio.winjigostudentmoe.domain.models.assessments.AssessmentResponse;
import com.valrorio.winjigostudentmoe.domain.models.assessments.TimerAnswerRequest;
import com.valrorio.winjigostudentmoe.domain.models.assessments.TimerAnswerResponse;
import com.valrorio.winjigostudentmoe.domain.models.assessments.answers.AssessmentAnswer;
import com.valrorio.winjigostudentmoe.domain.models.assessments.answers_response.AssessmentAnswerResponse;
import com.valrorio.winjigostudentmoe.domain.models.change_pass.ChangePassRequest;
import com.valrorio.winjigostudentmoe.domain.models.change_pass.ChangePassResponse;
import com.valrorio.winjigostudentmoe.domain.models.change_pass.SetLocalPassRequest;
import com.valrorio.winjigostudentmoe.domain.models.discussion.Comment;
import com.valrorio.winjigostudentmoe.domain.models.discussion.NewComment;
import com.valrorio.winjigostudentmoe.domain.models.gradebook.GradeResponseSingleStudent;
import com.valrorio.winjigostudentmoe.domain.models.gradebook.GradingPeriod;
import com.valrorio.winjigostudentmoe.domain.models.login.LoginRequest;
import com.valrorio.winjigostudentmoe.domain.models.login.LoginResponse;
import com.valrorio.winjigostudentmoe.domain.models.materials.Material;
import com.valrorio.winjigostudentmoe.domain.models.notifications.NotificationItem;
import com.valrorio.winjigostudentmoe.domain.models.roundbasicinfo.RoundBasicInfo;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheet.ScoreSheetRequest;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheet.ScoreSheetResponse;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod.CalculationGradeResponse;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod.GradingPeriodsResponse;
import com.valrorio.winjigostudentmoe.domain.models.surverys.Survey;
import com.valrorio.winjigostudentmoe.domain.models.sync.SubmittedAssessmentResponse;
import com.valrorio.winjigostudentmoe.domain.models.teamsFiles.initialFiles.TeamsFilesResponse;
import com.valrorio.winjigostudentmoe.domain.models.unitsessionsandactivities.CourseActivity;
import com.valrorio.winjigostudentmoe.domain.models.unitsessionsandactivities.UnitSessions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Every request the app sends to the school server. Each carries the app name, the session and
 * the user's role and school in its headers.
 */
public interface Apis {
    /**
     * Sent before a session exists, so it carries only the App header and posts the credentials as
     * a Gson-serialized JSON body.
     */
    @POST("api/login")
    Call<LoginResponse> login(@Header("App") String app, @Body LoginRequest request);

    /**
     * Lists the grading periods for the user named by userId; the int is written in decimal, so
     * userId 7 gives ?userId=7.
     */
    @GET("api/gradingPeriods")
    Call<GradingPeriodsResponse> getGradingPeriod(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("userId") int userId);

    /**
     * Asks for the calculated grade of one user in one grading period; Retrofit leaves out a query
     * whose value is null.
     */
    @GET("api/gradingPeriods/grade")
    Call<CalculationGradeResponse> getStudentGradeCalculation(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("userId") int userId, @Query("gradingPeriodId") String gradingPeriodId);

    /**
     * Fetches the assessment behind one material of a course; the reply pairs it with its
     * materialId.
     */
    @GET("api/assessment")
    Call<AssessmentResponse> getAssessment(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("courseId") int courseId, @Query("materialId") String materialId);

    /**
     * Posts a whole set of answers as one JSON body.
     */
    @POST("api/assessment/submit")
    Call<AssessmentAnswerResponse> submitAnswer(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Body AssessmentAnswer answer);

    /**
     * Posts a single TimerAnswerRequest on its own, apart from the full submit.
     */
    @POST("api/assessment/answer")
    Call<TimerAnswerResponse> answerOneQuestion(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Body TimerAnswerRequest request);

    /**
     * Takes no query parameters; only the four headers say whose notifications are wanted.
     */
    @GET("api/notifications")
    Call<List<NotificationItem>> getNotifications(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId);

    /**
     * Loads a course's basic information by its int id.
     */
    @GET("api/course")
    Call<RoundBasicInfo> getCourse(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("courseId") int courseId);

    /**
     * A post's comments, addressed by the space that holds the post and by the post's own id.
     */
    @GET("api/post/comments")
    Call<List<Comment>> getComments(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("spaceId") String spaceId, @Query("postId") String postId);

    /**
     * Posts a new comment as JSON; the reply is parsed as a Comment.
     */
    @POST("api/post/comment")
    Call<Comment> addComment(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Body NewComment comment);

    /**
     * The materials of one session of a course; sessionId is a string while courseId is an int.
     */
    @GET("api/materials")
    Call<List<Material>> getMaterials(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("courseId") int courseId, @Query("sessionId") String sessionId);

    /**
     * Marks a material as seen; with Call<Void> any reply body is discarded, so only the status
     * code reaches the caller.
     */
    @POST("api/materials/seen")
    Call<Void> setMaterialSeen(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("courseId") int courseId, @Query("materialId") String materialId);

    /**
     * Streams a material's file from its download URL, so that its progress can be followed.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadMaterial(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Url String url);

    /**
     * One list per request: submitted=false and submitted=true are separate calls, the boolean
     * being sent as the text "false" or "true".
     */
    @GET("api/surveys")
    Call<List<Survey>> getSurveys(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("submitted") boolean submitted);

    /**
     * Sends several AssessmentAnswer objects as one JSON array body; the reply is a list of
     * SubmittedAssessmentResponse.
     */
    @POST("api/assessment/sync")
    Call<List<SubmittedAssessmentResponse>> syncAnswers(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Body List<AssessmentAnswer> answers);

    /**
     * A course's units with their sessions; Gson fills the declared ArrayList directly.
     */
    @GET("api/units")
    Call<ArrayList<UnitSessions>> getUnits(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("courseId") int courseId);

    /**
     * The activities of one course, unlike getOpenActivities, which spans all the user's courses.
     */
    @GET("api/course/activities")
    Call<ArrayList<CourseActivity>> getCourseActivities(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("courseId") int courseId);

    /**
     * The user's activities in all their courses, under OPEN_KEY and UPCOMING_KEY.
     */
    @GET("api/activities/open")
    Call<Map<String, ArrayList<CourseActivity>>> getOpenActivities(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId);

    /**
     * The top level of a course's team files; getFolderContent reads the levels below it.
     */
    @GET("api/teams/files")
    Call<TeamsFilesResponse> getTeamsFiles(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("courseId") int courseId);

    /**
     * Opens one folder named by driveId and itemId, replying in the same TeamsFilesResponse shape
     * as getTeamsFiles, so one parser serves every level.
     */
    @GET("api/teams/folder")
    Call<TeamsFilesResponse> getFolderContent(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("courseId") int courseId, @Query("driveId") String driveId, @Query("itemId") String itemId);

    /**
     * The score sheet's terms; this and getScoreSheet share the ScoreSheetResponse type.
     */
    @GET("api/scoreSheet/terms")
    Call<ScoreSheetResponse> getScoreSheetTerms(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId);

    /**
     * A POST so the ScoreSheetRequest can travel as a JSON body.
     */
    @POST("api/scoreSheet")
    Call<ScoreSheetResponse> getScoreSheet(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Body ScoreSheetRequest request);

    /**
     * Takes courseId as a long, unlike the int of the other course queries; either way it is sent
     * as decimal text.
     */
    @GET("api/gradebook/gradingPeriods")
    Call<List<GradingPeriod>> getCourseGradingPeriods(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("courseId") long courseId);

    /**
     * One student's grades in one course and one grading period, each named by its own query
     * parameter.
     */
    @GET("api/gradebook/grades")
    Call<GradeResponseSingleStudent> getStudentGrades(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Query("studentId") int studentId, @Query("courseId") int courseId, @Query("gradingPeriodId") String gradingPeriodId);

    /**
     * ChangePassRequest carries the old password, the new one and its confirmation.
     */
    @POST("api/password/change")
    Call<ChangePassResponse> changePassword(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Body ChangePassRequest request);

    /**
     * SetLocalPassRequest carries only the new password and its confirmation; the reply has the
     * same type as changePassword.
     */
    @POST("api/password/set")
    Call<ChangePassResponse> setPassword(@Header("App") String app, @Header("Authorization") String authorization, @Header("RoleId") int roleId, @Header("SchoolId") String schoolId, @Body SetLocalPassRequest request);
}
