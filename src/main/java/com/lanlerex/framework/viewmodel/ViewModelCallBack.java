/*
 * Callback that reports the outcome and gives access to the item it works on.
 */
package com.lanlerex.framework.viewmodel;

public interface ViewModelCallBack<T> {
    void onSuccess(T t);

    void onFailure(String msg);

    T getItem();
}
