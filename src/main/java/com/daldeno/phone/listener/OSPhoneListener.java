/*
 * Callback that receives the OSCallSession whenever a call's state changes.
 */
package com.daldeno.phone.listener;

import com.daldeno.phone.entity.OSCallSession;

public interface OSPhoneListener {

    public void onCallStateChanged(OSCallSession session);
}
