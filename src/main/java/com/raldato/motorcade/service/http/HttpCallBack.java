package com.raldato.motorcade.service.http;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of one request: onSuccess gets the envelope's data, onError the envelope's code and msg,
 * or a negative code and a message when the request itself failed (-1 no connection, -HTTP status
 * for an HTTP error, -2 anything else).
 */
public abstract class HttpCallBack<T> implements Observer<T> {

    private Disposable disposable;

    public abstract void onSuccess(T t);

    public abstract void onError(int code, String msg);

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onError(((ApiException) e).getCode(), e.getMessage());
        } else if (e instanceof HttpException) {
            int status = ((HttpException) e).code();
            onError(-status, "服务器错误(HTTP " + status + ")");
        } else if (e instanceof IOException) {
            onError(-1, "网络连接失败,请检查网络!");
        } else {
            onError(-2, "请求失败:" + e);
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * Stops the request, so no answer reaches this callback any more.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
