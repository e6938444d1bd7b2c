package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod.CalculationGradeResponse;

public class StudentGradingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final CalculationGradeResponse response;
    private final String totalGrade;

    public StudentGradingAdapter(CalculationGradeResponse response, String totalGrade) {
        this.response = response;
        this.totalGrade = totalGrade;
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
        return response.getUserScoreSheetDataViewModels().size();
    }
}
