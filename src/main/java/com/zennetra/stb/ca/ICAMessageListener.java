/*
 * Callback contract that receives CA notifications as Android Message objects.
 */
package com.zennetra.stb.ca;

import android.os.Message;

public interface ICAMessageListener {
	public void OnCAMessageListener(Message msg);
}
