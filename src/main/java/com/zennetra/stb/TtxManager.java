/*
 * Passes TTX and subtitle control to native code through StbContext's native_doTtxCtl. Each public
 * operation writes a command code and its arguments into a request Parcel, hands the request and a
 * reply Parcel to that native call, and reads a status int back from the reply. getTtxLang also
 * reads a list of language entries from the reply. Every call keeps the same order: obtain both
 * parcels, write the command, call native, check the call's result, read the reply, then recycle
 * both parcels. TtxManager holds no instance state and all its methods are static. The language
 * helpers map a stored menu language setting through a fixed alias table to pick an entry from the
 * native language list.
 */
package com.zennetra.stb;

import android.content.Context;
import android.os.Parcel;
import android.util.Log;

import com.zennetra.stb.dataprovider.databasemanager.SysconfigManager;

import java.util.ArrayList;

/*
 *  TTX管理类
 *
 */ 
public class TtxManager {

	private static final String TAG = "TtxManager";

	/**
	 * Each method below writes its matching code as the first int of the request parcel, so these
	 * values must stay in step with what native_doTtxCtl expects.
	 */
	private static final int CMD_startTtx = 1;
	private static final int CMD_closeTtx = 2;
	private static final int CMD_onKeyDown = 3;
	private static final int CMD_setPage = 4;
	private static final int CMD_getTtxLang = 5;

	private static final int CMD_hideTtx = 6;
	private static final int CMD_showTtx = 7;

	private static final int CMD_getTtxStatus = 8;

	/**
	 * Positions in the alias list built by getSkyLangList; the stored TXT or subtitle language
	 * setting is compared against these positions.
	 */
	protected static final int SKY_LANGUAGE_CHINESE = 0;
	protected static final int SKY_LANGUAGE_ENGLISH = 1;
	protected static final int SKY_LANGUAGE_FRENCH = 2;
	protected static final int SKY_LANGUAGE_GERMAN = 3;
	protected static final int SKY_LANGUAGE_ITALY = 4;
	protected static final int SKY_LANGUAGE_SPANISH = 5;	
	protected static final int SKY_LANGUAGE_PORTUGUESE = 6;
	protected static final int SKY_LANGUAGE_RUSSIAN = 7;
	protected static final int SKY_LANGUAGE_TURKISH = 8;
	protected static final int SKY_LANGUAGE_POLISH = 9;
	protected static final int SKY_LANGUAGE_ARABIC = 10;	
	protected static final int SKY_LANGUAGE_DUTCH = 11;	
	protected static final int SKY_LANGUAGE_CZECH = 12;
	protected static final int SKY_LANGUAGE_SLOVAKIAN = 13;
	protected static final int SKY_LANGUAGE_GREEK = 14;
	protected static final int SKY_LANGUAGE_HUNGARIAN = 15;
	protected static final int SKY_LANGUAGE_LITHUANIAN = 16;
	protected static final int SKY_LANGUAGE_UKRANIAN = 17;
	protected static final int SKY_LANGUAGE_PERSIAN = 18;
	protected static final int SKY_LANGUAGE_BOSANSKI = 19;
	protected static final int SKY_LANGUAGE_VIETNAMESE = 20;
	protected static final int SKY_LANGUAGE_INDONESIA = 21;
	
    /**
     * Gates only the success-path debug logs; failures are logged with Log.e either way.
     */
    private static boolean DEBUG = false;

    /**
     * Engine modes passed as TxtEngineType to startTtx.
     */
    public static final int TTXENG_OFF = 0;
    public static final int TTXENG_SUBT = 1;
    public static final int TTXENG_TEXT = 2;
    
    /**
     * Key codes for onKeyDown, which forwards them unchanged without range checks.
     */
    public static final int TTX_KEY_NUM0 = 0;
    public static final int TTX_KEY_NUM1 = 1;
    public static final int TTX_KEY_NUM2 = 2;
    public static final int TTX_KEY_NUM3 = 3;
    public static final int TTX_KEY_NUM4 = 4;
    public static final int TTX_KEY_NUM5 = 5;
    public static final int TTX_KEY_NUM6 = 6;
    public static final int TTX_KEY_NUM7 = 7;
    public static final int TTX_KEY_NUM8 = 8;
    public static final int TTX_KEY_NUM9 = 9;
    public static final int TTX_KEY_UP = 10;
    public static final int TTX_KEY_DOWN = 11;
    public static final int TTX_KEY_LEFT = 12;
    public static final int TTX_KEY_RIGHT = 13;
    public static final int TTX_KEY_DEC1 = 14;
    public static final int TTX_KEY_INC1 = 15;
    public static final int TTX_KEY_DEC100 = 16;
    public static final int TTX_KEY_INC100 = 17;
    public static final int TTX_KEY_RED = 18;
    public static final int TTX_KEY_GREEN = 19;
    public static final int TTX_KEY_YELLOW = 20;
    public static final int TTX_KEY_CYAN = 21;
    public static final int TTX_KEY_ALPHA = 22;
    public static final int TTX_KEY_PASS = 23;
    public static final int TTX_KEY_LEAVE = 24;
    public static final int TTX_KEY_NORESPONSE = 25;
    
    
    public interface OnTtxUpdateListener {
    	/*
    		reason: TXT update reason
    	*/
    	void onTtxUpdate(int reason, TtxEvent ttxEvent);
    }

