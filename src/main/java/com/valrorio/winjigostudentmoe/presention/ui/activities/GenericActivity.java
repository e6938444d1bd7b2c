/*
 * Builds a screen from a string key: titleOf picks the toolbar title and contentOf the fragment
 * placed in the container. Both switch on the same key, but titleOf knows more keys than
 * contentOf, so badges, space wall and collaboration get a title over an empty body. A
 * GENERIC_TITLE extra, when present, replaces the title taken from the key.
 */
package com.valrorio.winjigostudentmoe.presention.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.presention.ui.fragments.ActivitiesFragment;
import com.valrorio.winjigostudentmoe.presention.ui.fragments.GradeFragment;
import com.valrorio.winjigostudentmoe.presention.ui.fragments.PlanFragment;
import com.valrorio.winjigostudentmoe.presention.ui.fragments.SyncReportFragment;
import com.valrorio.winjigostudentmoe.presention.ui.fragments.TeamsFilesFragment;
import com.valrorio.winjigostudentmoe.utils.ConstantsKeys;

/**
 * Shows the content its GENERIC_ACTIVITY key names, under the GENERIC_TITLE extra or the
 * content's own title. Contents get the intent's extras as their arguments; a key with no content
 * here shows its title only.
 */
public class GenericActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // String.valueOf turns a missing extra into the text "null", which matches no case. The
        // switches below then get a non-null value and fall to their defaults: the app name as
        // title and no content.
        String key = String.valueOf(getIntent().getStringExtra(ConstantsKeys.GENERIC_ACTIVITY));
        String title = getIntent().getStringExtra(ConstantsKeys.GENERIC_TITLE);
        setGenericContentView(title != null ? title : getString(titleOf(key)));
        Fragment content = contentOf(key);
        // On recreation the fragment manager restores the fragment it already holds, so a new one
        // is placed only on first creation; placing it again would stack a second copy.
        if (content != null && savedInstanceState == null) {
            // The fragment reads the course id, the open-activities flag and any other values
            // straight from these copied extras.
            content.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, content).commit();
        }
    }

    private int titleOf(String key) {
        switch (key) {
            case ConstantsKeys.PLAN_FRAGMENT:
                return R.string.title_plan;
            case ConstantsKeys.ACTIVITIES_FRAGMENT:
                // One key, two titles: HomeActivity's open-activities entry sets OPEN_ACTIVITIES,
                // while course screens do not.
                return getIntent().getBooleanExtra(ConstantsKeys.OPEN_ACTIVITIES, false) ? R.string.title_open_activities : R.string.title_activities;
            case ConstantsKeys.GRAD_BOOK_FRAGMENT:
                return R.string.title_gradebook;
            case ConstantsKeys.TEAMS_FILES_FRAGMENT:
                return R.string.title_teams_files;
            case ConstantsKeys.SYNC_REPORT:
                return R.string.title_sync_report;
            case ConstantsKeys.BADGES_FRAGMENT:
                return R.string.title_badges;
            case ConstantsKeys.SPACE_WALL_FRAGMENT:
                return R.string.title_space_wall;
            case ConstantsKeys.COLLABORATION_FRAGMENT:
                return R.string.title_collaboration;
            default:
                return R.string.app_name;
        }
    }

    private Fragment contentOf(String key) {
        switch (key) {
            case ConstantsKeys.SYNC_REPORT:
                return new SyncReportFragment();
            case ConstantsKeys.PLAN_FRAGMENT:
                return new PlanFragment();
            case ConstantsKeys.ACTIVITIES_FRAGMENT:
                return new ActivitiesFragment();
            case ConstantsKeys.TEAMS_FILES_FRAGMENT:
                return new TeamsFilesFragment();
            case ConstantsKeys.GRAD_BOOK_FRAGMENT:
                return new GradeFragment();
            default:
                return null;
        }
    }
}
