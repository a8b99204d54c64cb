/*
 * Builds an info screen from activity_apli: a text view that reacts to an email click and two
 * image buttons that open store pages, each wired to a listener that receives this activity. The
 * web view and scroll view are kept in public fields and exposed through static getters, so those
 * listeners, or other code holding the activity, can reach them after onCreate has run.
 */
package com.jaldenor.fotocoordenadas;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import app.main.listeners.EmailClickListener;
import app.listeners.OpenPhotoStoreListener;
import app.listeners.OpenPlatinumStoreListener;

public class ApliActivity extends Activity {
	
	public WebView webView;

	public ScrollView scrollView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An empty builder enables no checks, so this replaces any earlier VM policy with one that
		// flags nothing.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		setContentView(R.layout.activity_apli);
		
		
		 TextView tx = (TextView)findViewById(R.id.textViewMicorreo);
	
		 webView = (WebView) findViewById(R.id.webView1);
		 ImageButton platinum = (ImageButton)findViewById(R.id.imageButton1);
	 ImageButton pay= (ImageButton)findViewById(R.id.imageButton_Fgps);
	 scrollView = (ScrollView) findViewById(R.id.scrollViewInfo);
	 
	 tx.setOnClickListener(new EmailClickListener(this));
	 platinum.setOnClickListener(new OpenPlatinumStoreListener(this));
	 pay.setOnClickListener(new OpenPhotoStoreListener(this));	 }
	

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.apli, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed here with no action; every other item falls through to
			// the default handling.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}



	/**
	 * Returns null if called before onCreate has assigned the field; the same holds for
	 * getWebView.
	 */
	public static ScrollView getScrollView(ApliActivity apliActivity) {
		return apliActivity.scrollView;
	}
	
	public static WebView getWebView(ApliActivity apliActivity) {
		return apliActivity.webView;
	}

}
