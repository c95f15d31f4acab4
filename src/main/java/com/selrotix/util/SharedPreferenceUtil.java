/*
 * Stores MemberEntity fields as strings in three private SharedPreferences files: one for
 * remembered login details, one for the logged-in member, and one for the forgot-password sign and
 * validation code. Each save writes its fields with a synchronous commit. Each get builds a fresh
 * MemberEntity and uses an empty string for any key never saved, so a read before any save gives
 * blank fields rather than null. The files share no data, so u_nme saved by saveMemberInfo is not
 * returned by getMemberLoginInfo.
 */
package com.selrotix.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrotix.entity.MemberEntity;

public class SharedPreferenceUtil {

	private Context context;

	public SharedPreferenceUtil(Context context) {
		this.context = context;
	}

	public void saveMemberInfo(MemberEntity m) {
		SharedPreferences shared = context.getSharedPreferences(
				"cndnsapp_memberinfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = shared.edit();
		editor.putString("u_nme", m.getU_nme());
		editor.putString("u_pss", m.getU_pss());
		editor.putString("remeberLoginInfo", m.getRemeberLoginInfo());
		// commit blocks until the write finishes, so a get made right after returns these values.
		editor.commit();
	}

	public MemberEntity getMemberInfo() {
		MemberEntity m = new MemberEntity();
		SharedPreferences shared = context.getSharedPreferences(
				"cndnsapp_memberinfo", Context.MODE_PRIVATE);
		if (shared != null) {
			m.setU_nme(shared.getString("u_nme", ""));
			m.setU_pss(shared.getString("u_pss", ""));
			m.setRemeberLoginInfo(shared.getString("remeberLoginInfo", ""));
		}
		return m;
	}

	public void saveMemberLoginInfo(MemberEntity m) {
		SharedPreferences shared = context.getSharedPreferences(
				"cndnsapp_memberlogininfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = shared.edit();
		editor.putString("u_id", m.getU_id());
		editor.putString("u_nme", m.getU_nme());
		editor.putString("u_pss", m.getU_pss());
		editor.putString("u_mbl", m.getU_mbl());
		editor.commit();
	}

	public MemberEntity getMemberLoginInfo() {
		MemberEntity m = new MemberEntity();
		SharedPreferences shared = context.getSharedPreferences(
				"cndnsapp_memberlogininfo", Context.MODE_PRIVATE);
		if (shared != null) {
			m.setU_id(shared.getString("u_id", ""));
			m.setU_nme(shared.getString("u_nme", ""));
			m.setU_pss(shared.getString("u_pss", ""));
			m.setU_mbl(shared.getString("u_mbl", ""));
		}
		return m;
	}

	public void deleteMemberLoginInfo() {
		SharedPreferences shared = context.getSharedPreferences(
				"cndnsapp_memberlogininfo", Context.MODE_PRIVATE);
		// Only the login-info file is cleared; remembered info and the forgot-password code
		// remain.
		shared.edit().clear().commit();
	}

	public void saveMemberForgotpasswordValidatecodeInfo(MemberEntity m) {
		SharedPreferences shared = context.getSharedPreferences(
				"cndnsapp_MemberForgotpasswordValidatecodeInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = shared.edit();
		// Each save overwrites both values, so only the latest sign and code are kept.
		editor.putString("psssign", m.getPsssign());
		editor.putString("validatecode", m.getValidatecode());
		editor.commit();
	}

	public MemberEntity getMemberForgotpasswordValidatecodeInfo() {
		MemberEntity m = new MemberEntity();
		SharedPreferences shared = context.getSharedPreferences(
				"cndnsapp_MemberForgotpasswordValidatecodeInfo", Context.MODE_PRIVATE);
		if (shared != null) {
			m.setPsssign(shared.getString("psssign", ""));
			m.setValidatecode(shared.getString("validatecode", ""));
		}
		return m;
	}
}
