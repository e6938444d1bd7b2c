/*
 * Shows one question per page from assessment.questions and moves forward with the button. Choices
 * are written straight into the Question and Option objects, and text fields through
 * keepTextAnswers, so that list holds the answers; it is what gets saved on recreation and belongs
 * to the assessment given to assessmentResponse. For a timed assessment each page is saved through
 * the interactor and the move waits for onOneQuestionSaved, while an untimed one just moves. After
 * the last page submitQuestions runs, and the interactor's callbacks replace the page with result
 * lines through report.
 */
package com.valrorio.winjigostudentmoe.presention.ui.activities;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.interactors.questions.QuestionsInteractor;
import com.valrorio.winjigostudentmoe.domain.interactors.questions.QuestionsInteractorImpl;
import com.valrorio.winjigostudentmoe.domain.models.assessments.Assessment;
import com.valrorio.winjigostudentmoe.domain.models.assessments.AssessmentResponse;
import com.valrorio.winjigostudentmoe.domain.models.assessments.Option;
import com.valrorio.winjigostudentmoe.domain.models.assessments.Question;
import com.valrorio.winjigostudentmoe.domain.models.assessments.TimerAnswerRequest;
import com.valrorio.winjigostudentmoe.domain.models.assessments.answers_response.AssessmentAnswerResponse;
import com.valrorio.winjigostudentmoe.utils.AssessmentUtils;
import com.valrorio.winjigostudentmoe.utils.ConstantsKeys;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers an assessment one question at a time: its options when it has some, else a text. A
 * timed assessment saves each answer as it is given; the last question submits them all and the
 * screen then shows what became of them. Opened by QuestionsStartActivity with the questions and
 * the assessment's id, name and time (TIME_KEY, minutes). The questions with their answers, the
 * position and the start time are kept when the screen is rebuilt, as after a sign-in.
 */
public class QuestionsActivity extends BaseActivity implements QuestionsInteractor.CallbackStatesQuestions {
    /**
     * Package-private so QuestionsStartActivity can use it as the extra's key.
     */
    static final String TIME_KEY = "time";
    private static final String POSITION_KEY = "position";
    private static final String STARTED_AT_KEY = "startedAt";

    private final QuestionsInteractor interactor = new QuestionsInteractorImpl();
    /**
     * Maps each text box on the current page to its question; every show call clears it, so it
     * never holds boxes from another page.
     */
    private final Map<EditText, Question> textAnswers = new HashMap<>();
    private AssessmentResponse assessmentResponse;
    private Assessment assessment;
    private int courseId;
    private int position;
    /**
     * Taken at first creation and carried through recreation, so the limit counts from the first
     * opening, not the latest.
     */
    private long startedAt;
    private TextView progress;
    private LinearLayout page;
    private Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        assessment = new Assessment();
        assessment.id = getIntent().getIntExtra(ConstantsKeys.ASSESMENT_ID, 0);
        assessment.title = getIntent().getStringExtra(ConstantsKeys.ASSESMENT_NAME);
        assessment.time = getIntent().getIntExtra(TIME_KEY, 0);
        // After recreation the saved questions carry the answers given so far; the intent holds
        // only the untouched originals.
        Bundle questions = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        assessment.questions.addAll(questions.<Question>getParcelableArrayList(ConstantsKeys.QUESTION_KEY));
        // Shuffling only on first creation keeps the order the user already saw.
        if (savedInstanceState == null)
            for (Question question : assessment.questions) question.shuffleSubQuestionsComprehension();
        assessmentResponse = new AssessmentResponse(getIntent().getStringExtra(ConstantsKeys.MATERIAL_ID_KEY), assessment);
        courseId = getIntent().getIntExtra(ConstantsKeys.COURSE_ID_KEY, 0);
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, which
        // suits a time limit.
        startedAt = savedInstanceState != null ? savedInstanceState.getLong(STARTED_AT_KEY) : SystemClock.elapsedRealtime();

        setGenericContentView(assessment.title);
        progress = findViewById(R.id.textViewContent);
        page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        next = new Button(this);
        next.setOnClickListener(v -> onNextClick());
        ViewGroup container = findViewById(R.id.container);
        container.addView(page);
        container.addView(next);
        // Returns to the saved page, or to the first one.
        show(savedInstanceState != null ? savedInstanceState.getInt(POSITION_KEY) : 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies the visible text boxes into their questions first, otherwise typing on the
        // current page would be lost.
        keepTextAnswers();
        outState.putParcelableArrayList(ConstantsKeys.QUESTION_KEY, new ArrayList<>(assessment.questions));
        outState.putInt(POSITION_KEY, position);
        outState.putLong(STARTED_AT_KEY, startedAt);
    }

    @Override
    protected void onDestroy() {
        interactor.onDestroy();
        super.onDestroy();
    }

    private void show(int position) {
        this.position = position;
        page.removeAllViews();
        textAnswers.clear();
        addQuestion(assessment.questions.get(position));
        progress.setText(getString(R.string.label_question_of, position + 1, assessment.questions.size()));
        // On the last page the button submits instead of moving: with 5 questions, position 4
        // reads 5 of 5 and shows submit.
        next.setText(position == assessment.questions.size() - 1 ? R.string.action_submit : R.string.action_next);
    }

