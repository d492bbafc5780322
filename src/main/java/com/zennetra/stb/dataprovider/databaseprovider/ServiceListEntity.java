/*
 * Maps each ListType constant to two things the rest of the data layer needs: a content URI under
 * the ServiceListContentProvider authority, and a listTableMap pairing a list number with a
 * database table name. The URIs are built once when the class is loaded, by joining a fixed
 * authority with one path segment per list family. ConvertListType picks the table and number, and
 * ListType2URI picks the URI, each from its own switch over the same enum. The two switches are
 * independent, so adding a ListType constant means adding a case to both. Otherwise the new
 * constant falls to a default branch that yields null.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;
import android.util.Log;

public class ServiceListEntity extends BaseDataEntity {
    protected static final String AUTHORITY = "ServiceListContentProvider";

   /**
    * Path segments for the URIs below. These fields are static but not final, and the URIs are
    * built from their values during class initialisation, so assigning a new value later does not
    * change any URI already built.
    */
   private static String skServiceList = "skServiceList";
   private static String skServiceList_TV_LIST = "TV_LIST";
   private static String skServiceList_RADIO_LIST = "RADIO_LIST";
   private static String skServiceList_HD_LIST = "HD_LIST";
   private static String skServiceList_FAV_LIST = "FAV_LIST";
   private static String skServiceList_CATYPE_LIST = "CATYPE_LIST";
   /**
    * Base URI for the provider, built the same way as the per-family URIs. Neither switch below
    * returns it.
    */
   public static final Uri skServiceListURI = Uri.parse("content://" + AUTHORITY + "/" + skServiceList);
   /**
    * One URI per list family: whole TV, radio and HD lists, then one URI shared by every favourite
    * group and one shared by every CA-type group, whatever the group number or TV/radio/HD kind.
    */
   public static final Uri skServiceListTV_LIST = Uri.parse("content://" + AUTHORITY + "/" + skServiceList_TV_LIST);
   public static final Uri skServiceListRADIO_LIST = Uri.parse("content://" + AUTHORITY + "/" + skServiceList_RADIO_LIST);
   public static final Uri skServiceListHD_LIST = Uri.parse("content://" + AUTHORITY + "/" + skServiceList_HD_LIST);
   public static final Uri skServiceListFAV_LIST = Uri.parse("content://" + AUTHORITY + "/" + skServiceList_FAV_LIST);
   public static final Uri skServiceListCATYPE_LIST = Uri.parse("content://" + AUTHORITY + "/" + skServiceList_CATYPE_LIST);

    /**
     * Takes no arguments, reads and writes no state, and returns nothing.
     */
    public void setType(){
    }

    /**
     * Returns a new listTableMap holding a list number and a table name for the given type, or
     * null for any constant without a case. The three whole-list types get number 0 and their own
     * table. Favourite and CA-type groups share favlist_tab and catypelist_tab respectively, and
     * the number keeps them apart: TV groups use n, radio groups use n+32 and HD groups use n+64.
     * For example, RDFAV5 gives (37, favlist_tab) and HDCATYPE3 gives (67, catypelist_tab).
     * Passing null throws NullPointerException, because a switch on a null enum reference does.
     */
    public static listTableMap ConvertListType(ListType lstype){
        // Stays null unless a case matches, and that null is what the method returns for unmatched
        // constants.
        listTableMap map = null;
        // Each case builds a fresh listTableMap, so two calls with the same type return two
        // distinct objects.
        switch (lstype){
            // Whole-list types use number 0 in three separate tables. Zero never appears in the
            // favourite or CA-type tables, whose numbers start at 1.
            case TV_LIST: map = new listTableMap(0,"tvlist_tab"); break;
            case RADIO_LIST: map = new listTableMap(0,"rdlist_tab"); break;
            case HD_LIST: map = new listTableMap(0,"hdlist_tab"); break;
            // TV favourite groups 1 to 32 keep their own group number, so TVFAV1 becomes (1,
            // favlist_tab) and TVFAV32 becomes (32, favlist_tab).
            case TVFAV1: map = new listTableMap(1,"favlist_tab"); break;
            case TVFAV2: map = new listTableMap(2,"favlist_tab"); break;
            case TVFAV3: map = new listTableMap(3,"favlist_tab"); break;
            case TVFAV4: map = new listTableMap(4,"favlist_tab"); break;
            case TVFAV5: map = new listTableMap(5,"favlist_tab"); break;
            case TVFAV6: map = new listTableMap(6,"favlist_tab"); break;
            case TVFAV7: map = new listTableMap(7,"favlist_tab"); break;
            case TVFAV8: map = new listTableMap(8,"favlist_tab"); break;
            case TVFAV9: map = new listTableMap(9,"favlist_tab"); break;
            case TVFAV10: map = new listTableMap(10,"favlist_tab"); break;
            case TVFAV11: map = new listTableMap(11,"favlist_tab"); break;
            case TVFAV12: map = new listTableMap(12,"favlist_tab"); break;
            case TVFAV13: map = new listTableMap(13,"favlist_tab"); break;
            case TVFAV14: map = new listTableMap(14,"favlist_tab"); break;
            case TVFAV15: map = new listTableMap(15,"favlist_tab"); break;
            case TVFAV16: map = new listTableMap(16,"favlist_tab"); break;
            case TVFAV17: map = new listTableMap(17,"favlist_tab"); break;
            case TVFAV18: map = new listTableMap(18,"favlist_tab"); break;
            case TVFAV19: map = new listTableMap(19,"favlist_tab"); break;
            case TVFAV20: map = new listTableMap(20,"favlist_tab"); break;
            case TVFAV21: map = new listTableMap(21,"favlist_tab"); break;
            case TVFAV22: map = new listTableMap(22,"favlist_tab"); break;
            case TVFAV23: map = new listTableMap(23,"favlist_tab"); break;
            case TVFAV24: map = new listTableMap(24,"favlist_tab"); break;
            case TVFAV25: map = new listTableMap(25,"favlist_tab"); break;
            case TVFAV26: map = new listTableMap(26,"favlist_tab"); break;
            case TVFAV27: map = new listTableMap(27,"favlist_tab"); break;
            case TVFAV28: map = new listTableMap(28,"favlist_tab"); break;
            case TVFAV29: map = new listTableMap(29,"favlist_tab"); break;
            case TVFAV30: map = new listTableMap(30,"favlist_tab"); break;
            case TVFAV31: map = new listTableMap(31,"favlist_tab"); break;
            case TVFAV32: map = new listTableMap(32,"favlist_tab"); break;
            // TV CA-type groups use the same 1 to 32 numbers as TV favourites. There is no clash,
            // because these rows go to catypelist_tab rather than favlist_tab.
            case TVCATYPE1: map = new listTableMap(1,"catypelist_tab"); break;
            case TVCATYPE2: map = new listTableMap(2,"catypelist_tab"); break;
            case TVCATYPE3: map = new listTableMap(3,"catypelist_tab"); break;
            case TVCATYPE4: map = new listTableMap(4,"catypelist_tab"); break;
            case TVCATYPE5: map = new listTableMap(5,"catypelist_tab"); break;
            case TVCATYPE6: map = new listTableMap(6,"catypelist_tab"); break;
            case TVCATYPE7: map = new listTableMap(7,"catypelist_tab"); break;
            case TVCATYPE8: map = new listTableMap(8,"catypelist_tab"); break;
            case TVCATYPE9: map = new listTableMap(9,"catypelist_tab"); break;
            case TVCATYPE10: map = new listTableMap(10,"catypelist_tab"); break;
            case TVCATYPE11: map = new listTableMap(11,"catypelist_tab"); break;
            case TVCATYPE12: map = new listTableMap(12,"catypelist_tab"); break;
            case TVCATYPE13: map = new listTableMap(13,"catypelist_tab"); break;
            case TVCATYPE14: map = new listTableMap(14,"catypelist_tab"); break;
            case TVCATYPE15: map = new listTableMap(15,"catypelist_tab"); break;
            case TVCATYPE16: map = new listTableMap(16,"catypelist_tab"); break;
            case TVCATYPE17: map = new listTableMap(17,"catypelist_tab"); break;
            case TVCATYPE18: map = new listTableMap(18,"catypelist_tab"); break;
            case TVCATYPE19: map = new listTableMap(19,"catypelist_tab"); break;
            case TVCATYPE20: map = new listTableMap(20,"catypelist_tab"); break;
            case TVCATYPE21: map = new listTableMap(21,"catypelist_tab"); break;
            case TVCATYPE22: map = new listTableMap(22,"catypelist_tab"); break;
            case TVCATYPE23: map = new listTableMap(23,"catypelist_tab"); break;
            case TVCATYPE24: map = new listTableMap(24,"catypelist_tab"); break;
            case TVCATYPE25: map = new listTableMap(25,"catypelist_tab"); break;
            case TVCATYPE26: map = new listTableMap(26,"catypelist_tab"); break;
            case TVCATYPE27: map = new listTableMap(27,"catypelist_tab"); break;
            case TVCATYPE28: map = new listTableMap(28,"catypelist_tab"); break;
            case TVCATYPE29: map = new listTableMap(29,"catypelist_tab"); break;
            case TVCATYPE30: map = new listTableMap(30,"catypelist_tab"); break;
            case TVCATYPE31: map = new listTableMap(31,"catypelist_tab"); break;
            case TVCATYPE32: map = new listTableMap(32,"catypelist_tab"); break;


            // Radio favourite groups are shifted by 32 so they do not collide with TV groups in
            // the shared favlist_tab. RDFAV1 becomes 33 and RDFAV32 becomes 64.
            case RDFAV1: map = new listTableMap(33,"favlist_tab"); break;
            case RDFAV2: map = new listTableMap(34,"favlist_tab"); break;
            case RDFAV3: map = new listTableMap(35,"favlist_tab"); break;
            case RDFAV4: map = new listTableMap(36,"favlist_tab"); break;
            case RDFAV5: map = new listTableMap(37,"favlist_tab"); break;
            case RDFAV6: map = new listTableMap(38,"favlist_tab"); break;
            case RDFAV7: map = new listTableMap(39,"favlist_tab"); break;
            case RDFAV8: map = new listTableMap(40,"favlist_tab"); break;
            case RDFAV9: map = new listTableMap(41,"favlist_tab"); break;
            case RDFAV10: map = new listTableMap(42,"favlist_tab"); break;
            case RDFAV11: map = new listTableMap(43,"favlist_tab"); break;
            case RDFAV12: map = new listTableMap(44,"favlist_tab"); break;
            case RDFAV13: map = new listTableMap(45,"favlist_tab"); break;
            case RDFAV14: map = new listTableMap(46,"favlist_tab"); break;
            case RDFAV15: map = new listTableMap(47,"favlist_tab"); break;
            case RDFAV16: map = new listTableMap(48,"favlist_tab"); break;
            case RDFAV17: map = new listTableMap(49,"favlist_tab"); break;
            case RDFAV18: map = new listTableMap(50,"favlist_tab"); break;
            case RDFAV19: map = new listTableMap(51,"favlist_tab"); break;
            case RDFAV20: map = new listTableMap(52,"favlist_tab"); break;
            case RDFAV21: map = new listTableMap(53,"favlist_tab"); break;
            case RDFAV22: map = new listTableMap(54,"favlist_tab"); break;
            case RDFAV23: map = new listTableMap(55,"favlist_tab"); break;
            case RDFAV24: map = new listTableMap(56,"favlist_tab"); break;
            case RDFAV25: map = new listTableMap(57,"favlist_tab"); break;
            case RDFAV26: map = new listTableMap(58,"favlist_tab"); break;
            case RDFAV27: map = new listTableMap(59,"favlist_tab"); break;
            case RDFAV28: map = new listTableMap(60,"favlist_tab"); break;
            case RDFAV29: map = new listTableMap(61,"favlist_tab"); break;
            case RDFAV30: map = new listTableMap(62,"favlist_tab"); break;
            case RDFAV31: map = new listTableMap(63,"favlist_tab"); break;
            case RDFAV32: map = new listTableMap(64,"favlist_tab"); break;
            // Radio CA-type groups use the same 33 to 64 shift in catypelist_tab. RDCATYPE10, for
            // example, becomes 10+32 = 42.
            case RDCATYPE1: map = new listTableMap(33,"catypelist_tab"); break;
            case RDCATYPE2: map = new listTableMap(34,"catypelist_tab"); break;
            case RDCATYPE3: map = new listTableMap(35,"catypelist_tab"); break;
            case RDCATYPE4: map = new listTableMap(36,"catypelist_tab"); break;
            case RDCATYPE5: map = new listTableMap(37,"catypelist_tab"); break;
            case RDCATYPE6: map = new listTableMap(38,"catypelist_tab"); break;
            case RDCATYPE7: map = new listTableMap(39,"catypelist_tab"); break;
            case RDCATYPE8: map = new listTableMap(40,"catypelist_tab"); break;
            case RDCATYPE9: map = new listTableMap(41,"catypelist_tab"); break;
            case RDCATYPE10: map = new listTableMap(42,"catypelist_tab"); break;
            case RDCATYPE11: map = new listTableMap(43,"catypelist_tab"); break;
            case RDCATYPE12: map = new listTableMap(44,"catypelist_tab"); break;
            case RDCATYPE13: map = new listTableMap(45,"catypelist_tab"); break;
            case RDCATYPE14: map = new listTableMap(46,"catypelist_tab"); break;
            case RDCATYPE15: map = new listTableMap(47,"catypelist_tab"); break;
            case RDCATYPE16: map = new listTableMap(48,"catypelist_tab"); break;
            case RDCATYPE17: map = new listTableMap(49,"catypelist_tab"); break;
            case RDCATYPE18: map = new listTableMap(50,"catypelist_tab"); break;
            case RDCATYPE19: map = new listTableMap(51,"catypelist_tab"); break;
            case RDCATYPE20: map = new listTableMap(52,"catypelist_tab"); break;
            case RDCATYPE21: map = new listTableMap(53,"catypelist_tab"); break;
            case RDCATYPE22: map = new listTableMap(54,"catypelist_tab"); break;
            case RDCATYPE23: map = new listTableMap(55,"catypelist_tab"); break;
            case RDCATYPE24: map = new listTableMap(56,"catypelist_tab"); break;
            case RDCATYPE25: map = new listTableMap(57,"catypelist_tab"); break;
            case RDCATYPE26: map = new listTableMap(58,"catypelist_tab"); break;
            case RDCATYPE27: map = new listTableMap(59,"catypelist_tab"); break;
            case RDCATYPE28: map = new listTableMap(60,"catypelist_tab"); break;
            case RDCATYPE29: map = new listTableMap(61,"catypelist_tab"); break;
            case RDCATYPE30: map = new listTableMap(62,"catypelist_tab"); break;
            case RDCATYPE31: map = new listTableMap(63,"catypelist_tab"); break;
            case RDCATYPE32: map = new listTableMap(64,"catypelist_tab"); break;

            // HD favourite groups are shifted by 64, giving 65 to 96. The three kinds of group
            // therefore fill 1 to 96 in favlist_tab with no overlap, and the same holds in
            // catypelist_tab. HDFAV20, for example, becomes 20+64 = 84.
            case HDFAV1: map = new listTableMap(65,"favlist_tab"); break;
            case HDFAV2: map = new listTableMap(66,"favlist_tab"); break;
            case HDFAV3: map = new listTableMap(67,"favlist_tab"); break;
            case HDFAV4: map = new listTableMap(68,"favlist_tab"); break;
            case HDFAV5: map = new listTableMap(69,"favlist_tab"); break;
            case HDFAV6: map = new listTableMap(70,"favlist_tab"); break;
            case HDFAV7: map = new listTableMap(71,"favlist_tab"); break;
            case HDFAV8: map = new listTableMap(72,"favlist_tab"); break;
            case HDFAV9: map = new listTableMap(73,"favlist_tab"); break;
            case HDFAV10: map = new listTableMap(74,"favlist_tab"); break;
            case HDFAV11: map = new listTableMap(75,"favlist_tab"); break;
            case HDFAV12: map = new listTableMap(76,"favlist_tab"); break;
            case HDFAV13: map = new listTableMap(77,"favlist_tab"); break;
            case HDFAV14: map = new listTableMap(78,"favlist_tab"); break;
            case HDFAV15: map = new listTableMap(79,"favlist_tab"); break;
            case HDFAV16: map = new listTableMap(80,"favlist_tab"); break;
            case HDFAV17: map = new listTableMap(81,"favlist_tab"); break;
            case HDFAV18: map = new listTableMap(82,"favlist_tab"); break;
            case HDFAV19: map = new listTableMap(83,"favlist_tab"); break;
            case HDFAV20: map = new listTableMap(84,"favlist_tab"); break;
            case HDFAV21: map = new listTableMap(85,"favlist_tab"); break;
            case HDFAV22: map = new listTableMap(86,"favlist_tab"); break;
            case HDFAV23: map = new listTableMap(87,"favlist_tab"); break;
            case HDFAV24: map = new listTableMap(88,"favlist_tab"); break;
            case HDFAV25: map = new listTableMap(89,"favlist_tab"); break;
            case HDFAV26: map = new listTableMap(90,"favlist_tab"); break;
            case HDFAV27: map = new listTableMap(91,"favlist_tab"); break;
            case HDFAV28: map = new listTableMap(92,"favlist_tab"); break;
            case HDFAV29: map = new listTableMap(93,"favlist_tab"); break;
            case HDFAV30: map = new listTableMap(94,"favlist_tab"); break;
            case HDFAV31: map = new listTableMap(95,"favlist_tab"); break;
            case HDFAV32: map = new listTableMap(96,"favlist_tab"); break;
            // HD CA-type groups take 65 to 96 in catypelist_tab, matching the HD favourite
            // numbering. HDCATYPE32 becomes 96, the highest number either table receives from this
            // method.
            case HDCATYPE1: map = new listTableMap(65,"catypelist_tab"); break;
            case HDCATYPE2: map = new listTableMap(66,"catypelist_tab"); break;
            case HDCATYPE3: map = new listTableMap(67,"catypelist_tab"); break;
            case HDCATYPE4: map = new listTableMap(68,"catypelist_tab"); break;
            case HDCATYPE5: map = new listTableMap(69,"catypelist_tab"); break;
            case HDCATYPE6: map = new listTableMap(70,"catypelist_tab"); break;
            case HDCATYPE7: map = new listTableMap(71,"catypelist_tab"); break;
            case HDCATYPE8: map = new listTableMap(72,"catypelist_tab"); break;
            case HDCATYPE9: map = new listTableMap(73,"catypelist_tab"); break;
            case HDCATYPE10: map = new listTableMap(74,"catypelist_tab"); break;
            case HDCATYPE11: map = new listTableMap(75,"catypelist_tab"); break;
            case HDCATYPE12: map = new listTableMap(76,"catypelist_tab"); break;
            case HDCATYPE13: map = new listTableMap(77,"catypelist_tab"); break;
            case HDCATYPE14: map = new listTableMap(78,"catypelist_tab"); break;
            case HDCATYPE15: map = new listTableMap(79,"catypelist_tab"); break;
            case HDCATYPE16: map = new listTableMap(80,"catypelist_tab"); break;
            case HDCATYPE17: map = new listTableMap(81,"catypelist_tab"); break;
            case HDCATYPE18: map = new listTableMap(82,"catypelist_tab"); break;
            case HDCATYPE19: map = new listTableMap(83,"catypelist_tab"); break;
            case HDCATYPE20: map = new listTableMap(84,"catypelist_tab"); break;
            case HDCATYPE21: map = new listTableMap(85,"catypelist_tab"); break;
            case HDCATYPE22: map = new listTableMap(86,"catypelist_tab"); break;
            case HDCATYPE23: map = new listTableMap(87,"catypelist_tab"); break;
            case HDCATYPE24: map = new listTableMap(88,"catypelist_tab"); break;
            case HDCATYPE25: map = new listTableMap(89,"catypelist_tab"); break;
            case HDCATYPE26: map = new listTableMap(90,"catypelist_tab"); break;
            case HDCATYPE27: map = new listTableMap(91,"catypelist_tab"); break;
            case HDCATYPE28: map = new listTableMap(92,"catypelist_tab"); break;
            case HDCATYPE29: map = new listTableMap(93,"catypelist_tab"); break;
            case HDCATYPE30: map = new listTableMap(94,"catypelist_tab"); break;
            case HDCATYPE31: map = new listTableMap(95,"catypelist_tab"); break;
            case HDCATYPE32: map = new listTableMap(96,"catypelist_tab"); break;

            // Any ListType constant not listed above lands here and leaves map null. Unlike
            // ListType2URI, this branch logs nothing, so callers must check the result for null
            // themselves.
            default:break;

        }

        // The result is either a new map from one of the cases or null. Nothing else in this
        // method can return.
        return map;

    }

    /**
     * Picks which of the prebuilt static URIs serves the given type, returning the shared instance
     * rather than a new one. Many types resolve to the same URI, so the URI only identifies the
     * table family. For example, TVFAV3 and RDFAV3 both resolve to the FAV_LIST URI, and only the
     * number from ConvertListType (3 versus 35) tells the two apart. Passing null throws
     * NullPointerException.
     */
    public static Uri ListType2URI(ListType lstype){

            // Stays null for any type with no case below, and that null is what the method returns
            // in that case.
            Uri uri = null;
        // The empty case labels that follow fall through, so each run of labels shares the single
        // assignment at its end.
        switch (lstype){
            // Each whole-list type has its own URI, matching the separate table each one gets in
            // ConvertListType.
            case TV_LIST: uri = skServiceListTV_LIST; break;
            case RADIO_LIST: uri = skServiceListRADIO_LIST; break;
            case HD_LIST: uri = skServiceListHD_LIST;
                break;

            // TV, HD and radio CA-type groups all fall through to one assignment, so all 96 of
            // these constants share the CATYPE_LIST URI.
            case TVCATYPE1:
            case TVCATYPE2:
            case TVCATYPE3:
            case TVCATYPE4:
            case TVCATYPE5:
            case TVCATYPE6:
            case TVCATYPE7:
            case TVCATYPE8:
            case TVCATYPE9:
            case TVCATYPE10:
            case TVCATYPE11:
            case TVCATYPE12:
            case TVCATYPE13:
            case TVCATYPE14:
            case TVCATYPE15:
            case TVCATYPE16:
            case TVCATYPE17:
            case TVCATYPE18:
            case TVCATYPE19:
            case TVCATYPE20:
            case TVCATYPE21:
            case TVCATYPE22:
            case TVCATYPE23:
            case TVCATYPE24:
            case TVCATYPE25:
            case TVCATYPE26:
            case TVCATYPE27:
            case TVCATYPE28:
            case TVCATYPE29:
            case TVCATYPE30:
            case TVCATYPE31:
            case TVCATYPE32:


            // HD CA-type groups continue the same fall-through run. They are not a separate
            // branch.
            case HDCATYPE1:
            case HDCATYPE2:
            case HDCATYPE3:
            case HDCATYPE4:
            case HDCATYPE5:
            case HDCATYPE6:
            case HDCATYPE7:
            case HDCATYPE8:
            case HDCATYPE9:
            case HDCATYPE10:
            case HDCATYPE11:
            case HDCATYPE12:
            case HDCATYPE13:
            case HDCATYPE14:
            case HDCATYPE15:
            case HDCATYPE16:
            case HDCATYPE17:
            case HDCATYPE18:
            case HDCATYPE19:
            case HDCATYPE20:
            case HDCATYPE21:
            case HDCATYPE22:
            case HDCATYPE23:
            case HDCATYPE24:
            case HDCATYPE25:
            case HDCATYPE26:
            case HDCATYPE27:
            case HDCATYPE28:
            case HDCATYPE29:
            case HDCATYPE30:
            case HDCATYPE31:
            case HDCATYPE32:

            // Radio CA-type groups close the run. Removing the break after the assignment below
            // would let these cases fall into the favourite cases and be overwritten with the
            // FAV_LIST URI.
            case RDCATYPE1:
            case RDCATYPE2:
            case RDCATYPE3:
            case RDCATYPE4:
            case RDCATYPE5:
            case RDCATYPE6:
            case RDCATYPE7:
            case RDCATYPE8:
            case RDCATYPE9:
            case RDCATYPE10:
            case RDCATYPE11:
            case RDCATYPE12:
            case RDCATYPE13:
            case RDCATYPE14:
            case RDCATYPE15:
            case RDCATYPE16:
            case RDCATYPE17:
            case RDCATYPE18:
            case RDCATYPE19:
            case RDCATYPE20:
            case RDCATYPE21:
            case RDCATYPE22:
            case RDCATYPE23:
            case RDCATYPE24:
            case RDCATYPE25:
            case RDCATYPE26:
            case RDCATYPE27:
            case RDCATYPE28:
            case RDCATYPE29:
            case RDCATYPE30:
            case RDCATYPE31:
            case RDCATYPE32:
                // This single assignment and its break serve every CA-type label above.
                uri = skServiceListCATYPE_LIST; break;

            // TV and HD favourite groups fall through together into the FAV_LIST assignment below.
            case TVFAV1:
            case TVFAV2:
            case TVFAV3:
            case TVFAV4:
            case TVFAV5:
            case TVFAV6:
            case TVFAV7:
            case TVFAV8:
            case TVFAV9:
            case TVFAV10:
            case TVFAV11:
            case TVFAV12:
            case TVFAV13:
            case TVFAV14:
            case TVFAV15:
            case TVFAV16:
            case TVFAV17:
            case TVFAV18:
            case TVFAV19:
            case TVFAV20:
            case TVFAV21:
            case TVFAV22:
            case TVFAV23:
            case TVFAV24:
            case TVFAV25:
            case TVFAV26:
            case TVFAV27:
            case TVFAV28:
            case TVFAV29:
            case TVFAV30:
            case TVFAV31:
            case TVFAV32:

            case HDFAV1:
            case HDFAV2:
            case HDFAV3:
            case HDFAV4:
            case HDFAV5:
            case HDFAV6:
            case HDFAV7:
            case HDFAV8:
            case HDFAV9:
            case HDFAV10:
            case HDFAV11:
            case HDFAV12:
            case HDFAV13:
            case HDFAV14:
            case HDFAV15:
            case HDFAV16:
            case HDFAV17:
            case HDFAV18:
            case HDFAV19:
            case HDFAV20:
            case HDFAV21:
            case HDFAV22:
            case HDFAV23:
            case HDFAV24:
            case HDFAV25:
            case HDFAV26:
            case HDFAV27:
            case HDFAV28:
            case HDFAV29:
            case HDFAV30:
            case HDFAV31:
            case HDFAV32:
                // The break here ends the TV and HD favourite run, which is why the radio
                // favourite labels that follow form a separate run of their own.
                uri = skServiceListFAV_LIST; break;


            // Radio favourites are a separate run but assign the same FAV_LIST URI as TV and HD
            // favourites. The result is the same whichever run a favourite constant falls in.
            case RDFAV1:
            case RDFAV2:
            case RDFAV3:
            case RDFAV4:
            case RDFAV5:
            case RDFAV6:
            case RDFAV7:
            case RDFAV8:
            case RDFAV9:
            case RDFAV10:
            case RDFAV11:
            case RDFAV12:
            case RDFAV13:
            case RDFAV14:
            case RDFAV15:
            case RDFAV16:
            case RDFAV17:
            case RDFAV18:
            case RDFAV19:
            case RDFAV20:
            case RDFAV21:
            case RDFAV22:
            case RDFAV23:
            case RDFAV24:
            case RDFAV25:
            case RDFAV26:
            case RDFAV27:
            case RDFAV28:
            case RDFAV29:
            case RDFAV30:
            case RDFAV31:
            case RDFAV32:
                // Ends the radio favourite run with the same URI used for TV and HD favourites.
                uri = skServiceListFAV_LIST; break;

            // Reached by any ListType constant with no case above. The error is logged and uri
            // stays null, so the caller still receives null and must handle it.
            default:
                // Logs under the tag srvListType, and the message does not name which type failed.
                Log.e("srvListType","srvListType error");
                break;
        }

        // Returns one of the shared static URIs, or null after the error log above.
        return uri;
    }
}
