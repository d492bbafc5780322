package com.zennetra.stb.dataprovider.databaseprovider;

/**
 * Entity class of customized runtime data
 */
public class CustomizeRamOtherEntity extends SkyEntity {

    /**
     * There is no URI or dataType here; a new instance holds 0 in its int fields and null in
     * other.
     */
    public int       id;
    public int       chid; /* channel id */
    public String    other; /* others data */
    public int   serviceid; /* cur service id */
    public int   tsid;      /* cur tsid */
    public int   timeflag;  /* local_time = chip_time*timeflag */
    
    
    
    
}
