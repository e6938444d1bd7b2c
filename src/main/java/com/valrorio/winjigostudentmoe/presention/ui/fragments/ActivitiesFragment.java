/*
 * Builds its screen in code as a vertical stack of lists and fills them from a server request sent
 * through the hosting BaseActivity. With the OPEN_ACTIVITIES argument it asks for the user's open
 * and upcoming activities, keeps the two lists in fields and hands itself to both adapters, which
 * read those lists back through the interface getters. Otherwise it loads one course's activities
 * into a single list with no heading.
 */
package com.valrorio.winjigostudentmoe.presention.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.controllers.Apis;
import com.valrorio.winjigostudentmoe.domain.controllers.RestClient;
import com.valrorio.winjigostudentmoe.domain.models.unitsessionsandactivities.CourseActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.BaseActivity;
import com.valrorio.winjigostudentmoe.presention.ui.adapters.ActivitiesGeneralListAdapter;
import com.valrorio.winjigostudentmoe.presention.ui.adapters.ActivityListAdapter;
import com.valrorio.winjigostudentmoe.presention.ui.adapters.ActivitySectionedListAdapter;
import com.valrorio.winjigostudentmoe.presention.ui.views.ActivityListFragmentPluginInterface;
import com.valrorio.winjigostudentmoe.utils.ConstantsKeys;

import java.util.ArrayList;

/**
 * A course's activities, or with OPEN_ACTIVITIES the user's open and upcoming activities in all
 * their courses.
 */
public class ActivitiesFragment extends Fragment implements ActivityListFragmentPluginInterface {
    /**
     * Null until the open-activities response arrives, and always null in single-course mode; the
     * callback sets both before creating the adapters that read them.
     */
    private ArrayList<CourseActivity> open;
    private ArrayList<CourseActivity> upcoming;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The host must be a BaseActivity; the cast throws otherwise.
        BaseActivity screen = (BaseActivity) requireActivity();
        Apis apis = RestClient.getInstance(requireContext()).getApis();
        if (requireArguments().getBoolean(ConstantsKeys.OPEN_ACTIVITIES)) {
            // Both lists are added before the data exists, so both headings show at once; their
            // adapters are set only when the response comes.
            RecyclerView openList = addList(content, R.string.label_open);
            RecyclerView upcomingList = addList(content, R.string.label_upcoming);
            screen.request(apis.getOpenActivities("WinjigoStudent", Member.getInstance().getAuthorization(),
                    Member.getUserInfo().roleId, Member.getUserInfo().schoolId), lists -> {
                open = lists.get(ConstantsKeys.OPEN_KEY);
                upcoming = lists.get(ConstantsKeys.UPCOMING_KEY);
                openList.setAdapter(new ActivityListAdapter(this));
                upcomingList.setAdapter(new ActivitySectionedListAdapter(this));
            });
        } else {
            // A heading of 0 adds the list alone, without a title.
            RecyclerView list = addList(content, 0);
            screen.request(apis.getCourseActivities("WinjigoStudent", Member.getInstance().getAuthorization(),
                    Member.getUserInfo().roleId, Member.getUserInfo().schoolId, requireArguments().getInt(ConstantsKeys.COURSE_ID_KEY)),
                    activities -> list.setAdapter(new ActivitiesGeneralListAdapter(requireContext(), activities)));
        }
        return content;
    }

    /**
     * Adds a list, under its heading when there is one.
     */
    private RecyclerView addList(LinearLayout content, int heading) {
        // 0 works as the no-heading value because no Android resource id is 0.
        if (heading != 0) {
            TextView title = new TextView(requireContext());
            title.setText(heading);
            // Padding is in pixels, not dp.
            title.setPadding(24, 24, 24, 8);
            content.addView(title);
        }
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Height 0 with weight 1 makes the lists split the height the headings leave over equally,
        // e.g. two lists under headings taking 100 of 1000 px get 450 px each.
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return list;
    }

    @Override
    public ArrayList<CourseActivity> getActivities() {
        // Read by the adapters created in the open-activities callback: this getter gives the open
        // list and the next one the upcoming list.
        return open;
    }

    @Override
    public ArrayList<CourseActivity> getActivitiesSectionAction() {
        return upcoming;
    }

    @Override
    public Context getMyContext() {
        // Throws once the fragment is no longer attached.
        return requireContext();
    }
}
