package com.valrorio.winjigostudentmoe.domain.models.notifications;

/**
 * A learner a notification is about, for accounts that follow others.
 */
public class Subordinate {
    public String userId;
    public String fullName;
}
