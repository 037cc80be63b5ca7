/*
 * Drives the options screen through Robolectric after a login, covering the update from the
 * server, the mail settings, adding a user and resending finished checklists. Each test uses the
 * Host helpers and the server of the Host.StandIn rule, clicks views by their ids, and then checks
 * both what the screen shows and the rows the app wrote through main._sql. Where a test needs a
 * failure, it points the static main._enderecowebservice at an address that gives no answer. It
 * restores the address before the step that must succeed, because every later request reads the
 * same field.
 */
package auditor.sytaro.wellpark;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The options screen: update from the server, mail settings, users, sending pending checklists. */
@RunWith(RobolectricTestRunner.class)
public class OpcoesTest {
    /**
     * Supplies the web service server that each test logs in and updates against; the last test
     * also reads the items uploaded to it.
     */
    @Rule
    public final Host.StandIn standIn = new Host.StandIn();

    /**
     * Logs in as user 123 and opens the options screen. The assertion makes a test fail here,
     * rather than at a later click, if the login or the button did not land on OpcoesBotoes.
     */
    private void options() throws Exception {
        Host.loggedIn(standIn.server, "123", "123");
        Host.click("btnOpcoes");
        assertEquals("OpcoesBotoes", main._telaatual);
    }

    /**
     * Reads a setting through the same tabelas call the app uses, so tests check what was stored
     * rather than what a view shows.
     */
    private static String config(String key) throws Exception {
        return tabelas._retornavalorconfig(main.processBA, main._sql, key);
    }

    @Test
    public void theUpdateFillsUnitsQuestionsAndSettingsAndClosesThePanel() throws Exception {
        options();
        Host.click("btnOpcAtualizar");
        // Right after the click, the panel and the progress wheel are already on; Host.until then
        // waits for the reply to close the panel.
        assertTrue(main.mostCurrent._pnlupdate.getVisible());
        assertTrue(main._pgw.isSpinning());
        Host.until("the update", () -> !main.mostCurrent._pnlupdate.getVisible());
        assertFalse(main._pgw.isSpinning());
        // GROUP_CONCAT over a subquery sorted by unit code gives one comma-joined string, so all
        // three units must arrive with these codes and nicknames, 0001|SÃO VICENTE first.
        assertEquals("0001|SÃO VICENTE,0002|PRAIA GRANDE,0003|SANTOS",
                main._sql.ExecQuerySingleResult("SELECT GROUP_CONCAT(UND_NM_UNIDADE || '|' || UND_NM_APELIDO) FROM (SELECT * FROM T_UNIDADE ORDER BY UND_NM_UNIDADE)"));
        // Counts the questions of each form: three for REZAA and two for REZAA2.
        assertEquals("3", main._sql.ExecQuerySingleResult("SELECT COUNT(*) FROM T_CHECK_LIST WHERE CHK_NM_CHECKLIST = 'REZAA'"));
        assertEquals("2", main._sql.ExecQuerySingleResult("SELECT COUNT(*) FROM T_CHECK_LIST WHERE CHK_NM_CHECKLIST = 'REZAA2'"));
        // The update also writes the server's settings into the configuration table.
        assertEquals("3025", config("PORTA_CHECKLIST"));
        assertEquals("gestor@empresa.example", config("DESTINATARIO"));
    }

