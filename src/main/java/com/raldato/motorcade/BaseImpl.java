package com.raldato.motorcade;

import com.raldato.motorcade.service.http.HttpCallBack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BaseImpl {
    /**
     * Runs the request on the io scheduler and answers callBack on the main thread; callBack keeps
     * the subscription, so HttpCallBack.cancel() can stop it.
     */
    public <T> void doRequest(Observable<T> observable, HttpCallBack<T> callBack) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callBack);
    }
}
