/*
 * Each test signs in and opens a screen, either from course details, from the home menu or through
 * an intent to GenericActivity. It then waits until the server's data fills the lists and lays the
 * screen out at a fixed size so the RecyclerViews bind their rows. The assertions compare the full
 * visible text, the drawable names of image views and which unit cards carry a foreground. Two
 * tests bind adapters by hand to check how a reused row is rebound.
 */
package com.valrorio.winjigostudentmoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.domain.models.unitsessionsandactivities.CourseActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.CourseDetailsActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.GenericActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.HomeActivity;
import com.valrorio.winjigostudentmoe.presention.ui.adapters.ActivityListAdapter;
import com.valrorio.winjigostudentmoe.presention.ui.adapters.ActivitySectionedListAdapter;
import com.valrorio.winjigostudentmoe.presention.ui.views.ActivityListFragmentPluginInterface;
import com.valrorio.winjigostudentmoe.utils.ConstantsKeys;
import com.valrorio.winjigostudentmoe.utils.OfflineUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Course plan, activities and Teams files as a signed-in learner opens them.
 */
public class CourseContentTest extends ServerTest {

    @Test
    public void planListsUnitsAndSavesOneOffline() throws Exception {
        signIn("sara", "learn2026");
        Activity plan = openFromCourse("Course plan");
        // Each unit row shows its title and lesson count, and both rows start with the download
        // icon because neither unit is saved yet.
        assertEquals("Course plan\nNumbers and expressions\n2 lessons\nEquations\n3 lessons\n", screenText(plan.getWindow().getDecorView()));
        assertEquals(List.of("ic_download", "ic_download"), icons(plan));

        // findViewById returns the first matching view in the tree, which is unit u1's download
        // icon.
        plan.findViewById(R.id.ic_download).performClick();
        // Laying the screen out again lets the list rebind, so the icon reflects the download.
        layout(plan);
        assertTrue(OfflineUtils.isUnitDownloaded("u1"));
        // After the download, u1 shows ic_redownload and u2 still shows ic_download.
        assertEquals(List.of("ic_redownload", "ic_download"), icons(plan));
    }

    @Test
    public void selectedUnitComesFromTheKeyThenMovesWithATap() throws Exception {
        signIn("sara", "learn2026");
        Activity plan = show(new Intent().putExtra(ConstantsKeys.GENERIC_ACTIVITY, ConstantsKeys.PLAN_FRAGMENT)
                .putExtra(ConstantsKeys.COURSE_ID_KEY, 101).putExtra(ConstantsKeys.UNIT_ID_KEY, "u2"));
        // The unit id key preselects u2, which is highlighted at adapter position 1.
        assertEquals(List.of(1), highlighted(plan));

        rows(plan).findViewHolderForAdapterPosition(2).itemView.performClick();
        layout(plan);
        // The tap moves the single highlight to position 2.
        assertEquals(List.of(2), highlighted(plan));
    }

    @Test
    public void courseActivitiesShowLabelsStatusIconsAndLocks() throws Exception {
        signIn("sara", "learn2026");
        Activity activities = openFromCourse("Activities");
        // Each row shows title, session or the final-assessment label, passing grade, a type line
        // only when a type is set, and the submission state.
        assertEquals("Activities\n"
                        + "Integers drill\nSession: Integers\nPassing grade: 5.0 / 10.0\nType: Practice\nSubmitted: Submitted\n"
                        + "Equations test\nSession: Linear equations\nPassing grade: 12.0 / 20.0\nType: Take once\nSubmitted: Reactivated\n"
                        + "Equations worksheet\nSession: Word problems\nPassing grade: 6.0 / 10.0\nSubmitted: Missed\n"
                        + "Graph lab\nSession: Inequalities\nPassing grade: 7.0 / 10.0\nSubmitted: Not started\n"
                        + "Algebra final\nFinal assessment\nPassing grade: 50.0 / 100.0\nType: Take once\nSubmitted: Not started\n",
                screenText(activities.getWindow().getDecorView()));
        // Type icon then lock icon, row by row; the first row has no lock.
        assertEquals(List.of("ic_practice2", "ic_takeonce2", "ic_lock", "ic_file", "ic_lock_open",
                "cergo_image", "ic_lock_open", "label_type_take_once", "ic_lock"), icons(activities));

        // A row without a practice type, bound on the take-once row's holder, shows no type.
        RecyclerView.ViewHolder recycled = rows(activities).findViewHolderForAdapterPosition(1);
        // Binding position 2 into the holder of position 1 reuses views that already show a type.
        rows(activities).getAdapter().bindViewHolder(recycled, 2);
        // The empty type text shows the old value was cleared, not kept from the earlier bind.
        assertEquals("", ((TextView) recycled.itemView.findViewById(R.id.textViewType)).getText().toString());
    }