    @Test
    public void aFailingServerShowsItsErrorAndTheTimeoutClosesThePanel() throws Exception {
        options();
        // With this address the request fails, so the toast starts with "Error: " while the panel
        // stays open.
        main._enderecowebservice = "http://127.0.0.1:9/ws1/service1.asmx";
        Host.click("btnOpcAtualizar");
        Host.until("the failed request", () -> ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        assertTrue(main.mostCurrent._pnlupdate.getVisible());
        // The error alone does not close the panel. Only after about 21 idle seconds does the
        // timeout hide it and show the failure toast, and no unit has been stored.
        Host.idleFor(Duration.ofSeconds(21));
        assertFalse(main.mostCurrent._pnlupdate.getVisible());
        assertEquals("A Atualização Falhou", ShadowToast.getTextOfLatestToast());
        assertEquals("0", main._sql.ExecQuerySingleResult("SELECT COUNT(*) FROM T_UNIDADE"));
    }

    @Test
    public void theMailSettingsAreShownAndSaved() throws Exception {
        options();
        // Seeds old values so the test can see that the form is filled from the configuration
        // table before it is edited.
        tabelas._insereconfig(main.processBA, main._sql, "SMTP", "smtp.antigo.example");
        tabelas._insereconfig(main.processBA, main._sql, "PORTA", "25");
        Host.click("btnOpcConfig");
        assertEquals("smtp.antigo.example", main.mostCurrent._txtsmtpinfo.getText());
        assertEquals("25", main.mostCurrent._txtportainfo.getText());
        Host.type("txtSmtpInfo", "smtp.novo.example");
        Host.type("txtPortaInfo", "2525");
        Host.type("txtDestInfo", "chefe@empresa.example");
        // A second click on the same button saves the three fields and hides the form. The values
        // must then appear both in the table and in main's static mail fields, with the port
        // parsed to the int 2525.
        Host.click("btnOpcConfig");
        assertFalse(main.mostCurrent._txtsmtpinfo.getVisible());
        assertEquals("smtp.novo.example", config("SMTP"));
        assertEquals("2525", config("PORTA"));
        assertEquals("chefe@empresa.example", config("DESTINATARIO"));
        assertEquals("smtp.novo.example", main._emailsmtpenvio);
        assertEquals(2525, main._emailportasmtp);
        assertEquals("chefe@empresa.example", main._emaildestinatarioprincipal);
    }

    @Test
    public void aUserIsAddedWhileLoggedIn() throws Exception {
        options();
        Host.click("btnOpcUsuarios");
        // Reuses RegistroTest's form filler; when registering while logged in, the app returns to
        // OpcoesBotoes rather than to the login screen.
        RegistroTest.fill("Carlos", "carlos", "abc", "abc", "carlos@empresa.example", "carlos@empresa.example", true);
        Host.click("btnRegistrar");
        assertEquals("OpcoesBotoes", main._telaatual);
        assertEquals("Carlos", main._sql.ExecQuerySingleResult("SELECT USU_NM_USUARIO FROM T_USUARIO WHERE USU_NM_LOGIN = 'carlos'"));
    }

    /**
     * Tells whether any received message has a subject containing subjectPart. A
     * MessagingException is rethrown as an AssertionError, so callers inside a boolean lambda need
     * not handle the checked exception.
     */
    private static boolean mailed(MailServer mail, String subjectPart) {
        try {
            for (jakarta.mail.internet.MimeMessage m : mail.getReceivedMessages())
                if (m.getSubject().contains(subjectPart))
                    return true;
            return false;
        } catch (jakarta.mail.MessagingException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void pendingChecklistsAreSentByMailAndToTheServer() throws Exception {
        // Logs in through the login form after the update, so the checklist screen has units and
        // questions to offer.
        Host.updated(standIn.server);
        Host.type("txtLogin", "123");
        Host.type("txtSenha", "123");
        Host.click("btnLogar");
        // Finished while neither the mail server nor the web service answer.
        String address = main._enderecowebservice;
        // With both the web service and the mail unreachable, finishing this checklist sends
        // nothing, and it stays flagged 0|0.
        main._enderecowebservice = "http://127.0.0.1:9/ws1/service1.asmx";
        Host.click("btnChecklist");
        Host.pick("spnUnidades", ChecklistTest.UNIT);
        Host.click("btnConfirmar");
        ChecklistTest.answerAll();
        Host.answer("OK");
        Host.click("btnFinalizar");
        Host.until("the failed mail", () -> Host.messages.contains("Erro ao concluir envio de Email"));
        assertEquals("0|0", main._sql.ExecQuerySingleResult("SELECT CLE_IN_ENVIADO_ERP || '|' || CLE_IN_ENVIADO_BD FROM T_CHECK_LIST_EFETUADO"));
        // a second one, its note with a quote
        String second = tabelas._iniciachecklist(main.processBA, main._sql, main._cdusuario, "2");
        tabelas._respondechecklist(main.processBA, main._sql, second, "1", "Sim", "caixa d'água", "", "");
        tabelas._finalizachecklist(main.processBA, main._sql, second, "");

        main._enderecowebservice = address;
        // The mail server starts only now, which is why the first finish could not mail; stop() in
        // finally frees it even when an assertion fails.
        MailServer mail = Host.mailServer();
        try {
            Host.click("btnOpcoes");
            Host.click("btnOpcEnviaCheck");
            // Waits for the mail and for MIN(CLE_IN_ENVIADO_BD) to be 1, which holds only once
            // every finished checklist has been uploaded.
            Host.until("mailed and both uploaded", () -> mailed(mail, "Checklist - Administrador - SÃO VICENTE")
                    && "1".equals(main._sql.ExecQuerySingleResult("SELECT MIN(CLE_IN_ENVIADO_BD) FROM T_CHECK_LIST_EFETUADO")));
            // Six items in all, with the second checklist's single answer last at index 5.
            assertEquals(6, standIn.server.items.size());
            assertEquals("caixa d'água", standIn.server.items.get(5).note);
        } finally {
            mail.stop();
        }
    }
}
