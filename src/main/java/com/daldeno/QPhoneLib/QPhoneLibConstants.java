package com.daldeno.QPhoneLib;

public interface QPhoneLibConstants {
  /**
   * Read once from native code when this interface is initialized.
   */
  public final static int NULL = QPhoneLibJNI.NULL_get();
}
