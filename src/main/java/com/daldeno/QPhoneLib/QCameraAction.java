/*
 * Wraps a native camera action, built from a QUserData. Java code feeds it raw frames through
 * putFrame. Native code reports onSwitchDevice, onStart, onStop and onDestroy through callbacks
 * that a subclass can override. Ownership follows the same flag rules as the other wrappers:
 * delete frees the native object only while the flag is set, and the two swig ownership methods
 * flip both the Java flag and the native side together.
 */
package com.daldeno.QPhoneLib;

public class QCameraAction {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected QCameraAction(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(QCameraAction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Idempotent: the address is zeroed after the first call, and the flag is cleared before the
   * native free so it cannot run twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        QPhoneLibJNI.delete_QCameraAction(swigCPtr);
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
    QPhoneLibJNI.QCameraAction_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    QPhoneLibJNI.QCameraAction_change_ownership(this, swigCPtr, true);
  }

  public QCameraAction(QUserData data) {
    // Uses the user data's native address, or 0 when data is null, and takes ownership of the new
    // native action.
    this(QPhoneLibJNI.new_QCameraAction(QUserData.getCPtr(data), data), true);
    // Links the native object to this instance so native code reaches any Java overrides of the
    // callbacks below.
    QPhoneLibJNI.QCameraAction_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void putFrame(byte[] data, int width, int height) {
    // Hands the byte array with its width and height to native code as one frame.
    QPhoneLibJNI.QCameraAction_putFrame(swigCPtr, this, data, width, height);
  }

  public void onSwitchDevice(int dev) {
    // Same dispatch as every callback here: an exact QCameraAction uses the plain native entry,
    // and a subclass uses the SwigExplicit one.
    if (getClass() == QCameraAction.class) QPhoneLibJNI.QCameraAction_onSwitchDevice(swigCPtr, this, dev); else QPhoneLibJNI.QCameraAction_onSwitchDeviceSwigExplicitQCameraAction(swigCPtr, this, dev);
  }

  public void onStart() {
    if (getClass() == QCameraAction.class) QPhoneLibJNI.QCameraAction_onStart(swigCPtr, this); else QPhoneLibJNI.QCameraAction_onStartSwigExplicitQCameraAction(swigCPtr, this);
  }

  public void onStop() {
    if (getClass() == QCameraAction.class) QPhoneLibJNI.QCameraAction_onStop(swigCPtr, this); else QPhoneLibJNI.QCameraAction_onStopSwigExplicitQCameraAction(swigCPtr, this);
  }

  public void onDestroy() {
    if (getClass() == QCameraAction.class) QPhoneLibJNI.QCameraAction_onDestroy(swigCPtr, this); else QPhoneLibJNI.QCameraAction_onDestroySwigExplicitQCameraAction(swigCPtr, this);
  }

}
