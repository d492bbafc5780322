/*
 * Holds the tuning and identity numbers of one ATSC virtual channel.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

public class AtscServiceEntity
{
    public int major_channel_number;
    public int minor_channel_number;
    public int modulation_mode;
    public int carrier_frequency;
    public int channel_TSID;
    public int source_id;

}
