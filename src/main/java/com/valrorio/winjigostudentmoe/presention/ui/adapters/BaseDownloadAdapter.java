package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.domain.controllers.communicator.ListItemDownloadClickCallback;

/**
 * An adapter whose rows download files: the screen reports each download's progress here and the
 * row is redrawn with it.
 */
public abstract class BaseDownloadAdapter<VH extends DownloadViewHolder> extends RecyclerView.Adapter<VH> {
    protected final ListItemDownloadClickCallback downloadClickCallback;

    BaseDownloadAdapter(ListItemDownloadClickCallback downloadClickCallback) {
        this.downloadClickCallback = downloadClickCallback;
    }

    /**
     * Stores the progress on the item at position and redraws its row.
     */
    public void onDownloadProgress(int position, int progress) {
        onDownloadProgressChild(position, progress);
        notifyItemChanged(position);
    }

    abstract void onDownloadProgressChild(int position, int progress);
}
