// Stand-in for the B4A GPS library (anywheresoftware.b4a.gps.GPS), written from this project's callers (gps.java,
// sytaro/core/sftgps.java): GPS-provider updates from android.location.LocationManager raised as B4A events.
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class GPS {
    private String eventName;
    private LocationManager manager;
    private LocationListener listener;
    private GnssStatus.Callback statusCallback;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        manager = (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean getGPSEnabled() {
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Opens the system's location settings when started as an activity. */
    public Intent getLocationSettingsIntent() {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    /**
     * Requests GPS updates on the main thread. ba receives <event>_LocationChanged(LocationWrapper),
     * <event>_UserEnabled(boolean) and <event>_GpsStatus(List of the satellites' SVIDs).
     */
    public void Start(final BA ba, long minTimeMs, float minDistance) {
        Stop();
        final GPS sender = this;
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                LocationWrapper w = new LocationWrapper();
                w.setObject(location);
                ba.raiseEvent(sender, eventName + "_locationchanged", w);
            }

            @Override
            public void onProviderEnabled(String provider) {
                ba.raiseEvent(sender, eventName + "_userenabled", true);
            }

            @Override
            public void onProviderDisabled(String provider) {
                ba.raiseEvent(sender, eventName + "_userenabled", false);
            }
        };
        statusCallback = new GnssStatus.Callback() {
            @Override
            public void onSatelliteStatusChanged(GnssStatus status) {
                // In this stub the list holds each satellite's SVID as an Integer, unlike the B4A
                // GPS library, where GpsStatus passes GPSSatellite objects with fields such as
                // Prn, Azimuth, Elevation and Snr.
                List satellites = new List();
                satellites.Initialize();
                for (int i = 0; i < status.getSatelliteCount(); i++)
                    satellites.Add(status.getSvid(i));
                ba.raiseEvent(sender, eventName + "_gpsstatus", satellites);
            }
        };
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTimeMs, minDistance, listener, Looper.getMainLooper());
        manager.registerGnssStatusCallback(statusCallback, BA.handler);
    }

    /** Stops the updates of Start; does nothing when not started. */
    public void Stop() {
        if (listener != null)
            manager.removeUpdates(listener);
        if (statusCallback != null)
            manager.unregisterGnssStatusCallback(statusCallback);
        listener = null;
        statusCallback = null;
    }
}
