/*
 * Shared constants, mostly names of Intent extras and the string values sent under them, such as
 * fragment names chosen through GENERIC_ACTIVITY and lower-case material type names. Every field
 * of an interface is implicitly public static final, so callers reach them as ConstantsKeys.X or
 * by implementing the interface. The String and int values are compile-time constants and are
 * copied into the classes that use them. NotificationRouter in this package reads many of them to
 * build navigation intents.
 */
package com.valrorio.winjigostudentmoe.utils;

public interface ConstantsKeys {

    String USERS_COUNT_KEY = "USERS_COUNT_KEY";
    String ASSESMENT_ID = "ASSESMENT_ID";
    String ASSESMENT_NAME = "ASSESMENT_NAME";
    String ROUND_ID = "ROUND_ID";
    /**
     * A sender and a receiver match an extra only when the key strings are exactly equal, and two
     * keys with the same value would overwrite each other inside one Intent.
     */
    String MATERIAL_KEY = "material";
    String SESSION = "SESSION";
    /**
     * NotificationRouter sends the session and material ids as strings under these keys, so
     * readers must fetch them with getStringExtra.
     */
    String MATERIAL_ID_KEY = "material_id";
    String SESSION_ID_KEY = "sessionId";
    String SESSION_NAME = "SESSION_NAME";
    String IS_ORIGINAL_ROUND = "IS_ORIGINAL_ROUND";
    /**
     * The MATERIAL_TYPE_ values are lower-case names, and String.equals is case-sensitive, so
     * "Quiz" would not equal MATERIAL_TYPE_QUIZ.
     */
    String MATERIAL_TYPE_LINK = "link";
    String MATERIAL_TYPE_ACTIVITY = "activity";
    String MATERIAL_TYPE_SCORM = "scorm";
    String MATERIAL_TYPE_EDUSHARE = "edushare";
    String MATERIAL_TYPE_YOUTUBE = "youtube";
    String MATERIAL_TYPE_QUIZ = "quiz";
    String MATERIAL_TYPE_SURVEY = "survey";
    String MATERIAL_TYPE_VIDEO = "video";
    String MATERIAL_TYPE_LOR = "lor";
    String MATERIAL_TYPE_IEN = "ien";
    String MATERIAL_TYPE_LTITOOL = "ltitool";
    String MATERIAL_TYPE_NAFHAM = "nafham";
    String MATERIAL_TYPE_POLL = "poll";
    String MATERIAL_TYPE_DISCUSSION = "discussion";
    String MATERIAL_TYPE_IN_CLASS_ACTIVITY = "inclassactivity";
    String MATERIAL_TYPE_HTML_5 = "html5";
    String MATERIAL_TYPE_CMI = "au";
    String MATERIAL_TYPE_FILE = "file";
    String SYNC_REPORT = "sync_report";
    String IS_COMPREHENSION_QUESTION = "is_comprehension_question";
    String IS_FINAL_ASM_KEY = "isFinalAsm";
    String TYPE = "type";
    String IS_GRADED_KEY = "isGraded";
    String REF_TYPE_ID_KEY = "REF_TYPE_ID_KEY";
    String SUBMITTED_KEY = "submitted";
    String PROGRESS_KEY = "progress";
    String CERTIFICATES_KEY = "certificates";
    String ACTIVITIES_KEY = "activities";
    String ACTIVITIES_ON_TIME_KEY = "activitiesOnTime";
    String ACTIVITIES_LATE_KEY = "ACTIVITIES_LATE";
    String ACTIVITIES_MISSED_KEY = "activitiesMissed";
    String TITLE_KEY = "TITLE_KEY";
    String GENERIC_TITLE = "GENERIC_TITLE";
    String KEY_URL = "KEY_URL";
    String DISABLE_SUBMIT_KEY = "KEY_DISABLE_SUBMIT";
    String LTI_KEY = "ExternalTool";
    /**
     * Only a path that ends with the materialId query parameter, so appending an id of 42 gives
     * "/LTILogin/LoadLTIToolByMaterialId?materialId=42"; a host still has to be put in front to
     * form a full URL.
     */
    String LTI_URL_PREFIX = "/LTILogin/LoadLTIToolByMaterialId?materialId=";
    String SPACE_KEY = "SPACE_KEY";
    String SPACE_DTO_KEY = "SPACE_DTO_KEY";
    String SPACE_ALBUM_TITLE_KEY = "SPACE_ALBUM_TITLE_KEY";
    String SPACE_ALBUM_ID_KEY = "SPACE_ALBUM_ID_KEY";
    /**
     * The value under this key names the fragment GenericActivity shows; NotificationRouter sends
     * PLAN_FRAGMENT, BADGES_FRAGMENT, SPACE_WALL_FRAGMENT, SPACE_EVENTS_FRAGMENT or
     * COLLABORATION_FRAGMENT here.
     */
    String GENERIC_ACTIVITY = "GENERIC_ACTIVITY";
    String SPACE_WALL_FRAGMENT = "SPACE_WALL_FRAGMENT";
    String SPACE_EVENTS_FRAGMENT = "SPACE_EVENTS_FRAGMENT";
    String SPACE_PERMISSIONS = "SPACE_PERMISSIONS";
    /**
     * Unlike most keys here, NotificationRouter puts a whole ResourcesFolder object under this key
     * rather than a string.
     */
    String SPACE_FOLDER = "SPACE_FOLDER";
    String STUDENT_ID_KEY = "STUDENT_ID_KEY";
    String IS_GROUP_ASM_KEY = "KEY_IS_GROUP_ASM";
    String SPACE_ID_KEY = "SPACE_ID_KEY";
    /**
     * As a compile-time int it can size an array or bound a loop over the 7 days of a week.
     */
    int DAYS_OF_WEEK_COUNT = 7;
    String FILE_KEY = "File";
    String QUESTION_KEY = "Question";
    String FINAL_ASM_TITLE_KEY = "finalAsmTitle";
    String COMPREHENSION_QUESTION_EXTERNAL_ID_KEY = "COMPREHENSION_QUESTION_EXTERNAL_ID_KEY";
    String COMPREHENSION_QUESTION_ID_KEY = "comprehension_question_id_key";
    String OPEN_ACTIVITIES = "OPEN_ACTIVITIES";
    String IS_FIRST_LOAD_KEY = "is_First_Load";
    String ACTIVITIES_LIST_TYPE = "ACTIVITIES_LIST_ITEM";
    String ACTIVITIES_FRAGMENT = "ACTIVITIES_FRAGMENT";
    String ACTIVITIES = "ACTIVITIES";
    String ACTIVITIES_PROGRESS = "ACTIVITIES_PROGRESS";
    String PLAN_FRAGMENT = "PLAN_FRAGMENT";
    String BADGE_KEY = "BADGE_KEY";
    String BADGES_FRAGMENT = "BADGES_FRAGMENT";
    /**
     * This key also carries round ids: navigateToMaterials puts a round id here, always as an int
     * extra.
     */
    String COURSE_ID_KEY = "COURSE_ID_KEY";
    String COURSE_TITLE_KEY = "COURSE_TITLE_KEY";
    String GRADING_PERIOD_LIST_KEY = "GRADING_PERIOD_LIST_KEY";
    String GRADING_PERIOD_ID = "grade_period_id";
    String IS_CERTIFICATES_ENABLED = "IS_CERTIFICATES_ENABLED";
    String UNIT_ID_KEY = "UNIT_ID_KEY";
    String GRAD_BOOK_FRAGMENT = "GRAD_BOOK_FRAGMENT";
    String STUDENT = "student";
    /**
     * STUDENT_RULE holds the same value as STUDENT, so a role check against either one matches
     * "student"; LC_STUDENT_RULE differs in case and prefix and never equals it.
     */
    String STUDENT_RULE = "student";
    String TEACHER_RULE = "teacher";
    String LC_STUDENT_RULE = "LCstudent";
    String PARENT_RULE = "parent";
    String RANDOMIZATION_ALL_STUDENTS = "RandomizationForAllStudents";
    String RANDOMIZATION_NO = "NoRandomization";
    int SEND_EMAIL = 1010;
    String UPCOMING_ACTIVITIES = "UPCOMING_ACTIVITIES";
    String ANNOUNCMENT_OWNER = "ANNOUNCMENT_OWNER";
    String FOLDER_ID_KEY = "FOLDER_ID_KEY";
    String FOLDER_NAME_KEY = "FOLDER_NAME_KEY";
    String SPACE_IS_MEMBER = "SPACE_IS_MEMBER";
    String COURSE_GROUP_NAME = "COURSE_GROUP_NAME";
    String OPEN_KEY = "open";
    String UPCOMING_KEY = "upcoming";
    String DISABLE_EDIT = "DISABLE_EDIT";
    String POST_ID_KEY = "POST_ID_KEY";
    String POST = "POST";

