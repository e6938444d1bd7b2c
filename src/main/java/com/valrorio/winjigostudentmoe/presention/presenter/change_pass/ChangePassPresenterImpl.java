/*
 * Sits between a ChangePassView and a ChangePassInteractorImpl that it creates itself. changePass
 * and setPass forward their inputs with this presenter as the callback. The interactor's progress,
 * error, unauthorized and completion callbacks are relayed to the view. onDestroy stops the
 * interactor and drops the view, after which every view-checking callback is silently skipped. The
 * download hooks, success and the other lifecycle hooks do nothing here.
 */
package com.valrorio.winjigostudentmoe.presention.presenter.change_pass;

import android.content.Context;
import android.view.View;

import com.valrorio.winjigostudentmoe.domain.interactors.change_pass.ChangePassInteractor;
import com.valrorio.winjigostudentmoe.domain.interactors.change_pass.ChangePassInteractorImpl;
import com.valrorio.winjigostudentmoe.domain.models.change_pass.ChangePassResponse;
import com.valrorio.winjigostudentmoe.presention.ui.views.ChangePassView;

public class ChangePassPresenterImpl implements ChangePassPresenter, ChangePassInteractor.ChangePassCallbackStates {

    private ChangePassView changePassView;
    /**
     * Created in the constructor, so each presenter owns its interactor and must release it in
     * onDestroy.
     */
    private ChangePassInteractorImpl changePassInteractor;

    public ChangePassPresenterImpl(ChangePassView changePassView) {
        this.changePassView = changePassView;
        changePassInteractor = new ChangePassInteractorImpl();
    }

    @Override
    public void onDestroy() {
        // The interactor is stopped before the view is cleared. Any callback that still arrives
        // then meets the null-view checks instead of a destroyed screen.
        changePassInteractor.onDestroy();
        changePassView = null;
    }

    @Override
    public void success(Object object) {
    }

    @Override
    public void failure(String message, View.OnClickListener listener) {

        if (changePassView != null)
            changePassView.showError(message, listener);
    }

    @Override
    public void showProgress() {
        if (changePassView != null)
            changePassView.showProgress();
    }

    @Override
    public void hideProgress() {
        if (changePassView != null)
            changePassView.hideProgress();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void unAuthorized() {
        if (changePassView!=null)
            changePassView.unAuthorized();
    }

    @Override
    public void downLoadFile(String url, final String title, final String type) {
    }

    @Override
    public void downLoadFileList(int viewType, String url, String title, String type) {
    }

    @Override
    public void cancelDownloadFile() {
    }

    @Override
    public void changePass(Context context, String oldPass, String newPass, String confirmNewPass) {
        // newPass is not compared with confirmNewPass here; all three values and this callback go
        // straight to the interactor's editProfile.
        changePassInteractor.editProfile(context, oldPass, newPass, confirmNewPass, this);
    }


    @Override
    public void onChangePassComplete(ChangePassResponse changePassResponse) {

        if (changePassView != null) {
            // The response reaches the view unchanged, so the view must decide how to treat its
            // content.
            changePassView.onChangePassComplete(changePassResponse);
        }
    }

    @Override
    public void setPass(Context context, String newPass, String confirmNewPass) {
        // Same flow as changePass, but without an old password.
        changePassInteractor.setPass(context, newPass, confirmNewPass, this);

    }

    @Override
    public void onSetPassComplete(ChangePassResponse changePassResponse) {
        if (changePassView != null) {
            changePassView.onSetPassComplete(changePassResponse);
        }
    }
}
