package com.raldato.motorcade.fragment;

import android.os.Bundle;

import com.raldato.motorcade.presenter.BasePresenter;

/**
 * BaseFragment holding a presenter made by createPresenter() in onCreate (the activity is already
 * attached) and detached, cancelling its requests, in onDestroy.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    protected P presenter;

    public abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        presenter.detachView(true);
        super.onDestroy();
    }
}
