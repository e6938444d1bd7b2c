/*
 * Binds the five views of one survey row into the holder's fields by resource id, and clears them
 * again on unbind. The constructor finds each view in the given source view and stops with an
 * error if one is missing or, for the four text views, is not a TextView. Unbind then sets the
 * same fields to null, and it may run only once for each binding.
 */
package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.winjigostudentmoe.R;

public class SurveysListAdapter$SurveysListViewHolder_ViewBinding implements Unbinder {
  private SurveysListAdapter.SurveysListViewHolder target;

  public SurveysListAdapter$SurveysListViewHolder_ViewBinding(
      SurveysListAdapter.SurveysListViewHolder target, View source) {
    this.target = target;
    target.surveyNameTV = Utils.findRequiredViewAsType(source, R.id.surveyNameTV, "field 'surveyNameTV'", TextView.class);
    target.surveyStatusTV = Utils.findRequiredViewAsType(source, R.id.surveyStatusTV, "field 'surveyStatusTV'", TextView.class);
    target.surveyDueDateTitleTV = Utils.findRequiredViewAsType(source, R.id.surveyDueDateTitleTV, "field 'surveyDueDateTitleTV'", TextView.class);
    target.surveyDueDateTV = Utils.findRequiredViewAsType(source, R.id.surveyDueDateTV, "field 'surveyDueDateTV'", TextView.class);
    target.surveyStatusView = Utils.findRequiredView(source, R.id.surveyStatusView, "field 'surveyStatusView'");
  }

  @Override
  public void unbind() {
    SurveysListAdapter.SurveysListViewHolder target = this.target;
    // A second unbind throws, because the first call already set the target to null. Copying the
    // target into a local variable first lets its fields be cleared after the instance field is
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surveyNameTV = null;
    target.surveyStatusTV = null;
    target.surveyDueDateTitleTV = null;
    target.surveyDueDateTV = null;
    target.surveyStatusView = null;
  }
}
