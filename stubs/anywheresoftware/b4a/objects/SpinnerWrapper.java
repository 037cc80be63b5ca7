// Stand-in for the B4A runtime's Spinner: a list of strings to pick from. A pick by the user raises
// <event>_ItemClick(position, value); selections made by code raise nothing.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    /** A Spinner that tells the user's picks (setSelection, as its drop-down calls it) from the wrapper's. */
    public static class B4ASpinner extends Spinner {
        private BA ba;
        private String event;
        private boolean byCode;
        int dropdownBackground = Color.WHITE;
        int dropdownText = Color.BLACK;

        public B4ASpinner(Context context) {
            super(context, MODE_DROPDOWN);
        }

        public B4ASpinner(Context context, AttributeSet attrs) {
            super(context, attrs, android.R.attr.spinnerStyle, MODE_DROPDOWN);
        }

        @Override
        public void setSelection(int position) {
            super.setSelection(position);
            if (!byCode && ba != null)
                ba.raiseEvent(this, event + "_itemclick", position, getItemAtPosition(position));
        }

        void select(int position) {
            byCode = true;
            try {
                setSelection(position);
            } finally {
                byCode = false;
            }
        }
    }

    public void Initialize(BA ba, String eventName) {
        setObject(new B4ASpinner(ba.context));
        innerInitialize(ba, eventName, true);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final B4ASpinner s = spinner();
        s.setAdapter(new ArrayAdapter<String>(s.getContext(), android.R.layout.simple_spinner_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return paint(super.getView(position, convertView, parent), false);
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return paint(super.getDropDownView(position, convertView, parent), true);
            }

            private View paint(View v, boolean dropdown) {
                if (dropdown) {
                    v.setBackgroundColor(s.dropdownBackground);
                    ((TextView) v).setTextColor(s.dropdownText);
                }
                return v;
            }
        });
        String event = eventName.toLowerCase(BA.cul);
        if (ba.subExists(event + "_itemclick")) {
            s.ba = ba;
            s.event = event;
        }
    }

    private B4ASpinner spinner() {
        return (B4ASpinner) getObject();
    }

    @SuppressWarnings("unchecked")
    private ArrayAdapter<String> adapter() {
        return (ArrayAdapter<String>) getObject().getAdapter();
    }

    /**
     * This stub adds items one at a time, while the B4A Spinner also has AddAll, GetItem, IndexOf
     * and RemoveAt.
     */
    public void Add(String item) {
        adapter().add(item);
        if (getObject().getSelectedItemPosition() < 0)
            spinner().select(0);
    }

    public void Clear() {
        adapter().clear();
        spinner().select(-1);
    }

    public int getSize() {
        return adapter().getCount();
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        spinner().select(index);
    }

    /** The selected item, or "" when nothing is selected. */
    public String getSelectedItem() {
        int i = getSelectedIndex();
        return i < 0 || i >= getSize() ? "" : adapter().getItem(i);
    }

    public void setDropdownBackgroundColor(int color) {
        spinner().dropdownBackground = color;
    }

    public void setDropdownTextColor(int color) {
        spinner().dropdownText = color;
    }
}
