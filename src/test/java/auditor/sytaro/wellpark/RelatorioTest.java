/*
 * Checks what finishing a checklist sends: a mail with a zipped spreadsheet of the answers, a mail
 * with the zipped photos, and one uploaded item per question, with both sent flags then at 1.
 * Tests prepare the checklist either through the UI, with one photo shot through CameraTest, or
 * directly through tabelas, and then wait on the flags and the received mail. The last test makes
 * the first send fail and lets idle time pass until the app sends it on its own.
 */
package auditor.sytaro.wellpark;


import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jakarta.mail.BodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jxl.Sheet;
import jxl.Workbook;
import standin.WebServiceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The finished checklist's report: the zipped sheet and the photos by mail, the items to the web service. */
@RunWith(RobolectricTestRunner.class)
public class RelatorioTest {
    @Rule
    public final Host.StandIn standIn = new Host.StandIn();
    /**
     * May stay null if a test fails before starting a server, so tearDown checks for that.
     */
    private MailServer mail;

    @After
    public void tearDown() {
        if (mail != null)
            mail.stop();
    }

    /** Updated, logged in, a PADRAO checklist answered with one photo on question 2, ready to finish. */
    private void answerChecklistWithAPhoto() throws Exception {
        // Answers question 1 Sim, question 2 Conserto with the photo, question 3 Ruim, question 4
        // Não and question 5 Bom, matching the sheet and upload checks later; btnFinalizar is left
        // to the caller.
        CameraTest.backCamera();
        Host.updated(standIn.server);
        Host.type("txtLogin", "123");
        Host.type("txtSenha", "123");
        Host.click("btnLogar");
        Host.click("btnChecklist");
        Host.pick("spnUnidades", ChecklistTest.UNIT);
        Host.click("btnConfirmar");
        Host.toggle(main.mostCurrent._objuiswitch4);
        Host.click("btnProximo");
        Host.pick("cboRespostas", "Conserto");
        Host.click("imgFotografar");
        CameraTest.shoot();
        Host.click("btnProximo");
        Host.pick("cboRespostas", "Ruim");
        Host.click("btnProximo");
        Host.toggle(main.mostCurrent._objuiswitch5);
        Host.click("btnProximo");
        Host.pick("cboRespostas", "Bom");
    }

    /**
     * Joins the two sent flags of the finished checklist, ERP first: 0|0 means neither went out
     * and 1|1 means both did. Only one finished row is expected.
     */
    private static String flags() {
        return main._sql.ExecQuerySingleResult("SELECT CLE_IN_ENVIADO_ERP || '|' || CLE_IN_ENVIADO_BD FROM T_CHECK_LIST_EFETUADO");
    }

    /**
     * Looks a mail up by the end of its subject, so the order in which the mails arrive does not
     * matter.
     */
    private MimeMessage received(String subjectEnd) throws Exception {
        for (MimeMessage m : mail.getReceivedMessages())
            if (m.getSubject().endsWith(subjectEnd))
                return m;
        throw new AssertionError("no mail ending " + subjectEnd);
    }

