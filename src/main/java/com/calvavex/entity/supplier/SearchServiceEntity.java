package com.calvavex.entity.supplier;

import java.io.Serializable;

/**
 * Query for the services and supplier prices around the elder's position at the appointment time.
 */
public class SearchServiceEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private double lat;
	private double lon;
	private String account;
	private String service_code;
	private String appointment_time;

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setService_code(String service_code) {
		this.service_code = service_code;
	}

	public void setAppointment_time(String appointment_time) {
		this.appointment_time = appointment_time;
	}
}
