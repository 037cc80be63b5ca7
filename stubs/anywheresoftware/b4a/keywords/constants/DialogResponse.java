// Stand-in for the B4A DialogResponse constants (anywheresoftware.b4a.keywords.constants.DialogResponse),
// written from this project's callers: the results of Msgbox2, equal to Android's dialog button ids.
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
    public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
}
