/* Stand-in for the H5 container API: the provider of the share panel's menus, one list per page. */
package com.alipay.mobile.nebula.provider;

public interface H5SharePanelProvider {

    /** Drops the menu list of the page with this hash code. */
    void removeMenuList(int pageHashCode);
}
