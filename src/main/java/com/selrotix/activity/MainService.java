/*
 * A started, unbound service (onBind returns null) that only logs its creation and destruction and
 * owns the static allActivity list shared by the activities. exitApp finishes every activity in
 * that list and then stops this service through the context it is given.
 */
package com.selrotix.activity;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;

public class MainService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		Log.e("tips", "------ 后台服务MainService已经启动----- onCreate");
	}
	
	// 将所有开启的Activity 添加到这集合中,以便于统一管理,在退出时统一销毁其所有开启的Activity
	public static ArrayList<Activity> allActivity = new ArrayList<Activity>();
	
	/**
	 * 退出应用时,统一结束服务，销毁所有Activity
	 */
	public static void exitApp(Context context) {
		for (Activity ac : allActivity) {
			ac.finish();
		}
		Intent it = new Intent(context, MainService.class);
		context.stopService(it);
	}
	
	@Override
	public void onDestroy() {
		Log.e("tips", "------后台服务MainService已经退出----- onDestroy");
		super.onDestroy();
	}
}
