/*
 * Wraps a native codec that can be built empty, copied from another QCodec, or made from an int
 * id. It reads back the id as a string and sets a priority, returning the native int result.
 */
package com.daldeno.QPhoneLib;

public class QCodec {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected QCodec(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(QCodec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        QPhoneLibJNI.delete_QCodec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public QCodec() {
    this(QPhoneLibJNI.new_QCodec__SWIG_0(), true);
  }

  public QCodec(QCodec codec) {
    // A null codec sends address 0 to the native copy constructor.
    this(QPhoneLibJNI.new_QCodec__SWIG_1(QCodec.getCPtr(codec), codec), true);
  }

  public QCodec(int id) {
    this(QPhoneLibJNI.new_QCodec__SWIG_2(id), true);
  }

  public java.lang.String getId() {
    return QPhoneLibJNI.QCodec_getId(swigCPtr, this);
  }

  public int setPriority(int priority) {
    return QPhoneLibJNI.QCodec_setPriority(swigCPtr, this, priority);
  }

}
