package com.valrorio.winjigostudentmoe.presention.ui.activities;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * An assessment's details before it is started. TODO issue 5
 */
public class QuestionsStartActivity extends BaseActivity {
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

    void downloadBtnClick() {
        // TODO issue 5
    }

    void onStartClick() {
        // TODO issue 5
    }
}
