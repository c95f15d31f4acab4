/*
 * Shows a phone number that the call button dials with its dashes removed, and an exit button that
 * asks for confirmation. On confirm it deletes the locally saved member info through
 * CommonActivity, calls MainService.exitApp and then ends the process with System.exit.
 */
package com.selrotix.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.selrotix.util.PhoneUtil;

/**
 * 联系CNDNS页面
 */
public class CallusActivity extends CommonActivity {
	private TextView phoneNumberTxt;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.callus);

		phoneNumberTxt = (TextView) findViewById(R.id.phoneNumberTxt);
	}

	/**
	 * 打电话按钮点击
	 * 
	 * @param view
	 *            calluBtn
	 */
	public void callBtnClick(View view) {
		// Dashes are stripped so the displayed number, for example "400-123-4567", reaches
		// PhoneUtil as "4001234567".
		String phoneNumber = phoneNumberTxt.getText().toString()
				.replace("-", "");
		PhoneUtil.makeCall(this, phoneNumber);
	}

	/**
	 * 退出按钮点击
	 * 
	 * @param view
	 *            exitBtn
	 */
	public void exitBtnClick(View view) {
		dialog(this);
	}

	/**
	 * The builder is made with this activity; the context argument is used only by the confirm
	 * handler when it calls MainService.exitApp.
	 */
	protected void dialog(final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确定要退出吗?");

		builder.setTitle("提示");

		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Log.e("tips", "dialog 确认");
				// Stored member info is deleted before exiting, so the next launch starts logged
				// out.
				deleteMemberInfo();
				dialog.dismiss();
				MainService.exitApp(context);
				// Runs after exitApp and ends the whole process, so nothing after this line in the
				// handler executes.
				System.exit(0);
			}
		});

		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.e("tips", "dialog 取消");
						// Cancel only closes the dialog and leaves the screen and the stored
						// member info as they were.
						dialog.dismiss();
					}
				});

		builder.create().show();
	}
}
