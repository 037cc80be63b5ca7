// Stand-in for the B4A IntentWrapper (anywheresoftware.b4a.objects.IntentWrapper), written from this project's callers:
// the android.content.Intent that started a service, handed to Service_Start.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
}
