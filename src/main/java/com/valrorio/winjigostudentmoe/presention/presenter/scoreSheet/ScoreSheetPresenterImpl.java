/*
 * Sits between the score sheet screen and its interactor. getTerms and getScoreSheet hand the work
 * on with this presenter as the callback, and each callback forwards its result to the view. The
 * view reference is the shared state: onDestroy clears it, and every forwarding callback checks it
 * first. Results that come back after onDestroy are therefore dropped.
 */
package com.valrorio.winjigostudentmoe.presention.presenter.scoreSheet;

import android.content.Context;
import android.view.View;

import com.valrorio.winjigostudentmoe.domain.interactors.scoreSheet.ScoreSheetInteractor;
import com.valrorio.winjigostudentmoe.domain.interactors.scoreSheet.ScoreSheetInteractorImpl;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheet.ScoreSheetRequest;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheet.ScoreSheetResponse;
import com.valrorio.winjigostudentmoe.presention.ui.views.ScoreSheetView;

/**
 * Relays the term and score requests to the interactor and their results to the view, which may
 * be gone by the time they arrive.
 */
public class ScoreSheetPresenterImpl implements ScoreSheetPresenter, ScoreSheetInteractor.ScoreSheetCallback {
    private ScoreSheetView view;
    private ScoreSheetInteractor interactor;
    private Context context;

    public ScoreSheetPresenterImpl(ScoreSheetView view, Context context) {
        this.view = view;
        this.context = context;
        // The presenter builds its own interactor, so it alone owns it and releases it in
        // onDestroy.
        interactor = new ScoreSheetInteractorImpl();
    }

    @Override
    public void getTerms() {
        interactor.getTerms(context, this);
    }

    @Override
    public void getScoreSheet(ScoreSheetRequest request) {
        interactor.getScoreSheet(context, request, this);
    }

    @Override
    public void onTerms(ScoreSheetResponse response) {
        if (view != null)
            view.onTerms(response);
    }

    @Override
    public void onScoresLoaded(ScoreSheetResponse response) {
        // Only the post-test and assessment lists reach the view; terms in this response are not
        // passed on.
        if (view != null)
            view.onScoresLoaded(response.posttest, response.assessments);
    }

    @Override
    public void showProgress() {
        if (view != null)
            view.showProgress();
    }

    @Override
    public void hideProgress() {
        if (view != null)
            view.hideProgress();
    }

    @Override
    public void failure(String message, View.OnClickListener listener) {
        if (view != null)
            view.showError(message, listener);
    }

    @Override
    public void success(Object object) {
    }

    @Override
    public void unAuthorized() {
        if (view != null)
            view.unAuthorized();
    }

    @Override
    public void onDestroy() {
        // The interactor is released before the view is cleared; after this, every callback sees a
        // null view and does nothing.
        interactor.onDestroy();
        view = null;
    }

    /**
     * The remaining lifecycle and download hooks have no work on this screen and do nothing.
     */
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
