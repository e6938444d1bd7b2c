/*
 * Checks that BaseNavigationManager.navigateToSurveyListing starts SurveysListActivity from the
 * CalendarEventsActivity that was resumed last. With two screens set up, the second is the one
 * expected to launch it and the first launches nothing. After the second is paused and the first
 * is paused and resumed, the next call is expected to launch from the first.
 */
package com.valrorio.winjigostudentmoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valrorio.winjigostudentmoe.presention.BaseNavigationManager;
import com.valrorio.winjigostudentmoe.presention.ui.activities.CalendarEventsActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.SurveysListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Test
    public void surveysOpenFromTheScreenInFront() {
        ActivityController<CalendarEventsActivity> first = Robolectric.buildActivity(CalendarEventsActivity.class).setup();
        ActivityController<CalendarEventsActivity> second = Robolectric.buildActivity(CalendarEventsActivity.class).setup();

        BaseNavigationManager.navigateToSurveyListing();
        Intent surveys = shadowOf(second.get()).getNextStartedActivity();
        assertEquals(SurveysListActivity.class.getName(), surveys.getComponent().getClassName());
        // getNextStartedActivity takes intents off that activity's own queue, so null here shows
        // the first screen started nothing.
        assertNull(shadowOf(first.get()).getNextStartedActivity());

        second.pause();
        // Pausing before resuming takes the first screen through onPause and then onResume, so it
        // becomes the last resumed screen while the second stays paused.
        first.pause().resume();
        BaseNavigationManager.navigateToSurveyListing();
        assertEquals(SurveysListActivity.class.getName(), shadowOf(first.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
