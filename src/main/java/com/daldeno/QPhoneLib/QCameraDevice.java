/*
 * Describes one camera to native code and has no callbacks. Its setters pass an int id, name,
 * driver, facing and orientation, plus format, size and frame-rate lists, each list as one string.
 * The public constructor owns the native object it creates, and delete or finalization frees it
 * once.
 */
package com.daldeno.QPhoneLib;

public class QCameraDevice {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected QCameraDevice(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(QCameraDevice obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The address is zeroed after the first call, so repeated calls are harmless.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        QPhoneLibJNI.delete_QCameraDevice(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public QCameraDevice() {
    this(QPhoneLibJNI.new_QCameraDevice(), true);
  }

  public void setDeviceId(int devId) {
    QPhoneLibJNI.QCameraDevice_setDeviceId(swigCPtr, this, devId);
  }

  public void setName(java.lang.String name) {
    QPhoneLibJNI.QCameraDevice_setName(swigCPtr, this, name);
  }

  public void setDriver(java.lang.String driver) {
    QPhoneLibJNI.QCameraDevice_setDriver(swigCPtr, this, driver);
  }

  public void setSupportedFormat(java.lang.String list) {
    QPhoneLibJNI.QCameraDevice_setSupportedFormat(swigCPtr, this, list);
  }

  public void setSupportedSize(java.lang.String list) {
    QPhoneLibJNI.QCameraDevice_setSupportedSize(swigCPtr, this, list);
  }

  public void setSupportedFrameRate(java.lang.String list) {
    QPhoneLibJNI.QCameraDevice_setSupportedFrameRate(swigCPtr, this, list);
  }

  public void setFacing(int facing) {
    QPhoneLibJNI.QCameraDevice_setFacing(swigCPtr, this, facing);
  }

  public void setOrientation(int orientation) {
    QPhoneLibJNI.QCameraDevice_setOrientation(swigCPtr, this, orientation);
  }

}
