/*
 * Binds the title text and type icon of a team file row, on top of whatever the parent binding
 * class binds for the same holder. Unbind clears these two fields first, then calls the parent's
 * unbind, and a second call throws.
 */
package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valrorio.winjigostudentmoe.R;

public class TeamsFilesAdapter$ViewHolder_ViewBinding extends DownloadViewHolder_ViewBinding {
  private TeamsFilesAdapter.ViewHolder target;

  public TeamsFilesAdapter$ViewHolder_ViewBinding(TeamsFilesAdapter.ViewHolder target,
      View source) {
    // The parent binding runs first against the same source view, before these two fields are set.
    super(target, source);
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTeamsName, "field 'tvTitle'", TextView.class);
    target.imgResource = Utils.findRequiredViewAsType(source, R.id.ivTeamsType, "field 'imgResource'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeamsFilesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgResource = null;

    super.unbind();
  }
}
