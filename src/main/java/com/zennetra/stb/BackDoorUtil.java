/*
 * Matches key codes one at a time against a configured sequence and reports when the last code of
 * that sequence arrives in order. The caller feeds each key press to isPressBackDoorKeyOver, and
 * the match position is kept between calls in mCurrentIndex until the sequence completes or a
 * wrong key resets it.
 */
package com.zennetra.stb;

import android.util.Log;

public class BackDoorUtil {
    private static String TAG = "BackDoorUtil";
    // Default key code sequence that opens the back door
    private int[] mBackDoorKeyValueArray = {
            183,
            185,
            186,
            184,
            15,
            12,
            9,
            7,
    };
    /**
     * Position in the sequence of the next expected key code, from 0 up to length minus one.
     */
    private int mCurrentIndex = 0;

    public BackDoorUtil() {
    }

    public BackDoorUtil(int[] backDoorKeyValueArray) {
        mBackDoorKeyValueArray = backDoorKeyValueArray;
    }

    public void setBackDoorKeyValueArray(int[] backDoorKeyValueArray) {
        mBackDoorKeyValueArray = backDoorKeyValueArray;
    }

    /**
     * Returns true only on the call that completes the whole sequence, then starts over from the
     * first code. A mismatching key resets to 0 and is not retried as the first code, so for a
     * sequence {183,185} the presses 183,183,185 give false each time.
     */
    public boolean isPressBackDoorKeyOver(int keyCode) {
        boolean ret = false;
        Log.d(TAG, "isPressBackDoorKeyOver keyCode:" + keyCode + " len:" + mBackDoorKeyValueArray.length + " mCurrentIndex:" + mCurrentIndex);
        if (mBackDoorKeyValueArray.length > 0) {
            Log.d(TAG, "isPressBackDoorKeyOver ");
            if (keyCode == mBackDoorKeyValueArray[mCurrentIndex]) {
                if (haveNextKey()) {
                    mCurrentIndex++;
                } else {
                    mCurrentIndex = 0;
                    ret = true;
                }
            } else {
                mCurrentIndex = 0;
            }
        } else {
            Log.e(TAG, "Key value array empty, please send key value array that not empty!");
        }

        return ret;
    }

    public void resetBackDoorKey() {
        mCurrentIndex = 0;
    }

    /**
     * True while the matched key is not the last one, e.g. for length 8 index 6 gives true and
     * index 7 gives false.
     */
    private boolean haveNextKey() {
        return mCurrentIndex < mBackDoorKeyValueArray.length - 1;
    }
}