    /**
     * Adds the question's text and input to the page, then its sub-questions.
     */
    private void addQuestion(Question question) {
        TextView title = new TextView(this);
        // When the question has a text body, its paragraphPhrase is shown under the title.
        title.setText(question.getQuestionTextBody() == null ? question.getTitle()
                : question.getTitle() + "\n" + question.getQuestionTextBody().paragraphPhrase);
        page.addView(title);
        if (question.getBody() != null && !question.getBody().getOptions().isEmpty()) {
            // Multi-response questions get check boxes in a plain LinearLayout; the rest get radio
            // buttons in a RadioGroup, which keeps one checked at a time.
            boolean multiple = "assessment.questions.multiresponse".equalsIgnoreCase(question.getQuestionTypeUniqueName());
            LinearLayout options = multiple ? new LinearLayout(this) : new RadioGroup(this);
            options.setOrientation(LinearLayout.VERTICAL);
            for (Option option : question.getBody().getOptions()) {
                CompoundButton button = multiple ? new CheckBox(this) : new RadioButton(this);
                button.setText(option.title);
                // The listener is attached before setChecked restores the stored choice, so the
                // Option follows every change, including a radio sibling the group unchecks.
                button.setOnCheckedChangeListener((view, checked) -> option.isSelected = checked);
                options.addView(button);
                button.setChecked(option.isSelected);
            }
            page.addView(options);
        } else if (question.getSubQuestions().isEmpty()) {
            EditText answer = new EditText(this);
            answer.setHint(R.string.hint_answer);
            answer.setText(question.getAnswerText());
            textAnswers.put(answer, question);
            page.addView(answer);
        }
        // Recursion lays each sub-question out below, with its own input.
        for (Question subQuestion : question.getSubQuestions()) addQuestion(subQuestion);
    }

    private void keepTextAnswers() {
        for (Map.Entry<EditText, Question> answer : textAnswers.entrySet())
            answer.getValue().setAnswerText(answer.getKey().getText().toString());
    }

    private void onNextClick() {
        keepTextAnswers();
        if (assessment.time > 0) {
            TimerAnswerRequest request = new TimerAnswerRequest();
            request.materialId = assessmentResponse.getMaterialId();
            request.answers = AssessmentUtils.createAnswers(assessment.questions.get(position));
            request.navigate = position + 1;
            // Navigation waits for the save; navigate tells the callback which page to open next.
            interactor.saveOneQuestion(this, request, this);
        } else {
            moveTo(position + 1);
        }
    }

    @Override
    public void onOneQuestionSaved(TimerAnswerRequest timerAnswerRequest) {
        // -1 leaves the current page in place.
        if (timerAnswerRequest.navigate != -1) moveTo(timerAnswerRequest.navigate);
    }

    private void moveTo(int position) {
        if (position < assessment.questions.size()) {
            show(position);
        } else {
            // The limit is in minutes: a 30-minute assessment is exceeded after 30 * 60000 =
            // 1,800,000 ms. An untimed one is never exceeded.
            boolean isTimeExceed = assessment.time > 0 && SystemClock.elapsedRealtime() - startedAt > assessment.time * 60000L;
            interactor.submitQuestions(this, assessmentResponse, String.valueOf(courseId), isTimeExceed, this);
        }
    }

    /**
     * Replaces the question with the submit's outcomes, one line each.
     */
    private void report(CharSequence line) {
        // The first report clears the question and hides the button; later reports find it gone
        // and only add lines.
        if (next.getVisibility() == View.VISIBLE) {
            page.removeAllViews();
            next.setVisibility(View.GONE);
            progress.setText("");
        }
        TextView text = new TextView(this);
        text.setText(line);
        page.addView(text);
    }

    @Override
    public void success(Object object) {
        AssessmentAnswerResponse result = (AssessmentAnswerResponse) object;
        NumberFormat format = NumberFormat.getInstance();
        // Both numbers use the locale's format, such as 7.5 and 10, inside label_grade_number.
        report(getString(R.string.label_your_score, getString(R.string.label_grade_number, format.format(result.score), format.format(result.totalScore))));
    }

    @Override
    public void onAnswersDelete() {
        report(getString(R.string.msg_answers_deleted));
    }

    @Override
    public void onSubmitFailure() {
        report(getString(R.string.msg_submit_failure));
    }

    @Override
    public void onAnswersCached() {
        report(getString(R.string.msg_answers_cached));
    }

    @Override
    public void failure(String message, View.OnClickListener listener) {
        showRetrySnackBar(message, listener);
    }

    @Override
    public void unAuthorized() {
        showLoginDialog(this);
    }

    @Override
    public void showProgress() {
        // Disabled while a request runs, so a second tap cannot save or submit twice.
        next.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        next.setEnabled(true);
    }

    @Override
    public void getAssessmentSuccess(AssessmentResponse assessmentResponse) {
        // The assessment comes from the start screen; this screen does not load it.
    }
}
