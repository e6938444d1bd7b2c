package com.valrorio.winjigostudentmoe.domain.models.surverys;

/**
 * A survey the learner is asked to answer, and the url of its page. dueDate is null when there is
 * none.
 */
public class Survey {
    private String instanceId;
    private String title;
    private boolean active;
    private String dueDate;
    private String url;

    public String getInstanceId() {
        return instanceId;
    }

    public String getTitle() {
        return title;
    }

    public boolean getActive() {
        return active;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getUrl() {
        return url;
    }
}
