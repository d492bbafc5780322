/*
 * Declares the native entry points that the Java wrapper classes of this package use to reach the
 * phone library: codec and string lists, calls and their info, cameras, configuration, the phone
 * itself, user accounts, and video codecs and windows. Most instance operations take the native
 * object's handle as a long, followed by the Java wrapper that holds it. Object-returning calls
 * hand back a bare long handle rather than a wrapper. The static initializer runs one native
 * module setup when the class is first initialized, and the static bridge methods at the end take
 * a target object plus raw ints and strings and call its overridable instance method, converting
 * state and direction codes to enums first.
 */
package com.daldeno.QPhoneLib;

/**
 * Holds no state and no instance members: every member is static, so the class serves only as a
 * holder for the native bindings and the forwarding bridges.
 */
public class QPhoneLibJNI {
  /**
   * The first long is the list's handle and the CodecList wrapper is passed beside it; as a JNI
   * argument the wrapper stays reachable for the whole native call, so it cannot be collected
   * while its handle is in use. The codec to add arrives the same way, as a handle plus its QCodec
   * wrapper.
   */
  public final static native void CodecList_add(long jarg1, CodecList jarg1_, long jarg2, QCodec jarg2_);
  public final static native long CodecList_capacity(long jarg1, CodecList jarg1_);
  public final static native void CodecList_clear(long jarg1, CodecList jarg1_);
  /**
   * The index is an int, while size and capacity come back as long, so a caller turning a size
   * into an index must narrow it. The element returns as a long handle, not as a QCodec wrapper.
   */
  public final static native long CodecList_get(long jarg1, CodecList jarg1_, int jarg2);
  public final static native boolean CodecList_isEmpty(long jarg1, CodecList jarg1_);
  public final static native void CodecList_reserve(long jarg1, CodecList jarg1_, long jarg2);
  public final static native void CodecList_set(long jarg1, CodecList jarg1_, int jarg2, long jarg3, QCodec jarg3_);
  /**
   * Takes only the handle, with no wrapper beside it, unlike the member operations of the list.
   */
  public final static native void delete_CodecList(long jarg1);
  /**
   * The overload suffixes keep the two constructor entries apart: the first takes nothing, the
   * second one long, and both return the new list as a long handle.
   */
  public final static native long new_CodecList__SWIG_0();
  public final static native long new_CodecList__SWIG_1(long jarg1);
  public final static native long CodecList_size(long jarg1, CodecList jarg1_);
  /**
   * Each QCallInfo getter reads one value from the native object named by the handle and returns
   * it as a Java String or int, with strings converted by JNI on the way back.
   */
  public final static native String QCallInfo_getAppData(long jarg1, QCallInfo jarg1_);
  public final static native String QCallInfo_getCallId(long jarg1, QCallInfo jarg1_);
  /**
   * State and direction come back as raw ints; no enum conversion happens here, unlike in the
   * bridge methods below.
   */
  public final static native int QCallInfo_getCurrentState(long jarg1, QCallInfo jarg1_);
  public final static native String QCallInfo_getCurrentStateText(long jarg1, QCallInfo jarg1_);
  public final static native int QCallInfo_getDirection(long jarg1, QCallInfo jarg1_);
  public final static native int QCallInfo_getElapse(long jarg1, QCallInfo jarg1_);
  public final static native int QCallInfo_getLastSipStatus(long jarg1, QCallInfo jarg1_);
  public final static native String QCallInfo_getLastSipStatusText(long jarg1, QCallInfo jarg1_);
  public final static native String QCallInfo_getLocalHost(long jarg1, QCallInfo jarg1_);
  public final static native String QCallInfo_getLocalName(long jarg1, QCallInfo jarg1_);
  public final static native String QCallInfo_getLocalUser(long jarg1, QCallInfo jarg1_);
  public final static native String QCallInfo_getRemoteHost(long jarg1, QCallInfo jarg1_);
  public final static native String QCallInfo_getRemoteName(long jarg1, QCallInfo jarg1_);
  public final static native String QCallInfo_getRemoteUser(long jarg1, QCallInfo jarg1_);
  public final static native int QCallInfo_getRemoteVideoWindowCount(long jarg1, QCallInfo jarg1_);
  /**
   * Pairs with the count getter above: the int argument selects which remote video window's id is
   * read.
   */
  public final static native int QCallInfo_getRemoteVideoWindowId(long jarg1, QCallInfo jarg1_, int jarg2);
  public final static native void delete_QCallInfo(long jarg1);
  public final static native long new_QCallInfo();
  /**
   * The QCall operations here return their outcome as an int, so callers must inspect the value
   * themselves.
   */
  public final static native int QCall_answer(long jarg1, QCall jarg1_, int jarg2);
  public final static native int QCall_changeVideoDirection(long jarg1, QCall jarg1_, int jarg2);
  public final static native int QCall_controlVideo(long jarg1, QCall jarg1_, int jarg2, int jarg3);
  public final static native long QCall_getAccount(long jarg1, QCall jarg1_);
  public final static native long QCall_getInfo(long jarg1, QCall jarg1_);
  public final static native int QCall_getQuality(long jarg1, QCall jarg1_);
  public final static native int QCall_hangup(long jarg1, QCall jarg1_, int jarg2, String jarg3);
  public final static native int QCall_haveVideo(long jarg1, QCall jarg1_);
  public final static native int QCall_hold(long jarg1, QCall jarg1_);
  public final static native int QCall_isActive(long jarg1, QCall jarg1_);
  /**
   * Takes a String, an int and a second String in that fixed order; the two strings share a type,
   * so swapping them still compiles.
   */
  public final static native int QCall_makeCall(long jarg1, QCall jarg1_, String jarg2, int jarg3, String jarg4);
  public final static native int QCall_muteMic(long jarg1, QCall jarg1_);
  public final static native int QCall_notifyIncomingCall(long jarg1, QCall jarg1_);
  public final static native void QCall_onClear(long jarg1, QCall jarg1_);
  /**
   * Each QCall callback appears twice, once plainly and once with the SwigExplicitQCall suffix,
   * and both names take identical arguments; which native function each binds to is the only
   * difference between them.
   */
  public final static native void QCall_onClearSwigExplicitQCall(long jarg1, QCall jarg1_);
  public final static native void QCall_onConnected(long jarg1, QCall jarg1_);
  public final static native void QCall_onConnectedSwigExplicitQCall(long jarg1, QCall jarg1_);
  public final static native void QCall_onEarlyMedia(long jarg1, QCall jarg1_, int jarg2, String jarg3);
  public final static native void QCall_onEarlyMediaSwigExplicitQCall(long jarg1, QCall jarg1_, int jarg2, String jarg3);
  public final static native void QCall_onHoldComplete(long jarg1, QCall jarg1_, int jarg2, String jarg3);
  public final static native void QCall_onHoldCompleteSwigExplicitQCall(long jarg1, QCall jarg1_, int jarg2, String jarg3);
  public final static native void QCall_onMakeCallComplete(long jarg1, QCall jarg1_, int jarg2);
  public final static native void QCall_onMakeCallCompleteSwigExplicitQCall(long jarg1, QCall jarg1_, int jarg2);
  public final static native void QCall_onQualityChange(long jarg1, QCall jarg1_, int jarg2);
  public final static native void QCall_onQualityChangeSwigExplicitQCall(long jarg1, QCall jarg1_, int jarg2);
  public final static native void QCall_onRemoteVideoWindowChanged(long jarg1, QCall jarg1_);
  public final static native void QCall_onRemoteVideoWindowChangedSwigExplicitQCall(long jarg1, QCall jarg1_);
  public final static native void QCall_onRemoteVideoWindowSize(long jarg1, QCall jarg1_, int jarg2, int jarg3, int jarg4);
  public final static native void QCall_onRemoteVideoWindowSizeSwigExplicitQCall(long jarg1, QCall jarg1_, int jarg2, int jarg3, int jarg4);
  public final static native void QCall_onTerminated(long jarg1, QCall jarg1_, int jarg2, String jarg3);
  public final static native void QCall_onTerminatedSwigExplicitQCall(long jarg1, QCall jarg1_, int jarg2, String jarg3);
  public final static native void QCall_onTransferComplete(long jarg1, QCall jarg1_, int jarg2, String jarg3);
  public final static native void QCall_onTransferCompleteSwigExplicitQCall(long jarg1, QCall jarg1_, int jarg2, String jarg3);
  public final static native void QCall_onTransferState(long jarg1, QCall jarg1_);
  public final static native void QCall_onTransferStateSwigExplicitQCall(long jarg1, QCall jarg1_);
  public final static native void QCall_onVideoDirectionChanged(long jarg1, QCall jarg1_, int jarg2);
  public final static native void QCall_onVideoDirectionChangedSwigExplicitQCall(long jarg1, QCall jarg1_, int jarg2);
  public final static native int QCall_redirectTo(long jarg1, QCall jarg1_, String jarg2);
  public final static native int QCall_resume(long jarg1, QCall jarg1_);
  public final static native int QCall_ring(long jarg1, QCall jarg1_);
  public final static native int QCall_sendDTMF(long jarg1, QCall jarg1_, String jarg2);
  public final static native int QCall_setQualityChangeCallback(long jarg1, QCall jarg1_, int jarg2);
  /**
   * Takes two handle-wrapper pairs: the call acted on, then the other QCall, both kept reachable
   * for the duration of the native call.
   */
  public final static native int QCall_transferReplace(long jarg1, QCall jarg1_, long jarg2, QCall jarg2_);
  public final static native int QCall_transferTo(long jarg1, QCall jarg1_, String jarg2);
  public final static native void delete_QCall(long jarg1);
  /**
   * Unlike the other entries, the Java object comes first, followed by its handle and two flags
   * named mem_own and weak_global, with no handle-wrapper pair.
   */
  public final static native void QCall_director_connect(QCall obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * One boolean, take_or_release, selects the direction of the ownership change for the given
   * object and handle.
   */
  public final static native void QCall_change_ownership(QCall obj, long cptr, boolean take_or_release);
  /**
   * A QCall is built from a QUserAccount handle and wrapper; the second overload adds one int
   * after them.
   */
  public final static native long new_QCall__SWIG_0(long jarg1, QUserAccount jarg1_);
  public final static native long new_QCall__SWIG_1(long jarg1, QUserAccount jarg1_, int jarg2);
  /**
   * Reads an int from the native side with no arguments; nothing in this class caches the result,
   * so every read is a native call.
   */
  public final static native int NULL_get();
  public final static native void QCameraDevice_setDeviceId(long jarg1, QCameraDevice jarg1_, int jarg2);
  public final static native void QCameraDevice_setDriver(long jarg1, QCameraDevice jarg1_, String jarg2);
  public final static native void QCameraDevice_setFacing(long jarg1, QCameraDevice jarg1_, int jarg2);
  public final static native void QCameraDevice_setName(long jarg1, QCameraDevice jarg1_, String jarg2);
  public final static native void QCameraDevice_setOrientation(long jarg1, QCameraDevice jarg1_, int jarg2);
  public final static native void QCameraDevice_setSupportedFormat(long jarg1, QCameraDevice jarg1_, String jarg2);
  public final static native void QCameraDevice_setSupportedFrameRate(long jarg1, QCameraDevice jarg1_, String jarg2);
  public final static native void QCameraDevice_setSupportedSize(long jarg1, QCameraDevice jarg1_, String jarg2);
  public final static native void delete_QCameraDevice(long jarg1);
  public final static native long new_QCameraDevice();
  public final static native void QCameraAction_onStart(long jarg1, QCameraAction jarg1_);
  public final static native void QCameraAction_onStartSwigExplicitQCameraAction(long jarg1, QCameraAction jarg1_);
  public final static native void QCameraAction_onStop(long jarg1, QCameraAction jarg1_);
  public final static native void QCameraAction_onStopSwigExplicitQCameraAction(long jarg1, QCameraAction jarg1_);
  public final static native void QCameraAction_onDestroy(long jarg1, QCameraAction jarg1_);
  public final static native void QCameraAction_onDestroySwigExplicitQCameraAction(long jarg1, QCameraAction jarg1_);
  /**
   * Receives the frame as a Java byte array plus two ints, and has no SwigExplicit twin, unlike
   * every other QCameraAction callback here.
   */
  public final static native void QCameraAction_putFrame(long jarg1, QCameraAction jarg1_, byte[] jarg2, int jarg3, int jarg4);
  public final static native void QCameraAction_onSwitchDevice(long jarg1, QCameraAction jarg1_, int jarg2);
  public final static native void QCameraAction_onSwitchDeviceSwigExplicitQCameraAction(long jarg1, QCameraAction jarg1_, int jarg2);
  public final static native void delete_QCameraAction(long jarg1);
  /**
   * A QCameraAction is built from a QUserData handle and wrapper, the same kind of object the
   * onCreateAction bridge supplies.
   */
  public final static native long new_QCameraAction(long jarg1, QUserData jarg1_);
  public final static native void QCameraAction_director_connect(QCameraAction obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void QCameraAction_change_ownership(QCameraAction obj, long cptr, boolean take_or_release);
  public final static native int QCamera_addDevice(long jarg1, QCamera jarg1_, long jarg2, QCameraDevice jarg2_);
  public final static native int QCamera_delDevice(long jarg1, QCamera jarg1_, long jarg2, QCameraDevice jarg2_);
  /**
   * Needs no object handle: it maps a format String to an int id.
   */
  public final static native int QCamera_getMediaFormatId(String jarg1);
  /**
   * Argument order is user-data handle and wrapper, then four ints and a format String, matching
   * the bridge below that forwards id, width, height, fps and format in that order.
   */
  public final static native void QCamera_onCreateAction(long jarg1, QCamera jarg1_, long jarg2, QUserData jarg2_, int jarg3, int jarg4, int jarg5, int jarg6, String jarg7);
  public final static native void QCamera_onCreateActionSwigExplicitQCamera(long jarg1, QCamera jarg1_, long jarg2, QUserData jarg2_, int jarg3, int jarg4, int jarg5, int jarg6, String jarg7);
  public final static native void delete_QCamera(long jarg1);
  public final static native long new_QCamera();
  public final static native void QCamera_director_connect(QCamera obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void QCamera_change_ownership(QCamera obj, long cptr, boolean take_or_release);
  /**
   * Each of these reads one enumerator's int value through a native call rather than from a Java
   * constant.
   */
  public final static native int AccountInvalid_get();
  public final static native int CallIn_get();
  public final static native int CallOut_get();
  public final static native int CallStateInvalid_get();
  public final static native int MediaNoSendRecv_get();
  public final static native int MediaRecv_get();
  public final static native int MediaSendRecv_get();
  public final static native int MediaSend_get();
  /**
   * A codec's id comes back as a String, while setPriority reports its outcome as an int.
   */
  public final static native String QCodec_getId(long jarg1, QCodec jarg1_);
  public final static native int QCodec_setPriority(long jarg1, QCodec jarg1_, int jarg2);
  public final static native void delete_QCodec(long jarg1);
  public final static native long new_QCodec__SWIG_0();
  /**
   * The copy-style overload takes another codec's handle and wrapper; the third overload takes a
   * single int.
   */
  public final static native long new_QCodec__SWIG_1(long jarg1, QCodec jarg1_);
  public final static native long new_QCodec__SWIG_2(int jarg1);
  public final static native int QPhoneConfig_getAudioClockRate(long jarg1, QPhoneConfig jarg1_);
  public final static native int QPhoneConfig_getAudioEchoCancellerMode(long jarg1, QPhoneConfig jarg1_);
  public final static native int QPhoneConfig_getAudioGainControlMode(long jarg1, QPhoneConfig jarg1_);
  public final static native int QPhoneConfig_getAudioNoiseReductionMode(long jarg1, QPhoneConfig jarg1_);
  public final static native int QPhoneConfig_getAudioQuality(long jarg1, QPhoneConfig jarg1_);
  public final static native int QPhoneConfig_getLogLevel(long jarg1, QPhoneConfig jarg1_);
  public final static native int QPhoneConfig_getMaxCall(long jarg1, QPhoneConfig jarg1_);
  public final static native String QPhoneConfig_getMediaTraceFileSuffix(long jarg1, QPhoneConfig jarg1_);
  /**
   * The name-server and STUN getters return a long handle, while their setters take a StringList
   * handle and wrapper, so the two directions do not use the same Java type.
   */
  public final static native long QPhoneConfig_getNameServer(long jarg1, QPhoneConfig jarg1_);
  public final static native int QPhoneConfig_getPort(long jarg1, QPhoneConfig jarg1_);
  public final static native long QPhoneConfig_getStunServer(long jarg1, QPhoneConfig jarg1_);
  /**
   * Both codec collections come back as bare long handles to be wrapped by the caller.
   */
  public final static native long QPhoneConfig_getSupportedCodecs(long jarg1, QPhoneConfig jarg1_);
  public final static native long QPhoneConfig_getSupportedVideoCodecs(long jarg1, QPhoneConfig jarg1_);
  public final static native String QPhoneConfig_getUserAgent(long jarg1, QPhoneConfig jarg1_);
  public final static native int QPhoneConfig_getVAD(long jarg1, QPhoneConfig jarg1_);
  public final static native String QPhoneConfig_getVersion(long jarg1, QPhoneConfig jarg1_);
  public final static native int QPhoneConfig_setAudioClockRate(long jarg1, QPhoneConfig jarg1_, int jarg2);
  public final static native int QPhoneConfig_setAudioEchoCancellerMode(long jarg1, QPhoneConfig jarg1_, int jarg2);
  public final static native int QPhoneConfig_setAudioGainControlMode(long jarg1, QPhoneConfig jarg1_, int jarg2);
  public final static native int QPhoneConfig_setAudioNoiseReductionMode(long jarg1, QPhoneConfig jarg1_, int jarg2);
  public final static native int QPhoneConfig_setAudioQuality(long jarg1, QPhoneConfig jarg1_, int jarg2);
  public final static native int QPhoneConfig_setLogLevel(long jarg1, QPhoneConfig jarg1_, int jarg2);
  public final static native int QPhoneConfig_setMaxCall(long jarg1, QPhoneConfig jarg1_, int jarg2);
  public final static native int QPhoneConfig_setMediaTraceFileSuffix(long jarg1, QPhoneConfig jarg1_, String jarg2);
  public final static native int QPhoneConfig_setNameServer(long jarg1, QPhoneConfig jarg1_, long jarg2, StringList jarg2_);
  public final static native int QPhoneConfig_setPort(long jarg1, QPhoneConfig jarg1_, int jarg2);
  public final static native int QPhoneConfig_setStunServer(long jarg1, QPhoneConfig jarg1_, long jarg2, StringList jarg2_);
  public final static native int QPhoneConfig_setUserAgent(long jarg1, QPhoneConfig jarg1_, String jarg2);
  public final static native int QPhoneConfig_setVAD(long jarg1, QPhoneConfig jarg1_, int jarg2);
  public final static native void delete_QPhoneConfig(long jarg1);
  public final static native long new_QPhoneConfig();
  /**
   * QPhoneTools has only a constructor and a destructor here; a phone hands out its own tools as a
   * handle through getTools.
   */
  public final static native void delete_QPhoneTools(long jarg1);
  public final static native long new_QPhoneTools();
  /**
   * Completion callbacks for init and start carry an int, while deinit completion carries nothing
   * beyond the phone itself.
   */
  public final static native void QPhone_onInitComplete(long jarg1, QPhone jarg1_, int jarg2);
  public final static native void QPhone_onInitCompleteSwigExplicitQPhone(long jarg1, QPhone jarg1_, int jarg2);
  public final static native void QPhone_onDeinitComplete(long jarg1, QPhone jarg1_);
  public final static native void QPhone_onDeinitCompleteSwigExplicitQPhone(long jarg1, QPhone jarg1_);
  public final static native void QPhone_onStartComplete(long jarg1, QPhone jarg1_, int jarg2);
  public final static native void QPhone_onStartCompleteSwigExplicitQPhone(long jarg1, QPhone jarg1_, int jarg2);
  public final static native void QPhone_onIncomingCall(long jarg1, QPhone jarg1_, int jarg2, int jarg3);
  public final static native void QPhone_onIncomingCallSwigExplicitQPhone(long jarg1, QPhone jarg1_, int jarg2, int jarg3);
  public final static native void QPhone_onLogMessage(long jarg1, QPhone jarg1_, int jarg2, String jarg3);
  public final static native void QPhone_onLogMessageSwigExplicitQPhone(long jarg1, QPhone jarg1_, int jarg2, String jarg3);
  public final static native long QPhone_getTools(long jarg1, QPhone jarg1_);
  public final static native long QPhone_getConfig(long jarg1, QPhone jarg1_);
  /**
   * Turns an int into a String through the phone object given by the handle.
   */
  public final static native String QPhone_getErrorDescription(long jarg1, QPhone jarg1_, int jarg2);
  public final static native int QPhone_dispatchEvent(long jarg1, QPhone jarg1_, int jarg2);
  /**
   * Phone lifecycle operations each take only the phone handle and wrapper and report an int.
   */
  public final static native int QPhone_init(long jarg1, QPhone jarg1_);
  public final static native int QPhone_deinit(long jarg1, QPhone jarg1_);
  public final static native int QPhone_registerAll(long jarg1, QPhone jarg1_);
  public final static native int QPhone_unregisterAll(long jarg1, QPhone jarg1_);
  public final static native int QPhone_start(long jarg1, QPhone jarg1_);
  public final static native int QPhone_pause(long jarg1, QPhone jarg1_);
  public final static native int QPhone_resume(long jarg1, QPhone jarg1_);
  public final static native int QPhone_hanupAll(long jarg1, QPhone jarg1_);
  public final static native void delete_QPhone(long jarg1);
  public final static native void QPhone_director_connect(QPhone obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void QPhone_change_ownership(QPhone obj, long cptr, boolean take_or_release);
  public final static native long new_QPhone();
  public final static native String QUserAccountConfig_getAuthPassword(long jarg1, QUserAccountConfig jarg1_);
  public final static native String QUserAccountConfig_getAuthRealm(long jarg1, QUserAccountConfig jarg1_);
  public final static native String QUserAccountConfig_getAuthScheme(long jarg1, QUserAccountConfig jarg1_);
  public final static native String QUserAccountConfig_getAuthUser(long jarg1, QUserAccountConfig jarg1_);
  public final static native int QUserAccountConfig_getExpires(long jarg1, QUserAccountConfig jarg1_);
  public final static native int QUserAccountConfig_getHeartbeat(long jarg1, QUserAccountConfig jarg1_);
  public final static native String QUserAccountConfig_getHost(long jarg1, QUserAccountConfig jarg1_);
  public final static native int QUserAccountConfig_getICEMode(long jarg1, QUserAccountConfig jarg1_);
  public final static native String QUserAccountConfig_getName(long jarg1, QUserAccountConfig jarg1_);
  public final static native int QUserAccountConfig_getPortRangeStart(long jarg1, QUserAccountConfig jarg1_);
  public final static native int QUserAccountConfig_getPortRangeStop(long jarg1, QUserAccountConfig jarg1_);
  public final static native long QUserAccountConfig_getProxyList(long jarg1, QUserAccountConfig jarg1_);
  public final static native int QUserAccountConfig_getRetryTime(long jarg1, QUserAccountConfig jarg1_);
  public final static native String QUserAccountConfig_getUser(long jarg1, QUserAccountConfig jarg1_);
  /**
   * The four authentication values are all Strings passed by position, and the getters read them
   * back separately; a wrong order still compiles because every parameter has the same type.
   */
  public final static native int QUserAccountConfig_setAuth(long jarg1, QUserAccountConfig jarg1_, String jarg2, String jarg3, String jarg4, String jarg5);
  public final static native int QUserAccountConfig_setExpires(long jarg1, QUserAccountConfig jarg1_, int jarg2);
  public final static native int QUserAccountConfig_setHeartbeat(long jarg1, QUserAccountConfig jarg1_, int jarg2);
  public final static native int QUserAccountConfig_setHost(long jarg1, QUserAccountConfig jarg1_, String jarg2);
  public final static native int QUserAccountConfig_setICEMode(long jarg1, QUserAccountConfig jarg1_, int jarg2);
  /**
   * Start and stop arrive as two ints in one call, while the getters read each bound separately.
   */
  public final static native int QUserAccountConfig_setPortRange(long jarg1, QUserAccountConfig jarg1_, int jarg2, int jarg3);
  public final static native int QUserAccountConfig_setProxyList(long jarg1, QUserAccountConfig jarg1_, long jarg2, StringList jarg2_);
  public final static native int QUserAccountConfig_setRetryTime(long jarg1, QUserAccountConfig jarg1_, int jarg2);
  /**
   * Takes two Strings in one call; getUser and getName read values back separately.
   */
  public final static native int QUserAccountConfig_setUser(long jarg1, QUserAccountConfig jarg1_, String jarg2, String jarg3);
  public final static native void delete_QUserAccountConfig(long jarg1);
  public final static native long new_QUserAccountConfig();
  /**
   * Carries the new state as a raw int, then an int code and a String reason; the Java bridge
   * converts the state to AccountState.
   */
  public final static native void QUserAccount_onStateChange(long jarg1, QUserAccount jarg1_, int jarg2, int jarg3, String jarg4);
  public final static native void QUserAccount_onStateChangeSwigExplicitQUserAccount(long jarg1, QUserAccount jarg1_, int jarg2, int jarg3, String jarg4);
  public final static native void QUserAccount_onDoRegisterComplete(long jarg1, QUserAccount jarg1_, int jarg2);
  public final static native void QUserAccount_onDoRegisterCompleteSwigExplicitQUserAccount(long jarg1, QUserAccount jarg1_, int jarg2);
  public final static native void QUserAccount_onDoUnregisterComplete(long jarg1, QUserAccount jarg1_, int jarg2);
  public final static native void QUserAccount_onDoUnregisterCompleteSwigExplicitQUserAccount(long jarg1, QUserAccount jarg1_, int jarg2);
  /**
   * Returns the account's configuration as a bare long handle.
   */
  public final static native long QUserAccount_getConfig(long jarg1, QUserAccount jarg1_);
  public final static native int QUserAccount_getDefault(long jarg1, QUserAccount jarg1_);
  public final static native int QUserAccount_setDefault(long jarg1, QUserAccount jarg1_);
  public final static native int QUserAccount_getState(long jarg1, QUserAccount jarg1_);
  public final static native int QUserAccount_doRegister(long jarg1, QUserAccount jarg1_);
  public final static native int QUserAccount_doUnregister(long jarg1, QUserAccount jarg1_);
  public final static native void delete_QUserAccount(long jarg1);
  public final static native long new_QUserAccount();
  public final static native void QUserAccount_director_connect(QUserAccount obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void QUserAccount_change_ownership(QUserAccount obj, long cptr, boolean take_or_release);
  public final static native void delete_QUserData(long jarg1);
  public final static native long new_QUserData();
  public final static native int QVideoCodecParameter_getAverageBitrate(long jarg1, QVideoCodecParameter jarg1_);
  public final static native int QVideoCodecParameter_getFPS(long jarg1, QVideoCodecParameter jarg1_);
  public final static native int QVideoCodecParameter_getHeight(long jarg1, QVideoCodecParameter jarg1_);
  public final static native int QVideoCodecParameter_getMaxBitrate(long jarg1, QVideoCodecParameter jarg1_);
  public final static native int QVideoCodecParameter_getWidth(long jarg1, QVideoCodecParameter jarg1_);
  public final static native int QVideoCodecParameter_setAverageBitrate(long jarg1, QVideoCodecParameter jarg1_, int jarg2);
  public final static native int QVideoCodecParameter_setFPS(long jarg1, QVideoCodecParameter jarg1_, int jarg2);
  public final static native int QVideoCodecParameter_setMaxBitrate(long jarg1, QVideoCodecParameter jarg1_, int jarg2);
  /**
   * Width and height are set together in one call but read back through separate getters.
   */
  public final static native int QVideoCodecParameter_setSize(long jarg1, QVideoCodecParameter jarg1_, int jarg2, int jarg3);
  public final static native void delete_QVideoCodecParameter(long jarg1);
  public final static native long new_QVideoCodecParameter();
  public final static native String QVideoCodec_getId(long jarg1, QVideoCodec jarg1_);
  public final static native int QVideoCodec_setPriority(long jarg1, QVideoCodec jarg1_, int jarg2);
  /**
   * Returns the codec's parameter object as a bare long handle.
   */
  public final static native long QVideoCodec_getParameter(long jarg1, QVideoCodec jarg1_);
  public final static native void delete_QVideoCodec(long jarg1);
  public final static native long new_QVideoCodec__SWIG_0();
  public final static native long new_QVideoCodec__SWIG_1(long jarg1, QVideoCodec jarg1_);
  public final static native long new_QVideoCodec__SWIG_2(int jarg1);
  public final static native int QVideoWindow_start(long jarg1, QVideoWindow jarg1_);
  public final static native int QVideoWindow_stop(long jarg1, QVideoWindow jarg1_);
  public final static native int QVideoWindow_setSize(long jarg1, QVideoWindow jarg1_, int jarg2, int jarg3);
  /**
   * Takes a plain Object, so the compiler checks no type; whatever is passed reaches the native
   * side unchanged as a JNI object reference.
   */
  public final static native void QVideoWindow_setAndroidSurface(long jarg1, QVideoWindow jarg1_, Object jarg2);
  public final static native void delete_QVideoWindow(long jarg1);
  /**
   * A video window is created from a single int.
   */
  public final static native long new_QVideoWindow(int jarg1);
  /**
   * StringList has the same shape as CodecList, but elements cross as Java Strings instead of
   * handle-wrapper pairs.
   */
  public final static native void StringList_add(long jarg1, StringList jarg1_, String jarg2);
  public final static native long StringList_capacity(long jarg1, StringList jarg1_);
  public final static native void StringList_clear(long jarg1, StringList jarg1_);
  /**
   * Returns the element as a Java String built by JNI, not as a handle.
   */
  public final static native String StringList_get(long jarg1, StringList jarg1_, int jarg2);
  public final static native boolean StringList_isEmpty(long jarg1, StringList jarg1_);
  public final static native void StringList_reserve(long jarg1, StringList jarg1_, long jarg2);
  public final static native void StringList_set(long jarg1, StringList jarg1_, int jarg2, String jarg3);
  public final static native long StringList_size(long jarg1, StringList jarg1_);
  public final static native void delete_StringList(long jarg1);
  public final static native long new_StringList__SWIG_0();
  public final static native long new_StringList__SWIG_1(long jarg1);
  /**
   * VideoCodecList repeats the CodecList shape, with QVideoCodec handle-wrapper pairs as elements.
   */
  public final static native void VideoCodecList_add(long jarg1, VideoCodecList jarg1_, long jarg2, QVideoCodec jarg2_);
  public final static native long VideoCodecList_capacity(long jarg1, VideoCodecList jarg1_);
  public final static native void VideoCodecList_clear(long jarg1, VideoCodecList jarg1_);
  public final static native long VideoCodecList_get(long jarg1, VideoCodecList jarg1_, int jarg2);
  public final static native boolean VideoCodecList_isEmpty(long jarg1, VideoCodecList jarg1_);
  public final static native void VideoCodecList_reserve(long jarg1, VideoCodecList jarg1_, long jarg2);
  public final static native void VideoCodecList_set(long jarg1, VideoCodecList jarg1_, int jarg2, long jarg3, QVideoCodec jarg3_);
  public final static native long VideoCodecList_size(long jarg1, VideoCodecList jarg1_);
  public final static native void delete_VideoCodecList(long jarg1);
  public final static native long new_VideoCodecList__SWIG_0();
  public final static native long new_VideoCodecList__SWIG_1(long jarg1);
  /**
   * Private, and called only from the static block below.
   */
  private final static native void swig_module_init();
  static {
    // Runs during class initialization, so it finishes before any other static member of this
    // class is first used. The native library must already be loaded; otherwise this throws
    // UnsatisfiedLinkError, which, being an Error, propagates unchanged and leaves the class
    // unusable, so later uses fail with NoClassDefFoundError.
    swig_module_init();
  }

  /**
   * Converts the raw state int through AccountState.swigToEnum, then calls onStateChange on self,
   * so a subclass override is the one that runs; code and reason pass through unchanged.
   */
  public static void SwigDirector_QUserAccount_onStateChange(com.daldeno.QPhoneLib.QUserAccount self, int newState, int code, String reason) {
    self.onStateChange(AccountState.swigToEnum(newState), code, reason);;
  }

  /**
   * Forwards the int status unchanged to the account's override.
   */
  public static void SwigDirector_QUserAccount_onDoRegisterComplete(com.daldeno.QPhoneLib.QUserAccount self, int status) {
    self.onDoRegisterComplete(status);;
  }

  public static void SwigDirector_QUserAccount_onDoUnregisterComplete(com.daldeno.QPhoneLib.QUserAccount self, int status) {
    self.onDoUnregisterComplete(status);;
  }

  /**
   * Forwards the camera id unchanged to the action's onSwitchDevice.
   */
  public static void SwigDirector_QCameraAction_onSwitchDevice(com.daldeno.QPhoneLib.QCameraAction self, int cameraId) {
    self.onSwitchDevice(cameraId);;
  }

  /**
   * The start, stop and destroy bridges carry no arguments beyond the target action.
   */
  public static void SwigDirector_QCameraAction_onStart(com.daldeno.QPhoneLib.QCameraAction self) {
    self.onStart();;
  }

  public static void SwigDirector_QCameraAction_onStop(com.daldeno.QPhoneLib.QCameraAction self) {
    self.onStop();;
  }

  public static void SwigDirector_QCameraAction_onDestroy(com.daldeno.QPhoneLib.QCameraAction self) {
    self.onDestroy();;
  }

  /**
   * Wraps userPtr in a new QUserData on every call, so two calls with the same pointer give
   * distinct wrappers and == between them is false. For example, arguments (cam, p, 0, 640, 480,
   * 30, fmt) become cam.onCreateAction(new QUserData(p, false), 0, 640, 480, 30, fmt).
   */
  public static void SwigDirector_QCamera_onCreateAction(com.daldeno.QPhoneLib.QCamera self, long userPtr, int id, int width, int height, int fps, String format) {
    self.onCreateAction(new com.daldeno.QPhoneLib.QUserData(userPtr, false), id, width, height, fps, format);;
  }

  public static void SwigDirector_QCall_onMakeCallComplete(com.daldeno.QPhoneLib.QCall self, int status) {
    self.onMakeCallComplete(status);;
  }

  /**
   * Code and reason pass through unchanged: a call with (call, 486, "Busy") becomes
   * call.onTerminated(486, "Busy").
   */
  public static void SwigDirector_QCall_onTerminated(com.daldeno.QPhoneLib.QCall self, int code, String reason) {
    self.onTerminated(code, reason);;
  }

  public static void SwigDirector_QCall_onClear(com.daldeno.QPhoneLib.QCall self) {
    self.onClear();;
  }

  public static void SwigDirector_QCall_onConnected(com.daldeno.QPhoneLib.QCall self) {
    self.onConnected();;
  }

  public static void SwigDirector_QCall_onEarlyMedia(com.daldeno.QPhoneLib.QCall self, int code, String reason) {
    self.onEarlyMedia(code, reason);;
  }

  public static void SwigDirector_QCall_onHoldComplete(com.daldeno.QPhoneLib.QCall self, int code, String reason) {
    self.onHoldComplete(code, reason);;
  }

  public static void SwigDirector_QCall_onTransferState(com.daldeno.QPhoneLib.QCall self) {
    self.onTransferState();;
  }

  public static void SwigDirector_QCall_onTransferComplete(com.daldeno.QPhoneLib.QCall self, int code, String reason) {
    self.onTransferComplete(code, reason);;
  }

  /**
   * The direction int goes through MediaDirection.swigToEnum before dispatch, so the override
   * receives an enum rather than a raw code.
   */
  public static void SwigDirector_QCall_onVideoDirectionChanged(com.daldeno.QPhoneLib.QCall self, int direction) {
    self.onVideoDirectionChanged(MediaDirection.swigToEnum(direction));;
  }

  public static void SwigDirector_QCall_onRemoteVideoWindowChanged(com.daldeno.QPhoneLib.QCall self) {
    self.onRemoteVideoWindowChanged();;
  }

  /**
   * The id and the two ints pass to the override in the same order they arrive.
   */
  public static void SwigDirector_QCall_onRemoteVideoWindowSize(com.daldeno.QPhoneLib.QCall self, int id, int x, int y) {
    self.onRemoteVideoWindowSize(id, x, y);;
  }

  /**
   * Quality stays a raw int, with no enum conversion, unlike direction and account state.
   */
  public static void SwigDirector_QCall_onQualityChange(com.daldeno.QPhoneLib.QCall self, int newQuality) {
    self.onQualityChange(newQuality);;
  }

  /**
   * Forwards the init status unchanged to the phone's override.
   */
  public static void SwigDirector_QPhone_onInitComplete(com.daldeno.QPhoneLib.QPhone self, int status) {
    self.onInitComplete(status);;
  }

  public static void SwigDirector_QPhone_onDeinitComplete(com.daldeno.QPhoneLib.QPhone self) {
    self.onDeinitComplete();;
  }

  public static void SwigDirector_QPhone_onStartComplete(com.daldeno.QPhoneLib.QPhone self, int status) {
    self.onStartComplete(status);;
  }

  /**
   * Account and call identifiers stay raw ints; nothing here turns them into QUserAccount or QCall
   * objects.
   */
  public static void SwigDirector_QPhone_onIncomingCall(com.daldeno.QPhoneLib.QPhone self, int accountID, int callID) {
    self.onIncomingCall(accountID, callID);;
  }

  /**
   * Forwards the int level and the message String unchanged to the phone's onLogMessage.
   */
  public static void SwigDirector_QPhone_onLogMessage(com.daldeno.QPhoneLib.QPhone self, int level, String message) {
    self.onLogMessage(level, message);;
  }

}