	/**
	 * Holds one language entry from a native reply. The field order here must match the order in
	 * which the Parcel constructor reads them.
	 */
	public static class TtxLang {
		public int m_pid;
		public int m_pageId;
		public int m_ttxType;
		public String m_lang;
		
		/**
		 * Placeholder values for an entry that is not filled from a reply.
		 */
		public TtxLang() {
			m_pid = 0x1FFF;
			m_pageId = -1;
			m_ttxType = -1;
			m_lang = new String();
		}
		/**
		 * Reads three ints, then a byte array. Parcel.readByteArray requires the stored array
		 * length to equal buf.length, so each entry in the reply must carry exactly three language
		 * bytes.
		 */
		public TtxLang(Parcel in){
			Log.d(TAG, "Read TtxLang from parcel:"+in.dataSize()+" pos:"+in.dataPosition());
			m_pid = in.readInt(); 
			m_pageId = in.readInt(); 
			m_ttxType = in.readInt(); 
			
			byte buf[] = new byte[3];
			in.readByteArray(buf);
			// Decodes the bytes with the platform default charset.
			m_lang = new String(buf);
		}
	} 
	
    /**
     * Returns null when the native call fails or the reply status is non-zero. Otherwise it
     * returns a list, which is empty when the count is zero, built by reading count entries in
     * sequence. Each TtxLang constructor advances the reply's read position to the next entry.
     */
    public static ArrayList<TtxLang> getTtxLang(int ttxType){
    	Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
        
        request.writeInt(CMD_getTtxLang);
        request.writeInt(ttxType);
        
        ArrayList<TtxLang> out = null;
        int ret = StbContext.getInstance(null).native_doTtxCtl(request, reply);
		if (ret != 0) {
			Log.e(TAG, "getTtxLang >>> Failed to native_doTtxCtl");
			reply.recycle();
			request.recycle();
		} else {
			// The reply holds a status int, then an entry count, then the entries back to back.
			ret = reply.readInt();
			if (ret == 0){
				if(DEBUG) Log.d(TAG, "getTtxLang OK-OUT->>" + ret);
				
				out = new ArrayList<TtxLang>();
				int size = reply.readInt();
				for(int i = 0; i < size;i++){
					TtxLang temp = new TtxLang(reply);
					out.add(temp);					
				}

			} else Log.e(TAG, "getTtxLang failed ");

			reply.recycle();
			request.recycle();
		}
        return out;
    }

    /**
     * Returns -1 when the native call fails; otherwise it returns the first reply int.
     */
    private static int getStatus() {
        int out = -1;
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();

	    request.writeInt(CMD_getTtxStatus);

	    int ret = StbContext.getInstance(null).native_doTtxCtl(request, reply);
		if (ret != 0) {
			Log.e(TAG, "startTtx >>> Failed to native_doTtxCtl");

			reply.recycle();
			request.recycle();
		} else {
			out = reply.readInt(); // > 0 -> show on

			reply.recycle();
			request.recycle();
		}
        return out;
    }
    
	public static boolean isShowOn() {
        int status = getStatus();
        // Both -1 (the native call failed) and 0 count as not shown.
        if (status <= 0) {
            return false;
        } else {
            return true;
        }
    }

   /*
	参数说明:
	TxtEngineType:   TTXENG_OFF 关闭  TTXENG_SUBT subtitle   TTXENG_TEXT Text;*/
     
    
	public static int startTtx(int TxtEngineType, int lang) {
        // Returns -1 when native_doTtxCtl itself fails; otherwise it returns the status int from
        // the reply, with 0 meaning success. closeTtx, hide, show, onKeyDown and setPage use the
        // same contract.
        int ret = -1;
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();

	    request.writeInt(CMD_startTtx);
	    request.writeInt(TxtEngineType);
	    request.writeInt(lang);

	    ret = StbContext.getInstance(null).native_doTtxCtl(request, reply);
		if (ret != 0) {
			Log.e(TAG, "startTtx >>> Failed to native_doTtxCtl");

			reply.recycle();
			request.recycle();
			// Replaces the native error code so that every transport failure reaches the caller as
			// -1.
			ret = -1;
		} else {
			ret = reply.readInt();

		    if (ret == 0) {
				if(DEBUG) Log.d(TAG, "startTtx OK-OUT->>" + ret);
			} else {
			    Log.e(TAG, "startTtx failed ");
			}

			// Both parcels are recycled on every path. Reading from the reply must be done first,
			// because recycling hands the parcel back to the pool.
			reply.recycle();
			request.recycle();
		}
        return ret;
    }

