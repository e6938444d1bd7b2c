package com.valrorio.winjigostudentmoe.domain.interactors.change_pass;

import android.content.Context;

public class ChangePassInteractorImpl implements ChangePassInteractor {
    @Override
    public void editProfile(Context context, String oldPass, String newPass, String confirmNewPass, ChangePassCallbackStates callbackStates) {
        // TODO issue 4
    }

    @Override
    public void setPass(Context context, String newPass, String confirmNewPass, ChangePassCallbackStates callbackStates) {
        // TODO issue 4
    }

    @Override
    public void onDestroy() {
        // TODO issue 4
    }
}
