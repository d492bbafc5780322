package com.zennetra.stb;

import android.os.Parcel;
import android.util.Log;

public class StbTr069Ctrl {
	private final static String TAG = "StbTr069Ctrl";
	
	public static final boolean TR069_ENABLE = false;
	
	/**
	 * The action codes skip 4 and 5, so they cannot be treated as a contiguous range.
	 */
	public static final int Stop_Hide = 0;
	public static final int Play_Show = 1;
	public static final int Pause = 2;
	public static final int Resume = 3;
	public static final int Seek = 6;
	public static final int Fast = 7;
	public static final int Back = 8;
	
	private StbContext mStbContext = null;
	
	/**
	 * Writes the tag, function name, length and data in this exact order, which the native side
	 * reads back in sequence. Returns -1 when native_invoke reports non-zero; otherwise it returns
	 * the first int of the reply. A reply value of -1 is therefore indistinguishable from a
	 * failure.
	 */
	protected static int StbTr069Ctrl_invoke(String funcName, int len, String data){
		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();		
		
		request.writeString("StbTr069Ctrl");
		request.writeString(funcName);
		request.writeInt(len);
		request.writeString(data);
		
		int ret = StbContext.getInstance(null).native_invoke(request, reply);
        if (ret != 0) {
            Log.e(TAG, "Failed to StbTr069Ctrl_invoke function:[" + funcName + "];");
            request.recycle();
            reply.recycle();
            return -1;
        }
		
		int result = reply.readInt();
		request.recycle();
		reply.recycle();
		return result;
	}
	
	/**
	 * Splits an int into 4 bytes, least significant first. For example, 0x12345678 gives {0x78,
	 * 0x56, 0x34, 0x12}, and -1 gives four 0xFF bytes.
	 */
	public static byte[] intToLH(int n)
	{   byte[] b = new byte[4];
	    b[0] = (byte) (n & 0xff);
	    b[1] = (byte) (n >> 8 & 0xff);
	    b[2] = (byte) (n >> 16 & 0xff);
	    b[3] = (byte) (n >> 24 & 0xff);
	    return b;
	}
	/**
	 * The short is sign-extended to int before shifting. Masking with 0xff keeps only the wanted
	 * byte. For example, 0x1234 gives {0x34, 0x12}, and (short)-2 gives {0xFE, 0xFF}.
	 */
	public static byte[] shortToLH(short n)
	{   byte[] b = new byte[2];
	    b[0] = (byte) (n & 0xff);
	    b[1] = (byte) (n >> 8 & 0xff);
	    return b;
	}
	/**
	 * When the values are equal, num1 is returned.
	 */
	public static int min(int num1, int num2) {
		if( num1 <= num2 )
			return num1;
		else
			return num2;
	}
	
	/**
	 * 点播事件
	 * @param time 时间信息
	 * @param program_id 点播节目ID
	 * @param eactions 具体的操作类型
	 */
	public static void reportVodEvent(String time,int program_id,int eactions,int signal_strength,
												int signal_quality,int ack_time, int cur_time) {
	}
	/**
	 * 时移事件（没上报）
	 * @param time  时间信息
	 * @param sv_id  频道ID
	 * @param ts_id  频道ID
	 * @param ch_name  频道名称
	 * @param prg_name  节目名称
	 * @param action   具体的操作类型
	 */
	public static void reportTimeShiftEvent(String time, short sv_id, short ts_id, int freq, String ch_name, String prg_name, boolean auth, int sig_strength, int sig_quality, int cur_point, int action, int ack_time) {
	}
	/**
	 * 预约事件（没上报）
	 * @param time  时间信息
	 * @param sv_id  频道ID
	 * @param ts_id  频道ID
	 * @param ch_name  频道名称
	 * @param prg_name  节目名称
	 */
	public static void reportOrderEvent(String time, short sv_id, short ts_id, int freq, String ch_name, String prg_name, boolean auth, int sig_strength, int sig_quality) {
	}
	/**
	 * 按键行为
	 * @param time  时间信息
	 * @param keyName  按键名称
	 */
	public static void reportKeyEvent(String time, String keyName){
	}
	
