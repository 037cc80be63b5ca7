/*
 * Drives the consultation screens of main through Host: each test logs in against the web service
 * started by the rule, seeds checklists straight through tabelas with main's process globals and
 * database, then taps buttons and list rows and checks list contents, labels, screen names and
 * database rows. Host.settle runs after every event fired directly on a view, so posted work and
 * started services have run before anything is asserted. Message boxes are answered from the
 * Host.answer queue, and those with nothing queued are recorded in Host.unanswered and dismissed.
 * The checklist tests rely on checklists() having been called after login.
 */
package auditor.sytaro.wellpark;

import android.view.KeyEvent;
import android.widget.ListView;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.ListViewWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Consultations: the checklists done and the registered users. */
@RunWith(RobolectricTestRunner.class)
public class ConsultaTest {
    /**
     * Starts the web service before each test and stops it after, so each test logs in against a
     * fresh standIn.server.
     */
    @Rule
    public final Host.StandIn standIn = new Host.StandIn();
    /**
     * Ids returned by _iniciachecklist; set by checklists() and compared with list items and with
     * the keys used in SQL.
     */
    private String finished;
    private String inProgress;

    /** A finished checklist of unit 1 (two answers, one with a note) and one in progress of unit 2. */
    private void checklists() throws Exception {
        // Needs a logged-in user, since it reads main._cdusuario and main._sql; the default units
        // go in first so that units 1 and 2 exist.
        tabelas._insereunidadesdefault(main.processBA, main._sql);
        finished = tabelas._iniciachecklist(main.processBA, main._sql, main._cdusuario, "1");
        tabelas._respondechecklist(main.processBA, main._sql, finished, "1", "Sim", "", "", "");
        tabelas._respondechecklist(main.processBA, main._sql, finished, "2", "Conserto", "muro pichado", "", "2");
        // Only the first checklist is finalized, so the second stays "Em andamento", as the
        // listing tests expect.
        tabelas._finalizachecklist(main.processBA, main._sql, finished, "");
        inProgress = tabelas._iniciachecklist(main.processBA, main._sql, main._cdusuario, "2");
        tabelas._respondechecklist(main.processBA, main._sql, inProgress, "1", "Não", "", "", "");
    }

    /**
     * Walks from the main menu to the checklist search and runs it; an empty unit lists every
     * checklist, as the first test's count of 2 shows.
     */
    private void listChecklists(String unit) {
        Host.click("btnConsulta");
        Host.click("btnConsultaChecklist");
        Host.type("txtBuscaChecklist", unit);
        Host.click("btnBuscarChecklist");
    }

    /**
     * Fires the list's item click with the position also as the id and no row view, then settles
     * so the handler's screen changes are in place.
     */
    private static void tap(ListViewWrapper list, int position) {
        list.getObject().performItemClick(null, position, position);
        Host.settle();
    }

    /**
     * The adapter's item as text; for the checklist list it is the status, an asterisk and the
     * checklist id.
     */
    private static String item(ListViewWrapper list, int position) {
        return String.valueOf(list.getObject().getAdapter().getItem(position));
    }

    @Test
    public void checklistsAreListedAndFilteredByUnit() throws Exception {
        Host.loggedIn(standIn.server, "123", "123");
        checklists();
        // Both seeded checklists are listed, with the finished one first.
        listChecklists("");
        assertEquals(2, main.mostCurrent._lstchecklist1.getSize());
        assertEquals("Consulta Checklist - (2)", main.mostCurrent._lblconsultachecklisttop.getText());
        assertEquals("Finalizado*" + finished, item(main.mostCurrent._lstchecklist1, 0));

        // Back leaves the result list, so the search field and button are on screen again;
        // Host.click would throw if they were not shown.
        main.mostCurrent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.settle();
        Host.type("txtBuscaChecklist", "2");
        Host.click("btnBuscarChecklist");
        assertEquals(1, main.mostCurrent._lstchecklist1.getSize());
        assertEquals("Em andamento*" + inProgress, item(main.mostCurrent._lstchecklist1, 0));
    }

