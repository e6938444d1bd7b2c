/*
 * Entry screen listing the user's notifications. The list and the adapter share one ArrayList that
 * the request callback empties and refills in place before telling the adapter to redraw. Without
 * stored user info no request is made and the login dialog is shown instead, leaving the list
 * empty. The options menu starts the score sheet, period score sheet, survey list, open
 * activities, sync report and change-password screens.
 */
package com.valrorio.winjigostudentmoe.presention.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.controllers.RestClient;
import com.valrorio.winjigostudentmoe.domain.models.notifications.NotificationItem;
import com.valrorio.winjigostudentmoe.presention.BaseNavigationManager;
import com.valrorio.winjigostudentmoe.presention.ui.adapters.TwoLineAdapter;
import com.valrorio.winjigostudentmoe.utils.ConstantsKeys;
import com.valrorio.winjigostudentmoe.utils.NotificationRouter;
import com.valrorio.winjigostudentmoe.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: signs the user in when there is no session, then lists the user's notifications;
 * a tap opens the screen the notification points to. Its menu opens the screens nothing else
 * opens.
 */
public class HomeActivity extends BaseActivity {
    /**
     * The adapter holds this same instance, so it is never replaced, only cleared and refilled.
     */
    private final List<NotificationItem> notifications = new ArrayList<>();
    private TwoLineAdapter<NotificationItem> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setGenericContentView(getString(R.string.tab_title_notifications));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Each row's first line is the message and its second the formatted creation time; a tap
        // hands the item to NotificationRouter, which decides the screen.
        adapter = new TwoLineAdapter<>(notifications, new TwoLineAdapter.Lines<NotificationItem>() {
            @Override
            public CharSequence title(NotificationItem item) {
                return item.getMessage();
            }

            @Override
            public CharSequence detail(NotificationItem item) {
                return Utils.formatDateTime(item.getCreationDate());
            }
        }, item -> NotificationRouter.navigate(item, this));
        list.setAdapter(adapter);
        ((ViewGroup) findViewById(R.id.container)).addView(list);

        // roleId and schoolId come from this user info, so the request can only be built once it
        // exists.
        if (Member.getUserInfo() == null) {
            showLoginDialog(this);
        } else {
            request(RestClient.getInstance(this).getApis().getNotifications("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId), items -> {
                notifications.clear();
                notifications.addAll(items);
                // Redraws the rows, then uses the content label as the empty-state message:
                // label_no_notifications for an empty list, blank otherwise.
                adapter.notifyDataSetChanged();
                ((TextView) findViewById(R.id.textViewContent)).setText(items.isEmpty() ? getString(R.string.label_no_notifications) : "");
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_score_sheet:
                startActivity(new Intent(this, ScoreSheetActivity.class));
                return true;
            case R.id.action_score_sheet_period:
                startActivity(new Intent(this, ScoreSheetPeriodActivity.class));
                return true;
            case R.id.action_surveys:
                BaseNavigationManager.navigateToSurveyListing();
                return true;
            case R.id.action_open_activities:
                // Open activities reuse the activities screen; the OPEN_ACTIVITIES flag changes
                // its title in GenericActivity and reaches the fragment as an argument.
                startActivity(new Intent(this, GenericActivity.class)
                        .putExtra(ConstantsKeys.GENERIC_ACTIVITY, ConstantsKeys.ACTIVITIES_FRAGMENT)
                        .putExtra(ConstantsKeys.OPEN_ACTIVITIES, true));
                return true;
            case R.id.action_sync:
                startActivity(new Intent(this, GenericActivity.class)
                        .putExtra(ConstantsKeys.GENERIC_ACTIVITY, ConstantsKeys.SYNC_REPORT));
                return true;
            case R.id.action_change_password:
                startActivity(new Intent(this, ChangePassActivity.class));
                return true;
            default:
                // Other items go to the base class, which reports whether it handled them.
                return super.onOptionsItemSelected(item);
        }
    }
}
