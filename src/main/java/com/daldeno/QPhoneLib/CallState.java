/*
 * Lists the native call states as Java constants with names and integer codes. CallStateInvalid
 * reads its code from the native library, and the six states after it count up from that value, so
 * for a native value v CallStateDisconnected gets v+6. QCallInfo.getCurrentState converts native
 * codes into these constants through swigToEnum.
 */
package com.daldeno.QPhoneLib;

public final class CallState {
  public final static CallState CallStateInvalid = new CallState("CallStateInvalid", QPhoneLibJNI.CallStateInvalid_get());
  public final static CallState CallStateCalling = new CallState("CallStateCalling");
  public final static CallState CallStateIncoming = new CallState("CallStateIncoming");
  public final static CallState CallStateEarly = new CallState("CallStateEarly");
  public final static CallState CallStateConnecting = new CallState("CallStateConnecting");
  public final static CallState CallStateConfirmed = new CallState("CallStateConfirmed");
  public final static CallState CallStateDisconnected = new CallState("CallStateDisconnected");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * When v = 0 each code equals its array position, so the index check returns at once. Otherwise
   * the loop finds the match, and any code outside v through v+6 throws IllegalArgumentException.
   */
  public static CallState swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CallState.class + " with value " + swigValue);
  }

  private CallState(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private CallState(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private CallState(String swigName, CallState swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static CallState[] swigValues = { CallStateInvalid, CallStateCalling, CallStateIncoming, CallStateEarly, CallStateConnecting, CallStateConfirmed, CallStateDisconnected };
  /**
   * Static fields initialise in textual order, so this reset to 0 runs after every constant is
   * built and leaves their codes unchanged.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