    @Test
    public void openAndUpcomingActivitiesFromTheLauncher() throws Exception {
        signIn("sara", "learn2026");
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The launcher's menu item opens the open and upcoming activities from the user's courses.
        shadowOf(home).clickMenuItem(R.id.action_open_activities);
        Activity open = show(shadowOf(home).getNextStartedActivity());
        // Dates appear in the "MMM d, yyyy HH:mm" form of Utils.formatDateTime, and activities
        // without a date show "No due date".
        assertEquals("Open and upcoming activities\nOpen\n"
                        + "Integers drill\nSubmitted\nIntegers\nNo due date\n: 5.0/10.0\nType : \nPractice\n"
                        + "Equations test\nReactivated\nLinear equations\nJun 1, 2035 12:00\n: 12.0/20.0\nType : \nTake once\n30 min\n"
                        + "Cell structure video\nNot started\nCell structure\nNo due date\n: 0.0/0.0\n"
                        + "Upcoming\n"
                        + "Graph lab\nNot started\nAlgebra I\nFeb 1, 2034 12:00\n: 7.0/10.0\nGraph Lab\n"
                        + "Algebra final\nNot started\nAlgebra I\nMay 20, 2034 12:00\n: 50.0/100.0\nType : \nTake once\n60 min\n"
                        + "Photosynthesis survey\nNot started\nBiology\nNo due date\n: 0.0/0.0\n",
                screenText(open.getWindow().getDecorView()));

        // Omar's course 103 has no plan: his other courses' activities still show.
        signIn("omar", "office2026");
        // The same home screen is reused; only the signed-in user has changed.
        shadowOf(home).clickMenuItem(R.id.action_open_activities);
        open = show(shadowOf(home).getNextStartedActivity());
        // Only the start of the text is compared; under omar's account the Integers drill reads
        // "Not started".
        assertTrue(screenText(open.getWindow().getDecorView()).startsWith("Open and upcoming activities\nOpen\n"
                + "Integers drill\nNot started\nIntegers\nNo due date\n: 5.0/10.0\nType : \nPractice\nEquations test\nSubmitted\n"));
    }

    @Test
    public void activityRowNamesEachSubmissionStatusAndKeepsNoEarlierType() {
        ArrayList<CourseActivity> activities = new ArrayList<>();
        // The statuses come in mixed case so the labels are shown to be matched ignoring case;
        // "Graded" has no label.
        for (String status : new String[]{"SUBMITTED", "notStarted", "MissedGraded", "Late", "Reactivated", "Resubmitted", "Graded"}) {
            CourseActivity activity = new CourseActivity();
            activity.learnerSubmissionStatus = status;
            activity.sectionTitle = "";
            activities.add(activity);
        }
        // Only the first activity has a practice type, so the row bound last must show no type.
        activities.get(0).practiceType = "Practice";
        // A minimal screen gives both adapters the same list, whether they ask for plain or
        // sectioned activities.
        ActivityListFragmentPluginInterface screen = new ActivityListFragmentPluginInterface() {
            public ArrayList<CourseActivity> getActivities() {
                return activities;
            }

            public ArrayList<CourseActivity> getActivitiesSectionAction() {
                return activities;
            }

            public Context getMyContext() {
                return RuntimeEnvironment.getApplication();
            }
        };
        // The parent is used only to inflate rows and is never shown.
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // The plain and the sectioned adapter must both produce the same labels.
        for (RecyclerView.Adapter<?> adapter : List.of(new ActivityListAdapter(screen), new ActivitySectionedListAdapter(screen))) {
            List<String> states = new ArrayList<>();
            // One row is rebound to each activity in turn, as a scrolled list does.
            RecyclerView.ViewHolder row = adapter.createViewHolder(parent, 0);
            for (int i = 0; i < activities.size(); i++) {
                ((RecyclerView.Adapter) adapter).bindViewHolder(row, i);
                states.add(((TextView) row.itemView.findViewById(R.id.activity_state)).getText().toString());
            }
            // "Graded" has no label and shows "_".
            assertEquals(List.of("Submitted", "Not started", "Missed", "Late", "Reactivated", "Resubmitted", "_"), states);
            // The type label and type are both empty after the last bind, so "Practice" from the
            // first activity did not carry over.
            assertEquals("", ((TextView) row.itemView.findViewById(R.id.typeLabel)).getText().toString()
                    + ((TextView) row.itemView.findViewById(R.id.type)).getText());
        }
    }

