package auditor.sytaro.wellpark;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import de.torviro.pgWheel;
import java.util.Arrays;

/**
 * Main activity: global state, the click and change handlers for the answer switches,
 * the text-field backgrounds of the registration screens, and the helpers that arrange
 * the scroll views.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;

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

/**
 * Gives every process-wide global its starting value and creates the timers, the database object
 * and the progress wheel. The licence, login and checklist code all reads these values.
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
        _cdckecklistatual = "";
        _respostaatual = "";
        _enderecowebservice = "http://203.0.113.10/ws1/service1.asmx";
        // The export folder is built under the external storage root. It depends on that root
        // being available when the globals are set.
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
        _compactacao = true;
        _tmrpause = new Timer();
        _nomechecklist = "PADRAO";
        _pgw = new pgWheel();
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
 * Fires on every check state change, but only the checked state is acted on; unchecking leaves the
 * answer and the buttons as they were.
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
 * Handler for the "Não" switch (switch 2) in the three-switch answer group. An index of 1 means
 * the switch was turned on, and any other value means it was turned off.
 */
public static String _rbnao_click(int _index,String _text) throws Exception{
        Common.Log(BA.NumberToString(_index));
        // Turning it on makes "Não" the answer and stores it as the tag of switch 2 only. The tags
        // of switches 1 and 3 are blanked, so exactly one switch carries the answer text.
        if (_index==1) {
            _respostaatual = "Não";
            mostCurrent._objuiswitch1._asview().setTag((Object)(""));
            mostCurrent._objuiswitch2._asview().setTag((Object)("Não"));
            mostCurrent._objuiswitch3._asview().setTag((Object)(""));
            mostCurrent._btnproximo.setEnabled(Common.True);
            mostCurrent._btnfinalizar.setEnabled(Common.True);
            // only one of the three answer switches stays on
            if (mostCurrent._objuiswitch2._getposition().equals(mostCurrent._objuiswitch1._getposition())) {
                mostCurrent._objuiswitch1._setposition(0);
            }
            if (mostCurrent._objuiswitch2._getposition().equals(mostCurrent._objuiswitch3._getposition())) {
                mostCurrent._objuiswitch3._setposition(0);
            }
            // Shown after a "Não" answer only; the "Sim" and N/A handlers do not call this.
            _btnshowobs_click();
        } else if (mostCurrent._objuiswitch2._getposition().equals(BA.NumberToString(0))) {
            mostCurrent._objuiswitch2._asview().setTag((Object)(""));
            if (mostCurrent._objuiswitch1._getposition().equals(BA.NumberToString(0)) && mostCurrent._objuiswitch3._getposition().equals(BA.NumberToString(0))) {
                mostCurrent._btnproximo.setEnabled(Common.False);
                mostCurrent._btnfinalizar.setEnabled(Common.False);
            }
        }
        return "";
    }
/**
 * Handler for the "Não" switch (switch 5) in the two-switch group made up of switches 4 and 5.
 */
public static String _rbnao2_click(int _index,String _text) throws Exception{
        if (_index==1) {
            _respostaatual = "Não";
            mostCurrent._objuiswitch5._asview().setTag((Object)("Não"));
            mostCurrent._btnproximo.setEnabled(Common.True);
            mostCurrent._btnfinalizar.setEnabled(Common.True);
            // The two switches exclude each other: turning this one on forces switch 4 off if it
            // was on.
            if (mostCurrent._objuiswitch4._getposition().equals(BA.NumberToString(1))) {
                mostCurrent._objuiswitch4._setposition(0);
            }
        } else if (_index==0 && mostCurrent._objuiswitch4._getposition().equals(BA.NumberToString(0))) {
            _respostaatual= "";
            mostCurrent._btnproximo.setEnabled(Common.False);
            mostCurrent._btnfinalizar.setEnabled(Common.False);
        }
        return "";
    }
/**
 * Handler for the N/A switch (switch 3) in the three-switch group. It follows the same pattern as
 * the "Não" handler, with the answer text "N/A (NÃO AVALIADO)".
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
            // Any other switch in the same position as switch 3 is forced off, so the group ends
            // with at most one switch on.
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
 * Only the checked state matters; it sets the N/A answer and enables moving on.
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
 * Only the checked state matters; it sets the "Sim" answer and enables moving on.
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
 * Handler for the "Sim" switch (switch 1) in the three-switch group. Its tag receives "Sim" and
 * the other two tags are blanked.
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
            // Switches 2 and 3 are reset when they match switch 1, which keeps the choice
            // exclusive.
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
 * Handler for the "Sim" switch (switch 4) in the two-switch group. It mirrors the handler for
 * switch 5.
 */
