/*
 * Lists a grading period's per-subject scores from the response, followed by one extra total row
 * whose score text comes from the caller instead of the response. Both kinds of row go through
 * showGrade, which builds the detail line from whichever of the template total, scale and colour
 * are non-null.
 */
package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod.CalculationGradeResponse;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod.ScoreSheetGradingItem;

/**
 * Each subject's grade of a grading period, then the total in the last row. A grade is the score,
 * "/ template total" and the scale value when the item holds them, in the scale's colour.
 */
public class StudentGradingAdapter extends RecyclerView.Adapter<TwoLineAdapter.ViewHolder> {
    private final CalculationGradeResponse response;
    private final String totalGrade;

    public StudentGradingAdapter(CalculationGradeResponse response, String totalGrade) {
        this.response = response;
        this.totalGrade = totalGrade;
    }

    @Override
    public TwoLineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TwoLineAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(TwoLineAdapter.ViewHolder holder, int position) {
        // Any position at or past the subject count is the total row; with 4 subjects, positions 0
        // to 3 are subjects and position 4 is the total.
        if (position < response.getUserScoreSheetDataViewModels().size()) {
            ScoreSheetGradingItem item = response.getUserScoreSheetDataViewModels().get(position);
            holder.title.setText(item.getSubjectName());
            showGrade(holder, String.valueOf(item.getScore()), item.getTotalGradesTemplate(), item.getTotalScale(), item.getScaleGradeColor());
        } else {
            holder.title.setText(R.string.label_total);
            showGrade(holder, totalGrade, response.getTotalGradesTemplate(), response.getTotalScale(), response.getTotalScaleColor());
        }
    }

    private static void showGrade(TwoLineAdapter.ViewHolder holder, String score, Double template, String scale, Integer color) {
        // Without a template the score stands alone; with one it becomes score over template. For
        // example, 85 and 100.0 fill the grade-number string with "85" and "100.0", since the
        // Double is printed as it is.
        String grade = template == null ? score : holder.itemView.getContext().getString(R.string.label_grade_number, score, String.valueOf(template));
        // When a scale is present, it is appended through the score-line format.
        holder.detail.setText(scale == null ? grade : holder.itemView.getContext().getString(R.string.label_score_line, grade, scale));
        // A null colour resets to the title's colour, so a recycled row does not keep the previous
        // row's scale colour.
        holder.detail.setTextColor(color == null ? holder.title.getCurrentTextColor() : color);
    }

    @Override
    public int getItemCount() {
        // One extra row for the total, which shows even when there are no subjects.
        return response.getUserScoreSheetDataViewModels().size() + 1;
    }
}
