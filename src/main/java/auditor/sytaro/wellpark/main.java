/*
 * Runs an audit checklist app as one Android activity on the B4A runtime: the Android callbacks at
 * the top raise named events through processBA, and the static underscore methods below handle
 * them. Screens are swapped by _trocatela, which loads a named layout and records it in
 * _telaatual, and the back key, action bar and resume handlers branch on that name. State lives in
 * static fields shared by every handler and by the tabelas, funcoes and web-service modules, with
 * one SQLite connection (_sql) opened on the first activity_create. A checklist runs through unit
 * selection (_btnconfirmar_click), loading of question _idchklist (_verificachecklist), restoring
 * of its saved answer (_carregaresposta), then saving and advancing (_btnproximo_click) or
 * finishing and sending (_btnfinalizar_click). _process_globals and _globals must run before
 * activity_create, and afterFirstLayout enforces that order.
 */
package auditor.sytaro.wellpark;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.sql.SQL;
import de.torviro.ProgWheel;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import android.content.Intent;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import android.graphics.Bitmap;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.net.SMTPWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import com.velreria.UISwitch.uiswitch;
import adr.splashfadelibrary.splashfade;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.StdActionBar;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import flm.b4a.archiver.ArchiverForB4A;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.objects.streams.File;
import java.util.Arrays;



