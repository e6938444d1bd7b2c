package com.valrorio.winjigostudentmoe.domain.controllers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valrorio.winjigostudentmoe.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app, aimed at the school server named by R.string.base_url.
 * Callbacks run on the main thread.
 */
public class RestClient {
    private static RestClient instance;
    private final Apis apis;

    private RestClient(Context context) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        apis = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build()
                .create(Apis.class);
    }

    public static RestClient getInstance(Context context) {
        if (instance == null)
            instance = new RestClient(context.getApplicationContext());
        return instance;
    }

    public Apis getApis() {
        return apis;
    }
}
