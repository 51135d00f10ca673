/*
 * Shows a terms page from a string resource in a WebView, with a loading indicator during the load
 * and an error layout with a retry button when offline or when the main page fails. initViews
 * picks the first state from network availability. loadPage hides the WebView behind the loading
 * view until the page finishes, and its WebViewClient swaps in the page or the error layout.
 */
package com.fast.charge.pro.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.fast.charge.pro.base.ContentActivity;
import com.fast.charge.pro.util.DeviceUtil;
import com.fast.charge.pro.view.LoadingView;
import com.simple.battery.saver.R;

public class TermsActivity extends ContentActivity {
    /**
     * Visible only while a load is in progress; onPageFinished hides it.
     */
    private LoadingView loadingView;

    private RelativeLayout errorLayout;

    private Button retryButton;

    private WebView webView;

    /**
     * When offline the page is not loaded and the error layout shows; retryButton checks the
     * network again and loads the page once it is back.
     */
    private void initViews() {
        loadingView = (LoadingView) findViewById(R.id.i8);

        errorLayout = (RelativeLayout) findViewById(R.id.i3);
        retryButton = (Button) findViewById(R.id.i6);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry does nothing while the network is still unavailable; the error layout
                // stays up.
                if (DeviceUtil.isNetworkAvailable()) {
                    errorLayout.setVisibility(View.GONE);
                    loadPage();
                }
            }
        });

        webView = (WebView) findViewById(R.id.i7);

        boolean online = DeviceUtil.isNetworkAvailable();
        if (online) {
            errorLayout.setVisibility(View.GONE);
            loadPage();
        } else {
            webView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadPage() {
        loadingView.setVisibility(View.VISIBLE);
        // Hidden until onPageFinished, so a half-loaded page is never shown.
        webView.setVisibility(View.GONE);

        // Settings are reapplied on every call, including each retry.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A cached copy is used when present, even if stale; the network is used only without one.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        String url = this.getString(R.string.fk);
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means links tapped inside the page are not followed, so the view
                // stays on the terms page.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of images, scripts and other sub-resources are ignored; only a failed
                // main page shows the error layout.
                if (!request.isForMainFrame()) {
                    return;
                }
                errorLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ag);

        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            // The toolbar's home button closes the screen; other items go to the superclass.
            case android.R.id.home:
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

}
