/*
 * Shows a custom-layout toast near the bottom of the screen, with the work posted through the
 * framework ThreadUtil.runOnUiThread. One Toast is created lazily from the first context passed to
 * getToast and kept in a static field. Later calls reuse it, giving it a new view, duration and
 * gravity before showing it again.
 */
package com.lanlerex.beyondsports.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlerex.beyondsports.R;
import com.lanlerex.framework.util.ContextReference;
import com.lanlerex.framework.util.ScreenUtil;

public class ToastUtilEx {

    /**
     * Shared by every call. It is created with whichever context first reaches getToast.
     */
    private static Toast mToast = null;

    public static Toast getToast(Context mContext) {
        if (mToast == null) {
            mToast = new Toast(mContext);
        }
        return mToast;
    }
    public static void showToast(final CharSequence msg) {

        com.lanlerex.framework.util.ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View toastRoot = LayoutInflater.from(ContextReference.getContext()).inflate(R.layout.toast_custom, null);

                TextView mToastTop = toastRoot.findViewById(R.id.toast);
                mToastTop.setText(msg);

                Toast toast = getToast(ContextReference.getContext());
                toast.setView(toastRoot);
                //Toast.LENGTH_SHORT 是2000毫秒 （2秒）；Toast.LENGTH_LONG （ 3500毫秒 ）（3.5秒）
                mToast.setDuration(Toast.LENGTH_SHORT);

                // The bottom offset is 62 passed through ScreenUtil.dip2px with the shared
                // context.
                int offsetY = ScreenUtil.dip2px(ContextReference.getContext(), 62F);
                mToast.setGravity(Gravity.BOTTOM, 0, offsetY);
                toast.show();
            }
        });

    }

}
