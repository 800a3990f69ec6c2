/*
 * Opens the address given in the "url" extra inside the activity's own WebView.
 */
package cn.garmevio.pococard.ui.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import cn.garmevio.pococard.R;

/**
 * Shows the page of the "url" extra in a WebView.
 */
public class CommentWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_web);
        WebView webView = findViewById(R.id.wv_content);
        // With a WebViewClient set, links the page follows load in this WebView instead of being
        // handed to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