    /**
     * Tapping the finished checklist opens the detail panel, whose label starts with the checklist
     * code and unit name and ends with the status.
     */
    @Test
    public void aFinishedChecklistShowsItsQuestionsAnswersAndNotes() throws Exception {
        Host.loggedIn(standIn.server, "123", "123");
        checklists();
        listChecklists("");
        tap(main.mostCurrent._lstchecklist1, 0);
        assertTrue(main.mostCurrent._pnlconsultachecklist.getVisible());
        assertTrue(main.mostCurrent._lbldetalhechecklist.getText().startsWith("Cód. Chk.: " + finished + " - SÃO VICENTE\n"));
        assertTrue(main.mostCurrent._lbldetalhechecklist.getText().endsWith("\nFinalizado - Não enviado"));
        ListViewWrapper answers = main.mostCurrent._lstchecklist2;
        assertEquals(2, answers.getSize());
        assertEquals("Pergunta: Verifique se o Funcionário está uniformizado", item(answers, 0));
        // The second row's answer and note are only in the row view's second child, not in the
        // adapter item, so getView builds row 1 to read its text.
        assertEquals("Resposta: Conserto     -     Obs: muro pichado", String.valueOf(((android.widget.TextView) ((android.view.ViewGroup)
                answers.getObject().getAdapter().getView(1, null, answers.getObject())).getChildAt(1)).getText()));
    }

    @Test
    public void aChecklistInProgressIsOfferedAndContinued() throws Exception {
        Host.loggedIn(standIn.server, "123", "123");
        checklists();
        listChecklists("");
        // Queued before the tap, so the continue question that the tap raises is answered with
        // this button.
        Host.answer("Sim");
        tap(main.mostCurrent._lstchecklist1, 1);
        assertEquals("O checklist está em andamento. Deseja continuar agora ?", Host.messages.get(Host.messages.size() - 1));
        assertEquals("PerguntaTipo1", main._telaatual);
        // Continuing opens the question screen with the tapped checklist as the current one and
        // the unit of checklist 2 in the top button.
        assertEquals(inProgress, main._cdchecklistatual);
        assertEquals("Unidade: 0002 - PRAIA GRANDE", main.mostCurrent._btntop.getText());
        assertEquals("1", main.mostCurrent._objuiswitch5._getposition());
    }

    @Test
    public void aLongPressResendsAFinishedChecklist() throws Exception {
        // The mail server listens on the port of the mail settings that Host.updated fetches; the
        // finally block stops it even when an assertion fails, freeing the port.
        MailServer mail = Host.mailServer();
        try {
            // Host.updated ends on the Login screen, so the login is typed here.
            Host.updated(standIn.server);
            Host.type("txtLogin", "123");
            Host.type("txtSenha", "123");
            Host.click("btnLogar");
            checklists();
            listChecklists("1");
            Host.answer("Sim");
            ListView v = main.mostCurrent._lstchecklist1.getObject();
            // The long-click listener is called directly with position 0, the finished checklist
            // of unit 1, the only one left by the filter.
            v.getOnItemLongClickListener().onItemLongClick(v, null, 0, 0);
            Host.settle();
            assertEquals("Enviando Checklist Unidade: 0001", ShadowToast.getTextOfLatestToast());
            // The send timing row is written at once, before the background sending completes.
            assertEquals("1", main._sql.ExecQuerySingleResult("SELECT COUNT(*) FROM T_TEMPO_ENVIO WHERE TME_NR_CHKLST = '" + finished + "'"));
            // The resend runs in the background, so this polls, for up to 20 seconds, until both
            // sent flags read 1.
            Host.until("the resent checklist", () -> "1|1".equals(main._sql.ExecQuerySingleResult(
                    "SELECT CLE_IN_ENVIADO_ERP || '|' || CLE_IN_ENVIADO_BD FROM T_CHECK_LIST_EFETUADO WHERE CLE_CD_ID = " + finished)));
            assertTrue(mail.getReceivedMessages().length > 0);
            assertEquals("ConsulaCheckList", main._telaatual);
        } finally {
            mail.stop();
        }
    }

