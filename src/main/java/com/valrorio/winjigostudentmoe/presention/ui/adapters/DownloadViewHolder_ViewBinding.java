/*
 * Stores a download row's progress container, progress text and progress bar in the holder; each
 * field is null when the row view has no view with that id. unbind nulls them again.
 */
package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.winjigostudentmoe.R;

/**
 * The download progress views are optional, so rows that never download need not have them.
 */
public class DownloadViewHolder_ViewBinding implements Unbinder {
  private DownloadViewHolder target;

  public DownloadViewHolder_ViewBinding(DownloadViewHolder target, View source) {
    this.target = target;

    // A view that is present under one of these ids but has another type still fails, because the
    // lookups cast what they find.
    target.downloadProgressBarRelativeLayout = Utils.findOptionalViewAsType(source, R.id.downloadProgressBarRelativeLayout, "field 'downloadProgressBarRelativeLayout'", RelativeLayout.class);
    target.tvProgress = Utils.findOptionalViewAsType(source, R.id.textViewProgress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadProgressBarRelativeLayout = null;
    target.tvProgress = null;
    target.progressBar = null;
  }
}
