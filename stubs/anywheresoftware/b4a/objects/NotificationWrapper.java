// Stand-in for the B4A NotificationWrapper (anywheresoftware.b4a.objects.NotificationWrapper), written from this
// project's callers (notificacao.java): a status bar notification built with Notification.Builder on a channel.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    private boolean initialized;
    private boolean light = true;
    private boolean vibrate = true;
    private boolean sound = true;

    public void Initialize() {
        initialized = true;
        light = vibrate = sound = true;
        setObject(null);
    }

    /** True once Initialize ran (getObject needs SetInfo as well). */
    @Override
    public boolean IsInitialized() {
        return initialized;
    }

    public void setLight(boolean value) {
        light = value;
    }

    public void setVibrate(boolean value) {
        vibrate = value;
    }

    public void setSound(boolean value) {
        sound = value;
    }

    /**
     * Builds the notification; tapping it opens activity (an Activity class). Light, vibration and
     * sound belong to the notification channel, so each combination gets its own channel.
     */
    public void SetInfo(BA ba, String title, String body, Object activity) {
        Context context = ba.context;
        String channelId = "b4a_notification" + (light ? "_light" : "") + (vibrate ? "_vibrate" : "") + (sound ? "_sound" : "");
        NotificationChannel channel = new NotificationChannel(channelId, title,
                sound ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW);
        channel.enableLights(light);
        channel.enableVibration(vibrate);
        if (!sound)
            channel.setSound(null, null);
        manager(context).createNotificationChannel(channel);

        PendingIntent tap = PendingIntent.getActivity(context, 0,
                new Intent(context, (Class<?>) activity), PendingIntent.FLAG_IMMUTABLE);
        // The small icon is always a system drawable in this stub, whereas the B4A Notification
        // takes its icon from its Icon property.
        setObject(new Notification.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(tap)
                .build());
    }

    /** Removes the notification shown with this id. */
    public void Cancel(int id) {
        manager(BA.applicationContext).cancel(id);
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
