/*
 * Holds one notification and turns its AppsRedirectionURL, a slash-separated path, into a
 * navigation target and the ids that target needs. getNotificationRedirectionType splits the URL
 * into the shared redirectionURL array and maps its first segment to a type name. The id helpers
 * then scan that same array for a named segment and return the one after it. Because
 * redirectionURL is otherwise null, the id helpers depend on getNotificationRedirectionType having
 * run first with a non-null URL.
 */
package com.valrorio.winjigostudentmoe.domain.models.notifications;

import java.util.ArrayList;

public class NotificationItem {
    private static final String TAG = "NotificationItem";
    private String NotificationId;
    private String Message;
    private boolean IsSeen;
    private String IconKey;
    private String CreationDate;
    // Derived from the first path segment of AppsRedirectionURL
    private String notificationRedirectionType;
    private String AppsRedirectionURL;
    /**
     * Filled only by getNotificationRedirectionType and read by every path-based lookup below.
     */
    private String[] redirectionURL;
    private ArrayList<String> IssuersProfilePicturesUrls = new ArrayList<>();
    private ArrayList<Subordinate> Subordinates = new ArrayList<>();

    /**
     * The first segment is matched case-sensitively, while the spaces sub-route is compared
     * ignoring case. For "spaces/postcomments/spaceId/42" this yields spacePostComments. A URL
     * starting with "/" leaves an empty first segment and falls to none, and "/" alone splits to
     * an empty array, which also gives none.
     */
    private void setNotificationRedirectionType() {
        if (redirectionURL.length > 0) {
            switch (redirectionURL[0]) {
                case "school":
                case "external":
                    notificationRedirectionType = "calendar";
                    break;
                case "spaces":
                    if (redirectionURL.length > 1 && "postcomments".equalsIgnoreCase(redirectionURL[1]))
                        notificationRedirectionType = "spacePostComments";
                    else if (redirectionURL.length > 1 && "materials".equalsIgnoreCase(redirectionURL[1]))
                        notificationRedirectionType = "space-materials";
                    else if (redirectionURL.length > 1 && "events".equalsIgnoreCase(redirectionURL[1]))
                        notificationRedirectionType = "space-events";
                    else notificationRedirectionType = "spaceWall";
                    break;
                case "plan":
                    notificationRedirectionType = "plan";
                    break;
                case "coursedetails":
                    notificationRedirectionType = "courseDetails";
                    break;
                case "survey":
                    notificationRedirectionType = "survey";
                    break;
                case "wall":
                    notificationRedirectionType = "collaboration";
                    break;
                case "session":
                    notificationRedirectionType = "session";
                    break;
                case "badges":
                    notificationRedirectionType = "badges";
                    break;
                case "materials":
                    notificationRedirectionType = "materials";
                    break;
                case "scoresheet":
                    notificationRedirectionType = "scoresheet";
                    break;
                default:
                    notificationRedirectionType = "none";
            }
        } else notificationRedirectionType = "none";
    }

    /**
     * Returns the segment right after the first one that contains paramName, ignoring case. For
     * "spaces/wall/spaceId/42" and "spaceId" the match is at index 2, so "42" comes back. A match
     * in the last segment, or no match at all, gives null. Because this is a substring test, a
     * segment that merely contains the name also matches.
     */
    private String parameterValue(String paramName) {
        for (int x = 0; x < redirectionURL.length; x++) {
            if (redirectionURL[x].toLowerCase().contains(paramName.toLowerCase())) {
                return ++x < redirectionURL.length ? redirectionURL[x] : null;
            }
        }
        return null;
    }

    /**
     * The value returned is the one after a segment containing courseId.
     */
    public String roundId() {
        return parameterValue("courseId");
    }

    public String sessionId() {
        return parameterValue("sessionId");
    }

    public String unitId() {
        return parameterValue("unitId");
    }

    public String materialId() {
        return parameterValue("materialId");
    }

    public String studentId() {
        return parameterValue("studentId");
    }

    public String spaceId() {
        return parameterValue("spaceId");
    }

    public String gradingPeriodId() {
        return parameterValue("gradingPeriodId");
    }

    public String postId() {
        return parameterValue("postID");
    }

    public String folderId() {
        return parameterValue("folderId");
    }

    public String folderName() {
        return parameterValue("folderName");
    }

    public String eventId() {
        return parameterValue("eventId");
    }

    /**
     * Unlike the helpers above, this reads AppsRedirectionURL directly and needs it to be
     * non-null. It matches the literal, case-sensitive text startDate/ and returns what follows,
     * up to any second occurrence.
     */
    public String startDate() {
        String[] parts = AppsRedirectionURL.split("startDate/");
        return parts.length > 1 ? parts[1] : null;
    }


    /**
     * Recomputes the type from the URL on every call, so a value stored through the setter is kept
     * only while AppsRedirectionURL is null.
     */
    public String getNotificationRedirectionType() {
        if (AppsRedirectionURL != null) {
            redirectionURL = AppsRedirectionURL.split("/");
            setNotificationRedirectionType();
        }
        return notificationRedirectionType;
    }

    public void setNotificationRedirectionType(String notificationRedirectionType) {
        this.notificationRedirectionType = notificationRedirectionType;
    }

    public void setAppsRedirectionURL(String appsRedirectionURL) {
        this.AppsRedirectionURL = appsRedirectionURL;
    }


    public String getNotificationId() {
        return NotificationId;
    }

    public void setNotificationId(String notificationId) {
        NotificationId = notificationId;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public boolean isIsSeen() {
        return IsSeen;
    }

    public void setIsSeen(boolean isSeen) {
        IsSeen = isSeen;
    }

    public String getIconKey() {
        return IconKey;
    }

    public void setIconKey(String iconKey) {
        IconKey = iconKey;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String creationDate) {
        CreationDate = creationDate;
    }

    public ArrayList<String> getIssuersProfilePicturesUrls() {
        return IssuersProfilePicturesUrls;
    }

    public void setIssuersProfilePicturesUrls(ArrayList<String> issuersProfilePicturesUrls) {
        IssuersProfilePicturesUrls = issuersProfilePicturesUrls;
    }

    public ArrayList<Subordinate> getSubordinates() {
        return Subordinates;
    }

    public void setSubordinates(ArrayList<Subordinate> subordinates) {
        Subordinates = subordinates;
    }

}
