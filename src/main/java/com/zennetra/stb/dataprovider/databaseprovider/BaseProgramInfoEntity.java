/*
 * Holds one service record together with its transponder and satellite fields as public fields,
 * plus a private index and a tag. copy takes over another record field by field. The getters
 * decode packed fields: misc holds lock and skip flags, satOrbit an orbit flag and an angle, each
 * diseqc byte a type nibble and a port nibble, and satMisc antenna, LNB and motor values. Each
 * decoder writes its value into element 0 of a caller's int array and returns whether it wrote it;
 * an empty array throws.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

public class BaseProgramInfoEntity {
    public int chid;
    public int svid;
    public int caType;
    public int fav;
    public int misc;
    public short svType;
    public String name;
    public String providerName;
    public int lcn;
    public int reserve1;
    
    public int tpid;
    public int netid;
    public int onid;
    public int tsid;                        
    public int freq;
    public int symbolRate;                 
    public int polarQam;
    public int satid;
    public int   satOrbit; 
    public int lnbFreq1;  
    public int lnbFreq2;
    public byte diseqc10;
    public byte diseqc11;
    public int satMisc;
    public String satName;
    
    private int mIndex;   //use for service maintain
    private Object mObj;  //use for customized data
    
    
    /**
     * Copies every field, and a null source is ignored. Strings are duplicated; a null name,
     * providerName or satName (as after the default constructor) stays null. mObj is shared, not
     * copied.
     */
    public void copy(BaseProgramInfoEntity baseProgramInfo){
        if(baseProgramInfo == null) return;
        this.chid = baseProgramInfo.chid;
        this.svid = baseProgramInfo.svid;
        this.caType = baseProgramInfo.caType;
        this.fav = baseProgramInfo.fav;
        this.misc = baseProgramInfo.misc;
        this.svType = baseProgramInfo.svType;
        this.name = (baseProgramInfo.name == null) ? null : new String(baseProgramInfo.name);
        this.providerName = (baseProgramInfo.providerName == null) ? null : new String(baseProgramInfo.providerName);
        this.lcn = baseProgramInfo.lcn;
        this.reserve1 = baseProgramInfo.reserve1;
        
        this.tpid = baseProgramInfo.tpid;
        this.netid = baseProgramInfo.netid;
        this.onid = baseProgramInfo. onid;
        this.tsid = baseProgramInfo. tsid ;                      
        this.freq = baseProgramInfo.freq;
        this.symbolRate = baseProgramInfo.symbolRate;                
        this. polarQam = baseProgramInfo. polarQam;
        this.satid = baseProgramInfo.satid;
        this.satOrbit = baseProgramInfo.satOrbit;
        this.lnbFreq1 = baseProgramInfo.lnbFreq1; 
        this.lnbFreq2 = baseProgramInfo.lnbFreq2;
        this.diseqc10 = baseProgramInfo.diseqc10;
        this.diseqc11 = baseProgramInfo.diseqc11;
        this.satMisc = baseProgramInfo.satMisc;
        this.satName = (baseProgramInfo.satName == null) ? null : new String(baseProgramInfo.satName);

       this.mIndex = baseProgramInfo.mIndex;
       this.mObj = baseProgramInfo.mObj;
        
    }
    
    /**
     * Bit 0 of misc is the lock flag: misc 3 makes both this and isSkiped return true, while misc
     * 2 makes this return false.
     */
    public  boolean isLocked(){
      return (((this.misc&1) == 1)? true: false);
    }
    
    public boolean isSkiped(){
      return (((this.misc&2) == 2)? true: false);
    }
    /**
     * Bit 15 of satOrbit goes to pOrbit[0] as 0 or 1, and bits 0 to 14 go to pAngle[0]. For
     * example, satOrbit 32898 (0x8082) gives 1 and 130. If either array is null, neither is
     * written and false is returned.
     */
    public boolean getSatOrbit(int[] pOrbit,int [] pAngle)
    {
        boolean fRet=false;
        if ((pOrbit != null)&&(pAngle != null))
    	{
    		pOrbit[0]=(satOrbit>>15)&0x01;
    		pAngle[0]=satOrbit&0x7FFF;
    		fRet=true;
    	}
    	return fRet;
    }
    /**
     * The byte widens to int with sign extension, but the 0xF0 mask keeps only bits 4 to 7. So a
     * diseqc10 of (byte)0xA3 gives type 10 here and port 3 from getDiSEqC10Port.
     */
    public boolean getDiSEqC10Type(int[] pLnbType)
    {
        boolean fRet=false;
        if (pLnbType != null)
    	{
    		pLnbType[0]=(diseqc10&0xF0)>>4; //DiSEqC1.0 type
    		fRet=true;
    	}
    	return fRet;
    }
    public boolean getDiSEqC10Port(int[] pLnbPort)
    {
        boolean fRet=false;
        if (pLnbPort != null)
    	{
    		pLnbPort[0]=diseqc10&0x0F;//DiSEqC1.0 port
    		fRet=true;
    	}
    	return fRet;
    }
    /**
     * Decodes diseqc11 the same way as the DiSEqC 1.0 getters: the high nibble here, the low
     * nibble in getDiSEqC11Port.
     */
    public boolean getDiSEqC11Type(int[] pLnbType)
    {
        boolean fRet=false;
        if (pLnbType != null)
    	{
    		pLnbType[0]=(diseqc11&0xF0)>>4;
    		fRet=true;
    	}
    	return fRet;
    }
    
    
    public boolean getDiSEqC11Port(int[] pLnbPort)
    {
        boolean fRet=false;
        if (pLnbPort != null)
    	{
    		pLnbPort[0]=diseqc11&0x0F;
    		fRet=true;
    	}
    	return fRet;
    }
    
    //get just like U16Ant type, lnb type
    public boolean getAntType(int[] pAntType)
    {
        boolean fRet=false;
        if (pAntType != null)
    	{
    		// Reads bits 0 to 2 of satMisc, and getLnbType reads bits 3 to 5. For example, satMisc
    		// 42 (binary 101010) gives antenna type 2 and LNB type 5.
    		pAntType[0]=(satMisc>>0)&0x07;
    		fRet=true;
    	}
    	 return fRet;
    }
    public boolean getLnbType(int[] pLnbType)
    {
         boolean fRet=false;
         if (pLnbType != null)
    	{
    		pLnbType[0]=(satMisc>>3)&0x07;
    		fRet=true;
    	}
    	return fRet;
    }
    public boolean getAntMotorsign(int[] pLon)
    {
        boolean fRet=false;
        if (pLon != null)
    	{
    		// Reads seven bits starting at bit 16; no getter here reads bits 6 to 15 of satMisc.
    		pLon[0]=(satMisc>>16)&0x7F;
    		fRet=true;
    	}
    	return fRet;
    }
    
    /**
     * No constructor sets mIndex, so it stays 0 until it is set here or taken over by copy.
     */
    public void setChannelIndex(int index){
        mIndex = index;
    }
    
    public int getChannelIndex(){
        return mIndex;
    }
    
    public void setTag(Object obj){
        mObj = obj;
    }
    
    public Object getTag(){
        return mObj;
    }
   
    
}
