/*
 * Wraps a native video codec. Each of the three public constructors creates a fresh native object
 * owned by the wrapper: an empty one, one built from another codec's address, or one built from an
 * int id. Methods forward to QPhoneLibJNI with the stored address.
 */
package com.daldeno.QPhoneLib;

public class QVideoCodec {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected QVideoCodec(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(QVideoCodec obj) {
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
        QPhoneLibJNI.delete_QVideoCodec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public QVideoCodec() {
    this(QPhoneLibJNI.new_QVideoCodec__SWIG_0(), true);
  }

  public QVideoCodec(QVideoCodec r) {
    this(QPhoneLibJNI.new_QVideoCodec__SWIG_1(QVideoCodec.getCPtr(r), r), true);
  }

  public QVideoCodec(int id) {
    this(QPhoneLibJNI.new_QVideoCodec__SWIG_2(id), true);
  }

  public String getId() {
    return QPhoneLibJNI.QVideoCodec_getId(swigCPtr, this);
  }

  public int setPriority(int prioriy) {
    return QPhoneLibJNI.QVideoCodec_setPriority(swigCPtr, this, prioriy);
  }

  public QVideoCodecParameter getParameter() {
    // The parameter wrapper is not an owner, so deleting it never frees the native parameters.
    return new QVideoCodecParameter(QPhoneLibJNI.QVideoCodec_getParameter(swigCPtr, this), false);
  }

}
