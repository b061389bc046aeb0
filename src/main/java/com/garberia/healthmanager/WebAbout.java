/*
 * Shows the bundled info.htm asset page in the wbabout WebView with JavaScript enabled.
 */
package com.garberia.healthmanager;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebAbout extends Activity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webabout);

		webView = (WebView) findViewById(R.id.wbabout);
		webView.getSettings().setJavaScriptEnabled(true);
		localHtml();

	}

	private void localHtml() {

		// Any exception thrown by loadUrl is only printed, leaving the activity running.
		try {

			// 应用程序内部的asset资源文件夹中的info.htm
			webView.loadUrl("file:///android_asset/info.htm");

		} catch (Exception ex) {

			ex.printStackTrace();

		}

	}

}
