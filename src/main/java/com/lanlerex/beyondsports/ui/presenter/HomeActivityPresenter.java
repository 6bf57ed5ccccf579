/*
 * Drives the home screen's tab bar. initialize reads the cached settings and binds them into
 * ViewModelHomeTab, bindViewModel attaches that view model to the activity layout, and the click
 * handlers switch the selected tab and rebind. The settings read in initialize are also the source
 * of the live and data tab URLs, so initialize must run before the getters or the click handlers.
 */
package com.lanlerex.beyondsports.ui.presenter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.lanlerex.beyondsports.databinding.ActivityHomeBinding;
import com.lanlerex.beyondsports.model.bean.Setting;
import com.lanlerex.beyondsports.util.JsonCache;
import com.lanlerex.beyondsports.viewmodel.ViewModelHomeTab;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.presenter.Presenter;

import javax.inject.Inject;

public class HomeActivityPresenter extends Presenter {

    ViewModelHomeTab viewModelHomeTab;

    Setting.SettingData settingData;

    @Inject
    public HomeActivityPresenter(Navigator navigator,
                                 ViewModelHomeTab viewModelHomeTab) {
        super(navigator);
        this.viewModelHomeTab = viewModelHomeTab;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        settingData = JsonCache.getSettingInfo().data;
        viewModelHomeTab.bind(settingData);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void bindViewModel(ViewDataBinding binding) {
        ((ActivityHomeBinding) binding).setViewModelHomeTab(viewModelHomeTab);

    }

    @Override
    public void releaseViewModelComponent() {
        viewModelHomeTab.releaseComponent();
    }

    @Override
    public void unsubscribeUseCase() {

    }

    public String getLiveUrl() {
        return settingData.home_tab_live_url;
    }

    public String getDataUrl() {
        return settingData.home_tab_data_url;
    }

    /**
     * Each click handler sets both selection flags and then rebinds with the same settings. That
     * gives three states: live selected, data selected, or neither (onClickOther).
     */
    public void onClickLive() {
        viewModelHomeTab.setTabLiveSelecd(true);
        viewModelHomeTab.setTabDataSelecd(false);
        viewModelHomeTab.bind(settingData);
    }

    public void onClickData() {
        viewModelHomeTab.setTabLiveSelecd(false);
        viewModelHomeTab.setTabDataSelecd(true);
        viewModelHomeTab.bind(settingData);
    }

    public void onClickOther() {
        viewModelHomeTab.setTabLiveSelecd(false);
        viewModelHomeTab.setTabDataSelecd(false);
        viewModelHomeTab.bind(settingData);
    }
}