/**
 * Every handler below is static and reaches views only through mostCurrent, so a handler that runs
 * while no instance is resumed finds mostCurrent null. Implementing B4AActivity is what lets the
 * runtime hand menu items to addMenuItem.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it names the instance that is
	 * resumed, or the one being created. WaitForLayout, ResumeMessage and afterFirstLayout compare
	 * against it to drop work meant for an instance that has since been replaced.
	 */
	public static main mostCurrent;
	/**
	 * False from each onCreate until WaitForLayout first sees a laid-out view with a nonzero
	 * width. It stops a second WaitForLayout run from calling afterFirstLayout twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised. It decides whether onCreate
	 * builds processBA and whether _activity_create takes its one-time setup branch.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals reset the module globals only once per process, however many
     * activity instances are created.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built on the first onCreate and kept by later instances. Events, timers and
	 * services are raised and run through it.
	 */
	public static BA processBA;
    /**
     * Built for each instance in afterFirstLayout and null before then. onResume tests it to tell
     * whether the first layout pass has already happened.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem, which the runtime calls for AddMenuItem2, and read when Android asks
     * for the options menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * it, so two copies of the screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    	/**
    	 * Record with four int fields. Initialize zeroes them, and _globals sets Login, Unidades,
    	 * Consulta2 and Consulta3 to 0, 1, 2 and 3 on the _consultas instance.
    	 */
    	public static class _consulta {
		public boolean IsInitialized;
public int Login;
public int Unidades;
public int Consulta2;
public int Consulta3;
		public void Initialize() {
			IsInitialized = true;
			Login = (int) (0);
			Unidades = (int) (0);
			Consulta2 = (int) (0);
			Consulta3 = (int) (0);
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
/**
 * Timer that starts the checklist upload service every ten minutes once _btnlogar_click enables
 * it; its tick is _tmrenviochecklist2_tick.
 */
public static Timer _tmrenviochecklist2 = null;
/**
 * Read by _listachecklists_itemlongclick: when false, a resend first records the send time through
 * tabelas and only then mails; when true, it mails straight away.
 */
public static boolean _reenviou = false;
/**
 * Collects the online-registration error lines. _btnregistraron_click empties it, _verificasenhas
 * appends to it, and it is then shown in one message box.
 */
public static String _msgerrorgst = "";
public static String _nomeclienteregistro = "";
public static String _loginrgston = "";
public static boolean _autostart = false;
public static boolean _aguardandogps = false;
/**
 * Location text saved with every answer and with the finished checklist by _btnproximo_click and
 * _btnfinalizar_click.
 */
public static String _localizacaogps = "";
/**
 * The one database connection. It is created empty in _process_globals and opened on
 * auditorbase.db in the first activity_create; every query in this class and every tabelas or
 * funcoes call made here use it.
 */
public static SQL _sql = null;
/**
 * Name of the layout last loaded by _trocatela. Comparisons with it are case-sensitive, which is
 * why several handlers test both "Login" and "login".
 */
public static String _telaatual = "";
/**
 * True only after _verificarlogin accepts a password. The back key, the action bar and the
 * registration paths use it to choose between the login screen and the options screen.
 */
public static boolean _logado = false;
public static String _nomeusuario = "";
/**
 * The fields from here to _chklistultimo are copied from the current T_CHECK_LIST row by
 * _verificachecklist. A type of "1" means a question answered from the spinner.
 */
public static String _chklistidpergunta = "";
public static String _chklisttipodepergunta = "";
public static String _chklisttitulopergunta = "";
public static String _chklistexplicacaopergunta = "";
public static String _chklistajuda = "";
public static String _chklistobservacao = "";
/**
 * CHK_IN_ULTIMA of the current question. It is parsed as a number, and a value above 0 marks the
 * last question, so handlers that parse it require _verificachecklist to have run first.
 */
public static String _chklistultimo = "";
/**
 * True when the database file did not exist on first create. _timer1_tick then offers
 * registration.
 */
public static boolean _novabasedados = false;
/**
 * Shared one-shot timer: _camview_click gives it the tmrCamera event and 2.5 s, and
 * _btnshowobs_click gives it tmrImeObs and 300 ms. Both tick handlers disable it first thing.
 */
public static Timer _tmr = null;
public static Timer _tmrenviochecklist = null;
public static boolean _rgstseguro = false;
/**
 * Unit chosen by the user, in the spinner's "name - nickname" form. It is shown in the top button
 * and used in mail subjects.
 */
public static String _unidadeatual = "";
/**
 * Set by _verificachecklist to true on the last question and to false otherwise.
 * _cborespostas_itemclick reads it to re-enable the finish button.
 */
public static boolean _chklistconcluido = false;
public static boolean _frontcamera = false;
public static String _idpergunta = "";
/**
 * This field and _cbochklist hold the observation text and the chosen answer from
 * _imgfotografar_click until _camview_click puts them back after the photo.
 */
public static String _obstextosalva = "";
public static String _cbochklist = "";
public static String _chklistfotos = "";
public static String _chklistobservacaotxt = "";
/**
 * Saved answer of the question being shown, read by _carregaresposta. It is empty when the
 * question has no answer row yet.
 */
public static String _chklistresposta = "";
public static String _observacao = "";
public static String _chklistcdpergunta = "";
public static String[] _loginsalvo = null;
public static String _loginsalva = "";
public static String _senhasalva = "";
public static Object _index = null;
/**
 * Code of the logged-in user, taken from T_USUARIO by _verificarlogin and passed on when a new
 * checklist is started.
 */
public static String _cdusuario = "";
public static String _cdunidade = "";
/**
 * Code of the checklist being filled in, kept as text. "0" means none chosen yet, and
 * _verificachecklist only loads a question when this holds a number.
 */
public static String _cdchecklistatual = "";
/**
 * Answer that _btnproximo_click and _btnfinalizar_click will save. It is set by the switches, the
 * spinner, or the question's default answer.
 */
public static String _respostaatual = "";
/**
 * Base address of the web service, copied into the update and license modules before they are
 * started.
 */
public static String _enderecowebservice = "";
public static String _caminhoexcel = "";
public static String _emailsmtpenvio = "";
/**
 * Parsed from the PORTA setting in _activity_create and again when the settings are saved in
 * _btnopcconfig_click. Text that is not a number throws at either place.
 */
public static int _emailportasmtp = 0;
public static String _emailremetente = "";
public static String _emailsenha = "";
public static String _emaildestinatarioprincipal = "";
public static String _emailcopia = "";
public static String _emailcopiaoculta = "";
/**
 * The _checklist variants hold a second set of mail settings, read from the configuration keys
 * with the _CHECKLIST suffix.
 */
public static String _emailsmtpenvio_checklist = "";
public static int _emailportasmtp_checklist = 0;
public static String _emailremetente_checklist = "";
public static String _emailsenha_checklist = "";
public static String _emaildestinatarioprincipal_checklist = "";
public static String _emailcopia_checklist = "";
public static String _emailcopiaoculta_checklist = "";
/**
 * Copied from USU_IN_MOSTRA_CONFIG at login. Any value other than 1 makes _trocatela hide the
 * options button on the main menu.
 */
public static int _mostraconfig = 0;
/**
 * Copied from USU_IN_EXCLUI_USUARIO at login. A value of 1 shows the delete-user button when a
 * user is picked from the list.
 */
public static int _excluiusuario = 0;
/**
 * Whether attachments are compressed. It is true by default and replaced by the COMPACTACAO
 * setting on first create.
 */
public static boolean _compactacao = false;
public static Timer _tmrpause = null;
/**
 * The CHK_NM_CHECKLIST value that selects which question set is run: "PADRAO", "REZAA" or
 * "REZAA2", set by the menu buttons.
 */
public static String _nomechecklist = "";
/**
 * One progress wheel shared by the license screen and the update panel. Each use initializes it
 * again and adds it to its own parent.
 */
public static de.torviro.ProgWheel _pgw = null;
/**
 * True when the user chose to continue an open checklist. It keeps _verificachecklist from
 * restoring the spinner index saved in _nrcbochk, and finishing or cancelling clears it.
 */
public static boolean _chkandamento = false;
/**
 * Set by _carregalistview to true when the chosen checklist has no answers yet.
 * _consultarchecklist then resumes the checklist without asking.
 */
public static boolean _naoexistechk = false;
public static String _nomeusuariorgst = "";
public static String _loginrgst = "";
public static String _senhargst = "";
public static String _emailrgst = "";
/**
 * The three flags up to _chkrezaa2 come from the user row at login and decide which checklist
 * buttons _trocatela shows on the main menu.
 */
public static boolean _chklstrezaa = false;
public static boolean _chklstpadrao = false;
public static boolean _chkrezaa2 = false;
/**
 * State of the terms-of-use check box, kept by _cbxtermos_checkedchange. Registration needs it to
 * be true.
 */
public static boolean _cboregistro = false;
public static double _ans = 0;
/**
 * Collects the lines shown when local registration fails. _btnregistrar_click empties it and each
 * _verificarcadastro method appends its own line.
 */
public static String _msgvalidacao = "";
public static String _txt = "";
/**
 * CHK_CD_ID of the question on screen. _btnproximo_click moves to the next one by adding 1, and 0
 * means no checklist is being run.
 */
public static int _idchklist = 0;
/**
 * This flag and _buscandochecklist are true while a result list is shown, so back and the action
 * bar return to the search form instead of leaving the screen.
 */
public static boolean _buscandousuarios = false;
public static boolean _buscandochecklist = false;
public static String _resultstring = "";
public static boolean _ematualizacao = false;
/**
 * Header text for the checklist detail. _btnbuscarchecklist_click and _carregalistview write it,
 * and _carregalistview shows it and then empties it.
 */
public static String _consultasalva = "";
public static String _consultasalvaid = "";
public static int _scrollpos = 0;
/**
 * These three hold the positions ("1" for on) of the answer switches, read by _imgfotografar_click
 * so _camview_click can switch the same one back on.
 */
public static String _aderenteui = "";
public static String _naoaderenteui = "";
public static String _naoseaplicaui = "";
/**
 * State ("Finalizado" or "Em andamento") of the checklist whose detail is shown. The list tap sets
 * it before _carregalistview builds the header.
 */
public static String _estadochecklistconsulta = "";
public static String _unidadeconsulta = "";
public static String _apelidounidadeconsulta = "";
/**
 * Spinner index of the chosen option, kept as text and saved with the answer. An empty string
 * means no index is kept.
 */
public static String _nrcbochk = "";
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Panel on the blocked-license screen that _animacaovalidalicenca places the progress wheel in.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnllicencaloading = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpospgwlicenca = null;
public anywheresoftware.b4a.objects.Timer _timerprogresso = null;
/**
 * Switches 1 to 3 are the Aderente, Não Aderente and N/A answers on pnltipo1; switches 4 and 5 are
 * the Sim and Não answers on pnltipo3 for the PADRAO checklist.
 */
public com.velreria.UISwitch.uiswitch _objuiswitch1 = null;
public com.velreria.UISwitch.uiswitch _objuiswitch2 = null;
public com.velreria.UISwitch.uiswitch _objuiswitch3 = null;
public com.velreria.UISwitch.uiswitch _objuiswitch4 = null;
public com.velreria.UISwitch.uiswitch _objuiswitch5 = null;
public anywheresoftware.b4a.objects.WorkbookWrapper _workbook1 = null;
public anywheresoftware.b4a.objects.WorkbookWrapper.SheetWrapper _sheet1 = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _txtlogin = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsenha = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlogar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnbuscarusuarios = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _txtbuscausuario = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrolllista = null;
public anywheresoftware.b4a.objects.PanelWrapper _panlist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnconsultausuario = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeletusuario = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldeletusuario = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbxtermos = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _txtemailrgst = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _txtemailrgstconfirma = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _txtnomergst = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _txtsenhaconfirmargst = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _txtsenhargst = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _txtloginrgst = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnregistrar = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldeslogar = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _autocompleteedittext1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnunidade = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltermostexto = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblesqueceusenha = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl11 = null;
/**
 * One scroll view reused by every _scrollview method and by the help panel. Each use initializes
 * it again and adds it to a new parent.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scv = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnunidades = null;
public anywheresoftware.b4a.objects.collections.List _spnunidadeslist = null;
public anywheresoftware.b4a.objects.collections.Map _spnmap = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtobs = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblobs = null;
public anywheresoftware.b4a.objects.StdActionBar _bar = null;
public adr.splashfadelibrary.splashfade _splash = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsplash = null;
public anywheresoftware.b4a.objects.Timer _timer1 = null;
/**
 * Pager that _timer1_tick and _retornolicenca initialize with three pages, as tall as
 * _calculateheight gives.
 */
public anywheresoftware.b4a.objects.StdActionBar.StdViewPager _vp = null;
public anywheresoftware.b4a.objects.collections.List _lsthistoricotela = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitulopergunta = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblexplicacao = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btndireita = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnesquerda = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnconfirmar = null;
/**
 * Cursor over the current question row, opened and closed inside _verificachecklist.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorchklist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnproximo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfinalizar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvoltar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllogin = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmenuprincipal = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlchecklist = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlselecionarunidade = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltipo2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltipo1 = null;
public anywheresoftware.b4a.phone.Phone _p = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnreiniciar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntop = null;
/**
 * Options of a type-1 question. _carregarepostas always puts "Selecione..." at index 0, so index i
 * is the i-th option by position.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _cborespostas = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnbuscarchecklist = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblchecklist = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtbuscachecklist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancelarchklist = null;
/**
 * Holds the 0 to 3 codes that _globals assigns.
 */
public _consulta _consultas = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsincronizaservidor = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnopcoes = null;
public anywheresoftware.b4a.objects.EditTextWrapper _lblseuid = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlicenciamento = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldeslogaropcoes = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnopcatualizar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnopccheck = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnopcconfig = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnopcenviacheck = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnopclicenca = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnopcpesqcheck = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnopcpesqusers = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnopcusuarios = null;
public anywheresoftware.b4a.objects.AnimationWrapper _a = null;
public anywheresoftware.b4a.objects.AnimationWrapper _a2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcamera = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfotografar = null;
/**
 * Camera helper. Its callbacks arrive as _camera_ready and _camera_picturetaken because
 * _initializecamera registers this class with the "Camera" prefix.
 */
public auditor.sytaro.wellpark.cameraexclass _camex = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgfotografar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _fotopreview = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtemailconta = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _camview = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldatalicenca = null;
public auditor.sytaro.wellpark.searchviewlogin _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlconsultachecklist = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollconsultachecklist = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbsim = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbnao = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbnsaplica = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntop0 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbartop = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imvlogo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlobschecklist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmostramais = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshowobs = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlopcchecklist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshowhelp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbladerente = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnaoaderente = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnaoseaplica = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtajudachklst = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlajudachecklist = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbladerentepos = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnaoaderentepos = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnaoseaplicapos = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcopiaocultainfo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcopiarparainfo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdestinfo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtportainfo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtremetenteinfo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsmtpinfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblusuarioscadastrados = null;
/**
 * Lists 1, 2 and 3 hold the checklist search results, the answers of one checklist, and the
 * registered users.
 */
public anywheresoftware.b4a.objects.ListViewWrapper _lstchecklist1 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstchecklist2 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstchecklist3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldetalhechecklist = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblconsultachecklisttop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnexistechecklist = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbtnopcoes = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlupdate = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _pgbupdate = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public flm.b4a.archiver.ArchiverForB4A _archiver1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnchecklist = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpnltipo3pos = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltipo3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpnltipo3pos1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblajudachklst = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnajudaok = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlupdatetiny = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnregistraron = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _txtemailrgston = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _txtloginrgston = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _txtnomergston = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _txtsenhaconfirmargston = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _txtsenhargston = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlrsgton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnverificarlogin = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnverificaragora = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrezza = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblidlogin = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbtnrezaa = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbtnchecklist = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbtnconsulta = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnconsulta = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlopccamera = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrezaa2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrezaa2 = null;
/**
 * Calls such as tabelas._retornacodigounidade and funcoes._formatadatabrasileira are also made
 * through the class names below, so these fields are another path to the same static members.
 */
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public auditor.sytaro.wellpark.funcoes _funcoes = null;
public auditor.sytaro.wellpark.webserviceenviachecklist _webserviceenviachecklist = null;
public auditor.sytaro.wellpark.tabelas _tabelas = null;
public auditor.sytaro.wellpark.gps _gps = null;
public auditor.sytaro.wellpark.boot _boot = null;
public auditor.sytaro.wellpark.configuracao _configuracao = null;
public auditor.sytaro.wellpark.notificacao _notificacao = null;
public auditor.sytaro.wellpark.validacao _validacao = null;
public auditor.sytaro.wellpark.webserviceatualizacao _webserviceatualizacao = null;
public auditor.sytaro.wellpark.webservicelicenca _webservicelicenca = null;
public auditor.sytaro.wellpark.webservicephoto _webservicephoto = null;
public auditor.sytaro.wellpark.webserviceregistroonline _webserviceregistroonline = null;
public auditor.sytaro.wellpark.webservicevalidalogin _webservicevalidalogin = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first creation in the process builds processBA and loads the table of handler
		// methods. Later creations reuse it and finish a paused previous instance instead.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "auditor.sytaro.wellpark", "auditor.sytaro.wellpark.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			// The identity test keeps an instance that is created again from finishing itself.
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
        // Android accepts requestFeature only before content is set, so it has to come before
        // setContentView below.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Process events must not reach the BA of the instance being replaced. afterFirstLayout
        // sets the reference again to the new instance's BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Views have no size until Android lays them out, so WaitForLayout checks every 5 ms and
		// starts the rest of creation once a width appears.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
    @Override
    public void addMenuItem(B4AMenuItem item) {
    	// The list is created on the first call, because the runtime may add items before any menu
    	// is shown.
    	if (menuItems == null)
    		menuItems = new ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	
   public @Override boolean onCreateOptionsMenu(Menu menu) {
	   super.onCreateOptionsMenu(menu);
	   // Returning false tells Android to show no options menu when no item was added.
	   if (menuItems == null)
			return false;
		
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// setShowAsAction exists from API 11 on, so it is reached by reflection and any
			// failure is only printed.
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					if (bmi.addToBar) {
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased and "_click" added to it. For example,
			// AddMenuItem2("Sair","btnTituloSair") raises btntitulosair_click, which is handled by
			// _btntitulosair_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			
		}
        return true;
   }   
 private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
 	private final String eventName;
 	public B4AMenuItemsClickListener(String eventName) {
 		this.eventName = eventName;
 	}
 	public boolean onMenuItemClick(MenuItem item) {
 		processBA.raiseEvent(item.getTitle(), eventName + "_click");
 		return true;
 	}
 }
    /**
     * Returned where a handler class is needed as the event target, such as when the answer
     * switches and the camera are initialized.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * These two cache whether the key handlers exist. They are null until the first key event, and
	 * then the lookup is not repeated.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is posted to run later and reported as handled at
			// once, while every other key is handled directly so its result can be returned.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// When the handler leaves the key unhandled, Android's own onKeyDown gets it.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result, when no value came back, counts the same as true, so the key is
			// consumed.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
		   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private static class WaitForLayout implements Runnable {
	public void run() {
		// Quits when another instance has already finished its layout, or when the instance was
		// paused, since onPause clears mostCurrent.
		if (afterFirstLayout || mostCurrent == null)
			return;
        // A width of 0 means Android has not laid out the view yet, so the check is posted again
        // in 5 ms.
        if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Fixing the layout parameters to the measured size keeps layouts loaded later from
		// changing the root's size.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
private void afterFirstLayout() {
    // An instance that was replaced while it waited for layout does nothing.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "auditor.sytaro.wellpark", "auditor.sytaro.wellpark.main");
	// From here on, process-level events can reach this instance's BA through the shared weak
	// reference.
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // View ids start again from 0 for each instance, so the views of the layouts loaded next get
    // fresh ids.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // Shell mode only runs under a debugging runtime; on a normal run this block is skipped.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
        processBA.raiseEvent2(null, true, "CREATE", true, "auditor.sytaro.wellpark.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    // Process globals must come first: they create _sql and the timers that activity_create uses.
    // _globals then creates view wrappers on mostCurrent, which is already set.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// activity_create can finish or replace this instance, for example through _activity.Finish,
	// and in that case resume must not be raised.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (main) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu, called by reflection because it exists only from API 11, makes
    // Android rebuild the menu so that items added during create appear.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/**
 * Posted by onResume so that activity_resume is raised after Android finishes resuming. It is
 * skipped when a different instance has become current in the meantime.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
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
        // A null _activity means the instance is paused before its first layout, so no pause event
        // is raised.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause event carries isFinishing as userClosed, which is true when the activity is
        // closing rather than going to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes layout and resume work posted for this instance do nothing
        // until onResume sets it again.
        mostCurrent = null;
        // Only an instance that may come back is remembered, so a new onCreate can finish it.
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
        // A null activityBA means the first layout pass has not run. afterFirstLayout raises the
        // first resume itself, so none is posted here.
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
	// Raises "globals", which runs _globals and gives the new instance fresh view wrappers.
	processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
public static boolean isAnyActivityVisible() {
    boolean vis = false;
// main is the only activity checked, so this is true exactly while an instance of it is current.
vis = vis | (main.mostCurrent != null);
return vis;}
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (onKeyUpSubExist == null)
        onKeyUpSubExist = processBA.subExists("activity_keyup");
    if (onKeyUpSubExist) {
        // As with key down, a null or true result consumes the key.
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        if (res == null || res == true)
            return true;
    }
    return super.onKeyUp(keyCode, event);
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The action bar is set up before anything else with the "bar" prefix, so its button raises
// bar_buttonclicked, handled by _bar_buttonclicked.
mostCurrent._bar.Initialize(mostCurrent.activityBA,"bar");
// The database, the settings and the license check are set up only on the first creation in the
// process. A re-created activity only reloads the last screen.
if (_firsttime) { 
_trocatela("splash");
// When the database file is missing, it is created, flagged as new for _timer1_tick, and filled
// with the tables by tabelas.
if (Common.File.Exists(Common.File.getDirDefaultExternal(),"auditorbase.db")==Common.False) { 
_novabasedados = Common.True;
_sql.Initialize(Common.File.getDirDefaultExternal(),"auditorbase.db",Common.True);
mostCurrent._tabelas._resetabasedados(mostCurrent.activityBA,_sql);
 }else {
_sql.Initialize(Common.File.getDirDefaultExternal(),"auditorbase.db",Common.True);
 };
// Runs on new and existing databases alike, after either way of opening them.
mostCurrent._tabelas._verificacampostabelas(mostCurrent.activityBA,_sql);
// All settings share one catch. When one read fails, for example when PORTA holds text that is not
// a number, the reads after it are skipped and keep their old values, and the user is asked to
// update.
try {
_emaildestinatarioprincipal = mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"DESTINATARIO");
_emailcopia = mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"COPIA");
_emailcopiaoculta = mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"COPIAOCULTA");
_emailsmtpenvio = mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"SMTP");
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
// The setting is read twice. An empty value or "0" turns compression off, and any other text, such
// as "1", turns it on.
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
// The spinner is created here only when no loaded layout has created it already.
if (mostCurrent._cborespostas.IsInitialized()==Common.False) { 
mostCurrent._cborespostas.Initialize(mostCurrent.activityBA,"cboRespostas");
 };
// The license module gets its database, address and template before the service starts, since the
// service reads them from those fields. With a result above -3 the check runs at once, without
// asking.
if (mostCurrent._funcoes._retornadiaslicenca(mostCurrent.activityBA,_sql)>-3) { 
mostCurrent._webservicelicenca._sqllicenca = _sql;
mostCurrent._webservicelicenca._enderecowebservice = _enderecowebservice;
mostCurrent._webservicelicenca._nometemplatews = "consultaid.xml";
Common.StartService(mostCurrent.activityBA,mostCurrent._webservicelicenca.getObject());
 }else {
// Results from -14 to -3 ask the user first; a result of, for example, -20 starts no check here.
if (mostCurrent._funcoes._retornadiaslicenca(mostCurrent.activityBA,_sql)>-15) { 
if (Common.Msgbox2("A data de sua licença irá expirar, deseja revalidar agora? ","Licença","Sim","","Não",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA)==Common.DialogResponse.POSITIVE) { 
mostCurrent._webservicelicenca._sqllicenca = _sql;
mostCurrent._webservicelicenca._enderecowebservice = _enderecowebservice;
mostCurrent._webservicelicenca._nometemplatews = "consultaid.xml";
Common.StartService(mostCurrent.activityBA,mostCurrent._webservicelicenca.getObject());
 };
 };
 };
// The splash timer is created with a 1.5 s interval but left off. _timer1_tick is also called
// directly from the back key and action bar handlers.
mostCurrent._timer1.Initialize(processBA,"Timer1",(long) (1500));
mostCurrent._timer1.setEnabled(Common.False);
 }else {
// The new activity has no views, so the layout of the screen that was open is loaded again.
_trocatela(_telaatual);
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// The call returns the index of the matching key: MENU gives 0 and BACK gives 1. Only case 1 is
// handled, so MENU only reaches the final return.
switch (BA.switchObjectToInt(_keycode,Common.KeyCodes.KEYCODE_MENU,Common.KeyCodes.KEYCODE_BACK)) {
case 1: {
// Each test below runs in turn and sees _telaatual as changed by earlier ones, until one returns.
// The order of these tests matters.
if (_telaatual.equals("Login") || _telaatual.equals("login")) { 
if (Common.Msgbox2("Quer finalizar o aplicativo ?","ATENÇÃO","Sim","","Não",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA)==Common.DialogResponse.POSITIVE) { 
mostCurrent._activity.Finish();
 };
 };
// A logged-in user leaves either registration screen for the options screen, and a user who is not
// logged in goes back to login.
if (_telaatual.equals("Registro") && _logado==Common.True) { 
_trocatela("OpcoesBotoes");
 };
// Either answer calls _timer1_tick, which loads the login screen.
if (_telaatual.equals("Registro") && _logado==Common.False) { 
if (Common.Msgbox2("Tem certeza que deseja voltar ?","Atenção","Sim","","Não",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA)==Common.DialogResponse.POSITIVE) { 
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
// Both the unit screen and the options menu return to the main menu.
if (_telaatual.equals("SelecionarUnidade")) { 
_trocatela("MenuPrincipal");
_scrollviewmenuprincipal();
 };
if (_telaatual.equals("MenuOpcoes")) { 
_trocatela("MenuPrincipal");
_scrollviewmenuprincipal();
 };
// Declining keeps the question screen and goes on to the tests below. Confirming leaves the switch
// without resetting _idchklist, unlike the action bar's cancel.
if (_telaatual.equals("PerguntaTipo1")) { 
if (Common.Msgbox2("Deseja Cancelar o CheckList e Voltar ao Menu?","ATENÇÃO","Sim","","Não",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA)==Common.DialogResponse.POSITIVE) { 
_trocatela("MenuPrincipal");
if (true) break;
 };
 };
// This tests the title set by _btnconsultausuario_click rather than the screen name, since the
// user search shares the "Usuario" layout with the result list.
if ((mostCurrent._activity.getTitle()).equals("Buscar Usuários")) { 
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_trocatela("TelaConsulta");
if (true) return Common.True;
 };
// While the user list is shown, back restores the search form in place of the list.
if (_buscandousuarios) { 
_buscandousuarios = Common.False;
_trocatela("Usuario");
mostCurrent._activity.setTitle("Buscar Usuários");
mostCurrent._lbldeletusuario.setVisible(Common.False);
mostCurrent._btndeletusuario.setVisible(Common.False);
_excluiusuariotextocor();
if (true) return Common.True;
 };
// While checklist results are shown, back reloads the consultation screen and sets its title back.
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
// With a checklist's detail open, back closes the detail and runs the search again, so the result
// list comes back.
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
// Online registration returns to login or to the options, depending on whether a user is logged
// in.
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
// Always true, so the runtime never finishes the activity on back by itself. The only exit by back
// is the confirmed Finish on the login screen.
return Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
// The camera is released whenever the activity pauses, and _activity_resume opens it again. A
// failure to close it is only logged.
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
// The camera was released in pause, so when its panel is still showing on the question screen it
// is set up again.
if (_telaatual.equals("PerguntaTipo1") && mostCurrent._pnlcamera.getVisible()) { 
_initializecamera();
 };
if (_telaatual.equals("PerguntaTipo1")) { 
 };
return "";
}
public static String  _animacaovalidalicenca() throws Exception{
// Works only on the blocked-license screen, whose layout holds the loading panel and the
// placeholder label.
if (_telaatual.equals("SoftwareBloqueado")) { 
mostCurrent._pnllicencaloading.setVisible(Common.False);
_pgw.Initialize(processBA,"pgbLicenca");
// The wheel takes the bounds of the placeholder label, so moving the label in the layout moves the
// wheel.
_pgw.AddToParent((android.view.ViewGroup)(mostCurrent._pnllicencaloading.getObject()),mostCurrent._lblpospgwlicenca.getLeft(),mostCurrent._lblpospgwlicenca.getTop(),mostCurrent._lblpospgwlicenca.getWidth(),mostCurrent._lblpospgwlicenca.getHeight());
_pgw.setRimColor(Common.Colors.RGB((int) (255),(int) (165),(int) (0)));
_pgw.setSpinSpeed((int) (10));
_pgw.setCircleColor(Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_pgw.setBarColor(Common.Colors.White);
_pgw.spin();
 };
return "";
}
/**
 * The action bar's button acts as back. The switch handles the question, unit, consultation, menu
 * and login screens, and the tests after it run in every case and see _telaatual as changed by the
 * switch.
 */
public static String  _bar_buttonclicked() throws Exception{
// Indices follow the listed screen names: 0 "CheckList", 1 "PerguntaTipo1", 2 "SelecionarUnidade",
// 3 "ConsulaCheckList", 4 "MenuPrincipal", 5 "Login", 6 "login".
switch (BA.switchObjectToInt(_telaatual,"CheckList","PerguntaTipo1","SelecionarUnidade","ConsulaCheckList","MenuPrincipal","Login","login")) {
case 0: 
case 1: {
// Cancelling clears the question id, the empty-detail flag and the open-checklist flag, so the
// next consultation and the next start begin from nothing.
if (Common.Msgbox2("Deseja Cancelar o CheckList e Voltar ao Menu?","ATENÇÃO","Sim","","Não",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA)==Common.DialogResponse.POSITIVE) { 
_idchklist = (int) (0);
_naoexistechk = Common.False;
_chkandamento = Common.False;
_trocatela("MenuPrincipal");
 };
 break; }
case 2: {
_trocatela("MenuPrincipal");
_scrollviewmenuprincipal();
 break; }
case 3: {
_trocatela("TelaConsulta");
 break; }
case 4: {
// Logging off clears _logado and reloads the login screen through _timer1_tick.
if (Common.Msgbox2("Deseja Efetuar Logoff ?","ATENÇÃO","Sim","","Não",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA)==Common.DialogResponse.POSITIVE) { 
_logado = Common.False;
_timer1_tick();
 };
 break; }
case 5: 
case 6: {
// Closing the app stops the GPS service before finishing and exiting, since that service would
// otherwise keep running.
if (Common.Msgbox2("Quer finalizar o aplicativo ?","ATENÇÃO","Sim","","Não",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA)==Common.DialogResponse.POSITIVE) { 
Common.StopService(mostCurrent.activityBA,mostCurrent._gps.getObject());
mostCurrent._activity.Finish();
Common.ExitApplication();
 };
 break; }
}
;
// A logged-in user on registration goes to the options screen. One who is not logged in is asked,
// and both answers lead to _timer1_tick.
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
/**
 * Undoes _btnshowhelp_click: the panel height is halved back and the scroll view holding the text
 * is removed. Calling it without that step first would shrink the panel.
 */
public static String  _btnajudaok_click() throws Exception{
mostCurrent._pnlajudachecklist.setHeight((int) (mostCurrent._pnlajudachecklist.getHeight()/(double)2));
mostCurrent._scv.RemoveView();
mostCurrent._btnajudaok.setVisible(Common.False);
mostCurrent._pnlajudachecklist.setVisible(Common.False);
return "";
}

	public static String _btnbuscarchecklist_click() throws Exception {
		// Marks the result list as shown, so back and the action bar return to the search form.
		_buscandochecklist = true;
		// The search field and button are removed once their text has been read below... the field
		// wrapper keeps its text after RemoveView, so the read further down still works.
		if (main.mostCurrent._txtbuscachecklist.IsInitialized()) {
			main.mostCurrent._txtbuscachecklist.RemoveView();
		}
		if (main.mostCurrent._btnbuscarchecklist.IsInitialized()) {
			main.mostCurrent._btnbuscarchecklist.RemoveView();
		}
		// The panel fills the whole screen and gets a scroll view from 16% to 100% of the height.
		main.mostCurrent._panlist.SetLayout(Common.PerXToCurrent(0.0F, main.mostCurrent.activityBA),
				Common.PerYToCurrent(0.0F, main.mostCurrent.activityBA),
				Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
				Common.PerYToCurrent(100.0F, main.mostCurrent.activityBA));
		main.mostCurrent._scrolllista.Initialize(main.mostCurrent.activityBA, 500);
		main.mostCurrent._panlist.AddView(main.mostCurrent._scrolllista.getObject(),
				Common.PerXToCurrent(0.0F, main.mostCurrent.activityBA),
				Common.PerYToCurrent(16.0F, main.mostCurrent.activityBA),
				Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
				Common.PerYToCurrent(84.0F, main.mostCurrent.activityBA));
		SQL.CursorWrapper cursor = new SQL.CursorWrapper();
		// A new wrapper is created on every search, so the initialization check always passes and
		// the list gets its click events again.
		main.mostCurrent._lstchecklist1 = new ListViewWrapper();
		if (!main.mostCurrent._lstchecklist1.IsInitialized()) {
			main.mostCurrent._lstchecklist1.Initialize(main.mostCurrent.activityBA, "ListaChecklists");
			main.mostCurrent._lstchecklist1.setFastScrollEnabled(true);
		}
		// The list covers 10% to 90% of the height, below the header.
		main.mostCurrent._activity.AddView(main.mostCurrent._lstchecklist1.getObject(), Common.DipToCurrent(0),
				Common.PerYToCurrent(10.0F, main.mostCurrent.activityBA),
				Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
				Common.PerYToCurrent(80.0F, main.mostCurrent.activityBA));
		// Without a search term all checklists are listed, otherwise only those of the given unit
		String searchText = main.mostCurrent._txtbuscachecklist.getText();
		// An empty search lists every checklist; otherwise the text is matched exactly against the
		// unit code.
		if (searchText.equals("")) {
			cursor.setObject(_sql.ExecQuery(
					"SELECT * FROM T_CHECK_LIST_EFETUADO LEFT JOIN T_UNIDADE ON CLE_CD_UNIDADE = UND_CD_UNIDADE"));
		} else {
			cursor.setObject(_sql.ExecQuery2(
					"SELECT * FROM T_CHECK_LIST_EFETUADO LEFT JOIN T_UNIDADE ON CLE_CD_UNIDADE = UND_CD_UNIDADE WHERE CLE_CD_UNIDADE = ? ORDER BY CLE_CD_UNIDADE",
					new String[]{searchText}));
		}
		// The item height is first set to a tenth of the screen (screen height less 90% of it),
		// then replaced by 75 dip further down, which is the value that stands.
		main.mostCurrent._lstchecklist1.getTwoLinesLayout()
				.setItemHeight(main.mostCurrent._activity.getHeight()
				- Common.PerYToCurrent(90.0F, main.mostCurrent.activityBA));
		LabelWrapper firstLabel = main.mostCurrent._lstchecklist1.getTwoLinesLayout().Label;
		firstLabel.setTextSize(12.0F);
		firstLabel.setTextColor(Colors.Black);
		firstLabel.setGravity(Common.Gravity.CENTER);
		main.mostCurrent._lstchecklist1.getTwoLinesLayout().setItemHeight(Common.DipToCurrent(75));
		LabelWrapper secondLabel = main.mostCurrent._lstchecklist1.getTwoLinesLayout().SecondLabel;
		secondLabel.setTextSize(12.0F);
		secondLabel.setGravity(Common.Gravity.CENTER);
		secondLabel.setTextColor(Colors.RGB(255, 165, 0));
		// With no rows the loop does not run and the title shows "(0)".
		int lastRow = cursor.getRowCount() - 1;
		for (int row = 0; row <= lastRow; row++) {
			cursor.setPosition(row);
			// Only the text "1" counts as sent; any other value shows "Não enviado".
			String sentState = cursor.GetString("CLE_IN_ENVIADO_ERP").equals("1") ? "Enviado" : "N\u00e3o enviado";
			if (cursor.GetString("CLE_IN_FINALIZADO").equals("1")) {
				_estadochecklistconsulta = "Finalizado";
			} else {
				_estadochecklistconsulta = "Em andamento";
			}
			String checklistId = cursor.GetString("CLE_CD_ID");
			String unitNickname = cursor.GetString("UND_NM_APELIDO");
			String firstLine = "C\u00f3d. Chk.: " + checklistId + " - " + unitNickname + "\n"
					+ funcoes._formatadatabrasileira(main.mostCurrent.activityBA, cursor.GetString("CLE_DT_GRAVACAO"),
					true);
			String secondLine = _estadochecklistconsulta + " - " + sentState;
			// the item value carries the state and the checklist id separated by '*'
			main.mostCurrent._lstchecklist1.AddTwoLines2(firstLine, secondLine, _estadochecklistconsulta + "*" + cursor.GetString("CLE_CD_ID"));
			// Overwritten on every row, so after the loop it holds the text of the last row only.
			_consultasalva = firstLine + "\n" + checklistId + "_" + _estadochecklistconsulta + " - " + cursor.GetString("CLE_IN_ENVIADO_ERP");
		}
		cursor.Close();
		// The count in the title is the number of items added, so it matches the rows read.
		main.mostCurrent._activity.setTitle("Consulta Checklist - ("
				+ BA.NumberToString(main.mostCurrent._lstchecklist1.getSize()) + ")");
		main.mostCurrent._lblconsultachecklisttop.setText(main.mostCurrent._activity.getTitle());
		return "";
	}

	public static String _btnbuscarusuarios_click() throws Exception {
		int row = 0;
		// Marks the user list as shown, so back and the action bar return to the search form.
		_buscandousuarios = true;
		mostCurrent._activity.setTitle("Usu\u00e1rios cadastrados");
		// The search form is removed and the list put in its place. The field keeps its text,
		// which is read below.
		mostCurrent._btndeletusuario.RemoveView();
		mostCurrent._btnbuscarusuarios.RemoveView();
		mostCurrent._lbldeletusuario.RemoveView();
		mostCurrent._txtbuscausuario.RemoveView();
		SQL.CursorWrapper cursor = new SQL.CursorWrapper();
		if (!mostCurrent._lblusuarioscadastrados.IsInitialized()) {
			mostCurrent._lblusuarioscadastrados.Initialize(mostCurrent.activityBA, "lblUsuariosCadastrados");
		}
		// The list is reused: it is initialized only once and cleared on later searches.
		if (!mostCurrent._lstchecklist3.IsInitialized()) {
			mostCurrent._lstchecklist3.Initialize(mostCurrent.activityBA, "lstCheckList3");
		} else {
			mostCurrent._lstchecklist3.Clear();
		}
		mostCurrent._lblusuarioscadastrados.setTextColor(Colors.White);
		mostCurrent._lblusuarioscadastrados.setTextSize(20.0F);
		mostCurrent._lblusuarioscadastrados.setColor(Colors.RGB(255, 165, 0));
		mostCurrent._lblusuarioscadastrados.setGravity(Common.Gravity.CENTER);
		// The header label is as tall as the screen height less 90% of it, a tenth of the screen;
		// for an 800 px screen that is 80 px.
		mostCurrent._activity.AddView(mostCurrent._lblusuarioscadastrados.getObject(), 0, 0,
				Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
				mostCurrent._activity.getHeight() - Common.PerYToCurrent(90.0F, mostCurrent.activityBA));
		mostCurrent._activity.AddView(mostCurrent._lstchecklist3.getObject(), 0,
				Common.PerYToCurrent(10.0F, mostCurrent.activityBA),
				Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
				Common.PerYToCurrent(80.0F, mostCurrent.activityBA));
		LabelWrapper firstLabel = mostCurrent._lstchecklist3.getTwoLinesLayout().Label;
		firstLabel.setTextSize(12.0F);
		firstLabel.setTextColor(Colors.Black);
		firstLabel.setGravity(Common.Gravity.CENTER);
		LabelWrapper secondLabel = mostCurrent._lstchecklist3.getTwoLinesLayout().SecondLabel;
		secondLabel.setTextSize(14.0F);
		secondLabel.setTextColor(Colors.RGB(255, 165, 0));
		secondLabel.setGravity(Common.Gravity.CENTER);
		// Without a search term all users are listed, otherwise only the one with the given login
		String searchText = mostCurrent._txtbuscausuario.getText();
		// An empty search lists all users; otherwise only the user whose login matches exactly.
		if (searchText.equals("")) {
			cursor.setObject(_sql.ExecQuery("SELECT * FROM T_USUARIO"));
		} else {
			cursor.setObject(_sql.ExecQuery2(
					"SELECT USU_NM_USUARIO, USU_NM_LOGIN FROM T_USUARIO WHERE USU_NM_LOGIN = ? ORDER BY USU_NM_USUARIO",
					new String[]{searchText}));
		}
		// The filtered query selects only the name and login columns, which are the only ones the
		// loop reads.
		int lastRow = cursor.getRowCount() - 1;
		for (; row <= lastRow; row++) {
			cursor.setPosition(row);
			// the item's value is the login, which the delete button deletes by
			mostCurrent._lstchecklist3.AddTwoLines2(cursor.GetString("USU_NM_USUARIO"),
					cursor.GetString("USU_NM_LOGIN"), cursor.GetString("USU_NM_LOGIN"));
		}
		cursor.Close();
		// The count shown is the number of items added to the list.
		mostCurrent._lblusuarioscadastrados.setText("Usu\u00e1rios cadastrados: "
				+ BA.NumberToString(mostCurrent._lstchecklist3.getSize()));
		return "";
	}

	public static String _btncancelaobs_click() throws Exception {
		mostCurrent._pnlobschecklist.setVisible(false);
		return "";
	}

	/**
	 * _verificachecklist draws the question again before the camera is closed, so the answer
	 * switches are back when the panel disappears.
	 */
	public static String _btncancelarcamera_click() throws Exception {
		mostCurrent._pnlcamera.setVisible(false);
		mostCurrent._pnlopccamera.setVisible(false);
		_verificachecklist();
		mostCurrent._camex._closenow();
		return "";
	}

	public static String _btnchecklist_click() throws Exception {
		// Set to the standard set first. _btnrezza_click and _btnrezaa2_click call this method and
		// then replace it.
		_nomechecklist = "PADRAO";
		_trocatela("SelecionarUnidade");
		_scrollviewunidades();
		mostCurrent._spnunidades.setDropdownBackgroundColor(Colors.White);
		mostCurrent._spnunidades.setDropdownTextColor(Colors.RGB(255, 165, 0));
		// Fills the spinner from T_UNIDADE with "Selecione..." first, and turns the confirm button
		// off when too few units are found.
		_carregaunidades(mostCurrent._spnunidades);
		// The wrapper is converted only so the spinner can get the themed background by resource
		// name.
		_setninepatchdrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
				(View) mostCurrent._spnunidades.getObject()), "apptheme_spinner_default_holo_light");
		return "";
	}

	/**
	 * Starts or continues a checklist for the unit picked. It clears the code, finds the unit and
	 * any open checklist, checks that a new one may start, creates it when needed, and then loads
	 * its first question.
	 */
	public static String _btnconfirmar_click() throws Exception {
		_cdchecklistatual = "0";
		// "Selecione..." is the placeholder _carregaunidades puts first, so picking it means no
		// unit was chosen.
		if (mostCurrent._spnunidades.getSelectedItem().equals("Selecione...")) {
			Common.Msgbox("Selecione uma unidade", "", mostCurrent.activityBA);
		} else {
			_unidadeatual = mostCurrent._spnunidades.getSelectedItem();
			// The dialog stays up on the path that continues an open checklist and is hidden by
			// _verificachecklist at its end.
			Common.ProgressDialogShow2(mostCurrent.activityBA, "Verificando Unidade: " + _unidadeatual, false);
			_cdunidade = tabelas._retornacodigounidade(mostCurrent.activityBA, _sql, _unidadeatual);
			// "0" means this unit has no open checklist.
			String openChecklist = tabelas._retornachecklistemandamento(mostCurrent.activityBA, _sql, _cdunidade);
			if (!openChecklist.equals("0")) {
				Common.ProgressDialogHide();
				int answer = Common.Msgbox2("Existe Um CheckList em Andamento, deseja continu\u00e1-lo?",
						"ATEN\u00c7\u00c3O", "Sim", "", "N\u00e3o", (Bitmap) Common.Null,
						mostCurrent.activityBA);
				// Declining leaves the code at "0", so a new checklist is started below, as long
				// as the unit is allowed one.
				if (answer == DialogResponse.POSITIVE) {
					_chkandamento = true;
					_cdchecklistatual = openChecklist;
				}
			}
			// The start check runs even when an open checklist is being continued, so a refused
			// unit cannot be continued from here either.
			if (!tabelas._validainiciochecklist(mostCurrent.activityBA, _sql, _cdunidade)) {
				Common.ProgressDialogHide();
				Common.Msgbox("Voc\u00ea j\u00e1 fez o CheckList desta Unidade.", "Aten\u00e7\u00e3o",
						mostCurrent.activityBA);
			} else {
				if (_cdchecklistatual.equals("0")) {
					Common.ProgressDialogHide();
					// The new checklist's code returned by tabelas becomes the one that answers
					// are saved under.
					_cdchecklistatual = tabelas._iniciachecklist(mostCurrent.activityBA, _sql, _cdusuario, _cdunidade);
				}
				// The first question is the lowest CHK_CD_ID with the chosen name. Later questions
				// are reached by adding 1 in _btnproximo_click.
				_idchklist = (int) Double.parseDouble(_sql.ExecQuerySingleResult("SELECT MIN(CHK_CD_ID) FROM T_CHECK_LIST WHERE CHK_NM_CHECKLIST = '"
						+ _nomechecklist + "'"));
				// The question is loaded before its saved answer, because _carregaresposta sets
				// the switches and the spinner that _verificachecklist builds.
				_verificachecklist();
				_carregaresposta(_cdchecklistatual, BA.NumberToString(_idchklist));
			}
		}
		return "";
	}

	/**
	 * Goes through the same steps as _btnconfirmar_click, from the unit check to loading the first
	 * question.
	 */
	public static String _btnconfirmar2_click() throws Exception {
		_cdchecklistatual = "0";
		if (mostCurrent._spnunidades.getSelectedItem().equals("Selecione...")) {
			Common.Msgbox("Selecione uma unidade", "", mostCurrent.activityBA);
		} else {
			_unidadeatual = mostCurrent._spnunidades.getSelectedItem();
			Common.ProgressDialogShow2(mostCurrent.activityBA, "Verificando Unidade: " + _unidadeatual, false);
			_cdunidade = tabelas._retornacodigounidade(mostCurrent.activityBA, _sql, _unidadeatual);
			String openChecklist = tabelas._retornachecklistemandamento(mostCurrent.activityBA, _sql, _cdunidade);
			if (!openChecklist.equals("0")) {
				Common.ProgressDialogHide();
				int answer = Common.Msgbox2("Existe Um CheckList em Andamento, deseja continu\u00e1-lo?",
						"ATEN\u00c7\u00c3O", "Sim", "", "N\u00e3o", (Bitmap) Common.Null,
						mostCurrent.activityBA);
				if (answer == DialogResponse.POSITIVE) {
					_chkandamento = true;
					_cdchecklistatual = openChecklist;
				}
			}
			if (!tabelas._validainiciochecklist(mostCurrent.activityBA, _sql, _cdunidade)) {
				Common.ProgressDialogHide();
				Common.Msgbox("Voc\u00ea j\u00e1 fez o CheckList desta Unidade.", "Aten\u00e7\u00e3o",
						mostCurrent.activityBA);
			} else {
				if (_cdchecklistatual.equals("0")) {
					Common.ProgressDialogHide();
					_cdchecklistatual = tabelas._iniciachecklist(mostCurrent.activityBA, _sql, _cdusuario, _cdunidade);
				}
				_idchklist = (int) Double.parseDouble(_sql.ExecQuerySingleResult("SELECT MIN(CHK_CD_ID) FROM T_CHECK_LIST WHERE CHK_NM_CHECKLIST = '"
						+ _nomechecklist + "'"));
				_verificachecklist();
				_carregaresposta(_cdchecklistatual, BA.NumberToString(_idchklist));
			}
		}
		return "";
	}

	/**
	 * Mails the login and password of the account with the typed e-mail. Success or failure comes
	 * back in _smtp_usuario_messagesent, since the sender is created with the SMTP_USUARIO event
	 * prefix.
	 */
	public static String _btnconfirmaremail_click() throws Exception {
		// quotes are doubled so the e-mail can be embedded safely in the SQL literal
		String email = mostCurrent._txtemailconta.getText().replace("'", "''");
		// The login and the password are fetched by two separate queries, each taking MAX over the
		// accounts with that e-mail.
		String login = tabelas._retornasqlcampo(mostCurrent.activityBA, _sql,
				"Select Max(USU_NM_LOGIN) FROM T_USUARIO WHERE USU_NM_EMAIL ='" + email
				+ "'");
		// An empty login is taken to mean that no account has the e-mail, and no mail is sent.
		if (!login.equals("")) {
			String password = tabelas._retornasqlcampo(mostCurrent.activityBA, _sql,
					"Select Max(USU_NM_SENHA) FROM T_USUARIO WHERE USU_NM_EMAIL ='"
					+ email + "'");
			Common.ToastMessageShow("Aguarde Enviando Mensagem", true);
			SMTPWrapper smtp = new SMTPWrapper();
			smtp.Initialize("smtp.mail.example", 587, "sender@mail.example", "YOUR_SMTP_PASSWORD", "SMTP_USUARIO");
			smtp.setUseSSL(false);
			// the login and the password travel only over TLS, started on the plain connection
			smtp.setStartTLSMode(true);
			// The recipient is the typed text as it is, not the doubled-quote form used in the
			// queries.
			smtp.getTo().Add(mostCurrent._txtemailconta.getText());
			smtp.setSubject("Auditor - Recuperacao de Senha");
			smtp.setHtmlBody(false);
			smtp.setBody("Conforme Solicitado\nSeus dados de Acesso s\u00e3o:\nUsuario: " + login + "\nSenha: " + password);
			// Send does not wait for the result; the event arrives later, and the login screen is
			// loaded only when it reports success.
			smtp.Send(processBA);
		} else {
			Common.ToastMessageShow("E-mail n\u00e3o localizado!", true);
		}
		// Runs at once whether or not a mail was sent, without waiting for the result.
		_logintextocor();
		return "";
	}

	public static String _btnconsulta_click() throws Exception {
		_trocatela("TelaConsulta");
		return "";
	}

	public static String _btnconsultachecklist_click() throws Exception {
		_trocatela("ConsulaCheckList");
		return "";
	}

	public static String _btnconsultausuario_click() throws Exception {
		_trocatela("Usuario");
		// The title is set after the layout loads, because the back key and the action bar use it
		// to recognise the user search.
		mostCurrent._activity.setTitle("Buscar Usu\u00e1rios");
		_excluiusuariotextocor();
		return "";
	}

	/**
	 * Deletes the user whose login _lstchecklist3_itemclick put in the label, after asking. An
	 * empty label only shows a warning.
	 */
	public static String _btndeletusuario_click() throws Exception {
		if (mostCurrent._lbldeletusuario.getText().length() == 0) {
			Common.Msgbox("Informe um usu\u00e1rio.", "Exclus\u00e3o", mostCurrent.activityBA);
		} else {
			int answer = Common.Msgbox2("Realmente deseja excluir o usu\u00e1rio " + mostCurrent._lbldeletusuario.getText()
					+ "?\"", "Exclus\u00e3o de Usu\u00e1rio", "Sim", "", "N\u00e3o", (Bitmap) Common.Null,
					mostCurrent.activityBA);
			if (answer == DialogResponse.POSITIVE) {
				// The row is deleted by login, the value the user list stores for each item.
				_sql.ExecNonQuery2("DELETE FROM T_USUARIO WHERE USU_NM_LOGIN = ?",
						Common.ArrayToList(new Object[]{mostCurrent._lbldeletusuario.getText()}));
				Common.ToastMessageShow("Usu\u00e1rio: " + mostCurrent._lbldeletusuario.getText()
						+ ", foi exclu\u00eddo com sucesso.", false);
				// The button is turned off and the label cleared, so the same login cannot be
				// deleted twice.
				mostCurrent._btndeletusuario.setEnabled(false);
				mostCurrent._lbldeletusuario.setText("");
			}
		}
		return "";
	}
/**
 * Takes the photo and puts back the answer state captured by _imgfotografar_click. The progress
 * dialog shown here is hidden by _camera_picturetaken once the file is saved.
 */
public static String  _camview_click() throws Exception{
		anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,"Salvando imagem...",false);
		_observacao = _unidadeatual;
		// Focus-then-shoot is tried first; when it throws, a plain picture is taken instead.
		try {
		mostCurrent._camex._focusandtakepicture();
		} 
       catch (Exception ex) {
		processBA.setLastException(ex);mostCurrent._camex._takepicture();
		};
		mostCurrent._pnlopccamera.setVisible(false);
		mostCurrent._pnlcamera.setVisible(false);
		// Only the first switch found on is restored, in the order Aderente, Não Aderente, N/A,
		// and the answer text follows it.
		if (_aderenteui.equals("1")) {
			mostCurrent._objuiswitch1._setposition((int) (1));
			mostCurrent._btnproximo.setEnabled(true);
			mostCurrent._btnfinalizar.setEnabled(true);
			_respostaatual = "Sim";
		}
		else if (_naoaderenteui.equals("1")) {
			mostCurrent._objuiswitch2._setposition((int) (1));
			mostCurrent._btnproximo.setEnabled(true);
			mostCurrent._btnfinalizar.setEnabled(true);
			_respostaatual = "Não";
		}
		else if (_naoseaplicaui.equals("1")) {
			mostCurrent._objuiswitch3._setposition((int) (1));
			mostCurrent._btnproximo.setEnabled(true);
			mostCurrent._btnfinalizar.setEnabled(true);
			_respostaatual = "N/A (NÃO AVALIADO)";
		};
		// The captured positions are cleared so a later photo cannot restore them a second time.
		_aderenteui = "";
		_naoaderenteui = "";
		_naoseaplicaui = "";
		mostCurrent._txtobs.setText(_obstextosalva);
		try {
		// For spinner questions, each index is selected in turn until the text saved before the
		// photo is found, and the item-click handler is then run as if the user had picked it.
		if (_chklisttipodepergunta.equals(anywheresoftware.b4a.BA.NumberToString(1))) {
			{
				final int step39 = 1;
				final int limit39 = (int) (mostCurrent._cborespostas.getSize()-1);
				for (int i = (int) (0); (step39 > 0 && i <= limit39) || (step39 < 0 && i >= limit39); i = ((int)(0 + i + step39))) {
					mostCurrent._cborespostas.setSelectedIndex(i);
					if (mostCurrent._cborespostas.getSelectedItem().equals(_cbochklist)) {
						_cborespostas_itemclick((int) (i), (Object)(mostCurrent._cborespostas.getSelectedItem()));
						break;
					};
				}
			};
		};
		// Ends up with whatever the spinner now shows, which is the restored option when one was
		// found.
		_cbochklist = mostCurrent._cborespostas.getSelectedItem();
	} 
       catch (Exception ex) {
		processBA.setLastException(ex);
		anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao salvar a imagem: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
	};
		// The camera is closed 2.5 s (2500 ms) later by _tmrcamera_tick, which leaves time for the
		// picture to be saved.
		_tmr.Initialize(processBA,"tmrCamera",(long) (2.5*1000));
		_tmr.setEnabled(true);
		return "";
	}
