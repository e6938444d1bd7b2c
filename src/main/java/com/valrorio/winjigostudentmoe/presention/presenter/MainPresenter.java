package com.valrorio.winjigostudentmoe.presention.presenter;

/**
 * Lifecycle and download hooks every presenter takes from its screen.
 */
public interface MainPresenter {
    void onDestroy();

    void onResume();

    void onPause();

    void onStop();

    void downLoadFile(String url, String title, String type);

    void downLoadFileList(int viewType, String url, String title, String type);

    void cancelDownloadFile();
}
