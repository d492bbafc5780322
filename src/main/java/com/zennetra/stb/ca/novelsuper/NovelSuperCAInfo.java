/*
 * Defines constants and mutable holder classes for smart-card conditional-access data: wallet
 * slots, mail headers, parent/child card feeding, pay-per-view prices and offers, entitlements,
 * booking requests and card upgrade status. Most holders have a default constructor, a copy
 * constructor, and a constructor that reads its fields from an Android Parcel in a fixed order,
 * which must match the order the sending side wrote them. Several holders nest others and read
 * them inline from the same Parcel, so each Parcel constructor must leave the read position at the
 * start of the next record. Only NSCAIppBookInfo implements Parcelable and can also write itself
 * back.
 */
package com.zennetra.stb.ca.novelsuper;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.zennetra.stb.ca.CAPublicInfo;

import java.io.UnsupportedEncodingException;

/**
 * The outer class only groups constants and nested types; it has no instance state.
 */
public class NovelSuperCAInfo {
    public static final int NSCA_PIN_MAXLEN = 6; // PIN码的最大位数 
    public static final int NSCA_CARD_SN_MAXLEN = 16; // 智能卡SN的最大长度
    public static final int NSCA_IPP_TPPNOTAP = 0; // 无张口时机
    public static final int NSCA_IPP_TPPTAP = 1; // 有张口时机
    public static final int NSCA_IPP_INVALID = 0xff; // 无效
    public static final int NSCA_IPPV_FREEVIEWED = 0; // 免费已收看
    public static final int NSCA_IPPV_PAYVIEWED = 1; // 收费已收到收看
    public static final int NSCA_IPPT_PAYVIEWED = 2; // 收费已收到节目信息，可以收看
    public static final int NSCA_IPPVSTATUS_BOOKING = 1; // 已预定未收看
    public static final int NSCA_IPPVSTATUS_VIEWED = 3; // 已预定已观看
    public static final int NSCA_SERVICE_COMP_MAX = 5; // 每个套餐的最大收费产品数
    public static final int NSCA_CARD_REVPATCHING = 1; // 智能卡回退中
    public static final int NSCA_CARD_PATCHING = 2; // 智能卡升级中
    public static final int CA_CURTAIN_PARAM_ERROR = 6; // 窗帘参数错误
    public static final int NSCA_CURTAIN_TIME_ERROR = 7; // 当前时间不允许
    public static final int NSCA_CURTAIN_ROOM_ERROR = 5; // 当前房间不允许
    public static final int NSCA_CURTAIN_TOTCNT_ERROR = 4; // 达到观看总次数限制
    public static final int NSCA_CURTAIN_WATCHTIME_ERROR = 3; // 达到观看总时长限制
    public static final int NSCA_CURTAIN_TOTTIME_ERROR = 2; // 达到两次观看之间的时长
    /**
     * Curtain results: 0 means cancel and 1 success, while 2 to 7 each name a reason the viewing
     * was refused.
     */
    public static final int NSCA_CURTAIN_OK = 1;
    public static final int NSCA_CURTAIN_CANCEL = 0;
    public static final int NSCA_CURTAIN_BASE = 0;

    public static class NSCASlotInfo {
        private static final String TAG = "Java-NSCASlotInfo";

        public long mBalance; ///< 帐户当前金额-分
        public long mRemain; ///< 全部金额进行消费预扣的剩余值-分，即：Balance-到期消费还未扣除的金额
        public int mSlotID; ///< 帐户标识（按operatorID、slotID联合标识），与cardslotidle、cardinsert参数中slotID字段含义一致

        public NSCASlotInfo() {
            mSlotID = 0;
            mBalance = 0;
            mRemain = 0;
        }

        /**
         * Field-by-field copy; the source must be non-null or a NullPointerException is thrown.
         */
        public NSCASlotInfo(NSCASlotInfo novelsuper_slot) {
            mSlotID = novelsuper_slot.mSlotID;
            mBalance = novelsuper_slot.mBalance;
            mRemain = novelsuper_slot.mRemain;
        }

        /**
         * Reads slot ID, balance and remain as three 32-bit ints in this order.
         */
        public NSCASlotInfo(Parcel in) {
            mSlotID = in.readInt();
            // Masking with 0xFFFFFFFFL reads the int as unsigned, so a stored -1 becomes
            // 4294967295 rather than a negative amount; mRemain is read the same way.
            mBalance = in.readInt() & 0xFFFFFFFFL;
            mRemain = in.readInt() & 0xFFFFFFFFL;
        }

