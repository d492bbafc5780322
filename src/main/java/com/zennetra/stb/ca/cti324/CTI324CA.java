/*
 * Wraps smart-card conditional-access commands for the set-top box. Each public method fills a
 * byte buffer and calls StbContext.native_doCA with a command code made by OR-ing an operation
 * number into CTI324CAID. It then decodes the bytes left in that same buffer. Decoding copies the
 * first outSize bytes into a Parcel with writeByteArray, which puts an int length in front, so
 * seeking to position 4 lands on the first reply int, in most replies a status where 0 means
 * success. Strings in replies are length-prefixed byte arrays decoded as GBK. Each method recycles
 * the Parcels it obtains before it returns.
 */
package com.zennetra.stb.ca.cti324;

import android.content.Context;
import android.os.Parcel;
import android.util.Log;

import com.zennetra.stb.StbContext;

import java.io.UnsupportedEncodingException;
import java.util.Date;

public class CTI324CA
{
	private static final String TAG = "CTI324CA";
	private Context mContext = null;
	private StbContext mStbContext = null ;
	/**
	 * Single shared instance, created lazily by getInstance.
	 */
	private static CTI324CA mCTI324CA = null;
	/**
	 * 未读邮件
	 */
	public static final int NEW_EMAIL = 1;
	/**
	 * 所有邮件
	 */
	public static final int ALL_EMAIL = 0;
	
	
	/**
	 * Base command value; each method ORs its own low operation number into it to form the command
	 * passed to native_doCA.
	 */
	private final static int CTI324CAID = 0x400;
	
	
	private CTI324CA( StbContext stbContext )
	{
		mStbContext = stbContext ;
	}
	
	public static CTI324CA getInstance( Context context )
	{
		// The first call builds the instance from the StbContext for the given context; later
		// calls return that instance and ignore their argument.
		if( mCTI324CA == null )
		{
			mCTI324CA = new CTI324CA( StbContext.getInstance(context) );
		}
		return mCTI324CA;
	}
	
	/**
	 * 检测IC卡是否存在
	 * 
	 * @return boolean
	 *           IC卡存在:ture 
	 *           IC卡不存在:false
	 */
	public boolean isCardPresent( )
	{
		byte[] data = new byte[8];
		// The card counts as present only when the status int at reply bytes 0..3 is 0; any other
		// value gives false.
		int outSize = mStbContext.native_doCA(CTI324CAID | 0x2, 0, 0, data.length, data);
		
		Parcel m_reply = Parcel.obtain();		
		m_reply.setDataPosition(0);
		m_reply.writeByteArray( data, 0, outSize );
		
		// Position 4 skips the length int that writeByteArray placed before the copied bytes, so
		// readInt returns reply bytes 0..3.
		m_reply.setDataPosition(4);
		int status = m_reply.readInt( );
		m_reply.recycle();
		
		if( status != 0 )
		{
			return false;
		}
				
		return true;
	}
	
