/*
 * Uploads every answer set cached on the device in one syncAnswers request and lists the server's
 * results through SyncReportAdapter. The report list is shared with the adapter and filled only in
 * the request's callback, after the sent answers are deleted from the cache.
 */
package com.valrorio.winjigostudentmoe.presention.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.controllers.RestClient;
import com.valrorio.winjigostudentmoe.domain.models.assessments.answers.AssessmentAnswer;
import com.valrorio.winjigostudentmoe.domain.models.sync.SubmittedAssessmentResponse;
import com.valrorio.winjigostudentmoe.presention.ui.activities.BaseActivity;
import com.valrorio.winjigostudentmoe.presention.ui.adapters.SyncReportAdapter;
import com.valrorio.winjigostudentmoe.utils.OfflineUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sends the answers cached on this device to the server and lists its verdict on each. Every
 * answer set the server gave a verdict on leaves the cache.
 */
public class SyncReportFragment extends Fragment {
    private final List<SubmittedAssessmentResponse> report = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        SyncReportAdapter adapter = new SyncReportAdapter(requireContext(), report);
        list.setAdapter(adapter);
        Map<String, OfflineUtils.CachedAnswer> cached = OfflineUtils.getCachedAnswers();
        if (cached.isEmpty()) {
            ((TextView) requireActivity().findViewById(R.id.textViewContent)).setText(R.string.label_no_cached_answers);
            return list;
        }
        List<AssessmentAnswer> answers = new ArrayList<>();
        // Only the answer objects are sent; the map keys are kept to delete the same entries
        // later.
        for (OfflineUtils.CachedAnswer answer : cached.values()) answers.add(answer.answer);
        ((BaseActivity) requireActivity()).request(RestClient.getInstance(requireContext()).getApis().syncAnswers("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, answers), results -> {
            // Deletes by the keys of the map read before the request, so an answer cached while
            // the request was out stays cached, e.g. three cached ids give three deletions
            // whatever the results hold.
            for (String id : cached.keySet()) OfflineUtils.deleteAnswer(id);
            report.addAll(results);
            adapter.notifyDataSetChanged();
        });
        return list;
    }
}
