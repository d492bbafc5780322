/*
 * Reads the rating table hierarchy and reads and writes a single row of parental-control settings,
 * all through a content provider. The hierarchy covers rating regions, their dimensions, and the
 * abbreviated rating values in each dimension. Each read method builds a complete SELECT, passes
 * it as the selection argument of ContentResolver.query, copies the first column of each row into
 * a list, and closes the cursor in finally. The lookups chain: region codes from
 * getAtscRRTRatingRegion feed getAtscRRTDimension, and a region code plus a dimension index feed
 * getAtscRRTRatingValue. Failures are printed and leave an empty list, null or false.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.zennetra.stb.dataprovider.databaseprovider.AtscRRTUserSettingEntity;

import java.util.ArrayList;

public class AtscRRTManager {

	protected static final String AUTHORITY = "AtscRRTContentProvider";

	/**
	 * Bit flags meant to be combined with OR. VSL is 8|4|2 = 14 and VSLD adds D to make 15, while
	 * FV (16) and ALL (32) are separate bits outside those groups.
	 */
	public static final int VCHIP_TVRATING_D = 1;
	public static final int VCHIP_TVRATING_L = 2;
	public static final int VCHIP_TVRATING_S = 4;
	public static final int VCHIP_TVRATING_V = 8;
	public static final int VCHIP_TVRATING_VSL = (VCHIP_TVRATING_V | VCHIP_TVRATING_S|VCHIP_TVRATING_L);
	public static final int VCHIP_TVRATING_VSLD = (VCHIP_TVRATING_VSL|VCHIP_TVRATING_D);
	public static final int VCHIP_TVRATING_FV = 16;
	public static final int VCHIP_TVRATING_ALL = 32;

	/**
	 * These names feed the URIs and, for the region table only, the SQL text. The other queries
	 * spell their table names out literally, so renaming a constant here does not rename the table
	 * in their SQL.
	 */
	private static String ATSC_RRT_RATING_REGION_TAB 	= "tab_1_rating_region";
	private static String ATSC_RRT_RATING_REGION_NAME_TAB = "tab_1_rating_region_name";
	private static String ATSC_RRT_DIMENSION_TAB = "tab_2_dimension";
	private static String ATSC_RRT_DIMENSION_NAME_TAB = "tab_2_dimension_name";
	private static String ATSC_RRT_ABBREV_RATING_VALUE_TAB = "tab_3_abbrev_rating_value";
	private static String ATSC_RRT_RATING_VALUE_TAB = "tab_3_rating_value";
	private static String ATSC_RRT_CFG = "tab_rating_user_setting"; 
	
	public static final Uri atscRRTRatingRegionTabUri 	= Uri.parse("content://" + AUTHORITY +"/"+ ATSC_RRT_RATING_REGION_TAB);
	public static final Uri atscRRTRatingRegionNameTabUri 	= Uri.parse("content://" + AUTHORITY +"/"+ ATSC_RRT_RATING_REGION_NAME_TAB);
	public static final Uri atscRRTDimensionTabUri 	= Uri.parse("content://" + AUTHORITY +"/"+ ATSC_RRT_DIMENSION_TAB);
	public static final Uri atscRRTDimensionNameTabUri 	= Uri.parse("content://" + AUTHORITY +"/"+ ATSC_RRT_DIMENSION_NAME_TAB);
	public static final Uri atscRRTAbbrevRatingValueTabUri 	= Uri.parse("content://" + AUTHORITY +"/"+ ATSC_RRT_ABBREV_RATING_VALUE_TAB);
	public static final Uri atscRRTRatingValueTabUri			= Uri.parse("content://" + AUTHORITY +"/"+ ATSC_RRT_RATING_VALUE_TAB);
	public static final Uri atscRRTCfgTabUri			= Uri.parse("content://" + AUTHORITY +"/"+ ATSC_RRT_CFG);
	
	/**
	 * Must be non-null before any method runs, because each method calls getContentResolver on it.
	 */
	Context mContext = null;
	
	public AtscRRTManager(Context c){
		this.mContext = c;
	}
	
	public ArrayList<Integer> getAtscRRTRatingRegion(){
		ArrayList<Integer> list = new ArrayList<Integer>();
		StringBuilder sb_sql = new StringBuilder();

		sb_sql.append("select rating_region from "+ATSC_RRT_RATING_REGION_TAB+";");
		
    	ContentResolver cr = this.mContext.getContentResolver();
    	Cursor cur = null;
    	try {
    		cur = cr.query(atscRRTRatingRegionTabUri, null, sb_sql.toString(), null, null);
    		if (cur!=null) {
	        	while (cur.moveToNext()) {
	        		// Masking with 0x00ff keeps the low byte as an unsigned value from 0 to 255,
	        		// so a stored short of -1 (0xFFFF) becomes 255.
	        		list.add(cur.getShort(0)&0x00ff);
				}
    		}
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	} finally {
    		if (cur != null)
    			cur.close();
    	}

    	return list;
	}
	
	/**
	 * Returns the dimension indexes of the region whose rating_region code matches, joined on
	 * id_rating_region. The list is empty when the region code is unknown.
	 */
	public ArrayList<Integer> getAtscRRTDimension(int ratingRegion) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		StringBuilder sb_sql = new StringBuilder();

		sb_sql.append("select idx_dimension from tab_2_dimension dim ");
		sb_sql.append("inner join tab_1_rating_region rat on dim.id_rating_region=rat.id ");
		sb_sql.append("where rat.rating_region="+Integer.toString(ratingRegion));
		
    	ContentResolver cr = this.mContext.getContentResolver();
    	Cursor cur = null;
    	try {
    		cur = cr.query(atscRRTRatingRegionTabUri, null, sb_sql.toString(), null, null);
    		if (cur!=null) {
	        	while (cur.moveToNext()) {
	        		list.add(cur.getShort(0)&0x00ff);
				}
    		}
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	} finally {
    		if (cur != null)
    			cur.close();
    	}

    	return list;
	}
	
	/**
	 * Returns the abbreviated value names for one dimension of one region. Region joins to
	 * dimension by id_rating_region, and dimension joins to value by id_dimension. The region code
	 * and dimension index are the same numbers returned by the two methods above.
	 */
	public ArrayList<String> getAtscRRTRatingValue(int ratingRegion, int idxDimension) {
		ArrayList<String> list = new ArrayList<String>();
		StringBuilder sb_sql = new StringBuilder();

		sb_sql.append("select value_abbrev from tab_3_abbrev_rating_value b3 ");
		sb_sql.append("inner join tab_1_rating_region r1, tab_2_dimension d2 on r1.id=d2.id_rating_region and d2.id=b3.id_dimension ");
		sb_sql.append(" where r1.rating_region="+Integer.toString(ratingRegion)+" and d2.idx_dimension="+Integer.toString(idxDimension));			
		
    	ContentResolver cr = this.mContext.getContentResolver();
    	Cursor cur = null;
    	try {
    		cur = cr.query(atscRRTRatingRegionTabUri, null, sb_sql.toString(), null, null);
    		if (cur!=null) {
	        	while (cur.moveToNext()) {
	        		list.add(cur.getString(0));
				}
    		}
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	} finally {
    		if (cur != null)
    			cur.close();
    	}

    	return list;
   }
	
	/**
	 * Reads only the first row and maps its first eleven columns by position, so the settings
	 * table's column order must match the assignment order below. Returns null when the table has
	 * no rows or the read fails.
	 */
	public AtscRRTUserSettingEntity getRRTUserSetting(){
		Cursor cc = null;
    	AtscRRTUserSettingEntity ret = null;
    	
    	try {
        	ContentResolver cr = this.mContext.getContentResolver();
            String sql = "select * from tab_rating_user_setting";
            
            cc = cr.query(atscRRTCfgTabUri, null, sql, null, null);
            if (cc.moveToFirst()) {
            	ret = new AtscRRTUserSettingEntity();
            	
            	int idx = 0;
                // Each column is stored as a byte-sized value; the mask turns it back into an
                // unsigned 0 to 255 int.
                ret.u8VChipLockMode = cc.getShort(idx++)&0x00ff;
                ret.u8UnratedLock = cc.getShort(idx++) &0x00ff;
                ret.Item_TV_Y = cc.getShort(idx++) &0x00ff;
                ret.Item_TV_Y7 = cc.getShort(idx++) &0x00ff;
                ret.Item_TV_G = cc.getShort(idx++) &0x00ff;
                ret.Item_TV_PG = cc.getShort(idx++) &0x00ff;
                ret.Item_TV_14 = cc.getShort(idx++) &0x00ff;
                ret.Item_TV_MA= cc.getShort(idx++) &0x00ff;
                ret.u8VChipMPAAItem= cc.getShort(idx++) &0x00ff;
                ret.u8VChipCEItem= cc.getShort(idx++) &0x00ff;
                ret.u8VChipCFItem= cc.getShort(idx++) &0x00ff;
            }
    	} catch(Exception ex){
    		ex.printStackTrace();
    	} finally {
    		if (cc != null)
    			cc.close();
    	}

    	return ret;
	}

	/**
	 * Writes all eleven fields with no selection or arguments. Returns true only when the provider
	 * reports at least one updated row. This method never inserts, so if no settings row exists
	 * the call returns false.
	 */
	public boolean setRRTUserSetting(AtscRRTUserSettingEntity userSetting) {
		boolean ret = false;

    	try {
    		ContentResolver cr = this.mContext.getContentResolver();
    		
        	ContentValues cv = new ContentValues();

        	cv.put("u8VChipLockMode", userSetting.u8VChipLockMode);
        	cv.put("u8UnratedLock", userSetting.u8UnratedLock);
        	cv.put("Item_TV_Y", userSetting.Item_TV_Y);
        	cv.put("Item_TV_Y7", userSetting.Item_TV_Y7);
        	cv.put("Item_TV_G", userSetting.Item_TV_G);
        	cv.put("Item_TV_PG", userSetting.Item_TV_PG);
        	cv.put("Item_TV_14", userSetting.Item_TV_14);
        	cv.put("Item_TV_MA", userSetting.Item_TV_MA);
        	cv.put("u8VChipMPAAItem", userSetting.u8VChipMPAAItem);
        	cv.put("u8VChipCEItem", userSetting.u8VChipCEItem);
        	cv.put("u8VChipCFItem", userSetting.u8VChipCFItem);
        	
        	if (cr.update(atscRRTCfgTabUri, cv, null, null)>0) 
        		ret = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		} 
		
		return ret;	
	}
}
