package com.valrorio.winjigostudentmoe.presention.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.controllers.RestClient;
import com.valrorio.winjigostudentmoe.domain.interactors.InteractorCallback;
import com.valrorio.winjigostudentmoe.domain.models.login.LoginRequest;
import com.valrorio.winjigostudentmoe.domain.models.login.LoginResponse;
import com.valrorio.winjigostudentmoe.presention.BaseNavigationManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of every screen: registers itself as the foreground screen, signs the user in when a
 * request is refused, and shows request errors as snackbars.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        BaseNavigationManager.setCurrentActivity(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Shows the plain screen layout: a toolbar with the title, a text line (textViewContent) and
     * the container for the screen's content.
     */
    protected void setGenericContentView(CharSequence title) {
        setContentView(R.layout.activity_generic);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(!isTaskRoot());
        setTitle(title);
    }

    /**
     * Sends the request and hands a successful reply's body to onLoaded. A 401 asks for sign-in;
     * other failures show a snackbar whose retry sends the request again.
     */
    public <T> void request(final Call<T> call, final Loaded<T> onLoaded) {
        call.clone().enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> sent, Response<T> response) {
                if (response.isSuccessful()) {
                    onLoaded.onLoaded(response.body());
                } else if (response.code() == 401) {
                    showLoginDialog(BaseActivity.this);
                } else {
                    showRetrySnackBar(InteractorCallback.serverMessage(BaseActivity.this, response), v -> request(call, onLoaded));
                }
            }

            @Override
            public void onFailure(Call<T> sent, Throwable t) {
                showConnectionSnackBar(v -> request(call, onLoaded));
            }
        });
    }

    public interface Loaded<T> {
        void onLoaded(T body);
    }

    /**
     * Asks for user name and password and signs in with the server. A refusal is shown in the
     * dialog with the server's message; a session is stored in Member and the screen that asked
     * is reloaded with it.
     */
    public void showLoginDialog(final Context context) {
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        final EditText userName = new EditText(context);
        userName.setHint(R.string.hint_user_name);
        final EditText password = new EditText(context);
        password.setHint(R.string.hint_password);
        password.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        final TextView error = new TextView(context);
        form.addView(userName);
        form.addView(password);
        form.addView(error);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.title_sign_in)
                .setView(form)
                .setCancelable(false)
                .setPositiveButton(R.string.action_sign_in, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v ->
                RestClient.getInstance(context).getApis()
                        .login("WinjigoStudent", new LoginRequest(userName.getText().toString(), password.getText().toString()))
                        .enqueue(new Callback<LoginResponse>() {
                            @Override
                            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                                if (response.isSuccessful()) {
                                    Member.getInstance().signIn(response.body().token, response.body().userInfo);
                                    dialog.dismiss();
                                    if (context instanceof Activity) ((Activity) context).recreate();
                                } else {
                                    error.setText(InteractorCallback.serverMessage(BaseActivity.this, response));
                                }
                            }

                            @Override
                            public void onFailure(Call<LoginResponse> call, Throwable t) {
                                error.setText(R.string.msg_error_connection);
                            }
                        })));
        dialog.show();
    }

    public void showConnectionSnackBar(View.OnClickListener retryListener) {
        showRetrySnackBar(getString(R.string.msg_error_connection), retryListener);
    }

    /**
     * With a listener, the snackbar stays until its retry is tapped.
     */
    public void showRetrySnackBar(String message, View.OnClickListener retryListener) {
        if (retryListener == null) {
            Snackbar.make(getSnackBarAnchorView(), message, Snackbar.LENGTH_LONG).show();
        } else {
            Snackbar.make(getSnackBarAnchorView(), message, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.action_retry, retryListener)
                    .show();
        }
    }

    protected View getSnackBarAnchorView() {
        return findViewById(android.R.id.content);
    }
}
