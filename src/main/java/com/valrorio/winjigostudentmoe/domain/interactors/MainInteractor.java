package com.valrorio.winjigostudentmoe.domain.interactors;

import android.view.View;

/**
 * Base of the interactors: onDestroy cancels the requests in flight. CallbackStates is how every
 * request reports progress, results and errors.
 */
public interface MainInteractor {
    void onDestroy();

    interface CallbackStates {
        void showProgress();

        void hideProgress();

        void failure(String message, View.OnClickListener listener);

        void success(Object object);

        void unAuthorized();
    }
}
