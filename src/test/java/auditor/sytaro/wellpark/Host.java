package auditor.sytaro.wellpark;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.WebServiceStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in runs and tests: starts main in a fresh process state, answers its modal dialogs with
 * the buttons queued by answer(...), delivers started services as the system would, and waits for the
 * background work (HTTP, mail, zip) to come back to the main thread.
 */
final class Host {
    /**
     * Written as ANDROID_ID on every new process.
     */
    static final String DEVICE_ID = "a1b2c3d4e5f60718";
    /**
     * Consumed first in, first out, one per message box shown. Only newProcess() clears leftovers.
     */
    static final ArrayDeque<String> answers = new ArrayDeque<>();
    /**
     * Texts of boxes dismissed without a matching answer. Tests remove(0) to check them in order.
     */
    static final List<String> unanswered = new ArrayList<>();
    /** The text of every message box shown. */
    static final List<String> messages = new ArrayList<>();
    /**
     * One controller per service class, so a second start reuses the running instance, as the
     * system does.
     */
    private static final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Runs each time the main looper idles. Returning true keeps it registered.
     */
    private static final android.os.MessageQueue.IdleHandler answerer = () -> {
        answerDialog();
        return true;
    };

    /** A new install: no database, in a new process. */
    static void reset() throws Exception {
        // The result of delete is ignored: a missing file already means a new install.
        new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "auditorbase.db").delete();
        newProcess();
    }

    /** A new process: the app's statics as first loaded, this device's id, the dialog answerer. */
    static void newProcess() throws Exception {
        // The app leaves cursors open; the platform's leak reports would only bury the test output.
        dalvik.system.CloseGuard.setEnabled(false);
        // The old process's timers and posted events die with it.
        anywheresoftware.b4a.BA.handler.removeCallbacksAndMessages(null);
        // Each class listed must declare both fields, or getDeclaredField throws. Nulling them
        // makes the next start initialize as a new process.
        for (Class<?> c : new Class<?>[]{main.class, webservicelicenca.class, webserviceatualizacao.class, webserviceenviachecklist.class,
                webservicephoto.class, webserviceregistroonline.class, webservicevalidalogin.class, gps.class, notificacao.class}) {
            setStatic(c, "processBA", null);
            setStatic(c, "mostCurrent", null);
        }
        setStatic(main.class, "isFirst", true);
        setStatic(main.class, "afterFirstLayout", false);
        setStatic(main.class, "processGlobalsRun", false);
        answers.clear();
        unanswered.clear();
        messages.clear();
        org.robolectric.shadows.ShadowToast.reset();
        services.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        // Removed first, so repeated calls leave exactly one answerer registered.
        Looper.getMainLooper().getQueue().removeIdleHandler(answerer);
        Looper.getMainLooper().getQueue().addIdleHandler(answerer);
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Queues the button texts that the next message boxes are answered with, in order. */
    static void answer(String... buttons) {
        answers.addAll(List.of(buttons));
    }

    /** Clicks the queued answer on the message box that waits; a box with no answer queued is noted and dismissed. */
    private static void answerDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // ProgressDialog extends AlertDialog, so it is excluded by name. It has no buttons to
            // answer.
            if (!(d instanceof AlertDialog) || d instanceof ProgressDialog || !d.isShowing())
                continue;
            AlertDialog box = (AlertDialog) d;
            // Every box is recorded in messages, answered or not.
            String message = String.valueOf(shadowOf(box).getMessage());
            messages.add(message);
            // An answer is used up even when no button carries its text; that box is then noted
            // and dismissed.
            String wanted = answers.poll();
            if (wanted != null) {
                for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                    Button b = box.getButton(which);
                    if (b != null && b.getVisibility() == View.VISIBLE && b.getText().toString().equals(wanted)) {
                        b.performClick();
                        // Only one box is answered per pass. The next idle pass handles any other.
                        return;
                    }
                }
            }
            unanswered.add(message);
            box.dismiss();
        }
    }

    /** The app as the launcher starts it, pointed at the web service stand-in. */
    static main start(WebServiceStandIn server) {
        main.initializeProcessGlobals();
        // Set before the activity is built, so its first requests reach the test server.
        main._enderecowebservice = server.url();
        main app = Robolectric.buildActivity(main.class).setup().get();
        settle();
        return app;
    }

    /** Started as the launcher starts it, then switched to the Login screen, behind the refused licence. */
    static main behindLicence(WebServiceStandIn server) throws Exception {
        main app = AppLauncher.launch(server);
        // Switches straight to the Login screen while the licence stays refused.
        main._trocatela("Login");
        settle();
        return app;
    }

    /** A second start of the installed app (its database kept), then the Login screen behind the licence. */
    static main restartBehindLicence(WebServiceStandIn server) throws Exception {
        // newProcess() without reset(), so the database file is kept.
        newProcess();
        start(server);
        click("imgSoftcase");
        until("the licence reply", () -> org.robolectric.shadows.ShadowToast.showedToast("Validando Licença"));
        main._trocatela("Login");
        settle();
        return main.mostCurrent;
    }

    /** Behind the licence and logged in as the given user. */
    static main loggedIn(WebServiceStandIn server, String login, String password) throws Exception {
        main app = behindLicence(server);
        type("txtLogin", login);
        type("txtSenha", password);
        click("btnLogar");
        // A failed login reports the dismissed boxes, which usually hold the reason.
        if (!"MenuPrincipal".equals(main._telaatual))
            throw new AssertionError("login failed: " + unanswered);
        return app;
    }

    /** Updated from the stand-in (units, questions, mail settings) through the options screen, then restarted behind the licence. */
    static main updated(WebServiceStandIn server) throws Exception {
        loggedIn(server, "123", "123");
        click("btnOpcoes");
        click("btnOpcAtualizar");
        // The update runs in the background. The panel hides once it has finished.
        until("the update", () -> !main.mostCurrent._pnlupdate.getVisible());
        return restartBehindLicence(server);
    }

    /** The web service stand-in, started before each test and stopped after it. */
    static final class StandIn extends org.junit.rules.ExternalResource {
        WebServiceStandIn server;

        @Override
        protected void before() throws Throwable {
            server = WebServiceStandIn.start();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** The mail server at the port of the stand-in's mail settings (3025), taking any login. */
    static MailServer mailServer() throws Exception {
        // The port must match the mail settings that the update delivers.
        return MailServer.start(3025);
    }

    /** Runs what is due on the main thread and delivers the services started or stopped meanwhile. */
    static void settle() {
        // This loops because idling can start services and services can post more work. It ends
        // when a pass delivers nothing.
        boolean again = true;
        while (again) {
            shadowOf(Looper.getMainLooper()).idle();
            again = deliverServices();
        }
    }

    private static boolean deliverServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        boolean any = false;
        Intent i;
        // Stops are handled before starts, so a service both stopped and started since the last
        // pass ends up running.
        while ((i = app.getNextStoppedService()) != null) {
            stopService(i);
            any = true;
        }
        while ((i = app.getNextStartedService()) != null) {
            startService(i);
            any = true;
        }
        // The values are copied so entries can be removed during the loop. A service that called
        // stopSelf is destroyed.
        for (ServiceController<? extends Service> c : new ArrayList<>(services.values())) {
            if (shadowOf(c.get()).isStoppedBySelf()) {
                services.values().remove(c);
                c.destroy();
                any = true;
            }
        }
        return any;
    }

    @SuppressWarnings("unchecked")
    private static void startService(Intent intent) {
        Class<? extends Service> cls;
        try {
            cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ServiceController<? extends Service> c = services.get(cls);
        if (c == null) {
            // create() runs only on the first start. Later starts deliver onStartCommand alone,
            // always with start id 1.
            c = Robolectric.buildService(cls, intent).create();
            services.put(cls, c);
        }
        c.withIntent(intent).startCommand(0, 1);
    }

    private static void stopService(Intent intent) {
        // The keys are copied because entries are removed inside the loop.
        for (Class<?> cls : new ArrayList<>(services.keySet())) {
            if (cls.getName().equals(intent.getComponent().getClassName()))
                services.remove(cls).destroy();
        }
    }

    /** Settles until the condition holds, letting background threads finish their work. */
    static void until(String what, BooleanSupplier condition) {
        // At most 20 s. Settling between 20 ms sleeps lets results posted from background threads
        // run on the main thread.
        long end = System.currentTimeMillis() + 20000;
        settle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting for " + what + "; unanswered dialogs: " + unanswered);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            settle();
        }
    }

    /** Lets the main thread's clock run, for the app's timers. */
    static void idleFor(Duration d) {
        // Advances the main looper's clock, so delayed runnables and timers fire.
        shadowOf(Looper.getMainLooper()).idleFor(d);
        settle();
    }

    static <T extends View> T view(String idName) {
        main a = main.mostCurrent;
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        // Searches the current activity's decor view. Visibility is not checked here.
        T v = a.getWindow().getDecorView().findViewById(id);
        if (v == null)
            throw new AssertionError("no view " + idName + " on screen " + main._telaatual);
        return v;
    }

    /** A tap: only on a view that is on screen and enabled, as a user can. */
    static void click(String idName) {
        View v = view(idName);
        // Hidden or disabled views are refused, so a test cannot reach what a user could not.
        if (!v.isShown() || !v.isEnabled())
            throw new AssertionError(idName + " cannot be tapped (shown " + v.isShown() + ", enabled " + v.isEnabled() + ")");
        v.performClick();
        settle();
    }

    /** Picks the spinner item with this text, as its drop-down does. */
    static void pick(String idName, String item) {
        android.widget.Spinner s = view(idName);
        for (int i = 0; i < s.getCount(); i++) {
            // Matched with equals, so the spinner's items must be Strings.
            if (item.equals(s.getItemAtPosition(i))) {
                s.setSelection(i);
                settle();
                return;
            }
        }
        throw new AssertionError(item + " is not in " + idName);
    }

    /** Taps an answer switch. */
    static void toggle(com.velreria.UISwitch.uiswitch sw) {
        sw._transitionbutton.getObject().performClick();
        settle();
    }

    /**
     * Sets the text without settling. The click that follows settles.
     */
    static void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
    }
}
