/*
 * Drives NotificationRouter.navigate with NotificationItems that carry only a redirection URL,
 * then reads back the Intent the router started from a plain activity. Each URL is a kind followed
 * by slash-separated name/value pairs. The tests check the target screen and extras for each kind,
 * the conversion of an event time to the device zone's calendar day, URLs that start nothing, and
 * survey links gated by the SIS integration flag.
 */
package com.valrorio.winjigostudentmoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.valrorio.winjigostudentmoe.domain.models.notifications.NotificationItem;
import com.valrorio.winjigostudentmoe.domain.models.spaces.ResourcesFolder;
import com.valrorio.winjigostudentmoe.presention.ui.activities.CalendarEventsActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.GenericActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.MaterialsActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.SpaceMaterialsActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.SurveysListActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.ViewPostActivity;
import com.valrorio.winjigostudentmoe.utils.ConstantsKeys;
import com.valrorio.winjigostudentmoe.utils.NotificationRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NotificationRouterTest {
    /**
     * JUnit makes a new instance for each test, so every test starts from its own activity with an
     * empty started-activity queue.
     */
    private final Activity from = Robolectric.buildActivity(Activity.class).setup().get();

    private Intent route(String url) {
        NotificationItem item = new NotificationItem();
        item.setAppsRedirectionURL(url);
        NotificationRouter.navigate(item, from);
        // Returns null when the router started nothing, which
        // urlThatNamesNothingOrLacksItsIdsOpensNothing relies on.
        return shadowOf(from).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void eachKindOpensItsScreenWithItsExtras() {
        Intent materials = route("session/courseId/101/sessionId/s1/materialId/m3");
        assertOpens(MaterialsActivity.class, materials);
        // The course id travels as an int extra: "101" in the URL must come back as 101, while a
        // missing extra would read as the default 0.
        assertEquals(101, materials.getIntExtra(ConstantsKeys.COURSE_ID_KEY, 0));
        assertEquals("s1", materials.getStringExtra(ConstantsKeys.SESSION_ID_KEY));
        assertEquals("m3", materials.getStringExtra(ConstantsKeys.MATERIAL_ID_KEY));

        Intent plan = route("plan/courseId/101/unitId/u2");
        assertOpens(GenericActivity.class, plan);
        assertEquals(ConstantsKeys.PLAN_FRAGMENT, plan.getStringExtra(ConstantsKeys.GENERIC_ACTIVITY));
        assertEquals("u2", plan.getStringExtra(ConstantsKeys.UNIT_ID_KEY));

        Intent comments = route("spaces/postcomments/spaceId/sp1/postId/p1");
        assertOpens(ViewPostActivity.class, comments);
        assertEquals("p1", comments.getStringExtra(ConstantsKeys.POST_ID_KEY));

        Intent folder = route("spaces/materials/spaceId/sp1/folderId/f1/folderName/Worksheets");
        assertOpens(SpaceMaterialsActivity.class, folder);
        // The folder goes in as a serialized ResourcesFolder rather than as separate strings, so
        // its name is read from the deserialized object.
        assertEquals("Worksheets", ((ResourcesFolder) folder.getSerializableExtra(ConstantsKeys.SPACE_FOLDER)).folderName);

        assertEquals("gp2", route("scoresheet/gradingPeriodId/gp2").getStringExtra(ConstantsKeys.GRADING_PERIOD_ID));
    }

    @Test
    public void calendarDayIsTheDeviceZonesDay() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // Worked case: with the zone at GMT+02:00, 11:30 PM on Dec 31 2026 is expected to
            // become Jan 1 2027. The URL time must therefore be read in a zone at least half an
            // hour behind this one and then moved into it.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
            Intent calendar = route("school/eventId/e1/startDate/12/31/2026 11:30:00 PM");
            assertOpens(CalendarEventsActivity.class, calendar);
            assertEquals("e1", calendar.getStringExtra("EVENT_ID"));
            // MONTH is expected as 1 for January, so it counts from 1 and not from Calendar's
            // zero-based months.
            assertEquals(1, calendar.getIntExtra("DAY", 0));
            assertEquals(1, calendar.getIntExtra("MONTH", 0));
            assertEquals(2027, calendar.getIntExtra("YEAR", 0));
        } finally {
            // TimeZone.setDefault changes the zone for the whole JVM, so it is set back even when
            // an assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void urlThatNamesNothingOrLacksItsIdsOpensNothing() {
        // Expected to start nothing: a kind followed by a bare number, coursedetails with a
        // non-numeric courseId, and materials with only a courseId.
        assertNull(route("announcement/2026"));
        assertNull(route("coursedetails/courseId/algebra"));
        assertNull(route("materials/courseId/101"));
    }

    @Test
    public void surveysOpenUnlessSisModeIsOn() {
        assertOpens(SurveysListActivity.class, route("survey"));
        // The flag is set directly on the configuration object held by MyApplication, and it is
        // not set back here.
        MyApplication.getInstance().getConfigurations().isSISIntegrationModeEnabled = true;
        assertNull(route("survey"));
    }
}
