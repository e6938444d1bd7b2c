/*
 * Fills the eleven view fields of an activity list row's holder from the row view by id, and
 * clears all of them on unbind. Each lookup is required, so a missing id fails while the row is
 * being bound, with the field name in the message; all but one are also type-checked.
 */
package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.winjigostudentmoe.R;

public class ActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityListAdapter.ViewHolder target;

  public ActivityListAdapter$ViewHolder_ViewBinding(ActivityListAdapter.ViewHolder target, View source) {
    this.target = target;
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    target.activityState = Utils.findRequiredViewAsType(source, R.id.activity_state, "field 'activityState'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    target.sessionName = Utils.findRequiredViewAsType(source, R.id.session_name, "field 'sessionName'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.typeLabel, "field 'typeLabel'", TextView.class);
    target.activityIcon = Utils.findRequiredViewAsType(source, R.id.activityIcon, "field 'activityIcon'", ImageView.class);
    // The header is fetched as a plain View with no type check, so any view type at that id is
    // accepted, but the view must still exist.
    target.headerColourBasedOnType = Utils.findRequiredView(source, R.id.headerColourBasedOnType, "field 'headerColourBasedOnType'");
    // The id is activity_toolName while the field is toolName; the error message quotes the field
    // name.
    target.toolName = Utils.findRequiredViewAsType(source, R.id.activity_toolName, "field 'toolName'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitle = null;
    target.activityState = null;
    target.date = null;
    target.grade = null;
    target.sessionName = null;
    target.type = null;
    target.typeLabel = null;
    target.activityIcon = null;
    target.headerColourBasedOnType = null;
    target.toolName = null;
    target.duration = null;
  }
}