	/**
	 * 帮助频道事件
	 * @param time  时间信息
	 */
	public static void reportHelpChannelEvent(String time, int action){
	}
	
	/**
	 * 手动操作链接事件
	 * @param time  时间信息
	 */
	public static void reportManualLinkJumpEvent(String time, int fromId, int toId, String url){
	}
	
	/**
	 * 点播错误事件
	 * @param time  时间信息
	 */
	public static void reportVodErrorEvent(String time, String ucParam){
	}
	
	/**
	 * 网络异常事件
	 * @param time，时间信息
	 */
	public static void reportNetExceptionEvent(String time, String url){
	}
	
	/**
	 * 移动端视频播放事件
	 * @param time， 时间信息
	 */
	public static void reportMobileVideoPlayEvent(String time, String fileName, int action){
	}

	/**
	 * 网关上电/重启事件
	 * @param Time  时间信息
	 * @param HW_ver  上电/重启时的硬件版本号
	 * @param SW_ver  上电/重启时的软件版本号
	 */
	public static void reportPowerOnEvent(String Time, String HW_ver, String SW_ver){
	}
	
	
	/**
	 * 网关待机事件
	 * @param Time  时间信息
	 */
	public static void reportStandByEvent(String Time){
	}
	
	
	/**
	 * 搜索事件
	 * @param ucEndTime  结束时间
	 * @param ucTime  开始时间
	 * @param unSearchType  搜索类型
	 * @param ucSearchPara  搜索参数
	 * @param fqNum  锁住频点数
	 * @param videochNum  视频频道数
	 * @param audiochNum  音频频道数
	 */
	public static void reportSearchEvent(String ucEndTime, String ucTime, int unSearchType,
												  String ucSearchPara, int fqNum, int videochNum,
												  int audiochNum, int databroadcastNum){
	}
	
	/**
	 * 频点事件
	 * @param ucTime 时间信息
	 * @param ucFreqPara 频点参数
	 * @param unStrength 信号强度
	 * @param unQuality 信号质量
	 * @param fSnr 信噪比
	 */
	public static void reportFreqEvent(String ucTime, String ucFreqPara, int unStrength, int unQuality, float fSnr){
	}
	
	/**
	 * 节目接收开始事件
	 * @param channel_name 频道名称
	 * @param program_name 节目名称
	 */
	public static void reportServiceInEvent(String ucTime, short service_id, short ts_id, int frequency, String channel_name, String program_name, int authority, int signal_strength, int signal_quality, int bSdv){
	}
	
	/**
	 * 节目接收结束事件
	 * @param channel_name 频道名称
	 * @param program_name 节目名称
	 */
	public static void reportServiceOutEvent(String ucEndTime, String ucTime, short service_id, short ts_id, int frequency, String channel_name, String program_name, int authority, int signal_strength, int signal_quality, int bSdv, int unContinue){
	}
	
	/**
	 * banner事件
	 * @param channel_name 频道名称
	 * @param program_name 节目名称
	 */
	public static void reportBannerEvent(String ucTime, short service_id, short ts_id, int frequency, String channel_name, String program_name, int authority, int signal_strength, int signal_quality, int nPid){
	}
	
	/**
	 * volume条事件
	 * @param nBeginAudioLevel  条Bar调整前的音量数值
	 * @param channel_name 频道名称
	 * @param program_name 节目名称
	 * @param nEndAudioLevel 条Bar调整完后的音量数值
	 */
	public static void reportVolumeBarEvent(String ucEndTime, String ucTime, int nBeginAudioLevel, short service_id, short ts_id, int frequency, String channel_name, String program_name, int authority, int signal_strength, int signal_quality, int nEndAudioLevel, int nPids[]){
	}
	
	/**
	 * menu频道事件
	 */
	public static void reportMenuEvent(String ucTime, int nAction, int unMenuTag, int unContinue, int nPid){
	}
	
	/**
	 * portal频道事件
	 */
	public static void reportPortalEvent(String ucTime, int nAction, int unContinue){
	}
	
	/**
	 * 错误事件
	 */
	public static void reportErrorEvent(String ucTime, int errorCode, int errorSubCode, int tsId, int servId, int Freq, int eactions){
	}
}
