/*
 * Shows short toasts by routing the work through ThreadUtil.runOnUiThread, so callers on any
 * thread can use it.
 */
package com.lanlerex.framework.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts, shown on the UI thread whatever thread asks.
 */
public class ToastUtil {

    public static void showToast(final CharSequence msg) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the context held by ContextReference, which is null until setContext has
                // run.
                Toast.makeText(ContextReference.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showToastCenter(final Context context, final CharSequence msg) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                // Places the toast in the screen centre with no offset.
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }
}
