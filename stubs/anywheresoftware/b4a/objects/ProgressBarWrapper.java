// Stand-in for the B4A runtime's ProgressBar; the app binds it from a layout and places views by it.
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
}
