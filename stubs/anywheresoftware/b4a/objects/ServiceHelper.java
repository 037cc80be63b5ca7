// Stand-in for the B4A ServiceHelper (anywheresoftware.b4a.objects.ServiceHelper), written from this project's callers
// (the services' onCreate and notificacao.java): puts a service in the foreground.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Called once per process by the services; there is nothing to prepare. */
    public static void init() {
    }

    /** notification is the android.app.Notification of a NotificationWrapper. */
    public void StartForeground(int id, Object notification) {
        service.startForeground(id, (Notification) notification);
    }
}
