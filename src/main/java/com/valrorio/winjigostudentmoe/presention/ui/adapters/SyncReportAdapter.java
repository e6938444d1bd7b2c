/*
 * Shows a report of submitted assessment responses, one row per response with its title and a sync
 * status text. The adapter keeps the caller's list and does not change it, so the caller must
 * notify the adapter after changing that list. The status text comes from the response's
 * submission status: a success message when it succeeded, otherwise a message chosen by its error
 * code.
 */
package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.models.sync.SubmittedAssessmentResponse;

import java.util.List;

public class SyncReportAdapter
        extends RecyclerView.Adapter<SyncReportAdapter.ViewHolder> {

    private static final String TAG = SyncReportAdapter.class.getSimpleName();

    private Context context;

    /**
     * Kept as passed in, not copied, so it always reflects the caller's current contents.
     */
    private final List<SubmittedAssessmentResponse> mValues;


    public SyncReportAdapter(Context context, List<SubmittedAssessmentResponse> items) {
        this.context = context;
        mValues = items;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sync_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvTitle.setText(mValues.get(position).title);
        if (mValues.get(position).submissionStatus.succeeded) {
            holder.tvStatus.setText(R.string.sync_status_success);
        } else {
            // Four listed codes each select a message. Code 672 and every unlisted code share the
            // general message.
            switch (mValues.get(position).submissionStatus.errorCode) {
                case 670:
                    holder.tvStatus.setText(R.string.sync_status_1);
                    break;
                case 671:
                    holder.tvStatus.setText(R.string.sync_status_2);
                    break;
                case 672:
                    holder.tvStatus.setText(R.string.sync_status_general);
                    break;
                case 673:
                    holder.tvStatus.setText(R.string.sync_status_3);
                    break;
                default:
                    holder.tvStatus.setText(R.string.sync_status_general);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        final View mView;

        @BindView(R.id.textView1)
        TextView tvTitle;

        @BindView(R.id.textView2)
        TextView tvStatus;

        /**
         * Binding the annotated views here means each holder looks them up once when it is
         * created, not on every bind.
         */
        ViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);
        }
    }

}
