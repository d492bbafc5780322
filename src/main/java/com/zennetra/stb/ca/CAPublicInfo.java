/*
 * Shared vocabulary for the conditional-access layer. It holds int codes for card, icon and OSD
 * states, query command ids (CA_DO_*), notification message ids (CA_MSG_*) and CAS id bits, plus
 * small holder classes for received data. CATime and CADate unpack a packed int and also
 * round-trip through Parcel, in hour/minute/second or year/month/day order. The other holders can
 * be filled from a Parcel laid out as a fixed run of ints, followed, for the ones with text, by a
 * length-prefixed GBK byte array. Because Parcel has no field names, every read must follow the
 * writer's order exactly.
 */
package com.zennetra.stb.ca;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;

public class CAPublicInfo {

	/**
	 * Smart card status codes run 0 to 3. They are plain ints, so nothing here stops a caller from
	 * passing some other value.
	 */
	public final static int CA_CARD_STATUS_IN     = 0; /* ////< smart card in   */
	public final static int CA_CARD_STATUS_OUT    = 1; /* ///< smart card out    */
	public final static int CA_CARD_STATUS_ERROR  = 2; /* ///< smart card error  */
	public final static int CA_CARD_STATUS_NOT_SUPPORT = 3; /* ///< smart card version no support */
	
    public final static int CA_TVS_NAME_MAXLEN = 40;
	
    /**
     * Icon states are 0 to 2. CA_ICON_STATUS_MAX sits far above them at 255, and no codes are
     * defined between them.
     */
    public static final int CA_ICON_STATUS_HIDE   = 0; /* ///< 隐藏不显示 */
    public static final int CA_ICON_STATUS_SHOW   = 1; /* ///< 显示此图标 */
    public static final int CA_ICON_STATUS_FLASH  = 2; /* ///< 提示闪烁, 颜色通道切换 */
    public static final int CA_ICON_STATUS_MAX    = 255; /* ///< 暂定 */
    
    /**
     * CAOSDInfo.mShow and CAFPInfo.mShow hold one of these values, and a new CAFPInfo starts at
     * CA_OSD_STATUS_HIDE.
     */
    public static final int CA_OSD_STATUS_HIDE   = 0; /* ///< 隐藏，不显示            */
	public static final int CA_OSD_STATUS_SHOW   = 1; /* ///< 显示OSD，尚未显示完成   */
	public static final int CA_OSD_STATUS_OVER   = 2; /* ///< 显示OSD，已显示完成      */
    
    /* command for getting information about messages */
    public static final int CA_DO_NONE                = 0x0000;
    
	/**
	 * Command ids run consecutively from CA_DO_NONE (0x0000) to CA_DO_GETRESETSTATUS (0x005c)
	 * without gaps or repeats. Each value therefore names exactly one request, and reusing a value
	 * would make two commands indistinguishable.
	 */
	public static final int CA_DO_GETCARDBASIINFO  		  = 0x0001;/*/< 得到智能卡的基本信息 */	
	public static final int CA_DO_GETCARDSTATUS			  = 0x0002;/*/< 得到智能卡的状态 */
	public static final int CA_DO_GETCARDNO                = 0x0003;//< 智能卡卡号

	public static final int CA_DO_GETRATE           	  = 0x0004;//< 收视率	
	public static final int CA_DO_SETRATE				  = 0x0005;/*/< 设置收视率 */
	
	public static final int CA_DO_CHECKPIN				  = 0x0006;/*/< 校验智能卡的PIN */
	public static final int CA_DO_SETPIN        		  = 0x0007;/*/< 设置智能卡的PIN */

	public static final int CA_DO_GETSLOTID			      = 0x0008;/*/< 获得当前插入的智能卡插槽ID */
	public static final int CA_DO_GETSLOTINFO			  = 0x0009;/*/< 得到指定的智能卡插槽信息 */

	public static final int CA_DO_GETWORKTIME			  = 0x000a;/*/< 获得智能卡工作时段 	*/
	public static final int CA_DO_SETWORKTIME			  = 0x000b;/*/< 设置智能卡工作时段 	*/
	
