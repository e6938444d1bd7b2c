/*
 * Binds the views of a QuestionsStartActivity into its fields and wires two click handlers to it,
 * then releases them all on unbind. The constructor looks up each required view by id inside a
 * source view, casts it to the field's type and assigns it to the target. The attachment row and
 * the start button also get debouncing listeners that call downloadBtnClick and onStartClick.
 * unbind clears the same fields and listeners and then defers to the base binding, and it can run
 * only once per instance.
 */
package com.valrorio.winjigostudentmoe.presention.ui.activities;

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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorio.winjigostudentmoe.R;

public class QuestionsStartActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private QuestionsStartActivity target;

  /**
   * Kept only so unbind can detach the attachment row's click listener.
   */
  private View attachmentView;

  /**
   * Kept only so unbind can detach the start button's click listener.
   */
  private View startButtonView;

  public QuestionsStartActivity_ViewBinding(QuestionsStartActivity target) {
    // With no source given, ids are searched across the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionsStartActivity_ViewBinding(final QuestionsStartActivity target, View source) {
    // The base binding fills its own fields on the same target before this class binds the
    // screen-specific views.
    super(target, source);

    this.target = target;

    target.containerView = Utils.findRequiredViewAsType(source, R.id.containerView, "field 'containerView'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarQueStart, "field 'toolbar'", Toolbar.class);
    target.wvDesc = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'wvDesc'", WebView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // Butter Knife's error when the id is absent.
    view = Utils.findRequiredView(source, R.id.linearLayoutAttachment, "field 'llAttachment' and method 'downloadBtnClick'");
    target.llAttachment = Utils.castView(view, R.id.linearLayoutAttachment, "field 'llAttachment'", LinearLayout.class);
    attachmentView = view;
    // Butter Knife's debouncing listener collapses rapid repeated taps into one downloadBtnClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadBtnClick();
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.textViewType, "field 'tvType'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tvDueDate, "field 'tvDueDate'", TextView.class);
    target.tvPassingScore = Utils.findRequiredViewAsType(source, R.id.tvPassingScore, "field 'tvPassingScore'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    target.tvSubmissionStatus = Utils.findRequiredViewAsType(source, R.id.tvSubmissionStatus, "field 'tvSubmissionStatus'", TextView.class);
    target.textViewProgress = Utils.findRequiredViewAsType(source, R.id.textViewProgress, "field 'textViewProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.assessmentNameTextView = Utils.findRequiredViewAsType(source, R.id.assessmentName, "field 'assessmentNameTextView'", TextView.class);
    target.textViewTool = Utils.findRequiredViewAsType(source, R.id.textViewTool, "field 'textViewTool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button1, "field 'btnStart' and method 'onStartClick'");
    target.btnStart = Utils.castView(view, R.id.button1, "field 'btnStart'", Button.class);
    startButtonView = view;
    // Same debouncing as the attachment row, so a double tap on start calls onStartClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
    target.teacherFeedBackContainer = Utils.findRequiredViewAsType(source, R.id.teacherFeedBackContainer, "field 'teacherFeedBackContainer'", CardView.class);
    target.teacherFeedBack = Utils.findRequiredViewAsType(source, R.id.teacherFeedBack, "field 'teacherFeedBack'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.textViewUnPublished = Utils.findRequiredViewAsType(source, R.id.textViewUnPublished, "field 'textViewUnPublished'", TextView.class);
    target.assessmentImage = Utils.findRequiredViewAsType(source, R.id.assessmentImage, "field 'assessmentImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestionsStartActivity target = this.target;
    // A second unbind fails here instead of clearing an activity that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;
    target.toolbar = null;
    target.wvDesc = null;
    target.llAttachment = null;
    target.tvType = null;
    target.tvDueDate = null;
    target.tvPassingScore = null;
    target.tvGrade = null;
    target.tvSubmissionStatus = null;
    target.textViewProgress = null;
    target.progressBar = null;
    target.assessmentNameTextView = null;
    target.textViewTool = null;
    target.btnStart = null;
    target.teacherFeedBackContainer = null;
    target.teacherFeedBack = null;
    target.duration = null;
    target.textViewUnPublished = null;
    target.assessmentImage = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by the
    // views.
    attachmentView.setOnClickListener(null);
    attachmentView = null;
    startButtonView.setOnClickListener(null);
    startButtonView = null;

    // The base binding clears its fields last, after this class has released everything it set.
    super.unbind();
  }
}
