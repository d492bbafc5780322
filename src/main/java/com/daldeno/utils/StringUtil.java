/*
 * Hashing and reversal helpers for strings.
 */
package com.daldeno.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtil {

	/**
	 * MD5 of the string's UTF-8 bytes, as 32 lower-case hex digits.
	 */
	public static String MD5(String s) {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		byte[] b = digest.digest(s.getBytes(Charset.forName("UTF-8")));
		StringBuffer buf = new StringBuffer();
		for (int offset = 0; offset < b.length; offset++) {
			// Masking with 0xff turns a negative byte such as -1 into 255; values under 16 get a
			// leading zero, so each byte gives exactly two hex digits, for example 10 giving "0a".
			int i = b[offset] & 0xff;
			if (i < 16)
				buf.append("0");
			buf.append(Integer.toHexString(i));
		}
		return buf.toString();
	}

	/**
	 * The string's characters in reverse order.
	 */
	public static String reverse(String s) {
		return new StringBuilder(s).reverse().toString();
	}
}
