package com.jakewharton.rxbinding2.a;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Notification;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * Emits Notification.INSTANCE for each click on the view.
 */
final class b extends Observable<Object> {
    private final View a_4;

    b(View view) {
        this.a_4 = view;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        // When this check returns false, no listener is created or installed.
        if (com.jakewharton.rxbinding2.internal.Preconditions.checkMainThread(observer)) {
            a listener = new a(this.a_4, observer);
            // The observer gets its disposable before any click can arrive.
            observer.onSubscribe(listener);
            // Replaces any click listener already set on the view.
            this.a_4.setOnClickListener(listener);
        }
    }

    static final class a extends MainThreadDisposable implements View.OnClickListener {
        private final View a;
        private final Observer<? super Object> b;

        a(View view, Observer<? super Object> observer) {
            this.a = view;
            this.b = observer;
        }

        @Override
        protected void onDispose() {
            // On dispose, clears whatever click listener the view has at that moment.
            this.a.setOnClickListener(null);
        }

        @Override
        public void onClick(View v) {
            // Clicks after disposal are dropped.
            if (!isDisposed()) {
                this.b.onNext(Notification.INSTANCE);
            }
        }
    }
}
