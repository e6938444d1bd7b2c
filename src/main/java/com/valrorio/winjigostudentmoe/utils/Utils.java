package com.valrorio.winjigostudentmoe.utils;

import android.content.Context;

import com.valrorio.winjigostudentmoe.MyApplication;
import com.valrorio.winjigostudentmoe.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Display helpers for server dates and submission states, and where downloaded materials live.
 */
public class Utils {
    private static final String SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * For example, "2026-12-20T10:30:00" gives "Dec 20, 2026". Text that is not a server date is
     * returned as it is.
     */
    public static String formatDate(String serverDate) {
        return format(serverDate, "MMM d, yyyy");
    }

    /**
     * For example, "2026-12-20T10:30:00" gives "Dec 20, 2026 10:30".
     */
    public static String formatDateTime(String serverDate) {
        return format(serverDate, "MMM d, yyyy HH:mm");
    }

    private static String format(String serverDate, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault())
                    .format(new SimpleDateFormat(SERVER_DATE, Locale.ENGLISH).parse(serverDate));
        } catch (ParseException e) {
            return serverDate;
        }
    }

    /**
     * The label of a learner submission status, matched ignoring case; "-" for none or an
     * unknown one.
     */
    public static String getSubmissionStatus(Context context, String status) {
        if (status == null) return "-";
        switch (status.toLowerCase(Locale.ENGLISH)) {
            case "submitted":
                return context.getString(R.string.label_submitted);
            case "notstarted":
                return context.getString(R.string.label_type_not_started);
            case "missedgraded":
                return context.getString(R.string.label_type_missed_graded);
            case "late":
                return context.getString(R.string.label_type_late);
            case "reactivated":
                return context.getString(R.string.label_type_reactivated);
            case "resubmitted":
                return context.getString(R.string.label_type_resubmitted);
            default:
                return "-";
        }
    }

    public static boolean isFilePathExist(String path) {
        return new File(path).exists();
    }

    /**
     * The local file of a downloaded material: files/materials/{sessionId}/{materialId}.
     */
    public static String getMaterialFilePath(String sessionId, String materialId) {
        return new File(MyApplication.getInstance().getFilesDir(), "materials/" + sessionId + "/" + materialId).getPath();
    }
}
