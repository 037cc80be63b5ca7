package auditor.sytaro.wellpark;

import adr.splashfadelibrary.splashfade;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StdActionBar;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import com.velreria.UISwitch.uiswitch;

import flm.b4a.archiver.ArchiverForB4A;

/**
 * Single Android activity backing every screen of the app; its views and state live as fields that
 * _globals() resets, reached statically through mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Static handle to the live activity instance; _globals() and _excluiusuariotextocor()
	 * dereference it without a null check, so they must only run after it has been assigned.
	 */
	public static main mostCurrent;
    private static boolean processGlobalsRun = false;
    /**
     * Runs each module's _process_globals() at most once per process; later calls return at once
     * because of the flag.
     */
    public static void initializeProcessGlobals() {
    	if (processGlobalsRun == false) {
    		// The flag is set before the calls, so if one of them throws, a later call will not
    		// retry the rest and those modules stay uninitialised.
    		processGlobalsRun = true;
    		try {
                // The HTTP service globals come first, ahead of the app's own modules, so they are
                // in place when any of those modules run.
                httputils2service._process_globals();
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
			// Checked exceptions from module initialisation are rethrown unchecked, so startup
			// fails instead of going on with partly set globals.
			throw new RuntimeException(e);
		}
    	}
		
	}
public PanelWrapper _pnllicencaloading = null;
public LabelWrapper _lblpospgwlicenca = null;
/**
 * Static fields such as this one belong to the class, not the instance; they outlive an activity
 * being recreated until _globals() sets them again.
 */
public static boolean _cboregistro = false;
public static double _ans = 0;
public Timer _timerprogresso = null;
public uiswitch _objuiswitch1 = null;
public uiswitch _objuiswitch2 = null;
public uiswitch _objuiswitch3 = null;
public uiswitch _objuiswitch4 = null;
public uiswitch _objuiswitch5 = null;
public WorkbookWrapper _workbook1 = null;
public WorkbookWrapper.SheetWrapper _moviessheet = null;
public IME _ime = null;
public AutoCompleteEditTextWrapper _txtlogin = null;
public EditTextWrapper _txtsenha = null;
public ButtonWrapper _btnlogar = null;
public ButtonWrapper _btnbuscarusuarios = null;
public AutoCompleteEditTextWrapper _txtbuscausuario = null;
public ScrollViewWrapper _scrolllista = null;
public PanelWrapper _panlist = null;
public ButtonWrapper _btnconsultausuario = null;
public ButtonWrapper _btndeletusuario = null;
public LabelWrapper _lbldeletusuario = null;
public CompoundButtonWrapper.CheckBoxWrapper _cbxtermos = null;
public AutoCompleteEditTextWrapper _txtemailrgst = null;
public AutoCompleteEditTextWrapper _txtemailrgstconfirma = null;
public AutoCompleteEditTextWrapper _txtnomergst = null;
public AutoCompleteEditTextWrapper _txtsenhaconfirmargst = null;
public AutoCompleteEditTextWrapper _txtsenhargst = null;
public AutoCompleteEditTextWrapper _txtloginrgst = null;
public ButtonWrapper _btnregistrar = null;
public static String _msgvalidacao = "";
public EditTextWrapper _edittext1 = null;
public LabelWrapper _lbldeslogar = null;
public AutoCompleteEditTextWrapper _autocompleteedittext1 = null;
public ButtonWrapper _btnunidade = null;
public ListViewWrapper _listview1 = null;
public LabelWrapper _lbltermostexto = null;
public static String _txt = "";
public LabelWrapper _lblesqueceusenha = null;
public LabelWrapper _lbl11 = null;
public ScrollViewWrapper _scv = null;
public PanelWrapper _panel1 = null;
public SpinnerWrapper _spnunidades = null;
public List _spnunidadeslist = null;
public Map _spnmap = null;
public EditTextWrapper _txtobs = null;
public LabelWrapper _lblobs = null;
public StdActionBar _bar = null;
public splashfade _splash = null;
public PanelWrapper _pnlsplash = null;
public Timer _timer1 = null;
public StdActionBar.StdViewPager _vp = null;
public List _lsthistoricotela = null;
public LabelWrapper _lbltitulopergunta = null;
public LabelWrapper _lblexplicacao = null;
public ImageViewWrapper _btndireita = null;
public ImageViewWrapper _btnesquerda = null;
public ButtonWrapper _btnconfirmar = null;
public SQL.CursorWrapper _cursorchklist = null;
public ButtonWrapper _btnproximo = null;
public ButtonWrapper _btnfinalizar = null;
public ButtonWrapper _btnvoltar = null;
public PanelWrapper _pnllogin = null;
public PanelWrapper _pnlmenuprincipal = null;
public PanelWrapper _pnlchecklist = null;
public PanelWrapper _pnlselecionarunidade = null;
public PanelWrapper _pnltipo2 = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton1 = null;
public PanelWrapper _pnltipo1 = null;
public Phone _p = null;
public ButtonWrapper _btnreiniciar = null;
public ButtonWrapper _btntop = null;
public SpinnerWrapper _cborespostas = null;
public ButtonWrapper _btnbuscarchecklist = null;
public LabelWrapper _lblchecklist = null;
public EditTextWrapper _txtbuscachecklist = null;
public ButtonWrapper _btncancelarchklist = null;
/**
 * Holds the numeric codes that tell query types apart; _globals() sets Login=0, Unidades=1,
 * Consulta2=2, Consulta3=3.
 */
