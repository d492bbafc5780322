/*
 * Wraps a native call object tied to a user account. Control methods such as makeCall, answer,
 * hangup, hold and transferTo forward to native code and return its integer result. The on*
 * methods are event hooks that a subclass can override. Both constructors create and own the
 * native object, then connect it to this Java instance so native events reach those overrides.
 * Ownership can be handed over or taken back, and delete frees the native object at most once.
 */
package com.daldeno.QPhoneLib;

public class QCall {
  /**
   * Address of the native call, passed to every native method; it becomes 0 after delete.
   */
  private long swigCPtr;
  /**
   * True when this wrapper is responsible for freeing the native call.
   */
  protected boolean swigCMemOwn;

  protected QCall(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(QCall obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete, so a second call or finalize does not free
   * again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        QPhoneLibJNI.delete_QCall(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Dropping ownership first means delete only zeroes the pointer and leaves the native object
   * alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Both ownership methods update the Java flag and the native side together, so the two agree on
   * which side frees the object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    QPhoneLibJNI.QCall_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    QPhoneLibJNI.QCall_change_ownership(this, swigCPtr, true);
  }

  public QCall(QUserAccount account) {
    this(QPhoneLibJNI.new_QCall__SWIG_0(QUserAccount.getCPtr(account), account), true);
    // Links the new native object to this instance and passes the current ownership flag, so
    // native events invoke this object's on* methods.
    QPhoneLibJNI.QCall_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public QCall(QUserAccount account, int call_id) {
    this(QPhoneLibJNI.new_QCall__SWIG_1(QUserAccount.getCPtr(account), account, call_id), true);
    QPhoneLibJNI.QCall_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public QUserAccount getAccount() {
    // Returns a non-owning wrapper, so deleting it never frees the account; getInfo does the same
    // for call info.
    return new QUserAccount(QPhoneLibJNI.QCall_getAccount(swigCPtr, this), false);
  }

  public QCallInfo getInfo() {
    return new QCallInfo(QPhoneLibJNI.QCall_getInfo(swigCPtr, this), false);
  }

  public int makeCall(String dst_uri, int useVideo, String appdata) {
    return QPhoneLibJNI.QCall_makeCall(swigCPtr, this, dst_uri, useVideo, appdata);
  }

  public int isActive() {
    return QPhoneLibJNI.QCall_isActive(swigCPtr, this);
  }

  public int ring() {
    return QPhoneLibJNI.QCall_ring(swigCPtr, this);
  }

  public int answer(int statusCode) {
    return QPhoneLibJNI.QCall_answer(swigCPtr, this, statusCode);
  }

  public int hangup(int statusCode, String reason) {
    return QPhoneLibJNI.QCall_hangup(swigCPtr, this, statusCode, reason);
  }

  public int hold() {
    return QPhoneLibJNI.QCall_hold(swigCPtr, this);
  }

  public int resume() {
    return QPhoneLibJNI.QCall_resume(swigCPtr, this);
  }

  public int muteMic() {
    return QPhoneLibJNI.QCall_muteMic(swigCPtr, this);
  }

  public int notifyIncomingCall() {
    return QPhoneLibJNI.QCall_notifyIncomingCall(swigCPtr, this);
  }

  public int redirectTo(String dst_uri) {
    return QPhoneLibJNI.QCall_redirectTo(swigCPtr, this, dst_uri);
  }

  public int transferTo(String dst_uri) {
    return QPhoneLibJNI.QCall_transferTo(swigCPtr, this, dst_uri);
  }

  public int transferReplace(QCall anotherCall) {
    // A null anotherCall is passed to native code as pointer 0 by getCPtr.
    return QPhoneLibJNI.QCall_transferReplace(swigCPtr, this, QCall.getCPtr(anotherCall), anotherCall);
  }

  public int sendDTMF(String s) {
    return QPhoneLibJNI.QCall_sendDTMF(swigCPtr, this, s);
  }

  public int haveVideo() {
    return QPhoneLibJNI.QCall_haveVideo(swigCPtr, this);
  }

  public int controlVideo(int active, int preview) {
    return QPhoneLibJNI.QCall_controlVideo(swigCPtr, this, active, preview);
  }

  public int changeVideoDirection(MediaDirection dir) {
    // Only the integer code of dir crosses to native code; a null dir throws NullPointerException
    // here.
    return QPhoneLibJNI.QCall_changeVideoDirection(swigCPtr, this, dir.swigValue());
  }

  public int setQualityChangeCallback(int enabled) {
    return QPhoneLibJNI.QCall_setQualityChangeCallback(swigCPtr, this, enabled);
  }

  public int getQuality() {
    return QPhoneLibJNI.QCall_getQuality(swigCPtr, this);
  }

  public void onMakeCallComplete(int errorCode) {
    // A plain QCall calls the native handler normally. A subclass uses the explicit entry point,
    // so its override calling super runs the native base handler and is not dispatched back into
    // Java. Every on* hook below follows this pattern.
    if (getClass() == QCall.class) QPhoneLibJNI.QCall_onMakeCallComplete(swigCPtr, this, errorCode); else QPhoneLibJNI.QCall_onMakeCallCompleteSwigExplicitQCall(swigCPtr, this, errorCode);
  }

  public void onTerminated(int statusCode, String reason) {
    if (getClass() == QCall.class) QPhoneLibJNI.QCall_onTerminated(swigCPtr, this, statusCode, reason); else QPhoneLibJNI.QCall_onTerminatedSwigExplicitQCall(swigCPtr, this, statusCode, reason);
  }

  public void onClear() {
    if (getClass() == QCall.class) QPhoneLibJNI.QCall_onClear(swigCPtr, this); else QPhoneLibJNI.QCall_onClearSwigExplicitQCall(swigCPtr, this);
  }

  public void onConnected() {
    if (getClass() == QCall.class) QPhoneLibJNI.QCall_onConnected(swigCPtr, this); else QPhoneLibJNI.QCall_onConnectedSwigExplicitQCall(swigCPtr, this);
  }

  public void onEarlyMedia(int statusCode, String reason) {
    if (getClass() == QCall.class) QPhoneLibJNI.QCall_onEarlyMedia(swigCPtr, this, statusCode, reason); else QPhoneLibJNI.QCall_onEarlyMediaSwigExplicitQCall(swigCPtr, this, statusCode, reason);
  }

  public void onHoldComplete(int state, String reason) {
    if (getClass() == QCall.class) QPhoneLibJNI.QCall_onHoldComplete(swigCPtr, this, state, reason); else QPhoneLibJNI.QCall_onHoldCompleteSwigExplicitQCall(swigCPtr, this, state, reason);
  }

  public void onTransferState() {
    if (getClass() == QCall.class) QPhoneLibJNI.QCall_onTransferState(swigCPtr, this); else QPhoneLibJNI.QCall_onTransferStateSwigExplicitQCall(swigCPtr, this);
  }

  public void onTransferComplete(int state, String reason) {
    if (getClass() == QCall.class) QPhoneLibJNI.QCall_onTransferComplete(swigCPtr, this, state, reason); else QPhoneLibJNI.QCall_onTransferCompleteSwigExplicitQCall(swigCPtr, this, state, reason);
  }

  public void onVideoDirectionChanged(MediaDirection dir) {
    if (getClass() == QCall.class) QPhoneLibJNI.QCall_onVideoDirectionChanged(swigCPtr, this, dir.swigValue()); else QPhoneLibJNI.QCall_onVideoDirectionChangedSwigExplicitQCall(swigCPtr, this, dir.swigValue());
  }

  public void onRemoteVideoWindowChanged() {
    if (getClass() == QCall.class) QPhoneLibJNI.QCall_onRemoteVideoWindowChanged(swigCPtr, this); else QPhoneLibJNI.QCall_onRemoteVideoWindowChangedSwigExplicitQCall(swigCPtr, this);
  }

  public void onRemoteVideoWindowSize(int index, int frame_w, int frame_h) {
    if (getClass() == QCall.class) QPhoneLibJNI.QCall_onRemoteVideoWindowSize(swigCPtr, this, index, frame_w, frame_h); else QPhoneLibJNI.QCall_onRemoteVideoWindowSizeSwigExplicitQCall(swigCPtr, this, index, frame_w, frame_h);
  }

  public void onQualityChange(int quality) {
    if (getClass() == QCall.class) QPhoneLibJNI.QCall_onQualityChange(swigCPtr, this, quality); else QPhoneLibJNI.QCall_onQualityChangeSwigExplicitQCall(swigCPtr, this, quality);
  }

}
