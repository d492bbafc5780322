/*
 * Wraps a native video window created from an int id, which it owns and releases through delete.
 * Sizing, start, stop and surface assignment are each one QPhoneLibJNI call on the stored address.
 */
package com.daldeno.QPhoneLib;

public class QVideoWindow {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected QVideoWindow(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(QVideoWindow obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        QPhoneLibJNI.delete_QVideoWindow(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public QVideoWindow(int id) {
    this(QPhoneLibJNI.new_QVideoWindow(id), true);
  }

  public int setSize(int width, int height) {
    return QPhoneLibJNI.QVideoWindow_setSize(swigCPtr, this, width, height);
  }

  public int start() {
    return QPhoneLibJNI.QVideoWindow_start(swigCPtr, this);
  }

  public int stop() {
    return QPhoneLibJNI.QVideoWindow_stop(swigCPtr, this);
  }

  public void setAndroidSurface(Object surface) {
    // The surface is passed as a plain Object and the call returns nothing, so no status comes
    // back to Java.
    QPhoneLibJNI.QVideoWindow_setAndroidSurface(swigCPtr, this, surface);
  }

}
