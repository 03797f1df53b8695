/*
 * Integer codes that GPSLocation sends through UpdateGPSProviderStatus, with enable/disable events
 * and availability states in one range.
 */
package com.garderio.beijingaxj.gps;

public class GPSProviderStatus {

	public final static int GPS_ENABLED = 0;
	public final static int GPS_DISABLED = 1;
	public final static int GPS_OUT_OF_SERVICE = 2;
	public final static int GPS_TEMPORARILY_UNAVAILABLE = 3;
	public final static int GPS_AVAILABLE = 4;

}
