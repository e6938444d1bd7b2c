/*
 * Looks up the score sheet screen's toolbar, list, term spinner, refresh layout, empty-state text
 * and image and current-term text by id, stores them in the activity's fields, and nulls them
 * again on unbind. The base class binds its own fields before these in the constructor, but unbind
 * clears these fields before calling the base. Each lookup is required and type-checked, so a
 * layout that lacks one of these ids, or holds another view type there, fails at bind time and
 * names the field in the message.
 */
package com.valrorio.winjigostudentmoe.presention.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.valrorio.winjigostudentmoe.R;

public class ScoreSheetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScoreSheetActivity target;

  public ScoreSheetActivity_ViewBinding(ScoreSheetActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreSheetActivity_ViewBinding(ScoreSheetActivity target, View source) {
    super(target, source);

    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.spinnerTerms = Utils.findRequiredViewAsType(source, R.id.spinnerTerms, "field 'spinnerTerms'", AppCompatSpinner.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.textViewEmpty = Utils.findRequiredViewAsType(source, R.id.textViewEmpty, "field 'textViewEmpty'", TextView.class);
    target.textViewCurrentTerm = Utils.findRequiredViewAsType(source, R.id.textViewCurrentTerm, "field 'textViewCurrentTerm'", TextView.class);
    target.imageViewEmpty = Utils.findRequiredViewAsType(source, R.id.imageViewEmpty, "field 'imageViewEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScoreSheetActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of clearing an
    // activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.spinnerTerms = null;
    target.swipeRefreshLayout = null;
    target.textViewEmpty = null;
    target.textViewCurrentTerm = null;
    target.imageViewEmpty = null;

    super.unbind();
  }
}
