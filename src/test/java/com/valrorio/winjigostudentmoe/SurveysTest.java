/*
 * Signs in through the API and opens SurveysListActivity, whose first RecyclerView holds active
 * surveys and whose second holds submitted ones. It then compares the whole screen text, checks
 * the Active status colour, and checks which taps open the survey's web address. sara has rows in
 * both lists, while omar has an empty submitted list that shows "No surveys here".
 */
package com.valrorio.winjigostudentmoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.presention.ui.activities.SurveysListActivity;
import com.valrorio.winjigostudentmoe.presention.ui.adapters.SurveysListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class SurveysTest extends ServerTest {
    private Activity activity;
    private List<RecyclerView> lists;

    private View openSurveys(String user, String password) throws Exception {
        signIn(user, password);
        activity = Robolectric.buildActivity(SurveysListActivity.class).setup().get();
        View root = activity.findViewById(R.id.containerView);
        lists = viewsOf(root, RecyclerView.class);
        // The submitted list may stay empty, as it does for omar, so its empty-state text also
        // counts as loaded.
        waitUntil(() -> lists.get(0).getAdapter().getItemCount() > 0
                && (lists.get(1).getAdapter().getItemCount() > 0 || screenText(root).contains("No surveys here")));
        // Fixed measure and layout create the row views that getChildAt and screenText read.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2000);
        return root;
    }

    @Test
    public void activeAndSubmittedSurveysShowAndAnActiveOneOpens() throws Exception {
        View root = openSurveys("sara", "learn2026");
        assertEquals("Surveys\nActive surveys\nSchool climate survey\nActive\nDue date\nDec 24, 2026\nLibrary hours\nInactive\n"
                + "Submitted surveys\nSports day feedback\nSubmitted\nDue date\nNov 30, 2026\nCanteen menu\nSubmitted\n", screenText(root));
        // Row 0 of the active list is "School climate survey", whose Active status is expected in
        // green.
        TextView status = lists.get(0).getChildAt(0).findViewById(R.id.surveyStatusTV);
        assertEquals(activity.getColor(R.color.green_4AB751), status.getCurrentTextColor());

        lists.get(0).getChildAt(0).performClick();
        // The tap is expected to start a view of the survey's URL, carried as the intent's data.
        assertEquals("https://school.example/surveys/sv1", shadowOf(activity).getNextStartedActivity().getDataString());

        // A tap that lands after the rows changed, before they are laid out again, opens nothing.
        ((SurveysListAdapter) lists.get(0).getAdapter()).clearItems();
        // The old row view stays in place because no layout pass has run, but the adapter no
        // longer has an item at its position, so the click must start nothing.
        lists.get(0).getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void inactiveSurveyIgnoresTapsAndAnEmptyListSaysSo() throws Exception {
        View root = openSurveys("omar", "office2026");
        assertEquals("Surveys\nActive surveys\nSchool climate survey\nActive\nDue date\nDec 24, 2026\nLibrary hours\nInactive\n"
                + "Submitted surveys\nNo surveys here\n", screenText(root));

        // Row 1 is "Library hours", shown as Inactive, whose tap must start nothing.
        lists.get(0).getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
