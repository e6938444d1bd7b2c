/*
 * Opens the generic content screen, titled with the name of the folder passed in the intent.
 */
package com.valrorio.winjigostudentmoe.presention.ui.activities;

import android.os.Bundle;

import com.valrorio.winjigostudentmoe.domain.models.spaces.ResourcesFolder;
import com.valrorio.winjigostudentmoe.utils.ConstantsKeys;

/**
 * A folder of a space's materials, shown by its name.
 */
public class SpaceMaterialsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The folder extra is required: without it, folder is null and reading folderName throws.
        ResourcesFolder folder = (ResourcesFolder) getIntent().getSerializableExtra(ConstantsKeys.SPACE_FOLDER);
        setGenericContentView(folder.folderName);
    }
}
