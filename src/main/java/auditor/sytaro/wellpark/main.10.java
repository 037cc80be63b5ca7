package auditor.sytaro.wellpark;

import android.app.Activity;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	BALayout layout;
	ActivityWrapper _activity;
    public static BA processBA;
    BA activityBA;

	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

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

	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
			// an unhandled back key closes the activity
			else if (keyCode == 4) {
				finish();
				return true;
			}
			return false;
		}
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

	public static String _msgerrorgst = "";
public static anywheresoftware.b4a.sql.SQL _sql = null;
public static boolean _logado = false;
public static String _nomeusuario = "";
public static String _cdusuario = "";
public static int _mostraconfig = 0;
public static int _excluiusuario = 0;
public static boolean _chklstrezaa = false;
public static boolean _chklstpadrao = false;
public static boolean _chkrezaa2 = false;
public static String _msgvalidacao = "";
public static boolean _buscandochecklist = false;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _txtnomergst = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _txtsenhaconfirmargst = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _txtsenhargst = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _txtloginrgst = null;

public static class _consulta{
public boolean IsInitialized;
public int Login;
public int Unidades;
public int Consulta2;
public int Consulta3;
public void Initialize() {
IsInitialized = true;
Login = 0;
Unidades = 0;
Consulta2 = 0;
Consulta3 = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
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
_maximo = (int)(Double.parseDouble(_c.GetString("EXISTE")));
 }
};
if (_maximo>0) { 
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtloginrgst.getObject()))),BA.ObjectToString("apptheme_textfield_errado_holo_light"));
_msgvalidacao = _msgvalidacao+"- Login já está em uso, ou não atende aos padrões fornecidos pelo administrador.\n";
_return = anywheresoftware.b4a.keywords.Common.False;
 }else if(_login.length()<3) { 
if (_login.length()==0) { 
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtloginrgst.getObject()))),BA.ObjectToString("apptheme_textfield_errado_holo_light"));
_msgvalidacao = _msgvalidacao+"- Por favor, informe um login.\n";
_return = anywheresoftware.b4a.keywords.Common.False;
 }else 
{ 
if (_login.length()>=30) { 
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtloginrgst.getObject()))),BA.ObjectToString("apptheme_textfield_errado_holo_light"));
_msgvalidacao = _msgvalidacao+"- Seu login não pode ter mais de 30 caracteres.\n";
_return = anywheresoftware.b4a.keywords.Common.False;
 }else {
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtloginrgst.getObject()))),BA.ObjectToString("apptheme_textfield_errado_holo_light"));
_msgvalidacao = _msgvalidacao+"- Login precisa no mínimo 4 caracteres.\n";
_return = anywheresoftware.b4a.keywords.Common.False;
 }}
;
 }else {
if (_login.length()==0) { 
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtloginrgst.getObject()))),BA.ObjectToString("apptheme_textfield_errado_holo_light"));
_msgvalidacao = _msgvalidacao+"- Por favor, informe um login.\n";
_return = anywheresoftware.b4a.keywords.Common.False;
 }else {
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtloginrgst.getObject()))),BA.ObjectToString("apptheme_textfield_normal_holo_light"));
_return = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return _return;
}
public static boolean  _verificarcadastronome(String _nome) throws Exception{
boolean _return = false;
_return = false;
if (_nome.length()==0) { 
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtnomergst.getObject()))),BA.ObjectToString("apptheme_textfield_errado_holo_light"));
_msgvalidacao = _msgvalidacao+"- Por favor, informe um nome.\n";
_return = anywheresoftware.b4a.keywords.Common.False;
 }else {
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtnomergst.getObject()))),BA.ObjectToString("apptheme_textfield_normal_holo_light"));
_return = anywheresoftware.b4a.keywords.Common.True;
 };
