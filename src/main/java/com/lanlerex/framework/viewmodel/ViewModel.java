/*
 * Base view model: holds one bound item and the Navigator, and tells data binding when the item
 * changes.
 */
package com.lanlerex.framework.viewmodel;

import android.databinding.BaseObservable;
import android.support.annotation.NonNull;

import com.lanlerex.framework.base.Navigator;

import javax.inject.Inject;

public class ViewModel<T> extends BaseObservable {

    protected T item;
    private Navigator navigator;

    @Inject
    public ViewModel(@NonNull Navigator navigator) {
        this.navigator = navigator;
    }

    /**
     * notifyChange makes every bound property refresh on each bind.
     */
    public void bind(T item) {
        this.item = item;
        notifyChange();
    }

    /**
     * Drops the item without notifying observers, so bound views keep showing old values until the
     * next bind.
     */
    public void clear() {
        item = null;
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public void releaseComponent() {

    }

    public T getItem() {
        return item;
    }

    /**
     * Always returns null.
     */
    @Deprecated
    public <ITEM> ITEM getInnerItem() {
        return null;
    }



    public void onSuccess(Object o) {

    }
    public void onFailure(String errorMsg) {
    }

}
