/*
 * Shows learning units as cards, each with its title, a lesson count, a download or re-download
 * icon, and a highlight when it is the selected unit. The adapter keeps the caller's list, and the
 * caller picks the selected card through setSelectedItem, which redraws every row. Tapping the
 * download icon passes the row's unit to the download callback. The icon is shown only while the
 * signed-in user's info has offline mode enabled.
 */
package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.controllers.communicator.OnDownloadUnitSessionCallback;
import com.valrorio.winjigostudentmoe.domain.models.unitsessionsandactivities.UnitSessions;

import java.util.List;

public class UnitsAdapter
        extends RecyclerView.Adapter<UnitsAdapter.ViewHolder> {

    private static final String TAG = UnitsAdapter.class.getSimpleName();

    private Context context;

    private List<UnitSessions> mValues;
    /**
     * Index of the highlighted card. It starts at 0, so the first card is highlighted until
     * setSelectedItem is called.
     */
    private int  selectedItem;
    OnDownloadUnitSessionCallback onDownloadUnitSessionCallback;


    public UnitsAdapter(Context context, List<UnitSessions> items, OnDownloadUnitSessionCallback onDownloadUnitSessionCallback) {
        this.context = context;
        mValues = items;
        this.onDownloadUnitSessionCallback=onDownloadUnitSessionCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_unit, parent, false);
        // Each card is sized to 80% of the parent's width at the moment the holder is created. For
        // example, a 1000 px parent gives 800 px cards. Holders created earlier keep their width.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (parent.getWidth() * .8);
        view.setLayoutParams(layoutParams);
       return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvName.setText(mValues.get(position).realmGet$unitTitle());
        // A null session list and an empty one both show a count of 0. For example, a unit with 5
        // sessions shows the lessons label formatted with 5.
        if (mValues.get(position).realmGet$sessions() != null
                && mValues.get(position).realmGet$sessions().size() > 0)
            holder.tvLessons.setText(context.getString(R.string.label_lessons_count,
                    mValues.get(position).realmGet$sessions().size()));
        else
            holder.tvLessons.setText(context.getString(R.string.label_lessons_count, 0));

        // Both branches set the foreground because holders are reused. Without the else branch, a
        // recycled card would keep the old highlight.
        if (position == selectedItem) {
            holder.cardView.setForeground(ContextCompat.getDrawable(context, R.drawable.rounded_selected_primary));
        }
        else{
            holder.cardView.setForeground(null);
        }

        // Downloaded units show the re-download icon and all others show the download icon.
        if( mValues.get(position).isDownloaded()){
            holder.downLoadImageView.setImageResource(R.drawable.ic_redownload);
        }
        else{
            holder.downLoadImageView.setImageResource(R.drawable.ic_download);
        }
        holder.downLoadImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the unit at the position passed to this bind call.
                onDownloadUnitSessionCallback.onDownloadUnitSessionListener(mValues.get(position));

            }
        });
        // Offline mode is read from the user info on every bind, so a change takes effect the next
        // time a row is bound.
        holder.downLoadImageView.setVisibility(Member.getUserInfo().isOfflineModeEnabled ? View.VISIBLE: View.GONE);


    }

    /**
     * Redraws all rows because both the old and the new selected card need their foreground
     * updated.
     */
    public void setSelectedItem(int position) {
        selectedItem = position;
            notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        final View mView;

        @BindView(R.id.linearLayoutUnit)
        CardView cardView;

        @BindView(R.id.textViewName)
        TextView tvName;

        @BindView(R.id.textViewLessons)
        TextView tvLessons;
        @BindView(R.id.ic_download)
        ImageView downLoadImageView;

        ViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);
        }

        /**
         * The text used for debugging shows this row's lessons label.
         */
        @Override
        public String toString() {
            return super.toString() + " '" + tvLessons.getText() + "'";
        }
    }

}