	//信息命令
	public static final int CA_DO_READFEEDINFO			  = 0x000c;/*/< 阅读信箱信息 */
	public static final int CA_DO_WRITEFEEDINFO			  = 0x000d;/*/< 写邮件信息 */

	public static final int CA_DO_GETENTITLEDSERVICE	  = 0x000e;/*/< 得到过滤后的已授权服务信息 	*/
	public static final int CA_DO_GETVIEWEDIPP			  = 0x000f;/*/< 得到已经观看的ipp节目 */
	public static final int CA_DO_GETBOOKIPP			  = 0x0010;/*/< 得到已经预订的ipp节目 */

	//bookIPP
	public static final int CA_DO_BOOKIPP		=0x0011;/*/< 预约ipp节目 */

	//运营商信息命令
	public static final int CA_DO_GETOPERATORID	  =		0x0012;/*/< 获得运营商ID */
	public static final int CA_DO_GETOPERATORINFO =		0x0013;/*/< 获得运营商或下级运营商信息 */
	public static final int CA_DO_READOPERATORCHILDINFO	=0x0014;/*/< 读下级运营商信息 */

	// email命令
	public static final int CA_DO_GETEMAILCOUNT	=		0x0015;/*/< 获得邮件数量 */	
	public static final int CA_DO_GETEMAILHEAD    =	    0x0016;/*/< 获得邮件头 */
	public static final int CA_DO_GETEMAILCONTENT    =	0x0017;/*/< 获得邮件内容 */
	public static final int CA_DO_DELEMAIL		  =	    0x0018;/*/< 删除邮件 */
	public static final int CA_DO_DELEALLMAIL		  =	0x0019;/*/< 删除所有邮件 */
	
	public static final int CA_DO_FORMATFLASH		  =	0x001a;/*/< 清空flash */
	public static final int CA_DO_FORMATEEP		  =	    0x001b;/*/< 清空eep */

	//授权服务操作
	public static final int CA_DO_GETENTITILEID	  =	    0x001c;
	public static final int CA_DO_GETDETITLECODE	  =	0x001d;/*/< 得到服务的授权码 */
	public static final int CA_DO_DELDETITLECODE	  =	0x001e;/*/< 删除服务的授权码 */
	public static final int CA_DO_GETACLIST		  =	    0x001f;/*/< 获得AC, 指定的命令 */
	public static final int CA_DO_SHOWOSDOVER		  =	0x0020;/*/< 指特定的命令 */
	public static final int CA_DO_GETMOTHERINFO	  =	    0x0021;//< 获取主从卡信息命令

	//CA特有命令
	public static final int CA_DO_ADDDEBUGINFO	  =	    0x0022;/*/< 写入调试信息 */
	public static final int CA_DO_GETNITTP			  =	0x0023;/*/< 获得NIT-TP ID */
	public static final int CA_DO_SETNITTP		  =	    0x0024;/*/< 设置TP-ID，以ID进行切换 */

	//AREAFREQ
	public static final int CA_DO_GETAREAFREQ				 =0x0025;/*/< 获得运营商区域频点 */
	public static final int CA_DO_SETAREAFREQ				 =0x0026;/*/< 设置运营商 ID、TP(dvb-c); */

	//CHECKURGENCY
	public static final int CA_DO_CHECKURGENCY				 =0x0027;/*/< 检查密钥更新 */

