/*
 * Provides a base activity whose onCreate runs setup in a fixed order: set the layout, bind views,
 * create the presenter, initialise views, set up the toolbar and attach the pull-to-refresh
 * listener. Subclasses supply the layout, toolbar, swipe view, title and presenter through the
 * abstract methods, and the presenter is told to tear down in onDestroy.
 */
package com.valrorio.winjigostudentmoe.presention.ui.activities.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.valrorio.winjigostudentmoe.presention.presenter.MainPresenter;
import com.valrorio.winjigostudentmoe.presention.ui.activities.BaseActivity;

public abstract class BaseScoreSheetActivity <MyPresenter extends MainPresenter> extends BaseActivity  {
    /**
     * Expected to be assigned by initializePresenter; onDestroy skips it when it is still null.
     */
    protected MyPresenter presenter;

    protected abstract int getContentViewLayout();
    protected abstract void initView();
    protected abstract int changeToolbarName();
    protected abstract Toolbar provideToolbar();
    protected abstract void initializePresenter();
    protected abstract SwipeRefreshLayout provideSwipeRefreshView();
    protected abstract void SwipeToRefreshActionHandle();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayout());

        // Binding must come after setContentView, because the views being bound only exist once
        // the layout is inflated.
        ButterKnife.bind(this);
        // The presenter is created before initView, so initView can already use it.
        initializePresenter();
        initView();
        initializeToolbar();
        implementSwipeToRefreshAction();
    }

    protected void initializeToolbar() {
        setSupportActionBar(provideToolbar());
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // changeToolbarName returns an int, so this setTitle overload treats it as a string
        // resource id.
        getSupportActionBar().setTitle(changeToolbarName());
    }

    private void implementSwipeToRefreshAction() {
        // Each pull-to-refresh gesture on the provided view calls the subclass's
        // SwipeToRefreshActionHandle.
        provideSwipeRefreshView().setOnRefreshListener(this::SwipeToRefreshActionHandle);
    }


    @Override
    protected View getSnackBarAnchorView() {
        // Snackbars are anchored to the same swipe-refresh view the subclass provides.
        return provideSwipeRefreshView();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release its work before the activity itself is torn down.
        if (presenter!=null)
            presenter.onDestroy();
        super.onDestroy();
    }


    protected void setViewVisible(View v){
        v.setVisibility(View.VISIBLE);
    }
    protected void setViewGone(View v){
        v.setVisibility(View.GONE);
    }
}
