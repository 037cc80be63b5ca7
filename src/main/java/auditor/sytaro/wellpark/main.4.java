package auditor.sytaro.wellpark;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.sql.SQL;

import com.velreria.UISwitch.uiswitch;

// This file is one excerpt of the class main: it holds the checklist screen's
// camera, answer-loading, and checklist-consultation handlers. Members declared
// elsewhere that this excerpt relies on:
//   public static String _btnshowobs_click() throws Exception
//   public static String _setninepatchdrawable(ConcreteViewWrapper wrapper, String s) throws Exception
//   public static String _verificachecklist() throws Exception
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
        public static BA processBA;
	
    public static SQL _sql = null;
public static String _chklisttipodepergunta = "";
public static String _chklistultimo = "";
public static Timer _tmr = null;
public static String _unidadeatual = "";
public static boolean _chklistconcluido = false;
public static String _obstextosalva = "";
public static String _cbochklist = "";
public static String _chklistobservacaotxt = "";
public static String _chklistresposta = "";
public static String _observacao = "";
public static String _cdunidade = "";
public static String _cdckecklistatual = "";
public static String _respostaatual = "";
public static String _nomechecklist = "";
public static boolean _naoexistechk = false;
public static boolean _cboregistro = false;
public static String _msgvalidacao = "";
public static int _idchklist = 0;
public static String _consultasalva = "";
public static String _aderenteui = "";
public static String _naoaderenteui = "";
public static String _naoseaplicaui = "";
public static String _estadochecklistconsulta = "";
public static String _nrcbochk = "";
	BA activityBA;
public uiswitch _objuiswitch1 = null;
public uiswitch _objuiswitch2 = null;
public uiswitch _objuiswitch3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbxtermos = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtobs = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnproximo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfinalizar = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cborespostas = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcamera = null;
public auditor.sytaro.wellpark.cameraexclass _camex = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlconsultachecklist = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstchecklist2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldetalhechecklist = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnexistechecklist = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlopccamera = null;
public auditor.sytaro.wellpark.funcoes _funcoes = null;
public static String  _camview_click() throws Exception{
		anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,"Salvando imagem...",false);
		// The current unit label is copied into _observacao before the picture is taken, so the
		// capture handler sees the unit that was active when the button was pressed.
		_observacao = _unidadeatual;
		// If focusing before the shot throws, the exception is recorded and a plain capture
		// without focus is tried instead.
		try {
		mostCurrent._camex._focusandtakepicture();
		} 
       catch (Exception ex) {
		processBA.setLastException(ex);mostCurrent._camex._takepicture();
		};
		mostCurrent._pnlopccamera.setVisible(false);
		mostCurrent._pnlcamera.setVisible(false);
		// Only the first flag equal to "1" is applied. The toggles are checked in the order
		// adherent, non-adherent, not applicable, and each one that matches also enables both
		// navigation buttons.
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
		// All three flags are cleared after use, so the next capture starts with no pending
		// toggle.
		_aderenteui = "";
		_naoaderenteui = "";
		_naoseaplicaui = "";
		mostCurrent._txtobs.setText(_obstextosalva);
		// Runs only after the three answer flags are cleared, so a failure while reselecting the
		// spinner leaves no stale flag set for the next capture.
		try {
		// For question type 1 the answer is a spinner choice. The loop reselects the item whose
		// text equals _cbochklist and replays the item-click handler so the buttons and current
		// answer are updated again.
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
		// If no item matched, the spinner is left on the last index the loop selected. On an empty
		// spinner the loop does not run at all.
		_cbochklist = mostCurrent._cborespostas.getSelectedItem();
	} 
       catch (Exception ex) {
		processBA.setLastException(ex);
		anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao salvar a imagem: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
	};
		// The camera timer is restarted with a 2500 ms interval (2.5 × 1000), even when
		// reselection failed.
		_tmr.Initialize(processBA,"tmrCamera",(long) (2.5*1000));
		_tmr.setEnabled(true);
		return "";
	}
