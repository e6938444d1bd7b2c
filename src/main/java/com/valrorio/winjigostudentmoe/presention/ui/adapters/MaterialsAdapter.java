/*
 * Binds a list of Material records to rows inflated from item_material, picking the icon, the open
 * label, the download icon, the progress views, the due date and the description from each item's
 * materialType string. onBindViewHolder resets the recycled holder, runs a per-type switch, then
 * applies cross-type rules for the download icon, the open button's click handler and the date and
 * description area. Clicks go out through ListItemDownloadClickCallback,
 * OnDownloadMaterialCallback or, for surveys and polls, straight to a MaterialsActivity context.
 * Download progress is stored on the item by onDownloadProgressChild and drawn from that field
 * when the row is next bound.
 */
package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.controllers.communicator.ListItemDownloadClickCallback;
import com.valrorio.winjigostudentmoe.domain.controllers.communicator.OnDownloadMaterialCallback;
import com.valrorio.winjigostudentmoe.domain.models.materials.Material;
import com.valrorio.winjigostudentmoe.presention.ui.activities.MaterialsActivity;
import com.valrorio.winjigostudentmoe.utils.OfflineUtils;
import com.valrorio.winjigostudentmoe.utils.Utils;

import java.util.List;
import java.util.Locale;

public class MaterialsAdapter extends BaseDownloadAdapter<MaterialsAdapter.ViewHolder> {

    private static final String TAG = MaterialsAdapter.class.getSimpleName();
    /**
     * Descriptions longer than this are expandable; collapsed they show the first 75 characters
     * plus the show-more label.
     */
    private static final int MAX_CHARS = 75;
    protected OnDownloadMaterialCallback onDownloadMaterialCallback;
    private Context context;
    /**
     * Held as passed in; adapter positions index straight into this list, and progress updates are
     * written onto its items.
     */
    private final List<Material> mValues;
    private ListItemDownloadClickCallback listener;
    private String sessionId;
    /**
     * Decides whether the open button is shown on discussion rows.
     */
    private boolean canOpenDiscussion;
    private boolean canOpenInActiveDiscussion;

    public MaterialsAdapter(Context context, String sessionId, List<Material> items,
                            OnDownloadMaterialCallback downloadMaterialCallback,
                            ListItemDownloadClickCallback listener,
                            boolean canOpenInActiveDiscussion, boolean canOpenDiscussion) {
        // The same listener goes to the base class and is kept here for the open and discussion
        // clicks.
        super(listener);
        this.canOpenInActiveDiscussion = canOpenInActiveDiscussion;
        this.canOpenDiscussion = canOpenDiscussion;
        this.context = context;
        this.sessionId = sessionId;
        mValues = items;
        this.onDownloadMaterialCallback = downloadMaterialCallback;

        this.listener = listener;
    }

