/*
 * Holds a user's rating-lock settings as plain ints: a lock mode, an unrated-content lock, one
 * item per TV rating level and three further items. The constructor sets all eleven fields to
 * zero, and equals compares them one by one.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

public class AtscRRTUserSettingEntity {

    public int                u8VChipLockMode;
    public int                u8UnratedLock;
    public int                Item_TV_Y;
    public int                Item_TV_Y7;
    public int                Item_TV_G;
    public int                Item_TV_PG;
    public int                Item_TV_14;
    public int                Item_TV_MA;
    public int                u8VChipMPAAItem;
    public int                u8VChipCEItem;
    public int                u8VChipCFItem;

    public AtscRRTUserSettingEntity() {
        u8VChipLockMode = 0;
        u8UnratedLock = 0;
        Item_TV_Y = 0;
        Item_TV_Y7 = 0;
        Item_TV_G = 0;
        Item_TV_PG = 0;
        Item_TV_14 = 0;
        Item_TV_MA = 0;
        u8VChipMPAAItem = 0;
        u8VChipCEItem = 0;
        u8VChipCFItem = 0;

    }

    /**
     * This overloads rather than overrides Object.equals, because it takes this type: calls made
     * through an Object reference, as collections make, still compare identity, and hashCode is
     * unchanged. It returns false for null or at the first field that differs, and true only when
     * all eleven fields match.
     */
    public boolean equals(AtscRRTUserSettingEntity dest) {
        boolean result = false;
        // The do-while(false) body runs once; each failed check breaks out to the single return,
        // with result still false.
        do {
            if (dest == null) {
                break;
            }
            if (this.u8VChipLockMode != dest.u8VChipLockMode
                    || this.u8UnratedLock != dest.u8UnratedLock
                    || this.Item_TV_Y != dest.Item_TV_Y
                    || this.Item_TV_Y7 != dest.Item_TV_Y7
                    || this.Item_TV_G != dest.Item_TV_G
                    || this.Item_TV_PG != dest.Item_TV_PG
                    || this.Item_TV_14 != dest.Item_TV_14
                    || this.Item_TV_MA != dest.Item_TV_MA
                    || this.u8VChipMPAAItem != dest.u8VChipMPAAItem
                    || this.u8VChipCEItem != dest.u8VChipCEItem
                    || this.u8VChipCFItem != dest.u8VChipCFItem) {
                break;
            }
            result = true;
        } while (false);
        return result;

    }
}
