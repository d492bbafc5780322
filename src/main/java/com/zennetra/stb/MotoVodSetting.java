/*
 * Bridges a set-top box's VOD settings to native code and also runs an HTTP authorization check.
 * Each instance method builds a request parcel that starts with the strings "MotoVodSetting" and
 * the operation name. It hands that parcel to StbContext.native_invoke and reads a status int from
 * the reply. Extra reply data is read only when that status is 0, and -1 stands for a bad argument
 * or a failed invoke. Static helpers convert text to and from hex, wrap the URL lookup, and send
 * the authorization request on a background thread through sendPost, reporting back through
 * VodAuthChannel.
 */
package com.zennetra.stb;

import android.content.Context;
import android.os.Parcel;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;

public class MotoVodSetting 
{
	private static String TAG = "MotoVodSetting";
	/**
	 * Holds the single instance handed out by getInstance.
	 */
	private static MotoVodSetting mMotoVodSetting = null;
	/**
	 * Native call gateway used by every instance method.
	 */
	private StbContext mVodStbContext = null;
	
	private MotoVodSetting(Context mContext)
	{
		mVodStbContext = StbContext.getInstance(mContext);
	}
	/**
	 * Holds the values read by getMotoVodSRMInfo; as a non-static inner class it can only be
	 * created through a MotoVodSetting instance.
	 */
	public class MotoVodSRMInfo
	{
		/**
		 * The addresses are kept as int values, exactly as the reply gives them.
		 */
		public int moto_server_ip;
		public int moto_srm_ip;
		public int moto_srm_port;
		public String moto_group_id;
		public int moto_srm_freq;
		public int ServiceTSDescriptorCount;
		public int LscpReplyTimeout;
		public int ClientSessionSetupConfirmTimeout;
		public int TuningServiceTSTimeout;
		public int TuningOrderedProgramTimeout;
		public int LSCPStatusReplyTimeoutTimes;
		public int LSCPStatusSendingFrequency;
		public int LSCPStatusSendingFrequencyOnTrick;
	};
	
	
	public static MotoVodSetting getInstance(Context mContext)
	{
		// Only the first call builds the instance, so the Context passed on any later call is
		// ignored.
		if (mMotoVodSetting == null)
		{
			mMotoVodSetting = new MotoVodSetting(mContext);
		}
		return mMotoVodSetting;
	}
	/**
	 * Asks native code to start the search over sFreList. A null list returns -1 without any
	 * native call; otherwise the reply's first int is returned.
	 */
	public int startSearchSRMInfo(String sFreList)
	{
		int lRet = -1;
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();

        if (sFreList == null  )
        {
        	Log.e(TAG, "startSearchSRMInfo Bad params");
        }
        else
        {
            request.writeString("MotoVodSetting");
            request.writeString("startSearchSRMInfo");
            request.writeString(sFreList);

            // A non-zero result means the call itself failed, so lRet stays -1 and the reply is
            // not read.
            if (mVodStbContext.native_invoke(request, reply) != 0) 
            {
                Log.e(TAG, "Failed to native_invoke startSearchSRMInfo");

            } 
            else 
            {
                lRet = reply.readInt();
                Log.d(TAG, "startSearchSRMInfo return :" + lRet);
            }
        }
        return lRet;
	}
	/**
	 * Stops the search started by startSearchSRMInfo and returns the native status, or -1 if the
	 * invoke fails.
	 */
	public int endSearchSRMInfo()
	{
		int lRet = -1;
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();

        request.writeString("MotoVodSetting");
        request.writeString("endSearchSRMInfo");

        if (mVodStbContext.native_invoke(request, reply) != 0) 
        {
            Log.e(TAG, "Failed to native_invoke endSearchSRMInfo");
        } 
        else 
        {
            lRet = reply.readInt();
            Log.d(TAG, "startSearchSRMInfo return :" + lRet);
        }
        return lRet;
	}	
    /**Convert the string to hex**/
	static public String StringtoHex(String keyword){
		String temps = "";
		byte[] baKeyword = keyword.getBytes(Charset.forName("UTF-8"));
		for (int i = 0; i < baKeyword.length; i++) {
			// Masking with 0xff turns a negative byte such as -61 into 195, printed as c3, instead
			// of a sign-extended value.
			String s4 = String.format("%02x", baKeyword[i] & 0xff);
			temps = temps + s4;
		}
		return temps;
	}
	/**Convert the hex to string**/
	static public String HextoString(String temps){
		byte[] baKeyword = new byte[temps.length() / 2];
		for (int i = 0; i < baKeyword.length; i++) {
			try {
				baKeyword[i] = (byte) (0xff & Integer.parseInt(temps.substring(
						i * 2, i * 2 + 2), 16));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			temps = new String(baKeyword, "utf-8");// Use the appropriate encoding
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return temps;
	}
	/**
	 * Returns the URL, or null on failure. Only -1 is tested here, but any other non-zero status
	 * also yields null, because url[0] is filled only on status 0.
	 */
	public static String getSSPUrl(Context mContext, String AssetID, int VodType)
	{
    	String[] url = new String[1];
    	int ret = -1;
    	ret = getInstance(mContext).getSSPUrl(AssetID, VodType, url);
        if (-1 == ret) 
        {
        	return null;
        }
        return url[0];		
	}
	/**
	 * Writes Url[0] only when the native status is 0, so Url must have at least one slot. A null
	 * AssetID returns -1 without a native call.
	 */
	public int getSSPUrl(String AssetID, int VodType, String [] Url)
	{
		int lRet = -1;
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();

        if (AssetID == null  )
        {
        	Log.e(TAG, "getSSPUrl Bad params");
        }
        else
        {
            request.writeString("MotoVodSetting");
            request.writeString("getSSPUrl");
            request.writeString(AssetID);
            // The argument order, asset id then type, must match what the native side reads.
            request.writeInt(VodType);
            
            if (mVodStbContext.native_invoke(request, reply) != 0) 
            {
                Log.e(TAG, "Failed to native_invoke getSSPUrl");
            } 
            else 
            {
                lRet = reply.readInt();
                Log.d(TAG, "invoke get ssp vod url reply:" + lRet);
                if (lRet == 0)
                {
                	Url[0] = reply.readString();
                	Log.d(TAG, "-------invoke-- motovodplayer GetSSPUrl url=" + Url[0]);
                }
            }
        }
        return lRet;
	}	
	/**
	 * Returns the first int of the native reply, or -1 when the invoke fails.
	 */
	public int getSrmInfoGetState()
	{
		int lRet = -1;
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();

        request.writeString("MotoVodSetting");
        request.writeString("getSrmInfoGetState");

        if (mVodStbContext.native_invoke(request, reply) != 0) 
        {
            Log.e(TAG, "Failed to native_invoke getSrmInfoGetState");
        } 
        else 
        {
            lRet = reply.readInt();
            Log.d(TAG, "getSrmInfoGetState return :" + lRet);
        }
        return lRet;
	}	
	/**
	 * Follows the same out-parameter pattern as getSSPUrl: strGroupId[0] is written only on status
	 * 0, and the status is returned.
	 */
	public int getServiceGroupID(String[] strGroupId)
	{
		int lRet = -1;
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();

        request.writeString("MotoVodSetting");
        request.writeString("getServiceGroupID");
        
        if (mVodStbContext.native_invoke(request, reply) != 0) 
        {
            Log.e(TAG, "Failed to native_invoke getServiceGroupID");
        } 
        else 
        {
            lRet = reply.readInt();
            Log.d(TAG, "invoke getServiceGroupID reply:" + lRet);
            if (lRet == 0)
            {
            	strGroupId[0] = reply.readString();
            	Log.d(TAG, "-------invoke-- motovodplayer getServiceGroupID id=" + strGroupId[0]);
            }
        }
        return lRet;
	}
	/**
	 * Returns null unless the invoke succeeds and its status is 0.
	 */
	public MotoVodSRMInfo getMotoVodSRMInfo()
	{
		int lRet = -1;
		MotoVodSRMInfo srmInfo = null;
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();

        request.writeString("MotoVodSetting");
        request.writeString("getMotoVodSRMInfo");
        
        if (mVodStbContext.native_invoke(request, reply) != 0) 
        {
            Log.e(TAG, "Failed to native_invoke getMotoVodSRMInfo");
        } 
        else 
        {
            lRet = reply.readInt();
            Log.d(TAG, "invoke getServiceGroupID reply:" + lRet);
            if (lRet == 0)
            {
            	// Fields are read in a fixed order that must match the native writer: three ints,
            	// the group id string, then nine ints. Any mismatch shifts every later value.
            	srmInfo = new MotoVodSRMInfo();
				srmInfo.moto_server_ip = reply.readInt();
				srmInfo.moto_srm_ip = reply.readInt();
				srmInfo.moto_srm_port = reply.readInt();
				srmInfo.moto_group_id = reply.readString();
				srmInfo.moto_srm_freq = reply.readInt();
				srmInfo.ServiceTSDescriptorCount = reply.readInt();
				srmInfo.LscpReplyTimeout = reply.readInt();
				srmInfo.ClientSessionSetupConfirmTimeout = reply.readInt();
				srmInfo.TuningServiceTSTimeout = reply.readInt();
				srmInfo.TuningOrderedProgramTimeout = reply.readInt();
				srmInfo.LSCPStatusReplyTimeoutTimes = reply.readInt();
				srmInfo.LSCPStatusSendingFrequency = reply.readInt();
				srmInfo.LSCPStatusSendingFrequencyOnTrick = reply.readInt();
            }
        }
        return srmInfo;		
	}
	/**
	 * Returns at once. The check runs on its own thread, and the callback, when vodAC is not null,
	 * is invoked from that thread rather than the caller's.
	 */
	public static void spiAuthChannelHuikan(final int svid, 
			final int freq, 
			final int symbol,
			final int qam,
			final int timeout,
			final VodAuthChannel vodAC)
	{
		new Thread("spiAuthChannelHuikan.Thread") 
		{
    		public void run() 
    		{
   	    		StringBuilder url = new StringBuilder();
    	    	// The VOD auth server; the setting "stb.vod.server" points it elsewhere.
    	    	url.append("http://" + System.getProperty("stb.vod.server", "172.20.224.23") + "/cpg/shiftAuthForProgram.action");
    	    	// clientid takes the first 17 characters of the configured STB id bytes.
    	    	url.append("?clientid=").append((new String(StbConfig.getConfigData().mStbId)).substring(0, 17));
    	    	url.append("&groupid=").append("10000542");
    	    	url.append("&language=zh_CN");
    	    	url.append("&offertype=t-shift");	
    	    	// The channel value lists svid, freq, qam, then symbol, which is not the parameter
    	    	// order. For example, svid 101, freq 259000, qam 64 and symbol 6875 give
    	    	// channel=101:259000:64:6875.
    	    	url.append(String.format("&channel=%d:%d:%d:%d",svid,freq,qam,symbol));
    	    	// jsid is the current time in milliseconds, so the query differs on each call.
    	    	url.append("&jsid=").append(System.currentTimeMillis());    
   	    		
    	        Log.d("spiAuthChannelHuikan", "sendPost url="+url.toString()+";");
    	        
    	    	int icount = 0;
    	    	String result = "";
    	    	// The condition ++icount <= 3 allows up to four attempts (icount 0, 1, 2, 3), and
    	    	// only a null or empty response leads to another try.
    	    	do
    	    	{
    		        result = sendPost(url.toString(), timeout);
    		        Log.d("spiAuthChannelHuikan", "sendPost ret="+result+";");

    		        if (result != null && !(result.equals("")))
    		        {
    		        	// Authorization rests on a plain substring match against the raw response
    		        	// text, so any other content, including the same JSON with different
    		        	// spacing, counts as refused.
    		        	if (result.contains("\"jsonMap\":{\"isauth\":\"true\"}"))
    		        	{
    		        		if (vodAC != null)
    		        		{
    		        			vodAC.spiAuthChannelHuikanCallback(true);
    		        		}
    		        	}
    		        	else
    		        	{
    		        		if (vodAC != null)
    		        		{
    		        			vodAC.spiAuthChannelHuikanCallback(false);
    		        		}
    		        	}
                 		// Any non-empty response ends the thread right after its callback.
                 		return;
    		        }
    	    	}while(++icount <= 3);
                
        		// Reached only when all four attempts came back empty, which is reported as not
        		// authorized.
        		if (vodAC != null)
        		{
        			vodAC.spiAuthChannelHuikanCallback(false);
        		}            
    		}
		}.start();
	}
	/**
	 * Opens the connection with output enabled but writes no body, then joins every response line
	 * with no separators. On an exception it prints the error and returns whatever was read so
	 * far, often "", and it never returns null.
	 */
	public static String sendPost(String url, int timeout) 
	{    
		PrintWriter out = null;    
		BufferedReader in = null;    
		String result = "";    
		try {        
			URL realUrl = new URL(url);        // 打开和URL之间的连接      
			URLConnection conn = realUrl.openConnection();
			conn.setConnectTimeout(timeout);
			// The read timeout is twice the connect timeout, so a timeout of 3000 gives 3000 ms to
			// connect and 6000 ms per read.
			conn.setReadTimeout(timeout*2);			
			conn.setDoOutput(true);            
			conn.setDoInput(true);            // 获取URLConnection对象对应的输出流    
		   out = new PrintWriter(conn.getOutputStream());       
		   // flush输出流的缓冲        
		   out.flush();        // 定义BufferedReader输入流来读取URL的响应    
		   in = new BufferedReader(new InputStreamReader(conn.getInputStream()));        
		   String line;       
		   while ((line = in.readLine()) != null) 
		   {           
			   result += line;        }    
		} catch (Exception e) 
		 {        
			System.out.println("发送 POST 请求出现异常！"+e);        
			e.printStackTrace();    
		} //使用finally块来关闭输出流、输入流
		finally
		{       
		 try
		 {            
			 if (out != null)
			 {               
				out.close();            
			}            
			if (in != null)
			{               
			 in.close();            
			}        
		 }
		 catch (Exception ex) 
		 {           
			 ex.printStackTrace();       
		 }    
		}    
		return result; 
	}
	/**
	 * Receives the result of spiAuthChannelHuikan, which is true only when the response contained
	 * the isauth true marker.
	 */
	public interface VodAuthChannel 
	{ 
		  public void spiAuthChannelHuikanCallback(boolean AuthRet);
	}
}
