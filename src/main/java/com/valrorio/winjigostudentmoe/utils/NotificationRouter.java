/*
 * Turns a tapped notification into a screen launch: navigate reads the redirection type from a
 * NotificationItem, checks that the ids that screen needs are present, parses round ids to int,
 * and calls one of the static navigateTo helpers. The helpers with bodies each build an explicit
 * Intent for one activity, fill extras under ConstantsKeys names (the calendar helper uses literal
 * names), and start it straight away. The class keeps no state, and each call depends only on its
 * arguments and, for surveys, on the application configuration. Bad ids or unparsable dates end
 * the call without opening anything.
 */
package com.valrorio.winjigostudentmoe.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valrorio.winjigostudentmoe.MyApplication;
import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.models.notifications.NotificationItem;
import com.valrorio.winjigostudentmoe.domain.models.spaces.ResourcesFolder;
import com.valrorio.winjigostudentmoe.presention.ui.activities.CalendarEventsActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.CourseDetailsActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.GenericActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.MaterialsActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.ViewPostActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.ScoreSheetPeriodActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.SpaceMaterialsActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.SurveysListActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class NotificationRouter {
    public static void navigateToHomeCourses(Context context) {
    }

    /**
     * The id goes in as an int extra, so the receiver must read it with getIntExtra; navigate
     * supplies it from the item's round id.
     */
    public static void navigateToCourseDetails(Context context, int courseId) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra(ConstantsKeys.COURSE_ID_KEY, courseId);
        // No FLAG_ACTIVITY_NEW_TASK is added here or in the other helpers, so the context should
        // be an Activity, because Android rejects a start from a non-Activity context that lacks
        // that flag.
        context.startActivity(intent);
    }

    public static void navigateToSurveys(Context context) {
        context.startActivity(new Intent(context, SurveysListActivity.class));
    }

    /**
     * unitId is optional: when it is null, no UNIT_ID_KEY extra is added and the plan screen gets
     * only the course id.
     */
    public static void navigateToPlan(Context context, int courseId, String unitId) {
        Intent intent = new Intent(context, GenericActivity.class);
        intent.putExtra(ConstantsKeys.COURSE_ID_KEY, courseId);
        if (unitId != null) {
            intent.putExtra(ConstantsKeys.UNIT_ID_KEY, unitId);
        }
        // COURSE_GROUP_NAME carries the localized notifications tab title here, not a name taken
        // from the item.
        intent.putExtra(ConstantsKeys.COURSE_GROUP_NAME, context.getString(R.string.tab_title_notifications));
        intent.putExtra(ConstantsKeys.GENERIC_ACTIVITY, ConstantsKeys.PLAN_FRAGMENT);
        context.startActivity(intent);
    }


    public static void navigateToBadges(Context context, int courseId) {
        Intent intent = new Intent(context, GenericActivity.class);
        intent.putExtra(ConstantsKeys.COURSE_ID_KEY, courseId);
        intent.putExtra(ConstantsKeys.GENERIC_ACTIVITY, ConstantsKeys.BADGES_FRAGMENT);
        context.startActivity(intent);
    }

    public static void navigateToSpaceWall(Context context, String spaceId) {
        Intent intent = new Intent(context, GenericActivity.class);
        intent.putExtra(ConstantsKeys.SPACE_ID_KEY, spaceId);
        intent.putExtra(ConstantsKeys.GENERIC_ACTIVITY, ConstantsKeys.SPACE_WALL_FRAGMENT);
        // Membership is sent as true on every call, whatever the notification says.
        intent.putExtra(ConstantsKeys.SPACE_IS_MEMBER, true);
        context.startActivity(intent);
    }

    public static void navigateToCollaboration(Context context, int courseId, String postId) {
        Intent intent = new Intent(context, GenericActivity.class);
        intent.putExtra(ConstantsKeys.COURSE_ID_KEY, courseId);
        intent.putExtra(ConstantsKeys.GENERIC_ACTIVITY, ConstantsKeys.COLLABORATION_FRAGMENT);
        intent.putExtra(ConstantsKeys.POST_ID_KEY, postId);
        context.startActivity(intent);
    }

    /**
     * roundId goes under COURSE_ID_KEY, and materialId may be null because navigate checks only
     * the round and session ids.
     */
    public static void navigateToMaterials(Context context, int roundId, String sessionId, String materialId) {
        Intent intent = new Intent(context, MaterialsActivity.class);
        intent.putExtra(ConstantsKeys.COURSE_ID_KEY, roundId);
        intent.putExtra(ConstantsKeys.SESSION_ID_KEY, sessionId);
        intent.putExtra(ConstantsKeys.MATERIAL_ID_KEY, materialId);
        intent.putExtra(ConstantsKeys.OPENED_FROM_NOTIFICATION_KEY, true);
        context.startActivity(intent);
    }

    public static void navigateToSpacePostComments(Context context, String spaceId, String postId) {
        Intent intent = new Intent(context, ViewPostActivity.class);
        intent.putExtra(ConstantsKeys.SPACE_ID_KEY, spaceId);
        intent.putExtra(ConstantsKeys.POST_ID_KEY, postId);
        intent.putExtra(ConstantsKeys.SPACE_IS_MEMBER, true);

        context.startActivity(intent);
    }

    public static void navigateToSpaceMaterials(Context context, String spaceId, String folderId, String folderName) {
        final Intent intent = new Intent(context, SpaceMaterialsActivity.class);
        // Only folderId and folderName are filled on a new ResourcesFolder, so its other fields
        // reach the receiver with their default values.
        ResourcesFolder folder = new ResourcesFolder();
        folder.folderId = folderId;
        folder.folderName = folderName;
        intent.putExtra(ConstantsKeys.SPACE_ID_KEY, spaceId);
        intent.putExtra(ConstantsKeys.SPACE_FOLDER, folder);

        context.startActivity(intent);
    }

    public static void navigateToSpaceEvents(Context context, String spaceId) {
        Intent intent = new Intent(context, GenericActivity.class);
        intent.putExtra(ConstantsKeys.SPACE_ID_KEY, spaceId);
        intent.putExtra(ConstantsKeys.GENERIC_TITLE, context.getString(R.string.space_details_events_tab_title));
        intent.putExtra(ConstantsKeys.GENERIC_ACTIVITY, ConstantsKeys.SPACE_EVENTS_FRAGMENT);
        context.startActivity(intent);
    }

    /**
     * month arrives 1-based because navigate adds 1 to Calendar.MONTH; the extras use the literal
     * names EVENT_ID, DAY, MONTH and YEAR, which the calendar screen must read exactly as written.
     */
    public static void navigateToCalendar(Context context, String eventId, int month, int day, int year) {
        Intent intent = new Intent(context, CalendarEventsActivity.class);
        intent.putExtra("EVENT_ID", eventId);
        intent.putExtra("DAY", day);
        intent.putExtra("MONTH", month);
        intent.putExtra("YEAR", year);
        context.startActivity(intent);

    }

    /**
     * gradingPeriodId is passed on as given, and navigate does not check it for null.
     */
    public static void navigateToScoreSheet(final Context context, String gradingPeriodId) {
        Intent intent = new Intent(context, ScoreSheetPeriodActivity.class);
        intent.putExtra(ConstantsKeys.GRADING_PERIOD_ID, gradingPeriodId);
        context.startActivity(intent);
    }

    public static void navigateToLogin(Context context) {
    }


    /**
     * Dispatches on the item's redirection type string, and a type that matches no case does
     * nothing. Integer.parseInt on a round id such as "12a" throws NumberFormatException, which
     * the outer catch logs, so no screen opens; the same catch also handles a null item.
     */
    public static void navigate(final NotificationItem item, Context context) {
        try {

            // A switch on a null String throws NullPointerException, so a missing type returns
            // here instead.
            if (item.getNotificationRedirectionType() == null)
                return;

            switch (item.getNotificationRedirectionType()) {
                case "courseDetails":
                    if (item.roundId() != null)
                        navigateToCourseDetails(context, Integer.parseInt(item.roundId()));
                    break;
                case "plan":
                    if (item.roundId() != null)
                        navigateToPlan(context, Integer.parseInt(item.roundId()), item.unitId());
                    break;
                // "session" and "materials" share one branch, and both need a round id and a
                // session id.
                case "session":
                case "materials":
                    if (item.roundId() != null && item.sessionId() != null)
                        navigateToMaterials(context, Integer.parseInt(item.roundId()), item.sessionId(), item.materialId());
                    break;
                case "badges":
                    if (item.roundId() != null)
                        navigateToBadges(context, Integer.parseInt(item.roundId()));
                    break;
                case "spaceWall":
                    if (item.spaceId() != null)
                        navigateToSpaceWall(context, item.spaceId());
                    break;
                case "collaboration":
                    if (item.roundId() != null)
                        navigateToCollaboration(context, Integer.parseInt(item.roundId()), item.postId());
                    break;
                case "survey":

                    // Surveys open only when SIS integration mode is off in the application
                    // configuration; otherwise this notification does nothing.
                    if (!MyApplication.getInstance().getConfigurations().isSISIntegrationModeEnabled)
                        navigateToSurveys(context);
                    break;

                case "spacePostComments":
                    if (item.spaceId() != null && item.postId() != null)
                        navigateToSpacePostComments(context, item.spaceId(), item.postId());
                    break;

                case "space-materials":
                    if (item.spaceId() != null && item.folderId() != null && item.folderName() != null)
                        navigateToSpaceMaterials(context, item.spaceId(), item.folderId(), item.folderName());
                    break;

                case "space-events":
                    if (item.spaceId() != null)
                        navigateToSpaceEvents(context, item.spaceId());
                    break;

                case "calendar":
                    if (item.eventId() != null && item.startDate() != null) {
                        // Any parse failure goes to the inner catch and is dropped, so a malformed
                        // start date opens nothing and logs nothing.
                        try {
                            // The start date arrives in GMT; convert it to the local day
                            SimpleDateFormat dateFormatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                            dateFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
                            Date startDate = dateFormatter.parse(item.startDate());

                            // For example, 11:30:00 PM GMT on the 15th, read on a device set to
                            // GMT+2, becomes 01:30 on the 16th, so day 16 is passed.
                            Calendar c = Calendar.getInstance(TimeZone.getDefault());
                            c.setTimeInMillis(startDate.getTime());
                            // Calendar.MONTH is zero-based, so March (2) is sent as 3.
                            navigateToCalendar(context, item.eventId(), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.YEAR));
                        } catch (Exception e) {
                        }
                    }


                    break;
                case "scoresheet":
                    navigateToScoreSheet(context, item.gradingPeriodId());
                    break;
            }
        } catch (Exception e) {
            // Logs only the exception message under the class's simple name, and the user sees no
            // screen.
            Log.e(NotificationRouter.class.getSimpleName(), e.getMessage());
        }
    }
}