/**
 * Fills the detail panel of one checklist: a header from its T_CHECK_LIST_EFETUADO row, then one
 * two-line item per answered question. It sets _naoexistechk for _consultarchecklist, and any
 * error is shown in a message box.
 */
public static String  _carregalistview(String _vcodecheck) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _ck = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _det = null;
String _st = "";
anywheresoftware.b4a.objects.LabelWrapper _lbltwo = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltwo2 = null;
int _i = 0;
		try {
			_ck = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
			_det = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
			// The checklist shown becomes the current one, which _consultarchecklist relies on
			// when it resumes it.
			_cdchecklistatual = _vcodecheck;
			_det.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT *  FROM T_CHECK_LIST_EFETUADO LEFT JOIN T_UNIDADE ON CLE_CD_UNIDADE = UND_CD_UNIDADE WHERE CLE_CD_ID = '"+_cdchecklistatual+"' ORDER BY CLE_CD_UNIDADE")));
			String _stestado = "";
			{
				final int step9 = 1;
				final int limit9 = (int) (_det.getRowCount()-1);
				for (int _ux = (int) (0); (step9 > 0 && _ux <= limit9) || (step9 < 0 && _ux >= limit9); _ux = ((int)(0 + _ux + step9))) {
					_det.setPosition(_ux);
					_stestado = "Enviado";
					if (_det.GetString("CLE_IN_ENVIADO_ERP").equals("1") == false) {
						_stestado = "Não enviado";
					};
					// Built for each row, so with several rows the last one is kept. The state
					// text comes from _estadochecklistconsulta, set by the list tap.
					_consultasalva = "Cód. Chk.: "+_det.GetString("CLE_CD_ID")+" - "+_det.GetString("UND_NM_APELIDO")+"\n"+mostCurrent._funcoes._formatadatabrasileira(mostCurrent.activityBA,_det.GetString("CLE_DT_GRAVACAO"),anywheresoftware.b4a.keywords.Common.True)+"\n"+_estadochecklistconsulta+" - "+_stestado;
				}
			};
			_det.Close();
			// The query starts from the questions and joins their answers and the checklist, so it
			// yields only the questions answered for this checklist.
			_st = "SELECT * FROM T_CHECK_LIST LEFT JOIN T_CHECK_LIST_RESPOSTA ON CLR_CD_PERGUNTA = CHK_CD_ID JOIN T_CHECK_LIST_EFETUADO ON CLE_CD_ID = CLR_CD_CODIGO_CHECK_LIST WHERE CLE_CD_ID = "+_vcodecheck;
			_ck.setObject((android.database.Cursor)(_sql.ExecQuery(_st)));
			// The answer list is initialized again and added to the panel each time, from 12% to
			// 80% of the screen height.
			mostCurrent._lstchecklist2.Initialize(mostCurrent.activityBA,"ConsultaCheckList");
			mostCurrent._pnlconsultachecklist.AddView((android.view.View)(mostCurrent._lstchecklist2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (68),mostCurrent.activityBA)));
			mostCurrent._lbldetalhechecklist.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
			mostCurrent._lbldetalhechecklist.setText((Object)(_consultasalva));
			// Emptied once it is shown, so a later detail does not show a stale header.
			_consultasalva = "";
			 _lbltwo = new anywheresoftware.b4a.objects.LabelWrapper();
			 _lbltwo2 = new anywheresoftware.b4a.objects.LabelWrapper();
			// The first line of each item, the question, is orange; the second, the answer, is
			// black.
			_lbltwo2 = mostCurrent._lstchecklist2.getTwoLinesLayout().Label;
			_lbltwo2.setTextSize((float) (12));
			_lbltwo2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0)));
			_lbltwo2 = mostCurrent._lstchecklist2.getTwoLinesLayout().SecondLabel;
			_lbltwo2.setTextSize((float) (12));
			_lbltwo2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
			{
				final int step40 = 1;
				final int limit40 = (int) (_ck.getRowCount()-1);
				for (_i = (int) (0); (step40 > 0 && _i <= limit40) || (step40 < 0 && _i >= limit40); _i = ((int)(0 + _i + step40))) {
					_ck.setPosition(_i);
					// An observation that is empty, or saved as the text "null", is left out; any
					// other observation is added after the answer.
					if (_ck.GetString("CLR_NM_OBSERVACAO").equals("") | _ck.GetString("CLR_NM_OBSERVACAO").equals("null")== true) {
						mostCurrent._lstchecklist2.AddTwoLines("Pergunta: "+_ck.GetString("CHK_NM_EXPLICACAO"),"Resposta: "+_ck.GetString("CLR_NM_RESPOSTA"));
					}
					else {
						mostCurrent._lstchecklist2.AddTwoLines("Pergunta: "+_ck.GetString("CHK_NM_EXPLICACAO"),"Resposta: "+_ck.GetString("CLR_NM_RESPOSTA")+"     -     Obs: "+_ck.GetString("CLR_NM_OBSERVACAO"));
					};
					};
				};
			_ck.Close();
			// No items means nothing was answered yet; the empty-state label is shown and the flag
			// tells _consultarchecklist to resume without asking.
			if (mostCurrent._lstchecklist2.getSize()<1) {
				mostCurrent._lblnexistechecklist.setVisible(true);
				_naoexistechk = true;
			}
			else {
				mostCurrent._lblnexistechecklist.setVisible(false);
				_naoexistechk = false;
			};
		} 
       catch (Exception ex) {
		processBA.setLastException(ex);
		anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),"Erro",mostCurrent.activityBA);
	};
		return "";
	}
/**
 * Fills the given spinner with the options of question _vcodchk, ordered by CHK_NR_POSICAO. For
 * options A and B the items are "Selecione...", A, B, so index 2 is B, which is the number saved
 * in _nrcbochk.
 */
public static String  _carregarepostas(anywheresoftware.b4a.sql.SQL _vsql,anywheresoftware.b4a.objects.SpinnerWrapper _combo,String _vcodchk) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _j = 0;
		_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		_c.setObject((android.database.Cursor)(_vsql.ExecQuery("SELECT * FROM T_CHECK_LIST_ITEM WHERE CHK_CD_CHECK_LIST = '"+_vcodchk+"' ORDER BY CHK_NR_POSICAO")));
		// The same spinner serves every question, so the previous options are cleared first.
		_combo.Clear();
		_combo.Add("Selecione...");
		{
			final int step18 = 1;
			final int limit18 = (int) (_c.getRowCount()-1);
			for (_j = (int) (0); (step18 > 0 && _j <= limit18) || (step18 < 0 && _j >= limit18); _j = ((int)(0 + _j + step18))) {
				_c.setPosition(_j);
				_combo.Add(_c.GetString("CHK_NM_OPCAO"));
			}
		};
		_c.Close();
		return "";
	}
/**
 * Restores the saved answer of one question of one checklist. It must run after
 * _verificachecklist, which sets the question type and builds the switches this method turns on.
 */
public static String  _carregaresposta(String _vcodchecklist,String _vcodigopergunta) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _s = 0;
int _i = 0;
		_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		_c.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT CLR_NM_RESPOSTA, CLR_NM_OBSERVACAO FROM T_CHECK_LIST_RESPOSTA WHERE CLR_CD_CODIGO_CHECK_LIST="+_vcodchecklist+" AND CLR_CD_PERGUNTA="+_vcodigopergunta)));
		// These start empty, so a question with no answer row ends with an empty answer and an
		// empty observation.
		_chklistresposta = "";
		_chklistobservacaotxt = "";
		_respostaatual = "";
		{
			final int step6 = 1;
			final int limit6 = (int) (_c.getRowCount()-1);
			// With several answer rows for the question, the last row read is kept.
			for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
				_c.setPosition(_i);
				_chklistresposta = _c.GetString("CLR_NM_RESPOSTA");
				_chklistobservacaotxt = _c.GetString("CLR_NM_OBSERVACAO");
			}
		};
		// The observation field exists only after the question layout has been loaded.
		if (mostCurrent._txtobs.IsInitialized()) {
			mostCurrent._txtobs.setText(_chklistobservacaotxt);
		};
		// Spinner questions with an answer: indexes from 1 (skipping the placeholder) are selected
		// until the text matches, and the item-click handler then runs. When none matches, the
		// last index tried stays selected.
		if (_chklisttipodepergunta.equals(anywheresoftware.b4a.BA.NumberToString(1)) && !_chklistresposta.equals("")) {
			{
				final int step14 = 1;
				final int limit14 = (int) (mostCurrent._cborespostas.getSize()-1);
				for (_s = (int) (1); (step14 > 0 && _s <= limit14) || (step14 < 0 && _s >= limit14); _s = ((int)(0 + _s + step14))) {
					mostCurrent._cborespostas.setSelectedIndex(_s);
					if (mostCurrent._cborespostas.getSelectedItem().equals(_chklistresposta)) {
						_cborespostas_itemclick((int) (_s), (Object)(mostCurrent._cborespostas.getSelectedItem()));
						break;
					};
				}
			};
		}
		else if (_chklisttipodepergunta.equals(anywheresoftware.b4a.BA.NumberToString(1)) && _chklistresposta.equals("")) {
			_respostaatual = _chklistresposta;
			mostCurrent._cborespostas.setSelectedIndex((int) (0));
			mostCurrent._btnproximo.setEnabled(false);
			mostCurrent._btnfinalizar.setEnabled(false);
		}
		else {
			_respostaatual = _chklistresposta;
			if (!_chklistresposta.equals("")) {
				// Sim and Não go to switches 1 and 2 for the REZAA sets and to switches 4 and 5
				// for PADRAO. N/A always goes to switch 3.
				if (_chklistresposta.equals("Sim") && _nomechecklist.equals("PADRAO") == false) {
					mostCurrent._objuiswitch1._setposition((int) (1));
					mostCurrent._btnproximo.setEnabled(true);
					mostCurrent._btnfinalizar.setEnabled(true);
				}
				else if (_chklistresposta.equals("Não") && _nomechecklist.equals("PADRAO") == false) {
					mostCurrent._objuiswitch2._setposition((int) (1));
					mostCurrent._btnproximo.setEnabled(true);
					mostCurrent._btnfinalizar.setEnabled(true);
				}
				else if (_chklistresposta.equals("N/A (NÃO AVALIADO)")) {
					mostCurrent._objuiswitch3._setposition((int) (1));
					mostCurrent._btnproximo.setEnabled(true);
					mostCurrent._btnfinalizar.setEnabled(true);
				}
				else if (_chklistresposta.equals("Sim") && _nomechecklist.equals("PADRAO")) {
					mostCurrent._objuiswitch4._setposition((int) (1));
					mostCurrent._btnproximo.setEnabled(true);
					mostCurrent._btnfinalizar.setEnabled(true);
				}
				else if (_chklistresposta.equals("Não") && _nomechecklist.equals("PADRAO")) {
					mostCurrent._objuiswitch5._setposition((int) (1));
					mostCurrent._btnproximo.setEnabled(true);
					mostCurrent._btnfinalizar.setEnabled(true);
				};
			};
		};
		return "";
	}
/**
 * Adds "Selecione..." and then one "name - nickname" item per unit, ordered by name. The same text
 * is later split by tabelas to find the unit code.
 */
public static String  _carregaunidades(anywheresoftware.b4a.objects.SpinnerWrapper _combo) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
boolean _cb = false;
int _cd = 0;
		_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		// The combo is not cleared first; the caller uses the spinner of a freshly loaded layout.
		_c.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT * FROM T_UNIDADE ORDER BY UND_NM_UNIDADE")));
		_combo.Add("Selecione...");
		_cb = false;
		{
			final int step4 = 1;
			final int limit4 = (int) (_c.getRowCount()-1);
			for (_cd = (int) (0); (step4 > 0 && _cd <= limit4) || (step4 < 0 && _cd >= limit4); _cd = ((int)(0 + _cd + step4))) {
				// _cb turns true only from the second row on, so at least two units are needed to
				// enable the confirm button. With one unit row the button stays off and the update
				// message is shown.
				if (_cd>0) {_cb = true;};
				_c.setPosition(_cd);
				_combo.Add(_c.GetString("UND_NM_UNIDADE")+" - "+_c.GetString("UND_NM_APELIDO"));
			}
		};
		_c.Close();
		if (_cb == false) {
			mostCurrent._btnconfirmar.setEnabled(false);
			anywheresoftware.b4a.keywords.Common.Msgbox("Por favor atualize o sistema.","",mostCurrent.activityBA);
		}
		else {
			mostCurrent._btnconfirmar.setEnabled(true);
		};
		return "";
	}
/**
 * Runs when a spinner option is picked and when _camview_click or _carregaresposta pick one for
 * the user. It sets the answer and the index to save, enables or disables the navigation buttons,
 * and opens the observation panel for options ending in '*'.
 */
public static String  _cborespostas_itemclick(int _position,Object _value) throws Exception{
String _vprint = "";
String _ult = "";
		_vprint = "";
		_vprint = BA.ObjectToString(_value);
		_ult = "";
		try {
			// Takes the last character. An empty value makes substring(-1, 0) throw; the catch
			// below leaves _ult empty.
			_ult = _vprint.substring(_vprint.length()-1,_vprint.length());
		} 
       catch (Exception ex) {
			processBA.setLastException(ex);
		};
		// This reads the index left from the previous selection, before it is updated below.
		if (_nrcbochk.equals("") == false) {
			if (_chklistconcluido) {mostCurrent._btnfinalizar.setEnabled(true);};
		};
		// This first enable step is replaced further down by the tests on the last-question flag.
		if (mostCurrent._cborespostas.getSelectedItem().equals("Selecione...")) {
			mostCurrent._btnproximo.setEnabled(false);
		}
		else {
			mostCurrent._btnproximo.setEnabled(true);
		};
		// The option text is the answer saved by _btnproximo_click or _btnfinalizar_click.
		_respostaatual = mostCurrent._cborespostas.getSelectedItem();
		_nrcbochk = anywheresoftware.b4a.BA.NumberToString(mostCurrent._cborespostas.getSelectedIndex());
		// _chklistultimo must hold a number here, so this handler relies on _verificachecklist
		// having loaded a question. The finish button turns on only on the last question with a
		// real option chosen.
		if ((double)(Double.parseDouble(_chklistultimo))>0 && mostCurrent._cborespostas.getSelectedItem().equals("Selecione...") == false) {
			mostCurrent._btnfinalizar.setEnabled(true);
		}
		else {
			mostCurrent._btnfinalizar.setEnabled(false);
		};
		// On the last question Próximo is turned on even with the placeholder, but
		// _verificachecklist has hidden it there.
		if (_chklistultimo.equals(anywheresoftware.b4a.BA.NumberToString(0)) && mostCurrent._cborespostas.getSelectedItem().equals("Selecione...")) {
			mostCurrent._btnproximo.setEnabled(false);
		}
		else {
			mostCurrent._btnproximo.setEnabled(true);
		};
		// an option ending in '*' asks for an observation when none was typed
		if (mostCurrent._txtobs.getText().equals("") && _ult.equals("*")) {
			_btnshowobs_click();
		};
		return "";
	}
