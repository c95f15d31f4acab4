/*
 * Shows the lookup results for one domain name combined with several suffixes. onCreate binds the
 * views and calls LoadingDomainList, which reads domainName and domainSuffix from the launching
 * intent, builds one DomainEntity per suffix and gives them to a DomainResultAdapter along with
 * the count text and three buttons. The select-all and register handlers walk every row the
 * adapter produces and act on the first CheckBox in each row. Register joins the checked domain
 * texts with commas and passes them to DomainChooseActivity, and refresh repeats the whole load.
 */
package com.selrotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrotix.adapter.DomainResultAdapter;
import com.selrotix.entity.DomainEntity;

import java.util.ArrayList;
import java.util.List;

/**   
 * 搜索域名结果Activity
 */
public class DomainResultActivity extends CommonActivity {
	
	/**
	 * Bound once in onCreate; the count text and the three buttons are also handed to every new
	 * adapter, so it can update them.
	 */
	private ListView domainListLv;
	private TextView domainNameTxt;
	private TextView validDomainCountTxt;
	private Button allRefreshBtn;
	private Button domainChooseBtn;
	private Button domainRegistBtn;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.domainresult);
		
		domainListLv = (ListView)findViewById(R.id.domainListLv);
		domainNameTxt = (TextView)findViewById(R.id.domainNameTxt);
		validDomainCountTxt = (TextView)findViewById(R.id.validDomainCountTxt);
		allRefreshBtn = (Button)findViewById(R.id.allRefreshBtn);
		domainChooseBtn = (Button)findViewById(R.id.domainChooseBtn);
		domainRegistBtn = (Button)findViewById(R.id.domainRegistBtn);
		
		// Must come after the views are bound, because LoadingDomainList writes to
		// validDomainCountTxt and domainNameTxt.
		LoadingDomainList();
	}
	
	/**   
	* 查看whios文本信息
	**/
	public void domainWhoisTxtClick(View view) {
		// Opens the whois screen with no extras attached.
		Intent intent = new Intent(this, DomainWhoisActivity.class);
		startActivity(intent);
	}
	
	/**   
	* 注册域名
	**/
	public void domainRegistBtnClick(View view) {
		// Collects the checked domain texts, each followed by a comma, for example "a.com,a.net,".
		String choseDomain = "";
		
		int lvChildCount = domainListLv.getCount();
		for (int i = 0; i < lvChildCount; i++) {
			// Asks the adapter for each row with no recycled view and casts it to LinearLayout, so
			// the row layout must have a LinearLayout root.
			LinearLayout linearLayout = (LinearLayout)domainListLv.getAdapter().getView(i, null, domainListLv);
			int childCount = linearLayout.getChildCount();
			for (int w = 0; w < childCount; w++) {
				View childView = linearLayout.getChildAt(w);
				if (childView instanceof CheckBox) {
					CheckBox checkBox = (CheckBox)childView;
					if (checkBox.isChecked()) {
						String domain = checkBox.getText().toString();
						choseDomain += domain + ",";
					}
					// Only the first CheckBox in a row is read; any later children are skipped.
					break;
				}
			}
		}
		
		// Stays empty when no box was checked, so only a toast is shown and nothing else happens.
		if (choseDomain.length() <= 0) {
			showToast(this, "\u6ca1\u6709\u9009\u62e9\u6ce8\u518c\u7684\u57df\u540d!");
		}
		else {
			// Drops the trailing comma, so "a.com,a.net," becomes "a.com,a.net".
			choseDomain = choseDomain.substring(0, choseDomain.length() - 1);
			
			Intent intent = new Intent(this, DomainChooseActivity.class);
			intent.putExtra("choseDomain", choseDomain);
			// Finishing before the start removes this screen from the back stack, so going back
			// from the choose screen does not land here.
			finish();
			startActivity(intent);
		}
	}

	/**   
	* 全选或全不选
	**/
	public void domainChooseBtnClick(View view) {
		Boolean isNoChoose = false;
		// The button text sets the direction. If it contains the first label string, the boxes
		// become checked and the label switches to the second string. Otherwise the boxes are
		// cleared and the label returns to the first string.
		if (domainChooseBtn.getText().toString().indexOf("\u5168  \u9009") >= 0) {
			isNoChoose = true;
		}
		
		//更改全选文本
		domainChooseBtn.setText(isNoChoose ? "\u5168\u4e0d\u9009" : "\u5168  \u9009");
		
		//更改状态信息
		int lvChildCount = domainListLv.getCount();
		for (int i = 0; i < lvChildCount; i++) {
			LinearLayout linearLayout = (LinearLayout)domainListLv.getAdapter().getView(i, null, domainListLv);
			int childCount = linearLayout.getChildCount();
			for (int w = 0; w < childCount; w++) {
				View childView = linearLayout.getChildAt(w);
				if (childView instanceof CheckBox) {
					CheckBox checkBox = (CheckBox)childView;
					
					//只选择可以打对勾的域名
					if (checkBox.isEnabled()) {
						// Disabled boxes keep whatever state they had.
						checkBox.setChecked(isNoChoose);
					}
					
					break;
				}
			}
		}
	}
	
	/**   
	* 根据所有域名加载所有的域名信息，可以重复刷新
	**/
	public void allRefreshBtnClick(View view) {
		// Builds a new adapter from the same intent extras, so every refresh starts every entry at
		// "loading" again.
		LoadingDomainList();
	}

	/**   
	* 根据所有域名加载所有的域名信息【公共方法】
	**/
	private void LoadingDomainList() {
		// The count restarts at "0" before the new adapter, which receives this TextView, is
		// created.
		validDomainCountTxt.setText("0");
		
		Bundle bundle = getIntent().getExtras();
		// The launching intent must carry both the domainName and the domainSuffix string extras.
		List<DomainEntity> domainList = getDomainList(bundle.getString("domainName"), bundle.getString("domainSuffix"));
		DomainResultAdapter domainResultAdapter = new DomainResultAdapter(this, domainList, R.layout.domainresultitem, validDomainCountTxt, allRefreshBtn, domainChooseBtn, domainRegistBtn);
		domainListLv.setAdapter(domainResultAdapter);
	}
	
	/**   
	* 在前台串联域名和域名后缀
	**/
	private List<DomainEntity> getDomainList(String domainName,String domainSuffix) {
		//设置域名
		domainNameTxt.setText(domainName);
		
		List<DomainEntity> domainList = new ArrayList<DomainEntity>();
		
		// Suffixes are separated by single spaces. A doubled space yields an empty piece that the
		// check below drops, so "com  net" gives ["com","","net"] and two entities.
		String[] suffixList = domainSuffix.split(" ");
		for (int i = 0; i < suffixList.length; i++) {
			if(suffixList[i].length() > 0) {
				// Every entity starts with status "loading".
				DomainEntity domainEntity = new DomainEntity(domainName, suffixList[i], "loading");
				domainList.add(domainEntity);
			}
		}
		
		return domainList;
	}
}
