/*
 * Common base whose only member is an untyped public tag that any subclass can carry.
 */
package com.zennetra.stb.dataprovider.databaseprovider;


public class SkyEntity {
	
	public Object tag;

}
