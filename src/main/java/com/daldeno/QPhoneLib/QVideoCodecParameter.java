/*
 * Wraps a native set of video encoding parameters: frame rate, average and maximum bitrate, and
 * frame size. Each getter and setter is a single QPhoneLibJNI call on the stored address, and
 * setters return the native int result. The public constructor owns a new native object, while
 * QVideoCodec.getParameter builds a non-owning wrapper.
 */
package com.daldeno.QPhoneLib;

public class QVideoCodecParameter {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected QVideoCodecParameter(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(QVideoCodecParameter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit delete and the finalizer cannot both pass the zero check and
   * free the object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        QPhoneLibJNI.delete_QVideoCodecParameter(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public QVideoCodecParameter() {
    this(QPhoneLibJNI.new_QVideoCodecParameter(), true);
  }

  public int getFPS() {
    return QPhoneLibJNI.QVideoCodecParameter_getFPS(swigCPtr, this);
  }

  public int setFPS(int fps) {
    return QPhoneLibJNI.QVideoCodecParameter_setFPS(swigCPtr, this, fps);
  }

  public int getAverageBitrate() {
    return QPhoneLibJNI.QVideoCodecParameter_getAverageBitrate(swigCPtr, this);
  }

  public int setAverageBitrate(int bitrate) {
    return QPhoneLibJNI.QVideoCodecParameter_setAverageBitrate(swigCPtr, this, bitrate);
  }

  public int getMaxBitrate() {
    return QPhoneLibJNI.QVideoCodecParameter_getMaxBitrate(swigCPtr, this);
  }

  public int setMaxBitrate(int bitrate) {
    return QPhoneLibJNI.QVideoCodecParameter_setMaxBitrate(swigCPtr, this, bitrate);
  }

  public int getWidth() {
    return QPhoneLibJNI.QVideoCodecParameter_getWidth(swigCPtr, this);
  }

  public int getHeight() {
    return QPhoneLibJNI.QVideoCodecParameter_getHeight(swigCPtr, this);
  }

  public int setSize(int width, int height) {
    // Width and height are set together in one native call; there is no separate setter for
    // either.
    return QPhoneLibJNI.QVideoCodecParameter_setSize(swigCPtr, this, width, height);
  }

}
