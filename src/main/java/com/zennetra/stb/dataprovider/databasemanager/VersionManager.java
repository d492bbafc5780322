/*
 * Reads the stored version value from the version table through the BaseManager column helper and
 * its content URI.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.Context;

import com.zennetra.stb.dataprovider.databaseprovider.VersionEntity;

public class VersionManager extends BaseManager {
	
	public VersionManager(Context context)
	{
		super(context);
	}

	public int getVersion() {
		String sql = "select version from " + VersionEntity.getTableName();
		return getColumnInt(VersionEntity.versionURI, sql);
	}
}
