/*
 * Builds the password form in code and hands the entered values to the presenter, which reports
 * back through the ChangePassView methods. Whether the user is an Office 365 user is read once in
 * onCreate. That flag picks the title, hides the old-password field, and chooses setPass or
 * changePass when save is tapped. While a request runs, save is disabled. Errors go to
 * BaseActivity's snackbars, an unauthorized reply opens its sign-in dialog, and on completion
 * every field is emptied.
 */
package com.valrorio.winjigostudentmoe.presention.ui.activities;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.models.change_pass.ChangePassResponse;
import com.valrorio.winjigostudentmoe.presention.presenter.change_pass.ChangePassPresenter;
import com.valrorio.winjigostudentmoe.presention.presenter.change_pass.ChangePassPresenterImpl;
import com.valrorio.winjigostudentmoe.presention.ui.views.ChangePassView;

/**
 * Changes the password with the old one, or, for Office 365 users, sets one without it. The
 * server's verdict is shown: its message above the form, or a refusal in a snackbar.
 */
public class ChangePassActivity extends BaseActivity implements ChangePassView {
    private ChangePassPresenter presenter;
    private EditText oldPass;
    private EditText newPass;
    private EditText confirmPass;
    private Button save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final boolean setPassword = Member.getUserInfo().isCurrentUserOffice365;
        setGenericContentView(getString(setPassword ? R.string.title_set_password : R.string.title_change_password));
        presenter = new ChangePassPresenterImpl(this);
        oldPass = addField(R.string.hint_old_password);
        // The field is hidden rather than left out, so oldPass is never null when
        // onSetPassComplete clears it.
        oldPass.setVisibility(setPassword ? View.GONE : View.VISIBLE);
        newPass = addField(R.string.hint_new_password);
        confirmPass = addField(R.string.hint_confirm_password);
        // Added last, so the button sits below the three fields.
        save = new Button(this);
        save.setText(R.string.action_save);
        save.setOnClickListener(v -> {
            if (setPassword)
                presenter.setPass(this, newPass.getText().toString(), confirmPass.getText().toString());
            else
                presenter.changePass(this, oldPass.getText().toString(), newPass.getText().toString(), confirmPass.getText().toString());
        });
        ((ViewGroup) findViewById(R.id.container)).addView(save);
    }

    /**
     * Appends a masked text field to the container and returns it; fields appear in the order this
     * is called.
     */
    private EditText addField(int hint) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        ((ViewGroup) findViewById(R.id.container)).addView(field);
        return field;
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        // Disabling save keeps a second request from starting while one is pending.
        save.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        save.setEnabled(true);
    }

    @Override
    public void showError(String message, View.OnClickListener listener) {
        // A null listener gives a timed snackbar without retry.
        showRetrySnackBar(message, listener);
    }

    @Override
    public void unAuthorized() {
        showLoginDialog(this);
    }

    @Override
    public void onChangePassComplete(ChangePassResponse changePassResponse) {
        // Both flows end the same way.
        onSetPassComplete(changePassResponse);
    }

    @Override
    public void onSetPassComplete(ChangePassResponse changePassResponse) {
        ((TextView) findViewById(R.id.textViewContent)).setText(changePassResponse.message);
        // All three fields are cleared, the hidden one included, after any reply the presenter
        // reports as complete.
        oldPass.setText("");
        newPass.setText("");
        confirmPass.setText("");
    }
}
