/*
 * Lists team files in a RecyclerView; each row shows a name and an icon picked by the item's type,
 * and a tap is reported to a callback. Rows read directly from the caller's list, which this
 * adapter keeps but never changes. The holder extends DownloadViewHolder and gives it the whole
 * row view through getViewDownload.
 */
package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.controllers.communicator.ListItemMenuCallback;
import com.valrorio.winjigostudentmoe.domain.models.teamsFiles.initialFiles.TeamsFileData;
import com.valrorio.winjigostudentmoe.utils.AppConstants;

import java.util.ArrayList;

public class TeamsFilesAdapter
        extends RecyclerView.Adapter<TeamsFilesAdapter.ViewHolder> {

    private Context context;

    private final ArrayList<TeamsFileData> items;

    private final ListItemMenuCallback<TeamsFileData>  onItemClicked;
    public TeamsFilesAdapter(Context context, ArrayList<TeamsFileData> items,ListItemMenuCallback<TeamsFileData>  onItemClicked)  {
        this.context = context;
        this.onItemClicked=onItemClicked;
        this.items=items;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_teams_resources, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The holder keeps the bound item, so the tap handler below reports whatever item the
        // holder was last bound to.
        holder.folder = items.get(position);
        // Items whose type equals the FILE constant get the teams file icon, and every other type
        // gets the plain file icon.
        if(holder.folder.getType().equals(AppConstants.TEAMS_RESOURCE_TYPE.FILE.getValue())){
        holder.imgResource.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_teams_file));
        }
        else{
            holder.imgResource.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_file));

        }

        holder.tvTitle.setText(holder.folder.getName());
        // Each bind replaces the row's previous listener with a new one. If the callback is null,
        // taps do nothing.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClicked!=null)
                onItemClicked.onItemClicked(holder.folder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends DownloadViewHolder {

        final View view;

        @BindView(R.id.tvTeamsName)
        TextView tvTitle;

        @BindView(R.id.ivTeamsType)
        ImageView imgResource;




        TeamsFileData folder;


        /**
         * Gives the DownloadViewHolder base the whole row view.
         */
        @Override
        public View getViewDownload() {
            return view;
        }

        ViewHolder(View view) {
            super(view);
            this.view = view;

            ButterKnife.bind(this, view);
        }

    }

}
