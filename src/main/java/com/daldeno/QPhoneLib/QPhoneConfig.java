/*
 * Reads and writes the phone engine's native settings, each getter or setter forwarding one value
 * through QPhoneLibJNI. The values cover log level, call limit, name and STUN servers, user agent,
 * media trace suffix, audio clock rate, quality, voice detection, gain, noise and echo modes, and
 * port. Setters return the native int result unchanged. String lists travel as StringList, and
 * codec lists are returned as wrappers that do not own their native lists.
 */
package com.daldeno.QPhoneLib;

public class QPhoneConfig {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected QPhoneConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(QPhoneConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only when this wrapper owns the native config; one returned by QPhone.getConfig does
   * not, so delete just zeroes the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        QPhoneLibJNI.delete_QPhoneConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public QPhoneConfig() {
    this(QPhoneLibJNI.new_QPhoneConfig(), true);
  }

  public java.lang.String getVersion() {
    return QPhoneLibJNI.QPhoneConfig_getVersion(swigCPtr, this);
  }

  public int setLogLevel(int logLevel) {
    return QPhoneLibJNI.QPhoneConfig_setLogLevel(swigCPtr, this, logLevel);
  }

  public int getLogLevel() {
    return QPhoneLibJNI.QPhoneConfig_getLogLevel(swigCPtr, this);
  }

  public int setMaxCall(int maxCall) {
    return QPhoneLibJNI.QPhoneConfig_setMaxCall(swigCPtr, this, maxCall);
  }

  public int getMaxCall() {
    return QPhoneLibJNI.QPhoneConfig_getMaxCall(swigCPtr, this);
  }

  public CodecList getSupportedCodecs() {
    // Non-owning wrapper: deleting the CodecList leaves the native list alone.
    return new CodecList(QPhoneLibJNI.QPhoneConfig_getSupportedCodecs(swigCPtr, this), false);
  }

  public VideoCodecList getSupportedVideoCodecs() {
    return new VideoCodecList(QPhoneLibJNI.QPhoneConfig_getSupportedVideoCodecs(swigCPtr, this), false);
  }

  public int setNameServer(StringList server) {
    // A null list sends address 0 to native code.
    return QPhoneLibJNI.QPhoneConfig_setNameServer(swigCPtr, this, StringList.getCPtr(server), server);
  }

  public StringList getNameServer() {
    // Unlike the codec lists, this wrapper owns its native StringList and frees it on delete or
    // finalization.
    return new StringList(QPhoneLibJNI.QPhoneConfig_getNameServer(swigCPtr, this), true);
  }

  public int setStunServer(StringList server) {
    return QPhoneLibJNI.QPhoneConfig_setStunServer(swigCPtr, this, StringList.getCPtr(server), server);
  }

  public StringList getStunServer() {
    // Owning wrapper, same as getNameServer.
    return new StringList(QPhoneLibJNI.QPhoneConfig_getStunServer(swigCPtr, this), true);
  }

  public int setUserAgent(java.lang.String userAgent) {
    return QPhoneLibJNI.QPhoneConfig_setUserAgent(swigCPtr, this, userAgent);
  }

  public java.lang.String getUserAgent() {
    return QPhoneLibJNI.QPhoneConfig_getUserAgent(swigCPtr, this);
  }

  public int setMediaTraceFileSuffix(java.lang.String suffix) {
    return QPhoneLibJNI.QPhoneConfig_setMediaTraceFileSuffix(swigCPtr, this, suffix);
  }

  public java.lang.String getMediaTraceFileSuffix() {
    return QPhoneLibJNI.QPhoneConfig_getMediaTraceFileSuffix(swigCPtr, this);
  }

  public int setAudioClockRate(int rate) {
    return QPhoneLibJNI.QPhoneConfig_setAudioClockRate(swigCPtr, this, rate);
  }

  public int getAudioClockRate() {
    return QPhoneLibJNI.QPhoneConfig_getAudioClockRate(swigCPtr, this);
  }

  public int setAudioQuality(int quality) {
    return QPhoneLibJNI.QPhoneConfig_setAudioQuality(swigCPtr, this, quality);
  }

  public int getAudioQuality() {
    return QPhoneLibJNI.QPhoneConfig_getAudioQuality(swigCPtr, this);
  }

  public int setVAD(int vad) {
    return QPhoneLibJNI.QPhoneConfig_setVAD(swigCPtr, this, vad);
  }

  public int getVAD() {
    return QPhoneLibJNI.QPhoneConfig_getVAD(swigCPtr, this);
  }

  public int setAudioGainControlMode(int mode) {
    return QPhoneLibJNI.QPhoneConfig_setAudioGainControlMode(swigCPtr, this, mode);
  }

  public int getAudioGainControlMode() {
    return QPhoneLibJNI.QPhoneConfig_getAudioGainControlMode(swigCPtr, this);
  }

  public int setAudioNoiseReductionMode(int mode) {
    return QPhoneLibJNI.QPhoneConfig_setAudioNoiseReductionMode(swigCPtr, this, mode);
  }

  public int getAudioNoiseReductionMode() {
    return QPhoneLibJNI.QPhoneConfig_getAudioNoiseReductionMode(swigCPtr, this);
  }

  public int setAudioEchoCancellerMode(int mode) {
    return QPhoneLibJNI.QPhoneConfig_setAudioEchoCancellerMode(swigCPtr, this, mode);
  }

  public int getAudioEchoCancellerMode() {
    return QPhoneLibJNI.QPhoneConfig_getAudioEchoCancellerMode(swigCPtr, this);
  }

  public int setPort(int port) {
    return QPhoneLibJNI.QPhoneConfig_setPort(swigCPtr, this, port);
  }

  public int getPort() {
    return QPhoneLibJNI.QPhoneConfig_getPort(swigCPtr, this);
  }

}