	public static int closeTtx() {
        int ret = -1;
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();

	    request.writeInt(CMD_closeTtx);

	    ret = StbContext.getInstance(null).native_doTtxCtl(request, reply);
		if (ret != 0) {
			Log.e(TAG, "closeTtx >>> Failed to native_doTtxCtl");

			reply.recycle();
			request.recycle();
			ret = -1;
		} else {
			ret = reply.readInt();
			
		    if (ret == 0) {
				if(DEBUG) Log.d(TAG, "closeTtx OK-OUT->>" + ret);
			} else {
			    Log.e(TAG, "closeTtx failed ");
			}

			reply.recycle();
			request.recycle();
		}
        return ret;	
    }

	public static int hide() {
        int ret = -1;
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
        
	    request.writeInt(CMD_hideTtx);

	    ret = StbContext.getInstance(null).native_doTtxCtl(request, reply);
		if (ret != 0) {
			Log.e(TAG, "closeTtx >>> Failed to native_doTtxCtl");

			reply.recycle();
			request.recycle();
			ret = -1;
		} else {
			ret = reply.readInt();

		    if (ret == 0) {
				if(DEBUG) Log.d(TAG, "hideTTX OK-OUT->>" + ret);
			} else {
			    Log.e(TAG, "hideTTX failed ");
			}

			reply.recycle();
			request.recycle();
		}
        return ret;	
	}

	public static int show() {
        int ret = -1;
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
        
	    request.writeInt(CMD_showTtx);

	    ret = StbContext.getInstance(null).native_doTtxCtl(request, reply);
		if (ret != 0) {
			Log.e(TAG, "closeTtx >>> Failed to native_doTtxCtl");

			reply.recycle();
			request.recycle();
			ret = -1;
		} else {
			ret = reply.readInt();

		    if (ret == 0) {
				if(DEBUG) Log.d(TAG, "showTtx OK-OUT->>" + ret);
			} else {
			    Log.e(TAG, "showTtx failed ");
			}

			reply.recycle();
			request.recycle();
		}
        return ret;	
	}

	/*
	   key: one of the TTX_KEY_* values
	*/
	public static int onKeyDown(int key) {
		int ret = -1;

        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
        
	    request.writeInt(CMD_onKeyDown);
	    request.writeInt(key);
	    
	    ret = StbContext.getInstance(null).native_doTtxCtl(request, reply);
		if (ret != 0) {
			Log.e(TAG, "onKeyDown >>> Failed to native_doTtxCtl");

			reply.recycle();
			request.recycle();
			
			ret = -1;
		} else {
			ret = reply.readInt();

		    if (ret == 0) {
				if(DEBUG) Log.d(TAG, "onKeyDown OK-OUT->>" + ret);
			} else {
			    Log.e(TAG, "onKeyDown failed ");
			}

			reply.recycle();
			request.recycle();
		}
        return ret;	
	}

	/**
	 * page is sent as a single int without range checking.
	 */
	public static int setPage(int page) {
		int ret = -1;

        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
        
	    request.writeInt(CMD_setPage);
	    request.writeInt(page);
	    
	    ret = StbContext.getInstance(null).native_doTtxCtl(request, reply);
		if (ret != 0) {
			Log.e(TAG, "setPage >>> Failed to native_doTtxCtl");

			reply.recycle();
			request.recycle();
			
			ret = -1;
		} else {
			ret = reply.readInt();

		    if (ret == 0) {
				if(DEBUG) Log.d(TAG, "setPage OK-OUT->>" + ret);
			} else {
			    Log.e(TAG, "setPage failed ");
			}

			reply.recycle();
			request.recycle();
		}
        return ret;	
	}

