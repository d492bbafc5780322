/*
 * Wraps a native list of video codecs with the same vector-like operations as StringList. add and
 * set pass both a codec's address and the codec wrapper itself, and get returns a wrapper that
 * does not own its codec.
 */
package com.daldeno.QPhoneLib;

public class VideoCodecList {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected VideoCodecList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VideoCodecList obj) {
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
        QPhoneLibJNI.delete_VideoCodecList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VideoCodecList() {
    this(QPhoneLibJNI.new_VideoCodecList__SWIG_0(), true);
  }

  public VideoCodecList(long n) {
    this(QPhoneLibJNI.new_VideoCodecList__SWIG_1(n), true);
  }

  public long size() {
    return QPhoneLibJNI.VideoCodecList_size(swigCPtr, this);
  }

  public long capacity() {
    return QPhoneLibJNI.VideoCodecList_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    QPhoneLibJNI.VideoCodecList_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return QPhoneLibJNI.VideoCodecList_isEmpty(swigCPtr, this);
  }

  public void clear() {
    QPhoneLibJNI.VideoCodecList_clear(swigCPtr, this);
  }

  public void add(QVideoCodec x) {
    // A null codec is passed as address 0 through getCPtr.
    QPhoneLibJNI.VideoCodecList_add(swigCPtr, this, QVideoCodec.getCPtr(x), x);
  }

  public QVideoCodec get(int i) {
    // The returned codec is non-owning, so its delete only clears its own address and never frees
    // the native codec it refers to.
    return new QVideoCodec(QPhoneLibJNI.VideoCodecList_get(swigCPtr, this, i), false);
  }

  public void set(int i, QVideoCodec val) {
    QPhoneLibJNI.VideoCodecList_set(swigCPtr, this, i, QVideoCodec.getCPtr(val), val);
  }

}
