/*
 * Shows two score lists as one run of rows: positions below the post-test count come from the
 * post-test list and the rest from the assessments. Each row is bound into the two-line holder
 * built on the platform's two-line list item. Both lists are held by reference, so changes to them
 * appear only after the owner notifies this adapter.
 */
package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheet.Score;

import java.util.List;

/**
 * The post-test scores, then the assessment scores: each as its title over its kind and
 * "score / total".
 */
public class ScoreSheetAdapter extends RecyclerView.Adapter<TwoLineAdapter.ViewHolder> {
    private final List<Score> posttest;
    private final List<Score> assessments;

    public ScoreSheetAdapter(List<Score> posttest, List<Score> assessments) {
        this.posttest = posttest;
        this.assessments = assessments;
    }

    @Override
    public TwoLineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TwoLineAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(TwoLineAdapter.ViewHolder holder, int position) {
        // For example, 3 post-tests and 2 assessments give 5 rows, and position 4 maps to
        // assessments.get(1).
        boolean isPosttest = position < posttest.size();
        Score score = isPosttest ? posttest.get(position) : assessments.get(position - posttest.size());
        Context context = holder.itemView.getContext();
        holder.title.setText(score.title);
        // The detail line nests formatted strings: the kind label, then score over total built
        // from the two numbers as text.
        holder.detail.setText(context.getString(R.string.label_score_line, context.getString(isPosttest ? R.string.label_post_test : R.string.label_assessment),
                context.getString(R.string.label_grade_number, String.valueOf(score.score), String.valueOf(score.totalScore))));
    }

    @Override
    public int getItemCount() {
        return posttest.size() + assessments.size();
    }
}
