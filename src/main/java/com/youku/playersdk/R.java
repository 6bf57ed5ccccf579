package com.youku.playersdk;

/***
 * Resource ids used by the player SDK.
 */
public final class R {
    public static final class layout {
    	public static final int yp_simple_view = 2131362102;
    }
    public static final class string {
    	public static final int app_name = 2131624333;
    }
    public static final class id {
    	public static final int surface_view = 2131231465;
    	public static final int player_view_all = 2131231365;
    }
}
