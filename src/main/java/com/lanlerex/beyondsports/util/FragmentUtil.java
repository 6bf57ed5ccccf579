/*
 * Turns navigation entries and href strings into fragments. A PageNavInfo with no usable href
 * falls back to a drawer list keyed by its id. An href is either an http URL shown in a web view
 * or a URI whose authority selects a web view, a drawer list or a tab list built from JSON.
 * getFragments applies this to a list and drops entries that yield no fragment.
 */
package com.lanlerex.beyondsports.util;

import android.net.Uri;

import com.lanlerex.beyondsports.base.BaseFragment;
import com.lanlerex.beyondsports.model.bean.PageNavInfo;
import com.lanlerex.beyondsports.ui.fragment.DrawersListFragment;
import com.lanlerex.beyondsports.ui.fragment.TabListFragment;
import com.lanlerex.beyondsports.ui.fragment.WebViewFragment;
import com.lanlerex.framework.util.StringUtil;
import com.lanlerex.framework.util.UrlUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class FragmentUtil {

    public static List<BaseFragment> getFragments(List<PageNavInfo> infos) {

        List<BaseFragment> bfs = new ArrayList<>();
        // Never returns null; null or empty input gives an empty list.
        if (infos == null || infos.size() < 1) {
            return bfs;
        }
        for (PageNavInfo info : infos) {
            BaseFragment bf = getFragment(info);
            if (bf != null) {
                bfs.add(bf);
            }
        }

        return bfs;
    }

    public static BaseFragment getFragment(PageNavInfo info) {
        BaseFragment bf=null;
        // A null info yields null, which getFragments skips.
        if (info == null){
        }else if (StringUtil.isEmpty(info.getHref())) {
            bf=DrawersListFragment.getDrawersListFragment(info.getId());
        }else {
            BaseFragment baseF = getFragment(info.getHref());
            if(baseF==null){
                bf=DrawersListFragment.getDrawersListFragment(info.getId());
            }else{
                bf=baseF;
            }
        }

        return bf;
    }

    /**
     * Returns null for an empty href, an unknown authority, a missing parameter or an undecodable
     * value. Only the authority is matched; the scheme is ignored.
     */
    public static BaseFragment getFragment(String href) {
        BaseFragment bf = null;
        if (StringUtil.isEmpty(href)) {
        }else if (UrlUtil.isHttpUrl(href)) {
            bf = WebViewFragment.getWebViewFragment(href);
        } else {
            Uri uri = Uri.parse(href);
            if ("func_webview".equals(uri.getAuthority())) {
                String encodedUrl = uri.getQueryParameter("url");
                if (!StringUtil.isEmpty(encodedUrl)) {
                    try {
                        // getQueryParameter has already decoded the value once, so this is a
                        // second decode: a raw "a%252Fb" arrives as "a%2Fb" and becomes "a/b", and
                        // any '+' becomes a space.
                        String url=URLDecoder.decode(encodedUrl, "UTF-8");
                        bf = WebViewFragment.getWebViewFragment(url);
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }else if("show_drawer_list".equals(uri.getAuthority())){
                String encodedId = uri.getQueryParameter("id");
                if(!StringUtil.isEmpty(encodedId)){
                    try {
                        String drawersListId=URLDecoder.decode(encodedId, "UTF-8");
                        bf = DrawersListFragment.getDrawersListFragment(drawersListId);
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }else if("show_tab_list".equals(uri.getAuthority())){
                String encodedTabs = uri.getQueryParameter("tabs");
                if(!StringUtil.isEmpty(encodedTabs)){
                    // The tabs value is parsed as a JSON array of PageNavInfo; the tab list gets
                    // an empty string as its second argument.
                    List<PageNavInfo> dls= JsonUtil.json2List(encodedTabs,PageNavInfo.class);
                    bf=TabListFragment.getTabListFragment((ArrayList)dls, "");
                }
            }
        }
        return bf;
    }
}