        @Override
        public String toString() {
            return "{ SlotID=" + mSlotID + "{ Balance=" + mBalance + " Remain=" + mRemain + " }";
        }
    }

    public static class NSCAEmailHead {
        private static final String TAG = "Java-NSCAEmailHead";
        
        public long mEmailID; ///< Email 标识
        public int mNewFlag; ///< 1表示未读，2表示已读，
        public int mImportance; ///< 邮件优先级，0是普通，1是优先，2是特急
        public CAPublicInfo.CADate mCreateDate; ///< Email 生成日期（yymmdd）
        public CAPublicInfo.CATime mCreateTime; ///< Email 生成时间（hhmmss）
        public String mEmailTitle; ///< Email 标题（1到31个字节长度）

        public NSCAEmailHead() {
            mEmailTitle = null;
            mCreateDate = null;
            mCreateTime = null;
        }

        public NSCAEmailHead(NSCAEmailHead novelsuper_emailhdr) {
            mEmailID = novelsuper_emailhdr.mEmailID;
            mNewFlag = novelsuper_emailhdr.mNewFlag;
            mImportance = novelsuper_emailhdr.mImportance;
            // A null title, date or time (as the no-argument constructor leaves them) is copied as null.
            mEmailTitle = novelsuper_emailhdr.mEmailTitle;
            mCreateDate = novelsuper_emailhdr.mCreateDate == null ? null : new CAPublicInfo.CADate(novelsuper_emailhdr.mCreateDate);
            mCreateTime = novelsuper_emailhdr.mCreateTime == null ? null : new CAPublicInfo.CATime(novelsuper_emailhdr.mCreateTime);
        }

        /**
         * Parcel layout: unsigned ID, new flag, importance, a length-prefixed title byte array,
         * then a date record and a time record.
         */
        public NSCAEmailHead(Parcel in) {
            mEmailID = in.readInt() & 0xFFFFFFFFL;
            mNewFlag = in.readInt();
            mImportance = in.readInt();
            // The length is peeked and the position rewound because readByteArray consumes the
            // length prefix itself and requires the destination array to have exactly that length;
            // skipping the rewind would misalign every later field.
            int curpos = in.dataPosition();
            int len = in.readInt();
            byte[] temp = new byte[len];
            in.setDataPosition(curpos);
            in.readByteArray(temp);
            try {
                // Title bytes are decoded as GBK; if that charset is unavailable the title is
                // null, but reading still continues with the date.
                mEmailTitle = new String(temp, "GBK");
            } catch (UnsupportedEncodingException e) {
                mEmailTitle = null;
                e.printStackTrace();
            }
            // Date and time are parsed from the same Parcel right after the title, so CADate and
            // CATime must each consume exactly their own fields.
            mCreateDate = new CAPublicInfo.CADate(in);
            mCreateTime = new CAPublicInfo.CATime(in);
        }

        @Override
        public String toString() {
            return "{ EmailID=" + mEmailID + " NewFlag=" + mNewFlag + " Importance=" + mImportance + " EmailTitle=" + mEmailTitle + " CreateDate=" + mCreateDate + " CreateTime=" + mCreateTime + " }";
        }
    }

    public static class NSCAOperatorChildInfo {
        public int mTvsID; ///< 运营商ID
        public int mIsChild; ///< 是否为子卡 0否，1是
        public int mCanFeed; ///< 是否可以喂父母卡，0不可以，1可以
        public int mFeedPeriod; ///< 喂父母卡周期，单位天
        public CAPublicInfo.CADate mLastFeedDate; ///< 上次喂卡日期，UTC时间，mjd
        public CAPublicInfo.CATime mLastFeedTime; ///< 上次喂卡时间，UTC时间，mjd
        public String mCardSN; ///< 表示运营商的父卡SN

        public NSCAOperatorChildInfo() {
            mLastFeedDate = null;
            mLastFeedTime = null;
            mCardSN = null;
        }

