/*
 * Holds a server-provided settings payload. Its data section carries names, URLs and on/off icon
 * strings for optional home and personal tabs, plus a script string. Its has* checks report
 * whether every string a tab needs is non-empty, so a caller can show a tab only when its
 * configuration is complete.
 */
package com.lanlerex.beyondsports.model.bean;

import com.lanlerex.framework.util.StringUtil;

import java.io.Serializable;

public class Setting implements Serializable{
    private static final long serialVersionUID = -5717024037640371174L;

    public SettingData data;
    public String cache;

    public static class SettingData implements Serializable{
        private static final long serialVersionUID = 7748253537555875140L;

        public String home_tab_live_icon_off;
        public String home_tab_live_icon_on;
        public String home_tab_live_name;
        public String home_tab_live_url;

        public String home_tab_data_icon_off;
        public String home_tab_data_icon_on;
        public String home_tab_data_name;
        public String home_tab_data_url;

        public String my_tab_match_name;
        public String my_tab_match_url;
        public String my_tab_favorite_name;
        public String my_tab_favorite_url;
        /**
         * js脚本注入
         * **/
        public String js_inject;

        /**
         * Needs all four live-tab strings; if any one is empty by StringUtil.isEmpty, for example
         * a name set with no URL, the result is false.
         */
        public boolean hasTabLive() {
            return !StringUtil.isEmpty(home_tab_live_icon_off) && !StringUtil.isEmpty(home_tab_live_icon_on)
                    && !StringUtil.isEmpty(home_tab_live_name) && !StringUtil.isEmpty(home_tab_live_url);
        }

        public boolean hasTabData() {
            return !StringUtil.isEmpty(home_tab_data_icon_off) && !StringUtil.isEmpty(home_tab_data_icon_on)
                    && !StringUtil.isEmpty(home_tab_data_name) && !StringUtil.isEmpty(home_tab_data_url);
        }
        /**
         * The personal tabs have no icons, so only the name and the URL are checked.
         */
        public boolean hasTabMyMatch() {
            return !StringUtil.isEmpty(my_tab_match_name) && !StringUtil.isEmpty(my_tab_match_url);
        }

        public boolean hasTabMyFavorite() {
            return !StringUtil.isEmpty(my_tab_favorite_name) && !StringUtil.isEmpty(my_tab_favorite_url);
        }
    }
}
