/*
 * Shows a list of course activities in a RecyclerView, one row per item, using the
 * item_activities_general layout. For each row, onBindViewHolder fills in the title, a session or
 * final-assessment label, the passing grade out of the total, a type label and icon, the
 * submission status and a lock icon. The adapter uses the caller's list directly, so the row count
 * and contents follow that list. The nested ViewHolder binds the row's views once, and each bind
 * rewrites the texts for whichever item the holder now shows.
 */
package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.models.unitsessionsandactivities.CourseActivity;
import com.valrorio.winjigostudentmoe.utils.ResourcesUtils;
import com.valrorio.winjigostudentmoe.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class ActivitiesGeneralListAdapter extends RecyclerView.Adapter<ActivitiesGeneralListAdapter.ViewHolder> {
    /**
     * The caller's list, stored by reference; getItemCount and onBindViewHolder read it directly.
     */
    private final ArrayList<CourseActivity> mValues;
    /**
     * Used for every string and format lookup while binding rows.
     */
    private Context mContext;

    public ActivitiesGeneralListAdapter(Context context, ArrayList<CourseActivity> items) {
        mContext = context;
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the row the parent's layout params but leaves
        // attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_activities_general, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The item is kept on the holder, so the holder knows which activity it currently
        // displays.
        holder.mItem = mValues.get(position);
        holder.tvTitle.setText(holder.mItem.title);
        // Final assessments get a fixed label; any other item has its sessionTitle filled into the
        // session label.
        if(!holder.mItem.isFinalAssessment)
            holder.tvSessionTitle.setText(ResourcesUtils.getString(mContext, R.string.label_session_title, holder.mItem.sessionTitle));
        else
            holder.tvSessionTitle.setText(ResourcesUtils.getString(mContext, R.string.label_final_assessment));
        // Both scores are converted with Double.toString before formatting, so a passingScore of
        // 50 and a totalScore of 100 arrive as "50.0" and "100.0" and fill the grade format in
        // that order.
        holder.tvPassingGrade.setText(mContext.getString(R.string.label_passing_grade) + ": " + String.format(Locale.ENGLISH, mContext.getString(R.string.label_grade_number),
                Double.toString(holder.mItem.passingScore), Double.toString(holder.mItem.totalScore)));
        // Cleared first so that a recycled row whose practiceType is null or unmatched does not
        // keep the previous item's type text.
        holder.tvType.setText("");
        if(holder.mItem.practiceType != null){
            // Lower-casing makes the match case-insensitive, so "TakeOnce" hits the takeonce case;
            // any other value leaves the text empty and the icon unchanged.
            switch (holder.mItem.practiceType.toLowerCase()) {
                case "practice":
                    holder.tvType.setText(mContext.getString(R.string.label_type) + ": " + mContext.getString(R.string.label_type_practice));
                    holder.ivType.setImageResource(R.drawable.ic_practice2);
                    break;
                case "takeonce":
                    holder.tvType.setText(mContext.getString(R.string.label_type) + ": " + mContext.getString(R.string.label_type_take_once));
                    holder.ivType.setImageResource(R.drawable.ic_takeonce2);
                    break;
            }
        }

        // Checked after practiceType, so when both are set the material icon replaces the practice
        // icon; a non-null value matching no case gets the generic other icon.
        if(holder.mItem.materialType != null){
            switch (holder.mItem.materialType.toLowerCase()) {
                case "scorm":
                    holder.ivType.setImageResource(R.drawable.ic_scorm);
                    break;
                case "html5":
                    holder.ivType.setImageResource(R.drawable.ic_html);
                    break;
                case "file":
                    holder.ivType.setImageResource(R.drawable.ic_file);
                    break;
                case "video":
                    holder.ivType.setImageResource(R.drawable.ic_video);
                    break;
                case "youtube":
                    holder.ivType.setImageResource(R.drawable.ic_youtube);
                    break;
                case "link":
                    holder.ivType.setImageResource(R.drawable.ic_link);
                    break;
                case "lor":
                    holder.ivType.setImageResource(R.drawable.ic_lor);
                    break;
                case "assessment":
                    holder.ivType.setImageResource(R.drawable.label_type_take_once);
                    break;
                case "activity":
                    holder.ivType.setImageResource(R.drawable.ic_activity);
                    break;
                case "poll":
                    holder.ivType.setImageResource(R.drawable.ic_polls);
                    break;
                case "survey":
                    holder.ivType.setImageResource(R.drawable.ic_survey);
                    break;
                case "quiz":
                    holder.ivType.setImageResource(R.drawable.ic_quiz);
                    break;
                case "nafham":
                    holder.ivType.setImageResource(R.drawable.ic_nafham);
                    break;
                case "ien":
                    holder.ivType.setImageResource(R.drawable.ic_ein);
                    break;
                case "ltitool":
                    holder.ivType.setImageResource(R.drawable.cergo_image);
                    break;
                case "discussion":
                    holder.ivType.setImageResource(R.drawable.ic_discussion);
                    break;
                // Both spellings map to the same in-class icon.
                case "inclassactivity":
                case "inclass":
                    holder.ivType.setImageResource(R.drawable.ic_in_class);
                    break;
                case "edushare":
                    holder.ivType.setImageResource(R.drawable.ic_edushare);
                    break;
                default:
                    holder.ivType.setImageResource(R.drawable.ic_other);
                    break;
            }
        }
        // How learnerSubmissionStatus becomes display text is left to Utils.getSubmissionStatus.
        holder.tvSubmit.setText(mContext.getString(R.string.label_submitted) + ": " + Utils.getSubmissionStatus(mContext, holder.mItem.learnerSubmissionStatus));

        // 2: unlocked, 1: locked, 0: no lock icon
        switch (holder.mItem.sessionLockStatus){
            // Values other than 0, 1 and 2 match no case and change nothing on ivLock.
            case 2:
                holder.ivLock.setImageResource(R.drawable.ic_lock_open);
                holder.ivLock.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.ivLock.setImageResource(R.drawable.ic_lock);
                holder.ivLock.setVisibility(View.VISIBLE);
                break;
            case 0:
                holder.ivLock.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        // Read from the shared list on each call, so the count reflects that list's current size.
        return mValues.size();
    }

    /**
     * Holds one row's views, which ButterKnife binds in the constructor, along with the item
     * currently shown in the row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        @BindView(R.id.textViewTitle) TextView tvTitle;
        @BindView(R.id.textViewSessionTitle) TextView tvSessionTitle;
        @BindView(R.id.textViewPassingGrade) TextView tvPassingGrade;
        @BindView(R.id.textViewType) TextView tvType;
        @BindView(R.id.textViewSubmit) TextView tvSubmit;
        @BindView(R.id.imageViewType) ImageView ivType;
        @BindView(R.id.imageViewLock) ImageView ivLock;
        CourseActivity mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);
        }

        @Override
        public String toString() {
            // Appends the row's current passing-grade text in quotes to the default description.
            return super.toString() + " '" + tvPassingGrade.getText() + "'";
        }
    }

}
