package auditor.sytaro.wellpark;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.sql.SQL;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
public static SQL _sql = null;
public static String _telaatual = "";
public static boolean _novabasedados = false;
public static Timer _tmr = null;
public static int _mostraconfig = 0;
public static boolean _chklstrezaa = false;
public static boolean _chklstpadrao = false;
public static boolean _chkrezaa2 = false;

public static String  _scrollviewregistro() throws Exception{
// The 1000 dip inner height is replaced at 31 by 120% of the screen height. panel1 runs from 10%
// to 100%, leaving 20% of scroll room. On an 800 px screen, panel1 gets y = 80 and h = 720, and
// the inner panel is 960 px tall, so it scrolls 160 px.
mostCurrent._scv.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (1000)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scv.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// A view can have only one parent, so panel1 must be detached from the activity before it is added
// to the scroll panel.
mostCurrent._panel1.RemoveView();
mostCurrent._scv.getPanel().AddView((android.view.View)(mostCurrent._panel1.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._scv.getPanel().setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scv.getPanel().setHeight(Common.PerYToCurrent((float) (120),mostCurrent.activityBA));
// The scroll view was added after the layout and covers the top bar, so the bar is raised back
// above it.
mostCurrent._pnltop.BringToFront();
return "";
}
public static String  _scrollviewunidades() throws Exception{
mostCurrent._scv.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (1000)));
// This scroll view starts 50 dip down to leave the header visible. With a 100% height, it extends
// 50 dip past the bottom of the screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scv.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.DipToCurrent((int) (50)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The panel must leave its current parent before it can be added to the scroll panel.
mostCurrent._pnlselecionarunidade.RemoveView();
mostCurrent._scv.getPanel().AddView((android.view.View)(mostCurrent._pnlselecionarunidade.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scv.getPanel().setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scv.getPanel().setHeight(Common.PerYToCurrent((float) (120),mostCurrent.activityBA));
return "";
}
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
double _d = 0;
if (_userchanged) { 
if (mostCurrent._camex._iszoomsupported()) { 
// seek bar value is a percentage of the camera's maximum zoom
_d = mostCurrent._camex._getmaxzoom()*(_value/(double)100);
// The cast truncates the zoom level. With a maximum zoom of 30 and a value of 50, d = 15.0 and the
// zoom is set to 15. A value of 0 gives 0, and 100 gives the maximum. Changes made from code are
// ignored because only user changes pass the check above.
mostCurrent._camex._setzoom((int)(_d));
mostCurrent._camex._commitparameters();
 };
 };
return "";
}
public static String  _setninepatchdrawable(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,String _im) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _id = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// look up the drawable resource id by name in the app's R class
_id = (int)(BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_im)));
_r.Target = _r.GetContext(processBA);
_r.Target = _r.RunMethod("getResources");
// The resource id is passed as text with the type "java.lang.int" so that the reflection call
// picks getDrawable(int).
_v.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int")));
return "";
}
public static String  _smtp_messagesent(boolean _success) throws Exception{
if (_success) { 
// This marks as sent the checklist whose id is held in funcoes when the event fires. The id is
// inserted directly into the SQL text.
_sql.ExecNonQuery(("UPDATE T_CHECK_LIST_EFETUADO SET CLE_IN_ENVIADO_ERP = 1 WHERE CLE_CD_ID = "+mostCurrent._funcoes._cdchecklistenviando+""));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Erro ao concluir envio de Email","Erro ao enviar email !",mostCurrent.activityBA);
 };
return "";
}
public static String  _smtp_usuario_messagesent(boolean _success) throws Exception{
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_success));
if (_success) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Mensagem Enviada",anywheresoftware.b4a.keywords.Common.True);
_trocatela("login");
_logintextocor();
_scrollviewlogin();
 }else {
// The failure text comes from LastException, the last error recorded for this activity.
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao enviar Mensagem:"+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
public static String  _smtpsendimagem_messagesent(boolean _success) throws Exception{
if (_success) { 
// This is the same update as for the plain message send, run when the image mail finishes.
_sql.ExecNonQuery(("UPDATE T_CHECK_LIST_EFETUADO SET CLE_IN_ENVIADO_ERP = 1 WHERE CLE_CD_ID = "+mostCurrent._funcoes._cdchecklistenviando+""));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Erro ao concluir envio de Email","Erro ao enviar email !",mostCurrent.activityBA);
 };
return "";
}
public static String  _timer1_tick() throws Exception{
anywheresoftware.b4a.gps.GPS _p = null;
int _h1 = 0;
int _sn = 0;
_p = new anywheresoftware.b4a.gps.GPS();
// A new GPS object is created only to read whether GPS is on. The GPS service is started in both
// branches, after the settings screen is opened when GPS is off.
_p.Initialize("GPS1");
if (_p.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Por favor habilite o GPS.",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._gps._gps1.getLocationSettingsIntent());
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(mostCurrent._gps.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(mostCurrent._gps.getObject()));
 };
// This tick performs the startup work. It switches to the login screen before the login fields
// below are configured, because those views come from that layout.
_trocatela("Login");
// 16 = password text variation
mostCurrent._txtsenha.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or(mostCurrent._txtsenha.getInputType(),16));
_h1 = _calculateheight(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
// The pager has 3 pages, is full width, and takes the height returned by _calculateheight.
mostCurrent._vp.Initialize(mostCurrent.activityBA,"vp",(int) (3),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_h1);
_logintextocor();
mostCurrent._txtsenha.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
_scrollviewlogin();
mostCurrent._activity.AddMenuItem2("Sair","btnTituloSair",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_undo.png").getObject()));
_scrollviewlogin();
if (_novabasedados==anywheresoftware.b4a.keywords.Common.True) { 
// Only a POSITIVE answer leads to registration. Any other answer leaves the login screen in place.
_sn = anywheresoftware.b4a.keywords.Common.Msgbox2("É a sua primeira vez, deseja se cadastrar ?","Cadastro","Sim","","Não",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_sn==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_trocatela("Registro");
_registrotextocor();
_scrollviewregistro();
 };
 };
// The license check runs last so that the blocked screen replaces whichever screen was loaded
// above. It shows the device id the user needs to report.
if (mostCurrent._funcoes._verificalicenca(mostCurrent.activityBA,_sql,anywheresoftware.b4a.keywords.Common.False)==anywheresoftware.b4a.keywords.Common.False) { 
_trocatela("SoftwareBloqueado");
mostCurrent._lblseuid.setText("Seu ID: "+mostCurrent._funcoes._getdeviceid(mostCurrent.activityBA));
 };
// The timer is disabled at the end, so it runs only once on this path.
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _tmrcamera_tick() throws Exception{
// _tmr is shared with the keyboard delay. Each tick disables it first, which makes every use a
// one-shot timer.
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The preview is stopped before release, and the camera is closed last.
mostCurrent._camex._stoppreview();
mostCurrent._camex._release();
mostCurrent._camex._closenow();
return "";
}
public static String  _tmrenviochecklist_tick() throws Exception{
mostCurrent._funcoes._enviachecklistpendentes(mostCurrent.activityBA);
return "";
}
public static String  _tmrenviochecklist2_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(mostCurrent._webserviceenviachecklist.getObject()));
return "";
}
public static String  _tmrimeobs_tick() throws Exception{
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The keyboard is shown from a timer tick rather than at once, and this is the only thing the tick
// does after disabling the timer.
mostCurrent._ime.ShowKeyboard(mostCurrent._txtobs.getObject());
return "";
}
public static String  _trocatela(String _tela) throws Exception{
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
// Every view is removed before loading, so only one screen's views are ever attached. _telaatual
// keeps the name exactly as passed, with its case.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout(_tela,mostCurrent.activityBA);
_telaatual = _tela;
// The license date and device id labels exist only in the login layout, so they are filled only
// after that layout is loaded.
if (_tela.toUpperCase().equals("LOGIN")) { 
mostCurrent._lbldatalicenca.setText("Val.: "+mostCurrent._tabelas._retornadatalicencabr(mostCurrent.activityBA,_sql));
mostCurrent._lblidlogin.setText("ID: "+mostCurrent._funcoes._getdeviceid(mostCurrent.activityBA));
 };
// This test matches only these three spellings, unlike the LOGIN test above, which upper-cases the
// name first.
if (_telaatual.equals("MenuPrincipal") || _telaatual.equals("MENUPRINCIPAL") || _telaatual.equals("menuprincipal")) { 
// The options button is hidden unless _mostraconfig is exactly 1. Nothing here makes it visible
// again, so its shown state comes from the layout file.
if (_mostraconfig!=1) { 
mostCurrent._btnopcoes.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblbtnopcoes.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._btnrezaa2.setVisible(_chkrezaa2);
mostCurrent._lblrezaa2.setVisible(_chkrezaa2);
// rearrange the menu buttons depending on which checklists are enabled
if (_chklstrezaa==anywheresoftware.b4a.keywords.Common.True && _chklstpadrao==anywheresoftware.b4a.keywords.Common.True) { 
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
// laid out at 176, or it would copy that button's position from the layout file.
mostCurrent._btnrezaa2.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (111)),mostCurrent._btnopcoes.getTop(),mostCurrent._btnopcoes.getWidth(),mostCurrent._btnopcoes.getHeight());
mostCurrent._lblrezaa2.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (111)),mostCurrent._lblbtnopcoes.getTop(),mostCurrent._btnopcoes.getWidth(),mostCurrent._btnopcoes.getHeight());
 }else 
{
if (_chklstrezaa==anywheresoftware.b4a.keywords.Common.True && _chklstpadrao==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btnchecklist.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblbtnchecklist.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnrezza.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblbtnrezaa.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Each SetLayout in this chain copies the current bounds of another view before that view is
// moved. Options takes the query slot, query takes the rezaa slot, and rezaa takes the checklist
// slot. Reordering these lines would copy bounds that were already moved.
mostCurrent._btnopcoes.SetLayout(mostCurrent._btnconsulta.getLeft(),mostCurrent._btnconsulta.getTop(),mostCurrent._btnconsulta.getWidth(),mostCurrent._btnconsulta.getHeight());
mostCurrent._lblbtnopcoes.SetLayout(mostCurrent._lblbtnconsulta.getLeft(),mostCurrent._lblbtnconsulta.getTop(),mostCurrent._lblbtnconsulta.getWidth(),mostCurrent._lblbtnconsulta.getHeight());
mostCurrent._btnconsulta.SetLayout(mostCurrent._btnrezza.getLeft(),mostCurrent._btnrezza.getTop(),mostCurrent._btnrezza.getWidth(),mostCurrent._btnrezza.getHeight());
mostCurrent._lblbtnconsulta.SetLayout(mostCurrent._lblbtnrezaa.getLeft(),mostCurrent._lblbtnrezaa.getTop(),mostCurrent._lblbtnrezaa.getWidth(),mostCurrent._lblbtnrezaa.getHeight());
mostCurrent._btnrezza.SetLayout(mostCurrent._btnchecklist.getLeft(),mostCurrent._btnchecklist.getTop(),mostCurrent._btnchecklist.getWidth(),mostCurrent._btnchecklist.getHeight());
mostCurrent._lblbtnrezaa.SetLayout(mostCurrent._lblbtnchecklist.getLeft(),mostCurrent._lblbtnchecklist.getTop(),mostCurrent._lblbtnchecklist.getWidth(),mostCurrent._lblbtnchecklist.getHeight());
 }else 
{
// When neither checklist flag is true, none of the branches runs and the buttons keep the
// visibility and positions from the layout file.
if (_chklstrezaa==anywheresoftware.b4a.keywords.Common.False && _chklstpadrao==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btnrezza.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblbtnrezaa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnchecklist.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblbtnchecklist.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The same shift-left chain as above stops one step earlier. The rezaa button is hidden, so query
// moves into the rezaa slot and the checklist button keeps its place.
mostCurrent._btnopcoes.SetLayout(mostCurrent._btnconsulta.getLeft(),mostCurrent._btnconsulta.getTop(),mostCurrent._btnconsulta.getWidth(),mostCurrent._btnconsulta.getHeight());
mostCurrent._lblbtnopcoes.SetLayout(mostCurrent._lblbtnconsulta.getLeft(),mostCurrent._lblbtnconsulta.getTop(),mostCurrent._lblbtnconsulta.getWidth(),mostCurrent._lblbtnconsulta.getHeight());
mostCurrent._btnconsulta.SetLayout(mostCurrent._btnrezza.getLeft(),mostCurrent._btnrezza.getTop(),mostCurrent._btnrezza.getWidth(),mostCurrent._btnrezza.getHeight());
mostCurrent._lblbtnconsulta.SetLayout(mostCurrent._lblbtnrezaa.getLeft(),mostCurrent._lblbtnrezaa.getTop(),mostCurrent._lblbtnrezaa.getWidth(),mostCurrent._lblbtnrezaa.getHeight());
 }}}
