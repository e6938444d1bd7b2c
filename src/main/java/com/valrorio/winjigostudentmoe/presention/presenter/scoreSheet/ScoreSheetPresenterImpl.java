package com.valrorio.winjigostudentmoe.presention.presenter.scoreSheet;

import android.content.Context;

import com.valrorio.winjigostudentmoe.domain.models.scoreSheet.ScoreSheetRequest;
import com.valrorio.winjigostudentmoe.presention.ui.views.ScoreSheetView;

public class ScoreSheetPresenterImpl implements ScoreSheetPresenter {
    private ScoreSheetView view;
    private Context context;

    public ScoreSheetPresenterImpl(ScoreSheetView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void getTerms() {
        // TODO issue 4
    }

    @Override
    public void getScoreSheet(ScoreSheetRequest request) {
        // TODO issue 4
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void downLoadFile(String url, String title, String type) {
    }

    @Override
    public void downLoadFileList(int viewType, String url, String title, String type) {
    }

    @Override
    public void cancelDownloadFile() {
    }
}
