package com.zennetra.stb.dataprovider.databaseprovider;

/**
 * Entity class of eit_nvod_reference service data
 */
public class EitNvodReferenceServiceEntity extends SkyEntity {

    /**
     * Plain holder; strName and strSynopsis start null until filled.
     */
    public int          u16TsId      ;
    public int          u16On_netId  ;//network id is actual network id or other network id
    public int          u16ServiceId ;
    public int          u16EvtId     ;    
    public String       strName;        
    public String       strSynopsis;   
    
}
