/*
 * Turns a list of course activities into rows of one card layout for a RecyclerView. The list and
 * the Context are read once from the plugin interface in the constructor. onCreateViewHolder
 * inflates a row, and the ViewHolder binds the row's child views by id with ButterKnife.
 * onBindViewHolder then fills in the title, score, session, submission state and due date, and
 * picks a header colour and icon first from the practice type and then from the material type.
 * getActivityState turns the status into a localized label, and handleTimerUi shows a duration
 * only for take-once practice with a positive time.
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
import com.valrorio.winjigostudentmoe.presention.ui.views.ActivityListFragmentPluginInterface;
import com.valrorio.winjigostudentmoe.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class ActivityListAdapter extends RecyclerView.Adapter<ActivityListAdapter.ViewHolder> {


    /**
     * Supplies both the activity list and the Context, and is only read in the constructor.
     */
    ActivityListFragmentPluginInterface activityListFragmentPluginInterface;
    /**
     * RecyclerView positions index straight into this list, and its size is the item count.
     */
    ArrayList<CourseActivity> activities;
    Context context;

    public ActivityListAdapter(ActivityListFragmentPluginInterface activityListFragmentPluginInterface) {
        this.activityListFragmentPluginInterface = activityListFragmentPluginInterface;

        // The list is fetched once, so the adapter keeps whatever list object this call returned.
        // Both getItemCount and onBindViewHolder read that same object.
        activities = activityListFragmentPluginInterface.getActivities();
        context = activityListFragmentPluginInterface.getMyContext();
    }

    @Override
    public ActivityListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_activities_list_item, parent, false);
        return new ActivityListAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ActivityListAdapter.ViewHolder holder, int position) {
        CourseActivity activity = activities.get(position);
        holder.activityTitle.setText(activity.title);
        // For example, a passingScore of 50 and a totalScore of 100 give ": 50/100".
        holder.grade.setText(": " + activity.passingScore + "/" + activity.totalScore);
        holder.sessionName.setText(activity.sessionTitle);
        holder.activityState.setText(getActivityState(activity.learnerSubmissionStatus));
        // Rows are recycled, so the duration and tool name are hidden first and shown again below
        // only when this activity needs them. GONE removes the duration's space, while INVISIBLE
        // keeps the tool name's space.
        holder.duration.setVisibility(View.GONE);
        holder.toolName.setVisibility(View.INVISIBLE);
        String date = "";
        // A null or empty due date shows the empty-due-date label instead of a formatted date.
        if (activity.dueDate != null && !activity.dueDate.isEmpty())
            date += Utils.formatDateTime(activity.dueDate);
        else
            date += context.getString(R.string.label_empty_due_date);

        holder.date.setText(date);
        // Cleared so a recycled row keeps no earlier type text when practiceType is null or
        // matches neither case.
        holder.typeLabel.setText("");
        holder.type.setText("");

        // The value is lower-cased before matching, so "TakeOnce" selects the take-once case. Any
        // other value leaves the header and icon as they were.
        if (activity.practiceType != null)
            switch (activity.practiceType.toLowerCase()) {
                case "practice":
                    holder.typeLabel.setText(context.getString(R.string.label_type) + " : ");
                    holder.type.setText(context.getString(R.string.label_type_practice));
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.yellow);
                    holder.activityIcon.setImageResource(R.drawable.ic_type_practice);
                    break;
                case "takeonce":
                    holder.typeLabel.setText(context.getString(R.string.label_type) + " : ");
                    holder.type.setText(context.getString(R.string.label_type_take_once));
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.attendance_type_color_id_38);
                    holder.activityIcon.setImageResource(R.drawable.label_type_take_once);
                    handleTimerUi(holder, activity);
                    break;
            }

        // This switch runs after the practice-type switch, and every branch, default included,
        // sets both header colour and icon, so a non-null materialType always wins. For example,
        // practiceType "takeonce" with materialType "quiz" keeps the take-once type text and timer
        // but ends with the green_light header and quiz icon.
        if (activity.materialType != null)
            switch (activity.materialType.toLowerCase()) {
                case "quiz":
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.green_light);
                    holder.activityIcon.setImageResource(R.drawable.ic_quiz);
                    break;
                case "assessment":
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.attendance_type_color_id_38);
                    holder.activityIcon.setImageResource(R.drawable.label_type_take_once);
                    break;
                case "survey":
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.attendance_type_color_id_38);
                    holder.activityIcon.setImageResource(R.drawable.ic_survey);
                    break;
                case "discussion":
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.attendance_type_color_id_38);
                    holder.activityIcon.setImageResource(R.drawable.ic_discussion);
                    break;
                case "html5":
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.red);
                    holder.activityIcon.setImageResource(R.drawable.ic_html);
                    break;
                case "scorm":
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.yellow);
                    holder.activityIcon.setImageResource(R.drawable.ic_scorm);
                    break;
                case "activity":
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.colorPrimary);
                    holder.activityIcon.setImageResource(R.drawable.ic_activity);
                    break;
                case "video":
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.colorPrimary);
                    holder.activityIcon.setImageResource(R.drawable.ic_video);
                    break;
                case "file":
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.orange);
                    holder.activityIcon.setImageResource(R.drawable.ic_file);
                    break;
                case "link":
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.attendance_type_color_id_38);
                    holder.activityIcon.setImageResource(R.drawable.ic_link);
                    break;
                // Both spellings share one style.
                case "inclass":
                case "inclassactivity":
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.yellow);
                    holder.activityIcon.setImageResource(R.drawable.ic_in_class);
                    break;
                case "ien":
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.orange);
                    holder.activityIcon.setImageResource(R.drawable.ic_ein);
                    break;
                case "lor":
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.orange);
                    holder.activityIcon.setImageResource(R.drawable.ic_lor);
                    break;
                case "edushare":
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.green_light);
                    holder.activityIcon.setImageResource(R.drawable.ic_edushare);
                    break;
                case "ltitool":
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.green_light);
                    holder.activityIcon.setImageResource(R.drawable.cergo_image);
                    break;
                case "nafham":
                    holder.activityIcon.setImageResource(R.drawable.ic_nafham);
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.attendance_type_color_id_38);
                    break;
                case "youtube":
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.red);
                    holder.activityIcon.setImageResource(R.drawable.ic_youtube);
                    break;
                case "poll":
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.attendance_type_color_id_38);
                    holder.activityIcon.setImageResource(R.drawable.ic_polls);
                    break;
                // Any unlisted material type gets the yellow header and the generic icon.
                default:
                    holder.headerColourBasedOnType.setBackgroundResource(R.color.yellow);
                    holder.activityIcon.setImageResource(R.drawable.ic_other);
                    break;
            }
        // The tool name appears only for a non-empty ltiTitle; otherwise it stays INVISIBLE from
        // the reset above.
        if (activity.ltiTitle != null && !activity.ltiTitle.isEmpty()) {
            holder.toolName.setText(activity.ltiTitle);
            holder.toolName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares the status case-insensitively against six known values and returns the matching
     * localized label, or "_" for anything else. The argument must not be null, because
     * toLowerCase is called on it directly.
     */
    private String getActivityState(String learnerSubmissionStatus) {

        if (learnerSubmissionStatus.toLowerCase().equals("submitted")) {
            return context.getResources().getString(R.string.label_submitted);
        } else if (learnerSubmissionStatus.toLowerCase().equals("notstarted")) {
            return context.getResources().getString(R.string.label_type_not_started);
        } else if (learnerSubmissionStatus.toLowerCase().equals("missedgraded")) {
            return context.getResources().getString(R.string.label_type_missed_graded);
        } else if (learnerSubmissionStatus.toLowerCase().equals("late")) {
            return context.getResources().getString(R.string.label_type_late);
        } else if (learnerSubmissionStatus.toLowerCase().equals("reactivated")) {
            return context.getResources().getString(R.string.label_type_reactivated);
        } else if (learnerSubmissionStatus.toLowerCase().equals("resubmitted")) {
            return context.getResources().getString(R.string.label_type_resubmitted);
        } else {
            return "_";
        }
    }

    @Override
    public int getItemCount() {
        // This is the size of the list taken in the constructor.
        return activities.size();
    }

    /**
     * Holds one row's child views. ButterKnife fills each annotated field from the view with the
     * matching id, so the inflated layout must contain every one of these ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        @BindView(R.id.activity_title)
        TextView activityTitle;
        @BindView(R.id.activity_state)
        TextView activityState;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.grade)
        TextView grade;
        @BindView(R.id.session_name)
        TextView sessionName;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.typeLabel)
        TextView typeLabel;
        @BindView(R.id.activityIcon)
        ImageView activityIcon;
        @BindView(R.id.headerColourBasedOnType)
        View headerColourBasedOnType;
        @BindView(R.id.activity_toolName)
        TextView toolName;

        @BindView(R.id.duration)
        TextView duration;


        ViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, mView);
        }
    }

    /**
     * Called only from the take-once case. The time is passed as the argument of the
     * timer_duration_mins format string, using the default locale. When time is 0 or less, the
     * duration stays GONE from the reset in onBindViewHolder.
     */
    private void handleTimerUi(ViewHolder holder, CourseActivity activity) {
        if (activity.time > 0) {
            holder.duration.setText(String.format(Locale.getDefault(), context.getString(R.string.timer_duration_mins), activity.time));
            holder.duration.setVisibility(View.VISIBLE);
        }
    }
}
