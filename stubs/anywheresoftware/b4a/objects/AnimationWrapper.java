// Stand-in for the B4A runtime's Animation object; the app only creates it.
package anywheresoftware.b4a.objects;

import android.view.animation.Animation;

import anywheresoftware.b4a.AbsObjectWrapper;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {
}
