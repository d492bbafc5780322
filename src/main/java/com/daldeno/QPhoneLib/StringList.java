/*
 * Wraps a native list of strings with vector-like operations: size, capacity, reserve, clear,
 * append, and indexed get and set. Both public constructors create an owned native list, and the
 * second one sizes it by n. Indexes and sizes go to the native side unchanged, and this class does
 * no bounds checking of its own.
 */
package com.daldeno.QPhoneLib;

public class StringList {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected StringList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringList obj) {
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
        QPhoneLibJNI.delete_StringList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringList() {
    this(QPhoneLibJNI.new_StringList__SWIG_0(), true);
  }

  public StringList(long n) {
    this(QPhoneLibJNI.new_StringList__SWIG_1(n), true);
  }

  public long size() {
    // Sizes come back as long, while get and set take an int index.
    return QPhoneLibJNI.StringList_size(swigCPtr, this);
  }

  public long capacity() {
    return QPhoneLibJNI.StringList_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    QPhoneLibJNI.StringList_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return QPhoneLibJNI.StringList_isEmpty(swigCPtr, this);
  }

  public void clear() {
    QPhoneLibJNI.StringList_clear(swigCPtr, this);
  }

  public void add(String x) {
    QPhoneLibJNI.StringList_add(swigCPtr, this, x);
  }

  public String get(int i) {
    return QPhoneLibJNI.StringList_get(swigCPtr, this, i);
  }

  public void set(int i, String val) {
    QPhoneLibJNI.StringList_set(swigCPtr, this, i, val);
  }

}
