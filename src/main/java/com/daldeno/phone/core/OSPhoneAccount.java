/*
 * Passes each registration state change, with its code and reason, to the owning OSPhone's
 * onAccountStateChange; the register and unregister completion callbacks do nothing.
 */
package com.daldeno.phone.core;

import com.daldeno.QPhoneLib.AccountState;
import com.daldeno.QPhoneLib.QUserAccount;

public class OSPhoneAccount extends QUserAccount {
    OSPhone mPhone;

    public OSPhoneAccount(OSPhone phone) {
        mPhone = phone;
    }

    @Override
    public void onStateChange(AccountState accountState, int code, String reason) {
        mPhone.onAccountStateChange(accountState, code, reason);
    }

    @Override
    public void onDoRegisterComplete(int status) {

    }

    @Override
    public void onDoUnregisterComplete(int status) {

    }
}
