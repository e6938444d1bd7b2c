/*
 * Shows the student's grades for one grading period chosen in a spinner, and can open on a period
 * passed in the launching intent. initView reads that period id, asks the presenter for grading
 * periods and installs the spinner listener. onGradingPeriodRetrieved fills the spinner, or shows
 * a disabled placeholder and an empty state when no periods are announced. Each spinner selection
 * requests that period's grades, which onStudentGradesRetrieved hands to a StudentGradingAdapter
 * along with the total grade. isSpinnerInitial stops loading while the placeholder is shown, and
 * targetPeriodID redirects the first selection to the requested period.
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

import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod.CalculationGradeResponse;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod.GradingPeriodItem;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod.GradingPeriodsResponse;
import com.valrorio.winjigostudentmoe.presention.presenter.scoreSheetPeriod.ScoreSheetPeriodPresenter;
import com.valrorio.winjigostudentmoe.presention.presenter.scoreSheetPeriod.ScoreSheetPeriodPresenterImpl;
import com.valrorio.winjigostudentmoe.presention.ui.activities.base.BaseScoreSheetActivity;
import com.valrorio.winjigostudentmoe.presention.ui.adapters.StudentGradingAdapter;
import com.valrorio.winjigostudentmoe.presention.ui.views.GradingPeriodsSheetView;
import com.valrorio.winjigostudentmoe.utils.ConstantsKeys;

import java.util.ArrayList;
import java.util.List;

public class ScoreSheetPeriodActivity extends BaseScoreSheetActivity<ScoreSheetPeriodPresenter> implements GradingPeriodsSheetView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spinnerTerms)
    AppCompatSpinner spinnerPeriods;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.imageViewEmpty)
    ImageView imageViewEmpty;
    @BindView(R.id.textViewEmpty)
    TextView textViewEmpty;
    @BindView(R.id.academicYearTv)
    TextView academicYearTv;
    /**
     * Adapter over the announced periods; getTargetItemSpinner loops over its count.
     */
    ArrayAdapter<GradingPeriodItem> adapter;
    /**
     * The same list the adapter shows, used to match the intent's id to a spinner position.
     */
    List<GradingPeriodItem> initialPeriodItems;
    /**
     * Period id from the intent, or null; the listener clears it on the first selection so the
     * jump happens once.
     */
    String targetPeriodID;
    /**
     * True only while the placeholder adapter holds a String item, which the listener's
     * GradingPeriodItem cast could not take.
     */
    boolean isSpinnerInitial = false;


    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_scroe_sheet_period;
    }

    @Override
    protected void initView() {
        bindExtraData();
        presenter.getGradingPeriods();
        setupSpinnerClickActions();
    }

    private void bindExtraData(){
        if(getIntent().getExtras() != null){
            // A missing key yields null, so the first period in the list loads without any jump.
            targetPeriodID = getIntent().getExtras().getString(ConstantsKeys.GRADING_PERIOD_ID,null);
        }
    }

    private void setupSpinnerClickActions() {
        spinnerPeriods.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(!isSpinnerInitial) {
                    if (targetPeriodID != null) {
                        // The first selection jumps to the requested period instead of loading.
                        // Clearing the id lets the selection event from that jump load its grades.
                        // A period that is already selected or not listed loads the selected one.
                        int target = getTargetItemSpinner();
                        targetPeriodID = null;
                        // Example: periods A, B, C with C requested; the first event at position 0
                        // finds target 2, selects it and returns, and the next event at position 2
                        // loads C.
                        if (target != -1 && target != position) {
                            spinnerPeriods.setSelection(target);
                            return;
                        }
                    }
                    GradingPeriodItem selectedItem = (GradingPeriodItem) spinnerPeriods.getSelectedItem();
                    presenter.getStudentGrades(selectedItem.getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private int getTargetItemSpinner(){
        // Counting over the adapter while indexing initialPeriodItems works because both hold the
        // same list.
        for( int i =0 ; i < adapter.getCount() ; i++ ){
            if( initialPeriodItems.get(i).getId().equals(targetPeriodID)) return i;
        }
        return -1;
    }

    @Override
    protected void SwipeToRefreshActionHandle() {
        // While the placeholder String is selected, or nothing is, refresh fetches the periods
        // again.
        if(spinnerPeriods.getSelectedItem() instanceof GradingPeriodItem) {
            GradingPeriodItem selectedItem = (GradingPeriodItem) spinnerPeriods.getSelectedItem();
            presenter.getStudentGrades(selectedItem.getId());
        }else{
            presenter.getGradingPeriods();
        }
    }

    @Override
    protected void initializePresenter() {
        presenter = new ScoreSheetPeriodPresenterImpl(this, this);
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
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void unAuthorized() {
        showLoginDialog(this);
    }

    @Override
    public void onGradingPeriodRetrieved(GradingPeriodsResponse response) {
        // The response itself must be non-null; a null or empty period list switches to the empty
        // state.
        if (response.getAnnouncedGradingPeriods() == null || response.getAnnouncedGradingPeriods().size() == 0) {
                // spinner is empty now set to first option
            onAnnouncedGradingEmpty();
        }else {
            // fill the spinner with grading Elements
            onAnnouncedGradingSuccess();
            // The list is kept so a requested period id can be found by position.
            initialPeriodItems = response.getAnnouncedGradingPeriods();
            adapter = new ArrayAdapter<>(this, R.layout.item_score_spinner, response.getAnnouncedGradingPeriods());
            spinnerPeriods.setAdapter(adapter);

            // The academic-year label is shown only when the organization terms and their title
            // are present; otherwise it is hidden.
            if( response.getOrganizationTerms() != null && response.getOrganizationTerms().getActiveAcademicYearTitle() != null ){
                setViewVisible(academicYearTv);
                academicYearTv.setText(getString(R.string.academic_year,response.getOrganizationTerms().getActiveAcademicYearTitle()));
            }else setViewGone(academicYearTv);
        }


    }

    /**
     * Hides the list and year label, shows the empty state and disables the spinner, since there
     * are no periods to choose.
     */
    private void onAnnouncedGradingEmpty(){
        setViewGone(academicYearTv);
        setViewGone(recyclerView);
        setViewVisible(textViewEmpty);
        setViewVisible(imageViewEmpty);
        spinnerPeriods.setClickable(false);
        spinnerPeriods.setEnabled(false);
        // The flag is set before the placeholder adapter, so the selection event that adapter
        // triggers requests no grades.
        isSpinnerInitial = true;
        List<String> items = new ArrayList<>();
        items.add(0,getString(R.string.grading_period));
        // A one-item String adapter keeps the grading-period label visible in the disabled
        // spinner.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,R.layout.item_score_spinner,items);
        spinnerPeriods.setAdapter(adapter);
    }

    /**
     * Re-enables the spinner and clears the flag before the real adapter is set; the list becomes
     * visible only when grades arrive.
     */
    private void onAnnouncedGradingSuccess(){
        setViewGone(textViewEmpty);
        setViewGone(imageViewEmpty);
        spinnerPeriods.setClickable(true);
        spinnerPeriods.setEnabled(true);
        isSpinnerInitial = false;
    }


    @Override
    public void onStudentGradesRetrieved(CalculationGradeResponse response) {
            // The total is passed as text from Double.toString, so 87.5 shows as "87.5" and 90 as
            // "90.0".
            initializeGradesAdapter(response,Double.toString(response.getTotalGrade()));
    }

    @Override
    public void showConnectionError(View.OnClickListener retryListener) {
            showConnectionSnackBar(retryListener);
    }

    @Override
    public void showError(String errorMsg, View.OnClickListener retryListener) {
        showRetrySnackBar(errorMsg,retryListener);
    }

    private void initializeGradesAdapter(CalculationGradeResponse response , String totalGrade){
        // The score list must be non-null; an empty one shows the empty text and image in place of
        // the list.
        if (response.getUserScoreSheetDataViewModels().size() == 0) {
            setViewGone(recyclerView);
            setViewVisible(textViewEmpty);
            setViewVisible(imageViewEmpty);
        } else {
            setViewVisible(recyclerView);
            setViewGone(imageViewEmpty);
            setViewGone(textViewEmpty);
            // A new adapter is built for each response, carrying the whole response and the total
            // grade text.
            recyclerView.setAdapter(new StudentGradingAdapter(response,totalGrade));
        }
    }




}
