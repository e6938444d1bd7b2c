package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valrorio.winjigostudentmoe.R;

/**
 * A row that can download what it shows: getViewDownload() is the control that starts it, and
 * the progress views show how far it got.
 */
public abstract class DownloadViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.downloadProgressBarRelativeLayout)
    RelativeLayout downloadProgressBarRelativeLayout;
    @BindView(R.id.textViewProgress)
    TextView tvProgress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    DownloadViewHolder(View itemView) {
        super(itemView);
    }

    abstract View getViewDownload();
}
