/*
 * Java handle on a native QPhoneTools object, holding its pointer and whether this handle owns it.
 * delete, called directly or from finalize, frees an owned object at most once and then zeroes the
 * pointer.
 */
package com.daldeno.QPhoneLib;

public class QPhoneTools {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected QPhoneTools(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(QPhoneTools obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        QPhoneLibJNI.delete_QPhoneTools(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public QPhoneTools() {
    this(QPhoneLibJNI.new_QPhoneTools(), true);
  }

}
