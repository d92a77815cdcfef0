package com.raldato.motorcade.activity;

import android.os.Bundle;

import com.raldato.motorcade.presenter.BasePresenter;
import com.raldato.motorcade.view.IView;

/**
 * BaseActivity holding a presenter made by createPresenter() in onCreate (before the subclass's
 * own onCreate code runs), attached to this activity (its context) and detached, cancelling its
 * requests, in onDestroy.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IView {

    protected P presenter;

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView(true);
        super.onDestroy();
    }
}
