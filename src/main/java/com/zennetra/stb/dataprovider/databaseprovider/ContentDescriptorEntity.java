package com.zennetra.stb.dataprovider.databaseprovider;

/**
 * Entity class of event content descriptor information
 */
public class ContentDescriptorEntity extends SkyEntity {
    public int          event_header_id;
    /**
     * Boxed Byte, so an unset value is null rather than 0.
     */
    public Byte         content_nibble_level;
    public Byte         user_nibble;

}
