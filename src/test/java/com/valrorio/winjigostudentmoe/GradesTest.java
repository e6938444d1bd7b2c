/*
 * Drives the grade screens of a signed-in student against the test server and compares what the
 * user reads with the expected text. The `rows` helper creates and binds a fresh holder for each
 * adapter position and joins their text, so a list is checked whole rather than only its laid-out
 * part. It covers the score sheet per term and for all terms, and the period sheet per period,
 * after a notification, and with no periods. It also covers an expired sign-in, a lost connection
 * with retry, the course gradebook and the total-score text of each calculation mode.
 */
package com.valrorio.winjigostudentmoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valrorio.winjigostudentmoe.domain.models.gradebook.GradeResponseSingleStudent;
import com.valrorio.winjigostudentmoe.presention.presenter.gradebook.GradePresenterImpl;
import com.valrorio.winjigostudentmoe.presention.ui.activities.GenericActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.ScoreSheetActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.ScoreSheetPeriodActivity;
import com.valrorio.winjigostudentmoe.utils.ConstantsKeys;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import schoolserver.SchoolServer;

public class GradesTest extends ServerTest {
    /**
     * The rows of a list, each bound from its adapter, as the user reads them.
     */
    private static String rows(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        RecyclerView.Adapter adapter = list.getAdapter();
        // A missing adapter yields an empty string, so waits on the text simply stay false until
        // data is bound.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Rows are bound from the adapter instead of read from laid-out children, so rows
            // below the visible area count too.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            text.append(screenText(row.itemView));
        }
        return text.toString();
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recycler_view);
    }

    @Test
    public void scoreSheetLoadsTheChosenTermOrAllTermsSummed() throws Exception {
        signIn("sara", "learn2026");
        Activity screen = Robolectric.buildActivity(ScoreSheetActivity.class).setup().get();
        // The first load is asynchronous, so the exact comparison runs only once the first title
        // has appeared.
        waitUntil(() -> rows(list(screen)).contains("Linear equations"));
        assertEquals("Linear equations\nPost-test · 8.0 / 10.0\nAlgebra I quiz\nAssessment · 14.0 / 20.0\n", rows(list(screen)));
        assertTrue(screenText(screen.getWindow().getDecorView()).contains("Academic year: 2026/2027\nFirst term\n"));

        Spinner terms = screen.findViewById(R.id.spinnerTerms);
        assertEquals("All", terms.getItemAtPosition(2).toString());
        terms.setSelection(2);
        waitUntil(() -> rows(list(screen)).contains("Cells"));
        assertEquals("Linear equations\nPost-test · 17.0 / 20.0\nCells\nPost-test · 6.0 / 10.0\nAlgebra I quiz\nAssessment · 31.0 / 40.0\n", rows(list(screen)));
    }

    @Test
    public void periodSheetShowsEachSubjectsGradeAndTheTotal() throws Exception {
        signIn("sara", "learn2026");
        Activity screen = Robolectric.buildActivity(ScoreSheetPeriodActivity.class).setup().get();
        // The total row adds the subject rows: 17.0 + 12.0 = 29.0 out of 20.0 + 20.0 = 40.0, with
        // its own letter.
        waitUntil(() -> rows(list(screen)).contains("Total"));
        assertEquals("Mathematics\n17.0 / 20.0 · B\nScience\n12.0 / 20.0 · C\nTotal\n29.0 / 40.0 · C\n", rows(list(screen)));
        Spinner periods = screen.findViewById(R.id.spinnerTerms);
        assertEquals(2, periods.getCount());
        assertTrue(screenText(screen.getWindow().getDecorView()).startsWith("Score sheet\nAcademic year: 2026/2027\nFirst period\n"));
    }

    @Test
    public void periodSheetJumpsToTheNotifiedPeriodOnceOrShowsThePlaceholderWithoutPeriods() throws Exception {
        signIn("sara", "learn2026");
        // The period id arrives as an extra, as when a notification opens the screen, and the
        // spinner must preselect that period instead of the first.
        Intent notified = new Intent(RuntimeEnvironment.getApplication(), ScoreSheetPeriodActivity.class).putExtra(ConstantsKeys.GRADING_PERIOD_ID, "gp2");
        Activity screen = Robolectric.buildActivity(ScoreSheetPeriodActivity.class, notified).setup().get();
        // 19.0 occurs only in the second period's grades, so it marks the notified period as
        // loaded.
        waitUntil(() -> rows(list(screen)).contains("19.0"));
        Spinner periods = screen.findViewById(R.id.spinnerTerms);
        assertEquals("Second period", periods.getSelectedItem().toString());
        // Picking the first period by hand afterwards must load its grades, so the notified id
        // takes effect only once.
        periods.setSelection(0);
        waitUntil(() -> rows(list(screen)).contains("17.0"));

        // As on a device, selecting the selected period reports nothing, and a period the list
        // lacks can't be selected: both load the first period's grades.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            // gp1 is already the first entry and gp9 is not offered; each fresh screen must still
            // show the first period's 17.0.
            for (String period : new String[]{"gp1", "gp9"}) {
                notified.putExtra(ConstantsKeys.GRADING_PERIOD_ID, period);
                Activity first = Robolectric.buildActivity(ScoreSheetPeriodActivity.class, notified).setup().get();
                waitUntil(() -> rows(list(first)).contains("17.0"));
            }
        } finally {
            // Cleared in finally so the real spinner behaviour stays off for later tests even when
            // a wait fails.
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }

        // This second account has no grading periods, so the spinner is disabled with one
        // placeholder entry, the empty message shows and the list is hidden.
        signIn("omar", "office2026");
        Activity empty = Robolectric.buildActivity(ScoreSheetPeriodActivity.class).setup().get();
        Spinner placeholder = empty.findViewById(R.id.spinnerTerms);
        waitUntil(() -> !placeholder.isEnabled());
        assertEquals("Grading period", placeholder.getSelectedItem());
        assertTrue(screenText(empty.getWindow().getDecorView()).contains("Nothing to show yet"));
        assertEquals(View.GONE, list(empty).getVisibility());
    }

    @Test
    public void scoreSheetAsksForSignInOn401AndRetriesAFailedRequest() throws Exception {
        signIn("sara", "learn2026");
        // Swapping in an invalid token while keeping the stored user info makes the next request
        // fail with 401, which must raise a dialog.
        Member.getInstance().signIn("expired", Member.getUserInfo());
        Robolectric.buildActivity(ScoreSheetActivity.class).setup();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // With the server stopped the request fails outright and the screen offers Retry instead
        // of the list.
        server.stop();
        Activity screen = Robolectric.buildActivity(ScoreSheetActivity.class).setup().get();
        waitUntil(() -> screenText(screen.getWindow().getDecorView()).contains("No connection to the server.\nRetry"));
        // The server is started and the user signed in again before the click, so the retried
        // request can succeed.
        server = SchoolServer.start();
        signIn("sara", "learn2026");
        TextView retry = viewsOf(screen.getWindow().getDecorView(), TextView.class).stream().filter(view -> view.getText().toString().equals("Retry")).findFirst().get();
        retry.performClick();
        waitUntil(() -> rows(list(screen)).contains("Linear equations"));
    }

    @Test
    public void gradebookShowsTheChosenPeriodsTotalAndItems() throws Exception {
        signIn("sara", "learn2026");
        Intent gradebook = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class)
                .putExtra(ConstantsKeys.GENERIC_ACTIVITY, ConstantsKeys.GRAD_BOOK_FRAGMENT).putExtra(ConstantsKeys.COURSE_ID_KEY, 101);
        Activity screen = Robolectric.buildActivity(GenericActivity.class, gradebook).setup().get();
        // The first list in the window holds grading periods; the second, read after the click,
        // holds the chosen period's items.
        RecyclerView periods = viewsOf(screen.getWindow().getDecorView(), RecyclerView.class).get(0);
        waitUntil(() -> rows(periods).equals("Term 1\n2026-09-01 – 2026-12-31\nTerm 2\n2027-01-01 – 2027-03-31\n"));
        // A freshly bound holder for position 0 stands in for tapping Term 1.
        RecyclerView.ViewHolder term = periods.getAdapter().createViewHolder(periods, 0);
        periods.getAdapter().bindViewHolder(term, 0);
        term.itemView.performClick();
        waitUntil(() -> screenText(screen.getWindow().getDecorView()).contains("Total: 82 %"));
        assertEquals("Quiz 1\n80.0 %\nQuiz 2\n60.0 %\nMidterm exam\n90.0 %\n", rows(viewsOf(screen.getWindow().getDecorView(), RecyclerView.class).get(1)));
    }

    @Test
    public void totalScoreShowsEachModeOrADashWithoutAScore() {
        // No view is passed, since only the formatting of the total score is exercised.
        GradePresenterImpl presenter = new GradePresenterImpl(null, RuntimeEnvironment.getApplication());
        // Each case gives a mode, its JSON fields and the expected text. Scores of -1 or NaN and
        // an empty scale give a dash, double brackets around a scale are dropped, and point-based
        // totals show score over template.
        String[][] cases = {
                {"Percent", "\"TotalScore\":\"82.5\"", "82.5 %"},
                {"Percent", "\"TotalScore\":\"NaN\"", "-"},
                {"Percent", "\"TotalScore\":\"-1\"", "-"},
                {"Scale", "\"GradeScale\":\"B\"", "B"},
                {"Scale", "\"GradeScale\":\"[[Undefined]]\"", "Undefined"},
                {"Scale", "\"GradeScale\":\"\"", "-"},
                {"PointBased", "\"TotalScore\":\"18\",\"TotalGradeTemplate\":\"40\"", "18 / 40"},
                {"PointBased", "\"TotalScore\":\"-1\",\"TotalGradeTemplate\":\"40\"", "-"},
        };
        for (String[] c : cases) {
            GradeResponseSingleStudent grades = new Gson().fromJson("{\"calculationMode\":\"" + c[0] + "\"," + c[1] + "}", GradeResponseSingleStudent.class);
            // The message names the mode and fields, so a failure points at its case.
            assertEquals(c[0] + " " + c[1], c[2], presenter.getTotalScoreStr(grades));
        }
    }
}