public static String  _cbxtermos_checkedchange(boolean _checked) throws Exception{
		// Reads the check box itself instead of the event argument.
		if (mostCurrent._cbxtermos.getChecked()) {
			_cboregistro = true;
		}
		else {
			_cboregistro = false;
			// The line added here is dropped when _btnregistrar_click empties the text, and that
			// method adds the same line again while the box is unchecked.
			_msgvalidacao+= "- Por favor, leia e concorde com os termos de uso.\n";
		};
		return "";
	}
/**
 * Gives the answer spinner the themed background, reached by resource name through
 * _setninepatchdrawable.
 */
public static String  _checklistspncor() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _vwb = null;
		_vwb = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
		_vwb = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_vwb, (android.view.View)(mostCurrent._cborespostas.getObject()));
		_setninepatchdrawable(_vwb,"apptheme_spinner_default_holo_light");
		return "";
	}
/**
 * Opens a checklist tapped in the consultation list. Finished ones only show their answers; open
 * ones show them and then either resume at once or ask first.
 */
public static String  _consultarchecklist(String _vcodigo,String _vstatus) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _det = null;
String _iduc = "";
int _iuc = 0;
// The index of the state text: "Em andamento" gives 0 and "Finalizado" gives 1. Any other state
// does nothing.
switch (BA.switchObjectToInt(_vstatus,"Em andamento","Finalizado")) {
case 0: {
		_carregalistview(_vcodigo);
		// With no answers yet and no question in progress (_idchklist is 0 after a finish or a
		// cancel), the checklist is resumed without asking.
		if (_naoexistechk==true && _idchklist==0) {
			_det = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
			_cdchecklistatual = _vcodigo;
			// The unit name and code of the checklist are restored, so answers and photos are
			// saved under that unit.
			_det.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT *  FROM T_CHECK_LIST_EFETUADO LEFT JOIN T_UNIDADE ON CLE_CD_UNIDADE = UND_CD_UNIDADE WHERE CLE_CD_ID = '"+_vcodigo+"' ORDER BY CLE_CD_UNIDADE")));
			final int step9 = 1;
			final int limit9 = (int) (_det.getRowCount()-1);
			for (int _u = (int) (0); (step9 > 0 && _u <= limit9) || (step9 < 0 && _u >= limit9); _u = ((int)(0 + _u + step9))) {
				_det.setPosition(_u);
				_unidadeatual = _det.GetString("UND_NM_UNIDADE")+" - "+_det.GetString("UND_NM_APELIDO");
				_cdunidade = _det.GetString("UND_CD_UNIDADE");
			}
;
			_det.Close();
			anywheresoftware.b4a.keywords.Common.Log("Unidade Atual: "+_unidadeatual);
			// The question to resume is the one tabelas reports as last answered. The text must be
			// numeric, or the parse below throws.
			_iduc = mostCurrent._tabelas._retornaultimarespostachecklist(mostCurrent.activityBA,_sql,_cdchecklistatual);
			_idchklist = (int) (Double.parseDouble(_iduc));
			// The question is loaded before its saved answer, since the answer handling needs the
			// switches and the spinner.
			_verificachecklist();
			_carregaresposta(_cdchecklistatual,_iduc);
			// _idchklist is reset after the direct resume so the next consultation passes the
			// _idchklist==0 check above again. The confirmed resume path below leaves it set.
			_idchklist = (int) (0);
		}
		else {
			// When answers exist, or another question is in progress, the user is asked before the
			// checklist is resumed.
			_iuc = anywheresoftware.b4a.keywords.Common.Msgbox2("O checklist está em andamento. Deseja continuar agora ?","Em andamento","Sim","","Não", (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
			if (_iuc==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
				_det = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
				_cdchecklistatual = _vcodigo;
				_det.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT *  FROM T_CHECK_LIST_EFETUADO LEFT JOIN T_UNIDADE ON CLE_CD_UNIDADE = UND_CD_UNIDADE WHERE CLE_CD_ID = '"+_vcodigo+"' ORDER BY CLE_CD_UNIDADE")));
				final int step21 = 1;
				final int limit21 = (int) (_det.getRowCount()-1);
				for (int _u = (int) (0); (step21 > 0 && _u <= limit21) || (step21 < 0 && _u >= limit21); _u = ((int)(0 + _u + step21))) {
					_det.setPosition(_u);
					_unidadeatual = _det.GetString("UND_NM_UNIDADE")+" - "+_det.GetString("UND_NM_APELIDO");
					_cdunidade = _det.GetString("UND_CD_UNIDADE");
				}
;
				_det.Close();
				anywheresoftware.b4a.keywords.Common.Log("Unidade Atual: "+_unidadeatual);
				_iduc = mostCurrent._tabelas._retornaultimarespostachecklist(mostCurrent.activityBA,_sql,_cdchecklistatual);
				_idchklist = (int) (Double.parseDouble(_iduc));
				_verificachecklist();
				_carregaresposta(_cdchecklistatual,_iduc);
			};
		};
		break; }
case 1: {
		_carregalistview(_vcodigo);
		break; }
}
;
		return "";
	}
    /**
     * Runs each module's _process_globals once per process, which sets every module's static
     * fields to their starting values. A failure is thrown on unchecked and stops the activity's
     * creation.
     */
    public static void initializeProcessGlobals() {
    	if (processGlobalsRun == false) {
    		processGlobalsRun = true;
    		try {
                httputils2service._process_globals();
                // This class's own defaults come second, after the HTTP helper module.
                auditor.sytaro.wellpark.main._process_globals();
auditor.sytaro.wellpark.funcoes._process_globals();
auditor.sytaro.wellpark.webserviceenviachecklist._process_globals();
auditor.sytaro.wellpark.tabelas._process_globals();
auditor.sytaro.wellpark.gps._process_globals();
auditor.sytaro.wellpark.boot._process_globals();
auditor.sytaro.wellpark.configuracao._process_globals();
auditor.sytaro.wellpark.notificacao._process_globals();
auditor.sytaro.wellpark.validacao._process_globals();
auditor.sytaro.wellpark.webserviceatualizacao._process_globals();
auditor.sytaro.wellpark.webservicelicenca._process_globals();
auditor.sytaro.wellpark.webservicephoto._process_globals();
auditor.sytaro.wellpark.webserviceregistroonline._process_globals();
auditor.sytaro.wellpark.webservicevalidalogin._process_globals();
		
            } catch (Exception e) {
			throw new RuntimeException(e);
		}
    	}
		
	}
public static String  _customview1_checkedchange(boolean _checked) throws Exception{
Common.Log("cv checked="+BA.ObjectToString(_checked));
return "";
}
/**
 * Gives the user search field and the delete label the normal themed background.
 */
public static String  _excluiusuariotextocor() throws Exception{
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtbuscausuario.getObject())),"apptheme_textfield_normal_holo_light");
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lbldeletusuario.getObject())),"apptheme_textfield_normal_holo_light");
return "";
}
/**
 * Raised for every new activity instance. It gives the instance fresh view wrappers, which the
 * loaded layouts then fill, and resets some static state, such as _idchklist to 1 and the search
 * flags to false.
 */
public static String  _globals() throws Exception{
main.mostCurrent._pnllicencaloading = new PanelWrapper();
main.mostCurrent._lblpospgwlicenca = new LabelWrapper();
// Static fields reset here go back to these values whenever the activity is created again, even
// though _process_globals ran only once.
_cboregistro = false;
main.mostCurrent._timerprogresso = new Timer();
main.mostCurrent._objuiswitch1 = new uiswitch();
main.mostCurrent._objuiswitch2 = new uiswitch();
main.mostCurrent._objuiswitch3 = new uiswitch();
main.mostCurrent._objuiswitch4 = new uiswitch();
main.mostCurrent._objuiswitch5 = new uiswitch();
main.mostCurrent._workbook1 = new WorkbookWrapper();
main.mostCurrent._sheet1 = new WorkbookWrapper.SheetWrapper();
main.mostCurrent._ime = new IME();
main.mostCurrent._txtlogin = new AutoCompleteEditTextWrapper();
main.mostCurrent._txtsenha = new EditTextWrapper();
main.mostCurrent._btnlogar = new ButtonWrapper();
main.mostCurrent._btnbuscarusuarios = new ButtonWrapper();
main.mostCurrent._txtbuscausuario = new AutoCompleteEditTextWrapper();
main.mostCurrent._scrolllista = new ScrollViewWrapper();
main.mostCurrent._panlist = new PanelWrapper();
_ans = 0.0;
main.mostCurrent._btnconsultausuario = new ButtonWrapper();
main.mostCurrent._btndeletusuario = new ButtonWrapper();
main.mostCurrent._lbldeletusuario = new LabelWrapper();
main.mostCurrent._cbxtermos = new CompoundButtonWrapper.CheckBoxWrapper();
main.mostCurrent._txtemailrgst = new AutoCompleteEditTextWrapper();
main.mostCurrent._txtemailrgstconfirma = new AutoCompleteEditTextWrapper();
main.mostCurrent._txtnomergst = new AutoCompleteEditTextWrapper();
main.mostCurrent._txtsenhaconfirmargst = new AutoCompleteEditTextWrapper();
main.mostCurrent._txtsenhargst = new AutoCompleteEditTextWrapper();
main.mostCurrent._txtloginrgst = new AutoCompleteEditTextWrapper();
main.mostCurrent._btnregistrar = new ButtonWrapper();
_msgvalidacao = "";
main.mostCurrent._edittext1 = new EditTextWrapper();
main.mostCurrent._lbldeslogar = new LabelWrapper();
main.mostCurrent._autocompleteedittext1 = new AutoCompleteEditTextWrapper();
main.mostCurrent._btnunidade = new ButtonWrapper();
main.mostCurrent._listview1 = new ListViewWrapper();
main.mostCurrent._lbltermostexto = new LabelWrapper();
_txt = "";
main.mostCurrent._lblesqueceusenha = new LabelWrapper();
main.mostCurrent._lbl11 = new LabelWrapper();
main.mostCurrent._scv = new ScrollViewWrapper();
main.mostCurrent._panel1 = new PanelWrapper();
main.mostCurrent._spnunidades = new SpinnerWrapper();
main.mostCurrent._spnunidadeslist = new List();
main.mostCurrent._spnmap = new Map();
main.mostCurrent._txtobs = new EditTextWrapper();
main.mostCurrent._lblobs = new LabelWrapper();
main.mostCurrent._bar = new StdActionBar();
main.mostCurrent._splash = new splashfade();
main.mostCurrent._pnlsplash = new PanelWrapper();
main.mostCurrent._timer1 = new Timer();
main.mostCurrent._vp = new StdActionBar.StdViewPager();
main.mostCurrent._lsthistoricotela = new List();
main.mostCurrent._lbltitulopergunta = new LabelWrapper();
main.mostCurrent._lblexplicacao = new LabelWrapper();
main.mostCurrent._btndireita = new ImageViewWrapper();
main.mostCurrent._btnesquerda = new ImageViewWrapper();
main.mostCurrent._btnconfirmar = new ButtonWrapper();
main.mostCurrent._cursorchklist = new SQL.CursorWrapper();
_idchklist = 1;
main.mostCurrent._btnproximo = new ButtonWrapper();
main.mostCurrent._btnfinalizar = new ButtonWrapper();
_buscandousuarios = false;
_buscandochecklist = false;
main.mostCurrent._btnvoltar = new ButtonWrapper();
main.mostCurrent._pnllogin = new PanelWrapper();
main.mostCurrent._pnlmenuprincipal = new PanelWrapper();
main.mostCurrent._pnlchecklist = new PanelWrapper();
main.mostCurrent._pnlselecionarunidade = new PanelWrapper();
main.mostCurrent._pnltipo2 = new PanelWrapper();
main.mostCurrent._radiobutton1 = new CompoundButtonWrapper.RadioButtonWrapper();
main.mostCurrent._pnltipo1 = new PanelWrapper();
main.mostCurrent._p = new Phone();
main.mostCurrent._btnreiniciar = new ButtonWrapper();
main.mostCurrent._btntop = new ButtonWrapper();
main.mostCurrent._cborespostas = new SpinnerWrapper();
main.mostCurrent._btnbuscarchecklist = new ButtonWrapper();
main.mostCurrent._lblchecklist = new LabelWrapper();
main.mostCurrent._txtbuscachecklist = new EditTextWrapper();
main.mostCurrent._btncancelarchklist = new ButtonWrapper();
// The codes 0 to 3 are set after the record is created.
main.mostCurrent._consultas = new _consulta();
main.mostCurrent._consultas.Login = 0;
main.mostCurrent._consultas.Unidades = 1;
main.mostCurrent._consultas.Consulta2 = 2;
main.mostCurrent._consultas.Consulta3 = 3;
_resultstring = "";
main.mostCurrent._btnsincronizaservidor = new ButtonWrapper();
main.mostCurrent._btnopcoes = new ButtonWrapper();
_ematualizacao = false;
main.mostCurrent._lblseuid = new EditTextWrapper();
main.mostCurrent._btnlicenciamento = new ButtonWrapper();
main.mostCurrent._lbldeslogaropcoes = new LabelWrapper();
main.mostCurrent._btnopcatualizar = new ButtonWrapper();
main.mostCurrent._btnopccheck = new ButtonWrapper();
main.mostCurrent._btnopcconfig = new ButtonWrapper();
main.mostCurrent._btnopcenviacheck = new ButtonWrapper();
main.mostCurrent._btnopclicenca = new ButtonWrapper();
main.mostCurrent._btnopcpesqcheck = new ButtonWrapper();
main.mostCurrent._btnopcpesqusers = new ButtonWrapper();
main.mostCurrent._btnopcusuarios = new ButtonWrapper();
main.mostCurrent._a = new AnimationWrapper();
main.mostCurrent._a2 = new AnimationWrapper();
main.mostCurrent._pnlcamera = new PanelWrapper();
main.mostCurrent._button1 = new ButtonWrapper();
main.mostCurrent._btnfotografar = new ButtonWrapper();
main.mostCurrent._camex = new auditor.sytaro.wellpark.cameraexclass();
main.mostCurrent._imgfotografar = new ImageViewWrapper();
main.mostCurrent._fotopreview = new ImageViewWrapper();
main.mostCurrent._txtemailconta = new EditTextWrapper();
main.mostCurrent._camview = new ImageViewWrapper();
main.mostCurrent._seekbar1 = new SeekBarWrapper();
main.mostCurrent._lbldatalicenca = new LabelWrapper();
main.mostCurrent._sv = new searchviewlogin();
main.mostCurrent._pnlconsultachecklist = new PanelWrapper();
main.mostCurrent._scrollconsultachecklist = new ScrollViewWrapper();
main.mostCurrent._rbsim = new CompoundButtonWrapper.RadioButtonWrapper();
main.mostCurrent._rbnao = new CompoundButtonWrapper.RadioButtonWrapper();
main.mostCurrent._rbnsaplica = new CompoundButtonWrapper.RadioButtonWrapper();
main.mostCurrent._btntop0 = new ButtonWrapper();
main.mostCurrent._lblbartop = new LabelWrapper();
main.mostCurrent._imvlogo = new ImageViewWrapper();
main.mostCurrent._pnlobschecklist = new PanelWrapper();
main.mostCurrent._btnmostramais = new ButtonWrapper();
main.mostCurrent._btnshowobs = new ButtonWrapper();
main.mostCurrent._pnlopcchecklist = new PanelWrapper();
main.mostCurrent._btnshowhelp = new ButtonWrapper();
main.mostCurrent._lbladerente = new LabelWrapper();
main.mostCurrent._lblnaoaderente = new LabelWrapper();
main.mostCurrent._lblnaoseaplica = new LabelWrapper();
main.mostCurrent._txtajudachklst = new EditTextWrapper();
main.mostCurrent._pnlajudachecklist = new PanelWrapper();
main.mostCurrent._lbladerentepos = new LabelWrapper();
main.mostCurrent._lblnaoaderentepos = new LabelWrapper();
main.mostCurrent._lblnaoseaplicapos = new LabelWrapper();
// The mail settings fields of the options screen (server, port, sender, recipient, copies).
main.mostCurrent._txtcopiaocultainfo = new EditTextWrapper();
main.mostCurrent._txtcopiarparainfo = new EditTextWrapper();
main.mostCurrent._txtdestinfo = new EditTextWrapper();
main.mostCurrent._txtportainfo = new EditTextWrapper();
main.mostCurrent._txtremetenteinfo = new EditTextWrapper();
main.mostCurrent._txtsmtpinfo = new EditTextWrapper();
main.mostCurrent._lblusuarioscadastrados = new LabelWrapper();
main.mostCurrent._lstchecklist1 = new ListViewWrapper();
main.mostCurrent._lstchecklist2 = new ListViewWrapper();
main.mostCurrent._lstchecklist3 = new ListViewWrapper();
main.mostCurrent._lbldetalhechecklist = new LabelWrapper();
_consultasalva = "";
_consultasalvaid = "";
main.mostCurrent._lblconsultachecklisttop = new LabelWrapper();
_scrollpos = 0;
main.mostCurrent._lblnexistechecklist = new LabelWrapper();
_aderenteui = "";
_naoaderenteui = "";
_naoseaplicaui = "";
main.mostCurrent._lblbtnopcoes = new LabelWrapper();
_estadochecklistconsulta = "";
_unidadeconsulta = "";
_apelidounidadeconsulta = "";
main.mostCurrent._pnlupdate = new PanelWrapper();
main.mostCurrent._pgbupdate = new ProgressBarWrapper();
main.mostCurrent._pnltop = new PanelWrapper();
_nrcbochk = "";
main.mostCurrent._archiver1 = new ArchiverForB4A();
main.mostCurrent._btnchecklist = new ButtonWrapper();
main.mostCurrent._lblpnltipo3pos = new LabelWrapper();
main.mostCurrent._pnltipo3 = new PanelWrapper();
main.mostCurrent._lblpnltipo3pos1 = new LabelWrapper();
main.mostCurrent._lblajudachklst = new LabelWrapper();
main.mostCurrent._btnajudaok = new ButtonWrapper();
main.mostCurrent._pnlupdatetiny = new PanelWrapper();
main.mostCurrent._btnregistraron = new ButtonWrapper();
main.mostCurrent._txtemailrgston = new AutoCompleteEditTextWrapper();
main.mostCurrent._txtloginrgston = new AutoCompleteEditTextWrapper();
main.mostCurrent._txtnomergston = new AutoCompleteEditTextWrapper();
main.mostCurrent._txtsenhaconfirmargston = new AutoCompleteEditTextWrapper();
main.mostCurrent._txtsenhargston = new AutoCompleteEditTextWrapper();
main.mostCurrent._pnlrsgton = new PanelWrapper();
main.mostCurrent._btnverificarlogin = new ButtonWrapper();
main.mostCurrent._btnverificaragora = new ButtonWrapper();
main.mostCurrent._btnrezza = new ButtonWrapper();
main.mostCurrent._lblidlogin = new LabelWrapper();
main.mostCurrent._lblbtnrezaa = new LabelWrapper();
main.mostCurrent._lblbtnchecklist = new LabelWrapper();
main.mostCurrent._lblbtnconsulta = new LabelWrapper();
main.mostCurrent._btnconsulta = new ButtonWrapper();
main.mostCurrent._pnlopccamera = new PanelWrapper();
main.mostCurrent._btnrezaa2 = new ButtonWrapper();
main.mostCurrent._lblrezaa2 = new LabelWrapper();
return "";
}
	
	
	
	/**
	 * Opens the camera panel over a question. It first captures the switch positions, the
	 * observation and the answer, so that _camview_click can put them back after the photo.
	 */
	public static String  _imgfotografar_click() throws Exception{
		 _aderenteui = mostCurrent._objuiswitch1._getposition();
		 _naoaderenteui = mostCurrent._objuiswitch2._getposition();
		 _naoseaplicaui = mostCurrent._objuiswitch3._getposition();
		 
		try {
     	  
     	    	_obstextosalva = mostCurrent._txtobs.getText();
     	    	
     	        // A spinner question keeps the selected option; any other type keeps the current
     	        // answer text.
     	        if  (_chklisttipodepergunta.equals(BA.NumberToString(1))) {
     	        	
     	        	_cbochklist = mostCurrent._cborespostas.getSelectedItem();
				}else{
					
					_cbochklist = _respostaatual;
					
				}
     	     
     	       // Both panels are brought to the front so they cover the question screen.
     	       mostCurrent._pnlcamera.setVisible(true);
     	       mostCurrent._pnlcamera.BringToFront();
     	       mostCurrent._pnlopccamera.setVisible(true);
     	       mostCurrent._pnlopccamera.BringToFront();
     	       // The preview is started here and again by _camera_ready once the camera reports it
     	       // is ready.
     	       _initializecamera();
     	       mostCurrent._camex._startpreview();
                
     	    } catch (Exception e) {
                  // Any failure in opening the camera is shown as a toast, and the question screen
                  // stays as it is.
                  processBA.setLastException(e);
                  Common.ToastMessageShow("Erro ao abrir a câmera: " + Common.LastException(mostCurrent.activityBA).getMessage(), true);
            }
		 
		return "";
	}
	
	
	
	/**
	 * Tapping the logo does the same as the end of the splash: it runs _timer1_tick, which loads
	 * the login screen.
	 */
	public static String  _imgsoftcase_click() throws Exception {

		 _timer1_tick();
	 
	return "";
}
	
	
	
	/**
	 * Sets the camera up in the camera panel, with "Camera" as the event prefix of this class, so
	 * its callbacks are _camera_ready and _camera_picturetaken.
	 */
	public static String _initializecamera() throws Exception{
		
		// The choice of front or back camera is read back from the helper before it is initialized
		// again, so it is kept across pauses.
		_frontcamera = mostCurrent._camex._front;
		mostCurrent._camex._initialize(mostCurrent.activityBA, mostCurrent._pnlcamera,_frontcamera, main.getObject(),"Camera");
		return "";	
		
	}
	
	/**
	 * Finishes a registration. On the online screen it writes a release link to a text file, mails
	 * it to the approvers, and tells the user to wait for release; elsewhere it saves the user in
	 * the local database.
	 */
	public static String  _inserircadastro(String serial,String cpucd) throws Exception{
		
	if  (_telaatual.equals("RegistroOnline")) {
		
		// Hides the "Registrando..." dialog shown by _btnregistraron_click.
		Common.ProgressDialogHide();
		String url = "http://203.0.113.10/ws1/LiberacaoRegistro.aspx?Registro="+serial+"&Cliente="+_nomeclienteregistro+"&Chave="+cpucd;
		
		// A file left by an earlier attempt with the same serial is deleted first, so the mail
		// carries only the new link.
		if (Common.File.Exists(Common.File.getDirRootExternal(), serial+".txt")) {
			
			Common.File.Delete(Common.File.getDirRootExternal(), serial+".txt");				
		}
	
		// The link is attached as a file named after the serial, in the root of external storage.
		Common.File.WriteString(Common.File.getDirRootExternal(), serial+".txt", url);	
	     
		// "REZAA" keeps the main account and the approvers given here; any other form type would switch both
		// to the checklist account and its recipients.
		funcoes._enviaemail(mostCurrent.activityBA, _emailsmtpenvio, _emailportasmtp, _emailremetente, _emailsenha, "Liberação de usuário", 
				"Utilize esse link para liberar o usuário "+mostCurrent._txtloginrgston.getText()+"\n"+url, "aprovador1@empresa.example", "aprovador2@empresa.example",
				Common.File.getDirRootExternal(), serial+".txt", "", BA.NumberToString(0), "REZAA");
			
		// The message does not wait for the mail; it is shown as soon as the send has been
		// started.
		Common.Msgbox("O usuário : "+mostCurrent._txtloginrgston.getText()+", foi criado com sucesso. Solicite ao Administrador que o libere por email.", "Cadastro Concluído.", mostCurrent.activityBA);	
		
	// After registering, a user who is not logged in gets the login screen with the check button
	// shown; a logged-in one goes back to the options.
	if (_logado == false) {
		_trocatela("login");
		mostCurrent._btnverificaragora.setVisible(true);
		_logintextocor();
	
	}else{
		
		_trocatela("OpcoesBotoes");
	}
	}else{
		
		
		// The local path saves the registration fields through tabelas and, on success, shows a
		// toast and leaves for login or the options.
		if (mostCurrent._tabelas._finalizacadastro(mostCurrent.activityBA, _sql, mostCurrent._txtnomergst.getText(), mostCurrent._txtloginrgst.getText(), mostCurrent._txtemailrgst.getText(),
				mostCurrent._txtsenhargst.getText())){
			
			Common.ToastMessageShow("Usuário: "+mostCurrent._txtloginrgst.getText()+", foi criado com sucesso.",false);
			
			if (_logado == false) {
				_trocatela("login");
				_logintextocor();
			
			}else{
				
    			_trocatela("OpcoesBotoes");
			}
			
		}else{
			
			// When the save fails, only the login screen is loaded, with no message.
			_trocatela("login");
		}
	
	}
		return "";	
		

	}
		
	/**
	 * Tapping the label acts like switching the first switch on: it sets the answer and the
	 * buttons and turns the other switches off.
	 */
	public static String _lbladerente_click() throws Exception{
		mostCurrent._objuiswitch1._setposition(1);
		_rbsim_checkedchange(true);
		_rbsim_click(1, "Aderente");
		return "";
	}
	/**
	 * Logs the user off after confirming. _logado is cleared after the login layout is loaded.
	 */
	public static String _lbldeslogar_click() throws Exception {
       int result = Common.Msgbox2("Deseja efetuar logoff?", "Sair",
    		   						"Sim", "", "Não",(Bitmap) Common.Null,mostCurrent.activityBA);
	   
      if (result == DialogResponse.POSITIVE) {
	        _trocatela("Login");
	        _logado = false;
	        _logintextocor();
	        _scrollviewlogin();
	    }		

		return "";
	}
	/**
	 * Back label on the consultation and options screens. It is an if-else chain, so exactly one
	 * branch runs, and anything not listed goes to the main menu.
	 */
	public static String _lbldeslogaropcoes_click() throws Exception{
		
		if (_telaatual.equals("TelaConsulta")) {
			_trocatela("MenuPrincipal");
		}else if(_telaatual.equals("Usuario") && _buscandousuarios){
			
			// From the user list it rebuilds the search form and shows the delete button when the
			// user may delete.
			mostCurrent._lstchecklist3.RemoveView();
			mostCurrent._lblusuarioscadastrados.RemoveView();
			_buscandousuarios = false;
			mostCurrent._activity.LoadLayout("Usuario", mostCurrent.activityBA);
			mostCurrent._activity.setTitle("Buscar Usuários");
			
			_excluiusuariotextocor();
			if (_excluiusuario==1) {
				mostCurrent._btndeletusuario.setEnabled(true);
				mostCurrent._btndeletusuario.setVisible(true);
			}
			mostCurrent._lbldeletusuario.setVisible(true);
			mostCurrent._txtbuscausuario.setTop(Common.DipToCurrent(80));
			mostCurrent._btnbuscarusuarios.setTop(Common.DipToCurrent(150));
			
		}else if(_telaatual.equals("Usuario")){
			_trocatela("TelaConsulta");
			
		}else if(_telaatual.equals("ConsulaCheckList") && mostCurrent._pnlconsultachecklist.getVisible()){
			
			// From an open checklist detail it clears that detail and runs the search again to
			// show the list.
			mostCurrent._pnlconsultachecklist.setVisible(false);
			
			if (mostCurrent._lstchecklist2.IsInitialized()) {
				mostCurrent._lstchecklist2.Clear();
			}
			
			mostCurrent._lblnexistechecklist.setVisible(false);	
			
			_btnbuscarchecklist_click();
			
		}else if(_telaatual.equals("ConsulaCheckList")){
			
			_trocatela("TelaConsulta");
			
		}else{
			_trocatela("MenuPrincipal");
		}
		
	return "";
	}
	
	/**
	 * The e-mail field gets the themed background after the recovery layout loads.
	 */
	public static String _lblesqueceusenha_click() throws Exception {
      
		 _trocatela("RecuperarConta");
		_setninepatchdrawable((ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtemailconta.getObject())),"apptheme_textfield_normal_holo_light");
		
			return "";
	}
	
	/**
	 * Answering "Não" on this screen shows the right arrow and hides the left one. _lblsim_click
	 * does the reverse.
	 */
	public static String _lblnao_click() throws Exception{
		_respostaatual = "Não";
	
		mostCurrent._btndireita.setEnabled(true);
		mostCurrent._btndireita.setVisible(true);
		mostCurrent._btnesquerda.setVisible(false);
	
		return "";
		
	}
	/**
	 * As _lbladerente_click, for the Não Aderente switch, and the observation panel is then
	 * opened.
	 */
	public static String _lblnaoaderente_click() throws Exception{
		
		mostCurrent._objuiswitch2._setposition(1);
		_rbnao_checkedchange(true);
		_rbnao_click(1, "Não Aderente");
		_btnshowobs_click();
		
		return "";
	}
	/**
	 * As _lbladerente_click, for the N/A switch.
	 */
	public static String _lblnaoseaplica_click() throws Exception{
		mostCurrent._objuiswitch3._setposition(1);
		_rbnsaplica_checkedchange(true);
		_rbnaplica_click(1, "N/A (NÃO AVALIADO)");
		return "";
	}
	
	 public static String _lblregistro_click() throws Exception{
		 _trocatela("RegistroOnline");
		 // A failure while styling or wrapping the form is recorded and otherwise ignored.
		 try{
			 _registrotextocor();
			 _scrollviewregistro();
		 }catch(Exception e){
			 processBA.setLastException(e);
		}
		 if (_telaatual.equals("Registro")) {
				
			 // Considera o registro em andamento se algum campo tiver mais de um caractere
			 if (mostCurrent._txtnomergst.getText().length() > 1 || mostCurrent._txtloginrgst.getText().length() > 1 ||
					mostCurrent._txtsenhargst.getText().length() > 1 || mostCurrent._txtsenhaconfirmargst.getText().length() > 1 ||
					mostCurrent._txtemailrgst.getText().length() > 1 || mostCurrent._txtemailrgstconfirma.getText().length() > 1) {

				 _rgstseguro = true;

			 }else{

				 _rgstseguro = false;

			 }

		 }
		return "";
		 
 	}
	
	public static String _lblsim_click() throws Exception{
		
		_respostaatual = "Sim";
		
		mostCurrent._btndireita.setEnabled(false);
		mostCurrent._btndireita.setVisible(false);
		mostCurrent._btnesquerda.setVisible(true);
		
		return "";
	}
	
	/**
	 * Tapping a checklist in the search list opens its detail, with the state and the code split
	 * from the item value.
	 */
	public static String _listachecklists_itemclick(int _position, Object _value) throws Exception{
		
		        // O item tem o formato "Estado*Valor"
		        String Valor = BA.ObjectToString(_value);
			    String Estado = BA.ObjectToString(_value);
			    // Everything before the first '*' is the state, and everything after it the code.
			    // For "Finalizado*42" this gives "Finalizado" and "42"; a value with no '*' makes
			    // substring(0, -1) throw.
			    Estado = Estado.substring(0, Estado.indexOf("*"));
			    Valor = Valor.substring( Valor.indexOf("*") + 1 ) ;
				Common.Log(("Valor = "+Valor+"\nEstado = "+Estado));
				
				 // The result list is closed, so back from the detail works on the detail rather
				 // than the list.
				 _buscandochecklist = false;
				 // the detail header shows the state of the checklist tapped
				 _estadochecklistconsulta = Estado;
				 mostCurrent._lstchecklist1.RemoveView();
	  	         mostCurrent._pnlconsultachecklist.setVisible(true);
	  	         mostCurrent._lblnexistechecklist.setVisible(false);	
	  	         _consultarchecklist(Valor, Estado);
	    	
		return "";
	}
	/**
	 * A long tap resends a checklist: it marks its images and its database copy as not sent, then
	 * mails it again and starts the upload service.
	 */
	public static String _listachecklists_itemlongclick(int _position, Object _value) throws Exception{
		
		String Valor = BA.ObjectToString(_value);

		// The date and time are read in separate calls and padded to two digits each; day 5 of
		// month 3 at 9:07:04 gives "05", "03", "09", "07", "04".
		String dia = BA.NumberToString(Common.DateTime.GetDayOfMonth(Common.DateTime.getNow()));
		String mes = BA.NumberToString(Common.DateTime.GetMonth(Common.DateTime.getNow()));
		String ano = BA.NumberToString(Common.DateTime.GetYear(Common.DateTime.getNow()));
		String min = BA.NumberToString(Common.DateTime.GetMinute(Common.DateTime.getNow()));
		String hora = BA.NumberToString(Common.DateTime.GetHour(Common.DateTime.getNow()));
		String seg = BA.NumberToString(Common.DateTime.GetSecond(Common.DateTime.getNow()));
		
		while (dia.length()<2) {
			dia = '0'+ dia;
		}
		while (mes.length()<2) {
			mes = '0'+ mes;
		}
		while (seg.length()<2) {
			seg = '0'+ seg;
		}
		while (min.length()<2) {
			min = '0'+ min;
		}
		while (hora.length()<2) {
			hora = '0'+ hora;
		}
		
		String timestamp1 = ano+"-"+mes+"-"+dia+" "+hora+":"+min+":"+seg;
		
		// The code is the part after the first '*' of the item value.
		String  valor1 = Valor.substring(Valor.indexOf("*") + 1) ;
		
		
		 int result = Common.Msgbox2("Deseja reenviar ?", "",
					"Sim", "", "Não",(Bitmap) Common.Null,mostCurrent.activityBA);
	   
		   if (result == DialogResponse.POSITIVE) {
			   
			   // Every image of the checklist is marked to be sent again.
			   _sql.ExecNonQuery2("UPDATE T_IMAGEM_ENVIAR_EXCEL SET IME_IN_ENVIADO = 0 WHERE IME_CD_CHECK_LIST = ?", Common.ArrayToList(new Object[] {valor1}));
			   // The database copy is marked unsent only for a finished checklist.
			   _sql.ExecNonQuery2("UPDATE T_CHECK_LIST_EFETUADO SET CLE_IN_ENVIADO_BD = '0' WHERE CLE_CD_ID = ? AND CLE_IN_FINALIZADO = '1'", Common.ArrayToList(new Object[] {valor1}));
		 	  
		 	   SQL.CursorWrapper rsSel = new SQL.CursorWrapper();         

			   rsSel.setObject(_sql.ExecQuery2("SELECT CLE_CD_ID, UND_NM_UNIDADE FROM " +
			   		"T_CHECK_LIST_EFETUADO LEFT JOIN T_UNIDADE ON CLE_CD_UNIDADE = UND_CD_UNIDADE WHERE CLE_CD_ID = ?", new String[] {valor1}));	
			  
			   // A code with no row does nothing further, and the screen is not reloaded.
			   if (rsSel.getRowCount()>0) {
					  
							for (int i = 0; i <= rsSel.getRowCount()-1;i++) {
								rsSel.setPosition(i);
								Common.ToastMessageShow("Enviando Checklist Unidade: "+rsSel.GetString("UND_NM_UNIDADE"), false);
						 		   
						 		    // Mail is sent only when funcoes says the last send does not
						 		    // block it. With _reenviou false the send time is recorded
						 		    // first, and the mail goes out only if that record succeeds.
						 		    if ( mostCurrent._funcoes._verificaultimoenvio(mostCurrent.activityBA, _sql, valor1) == false && _reenviou == false) {
										
						 		    	if (mostCurrent._tabelas._inseretabelatempo(mostCurrent.activityBA, _sql, timestamp1,valor1)) {
							 		    	mostCurrent._funcoes._enviochecklistexcel(mostCurrent.activityBA, rsSel.GetString("CLE_CD_ID"),_nomeusuario,rsSel.GetString("UND_NM_UNIDADE"));
						 					Common.StartService(mostCurrent.activityBA, webserviceenviachecklist.getObject());
						 		    	}
						 		    } else if ( mostCurrent._funcoes._verificaultimoenvio(mostCurrent.activityBA, _sql, valor1) == false && _reenviou == true) {
						 		    	mostCurrent._funcoes._enviochecklistexcel(mostCurrent.activityBA, rsSel.GetString("CLE_CD_ID"),_nomeusuario,rsSel.GetString("UND_NM_UNIDADE"));
						 		    	Common.StartService(mostCurrent.activityBA, webserviceenviachecklist.getObject());
						 		    }
						
							}
							
							// The whole screen is cleared and the consultation layout loaded
							// again.
							mostCurrent._activity.RemoveAllViews();
							_btnconsultachecklist_click();
	    	   
			   }
			   
		   }
		
		return "";
	}
	
	
	
	
	/**
	 * Gives the login and password fields the normal themed background, taking away any error
	 * style.
	 */
	public static String _logintextocor() throws Exception {
		
		_setninepatchdrawable((ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtlogin.getObject())),"apptheme_textfield_normal_holo_light");
		_setninepatchdrawable((ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtsenha.getObject())),"apptheme_textfield_normal_holo_light");
		
		return "";
	}
	
	/**
	 * Picking a user closes the list, brings back the search form and puts the login in the label,
	 * ready for the delete button.
	 */
	public static String _lstchecklist3_itemclick(int _position, Object _value) throws Exception{
		
		mostCurrent._lstchecklist3.RemoveView();
		mostCurrent._lblusuarioscadastrados.RemoveView();
		
		_buscandousuarios = false;
		mostCurrent._activity.LoadLayout("Usuario", mostCurrent.activityBA);
		mostCurrent._activity.setTitle("Buscar Usuários");
		
		_excluiusuariotextocor();
		// The delete button and the moved search widgets appear only for users allowed to delete.
		// The label is shown to all.
		if (_excluiusuario==1) {
			mostCurrent._btndeletusuario.setEnabled(true);
			mostCurrent._btndeletusuario.setVisible(true);
			
			mostCurrent._txtbuscausuario.setTop(Common.DipToCurrent(80));
			mostCurrent._btnbuscarusuarios.setTop(Common.DipToCurrent(150));
		}
		mostCurrent._lbldeletusuario.setVisible(true);
		// The item value is the user's login, as stored by _btnbuscarusuarios_click.
		mostCurrent._lbldeletusuario.setText(_value);

		return "";
	}
	
	/**
	 * Called with the update progress. Only a value of 100 or more does anything: the update panel
	 * is hidden and the wheel started by _iniciaatualizacao stops.
	 */
	public static String _mostraatualizacao(int progresso) throws Exception {
        //Pega o progresso (0-100)
        
        if (progresso >= 100) {
            //Fecha o painel de progresso
            mostCurrent._pnlupdate.setVisible(false);
            _pgw.stopSpinning();
            
        }
		
			return "";
	}
	public static String _pnlajudachecklist_click() throws Exception{
		return "";
	}
	public static String _pnlcamera_longclick() throws Exception{
		_camview_click();
		return "";
	}
	public static String _pnllicencaloading_click() throws Exception{
		return "";
	}
	public static String _pnlopccamera_click() throws Exception{
		return "";
	}
	public static String _pnlopccamera_touch(int Action,float X,float Y) throws Exception{
		return "";
	}
	public static String _pnlupdate_click() throws Exception{
		return "";
	}

