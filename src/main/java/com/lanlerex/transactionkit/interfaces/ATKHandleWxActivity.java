/*
 * Closes the loop after a WeChat payment by passing the delivered Intent to the shared payment
 * service, which resolves the pending callback. The activity then finishes at once. onNewIntent
 * does the same when Android reuses an existing instance instead of creating a new one.
 */
package com.lanlerex.transactionkit.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanlerex.transactionkit.R;
import com.lanlerex.transactionkit.service.ATKPaymentService;

import timber.log.Timber;

public class ATKHandleWxActivity extends Activity {

  private ATKPaymentService service;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wx);

    Timber.d("onCreate wxpayentry");

    service = ATKPaymentService.service();
    service.handleResponse(getIntent());

    finish();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    setIntent(intent);

    Timber.d("onNewIntent wxpayentry");

    // service is only assigned in onCreate, so this path depends on onCreate having already run
    // for this same instance.
    service.handleResponse(intent);

    finish();
  }
}
