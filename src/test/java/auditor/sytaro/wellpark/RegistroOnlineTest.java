/*
 * Drives the online registration screen. A login is first checked against the web service, and
 * only a free login opens the panel with name, password and e-mail. A complete form stores a
 * pending registration on the test server and mails a release link, also saved as an attached text
 * file. After that link is opened and an update runs, the new user can log in. A MailServer from
 * Host.mailServer() is started before each test and stopped after it.
 */
package auditor.sytaro.wellpark;

import android.view.View;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import jakarta.mail.Message;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import standin.WebServiceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Online registration (RegistroOnline), the login check service and the release of the new user. */
@RunWith(RobolectricTestRunner.class)
public class RegistroOnlineTest {
    @Rule
    public final Host.StandIn standIn = new Host.StandIn();
    private MailServer mail;

    @Before
    public void setUp() throws Exception {
        mail = Host.mailServer();
    }

    @After
    public void tearDown() {
        mail.stop();
    }

    /**
     * Types the login and asks the server whether it is free; the answer arrives asynchronously,
     * so callers wait with Host.until.
     */
    private static void check(String login) {
        Host.type("txtLoginRgstOn", login);
        Host.click("btnVerificarLogin");
    }

    @Test
    public void theLoginCheckAnswersFreeTakenOrNoAnswer() throws Exception {
        // Registers usado on the server so the check reports that login as taken.
        standIn.server.addUser("Usado", "usado", "usado@empresa.example", "abc");
        Host.behindLicence(standIn.server);
        Host.click("lblRegistro");
        assertEquals("RegistroOnline", main._telaatual);

        check("usado");
        Host.until("the taken login", () -> Host.unanswered.contains("O login: usado já está em uso."));
        String address = main._enderecowebservice;
        // The address is swapped only for this one check and restored afterwards, so the
        // free-login check reaches the server again.
        main._enderecowebservice = "http://127.0.0.1:9/ws1/service1.asmx";
        check("sem-servidor");
        Host.until("no answer", () -> Host.unanswered.contains("O servidor não responde"));
        main._enderecowebservice = address;
        // Neither a taken login nor an unanswered check opens the panel.
        assertFalse(main.mostCurrent._pnlrsgton.getVisible());

        check("livre");
        Host.until("the free login", () -> main.mostCurrent._pnlrsgton.getVisible());
        // A free login disables the login field and hides the check button, so the checked login
        // cannot be changed afterwards.
        assertFalse(main.mostCurrent._txtloginrgston.getObject().isEnabled());
        assertFalse(main.mostCurrent._btnverificarlogin.getVisible());

        // Each row holds name, password, confirmation, e-mail and the expected message, and breaks
        // one rule; for example abc against abd gives the mismatch message.
        String[][] invalid = {{"Nome", "abc", "abd", "n@empresa.example", "- As senhas não combinam"},
                {"Nome", "ab", "ab", "n@empresa.example", "- A senha precisa ter no mínimo 3 caracteres"},
                {"", "abc", "abc", "n@empresa.example", "- Informe o nome"},
                {"Nome", "abc", "abc", "", "- Informe o email"}};
        for (String[] c : invalid) {
            fillPanel(c[0], c[1], c[2], c[3]);
            Host.click("btnRegistrarOn");
            // Each message ends with a newline and is removed from the list, so the next case sees
            // only its own message.
            assertEquals(c[4] + "\n", Host.unanswered.remove(Host.unanswered.size() - 1));
        }
        // No invalid form reached the server's pending registrations.
        assertTrue(standIn.server.pending.isEmpty());
    }

    private static void fillPanel(String name, String password, String confirm, String email) {
        Host.type("txtNomeRgstOn", name);
        Host.type("txtSenhaRgstOn", password);
        Host.type("txtSenhaConfirmaRgstOn", confirm);
        Host.type("txtEmailRgstOn", email);
    }

    @Test
    public void aCompleteRegistrationMailsTheReleaseLinkAndTheReleasedUserLogsInAfterAnUpdate() throws Exception {
        Host.updated(standIn.server);
        Host.click("lblRegistro");
        check("novato");
        Host.until("the free login", () -> main.mostCurrent._pnlrsgton.getVisible());
        // The ampersand in the name is checked to arrive unchanged in the server's registration.
        fillPanel("Novo & Auditor", "abc123", "abc123", "novato@empresa.example");
        Host.answer("OK");
        Host.click("btnRegistrarOn");
        // one copy for each recipient (To and Cc)
        Host.until("the release mail", () -> mail.getReceivedMessages().length == 2);

        assertEquals("O usuário : novato, foi criado com sucesso. Solicite ao Administrador que o libere por email.", Host.messages.get(Host.messages.size() - 1));
        assertEquals("login", main._telaatual);
        assertEquals(View.VISIBLE, Host.view("btnVerificarAgora").getVisibility());
        // Exactly one pending registration is expected; its serial names both the link file and
        // the mail attachment.
        WebServiceStandIn.Registration r = standIn.server.pending.values().iterator().next();
        assertEquals("novato", r.login);
        assertEquals("Novo & Auditor", r.name);
        // The link is read from a text file named after the serial in the external root directory;
        // the same file is the mail's second part.
        String link = Files.readString(Path.of(anywheresoftware.b4a.objects.streams.File.getDirRootExternal(), r.serial + ".txt"));
        // The link must carry the serial and the client code; the key that follows is not checked.
        assertTrue(link, link.startsWith("http://203.0.113.10/ws1/LiberacaoRegistro.aspx?Registro=" + r.serial + "&Cliente=CLIENTEDEMO&Chave="));

        MimeMessage sent = mail.getReceivedMessages()[0];
        assertEquals("Liberação de usuário", sent.getSubject());
        assertEquals("aprovador1@empresa.example", sent.getRecipients(Message.RecipientType.TO)[0].toString());
        assertEquals("aprovador2@empresa.example", sent.getRecipients(Message.RecipientType.CC)[0].toString());
        // Part 0 is the text body and part 1 the link file.
        MimeMultipart parts = (MimeMultipart) sent.getContent();
        assertTrue(((String) parts.getBodyPart(0).getContent()).contains("liberar o usuário novato"));
        assertEquals(r.serial + ".txt", parts.getBodyPart(1).getFileName());

        // The approver opens the link (on the stand-in), then the user asks for the update.
        String query = link.substring(link.indexOf('?') + 1).replace("CLIENTEDEMO", URLEncoder.encode("CLIENTEDEMO", StandardCharsets.UTF_8));
        // Sends the link's query to LiberacaoRegistro.aspx on the test server, beside
        // service1.asmx; a 200 reply marks the release there.
        HttpURLConnection c = (HttpURLConnection) new URL(standIn.server.url().replace("service1.asmx", "LiberacaoRegistro.aspx?" + query)).openConnection();
        assertEquals(200, c.getResponseCode());
        // Login is tried only after the update panel closes, since the test expects the released
        // user to arrive through the update.
        Host.click("btnVerificarAgora");
        Host.until("the update", () -> !main.mostCurrent._pnlupdate.getVisible());
        Host.type("txtLogin", "novato");
        Host.type("txtSenha", "abc123");
        Host.click("btnLogar");
        assertEquals("MenuPrincipal", main._telaatual);
    }
}
