/*
 * Maps the four native media directions to Java constants and reads every code from the native
 * library when the class loads. QCall sends these codes to native code through swigValue().
 */
package com.daldeno.QPhoneLib;

public final class MediaDirection {
  public final static MediaDirection MediaNoSendRecv = new MediaDirection("MediaNoSendRecv", QPhoneLibJNI.MediaNoSendRecv_get());
  public final static MediaDirection MediaSend = new MediaDirection("MediaSend", QPhoneLibJNI.MediaSend_get());
  public final static MediaDirection MediaRecv = new MediaDirection("MediaRecv", QPhoneLibJNI.MediaRecv_get());
  public final static MediaDirection MediaSendRecv = new MediaDirection("MediaSendRecv", QPhoneLibJNI.MediaSendRecv_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * A direct index lookup succeeds only when a constant's code equals its position in swigValues.
   * Otherwise every constant is scanned, and an unmatched code throws IllegalArgumentException.
   */
  public static MediaDirection swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + MediaDirection.class + " with value " + swigValue);
  }

  private MediaDirection(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Sets the counter for any later name-only constant to one past this explicit code.
   */
  private MediaDirection(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private MediaDirection(String swigName, MediaDirection swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static MediaDirection[] swigValues = { MediaNoSendRecv, MediaSend, MediaRecv, MediaSendRecv };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
