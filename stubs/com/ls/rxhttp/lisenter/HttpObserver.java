/*
 * Small replacement for the maker's http library (not served anywhere): an RxJava 2 Observer that
 * hands a successful DetailResponse to onSucceeded, and an error response or a failed request to
 * onFailed.
 */
package com.ls.rxhttp.lisenter;

import com.ls.rxhttp.response.DetailResponse;
import com.ls.rxhttp.util.ToastUtil;
import com.ls.rxlog.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class HttpObserver<T extends DetailResponse<?>> implements Observer<T> {

    public abstract void onSucceeded(T data);

    /**
     * Shows the error as a toast; returns true when a message was shown.
     */
    public boolean onFailed(T data, Throwable e) {
        String msg = data != null ? data.getMsg() : (e != null ? e.getMessage() : null);
        MyLog.d(HttpObserver.class.getSimpleName(), "onFailed " + msg);
        if (msg == null) {
            return false;
        }
        ToastUtil.getInstance(null).errorShortToast(msg);
        return true;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (t != null && t.isSuccess()) {
            onSucceeded(t);
        } else {
            onFailed(t, null);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailed(null, e);
    }

    @Override
    public void onComplete() {
    }
}
