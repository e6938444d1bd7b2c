/*
 * Presenter contract for password screens: changePass takes the old password plus the new one, and
 * setPass takes only the new one.
 */
package com.valrorio.winjigostudentmoe.presention.presenter.change_pass;

import android.content.Context;

import com.valrorio.winjigostudentmoe.presention.presenter.MainPresenter;

public interface ChangePassPresenter extends MainPresenter {
    void changePass(Context context, String oldPass, String newPass, String confirmNewPass);
    void setPass(Context context, String newPass, String confirmNewPass);
}
