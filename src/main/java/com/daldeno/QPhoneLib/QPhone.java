/*
 * Front end for the native phone engine: the lifecycle calls init, start, pause, resume and
 * deinit, account-wide register, unregister and hang-up calls, and dispatchEvent, which waits up
 * to the given milliseconds. All of them forward to QPhoneLibJNI and return its int result.
 * getErrorDescription maps such an int to text. Native code reports init, start and deinit
 * completion, incoming calls and log lines through callbacks a subclass can override. The
 * constructor connects the native object to this instance for those callbacks.
 */
package com.daldeno.QPhoneLib;

public class QPhone {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected QPhone(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(QPhone obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        QPhoneLibJNI.delete_QPhone(swigCPtr);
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
    QPhoneLibJNI.QPhone_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    QPhoneLibJNI.QPhone_change_ownership(this, swigCPtr, true);
  }

  public QPhone() {
    this(QPhoneLibJNI.new_QPhone(), true);
    // Must follow object creation, since it needs the native address and ownership flag set by
    // this(...).
    QPhoneLibJNI.QPhone_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public int init() {
    return QPhoneLibJNI.QPhone_init(swigCPtr, this);
  }

  public int start() {
    return QPhoneLibJNI.QPhone_start(swigCPtr, this);
  }

  public int deinit() {
    return QPhoneLibJNI.QPhone_deinit(swigCPtr, this);
  }

  public int dispatchEvent(int milliseconds) {
    return QPhoneLibJNI.QPhone_dispatchEvent(swigCPtr, this, milliseconds);
  }

  public int pause() {
    return QPhoneLibJNI.QPhone_pause(swigCPtr, this);
  }

  public int resume() {
    return QPhoneLibJNI.QPhone_resume(swigCPtr, this);
  }

  public int registerAll() {
    return QPhoneLibJNI.QPhone_registerAll(swigCPtr, this);
  }

  public int unregisterAll() {
    return QPhoneLibJNI.QPhone_unregisterAll(swigCPtr, this);
  }

  public int hanupAll() {
    return QPhoneLibJNI.QPhone_hanupAll(swigCPtr, this);
  }

  public java.lang.String getErrorDescription(int code) {
    return QPhoneLibJNI.QPhone_getErrorDescription(swigCPtr, this, code);
  }

  public QPhoneConfig getConfig() {
    // Built with the flag false, so deleting or finalizing this wrapper never frees the native
    // config; each call returns a new wrapper.
    return new QPhoneConfig(QPhoneLibJNI.QPhone_getConfig(swigCPtr, this), false);
  }

  public QPhoneTools getTools() {
    // Also a non-owning wrapper, like getConfig.
    return new QPhoneTools(QPhoneLibJNI.QPhone_getTools(swigCPtr, this), false);
  }

  public void onInitComplete(int status) {
    // A subclass goes through the SwigExplicit entry so that a super call runs the native base
    // version, not the override again.
    if (getClass() == QPhone.class) QPhoneLibJNI.QPhone_onInitComplete(swigCPtr, this, status); else QPhoneLibJNI.QPhone_onInitCompleteSwigExplicitQPhone(swigCPtr, this, status);
  }

  public void onDeinitComplete() {
    if (getClass() == QPhone.class) QPhoneLibJNI.QPhone_onDeinitComplete(swigCPtr, this); else QPhoneLibJNI.QPhone_onDeinitCompleteSwigExplicitQPhone(swigCPtr, this);
  }

  public void onStartComplete(int status) {
    if (getClass() == QPhone.class) QPhoneLibJNI.QPhone_onStartComplete(swigCPtr, this, status); else QPhoneLibJNI.QPhone_onStartCompleteSwigExplicitQPhone(swigCPtr, this, status);
  }

  public void onIncomingCall(int accId, int callId) {
    if (getClass() == QPhone.class) QPhoneLibJNI.QPhone_onIncomingCall(swigCPtr, this, accId, callId); else QPhoneLibJNI.QPhone_onIncomingCallSwigExplicitQPhone(swigCPtr, this, accId, callId);
  }

  public void onLogMessage(int level, String msg) {
    if (getClass() == QPhone.class) QPhoneLibJNI.QPhone_onLogMessage(swigCPtr, this, level, msg); else QPhoneLibJNI.QPhone_onLogMessageSwigExplicitQPhone(swigCPtr, this, level, msg);
  }

}