/**
 * Sets this class's static state to its starting values. It runs once per process, through
 * initializeProcessGlobals.
 */
public static String _process_globals() throws Exception{
        _tmrenviochecklist2 = new Timer();
        _reenviou = false;
        _msgerrorgst = "";
        _nomeclienteregistro = "CLIENTEDEMO";
        _loginrgston = "";
        _autostart = false;
        _aguardandogps = false;
        _localizacaogps = "";
        // Only the wrapper is created; the database is opened in _activity_create.
        _sql = new SQL();
        _telaatual = "";
        _logado = false;
        _nomeusuario = "";
        _chklistidpergunta = "";
        _chklisttipodepergunta = "";
        _chklisttitulopergunta = "";
        _chklistexplicacaopergunta = "";
        _chklistajuda = "";
        _chklistobservacao = "";
        _chklistultimo = "";
        _novabasedados = false;
        _tmr = new Timer();
        _tmrenviochecklist = new Timer();
        _rgstseguro = false;
        _unidadeatual = "";
        _chklistconcluido = false;
        _frontcamera = false;
        _idpergunta = "";
        _obstextosalva = "";
        _cbochklist = "";
        _chklistfotos = "";
        _chklistobservacaotxt = "";
        _chklistresposta = "";
        _observacao = "";
        _chklistcdpergunta = "";
        _loginsalvo = new String[0];
        Arrays.fill(_loginsalvo, "");
        _loginsalva = "";
        _senhasalva = "";
        _index = new Object();
        _cdusuario = "";
        _cdunidade = "";
        _cdchecklistatual = "";
        _respostaatual = "";
        _enderecowebservice = "http://203.0.113.10/ws1/service1.asmx";
        // Folder under the root of external storage.
        _caminhoexcel = File.getDirRootExternal() + "/Auditor/";
        _emailsmtpenvio = "";
        _emailportasmtp = 0;
        _emailremetente = "";
        _emailsenha = "";
        _emaildestinatarioprincipal = "";
        _emailcopia = "";
        _emailcopiaoculta = "";
        _emailsmtpenvio_checklist = "";
        _emailportasmtp_checklist = 0;
        _emailremetente_checklist = "";
        _emailsenha_checklist = "";
        _emaildestinatarioprincipal_checklist = "";
        _emailcopia_checklist = "";
        _emailcopiaoculta_checklist = "";
        _mostraconfig = 1;
        _excluiusuario = 1;
        // Compression is on until the COMPACTACAO setting is read on first create.
        _compactacao = true;
        _tmrpause = new Timer();
        _nomechecklist = "PADRAO";
        // The wheel is created here once, and each screen that uses it initializes it again.
        _pgw = new ProgWheel();
        _chkandamento = false;
        _naoexistechk = false;
        _nomeusuariorgst = "";
        _loginrgst = "";
        _senhargst = "";
        _emailrgst = "";
        _chklstrezaa = false;
        _chklstpadrao = false;
        _chkrezaa2 = false;
        return "";
    }
/**
 * Runs when the Não switch is turned on. It sets the answer and turns on both navigation buttons.
 */
public static String _rbnao_checkedchange(boolean _isChecked) throws Exception{
        if (_isChecked) {
            _respostaatual = "Não";
            mostCurrent._btnproximo.setEnabled(Common.True);
            mostCurrent._btnfinalizar.setEnabled(Common.True);
        }
        return "";
    }
/**
 * Handler of the Não Aderente switch. An index of 1 means it was turned on: it sets the answer and
 * tags and turns off any other switch that is also on. When it is turned off and no other switch
 * is on, both navigation buttons are turned off.
 */
public static String _rbnao_click(int _index,String _text) throws Exception{
        Common.Log(BA.NumberToString(_index));
        if (_index==1) {
            _respostaatual = "Não";
            mostCurrent._objuiswitch1._asview().setTag((Object)(""));
            mostCurrent._objuiswitch2._asview().setTag((Object)("Não"));
            mostCurrent._objuiswitch3._asview().setTag((Object)(""));
            mostCurrent._btnproximo.setEnabled(Common.True);
            mostCurrent._btnfinalizar.setEnabled(Common.True);
            // only one of the three answer switches stays on
            if (mostCurrent._objuiswitch2._getposition().equals(mostCurrent._objuiswitch1._getposition())) {
                // Equal positions mean both switches are on ("1"), so the other one is set to 0.
                mostCurrent._objuiswitch1._setposition(0);
            }
            if (mostCurrent._objuiswitch2._getposition().equals(mostCurrent._objuiswitch3._getposition())) {
                mostCurrent._objuiswitch3._setposition(0);
            }
            // Turning this answer on also opens the observation panel.
            _btnshowobs_click();
        } else if (mostCurrent._objuiswitch2._getposition().equals(BA.NumberToString(0))) {
            // Off: the tag is cleared, and the buttons go off only when all three switches are
            // off.
            mostCurrent._objuiswitch2._asview().setTag((Object)(""));
            if (mostCurrent._objuiswitch1._getposition().equals(BA.NumberToString(0)) && mostCurrent._objuiswitch3._getposition().equals(BA.NumberToString(0))) {
                mostCurrent._btnproximo.setEnabled(Common.False);
                mostCurrent._btnfinalizar.setEnabled(Common.False);
            }
        }
        return "";
    }
/**
 * Não switch of the PADRAO checklist. On, it turns the Sim switch off; off with Sim also off, it
 * clears the answer and turns both buttons off.
 */
public static String _rbnao2_click(int _index,String _text) throws Exception{
        if (_index==1) {
            _respostaatual = "Não";
            mostCurrent._objuiswitch5._asview().setTag((Object)("Não"));
            mostCurrent._btnproximo.setEnabled(Common.True);
            mostCurrent._btnfinalizar.setEnabled(Common.True);
            if (mostCurrent._objuiswitch4._getposition().equals(BA.NumberToString(1))) {
                mostCurrent._objuiswitch4._setposition(0);
            }
        } else if (_index==0 && mostCurrent._objuiswitch4._getposition().equals(BA.NumberToString(0))) {
            // Clearing the answer when both switches are off means an empty answer is never saved
            // from this pair.
            _respostaatual= "";
            mostCurrent._btnproximo.setEnabled(Common.False);
            mostCurrent._btnfinalizar.setEnabled(Common.False);
        }
        return "";
    }
/**
 * As _rbnao_click, for the N/A switch, without opening the observation panel.
 */
public static String _rbnaplica_click(int _index,String _text) throws Exception{
        Common.Log(BA.NumberToString(_index));
        if (_index==1) {
            _respostaatual = "N/A (NÃO AVALIADO)";
            mostCurrent._objuiswitch1._asview().setTag((Object)(""));
            mostCurrent._objuiswitch2._asview().setTag((Object)(""));
            mostCurrent._objuiswitch3._asview().setTag((Object)("N/A (NÃO AVALIADO)"));
            mostCurrent._btnproximo.setEnabled(Common.True);
            mostCurrent._btnfinalizar.setEnabled(Common.True);
            if (mostCurrent._objuiswitch3._getposition().equals(mostCurrent._objuiswitch1._getposition())) {
                mostCurrent._objuiswitch1._setposition(0);
            }
            if (mostCurrent._objuiswitch3._getposition().equals(mostCurrent._objuiswitch2._getposition())) {
                mostCurrent._objuiswitch2._setposition(0);
            }
        } else if (mostCurrent._objuiswitch3._getposition().equals(BA.NumberToString(0))) {
            mostCurrent._objuiswitch3._asview().setTag((Object)(""));
            if (mostCurrent._objuiswitch1._getposition().equals(BA.NumberToString(0)) && mostCurrent._objuiswitch2._getposition().equals(BA.NumberToString(0))) {
                mostCurrent._btnproximo.setEnabled(Common.False);
                mostCurrent._btnfinalizar.setEnabled(Common.False);
            }
        }
        return "";
    }
/**
 * Runs when the N/A switch is turned on. It sets the answer and turns on both buttons.
 */
public static String _rbnsaplica_checkedchange(boolean _isChecked) throws Exception{
        if (_isChecked) {
            _respostaatual = "N/A (NÃO AVALIADO)";
            mostCurrent._btnproximo.setEnabled(Common.True);
            mostCurrent._btnfinalizar.setEnabled(Common.True);
        }
        return "";
    }
/**
 * Runs when the Sim switch is turned on. It sets the answer and turns on both buttons.
 */
public static String _rbsim_checkedchange(boolean _isChecked) throws Exception{
        if (_isChecked) {
            _respostaatual = "Sim";
            mostCurrent._btnproximo.setEnabled(Common.True);
            mostCurrent._btnfinalizar.setEnabled(Common.True);
        }
        return "";
    }
