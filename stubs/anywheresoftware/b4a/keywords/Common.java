// Stand-in for the B4A runtime's keywords (anywheresoftware.b4a.keywords.Common), written from this project's
// callers: message boxes, toasts, the progress dialog, services, CallSub, sizes and the small helpers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Process;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.util.Arrays;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /**
     * This stub fixes Density at 1, unlike B4A, where Density is the device's display scale, for
     * example 1.5 on a 240 dpi screen. DipToCurrent below does not read this field; it uses
     * BALayout.getDeviceScale instead.
     */
    public static float Density = 1;
    public static final File File = new File();
    public static final DateTime DateTime = new DateTime();
    public static final Colors Colors = new Colors();
    public static final Bit Bit = new Bit();
    public static final Regex Regex = new Regex();
    public static final Gravity Gravity = new Gravity();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final DialogResponse DialogResponse = new DialogResponse();
    private static ProgressDialog progressDialog;

    public static void Log(String text) {
        Log.i("B4A", text);
    }

    public static void ToastMessageShow(String text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void Msgbox(String message, String title, BA ba) {
        Msgbox.show(ba, message, title, "OK", "", "", null);
    }

    public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        return Msgbox.show(ba, message, title, positive, cancel, negative, icon);
    }

    public static void ProgressDialogShow(BA ba, String text) {
        ProgressDialogShow2(ba, text, true);
    }

    public static void ProgressDialogShow2(BA ba, String text, boolean cancelable) {
        ProgressDialogHide();
        BA activityBA = ba.activityBA();
        Activity activity = activityBA == null ? null : activityBA.activity;
        if (activity == null || activity.isFinishing())
            return;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = null;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BALayout.getDeviceScale());
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.activityBA().vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.activityBA().vg.getHeight() * percent / 100);
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static Object IIf(boolean condition, Object whenTrue, Object whenFalse) {
        return condition ? whenTrue : whenFalse;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.Initialize();
        list.getObject().addAll(Arrays.asList(array));
        return list;
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject();
        try {
            b.setObject(BitmapFactory.decodeStream(in));
        } finally {
            in.close();
        }
        return b;
    }

    /** Starts the activity that the intent names. */
    public static void StartActivity(BA ba, Object intent) {
        Intent i = (Intent) intent;
        if (!(ba.context instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ba.context.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        ba.context.startService(new Intent(ba.context, (Class<?>) service));
    }

    /** Stops the given service class; an empty string stops the service that owns ba. */
    public static void StopService(BA ba, Object service) {
        if (service instanceof Class)
            ba.context.stopService(new Intent(ba.context, (Class<?>) service));
        else if (ba.service != null)
            ba.service.stopSelf();
    }

    /** Ends the process, as B4A does. */
    public static void ExitApplication() {
        Process.killProcess(Process.myPid());
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(component, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
        return callSub(component, sub, arg);
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        return callSub(component, sub, arg1, arg2);
    }

    public static void CallSubDelayed3(BA ba, final Object component, final String sub, final Object arg1, final Object arg2) {
        BA.handler.post(new Runnable() {
            public void run() {
                callSub(component, sub, arg1, arg2);
            }
        });
    }

    private static Object callSub(Object component, String sub, Object... args) {
        BA target = BA.getModuleBA(component);
        return target == null ? null : target.raiseEvent(null, sub, args);
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        BA target = BA.getModuleBA(component);
        return target != null && target.subExists(sub);
    }

    /** Runs the main thread's messages that are due now. */
    public static void DoEvents() {
        final android.os.MessageQueue queue = android.os.Looper.myQueue();
        Msgbox.pumpMessages(new java.util.function.BooleanSupplier() {
            public boolean getAsBoolean() {
                return queue.isIdle();
            }
        });
    }
}
