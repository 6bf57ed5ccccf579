/*
 * Fetches app settings through the use case, caches them when the response carries data, and ends
 * loading on both success and failure. Of the lifecycle hooks, only unsubscribeUseCase does any
 * work, cancelling the fetch.
 */
package com.lanlerex.beyondsports.ui.welcome;

import android.databinding.ViewDataBinding;

import com.lanlerex.beyondsports.base.Basepresenter;
import com.lanlerex.beyondsports.model.bean.Setting;
import com.lanlerex.beyondsports.model.subscriber.CBaseSubscriber;
import com.lanlerex.beyondsports.model.usecase.AppInfoUseCase;
import com.lanlerex.beyondsports.util.JsonCache;
import com.lanlerex.framework.base.Navigator;

import javax.inject.Inject;

public class WelcomeActivityPresenter extends Basepresenter {

    AppInfoUseCase infoUseCase;
    @Inject
    public WelcomeActivityPresenter(Navigator navigator, AppInfoUseCase infoUseCase) {
        super(navigator);
        this.infoUseCase = infoUseCase;
    }

    public void getSetting() {
        infoUseCase.getSettingInfo(new CBaseSubscriber<Setting>() {
            @Override
            public void onResponse(Setting setting) {
                // A null setting, or one without data, is not cached, but loading still ends, so
                // the welcome flow moves on either way.
                if (setting != null && setting.data != null) {
                    JsonCache.saveSettingInfo(setting);
                }
                WelcomeActivityPresenter.this.hideLoading();
            }

            @Override
            public void onErrors(Throwable e) {
                // Errors also end loading, so a failed fetch does not stall the welcome flow.
                super.onErrors(e);
                WelcomeActivityPresenter.this.hideLoading();
            }
        });
    }

    @Override
    public void bindViewModel(ViewDataBinding viewDataBinding) {

    }

    @Override
    public void releaseViewModelComponent() {

    }

    @Override
    public void unsubscribeUseCase() {
        // Cancels the settings request through the use case if it is still pending.
        infoUseCase.unsubscribe();
    }


    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }
}