    @Test
    public void usersAreListedAndFilteredByLogin() throws Exception {
        Host.loggedIn(standIn.server, "123", "123");
        Host.click("btnConsulta");
        Host.click("btnConsultaUsuario");
        assertEquals("Buscar Usuários", main.mostCurrent._activity.getTitle());
        Host.click("btnBuscarUsuarios");
        assertEquals(2, main.mostCurrent._lstchecklist3.getSize());
        assertEquals("Usuários cadastrados: 2", main.mostCurrent._lblusuarioscadastrados.getText());
        // The bar label returns from the user list to the search form, where the login filter can
        // be typed.
        Host.click("lblDeslogarOpcoes");
        Host.type("txtBuscaUsuario", "1");
        Host.click("btnBuscarUsuarios");
        assertEquals(1, main.mostCurrent._lstchecklist3.getSize());
        assertEquals("1", item(main.mostCurrent._lstchecklist3, 0));
    }

    @Test
    public void aChosenUserIsDeletedAfterConfirmingAndNoneChosenIsRefused() throws Exception {
        Host.loggedIn(standIn.server, "123", "123");
        Host.click("btnConsulta");
        Host.click("btnConsultaUsuario");
        Host.click("btnBuscarUsuarios");
        Host.click("lblDeslogarOpcoes");
        Host.click("btnDeletUsuario");
        // No answer was queued, so the refusal box is recorded as unanswered and dismissed;
        // remove(0) also empties the list for later checks.
        assertEquals("Informe um usuário.", Host.unanswered.remove(0));
        Host.click("btnBuscarUsuarios");
        // Row 1 holds login "1", which the tap puts in the delete label.
        tap(main.mostCurrent._lstchecklist3, 1);
        assertEquals("1", main.mostCurrent._lbldeletusuario.getText());
        Host.answer("Sim");
        Host.click("btnDeletUsuario");
        assertEquals("0", main._sql.ExecQuerySingleResult("SELECT COUNT(*) FROM T_USUARIO WHERE USU_NM_LOGIN = '1'"));
        assertEquals("Usuário: 1, foi excluído com sucesso.", ShadowToast.getTextOfLatestToast());
        assertFalse(Host.view("btnDeletUsuario").isEnabled());
    }

    @Test
    public void aUserWithoutTheDeleteRightGetsNoDeleteButton() throws Exception {
        Host.behindLicence(standIn.server);
        // Takes the delete right from user 123 before login, so the button must stay hidden on the
        // form, after a search and after a row is chosen.
        main._sql.ExecNonQuery("UPDATE T_USUARIO SET USU_IN_EXCLUI_USUARIO = 0 WHERE USU_NM_LOGIN = '123'");
        Host.type("txtLogin", "123");
        Host.type("txtSenha", "123");
        Host.click("btnLogar");
        Host.click("btnConsulta");
        Host.click("btnConsultaUsuario");
        assertFalse(Host.view("btnDeletUsuario").isShown());
        Host.click("btnBuscarUsuarios");
        Host.click("lblDeslogarOpcoes");
        assertFalse(Host.view("btnDeletUsuario").isShown());
        Host.click("btnBuscarUsuarios");
        tap(main.mostCurrent._lstchecklist3, 1);
        assertFalse(Host.view("btnDeletUsuario").isShown());
    }

    @Test
    public void backTheBarAndVoltarWalkBack() throws Exception {
        Host.loggedIn(standIn.server, "123", "123");
        Host.click("btnConsulta");
        Host.click("btnConsultaChecklist");
        // From the checklist search, the bar button goes back to the consultation menu.
        LoginTest.barButton();
        assertEquals("TelaConsulta", main._telaatual);
        Host.click("lblDeslogarOpcoes");
        checklists();
        listChecklists("");
        tap(main.mostCurrent._lstchecklist1, 0);
        Host.click("lblDeslogarOpcoes");
        assertFalse(main.mostCurrent._pnlconsultachecklist.getVisible());
        assertEquals(2, main.mostCurrent._lstchecklist1.getSize());
        // From the closed detail panel, back keeps the checklist search screen, and the bar label
        // then steps out to the consultation menu and the main menu.
        main.mostCurrent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.settle();
        assertEquals("ConsulaCheckList", main._telaatual);
        Host.click("lblDeslogarOpcoes");
        assertEquals("TelaConsulta", main._telaatual);
        Host.click("btnConsultaUsuario");
        LoginTest.barButton();
        assertEquals("TelaConsulta", main._telaatual);
        Host.click("lblDeslogarOpcoes");
        assertEquals("MenuPrincipal", main._telaatual);
    }
}
