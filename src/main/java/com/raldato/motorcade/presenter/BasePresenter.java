package com.raldato.motorcade.presenter;

import android.content.Context;

import com.raldato.motorcade.service.http.HttpCallBack;
import com.raldato.motorcade.view.IView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the presenters: keeps the callbacks of the requests it starts so that detaching can
 * cancel them. attachView takes the context from a view that is a Context (an activity).
 */
public class BasePresenter implements IPresenter<IView> {

    protected final String TAG = getClass().getSimpleName();
    protected Context context;
    protected List<HttpCallBack> objRefrenceList = new ArrayList<HttpCallBack>();

    @Override
    public void attachView(IView view) {
        if (context == null && view instanceof Context) {
            context = (Context) view;
        }
    }

    /**
     * With cancelRequest, every request still running is cancelled and its callback not called.
     */
    @Override
    public void detachView(boolean cancelRequest) {
        if (cancelRequest) {
            for (HttpCallBack callBack : objRefrenceList) {
                callBack.cancel();
            }
        }
        objRefrenceList.clear();
    }
}
