// Stand-in for the B4A runtime's modal message boxes: shows an AlertDialog and, as B4A does, keeps the
// main thread's messages flowing until the user answers, so the calling code gets the answer as a return value.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

public class Msgbox {
    public static boolean isDismissing;
    private static AlertDialog visible;

    /** Shows the dialog and returns the DialogResponse value of the button pressed (CANCEL when dismissed). */
    public static int show(BA ba, String message, String title, String positive, String cancel, String negative, Bitmap icon) {
        BA activityBA = ba.activityBA();
        Activity activity = activityBA == null ? null : activityBA.activity;
        if (activity == null || activity.isFinishing())
            throw new RuntimeException("Msgbox needs a visible activity: " + message);
        final int[] result = {Integer.MIN_VALUE};
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                result[0] = which;
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(true);
        if (positive.length() > 0)
            b.setPositiveButton(positive, answer);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, answer);
        if (negative.length() > 0)
            b.setNegativeButton(negative, answer);
        if (icon != null)
            b.setIcon(new BitmapDrawable(activity.getResources(), icon));
        AlertDialog dialog = b.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                if (result[0] == Integer.MIN_VALUE)
                    result[0] = DialogInterface.BUTTON_NEUTRAL;
            }
        });
        AlertDialog outer = visible;
        visible = dialog;
        dialog.show();
        try {
            waitFor(result);
        } finally {
            visible = outer;
        }
        return result[0];
    }

    private static void waitFor(final int[] result) {
        pumpMessages(new BooleanSupplier() {
            public boolean getAsBoolean() {
                return result[0] != Integer.MIN_VALUE;
            }
        });
    }

    /** Dispatches the main thread's messages, waiting for new ones, until done says so. */
    public static void pumpMessages(BooleanSupplier done) {
        MessageQueue queue = Looper.myQueue();
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (!done.getAsBoolean()) {
                Message m = (Message) next.invoke(queue);
                if (m == null)
                    break;
                m.getTarget().dispatchMessage(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void dismiss(boolean force) {
        if (visible != null && visible.isShowing()) {
            isDismissing = true;
            visible.dismiss();
        }
    }
}
