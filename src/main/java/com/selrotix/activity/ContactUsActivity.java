/*
 * Contact screen with three actions: it dials the shown number without dashes, shows the URL in
 * the tapped button's tag in a WebView inside a dialog, and opens CompanyMapActivity with the
 * tapped view's text as the city name.
 */
package com.selrotix.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.selrotix.util.PhoneUtil;

/**
 * 联系我们页面
 */
public class ContactUsActivity extends CommonActivity {
	private TextView phoneNumberTxt;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactus);

		phoneNumberTxt = (TextView) findViewById(R.id.phoneNumberTxt);
	}

	/**
	 * 打电话按钮点击
	 * 
	 * @param view
	 *            callBtn
	 */
	public void callBtnClick(View view) {
		String phoneNumber = phoneNumberTxt.getText().toString()
				.replace("-", "");
		PhoneUtil.makeCall(this, phoneNumber);
	}

	/**
	 * 分享按钮点击
	 * 
	 * @param view
	 *            shareBtn
	 */
	public void shareBtnClick(View view) {
		// The tapped view must carry a tag, because it is read here and again for the URL.
		System.out.println(view.getTag().toString());
		WebView webView = new WebView(this); // 新建一个WebView容器
		webView.loadUrl(view.getTag().toString()); // 加载按钮Tag中的地址
		new AlertDialog.Builder(this).setView(webView).show(); // 在对话框中显示，返回键关闭
	}

	/**
	 * 公司地图按钮点击
	 * 
	 * @param view
	 *            companyMapBtn
	 */
	public void companyMapBtnClick(View view) {
		Intent intent = new Intent(this, CompanyMapActivity.class);
		// The view's text must be one of the six city names CompanyMapActivity knows, or it opens
		// on the first city.
		intent.putExtra("cityName", ((TextView)view).getText());
		
		startActivity(intent);
	}
}
