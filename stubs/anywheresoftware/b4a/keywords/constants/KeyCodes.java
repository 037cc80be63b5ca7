// Stand-in for the B4A KeyCodes constants (anywheresoftware.b4a.keywords.constants.KeyCodes), written from this project's callers:
// the values of android.view.KeyEvent.
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

public class KeyCodes {
    public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
    public static final int KEYCODE_MENU = KeyEvent.KEYCODE_MENU;
}
