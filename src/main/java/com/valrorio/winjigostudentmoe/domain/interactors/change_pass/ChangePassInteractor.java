/*
 * Contract for the password screen; both methods report progress and errors through the inherited
 * CallbackStates methods.
 */
package com.valrorio.winjigostudentmoe.domain.interactors.change_pass;

import android.content.Context;

import com.valrorio.winjigostudentmoe.domain.interactors.MainInteractor;
import com.valrorio.winjigostudentmoe.domain.models.change_pass.ChangePassResponse;

/**
 * Changes the password with the old one, or sets one without it.
 */
public interface ChangePassInteractor extends MainInteractor {
    void editProfile(Context context, String oldPass, String newPass, String confirmNewPass, ChangePassCallbackStates callbackStates);

    void setPass(Context context, String newPass, String confirmNewPass, ChangePassCallbackStates callbackStates);

    /**
     * Success of editProfile lands in onChangePassComplete, success of setPass in
     * onSetPassComplete.
     */
    interface ChangePassCallbackStates extends CallbackStates {
        void onChangePassComplete(ChangePassResponse changePassResponse);

        void onSetPassComplete(ChangePassResponse changePassResponse);
    }
}
