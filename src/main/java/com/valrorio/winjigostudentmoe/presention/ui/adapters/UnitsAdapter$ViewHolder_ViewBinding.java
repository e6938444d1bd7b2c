/*
 * Wires a UnitsAdapter row holder to its card layout: the constructor looks up the card, name,
 * lesson count and download icon views by id and stores them in the holder, and unbind nulls all
 * four fields again.
 */
package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorio.winjigostudentmoe.R;

public class UnitsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnitsAdapter.ViewHolder target;

  public UnitsAdapter$ViewHolder_ViewBinding(UnitsAdapter.ViewHolder target, View source) {
    this.target = target;
    // The field named cardView is filled from the linearLayoutUnit view, which must therefore be a
    // CardView.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.linearLayoutUnit, "field 'cardView'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'tvName'", TextView.class);
    target.tvLessons = Utils.findRequiredViewAsType(source, R.id.textViewLessons, "field 'tvLessons'", TextView.class);
    target.downLoadImageView = Utils.findRequiredViewAsType(source, R.id.ic_download, "field 'downLoadImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    UnitsAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.tvName = null;
    target.tvLessons = null;
    target.downLoadImageView = null;
  }
}
