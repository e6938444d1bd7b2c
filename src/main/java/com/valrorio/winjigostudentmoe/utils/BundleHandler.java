package com.valrorio.winjigostudentmoe.utils;

import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.domain.models.assessments.Assessment;

/**
 * Settings that depend on the signed-in user.
 */
public class BundleHandler {
    /**
     * Answers that cannot be submitted are kept for a later sync when the user works in offline
     * mode.
     */
    public static boolean isCacheAnswersEnabled(Assessment assessment) {
        return assessment != null && Member.getUserInfo() != null && Member.getUserInfo().isOfflineModeEnabled;
    }
}
