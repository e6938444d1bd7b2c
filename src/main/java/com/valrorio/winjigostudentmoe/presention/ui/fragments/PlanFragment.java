/*
 * Loads a course's units into a full-screen horizontal list of UnitsAdapter cards, selects and
 * scrolls to the unit whose id is in UNIT_ID_KEY, and lets a card tap move the selection. The
 * fragment is also the adapter's download callback: it saves the unit for offline use and rebinds
 * all cards.
 */
package com.valrorio.winjigostudentmoe.presention.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.domain.controllers.RestClient;
import com.valrorio.winjigostudentmoe.domain.controllers.communicator.OnDownloadUnitSessionCallback;
import com.valrorio.winjigostudentmoe.domain.models.unitsessionsandactivities.UnitSessions;
import com.valrorio.winjigostudentmoe.presention.ui.activities.BaseActivity;
import com.valrorio.winjigostudentmoe.presention.ui.adapters.UnitsAdapter;
import com.valrorio.winjigostudentmoe.utils.ConstantsKeys;
import com.valrorio.winjigostudentmoe.utils.OfflineUtils;

import java.util.ArrayList;

/**
 * A course's units from the server. The UNIT_ID_KEY unit, then the one tapped, is the selected
 * one; a unit's download saves it for offline use.
 */
public class PlanFragment extends Fragment implements OnDownloadUnitSessionCallback {
    /**
     * Shared with the adapter, which shows this list; loaded units are appended to it.
     */
    private final ArrayList<UnitSessions> units = new ArrayList<>();
    private UnitsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        // The cards take their width from the list's, so the list fills the screen.
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        adapter = new UnitsAdapter(requireContext(), units, this);
        list.setAdapter(adapter);
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The position is looked up when the tap happens, not when the view attaches, so
                // it stays right for a row view that is reused.
                view.setOnClickListener(v -> adapter.setSelectedItem(list.getChildAdapterPosition(v)));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        ((BaseActivity) requireActivity()).request(RestClient.getInstance(requireContext()).getApis().getUnits("WinjigoStudent",
                Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId,
                requireArguments().getInt(ConstantsKeys.COURSE_ID_KEY)), loaded -> {
            units.addAll(loaded);
            adapter.notifyDataSetChanged();
            // The loop does not stop at a match, so if several units carry the id the last one
            // ends up selected; without the argument getString gives null and no unit is selected.
            for (int i = 0; i < units.size(); i++) {
                if (units.get(i).realmGet$unitId().equals(requireArguments().getString(ConstantsKeys.UNIT_ID_KEY))) {
                    adapter.setSelectedItem(i);
                    list.scrollToPosition(i);
                }
            }
        });
        return list;
    }

    @Override
    public void onDownloadUnitSessionListener(UnitSessions unitSessions) {
        OfflineUtils.saveUnit(unitSessions);
        // Rebinds every card after the save.
        adapter.notifyDataSetChanged();
    }
}
