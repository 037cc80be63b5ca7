// Stand-in for the B4A runtime's EditText: raises <event>_TextChanged(old, new) and <event>_EnterPressed.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/**
 * This stub has no PasswordMode or Wrap, which the B4A EditText offers.
 */
public class EditTextWrapper extends TextViewWrapper<EditText> {
    public void Initialize(BA ba, String eventName) {
        setObject(new EditText(ba.context));
        innerInitialize(ba, eventName, true);
    }

    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final String event = eventName.toLowerCase(BA.cul);
        if (ba.subExists(event + "_textchanged")) {
            getObject().addTextChangedListener(new TextWatcher() {
                private String old;

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    ba.raiseEvent(getObject(), event + "_textchanged", old, s.toString());
                }
            });
        }
        if (ba.subExists(event + "_enterpressed")) {
            getObject().setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_NULL && keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN)
                        return true;
                    ba.raiseEvent(v, event + "_enterpressed");
                    return false;
                }
            });
        }
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }

    public int getInputType() {
        return getObject().getInputType();
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }

    /** The keyboard shows a Done key, which raises EnterPressed. */
    public void setForceDoneButton(boolean force) {
        getObject().setImeOptions(force ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_UNSPECIFIED);
    }

    public void setSingleLine(boolean single) {
        getObject().setSingleLine(single);
    }

    /**
     * SelectionStart can only be written in this stub, while the B4A EditText also lets code read
     * it.
     */
    public void setSelectionStart(int position) {
        getObject().setSelection(position);
    }
}
