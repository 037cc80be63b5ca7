/*
 * Tests the on-device Registro screen. It covers opening it from the first-run question, a
 * complete form creating a user who can then log in, one message per failed check with nothing
 * saved, and the back key in both login states. openRegistro and fill are package-level static
 * helpers, and OpcoesTest reuses fill.
 */
package auditor.sytaro.wellpark;

import android.view.KeyEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Registration of a new user on the device (the Registro screen). */
@RunWith(RobolectricTestRunner.class)
public class RegistroTest {
    @Rule
    public final Host.StandIn standIn = new Host.StandIn();

    /** The Registro screen as the first-run question opens it. */
    static void openRegistro() throws Exception {
        // Switches screen, then sets the text colours and the scroll view, and settles the host
        // before any field is typed into.
        main._trocatela("Registro");
        main._registrotextocor();
        main._scrollviewregistro();
        Host.settle();
    }

    static void fill(String name, String login, String password, String confirm, String email, String emailConfirm, boolean terms) {
        Host.type("txtNomeRgst", name);
        Host.type("txtLoginRgst", login);
        Host.type("txtSenhaRgst", password);
        Host.type("txtSenhaConfirmaRgst", confirm);
        Host.type("txtEmailRgst", email);
        Host.type("txtEmailRgstConfirma", emailConfirm);
        // Clicks the terms box only when its state differs from terms, since each click toggles
        // it.
        if (terms != main.mostCurrent._cbxtermos.getChecked())
            Host.click("cbxTermos");
    }

    /**
     * Counted before and after each failed case to show that no user row was inserted.
     */
    private static String users() {
        return main._sql.ExecQuerySingleResult("SELECT COUNT(*) FROM T_USUARIO");
    }

    @Test
    public void answeringSimToTheFirstRunQuestionOpensRegistro() throws Exception {
        // Starts from a reset host, queuing answers around start so the first dialog gets OK and
        // the first-run question gets Sim.
        Host.reset();
        Host.answer("OK");
        Host.start(standIn.server);
        Host.answer("Sim");
        Host.click("imgSoftcase");
        // The Registro layout was loaded (its fields are bound); the licence check then blocks the app.
        assertTrue(main.mostCurrent._txtnomergst.IsInitialized());
        assertEquals("SoftwareBloqueado", main._telaatual);
    }

    @Test
    public void aCompleteFormCreatesTheUserWhoThenLogsIn() throws Exception {
        Host.behindLicence(standIn.server);
        openRegistro();
        fill("Maria Auditora", "maria", "segredo", "segredo", "maria@empresa.example", "maria@empresa.example", true);
        Host.click("btnRegistrar");
        assertEquals("Usuário: maria, foi criado com sucesso.", ShadowToast.getTextOfLatestToast());
        assertEquals("login", main._telaatual);
        assertEquals("maria@empresa.example", main._sql.ExecQuerySingleResult("SELECT USU_NM_EMAIL FROM T_USUARIO WHERE USU_NM_LOGIN = 'maria'"));
        Host.type("txtLogin", "maria");
        Host.type("txtSenha", "segredo");
        Host.click("btnLogar");
        assertEquals("MenuPrincipal", main._telaatual);
        assertEquals("Maria Auditora", main._nomeusuario);
    }

    @Test
    public void eachFailedCheckShowsItsMessageAndSavesNothing() throws Exception {
        Host.behindLicence(standIn.server);
        // Stores usado so the duplicate e-mail case has a match; the duplicate login case uses
        // login 123, which the other tests log in with.
        tabelas._finalizacadastro(main.processBA, main._sql, "Usado", "usado", "usado@empresa.example", "abc");
        openRegistro();
        String before = users();
        String ok = "ok@empresa.example";
        // Each case holds the six field values, the terms state and the start of the expected
        // message, and breaks one rule; for example the two-character login no fails the
        // four-character minimum.
        Object[][] cases = {
                {new String[]{"", "novo", "abc", "abc", ok, ok}, true, "- Por favor, informe um nome."},
                {new String[]{"Novo", "no", "abc", "abc", ok, ok}, true, "- Login precisa no mínimo 4 caracteres."},
                {new String[]{"Novo", "um-login-com-mais-de-trinta-letras", "abc", "abc", ok, ok}, true, "- Seu login não pode ter mais de 30 caracteres."},
                {new String[]{"Novo", "123", "abc", "abc", ok, ok}, true, "- Login já está em uso"},
                {new String[]{"Novo", "novo", "abc", "abd", ok, ok}, true, "- A senha está diferente da senha de confirmação."},
                {new String[]{"Novo", "novo", "ab", "ab", ok, ok}, true, "- Por favor insira uma senha válida."},
                {new String[]{"Novo", "novo", "", "", ok, ok}, true, "- Por favor, informe uma senha."},
                {new String[]{"Novo", "novo", "abc", "abc", "", ""}, true, "- Por favor, informe um email."},
                {new String[]{"Novo", "novo", "abc", "abc", "usado@empresa.example", "usado@empresa.example"}, true, "- Email já está em uso"},
                {new String[]{"Novo", "novo", "abc", "abc", ok, "outro@empresa.example"}, true, "- Os email está diferente do email de confirmação."},
                {new String[]{"Novo", "novo", "abc", "abc", ok, ok}, false, "- Por favor, leia e concorde com os termos de uso."},
        };
        for (Object[] c : cases) {
            String[] f = (String[]) c[0];
            fill(f[0], f[1], f[2], f[3], f[4], f[5], (Boolean) c[1]);
            Host.click("btnRegistrar");
            // Takes the oldest unanswered message; the prefix check and the single-line check
            // together show that only one failed check is reported.
            String message = Host.unanswered.remove(0);
            assertTrue(message, message.startsWith((String) c[2]));
            assertEquals(message, 1, message.split("\n").length);
            assertEquals(before, users());
            // The screen stays on Registro after every failure.
            assertEquals("Registro", main._telaatual);
        }
    }

    @Test
    public void backGoesToOpcoesBotoesWhenLoggedInAndAsksWhenLoggedOff() throws Exception {
        // Logs in, then forces the options screen so the users button can be clicked.
        main app = Host.loggedIn(standIn.server, "123", "123");
        main._trocatela("OpcoesBotoes");
        Host.click("btnOpcUsuarios");
        assertEquals("Registro", main._telaatual);
        // Sends a back key press straight to the activity's onKeyDown.
        app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.settle();
        assertEquals("OpcoesBotoes", main._telaatual);

        // Clearing the static login flag makes back ask for confirmation instead of returning to
        // the options screen.
        main._logado = false;
        openRegistro();
        Host.answer("Não", "Não");
        LoginTest.barButton();
        // "Não" to "Tem certeza que deseja voltar ?" also goes back through the start (_timer1_tick), whose
        // first-run question takes the second "Não"; the licence check then blocks the app.
        assertTrue(Host.answers.isEmpty());
        assertEquals("SoftwareBloqueado", main._telaatual);
    }
}
