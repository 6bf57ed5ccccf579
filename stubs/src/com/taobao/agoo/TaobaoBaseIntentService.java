// Stand-in for the push SDK (agoo): the service the push SDK hands its events to. There is no push
// channel here; it delivers the intents it is started with: extra "command" = "registered" (token in
// "token"), "unregistered", "error" (message in "error"), anything else is a message (extras "id",
// "body").
package com.taobao.agoo;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class TaobaoBaseIntentService extends IntentService {
    public TaobaoBaseIntentService() {
        super("TaobaoBaseIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String command = intent.getStringExtra("command");
        if ("registered".equals(command)) {
            onRegistered(this, intent.getStringExtra("token"));
        } else if ("unregistered".equals(command)) {
            onUnregistered(this, intent.getStringExtra("token"));
        } else if ("error".equals(command)) {
            onError(this, intent.getStringExtra("error"));
        } else {
            onMessage(this, intent);
        }
    }

    protected abstract void onRegistered(Context context, String token);

    protected abstract void onUnregistered(Context context, String token);

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String error);
}
