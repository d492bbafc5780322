package com.zennetra.stb.dataprovider.databaseprovider;

/**
 * Entity class of NVOD SDT class data
 */
public class EitNvodSdtClassEntity extends SkyEntity{

 
    /**
     * Plain holder; strName starts null until filled.
     */
    public int          u16TsId;
    public int          u16On_netid;//network id is actual network id or other network id
    public int          u16ServiceId;
    public String       strName;     
    
}
