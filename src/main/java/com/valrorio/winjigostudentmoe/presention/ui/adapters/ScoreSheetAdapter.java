package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.domain.models.scoreSheet.Score;

import java.util.List;

public class ScoreSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Score> posttest;
    private final List<Score> assessments;

    public ScoreSheetAdapter(List<Score> posttest, List<Score> assessments) {
        this.posttest = posttest;
        this.assessments = assessments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TODO issue 4
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // TODO issue 4
    }

    @Override
    public int getItemCount() {
        return posttest.size() + assessments.size();
    }
}
