/*
 * Hides the activity's scroll view, shows its web view and loads an app store page in it with
 * JavaScript enabled.
 */
package app.listeners;

import android.view.View;
import android.webkit.WebViewClient;

import com.jaldenor.fotocoordenadas.ApliActivity;

public class OpenPlatinumStoreListener implements View.OnClickListener{
    /**
     * Com activity class.
     */
    public final ApliActivity activity;

    /**
     * Creates a new listener class.
     * @param activity Com activity class.
     */
    public OpenPlatinumStoreListener(ApliActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View arg0) {
        // Hiding the scroll view first lets the web view take its place on screen; the same setup
        // repeats on every click.
        ApliActivity.getScrollView(activity).setVisibility(View.GONE);
        ApliActivity.getWebView(activity).setVisibility(View.VISIBLE);
        ApliActivity.getWebView(activity).getSettings().setJavaScriptEnabled(true);
        ApliActivity.getWebView(activity).setWebViewClient(new WebViewClient());
        ApliActivity.getWebView(activity).loadUrl("https://play.google.com/store/apps/details?id=com.example.appone");

    }
}
