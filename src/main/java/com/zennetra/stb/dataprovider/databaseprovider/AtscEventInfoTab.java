/*
 * Carries one ATSC event: its id, start time, length in seconds and a list of per-language text
 * strings.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import java.util.ArrayList;
import java.util.Date;

public class AtscEventInfoTab extends SkyEntity
{
    public int event_id;
    public Date start_time;
    public int length_in_seconds;
    public ArrayList<AtscMultipleString> arr_multiple_string;
}
