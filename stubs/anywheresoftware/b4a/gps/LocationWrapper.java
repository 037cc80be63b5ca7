// Stand-in for the B4A GPS library's LocationWrapper (anywheresoftware.b4a.gps.LocationWrapper), written from this
// project's callers: an android.location.Location fix and its coordinates.
package anywheresoftware.b4a.gps;

import android.location.Location;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationWrapper extends AbsObjectWrapper<Location> {
    public double getLatitude() {
        return getObject().getLatitude();
    }

    public double getLongitude() {
        return getObject().getLongitude();
    }

    /** Degrees as "DDD:MM:SS.SSSSS" (Location.FORMAT_SECONDS), negative for south and west. */
    public static String ConvertToSeconds(double degrees) {
        return Location.convert(degrees, Location.FORMAT_SECONDS);
    }
}
