/*
 * Opens one screen that loads the address passed as the "url" extra into a WebView. startActivity
 * puts that extra on the intent and onCreate reads it back, so the key must match in both places.
 */
package com.lanlerex.alisportsloginsdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanlerex.alisportsloginsdk.R;

/**
 * Shows the page of the extra "url", such as the user agreement.
 */
public class WebViewActivity extends Activity {

    public static void startActivity(Context context, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aua_webview);
        WebView webView = findViewById(R.id.webview);
        // A plain WebViewClient keeps the pages that links lead to inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
