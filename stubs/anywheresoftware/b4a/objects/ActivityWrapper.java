// Stand-in for the B4A runtime's Activity object. LoadLayout inflates res/layout/<name lower-cased>.xml into
// the activity and sets, for each view with an id, the activity's field _<id lower-cased> to a wrapper of that
// view whose events are named after the id.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
        innerInitialize(ba, eventName, true);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        innerInitialize(ba, eventName, true);
    }

    public void LoadLayout(String name, BA ba) throws Exception {
        // This stub looks up an Android XML layout resource named after the lower-cased name,
        // unlike B4A, which loads the designer's .bal layout file.
        int id = ba.context.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", BA.packageName);
        if (id == 0)
            throw new RuntimeException("Layout file not found: " + name);
        ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, null);
        while (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            root.removeViewAt(0);
            getObject().addView(child);
            bind(child, ba);
        }
    }

    /** Wraps the view and its descendants that have ids, and sets the matching fields of the activity. */
    private void bind(View view, BA ba) throws Exception {
        if (view.getId() != View.NO_ID) {
            String idName = view.getResources().getResourceEntryName(view.getId());
            Field field = null;
            try {
                field = ba.activity.getClass().getField("_" + idName.toLowerCase(BA.cul));
            } catch (NoSuchFieldException e) {
                // a view that only raises events
            }
            @SuppressWarnings("unchecked")
            ViewWrapper<View> wrapper = (ViewWrapper<View>) (field != null && ViewWrapper.class.isAssignableFrom(field.getType())
                    ? field.getType().getDeclaredConstructor().newInstance() : wrapperFor(view));
            wrapper.setObject(view);
            wrapper.innerInitialize(ba, idName, true);
            if (field != null)
                field.set(ba.activity, wrapper);
        }
        if (view instanceof ViewGroup && !(view instanceof Spinner) && !(view instanceof ListView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                bind(group.getChildAt(i), ba);
        }
    }

    private static ViewWrapper<?> wrapperFor(View v) {
        if (v instanceof Spinner) return new SpinnerWrapper();
        if (v instanceof ListView) return new ListViewWrapper();
        if (v instanceof ScrollView) return new ScrollViewWrapper();
        if (v instanceof ViewGroup) return new PanelWrapper();
        if (v instanceof AutoCompleteTextView) return new AutoCompleteEditTextWrapper();
        if (v instanceof EditText) return new EditTextWrapper();
        if (v instanceof CheckBox) return new CompoundButtonWrapper.CheckBoxWrapper();
        if (v instanceof RadioButton) return new CompoundButtonWrapper.RadioButtonWrapper();
        if (v instanceof Button) return new ButtonWrapper();
        if (v instanceof TextView) return new LabelWrapper();
        if (v instanceof ImageView) return new ImageViewWrapper();
        if (v instanceof SeekBar) return new SeekBarWrapper();
        if (v instanceof ProgressBar) return new ProgressBarWrapper();
        return new ConcreteViewWrapper();
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public String getTitle() {
        return String.valueOf(ba.activity.getTitle());
    }

    public void setTitle(String title) {
        ba.activity.setTitle(title);
    }

    public void Finish() {
        ba.activity.finish();
    }

    public void AddMenuItem2(String title, String eventName, Bitmap bitmap) {
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title,
                new BitmapDrawable(ba.activity.getResources(), bitmap), eventName, false));
    }
}