return _return;
}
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
_c.setObject((android.database.Cursor)(_sql.ExecQuery2("SELECT * FROM T_USUARIO WHERE USU_NM_LOGIN =?",new String[]{_login})));
{
final int step5 = 1;
final int limit5 = (int) (_c.getRowCount()-1);
for (int i = (int) (0); (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5)) ) {
_c.setPosition(i);
_cdusuario = _c.GetString("USU_CD_USUARIO");
_nomeusuario = _c.GetString("USU_NM_USUARIO");
_senhasalva = _c.GetString("USU_NM_SENHA");
_mostraconfig = (int)(Double.parseDouble(_c.GetString("USU_IN_MOSTRA_CONFIG")));
_excluiusuario = (int)(Double.parseDouble(_c.GetString("USU_IN_EXCLUI_USUARIO")));
_chk = _c.GetString("USU_IN_CHECKLIST");
_rzaa = _c.GetString("USU_IN_REZAA");
try {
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
if (mostCurrent._txtlogin.getText().length()<=0) { 
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtlogin.getObject()))),BA.ObjectToString("apptheme_textfield_errado_holo_light"));
anywheresoftware.b4a.keywords.Common.Msgbox("Insira o login","Login inválido",mostCurrent.activityBA);
_logado = anywheresoftware.b4a.keywords.Common.False;
_valido = anywheresoftware.b4a.keywords.Common.False;
 }else {
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtlogin.getObject()))),BA.ObjectToString("apptheme_textfield_normal_holo_light"));
if (mostCurrent._txtsenha.getText().length()<=0) { 
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtsenha.getObject()))),BA.ObjectToString("apptheme_textfield_errado_holo_light"));
anywheresoftware.b4a.keywords.Common.Msgbox("Insira a senha","Senha inválida",mostCurrent.activityBA);
mostCurrent._txtsenha.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_logado = anywheresoftware.b4a.keywords.Common.False;
_valido = anywheresoftware.b4a.keywords.Common.False;
 }else {
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtsenha.getObject()))),BA.ObjectToString("apptheme_textfield_normal_holo_light"));
if ((_senhasalva).equals(_senha)) { 
_logintextocor();
_scrollviewlogin();
mostCurrent._txtlogin.setText(_login);
mostCurrent._txtsenha.setText(_senha);
if (_logado==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Olá "+_nomeusuario+", você está logado",anywheresoftware.b4a.keywords.Common.False);
 };
_logado = anywheresoftware.b4a.keywords.Common.True;
_valido = anywheresoftware.b4a.keywords.Common.True;
 }else {
_logintextocor();
_scrollviewlogin();
anywheresoftware.b4a.keywords.Common.Msgbox("Usuário ou senha Inválidos","Login Inválido",mostCurrent.activityBA);
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtsenha.getObject()))),BA.ObjectToString("apptheme_textfield_errado_holo_light"));
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtlogin.getObject()))),BA.ObjectToString("apptheme_textfield_errado_holo_light"));
_logado = anywheresoftware.b4a.keywords.Common.False;
_valido = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
return _valido;
}
public static boolean  _verificarsenhaigual(String _senha,String _senhaconfirmar) throws Exception{
boolean _return = false;
_return = false;
if (_senha.equals(_senhaconfirmar)==anywheresoftware.b4a.keywords.Common.False) { 
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtsenhargst.getObject()))),BA.ObjectToString("apptheme_textfield_errado_holo_light"));
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtsenhaconfirmargst.getObject()))),BA.ObjectToString("apptheme_textfield_errado_holo_light"));
_msgvalidacao = _msgvalidacao+"- A senha está diferente da senha de confirmação.\n";
_return = anywheresoftware.b4a.keywords.Common.False;
 }else {
if (_senha.length()<3 && _senhaconfirmar.length()<3) { 
if (_senha.length()==0 || _senhaconfirmar.length()==0) { 
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtsenhargst.getObject()))),BA.ObjectToString("apptheme_textfield_errado_holo_light"));
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtsenhaconfirmargst.getObject()))),BA.ObjectToString("apptheme_textfield_errado_holo_light"));
_msgvalidacao = _msgvalidacao+"- Por favor, informe uma senha.\n";
_return = anywheresoftware.b4a.keywords.Common.False;
 }else {
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtsenhargst.getObject()))),BA.ObjectToString("apptheme_textfield_errado_holo_light"));
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtsenhaconfirmargst.getObject()))),BA.ObjectToString("apptheme_textfield_errado_holo_light"));
_msgvalidacao = _msgvalidacao+"- Por favor insira uma senha válida.\n";
_return = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtsenhargst.getObject()))),BA.ObjectToString("apptheme_textfield_normal_holo_light"));
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(main.mostCurrent._txtsenhaconfirmargst.getObject()))),BA.ObjectToString("apptheme_textfield_normal_holo_light"));
_return = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return _return;
}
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
public static String  _view2_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _b = null;
String _tag = "";
_buscandochecklist = anywheresoftware.b4a.keywords.Common.False;
_b = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_b.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._panlist.RemoveView();
mostCurrent._lblchecklist.setTextSize((float) (15));
mostCurrent._lblchecklist.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblchecklist.setText(""+BA.ObjectToString(_b.getTag()));
_tag = "";
_tag = BA.ObjectToString(_b.getTag());
if (anywheresoftware.b4a.keywords.Common.IsNumber(_tag.substring((int) (11),_tag.indexOf(";")).trim())) { 
 };
mostCurrent._pnlconsultachecklist.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _zipperimg_zipdone(boolean _success,int _jobid) throws Exception{
if (_success) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._funcoes._osmtp.AddAttachment(mostCurrent._funcoes._dirimgzip,mostCurrent._funcoes._cdchecklistzip+"_IMAGENS.zip");
mostCurrent._funcoes._finalizaemailimagem(mostCurrent.activityBA,mostCurrent._funcoes._osmtp,mostCurrent._funcoes._assunto1,mostCurrent._funcoes._corpoemail1);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Erro ao adicionar arquivo de imagem no email.","",mostCurrent.activityBA);
 };
return "";
}
}
