/*
 * Shows the logged-in student's scores for a term chosen in a spinner. initView asks the presenter
 * for terms, and onTerms fills the spinner with them plus an extra "all" entry and shows the
 * active academic year. Each spinner selection requests the score sheet for the current user and
 * that term, and onScoresLoaded switches between the list and an empty state. The presenter built
 * in initializePresenter reports progress, errors and unauthorized sessions back through the
 * ScoreSheetView callbacks. Swipe-to-refresh reloads the scores, or the terms if no term is
 * selected.
 */
package com.valrorio.winjigostudentmoe.presention.ui.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheet.Score;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheet.ScoreSheetRequest;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheet.ScoreSheetResponse;
import com.valrorio.winjigostudentmoe.domain.models.user_info.OrganizationTerm;
import com.valrorio.winjigostudentmoe.presention.presenter.scoreSheet.ScoreSheetPresenter;
import com.valrorio.winjigostudentmoe.presention.presenter.scoreSheet.ScoreSheetPresenterImpl;
import com.valrorio.winjigostudentmoe.presention.ui.activities.base.BaseScoreSheetActivity;
import com.valrorio.winjigostudentmoe.presention.ui.adapters.ScoreSheetAdapter;
import com.valrorio.winjigostudentmoe.presention.ui.views.ScoreSheetView;

import java.util.List;
import java.util.Locale;

public class ScoreSheetActivity extends BaseScoreSheetActivity<ScoreSheetPresenter> implements ScoreSheetView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.spinnerTerms)
    AppCompatSpinner spinnerTerms;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.textViewEmpty)
    TextView textViewEmpty;
    @BindView(R.id.textViewCurrentTerm)
    TextView textViewCurrentTerm;
    @BindView(R.id.imageViewEmpty)
    ImageView imageViewEmpty;


    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_score_sheet;
    }

    @Override
    protected void initView() {
        // The listener set next fires only after onTerms installs an adapter, so the first score
        // request follows the terms response.
        presenter.getTerms();
        setupSpinnerClickActions();
    }

    private void setupSpinnerClickActions() {
        spinnerTerms.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The appended "all" entry has only its name set, so its id is whatever
                // OrganizationTerm leaves by default.
                OrganizationTerm selectedItem = (OrganizationTerm) spinnerTerms.getSelectedItem();
                // Each request pairs the logged-in user's id with the selected term's id.
                presenter.getScoreSheet(new ScoreSheetRequest(Member.getUserInfo().userId ,selectedItem.id));
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void SwipeToRefreshActionHandle() {
        // With no adapter or selection yet, getSelectedItem is not an OrganizationTerm, so refresh
        // fetches the terms again instead of scores.
        if(spinnerTerms.getSelectedItem() instanceof OrganizationTerm) {
            OrganizationTerm selectedItem = (OrganizationTerm) spinnerTerms.getSelectedItem();
            presenter.getScoreSheet(new ScoreSheetRequest(Member.getUserInfo().userId, selectedItem.id));
        }else{
            presenter.getTerms();
        }
    }

    @Override
    protected void initializePresenter() {
        presenter = new ScoreSheetPresenterImpl(this, this);
    }

    @Override
    protected SwipeRefreshLayout provideSwipeRefreshView() {
        return swipeRefreshLayout;
    }

    @Override
    protected Toolbar provideToolbar() {
        return toolbar;
    }

    @Override
    protected int changeToolbarName() {
        return R.string.action_score_sheet;
    }

    @Override
    public void showProgress() {
        swipeRefreshLayout.setRefreshing(true);
    }


    @Override
    public void onDestroy() {
        // The presenter is shut down before the activity's own teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void unAuthorized() {
        showLoginDialog(this);
    }

    @Override
    public void onTerms(ScoreSheetResponse response) {
        // A missing response or term list leaves the spinner as it was.
        if (response == null || response.terms == null) return;
        List<OrganizationTerm> terms = response.terms;
        if(terms != null) {
            // The extra entry is added to the end of the response's own list, after the server's
            // terms.
            OrganizationTerm term = new OrganizationTerm();
            term.name = getString(R.string.all);
            terms.add(term);
            // ArrayAdapter labels each row with the term's toString.
            spinnerTerms.setAdapter(new ArrayAdapter<>(this, R.layout.item_score_spinner, terms));
        }
        // A null title clears the label instead of formatting null into the academic-year string.
        if (response.activeAcademicYearTitle == null) {
            textViewCurrentTerm.setText("");
        } else {
            textViewCurrentTerm.setText(String.format(Locale.getDefault(), getString(R.string.academic_year), response.activeAcademicYearTitle));
        }
    }

    @Override
    public void onScoresLoaded(List<Score> posttest, List<Score> assessments) {
        // Both lists must be non-null; only when both are empty is the empty text and image shown
        // instead of the list.
        if ((posttest.size() == 0) && (assessments.size() == 0)) {
            recyclerView.setVisibility(View.GONE);
            textViewEmpty.setVisibility(View.VISIBLE);
            imageViewEmpty.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            textViewEmpty.setVisibility(View.GONE);
            imageViewEmpty.setVisibility(View.GONE);
            // A new adapter replaces the old one on every load, so the list always reflects the
            // latest request.
            recyclerView.setAdapter(new ScoreSheetAdapter(posttest, assessments));
        }
    }

    @Override
    public void showConnectionError(View.OnClickListener retryListener) {
        showConnectionSnackBar(retryListener);
    }

    @Override
    public void showError(String errorMsg, View.OnClickListener retryListener) {
        showRetrySnackBar(errorMsg,retryListener);
    }


}
