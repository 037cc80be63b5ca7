package auditor.sytaro.wellpark;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * Activity that drives the checklist screens and e-mail registration checks. Checklist state is
 * held in static fields shared by the static methods, while the views are reached through
 * mostCurrent, so those methods assume a live current instance.
 */
public class main extends Activity implements B4AActivity {
	public static main mostCurrent;
	BA activityBA;
    public static BA processBA;

	public static anywheresoftware.b4a.sql.SQL _sql = null;
public static String  _telaatual = "";
public static String  _chklistidpergunta = "";
public static String  _chklisttipodepergunta = "";
public static String  _chklisttitulopergunta = "";
public static String  _chklistexplicacaopergunta = "";
public static String  _chklistajuda = "";
public static String  _chklistobservacao = "";
public static String  _chklistultimo = "";
public static String  _unidadeatual = "";
public static boolean  _chklistconcluido = false;
public static String  _idpergunta = "";
public static String  _cdckecklistatual = "";
public static String  _respostaatual = "";
public static String  _nomechecklist = "";
public static boolean  _chkandamento = false;
public static String  _msgvalidacao = "";
public static int  _idchklist = 0;
public static String  _nrcbochk = "";
public com.velreria.UISwitch.uiswitch _objuiswitch1 = null;
public com.velreria.UISwitch.uiswitch _objuiswitch2 = null;
public com.velreria.UISwitch.uiswitch _objuiswitch3 = null;
public com.velreria.UISwitch.uiswitch _objuiswitch4 = null;
public com.velreria.UISwitch.uiswitch _objuiswitch5 = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _txtemailrgst = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _txtemailrgstconfirma = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtobs = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitulopergunta = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblexplicacao = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnconfirmar = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorchklist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnproximo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfinalizar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltipo2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltipo1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntop = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cborespostas = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbladerentepos = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnaoaderentepos = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnaoseaplicapos = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpnltipo3pos = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltipo3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpnltipo3pos1 = null;
public auditor.sytaro.wellpark.tabelas _tabelas = null;

/**
 * Loads question _idchklist of checklist _nomechecklist and sets up the screen for that question's
 * type. If _cdckecklistatual is not numeric, it only warns that no checklist is active and then
 * adjusts the buttons. It always returns "" and hides the progress dialog at the end.
 */
public static String  _verificachecklist() throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(_cdckecklistatual)) { 
// The id is joined into the SQL text as a number, while the checklist name is passed as a bound
// parameter.
mostCurrent._cursorchklist.setObject(_sql.ExecQuery2("SELECT * FROM T_CHECK_LIST WHERE CHK_CD_ID =" +BA.NumberToString(_idchklist)+" AND CHK_NM_CHECKLIST = ?", new String[]{_nomechecklist}));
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
// If the cursor is empty, the question fields keep their values from the previous call. This check
// only makes sure the parse below sees a number, using 0 for "no question".
if (anywheresoftware.b4a.keywords.Common.IsNumber(_chklistidpergunta)==anywheresoftware.b4a.keywords.Common.False) { 
_chklistidpergunta = BA.NumberToString(0);
 };
// An id of 0 or less means there is no question to show, which leads to the "no checklist" branch.
if ((double)(Double.parseDouble(_chklistidpergunta))>0) { 
// The screen is switched, and its colours and scroll view rebuilt, only on entry to the screen.
// Later questions only refresh the labels.
if ((_telaatual).equals("PerguntaTipo1") == false) { 
_trocatela("PerguntaTipo1");
mostCurrent._btntop.setText("Unidade: "+_unidadeatual);
_checklistspncor();
_scrollviewchecklist();
 };
mostCurrent._lbltitulopergunta.setText(_chklisttitulopergunta);
mostCurrent._lblexplicacao.setText(_chklistexplicacaopergunta);
mostCurrent._btntop.setText("Unidade: "+_unidadeatual);
// The confirm button is created if the layout did not create it. It then starts disabled for every
// question.
if (mostCurrent._btnconfirmar.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btnconfirmar.Initialize(mostCurrent.activityBA,"btnConfirmar");};
mostCurrent._btnconfirmar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Type 1 questions are answered from the spinner on panel 2. Panels 1 and 3 are hidden, and
// navigation stays off until a real option is chosen.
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
// This reads the option index saved for the current checklist code. An empty result means nothing
// was saved.
_nrcbochk = auditor.sytaro.wellpark.tabelas._retornasqlcampo(mostCurrent.activityBA,_sql,"SELECT CHK_NR_OPCAO FROM T_CHECK_LIST_RESPOSTA WHERE CLR_CD_CODIGO_CHECK_LIST = '"+_cdckecklistatual+"'");
// "Selecione..." is the placeholder entry. While it is selected, the question counts as
// unanswered.
if (mostCurrent._cborespostas.getSelectedItem().equals((Object)("Selecione..."))) { 
mostCurrent._btnproximo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnfinalizar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._btnproximo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnfinalizar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Restores the saved answer once, unless a checklist is in progress
if (((_nrcbochk).equals("") == false) && _chkandamento==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Log("nrCboChk: "+_nrcbochk);
// The saved value is used directly as the spinner index, so it must be a whole number within the
// spinner's item count. Clearing _nrcbochk afterwards keeps later calls from selecting it again.
mostCurrent._cborespostas.setSelectedIndex((int) (Double.parseDouble(_nrcbochk)));
mostCurrent._btnproximo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnfinalizar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_nrcbochk = "";
 }else if((_nrcbochk).equals("")) { 
// With no saved answer, the placeholder at index 0 is selected.
mostCurrent._cborespostas.setSelectedIndex((int) (0));
 };
 }else if((_chklisttipodepergunta).equals(BA.NumberToString(0)) && (_nomechecklist).equals("REZAA")) { 
mostCurrent._pnltipo1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnltipo1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnltipo2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnltipo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if((_nomechecklist).equals("PADRAO") && (_chklisttipodepergunta).equals(BA.NumberToString(1))==false) { 
mostCurrent._btnproximo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnltipo3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnltipo1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnltipo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The observation field is shown and editable for every question type, and reset to the normal
// background.
mostCurrent._txtobs.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtobs.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtobs.getObject()))),"apptheme_textfield_normal_holo_light");
// Last question: only the finish button is shown
if ((double)(Double.parseDouble(_chklistultimo))>0) { 
mostCurrent._btnproximo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnproximo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_chklistconcluido = anywheresoftware.b4a.keywords.Common.True;
// Type 0 questions have no spinner answer, so finish is enabled without checking one.
if ((_chklisttipodepergunta).equals("0")) { 
mostCurrent._btnfinalizar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._btnfinalizar.setVisible(anywheresoftware.b4a.keywords.Common.True);
// If reading the spinner selection throws, the selection is reset to the placeholder instead. The
// buttons keep their earlier state.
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
// Not the last question: next is shown and finish is hidden. The concluded flag is cleared so an
// earlier last-question state does not carry over.
mostCurrent._btnproximo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnproximo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnfinalizar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnfinalizar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_chklistconcluido = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Não tem Checklist disponível.","Atenção",mostCurrent.activityBA);
try { 
_trocatela("MenuPrincipal");
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
// The id is reset to 0 after the menu switch so the next call does not look up the missing
// checklist again.
_idchklist = (int) (0);
 };
// Panel 3's switches are built only when that panel is visible. They take the size and position of
// the placeholder labels _lblpnltipo3pos and _lblpnltipo3pos1.
if ((_nomechecklist).equals("PADRAO")) { 
if (mostCurrent._pnltipo3.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _offbitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iOS7OFF.png");
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _onbitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iOS7ON.png");
// Both panel 3 switches use the caption "Sim" but raise different events, "rbSim2" and "rbNao2".
mostCurrent._objuiswitch4._initialize(mostCurrent.activityBA,(java.lang.Object)(main.getObject()),"rbSim2","Sim",mostCurrent._lblpnltipo3pos.getWidth(),mostCurrent._lblpnltipo3pos.getHeight(),_offbitmap,_onbitmap);
mostCurrent._objuiswitch5._initialize(mostCurrent.activityBA,(java.lang.Object)(main.getObject()),"rbNao2","Sim",mostCurrent._lblpnltipo3pos1.getWidth(),mostCurrent._lblpnltipo3pos1.getHeight(),_offbitmap,_onbitmap);
mostCurrent._pnltipo3.AddView(mostCurrent._objuiswitch4._asview().getObject(),mostCurrent._lblpnltipo3pos.getLeft(),mostCurrent._lblpnltipo3pos.getTop(),mostCurrent._lblpnltipo3pos.getWidth(),mostCurrent._lblpnltipo3pos.getHeight());
mostCurrent._pnltipo3.AddView(mostCurrent._objuiswitch5._asview().getObject(),mostCurrent._lblpnltipo3pos1.getLeft(),mostCurrent._lblpnltipo3pos1.getTop(),mostCurrent._lblpnltipo3pos1.getWidth(),mostCurrent._lblpnltipo3pos1.getHeight());
 };
 };
// Panel 1 may not be initialized when the layout lacks it, so it is checked before getVisible is
// called.
if (mostCurrent._pnltipo1.IsInitialized()) { 
if (mostCurrent._pnltipo1.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _offbitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iOS7OFF.png");
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _onbitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iOS7ON.png");
// The switch images are 62 by 41 dip, scaled to pixels for the device. Each switch view is then
// placed over its matching placeholder label.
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
// The buttons may not exist yet on this path, so each is checked before it is enabled.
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
anywheresoftware.b4a.keywords.Common.Msgbox("Não existe um CheckList Ativo no Momento","CheckList Inativo",mostCurrent.activityBA);
// The same switch-driven button rule is applied when no checklist is active, so the buttons match
// the switches still on screen.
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
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Returns true only when the e-mail is not yet in T_USUARIO, is not empty and matches its
 * confirmation. Each failure marks the offending fields with the error background and appends one
 * line ending in CRLF to _msgvalidacao. The message is only ever added to here, so the caller must
 * clear it before validating.
 */
public static boolean  _verificarcadastroemail(String _email,String _emailconfirma) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
int _existe = 0;
boolean _resposta = false;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_existe = (int) (0);
_resposta = false;
// COUNT(*) always returns exactly one row. The loop therefore just reads that count, and _existe
// stays 0 only if the count is 0.
_cursor.setObject(_sql.ExecQuery2("SELECT COUNT(*) AS EXISTE FROM T_USUARIO WHERE USU_NM_EMAIL =?",new String[]{_email}));
{
final int step = 1;
final int limit = (int) (_cursor.getRowCount()-1);
for (int i = (int) (0) ; (step > 0 && i <= limit) || (step < 0 && i >= limit); i = ((int)(0 + i + step)) ) {
_cursor.setPosition(i);
_existe = (int) (Double.parseDouble(_cursor.GetString("EXISTE")));
 }
};
// The duplicate check comes first, so at most one e-mail message is added per call. If the address
// is in use, the empty and mismatch messages never appear.
if (_existe>0) { 
_resposta = anywheresoftware.b4a.keywords.Common.False;
// On a duplicate, only the main e-mail field is marked. The confirmation field keeps whatever
// background it had.
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtemailrgst.getObject()))),"apptheme_textfield_errado_holo_light");
_msgvalidacao = _msgvalidacao+"- Email já está em uso, ou não atende aos padrões fornecidos pelo administrador."+anywheresoftware.b4a.keywords.Common.CRLF;
 }else if(_email.length()==0) { 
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
// On success, both fields are returned to the normal background, clearing errors marked by an
// earlier call.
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
}