/**
 * Loads the header label and the question/answer list for one finished checklist. It sets
 * _naoexistechk to true when the list ends up empty.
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
			_cdckecklistatual = _vcodecheck;
			_det.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT *  FROM T_CHECK_LIST_EFETUADO LEFT JOIN T_UNIDADE ON CLE_CD_UNIDADE = UND_CD_UNIDADE WHERE CLE_CD_ID = '"+_cdckecklistatual+"' ORDER BY CLE_CD_UNIDADE")));
			String _stestado = null;
			_stestado = "";
			{
				final int step9 = 1;
				final int limit9 = (int) (_det.getRowCount()-1);
				// Each row overwrites _consultasalva, so with several rows only the last one
				// reaches the label. With no rows the label gets an empty string.
				for (int _ux = (int) (0); (step9 > 0 && _ux <= limit9) || (step9 < 0 && _ux >= limit9); _ux = ((int)(0 + _ux + step9))) {
					_det.setPosition(_ux);
					_stestado = "Enviado";
					// Any value of CLE_IN_ENVIADO_ERP other than "1", including empty, is shown as
					// "Não enviado".
					if (_det.GetString("CLE_IN_ENVIADO_ERP").equals("1") == false) {
						_stestado = "Não enviado";
					};
					_consultasalva = "Cód. Chk.: "+_det.GetString("CLE_CD_ID")+" - "+_det.GetString("UND_NM_APELIDO")+"\n"+mostCurrent._funcoes._formatadatabrasileira(mostCurrent.activityBA,_det.GetString("CLE_DT_GRAVACAO"),anywheresoftware.b4a.keywords.Common.True)+"\n"+_estadochecklistconsulta+" - "+_stestado;
				}
			};
			_det.Close();
			_st = "SELECT * FROM T_CHECK_LIST LEFT JOIN T_CHECK_LIST_RESPOSTA ON CLR_CD_PERGUNTA = CHK_CD_ID JOIN T_CHECK_LIST_EFETUADO ON CLE_CD_ID = CLR_CD_CODIGO_CHECK_LIST WHERE CLE_CD_ID = "+_vcodecheck;
			_ck.setObject((android.database.Cursor)(_sql.ExecQuery(_st)));
			// A new list view is created and added to the panel on every call. The panel is not
			// cleared here.
			mostCurrent._lstchecklist2.Initialize(mostCurrent.activityBA,"ConsultaCheckList");
			// The list is placed 12% down the screen, spans the full width, and is 68% of the
			// screen height tall.
			mostCurrent._pnlconsultachecklist.AddView((android.view.View)(mostCurrent._lstchecklist2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (68),mostCurrent.activityBA)));
			mostCurrent._lbldetalhechecklist.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
			mostCurrent._lbldetalhechecklist.setText((Object)(_consultasalva));
			// The header text is cleared once it is shown, so the next load builds it from
			// scratch.
			_consultasalva = "";
			 _lbltwo = new anywheresoftware.b4a.objects.LabelWrapper();
			 _lbltwo2 = new anywheresoftware.b4a.objects.LabelWrapper();
			// The same label variable is reused for both lines: the first line is orange, the
			// second black, and both use text size 12.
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
					// A stored string "null" counts as no observation, just like an empty string,
					// so the Obs suffix is left off.
					if (_ck.GetString("CLR_NM_OBSERVACAO").equals("") | _ck.GetString("CLR_NM_OBSERVACAO").equals("null")== true) {
						mostCurrent._lstchecklist2.AddTwoLines("Pergunta: "+_ck.GetString("CHK_NM_EXPLICACAO"),"Resposta: "+_ck.GetString("CLR_NM_RESPOSTA"));
					}
					else {
						mostCurrent._lstchecklist2.AddTwoLines("Pergunta: "+_ck.GetString("CHK_NM_EXPLICACAO"),"Resposta: "+_ck.GetString("CLR_NM_RESPOSTA")+"     -     Obs: "+_ck.GetString("CLR_NM_OBSERVACAO"));
					};
					};
				};
			_ck.Close();
			// Emptiness is judged by the rows actually added to the list, not by the query's row
			// count.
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
		anywheresoftware.b4a.keywords.Common.Msgbox("Erro",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),mostCurrent.activityBA);
	};
		return "";
	}
/**
 * Fills the spinner with the options for one checklist in CHK_NR_POSICAO order. Index 0 is always
 * the "Selecione..." placeholder.
 */