public _consulta _consultas = null;
public ButtonWrapper _btnsincronizaservidor = null;
/**
 * Starts at 1 after _globals(), not 0, unlike the other static counters here.
 */
public static int _idchklist = 0;
/**
 * Flags that are set back to false in _globals(); they start cleared on every reset.
 */
public static boolean _buscandousuarios = false;
public static boolean _buscandochecklist = false;
public static String _resultstring = "";
public static boolean _ematualizacao = false;
public static String _consultasalva = "";
public static String _consultasalvaid = "";
public static int _scrollpos = 0;
public static String _aderenteui = "";
public static String _naoaderenteui = "";
public static String _naoseaplicaui = "";
public static String _estadochecklistconsulta = "";
public static String _unidadeconsulta = "";
public static String _apelidounidadeconsulta = "";
public static String _nrcbochk = "";
/**
 * Only logs the new checked state and returns an empty string; it changes no state.
 */
public static String  _customview1_checkedchange(boolean _checked) throws Exception{
Common.Log("cv checked="+BA.ObjectToString(_checked));
return "";
}
/**
 * Gives both the user search field and the delete label the normal text field nine-patch
 * background, resetting any other look set earlier.
 */
public static String  _excluiusuariotextocor() throws Exception{
// The view is wrapped in a ConcreteViewWrapper so the shared _setninepatchdrawable helper can take
// any view type; the second argument is the drawable resource name.
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtbuscausuario.getObject())),"apptheme_textfield_normal_holo_light");
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lbldeletusuario.getObject())),"apptheme_textfield_normal_holo_light");
return "";
}
/**
 * Rebuilds every view wrapper and resets the static state to its default value. It writes through
 * mostCurrent, so it must run after the current instance is set, and the views must be created
 * here before any handler touches them.
 */
public static String  _globals() throws Exception{
// Each assignment puts in a fresh, empty wrapper; until a layout or initialise call binds it to a
// real view, its getObject() has nothing behind it.
main.mostCurrent._pnllicencaloading = new PanelWrapper();
main.mostCurrent._lblpospgwlicenca = new LabelWrapper();
// Statics are reset next to the instance fields, so state left by an earlier activity instance
// does not carry over.
_cboregistro = false;
main.mostCurrent._timerprogresso = new Timer();
main.mostCurrent._objuiswitch1 = new uiswitch();
main.mostCurrent._objuiswitch2 = new uiswitch();
main.mostCurrent._objuiswitch3 = new uiswitch();
main.mostCurrent._objuiswitch4 = new uiswitch();
main.mostCurrent._objuiswitch5 = new uiswitch();
main.mostCurrent._workbook1 = new WorkbookWrapper();
main.mostCurrent._moviessheet = new WorkbookWrapper.SheetWrapper();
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
// Only a new wrapper is made here; no query runs, so the cursor holds no rows until one is
// assigned.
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
// The codes are set right after creation; code that switches on _consultas depends on these exact
// numbers, so changing one changes which query it picks.
main.mostCurrent._consultas = new _consulta();
main.mostCurrent._consultas.Login = 0;
main.mostCurrent._consultas.Unidades = 1;
main.mostCurrent._consultas.Consulta2 = 2;
main.mostCurrent._consultas.Consulta3 = 3;
_resultstring = "";
main.mostCurrent._btnsincronizaservidor = new ButtonWrapper();
// The wrappers from here on are assigned through mostCurrent but are not declared among the fields
// above, so they belong to the same class elsewhere.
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
// The camera helper is only constructed here and not initialised; it needs its own setup before
// use.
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
// These six fields look like email sending settings (server, port, sender, recipient, copies)
// going by their names; here they are only given empty wrappers.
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
// The saved query text, its id and the scroll position are cleared together, so a consultation
// view never brings back a stale position for a query that is gone.
_consultasalva = "";
_consultasalvaid = "";
main.mostCurrent._lblconsultachecklisttop = new LabelWrapper();
_scrollpos = 0;
main.mostCurrent._lblnexistechecklist = new LabelWrapper();
// The three answer labels for the user interface start empty and have to be filled in before they
// are shown.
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
// Always returns an empty string; the String return type is kept only so the method matches the
// shape of the other handlers.
return "";
}
}
