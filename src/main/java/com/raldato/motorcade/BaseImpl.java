package com.raldato.motorcade;

import com.raldato.motorcade.service.http.HttpCallBack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BaseImpl {
    /**
     * Every call opens a new subscription, and nothing here keeps it for later disposal.
     */
    public <T> void doRequest(Observable<T> observer, HttpCallBack<T> subscriber) {
        observer.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