    /** The names and contents of the entries of the message's zip attachment. */
    private static List<Object[]> zipEntries(MimeMessage m) throws Exception {
        // Part 1 of the multipart mail is the zip; each entry is read fully into memory along with
        // its name.
        BodyPart zip = ((MimeMultipart) m.getContent()).getBodyPart(1);
        List<Object[]> entries = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(zip.getInputStream())) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; )
                entries.add(new Object[]{e.getName(), in.readAllBytes()});
        }
        return entries;
    }

    @Test
    public void theFinishedChecklistIsMailedWithItsSheetAndPhotosAndUploaded() throws Exception {
        mail = Host.mailServer();
        answerChecklistWithAPhoto();
        Host.click("btnFinalizar");
        // Waits until both flags are 1 and four messages have been received.
        Host.until("both sent", () -> "1|1".equals(flags()) && mail.getReceivedMessages().length == 4);
        String id = main._sql.ExecQuerySingleResult("SELECT CLE_CD_ID FROM T_CHECK_LIST_EFETUADO");

        // The subject ends with the recording date as dd/mm/yyyy, cut out of the stored yyyy-mm-dd
        // text of CLE_DT_GRAVACAO with substr.
        MimeMessage report = received(" - Checklist - Administrador - SÃO VICENTE - " + main._sql.ExecQuerySingleResult(
                "SELECT substr(CLE_DT_GRAVACAO, 9, 2) || '/' || substr(CLE_DT_GRAVACAO, 6, 2) || '/' || substr(CLE_DT_GRAVACAO, 1, 4) FROM T_CHECK_LIST_EFETUADO"));
        assertEquals("gestor@empresa.example", report.getRecipients(MimeMessage.RecipientType.TO)[0].toString());
        List<Object[]> sheet = zipEntries(report);
        assertEquals("CheckList_" + id + "_SÃO VICENTE.xls", sheet.get(0)[0]);
        // The zip's first entry is parsed with JExcelApi, whose getCell takes column then row, so
        // the title sits in column 5 of row 0 and the ITEM header in column 6 of row 6.
        Sheet rows = Workbook.getWorkbook(new java.io.ByteArrayInputStream((byte[]) sheet.get(0)[1])).getSheet(0);
        assertEquals("REZAA - FORMULÁRIO DE AVALIAÇÃO", rows.getCell(5, 0).getContents());
        List<String> answers = new ArrayList<>();
        assertEquals("ITEM", rows.getCell(6, 6).getContents());
        // Rows from 7 to the end pair the question in column 6 with its answer in column 7.
        for (int r = 7; r < rows.getRows(); r++)
            answers.add(rows.getCell(6, r).getContents() + "=" + rows.getCell(7, r).getContents());
        assertEquals(List.of("Verifique se o Funcionário está uniformizado=Sim",
                "A conferência de pátio bateu? (não permita que o operador acesse a maquina antes).=Conserto",
                "O estado da Unidade em Geral é bom?=Ruim", "O estado das máquinas é satisfatório?=Não",
                "Percebeu algum atendimento negativo para com o Cliente?=Bom"), answers);

        List<Object[]> photos = zipEntries(received(" (Imagens Adc.)"));
        // The photo entry must carry the file name that the image table marks as sent.
        String photo = main._sql.ExecQuerySingleResult("SELECT IME_NM_ARQUIVO FROM T_IMAGEM_ENVIAR_EXCEL WHERE IME_IN_ENVIADO = 1");
        assertEquals(photo, photos.get(0)[0]);
        List<String> uploaded = new ArrayList<>();
        for (WebServiceStandIn.ChecklistItem item : standIn.server.items)
            uploaded.add(item.checklistCode + "/" + item.login + "/" + item.question + "/" + item.answerType);
        // Each uploaded item reads id/login/question/answerType; the switch questions give 1 for
        // Sim and 0 for Não, and the list answers give -1.
        assertEquals(List.of(id + "/123/1/1", id + "/123/2/-1", id + "/123/3/-1", id + "/123/4/0", id + "/123/5/-1"), uploaded);
    }

    @Test
    public void aRezaa2FormGoesToTheMainRecipientsAndTheStandardFormTakesAFourCharacterUnitCode() throws Exception {
        // Adds a separate checklist recipient to the server's settings, yet both forms below are
        // still expected to go to the main recipient.
        standIn.server.config.put("DESTINATARIO_CHECKLIST", "checklists@empresa.example");
        mail = Host.mailServer();
        Host.updated(standIn.server);
        Host.type("txtLogin", "123");
        Host.type("txtSenha", "123");
        Host.click("btnLogar");
        // Builds and finishes a checklist directly with form 1 and question 103, whose mail the
        // test then waits for as the REZAA2 one.
        String id = tabelas._iniciachecklist(main.processBA, main._sql, main._cdusuario, "1");
        tabelas._respondechecklist(main.processBA, main._sql, id, "103", "Sim", "", "", "");
        tabelas._finalizachecklist(main.processBA, main._sql, id, "");
        Host.click("btnOpcoes");
        Host.click("btnOpcEnviaCheck");
        Host.until("the REZAA2 mail", () -> mail.getReceivedMessages().length > 0);
        MimeMessage rezaa2 = mail.getReceivedMessages()[0];
        assertTrue(rezaa2.getSubject().contains(" - REZAA - AVALIAÇÃO - Administrador - SÃO VICENTE - "));
        assertEquals("gestor@empresa.example", rezaa2.getRecipients(MimeMessage.RecipientType.TO)[0].toString());

        // Calls the standard-form sender directly with the four-character unit code 0001 for the
        // same checklist, then waits for more than two messages.
        funcoes._enviachecklistexcelpadrao(main.mostCurrent.activityBA, id, "Administrador", "0001");
        Host.until("the standard form's mail", () -> mail.getReceivedMessages().length > 2);
        MimeMessage standard = received(" - Checklist - Padrão - Administrador - SÃO VICENTE - " + main._sql.ExecQuerySingleResult(
                "SELECT substr(CLE_DT_GRAVACAO, 9, 2) || '/' || substr(CLE_DT_GRAVACAO, 6, 2) || '/' || substr(CLE_DT_GRAVACAO, 1, 4) FROM T_CHECK_LIST_EFETUADO"));
        assertEquals("gestor@empresa.example", standard.getRecipients(MimeMessage.RecipientType.TO)[0].toString());
    }

    @Test
    public void aRefusingMailServerLeavesItPendingUntilTheNextTicksSendIt() throws Exception {
        // Listens on 3025 with a password the app does not send, so its login is refused and
        // nothing is received.
        mail = MailServer.start(3025, "auditor@empresa.example", "outra-senha");
        answerChecklistWithAPhoto();
        String address = main._enderecowebservice;
        // The upload is made to fail as well, so the checklist stays 0|0.
        main._enderecowebservice = "http://127.0.0.1:9/ws1/service1.asmx";
        Host.click("btnFinalizar");
        Host.until("the refusal", () -> Host.unanswered.contains("Erro ao concluir envio de Email"));
        assertEquals("0|0", flags());
        assertEquals(0, mail.getReceivedMessages().length);

        // Replaces the refusing server with one that accepts the app, and restores the web service
        // address.
        mail.stop();
        mail = Host.mailServer();
        main._enderecowebservice = address;
        // Ten idle minutes let the app's timer run; the flags reaching 1|1 show that the pending
        // checklist was sent with no user action.
        Host.idleFor(Duration.ofMinutes(10));
        Host.until("both sent by the ticks", () -> "1|1".equals(flags()));
        assertTrue(mail.getReceivedMessages()[0].getSubject().contains(" - Checklist - Administrador - SÃO VICENTE - "));
        // Five uploaded items, one per question of the checklist.
        assertEquals(5, standIn.server.items.size());
    }
}
