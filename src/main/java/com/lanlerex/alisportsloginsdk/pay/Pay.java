package com.lanlerex.alisportsloginsdk.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.lanlerex.alisportsloginsdk.LanlerexUniversalAccount;

import java.util.Map;

/**
 * Pays an order through Alipay. PayTask waits for the payment, so it runs on its own thread; the
 * result comes back on the main thread: status 9000 is paid.
 */
public class Pay {

    public static void aliPay(final Activity activity, final String orderInfo, final LanlerexUniversalAccount.IServiceListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String status = result.get("resultStatus");
                        if ("9000".equals(status)) {
                            listener.onSuccess(result.get("result"));
                        } else {
                            listener.onError(status == null ? -1 : Integer.parseInt(status), result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }
}
