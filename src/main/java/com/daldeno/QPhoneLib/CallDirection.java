/*
 * Wraps the two native call directions as Java constants, each holding its name and a native
 * integer code; both codes are read from the native library when the class loads.
 */
package com.daldeno.QPhoneLib;

public final class CallDirection {
  public final static CallDirection CallIn = new CallDirection("CallIn", QPhoneLibJNI.CallIn_get());
  public final static CallDirection CallOut = new CallDirection("CallOut", QPhoneLibJNI.CallOut_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Returns the constant at index swigValue when its code matches, otherwise the one found by
   * scanning. An unknown code, for example one reaching QCallInfo.getDirection, throws
   * IllegalArgumentException.
   */
  public static CallDirection swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CallDirection.class + " with value " + swigValue);
  }

  private CallDirection(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private CallDirection(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // An explicit code also resets the counter used by the name-only constructor to the next
    // integer.
    swigNext = swigValue+1;
  }

  private CallDirection(String swigName, CallDirection swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static CallDirection[] swigValues = { CallIn, CallOut };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
