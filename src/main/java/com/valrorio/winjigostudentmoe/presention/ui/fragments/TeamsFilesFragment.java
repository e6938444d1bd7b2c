/*
 * Lists Teams items through TeamsFilesAdapter: without a TEAMS_ITEM_ID argument it loads the
 * course's top-level resources, with one it loads that folder's content from the drive named in
 * TEAMS_DRIVE_ID. The fragment is the adapter's click callback, where a folder opens a copy of the
 * current screen's intent with the folder's name, drive id and item id added, and any other item
 * opens its web address.
 */
package com.valrorio.winjigostudentmoe.presention.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.domain.controllers.Apis;
import com.valrorio.winjigostudentmoe.domain.controllers.RestClient;
import com.valrorio.winjigostudentmoe.domain.controllers.communicator.ListItemMenuCallback;
import com.valrorio.winjigostudentmoe.domain.models.teamsFiles.initialFiles.TeamsFileData;
import com.valrorio.winjigostudentmoe.domain.models.teamsFiles.initialFiles.TeamsFilesResponse;
import com.valrorio.winjigostudentmoe.presention.ui.activities.BaseActivity;
import com.valrorio.winjigostudentmoe.presention.ui.adapters.TeamsFilesAdapter;
import com.valrorio.winjigostudentmoe.utils.AppConstants;
import com.valrorio.winjigostudentmoe.utils.ConstantsKeys;

import retrofit2.Call;

/**
 * A course's Teams resources, or with TEAMS_ITEM_ID the content of one of its folders. A tapped
 * folder opens its content on a screen of its own, a tapped file its web page.
 */
public class TeamsFilesFragment extends Fragment implements ListItemMenuCallback<TeamsFileData> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        Apis apis = RestClient.getInstance(requireContext()).getApis();
        int courseId = requireArguments().getInt(ConstantsKeys.COURSE_ID_KEY);
        // A null folder id picks the top-level request; the drive id is read only for a folder.
        String folderId = requireArguments().getString(ConstantsKeys.TEAMS_ITEM_ID);
        Call<TeamsFilesResponse> call = folderId == null
                ? apis.getTeamsFiles("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, courseId)
                : apis.getFolderContent("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId,
                courseId, requireArguments().getString(ConstantsKeys.TEAMS_DRIVE_ID), folderId);
        ((BaseActivity) requireActivity()).request(call, response -> list.setAdapter(new TeamsFilesAdapter(requireContext(),
                folderId == null ? response.getResources() : response.getFolderContent(), this)));
        // The list is returned empty; its adapter is set when the response arrives, reading
        // getResources at the top level and getFolderContent inside a folder.
        return list;
    }

    @Override
    public void onItemClicked(TeamsFileData item) {
        // The constant is the receiver, so an item with a null type counts as not a folder.
        // Copying the intent keeps its other extras, and the three put below replace those of the
        // folder shown now.
        if (AppConstants.TEAMS_RESOURCE_TYPE.FOLDER.getValue().equals(item.getType())) {
            // The same screen and course, on the folder.
            startActivity(new Intent(requireActivity().getIntent())
                    .putExtra(ConstantsKeys.GENERIC_TITLE, item.getName())
                    .putExtra(ConstantsKeys.TEAMS_DRIVE_ID, item.getParentReference().getDriveId())
                    .putExtra(ConstantsKeys.TEAMS_ITEM_ID, item.getId()));
        } else {
            // With no app that can view the address, startActivity throws
            // ActivityNotFoundException.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getWebUrl())));
        }
    }
}
