/*
 * Binds the views of a ViewPostActivity layout to the activity's fields and routes clicks on four
 * of them to the activity's onViewClicked. Each required lookup fails with an exception naming the
 * field when its id is missing from the source view. The four clickable views are kept in fields
 * so unbind can detach their listeners. The bindings are undone in reverse: unbind clears the
 * activity's fields, then the listeners, then the base class bindings.
 */
package com.valrorio.winjigostudentmoe.presention.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.presention.ui.custom.recorder.RecorderView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewPostActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Stays non-null while bindings are live; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private ViewPostActivity target;

  /**
   * This and the three fields below hold the clickable views after binding, because unbind must
   * reach the same view objects to remove their listeners.
   */
  private View view7f0a00fa;

  private View view7f0a00f0;

  private View view7f0a00f4;

  private View view7f0a00f2;

  public ViewPostActivity_ViewBinding(ViewPostActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ViewPostActivity_ViewBinding(final ViewPostActivity target, View source) {
    // The base class binds its own fields before this class binds its fields.
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listComments, "field 'recyclerView'", RecyclerView.class);
    target.swipeContainerSpaces = Utils.findRequiredViewAsType(source, R.id.swipeContainerSpaces, "field 'swipeContainerSpaces'", SwipeRefreshLayout.class);
    target.commentEdittext = Utils.findRequiredViewAsType(source, R.id.comment_edittext, "field 'commentEdittext'", EditText.class);
    target.commentsContainer = Utils.findRequiredViewAsType(source, R.id.commentsContainer, "field 'commentsContainer'", CoordinatorLayout.class);
    target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", CircleImageView.class);
    target.textViewEmptySpaces = Utils.findRequiredViewAsType(source, R.id.textViewEmptySpaces, "field 'textViewEmptySpaces'", TextView.class);
    target.writeCommentLayout = Utils.findRequiredViewAsType(source, R.id.write_comment_layout, "field 'writeCommentLayout'", ConstraintLayout.class);
    // The view is found first and cast second so that one reference can be stored in the activity
    // field, in view7f0a00fa and as the listener host; the text names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_toogle, "field 'btnToogle' and method 'onViewClicked'");
    target.btnToogle = Utils.castView(view, R.id.btn_toogle, "field 'btnToogle'", Button.class);
    view7f0a00fa = view;
    // All four listeners call the same onViewClicked, so the activity tells them apart by the view
    // it is passed; the debouncing listener suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    view7f0a00f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mediaController'", MaterialCardView.class);
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", ImageButton.class);
    view7f0a00f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_edition, "field 'btnClearEdition' and method 'onViewClicked'");
    target.btnClearEdition = Utils.castView(view, R.id.btn_clear_edition, "field 'btnClearEdition'", ImageButton.class);
    view7f0a00f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionRecord = Utils.findRequiredViewAsType(source, R.id.action_record, "field 'actionRecord'", RecorderView.class);
    target.textViewDuration = Utils.findRequiredViewAsType(source, R.id.textViewDuration, "field 'textViewDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewPostActivity target = this.target;
    // Calling unbind twice is rejected instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the state counts as unbound from this point.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.swipeContainerSpaces = null;
    target.commentEdittext = null;
    target.commentsContainer = null;
    target.imageViewProfile = null;
    target.textViewEmptySpaces = null;
    target.writeCommentLayout = null;
    target.btnToogle = null;
    target.seekBar = null;
    target.btnClear = null;
    target.mediaController = null;
    target.btnComment = null;
    target.btnClearEdition = null;
    target.actionRecord = null;
    target.textViewDuration = null;

    // Removing the listeners drops the anonymous listeners that still reference the activity, so
    // the views no longer keep it reachable.
    view7f0a00fa.setOnClickListener(null);
    view7f0a00fa = null;
    view7f0a00f0.setOnClickListener(null);
    view7f0a00f0 = null;
    view7f0a00f4.setOnClickListener(null);
    view7f0a00f4 = null;
    view7f0a00f2.setOnClickListener(null);
    view7f0a00f2 = null;

    // The base class is unbound last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
