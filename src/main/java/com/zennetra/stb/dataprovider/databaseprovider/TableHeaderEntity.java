/*
 * Table header record whose fields have package access, so only code in this package can read or
 * set them.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

public class TableHeaderEntity extends SkyEntity {

	int id;
	int tp_id;
	int original_network_id;
	int transport_stream_id;
	int service_id;
	Byte table_id;
	Byte version_number;
	Byte last_section_number;
	Byte section_number;
	Byte last_table_id;
	Byte segment_last_section_number;

	public TableHeaderEntity() {}
}
