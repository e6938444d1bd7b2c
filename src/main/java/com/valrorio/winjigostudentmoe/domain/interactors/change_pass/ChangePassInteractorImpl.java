/*
 * Each method shows progress, builds its request with the App name and Member's session headers,
 * stores the Call in the one shared field and enqueues it with an InteractorCallback. That
 * callback ends progress and hands a successful body to the matching completion method; its retry
 * listener calls the same method again with the same arguments.
 */
package com.valrorio.winjigostudentmoe.domain.interactors.change_pass;

import android.content.Context;

import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.domain.controllers.RestClient;
import com.valrorio.winjigostudentmoe.domain.interactors.InteractorCallback;
import com.valrorio.winjigostudentmoe.domain.models.change_pass.ChangePassRequest;
import com.valrorio.winjigostudentmoe.domain.models.change_pass.ChangePassResponse;
import com.valrorio.winjigostudentmoe.domain.models.change_pass.SetLocalPassRequest;

import retrofit2.Call;

/**
 * Sends password changes; the server's refusal (wrong old password, mismatch) comes back as a
 * failure with its message. onDestroy cancels the latest call.
 */
public class ChangePassInteractorImpl implements ChangePassInteractor {
    /**
     * Shared by both methods, so a second request replaces the first here and onDestroy can reach
     * only the later one.
     */
    private Call<ChangePassResponse> call;

    @Override
    public void editProfile(final Context context, final String oldPass, final String newPass, final String confirmNewPass, final ChangePassCallbackStates callbackStates) {
        callbackStates.showProgress();
        // Member.getUserInfo() must be non-null here, since roleId and schoolId are read from the
        // stored profile.
        call = RestClient.getInstance(context).getApis().changePassword("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, new ChangePassRequest(oldPass, newPass, confirmNewPass));
        call.enqueue(new InteractorCallback<>(context, callbackStates, callbackStates::onChangePassComplete, v -> editProfile(context, oldPass, newPass, confirmNewPass, callbackStates)));
    }

    @Override
    public void setPass(final Context context, final String newPass, final String confirmNewPass, final ChangePassCallbackStates callbackStates) {
        callbackStates.showProgress();
        call = RestClient.getInstance(context).getApis().setPassword("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, new SetLocalPassRequest(newPass, confirmNewPass));
        call.enqueue(new InteractorCallback<>(context, callbackStates, callbackStates::onSetPassComplete, v -> setPass(context, newPass, confirmNewPass, callbackStates)));
    }

    @Override
    public void onDestroy() {
        // Null until one of the methods has run once.
        if (call != null) {
            call.cancel();
        }
    }
}