        /**
         * Date and time are deep-copied and the card SN is copied into a new String; null fields
         * stay null.
         */
        public NSCAOperatorChildInfo(NSCAOperatorChildInfo novelsuper_ochrinfo) {
            mTvsID = novelsuper_ochrinfo.mTvsID;
            mIsChild = novelsuper_ochrinfo.mIsChild;
            mCanFeed = novelsuper_ochrinfo.mCanFeed;
            mFeedPeriod = novelsuper_ochrinfo.mFeedPeriod;
            mLastFeedDate = novelsuper_ochrinfo.mLastFeedDate == null ? null : new CAPublicInfo.CADate(novelsuper_ochrinfo.mLastFeedDate);
            mLastFeedTime = novelsuper_ochrinfo.mLastFeedTime == null ? null : new CAPublicInfo.CATime(novelsuper_ochrinfo.mLastFeedTime);
            if (novelsuper_ochrinfo.mCardSN == null) {
                mCardSN = null;
            }
            else {
                mCardSN = new String(novelsuper_ochrinfo.mCardSN);
            }
        }

        /**
         * Reads four ints, a date and a time, then the parent card SN as a length-prefixed byte
         * array.
         */
        public NSCAOperatorChildInfo(Parcel in) {
            mTvsID = in.readInt();
            mIsChild = in.readInt();
            mCanFeed = in.readInt();
            mFeedPeriod = in.readInt();
            mLastFeedDate = new CAPublicInfo.CADate(in);
            mLastFeedTime = new CAPublicInfo.CATime(in);

            byte[] cardsn;
            int curpos = in.dataPosition();
            int len = in.readInt();
            // A length of -1 is how Parcel marks a null byte array, so the SN is left null and
            // nothing more is read.
            if (len == -1) {
                mCardSN = null;
            }
            else {
                cardsn = new byte[len];
                in.setDataPosition(curpos);
                in.readByteArray(cardsn);
                try {
                    mCardSN = new String(cardsn, "GBK");
                } catch (UnsupportedEncodingException e) {
                    // On a decode failure mCardSN keeps its default null.
                    e.printStackTrace();
                }
            }
        }
    }

    public static class NSCAIppvPrice {
        public int mType; ///< 价格方案，对应的值为不同方案具体消费时长
        public int mPrice; ///< 费用

        public NSCAIppvPrice () {
            mPrice = 0;
            // mType starts as NSCA_IPP_INVALID so an unset price can be told apart from a real
            // price scheme.
            mType = NSCA_IPP_INVALID;
        }

        public NSCAIppvPrice(NSCAIppvPrice novelsuper_ipppric) {
            mType = novelsuper_ipppric.mType;
            mPrice = novelsuper_ipppric.mPrice;
        }

        /**
         * Price is read before type, the reverse of the field order; the writer must use the same
         * order.
         */
        public NSCAIppvPrice(Parcel in) {
            mPrice = in.readInt();
            mType = in.readInt();
        }
    }

    public static class NSCAIppvInfo {
        public long mProductID; ///< ProductID
        public int mTvsID; ///< 运营商ID
        public int mSlotID; ///< Slot 标识
        public int mPriceNum; ///< 可消费包月套餐的费用折扣列表长度
        public NSCAIppvPrice[] mIppvPrice; ///< 费用折扣，可包含多个价格折扣，具体详见NSCAIppvPrice
        public CAPublicInfo.CADate mExpiredDate; ///< 到期时间，该时间之后消费自动删除

        public NSCAIppvInfo() {
            mIppvPrice  = null;
            mExpiredDate = null;
        }

        /**
         * Deep copy into a new array of mPriceNum entries; the source mIppvPrice must hold at
         * least mPriceNum elements, otherwise ArrayIndexOutOfBoundsException is thrown.
         */
        public NSCAIppvInfo(NSCAIppvInfo novelsuper_ippvnoinfo) {
            mProductID = novelsuper_ippvnoinfo.mProductID;
            mTvsID = novelsuper_ippvnoinfo.mTvsID;
            mSlotID = novelsuper_ippvnoinfo.mSlotID;
            mPriceNum = novelsuper_ippvnoinfo.mPriceNum;
            mIppvPrice = new NSCAIppvPrice[mPriceNum];
            for (int i = 0; i<mPriceNum; i++) {
                mIppvPrice[i] = new NSCAIppvPrice(novelsuper_ippvnoinfo.mIppvPrice[i]);
            }
            mExpiredDate = new CAPublicInfo.CADate(novelsuper_ippvnoinfo.mExpiredDate);
        }

