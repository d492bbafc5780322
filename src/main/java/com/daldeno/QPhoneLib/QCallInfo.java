/*
 * Reads one call's party details, identifiers, state, SIP status and remote video window data from
 * a native info object through string and integer getters. The public constructor creates and owns
 * a fresh native object. Instances from QCall.getInfo do not own theirs, so delete on them frees
 * nothing.
 */
package com.daldeno.QPhoneLib;

public class QCallInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected QCallInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(QCallInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when this wrapper owns it, and zeroes the pointer in both cases
   * so later calls pass 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        QPhoneLibJNI.delete_QCallInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public QCallInfo() {
    this(QPhoneLibJNI.new_QCallInfo(), true);
  }

  public String getLocalName() {
    return QPhoneLibJNI.QCallInfo_getLocalName(swigCPtr, this);
  }

  public String getLocalUser() {
    return QPhoneLibJNI.QCallInfo_getLocalUser(swigCPtr, this);
  }

  public String getLocalHost() {
    return QPhoneLibJNI.QCallInfo_getLocalHost(swigCPtr, this);
  }

  public String getRemoteName() {
    return QPhoneLibJNI.QCallInfo_getRemoteName(swigCPtr, this);
  }

  public String getRemoteUser() {
    return QPhoneLibJNI.QCallInfo_getRemoteUser(swigCPtr, this);
  }

  public String getRemoteHost() {
    return QPhoneLibJNI.QCallInfo_getRemoteHost(swigCPtr, this);
  }

  public String getAppData() {
    return QPhoneLibJNI.QCallInfo_getAppData(swigCPtr, this);
  }

  public String getCallId() {
    return QPhoneLibJNI.QCallInfo_getCallId(swigCPtr, this);
  }

  public CallDirection getDirection() {
    // Converts the native direction code into a CallDirection constant; a code with no constant
    // throws IllegalArgumentException.
    return CallDirection.swigToEnum(QPhoneLibJNI.QCallInfo_getDirection(swigCPtr, this));
  }

  public CallState getCurrentState() {
    // Converts state codes the same way through CallState.swigToEnum, with the same exception for
    // unknown codes.
    return CallState.swigToEnum(QPhoneLibJNI.QCallInfo_getCurrentState(swigCPtr, this));
  }

  public String getCurrentStateText() {
    return QPhoneLibJNI.QCallInfo_getCurrentStateText(swigCPtr, this);
  }

  public int getLastSipStatus() {
    return QPhoneLibJNI.QCallInfo_getLastSipStatus(swigCPtr, this);
  }

  public String getLastSipStatusText() {
    return QPhoneLibJNI.QCallInfo_getLastSipStatusText(swigCPtr, this);
  }

  public int getElapse() {
    return QPhoneLibJNI.QCallInfo_getElapse(swigCPtr, this);
  }

  public int getRemoteVideoWindowCount() {
    return QPhoneLibJNI.QCallInfo_getRemoteVideoWindowCount(swigCPtr, this);
  }

  public int getRemoteVideoWindowId(int index) {
    return QPhoneLibJNI.QCallInfo_getRemoteVideoWindowId(swigCPtr, this, index);
  }

}
