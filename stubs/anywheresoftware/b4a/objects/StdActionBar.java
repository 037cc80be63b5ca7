// Stand-in for the StdActionBar library: ties the activity's action bar home ("up") button to
// <event>_ButtonClicked, and supplies the paged container StdViewPager.
package anywheresoftware.b4a.objects;

import android.app.ActionBar;
import android.view.MenuItem;
import android.view.Window;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class StdActionBar {
    /** Raises the event when the window reports a selection of the home item. */
    public void Initialize(final BA ba, String eventName) {
        final String event = eventName.toLowerCase(BA.cul) + "_buttonclicked";
        final Window window = ba.activity.getWindow();
        final Window.Callback previous = window.getCallback();
        ActionBar bar = ba.activity.getActionBar();
        if (bar != null)
            bar.setDisplayHomeAsUpEnabled(true);
        window.setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[]{Window.Callback.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                        if (m.getName().equals("onMenuItemSelected") && ((MenuItem) args[1]).getItemId() == android.R.id.home) {
                            ba.raiseEvent(null, event);
                            return true;
                        }
                        try {
                            return m.invoke(previous, args);
                        } catch (java.lang.reflect.InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                }));
    }

    /** Pages of equal size side by side in a horizontal scroller. */
    public static class StdViewPager {
        public void Initialize(BA ba, String eventName, int pageCount, int width, int height) {
            HorizontalScrollView pager = new HorizontalScrollView(ba.context);
            BALayout pages = new BALayout(ba.context);
            for (int i = 0; i < pageCount; i++)
                pages.addView(new BALayout(ba.context), new BALayout.LayoutParams(i * width, 0, width, height));
            // The pager built here is kept nowhere, so its pages cannot be reached afterwards,
            // unlike the library's StdViewPager, which gives them out.
            pager.addView(pages, new HorizontalScrollView.LayoutParams(pageCount * width, height));
        }
    }
}
