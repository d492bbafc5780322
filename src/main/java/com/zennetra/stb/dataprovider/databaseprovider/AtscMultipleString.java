/*
 * Pairs a language code with the text given in that language.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

public class AtscMultipleString extends SkyEntity {
    public String languageCode;
    public String strText;
}
