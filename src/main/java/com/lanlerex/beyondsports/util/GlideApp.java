package com.lanlerex.beyondsports.util;

import android.view.View;

import com.bumptech.glide.Glide;

/**
 * Entry to the app's Glide API (what Glide's compiler would generate), written by hand with the
 * calls the app makes. Requests follow the lifecycle of the view's fragment or activity.
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static GlideRequests with(View view) {
        return new GlideRequests(Glide.with(view));
    }
}
