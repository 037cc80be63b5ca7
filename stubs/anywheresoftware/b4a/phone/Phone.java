// Stand-in for the B4A Phone library (anywheresoftware.b4a.phone.Phone), written from this project's callers:
// secure settings, the device model and the line 1 phone number.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

public class Phone {
    /** The Settings.Secure value of name, e.g. "android_id"; null when unset. */
    public String GetSettings(String name) {
        return Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static class PhoneId {
        /** Needs the READ_PHONE_STATE (or READ_PHONE_NUMBERS) permission; null when the number is unknown. */
        public String GetLine1Number() {
            TelephonyManager tm = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getLine1Number();
        }
    }
}
