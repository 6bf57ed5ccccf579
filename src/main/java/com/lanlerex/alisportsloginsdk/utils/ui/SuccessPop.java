/*
 * Shows a square non-cancelable dialog with a message on a half-transparent background, closes it
 * after two seconds, then calls the listener. The dialog is shown first, and its window then gets
 * the inflated layout and its size. A CountDownTimer drives the close, so it fires on the thread
 * the timer was created on.
 */
package com.lanlerex.alisportsloginsdk.utils.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.user.mobile.utils.DensityUtil;
import com.lanlerex.alisportsloginsdk.R;

public class SuccessPop {

    public static void show(Context context, String msg, final IFinishListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AUA_toast_dialog);
        final AlertDialog dialog = builder.create();
        // Back and outside taps cannot close it; only the timer does.
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();

        View layout = View.inflate(context, R.layout.aua_layout_success_pop, null);

        TextView txtMobile = layout.findViewById(R.id.text);
        txtMobile.setText(msg);

        // Converted from density-independent units so the dialog is 135dp wide and tall on any
        // screen.
        int size = DensityUtil.dip2px(context, 135);

        ViewGroup.LayoutParams top = layout.getLayoutParams();
        if (top == null) {
            top = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        int mainColor = context.getResources().getColor(R.color.aua_transparent_half);
        layout.setBackgroundColor(mainColor);

        window.setContentView(layout);
        window.setLayout(size, size);
        // The tick interval equals the total, so onTick does no work; only onFinish matters.
        new CountDownTimer(2000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Runs after the dismiss; listener must be non-null, since it is called without a
                // check.
                listener.onFinish();
            }
        }.start();
    }

    public interface IFinishListener {
        void onFinish();
    }
}
