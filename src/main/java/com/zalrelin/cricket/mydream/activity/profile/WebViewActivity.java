/*
 * Loads the address passed in the "website_address" intent extra into a WebView with JavaScript on
 * and larger text, and closes on the back button. onCreate must call initViews before
 * configureWebView, because initViews sets webView and websiteAddress, which the second method
 * uses.
 */
package com.zalrelin.cricket.mydream.activity.profile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrelin.cricket.mydream.R;

public class WebViewActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;
    public String websiteAddress;
    public WebView webView;

    public void initViews() {
        backButton = findViewById(R.id.web_back_press);
        backButton.setOnClickListener(this);
        webView = findViewById(R.id.contest_webview_info);
        // getStringExtra returns null when the caller sets no such extra.
        websiteAddress = getIntent().getStringExtra("website_address");
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configureWebView() {

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps loading inside this WebView instead of sending
        // them to a browser.
        webView.setWebViewClient(new WebViewClient());
        // Together with overview mode below, the page is zoomed out so its full width fits the
        // screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The padding values are raw pixels, not dp.
        webView.setPadding(16, 16, 16, 16);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
        webView.loadUrl(websiteAddress);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initViews();
        configureWebView();


    }

    @Override
    public void onResume() {
        // Nothing beyond the superclass runs on resume; the page is loaded once in onCreate.
        super.onResume();

    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        }

    }
}
