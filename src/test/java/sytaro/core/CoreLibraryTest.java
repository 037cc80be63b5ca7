package sytaro.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import auditor.sytaro.wellpark.MailServer;
import auditor.sytaro.wellpark.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sytaro.core library through its public calls, as a B4A module of an activity uses it. */
@RunWith(RobolectricTestRunner.class)
public class CoreLibraryTest {
    private Activity activity;
    private BA ba;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BALayout layout = new BALayout(activity);
        activity.setContentView(layout);
        ba = new BA(activity, layout, null, "auditor.sytaro.wellpark", "example");
        ba.setActivityPaused(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditTextWrapper field() {
        EditTextWrapper e = new EditTextWrapper();
        e.Initialize(ba, "");
        return e;
    }

    private static int background(EditTextWrapper e) {
        return shadowOf(e.getObject().getBackground()).getCreatedFromResId();
    }

    @Test
    public void sftfuncoesFormatsPadsEncodesValidatesKeepsSettingsAndMails() throws Exception {
        sftfuncoes f = new sftfuncoes();
        f._initialize(ba);
        assertEquals("007", f._completacampo("7", 3, "0"));
        assertEquals("12/12/2026 14:35", f._formatadatabrasileira("2026-12-12 14:35:10", true));
        assertEquals("12/12/2026", f._formatadatabrasileira("2026-12-12 14:35:10", false));
        assertEquals("12/12/26 14:35", f._formatadatabrasileirafromdb("2026-12-12 14:35:10"));
        assertEquals("12/12 14:35", f._formatadatabrasileirafromdbsemano("2026-12-12 14:35:10"));
        assertEquals("1.234,50", f._formatamoedatodisplay("1234.5"));
        assertEquals("-1.234.567,80", f._formatamoedatodisplay("-1234567.8"));
        assertEquals("5,00", f._formatamoedatodisplay("5"));
        assertEquals("1234.50", f._formatamoedatobd("1.234,50"));
        assertEquals("dG9rZW4=", f._encripta("token", "CHAVE_PLACEHOLDER"));
        assertEquals("token", f._decripta("dG9rZW4=", "CHAVE_PLACEHOLDER"));
        assertEquals("dG9rZW4=", f._decripta("dG9rZW4=", "outra"));
        byte[] tag = {0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3};
        assertEquals("04:A1:B2:C3", f._nfc_getid(tag));
        assertEquals(0xC3B2A104, f._nfc_getnrid(tag));
        assertEquals(0x04A1B2C3, f._nfc_getnridinvertido(tag));
        assertTrue(f._validaplaca("ABC-1234"));
        assertFalse(f._validaplaca("AB-12345"));

        EditTextWrapper e = field();
        f._configurafoco(e, true, "Placa");
        assertEquals(Color.GRAY, e.getObject().getCurrentTextColor());
        assertEquals(R.drawable.inteiro_selecionado, background(e));
        f._configurafoco(e, false, "Placa");
        assertEquals("Placa", e.getObject().getHint().toString());
        assertEquals(R.drawable.inteiro, background(e));
        EditTextWrapper left = field(), right = field();
        f._configurafocologin(left, right, true, "Login");
        assertEquals(R.drawable.login_selecionado_e, background(left));
        assertEquals(R.drawable.login_selecionado, background(right));
        f._configurafocologin(left, right, false, "Login");
        assertEquals(R.drawable.login_e, background(left));
        assertEquals(R.drawable.login, background(right));

        assertTrue(f._gravaconfig("TERMINAL", "7", "core.txt"));
        assertEquals("7", f._lerconfig("core.txt", "TERMINAL"));
        assertEquals("", f._lerconfig("core.txt", "OUTRA"));
        // saved before reading the file, then after reading another
        sftfuncoes g = new sftfuncoes();
        g._initialize(ba);
        assertTrue(g._gravaconfig("CAIXA", "3", "core.txt"));
        assertEquals("7", g._lerconfig("core.txt", "TERMINAL"));
        assertTrue(g._gravaconfig("IMPRESSORA", "sim", "outro.txt"));
        assertEquals("", g._lerconfig("outro.txt", "TERMINAL"));

        MailServer mail = MailServer.start(3025);
        try {
            assertTrue(f._enviaemail("127.0.0.1", 3025, "caixa@empresa.example", "x", "Fechamento", "Caixa fechado", "gerente@empresa.example", "", "", "", ""));
            for (int i = 0; i < 500 && mail.getReceivedMessages().length == 0; i++)
                Thread.sleep(20);
            assertEquals("Fechamento", mail.getReceivedMessages()[0].getSubject());
        } finally {
            mail.stop();
        }
    }

    @Test
    public void sftfuncoesErrorsAreKeptForGetLastError() throws Exception {
        sftfuncoes f = new sftfuncoes();
        f._initialize(ba);
        assertEquals("", f._lerconfig("nao-existe.txt", "TERMINAL"));
        assertTrue(f._getlasterror().contains("nao-existe.txt"));
        assertEquals("04A1B2", f._nfc_getid(new byte[]{0x04, (byte) 0xA1, (byte) 0xB2}));
        assertEquals(0, f._nfc_getnrid(new byte[]{0x04, (byte) 0xA1, (byte) 0xB2, 0x11, 0x22, 0x33, 0x44}));

        sftfuncoes m = new sftfuncoes();
        m._initialize(ba);
        assertTrue(m._enviaemail("127.0.0.1", 9, "caixa@empresa.example", "x", "Fechamento", "Caixa fechado", "gerente@empresa.example", "", "", "", ""));
        for (int i = 0; i < 500 && m._getlasterror().isEmpty(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertFalse(m._getlasterror().isEmpty());
    }

    private SQL database() {
        SQL con = new SQL();
        con.Initialize(File.getDirDefaultExternal(), "core.db", true);
        return con;
    }

    @Test
    public void sftsqlCreatesTablesNumbersTicketsAndTimesTheYard() throws Exception {
        sftsql s = new sftsql();
        s._initialize(ba);
        SQL con = database();
        assertTrue(s._criatabela(con, "T_PATIO", new String[]{"PAT_NM_TICKET TEXT", "PAT_NM_PLACA TEXT", "PAT_NM_DATA TEXT"}));
        assertTrue(s._criatabela(con, "T_TICKET_NEXT", new String[]{"TIC_NR_TICKET INTEGER", "TIC_NM_TICKET TEXT"}));
        assertEquals("1", s._getnextticket(con, "", ""));
        assertEquals("2", s._getnextticket(con, "", ""));

        DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
        con.ExecNonQuery2("INSERT INTO T_PATIO VALUES (?, ?, ?)", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{"A1", "ABC1234",
                DateTime.Date(DateTime.getNow() - 135 * DateTime.TicksPerMinute)}));
        con.ExecNonQuery2("INSERT INTO T_PATIO VALUES (?, ?, ?)", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{"A2", "XYZ9876",
                DateTime.Date(DateTime.getNow() - 5 * DateTime.TicksPerMinute)}));
        assertEquals(135, (int) Double.parseDouble(s._retornapermanencia(con, "A1", "", "", "")));
        assertEquals("2h:15m", s._retornapermanenciatodisplay(con, "A1", "", "", ""));
        assertEquals("0h:5m", s._retornapermanenciatodisplay(con, "A2", "", "", ""));
        assertTrue(s._verificaveiculopatio(con, "", "ABC1234"));
        assertFalse(s._verificaveiculopatio(con, "", "QQQ0000"));
    }

    @Test
    public void sftsqlFailuresReturnFalseOrEmptyAndSaySo() throws Exception {
        sftsql s = new sftsql();
        s._initialize(ba);
        SQL con = database();
        assertFalse(s._criatabela(con, "T_RUIM", new String[]{"A TEXT", "A TEXT"}));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Erro ao criar tabela: "));
        assertFalse(s._executasqlsimples(con, "UPDATE T_NADA SET X = 1"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Erro ao executar sql simples: "));
        assertEquals("", s._retornasqlcampo(con, "SELECT X FROM T_NADA"));
    }

    private static void fix(double latitude, double longitude) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(l);
        idle();
    }

    @Test
    public void sftgpsStartsLinksTheLocationInItsHemispheresAndStops() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        sftgps g = new sftgps();
        g._initialize(ba, activity, "gps");
        fix(-(23 + 57 / 60.0 + 40.12345 / 3600), -(46 + 19 / 60.0 + 55.54321 / 3600));
        assertTrue(g._getlocationinit());
        assertEquals("https://www.google.com.br/maps/place/23º57'40.12345\"S+46º19'55.54321\"W", g._getlastpositionlink());
        assertFalse(g._geterror());

        fix(-23.55, -46.6);
        assertEquals("https://www.google.com.br/maps/place/23º33'0\"S+46º36'0\"W", g._getlastpositionlink());
        assertEquals("-23:33:0", g._getlat());
        fix(48.85, 2.35);
        assertEquals("https://www.google.com.br/maps/place/48º51'0\"N+2º21'0\"E", g._getlastpositionlink());

        assertTrue(g._turngpsoff());
        fix(-23.55, -46.6);
        assertEquals("48:51:0", g._getlat());
    }

    @Test
    public void sftgpsWithTheGpsOffAsksForItInTheSettings() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        sftgps g = new sftgps();
        g._initialize(ba, activity, "gps");
        assertEquals("Por Favor Habilite o GPS", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        assertFalse(g._getgpsstatus());
    }

    @Test
    public void sftprinterWritesCentredCutLinesAndBarcodes() throws Exception {
        sftprinter p = new sftprinter();
        p._initialize(ba);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        File.TextWriterWrapper writer = new File.TextWriterWrapper();
        writer.Initialize(out);
        p._imprimelinha(writer, "TOTAL", true, 15);
        p._imprimelinha(writer, "Placa;ABC1234", false, 32);
        p._imprimecodigodebarras(writer, "123456", 0);
        assertEquals("     TOTAL\nPlaca\nABC1234\n\u001Dw\u0002\n\u001Dh\u0064\n\u001Dk\u0005123456\u0000\n",
                out.toString(StandardCharsets.UTF_8));

        p._imprimelinha(new File.TextWriterWrapper(), "sem impressora", true, 32);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
