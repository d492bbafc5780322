/*
 * Wraps a native SIP-style user account: doRegister and doUnregister start registration, and
 * getState reads the current AccountState. setDefault and getDefault mark or read the default
 * account. Native code reports state changes and the completion of register and unregister through
 * callbacks a subclass can override; the constructor connects the native object to this instance
 * for them. Ownership follows the same flag as the other wrappers.
 */
package com.daldeno.QPhoneLib;

public class QUserAccount {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected QUserAccount(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(QUserAccount obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        QPhoneLibJNI.delete_QUserAccount(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    QPhoneLibJNI.QUserAccount_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    QPhoneLibJNI.QUserAccount_change_ownership(this, swigCPtr, true);
  }

  public QUserAccount() {
    this(QPhoneLibJNI.new_QUserAccount(), true);
    QPhoneLibJNI.QUserAccount_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public QUserAccountConfig getConfig() {
    // Non-owning wrapper, so deleting it never frees the account's native config.
    return new QUserAccountConfig(QPhoneLibJNI.QUserAccount_getConfig(swigCPtr, this), false);
  }

  public int doRegister() {
    return QPhoneLibJNI.QUserAccount_doRegister(swigCPtr, this);
  }

  public int doUnregister() {
    return QPhoneLibJNI.QUserAccount_doUnregister(swigCPtr, this);
  }

  public AccountState getState() {
    // Turns the native int into an AccountState through swigToEnum.
    return AccountState.swigToEnum(QPhoneLibJNI.QUserAccount_getState(swigCPtr, this));
  }

  public int setDefault() {
    return QPhoneLibJNI.QUserAccount_setDefault(swigCPtr, this);
  }

  public int getDefault() {
    return QPhoneLibJNI.QUserAccount_getDefault(swigCPtr, this);
  }

  public void onStateChange(AccountState state, int statusCode, String statusText) {
    // Sends the enum as its swigValue int, so a null state throws NullPointerException before any
    // native call; a subclass uses the SwigExplicit entry.
    if (getClass() == QUserAccount.class) QPhoneLibJNI.QUserAccount_onStateChange(swigCPtr, this, state.swigValue(), statusCode, statusText); else QPhoneLibJNI.QUserAccount_onStateChangeSwigExplicitQUserAccount(swigCPtr, this, state.swigValue(), statusCode, statusText);
  }

  public void onDoRegisterComplete(int status) {
    if (getClass() == QUserAccount.class) QPhoneLibJNI.QUserAccount_onDoRegisterComplete(swigCPtr, this, status); else QPhoneLibJNI.QUserAccount_onDoRegisterCompleteSwigExplicitQUserAccount(swigCPtr, this, status);
  }

  public void onDoUnregisterComplete(int status) {
    if (getClass() == QUserAccount.class) QPhoneLibJNI.QUserAccount_onDoUnregisterComplete(swigCPtr, this, status); else QPhoneLibJNI.QUserAccount_onDoUnregisterCompleteSwigExplicitQUserAccount(swigCPtr, this, status);
  }

}
