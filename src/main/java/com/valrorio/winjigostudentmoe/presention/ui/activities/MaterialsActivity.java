package com.valrorio.winjigostudentmoe.presention.ui.activities;

import com.valrorio.winjigostudentmoe.domain.models.materials.Material;

/**
 * A session's materials. TODO issue 6
 */
public class MaterialsActivity extends BaseActivity {
    public void setMaterialSeen(Material material) {
        // TODO issue 6
    }

    public void openPoll(Material material) {
        // TODO issue 6
    }
}
