package com.raldato.motorcade.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldato.motorcade.R;

/**
 * Web page screen: the title comes under "action_bar_title", the page address under "forword_url".
 */
public class WebExtendActivity extends BaseActivity {
    public static final String TAG = WebExtendActivity.class.getSimpleName();
    public static final String ACTION_BAR_TITLE = "action_bar_title";
    public static final String FORWORD_URL = "forword_url";

    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_extend);
        ButterKnife.bind(this);
        showGobackIcon(false);
        setActionbarTitleText(getIntent().getStringExtra(ACTION_BAR_TITLE));
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(FORWORD_URL));
    }
}