public static String _rbsim2_click(int _index,String _text) throws Exception{
        if (_index==1) {
            _respostaatual = "Sim";
            mostCurrent._objuiswitch4._asview().setTag((Object)("Sim"));
            mostCurrent._btnproximo.setEnabled(Common.True);
            mostCurrent._btnfinalizar.setEnabled(Common.True);
            // Turning switch 4 on forces switch 5 off if it was on.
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
 * Resets the registration text fields to the normal nine-patch background. Which fields are reset
 * depends on the current screen name.
 */
public static String  _registrotextocor() throws Exception{
		// "Registro" resets six fields, including both confirmation fields. "RegistroOnline"
		// resets five fields, with no e-mail confirmation. Any other screen changes nothing.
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
 * Chooses the first screen from the licence check. An invalid licence shows the blocked screen
 * together with the device ID; otherwise the login screen is built.
 */
public static String  _retornolicenca() throws Exception{
        if(funcoes._verificalicenca(mostCurrent.activityBA,_sql,Common.False)==Common.False)
        { 
            _trocatela("SoftwareBloqueado");
            mostCurrent._lblseuid.setText("Seu ID: "+funcoes._getdeviceid(mostCurrent.activityBA));
        }
        else
        { 
            _trocatela("Login");
            // OR-ing in 16 (Android's password text variation) masks the password field while
            // keeping its existing input type flags.
            mostCurrent._txtsenha.setInputType(Bit.Or((int)(mostCurrent._txtsenha.getInputType()),16));
            int _height = _calculateheight(Common.True,Common.True);
            
            // The pager is sized to the full screen width and to the height computed just above.
            // The height must therefore be calculated before this call.
            mostCurrent._vp.Initialize(mostCurrent.activityBA,"vp",3,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_height);
            _logintextocor();
             mostCurrent._txtsenha.setForceDoneButton(Common.True);
           
            _scrollviewlogin();
            mostCurrent._activity.AddMenuItem2("Sair","btnTituloSair",Common.LoadBitmap(File.getDirAssets(),"ic_undo.png").getObject());
            _scrollviewlogin();
        }
        return "";
    }
/**
 * Handles the server's reply to the login-availability check. The progress dialog is hidden first,
 * so it closes for every reply, including replies that match no case.
 */
public static String  _retornologinrgst(String _resposta) throws Exception{
        Common.ProgressDialogHide();
        // "0" means the login is free, "1" means it is taken, and "2" means the server did not
        // answer. Any other reply is ignored without a message.
        switch (BA.switchObjectToInt(_resposta,"0","1","2")) {
            case 0:
                mostCurrent._pnlrsgton.setVisible(Common.True);
                // The checked login is locked so that the name registered later is the same one
                // the server approved.
                mostCurrent._txtloginrgston.setEnabled(Common.False);
                mostCurrent._txtnomergston.RequestFocus();
                mostCurrent._btnverificarlogin.setVisible(Common.False);
                break;
            case 1:
                // Hides the registration panel when the login turns out to be taken, so the user
                // cannot go on with the rejected login.
                if(mostCurrent._pnlrsgton.getVisible()==Common.True)
                { 
                    mostCurrent._pnlrsgton.setVisible(Common.False);
                }
                Common.Msgbox("O login: "+mostCurrent._txtloginrgston.getText()+" já está em uso.","ERRO",mostCurrent.activityBA);
                break;
            case 2:
                Common.Msgbox("O servidor não responde","ERRO",mostCurrent.activityBA);
                break;
            default:
                break;
        }
        return "";
    }
/**
 * Asks the media scanner to index the given file paths, so they become visible to other apps and
 * to a connected computer.
 */
public static String  _scanfiles(String[] _files) throws Exception{
        anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
        _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
        // asks the media scanner to index the given files
        _r.RunStaticMethod("android.media.MediaScannerConnection","scanFile",new Object[]{(Object)(_r.GetContext(processBA)),(Object)(_files),(Object)(Common.Null),(Object)(Common.Null)},new String[]{"android.content.Context","[Ljava.lang.String;","[Ljava.lang.String;","android.media.MediaScannerConnection$OnScanCompletedListener"});
        return "";
    }
/**
 * Places the checklist panel inside a new scroll view that starts 50dip below the top of the
 * screen.
 */
public static String  _scrollviewchecklist() throws Exception{
        mostCurrent._scv.Initialize(mostCurrent.activityBA,Common.DipToCurrent(1000));
        mostCurrent._activity.AddView((View)(mostCurrent._scv.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.DipToCurrent((int) (50)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
        // The panel is detached from its current parent first, because an Android view can have
        // only one parent and adding it again would fail.
        mostCurrent._pnlchecklist.RemoveView();
        mostCurrent._scv.getPanel().AddView((View)(mostCurrent._pnlchecklist.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
        mostCurrent._scv.getPanel().setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
        // The inner panel is made 120% of the screen height, taller than the visible area, so the
        // checklist can scroll.
        mostCurrent._scv.getPanel().setHeight(Common.PerYToCurrent((float) (120),mostCurrent.activityBA));
        // Keeps the observation panel drawn above the scroll view that was just added.
        mostCurrent._pnlobschecklist.BringToFront();
        return "";
    }
/**
 * Places the login panel inside a new scroll view that starts at 10% of the screen height.
 */
public static String  _scrollviewlogin() throws Exception{
        mostCurrent._scv.Initialize(mostCurrent.activityBA,Common.DipToCurrent(1000));
        mostCurrent._activity.AddView((View)(mostCurrent._scv.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
        mostCurrent._pnllogin.RemoveView();
        // The login panel is 120% of the screen height, but the scrollable inner height is set to
        // 110% just below. Scrolling therefore stops before the bottom tenth of the panel.
        mostCurrent._scv.getPanel().AddView((View)(mostCurrent._pnllogin.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (120),mostCurrent.activityBA));
        mostCurrent._scv.getPanel().setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
        mostCurrent._scv.getPanel().setHeight(Common.PerYToCurrent((float) (110),mostCurrent.activityBA));
        return "";
    }
public static String  _scrollviewmenupricipal() throws Exception{
        return "";
    }
}