    String COLLABORATION_FRAGMENT = "COLLABORATION_FRAGMENT";

    String CONFERENCE_PROVIDER_TEAMS = "microsoftTeams";
    String CONFERENCE_PROVIDER_BBB = "bigbluebutton";
    String TEAMS_DRIVE_ID = "teams_drive_id";
    String TEAMS_FILES_FRAGMENT = "TEAMS_FILES_FRAGMENT";
    String TEAMS_FIRST_LAYER = "teams_first_time";
    String TEAMS_FOLDER_URL = "teams_folder_url";
    String TEAMS_FOLDER_NAME = "teams_folder_name";
    String TEAMS_ITEM_ID = "teams_item_id";
    String Is_CERTIFICATE_ENABLE = "Is_CERTIFICATE_ENABLE";
    String KEY_TITLE = "KEY_TITLE";
    String KEY_SIZE = "KEY_SIZE";
    String KEY_IS_REACTIVE = "KEY_IS_REACTIVE";
    String TRIAL_ID = "TRIAL_ID";
    /**
     * TYPE_REFLECTION and TYPE_INFO are distinct int codes 1 and 2, compared by value, so both
     * sides of any comparison must use these constants.
     */
    int TYPE_REFLECTION = 1;
    int TYPE_INFO = 2;
    String TYPE_KEY = "TYPE_KEY";
    String CERTIFICATES = "CERTIFICATES";
    String SESSION_KEY = "session";
    String SESSIONS = "SESSIONS";
    String SESSION_FRAGMENT = "SESSION_FRAGMENT";
    String BEHAVIOUR_FRAGMENT = "BEHAVIOUR_FRAGMNET";
    /**
     * navigateToMaterials sets this key to true, so the receiving screen can tell a launch from a
     * notification apart from a normal one.
     */
    String OPENED_FROM_NOTIFICATION_KEY="OPENED_FROM_NOTIFICATION_KEY";
    /**
     * A nested type in an interface is implicitly public and static, so it is used as
     * ConstantsKeys.DATE_SHIFTING_DIRECTION without any instance; ordinal() gives 0, 1 and 2 for
     * BACKWARD, AROUND and FORWARD.
     */
    enum DATE_SHIFTING_DIRECTION {BACKWARD, AROUND, FORWARD}
    String ATTENDANCE_FRAGMENT = "ATTENDANCE_FRAGMENT";
}
