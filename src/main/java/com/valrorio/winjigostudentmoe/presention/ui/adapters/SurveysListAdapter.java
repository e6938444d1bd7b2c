/*
 * Shows surveys in a RecyclerView with one row per survey: its title, a coloured status label and
 * an optional due date. Rows are appended through addItems or removed by clearItems, and both
 * calls keep a separate empty view visible only while there are no rows. The same adapter serves
 * either a submitted list or an open list, chosen at construction. That flag decides the status
 * shown and is passed back to the callback when an active survey row is tapped.
 */
package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.controllers.communicator.SurveyItemClickedCallback;
import com.valrorio.winjigostudentmoe.domain.models.surverys.Survey;
import com.valrorio.winjigostudentmoe.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SurveysListAdapter extends RecyclerView.Adapter<SurveysListAdapter.SurveysListViewHolder> {

    /**
     * Rows in display order. Only addItems and clearItems change this list, and addItems copies
     * the caller's items into it rather than keeping the caller's list.
     */
    private final List<Survey> mItems = new ArrayList<>();
    /**
     * Shown when the adapter has no rows and hidden otherwise. It is updated only after addItems
     * or clearItems changes the list, not at construction.
     */
    private View mEmptyView;
    private SurveyItemClickedCallback callback;
    private boolean isSubmittedList;

    public SurveysListAdapter(View emptyView, boolean isSubmittedList, SurveyItemClickedCallback callback) {
        mEmptyView = emptyView;
        this.isSubmittedList = isSubmittedList;
        this.callback = callback;
    }

    @Override
    public SurveysListAdapter.SurveysListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_survey, parent, false);
        return new SurveysListAdapter.SurveysListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SurveysListAdapter.SurveysListViewHolder holder, int position) {
        Survey survey = mItems.get(position);
        holder.surveyNameTV.setText(survey.getTitle());

        Context context = holder.mView.getContext();

        // The submitted flag takes priority over the survey's own active flag. For example, an
        // inactive survey in the submitted list still shows the submitted label in the sub-header
        // colour.
        if (isSubmittedList) {
            holder.surveyStatusTV.setText(context.getString(R.string.submitted));
            holder.surveyStatusTV.setTextColor(ContextCompat.getColor(context, R.color.sub_header_text_color));
            holder.surveyStatusView.setBackgroundColor(ContextCompat.getColor(context, R.color.sub_header_text_color));

        } else if (survey.getActive()) {
            holder.surveyStatusTV.setText(context.getString(R.string.active));
            holder.surveyStatusTV.setTextColor(ContextCompat.getColor(context, R.color.green_4AB751));
            holder.surveyStatusView.setBackgroundColor(ContextCompat.getColor(context, R.color.green_4AB751));
        } else {
            holder.surveyStatusTV.setText(holder.mView.getContext().getString(R.string.deactivated));
            holder.surveyStatusTV.setTextColor(ContextCompat.getColor(context, R.color.sub_header_text_color));
            holder.surveyStatusView.setBackgroundColor(ContextCompat.getColor(context, R.color.sub_header_text_color));
        }

        // A null due date hides both the title and the value views. Each branch sets visibility in
        // both directions because holders are reused, so a row recycled from a dated survey would
        // otherwise keep showing the old date.
        if (survey.getDueDate() != null) {
            holder.surveyDueDateTitleTV.setVisibility(View.VISIBLE);
            holder.surveyDueDateTV.setVisibility(View.VISIBLE);

            holder.surveyDueDateTV.setText(Utils.formatDate(survey.getDueDate()));
        } else {
            holder.surveyDueDateTitleTV.setVisibility(View.GONE);
            holder.surveyDueDateTV.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Appends the items and announces only the new range. For example, with 3 rows and 2 new
     * items, start is 3, so rows 3 and 4 are inserted. Null or empty input does nothing and leaves
     * the empty view as it is.
     */
    public void addItems(List<Survey> items) {
        if (items != null && items.size() > 0) {
            int start = mItems.size();
            mItems.addAll(items);
            notifyItemRangeInserted(start, items.size());
            updateEmptyView();
        }
    }

    /**
     * Removes every row, refreshes the whole list and then shows the empty view.
     */
    public void clearItems() {
        if (mItems != null) {
            mItems.clear();
            notifyDataSetChanged();
            updateEmptyView();
        }
    }

    private void updateEmptyView() {
        mEmptyView.setVisibility(getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * An inner (non-static) class, so the click handler can read the adapter's list, flag and
     * callback.
     */
    public class SurveysListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.surveyNameTV)
        TextView surveyNameTV;
        @BindView(R.id.surveyStatusTV)
        TextView surveyStatusTV;
        @BindView(R.id.surveyDueDateTitleTV)
        TextView surveyDueDateTitleTV;
        @BindView(R.id.surveyDueDateTV)
        TextView surveyDueDateTV;
        @BindView(R.id.surveyStatusView)
        View surveyStatusView;

        private View mView;

        public SurveysListViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding. The row's click listener
            // is set once here, so it reads the holder's position when the tap happens rather than
            // an item captured at bind time.
            ButterKnife.bind(this, itemView);
            mView = itemView;
            mView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (callback != null) {
                // The position and bounds checks guard taps on a holder whose row changed or was
                // removed after layout. Only active surveys reach the callback, so in both lists
                // inactive rows ignore taps.
                if (getAdapterPosition() != RecyclerView.NO_POSITION && getItemCount() > getAdapterPosition() && mItems.get(getAdapterPosition()) != null) {
                    Survey survey = mItems.get(getAdapterPosition());
                    if (survey.getActive()) {
                        // Sends the title, the instance id and which list the row belongs to.
                        callback.onSurveyItemClicked(survey.getTitle(), survey.getInstanceId(), isSubmittedList);
                    }
                }
            }
        }
    }
}
