/*
 * Hands a CA message listener to the shared StbContext, which stores it together with this object.
 * One instance is created lazily and kept in a static field.
 */
package com.zennetra.stb.ca;

import android.content.Context;
import android.util.Log;

import com.zennetra.stb.StbContext;

public class CAMessageListener {

	 private static final String TAG = "Java-CAMessageListener";
	 private static CAMessageListener mCAMessageListener = null;
	
	 private Context mContext = null;
	 private StbContext mStbContext = null;
	 
	 private CAMessageListener(Context c) {
		 this.mContext = c;
		 mStbContext = StbContext.getInstance(c);
	 }
	 
	 /**
	  * Only the first call's Context builds the instance; the Context passed to any later call is
	  * ignored.
	  */
	 public static CAMessageListener getInstance (Context c) {
		 if (mCAMessageListener == null) {
			 mCAMessageListener = new CAMessageListener (c);
		 }
		 return mCAMessageListener;
	 }
	 
	 public void setCAMessageListener(ICAMessageListener listen) {
		 Log.d("CAListener", "setCAMessageListener>>>:"+listen);
		 mStbContext.setOnCAMessageListener(this, listen);
	 }
	  
	
	 
}
