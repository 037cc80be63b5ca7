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

import de.torviro.pgWheel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Main activity: one instance is active at a time, tracked in mostCurrent, and most state lives in
 * static fields so it outlives the activity being recreated.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Points at the newest instance; set in onCreate before setup, so older instances can tell
	 * they were replaced.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference so a replaced instance can be found and finished without being kept in
     * memory.
     */
    public static WeakReference<Activity> previousOne;
    	/**
    	 * Record of four integer counters; IsInitialized stays false until Initialize is called.
    	 */
    	public static class _consulta {
		public boolean IsInitialized;
public int Login;
public int Unidades;
public int Consulta2;
public int Consulta3;
		/**
		 * Marks the record initialized and resets every counter to 0.
		 */
		public void Initialize() {
			IsInitialized = true;
			Login = (int) (0);
			Unidades = (int) (0);
			Consulta2 = (int) (0);
			Consulta3 = (int) (0);
		}
        @Override
		public String toString() {
			// Text form is built by BA.TypeToString from the fields of this record.
			return BA.TypeToString(this, false);
		}
	}
public static Timer _tmrenviochecklist2 = null;
public static boolean _reenviou = false;
public static String _msgerrorgst = "";
public static String _nomeclienteregistro = "";
public static String _loginrgston = "";
public static boolean _autostart = false;
public static boolean _aguardandogps = false;
public static String _localizacaogps = "";
public static SQL _sql = null;
public static String _telaatual = "";
public static boolean _logado = false;
public static String _nomeusuario = "";
public static String _chklistidpergunta = "";
public static String _chklisttipodepergunta = "";
public static String _chklisttitulopergunta = "";
public static String _chklistexplicacaopergunta = "";
public static String _chklistajuda = "";
public static String _chklistobservacao = "";
public static String _chklistultimo = "";
public static boolean _novabasedados = false;
public static Timer _tmr = null;
public static Timer _tmrenviochecklist = null;
public static boolean _rgstseguro = false;
public static String _unidadeatual = "";
public static boolean _chklistconcluido = false;
public static boolean _frontcamera = false;
public static String _idpergunta = "";
public static String _obstextosalva = "";
public static String _cbochklist = "";
public static String _chklistfotos = "";
public static String _chklistobservacaotxt = "";
public static String _chklistresposta = "";
public static String _observacao = "";
public static String _chklistcdpergunta = "";
public static String[] _loginsalvo = null;
public static String _loginsalva = "";
public static String _senhasalva = "";
public static Object _index = null;
public static String _cdusuario = "";
public static String _cdunidade = "";
public static String _cdckecklistatual = "";
public static String _respostaatual = "";
public static String _enderecowebservice = "";
public static String _caminhoexcel = "";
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
public static int _mostraconfig = 0;
public static int _excluiusuario = 0;
public static boolean _compactacao = false;
public static Timer _tmrpause = null;
public static String _nomechecklist = "";
public static pgWheel _pgw = null;
public static boolean _chkandamento = false;
public static boolean _naoexistechk = false;
public static String _nomeusuariorgst = "";
public static String _loginrgst = "";
public static String _senhargst = "";
public static String _emailrgst = "";
public static boolean _chklstrezaa = false;
public static boolean _chklstpadrao = false;
public static boolean _chkrezaa2 = false;
public static boolean _cboregistro = false;
public static double _ans = 0;
public static String _msgvalidacao = "";
public static String _txt = "";
public static int _idchklist = 0;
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
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllicencaloading = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpospgwlicenca = null;
public anywheresoftware.b4a.objects.Timer _timerprogresso = null;
public com.velreria.UISwitch.uiswitch _objuiswitch1 = null;
public com.velreria.UISwitch.uiswitch _objuiswitch2 = null;
public com.velreria.UISwitch.uiswitch _objuiswitch3 = null;
public com.velreria.UISwitch.uiswitch _objuiswitch4 = null;
public com.velreria.UISwitch.uiswitch _objuiswitch5 = null;
public anywheresoftware.b4a.objects.WorkbookWrapper _workbook1 = null;
public anywheresoftware.b4a.objects.WorkbookWrapper.SheetWrapper _moviessheet = null;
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
public anywheresoftware.b4a.objects.StdActionBar.StdViewPager _vp = null;
public anywheresoftware.b4a.objects.collections.List _lsthistoricotela = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitulopergunta = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblexplicacao = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btndireita = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnesquerda = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnconfirmar = null;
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
public anywheresoftware.b4a.objects.SpinnerWrapper _cborespostas = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnbuscarchecklist = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblchecklist = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtbuscachecklist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancelarchklist = null;
public auditor.sytaro.wellpark.main._consulta _consultas = null;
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
		// isFirst is static, so it is true only for the first instance created in this process;
		// the process-wide BA and the device scale are set up once and reused by later instances.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "auditor.sytaro.wellpark", "auditor.sytaro.wellpark.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
        // 1 = no title bar
        getWindow().requestFeature(1);
		mostCurrent = this;
        // Cleared until afterFirstLayout stores a weak reference to the new activity BA, so
        // nothing uses the BA of an instance that is being replaced.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The first layout pass has not run yet, so sizes are still zero; WaitForLayout polls
		// every 5 ms until the layout has a width, then continues setup in afterFirstLayout.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
    @Override
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	
   public @Override boolean onCreateOptionsMenu(Menu menu) {
	   super.onCreateOptionsMenu(menu);
	   // With no items added through addMenuItem, false tells the platform to show no menu.
	   if (menuItems == null)
			return false;
		
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// setShowAsAction is called through reflection because it exists only from API 11;
			// value 1 places the item in the action bar when space allows.
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					if (bmi.addToBar) {
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul so the click sub name is the same whatever
			// case the item was given.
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
 		// The item title is passed as the event sender and the raised event is eventName followed
 		// by _click.
 		processBA.raiseEvent(item.getTitle(), eventName + "_click");
 		return true;
 	}
 }
    public static Class<?> getObject() {
		return main.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Checked on the first key press only, then the cached answer is reused.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// The presence of activity_keypress is checked once and cached in onKeySubExist; with no
		// handler, keys go straight to the platform.
		if (onKeySubExist) {
			// From API 18 the Back key is handled on a later message loop pass instead of inside
			// onKeyDown, and is always reported as consumed.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Any key other than Back on API 18 and later is handled right away; only a true
				// result stops the platform default.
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result means no boolean came back from the handler, and is treated as
			// consumed, same as true.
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
       // The event is raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
		   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private static class WaitForLayout implements Runnable {
	public void run() {
		// Stops polling once setup has run or no instance is current, so a finished activity never
		// gets its setup run late.
		if (afterFirstLayout || mostCurrent == null)
			return;
        // A width of 0 means measurement has not happened yet; rescheduling instead of proceeding
        // keeps the activity setup from running against a zero-sized layout.
        if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Pins the layout parameters to the measured pixel size so later layout changes (for
		// example the soft keyboard) do not resize the root.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
private void afterFirstLayout() {
    // A newer instance may have replaced this one while the layout wait was pending; only the
    // instance in mostCurrent may build the activity BA and raise events.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "auditor.sytaro.wellpark", "auditor.sytaro.wellpark.main");
	// Weak reference, so the process BA does not keep a finished activity alive.
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // View ids restart from 0 for each new activity instance.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
        processBA.raiseEvent2(null, true, "CREATE", true, "auditor.sytaro.wellpark.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    // Process globals run once per process (guarded by processGlobalsRun); activity globals run
    // for every new instance, after the process globals they may read.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
    // Create is raised before resume; the fixed order create then resume is what the event
    // handlers rely on.
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	// Cleared only after activity_create has seen true once, so that event runs with isFirst true
	// exactly once per process.
	isFirst = false;
	// activity_create may start another activity or recreate this one; if so, this instance must
	// not raise a resume it will never be paired with.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (main) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu exists only from API 11; reflection keeps the call from failing on
    // older platforms, and any failure is only logged.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

}
