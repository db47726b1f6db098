/*
 * Shows a page, such as the privacy policy, under its title.
 */
package com.ls.rxgame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewActivity extends Activity {
    public static final String TITLE = "title";
    public static final String URL = "url";

    /**
     * Both values travel as Intent extras under TITLE and URL, and onCreate reads them back by the
     * same keys.
     */
    public static void startActivity(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra(TITLE, title)
                .putExtra(URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(TITLE));
        WebView webView = new WebView(this);
        // Without a WebViewClient, links the page opens would be handed to another app. With this
        // default client they load inside this view.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