	/**
	 * Picks which entry of langList matches the language stored in system config. Returns false
	 * and leaves langIndex untouched when the list is null or empty or langIndex is null.
	 * Otherwise it always returns true, with langIndex[0] holding the first matching position, or
	 * 0 when nothing matches or the stored setting is past the alias table.
	 */
	public static boolean getTtxOsdLangIndexFromLangList(
										Context context, 
										boolean isSubtitle,
										ArrayList<TtxLang> langList,
										int[] langIndex) {
		boolean ret = false;
		if (langList == null || 
			langList.size() == 0 || 
			langIndex == null) {
			return ret;
		}
		// Default result, kept if the search below finds nothing.
		langIndex[0] = 0;
		SysconfigManager db = new SysconfigManager(context);
        ArrayList<String> skyLangList = getSkyLangList();
        // One-byte buffer that SysconfigManager fills from either the subtitle or the TXT language
        // setting, chosen by isSubtitle.
        byte[] txtlangset = new byte[1];
        if (isSubtitle) {
        	db.getSubtLangSet(txtlangset);
        } else {
			db.getTxtLangSet(txtlangset);
        }
        // A setting at or beyond the table's 22 entries skips the search and falls back to index
        // 0.
        if (txtlangset[0] < skyLangList.size()) {
			ret = true;
        	for (int i = 0; i < langList.size(); i++) {
        		TtxLang lang = langList.get(i);
        		if (lang != null &&
        			lang.m_lang != null) {
        			// The match test checks whether the entry's code appears inside the alias
        			// string. For example, setting 2 gives fra/fre/FRA/FRE, so an entry whose
        			// m_lang is fre matches. The loop stops at the first match, so earlier entries
        			// win.
        			if (skyLangList.get(txtlangset[0]).contains(lang.m_lang)) {
        				langIndex[0] = i;
        				break;
        			}
				}
        	}
        } else {
			ret = true;
        	langIndex[0] = 0;
        }
        return ret;
	}
	
	/**
	 * Builds a new list on every call, with one alias string per SKY_LANGUAGE_* index from 0
	 * through SKY_LANGUAGE_INDONESIA, which makes 22 entries.
	 */
	protected static ArrayList<String> getSkyLangList() {
		/*
			Language code aliases, indexed by SKY_LANGUAGE_* value
		*/
        int i = 0;
        ArrayList<String> skyLangList = new ArrayList<String>();


        // Pre-fills every position, because ArrayList.set throws for any index at or beyond the
        // current size.
        for (i = 0; i <= SKY_LANGUAGE_INDONESIA; i++) {
        	skyLangList.add("");
        }
        for (i = 0; i <= SKY_LANGUAGE_INDONESIA; i++) {
        	switch (i) {
        	case SKY_LANGUAGE_CHINESE:
				skyLangList.set(i, "cn");
        		break;
			case SKY_LANGUAGE_ENGLISH:
				skyLangList.set(i, "eng/ENG");
        		break;
			case SKY_LANGUAGE_FRENCH:
				skyLangList.set(i, "fra/fre/FRA/FRE");
        		break;
			case SKY_LANGUAGE_GERMAN:
				skyLangList.set(i, "deu/ger/DEU/GER");
        		break;
			case SKY_LANGUAGE_ITALY:
				skyLangList.set(i, "ita/ITA");
        		break;
			case SKY_LANGUAGE_SPANISH:
				skyLangList.set(i, "esl/spa/ESL/SPA");
        		break;
			case SKY_LANGUAGE_PORTUGUESE:
				skyLangList.set(i, "por/pt/POR/PT");
        		break;
			case SKY_LANGUAGE_RUSSIAN:
				skyLangList.set(i, "rus/RUS");
        		break;
			case SKY_LANGUAGE_TURKISH:
				skyLangList.set(i, "tur/tr/TUR/TR");
        		break;
			case SKY_LANGUAGE_POLISH:
				skyLangList.set(i, "pol/pl/POL/PL");
        		break;
			case SKY_LANGUAGE_CZECH:
				skyLangList.set(i, "ces/cze/cs/CES/CZE/CS");
        		break;
			case SKY_LANGUAGE_SLOVAKIAN:
				skyLangList.set(i, "slv/SLV");
        		break;
			case SKY_LANGUAGE_GREEK:
				skyLangList.set(i, "ell/gre/ELL/GRE");
        		break;
			case SKY_LANGUAGE_HUNGARIAN:
				skyLangList.set(i, "hun/HUN");
        		break;
			case SKY_LANGUAGE_LITHUANIAN:
				skyLangList.set(i, "lit/lt/LIT/LT");
        		break;
			case SKY_LANGUAGE_UKRANIAN:
				skyLangList.set(i, "ukr/UKR");
        		break;
			case SKY_LANGUAGE_PERSIAN:
				skyLangList.set(i, "fas/per/FAS/PER");
        		break;
			case SKY_LANGUAGE_BOSANSKI:
				skyLangList.set(i, "bos/BOS");
        		break;
			case SKY_LANGUAGE_VIETNAMESE:
				skyLangList.set(i, "vie/VIE");
        		break;
			case SKY_LANGUAGE_INDONESIA:
				skyLangList.set(i, "ind/IND");
        		break;
            // Dutch and Arabic keep their placeholder and so have no alias codes.
            case SKY_LANGUAGE_DUTCH:
            case SKY_LANGUAGE_ARABIC:
        	default:
        		break;
        	}
        }
        return skyLangList;
	}
	
}
