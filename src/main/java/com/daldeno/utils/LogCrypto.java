package com.daldeno.utils;

/**
 * Log encryption. The SDK's log key is not in the tree and none is invented, so there is nothing
 * to encrypt with: the text is written as given.
 */
public class LogCrypto {

	public static String encrypt(String text) {
		return text;
	}
}
