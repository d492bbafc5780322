/*
 * Wraps a native list of QCodec entries through a raw pointer and forwards size, capacity, element
 * access and changes to native calls. The native list is freed only when this wrapper owns it,
 * either by an explicit delete or when finalize runs.
 */
package com.daldeno.QPhoneLib;

public class CodecList{
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected CodecList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CodecList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before the native delete and zeroes the pointer afterwards, so a repeated
   * delete, or finalize after delete, never frees twice. A non-owning wrapper only drops the
   * pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        QPhoneLibJNI.delete_CodecList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CodecList() {
    this(QPhoneLibJNI.new_CodecList__SWIG_0(), true);
  }

  public CodecList(long n) {
    this(QPhoneLibJNI.new_CodecList__SWIG_1(n), true);
  }

  public long size() {
    return QPhoneLibJNI.CodecList_size(swigCPtr, this);
  }

  public long capacity() {
    return QPhoneLibJNI.CodecList_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    QPhoneLibJNI.CodecList_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return QPhoneLibJNI.CodecList_isEmpty(swigCPtr, this);
  }

  public void clear() {
    QPhoneLibJNI.CodecList_clear(swigCPtr, this);
  }

  public void add(QCodec x) {
    QPhoneLibJNI.CodecList_add(swigCPtr, this, QCodec.getCPtr(x), x);
  }

  public QCodec get(int i) {
    // The returned QCodec does not own its native element, so deleting that wrapper leaves the
    // list intact.
    return new QCodec(QPhoneLibJNI.CodecList_get(swigCPtr, this, i), false);
  }

  public void set(int i, QCodec val) {
    QPhoneLibJNI.CodecList_set(swigCPtr, this, i, QCodec.getCPtr(val), val);
  }

}
