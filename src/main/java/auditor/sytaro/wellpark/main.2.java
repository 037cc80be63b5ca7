package auditor.sytaro.wellpark;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;

/**
 * The app's single activity. Static fields keep screen state and configuration across activity
 * re-creation. `mostCurrent` points at the visible instance and is null while paused.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;
    public static SQL _sql = null;
public static String _telaatual = "";
public static boolean _logado = false;
public static boolean _novabasedados = false;
public static String _enderecowebservice = "";
public static String _emailsmtpenvio = "";
public static int _emailportasmtp = 0;
public static String _emailremetente = "";
public static String _emailsenha = "";
public static String _emaildestinatarioprincipal = "";
public static String _emailcopia = "";
public static String _emailcopiaoculta = "";
public static String _emailsmtpenvio_checklist = "";
public static int _emailportasmtp_checklist = 0;
public static String _emailremetente_checklist = "";
public static String _emailsenha_checklist = "";
public static String _emaildestinatarioprincipal_checklist = "";
public static String _emailcopia_checklist = "";
public static String _emailcopiaoculta_checklist = "";
public static boolean _compactacao = false;
public static de.torviro.pgWheel _pgw = null;
public static boolean _chkandamento = false;
public static boolean _naoexistechk = false;
public static int _idchklist = 0;
public static boolean _buscandousuarios = false;
public static boolean _buscandochecklist = false;

/**
 * Delivers the resume event after `onResume` returns. It holds the activity weakly so a queued
 * message does not keep a destroyed instance alive.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        // The message runs later on the handler. If the activity was paused or replaced in the
        // meantime, `mostCurrent` is null or a different instance, and the stale resume is
        // dropped.
        if (mostCurrent == null || mostCurrent != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
    }
}
    @Override
	 public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
    }
    @Override 
	 public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        // `isFinishing()` is true when the user closed the activity, and false when the system is
        // only pausing it.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // The pause event is raised before the activity is marked paused and `mostCurrent` is
        // cleared, so handlers can still reach the current views.
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // The instance is kept as `previousOne` only when it is not finishing.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
    }
    @Override
	public void onDestroy() {
        super.onDestroy();
			previousOne = null;
    }
    @Override 
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // `activityBA` is null before the activity is set up, and then no resume event is posted.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
    }
@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	   processBA.onActivityResult(requestCode, resultCode, data);
}
private static void initializeGlobals() {
	processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
public static boolean isAnyActivityVisible() {
    boolean vis = false;
// This is true only while `main` is between resume and pause.
vis = vis | (main.mostCurrent != null);
return vis;}

private Boolean onKeyUpSubExist = null;
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
    // The lookup of the `activity_keyup` handler is done once and cached for later key events.
    if (onKeyUpSubExist == null)
        onKeyUpSubExist = processBA.subExists("activity_keyup");
    if (onKeyUpSubExist) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        // A null or true result from the handler consumes the key. Only an explicit false passes
        // it on to the platform.
        if (res == null || res == true)
            return true;
    }
    return super.onKeyUp(keyCode, event);
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Database opening, configuration loading and the license check run only on the first creation.
// Later re-creations just restore the last screen stored in `_telaatual`.
if (_firsttime) { 
_trocatela("splash");
// A missing database file marks a new database and resets its tables. An existing file is opened
// as is.
if (Common.File.Exists(Common.File.getDirDefaultExternal(),"auditorbase.db")==Common.False) { 
_novabasedados = Common.True;
_sql.Initialize(Common.File.getDirDefaultExternal(),"auditorbase.db",Common.True);
mostCurrent._tabelas._resetabasedados(mostCurrent.activityBA,_sql);
 }else {
_sql.Initialize(Common.File.getDirDefaultExternal(),"auditorbase.db",Common.True);
 };
// The table field check runs for both new and existing databases.
mostCurrent._tabelas._verificacampostabelas(mostCurrent.activityBA,_sql);
// If any config read or number parse fails, the remaining fields keep their previous values. The
// user is then asked to update after login.
try {
_emaildestinatarioprincipal = mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"DESTINATARIO");
_emailcopia = mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"COPIA");
_emailcopiaoculta = mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"COPIAOCULTA");
_emailsmtpenvio = mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"SMTP");
// The port is parsed as a double and truncated, so "587" and "587.0" both give 587. An empty or
// non-numeric value throws into the catch below.
_emailportasmtp = (int) (Double.parseDouble(mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"PORTA")));
_emailremetente = mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"REMETENTE");
_emailsenha = mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"SENHA");
_emaildestinatarioprincipal_checklist = mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"DESTINATARIO_CHECKLIST");
_emailcopia_checklist = mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"COPIA_CHECKLIST");
_emailcopiaoculta_checklist = mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"COPIAOCULTA_CHECKLIST");
_emailsmtpenvio_checklist = mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"SMTP_CHECKLIST");
_emailportasmtp_checklist = (int) (Double.parseDouble(mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"PORTA_CHECKLIST")));
_emailremetente_checklist = mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"REMETENTE_CHECKLIST");
_emailsenha_checklist = mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"SENHA_CHECKLIST");
// Compression is off when the stored value is empty or "0", and on for any other value.
if (mostCurrent._funcoes._trataretornosql(mostCurrent.activityBA,mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"COMPACTACAO")).equals("") == false) { 
if (mostCurrent._funcoes._trataretornosql(mostCurrent.activityBA,mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"COMPACTACAO")).equals("0") == false) { 
_compactacao = Common.True;
 }else {
_compactacao = Common.False;
 };
 }else {
_compactacao = Common.False;
 };
Common.Log("Compactação: "+BA.ObjectToString(_compactacao));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Msgbox("Por favor atualize o sistema após o login","Atualizar",mostCurrent.activityBA);
 };
if (mostCurrent._cborespostas.IsInitialized()==Common.False) { 
mostCurrent._cborespostas.Initialize(mostCurrent.activityBA,"cboRespostas");
 };
// When the license-day value is greater than -3, the license service starts without asking. From
// -14 down to -3 the user is asked first. At -15 or lower nothing is started here.
if (mostCurrent._funcoes._retornadiaslicenca(mostCurrent.activityBA,_sql)>-3) { 
mostCurrent._webservicelicenca._sqllicenca = _sql;
mostCurrent._webservicelicenca._enderecowebservice = _enderecowebservice;
mostCurrent._webservicelicenca._nometemplatews = "consultaid.xml";
Common.StartService(mostCurrent.activityBA,mostCurrent._webservicelicenca.getObject());
 }else {
if (mostCurrent._funcoes._retornadiaslicenca(mostCurrent.activityBA,_sql)>-15) { 
if (Common.Msgbox2("A data de sua licença irá expirar, deseja revalidar agora? ","Licença","Sim","","Não",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA)==Common.DialogResponse.POSITIVE) { 
mostCurrent._webservicelicenca._sqllicenca = _sql;
mostCurrent._webservicelicenca._enderecowebservice = _enderecowebservice;
mostCurrent._webservicelicenca._nometemplatews = "consultaid.xml";
Common.StartService(mostCurrent.activityBA,mostCurrent._webservicelicenca.getObject());
 };
 };
 };
// The timer ticks every 1500 ms but stays disabled until something enables it.
mostCurrent._timer1.Initialize(processBA,"Timer1",(long) (1500));
mostCurrent._timer1.setEnabled(Common.False);
 }else {
_trocatela(_telaatual);
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// `switchObjectToInt` returns the index of the matching value: 0 for MENU and 1 for BACK. MENU
// matches no case and falls through to the final return.
switch (BA.switchObjectToInt(_keycode,Common.KeyCodes.KEYCODE_MENU,Common.KeyCodes.KEYCODE_BACK)) {
case 1: {
// These checks run in order, and several of them change `_telaatual`. A later check sees the
// screen set by an earlier one unless a return stops the chain.
if (_telaatual.equals("Login") || _telaatual.equals("login")) { 
if (Common.Msgbox2("Quer finalizar o aplicativo ?","ATENÇÃO","Sim","","Não",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA)==Common.DialogResponse.POSITIVE) { 
mostCurrent._activity.Finish();
 };
 };
if (_telaatual.equals("Registro") && _logado==Common.True) { 
_trocatela("OpcoesBotoes");
 };
if (_telaatual.equals("Registro") && _logado==Common.False) { 
if (Common.Msgbox2("Tem certeza que deseja voltar ?","Atenção","Sim","","Não",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA)==Common.DialogResponse.POSITIVE) { 
// Both answers end in the same timer tick, so the dialog only pauses the back action.
_timer1_tick();
 }else {
_timer1_tick();
 };
 };
if (_telaatual.equals("RecuperarConta")) { 
_trocatela("Login");
_logintextocor();
_scrollviewlogin();
 };
if (_telaatual.equals("SelecionarUnidade")) { 
_trocatela("MenuPrincipal");
_scrollviewmenupricipal();
 };
if (_telaatual.equals("MenuOpcoes")) { 
_trocatela("MenuPrincipal");
_scrollviewmenupricipal();
 };
if (_telaatual.equals("PerguntaTipo1")) { 
if (Common.Msgbox2("Deseja Cancelar o CheckList e Voltar ao Menu?","ATENÇÃO","Sim","","Não",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA)==Common.DialogResponse.POSITIVE) { 
_trocatela("MenuPrincipal");
// This leaves the switch without running the remaining checks. The key is still consumed below.
if (true) break;
 };
 };
if ((mostCurrent._activity.getTitle()).equals("Buscar Usuários")) { 
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_trocatela("TelaConsulta");
if (true) return Common.True;
 };
if (_buscandousuarios) { 
_buscandousuarios = Common.False;
_trocatela("Usuario");
mostCurrent._activity.setTitle("Buscar Usuários");
mostCurrent._lbldeletusuario.setVisible(Common.False);
mostCurrent._btndeletusuario.setVisible(Common.False);
_excluiusuariotextocor();
if (true) return Common.True;
 };
if (_buscandochecklist) { 
_buscandochecklist = Common.False;
_trocatela("ConsulaCheckList");
mostCurrent._activity.setTitle("Consulta");
if (true) return Common.True;
 };
if (_telaatual.equals("TelaConsulta")) { 
_trocatela("MenuPrincipal");
if (true) return Common.True;
 };
if (_telaatual.equals("Usuario") && _buscandousuarios==Common.True) { 
mostCurrent._lstchecklist3.RemoveView();
_buscandousuarios = Common.False;
mostCurrent._activity.LoadLayout("Usuario",mostCurrent.activityBA);
mostCurrent._activity.setTitle("Buscar Usuários");
_excluiusuariotextocor();
mostCurrent._txtbuscausuario.setTop(Common.DipToCurrent((int) (80)));
mostCurrent._btnbuscarusuarios.setTop(Common.DipToCurrent((int) (150)));
if (true) return Common.True;
 };
if (_telaatual.equals("Usuario")) { 
_trocatela("TelaConsulta");
if (true) return Common.True;
 };
if (_telaatual.equals("ConsulaCheckList") && mostCurrent._pnlconsultachecklist.getVisible()==Common.True) { 
mostCurrent._pnlconsultachecklist.setVisible(Common.False);
mostCurrent._lstchecklist2.Clear();
mostCurrent._lblnexistechecklist.setVisible(Common.False);
_btnbuscarchecklist_click();
if (true) return Common.True;
 };
if (_telaatual.equals("ConsulaCheckList")) { 
_trocatela("TelaConsulta");
if (true) return Common.True;
 };
if (_telaatual.equals("RegistroOnline") && _logado==Common.False) { 
_trocatela("Login");
if (true) return Common.True;
 };
if (_telaatual.equals("RegistroOnline") && _logado==Common.True) { 
_trocatela("OpcoesBotoes");
if (true) return Common.True;
 };
break; }
}
;
// Returning true consumes the key, so BACK never reaches the platform's default finish from here.
return Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
// The camera is released and closed on every pause. The catch keeps a failing close from
// interrupting the pause.
if (mostCurrent._camex.IsInitialized()) { 
mostCurrent._camex._release();
mostCurrent._camex._closenow();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log("Erro ao fechar câmera: "+Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
public static String  _activity_resume() throws Exception{
// The camera is opened again only when the user returns to a question screen whose camera panel is
// visible.
if (_telaatual.equals("PerguntaTipo1") && mostCurrent._pnlcamera.getVisible()) { 
_initializecamera();
 };
if (_telaatual.equals("PerguntaTipo1")) { 
 };
return "";
}
public static String  _animacaovalidalicenca() throws Exception{
// The progress wheel is only built on the blocked-software screen. The loading panel is hidden
// first.
if (_telaatual.equals("SoftwareBloqueado")) { 
mostCurrent._pnllicencaloading.setVisible(Common.False);
_pgw.Initialize(processBA,"pgbLicenca");
_pgw.AddToParent((android.view.ViewGroup)(mostCurrent._pnllicencaloading.getObject()),mostCurrent._lblpospgwlicenca.getLeft(),mostCurrent._lblpospgwlicenca.getTop(),mostCurrent._lblpospgwlicenca.getWidth(),mostCurrent._lblpospgwlicenca.getHeight());
_pgw.setRimColor(Common.Colors.RGB((int) (255),(int) (165),(int) (0)));
_pgw.setSpinSpeed((int) (10));
// Alpha 0 makes the circle fill transparent.
_pgw.setCircleColor(Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_pgw.setBarColor(Common.Colors.White);
_pgw.spin();
 };
return "";
}
public static String  _bar_buttonclicked() throws Exception{
// Indices follow the listed screen names: 0 "CheckList", 1 "PerguntaTipo1", 2 "SelecionarUnidade",
// 3 "ConsulChecklist", 4 "MenuPrincipal", 5 "Login", 6 "login".
switch (BA.switchObjectToInt(_telaatual,"CheckList","PerguntaTipo1","SelecionarUnidade","ConsulChecklist","MenuPrincipal","Login","login")) {
case 0: 
case 1: {
if (Common.Msgbox2("Deseja Cancelar o CheckList e Voltar ao Menu?","ATENÇÃO","Sim","","Não",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA)==Common.DialogResponse.POSITIVE) { 
// Cancelling clears the checklist id and both progress flags before leaving, so a new checklist
// starts fresh.
_idchklist = (int) (0);
_naoexistechk = Common.False;
_chkandamento = Common.False;
_trocatela("MenuPrincipal");
 };
 break; }
case 2: {
_trocatela("MenuPrincipal");
_scrollviewmenupricipal();
 break; }
case 3: {
_trocatela("TelaConsulta");
 break; }
case 4: {
if (Common.Msgbox2("Deseja Efetuar Logoff ?","ATENÇÃO","Sim","","Não",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA)==Common.DialogResponse.POSITIVE) { 
_logado = Common.False;
_timer1_tick();
 };
 break; }
case 5: 
case 6: {
if (Common.Msgbox2("Quer finalizar o aplicativo ?","ATENÇÃO","Sim","","Não",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA)==Common.DialogResponse.POSITIVE) { 
// The GPS service is stopped before finishing, because exiting the activity alone would leave it
// running.
Common.StopService(mostCurrent.activityBA,mostCurrent._gps.getObject());
mostCurrent._activity.Finish();
Common.ExitApplication();
 };
 break; }
}
;
// This chain runs after the switch for every screen. It can act again on a screen the switch just
// set.
if (_telaatual.equals("Registro") && _logado==Common.True) { 
_trocatela("OpcoesBotoes");
 };
if (_telaatual.equals("RecuperarConta")) { 
_timer1_tick();
 };
if (_telaatual.equals("Registro") && _logado==Common.False) { 
if (Common.Msgbox2("Tem certeza que deseja voltar ?","Atenção","Sim","","Não",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA)==Common.DialogResponse.POSITIVE) { 
_timer1_tick();
 }else {
_timer1_tick();
 };
 };
if ((mostCurrent._activity.getTitle()).equals("Buscar Usuários")) { 
_trocatela("TelaConsulta");
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
 };
if (_buscandochecklist) { 
_buscandochecklist = Common.False;
_trocatela("ConsulaCheckList");
mostCurrent._activity.setTitle("Consulta");
 };
if (_buscandousuarios) { 
_buscandousuarios = Common.False;
_trocatela("Usuario");
mostCurrent._activity.setTitle("Buscar Usuários");
_excluiusuariotextocor();
 };
if ((mostCurrent._activity.getTitle()).equals("Consulta")) { 
_trocatela("MenuPrincipal");
 };
if ((mostCurrent._activity.getTitle()).equals("Consulta Checklist")) { 
_trocatela("TelaConsulta");
 };
return "";
}
public static String  _btnajudaok_click() throws Exception{
// The help panel is halved before it is hidden; for example, a height of 400 becomes 200.
mostCurrent._pnlajudachecklist.setHeight((int) (mostCurrent._pnlajudachecklist.getHeight()/(double)2));
mostCurrent._scv.RemoveView();
mostCurrent._btnajudaok.setVisible(Common.False);
mostCurrent._pnlajudachecklist.setVisible(Common.False);
return "";
}
}
