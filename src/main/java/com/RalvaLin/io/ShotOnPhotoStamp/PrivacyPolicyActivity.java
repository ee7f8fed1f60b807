/*
 * Shows the policy page named by R.string.policy_url in a WebView and, when opened with the extra
 * "from" set to "show", offers an agree button. Tapping it stores true under the key from
 * R.string.terms_agree, opens DashboardActivity and closes this screen, so back does not come
 * here.
 */
package com.RalvaLin.io.ShotOnPhotoStamp;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import b.a.k.h_2;

public class PrivacyPolicyActivity extends h_2 implements View.OnClickListener{

    public WebView webView;
    public TextView agreeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_privacy_policy);


        webView = findViewById(R.id.web_view);

        agreeText = findViewById(R.id.txt_agree);
        agreeText.setOnClickListener(this);

        // With no extras at all the agree text keeps the visibility defined in the layout.
        if (getIntent().getExtras() != null) {
            // Only the exact value "show" reveals the agree text; any other value hides it.
            if (getIntent().getExtras().getString("from").equals("show")){
                agreeText.setVisibility(View.VISIBLE);
            }else{
                agreeText.setVisibility(View.GONE);
            }
        }

        // The javascript: URL loaded in onPageFinished runs only because JavaScript is enabled
        // here.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getResources().getString(R.string.policy_url));

        // add padding to the page body once it has loaded
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished fires for each page that finishes loading, so the 5px body
                // padding is applied again after every navigation inside the WebView.
                view.loadUrl("javascript:(function(){ " +
                        "document.body.style.padding = '5px'" +
                        "})();");
            }
        });


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_agree){

            // The key comes from R.string.terms_agree; agreeing again keeps it true.
            PreferenceManager.getDefaultSharedPreferences(PrivacyPolicyActivity.this).edit().putBoolean(getResources().getString(R.string.terms_agree),true).apply();

            Intent intent = new Intent(PrivacyPolicyActivity.this,DashboardActivity.class);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so back from the dashboard does
            // not show the policy again.
            finish();
        }
    }
}