	/**
	 * 得到IC卡的基本信息
	 *
	 * @return String 
	 *           失败为空，成功返回GBK解码后的卡信息
	 */
	public String getCardBasicInfo( )
	{
		byte[] data = new byte[1024];
		// The reply is a status int followed by the info as an int length and that many bytes; a
		// nonzero status, or a length that is negative or larger than the bytes left, returns
		// null.
		int outSize =  mStbContext.native_doCA(CTI324CAID | 0x1, 0, 0, data.length, data);
		
		Parcel m_reply = Parcel.obtain();		
		
		m_reply.setDataPosition(0);
		m_reply.writeByteArray( data, 0, outSize );
		
		
		m_reply.setDataPosition(4);
		int status = m_reply.readInt( );
		
		if( status != 0 )
		{
			m_reply.recycle();
			return null;
		}
		
		String mCardBasicInfo  = null;
		// The position before the length is saved so that readByteArray can reread the length
		// itself, which must equal the size of tmp for the copy to succeed.
		int pos = m_reply.dataPosition( );
		int len = m_reply.readInt( );
		if( len < 0 || len > m_reply.dataAvail( ) )
		{
			m_reply.recycle();
			return null;
		}
		byte[] tmp = new byte[len];
		m_reply.setDataPosition( pos );
		m_reply.readByteArray( tmp );
		
		try {
			// If GBK is unavailable the trace is printed and null is returned.
			mCardBasicInfo = new String(tmp, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		m_reply.recycle();
		
		return mCardBasicInfo;
	}
	
	/**
	 * 校验IC卡密码
	 * 
	 * @param pin
	 *            {@link String} 校验密码
	 * @return 0    通过<br>
	 *        -1    失败<br>
	 */
	public int verifyPin( String pin )
	{
		// PIN characters are narrowed to their low byte and written from index 0; the 16-byte
		// buffer holds at most 16 characters.
		byte[] data = new byte[16];

		char[] oldpin = pin.toCharArray();
		for (int i = 0; i < oldpin.length; i++) 
		{
			data[i] = (byte) oldpin[i];
		}

		// The third argument tells the native side how many input bytes were filled, here the PIN
		// length.
		int outSize = mStbContext.native_doCA(CTI324CAID | 0x6, 0, oldpin.length, data.length,  data);
		
		Parcel m_reply = Parcel.obtain();
		
		m_reply.setDataPosition(0);
		m_reply.writeByteArray( data, 0, outSize );
		
		m_reply.setDataPosition(4);
		int mErrorCode = m_reply.readInt( );
		m_reply.recycle();
		
		// Any nonzero native code is reported as -1.
		if( mErrorCode != 0 )
		{
			return -1;
		}
		
		return 0;
	}
	
	/**
	 * 获取CA所需不可挥发性数据
	 * 
	 * @return String
	 *            获取信息失败返回null<br>
	 *            成功，返回GBK解码后的信息
	 */
	public String getRecordableInfo( )
	{
		byte[] data = new byte[2048];
		
		// Same reply layout and failure rules as getCardBasicInfo, but with a 2048-byte buffer.
		int outSize = mStbContext.native_doCA(CTI324CAID | 0x4C, 0, 0, data.length,  data);
		
		Parcel m_reply = Parcel.obtain();
		
		m_reply.setDataPosition(0);
		m_reply.writeByteArray( data, 0, outSize );
		
		
		String RecordInfo = null;
		m_reply.setDataPosition(4);
		int status = m_reply.readInt( );
		
		if( status != 0 )
		{
			m_reply.recycle();
			return null;
		}
		
		int pos = m_reply.dataPosition( );
		int len = m_reply.readInt( );
		if( len < 0 || len > m_reply.dataAvail( ) )
		{
			m_reply.recycle();
			return null;
		}
		byte[] tmp = new byte[len];
		m_reply.setDataPosition( pos );
		m_reply.readByteArray( tmp );
		
		try {
			RecordInfo = new String(tmp, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		m_reply.recycle();
		
		return RecordInfo;
	}

	/** 
	 * 更新邮件数据
	 */
	public void updateEmailData( )
	{
		byte[] data = new byte[8];
		// The reply and the returned size are not used.
		mStbContext.native_doCA(CTI324CAID | 0x38, 0, 0, data.length, data);
	}
	
	/**
	 * 获得邮件数量
	 * 
	 * @param status
	 *            {@link int} 0 所有邮件 1 未读邮件
	 * @return 邮件数量
	 */
	public int getEmailCount( int status )
	{	
		byte[] data = new byte[16];
		// The reply is read without a status check: bytes 0..3 are taken as the total count and
		// bytes 4..7 as the unread count.
		int outSize = mStbContext.native_doCA(CTI324CAID | 0x15, 0, 0, data.length,  data);
		
		Parcel m_reply = Parcel.obtain();
		
		m_reply.setDataPosition(0);
		m_reply.writeByteArray( data, 0, outSize );
		m_reply.setDataPosition(4);
			
		int i = NEW_EMAIL;
		int mEmailCountByte = m_reply.readInt( );		
		int mEmailCountByteNew = m_reply.readInt( );
		m_reply.recycle();
		
		// Only a status equal to NEW_EMAIL (1) returns the unread count; ALL_EMAIL (0) or any
		// other value returns the total.
		if (status == i)
		{
			return mEmailCountByteNew;
		}
		else
		{
			return mEmailCountByte;
		}
	}
	
	/**
	 * 将邮件设置为已读
	 * 
	 * @param mailID
	 *            {@link int} 邮件ID
	 */
	public void setMailRead( int mailID )
	{
		byte[] data = new byte[8];
		
		Log.d(TAG, "setMailRead emailId:"+mailID);
		// The mail id travels in the second argument; the reply is not read.
		mStbContext.native_doCA( CTI324CAID | 0x46, mailID, 0, data.length,  data);
		
	}

	/**
	 * 删除邮件 index
	 * 
	 * @param mailID
	 *            {@link int} 邮件ID
	 */
	public void delEmail( int mailID )
	{
		byte[] data = new byte[8];
		
		// An id of -1 selects a separate command; any other id goes to the single-mail delete
		// command with that id.
		if (mailID == -1) {
			//clean all mail
			mStbContext.native_doCA( CTI324CAID | 0x19, mailID, 0, data.length,  data);
		} else {
			mStbContext.native_doCA( CTI324CAID | 0x18, mailID, 0, data.length,  data);
		}
	}
	
	/**
	 * 读取所有邮件
	 * 
	 * @return 所有邮件的实例
	 */
	public Cti324CAInfo.CTI324CAEmail[] getAllMails( )
	{
		// Two commands are combined. The first reply holds a status, a mail count and that many
		// mail records back to back. The second reply holds the titles in the same order, paired
		// with the mails by index.
		byte[] data = new byte[0x7800];
		
		int outSize = mStbContext.native_doCA(CTI324CAID | 0x16, 0, 0, data.length,  data);
		
		Parcel m_reply = Parcel.obtain();
		
		m_reply.setDataPosition(0);
		m_reply.writeByteArray( data, 0, outSize );
		m_reply.setDataPosition(4);
		
		int mErrorCode = m_reply.readInt( );
		
		if( mErrorCode != 0 )
		{
			m_reply.recycle();
			return null;
		}
		
		int totalCount = m_reply.readInt( );
		
		// Zero mails returns null, not an empty array; every record needs at least one int, so a
		// count above dataAvail/4 cannot fit, e.g. 400 bytes left allow at most 100.
		if( totalCount <= 0 || totalCount > m_reply.dataAvail( ) / 4 )
		{
			m_reply.recycle();
			return null;
		}		

		// 邮件标题由单独的命令读取
		data = new byte[2048];
		outSize = mStbContext.native_doCA( CTI324CAID | 0x51, 0, 0, data.length,  data);
		Parcel m_resultData = Parcel.obtain();
		m_resultData.setDataPosition(0);
		m_resultData.writeByteArray( data, 0, outSize );
		// The title reply has no status: position 4 is reply byte 0, where the first title length
		// starts.
		m_resultData.setDataPosition(4);

		Cti324CAInfo.CTI324CAEmail[] CTIMails = new Cti324CAInfo.CTI324CAEmail[totalCount];
		for( int i=0; i<totalCount; i++ )
		{
			String EmailTitle  = null;
			
			// The constructor consumes one record from m_reply, so the next pass starts at the
			// next mail.
			CTIMails[i] = new Cti324CAInfo.CTI324CAEmail(m_reply);
			
			int pos = m_resultData.dataPosition( );
			int len = m_resultData.readInt( );
			// One bad title length drops all mails built so far and returns null.
			if( len < 0 || len > m_resultData.dataAvail( ) )
			{
				m_reply.recycle();
				m_resultData.recycle();
				return null;
			}
			byte[] tmp = new byte[len];
			m_resultData.setDataPosition( pos );
			m_resultData.readByteArray( tmp );

			try {
				EmailTitle = new String(tmp, "GBK");
			} catch (UnsupportedEncodingException e) {
				EmailTitle = null;
				e.printStackTrace();
			}
			
			CTIMails[i].CTI324CAEmailTitle( EmailTitle );  //copy Title
		}
		
		m_reply.recycle();
		m_resultData.recycle();
		return CTIMails;
	}
	
	/**
	 * 更改IC卡PIN码
	 * 
	 * @param oldPin
	 *            {@link String}
	 *            IC卡原PIN码
	 * @param newPin
	 *            {@link String}
	 *            IC卡新PIN码
	 * @param confirmNewPin
	 *            {@link String}
	 *            IC卡确认新PIN码
	 * @return 0 修改成功<br>
	 *        -1 失败<br>
	 */
	public int changePin( String oldPin, String newPin, String confirmNewPin )
	{		
		char[] oldp = oldPin.toCharArray();
		char[] newp = newPin.toCharArray();
		char[] confirmp = confirmNewPin.toCharArray();

		int oldPinlen = oldp.length;
		int newPinlen = newp.length;
		int confirmNewPinlen = confirmp.length;
		
		// Old and new PINs are packed back to back into 8 bytes, so each may have at most 4
		// characters; old "1234" and new "5678" give bytes '1' to '8'.
		byte[] data = new byte[8];
		
		// The old, new and confirmation PINs must all share one length, and the confirmation must
		// match the new PIN, otherwise -1 is returned.
		if (oldPinlen != newPinlen || confirmNewPinlen != oldPinlen || confirmNewPinlen != newPinlen
				|| !newPin.equals(confirmNewPin))
		{
			return -1;
		}
		
		int curlen = 0;
		for (int i = 0; i < oldPinlen; i++) 
		{
			data[curlen + i] = (byte) oldp[i];
		}

		curlen += oldPinlen;
		for (int i = 0; i < newPinlen; i++) 
		{
			data[curlen + i] = (byte) newp[i];
		}
		
		// Twice the old length equals old plus new because the lengths were checked to match; the
		// example gives 8.
		int needWriteLen = oldp.length * 2;
		Log.e(TAG , "needWriteLen:" + needWriteLen + ",data.length:" + data.length);
		
		int outSize = mStbContext.native_doCA(CTI324CAID | 0x7,  0,  needWriteLen, data.length, data);
		
		Parcel m_reply = Parcel.obtain();
		m_reply.setDataPosition(0);
		m_reply.writeByteArray( data, 0, outSize );
		
		m_reply.setDataPosition(4);
		int mErrorCode = m_reply.readInt( );
		m_reply.recycle();
		
		// The native code is returned as is, not mapped to -1 as in verifyPin.
		return mErrorCode;
	}
	
	
	/**
	 * 获取所有CA运营商信息
	 * 
	 * @return 所有CA运营商信息
	 */
	public Cti324CAInfo.CTI324CAProviders[] getCAProviders( )
	{
		byte[] data = new byte[2048];
		// The reply is a status, a count, and then for each provider an id int, a usage-status int
		// and a length-prefixed GBK label.
		int outSize = mStbContext.native_doCA(CTI324CAID | 0x13, 0, 0, data.length,  data);
		Parcel m_reply = Parcel.obtain();
		
		m_reply.setDataPosition(0);
		m_reply.writeByteArray( data, 0, outSize );
		m_reply.setDataPosition(4);
		int status = m_reply.readInt( );

		if( status != 0 )
		{
			Log.e(TAG ,"Failed to get operator ID, status:"+status );
			m_reply.recycle();
			return null;
		}

		int realCount = m_reply.readInt( );

		// Zero providers returns null after a debug log, not an empty array.
		if( realCount == 0 )
		{
			Log.d(TAG, "Has no 1 operator to get");
			m_reply.recycle();
			return null;
		}
		
		// A count above dataAvail/4 could not fit even one int per provider, so it is rejected.
		if( realCount < 0 || realCount > m_reply.dataAvail( ) / 4 )
		{
			Log.e(TAG ,"Invalid operator count:"+realCount );
			m_reply.recycle();
			return null;
		}
		
		Cti324CAInfo.CTI324CAProviders[] caProviders = new Cti324CAInfo.CTI324CAProviders[realCount];
		
		for( int i=0; i<realCount; i++ )
		{
			String mlable  = null;
			int operatorIDs = m_reply.readInt( );
			int Usedstatus = m_reply.readInt( );
			int pos = m_reply.dataPosition( );
			int labelLen = m_reply.readInt( );
			
			Log.d(TAG, "getCAProvidersNGB labelLen:"+labelLen);
			// One bad label length drops every provider decoded so far and returns null.
			if( labelLen < 0 || labelLen > m_reply.dataAvail( ) )
			{
				Log.e(TAG ,"Invalid operator label length:"+labelLen );
				m_reply.recycle();
				return null;
			}
			byte[] labelTmp = new byte[labelLen];
			m_reply.setDataPosition( pos );
			m_reply.readByteArray( labelTmp );

			try {
				mlable = new String(labelTmp, "GBK");
			} catch (UnsupportedEncodingException e) {
				mlable = null;
				e.printStackTrace();
			}
			
			caProviders[i] = new Cti324CAInfo.CTI324CAProviders( operatorIDs, Usedstatus, mlable );
		}
		
		m_reply.recycle();
		return caProviders;
	}
	
	/**
	 * 获取PP列表信息
	 * 
	 * @param start
	 *            列表位置
	 * @param pin
	 *            IC卡PIN码
	 * @return PP列表信息
	 */
	public String getPPListInfo( int start, String pin )
	{
		char[] pintmp = pin.toCharArray();
		int pintmplen = pintmp.length;
		
		byte[] data = new byte[1024];
		
		for (int i = 0; i < pintmplen; i++) 
		{
			data[i] = (byte) pintmp[i];
		}
		
		// The PIN bytes start the 1024-byte buffer and start goes in the second argument; the
		// reply is a status and then a length-prefixed GBK string, and any failure returns null.
		int outSize = mStbContext.native_doCA( CTI324CAID | 0x49, start, pintmplen, data.length,  data);
		Parcel m_reply = Parcel.obtain();
		
		m_reply.setDataPosition(0);
		m_reply.writeByteArray( data, 0, outSize );
		
		String PPListInfo = null;
		
		m_reply.setDataPosition(4);
		int status = m_reply.readInt( );
		
		if ( status != 0 )
		{
			m_reply.recycle();
			return PPListInfo;
		}
		
		int pos = m_reply.dataPosition();
		int len = m_reply.readInt();
		if( len < 0 || len > m_reply.dataAvail() )
		{
			m_reply.recycle();
			return PPListInfo;
		}
		byte[] tmp = new byte[len];
		m_reply.setDataPosition(pos);
		m_reply.readByteArray(tmp);
		
		try {
			PPListInfo = new String(tmp, "GBK");
		} catch (UnsupportedEncodingException e) {
			PPListInfo = null;
			e.printStackTrace();
		}
		
		m_reply.recycle();
		
		return PPListInfo;
	}
	
	/**
	 * 获取收看权限控制信息
	 * 
	 * @param pin
	 *              IC卡PIN码
	 * @return CAUserViewControl 收看权限控制信息
	 */	
	public Cti324CAInfo.CTI324CAUserViewControl getCAUserViewControlnfo( String pin )
	{
		byte[] data = new byte[100];
		char[] oldp = pin.toCharArray();

		int oldPinlen = oldp.length;

		for (int i = 0; i < oldPinlen; i++) 
		{
			data[i] = (byte) oldp[i];
		}
		
		// The reply is a status, one ignored int, start date fields, end date fields, then the
		// start channel, end channel and status.
		int outSize = mStbContext.native_doCA( CTI324CAID | 0x4D,  0,  oldPinlen, data.length, data);
		
		Parcel m_reply = Parcel.obtain();
		m_reply.setDataPosition(0);
		m_reply.writeByteArray( data, 0, outSize );
		m_reply.setDataPosition(4);

		int status = m_reply.readInt();
		
		if (status != 0) 
		{
			m_reply.recycle();
			return null;
		}

		// Read and dropped to reach the start year.
		m_reply.readInt();
		
		int syear = m_reply.readInt();
		int smonth = 0;
		int sday = 1;
		// A year of 0 becomes year 2000, month 1, day 1, and the two ints in the month and day
		// slots are read and dropped so that hour, minute and second are still read from their own
		// slots.
		if( syear == 0 )
		{
			syear = 2000;
			smonth = 1; 
			sday = 1;

			int mtmphour = m_reply.readInt();
			int mtmpminute = m_reply.readInt();
		}
		else
		{
			smonth = m_reply.readInt();
			sday = m_reply.readInt();
		}

		int shour = m_reply.readInt();

		int sminute = m_reply.readInt();

		int ssecond = m_reply.readInt();

		// The Date constructor takes years since 1900 and a 0-based month, hence the subtractions;
		// year 2000, month 1 gives Date(100, 0, ...).
		Date startDate = new Date(syear - 1900, smonth - 1, sday, shour, sminute, ssecond);
		
		int eyear = m_reply.readInt();
		int emonth = 0;
		int eday = 1;
		// The end date follows the same zero-year rule as the start date.
		if( eyear == 0 )
		{
			eyear = 2000;
			emonth = 1; 
			eday = 1;
			
			int mtmphour = m_reply.readInt();
			int mtmpminute = m_reply.readInt();
		}
		else
		{
			emonth = m_reply.readInt();
			eday = m_reply.readInt();
		}
		
		int ehour = m_reply.readInt();
		int eminute = m_reply.readInt();
		int esecond = m_reply.readInt();

		Date endDate = new Date(eyear - 1900, emonth - 1, eday, ehour, eminute, esecond);
		
		int startChannel = m_reply.readInt();
		int endChannel = m_reply.readInt();
		int mStatus = m_reply.readInt();
		m_reply.recycle();
		
		return new Cti324CAInfo.CTI324CAUserViewControl( startDate, endDate, startChannel, endChannel, mStatus );
	}
	
	/**
	 * setting cancel user view control information
	 * 
	 * @param pin
	 *               IC卡PIN码
	 * @return  错误码
	 */
	public int cancelCAUserViewControlnfo( String pin )
	{
		byte[] data = new byte[32];
		char[] oldp = pin.toCharArray();

		int oldPinlen = oldp.length;

		for (int i = 0; i < oldPinlen; i++) 
		{
			data[i] = (byte) oldp[i];
		}
		
		// The PIN fills the start of the buffer, and the native status is returned as is.
		int outSize = mStbContext.native_doCA( CTI324CAID | 0x4F,  0,  oldPinlen, data.length, data);

		Parcel m_reply = Parcel.obtain();
		m_reply.setDataPosition(0);
		m_reply.writeByteArray( data, 0, outSize );
		m_reply.setDataPosition(4);
		int status = m_reply.readInt();
		m_reply.recycle();
		return status;
	}
	
	/**
	 * setting user view control information
	 * 
	 * @param pin
	 *               IC卡PIN码!
	 * @param status
	 *              权限状态!
	 * @param sDateTime
	 *               开始时间
	 * @param eDateTime
	 *               结束时间
	 * @param sChannel
	 *             开始频道
	 * @param eChannel
	 *             结束频道
	 * @return 错误码
	 */
	public int setCAUserViewControlnfo( String pin, byte status, Date sDateTime, Date eDateTime, short sChannel, short eChannel )
	{
		// Layout: PIN bytes, one status byte, the start and end times as year (2 bytes), month,
		// day, hour and minute, then both channels as 2 bytes each; seconds are not sent.
		byte[] data = new byte[100];
		char[] oldp = pin.toCharArray();

		int oldPinlen = oldp.length;

		int curlen = 0;
		for (int i = 0; i < oldPinlen; i++) 
		{
			data[i] = (byte) oldp[i];
		}

		curlen += oldPinlen;

		data[curlen++] = status;
		
		// Years are written high byte first: 2000 is 0x07D0, which gives 0x07 and then 0xD0.
		data[curlen++] = (byte) (((sDateTime.getYear()+1900) & 0xff00) >> 8);  
		data[curlen++] = (byte) ((sDateTime.getYear()+1900) & 0xff);
		
		// getMonth is 0-based, so 1 is added to send months 1 to 12.
		data[curlen++] = (byte) (sDateTime.getMonth() + 1);
		data[curlen++] = (byte) (sDateTime.getDate());
		data[curlen++] = (byte) (sDateTime.getHours());		
		data[curlen++] = (byte) (sDateTime.getMinutes());
		
		data[curlen++] = (byte) (((eDateTime.getYear()+1900) & 0xff00) >> 8);  
		data[curlen++] = (byte) ((eDateTime.getYear()+1900) & 0xff);
		
		data[curlen++] = (byte) (eDateTime.getMonth() + 1);
		data[curlen++] = (byte) (eDateTime.getDate());
		data[curlen++] = (byte) (eDateTime.getHours());
		data[curlen++] = (byte) (eDateTime.getMinutes());
		
		// Channels are also sent high byte first.
		data[curlen++] = (byte) ((sChannel & 0xff00) >> 8); 
		data[curlen++] = (byte) (sChannel & 0xff);
		data[curlen++] = (byte) ((eChannel & 0xff00) >> 8); 
		data[curlen++] = (byte) (eChannel & 0xff);
		
		// curlen is the PIN length plus 17, e.g. 21 for a four-character PIN, so the 100-byte
		// buffer fits a PIN of up to 83 characters.
		int outSize = mStbContext.native_doCA(CTI324CAID | 0x4E,  0,  curlen, data.length, data);
		
		Parcel m_reply = Parcel.obtain();
		m_reply.setDataPosition(0);
		m_reply.writeByteArray( data, 0, outSize );
		m_reply.setDataPosition(4);
		
		int mErrorCode = m_reply.readInt();
		m_reply.recycle();
		
		return mErrorCode;
	}
	
	/**
	 * getting watch level information
	 * 
	 * @return 成功返回观看级别!
	 *        失败返回错误码
	 */
	public int getWatchLevel( )
	{
		byte[] data = new byte[8];
		// With status 0 the next int, the level, is returned; otherwise the nonzero status itself
		// is returned.
		int outSize = mStbContext.native_doCA(CTI324CAID | 0x4, 0, 0, data.length,  data);
				
		Parcel m_reply = Parcel.obtain();		
		m_reply.setDataPosition(0);
		m_reply.writeByteArray( data, 0, outSize );
		
		m_reply.setDataPosition(4);
		int mErrorCode = m_reply.readInt( );
		int mstatus = mErrorCode;
		
		if (mErrorCode == 0)
		{
			mstatus = m_reply.readInt();
			m_reply.recycle();
			return mstatus;
		}
		m_reply.recycle();
		
		return mstatus;
	}

	/**
	 * setting watch level information
	 * 
	 * @param pin
	 *               IC卡PIN码!
	 * @param age
	 *               观看级别
	 * @return   错误码
	 */
	public int setWatchLevel( String pin, int age )
	{	
		char[] pindp = pin.toCharArray();
		
		int pindplen = pindp.length;
		
		// The 4 age bytes and the PIN share 25 bytes, leaving room for at most 21 PIN characters.
		byte[] data = new byte[25];
		
		Parcel request = Parcel.obtain();

		request.setDataPosition(0);
		// writeInt followed by marshall gives the age as 4 bytes in the Parcel's byte order,
		// placed before the PIN.
		request.writeInt(age);
		
		byte[] byteAge = request.marshall();
		
		for (int i = 0; i < byteAge.length; i++) 
		{
			data[i] = byteAge[i];
		}
		
		int needWriteLen = byteAge.length;
		
		for (int i = 0; i < pindplen; i++) 
		{
			data[needWriteLen + i] = (byte) pindp[i];
		}
		
		// For age 18 and PIN "1234", needWriteLen becomes 4 + 4 = 8.
		needWriteLen += pindplen;
		Log.e(TAG , "--------------> needWriteLen :%d\n"+needWriteLen);
		request.recycle();
		
		int outSize = mStbContext.native_doCA(CTI324CAID | 0x5,  0,  needWriteLen, data.length, data);
		
		// A fresh Parcel decodes the reply; the status at reply bytes 0..3 is returned without
		// mapping.
		request = Parcel.obtain();
		request.setDataPosition(0);
		request.writeByteArray( data, 0, outSize );
		
		request.setDataPosition(4);
		int status = request.readInt( );
		
		request.recycle();
		return status;
	}
	
}