    @Override
    public MaterialsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_material, parent, false);
        return new MaterialsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MaterialsAdapter.ViewHolder holder, final int position) {
        // Set first because every later step and every click handler below reads the item through
        // holder.mItem, not through position.
        holder.mItem = mValues.get(position);
        holder.tvTitle.setText(holder.mItem.realmGet$title());
        // Holders are recycled, so duration, description and the "au" type label start hidden, the
        // date shown and the download icon without a listener on every bind. The cases below only
        // switch them back on.
        holder.duration.setVisibility(View.GONE);
        holder.tvDesc.setVisibility(View.GONE);
        holder.cmiActivityType.setVisibility(View.GONE);
        holder.tvDate.setVisibility(View.VISIBLE);
        holder.download.setOnClickListener(null);

        String materialType = holder.mItem.realmGet$materialType();
        // A Java switch on a String throws NullPointerException when the value is null, so every
        // Material must carry a materialType.
        switch (materialType) {

            // The download listener set here is kept, but whether the icon is finally shown is
            // decided by the offline-mode rule after the switch.
            case "activity":
                holder.ivImage.setImageResource(R.drawable.label_type_take_once);
                // The timer line is only considered for TakeOnce assessments; handleTimerUi
                // further requires the item to have a timer.
                if (holder.mItem.realmGet$assessmentType() != null && holder.mItem.realmGet$assessmentType().equals("TakeOnce")) { /*! Handle Timer*/
                    handleTimerUi(holder);
                }
                holder.open.setText(context.getText(R.string.label_open));
                holder.open.setVisibility(View.VISIBLE);
                holder.downloadProgressBarRelativeLayout.setVisibility(View.GONE);
                if (OfflineUtils.isAssessmentDownloaded(sessionId, holder.mItem.realmGet$materialId())) {
                    holder.download.setVisibility(View.GONE);
                }
                holder.download.setVisibility(View.VISIBLE);
                holder.download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDownloadMaterialCallback.onDownloadMaterialCallback(holder.mItem);
                    }
                });

                break;
            case "nafham":
                holder.ivImage.setImageResource(R.drawable.ic_nafham);
                holder.open.setText(context.getText(R.string.label_open));
                holder.open.setVisibility(View.VISIBLE);
                holder.download.setVisibility(View.GONE);
                holder.downloadProgressBarRelativeLayout.setVisibility(View.GONE);

                break;
            case "inclassactivity":
                if (holder.mItem.realmGet$assessmentType() != null && holder.mItem.realmGet$assessmentType().equals("TakeOnce")) {
                    handleTimerUi(holder);
                }

                holder.ivImage.setImageResource(R.drawable.ic_in_class);

                holder.open.setText(context.getText(R.string.label_open));
                holder.open.setVisibility(View.VISIBLE);
                holder.download.setVisibility(View.GONE);
                holder.downloadProgressBarRelativeLayout.setVisibility(View.GONE);

                break;
            case "youtube":
                holder.ivImage.setImageResource(R.drawable.ic_youtube);
                holder.open.setText(context.getText(R.string.label_open));
                holder.open.setVisibility(View.VISIBLE);
                holder.download.setVisibility(View.GONE);
                holder.downloadProgressBarRelativeLayout.setVisibility(View.GONE);
                break;
            case "survey":
                holder.ivImage.setImageResource(R.drawable.ic_survey);
                holder.open.setVisibility(View.VISIBLE);
                holder.open.setText(R.string.label_open);
                holder.download.setVisibility(View.GONE);
                holder.downloadProgressBarRelativeLayout.setVisibility(View.GONE);
                break;
            // CMI items get their own icon, hide the date and show the assessment type as an extra
            // label.
            case "au":
                handleCMI_Material(holder);
                break;
            // These types, like edushare, show an icon but hide the open button and make it report
            // an unsupported material if clicked.
            case "ien":
                holder.ivImage.setImageResource(R.drawable.ic_ein);
                redirectionIfMoe(holder);
                break;
            case "lor":
                holder.ivImage.setImageResource(R.drawable.ic_lor);
                redirectionIfMoe(holder);
                break;
            // The label depends on the local copy: when the file for this session and material id
            // exists the button reads open, otherwise download.
            case "file":
                holder.ivImage.setImageResource(R.drawable.ic_file);
                holder.open.setVisibility(View.VISIBLE);
                holder.download.setVisibility(View.GONE);
                if (Utils.isFilePathExist(Utils.getMaterialFilePath(sessionId, holder.mItem.realmGet$materialId()))) {
                    holder.open.setText(context.getText(R.string.label_open));
                } else {
                    holder.open.setText(context.getText(R.string.label_download));
                }

                // Only a value strictly between 0 and 100 counts as in progress: 40 shows "40 %",
                // the bar and hides the open button, while 0 or 100 hides all progress views and
                // shows the open button again.
                if (holder.mItem.downloadProgress > 0 && holder.mItem.downloadProgress < 100) {
                    Log.i(TAG, "MATERIAL_TYPE_FILE Pos: " + position + " Show progress view");
                    holder.tvProgress.setText(holder.mItem.downloadProgress + " %");
                    holder.tvProgress.setVisibility(View.VISIBLE);
                    holder.downloadProgressBarRelativeLayout.setVisibility(View.VISIBLE);

                    // The animated setProgress overload exists only from Android N, so older
                    // devices use the plain one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        holder.progressBar.setProgress(holder.mItem.downloadProgress, true);
                    } else {
                        holder.progressBar.setProgress(holder.mItem.downloadProgress);
                    }
                    holder.progressBar.setVisibility(View.VISIBLE);

                    holder.getViewDownload().setVisibility(View.GONE);

                } else {
                    holder.downloadProgressBarRelativeLayout.setVisibility(View.GONE);

                    holder.tvProgress.setText(null);
                    holder.tvProgress.setVisibility(View.GONE);

                    holder.progressBar.setVisibility(View.GONE);

                    holder.getViewDownload().setVisibility(View.VISIBLE);
                }
                break;
            case "link":
                holder.ivImage.setImageResource(R.drawable.ic_link);
                holder.open.setText(context.getText(R.string.label_open));
                holder.open.setVisibility(View.VISIBLE);
                holder.download.setVisibility(View.GONE);
                holder.downloadProgressBarRelativeLayout.setVisibility(View.GONE);

                break;
            case "poll":
                holder.ivImage.setImageResource(R.drawable.ic_polls);
                holder.open.setVisibility(View.VISIBLE);
                holder.open.setText(R.string.label_open);
                holder.download.setVisibility(View.GONE);
                holder.downloadProgressBarRelativeLayout.setVisibility(View.GONE);

                break;
            case "quiz":
                holder.ivImage.setImageResource(R.drawable.ic_quiz);
                holder.open.setText(context.getText(R.string.label_open));
                holder.open.setVisibility(View.VISIBLE);
                holder.download.setVisibility(View.GONE);
                holder.downloadProgressBarRelativeLayout.setVisibility(View.GONE);

                handleTimerUi(holder);

                break;
            case "html5":
                holder.ivImage.setImageResource(R.drawable.ic_html);
                holder.open.setText(context.getText(R.string.label_open));
                holder.open.setVisibility(View.VISIBLE);
                holder.download.setVisibility(View.GONE);
                holder.downloadProgressBarRelativeLayout.setVisibility(View.GONE);

                break;
            case "scorm":
                holder.ivImage.setImageResource(R.drawable.ic_scorm);
                holder.open.setText(context.getText(R.string.label_open));
                holder.open.setVisibility(View.VISIBLE);
                holder.download.setVisibility(View.GONE);
                holder.downloadProgressBarRelativeLayout.setVisibility(View.GONE);

                break;
            case "video":
                holder.ivImage.setImageResource(R.drawable.ic_video);

                // With no download URL the label is always open; otherwise it follows the same
                // local-file check as the file type.
                if (holder.mItem.realmGet$downloadUrl() == null || holder.mItem.realmGet$downloadUrl().isEmpty()) {
                    holder.open.setText(context.getText(R.string.label_open));
                } else {
                    if (Utils.isFilePathExist(Utils.getMaterialFilePath(sessionId, holder.mItem.realmGet$materialId()))) {
                        holder.open.setText(context.getText(R.string.label_open));
                    } else {
                        holder.open.setText(context.getText(R.string.label_download));
                    }
                }
                holder.open.setVisibility(View.VISIBLE);
                holder.download.setVisibility(View.GONE);


                if (holder.mItem.downloadProgress > 0 && holder.mItem.downloadProgress < 100) {
                    Log.i(TAG, "Pos: " + position + " Show progress view");
                    holder.tvProgress.setText(holder.mItem.downloadProgress + " %");
                    holder.tvProgress.setVisibility(View.VISIBLE);
                    holder.downloadProgressBarRelativeLayout.setVisibility(View.VISIBLE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        holder.progressBar.setProgress(holder.mItem.downloadProgress, true);
                    } else {
                        holder.progressBar.setProgress(holder.mItem.downloadProgress);
                    }
                    holder.progressBar.setVisibility(View.VISIBLE);

                    holder.getViewDownload().setVisibility(View.GONE);

                } else {
                    holder.tvProgress.setText(null);
                    holder.tvProgress.setVisibility(View.GONE);

                    holder.progressBar.setVisibility(View.GONE);

                    holder.downloadProgressBarRelativeLayout.setVisibility(View.GONE);

                    holder.getViewDownload().setVisibility(View.VISIBLE);
                }
                break;
            case "ltitool":
                holder.ivImage.setImageResource(R.drawable.ic_lti);
                holder.open.setText(context.getText(R.string.label_open));
                holder.open.setVisibility(View.VISIBLE);
                holder.download.setVisibility(View.GONE);
                holder.downloadProgressBarRelativeLayout.setVisibility(View.GONE);

                break;
            case "discussion":
                holder.ivImage.setImageResource(R.drawable.ic_discussion);
                holder.open.setText(context.getText(R.string.label_open));
                // Shown or hidden by the constructor flag; the click handler is attached either
                // way and passes the item to onListItemClickListener.
                holder.open.setVisibility(canOpenDiscussion ? View.VISIBLE : View.GONE);
                holder.download.setVisibility(View.GONE);

                holder.open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onListItemClickListener(holder.mItem);
                    }
                });

                holder.downloadProgressBarRelativeLayout.setVisibility(View.GONE);

                break;
            case "edushare":
                holder.ivImage.setImageResource(R.drawable.ic_edushare);
                redirectionIfMoe(holder);
                break;
            // Unknown types get a generic icon with no open button, no download icon and no
            // progress views.
            default:
                holder.ivImage.setImageResource(R.drawable.ic_other);
                holder.open.setVisibility(View.GONE);
                holder.download.setVisibility(View.GONE);
                holder.downloadProgressBarRelativeLayout.setVisibility(View.GONE);
                break;
        }


        // The download icon is only offered in offline mode for untimed, downloadable types
        if (holder.mItem.haveTimer() || holder.mItem.realmGet$materialType().equals("discussion")
                || !Member.getUserInfo().isOfflineModeEnabled
                || holder.mItem.realmGet$materialType().equals("ltitool")
                || holder.mItem.realmGet$materialType().equals("au")) {
            holder.download.setVisibility(View.GONE);
        } else {
            holder.download.setVisibility(View.VISIBLE);
        }

        // The open click handler is chosen after the switch, so the order matters: surveys and
        // polls get their own handlers and every type not excluded below is routed to the download
        // callback.
        if (holder.mItem.realmGet$materialType().equals("survey")) {
            holder.open.setOnClickListener(view -> {
                this.openSurvey(holder.mItem);
            });
        } else if (holder.mItem.realmGet$materialType().equals("poll")) {
            holder.open.setOnClickListener(view -> {
                this.openPoll(holder.mItem);
            });
        } else if (holder.mItem.realmGet$materialType().equals("discussion")
                || holder.mItem.realmGet$materialType().equals("edushare")
                || holder.mItem.realmGet$materialType().equals("ien")
                || holder.mItem.realmGet$materialType().equals("lor")) {

        } else {
            holder.open.setOnClickListener(view -> {
                if (listener != null) {
                    // The listener is optional; with null it does nothing. The clicked item is
                    // looked up by the position captured at bind time.
                    listener.onItemDownloadClickListener(mValues.get(position), holder.getAdapterPosition());
                }
            });
        }

        // Activities and LTI tools use the date line for the formatted due date, or the
        // empty-due-date label when none is set, and the description line for the LTI title or,
        // failing that, a handout label when the submission type is File.
        if (holder.mItem.realmGet$materialType().equals("activity")
                || holder.mItem.realmGet$materialType().equals("ltitool")) {
            String dueDate = "";
            if (holder.mItem.realmGet$dueDate() != null && !holder.mItem.realmGet$dueDate().isEmpty()) {
                dueDate += Utils.formatDateTime(holder.mItem.realmGet$dueDate());
            } else {
                dueDate += context.getString(R.string.label_empty_due_date);
            }

            holder.tvDate.setText(dueDate);
            holder.tvDate.setVisibility(View.VISIBLE);

            if (holder.mItem.realmGet$ltiTitle() != null && !holder.mItem.realmGet$ltiTitle().isEmpty()) {
                holder.tvDesc.setText(holder.mItem.realmGet$ltiTitle());
                holder.tvDesc.setVisibility(View.VISIBLE);
            } else {
                if (holder.mItem.realmGet$submissionType() != null && holder.mItem.realmGet$submissionType().equals("File")) {
                    holder.tvDesc.setText(R.string.label_type_handout);
                    holder.tvDesc.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // Discussions keep the date line and fill it from the open-activities label when
            // active, or empty text when not; every other type hides it.
            if (holder.mItem.realmGet$materialType().equals("discussion")) {
                String dueDate = "";
                if (holder.mItem.realmGet$isActive()) {
                    dueDate = String.format(context.getText(R.string.label_open_activities).toString(), "");
                } else {
                    dueDate = "";
                }

                holder.tvDate.setText(dueDate);

            } else {
                holder.tvDate.setVisibility(View.GONE);
            }

            // When the description is null or empty the line stays hidden from the reset at the
            // top of the method.
            if (holder.mItem.realmGet$description() != null && !holder.mItem.realmGet$description().isEmpty()) {
                holder.tvDesc.setVisibility(View.VISIBLE);
                if (holder.mItem.realmGet$description().length() > MAX_CHARS) {
                    // The expandable and expand flags live on the Material itself, so a row shows
                    // the same collapsed or expanded state when it is bound again.
                    holder.mItem.expandable = true;
                    if (holder.mItem.expand) {
                        String htmlDesc = holder.mItem.realmGet$description() + context.getString(R.string.label_show_less);

                        // Only the long, truncated form is parsed as HTML so the show-more or
                        // show-less label markup renders; short descriptions are set as plain
                        // text.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            holder.tvDesc.setText(Html.fromHtml(htmlDesc, 0));
                        else
                            holder.tvDesc.setText(Html.fromHtml(htmlDesc));
                    } else {
                        // Safe to cut at MAX_CHARS here because this branch only runs when the
                        // length is above it, e.g. 120 characters become the first 75 plus the
                        // show-more label.
                        String htmlDesc = holder.mItem.realmGet$description().substring(0, MAX_CHARS) + context.getString(R.string.label_show_more);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            holder.tvDesc.setText(Html.fromHtml(htmlDesc, 0));
                        else
                            holder.tvDesc.setText(Html.fromHtml(htmlDesc));
                    }
                } else {
                    holder.mItem.expandable = false;
                    holder.tvDesc.setText(holder.mItem.realmGet$description());
                }
            } else {
                holder.mItem.expandable = false;
            }

            // Toggles the description between short and full text; unsupported types show a message
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Non-expandable rows skip the toggle and fall through to the type check
                    // below.
                    if (holder.mItem.expandable) {
                        if (!holder.mItem.expand) {
                            holder.mItem.expand = true;

                            String htmlDesc = holder.mItem.realmGet$description() + context.getString(R.string.label_show_less);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                holder.tvDesc.setText(Html.fromHtml(htmlDesc, 0));
                            else
                                holder.tvDesc.setText(Html.fromHtml(htmlDesc));
                        } else {
                            holder.mItem.expand = false;
                            String htmlDesc = holder.mItem.realmGet$description().substring(0, MAX_CHARS) + context.getString(R.string.label_show_more);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                holder.tvDesc.setText(Html.fromHtml(htmlDesc, 0));
                            else
                                holder.tvDesc.setText(Html.fromHtml(htmlDesc));
                        }
                    }

                    // The type is read again at click time from holder.mItem, so the check applies
                    // to whatever item the holder currently shows.
                    String materialType = holder.mItem.realmGet$materialType();
                    switch (materialType) {
                        case "nafham":
                        case "activity":
                        case "inclassactivity":
                        case "youtube":
                        case "survey":
                        case "file":
                        case "link":
                        case "poll":
                        case "quiz":
                        case "html5":
                        case "scorm":
                        case "video":
                        case "ltitool":
                        case "discussion":
                        case "au":
                            break;

                        case "ien":
                        case "lor":
                        case "edushare":
                        default:
                            showUnsupportedMaterialMessage();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Shows the assessment type as its own label only when it is non-empty; this runs before the
     * shared rule that hides the download icon for this type.
     */
    private void handleCMI_Material(ViewHolder holder) {
        holder.ivImage.setImageResource(R.drawable.ic_cmi_assessment);
        holder.open.setText(context.getText(R.string.label_open));
        holder.open.setVisibility(View.VISIBLE);
        holder.tvDate.setVisibility(View.GONE);
        holder.download.setVisibility(View.GONE);
        holder.downloadProgressBarRelativeLayout.setVisibility(View.GONE);
        if (holder.mItem.realmGet$assessmentType() != null && !holder.mItem.realmGet$assessmentType().isEmpty()) {
            holder.cmiActivityType.setVisibility(View.VISIBLE);
            holder.cmiActivityType.setText(holder.mItem.realmGet$assessmentType());
        } else {
            holder.cmiActivityType.setVisibility(View.GONE);
        }
    }

    /**
     * An item the current user has already seen opens its URL in an external viewer; an unseen one
     * is handed to MaterialsActivity.setMaterialSeen when the context is that activity, and
     * nothing happens otherwise.
     */
    private void openSurvey(Material material) {
        if (material.realmGet$isMaterialSeenByCurrentUser()) {
            context.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(material.realmGet$url()))
                    .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } else {

            if (context instanceof MaterialsActivity) {
                ((MaterialsActivity) context).setMaterialSeen(material);
            }
        }
    }

    /**
     * Poll opening is left to MaterialsActivity; with any other context the click does nothing.
     */
    private void openPoll(Material material) {
        if (context instanceof MaterialsActivity) {
            ((MaterialsActivity) context).openPoll(material);
        }
    }

    private void showUnsupportedMaterialMessage() {
        Toast.makeText(context, context.getString(R.string.unsupported_material_message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        // Row count is read from the shared list on each call, so changes to that list show up
        // once the adapter is notified.
        return mValues.size();
    }

    /**
     * Only stores the progress on the item; onBindViewHolder reads it the next time this position
     * is bound.
     */
    @Override
    void onDownloadProgressChild(int position, int progress) {
        Log.i(TAG, "Pos: " + position + " Progress: " + progress);
        mValues.get(position).downloadProgress = progress;
    }

    /**
     * Hides the open button but still gives it a handler that shows the unsupported-material
     * toast; the later click block leaves these types alone so this handler is kept.
     */
    private void redirectionIfMoe(ViewHolder holder) {
        holder.open.setText(context.getText(R.string.label_open));
        holder.open.setVisibility(View.GONE);
        holder.download.setVisibility(View.GONE);
        holder.open.setOnClickListener(view -> showUnsupportedMaterialMessage());

        holder.downloadProgressBarRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * The duration line is reset hidden on every bind and is shown only when the item has a timer,
     * using the timer_duration_mins format with assessmentTime in the default locale.
     */
    private void handleTimerUi(ViewHolder holder) {
        if (holder.mItem.haveTimer()) { /*! Handle Timer*/
            holder.duration.setText(
                    String.format(
                            Locale.getDefault(),
                            context.getString(R.string.timer_duration_mins),
                            holder.mItem.realmGet$assessmentTime()
                    )
            );
            holder.duration.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the row's views together with the Material currently bound to it, so click handlers
     * read the item at click time rather than at bind time.
     */
    class ViewHolder extends DownloadViewHolder {
        final View mView;
        @BindView(R.id.textViewTitle)
        TextView tvTitle;
        @BindView(R.id.textViewDesc)
        TextView tvDesc;
        @BindView(R.id.imageView1)
        ImageView ivImage;
        @BindView(R.id.textViewDownload)
        TextView open;
        @BindView(R.id.textViewDate)
        TextView tvDate;
        Material mItem;
        @BindView(R.id.duration)
        TextView duration;
        @BindView(R.id.ic_download)
        ImageView download;
        @BindView(R.id.textViewCmiType)
        TextView cmiActivityType;

        @Override
        View getViewDownload() {
            return open;
        }

        ViewHolder(View view) {
            super(view);
            mView = view;
            // Runs the generated binding, which throws if the row has no duration view.
            ButterKnife.bind(this, view);
        }
    }
}
