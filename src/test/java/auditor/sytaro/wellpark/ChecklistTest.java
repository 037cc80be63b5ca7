/*
 * Drives the PADRAO checklist of a unit through the UI with the Host helpers: log in, load the
 * default units, choose a unit and confirm. answerAll goes through all five questions, covering
 * switch answers, spinner answers, an option marked with '*' that opens the note panel, the help
 * panel and notes. The tests then check the rows stored in T_CHECK_LIST_RESPOSTA and
 * T_CHECK_LIST_EFETUADO, the GPS link built from simulated fixes, the resumption of an unfinished
 * checklist, and the messages shown when no unit is chosen, a unit's checklist is already
 * finished, or a question or active checklist is missing.
 */
package auditor.sytaro.wellpark;

import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.WebServiceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Answering the PADRAO checklist of a unit: unit choice, each question type, notes, help, finish, GPS link. */
@RunWith(RobolectricTestRunner.class)
public class ChecklistTest {
    /**
     * Must match a spinner entry produced by tabelas._insereunidadesdefault.
     */
    static final String UNIT = "0001 - SÃO VICENTE";
    /**
     * Expected link for the fix that gpsFix() simulates: degrees, minutes and seconds of the
     * absolute values, with S and W standing for the negative latitude and longitude.
     */
    static final String GPS_LINK = "https://www.google.com.br/maps/place/23º57'40.12345\"S+46º19'55.54321\"W";
    @Rule
    public final Host.StandIn standIn = new Host.StandIn();

    /** A GPS fix at 23°57'40.12345"S 46°19'55.54321"W, as the device reports it. */
    static void gpsFix() {
        // Degrees-minutes-seconds to decimal degrees: 23 + 57/60 + 40.12345/3600 ≈ 23.961145,
        // negated for south; likewise 46 + 19/60 + 55.54321/3600 ≈ 46.332096, negated for west.
        gpsFix(-(23 + 57 / 60.0 + 40.12345 / 3600), -(46 + 19 / 60.0 + 55.54321 / 3600));
    }

