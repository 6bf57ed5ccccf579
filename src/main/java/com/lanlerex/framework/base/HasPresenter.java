/*
 * Contract for components that expose their Presenter to callers.
 */
package com.lanlerex.framework.base;

import com.lanlerex.framework.presenter.Presenter;

public interface HasPresenter {

    Presenter getPresenter();
}