	//其他命令
	public static final int CA_DO_GETSOFTCELLINFO			 =0x0028;
	public static final int CA_DO_GETSERVICEINFO			 =0x0029;
	public static final int CA_DO_GETEMMINFO				 =0x002a;
	public static final int CA_DO_GETDESINFO				 =0x002b;
	public static final int CA_DO_GETLOADERINFO				 =0x002c;
	public static final int CA_DO_PERFORMPAIRING			 =0x002d;
	public static final int CA_DO_PERFORMTOKEN				 =0x002e;
	public static final int CA_DO_PERFORMSOMETHING			 =0x002f;
	public static final int CA_DO_SETUSERSELECT				 =0x0030;
	public static final int CA_DO_GETCATYPEFLAG				 =0x0031;
	public static final int CA_DO_GETCARDINCATYPE			 =0x0032;
	public static final int CA_DO_GETIRDETOCARDSTATUS		 =0x0033;
	public static final int CA_DO_GETIRDETOEMAILHEADER		 =0x0034;
	public static final int CA_DO_GETIRDETOEMAILCONTENT		 =0x0035;
	public static final int CA_DO_DELEIRDETOMAIL			 =0x0036;
	public static final int CA_DO_GETSOFTWAREVERSION		 =0x0037;
	public static final int CA_DO_UPDATADVN					 =0x0038;
	public static final int CA_DO_GETSERIALNO				 =0x0039;
	public static final int CA_DO_GETIPPVSERVICE			 =0x003a;
	public static final int CA_DO_GETEVENTSTATUS			 =0x003b;
	public static final int CA_DO_SETFEEDSTATUS				 =0x003c;
	public static final int CA_DO_SETMSGFLAG				 =0x003d;
	public static final int CA_DO_GETFINGERFROCESHOW		 =0x003e;
	public static final int CA_DO_GETSUPEROSD				 =0x003f;
	public static final int CA_DO_ISMOTHERCARD				 =0x0040;
	public static final int CA_DO_ISPINLOCKED				 =0x0041;
	public static final int CA_DO_ISPAIRED					 =0x0042;
	public static final int CA_DO_VERIFYPIN					 =0x0043;
	public static final int CA_DO_GETMANUFACTUREID			 =0x0044;
	public static final int CA_DO_GETMANUFACTURENAME		 =0x0045;
	public static final int CA_DO_SETEMAILREAD				 =0x0046;
	public static final int CA_DO_GETALLIPP					 =0x0047;
	public static final int CA_DO_GETEMAILBYINDEX			 =0x0048;
	public static final int CA_DO_GETPPLISTINFO				 =0x0049;
	public static final int CA_DO_GETPPDETAILPPV			 =0x004a;
	public static final int CA_DO_GETPPDETAILIPPV			 =0x004b;
	public static final int CA_DO_SHOWCOULDRECORDINFO		 =0x004c;
	public static final int CA_DO_GETUSERVIEWDATA			 =0x004d;
	public static final int CA_DO_SETUSERVIEWDATA			 =0x004e;
	public static final int CA_DO_CANCELUSERVIEWDATA		 =0x004f;
	public static final int CA_DO_GETFPEOFDATA				 =0x0050;
	public static final int CA_DO_GETEMAILTITLE				 =0x0051;
	public static final int CA_DO_GETEMAILSENDER			 =0x0052;
	public static final int CA_DO_SETENTERCAMENU			 =0x0053;
	public static final int CA_DO_SETEXITCAMENU				 =0x0054;
	public static final int CA_DO_GETMAILPROPERTYBYID		 =0x0055;
	public static final int CA_DO_VIEWPARENTALCTRLCHNL		 =0x0056;
	public static final int CA_DO_GETCOSVERSION				 =0x0057;
	public static final int CA_DO_GETCASVERSION				 =0x0058;
	public static final int CA_DO_GETCAAREACODE				 =0x0059;
	public static final int CA_DO_ISAREALOCKED				 =0x005a;
	public static final int CA_DO_GETAREACODERECEIVETIME	 =0x005b;
	public static final int CA_DO_GETRESETSTATUS			 =0x005c;

	/**
	 * Message ids are offsets from CA_MSG_BASE, running from base + 1 to base + 32 with no
	 * repeats. Changing the base moves every message id together and keeps their relative order.
	 */
	public static final int CA_MSG_BASE 					 = 0x0000; 
	public static final int CA_MSG_ALARM					 = CA_MSG_BASE + 1;
	/////////////////////////////OSD显示命令//////////////////////////////////
	//// 屏幕上下左右位置
	public static final int CA_MSG_CMD_OSD_BOTTOM   		 = CA_MSG_BASE + 2 ;	/*/< 显示OSD，在屏幕下方位 */
	public static final int CA_MSG_CMD_OSD_TOP 	 	     = CA_MSG_BASE + 3;	/*/< 显示OSD，在屏幕上方位 */
	public static final int CA_MSG_CMD_OSD_HALF    = CA_MSG_BASE + 4;	/*/< 显示一半屏幕OSD */
	public static final int CA_MSG_CMD_OSD_FULL   		 = CA_MSG_BASE + 5 ;	    /*/< OSD全屏显示 */
	
