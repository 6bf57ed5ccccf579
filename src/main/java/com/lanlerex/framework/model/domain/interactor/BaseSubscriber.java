/*
 * RxJava subscriber base that passes each item to an optional listener and sorts failures into
 * three callbacks that subclasses must implement. onError first logs the error and its full stack
 * trace. It then dispatches by type: API exceptions, local exceptions and everything else.
 */
package com.lanlerex.framework.model.domain.interactor;

import android.support.annotation.CallSuper;
import android.util.Log;

import com.lanlerex.framework.model.data.exception.LocalException;
import com.lanlerex.framework.model.domain.exception.BaseApiException;
import com.lanlerex.framework.util.L;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    private static final String TAG = "BaseSubscriber";
    private SubscriberOnNextListener listener;

    protected BaseSubscriber() {
    }

    @Override
    public void onStart() {

    }

    /**
     * Overrides must call super, or the listener set through setSubscriberOnNextListener never
     * receives items.
     */
    @CallSuper
    @Override
    public void onNext(T t) {
        if (listener != null)
            listener.onNext(t);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        L.e(TAG, e.toString());
        StringBuffer sb = new StringBuffer();
        for (StackTraceElement element : e.getStackTrace()) {
            sb.append(element.toString() + "\n");
        }
        Log.e(TAG, sb.toString());
        // BaseApiException is tested first, so a throwable that matched both checks would go to
        // onApiException.
        if (BaseApiException.isApiException(e)) {
            onApiException((BaseApiException) e);
        } else if (LocalException.isLocalException(e)) {
            // The throwable is wrapped in a new LocalException before being handed on, instead of
            // being cast.
            LocalException localException = new LocalException(e);
            onLocalException(localException);
        } else {
            onUnknownException(e);
        }
    }

    /**
     * Returns this so the listener can be attached where the subscriber is created. A later call
     * replaces the earlier listener.
     */
    public BaseSubscriber<T> setSubscriberOnNextListener(SubscriberOnNextListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * API异常
     */
    public abstract void onApiException(BaseApiException e);

    /**
     * 本地异常,java本身异常
     */
    public abstract void onLocalException(LocalException e);

    /**
     * 未知异常
     */
    public abstract void onUnknownException(Throwable e);

    /**
     * subscriber将数据交给我们提供的方法处理
     */
    public interface SubscriberOnNextListener<T> {

        public void onNext(T t);
    }

}
