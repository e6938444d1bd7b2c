/*
 * Builds the survey screen at runtime inside the layout's container: a header, a hidden empty text
 * and a list for each survey state. Each list's surveys are requested from the server separately.
 * Both responses go into one shared list that taps are matched against, so a tap in either list
 * finds its survey by instance id and opens its URL in an external viewer.
 */
package com.valrorio.winjigostudentmoe.presention.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.controllers.RestClient;
import com.valrorio.winjigostudentmoe.domain.controllers.communicator.SurveyItemClickedCallback;
import com.valrorio.winjigostudentmoe.domain.models.surverys.Survey;
import com.valrorio.winjigostudentmoe.presention.ui.adapters.SurveysListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's surveys from the server in two lists, those not submitted yet and those submitted,
 * each with its empty view. A tapped survey opens its page.
 */
public class SurveysListActivity extends BaseActivity implements SurveyItemClickedCallback {
    /**
     * Holds the surveys of both lists in the order their responses arrive; it is only appended to
     * and is never cleared.
     */
    private final List<Survey> surveys = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setGenericContentView(getString(R.string.title_surveys));
        addList(R.string.label_surveys_active, false);
        addList(R.string.label_surveys_submitted, true);
    }

    private void addList(int title, boolean submitted) {
        ViewGroup container = findViewById(R.id.container);
        TextView header = new TextView(this);
        header.setText(title);
        TextView empty = new TextView(this);
        empty.setText(R.string.label_no_surveys);
        empty.setVisibility(View.GONE);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        SurveysListAdapter adapter = new SurveysListAdapter(empty, submitted, this);
        list.setAdapter(adapter);
        container.addView(header);
        container.addView(empty);
        // Zero height with weight 1 lets the two lists share the container's leftover height in
        // equal parts, after the headers and empty texts are placed.
        container.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // The submitted flag chooses which set the server returns; the adapter got the same flag,
        // so its rows match the request.
        request(RestClient.getInstance(this).getApis().getSurveys("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, submitted), items -> {
            surveys.addAll(items);
            // Clearing first makes the adapter hold exactly this response.
            adapter.clearItems();
            adapter.addItems(items);
        });
    }

    @Override
    public void onSurveyItemClicked(String title, String instanceId, boolean isSubmitted) {
        for (Survey survey : surveys) {
            // Matching uses the instance id alone; the title and isSubmitted arguments are not
            // consulted.
            if (survey.getInstanceId().equals(instanceId))
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(survey.getUrl())));
        }
    }
}
