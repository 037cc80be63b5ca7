// Stand-in for the B4A runtime's BA class (anywheresoftware.b4a), written from this project's callers:
// it finds a module's subs by lower-cased name, raises events on them, and carries the shared process state.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Locale cul = Locale.US;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public static Context applicationContext;
    public static String packageName;

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    /** The module's process BA; null when this is itself a process BA. */
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final String className;
    /** The class instance that receives the events; null for the static subs of modules. */
    private final Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public Service service;

    /** State that a module's process BA shares with its activity BAs. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean activityPaused = true;
        Exception lastException;
    }

    /** Supplies the callback of a B4A class instance. */
    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME) public @interface ShortName { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Version { float value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Hide { }
    @Retention(RetentionPolicy.RUNTIME) public @interface Pixel { }

    /** A module's BA: the process BA of an activity or service (processBA null) or an activity's BA. */
    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        applicationContext = context.getApplicationContext();
        BA.packageName = packageName;
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.eventsTarget = null;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (processBA != null)
            this.htSubs = processBA.htSubs;
    }

    /** The BA of a class instance: events go to that instance, within its creator's context. */
    public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = ba.context;
        this.activity = ba.activity;
        this.vg = ba.vg;
        this.processBA = ba.processBA == null ? ba : ba.processBA;
        this.sharedProcessBA = ba.sharedProcessBA;
        this.className = className;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Calls the sub named event; skipped while the module's activity is paused unless allowed. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        Method m = htSubs == null ? null : htSubs.get(event.toLowerCase(cul));
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        if (!allowDuringPause && isActivityPaused() && isActivityModule()) {
            LogInfo("ignoring event: " + event + " (activity is paused)");
            return null;
        }
        Object oldSender = senderHolder.get();
        senderHolder.set(sender);
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            if (t instanceof Error)
                throw (Error) t;
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(oldSender);
        }
    }

    /** Raises the event on the main thread, from any thread. */
    public void raiseEventFromDifferentThread(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, false, params);
            }
        });
    }

    private boolean isActivityModule() {
        BA p = processBA == null ? this : processBA;
        return !(p.context instanceof Service);
    }

    public void setActivityPaused(boolean value) {
        sharedProcessBA.activityPaused = value;
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.activityPaused;
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    /** The BA of the activity that this module's views live in. */
    public BA activityBA() {
        if (activity != null)
            return this;
        WeakReference<BA> w = sharedProcessBA.activityBA;
        return w == null ? null : w.get();
    }

    /**
     * Only logs the result here, while the B4A runtime passes it on to the object that started the
     * activity for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogInfo("onActivityResult: " + requestCode + ", " + resultCode);
    }

    /** The BA that receives a module's or class instance's events: a module's process BA, or the instance's BA. */
    public static BA getModuleBA(Object component) {
        if (component instanceof B4AClass)
            return ((B4AClass) component).getBA();
        if (component instanceof Class) {
            try {
                java.lang.reflect.Field f = ((Class<?>) component).getField("processBA");
                return (BA) f.get(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return null;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    /**
     * Always false in this stub; the B4A runtime returns true when the app runs in its rapid-debug
     * shell.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
            return Long.toString((long) value);
        return Double.toString(value);
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        return Double.parseDouble(String.valueOf(o).trim());
    }

    /** The index of the first value equal to test, or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (test != null && test.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    /** "[field=value, ...]" from the public fields of a type. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            try {
                if (sb.length() > 1)
                    sb.append(", ");
                sb.append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }
}