    @Test
    public void teamsFolderOpensItsContentAndFileItsPage() throws Exception {
        signIn("sara", "learn2026");
        Activity teams = openFromCourse("Teams files");
        // Files and folders share one list: the file gets ic_teams_file and the folder gets
        // ic_file.
        assertEquals("Teams files\nCourse outline.docx\nWorksheets\n", screenText(teams.getWindow().getDecorView()));
        assertEquals(List.of("ic_teams_file", "ic_file"), icons(teams));

        // The child at index 1 is the Worksheets folder, and tapping it opens a new screen with
        // its content.
        rows(teams).getChildAt(1).performClick();
        Activity folder = show(shadowOf(teams).getNextStartedActivity());
        assertEquals("Worksheets\nWorksheet 1.pdf\nAnswers\n", screenText(folder.getWindow().getDecorView()));

        rows(folder).getChildAt(0).performClick();
        Intent page = shadowOf(folder).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Tapping a file opens its web page through an ACTION_VIEW intent rather than another
        // screen of the app.
        assertEquals("https://files.school.example/d101/t3", page.getDataString());
    }

    /**
     * Opens the entry of course 101's details screen as a user taps it.
     */
    private static Activity openFromCourse(String entry) throws Exception {
        Activity details = Robolectric.buildActivity(CourseDetailsActivity.class,
                new Intent().putExtra(ConstantsKeys.COURSE_ID_KEY, 101)).setup().get();
        // The entry button only appears once the course has loaded, so the loop below would find
        // nothing before then.
        waitUntil(() -> screenText(details.getWindow().getDecorView()).contains(entry));
        for (Button button : viewsOf(details.getWindow().getDecorView(), Button.class)) {
            if (button.getText().toString().equals(entry)) button.performClick();
        }
        // The intent the click started is turned into a GenericActivity by show.
        return show(shadowOf(details).getNextStartedActivity());
    }

    /**
     * Starts the screen and lays it out once the server's data fills its lists.
     */
    private static Activity show(Intent intent) throws Exception {
        Activity screen = Robolectric.buildActivity(GenericActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        // A list without an adapter or with no items means the server's reply has not arrived yet.
        waitUntil(() -> viewsOf(root, RecyclerView.class).stream().allMatch(list -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        layout(screen);
        return screen;
    }

    private static void layout(Activity screen) {
        // Running the main looper first lets posted updates reach the views before the layout
        // pass.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        // A fixed 480 by 3000 size makes the RecyclerViews lay out and bind their rows; until then
        // they hold no child views to read.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 3000);
    }

    private static RecyclerView rows(Activity screen) {
        // The first RecyclerView in the view tree holds the screen's rows.
        return viewsOf(screen.getWindow().getDecorView(), RecyclerView.class).get(0);
    }

    /**
     * The drawables the shown image views were set from, top to bottom.
     */
    private static List<String> icons(Activity screen) {
        List<String> names = new ArrayList<>();
        for (ImageView icon : viewsOf(screen.getWindow().getDecorView(), ImageView.class))
            names.add(icon.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId()));
        return names;
    }

    /**
     * The positions of the unit cards shown as selected.
     */
    private static List<Integer> highlighted(Activity plan) {
        List<Integer> selected = new ArrayList<>();
        for (CardView card : viewsOf(plan.getWindow().getDecorView(), CardView.class)) {
            // A selected card is marked by a foreground drawable, so its adapter position is
            // recorded.
            if (card.getForeground() != null) selected.add(rows(plan).getChildAdapterPosition(card));
        }
        return selected;
    }
}