    static void gpsFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // The fix is pushed through the shadowed LocationManager, and four seconds of idle time
        // let the app's location handling update main._localizacaogps.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        Host.idleFor(Duration.ofSeconds(4));
    }

    /** Logged in as 123 with the code's default units, on the first question of the unit's PADRAO checklist. */
    static void startChecklist(WebServiceStandIn server) throws Exception {
        Host.loggedIn(server, "123", "123");
        // Units are written straight into main's database after login, before the checklist screen
        // reads them.
        tabelas._insereunidadesdefault(main.processBA, main._sql);
        Host.click("btnChecklist");
        Host.pick("spnUnidades", UNIT);
        Host.click("btnConfirmar");
        assertEquals("PerguntaTipo1", main._telaatual);
    }

    private static String storedAnswer(String question) {
        // Returns the answer and note joined with '|', so an empty note gives, for example,
        // "Conserto|"; callers pass question codes made only of digits.
        return main._sql.ExecQuerySingleResult("SELECT CLR_NM_RESPOSTA || '|' || CLR_NM_OBSERVACAO FROM T_CHECK_LIST_RESPOSTA WHERE CLR_CD_PERGUNTA = " + question);
    }

    /** The PADRAO checklist answered to the end (with an option 'Ruim*' added to question 3); the last answer is given, not yet finished. */
    static void answerAll() throws Exception {
        // Adds option 'Ruim*' at position 5 for question 3; choosing it opens the note panel, as
        // the assertion after picking it shows.
        main._sql.ExecNonQuery("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, CHK_NM_OPCAO) VALUES (3, 5, 'Ruim*')");
        assertEquals("Uniforme", main.mostCurrent._lbltitulopergunta.getText());
        // The first question starts unanswered, so Next stays disabled until the switch is
        // toggled.
        assertFalse(Host.view("btnProximo").isEnabled());
        Host.toggle(main.mostCurrent._objuiswitch4);
        Host.click("btnShowHelp");
        assertEquals("EXPLICAÇÃO", main.mostCurrent._txtajudachklst.getText());
        Host.click("btnAjudaOk");
        assertFalse(main.mostCurrent._pnlajudachecklist.getVisible());
        Host.click("btnShowObs");
        Host.idleFor(Duration.ofSeconds(1));
        Host.type("txtObs", "bem uniformizado");
        // Closing the note panel with cancel still keeps the typed note: storedAnswer("1") later
        // returns "Sim|bem uniformizado".
        Host.click("btnCancelaObs");
        Host.click("btnProximo");

        assertEquals("Pátio Atual", main.mostCurrent._lbltitulopergunta.getText());
        Host.pick("cboRespostas", "Conserto");
        Host.click("btnProximo");

        Host.pick("cboRespostas", "Ruim*");
        assertTrue(main.mostCurrent._pnlobschecklist.getVisible());
        Host.type("txtObs", "portão quebrado");
        Host.click("btnCancelaObs");
        Host.click("btnProximo");

        // Question 4 is answered by toggling switch 5 once, which is stored as "Não".
        Host.toggle(main.mostCurrent._objuiswitch5);
        Host.click("btnProximo");

        assertEquals("Atendimento", main.mostCurrent._lbltitulopergunta.getText());
        // On the last question Next is gone, leaving finishing as the only way forward.
        assertEquals(View.GONE, Host.view("btnProximo").getVisibility());
        Host.pick("cboRespostas", "Bom");
    }

    @Test
    public void aChecklistIsAnsweredAndFinishedWithTheGpsLink() throws Exception {
        Host.loggedIn(standIn.server, "123", "123");
        // A fix north and east first: 3°5'7.5" and 2°1'9" yield N and E in the link, and the
        // seconds keep only the decimals they need (7.5 and 9).
        gpsFix(3 + 5 / 60.0 + 7.5 / 3600, 2 + 1 / 60.0 + 9 / 3600.0);
        assertEquals("https://www.google.com.br/maps/place/3º5'7.5\"N+2º1'9\"E", main._localizacaogps);
        gpsFix();
        assertEquals(GPS_LINK, main._localizacaogps);
        tabelas._insereunidadesdefault(main.processBA, main._sql);
        Host.click("btnChecklist");
        Host.pick("spnUnidades", UNIT);
        Host.click("btnConfirmar");
        answerAll();
        // Queues the reply for the confirmation that btnFinalizar shows.
        Host.answer("OK");
        Host.click("btnFinalizar");
        assertEquals("MenuPrincipal", main._telaatual);

        assertEquals("Sim|bem uniformizado", storedAnswer("1"));
        assertEquals("Conserto|", storedAnswer("2"));
        assertEquals("Ruim*|portão quebrado", storedAnswer("3"));
        assertEquals("Não|", storedAnswer("4"));
        assertEquals("Bom|", storedAnswer("5"));
        // The checklist row is marked finished (1) and keeps the last GPS link.
        assertEquals("1|" + GPS_LINK, main._sql.ExecQuerySingleResult("SELECT CLE_IN_FINALIZADO || '|' || CLR_NM_LINK_GPS FROM T_CHECK_LIST_EFETUADO"));
    }

    @Test
    public void aHalfDoneChecklistIsOfferedAgainAndBackOrTheBarCancelToTheMenu() throws Exception {
        startChecklist(standIn.server);
        Host.toggle(main.mostCurrent._objuiswitch4);
        Host.click("btnProximo");
        // Queues the reply for the dialog that the Back key raises.
        Host.answer("Sim");
        main.mostCurrent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.settle();
        assertEquals("MenuPrincipal", main._telaatual);

        Host.click("btnChecklist");
        Host.pick("spnUnidades", UNIT);
        Host.answer("Sim");
        Host.click("btnConfirmar");
        // Resuming reuses the single checklist row instead of adding one, and restores switch 4 to
        // position 1, so Next is already enabled.
        assertEquals("Existe Um CheckList em Andamento, deseja continuá-lo?", Host.messages.get(Host.messages.size() - 1));
        assertEquals("1", main._sql.ExecQuerySingleResult("SELECT COUNT(*) FROM T_CHECK_LIST_EFETUADO"));
        assertEquals("1", main.mostCurrent._objuiswitch4._getposition());
        assertTrue(Host.view("btnProximo").isEnabled());

        Host.answer("Sim");
        LoginTest.barButton();
        assertEquals("MenuPrincipal", main._telaatual);
        // No message was left unanswered.
        assertTrue(Host.unanswered.isEmpty());
    }

    @Test
    public void aNextQuestionThatIsMissingEndsTheChecklistInsteadOfShowingTheLastAgain() throws Exception {
        startChecklist(standIn.server);
        // With question 2 deleted, Next finds no following question.
        main._sql.ExecNonQuery("DELETE FROM T_CHECK_LIST WHERE CHK_CD_ID = 2");
        Host.toggle(main.mostCurrent._objuiswitch4);
        Host.click("btnProximo");
        assertEquals("Não tem Checklist disponível.", Host.unanswered.remove(0));
        assertEquals("MenuPrincipal", main._telaatual);
    }

    @Test
    public void noUnitAFinishedUnsentChecklistOrNoActiveChecklistShowTheirMessages() throws Exception {
        Host.loggedIn(standIn.server, "123", "123");
        tabelas._insereunidadesdefault(main.processBA, main._sql);
        // A finished checklist for unit 1 blocks that unit but not unit 2.
        String done = tabelas._iniciachecklist(main.processBA, main._sql, main._cdusuario, "1");
        tabelas._finalizachecklist(main.processBA, main._sql, done, "");
        Host.click("btnChecklist");
        Host.click("btnConfirmar");
        assertEquals("Selecione uma unidade", Host.unanswered.remove(0));
        Host.pick("spnUnidades", UNIT);
        Host.click("btnConfirmar");
        assertTrue(Host.unanswered.contains("Você já fez o CheckList desta Unidade."));
        assertEquals("SelecionarUnidade", main._telaatual);

        Host.pick("spnUnidades", "0002 - PRAIA GRANDE");
        Host.click("btnConfirmar");
        assertEquals("PerguntaTipo1", main._telaatual);
        Host.unanswered.clear();
        // Clearing the current checklist code makes _verificachecklist find no active checklist.
        main._cdchecklistatual = "";
        main._verificachecklist();
        assertEquals("Não existe um CheckList Ativo no Momento", Host.unanswered.remove(0));
    }
}
