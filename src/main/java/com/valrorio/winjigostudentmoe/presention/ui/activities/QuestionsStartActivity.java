/*
 * Loads one assessment through the interactor and fills the detail views when getAssessmentSuccess
 * returns it; the start button then hands the loaded questions to QuestionsActivity. The response
 * is kept in assessmentResponse, which downloadBtnClick and onStartClick both read, so both rely
 * on the load having finished. Only the loading callbacks do work here; the answering ones are
 * left empty.
 */
package com.valrorio.winjigostudentmoe.presention.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.interactors.questions.QuestionsInteractor;
import com.valrorio.winjigostudentmoe.domain.interactors.questions.QuestionsInteractorImpl;
import com.valrorio.winjigostudentmoe.domain.models.assessments.Assessment;
import com.valrorio.winjigostudentmoe.domain.models.assessments.AssessmentResponse;
import com.valrorio.winjigostudentmoe.domain.models.assessments.TimerAnswerRequest;
import com.valrorio.winjigostudentmoe.utils.ConstantsKeys;
import com.valrorio.winjigostudentmoe.utils.Utils;

import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * An assessment's details before it is started, loaded for the COURSE_ID_KEY and MATERIAL_ID_KEY
 * extras. Start opens the answering screen with the assessment's questions.
 */
public class QuestionsStartActivity extends BaseActivity implements QuestionsInteractor.CallbackStatesQuestions {
    /**
     * Views of activity_questions_start, set by ButterKnife.bind in onCreate before any of them is
     * used.
     */
    CoordinatorLayout containerView;
    Toolbar toolbar;
    WebView wvDesc;
    LinearLayout llAttachment;
    TextView tvType;
    TextView tvDueDate;
    TextView tvPassingScore;
    TextView tvGrade;
    TextView tvSubmissionStatus;
    TextView textViewProgress;
    ProgressBar progressBar;
    TextView assessmentNameTextView;
    TextView textViewTool;
    Button btnStart;
    CardView teacherFeedBackContainer;
    TextView teacherFeedBack;
    TextView duration;
    TextView textViewUnPublished;
    ImageView assessmentImage;

    private final QuestionsInteractor interactor = new QuestionsInteractorImpl();
    private int courseId;
    /**
     * Null until getAssessmentSuccess runs.
     */
    private AssessmentResponse assessmentResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions_start);
        ButterKnife.bind(this);
        // Uses toolbar, so it has to come after the bind.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        courseId = getIntent().getIntExtra(ConstantsKeys.COURSE_ID_KEY, 0);
        // The interactor loads by course and material id and answers through this activity's
        // callbacks.
        interactor.getAssessment(this, courseId, getIntent().getStringExtra(ConstantsKeys.MATERIAL_ID_KEY), this);
    }

    @Override
    public void getAssessmentSuccess(AssessmentResponse assessmentResponse) {
        // Kept for the start and attachment actions.
        this.assessmentResponse = assessmentResponse;
        Assessment assessment = assessmentResponse.getAssessment();
        setTitle(assessment.title);
        assessmentNameTextView.setText(assessment.title);
        // The two known types get localized labels; any other type shows its raw text.
        tvType.setText("TakeOnce".equals(assessment.type) ? getString(R.string.label_type_take_once)
                : "Practice".equals(assessment.type) ? getString(R.string.label_type_practice) : assessment.type);
        textViewTool.setText(assessment.toolName);
        // A missing due date shows its own label instead of a formatted date.
        tvDueDate.setText(assessment.dueDate == null ? getString(R.string.label_empty_due_date) : getString(R.string.label_due_on, Utils.formatDate(assessment.dueDate)));
        tvPassingScore.setText(getString(R.string.label_passing_score, NumberFormat.getInstance().format(assessment.passingScore)));
        // An ungraded assessment shows "-" in place of the number.
        tvGrade.setText(getString(R.string.label_grade_value, assessment.grade == null ? "-" : NumberFormat.getInstance().format(assessment.grade)));
        tvSubmissionStatus.setText(Utils.getSubmissionStatus(this, assessment.submissionStatus));
        // The description is rendered as HTML.
        wvDesc.loadData(assessment.description, "text/html", "UTF-8");
        // Feedback and duration are only ever made visible here, when there is feedback or a time
        // limit.
        if (assessment.teacherFeedback != null) {
            teacherFeedBack.setText(assessment.teacherFeedback);
            teacherFeedBackContainer.setVisibility(View.VISIBLE);
        }
        if (assessment.time > 0) {
            duration.setText(getString(R.string.timer_duration_mins, assessment.time));
            duration.setVisibility(View.VISIBLE);
        }
        // The unpublished notice shows whenever the grade is not published; the attachment row
        // only when there is an attachment url.
        textViewUnPublished.setVisibility(assessment.isGradePublished ? View.GONE : View.VISIBLE);
        llAttachment.setVisibility(assessment.attachmentUrl == null ? View.GONE : View.VISIBLE);
        // Enabled last, once assessmentResponse is set.
        btnStart.setEnabled(true);
    }

    void downloadBtnClick() {
        // Opens the attachment url in whatever app handles it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(assessmentResponse.getAssessment().attachmentUrl)));
    }

    void onStartClick() {
        Assessment assessment = assessmentResponse.getAssessment();
        // The extras match what QuestionsActivity.onCreate reads; the questions are copied into an
        // ArrayList because putParcelableArrayListExtra takes one.
        startActivity(new Intent(this, QuestionsActivity.class)
                .putExtra(ConstantsKeys.COURSE_ID_KEY, courseId)
                .putExtra(ConstantsKeys.MATERIAL_ID_KEY, assessmentResponse.getMaterialId())
                .putExtra(ConstantsKeys.ASSESMENT_ID, assessment.id)
                .putExtra(ConstantsKeys.ASSESMENT_NAME, assessment.title)
                .putExtra(QuestionsActivity.TIME_KEY, assessment.time)
                .putParcelableArrayListExtra(ConstantsKeys.QUESTION_KEY, new ArrayList<>(assessment.questions)));
    }

    @Override
    public void showProgress() {
        // Shown while the interactor loads.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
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
    protected void onDestroy() {
        interactor.onDestroy();
        super.onDestroy();
    }

    // getAssessment reports none of these.

    @Override
    public void success(Object object) {
    }

    @Override
    public void onAnswersDelete() {
    }

    @Override
    public void onSubmitFailure() {
    }

    @Override
    public void onAnswersCached() {
    }

    @Override
    public void onOneQuestionSaved(TimerAnswerRequest timerAnswerRequest) {
    }
}
