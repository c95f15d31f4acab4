/*
 * Android test case that constructs a DomainService, with helpers that check a JSON reply for a
 * success status and print each domain name and status from its message array.
 */
package com.selrotix.test;

import android.test.AndroidTestCase;

import com.selrotix.service.DomainService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestDomain extends AndroidTestCase{

	public void testDomainSearch() {
		new DomainService();
	}
	
	public void mainTest(){
	}
	
	
	protected boolean validateJsonIsSuccess(String strResult) {
		try {
			JSONObject obj= new JSONObject(strResult);
			String status = obj.getString("status");
			// Substring match, so any status containing success counts; a missing status key or
			// unparsable text returns false.
			if(status.indexOf("success") >=0){
			   return true;
			}
		} catch (Exception e) {
			System.out.println("Json parse error");
		}
		return false;
	}
	
	private void parseJson(String strResult) {
		try {
		     if(this.validateJsonIsSuccess(strResult)){
		    	 JSONObject obj= new JSONObject(strResult);
		    	 JSONArray message = obj.getJSONArray("message");
			     for (int i = 0; i < message.length(); i++) {
			    	 JSONObject domain = (JSONObject)message.opt(i);
			     
					    // Each entry is read as a one-key object, e.g. {"a.com":"free"} prints
					    // a.com-free.
					    String domainName = domain.keys().next();
			            String domainStatus = domain.getString(domainName);
			            System.out.println(domainName+"-"+domainStatus);
			     }
		     }
		} catch (JSONException e) {
			System.out.println("Json parse error");
	        e.printStackTrace();
	    }
	}
}
