/*
 * Drives the assessment flow against the server: the start screen, answering a timed assessment,
 * the submit interactor's callbacks and the sync of cached answers. Screens are built with
 * Robolectric and polled with waitUntil until the server's replies show. The interactor tests
 * instead record each callback as a string in calls, and outcome drains that log after each step.
 * Each test signs in first, and several switch to an expired session partway through to reach the
 * sign-in prompt or the unAuthorized callback. Cached answers go through OfflineUtils, so a file
 * written in one step is seen by the next step of the same test.
 */
package com.valrorio.winjigostudentmoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.domain.controllers.Apis;
import com.valrorio.winjigostudentmoe.domain.controllers.RestClient;
import com.valrorio.winjigostudentmoe.domain.interactors.questions.QuestionsInteractor;
import com.valrorio.winjigostudentmoe.domain.interactors.questions.QuestionsInteractorImpl;
import com.valrorio.winjigostudentmoe.domain.models.assessments.AssessmentResponse;
import com.valrorio.winjigostudentmoe.domain.models.assessments.TimerAnswerRequest;
import com.valrorio.winjigostudentmoe.domain.models.assessments.answers.AssessmentAnswer;
import com.valrorio.winjigostudentmoe.domain.models.assessments.answers_response.AssessmentAnswerResponse;
import com.valrorio.winjigostudentmoe.presention.ui.activities.GenericActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.HomeActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.QuestionsActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.QuestionsStartActivity;
import com.valrorio.winjigostudentmoe.utils.AssessmentUtils;
import com.valrorio.winjigostudentmoe.utils.ConstantsKeys;
import com.valrorio.winjigostudentmoe.utils.OfflineUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class AssessmentsTest extends ServerTest {
    /**
     * Interactor callbacks in the order they arrive; outcome clears this log, so each assertion
     * sees only the calls made since the previous one.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Records the callback method's name plus a short form of its first argument: an answer
     * response's score, a timer request's navigate value, or a message followed by " retry" when a
     * second argument is given. For example, a failure call with "Could not be sent" and a
     * non-null second argument is logged as "failure Could not be sent retry".
     */
    private final QuestionsInteractor.CallbackStatesQuestions callbacks = (QuestionsInteractor.CallbackStatesQuestions) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{QuestionsInteractor.CallbackStatesQuestions.class}, (proxy, method, args) -> {
                // A proxy receives args as null for methods without parameters, such as
                // showProgress, so the guard is needed before reading args[0].
                Object arg = args == null ? null : args[0];
                calls.add(method.getName() + (arg instanceof AssessmentAnswerResponse ? " " + ((AssessmentAnswerResponse) arg).score
                        : arg instanceof TimerAnswerRequest ? " " + ((TimerAnswerRequest) arg).navigate
                        : arg instanceof String ? " " + arg + (args[1] != null ? " retry" : "") : ""));
                return null;
            });

    /**
     * The app's own REST client, used directly to fetch or submit without going through a screen.
     */
    private static Apis apis() {
        return RestClient.getInstance(RuntimeEnvironment.getApplication()).getApis();
    }

    /**
     * Fetches a material of course 101 with the signed-in member's authorization, role id and
     * school id.
     */
    private static AssessmentResponse load(String materialId) throws Exception {
        return apis().getAssessment("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, 101, materialId).execute().body();
    }

    /**
     * setup() runs the start screen through create, start and resume, with course 101, session s1
     * and the given material in its intent.
     */
    private static QuestionsStartActivity start(String materialId) {
        return Robolectric.buildActivity(QuestionsStartActivity.class, new Intent().putExtra(ConstantsKeys.COURSE_ID_KEY, 101)
                .putExtra(ConstantsKeys.SESSION_ID_KEY, "s1").putExtra(ConstantsKeys.MATERIAL_ID_KEY, materialId)).setup().get();
    }

    /**
     * Buttons and radio buttons extend TextView, so this also finds them; the first view whose
     * text matches exactly is clicked, and the test fails if none matches.
     */
    private static void tap(View root, String text) {
        for (TextView view : viewsOf(root, TextView.class)) {
            if (view.getText().toString().equals(text)) {
                view.performClick();
                return;
            }
        }
        fail("Nothing shows " + text);
    }

    /**
     * The calls after showProgress and hideProgress.
     */
    private String outcome() throws Exception {
        // The test treats hideProgress as the sign that the request is done and its result
        // callbacks have been logged.
        waitUntil(() -> calls.contains("hideProgress"));
        // Starting at index 2 drops showProgress and hideProgress, which are expected to be the
        // first two entries; for example, showProgress, hideProgress, success 1.0, onAnswersDelete
        // gives "success 1.0, onAnswersDelete".
        String outcome = String.join(", ", calls.subList(2, calls.size()));
        // Clearing the log makes the next submission's calls start again at index 0, as the
        // subList above assumes.
        calls.clear();
        return outcome;
    }

    @Test
    public void startScreenShowsTheAssessmentAndOpensItsAttachmentAndQuestions() throws Exception {
        signIn("sara", "learn2026");
        QuestionsStartActivity start = start("m1");
        View root = start.getWindow().getDecorView();
        // Waiting for the start button to become enabled gives the assessment time to load before
        // the screen text is read.
        waitUntil(() -> root.findViewById(R.id.button1).isEnabled());
        // The due date appears in the "MMM d, yyyy" form that Utils.formatDate produces, and the
        // status reads "Not started" because nothing has been submitted yet.
        assertTrue(screenText(root).contains("Linear equations activity\nTake once\nDue: Jun 30, 2030\nPassing score: 2\nGrade: -\nNot started\nThe grade is not published yet\nAttachment\n"));
        // The instructions are loaded into the web view as data rather than as a URL, so the
        // shadow's last loaded data holds their text.
        assertTrue(shadowOf((WebView) root.findViewById(R.id.webView1)).getLastLoadData().data.contains("check your answer by substitution"));

        root.findViewById(R.id.linearLayoutAttachment).performClick();
        // Tapping the attachment starts a viewer whose data is the file's URL.
        assertEquals("https://files.school.example/algebra-1/linear-equations.pdf", shadowOf(start).getNextStartedActivity().getDataString());
        // ButterKnife's click listeners ignore every click until the main looper has run after one.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.button1).performClick();
        Intent answering = shadowOf(start).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QuestionsActivity.class.getName(), answering.getComponent().getClassName());
        // Robolectric only records started activities, so the intent itself is checked: it opens
        // QuestionsActivity with all three questions.
        assertEquals(3, answering.getParcelableArrayListExtra(ConstantsKeys.QUESTION_KEY).size());
    }

    @Test
    public void startScreenShowsFeedbackAndSignsInOrRetriesOnErrors() throws Exception {
        signIn("omar", "office2026");
        // Under omar's account, m1 is already submitted, so the start screen shows its status and
        // feedback.
        View feedback = start("m1").getWindow().getDecorView();
        waitUntil(() -> screenText(feedback).contains("Submitted\nThe grade is not published yet\nGood work."));

        // A material the server does not know leads to the error text with a Retry action.
        View unknown = start("m404").getWindow().getDecorView();
        waitUntil(() -> screenText(unknown).contains("Something went wrong.\nRetry"));

        // Signing in again as "expired" with the same user info keeps the user but makes the next
        // request unauthorized, and the screen answers with a sign-in dialog.
        Member.getInstance().signIn("expired", Member.getUserInfo());
        start("m1");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void timedAssessmentSavesEachAnswerThenSubmitShowsTheScore() throws Exception {
        signIn("sara", "learn2026");
        QuestionsStartActivity start = start("m2");
        waitUntil(() -> start.findViewById(R.id.button1).isEnabled());
        start.findViewById(R.id.button1).performClick();
        // Robolectric does not launch the next screen itself, so the recorded intent is used to
        // build QuestionsActivity by hand.
        Intent answering = shadowOf(start).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<QuestionsActivity> questions = Robolectric.buildActivity(QuestionsActivity.class, answering).setup();
        View root = questions.get().getWindow().getDecorView();
        // The header counts the questions: "Question 1 of 2" for this two-question material.
        assertTrue(screenText(root).contains("Question 1 of 2\nA taxi ride costs 3 dollars plus 2 dollars per km."));

        tap(root, "11 dollars");
        tap(root, "c = 2d + 3");
        // Two options are picked on question 1, and then Next moves the screen to question 2.
        tap(root, "Next");
        waitUntil(() -> screenText(root).contains("Question 2 of 2\nIf 5x - 4 = 16, what is x?\n4\n2.4\nSubmit"));
        tap(root, "2.4");
        // The session has ended: submit asks to sign in, and the rebuilt screen keeps the answers.
        Member.getInstance().signIn("expired", Member.getUserInfo());
        tap(root, "Submit");
        // Because the session has expired, Submit brings up a sign-in dialog instead of a score.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        signInThrough(dialog, "sara", "learn2026");
        waitUntil(() -> !dialog.isShowing());
        // The decor view is read again instead of reusing root, because the screen was rebuilt
        // after signing in.
        View rebuilt = questions.get().getWindow().getDecorView();
        waitUntil(() -> screenText(rebuilt).contains("Question 2 of 2\n"));
        assertTrue(viewsOf(rebuilt, RadioButton.class).stream().anyMatch(option -> option.isChecked() && option.getText().toString().equals("2.4")));
        tap(rebuilt, "Submit");
        // With a valid session the second Submit goes through and the score line appears.
        waitUntil(() -> screenText(rebuilt).contains("Your score: 2 / 3\n"));
    }

    @Test
    public void submitReportsEachOutcomeAndCachesWhatCannotBeSent() throws Exception {
        signIn("sara", "learn2026");
        // The interactor is called directly, and the proxy above logs everything it reports.
        QuestionsInteractorImpl interactor = new QuestionsInteractorImpl();
        AssessmentResponse m1 = load("m1");
        // Selecting option 1 of the first question is what makes this submission score 1.0.
        m1.getAssessment().questions.get(0).getBody().getOptions().get(1).isSelected = true;
        // A cached copy of m1 is planted first, so the successful submit can be seen to delete it:
        // onAnswersDelete is called and the cache ends up empty.
        OfflineUtils.cacheAnswer("101", "m1", new AssessmentAnswer(), null);
        interactor.submitQuestions(RuntimeEnvironment.getApplication(), m1, "101", false, callbacks);
        assertEquals("success 1.0, onAnswersDelete", outcome());
        assertTrue(OfflineUtils.getCachedAnswers().isEmpty());

        interactor.submitQuestions(RuntimeEnvironment.getApplication(), m1, "101", false, callbacks);
        // A second submit of m1 is refused, yet the cached copy is still deleted before
        // onSubmitFailure is called.
        assertEquals("onAnswersDelete, onSubmitFailure", outcome());

        // The same questions under the material id m404, which the server does not know; their
        // answers are cached instead of dropped.
        AssessmentResponse removed = new AssessmentResponse("m404", m1.getAssessment());
        interactor.submitQuestions(RuntimeEnvironment.getApplication(), removed, "101", false, callbacks);
        assertEquals("onAnswersCached", outcome());
        // Both the cache key and the answer's materialId come from the response's material id.
        assertEquals("m404", OfflineUtils.getCachedAnswers().get("m404").answer.materialId);

        TimerAnswerRequest untimed = new TimerAnswerRequest();
        untimed.materialId = "m1";
        untimed.navigate = 1;
        interactor.saveOneQuestion(RuntimeEnvironment.getApplication(), untimed, callbacks);
        // Saving one answer of a material with no timer reports navigate as -1 instead of the
        // requested 1.
        assertEquals("onOneQuestionSaved -1", outcome());

        Member.getInstance().signIn("expired", Member.getUserInfo());
        interactor.submitQuestions(RuntimeEnvironment.getApplication(), removed, "101", false, callbacks);
        // With an expired session, unAuthorized is the only result callback.
        assertEquals("unAuthorized", outcome());

        signIn("omar", "office2026");
        interactor.submitQuestions(RuntimeEnvironment.getApplication(), removed, "101", false, callbacks);
        // Under omar's account the same submit fails with a message and a second argument, which
        // the log shows as "retry".
        assertEquals("failure Could not be sent retry", outcome());

        signIn("sara", "learn2026");
        // Once the server is stopped the request cannot connect, so the answers are cached; the
        // cached answer keeps assessment id 501.
        server.stop();
        interactor.submitQuestions(RuntimeEnvironment.getApplication(), m1, "101", false, callbacks);
        assertEquals("onAnswersCached", outcome());
        assertEquals(501, OfflineUtils.getCachedAnswers().get("m1").answer.assessmentId);
    }

    @Test
    public void syncSendsTheCachedAnswersAndListsEachResult() throws Exception {
        signIn("sara", "learn2026");
        AssessmentAnswer m2 = AssessmentUtils.createAnswerModel(load("m2"), false);
        // m2 is submitted once beforehand, so the sync meets its cached copy as already submitted.
        apis().submitAnswer("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, m2).execute();
        AssessmentResponse m1 = load("m1");
        OfflineUtils.cacheAnswer("101", "m1", AssessmentUtils.createAnswerModel(m1, false), null);
        OfflineUtils.cacheAnswer("101", "m2", m2, null);
        OfflineUtils.cacheAnswer("101", "m20", AssessmentUtils.createAnswerModel(load("m20"), false), null);
        // Four cached answers cover the results the report lists: sent, already submitted, past
        // due and unknown material; each is stored under its id.
        OfflineUtils.cacheAnswer("101", "m404", AssessmentUtils.createAnswerModel(new AssessmentResponse("m404", m1.getAssessment()), false), null);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_sync);
        // The sync menu item's intent is used to build GenericActivity, which lists the sync
        // results.
        GenericActivity sync = Robolectric.buildActivity(GenericActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = viewsOf(sync.getWindow().getDecorView(), RecyclerView.class).get(0);
        // Four rows means every cached answer has received a result.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // A fixed 480 by 4000 layout makes the list create views for all four rows before their
        // text is read.
        list.layout(0, 0, 480, 4000);
        String report = screenText(list);
        // Each row shows the assessment title, or the cache id when the assessment no longer
        // exists, followed by the result.
        for (String row : new String[]{"Linear equations activity\nSent", "Two-step equations quiz\nAlready submitted",
                "Chapter 1 review\nThe due date has passed", "m404\nThe assessment no longer exists"}) {
            assertTrue(report, report.contains(row + "\n"));
        }
        // Sync removes every cached answer, including the ones the server refused.
        assertTrue(OfflineUtils.getCachedAnswers().isEmpty());
    }
}
