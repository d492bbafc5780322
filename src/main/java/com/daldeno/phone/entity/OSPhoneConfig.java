/*
 * Holds the cm and stun address-and-port strings given to the constructor.
 */
package com.daldeno.phone.entity;

public class OSPhoneConfig {
	public String cmAddrAndPort;
	public String stunAddrAndPort;
	
	public OSPhoneConfig(String cm, String stun){
		cmAddrAndPort = cm;
		stunAddrAndPort = stun;
	}
}
