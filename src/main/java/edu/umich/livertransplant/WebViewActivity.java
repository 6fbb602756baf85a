/*
 * Shows one outside web page in its own WebView with JavaScript on; HomeActivity starts it for a
 * few listed addresses. The address comes from the WEBSITE_ADDRESS extra, and a missing or empty
 * one finishes the activity at once, before any layout is set.
 */
package edu.umich.livertransplant;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewActivity extends AppCompatActivity {
    public static final String WEBSITE_ADDRESS = "website_address";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(WEBSITE_ADDRESS);
        if (url == null || url.isEmpty()){
            finish();
            return;
        }
        Log.d("WEB", url);
        setContentView(R.layout.activity_webview);
        WebView webView = findViewById(R.id.nyc_poi_webview);
        webView.setWebViewClient(new myWebClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    /**
     * Logs the URL each time a page starts loading. Its other overrides only call super, so links
     * keep loading inside this WebView.
     */
    public class myWebClient extends WebViewClient  {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d("WEB", url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }
}
