package com.zennetra.stb;

import android.content.Context;

/**
 * Recording-file support handed to a PvrManager (PvrManager.setFileSupport); it is made for the
 * context of the PVR user.
 */
public class PvrFileSup {

    private Context mContext;

    public PvrFileSup(Context context) {
        mContext = context;
    }
}
