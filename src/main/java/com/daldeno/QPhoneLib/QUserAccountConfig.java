/*
 * Wraps a native account configuration object, keeping its address in swigCPtr and forwarding
 * every accessor to a static QPhoneLibJNI method along with that address and the wrapper itself.
 * The public constructor allocates a native object that this wrapper owns. delete, called directly
 * or from finalize, releases it once and then zeroes the address. Setters return the int the
 * native call gives back, and getters read from the native object each time, so nothing is cached
 * in Java.
 */
package com.daldeno.QPhoneLib;

public class QUserAccountConfig {
  /**
   * When true, delete frees the native object; when false, only the stored address is dropped.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected QUserAccountConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives other wrappers the raw address to pass to native calls; a null wrapper yields 0.
   */
  protected static long getCPtr(QUserAccountConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero address means the object was already deleted, so repeat calls do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, so even if that call throws, a later delete
        // will not free the same object again.
        swigCMemOwn = false;
        QPhoneLibJNI.delete_QUserAccountConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public QUserAccountConfig() {
    this(QPhoneLibJNI.new_QUserAccountConfig(), true);
  }

  public int setUser(String user, String name) {
    // Passing this along with the address keeps the wrapper reachable, so its finalizer cannot
    // free the object during the call.
    return QPhoneLibJNI.QUserAccountConfig_setUser(swigCPtr, this, user, name);
  }

  public String getUser() {
    return QPhoneLibJNI.QUserAccountConfig_getUser(swigCPtr, this);
  }

  public String getName() {
    return QPhoneLibJNI.QUserAccountConfig_getName(swigCPtr, this);
  }

  public int setHost(String host) {
    return QPhoneLibJNI.QUserAccountConfig_setHost(swigCPtr, this, host);
  }

  public String getHost() {
    return QPhoneLibJNI.QUserAccountConfig_getHost(swigCPtr, this);
  }

  public int setExpires(int expires) {
    return QPhoneLibJNI.QUserAccountConfig_setExpires(swigCPtr, this, expires);
  }

  public int getExpires() {
    return QPhoneLibJNI.QUserAccountConfig_getExpires(swigCPtr, this);
  }

  public int setHeartbeat(int heartbeat) {
    return QPhoneLibJNI.QUserAccountConfig_setHeartbeat(swigCPtr, this, heartbeat);
  }

  public int getHeartbeat() {
    return QPhoneLibJNI.QUserAccountConfig_getHeartbeat(swigCPtr, this);
  }

  public int setRetryTime(int time) {
    return QPhoneLibJNI.QUserAccountConfig_setRetryTime(swigCPtr, this, time);
  }

  public int getRetryTime() {
    return QPhoneLibJNI.QUserAccountConfig_getRetryTime(swigCPtr, this);
  }

  public int setAuth(String scheme, String realm, String user, String password) {
    return QPhoneLibJNI.QUserAccountConfig_setAuth(swigCPtr, this, scheme, realm, user, password);
  }

  public String getAuthScheme() {
    return QPhoneLibJNI.QUserAccountConfig_getAuthScheme(swigCPtr, this);
  }

  public String getAuthRealm() {
    return QPhoneLibJNI.QUserAccountConfig_getAuthRealm(swigCPtr, this);
  }

  public String getAuthUser() {
    return QPhoneLibJNI.QUserAccountConfig_getAuthUser(swigCPtr, this);
  }

  public String getAuthPassword() {
    return QPhoneLibJNI.QUserAccountConfig_getAuthPassword(swigCPtr, this);
  }

  public int setProxyList(StringList proxys) {
    // A null list is sent as address 0 through getCPtr.
    return QPhoneLibJNI.QUserAccountConfig_setProxyList(swigCPtr, this, StringList.getCPtr(proxys), proxys);
  }

  public StringList getProxyList() {
    // The returned wrapper is marked as owner, so its delete frees the native list it points to.
    return new StringList(QPhoneLibJNI.QUserAccountConfig_getProxyList(swigCPtr, this), true);
  }

  public int setICEMode(int ice) {
    return QPhoneLibJNI.QUserAccountConfig_setICEMode(swigCPtr, this, ice);
  }

  public int getICEMode() {
    return QPhoneLibJNI.QUserAccountConfig_getICEMode(swigCPtr, this);
  }

  public int setPortRange(int start, int stop) {
    return QPhoneLibJNI.QUserAccountConfig_setPortRange(swigCPtr, this, start, stop);
  }

  public int getPortRangeStart() {
    return QPhoneLibJNI.QUserAccountConfig_getPortRangeStart(swigCPtr, this);
  }

  public int getPortRangeStop() {
    return QPhoneLibJNI.QUserAccountConfig_getPortRangeStop(swigCPtr, this);
  }

}
