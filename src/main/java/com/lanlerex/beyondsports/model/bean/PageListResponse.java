/*
 * Wraps a list of T with its paging data. isEmpty is true when list is null or has no elements.
 */
package com.lanlerex.beyondsports.model.bean;

import java.io.Serializable;
import java.util.List;

public class PageListResponse<T> implements Serializable, IsEmpty {
    private static final long serialVersionUID = 441078882508834661L;
    public Paginate paginate;
    public List<T> list;

    @Override
    public boolean isEmpty() {
        return list == null || list.size() < 1;
    }
}