	/////////////////////////////// Finger命令///////////////////////////////
	public static final int CA_MSG_CMD_FINGER  	=	   CA_MSG_BASE + 6;	/*/< 指纹信息 */

	public static final int CA_MSG_CMD_PROSTRIP  =      CA_MSG_BASE + 7; /*/< prostrip 信号 */
	public static final int CA_MSG_CMD_LOCKSERVICE=     CA_MSG_BASE + 8;/*/< 锁定bouquet 通知，锁定此频 */
	public static final int CA_MSG_CMD_UNLOCKSERVICE  =   CA_MSG_BASE + 9; /*/< 取消锁定 */
	////////////////////////////////EMAIL显示命令//////////////////////////////
	//// 显示一个小喇叭,收到一封新邮件
	public static final int CA_MSG_CMD_EMAILNOTIFY      =    CA_MSG_BASE + 10;		/*/< 显示EMAIL ICON */
	
	////////////////////////////////授权通知//////////////////////////////////////
	public static final int CA_MSG_CMD_DETITLENOTIFY =     CA_MSG_BASE + 11; /*/< 节目授权通知 */
	public static final int CA_MSG_CMD_ENTITLECHANGED  =   CA_MSG_BASE + 12;    /*/< 授权变更通知 */
	////////////IPPV///////////////////////////////////////////////////////
	public static final int CA_MSG_CMD_IPPVBUYNOTIFY  =   CA_MSG_BASE + 13;  /*/< IPPV订购节目通知 */
	public static final int CA_MSG_CMD_IPPVHIDENOTIFY  =  CA_MSG_BASE + 14;  /*/< IPPV退出订购节目通知 */
	
	//// 显示一个小喇叭,收到一封新订阅
	public static final int CA_MSG_CMD_FEEDNOTIFY  =     CA_MSG_BASE + 15;/*/< 显示FEED ICON */
	
	//////////////////禁止显示视频、音频、OSD///////////////////////////////////
	public static final int CA_MSG_CMD_STOPVIDEO  =    CA_MSG_BASE + 16;/*/< 停止显示视频 */
	public static final int CA_MSG_CMD_RESTARTVIDEO  =   CA_MSG_BASE + 17;/*/< 恢复显示视频 */
	public static final int CA_MSG_CMD_STOPAUDIO  =    CA_MSG_BASE + 18;/*/< 停止显示音频 */
	public static final int CA_MSG_CMD_RESTARTAUDIO  =  CA_MSG_BASE + 19;/*/< 恢复显示音频 */
	
	//////////////////重画OSD///////////////////////////////
	public static final int CA_MSG_CMD_CURTAIN   =        CA_MSG_BASE + 20;/*/< 重画OSD */
	public static final int CA_MSG_CMD_SWITCHCHANNEL  =   CA_MSG_BASE + 21;/*/< 通知切换频道 */
		
