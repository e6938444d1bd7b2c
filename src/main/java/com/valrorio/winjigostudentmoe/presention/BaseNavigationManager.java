/*
 * Holds a weak reference to the activity last passed to setCurrentActivity and uses it to start
 * the survey list screen, so navigation can be triggered without an activity at hand.
 * setCurrentActivity must run before navigateToSurveyListing.
 */
package com.valrorio.winjigostudentmoe.presention;

import android.content.Intent;
import android.util.Log;

import com.valrorio.winjigostudentmoe.presention.ui.activities.BaseActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.SurveysListActivity;

import java.lang.ref.WeakReference;

public class BaseNavigationManager {

    private static final String TAG = BaseNavigationManager.class.getSimpleName();

    /**
     * Held weakly so the activity can still be garbage-collected. get() returns null before any
     * registration and after collection.
     */
    static WeakReference<BaseActivity> currentActivity = new WeakReference<BaseActivity>(null);

    public static void setCurrentActivity(BaseActivity activity) {
        currentActivity = new WeakReference<BaseActivity>(activity);
        Log.d(TAG, "setCurrentActivity: " + currentActivity.get().getClass().getSimpleName());
    }

    public static void navigateToSurveyListing() {
        Intent intent = new Intent(currentActivity.get(), SurveysListActivity.class);
        currentActivity.get().startActivity(intent);
    }
}