        /**
         * Layout: unsigned product ID, operator ID, slot ID, price count, that many price records
         * (price then type each), then the expiry date.
         */
        public NSCAIppvInfo(Parcel in) {
            mProductID = in.readInt() & 0xFFFFFFFFL;
            mTvsID = in.readInt();
            mSlotID = in.readInt();
            mPriceNum = in.readInt();
            Log.d("ca", "NSCAIppvInfo mPriceNum" + mPriceNum);
            // mPriceNum sizes the array directly, so the count must be non-negative; with a count
            // of 2, four ints of price data follow before the date.
            mIppvPrice = new NSCAIppvPrice[mPriceNum];
            for (int i = 0; i < mPriceNum; i++) {
                mIppvPrice[i] = new NSCAIppvPrice(in);
                Log.d("ca", "NSCAIppvInfo mIppvPrice" + mIppvPrice[i]);
            }
            mExpiredDate = new CAPublicInfo.CADate(in);
        }
    }

    public static class NSCAIppvNotifyInfo {
        public int mEcmPid; ///< 消费节目EcmPid
        public int mIppvType; ///< 消费类型 0 不可消费，1 包月套餐消费，2 单片消费
        public NSCAIppvInfo mIppvInfo; ///< 节目可消费的相关信息，具体详见NSCAIppvInfo

        public NSCAIppvNotifyInfo() {
            mIppvInfo = null;
        }

        /**
         * Shallow copy: the new object shares the same NSCAIppvInfo instance, so changes made
         * through either one are seen by both.
         */
        public NSCAIppvNotifyInfo(NSCAIppvNotifyInfo novelsuper_ippvis) {
            mEcmPid = novelsuper_ippvis.mEcmPid;
            mIppvType = novelsuper_ippvis.mIppvType;
            mIppvInfo = novelsuper_ippvis.mIppvInfo;
        }

        /**
         * The nested offer is read inline after EcmPid and type and consumes its full record,
         * including its price list and date.
         */
        public NSCAIppvNotifyInfo(Parcel in) {
            mEcmPid = in.readInt();
            mIppvType = in.readInt();
            mIppvInfo = new NSCAIppvInfo(in);
        }
    }
    
    public static class NSCAEntitledService {
        public long mProductID; ///< 产品ID
        public int mCanTape; ///< 是否授权录像
        public CAPublicInfo.CADate mStartDate; ///< 产品集合工作日期
        public CAPublicInfo.CADate mEndDate; ///< 产品集合过期日期

        public NSCAEntitledService() {
            mStartDate = null;
            mEndDate = null;
        }
        
        /**
         * Both dates are deep-copied through the CADate copy constructor.
         */
        public NSCAEntitledService(NSCAEntitledService nscaEntitledService) {
            mProductID = nscaEntitledService.mProductID;
            mCanTape = nscaEntitledService.mCanTape;
            mStartDate = new CAPublicInfo.CADate(nscaEntitledService.mStartDate);
            mEndDate = new CAPublicInfo.CADate(nscaEntitledService.mEndDate);
        }
        
        /**
         * Layout: unsigned product ID, tape flag, start date, end date.
         */
        public NSCAEntitledService(Parcel in) {
            mProductID = in.readInt() & 0xFFFFFFFFL;
            mCanTape = in.readInt();
            mStartDate = new CAPublicInfo.CADate(in);
            mEndDate = new CAPublicInfo.CADate(in);
        }
    }

    public static class NSCAIppvServiceInfo {
        public long mProductID; ///< ProductID
        public int mPrice; ///< 费用
        public int mBookStatus; ///< 0表示预约已消费，1表示预约已订购，2表示预约已取消，3表示已收看过（收费和免费节目）
        public int mCanTape; ///< 是否授权录像，0表示不授权录像，1表示授权录像
        public int mSlotID; ///< SlotID
        public CAPublicInfo.CADate mExpiredDate; ///< 到期时间，该时间之后消费自动删除

        public NSCAIppvServiceInfo() {
            mExpiredDate = null;
        }

        public NSCAIppvServiceInfo(NSCAIppvServiceInfo novelsuperipsev) {
            mProductID = novelsuperipsev.mProductID;
            mBookStatus = novelsuperipsev.mBookStatus;
            mCanTape = novelsuperipsev.mCanTape;
            mPrice = novelsuperipsev.mPrice;
            mSlotID = novelsuperipsev.mSlotID;
            mExpiredDate = new CAPublicInfo.CADate(novelsuperipsev.mExpiredDate);
        }

