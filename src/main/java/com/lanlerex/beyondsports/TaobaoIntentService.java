/*
 * Push intent service whose registration, unregistration and error callbacks do nothing. Each
 * received message with a non-empty body is parsed from JSON into a NotificationMessage and shown
 * as a system notification. Tapping the notification opens the intent built from the message href,
 * or HomeActivity when no intent is produced.
 */
package com.lanlerex.beyondsports;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.lanlerex.beyondsports.model.bean.NotificationMessage;
import com.lanlerex.beyondsports.ui.activity.HomeActivity;
import com.lanlerex.beyondsports.util.JsonUtil;
import com.lanlerex.beyondsports.util.UriUtil;
import com.lanlerex.framework.util.StringUtil;
import com.taobao.agoo.TaobaoBaseIntentService;

public class TaobaoIntentService extends TaobaoBaseIntentService {
    private static final int NOTIFICATION_ID = 1;// 可以保证只更新一条通知
    @Override
    protected void onRegistered(Context context, String s) {

    }

    @Override
    protected void onUnregistered(Context context, String s) {

    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        String messageId = intent.getStringExtra("id"); //消息id
        String message = intent.getStringExtra("body"); //消息体
        Log.i("TaobaoMsg", String.format("Received msg: messageId:%s message:%s", messageId, message));
        // A missing or empty body is only logged. If parsing yields null, notify ignores it.
        if(!StringUtil.isEmpty(message)) {
            NotificationMessage msg = JsonUtil.fromJson(message, NotificationMessage.class);
            notify(context, msg);
        }
    }

    @Override
    protected void onError(Context context, String s) {

    }

    private void notify(Context context, NotificationMessage msg) {
        if(msg != null) {
            Intent intent = UriUtil.getIntent(msg.getHref());
            if (intent == null) {
                intent = new Intent(context, HomeActivity.class);
            }
            // NEW_TASK is required to start an activity from a service context. CLEAR_TASK
            // replaces whatever task was there, so the target opens as the only screen in its
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

            // The notification is posted on the "PUSH_MSG" channel id and auto-cancels when
            // tapped. It uses the service itself as the context, not the context passed in.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "PUSH_MSG")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(msg.getTitle())
                    .setContentText(msg.getContent())
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            notificationManager.notify(NOTIFICATION_ID, builder.build());
        }
    }
}
