/*
 * Callbacks of a password screen: progress, errors with a retry listener, an unauthorized result,
 * and the ChangePassResponse of changing or of setting a password.
 */
package com.valrorio.winjigostudentmoe.presention.ui.views;

import android.view.View;

import com.valrorio.winjigostudentmoe.domain.models.change_pass.ChangePassResponse;

public interface ChangePassView {
    void showProgress();

    void hideProgress();

    void showError(String message, View.OnClickListener listener);

    void unAuthorized();

    void onChangePassComplete(ChangePassResponse changePassResponse);

    void onSetPassComplete(ChangePassResponse changePassResponse);
}
