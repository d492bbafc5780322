/*
 * Maps the native account registration states onto fixed Java constants, each holding a name and
 * the integer code the native layer uses. Only AccountInvalid reads its code from the native
 * library. Each later constant takes the next integer, so for a native value v the others become
 * v+1 through v+4. swigToEnum turns a native code back into its constant.
 */
package com.daldeno.QPhoneLib;

public final class AccountState {
  public final static AccountState AccountInvalid = new AccountState("AccountInvalid", QPhoneLibJNI.AccountInvalid_get());
  public final static AccountState AccountNotRegisterred = new AccountState("AccountNotRegisterred");
  public final static AccountState AccountRegisterring = new AccountState("AccountRegisterring");
  public final static AccountState AccountRegistered = new AccountState("AccountRegistered");
  public final static AccountState AccountUnregisterring = new AccountState("AccountUnregisterring");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the code as an array index first, which matches only when codes equal positions (v = 0).
   * Otherwise it scans every constant, and it throws IllegalArgumentException for a code that no
   * constant holds.
   */
  public static AccountState swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AccountState.class + " with value " + swigValue);
  }

  private AccountState(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private AccountState(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private AccountState(String swigName, AccountState swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static AccountState[] swigValues = { AccountInvalid, AccountNotRegisterred, AccountRegisterring, AccountRegistered, AccountUnregisterring };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
