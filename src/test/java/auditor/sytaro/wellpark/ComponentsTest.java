/*
 * Tests app components outside the main flow: the notificacao service's foreground notification,
 * the settings file kept by configuracao, the searchviewlogin filter list, the uiswitch control
 * and the ProgWheel spinner. Before each test the app is brought past the licence check, and
 * controls are placed on a panel added to main's activity. Control events go to the Caller module,
 * which records each call, so the tests can assert the order and arguments of the callbacks.
 */
package auditor.sytaro.wellpark;

import android.app.Notification;
import android.app.NotificationManager;

import com.todddavies.components.progressbar.ProgressWheel;
import com.velreria.UISwitch.uiswitch;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import de.torviro.ProgWheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notification service, the settings file module, the login search view, the answer switch and the wheel. */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    @Rule
    public final Host.StandIn standIn = new Host.StandIn();

    /** A module that uses the controls and records what they call back. */
    public static class Caller extends B4AClass.ImplB4AClass {
        final List<String> calls = new ArrayList<>();

        Caller(BA parent) {
            // A BA of its own under the activity's BA, with subs loaded from this class, so the
            // controls can find _sv_itemclick and _sw_click by name.
            ba = new BA(parent, this, null, "caller");
            ba.loadHtSubs(getClass());
        }

        public String _sv_itemclick(Object value) {
            calls.add("sv:" + value);
            return "";
        }

        public String _sw_click(int position, String tag) {
            calls.add("sw:" + position + ":" + tag);
            return "";
        }
    }

    @Before
    public void setUp() throws Exception {
        Host.behindLicence(standIn.server);
    }

    /**
     * A 320×400 panel at the activity's top-left that serves as parent for the controls.
     */
    private static PanelWrapper panel() {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(main.mostCurrent.activityBA, "");
        main.mostCurrent._activity.AddView(p.getObject(), 0, 0, 320, 400);
        return p;
    }

    @Test
    public void theNotificationServicePostsAuditorThatOpensMainAndCancelsIt() {
        // Creates the service and sends one start command with start id 1.
        ServiceController<notificacao> service = Robolectric.buildService(notificacao.class).create().startCommand(0, 1);
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Auditor", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Notification id 1 is the one the service posts and then cancels on destroy.
        assertEquals(n, shadowOf(nm).getNotification(1));
        service.destroy();
        assertNull(shadowOf(nm).getNotification(1));
    }

    @Test
    public void settingsAreWrittenToTheFileAndReadBack() throws Exception {
        configuracao._gravaconfig(main.processBA, "USUARIO", "ana");
        configuracao._gravaconfig(main.processBA, "SENHA", "segredo");
        // The file goes to internal storage, not to the root of external storage.
        assertTrue(File.Exists(File.getDirInternal(), "configAuditor.txt"));
        assertFalse(File.Exists(File.getDirRootExternal(), "configAuditor.txt"));
        // a new process saves one setting before reading the file
        configuracao._process_globals();
        // After a reset, saving one key must not drop USUARIO from the file; the reload below
        // checks that both keys survive.
        configuracao._gravaconfig(main.processBA, "SENHA", "nova");
        configuracao._process_globals();
        configuracao._lerconfig(main.processBA);
        assertEquals("ana", configuracao._map1.Get("USUARIO"));
        assertEquals("nova", configuracao._map1.Get("SENHA"));
    }

    @Test
    public void theSearchViewListsPrefixMatchesFirstAndHandsTheChosenItemOn() throws Exception {
        Caller caller = new Caller(main.mostCurrent.activityBA);
        searchviewlogin sv = new searchviewlogin();
        sv._initialize(main.mostCurrent.activityBA, caller, "sv");
        sv._addtoparent(panel(), 0, 0, 300, 400);
        anywheresoftware.b4a.objects.collections.List names = Common.ArrayToList(new Object[]{"Mariana", "Bruno", "Ana", "Joana"});
        // The index built by _setitems is installed with _setindex before any text is typed.
        sv._setindex(sv._setitems(names));

        // With filter "an", names that start with it come first (Ana), then names that merely
        // contain it in list order (Mariana, Joana); Bruno has no match.
        sv._et.setText("an");
        Host.settle();
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < sv._lv.getSize(); i++)
            shown.add(sv._lv.getObject().getAdapter().getItem(i));
        assertEquals(List.of("Ana", "Mariana", "Joana"), shown);
        assertTrue(sv._lv.getVisible());

        // Position 1 of the filtered list is Mariana; clicking it copies the name into the text
        // box, hides the list and calls sv_ItemClick once.
        sv._lv.getObject().performItemClick(null, 1, 1);
        Host.settle();
        assertEquals("Mariana", sv._et.getText());
        assertFalse(sv._lv.getVisible());
        assertEquals(List.of("sv:Mariana"), caller.calls);

        sv._textocor(false);
        // false shows the error background of the text field and true the normal one.
        assertEquals(R.drawable.apptheme_textfield_errado_holo_light, shadowOf(sv._et.getObject().getBackground()).getCreatedFromResId());
        sv._textocor(true);
        assertEquals(R.drawable.apptheme_textfield_normal_holo_light, shadowOf(sv._et.getObject().getBackground()).getCreatedFromResId());
    }

    /** The centre pixel of the switch as drawn after its fade's time. */
    private static int shownColour(uiswitch sw) {
        // Drawn twice with 300 ms of idle time in between, so the transition drawable has finished
        // its fade; pixel (31, 20) is the centre of the 62×41 bounds.
        android.graphics.drawable.Drawable d = sw._transitionbutton.getObject().getBackground();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(62, 41, android.graphics.Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 62, 41);
        d.draw(new android.graphics.Canvas(b));
        Host.idleFor(java.time.Duration.ofMillis(300));
        d.draw(new android.graphics.Canvas(b));
        return b.getPixel(31, 20);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theSwitchTogglesAndCallsBackWithItsPositionAndTag() throws Exception {
        Caller caller = new Caller(main.mostCurrent.activityBA);
        uiswitch sw = new uiswitch();
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper off = Common.LoadBitmap(File.getDirAssets(), "iOS7OFF.png");
        sw._initialize(main.mostCurrent.activityBA, caller, "sw", "Aderente", 62, 41, off, Common.LoadBitmap(File.getDirAssets(), "iOS7ON.png"));
        panel().AddView(sw._asview().getObject(), 0, 0, 62, 41);
        sw._setposition(0);
        assertEquals("0", sw._getposition());
        // At position 0 the switch shows the off image.
        assertEquals(off.getObject().getPixel(62, 41), shownColour(sw));
        Host.toggle(sw);
        assertEquals("1", sw._getposition());
        Host.toggle(sw);
        assertEquals("0", sw._getposition());
        // Each toggle calls sw_Click with the new position and the tag "Aderente".
        assertEquals(List.of("sw:1:Aderente", "sw:0:Aderente"), caller.calls);
        sw._setposition(1);
        assertEquals("1", sw._getposition());
        // _setposition changes the position without raising a callback.
        assertEquals(2, caller.calls.size());
    }

    @Test
    public void theWheelAddedToAParentSpinsAndStops() {
        PanelWrapper parent = panel();
        ProgWheel wheel = new ProgWheel();
        wheel.Initialize(main.mostCurrent.activityBA, "pw");
        wheel.AddToParent(parent.getObject(), 10, 10, 80, 80);
        // AddToParent inserts the underlying ProgressWheel view as the panel's first child.
        assertTrue(parent.getObject().getChildAt(0) instanceof ProgressWheel);
        wheel.spin();
        assertTrue(wheel.isSpinning());
        wheel.stopSpinning();
        assertFalse(wheel.isSpinning());
    }
}
