package com.selrotix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilTest {

	@Test
	public void md5IsUpperCaseHexOfTheUtf8Bytes() {
		assertEquals("D41D8CD98F00B204E9800998ECF8427E", MD5Util.MD5(""));
		assertEquals("E10ADC3949BA59ABBE56E057F20F883E", MD5Util.MD5("123456"));
	}

	@Test
	public void regexesAcceptAnEmailAndAMainlandMobileNumberOnly() {
		assertTrue(RegexUtil.matchEmail("user.name@mail.example.com"));
		assertFalse(RegexUtil.matchEmail("user@mail"));
		assertFalse(RegexUtil.matchEmail("user mail.example"));
		assertTrue(RegexUtil.matchCNMobileNumber("13812345678"));
		assertFalse(RegexUtil.matchCNMobileNumber("12812345678"));
		assertFalse(RegexUtil.matchCNMobileNumber("1381234567"));
	}
}
