/*
 * Holds one page of drawers with its id, name, paging data and channel and HTML flags.
 */
package com.lanlerex.beyondsports.model.bean;

import java.io.Serializable;
import java.util.List;

public class PageListInfo implements Serializable, IsEmpty {
    private static final long serialVersionUID = -39307289982823056L;
    public String id;//1003,
    public String name;//"精彩视频", - divider_title
    public Paginate page;
    public boolean is_channel;//是否跳转到新的频道。false就加载数据
    public boolean is_html;
    public List<DrawerInfo> items;
    //hasDataResource 判断是否有数据 没有数据是直接新闻更多进来这个页面
    public boolean hasDataResource;

    /**
     * Counts as empty when items is null or holds no drawer.
     */
    @Override
    public boolean isEmpty() {
        return items == null || items.size() < 1;
    }
}
