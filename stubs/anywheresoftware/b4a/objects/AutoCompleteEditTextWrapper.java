// Stand-in for the B4A runtime's AutoCompleteEditText: an EditText over an AutoCompleteTextView.
package anywheresoftware.b4a.objects;

import android.widget.AutoCompleteTextView;

import anywheresoftware.b4a.BA;

public class AutoCompleteEditTextWrapper extends EditTextWrapper {
    @Override
    public void Initialize(BA ba, String eventName) {
        setObject(new AutoCompleteTextView(ba.context));
        innerInitialize(ba, eventName, true);
    }
}
