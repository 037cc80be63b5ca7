/*
 * Tests login, the main menu's per-user buttons, logoff and leaving the app, all on the Login
 * screen reached behind the refused licence. Each test starts from Host.behindLicence or
 * Host.loggedIn, acts through Host.click, Host.type and the bar button, and checks main's globals
 * and view visibility. Confirmation boxes are answered by queuing button texts with Host.answer
 * before the action that shows them.
 */
package auditor.sytaro.wellpark;

import android.os.Process;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowProcess;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Login, the main menu, logoff and exit, behind the refused licence. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final Host.StandIn standIn = new Host.StandIn();

    /**
     * Sends the action bar's home item through the window callback, as a tap on the bar's back
     * arrow would; ConsultaTest uses it too.
     */
    static void barButton() {
        main.mostCurrent.getWindow().getCallback().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        Host.settle();
    }

    /**
     * Checks only the view's own visibility flag, unlike isShown, which also needs every parent to
     * be visible.
     */
    private static boolean shown(String idName) {
        return Host.view(idName).getVisibility() == View.VISIBLE;
    }

    @Test
    public void loginOpensTheMenuWithTheButtonsTheUserMayUse() throws Exception {
        Host.loggedIn(standIn.server, "123", "123");
        assertTrue(main._logado);
        assertEquals("123", main._loginsalva);
        assertEquals("123", main._senhasalva);
        assertTrue(shown("btnChecklist") && shown("btnOpcoes"));
        assertFalse(shown("btnRezza") || shown("btnRezaa2"));

        // The logoff confirmation is answered "Sim", which returns to the Login screen with the
        // user logged out.
        Host.answer("Sim");
        Host.click("lblDeslogar");
        assertEquals("Login", main._telaatual);
        assertFalse(main._logado);
        Host.type("txtLogin", "1");
        Host.type("txtSenha", "1");
        Host.click("btnLogar");
        assertFalse(shown("btnChecklist"));
        assertTrue(shown("btnRezza"));

        // A user with config off and checklist and both other rights on, to show that the menu
        // buttons follow these columns.
        main._sql.ExecNonQuery("INSERT INTO T_USUARIO (USU_NM_USUARIO, USU_NM_LOGIN, USU_NM_SENHA, USU_IN_MOSTRA_CONFIG, USU_IN_EXCLUI_USUARIO, "
                + "USU_IN_CHECKLIST, USU_IN_REZAA, USU_IN_REZAA2) VALUES ('Rui', 'rui', 'abc', 0, 0, 1, 1, 1)");
        Host.answer("Sim");
        Host.click("lblDeslogar");
        Host.type("txtLogin", "rui");
        Host.type("txtSenha", "abc");
        Host.click("btnLogar");
        assertTrue(shown("btnChecklist") && shown("btnRezza") && shown("btnRezaa2"));
        assertFalse(shown("btnOpcoes"));
        // Every box in this test got the answer queued for it.
        assertTrue(Host.unanswered.isEmpty());
    }

    @Test
    public void wrongOrMissingCredentialsKeepTheLoginScreen() throws Exception {
        Host.behindLicence(standIn.server);
        // Each case is login, password and the message expected; no answer is queued, so each box
        // lands in unanswered.
        String[][] cases = {{"", "123", "Insira o login"}, {"123", "", "Insira a senha"}, {"123", "999", "Usuário ou senha Inválidos"}};
        for (String[] c : cases) {
            Host.type("txtLogin", c[0]);
            Host.type("txtSenha", c[1]);
            Host.click("btnLogar");
            assertEquals(c[2], Host.unanswered.remove(0));
            assertEquals("Login", main._telaatual);
            assertFalse(main._logado);
        }
    }

    @Test
    public void theBarLogsOffWhileTheLicenceKeepsTheAppBlocked() throws Exception {
        Host.loggedIn(standIn.server, "123", "123");
        // Two answers in order: "Sim" for the logoff box, "Não" for the box that follows it.
        Host.answer("Sim", "Não");
        barButton();
        assertFalse(main._logado);
        // the login screen built again keeps the password masked
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, main.mostCurrent._txtsenha.getInputType());
        assertEquals("SoftwareBloqueado", main._telaatual);
    }

    @Test
    public void backTheBarAndSairExitFromLogin() throws Exception {
        main app = Host.behindLicence(standIn.server);
        Host.answer("Sim");
        // Back on the Login screen asks to exit; with "Sim" queued the activity finishes.
        app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.settle();
        assertTrue(app.isFinishing());

        app = Host.behindLicence(standIn.server);
        Host.answer("Sim");
        barButton();
        assertTrue(app.isFinishing());
        // The bar button also kills the process; the kill record is cleared next, so the menu case
        // below is checked on its own.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        ShadowProcess.clearKilledProcesses();
        app = Host.behindLicence(standIn.server);
        RoboMenu menu = new RoboMenu(app);
        // The app builds its own options menu into a RoboMenu, whose first item is clicked as a
        // user would.
        app.onCreateOptionsMenu(menu);
        MenuItem sair = menu.getItem(0);
        assertEquals("Sair", sair.getTitle().toString());
        Host.answer("Sim");
        ((RoboMenuItem) sair).click();
        Host.settle();
        assertTrue(app.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
