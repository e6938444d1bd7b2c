package com.valrorio.winjigostudentmoe.domain.controllers.communicator;

import com.valrorio.winjigostudentmoe.domain.models.unitsessionsandactivities.UnitSessions;

/**
 * Asks for a unit's sessions to be kept for offline use.
 */
public interface OnDownloadUnitSessionCallback {
    void onDownloadUnitSessionListener(UnitSessions unitSessions);
}
