/*
 * Shows the whois layout; nothing is passed in or loaded here.
 */
package com.selrotix.activity;

import android.os.Bundle;

/**   
 * 域名whois信息
 */
public class DomainWhoisActivity extends CommonActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.domainwhois);
	}
}