        /**
         * The read order is product ID, book status, tape flag, price, slot ID, date, which
         * differs from the field declaration order.
         */
        public NSCAIppvServiceInfo(Parcel in) {
            mProductID = in.readInt() & 0xFFFFFFFFL;
            mBookStatus = in.readInt();
            mCanTape = in.readInt();
            mPrice = in.readInt();
            mSlotID = in.readInt();
            mExpiredDate = new CAPublicInfo.CADate(in);
        }
    }

    /**
     * Booking request that is built by callers and written to a Parcel; readFromParcel and
     * writeToParcel share one layout, so a round trip restores all four fields.
     */
    public static class NSCAIppBookInfo implements Parcelable {
        public int mEcmPid; ///< 消费节目EcmPid
        public int mBuyFlag; ///< 消费标识，0 免费消费，1 包月消费
        public int mPriceType; ///< 价格类型
        public byte[] mPin; ///< 预定套餐密码

        public NSCAIppBookInfo() {
            // The default EcmPid is 0xFFFF, and mPriceType stays 0 until it is set.
            mEcmPid = 0xFFFF;
            mBuyFlag = 0;
            mPin = null;
        }

        /**
         * The pin array is stored by reference, not copied.
         */
        public NSCAIppBookInfo(int ecmpid, int buyflag, int pricetype, byte[] pin) {
            mEcmPid = ecmpid;
            mBuyFlag = buyflag;
            mPriceType = pricetype;
            mPin = pin;
        }

        /**
         * The copy shares the source's pin array, so changing its bytes changes both objects.
         */
        public NSCAIppBookInfo(NSCAIppBookInfo nscaIppBookInfo) {
            mEcmPid = nscaIppBookInfo.mEcmPid;
            mBuyFlag = nscaIppBookInfo.mBuyFlag;
            mPriceType = nscaIppBookInfo.mPriceType;
            mPin = nscaIppBookInfo.mPin;
        }

        @Override
        public String toString() {
            // Pin bytes are converted with the platform default charset for display.
            return "{ EcmPid=" + mEcmPid + "{ BuyFlag="
                    + mBuyFlag + " PriceType=" + mPriceType+ " Pin="
                    + (mPin == null ? "null" : new String(mPin, 0, mPin.length)) + " }";
        }

        public static final Parcelable.Creator<NSCAIppBookInfo> CREATOR =
            new Parcelable.Creator<NSCAIppBookInfo>() {
                @Override
                public NSCAIppBookInfo createFromParcel(Parcel in) {
                    // Builds an instance with default values, then readFromParcel overwrites every
                    // field.
                    NSCAIppBookInfo info = new NSCAIppBookInfo();
                    info.readFromParcel(in);
                    return info;
                }

                @Override
                public NSCAIppBookInfo[] newArray(int size) {
                    return new NSCAIppBookInfo[size];
                }
            };

        /**
         * Reads three ints, then the pin; for example, a 4-byte pin arrives as length 4 followed
         * by the bytes, and readByteArray is given a 4-byte array after rewinding to that length.
         */
        public final void readFromParcel(Parcel in) {            
            mEcmPid = in.readInt();
            mBuyFlag = in.readInt();
            mPriceType = in.readInt();

            byte[] temp;
            int curpos = in.dataPosition();
            int len = in.readInt();
            // -1 matches what writeToParcel writes for a null pin.
            if (len == -1) {
                mPin = null;
            }
            else {
                temp = new byte[len];
                in.setDataPosition(curpos);
                in.readByteArray(temp);
                mPin = temp;
            }
        }

        @Override
        public int describeContents(){
            // Returns 0 because the contents hold no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags){
            out.writeInt(mEcmPid);
            out.writeInt(mBuyFlag);
            out.writeInt(mPriceType);

            // Writing -1 explicitly marks a null pin, which readFromParcel turns back into null.
            if (mPin == null) {
                out.writeInt(-1);
            }
            else {
                // writeByteArray writes the length prefix followed by the bytes, which is the
                // layout readFromParcel peeks at.
                out.writeByteArray(mPin, 0, mPin.length);
            }
        }
    }
    
    /**
     * Card upgrade status; both fields are -1 until they are read from a Parcel.
     */
    public static class NSCACardUpgradeStatus {
        public int mMark;
        public int mProgress;

        public NSCACardUpgradeStatus() {
            mMark = -1;
            mProgress = -1;
        }
        
        /**
         * Reads the mark, then the progress, as two ints.
         */
        public NSCACardUpgradeStatus(Parcel in) {
            mMark = in.readInt();
            mProgress = in.readInt();
        }
    }
}
