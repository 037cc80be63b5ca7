// Stand-in for the B4A runtime's ProgressBar.
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    public int getProgress() {
        return getObject().getProgress();
    }

    public void setProgress(int progress) {
        getObject().setProgress(progress);
    }
}
