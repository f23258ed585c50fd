/*
 * Shows the shop's site full-screen: on creation it builds a WebView in code, makes it the whole
 * content view and loads URLConst.BASE_URL.
 */
package com.android.web_to_app;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.android.web_to_app.model.URLConst;

public class DealActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(URLConst.BASE_URL);
    }
}