	//////////////////发送新邮件or清空邮箱///////////////////////////////////
	public static final int CA_MSG_CMD_FORCEEMAIL  =      CA_MSG_BASE + 22;/*/< 通知发送新邮件	*/
	public static final int CA_MSG_CMD_CANCELFORCEEMAIL  = CA_MSG_BASE + 23;/*/< 取消即时邮件通知							*/
	public static final int CA_MSG_CMD_PAIRINGNOTIFY  =    CA_MSG_BASE + 24;/*/< 迁移通知 										*/
	public static final int CA_MSG_CMD_TOKENCHANGE  =    CA_MSG_BASE + 25;/*/< 授权状态更改通知 			*/
	public static final int CA_MSG_CMD_MS           =      CA_MSG_BASE +26;/*/< 维护月时间到来									*/
	public static final int CA_MSG_CMD_WATCHLEVEL   =      CA_MSG_BASE +27;/*/< 观看级别通知 				*/
	public static final int CA_MSG_CMD_CLEANFINGER  =      CA_MSG_BASE +28;/*/< 清除指纹 											*/
	public static final int CA_MSG_CMD_SUPERFINGER  =      CA_MSG_BASE +29;/*/< 超级指纹 											*/
	public static final int CA_MSG_CMD_LOCK_FRE     =     CA_MSG_BASE +30;/*/< 按频点锁指纹 										*/
	public static final int CA_MSG_CMD_PASSWORDRESET=     CA_MSG_BASE +31;/*/< 更改密码通知											*/
	public static final int CA_MSG_CMD_FINGERPRT_OPTIONS=  CA_MSG_BASE +32;/*/< 指纹显示效果 			*/


	/******************** CAS id ************************************/
	public final static int CA_CAS_NONE = 0;
	public final static int CA_CAS_IRDETO = 1;            /*/< Irdeto CA ID */
	public final static int CA_CAS_NOVELSUPER = 2;         /*/< NovelSuper CA ID */
	public final static int CA_CAS_CTI = 4;                 /*/< Cti CA ID */
	public final static int CA_CAS_NDS = 8;                 /*/< NDS CA ID */
	public final static int CA_CAS_BETACRYPT = 16;      /*/< Betacrypt CA ID */	
	public final static int CA_CAS_VIACCESS = 32;                 /*/< Viaccess CA ID */
	public final static int CA_CAS_SECA = 64;                 /*/< Seca CA ID */
	public final static int CA_CAS_NAGRA = 128;                 /*/< Nagra CA ID */
	public final static int CA_CAS_CONAX = 256;                 /*/< Conax CA ID */
	public final static int CA_CAS_DVT = 512;             /*/< DVT CA ID */
	public final static int CA_CAS_HTDM = 1024;             /*/< HTDM CA ID */
	public final static int CA_CAS_LATENS = 2048;             /*/< LATENS CA ID */
	public final static int CA_CAS_DVN = 4096;             /*/< DVN CA ID */
	public final static int CA_CAS_COMVENIENT = 8192;   /*/< COMVENIENT CA ID */
	
	/**
	 * 0xFFFFFF sets all 24 low bits, so in bitwise terms it overlaps every named CAS id above.
	 */
	public static final int CA_CAS_OTHER = 0xFFFFFF;

	/*/< WorkTime */
	public static class CATime implements Parcelable{
		/**
		 * Public fields with no range check. Values are stored exactly as given, even when they
		 * fall outside clock ranges.
		 */
		public	int                     mHour;                          /*///< Hour */
		public	int                     mMinute;                        /*///< Minute */
		public	int                     mSecond;                        /*///< Second */
		