/**
 * As _rbnao_click, for the Aderente switch, without opening the observation panel.
 */
public static String _rbsim_click(int _index,String _text) throws Exception{
        Common.Log(BA.NumberToString(_index));
        if (_index==1) {
            _respostaatual = "Sim";
            mostCurrent._objuiswitch1._asview().setTag((Object)("Sim"));
            mostCurrent._objuiswitch2._asview().setTag((Object)(""));
            mostCurrent._objuiswitch3._asview().setTag((Object)(""));
            mostCurrent._btnproximo.setEnabled(Common.True);
            mostCurrent._btnfinalizar.setEnabled(Common.True);
            if (mostCurrent._objuiswitch1._getposition().equals(mostCurrent._objuiswitch2._getposition())) {
                mostCurrent._objuiswitch2._setposition(0);
            }
            if (mostCurrent._objuiswitch1._getposition().equals(mostCurrent._objuiswitch3._getposition())) {
                mostCurrent._objuiswitch3._setposition(0);
            }
        } else if (mostCurrent._objuiswitch1._getposition().equals(BA.NumberToString(0))) {
            mostCurrent._objuiswitch1._asview().setTag((Object)(""));
            if (mostCurrent._objuiswitch2._getposition().equals(BA.NumberToString(0)) && mostCurrent._objuiswitch3._getposition().equals(BA.NumberToString(0))) {
                mostCurrent._btnproximo.setEnabled(Common.False);
                mostCurrent._btnfinalizar.setEnabled(Common.False);
            }
        }
        return "";
    }
/**
 * Sim switch of the PADRAO checklist. It mirrors _rbnao2_click with the two switches swapped.
 */
public static String _rbsim2_click(int _index,String _text) throws Exception{
        if (_index==1) {
            _respostaatual = "Sim";
            mostCurrent._objuiswitch4._asview().setTag((Object)("Sim"));
            mostCurrent._btnproximo.setEnabled(Common.True);
            mostCurrent._btnfinalizar.setEnabled(Common.True);
            if (mostCurrent._objuiswitch5._getposition().equals(BA.NumberToString(1))) {
                mostCurrent._objuiswitch5._setposition(0);
            }
        } else if (_index==0 && mostCurrent._objuiswitch5._getposition().equals(BA.NumberToString(0))) {
            _respostaatual= "";
            mostCurrent._btnproximo.setEnabled(Common.False);
            mostCurrent._btnfinalizar.setEnabled(Common.False);
        }
        return "";
    }
/**
 * Gives the fields of the registration screen on show the normal themed background. The local
 * screen has six fields and the online one five; any other screen is left as it is.
 */
public static String  _registrotextocor() throws Exception{
		switch (BA.switchObjectToInt(_telaatual,"Registro","RegistroOnline")) {
			case 0:
		_setninepatchdrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._txtnomergst.getObject()),"apptheme_textfield_normal_holo_light");
        _setninepatchdrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._txtloginrgst.getObject()),"apptheme_textfield_normal_holo_light");
        _setninepatchdrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._txtsenhargst.getObject()),"apptheme_textfield_normal_holo_light");
        _setninepatchdrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._txtsenhaconfirmargst.getObject()),"apptheme_textfield_normal_holo_light");
        _setninepatchdrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._txtemailrgst.getObject()),"apptheme_textfield_normal_holo_light");
        _setninepatchdrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._txtemailrgstconfirma.getObject()),"apptheme_textfield_normal_holo_light");
				break;
			case 1: 
        _setninepatchdrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._txtloginrgston.getObject()),"apptheme_textfield_normal_holo_light");
        _setninepatchdrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._txtnomergston.getObject()),"apptheme_textfield_normal_holo_light");
        _setninepatchdrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._txtsenhargston.getObject()),"apptheme_textfield_normal_holo_light");
        _setninepatchdrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._txtsenhaconfirmargston.getObject()),"apptheme_textfield_normal_holo_light");
        _setninepatchdrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._txtemailrgston.getObject()),"apptheme_textfield_normal_holo_light");
		break;
			default:
		break;
		}
        return "";
    }
/**
 * Chooses between the blocked screen and the login screen from the stored license.
 */
public static String  _retornolicenca() throws Exception{
        // The check runs with false as its last argument, the same as in _timer1_tick, while
        // _btnlicenciamento_click passes true.
        if(funcoes._verificalicenca(mostCurrent.activityBA,_sql,Common.False)==Common.False)
        { 
            // A blocked device sees its own id so it can be licensed.
            _trocatela("SoftwareBloqueado");
            mostCurrent._lblseuid.setText("Seu ID: "+funcoes._getdeviceid(mostCurrent.activityBA));
        }
        else
        { 
            _trocatela("Login");
            // OR-ing in 128 (Android's password text variation) masks the password field while
            // keeping its existing input type flags.
            mostCurrent._txtsenha.setInputType(Bit.Or((int)(mostCurrent._txtsenha.getInputType()),128));
            // The pager is as tall as the screen less the tab strip and the split bar, as worked
            // out in _calculateheight.
            int _height = _calculateheight(Common.True,Common.True);
            
            mostCurrent._vp.Initialize(mostCurrent.activityBA,"vp",3,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_height);
            _logintextocor();
             mostCurrent._txtsenha.setForceDoneButton(Common.True);
           
            _scrollviewlogin();
            // Adds the exit item to the action bar; its tap runs _btntitulosair_click.
            mostCurrent._activity.AddMenuItem2("Sair","btnTituloSair",Common.LoadBitmap(File.getDirAssets(),"ic_undo.png").getObject());
            _scrollviewlogin();
        }
        return "";
    }
/**
 * Handles the server's answer on whether a login is free. It always hides the "Verificando
 * login..." dialog shown by _btnverificarlogin_click.
 */
public static String  _retornologinrgst(String _resposta) throws Exception{
        Common.ProgressDialogHide();
        switch (BA.switchObjectToInt(_resposta,"0","1","2")) {
            // "0" means free: the rest of the form is shown, the login is locked so it matches
            // what was checked, and the check button is hidden.
            case 0:
                mostCurrent._pnlrsgton.setVisible(Common.True);
                mostCurrent._txtloginrgston.setEnabled(Common.False);
                mostCurrent._txtnomergston.RequestFocus();
                mostCurrent._btnverificarlogin.setVisible(Common.False);
                break;
            // "1" means taken: the form is hidden again and the user is told.
            case 1:
                if(mostCurrent._pnlrsgton.getVisible()==Common.True)
                { 
                    mostCurrent._pnlrsgton.setVisible(Common.False);
                }
                Common.Msgbox("O login: "+mostCurrent._txtloginrgston.getText()+" já está em uso.","ERRO",mostCurrent.activityBA);
                break;
            // "2" means the server did not answer. Any other value only hides the dialog.
            case 2:
                Common.Msgbox("O servidor não responde","ERRO",mostCurrent.activityBA);
                break;
            default:
                break;
        }
        return "";
    }
/**
 * Has the media scanner index the given files.
 */
public static String  _scanfiles(String[] _files) throws Exception{
        anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
        // The method is found by its parameter types, given as class names, and both callback
        // arguments are null.
        _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
        // asks the media scanner to index the given files
        _r.RunStaticMethod("android.media.MediaScannerConnection","scanFile",new Object[]{(Object)(_r.GetContext(processBA)),(Object)(_files),(Object)(Common.Null),(Object)(Common.Null)},new String[]{"android.content.Context","[Ljava.lang.String;","[Ljava.lang.String;","android.media.MediaScannerConnection$OnScanCompletedListener"});
        return "";
    }
/**
 * Moves the question panel into a scroll view that starts 50 dip from the top. The inner panel is
 * 120% of the screen tall, so on an 800 px screen it scrolls 160 px.
 */
public static String  _scrollviewchecklist() throws Exception{
        mostCurrent._scv.Initialize(mostCurrent.activityBA,Common.DipToCurrent(1000));
        mostCurrent._activity.AddView((View)(mostCurrent._scv.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.DipToCurrent((int) (50)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
        // A view can have only one parent, so the panel is taken out of the loaded layout before
        // being added to the scroll view.
        mostCurrent._pnlchecklist.RemoveView();
        mostCurrent._scv.getPanel().AddView((View)(mostCurrent._pnlchecklist.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
        mostCurrent._scv.getPanel().setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
        mostCurrent._scv.getPanel().setHeight(Common.PerYToCurrent((float) (120),mostCurrent.activityBA));
        // The observation panel is brought back to the front after the scroll view is added over
        // it.
        mostCurrent._pnlobschecklist.BringToFront();
        return "";
    }
/**
 * Moves the login panel into a scroll view placed at 10% of the screen height.
 */
public static String  _scrollviewlogin() throws Exception{
        mostCurrent._scv.Initialize(mostCurrent.activityBA,Common.DipToCurrent(1000));
        mostCurrent._activity.AddView((View)(mostCurrent._scv.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
        mostCurrent._pnllogin.RemoveView();
        // The login panel is 120% of the screen tall but the inner panel only 110%, so on an 800
        // px screen it scrolls 880 - 800 = 80 px, and the last 80 px of the panel stay below that.
        mostCurrent._scv.getPanel().AddView((View)(mostCurrent._pnllogin.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (120),mostCurrent.activityBA));
        mostCurrent._scv.getPanel().setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
        mostCurrent._scv.getPanel().setHeight(Common.PerYToCurrent((float) (110),mostCurrent.activityBA));
        return "";
    }
/**
 * Does nothing; the callers still call it after loading the main menu.
 */
public static String  _scrollviewmenuprincipal() throws Exception{
        return "";
    }

public static String  _scrollviewregistro() throws Exception{
// The 1000 dip inner height is replaced below by 120% of the screen height. panel1 runs from 10%
// to 100%, leaving 20% of scroll room. On an 800 px screen, panel1 gets y = 80 and h = 720, and
// the inner panel is 960 px tall, so it scrolls 160 px.
mostCurrent._scv.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (1000)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scv.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panel1.RemoveView();
mostCurrent._scv.getPanel().AddView((android.view.View)(mostCurrent._panel1.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._scv.getPanel().setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scv.getPanel().setHeight(Common.PerYToCurrent((float) (120),mostCurrent.activityBA));
// The top bar is brought above the scroll view, which was added over the whole screen from y = 0.
mostCurrent._pnltop.BringToFront();
return "";
}
/**
 * Moves the unit panel into a scroll view that starts 50 dip down. The inner panel is 120% of the
 * screen tall, as on the question screen.
 */
public static String  _scrollviewunidades() throws Exception{
mostCurrent._scv.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (1000)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scv.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.DipToCurrent((int) (50)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlselecionarunidade.RemoveView();
mostCurrent._scv.getPanel().AddView((android.view.View)(mostCurrent._pnlselecionarunidade.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scv.getPanel().setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scv.getPanel().setHeight(Common.PerYToCurrent((float) (120),mostCurrent.activityBA));
return "";
}
/**
 * Maps the seek bar to the camera zoom. Changes made by code are ignored, and a camera without
 * zoom is left alone.
 */
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
double _d = 0;
if (_userchanged) { 
// The seek bar value is a percentage of the maximum zoom: a maximum of 30 at a value of 50 gives
// 15.
if (mostCurrent._camex._iszoomsupported()) { 
// seek bar value is a percentage of the camera's maximum zoom
_d = mostCurrent._camex._getmaxzoom()*(_value/(double)100);
mostCurrent._camex._setzoom((int)(_d));
// Zoom changes take effect only once the parameters are committed.
mostCurrent._camex._commitparameters();
 };
 };
return "";
}
/**
 * Sets a drawable from the app's resources, found by name, as a view's background. The name must
 * exist in the drawable resources, or the field lookup throws.
 */
public static String  _setninepatchdrawable(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,String _im) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _id = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// look up the drawable resource id by name in the app's R class
_id = (int)(BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_im)));
// The resources are reached through the context, and getDrawable is called with the id as an int.
_r.Target = _r.GetContext(processBA);
_r.Target = _r.RunMethod("getResources");
_v.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int")));
return "";
}
/**
 * Result of a checklist mail sent with the SMTP prefix. On success the checklist that funcoes was
 * sending is marked as sent.
 */
public static String  _smtp_messagesent(boolean _success) throws Exception{
if (_success) { 
_sql.ExecNonQuery(("UPDATE T_CHECK_LIST_EFETUADO SET CLE_IN_ENVIADO_ERP = 1 WHERE CLE_CD_ID = "+mostCurrent._funcoes._cdchecklistenviando+""));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Erro ao concluir envio de Email","Erro ao enviar email !",mostCurrent.activityBA);
 };
return "";
}
/**
 * Result of the password-recovery mail from _btnconfirmaremail_click. Success returns to login;
 * failure shows and logs the last exception's message.
 */
public static String  _smtp_usuario_messagesent(boolean _success) throws Exception{
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_success));
if (_success) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Mensagem Enviada",anywheresoftware.b4a.keywords.Common.True);
_trocatela("login");
_logintextocor();
_scrollviewlogin();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao enviar Mensagem:"+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Result of the image mail. On success it marks the checklist that funcoes was sending as sent, as
 * _smtp_messagesent does.
 */
public static String  _smtpsendimagem_messagesent(boolean _success) throws Exception{
if (_success) { 
_sql.ExecNonQuery(("UPDATE T_CHECK_LIST_EFETUADO SET CLE_IN_ENVIADO_ERP = 1 WHERE CLE_CD_ID = "+mostCurrent._funcoes._cdchecklistenviando+""));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Erro ao concluir envio de Email","Erro ao enviar email !",mostCurrent.activityBA);
 };
return "";
}
/**
 * Ends the splash: it makes sure the GPS service runs, shows the login screen, offers registration
 * on a new database and switches to the blocked screen when the license fails. The blocked screen
 * is set last, so it replaces login or registration.
 */
public static String  _timer1_tick() throws Exception{
anywheresoftware.b4a.gps.GPS _p = null;
int _h1 = 0;
int _sn = 0;
_p = new anywheresoftware.b4a.gps.GPS();
_p.Initialize("GPS1");
// The location settings are opened only when GPS is off, but the GPS service is started either
// way.
if (_p.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Por favor habilite o GPS.",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._gps._gps1.getLocationSettingsIntent());
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(mostCurrent._gps.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(mostCurrent._gps.getObject()));
 };
_trocatela("Login");
// 128 = password text variation
mostCurrent._txtsenha.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or(mostCurrent._txtsenha.getInputType(),128));
// The pager gets the screen height less two 48 dip strips.
_h1 = _calculateheight(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vp.Initialize(mostCurrent.activityBA,"vp",(int) (3),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_h1);
_logintextocor();
mostCurrent._txtsenha.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
_scrollviewlogin();
mostCurrent._activity.AddMenuItem2("Sair","btnTituloSair",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_undo.png").getObject()));
_scrollviewlogin();
// Offered only when the database was created at this start.
if (_novabasedados==anywheresoftware.b4a.keywords.Common.True) { 
_sn = anywheresoftware.b4a.keywords.Common.Msgbox2("É a sua primeira vez, deseja se cadastrar ?","Cadastro","Sim","","Não",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_sn==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_trocatela("Registro");
_registrotextocor();
_scrollviewregistro();
 };
 };
if (mostCurrent._funcoes._verificalicenca(mostCurrent.activityBA,_sql,anywheresoftware.b4a.keywords.Common.False)==anywheresoftware.b4a.keywords.Common.False) { 
_trocatela("SoftwareBloqueado");
mostCurrent._lblseuid.setText("Seu ID: "+mostCurrent._funcoes._getdeviceid(mostCurrent.activityBA));
 };
// Turned off so the splash timer cannot fire again after login is shown.
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * One-shot close of the camera after a photo. The shared timer is turned off first, so it does not
 * fire again.
 */
public static String  _tmrcamera_tick() throws Exception{
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._camex._stoppreview();
mostCurrent._camex._release();
mostCurrent._camex._closenow();
return "";
}
/**
 * Every ten minutes after login, funcoes retries the checklists not yet sent.
 */
public static String  _tmrenviochecklist_tick() throws Exception{
mostCurrent._funcoes._enviachecklistpendentes(mostCurrent.activityBA);
return "";
}
public static String  _tmrenviochecklist2_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(mostCurrent._webserviceenviachecklist.getObject()));
return "";
}
/**
 * One-shot: shows the keyboard on the observation field once the panel is on screen, and turns the
 * shared timer off first.
 */
public static String  _tmrimeobs_tick() throws Exception{
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ime.ShowKeyboard(mostCurrent._txtobs.getObject());
return "";
}
/**
 * Switches screens: the keyboard is hidden, every view removed, the named layout loaded, and the
 * name recorded. Views in the layout are bound to the fields by their names, so the wrappers point
 * at the new views.
 */
public static String  _trocatela(String _tela) throws Exception{
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout(_tela,mostCurrent.activityBA);
// The name is recorded only after the layout loads, so a failed load keeps the old name.
_telaatual = _tela;
// On the login layout, in any letter case, the license date and the device id are shown.
if (_tela.toUpperCase().equals("LOGIN")) { 
mostCurrent._lbldatalicenca.setText("Val.: "+mostCurrent._tabelas._retornadatalicencabr(mostCurrent.activityBA,_sql));
mostCurrent._lblidlogin.setText("ID: "+mostCurrent._funcoes._getdeviceid(mostCurrent.activityBA));
 };
// The main menu is matched in three spellings, since the comparison is case-sensitive.
if (_telaatual.equals("MenuPrincipal") || _telaatual.equals("MENUPRINCIPAL") || _telaatual.equals("menuprincipal")) { 
if (_mostraconfig!=1) { 
mostCurrent._btnopcoes.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblbtnopcoes.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The second REZAA button follows its user flag in every case.
mostCurrent._btnrezaa2.setVisible(_chkrezaa2);
mostCurrent._lblrezaa2.setVisible(_chkrezaa2);
// rearrange the menu buttons depending on which checklists are enabled
if (_chklstrezaa==anywheresoftware.b4a.keywords.Common.True && _chklstpadrao==anywheresoftware.b4a.keywords.Common.True) { 
// With both checklists enabled, the buttons get fixed places in dip: a row at y = 60 with
// checklist, REZAA and consultation at x = 5, 111 and 215, and the options at x = 5 on the row at
// y = 190.
mostCurrent._btnchecklist.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnrezza.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblbtnrezaa.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblbtnchecklist.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnopcoes.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
mostCurrent._lblbtnopcoes.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._btnrezza.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (111)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
mostCurrent._lblbtnrezaa.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (111)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._lblbtnchecklist.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._btnchecklist.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
mostCurrent._btnconsulta.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (215)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
mostCurrent._lblbtnconsulta.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (215)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The second checklist button takes the options button's top, width and height but sits at x = 111
// dip, so it shares the options row in the middle column. It must come after the options button is
// laid out above, or it would copy that button's position from the layout file.
mostCurrent._btnrezaa2.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (111)),mostCurrent._btnopcoes.getTop(),mostCurrent._btnopcoes.getWidth(),mostCurrent._btnopcoes.getHeight());
mostCurrent._lblrezaa2.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (111)),mostCurrent._lblbtnopcoes.getTop(),mostCurrent._btnopcoes.getWidth(),mostCurrent._lblbtnopcoes.getHeight());
 }else 
{
// With only REZAA, each button moves into the slot of the one before it: options to consultation,
// consultation to REZAA, REZAA to checklist. The order matters, since each step copies a place
// before it is overwritten.
if (_chklstrezaa==anywheresoftware.b4a.keywords.Common.True && _chklstpadrao==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btnchecklist.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblbtnchecklist.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnrezza.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblbtnrezaa.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnopcoes.SetLayout(mostCurrent._btnconsulta.getLeft(),mostCurrent._btnconsulta.getTop(),mostCurrent._btnconsulta.getWidth(),mostCurrent._btnconsulta.getHeight());
mostCurrent._lblbtnopcoes.SetLayout(mostCurrent._lblbtnconsulta.getLeft(),mostCurrent._lblbtnconsulta.getTop(),mostCurrent._lblbtnconsulta.getWidth(),mostCurrent._lblbtnconsulta.getHeight());
mostCurrent._btnconsulta.SetLayout(mostCurrent._btnrezza.getLeft(),mostCurrent._btnrezza.getTop(),mostCurrent._btnrezza.getWidth(),mostCurrent._btnrezza.getHeight());
mostCurrent._lblbtnconsulta.SetLayout(mostCurrent._lblbtnrezaa.getLeft(),mostCurrent._lblbtnrezaa.getTop(),mostCurrent._lblbtnrezaa.getWidth(),mostCurrent._lblbtnrezaa.getHeight());
mostCurrent._btnrezza.SetLayout(mostCurrent._btnchecklist.getLeft(),mostCurrent._btnchecklist.getTop(),mostCurrent._btnchecklist.getWidth(),mostCurrent._btnchecklist.getHeight());
mostCurrent._lblbtnrezaa.SetLayout(mostCurrent._lblbtnchecklist.getLeft(),mostCurrent._lblbtnchecklist.getTop(),mostCurrent._lblbtnchecklist.getWidth(),mostCurrent._lblbtnchecklist.getHeight());
 }else 
{
// With only the standard checklist, options takes the consultation slot and consultation takes the
// REZAA slot. With neither checklist enabled, nothing is moved.
if (_chklstrezaa==anywheresoftware.b4a.keywords.Common.False && _chklstpadrao==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btnrezza.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblbtnrezaa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnchecklist.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblbtnchecklist.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnopcoes.SetLayout(mostCurrent._btnconsulta.getLeft(),mostCurrent._btnconsulta.getTop(),mostCurrent._btnconsulta.getWidth(),mostCurrent._btnconsulta.getHeight());
mostCurrent._lblbtnopcoes.SetLayout(mostCurrent._lblbtnconsulta.getLeft(),mostCurrent._lblbtnconsulta.getTop(),mostCurrent._lblbtnconsulta.getWidth(),mostCurrent._lblbtnconsulta.getHeight());
mostCurrent._btnconsulta.SetLayout(mostCurrent._btnrezza.getLeft(),mostCurrent._btnrezza.getTop(),mostCurrent._btnrezza.getWidth(),mostCurrent._btnrezza.getHeight());
mostCurrent._lblbtnconsulta.SetLayout(mostCurrent._lblbtnrezaa.getLeft(),mostCurrent._lblbtnrezaa.getTop(),mostCurrent._lblbtnrezaa.getWidth(),mostCurrent._lblbtnrezaa.getHeight());
 }}}
;
 };
return "";
}
/**
 * The focus handlers hand the field, its focus state and its placeholder text to funcoes.
 * Auto-complete fields are first converted to EditTextWrapper, the type funcoes takes.
 */
public static String  _txtemailconta_focuschanged(boolean _hasfocus) throws Exception{
mostCurrent._funcoes._configurafoco(mostCurrent.activityBA,mostCurrent._txtemailconta,_hasfocus,"exemplo@email.com");
return "";
}
public static String  _txtemailrgst_focuschanged(boolean _hasfocus) throws Exception{
mostCurrent._funcoes._configurafocoregistro(mostCurrent.activityBA,(anywheresoftware.b4a.objects.EditTextWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(mostCurrent._txtemailrgst.getObject()))),_hasfocus,"Email");
return "";
}
/**
 * Enter on the last registration field submits the form.
 */
public static String  _txtemailrgstconfirma_enterpressed() throws Exception{
_btnregistrar_click();
return "";
}
public static String  _txtemailrgstconfirma_focuschanged(boolean _hasfocus) throws Exception{
mostCurrent._funcoes._configurafocoregistro(mostCurrent.activityBA,(anywheresoftware.b4a.objects.EditTextWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(mostCurrent._txtemailrgstconfirma.getObject()))),_hasfocus,"Confirma Email");
return "";
}
public static String  _txtlogin_focuschanged(boolean _hasfocus) throws Exception{
mostCurrent._funcoes._configurafoco(mostCurrent.activityBA,(anywheresoftware.b4a.objects.EditTextWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(mostCurrent._txtlogin.getObject()))),_hasfocus,"Login");
return "";
}
public static String  _txtloginrgst_focuschanged(boolean _hasfocus) throws Exception{
mostCurrent._funcoes._configurafocoregistro(mostCurrent.activityBA,(anywheresoftware.b4a.objects.EditTextWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(mostCurrent._txtloginrgst.getObject()))),_hasfocus,"Login");
return "";
}
public static String  _txtnomergst_focuschanged(boolean _hasfocus) throws Exception{
mostCurrent._funcoes._configurafocoregistro(mostCurrent.activityBA,(anywheresoftware.b4a.objects.EditTextWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(mostCurrent._txtnomergst.getObject()))),_hasfocus,"Nome");
return "";
}
public static String  _txtobs_focuschanged(boolean _hasfocus) throws Exception{
mostCurrent._funcoes._configurafoco(mostCurrent.activityBA,mostCurrent._txtobs,_hasfocus,"OBSERVAÇÃO");
return "";
}
/**
 * Enter on the password field logs in.
 */
