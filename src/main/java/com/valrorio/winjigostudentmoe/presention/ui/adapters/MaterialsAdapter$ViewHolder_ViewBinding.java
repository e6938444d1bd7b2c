/*
 * Generated view binding for MaterialsAdapter.ViewHolder that fills the holder's view fields from
 * the row view by resource id after the base DownloadViewHolder binding has run. unbind() clears
 * those fields and then hands over to the base unbind, so it must be called at most once per
 * binding.
 */
package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valrorio.winjigostudentmoe.R;

public class MaterialsAdapter$ViewHolder_ViewBinding extends DownloadViewHolder_ViewBinding {
  private MaterialsAdapter.ViewHolder target;

  public MaterialsAdapter$ViewHolder_ViewBinding(MaterialsAdapter.ViewHolder target, View source) {
    super(target, source);
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.textViewTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findOptionalViewAsType(source, R.id.textViewDesc, "field 'tvDesc'", TextView.class);
    target.ivImage = Utils.findOptionalViewAsType(source, R.id.imageView1, "field 'ivImage'", ImageView.class);
    target.open = Utils.findOptionalViewAsType(source, R.id.textViewDownload, "field 'open'", TextView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.textViewDate, "field 'tvDate'", TextView.class);
    // Duration is the only required lookup here, so a row layout without that id makes
    // construction throw, while the other fields are simply left null when their view is absent.
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.download = Utils.findOptionalViewAsType(source, R.id.ic_download, "field 'download'", ImageView.class);
    target.cmiActivityType = Utils.findOptionalViewAsType(source, R.id.textViewCmiType, "field 'cmiActivityType'", TextView.class);
  }

  @Override
  public void unbind() {
    MaterialsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.ivImage = null;
    target.open = null;
    target.tvDate = null;
    target.duration = null;
    target.download = null;
    target.cmiActivityType = null;

    // Subclass fields are cleared before the base class releases its own, the reverse of the order
    // used when binding.
    super.unbind();
  }
}
