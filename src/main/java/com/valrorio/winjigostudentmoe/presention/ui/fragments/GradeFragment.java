/*
 * Shows, in a layout built in code, a course's grading periods and, after one is tapped, the
 * student's total score and each gradable item's grade. It acts as the GradeView of a
 * GradePresenterImpl: onCreateView asks the presenter for the periods, a period tap asks it for
 * that period's grades, and onGetGradingPeriods and refreshGrades put the results on screen. The
 * fragment owns both lists and shares them by reference with their TwoLineAdapters, so each of
 * those methods edits its list in place and then notifies the adapter.
 */
package com.valrorio.winjigostudentmoe.presention.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.models.gradebook.GradeResponseSingleStudent;
import com.valrorio.winjigostudentmoe.domain.models.gradebook.GradingPeriod;
import com.valrorio.winjigostudentmoe.presention.presenter.gradebook.GradePresenter;
import com.valrorio.winjigostudentmoe.presention.presenter.gradebook.GradePresenterImpl;
import com.valrorio.winjigostudentmoe.presention.ui.activities.BaseActivity;
import com.valrorio.winjigostudentmoe.presention.ui.adapters.TwoLineAdapter;
import com.valrorio.winjigostudentmoe.presention.ui.views.GradeView;
import com.valrorio.winjigostudentmoe.utils.ConstantsKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * The gradebook of the course in COURSE_ID_KEY for the signed-in student: the course's grading
 * periods; a tapped one shows the total and each gradable item's grade in percent.
 */
public class GradeFragment extends Fragment implements GradeView {
    /**
     * Final because each adapter holds this very list; assigning a new list would leave the screen
     * showing the old one.
     */
    private final List<GradingPeriod> periods = new ArrayList<>();
    private final List<GradeResponseSingleStudent.UserGradableItems> items = new ArrayList<>();
    private GradePresenter presenter;
    private ProgressBar progressBar;
    private TextView total;
    private RecyclerView periodList;
    private RecyclerView itemList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // A missing COURSE_ID_KEY gives 0, and with no arguments at all getArguments returns null
        // and this line throws.
        final int courseId = getArguments().getInt(ConstantsKeys.COURSE_ID_KEY);
        presenter = new GradePresenterImpl(this, context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        progressBar = new ProgressBar(context);
        total = new TextView(context);
        periodList = list(context, new TwoLineAdapter<>(periods, new TwoLineAdapter.Lines<GradingPeriod>() {
            @Override
            public CharSequence title(GradingPeriod period) {
                return period.getTitle();
            }

            @Override
            public CharSequence detail(GradingPeriod period) {
                return period.getStartDate() + " – " + period.getEndDate();
            }
        }, period -> presenter.getGrades(Member.getUserInfo().basicProfileInfo.id, courseId, period.getId())));
        itemList = list(context, new TwoLineAdapter<>(items, new TwoLineAdapter.Lines<GradeResponseSingleStudent.UserGradableItems>() {
            @Override
            public CharSequence title(GradeResponseSingleStudent.UserGradableItems item) {
                return item.ItemName;
            }

            @Override
            public CharSequence detail(GradeResponseSingleStudent.UserGradableItems item) {
                // The item's percent goes into the label_grade_percentage format string.
                return getString(R.string.label_grade_percentage, item.getGradeInPercentage());
            }
        }, null));
        // Views stack top to bottom in this order: progress bar, periods, total, items.
        root.addView(progressBar);
        root.addView(periodList);
        root.addView(total);
        root.addView(itemList);
        // Sent only after every view exists, since the progress and period callbacks touch these
        // fields.
        presenter.getGradingPeriods(courseId);
        return root;
    }

    private static RecyclerView list(Context context, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onDestroyView() {
        // The presenter is told here, each time the view is torn down, before the base class runs.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message, View.OnClickListener listener) {
        ((BaseActivity) requireActivity()).showRetrySnackBar(message, listener);
    }

    @Override
    public void unAuthorized() {
        ((BaseActivity) requireActivity()).showLoginDialog(requireActivity());
    }

    @Override
    public void refreshGrades(Object object) {
        // The object must be a GradeResponseSingleStudent; any other type makes the cast throw.
        GradeResponseSingleStudent grades = (GradeResponseSingleStudent) object;
        total.setText(getString(R.string.label_total_score, presenter.getTotalScoreStr(grades)));
        // Clearing first makes a newly tapped period replace the rows rather than add to them; the
        // items of all categories are then flattened in order, so categories of 2 and 3 items give
        // 5 rows.
        items.clear();
        for (GradeResponseSingleStudent.UserGradeCategories category : grades.UserGradeCategories)
            items.addAll(category.UserGradableItems);
        itemList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onGetGradingPeriods(List<GradingPeriod> gradingPeriodList) {
        // The same list object is refilled, for the reason given on the field.
        periods.clear();
        periods.addAll(gradingPeriodList);
        periodList.getAdapter().notifyDataSetChanged();
    }
}