public static String  _carregarepostas(anywheresoftware.b4a.sql.SQL _vsql,anywheresoftware.b4a.objects.SpinnerWrapper _combo,String _vcodchk) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _j = 0;
		_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		_c.setObject((android.database.Cursor)(_vsql.ExecQuery("SELECT * FROM T_CHECK_LIST_ITEM WHERE CHK_CD_CHECK_LIST = '"+_vcodchk+"' ORDER BY CHK_NR_POSICAO")));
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
 * Loads the saved answer and observation for one question. If several rows match, the last one
 * wins; if none match, both stay empty.
 */
public static String  _carregaresposta(String _vcodchecklist,String _vcodigopergunta) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _s = 0;
int _i = 0;
		_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		_c.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT CLR_NM_RESPOSTA, CLR_NM_OBSERVACAO FROM T_CHECK_LIST_RESPOSTA WHERE CLR_CD_CODIGO_CHECK_LIST="+_vcodchecklist+" AND CLR_CD_PERGUNTA="+_vcodigopergunta)));
		_chklistresposta = "";
		_chklistobservacaotxt = "";
		_respostaatual = "";
		{
			final int step6 = 1;
			final int limit6 = (int) (_c.getRowCount()-1);
			for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
				_c.setPosition(_i);
				_chklistresposta = _c.GetString("CLR_NM_RESPOSTA");
				_chklistobservacaotxt = _c.GetString("CLR_NM_OBSERVACAO");
			}
		};
		// The observation box is written only if it has been initialized, since this can run
		// before the layout is loaded.
		if (mostCurrent._txtobs.IsInitialized()) {
			mostCurrent._txtobs.setText(_chklistobservacaotxt);
		};
		if (_chklisttipodepergunta.equals(anywheresoftware.b4a.BA.NumberToString(1)) && !_chklistresposta.equals("")) {
			{
				final int step14 = 1;
				final int limit14 = (int) (mostCurrent._cborespostas.getSize()-1);
				// The search starts at index 1, skipping the "Selecione..." placeholder at index
				// 0.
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
				// Checklists named "PADRAO" use switches 4 and 5 for Sim and Não; all other
				// checklists use switches 1 and 2. Switch 3 (N/A) is shared by both.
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
 * Appends "Selecione..." and every unit to the spinner, formatted as "name - nickname". It does
 * not clear the spinner first.
 */
public static String  _carregaunidades(anywheresoftware.b4a.objects.SpinnerWrapper _combo) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
boolean _cb = false;
int _cd = 0;
		_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		_c.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT * FROM T_UNIDADE ORDER BY UND_NM_UNIDADE")));
		_combo.Add("Selecione...");
		_cb = false;
		{
			final int step4 = 1;
			final int limit4 = (int) (_c.getRowCount()-1);
			for (_cd = (int) (0); (step4 > 0 && _cd <= limit4) || (step4 < 0 && _cd >= limit4); _cd = ((int)(0 + _cd + step4))) {
				// _cb becomes true only once a second unit row is reached, so confirm stays
				// disabled and the update prompt is shown when there are zero or one units.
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
 * Refreshes the navigation buttons and _respostaatual from the spinner's current selection. _value
 * is used only to read its last character.
 */
public static String  _cborespostas_itemclick(int _position,Object _value) throws Exception{
String _vprint = "";
String _ult = "";
		_vprint = "";
		_vprint = BA.ObjectToString(_value);
		_ult = "";
		try {
			// substring throws on an empty value. The exception is swallowed so that _ult stays
			// "".
			_ult = _vprint.substring(_vprint.length()-1,_vprint.length());
		} 
       catch (Exception ex) {
			processBA.setLastException(ex);
		};
		// The chained comparison reduces to "_nrcbochk is not empty". It reads the index left from
		// the previous selection, before it is updated below.
		if (_nrcbochk.equals("") == false == true == true) {
			if (_chklistconcluido) {mostCurrent._btnfinalizar.setEnabled(true);};
		};
		if (mostCurrent._cborespostas.getSelectedItem().equals("Selecione...")) {
			mostCurrent._btnproximo.setEnabled(false);
		}
		else {
			mostCurrent._btnproximo.setEnabled(true);
		};
		_respostaatual = mostCurrent._cborespostas.getSelectedItem();
		_nrcbochk = anywheresoftware.b4a.BA.NumberToString(mostCurrent._cborespostas.getSelectedIndex());
		// A _chklistultimo above 0 means finishing is allowed once a real option is picked. A
		// non-numeric value throws here.
		if ((double)(Double.parseDouble(_chklistultimo))>0 && mostCurrent._cborespostas.getSelectedItem().equals("Selecione...") == false) {
			mostCurrent._btnfinalizar.setEnabled(true);
		}
		else {
			mostCurrent._btnfinalizar.setEnabled(false);
		};
		// The only case that disables "next" is when _chklistultimo is "0" and the placeholder is
		// selected. This overrides the earlier check on the placeholder.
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
		if (mostCurrent._cbxtermos.getChecked()) {
			_cboregistro = true;
		}
		else {
			_cboregistro = false;
			// Each uncheck appends the message again, so repeated unchecks add duplicate lines to
			// _msgvalidacao.
			_msgvalidacao+= "- Por favor, leia e concorde com os termos de uso.\n";
		};
		return "";
	}
public static String  _checklistspncor() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _vwb = null;
		_vwb = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
		_vwb = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_vwb, (android.view.View)(mostCurrent._cborespostas.getObject()));
		_setninepatchdrawable(_vwb,"apptheme_spinner_default_holo_light");
		return "";
	}
/**
 * Only "Em andamento" and "Finalizado" are handled. Any other status does nothing.
 */
public static String  _consultarchecklist(String _vcodigo,String _vstatus) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _det = null;
String _iduc = "";
int _iuc = 0;
switch (BA.switchObjectToInt(_vstatus,"Em andamento","Finalizado")) {
case 0: {
		_carregalistview(_vcodigo);
		// If the in-progress checklist has no answers yet and none is being resumed, it is resumed
		// directly without asking.
		if (_naoexistechk==true && _idchklist==0) {
			_det = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
			_cdckecklistatual = _vcodigo;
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
			_iduc = mostCurrent._tabelas._retornaultimarespostachecklist(mostCurrent.activityBA,_sql,_cdckecklistatual);
			// The id of the last answered question drives _verificachecklist. A non-numeric id
			// throws here.
			_idchklist = (int) (Double.parseDouble(_iduc));
			_verificachecklist();
			_carregaresposta(_cdckecklistatual,_iduc);
			// _idchklist is reset after the direct resume so the next consultation passes the
			// check on line 375 again. The confirmed resume path below leaves it set.
			_idchklist = (int) (0);
		}
		else {
			// The user is asked before resuming. Declining leaves only the consultation list
			// loaded.
			_iuc = anywheresoftware.b4a.keywords.Common.Msgbox2("O checklist está em andamento. Deseja continuar agora ?","Em andamento","Sim","","Não", (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
			if (_iuc==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
				_det = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
				_cdckecklistatual = _vcodigo;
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
				_iduc = mostCurrent._tabelas._retornaultimarespostachecklist(mostCurrent.activityBA,_sql,_cdckecklistatual);
				_idchklist = (int) (Double.parseDouble(_iduc));
				_verificachecklist();
				_carregaresposta(_cdckecklistatual,_iduc);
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
}
