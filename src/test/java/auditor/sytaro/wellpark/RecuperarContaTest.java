/*
 * Checks password recovery on the RecuperarConta screen. A known address receives its login and
 * password by mail and the app returns to the login screen. An unknown address, or a mail server
 * that rejects the app's credentials, shows an error and leaves the screen open. Each test starts
 * its own MailServer on port 587, and tearDown stops it.
 */
package auditor.sytaro.wellpark;


import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import jakarta.mail.internet.MimeMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Password recovery by e-mail, sent to smtp.mail.example:587 (mapped to the test mail server on loopback). */
@RunWith(RobolectricTestRunner.class)
public class RecuperarContaTest {
    @Rule
    public final Host.StandIn standIn = new Host.StandIn();
    /**
     * Set by each test before anything else, since tearDown calls stop() on it without a null
     * check.
     */
    private MailServer mail;

    @After
    public void tearDown() {
        mail.stop();
    }

    private static void recover(String email) throws Exception {
        // Stores user ana directly, so a known e-mail exists before the recovery screen opens.
        tabelas._finalizacadastro(main.processBA, main._sql, "Ana", "ana", "ana@empresa.example", "senha-da-ana");
        Host.click("lblEsqueceuSenha");
        assertEquals("RecuperarConta", main._telaatual);
        Host.type("txtEmailConta", email);
        Host.click("btnConfirmarEmail");
    }

    @Test
    public void aKnownEmailReceivesTheLoginAndPassword() throws Exception {
        mail = MailServer.start(587);
        Host.behindLicence(standIn.server);
        recover("ana@empresa.example");
        Host.until("the message sent", () -> ShadowToast.showedToast("Mensagem Enviada"));
        MimeMessage sent = mail.getReceivedMessages()[0];
        assertEquals("ana@empresa.example", sent.getAllRecipients()[0].toString());
        // The body has CRLF turned into newlines and is trimmed, so only the text itself is
        // compared.
        assertEquals("Conforme Solicitado\nSeus dados de Acesso são:\nUsuario: ana\nSenha: senha-da-ana", ((String) sent.getContent()).replace("\r\n", "\n").trim());
        assertEquals("login", main._telaatual);
    }

    @Test
    public void anUnknownEmailOrARefusingServerSaySo() throws Exception {
        // This server expects a different password from the one the app sends, so the send fails
        // with SMTP reply 535, authentication failed.
        mail = MailServer.start(587, "sender@mail.example", "outra-senha");
        Host.behindLicence(standIn.server);
        recover("ninguem@empresa.example");
        // The unknown address is rejected at once, with no wait and before any mail is tried.
        assertEquals("E-mail não localizado!", ShadowToast.getTextOfLatestToast());

        Host.type("txtEmailConta", "ana@empresa.example");
        Host.click("btnConfirmarEmail");
        Host.until("the refusal", () -> ShadowToast.getTextOfLatestToast().startsWith("Erro ao enviar Mensagem:"));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("535"));
        // Nothing was delivered and the screen stays on RecuperarConta so the user can retry.
        assertEquals(0, mail.getReceivedMessages().length);
        assertEquals("RecuperarConta", main._telaatual);
    }
}
