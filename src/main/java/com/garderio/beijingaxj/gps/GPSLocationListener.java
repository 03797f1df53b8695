/*
 * Receives everything GPSLocation relays: location fixes, the raw provider status and
 * GPSProviderStatus codes.
 */
package com.garderio.beijingaxj.gps;

import android.location.Location;
import android.os.Bundle;

public interface GPSLocationListener {
	public void UpdateLocation(Location location);

	public void UpdateStatus(String provider, int status, Bundle extras);

	/**
	 * gpsStatus carries a GPSProviderStatus constant, for example GPS_DISABLED (1).
	 */
	public void UpdateGPSProviderStatus(int gpsStatus);
}