		public CATime() {
			 mHour = 0 ;
			 mMinute = 0;
			 mSecond = 0;
		}
		/**
		 * Copies the three ints, so the new object shares no state with the argument.
		 */
		public CATime(CATime time) {
			this.mHour = time.mHour;
			this.mMinute = time.mMinute;
			this.mSecond = time.mSecond;
		}
		/**
		 * Unpacks a time packed one byte per field. The int is masked to an unsigned long, and
		 * then bits 16-23, 8-15 and 0-7 give hour, minute and second, while the top byte is
		 * ignored. For example, 0x000A1E05 gives hour 10, minute 30 and second 5, and 0x7F0A1E05
		 * gives the same result.
		 */
		public CATime(int time) {
			mHour = (int)(((time&0x00000000FFFFFFFFL)>>16)&0x00000000000000FF);
			mMinute = (int)(((time&0x00000000FFFFFFFFL)>>8)&0x00000000000000FF);
			mSecond = (int)(((time&0x00000000FFFFFFFFL))&0x00000000000000FF);
		}
		/**
		 * Reads the three ints in the same order writeToParcel writes them, which is the same
		 * sequence readFromParcel uses.
		 */
		public CATime (Parcel source) {
			mHour = source.readInt();
			mMinute = source.readInt();
			mSecond = source.readInt();
		}
		@Override
		public int describeContents() {
			// Returning 0 tells Parcel that no file descriptors are contained.
			return 0;
		}
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The write order hour, minute, second is the layout that both readers expect;
			// changing it here alone would shift every field on read.
			dest.writeInt(mHour);
			dest.writeInt(mMinute);
			dest.writeInt(mSecond);	
		}
		public static final Parcelable.Creator<CATime> CREATOR
		   = new Parcelable.Creator<CATime>() {
		// Builds through the no-arg constructor and then fills the fields with readFromParcel.
		public CATime createFromParcel(Parcel source) {
			CATime time = new CATime();
			time.readFromParcel(source);
		    return time;
		}

		// The returned array holds only null slots, as Parcelable.Creator requires.
		public CATime[] newArray(int size) {
		    return new CATime[size];
		}
		};
		/**
		 * Reads must mirror writeToParcel. A sender that writes fewer than three ints leaves the
		 * remaining fields with whatever Parcel.readInt returns past the end.
		 */
		public final void readFromParcel(Parcel source) {
			mHour = source.readInt();
			mMinute = source.readInt();
			mSecond = source.readInt();	
		}
	/**
	 * Pads any value below 10 with a leading "0" and prints larger values in full. Hour 10, minute
	 * 30, second 5 becomes "10:30:05", and hour 123 prints as "123".
	 */
	public String toString() {
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append("");
		if(mHour>=10) {
			strBuilder.append(mHour);	
		}else {
			strBuilder.append("0"+mHour);	
		}
		strBuilder.append(":");
		if(mMinute>=10) {
			strBuilder.append(mMinute);	
		}else {
			strBuilder.append("0"+mMinute);	
		}		
		strBuilder.append(":");
		if(mSecond>=10) {
			strBuilder.append(mSecond);	
		}else {
			strBuilder.append("0"+mSecond);	
		}
		return strBuilder.toString();
	}
	}
	
	/*/< card date */
	public static class CADate implements Parcelable{
		/**
		 * Public fields with no range check. mYear may hold up to 16 bits when built from a packed
		 * int.
		 */
		public	int                     mYear;                          /*///< year */
		public	int                     mMonth;                         /*///< month */
		public	int                     mDay;                           /*///< day */
		
		public CADate() {
			 this.mYear = 0 ;
			 this.mMonth = 0;
			 this.mDay = 0;
		}
		/**
		 * Copies the three ints; the copy shares nothing with the source.
		 */
		public CADate(CADate date) {
			this.mYear = date.mYear;
			this.mMonth = date.mMonth;
			this.mDay = date.mDay;
		}
		/**
		 * Unlike CATime, the year is not masked to one byte, so it takes all of bits 16-31, while
		 * month and day take bits 8-15 and 0-7. For example, 0x00640305 gives year 100, month 3,
		 * day 5. Because of the unsigned mask, -1 gives year 65535 with month and day both 255.
		 */
		public CADate(int date) {
			mYear = (int)((date&0x00000000FFFFFFFFL)>>16);
			mMonth = (int)(((date&0x00000000FFFFFFFFL)>>8)&0x00000000000000FF);
			mDay = (int)(((date&0x00000000FFFFFFFFL))&0x00000000000000FF);
		}
		/**
		 * Field order year, month, day matches writeToParcel and readFromParcel.
		 */
		public CADate (Parcel source) {
			mYear = source.readInt();
			mMonth = source.readInt();
			mDay = source.readInt();
		}
		@Override
		public int describeContents() {
			return 0;
		}
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The sender must write the fields in this order for both readers to decode them.
			dest.writeInt(mYear);
			dest.writeInt(mMonth);
			dest.writeInt(mDay);	
		}
		public static final Parcelable.Creator<CADate> CREATOR
		   = new Parcelable.Creator<CADate>() {
		// Same path as CATime: an empty object followed by readFromParcel.
		public CADate createFromParcel(Parcel source) {
			CADate date = new CADate();
			date.readFromParcel(source);
		    return date;
		}

		public CADate[] newArray(int size) {
		    return new CADate[size];
		}
		};
		/**
		 * Reads year, month, day, overwriting whatever the object held before.
		 */
		public final void readFromParcel(Parcel source) {
			mYear = source.readInt();
			mMonth = source.readInt();
			mDay = source.readInt();	
		}
	/**
	 * Prints the year unpadded and pads month and day below 10. Year 100, month 3, day 5 becomes
	 * "100/03/05".
	 */
	public String toString() {
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append("");
		strBuilder.append(mYear);
		strBuilder.append("/");
		if(mMonth>=10) {
			strBuilder.append(mMonth);	
		}else {
			strBuilder.append("0"+mMonth);	
		}
		strBuilder.append("/");
		if(mDay>=10) {
			strBuilder.append(mDay);	
		}else {
			strBuilder.append("0"+mDay);	
		}
		return strBuilder.toString();
	}
	}
	
	/*///< new email */
	public final static int NEW_EMAIL                     =               1;
	/**
	 * ALL_EMAIL (0) and NEW_EMAIL (1) give two distinct selector values for mail requests.
	 */
	public final static int ALL_EMAIL                     =               0;
	
	/*/< operator info */
	public static class CAOperatorInfo {
		/**
		 * mTvsName is null until it is set or decoded, so callers must handle null.
		 */
		public	int                     mTvsID;                         /*///< tvs id*/
		public	String                  mTvsName;                       /*///< tvs name*/

		
		/**
		 * mTvsID is left at its default of 0.
		 */
		public CAOperatorInfo() { 
			this.mTvsName = null;
		}
		/**
		 * new String gives the copy its own String object, and a null name stays null.
		 */
		public CAOperatorInfo (CAOperatorInfo opInfo){
			this.mTvsID = opInfo.mTvsID;
			if (opInfo.mTvsName != null) {
				this.mTvsName = new String(opInfo.mTvsName);	
			} else {
				this.mTvsName = null;	
			}
		}
		/**
		 * The Parcel is laid out as an int id followed by a length-prefixed byte array holding the
		 * name.
		 */
		public CAOperatorInfo (Parcel source) {
			mTvsID = source.readInt();
			// The length is read ahead to size the array, then the position is rewound. This lets
			// readByteArray read the length again and check it against tvsName.length, since
			// Android's readByteArray throws when the stored length and the array size differ.
			int pos = source.dataPosition();
			int realSize = source.readInt();
			byte[] tvsName = new byte[realSize];
			source.setDataPosition(pos);
			source.readByteArray(tvsName);
			try {
				// The bytes are decoded as GBK. If that charset is unavailable, the name becomes
				// null and the stack trace is printed.
				mTvsName = new String(tvsName,"GBK");
			} catch (UnsupportedEncodingException e) {
				mTvsName = null;
				e.printStackTrace();
			}
		}
	}
	
	public static class CAOSDInfo  {
		public	int                     mShow;                          /*///< 是否显示，CA_OSD_STATUS_HIDE、CA_OSD_STATUS_SHOW、CA_OSD_STATUS_OVER*/
		public	int                     mStyle;                         /*///< 显示区域<位置>*/
		public	int                     mPriority;                      /*///< 显示的优先级*/
		/**
		 * mContent may end up as text, as an empty string for a -1 length, or as null when
		 * decoding fails.
		 */
		public	String                  mContent;                       /*///< osd内容*/
			
		public CAOSDInfo() {
			this.mContent = null;	
		}
		/**
		 * The three ints are copied, and the content gets its own String object; null content
		 * stays null.
		 */
		public CAOSDInfo(CAOSDInfo osdInfo) {
			this.mShow = osdInfo.mShow;
			this.mStyle = osdInfo.mStyle;
			this.mPriority =osdInfo.mPriority;
			if (osdInfo.mContent != null) {
				this.mContent = new String(osdInfo.mContent);
			} else {
				this.mContent = null;
			}
		}
		/**
		 * The Parcel is laid out as three ints (show, style, priority) followed by a
		 * length-prefixed GBK byte array.
		 */
		public CAOSDInfo(Parcel source) {
			mShow = source.readInt();
			mStyle = source.readInt();
			mPriority = source.readInt();
			// The length is read ahead so the array can be sized, then the position is rewound so
			// readByteArray's own length check passes.
			int pos = source.dataPosition();
			int nSize = source.readInt();
			// A length of -1 is what Android writes for a null byte array. Here it becomes an
			// empty string rather than null, and reading resumes just after that length word.
			if (nSize == -1) {
				mContent = "";
			} else {
				byte[] content = new byte[nSize];
				source.setDataPosition(pos);
				source.readByteArray(content);
				try {
					// If GBK is not supported, mContent becomes null instead of text.
					mContent = new String(content,"GBK");
				} catch (UnsupportedEncodingException e) {
					mContent = null;
					e.printStackTrace();
				}
			}
		}
	}
	
	public static class CAFPInfo {
		public	int                     mShow;                          /*///< 是否显示，CA_OSD_STATUS_HIDE、CA_OSD_STATUS_SHOW、CA_OSD_STATUS_OVER*/
		public	int                     mStyle;                         /*///< 显示区域<位置>*/
		public	int                     mxStart;  
		public	int                     myStart;  
		public	int                     mxOffset;                   
		public	int                     myOffset;                   
		public	int                     mHeight;                   
		public	int                     mWidth;                   
		public	int                     mBgColor;                
		public	int                     mTextColor;              
		public	int                     mDuration;               
		public	int                     mStartTime;               
		public	String                  mContent; 
		/**
		 * A new object starts hidden with null content; every other int stays 0.
		 */
		public CAFPInfo() {
			this.mContent = null;	
			this.mShow = CA_OSD_STATUS_HIDE;
		}
		/**
		 * The Parcel is laid out as twelve ints in exactly this order, followed by a
		 * length-prefixed GBK byte array for the content.
		 */
		public CAFPInfo(Parcel source) {
			mShow = source.readInt();
			mStyle = source.readInt();
			mxStart = source.readInt();
			myStart = source.readInt();
			mxOffset = source.readInt();
			myOffset =source.readInt();
			mHeight = source.readInt();
			mWidth = source.readInt();
			mBgColor = source.readInt();
			mTextColor = source.readInt();
			mDuration =source.readInt();
			mStartTime = source.readInt();
			// As in CAOSDInfo, the length is peeked and the position rewound so that readByteArray
			// can re-read and compare it.
			int pos = source.dataPosition();
			int nSize = source.readInt();
			// Any length below 1 yields null here, unlike CAOSDInfo, which turns -1 into an empty
			// string. For a length of 0 the next read begins right after the length word, which
			// matches how a zero-length array is encoded.
			if (nSize < 1) {
				mContent =null;
			} else {
				byte[] content = new byte[nSize];
				source.setDataPosition(pos);
				source.readByteArray(content);
				try {
					// If the GBK decoding fails, mContent becomes null.
					mContent = new String(content,"GBK");
				} catch (UnsupportedEncodingException e) {
					mContent = null;
					e.printStackTrace();
				}
			}
		}
	}
	
	public static class CALockServiceInfo {
		public	int                     mCasID;               /*///< CA id */
		public	int                     mFreqServiceId;                     /*///< 频率*/
			
		/**
		 * Both fields start at 0xFFFF (65535) rather than 0.
		 */
		public CALockServiceInfo() { 
			this.mCasID = 0xFFFF;
			this.mFreqServiceId = 0xFFFF;
		}
		/**
		 * The copy duplicates both ints and shares no state with the source.
		 */
		public CALockServiceInfo (CALockServiceInfo lockServiceInfo) {
			this.mCasID = lockServiceInfo.mCasID;
			this.mFreqServiceId = lockServiceInfo.mFreqServiceId;
		}
		/**
		 * The Parcel is laid out as two ints, CAS id first and then mFreqServiceId.
		 */
		public CALockServiceInfo (Parcel source) {
			mCasID = source.readInt();
			mFreqServiceId = source.readInt();
		}
	}
}
