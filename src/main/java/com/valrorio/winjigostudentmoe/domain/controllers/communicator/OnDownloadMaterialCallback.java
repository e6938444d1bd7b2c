package com.valrorio.winjigostudentmoe.domain.controllers.communicator;

import com.valrorio.winjigostudentmoe.domain.models.materials.Material;

/**
 * Asks for an activity to be kept for offline use.
 */
public interface OnDownloadMaterialCallback {
    void onDownloadMaterialCallback(Material material);
}
