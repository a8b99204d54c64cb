/*
 * Hides the activity's scroll view, shows its web view and loads an app store page in it with
 * JavaScript enabled.
 */
package app.listeners;

import android.view.View;
import android.webkit.WebViewClient;

import com.jaldenor.fotocoordenadas.ApliActivity;

public class OpenPhotoStoreListener implements View.OnClickListener{

    /**
     * Com activity class.
     */
    public final ApliActivity activity;

    /**
     * Creates a new listener class.
     * @param activity Com activity class.
     */
    public OpenPhotoStoreListener(ApliActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View arg0) {
        ApliActivity.getScrollView(activity).setVisibility(View.GONE);
        ApliActivity.getWebView(activity).setVisibility(View.VISIBLE);
        ApliActivity.getWebView(activity).getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to an external browser.
        ApliActivity.getWebView(activity).setWebViewClient(new WebViewClient());
        ApliActivity.getWebView(activity).loadUrl("https://play.google.com/store/apps/details?id=com.example.apptwo");
    }
}