;
 };
return "";
}
public static String  _txtemailconta_focuschanged(boolean _hasfocus) throws Exception{
// The last argument is the hint text shown while the field is empty.
mostCurrent._funcoes._configurafoco(mostCurrent.activityBA,mostCurrent._txtemailconta,_hasfocus,"exemplo@email.com");
return "";
}
public static String  _txtemailrgst_focuschanged(boolean _hasfocus) throws Exception{
mostCurrent._funcoes._configurafocoregistro(mostCurrent.activityBA,(anywheresoftware.b4a.objects.EditTextWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(mostCurrent._txtemailrgst.getObject()))),_hasfocus,"Email");
return "";
}
public static String  _txtemailrgstconfirma_enterpressed() throws Exception{
// Pressing enter on the confirmation field submits the registration, the same as the button.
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
public static String  _txtsenha_enterpressed() throws Exception{
// Pressing enter in the password field logs in, the same as the button.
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
public static String  _txtsenhaconfirmargston_textchanged(String _old,String _new) throws Exception{
// limit the field to 20 characters
if (mostCurrent._txtsenhaconfirmargston.getText().length()>20) { 
// The text is cut to its first 20 characters. Setting it fires this event again, but the length is
// then 20, so the check stops there.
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
// This works the same way as the confirmation field: the text is cut to 20 characters, and the
// second event sees a length of 20 and stops.
mostCurrent._txtsenhargston.setText(mostCurrent._txtsenhargston.getText().substring((int) (0),(int) (20)));
 };
return "";
}
}
