package com.valrorio.winjigostudentmoe.domain.controllers.communicator;

import com.valrorio.winjigostudentmoe.domain.models.materials.Material;

/**
 * Taps on a material row: its open or download button, or the row of a discussion.
 */
public interface ListItemDownloadClickCallback {
    void onItemDownloadClickListener(Material material, int position);

    void onListItemClickListener(Material material);
}
