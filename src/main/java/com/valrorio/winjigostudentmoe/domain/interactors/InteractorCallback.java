package com.valrorio.winjigostudentmoe.domain.interactors;

import android.content.Context;
import android.view.View;

import com.google.gson.JsonParser;
import com.valrorio.winjigostudentmoe.R;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports a reply to CallbackStates: progress ends, a 2xx body goes to the reply, a 401 asks for
 * sign-in, and other codes (with the server's message) or a lost connection are failures whose
 * listener retries. A 400 is the server refusing the input, which a retry would only repeat, so
 * it gets no retry.
 */
public class InteractorCallback<T> implements Callback<T> {
    private final Context context;
    private final MainInteractor.CallbackStates callbackStates;
    private final Reply<T> reply;
    private final View.OnClickListener retry;

    public InteractorCallback(Context context, MainInteractor.CallbackStates callbackStates, Reply<T> reply, View.OnClickListener retry) {
        this.context = context;
        this.callbackStates = callbackStates;
        this.reply = reply;
        this.retry = retry;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        callbackStates.hideProgress();
        if (response.isSuccessful()) {
            reply.onReply(response.body());
        } else if (response.code() == 401) {
            callbackStates.unAuthorized();
        } else {
            callbackStates.failure(serverMessage(context, response), response.code() == 400 ? null : retry);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        callbackStates.hideProgress();
        callbackStates.failure(context.getString(R.string.msg_error_connection), retry);
    }

    /**
     * The message of a refusal's JSON body, or the general error when it has none.
     */
    public static String serverMessage(Context context, Response<?> response) {
        try {
            return JsonParser.parseString(response.errorBody().string()).getAsJsonObject().get("message").getAsString();
        } catch (IOException | RuntimeException e) {
            return context.getString(R.string.msg_general_error);
        }
    }

    public interface Reply<T> {
        void onReply(T body);
    }
}
