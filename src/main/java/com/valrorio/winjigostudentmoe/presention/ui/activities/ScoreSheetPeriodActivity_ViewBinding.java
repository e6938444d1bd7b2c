/*
 * Looks up the seven views ScoreSheetPeriodActivity marks with @BindView by id inside a source
 * view and assigns them to its fields. unbind nulls those same fields, can run only once, and then
 * defers to the base binding.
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

public class ScoreSheetPeriodActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScoreSheetPeriodActivity target;

  public ScoreSheetPeriodActivity_ViewBinding(ScoreSheetPeriodActivity target) {
    // With no source given, ids are searched across the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreSheetPeriodActivity_ViewBinding(ScoreSheetPeriodActivity target, View source) {
    // The base binding fills its own fields on the same activity first.
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The period spinner is found under the spinnerTerms id, matching the activity's annotation.
    target.spinnerPeriods = Utils.findRequiredViewAsType(source, R.id.spinnerTerms, "field 'spinnerPeriods'", AppCompatSpinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.imageViewEmpty = Utils.findRequiredViewAsType(source, R.id.imageViewEmpty, "field 'imageViewEmpty'", ImageView.class);
    target.textViewEmpty = Utils.findRequiredViewAsType(source, R.id.textViewEmpty, "field 'textViewEmpty'", TextView.class);
    target.academicYearTv = Utils.findRequiredViewAsType(source, R.id.academicYearTv, "field 'academicYearTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreSheetPeriodActivity target = this.target;
    // A second unbind fails here instead of clearing an activity that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.spinnerPeriods = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.imageViewEmpty = null;
    target.textViewEmpty = null;
    target.academicYearTv = null;

    // The base binding clears its fields last, after this class has released its own.
    super.unbind();
  }
}
