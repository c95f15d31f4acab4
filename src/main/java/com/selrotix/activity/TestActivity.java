/*
 * Shows a mobile web page in a full-screen WebView, but only after NetConnection confirms the
 * address can be reached. If the check fails or throws, a dialog appears, and confirming it opens
 * CallusActivity and closes this screen. A ChromeClient drives a progress bar from the page's load
 * progress. The back key walks back through the WebView's history before it leaves the activity.
 */
package com.selrotix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.selrotix.util.NetConnection;

public class TestActivity extends CommonActivity {

	public static String url = "http://m.shop.example/default.aspx?isapp=1";
	private WebView mWebView;
	private ProgressBar pb;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because Android rejects window features requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏

		setContentView(R.layout.test);
		try {

			boolean result = NetConnection.isValidateUrl(url);

			if (!result) {
				this.showMessage();
			} else {

				pb = (ProgressBar) findViewById(R.id.pb);
				// 设置ProgressBar的最大值,这里和网页的加载关联是否可以用百分比来显示
				pb.setMax(100);

				mWebView = (WebView) findViewById(R.id.webView1);
				
				WebSettings webSettings = mWebView.getSettings();  
				webSettings.setJavaScriptEnabled(true);  
				// Wide viewport plus overview mode make the page use its own viewport width and
				// zoom out to fit the screen.
				webSettings.setUseWideViewPort(true);  
				webSettings.setLoadWithOverviewMode(true);  
				
				mWebView.loadUrl(url);

				mWebView.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {

						// Returns true only after the link has been loaded into this same view; on
						// a failed check or an exception it returns false and shows the dialog.
						boolean result = false;

						try {
							boolean valid = NetConnection
									.isValidateUrl(TestActivity.url);
							if (!valid) {
								showMessage();
							} else {
								view.loadUrl(url);
								result = true;
							}
						} catch (Exception e) {
							showMessage();
						}

						return result;
					}
				});

				// The progress client is attached only on this branch, after pb has been found, so
				// onProgressChanged never sees a null bar.
				mWebView.setWebChromeClient(new ChromeClient());

			}
		} catch (Exception e) {
			System.err.println(e.getMessage());
			showMessage();
		}

	}

	public void showMessage() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("当前网络不可用,请检查网络设置。");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.e("tips", "dialog 确认");
						dialog.dismiss();
						sureBtn();
					}

				});
		builder.create().show();
	}

	/**
	 * Progress runs from 0 to 100; the bar is shown while the page loads and hidden once it
	 * reaches 100.
	 */
	class ChromeClient extends WebChromeClient {

		// 获得网页的加载进度并显示
		public void onProgressChanged(WebView view, int newProgress) {

			pb.setProgress(newProgress);
			if (newProgress == 100) {
				pb.setVisibility(View.GONE);
			} else {
				pb.setVisibility(View.VISIBLE);
			}

			super.onProgressChanged(view, newProgress);
		}

	}

	// 设置回退
	// 覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// mWebView stays null when the network check failed, so in that case the back key goes
		// straight to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView != null
				&& mWebView.canGoBack()) {
			mWebView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Replaces this screen with CallusActivity; finish stops the back key from returning to the
	 * failed page.
	 */
	public void sureBtn() {
		Intent intent = new Intent(TestActivity.this, CallusActivity.class);
		this.startActivity(intent);
		this.finish();
	}

}