public static String  _txtsenha_enterpressed() throws Exception{
_btnlogar_click();
return "";
}
public static String  _txtsenha_focuschanged(boolean _hasfocus) throws Exception{
mostCurrent._funcoes._configurafoco(mostCurrent.activityBA,mostCurrent._txtsenha,_hasfocus,"Senha");
return "";
}
public static String  _txtsenhaconfirmargst_focuschanged(boolean _hasfocus) throws Exception{
mostCurrent._funcoes._configurafocoregistro(mostCurrent.activityBA,(anywheresoftware.b4a.objects.EditTextWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(mostCurrent._txtsenhaconfirmargst.getObject()))),_hasfocus,"Confirma Senha");
return "";
}
/**
 * Limits the field to 20 characters. Setting the trimmed text raises the event again, but the
 * length is then 20 and the test stops it.
 */
public static String  _txtsenhaconfirmargston_textchanged(String _old,String _new) throws Exception{
// limit the field to 20 characters
if (mostCurrent._txtsenhaconfirmargston.getText().length()>20) { 
mostCurrent._txtsenhaconfirmargston.setText(mostCurrent._txtsenhaconfirmargston.getText().substring((int) (0),(int) (20)));
 };
return "";
}
public static String  _txtsenhargst_focuschanged(boolean _hasfocus) throws Exception{
mostCurrent._funcoes._configurafocoregistro(mostCurrent.activityBA,(anywheresoftware.b4a.objects.EditTextWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(mostCurrent._txtsenhargst.getObject()))),_hasfocus,"Senha");
return "";
}
public static String  _txtsenhargston_textchanged(String _old,String _new) throws Exception{
// limit the field to 20 characters
if (mostCurrent._txtsenhargston.getText().length()>20) { 
mostCurrent._txtsenhargston.setText(mostCurrent._txtsenhargston.getText().substring((int) (0),(int) (20)));
 };
return "";
}

/**
 * Loads question _idchklist of checklist _nomechecklist and sets up the screen for that question's
 * type. If _cdchecklistatual is not numeric, it only warns that no checklist is active and then
 * adjusts the buttons. It always returns "" and hides the progress dialog at the end.
 */
public static String  _verificachecklist() throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(_cdchecklistatual)) { 
// The id is put into the query text and the checklist name is bound as a parameter.
mostCurrent._cursorchklist.setObject(_sql.ExecQuery2("SELECT * FROM T_CHECK_LIST WHERE CHK_CD_ID =" +BA.NumberToString(_idchklist)+" AND CHK_NM_CHECKLIST = ?", new String[]{_nomechecklist}));
// No question until a row is read, so an id with no row is not taken for the previous question
_chklistidpergunta = "";
// Keeps the values of the last row of the cursor
{
final int step = 1;
final int limit = (int) (mostCurrent._cursorchklist.getRowCount()-1);
for (int i = (int) (0) ; (step > 0 && i <= limit) || (step < 0 && i >= limit); i = ((int)(0 + i + step)) ) {
mostCurrent._cursorchklist.setPosition(i);
_idpergunta = mostCurrent._cursorchklist.GetString("CHK_CD_ID");
_chklistidpergunta = mostCurrent._cursorchklist.GetString("CHK_CD_ID");
_chklisttipodepergunta = mostCurrent._cursorchklist.GetString("CHK_IN_TIPO");
_chklisttitulopergunta = mostCurrent._cursorchklist.GetString("CHK_NM_TITULO");
_chklistexplicacaopergunta = mostCurrent._cursorchklist.GetString("CHK_NM_EXPLICACAO");
_chklistobservacao = mostCurrent._cursorchklist.GetString("CHK_IN_OBSERVACAO");
_chklistultimo = mostCurrent._cursorchklist.GetString("CHK_IN_ULTIMA");
_respostaatual = mostCurrent._cursorchklist.GetString("CHK_NM_RESPOSTA_PADRAO");
_chklistajuda = mostCurrent._cursorchklist.GetString("CHK_NM_AJUDA");
 }
};
mostCurrent._cursorchklist.Close();
// If the cursor is empty, the other question fields keep their values from the previous call. This
// check makes sure the parse below sees a number, using 0 for "no question".
if (anywheresoftware.b4a.keywords.Common.IsNumber(_chklistidpergunta)==anywheresoftware.b4a.keywords.Common.False) { 
_chklistidpergunta = BA.NumberToString(0);
 };
// An id of 0 means no question row was found for this id; the else branch below then ends the
// checklist run.
if ((double)(Double.parseDouble(_chklistidpergunta))>0) { 
// The question layout is loaded only once. Later questions reuse its views and only change their
// texts.
if ((_telaatual).equals("PerguntaTipo1") == false) { 
_trocatela("PerguntaTipo1");
mostCurrent._btntop.setText("Unidade: "+_unidadeatual);
_checklistspncor();
_scrollviewchecklist();
 };
mostCurrent._lbltitulopergunta.setText(_chklisttitulopergunta);
mostCurrent._lblexplicacao.setText(_chklistexplicacaopergunta);
mostCurrent._btntop.setText("Unidade: "+_unidadeatual);
// The confirm button is created here when the layout did not create it, and stays off.
if (mostCurrent._btnconfirmar.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btnconfirmar.Initialize(mostCurrent.activityBA,"btnConfirmar");};
mostCurrent._btnconfirmar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Type "1" shows the spinner panel, hides both switch panels, fills the options, and starts with
// both buttons off.
if ((_chklisttipodepergunta).equals(BA.NumberToString(1))) { 
mostCurrent._pnltipo2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnltipo2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnltipo3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnltipo3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnfinalizar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnproximo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnltipo1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnltipo1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cborespostas.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cborespostas.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0)));
_carregarepostas(_sql,mostCurrent._cborespostas,BA.NumberToString(_idchklist));
// The saved index is looked up by checklist code alone, in the answer table.
_nrcbochk = auditor.sytaro.wellpark.tabelas._retornasqlcampo(mostCurrent.activityBA,_sql,"SELECT CHK_NR_OPCAO FROM T_CHECK_LIST_RESPOSTA WHERE CLR_CD_CODIGO_CHECK_LIST = '"+_cdchecklistatual+"'");
if (mostCurrent._cborespostas.getSelectedItem().equals((Object)("Selecione..."))) { 
mostCurrent._btnproximo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnfinalizar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._btnproximo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnfinalizar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Restores the saved answer once, unless a checklist is in progress
if (((_nrcbochk).equals("") == false) && _chkandamento==anywheresoftware.b4a.keywords.Common.False) { 
// The spinner index saved earlier is restored once and then cleared, so the next question starts
// without it.
anywheresoftware.b4a.keywords.Common.Log("nrCboChk: "+_nrcbochk);
mostCurrent._cborespostas.setSelectedIndex((int) (Double.parseDouble(_nrcbochk)));
mostCurrent._btnproximo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnfinalizar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_nrcbochk = "";
 }else if((_nrcbochk).equals("")) { 
// With no saved index the placeholder is selected.
mostCurrent._cborespostas.setSelectedIndex((int) (0));
 };
 }else if((_chklisttipodepergunta).equals(BA.NumberToString(0)) && (_nomechecklist).equals("REZAA")) { 
// A type 0 question of the REZAA set shows the three-switch panel.
mostCurrent._pnltipo1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnltipo1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnltipo2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnltipo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if((_nomechecklist).equals("PADRAO") && (_chklisttipodepergunta).equals(BA.NumberToString(1))==false) { 
// A PADRAO question that is not type 1 shows the two-switch panel with Próximo on.
mostCurrent._btnproximo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnltipo3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnltipo1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnltipo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The observation field is shown and enabled for every question type.
mostCurrent._txtobs.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtobs.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtobs.getObject()))),"apptheme_textfield_normal_holo_light");
// Last question: only the finish button is shown
if ((double)(Double.parseDouble(_chklistultimo))>0) { 
// The last question hides Próximo and marks the checklist as at its end. For spinner questions the
// finish button depends on whether a real option is chosen.
mostCurrent._btnproximo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnproximo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_chklistconcluido = anywheresoftware.b4a.keywords.Common.True;
if ((_chklisttipodepergunta).equals("0")) { 
mostCurrent._btnfinalizar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._btnfinalizar.setVisible(anywheresoftware.b4a.keywords.Common.True);
try { 
if (mostCurrent._cborespostas.getSelectedItem().equals((Object)("Selecione...")) == false) { 
mostCurrent._btnfinalizar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnproximo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btnfinalizar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnproximo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._cborespostas.setSelectedIndex((int) (0));
 };
 }else {
// Any question other than the last shows Próximo, hides the finish button and clears the end flag.
mostCurrent._btnproximo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnproximo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnfinalizar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnfinalizar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_chklistconcluido = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
// A question id with no row ends the run: the user is told and taken back to the menu. Errors from
// loading the menu are recorded and ignored.
anywheresoftware.b4a.keywords.Common.Msgbox("Não tem Checklist disponível.","Atenção",mostCurrent.activityBA);
try { 
_trocatela("MenuPrincipal");
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
_idchklist = (int) (0);
 };
// The PADRAO switches are built again and added each time the two-switch panel is visible, at the
// bounds of the placeholder labels in the layout.
if ((_nomechecklist).equals("PADRAO")) { 
if (mostCurrent._pnltipo3.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _offbitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iOS7OFF.png");
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _onbitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iOS7ON.png");
// Both switches are created with the label "Sim"; the one named rbNao2 raises _rbnao2_click.
mostCurrent._objuiswitch4._initialize(mostCurrent.activityBA,(java.lang.Object)(main.getObject()),"rbSim2","Sim",mostCurrent._lblpnltipo3pos.getWidth(),mostCurrent._lblpnltipo3pos.getHeight(),_offbitmap,_onbitmap);
mostCurrent._objuiswitch5._initialize(mostCurrent.activityBA,(java.lang.Object)(main.getObject()),"rbNao2","Sim",mostCurrent._lblpnltipo3pos1.getWidth(),mostCurrent._lblpnltipo3pos1.getHeight(),_offbitmap,_onbitmap);
mostCurrent._pnltipo3.AddView(mostCurrent._objuiswitch4._asview().getObject(),mostCurrent._lblpnltipo3pos.getLeft(),mostCurrent._lblpnltipo3pos.getTop(),mostCurrent._lblpnltipo3pos.getWidth(),mostCurrent._lblpnltipo3pos.getHeight());
mostCurrent._pnltipo3.AddView(mostCurrent._objuiswitch5._asview().getObject(),mostCurrent._lblpnltipo3pos1.getLeft(),mostCurrent._lblpnltipo3pos1.getTop(),mostCurrent._lblpnltipo3pos1.getWidth(),mostCurrent._lblpnltipo3pos1.getHeight());
 };
 };
// The three answer switches are built again and added at the bounds of their placeholder labels
// each time the three-switch panel is visible. They are 62 by 41 dip.
if (mostCurrent._pnltipo1.IsInitialized()) { 
if (mostCurrent._pnltipo1.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _offbitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iOS7OFF.png");
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _onbitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iOS7ON.png");
// The event names rbSim, rbNao and rbNAplica route taps to _rbsim_click, _rbnao_click and
// _rbnaplica_click.
mostCurrent._objuiswitch1._initialize(mostCurrent.activityBA,(java.lang.Object)(main.getObject()),"rbSim","Aderente",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (41)),_offbitmap,_onbitmap);
mostCurrent._objuiswitch2._initialize(mostCurrent.activityBA,(java.lang.Object)(main.getObject()),"rbNao","Não Aderente",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (41)),_offbitmap,_onbitmap);
mostCurrent._objuiswitch3._initialize(mostCurrent.activityBA,(java.lang.Object)(main.getObject()),"rbNAplica","N/A (NÃO AVALIADO)",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (41)),_offbitmap,_onbitmap);
mostCurrent._pnltipo1.AddView(mostCurrent._objuiswitch1._asview().getObject(),mostCurrent._lbladerentepos.getLeft(),mostCurrent._lbladerentepos.getTop(),mostCurrent._lbladerentepos.getWidth(),mostCurrent._lbladerentepos.getHeight());
mostCurrent._pnltipo1.AddView(mostCurrent._objuiswitch2._asview().getObject(),mostCurrent._lblnaoaderentepos.getLeft(),mostCurrent._lblnaoaderentepos.getTop(),mostCurrent._lblnaoaderentepos.getWidth(),mostCurrent._lblnaoaderentepos.getHeight());
mostCurrent._pnltipo1.AddView(mostCurrent._objuiswitch3._asview().getObject(),mostCurrent._lblnaoseaplicapos.getLeft(),mostCurrent._lblnaoseaplicapos.getTop(),mostCurrent._lblnaoseaplicapos.getWidth(),mostCurrent._lblnaoseaplicapos.getHeight());
 };
 };
// Navigation is only enabled once one of the switches is on
if ((mostCurrent._objuiswitch1._getposition()).equals("1") || (mostCurrent._objuiswitch2._getposition()).equals("1") || (mostCurrent._objuiswitch3._getposition()).equals("1")) { 
if (mostCurrent._pnltipo3.getVisible() || mostCurrent._pnltipo1.getVisible()) { 
if (mostCurrent._btnfinalizar.IsInitialized()) { 
mostCurrent._btnfinalizar.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._btnproximo.IsInitialized()) { 
mostCurrent._btnproximo.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
 };
 }else {
if (mostCurrent._pnltipo3.getVisible() || mostCurrent._pnltipo1.getVisible()) { 
if (mostCurrent._btnfinalizar.IsInitialized()) { 
mostCurrent._btnfinalizar.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._btnproximo.IsInitialized()) { 
mostCurrent._btnproximo.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
 };
 };
 }else {
// Reached when the checklist code is not a number. The buttons are still set from the switch
// positions, as in the branch above.
anywheresoftware.b4a.keywords.Common.Msgbox("Não existe um CheckList Ativo no Momento","CheckList Inativo",mostCurrent.activityBA);
if ((mostCurrent._objuiswitch1._getposition()).equals("1") || (mostCurrent._objuiswitch2._getposition()).equals("1") || (mostCurrent._objuiswitch3._getposition()).equals("1")) { 
if (mostCurrent._pnltipo3.getVisible() || mostCurrent._pnltipo1.getVisible()) { 
if (mostCurrent._btnfinalizar.IsInitialized()) { 
mostCurrent._btnfinalizar.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._btnproximo.IsInitialized()) { 
mostCurrent._btnproximo.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
 };
 }else {
if (mostCurrent._pnltipo3.getVisible() || mostCurrent._pnltipo1.getVisible()) { 
if (mostCurrent._btnfinalizar.IsInitialized()) { 
mostCurrent._btnfinalizar.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._btnproximo.IsInitialized()) { 
mostCurrent._btnproximo.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
 };
 };
 };
// Hidden on every path, which closes the dialog shown by _btnconfirmar_click while a checklist is
// being continued.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Checks the registration e-mail. It returns true only when the e-mail is not in use, is not empty
 * and matches the confirmation; each failure adds one line to _msgvalidacao and marks the fields.
 */
public static boolean  _verificarcadastroemail(String _email,String _emailconfirma) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
int _existe = 0;
boolean _resposta = false;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_existe = (int) (0);
_resposta = false;
// The count of users with this e-mail is read by looping over the single COUNT row.
_cursor.setObject(_sql.ExecQuery2("SELECT COUNT(*) AS EXISTE FROM T_USUARIO WHERE USU_NM_EMAIL =?",new String[]{_email}));
{
final int step = 1;
final int limit = (int) (_cursor.getRowCount()-1);
for (int i = (int) (0) ; (step > 0 && i <= limit) || (step < 0 && i >= limit); i = ((int)(0 + i + step)) ) {
_cursor.setPosition(i);
_existe = (int) (Double.parseDouble(_cursor.GetString("EXISTE")));
 }
};
_cursor.Close();
// An e-mail already in use fails first, even when the confirmation also differs.
if (_existe>0) { 
_resposta = anywheresoftware.b4a.keywords.Common.False;
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtemailrgst.getObject()))),"apptheme_textfield_errado_holo_light");
_msgvalidacao = _msgvalidacao+"- Email já está em uso, ou não atende aos padrões fornecidos pelo administrador."+anywheresoftware.b4a.keywords.Common.CRLF;
 }else if(_email.length()==0) { 
// An empty e-mail marks both fields as wrong.
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtemailrgst.getObject()))),"apptheme_textfield_errado_holo_light");
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtemailrgstconfirma.getObject()))),"apptheme_textfield_errado_holo_light");
_msgvalidacao = _msgvalidacao+"- Por favor, informe um email."+anywheresoftware.b4a.keywords.Common.CRLF;
_resposta = anywheresoftware.b4a.keywords.Common.False;
 }else if(_email.equals(_emailconfirma)==anywheresoftware.b4a.keywords.Common.False) { 
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtemailrgstconfirma.getObject()))),"apptheme_textfield_errado_holo_light");
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtemailrgst.getObject()))),"apptheme_textfield_errado_holo_light");
_msgvalidacao = _msgvalidacao+"- Os email está diferente do email de confirmação."+anywheresoftware.b4a.keywords.Common.CRLF;
_resposta = anywheresoftware.b4a.keywords.Common.False;
 }else if(_email.equals(_emailconfirma)) { 
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtemailrgst.getObject()))),"apptheme_textfield_normal_holo_light");
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtemailrgstconfirma.getObject()))),"apptheme_textfield_normal_holo_light");
_resposta = anywheresoftware.b4a.keywords.Common.True;
 }else {
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtemailrgst.getObject()))),"apptheme_textfield_normal_holo_light");
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtemailrgstconfirma.getObject()))),"apptheme_textfield_normal_holo_light");
_resposta = anywheresoftware.b4a.keywords.Common.True;
 };
return _resposta;
}
/**
 * Checks the registration login. It must be unused and 3 to 29 characters long. For example, "ab"
 * and a 30-character login are refused, while "abc" passes.
 */
public static boolean  _verificarcadastrologin(String _login) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _maximo = 0;
boolean _return = false;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_maximo = 0;
_return = false;
// counts the users that already have this login
_c.setObject((android.database.Cursor)(_sql.ExecQuery2("SELECT COUNT(*) AS EXISTE FROM T_USUARIO WHERE USU_NM_LOGIN =?",new String[]{_login})));
{
final int step4 = 1;
final int limit4 = (int) (_c.getRowCount()-1);
for (int i = (int) (0); (step4 > 0 && i <= limit4) || (step4 < 0 && i >= limit4); i = ((int)(0 + i + step4)) ) {
_c.setPosition(i);
// Read from the single row returned by COUNT.
_maximo = (int)(Double.parseDouble(_c.GetString("EXISTE")));
 }
};
_c.Close();
// A login already in use fails before the length tests.
if (_maximo>0) { 
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtloginrgst.getObject()))),"apptheme_textfield_errado_holo_light");
_msgvalidacao = _msgvalidacao+"- Login já está em uso, ou não atende aos padrões fornecidos pelo administrador.\n";
_return = anywheresoftware.b4a.keywords.Common.False;
 }else if(_login.length()<3 || _login.length()>=30) { 
// Within the length failure, an empty login gets its own message, then a login of 30 or more, and
// the rest (1 or 2 characters) the short-login line.
if (_login.length()==0) { 
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtloginrgst.getObject()))),"apptheme_textfield_errado_holo_light");
_msgvalidacao = _msgvalidacao+"- Por favor, informe um login.\n";
_return = anywheresoftware.b4a.keywords.Common.False;
 }else 
{ 
if (_login.length()>=30) { 
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtloginrgst.getObject()))),"apptheme_textfield_errado_holo_light");
_msgvalidacao = _msgvalidacao+"- Seu login não pode ter mais de 30 caracteres.\n";
_return = anywheresoftware.b4a.keywords.Common.False;
 }else {
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtloginrgst.getObject()))),"apptheme_textfield_errado_holo_light");
_msgvalidacao = _msgvalidacao+"- Login precisa no mínimo 4 caracteres.\n";
_return = anywheresoftware.b4a.keywords.Common.False;
 }}
;
 }else {
// This branch is reached only for lengths from 3 to 29, so the empty test here never passes.
if (_login.length()==0) { 
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtloginrgst.getObject()))),"apptheme_textfield_errado_holo_light");
_msgvalidacao = _msgvalidacao+"- Por favor, informe um login.\n";
_return = anywheresoftware.b4a.keywords.Common.False;
 }else {
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtloginrgst.getObject()))),"apptheme_textfield_normal_holo_light");
_return = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return _return;
}
/**
 * Checks only that a name was typed; any text, even one space, passes.
 */
public static boolean  _verificarcadastronome(String _nome) throws Exception{
boolean _return = false;
_return = false;
if (_nome.length()==0) { 
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtnomergst.getObject()))),"apptheme_textfield_errado_holo_light");
_msgvalidacao = _msgvalidacao+"- Por favor, informe um nome.\n";
_return = anywheresoftware.b4a.keywords.Common.False;
 }else {
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtnomergst.getObject()))),"apptheme_textfield_normal_holo_light");
_return = anywheresoftware.b4a.keywords.Common.True;
 };
return _return;
}
/**
 * Checks the login form against T_USUARIO. It also loads the user's code, name, permissions and
 * checklist flags into the static fields that _trocatela and the checklist use. It returns true
 * and sets _logado only when the stored password equals the typed one.
 */
