// Stand-in for the AnimationPlus library's TransitionDrawable (flm.b4a.animationplus.TransitionDrawable), written
// from this project's caller: com.velreria.UISwitch.uiswitch (the on/off switch background).
package flm.b4a.animationplus;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TransitionDrawable extends AbsObjectWrapper<android.graphics.drawable.TransitionDrawable> {
    /** Whether the drawable shows, or is fading to, the second layer. */
    private boolean toSecond;

    /** Two layers made of the bitmaps (android.graphics.Bitmap). */
    public void Initialize(Object bitmap1, Object bitmap2) {
        Resources res = BA.applicationContext.getResources();
        setObject(new android.graphics.drawable.TransitionDrawable(new Drawable[] {
                new BitmapDrawable(res, (Bitmap) bitmap1), new BitmapDrawable(res, (Bitmap) bitmap2)}));
        toSecond = false;
    }

    public void ShowFirstLayer() {
        getObject().resetTransition();
        toSecond = false;
    }

    public void setCrossFadeEnabled(boolean enabled) {
        getObject().setCrossFadeEnabled(enabled);
    }

    /** Fades to the second layer; nothing to do if it is already there. */
    public void StartTransition_1To2(int durationMs) {
        if (!toSecond)
            getObject().startTransition(durationMs);
        toSecond = true;
    }

    /** Fades back to the first layer; nothing to do if it is already there. */
    public void ReverseTransition_2To1(int durationMs) {
        if (toSecond)
            getObject().reverseTransition(durationMs);
        toSecond = false;
    }
}
