/*
 * Binds an activity row's holder: it finds the title, session title, passing grade, type and
 * submit texts and the type and lock icons in the row view by id, stores them in the holder's
 * fields, and nulls them on unbind. Every lookup is required and type-checked, so a row layout
 * that lacks one of these ids, or holds another view type there, fails when the holder is bound
 * and names the field.
 */
package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.winjigostudentmoe.R;

public class ActivitiesGeneralListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivitiesGeneralListAdapter.ViewHolder target;

  public ActivitiesGeneralListAdapter$ViewHolder_ViewBinding(ActivitiesGeneralListAdapter.ViewHolder target, View source) {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'tvTitle'", TextView.class);
    target.tvSessionTitle = Utils.findRequiredViewAsType(source, R.id.textViewSessionTitle, "field 'tvSessionTitle'", TextView.class);
    target.tvPassingGrade = Utils.findRequiredViewAsType(source, R.id.textViewPassingGrade, "field 'tvPassingGrade'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.textViewType, "field 'tvType'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.textViewSubmit, "field 'tvSubmit'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.imageViewType, "field 'ivType'", ImageView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.imageViewLock, "field 'ivLock'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivitiesGeneralListAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSessionTitle = null;
    target.tvPassingGrade = null;
    target.tvType = null;
    target.tvSubmit = null;
    target.ivType = null;
    target.ivLock = null;
  }
}
