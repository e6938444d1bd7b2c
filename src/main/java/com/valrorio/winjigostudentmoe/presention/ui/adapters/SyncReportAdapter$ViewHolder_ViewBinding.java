/*
 * Wires a SyncReportAdapter row holder to its row view: the constructor puts the textView1 and
 * textView2 views into tvTitle and tvStatus, and unbind sets both fields back to null.
 */
package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.winjigostudentmoe.R;

public class SyncReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SyncReportAdapter.ViewHolder target;

  public SyncReportAdapter$ViewHolder_ViewBinding(SyncReportAdapter.ViewHolder target, View source) {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    SyncReportAdapter.ViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStatus = null;
  }
}
