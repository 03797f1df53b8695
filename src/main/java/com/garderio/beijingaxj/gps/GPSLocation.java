/*
 * Adapts Android location callbacks to the app's GPSLocationListener. New fixes are passed on and
 * the raw provider status is forwarded unchanged. Provider status changes and enable/disable
 * events are also turned into GPSProviderStatus integer codes.
 */
package com.garderio.beijingaxj.gps;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

public class GPSLocation implements LocationListener {
	/**
	 * This is set once in the constructor and not null-checked, so a null listener throws
	 * NullPointerException on the first callback.
	 */
	private GPSLocationListener mGpsLocationListener;

	public GPSLocation(GPSLocationListener gpsLocationListener) {
		this.mGpsLocationListener = gpsLocationListener;
	}

	@Override
	public void onLocationChanged(Location location) {
		// Null fixes are dropped, so UpdateLocation never receives null.
		if (location != null) {
			this.mGpsLocationListener.UpdateLocation(location);
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		// The raw status goes out first, so each status change yields two calls: UpdateStatus,
		// then possibly UpdateGPSProviderStatus.
		this.mGpsLocationListener.UpdateStatus(provider, status, extras);
		// A status value outside these three cases falls through with no UpdateGPSProviderStatus
		// call.
		switch (status) {
		case LocationProvider.OUT_OF_SERVICE:
			this.mGpsLocationListener
					.UpdateGPSProviderStatus(GPSProviderStatus.GPS_OUT_OF_SERVICE);
			break;
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			this.mGpsLocationListener
					.UpdateGPSProviderStatus(GPSProviderStatus.GPS_TEMPORARILY_UNAVAILABLE);
			break;
		case LocationProvider.AVAILABLE:
			this.mGpsLocationListener
					.UpdateGPSProviderStatus(GPSProviderStatus.GPS_AVAILABLE);
			break;
		}
	}

	@Override
	public void onProviderEnabled(String provider) {
		this.mGpsLocationListener
				.UpdateGPSProviderStatus(GPSProviderStatus.GPS_ENABLED);
	}

	@Override
	public void onProviderDisabled(String provider) {
		this.mGpsLocationListener
				.UpdateGPSProviderStatus(GPSProviderStatus.GPS_DISABLED);
	}

}
