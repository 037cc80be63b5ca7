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
    /** Two layers made of the bitmaps (android.graphics.Bitmap). */
    public void Initialize(Object bitmap1, Object bitmap2) {
        Resources res = BA.applicationContext.getResources();
        setObject(new android.graphics.drawable.TransitionDrawable(new Drawable[] {
                new BitmapDrawable(res, (Bitmap) bitmap1), new BitmapDrawable(res, (Bitmap) bitmap2)}));
    }

    public void ShowFirstLayer() {
        getObject().resetTransition();
    }

    public void setCrossFadeEnabled(boolean enabled) {
        getObject().setCrossFadeEnabled(enabled);
    }

    /** Fades from the first layer to the second. */
    public void StartTransition_1To2(int durationMs) {
        getObject().startTransition(durationMs);
    }

    /** Reverses the transition where it stands (android.graphics.drawable.TransitionDrawable.reverseTransition). */
    public void ReverseTransition_2To1(int durationMs) {
        getObject().reverseTransition(durationMs);
    }
}