public static boolean  _verificarlogin(String _login,String _senha) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _chk = "";
String _rzaa = "";
String _senhasalva = "";
boolean _valido = false;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_chk = "";
_rzaa = "";
_senhasalva = "";
_valido = false;
// The login is bound as a parameter. With no matching row the loop does not run and the stored
// password stays empty.
_c.setObject((android.database.Cursor)(_sql.ExecQuery2("SELECT * FROM T_USUARIO WHERE USU_NM_LOGIN =?",new String[]{_login})));
{
final int step5 = 1;
final int limit5 = (int) (_c.getRowCount()-1);
for (int i = (int) (0); (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5)) ) {
_c.setPosition(i);
// The user fields are written inside the loop, so with no row they keep their previous values.
_cdusuario = _c.GetString("USU_CD_USUARIO");
_nomeusuario = _c.GetString("USU_NM_USUARIO");
_senhasalva = _c.GetString("USU_NM_SENHA");
// The two permission flags are parsed as numbers, so text that is not a number in either column
// throws here.
_mostraconfig = (int)(Double.parseDouble(_c.GetString("USU_IN_MOSTRA_CONFIG")));
_excluiusuario = (int)(Double.parseDouble(_c.GetString("USU_IN_EXCLUI_USUARIO")));
_chk = _c.GetString("USU_IN_CHECKLIST");
_rzaa = _c.GetString("USU_IN_REZAA");
try {
// A missing REZAA2 column or value counts as off.
_chkrezaa2 = _c.GetString("USU_IN_REZAA2").equals("1");
 } 
       catch (Exception e34) {
			processBA.setLastException(e34);
_chkrezaa2 = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
// non-numeric or unreadable flags default to "1"
try {
// A missing or non-numeric flag counts as "1", so a login with no row shows both the standard and
// the REZAA buttons until it is refused.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_chk)==anywheresoftware.b4a.keywords.Common.False) { 
_chk = BA.NumberToString(1);
};
 } 
       catch (Exception e45) {
			processBA.setLastException(e45);
_chk = BA.NumberToString(1);
 };
try {
if (anywheresoftware.b4a.keywords.Common.IsNumber(_rzaa)==anywheresoftware.b4a.keywords.Common.False) { 
_rzaa = BA.NumberToString(1);
};
 } 
       catch (Exception e52) {
			processBA.setLastException(e52);
_rzaa = BA.NumberToString(1);
 };
// Only the text "1" turns each checklist on.
if ((_chk).equals("1")) { 
_chklstpadrao = anywheresoftware.b4a.keywords.Common.True;
 }else {
_chklstpadrao = anywheresoftware.b4a.keywords.Common.False;
 };
if ((_rzaa).equals("1")) { 
_chklstrezaa = anywheresoftware.b4a.keywords.Common.True;
 }else {
_chklstrezaa = anywheresoftware.b4a.keywords.Common.False;
 };
_c.Close();
// The empty tests read the form fields, not the arguments. The login is tested first, then the
// password.
if (mostCurrent._txtlogin.getText().length()<=0) { 
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtlogin.getObject()))),"apptheme_textfield_errado_holo_light");
anywheresoftware.b4a.keywords.Common.Msgbox("Insira o login","Login inválido",mostCurrent.activityBA);
_logado = anywheresoftware.b4a.keywords.Common.False;
_valido = anywheresoftware.b4a.keywords.Common.False;
 }else {
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtlogin.getObject()))),"apptheme_textfield_normal_holo_light");
if (mostCurrent._txtsenha.getText().length()<=0) { 
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtsenha.getObject()))),"apptheme_textfield_errado_holo_light");
anywheresoftware.b4a.keywords.Common.Msgbox("Insira a senha","Senha inválida",mostCurrent.activityBA);
mostCurrent._txtsenha.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_logado = anywheresoftware.b4a.keywords.Common.False;
_valido = anywheresoftware.b4a.keywords.Common.False;
 }else {
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtsenha.getObject()))),"apptheme_textfield_normal_holo_light");
// An unknown login with a typed password fails here, because the stored password is empty.
if ((_senhasalva).equals(_senha)) { 
_logintextocor();
_scrollviewlogin();
mostCurrent._txtlogin.setText(_login);
mostCurrent._txtsenha.setText(_senha);
// The greeting is shown only when the user was not already logged in.
if (_logado==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Olá "+_nomeusuario+", você está logado",anywheresoftware.b4a.keywords.Common.False);
 };
_logado = anywheresoftware.b4a.keywords.Common.True;
_valido = anywheresoftware.b4a.keywords.Common.True;
 }else {
// A wrong password marks both fields as wrong and leaves _logado false.
_logintextocor();
_scrollviewlogin();
anywheresoftware.b4a.keywords.Common.Msgbox("Usuário ou senha Inválidos","Login Inválido",mostCurrent.activityBA);
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtsenha.getObject()))),"apptheme_textfield_errado_holo_light");
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtlogin.getObject()))),"apptheme_textfield_errado_holo_light");
_logado = anywheresoftware.b4a.keywords.Common.False;
_valido = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
return _valido;
}
/**
 * Checks the registration password pair: they must match and be at least 3 characters long. For
 * example, "ab" twice is refused as too short, and "abc" and "abd" are refused as different.
 */
public static boolean  _verificarsenhaigual(String _senha,String _senhaconfirmar) throws Exception{
boolean _return = false;
_return = false;
// A mismatch is reported before the length.
if (_senha.equals(_senhaconfirmar)==anywheresoftware.b4a.keywords.Common.False) { 
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtsenhargst.getObject()))),"apptheme_textfield_errado_holo_light");
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtsenhaconfirmargst.getObject()))),"apptheme_textfield_errado_holo_light");
_msgvalidacao = _msgvalidacao+"- A senha está diferente da senha de confirmação.\n";
_return = anywheresoftware.b4a.keywords.Common.False;
 }else {
// At this point both strings are equal, so testing both lengths is the same as testing one.
if (_senha.length()<3 && _senhaconfirmar.length()<3) { 
// Empty passwords get their own message; lengths 1 and 2 get the invalid-password line.
if (_senha.length()==0 || _senhaconfirmar.length()==0) { 
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtsenhargst.getObject()))),"apptheme_textfield_errado_holo_light");
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtsenhaconfirmargst.getObject()))),"apptheme_textfield_errado_holo_light");
_msgvalidacao = _msgvalidacao+"- Por favor, informe uma senha.\n";
_return = anywheresoftware.b4a.keywords.Common.False;
 }else {
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtsenhargst.getObject()))),"apptheme_textfield_errado_holo_light");
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtsenhaconfirmargst.getObject()))),"apptheme_textfield_errado_holo_light");
_msgvalidacao = _msgvalidacao+"- Por favor insira uma senha válida.\n";
_return = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtsenhargst.getObject()))),"apptheme_textfield_normal_holo_light");
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtsenhaconfirmargst.getObject()))),"apptheme_textfield_normal_holo_light");
_return = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return _return;
}
/**
 * Checks the online registration passwords: equal and at least 3 characters each. Each failure
 * adds a line to _msgerrorgst.
 */
public static boolean  _verificasenhas(String _senha,String _senha2) throws Exception{
boolean _return = false;
_return = false;
if (_senha.equals(_senha2)==anywheresoftware.b4a.keywords.Common.False) { 
_msgerrorgst = _msgerrorgst+"- As senhas não combinam\n";
_return = anywheresoftware.b4a.keywords.Common.False;
 }else {
if (_senha.length()<3 || _senha2.length()<3) { 
_msgerrorgst = _msgerrorgst+"- A senha precisa ter no mínimo 3 caracteres\n";
_return = anywheresoftware.b4a.keywords.Common.False;
 }else {
_return = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return _return;
}
/**
 * Shows the tag of the tapped view in the checklist label and opens the detail panel.
 */
public static String  _view2_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _b = null;
String _tag = "";
_buscandochecklist = anywheresoftware.b4a.keywords.Common.False;
_b = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Sender is the view that raised the event, so one handler serves every view named view2.
_b.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._panlist.RemoveView();
mostCurrent._lblchecklist.setTextSize((float) (15));
mostCurrent._lblchecklist.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblchecklist.setText(""+BA.ObjectToString(_b.getTag()));
_tag = "";
_tag = BA.ObjectToString(_b.getTag());
// The text from index 11 up to the first ';' is tested as a number. A tag shorter than that, or
// with no ';', throws here.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_tag.substring((int) (11),_tag.indexOf(";")).trim())) { 
 };
mostCurrent._pnlconsultachecklist.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Result of zipping the photos. On success the zip, named "<code>_IMAGENS.zip" from funcoes
 * fields, is attached to the mail that funcoes prepared, and that mail is finished and sent.
 */
public static String  _zipperimg_zipdone(boolean _success,int _jobid) throws Exception{
if (_success) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._funcoes._osmtp.AddAttachment(mostCurrent._funcoes._dirimgzip,mostCurrent._funcoes._cdchecklistzip+"_IMAGENS.zip");
mostCurrent._funcoes._finalizaemailimagem(mostCurrent.activityBA,mostCurrent._funcoes._osmtp,mostCurrent._funcoes._assunto1,mostCurrent._funcoes._corpoemail1);
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox("Erro ao adicionar arquivo de imagem no email.","",mostCurrent.activityBA);
 };
return "";
}

public static String  _btnlogar_click() throws Exception{
if (_verificarlogin(mostCurrent._txtlogin.getText(),mostCurrent._txtsenha.getText())) { 
// The checklist upload service sends these credentials with each checklist.
_loginsalva = mostCurrent._txtlogin.getText();
_senhasalva = mostCurrent._txtsenha.getText();
_trocatela("MenuPrincipal");
// Retries of the checklist mails and of the upload run every ten minutes while logged in.
_tmrenviochecklist.Initialize(processBA,"tmrEnvioChecklist",(long) (10*60*1000));
_tmrenviochecklist.setEnabled(Common.True);
_tmrenviochecklist2.Initialize(processBA,"tmrEnvioChecklist2",(long) (10*60*1000));
_tmrenviochecklist2.setEnabled(Common.True);
 };
return "";
}
/**
 * For example, an 800 px tall activity at density 2 with both modes gives 800 - 96 - 96 = 608.
 */
public static int  _calculateheight(boolean _tabsmode,boolean _splitmode) throws Exception{
// The activity height less a 48dip strip for the tabs and another for a split bar.
int _height = mostCurrent._activity.getHeight();
if (_tabsmode) { 
_height = (int) (_height-Common.DipToCurrent((int) (48)));
 };
if (_splitmode) { 
_height = (int) (_height-Common.DipToCurrent((int) (48)));
 };
return _height;
}
/**
 * Tap on the "Sair" menu item. It stops the GPS service and exits, as the login screen's action
 * bar button does.
 */
public static String  _btntitulosair_click() throws Exception{
if (Common.Msgbox2("Quer finalizar o aplicativo ?","ATENÇÃO","Sim","","Não",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA)==Common.DialogResponse.POSITIVE) { 
Common.StopService(mostCurrent.activityBA,mostCurrent._gps.getObject());
mostCurrent._activity.Finish();
Common.ExitApplication();
 };
return "";
}
public static String  _btnregistrar_click() throws Exception{
boolean _nome = false;
boolean _login = false;
boolean _senha = false;
boolean _email = false;
// Every check runs, so the message lists all the problems at once.
_msgvalidacao = "";
// The four checks are separate statements, so each one runs and marks its own fields, even after
// an earlier one has failed.
_nome = _verificarcadastronome(mostCurrent._txtnomergst.getText());
_login = _verificarcadastrologin(mostCurrent._txtloginrgst.getText());
_senha = _verificarsenhaigual(mostCurrent._txtsenhargst.getText(),mostCurrent._txtsenhaconfirmargst.getText());
_email = _verificarcadastroemail(mostCurrent._txtemailrgst.getText(),mostCurrent._txtemailrgstconfirma.getText());
if (_cboregistro==Common.False) { 
_msgvalidacao = _msgvalidacao+"- Por favor, leia e concorde com os termos de uso.\n";
 };
// The terms check box counts as a fifth condition. The empty serial and key are passed because
// only the online screen uses them.
if (_nome && _login && _senha && _email && _cboregistro) { 
_inserircadastro("","");
 }else {
Common.Msgbox(_msgvalidacao,"Cadastro",mostCurrent.activityBA);
 };
return "";
}
/**
 * Opens the observation panel over the question.
 */
public static String  _btnshowobs_click() throws Exception{
mostCurrent._pnlobschecklist.setVisible(Common.True);
mostCurrent._pnlobschecklist.BringToFront();
// The keyboard comes up from _tmrimeobs_tick, once the panel is on screen.
_tmr.Initialize(processBA,"tmrImeObs",(long) (300));
_tmr.setEnabled(Common.True);
return "";
}
public static String  _btnshowhelp_click() throws Exception{
// The help text goes in a scroll view of its own in _scv, which _btnajudaok_click removes, and the panel
// is doubled here as _btnajudaok_click halves it.
mostCurrent._txtajudachklst.setText(_chklistajuda);
// The help text from the question row is put in the field before the panel is resized.
mostCurrent._pnlajudachecklist.setHeight((int) (mostCurrent._pnlajudachecklist.getHeight()*2));
mostCurrent._scv.Initialize(mostCurrent.activityBA,mostCurrent._pnlajudachecklist.getHeight());
// The scroll view fills the doubled panel less 50 dip at the bottom, which is left for the OK
// button.
mostCurrent._pnlajudachecklist.AddView((View)(mostCurrent._scv.getObject()),0,0,mostCurrent._pnlajudachecklist.getWidth(),(int) (mostCurrent._pnlajudachecklist.getHeight()-Common.DipToCurrent((int) (50))));
mostCurrent._txtajudachklst.RemoveView();
mostCurrent._scv.getPanel().AddView((View)(mostCurrent._txtajudachklst.getObject()),0,0,mostCurrent._pnlajudachecklist.getWidth(),mostCurrent._pnlajudachecklist.getHeight());
// The OK button sits 45 dip above the panel's bottom edge.
mostCurrent._btnajudaok.setTop((int) (mostCurrent._pnlajudachecklist.getHeight()-Common.DipToCurrent((int) (45))));
mostCurrent._btnajudaok.setVisible(Common.True);
mostCurrent._pnlajudachecklist.setVisible(Common.True);
mostCurrent._pnlajudachecklist.BringToFront();
return "";
}
/**
 * Saves the current answer, with the observation, location and spinner index, under the current
 * question, then moves to the next id and shows it with any answer it already has.
 */
public static String  _btnproximo_click() throws Exception{
mostCurrent._tabelas._respondechecklist(mostCurrent.activityBA,_sql,_cdchecklistatual,BA.NumberToString(_idchklist),_respostaatual,mostCurrent._txtobs.getText(),_localizacaogps,_nrcbochk);
// The next question is always the current id plus 1, so a checklist's ids must be consecutive.
_idchklist = (int) (_idchklist+1);
_verificachecklist();
_carregaresposta(_cdchecklistatual,BA.NumberToString(_idchklist));
return "";
}
/**
 * Saves the last answer, closes the checklist, sends it, and returns to the menu with the question
 * id and the open-checklist flag reset.
 */
public static String  _btnfinalizar_click() throws Exception{
mostCurrent._tabelas._respondechecklist(mostCurrent.activityBA,_sql,_cdchecklistatual,BA.NumberToString(_idchklist),_respostaatual,mostCurrent._txtobs.getText(),_localizacaogps,_nrcbochk);
// The checklist is closed before it is sent, and the send reads the finished record.
mostCurrent._tabelas._finalizachecklist(mostCurrent.activityBA,_sql,_cdchecklistatual,_localizacaogps);
// The report is mailed as a zipped sheet and the items go to the web service.
mostCurrent._funcoes._enviochecklistexcel(mostCurrent.activityBA,_cdchecklistatual,_nomeusuario,_unidadeatual);
Common.StartService(mostCurrent.activityBA,mostCurrent._webserviceenviachecklist.getObject());
_idchklist = (int) (0);
_chkandamento = Common.False;
_trocatela("MenuPrincipal");
return "";
}
public static String  _btnrezza_click() throws Exception{
// Both REZAA buttons go through the standard button's flow and then replace the name it set. The
// name is read only later, when the unit is confirmed, so it is the one that counts.
_btnchecklist_click();
_nomechecklist = "REZAA";
return "";
}
public static String  _btnrezaa2_click() throws Exception{
_btnchecklist_click();
_nomechecklist = "REZAA2";
return "";
}
public static String  _btnopcoes_click() throws Exception{
_trocatela("OpcoesBotoes");
return "";
}
/**
 * The update button and the check button on the registration screen both start the same update.
 */
public static String  _btnopcatualizar_click() throws Exception{
_iniciaatualizacao();
return "";
}
public static String  _btnverificaragora_click() throws Exception{
_iniciaatualizacao();
return "";
}
/**
 * Gives the update module its address, template and database, shows the panel with the spinning
 * wheel, and starts the service.
 */
public static String  _iniciaatualizacao() throws Exception{
// The module fields are set before the service starts, since the service reads them from there.
mostCurrent._webserviceatualizacao._enderecowebservice = _enderecowebservice;
mostCurrent._webserviceatualizacao._nometemplatews = "atualizacao.xml";
mostCurrent._webserviceatualizacao._sqllocal = _sql;
// The wheel spins in the update panel until _mostraatualizacao gets 100.
mostCurrent._pnlupdate.setVisible(Common.True);
mostCurrent._pnlupdate.BringToFront();
// The wheel takes the bounds of the placeholder progress bar in the update panel.
_pgw.Initialize(processBA,"pgbUpdate");
_pgw.AddToParent((android.view.ViewGroup)(mostCurrent._pnlupdate.getObject()),mostCurrent._pgbupdate.getLeft(),mostCurrent._pgbupdate.getTop(),mostCurrent._pgbupdate.getWidth(),mostCurrent._pgbupdate.getHeight());
_pgw.spin();
// The panel stays up until the update reports 100 through _mostraatualizacao.
Common.StartService(mostCurrent.activityBA,mostCurrent._webserviceatualizacao.getObject());
return "";
}
public static String  _btnopcconfig_click() throws Exception{
// The first click shows the mail settings; the next one saves them.
if (mostCurrent._txtsmtpinfo.getVisible()==Common.False) { 
// Shows the six settings as stored, one config key each.
mostCurrent._txtsmtpinfo.setText(mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"SMTP"));
mostCurrent._txtportainfo.setText(mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"PORTA"));
mostCurrent._txtremetenteinfo.setText(mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"REMETENTE"));
mostCurrent._txtdestinfo.setText(mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"DESTINATARIO"));
mostCurrent._txtcopiarparainfo.setText(mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"COPIA"));
mostCurrent._txtcopiaocultainfo.setText(mostCurrent._tabelas._retornavalorconfig(mostCurrent.activityBA,_sql,"COPIAOCULTA"));
_mostraconfiguracao(Common.True);
 }else {
// Saves the six fields under their keys and then copies them to the static mail settings.
mostCurrent._tabelas._insereconfig(mostCurrent.activityBA,_sql,"SMTP",mostCurrent._txtsmtpinfo.getText());
mostCurrent._tabelas._insereconfig(mostCurrent.activityBA,_sql,"PORTA",mostCurrent._txtportainfo.getText());
mostCurrent._tabelas._insereconfig(mostCurrent.activityBA,_sql,"REMETENTE",mostCurrent._txtremetenteinfo.getText());
mostCurrent._tabelas._insereconfig(mostCurrent.activityBA,_sql,"DESTINATARIO",mostCurrent._txtdestinfo.getText());
mostCurrent._tabelas._insereconfig(mostCurrent.activityBA,_sql,"COPIA",mostCurrent._txtcopiarparainfo.getText());
mostCurrent._tabelas._insereconfig(mostCurrent.activityBA,_sql,"COPIAOCULTA",mostCurrent._txtcopiaocultainfo.getText());
_emailsmtpenvio = mostCurrent._txtsmtpinfo.getText();
// The port is parsed after all six fields are saved, so text that is not a number throws here with
// the new settings already stored.
_emailportasmtp = (int) (Double.parseDouble(mostCurrent._txtportainfo.getText()));
_emailremetente = mostCurrent._txtremetenteinfo.getText();
_emaildestinatarioprincipal = mostCurrent._txtdestinfo.getText();
_emailcopia = mostCurrent._txtcopiarparainfo.getText();
_emailcopiaoculta = mostCurrent._txtcopiaocultainfo.getText();
_mostraconfiguracao(Common.False);
Common.ToastMessageShow("Configurações salvas",Common.False);
 };
return "";
}
/**
 * Shows or hides the six mail setting fields together.
 */
public static String  _mostraconfiguracao(boolean _visivel) throws Exception{
mostCurrent._txtsmtpinfo.setVisible(_visivel);
mostCurrent._txtportainfo.setVisible(_visivel);
mostCurrent._txtremetenteinfo.setVisible(_visivel);
mostCurrent._txtdestinfo.setVisible(_visivel);
mostCurrent._txtcopiarparainfo.setVisible(_visivel);
mostCurrent._txtcopiaocultainfo.setVisible(_visivel);
return "";
}
/**
 * Opens local registration with the themed fields inside a scroll view.
 */
public static String  _btnopcusuarios_click() throws Exception{
_trocatela("Registro");
_registrotextocor();
_scrollviewregistro();
return "";
}
/**
 * Sends the pending checklists through funcoes and starts the upload service at once, the same
 * work the two ten-minute timers do.
 */
public static String  _btnopcenviacheck_click() throws Exception{
mostCurrent._funcoes._enviachecklistpendentes(mostCurrent.activityBA);
Common.StartService(mostCurrent.activityBA,mostCurrent._webserviceenviachecklist.getObject());
return "";
}
/**
 * Asks the server whether the typed login is free. The answer comes back in _retornologinrgst.
 */
public static String  _btnverificarlogin_click() throws Exception{
// The login is copied to a static field, from which the validation service reads it.
_loginrgston = mostCurrent._txtloginrgston.getText();
Common.ProgressDialogShow(mostCurrent.activityBA,"Verificando login...");
Common.StartService(mostCurrent.activityBA,mostCurrent._webservicevalidalogin.getObject());
return "";
}
/**
 * Checks the online form and, when it passes, hands the fields to the registration service. Every
 * failure is listed in one message.
 */
public static String  _btnregistraron_click() throws Exception{
boolean _valido = false;
_msgerrorgst = "";
// The password check runs first; the name and e-mail checks can only turn the result to false.
_valido = _verificasenhas(mostCurrent._txtsenhargston.getText(),mostCurrent._txtsenhaconfirmargston.getText());
if (mostCurrent._txtnomergston.getText().length()==0) { 
_msgerrorgst = _msgerrorgst+"- Informe o nome\n";
_valido = Common.False;
 };
if (mostCurrent._txtemailrgston.getText().length()==0) { 
_msgerrorgst = _msgerrorgst+"- Informe o email\n";
_valido = Common.False;
 };
// Only valid data is copied to the static fields that the registration service reads.
if (_valido) { 
_nomeusuariorgst = mostCurrent._txtnomergston.getText();
_emailrgst = mostCurrent._txtemailrgston.getText();
_senhargst = mostCurrent._txtsenhargston.getText();
// _inserircadastro hides this dialog when the server answers.
Common.ProgressDialogShow(mostCurrent.activityBA,"Registrando...");
Common.StartService(mostCurrent.activityBA,mostCurrent._webserviceregistroonline.getObject());
 }else {
Common.Msgbox(_msgerrorgst,"ERRO",mostCurrent.activityBA);
 };
return "";
}
/**
 * Starts the online license check, the same as in _activity_create, and then runs the local check
 * with true as its last argument.
 */
public static String  _btnlicenciamento_click() throws Exception{
mostCurrent._webservicelicenca._sqllicenca = _sql;
mostCurrent._webservicelicenca._enderecowebservice = _enderecowebservice;
mostCurrent._webservicelicenca._nometemplatews = "consultaid.xml";
Common.StartService(mostCurrent.activityBA,mostCurrent._webservicelicenca.getObject());
// The local check runs at once, without waiting for the service to finish.
mostCurrent._funcoes._verificalicenca(mostCurrent.activityBA,_sql,Common.True);
return "";
}
/**
 * The zip result of the spreadsheet is handed to funcoes, which owns that mail.
 */
public static String  _zipexcel_zipdone(boolean _success,int _errorcode) throws Exception{
mostCurrent._funcoes._zipexcel_zipdone(mostCurrent.activityBA,_success,_errorcode);
return "";
}
/**
 * The camera is ready after _initializecamera. The preview starts only on success; otherwise a
 * toast is shown.
 */
public static String  _camera_ready(boolean _success) throws Exception{
if (_success) { 
mostCurrent._camex._startpreview();
 }else {
Common.ToastMessageShow("Erro ao abrir a câmera",Common.True);
 };
return "";
}
/**
 * Saves the photo for the current question and records it for sending.
 */
public static String  _camera_picturetaken(byte[] _data) throws Exception{
String _dir = "";
String _arquivo = "";
java.io.OutputStream _out = null;
// The photo goes into the app's default external folder.
_dir = Common.File.getDirDefaultExternal();
// The name joins the checklist code, the unit code, the question id and the current time in
// milliseconds. Checklist 12, unit 3 and question 5 give "12_3_5_<milliseconds>.jpg".
_arquivo = _cdchecklistatual+"_"+_cdunidade+"_"+BA.NumberToString(_idchklist)+"_"+BA.NumberToString(Common.DateTime.getNow())+".jpg";
// False means an existing file with the same name is replaced rather than appended to.
_out = Common.File.OpenOutput(_dir,_arquivo,Common.False).getObject();
_out.write(_data);
_out.close();
// Both codes are parsed as numbers, so the checklist and the unit must hold numeric codes when a
// photo is taken.
mostCurrent._tabelas._insereimagemaenviarexcel(mostCurrent.activityBA,_sql,_dir,_arquivo,(int) (Double.parseDouble(_cdchecklistatual)),(int) (Double.parseDouble(_cdunidade)),_idchklist);
// Hides the "Salvando imagem..." dialog that _camview_click showed.
Common.ProgressDialogHide();
return "";
}
}
