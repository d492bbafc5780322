/*
 * Reads and rewrites the channel list tables (main TV, radio and HD lists and their typed
 * sublists) behind a content provider. Nearly every method first resolves a ListType through
 * ServiceListEntity.ConvertListType into a table name plus an id, where id 0 selects the whole
 * table and a nonzero id filters rows by the type column. The resolver query receives a complete
 * SQL statement as its selection, and ListType2URI picks the provider URI. sortListTableByChidList
 * instead writes the database file directly in a transaction and then notifies the list's URI.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.zennetra.stb.dataprovider.databaseprovider.BaseDataEntity.ListType;
import com.zennetra.stb.dataprovider.databaseprovider.BaseDataEntity.SortType;
import com.zennetra.stb.dataprovider.databaseprovider.ServiceListEntity;
import com.zennetra.stb.dataprovider.databaseprovider.listTableMap;

import java.util.ArrayList;

public class ServiceListManager extends BaseManager {

	public ServiceListManager(Context context) {
		super(context);
	}

	/**
	 * Maps a numeric service type to its main list: 1 gives TV_LIST, 2 gives RADIO_LIST, 17 gives
	 * HD_LIST; any other value is logged and falls back to TV_LIST.
	 */
	public ListType ServiceType2ServiceListType(short svtype) {
		ListType realListType = ListType.TV_LIST;
		if (svtype == 1) {
			realListType = ListType.TV_LIST;
		} else if (svtype == 2) {
			realListType = ListType.RADIO_LIST;
		} else if (svtype == 17) {
			realListType = ListType.HD_LIST;
		} else {
			Log.e("SrvLst", "Error svtype[" + svtype + "]");
		}

		return realListType;
	}

	/**
	 * Inverse of ServiceType2ServiceListType that also accepts sublists: the favourite and CA-type
	 * ranges are tested with compareTo, so they depend on the enum's declaration order keeping
	 * each FAV1..FAV32 and CATYPE1..CATYPE32 block contiguous. For example, RDFAV5 lies between
	 * RDFAV1 and RDFAV32 and yields 2; an unmatched type is logged and yields 1.
	 */
	public int ServiceListType2ServiceType(ListType list_type) {
		int service_type = 1;
		if (list_type == ListType.TV_LIST ||

		list_type.compareTo(ListType.TVFAV1) >= 0 && list_type.compareTo(ListType.TVFAV32) <= 0

		|| list_type.compareTo(ListType.TVCATYPE1) >= 0 && list_type.compareTo(ListType.TVCATYPE32) <= 0

		) {
			service_type = 1;
		} else if (list_type == ListType.RADIO_LIST ||

		list_type.compareTo(ListType.RDFAV1) >= 0 && list_type.compareTo(ListType.RDFAV32) <= 0

		|| list_type.compareTo(ListType.RDCATYPE1) >= 0 && list_type.compareTo(ListType.RDCATYPE32) <= 0

		) {
			service_type = 2;
		} else if (list_type == ListType.HD_LIST ||

		list_type.compareTo(ListType.HDFAV1) >= 0 && list_type.compareTo(ListType.HDFAV32) <= 0

		|| list_type.compareTo(ListType.HDCATYPE1) >= 0 && list_type.compareTo(ListType.HDCATYPE32) <= 0

		) {
			service_type = 17;
		} else {
			service_type = 1;
			Log.e("SrvLst", "Error ListType[" + list_type.toString() + "]");
		}

		return service_type;
	}

	/**
	 * 通过listtype 把对应的listtable里面的id 获取到.
	 * 
	 * @param listtype
	 * @return
	 */
	public ArrayList<Integer> getIdListByListTable(ListType listtype) {
		String SQL = null;
		ArrayList<Integer> idlist = null;

		listTableMap ltm = ServiceListEntity.ConvertListType(listtype);
		if (ltm == null)
		{
			return idlist;
		} else {
			if (ltm.getId() == 0) {
				SQL = "select id from " + ltm.getTableName();
			} else {
				SQL = "select id from " + ltm.getTableName() + " where type=" + ltm.getId();
			}
		}

		idlist = super.getIntList(ServiceListEntity.ListType2URI(listtype), SQL);

		return idlist;
	}

	/**
	 * 获取service_tab 中符合svtype id 集合
	 * 
	 * @param svtype
	 * @return
	 */
	public ArrayList<Integer> getIdListFromServiceTableByListType(int svtype) {
		ArrayList<Integer> chid = null;
		String SQL = null;
		if (svtype < 0) {
			return chid;
		}

		SQL = "select id from service_tab where svtype=" + svtype;
		Log.d("ServiceListManager", "sql:" + SQL);
		chid = super.getIntList(ServiceListEntity.ListType2URI(ListType.TV_LIST), SQL);
		return chid;
	}

	/**
	 * 通过listtable的节目id 获得列表节目索引.
	 * 
	 * @param listtype
	 * @param chid
	 * @param index
	 * @return true or false
	 */
	public boolean getChidxFromListTableByChid(ListType listtype, int chid, int[] index) {
		boolean ret = false;
		String SQL = null;

		listTableMap ltm = ServiceListEntity.ConvertListType(listtype);
		if (ltm == null) {
			return false;
		} else {
			if (ltm.getId() == 0) {
				SQL = "select id from " + ltm.getTableName();
			} else {
				SQL = "select id from " + ltm.getTableName() + " where type=" + ltm.getId();
			}
		}

		Cursor cc = null;

		try {

			int tempIndex = 0;
			ContentResolver cr = mContext.getContentResolver();
			cc = cr.query(ServiceListEntity.ListType2URI(listtype), null, SQL, null, null);

			while (cc.moveToNext()) {
				if (chid != cc.getInt(0)) {
					tempIndex++;
				} else {
					index[0] = tempIndex;
					ret = true;
					break;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cc != null) {
				cc.close();
			}
		}

		return ret;
	}

	/**
	 * 获取listtype对应节目类型的第一个ID
	 * 
	 * @param listtype
	 * @param chid
	 * @return
	 */
	public boolean getFirstChidFromListTable(ListType listtype, int[] chid) {
		boolean ret = false;
		// The service type is taken from the list type, so sublists use their main list's
		// service type.
		String SQL = "select id from service_tab where svtype=" + ServiceListType2ServiceType(listtype);
		Cursor cc = null;
		try {
			ContentResolver cr = mContext.getContentResolver();
			cc = cr.query(ServiceListEntity.ListType2URI(ListType.TV_LIST), null, SQL, null, null);
			if (cc.moveToNext()) {
				ret = true;
				chid[0] = cc.getInt(0);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cc != null) {
				cc.close();
			}
		}
		return ret;
	}

	/**
	 * 通过listtable的节目索引 获得列表节目id.
	 * 
	 * @param listtype
	 * @param index
	 * @param chid
	 * @return true or false
	 */
	public boolean getChidFromListTableByChidx(ListType listtype, int index, int[] chid) {
		boolean ret = false;
		String SQL = null;
		listTableMap ltm = ServiceListEntity.ConvertListType(listtype);
		if (ltm == null) {
			return false;
		} else {
			if (ltm.getId() == 0) {
				SQL = "select id from " + ltm.getTableName() + " limit 1 offset " + Integer.toString(index);
			} else {
				SQL = "select id from " + ltm.getTableName() + " where type=" + ltm.getId() + " limit 1 offset " +

				Integer.toString(index);
			}
		}

		Cursor cc = null;

		try {
			ContentResolver cr = mContext.getContentResolver();
			cc = cr.query(ServiceListEntity.ListType2URI(listtype), null, SQL, null, null);
			if (cc.moveToFirst()) {
				ret = true;
				chid[0] = cc.getInt(0);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cc != null) {
				cc.close();
			}
		}

		return ret;
	}

	/**
	 * 通过传入的参数 ID 添加到对应的listtable里面.
	 * 
	 * @param listtype
	 * @param chid
	 * @return true or false
	 */
	public boolean addChid2ListTable(ListType listtype, int chid) {
		boolean ret = false;
		ContentResolver cr = null;
		ContentValues cv = null;

		listTableMap ltm = ServiceListEntity.ConvertListType(listtype);
		if (ltm == null) {
			return false;
		} else {
			try {
				cr = this.mContext.getContentResolver();
				cv = new ContentValues();
				cv.put("id", chid);
				if (ltm.getId() > 0) {
					cv.put("type", ltm.getId());
				}

				Uri retUri = cr.insert(ServiceListEntity.ListType2URI(listtype), cv);
				if (retUri != null) {
					ret = true;
				}
			} catch (Exception ex) {
				Log.e("look", "look error");
				ex.printStackTrace();
			}
		}

		return ret;
	}

	/**
	 * 删除listtype在listtable里面对应的id
	 * 
	 * @param listtype
	 * @return
	 */
	public boolean RemoveAll(ListType listtype) {
		boolean ret = false;
		listTableMap ltm = ServiceListEntity.ConvertListType(listtype);
		if (ltm != null) {
			try {
				ContentResolver cr = mContext.getContentResolver();
				cr.delete(ServiceListEntity.ListType2URI(listtype), ltm.getId() == 0 ? null : "type="
						+ Integer.toString(ltm.getId()), null);
				ret = true;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * 通过id 和listtype删除相对应的id.
	 * 
	 * @param listtype
	 * @param id
	 * @return
	 */
	public boolean RemoveById(ListType listtype, int id) {
		boolean ret = false;

		listTableMap ltm = ServiceListEntity.ConvertListType(listtype);
		if (ltm != null) {
			try {
				ContentResolver cr = mContext.getContentResolver();
				cr.delete(
						ServiceListEntity.ListType2URI(listtype),
						" id = " + Integer.toString(id) + (ltm.getId() == 0 ? "" : " and "
								+ "type=" + Integer.toString(ltm.getId())), null);
				ret = true;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return ret;

	}

	/**
	 * reset listtable by servicelistids 首先删除执行ListType的所有数据.
	 * 
	 * @param listtype
	 * @param idlist
	 * @param mode
	 * @return
	 */
	public boolean sortListTableByChidList(ListType listtype, ArrayList<Integer> idlist, byte mode) {
		String filename = SKY_DB_PATH;
		SQLiteDatabase db = null;
		boolean ret = false;
		// Opens the database file at SKY_DB_PATH directly instead of going through the content
		// resolver, so observers are notified by hand in the finally block.
		db = SQLiteDatabase.openDatabase(filename, null, SQLiteDatabase.OPEN_READWRITE);
		if (!db.isReadOnly()) {
			db.execSQL("PRAGMA foreign_keys=ON;");
		}

		String SQL = null;
		listTableMap ltm = ServiceListEntity.ConvertListType(listtype);
		if (ltm == null) {
			db.close();
			return false;
		}

		else {
			if (ltm.getId() == 0) {
				SQL = "delete from " + ltm.getTableName();
			} else {
				SQL = "delete from " + ltm.getTableName() + " where type=" + Integer.toString(ltm.getId());
			}
		}

		try {
			// An exception before setTransactionSuccessful leaves the transaction open, which the
			// finally block ends, rolling back both the delete and any inserts.
			db.beginTransaction();
			db.execSQL(SQL);
			for (int i = 0; i < idlist.size(); i++) {
				ContentValues cvs = new ContentValues();
				cvs.put("id", idlist.get(i));
				if (ltm.getId() > 0) {
					cvs.put("type", ltm.getId());
				}
				db.insert(ltm.getTableName(), null, cvs);
			}
			db.setTransactionSuccessful();
			db.endTransaction();
			ret = true;
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		} finally {
			if (db.inTransaction()) {
				db.endTransaction();
			}
			db.close();
			// Sent on the failure path too, after the database is closed.
			mContext.getContentResolver().notifyChange(ServiceListEntity.ListType2URI(listtype), null);
		}
		return ret;
	}

	/**
	 * 通过listtable 获取列表节目总数目.
	 * 
	 * @param list_type
	 * @param total
	 * @return
	 */
	public boolean getTotalNumByListTable(ListType list_type, int[] total) {
		String SQL = null;
		boolean ret = false;
		listTableMap ltm = ServiceListEntity.ConvertListType(list_type);
		if (ltm == null) {
			return false;
		} else {
			if (ltm.getId() == 0) {
				SQL = "select count(*) from " + ltm.getTableName();
			} else {
				SQL = "select count(*) from " + ltm.getTableName() + " where type=" + Integer.toString(ltm.getId());
			}
		}

		Cursor cc = null;

		try {
			ContentResolver cr = mContext.getContentResolver();
			cc = cr.query(ServiceListEntity.ListType2URI(list_type), null, SQL, null, null);
			cc.moveToFirst();
			total[0] = cc.getInt(0);
			ret = true;

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cc != null) {
				cc.close();
			}
		}
		return ret;
	}

	/**
	 * Builds one query per sort type and runs it through getIntList; null comes back when the list
	 * has no mapping or subOrderType is out of range. SKY_DM_SORT_TYPE_BY_SVTYPE and
	 * SKY_DM_SORT_TYPE_BY_LCN ignore the list table and read service_tab alone.
	 */
	public ArrayList<Integer> getIdListBySortType(ListType listtype, SortType sortType, Byte subOrderType) {
		ArrayList<Integer> idlist = null;
		String SQL = "";

		listTableMap ltm = ServiceListEntity.ConvertListType(listtype);
		if (ltm != null) {
			switch (sortType) {
			case SKY_DM_SORT_TYPE_ALL:
				SQL = "select id from " + ltm.getTableName();
				break;
			case SKY_DM_SORT_TYPE_BY_FAV:
				// Favourite numbers are zero-based offsets from the FAV1 type id: subOrderType 0
				// selects FAV1's type and 3 selects the type three above it. Values above 32 are
				// rejected.
				if (subOrderType > 32) {
					Log.e("DM", "Error sub_order_type[" + subOrderType.toString() + "]");
					return idlist;
				} else {
					// Any list type other than TV_LIST or RADIO_LIST takes the HD branch. Ordering
					// by the main list's rowid returns favourites in main-list order rather than
					// favourite-table order.
					if (listtype == ListType.TV_LIST) {
						listTableMap ltmMap = ServiceListEntity.ConvertListType(ListType.TVFAV1);
						SQL = "select fav.id from favlist_tab fav inner join tvlist_tab lst on "
								+ "lst.id=fav.id and fav.type=" + Integer.toString(ltmMap.getId() + subOrderType)
								+ " order by lst.rowid;";
					} else if (listtype == ListType.RADIO_LIST) {
						listTableMap ltmMap = ServiceListEntity.ConvertListType(ListType.RDFAV1);
						SQL = "select fav.id from favlist_tab fav inner join rdlist_tab lst on "
								+ "lst.id=fav.id and fav.type=" + Integer.toString(ltmMap.getId() + subOrderType)
								+ " order by lst.rowid;";
					} else {
						listTableMap ltmMap = ServiceListEntity.ConvertListType(ListType.HDFAV1);
						SQL = "select fav.id from favlist_tab fav inner join hdlist_tab lst on "
								+ "lst.id=fav.id and fav.type=" + Integer.toString(ltmMap.getId() + subOrderType)
								+ " order by lst.rowid;";
					}
				}
				break;
			case SKY_DM_SORT_TYPE_BY_SVTYPE:
				SQL = "select id from service_tab where svtype=" + subOrderType.toString();
				break;
			case SKY_DM_SORT_TYPE_BY_CATYPE:
				// CA numbering is one-based, unlike favourites: 0 selects services whose ca_type
				// is 0, values 1 to 16 map to CATYPE1's id plus subOrderType minus 1 (so 1 selects
				// CATYPE1 itself), and values above 16 are rejected.
				if (subOrderType == 0) {
					SQL = "select list.id from " + ltm.getTableName()
							+ " list inner join service_tab srv on " + "list.id=srv.id and srv.ca_type=0";
				} else if (subOrderType > 16) {
					Log.e("DM", "Error sub_order_type[" + subOrderType.toString() + "]");
					return idlist;
				} else {
					if (listtype == ListType.TV_LIST) {
						listTableMap ltmMap = ServiceListEntity.ConvertListType(ListType.TVCATYPE1);
						SQL = "select catype.id from catypelist_tab catype inner join tvlist_tab lst on "
								+ "lst.id=catype.id and catype.type="
								+ Integer.toString(ltmMap.getId() + subOrderType - 1) + " order by lst.rowid;";
					} else if (listtype == ListType.RADIO_LIST) {
						listTableMap ltmMap = ServiceListEntity.ConvertListType(ListType.RDCATYPE1);
						SQL = "select catype.id from catypelist_tab catype inner join rdlist_tab lst on "
								+ "lst.id=catype.id and catype.type="
								+ Integer.toString(ltmMap.getId() + subOrderType - 1) + " order by lst.rowid;";
					} else {
						listTableMap ltmMap = ServiceListEntity.ConvertListType(ListType.HDCATYPE1);
						SQL = "select catype.id from catypelist_tab catype inner join hdlist_tab lst on "
								+ "lst.id=catype.id and catype.type="
								+ Integer.toString(ltmMap.getId() + subOrderType - 1) + " order by lst.rowid;";
					}
				}
				break;
			case SKY_DM_SORT_TYPE_BY_SAT:
				// Links each list entry to its service, then its transponder, and keeps those
				// whose transponder's satid equals subOrderType.
				SQL = "select lst.id from " + ltm.getTableName()

						+ " lst inner join service_tab srv, tp_tab tp on " + "lst.id=srv.id and srv.tpid=tp.id and tp.satid="
						+ subOrderType.toString();
				break;
			case SKY_DM_SORT_TYPE_BY_LCN:
				SQL = "select id from service_tab order by lcn";
				break;
			case SKY_DM_SORT_TYPE_BY_NAME:
				// The alphabet column is compared with a character code: subOrderType 0 matches 65
				// ('A') and 2 matches 67 ('C').
				SQL = "select lst.id from " + ltm.getTableName()

						+ " lst inner join service_tab srv on " + "lst.id=srv.id and srv.alphabet="

						+ Integer.toString(subOrderType + 'A');
				break;
			case SKY_DM_SORT_TYPE_PROVIDER:
				SQL = "select lst.id from " + ltm.getTableName()

						+ " lst inner join service_tab srv on " + "lst.id=srv.id and srv.provider=" + subOrderType.toString();
				break;
			}
			idlist = super.getIntList(ServiceListEntity.ListType2URI(listtype), SQL.toString());
		}

		return idlist;
	}

	/**
	 * get tvlist, radiolist or hdlist's CA type.
	 * 
	 * @param listtype
	 * @return ArrayList<Integer> 
	 */
	public ArrayList<Integer> getCATypeByListTable(ListType listtype) {
		ArrayList<Integer> idlist = null;
		String SQL = null;

		listTableMap ltm = ServiceListEntity.ConvertListType(listtype);
		if (ltm != null) {
			if (ltm.getId() > 0) {
				Log.e("DM", "DM_ERR: wrong listtype");
			} else {
				SQL = "select srv.ca_type from service_tab srv inner join " + ltm.getTableName()
						+ " lst on srv.id=lst.id group by srv.ca_type;";
				idlist = super.getIntList(ServiceListEntity.ListType2URI(listtype), SQL);
			}
		}

		return idlist;
	}

	/**
	 * get program id list from bouquet.
	 * @param bouquetid
	 * @param listtype
	 * @return	ArrayList<Integer>
	 */
	public ArrayList<Integer> getIdListByBouquet(int bouquetid, ListType listtype) {
		String SQL = null;
		ArrayList<Integer> idlist = null;

		listTableMap ltm = ServiceListEntity.ConvertListType(listtype);
		if (ltm == null)
		{
			return idlist;
		} else {
			SQL = "select list.id from " + ltm.getTableName() + " list inner join service_tab serv, bqtsvdes_tab bqtsv, tp_tab tp "
					+ "where list.id = serv.id and serv.tpid = tp.id and serv.svid = bqtsv.serviceid and bqtsv.bouquetid ="

					+ Integer.toString(bouquetid) + " order by list.rowid";

		}

		idlist = super.getIntList(ServiceListEntity.ListType2URI(listtype), SQL.toString());

		return idlist;
	}

	/**
	 * get program id list from bouquet, matched by ts id.
	 * @param bouquetid
	 * @param listtype 
	 * @return
	 */
	public ArrayList<Integer> getIdListByBouquetNetUrl(int bouquetid, ListType listtype) {
		String SQL = null;
		ArrayList<Integer> idlist = null;

		listTableMap ltm = ServiceListEntity.ConvertListType(listtype);
		if (ltm == null) {
			return idlist;
		} else {
			// Unlike getIdListByBouquet, the transponder is also matched to the bouquet entry by
			// tsid.
			SQL = "select list.id from "
					+ ltm.getTableName()
					+ " list inner join service_tab serv, bqtsvdes_tab bqtsv, tp_tab tp "
					+ "where list.id = serv.id and serv.tpid = tp.id and tp.tsid = bqtsv.tsid and serv.svid = bqtsv.serviceid and bqtsv.bouquetid ="
					+ Integer.toString(bouquetid) + " order by list.rowid";

		}

		idlist = super.getIntList(ServiceListEntity.ListType2URI(listtype), SQL.toString());

		return idlist;
	}
	
	/**
	 * Get sat's id which has a program in listTable.
	 * @param listtype
	 */
	public ArrayList<Integer> getSatIdAvailableByListTable(ListType listtype) {

		String SQL = null;
		ArrayList<Integer> idlist = null;

		listTableMap ltm = ServiceListEntity.ConvertListType(listtype);
		if (ltm == null) {
			return idlist;
		} 
		SQL = "select tp.satid from tp_tab tp inner join " + ltm.getTableName() + " lst,service_tab srv" + " where lst.id = srv.id"
				+ " and srv.tpid = tp.id group by tp.satid";

		idlist = super.getIntList(ServiceListEntity.ListType2URI(listtype), SQL);

		return idlist;
	}

	
	/**
	 * Returns the list's entries whose service sits on transponder tpid, in provider order;
	 * sublists also filter on lst.type.
	 */
	public ArrayList<Integer> getIdListByTp(Integer tpid, ListType listtype) {
		StringBuilder SQL;
		ArrayList<Integer> idlist = null;
		listTableMap ltm = ServiceListEntity.ConvertListType(listtype);
		if (ltm == null) {
			return idlist;
		}

		if (ltm.getId() == 0) {
			SQL = new StringBuilder(
					"select lst.id from " + ltm.getTableName() + " lst inner join service_tab srv on lst.id=srv.id and srv.tpid="

							+ Integer.toString(tpid));
		} else {
			SQL = new StringBuilder(
					"select lst.id from " + ltm.getTableName() + " lst inner join service_tab srv on lst.id=srv.id and srv.tpid="

							+ Integer.toString(tpid) + " and lst.type=" + Integer.toString(ltm.getId()));
		}

		idlist = super.getIntList(ServiceListEntity.ListType2URI(listtype), SQL.toString());

		return idlist;
	}
	
	
	

}
