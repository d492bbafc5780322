/*
 * Wraps a native camera object through QPhoneLibJNI, holding its native address and a flag saying
 * whether this wrapper must free it. The public constructor creates the native object, takes
 * ownership, then connects it to this instance so native code can call the onCreateAction
 * override. addDevice and delDevice pass a QCameraDevice's native address (0 for null) and return
 * the native int result.
 */
package com.daldeno.QPhoneLib;

public class QCamera {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected QCamera(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(QCamera obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears the flag before the native free and zeroes the address afterwards, so a second call, or
   * finalize after an explicit delete, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        QPhoneLibJNI.delete_QCamera(swigCPtr);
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
    QPhoneLibJNI.QCamera_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    QPhoneLibJNI.QCamera_change_ownership(this, swigCPtr, true);
  }

  public QCamera() {
    this(QPhoneLibJNI.new_QCamera(), true);
    QPhoneLibJNI.QCamera_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public int addDevice(QCameraDevice dev) {
    return QPhoneLibJNI.QCamera_addDevice(swigCPtr, this, QCameraDevice.getCPtr(dev), dev);
  }

  public int delDevice(QCameraDevice dev) {
    return QPhoneLibJNI.QCamera_delDevice(swigCPtr, this, QCameraDevice.getCPtr(dev), dev);
  }

  public static int getMediaFormatId(String name) {
    return QPhoneLibJNI.QCamera_getMediaFormatId(name);
  }

  public void onCreateAction(QUserData userData, int devId, int width, int height, int orientation, String format) {
    // An exact QCamera uses the normal native entry; a subclass uses the SwigExplicit entry, which
    // runs the native base version, so an override calling super does not loop back into Java.
    if (getClass() == QCamera.class) QPhoneLibJNI.QCamera_onCreateAction(swigCPtr, this, QUserData.getCPtr(userData), userData, devId, width, height, orientation, format); else QPhoneLibJNI.QCamera_onCreateActionSwigExplicitQCamera(swigCPtr, this, QUserData.getCPtr(userData), userData, devId, width, height, orientation, format);
  }

}
