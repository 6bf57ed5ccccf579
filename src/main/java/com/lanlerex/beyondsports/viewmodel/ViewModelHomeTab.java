/*
 * Supplies labels and icons for two optional home tabs, live and data, from a Setting.SettingData
 * item. A tab's values are filled only when the item reports that tab through hasTabLive or
 * hasTabData; otherwise they are empty. Each tab's icon switches between its on and off value
 * according to a selection flag that the caller sets. setTabLiveSelecd or setTabDataSelecd must
 * therefore run before getTabLiveIcon or getTabDataIcon is read.
 */
package com.lanlerex.beyondsports.viewmodel;

import android.databinding.Bindable;
import android.support.annotation.NonNull;

import com.lanlerex.beyondsports.model.bean.Setting;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.viewmodel.ViewModel;

import javax.inject.Inject;

public class ViewModelHomeTab extends ViewModel<Setting.SettingData>{

    /**
     * Both flags start false, so the off icons are returned until a setter is called. The setters
     * only store the flag and call no notify method.
     */
    private boolean isTabLiveSelecd = false;
    private boolean isTabDataSelecd = false;

    @Inject
    public ViewModelHomeTab(@NonNull Navigator navigator) {
        super(navigator);
    }

    @Bindable
    public boolean isShowTabLive () {
        return item != null ? item.hasTabLive() : false;
    }

    @Bindable
    public boolean isShowTabData () {
        return item != null ? item.hasTabData() : false;
    }

    @Bindable
    public String getTabLiveName () {
        return item == null || !item.hasTabLive() ? "" : item.home_tab_live_name;
    }

    @Bindable
    public String getTabDataName () {
        return item == null || !item.hasTabData() ? "" : item.home_tab_data_name;
    }

    @Bindable
    public String getTabLiveIcon () {
        // With no item, or with the tab absent, both branches give an empty string whatever the
        // flag holds.
        return isTabLiveSelecd ? getTabLiveIconOn() : getTabLiveIconOff();
    }

    public String getTabLiveIconOn () {
        return item == null || !item.hasTabLive() ? "" : item.home_tab_live_icon_on;
    }

    public String getTabLiveIconOff () {
        return item == null || !item.hasTabLive() ? "" : item.home_tab_live_icon_off;
    }

    @Bindable
    public String getTabDataIcon () {
        return isTabDataSelecd ? getTabDataIconOn() : getTabDataIconOff();
    }

    public String getTabDataIconOn () {
        return item == null || !item.hasTabData() ? "" : item.home_tab_data_icon_on;
    }

    public String getTabDataIconOff () {
        return item == null || !item.hasTabData() ? "" : item.home_tab_data_icon_off;
    }

    public void setTabLiveSelecd (boolean b) {
        isTabLiveSelecd = b;
    }

    public void setTabDataSelecd (boolean b) {
        isTabDataSelecd = b;
    }
}
