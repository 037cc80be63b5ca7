package auditor.sytaro.wellpark;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.net.SMTPWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.sql.SQL;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	public static SQL _sql = null;
	public static String _unidadeatual = "";
	public static String _cdusuario = "";
	public static String _cdunidade = "";
	public static String _cdckecklistatual = "";
	public static String _nomechecklist = "";
	public static boolean _chkandamento = false;
	public static int _idchklist = 0;
	public static boolean _buscandousuarios = false;
	public static boolean _buscandochecklist = false;
	public static String _consultasalva = "";
	public static String _estadochecklistconsulta = "";
	ActivityWrapper _activity;
	BA activityBA;
	public ScrollViewWrapper _scrolllista = null;
	public PanelWrapper _panlist = null;
	public ButtonWrapper _btnbuscarchecklist = null;
	public EditTextWrapper _txtbuscachecklist = null;
	public ListViewWrapper _lstchecklist1 = null;
	public LabelWrapper _lblconsultachecklisttop = null;
	public funcoes _funcoes = null;

	public static String _btnbuscarchecklist_click() throws Exception {
		_buscandochecklist = true;
		if (main.mostCurrent._txtbuscachecklist.IsInitialized()) {
			main.mostCurrent._txtbuscachecklist.RemoveView();
		}
		if (main.mostCurrent._btnbuscarchecklist.IsInitialized()) {
			main.mostCurrent._btnbuscarchecklist.RemoveView();
		}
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
		main.mostCurrent._lstchecklist1 = new ListViewWrapper();
		new LabelWrapper();
		new LabelWrapper();
		if (!main.mostCurrent._lstchecklist1.IsInitialized()) {
			main.mostCurrent._lstchecklist1.Initialize(main.mostCurrent.activityBA, "ListaChecklists");
			main.mostCurrent._lstchecklist1.setFastScrollEnabled(true);
		}
		main.mostCurrent._activity.AddView(main.mostCurrent._lstchecklist1.getObject(), Common.DipToCurrent(0),
				Common.PerYToCurrent(10.0F, main.mostCurrent.activityBA),
				Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
				Common.PerYToCurrent(80.0F, main.mostCurrent.activityBA));
		// Without a search term all checklists are listed, otherwise only those of the given unit
		String searchText = main.mostCurrent._txtbuscachecklist.getText();
		if (searchText.equals("")) {
			cursor.setObject(_sql.ExecQuery(
					"SELECT * FROM T_CHECK_LIST_EFETUADO LEFT JOIN T_UNIDADE ON CLE_CD_UNIDADE = UND_CD_UNIDADE"));
		} else {
			cursor.setObject(_sql.ExecQuery2(
					"SELECT * FROM T_CHECK_LIST_EFETUADO LEFT JOIN T_UNIDADE ON CLE_CD_UNIDADE = UND_CD_UNIDADE WHERE CLE_CD_UNIDADE = ? ORDER BY CLE_CD_UNIDADE",
					new String[]{searchText}));
		}
		main.mostCurrent._lstchecklist1.getTwoLinesLayout()
				.setItemHeight(main.mostCurrent._activity.getHeight()
				- Common.PerYToCurrent(90.0F, main.mostCurrent.activityBA));
		LabelWrapper firstLabel = main.mostCurrent._lstchecklist1.getTwoLinesLayout().Label;
		firstLabel.setTextSize(12.0F);
		// black text, centered
		firstLabel.setTextColor(-16777216);
		firstLabel.setGravity(17);
		main.mostCurrent._lstchecklist1.getTwoLinesLayout().setItemHeight(Common.DipToCurrent(75));
		LabelWrapper secondLabel = main.mostCurrent._lstchecklist1.getTwoLinesLayout().SecondLabel;
		secondLabel.setTextSize(12.0F);
		secondLabel.setGravity(17);
		secondLabel.setTextColor(Colors.RGB(255, 165, 0));
		int lastRow = cursor.getRowCount() - 1;
		for (int row = 0; row <= lastRow; row++) {
			cursor.setPosition(row);
			String sentState = cursor.GetString("CLE_IN_ENVIADO_ERP").equals("1") ? "Enviado" : "N\u00e3o enviado";
			if (cursor.GetString("CLE_IN_FINALIZADO").equals("1")) {
				_estadochecklistconsulta = "Finalizado";
			} else {
				_estadochecklistconsulta = "Em andamento";
			}
			ListViewWrapper list = main.mostCurrent._lstchecklist1;
			String checklistId = cursor.GetString("CLE_CD_ID");
			String unitNickname = cursor.GetString("UND_NM_APELIDO");
			String firstLine = "C\u00f3d. Chk.: " + checklistId + " - " + unitNickname + "\n"
					+ funcoes._formatadatabrasileira(main.mostCurrent.activityBA, cursor.GetString("CLE_DT_GRAVACAO"),
					true);
			String secondLine = _estadochecklistconsulta + " - " + sentState;
			// the item value carries the state and the checklist id separated by '*'
			list.AddTwoLines2(firstLine, secondLine, _estadochecklistconsulta + "*" + cursor.GetString("CLE_CD_ID"));
			String savedId = cursor.GetString("CLE_CD_ID");
			String savedNickname = cursor.GetString("UND_NM_APELIDO");
			String savedDate = funcoes._formatadatabrasileira(main.mostCurrent.activityBA,
					cursor.GetString("CLE_DT_GRAVACAO"), true);
			String savedIdSuffix = cursor.GetString("CLE_CD_ID");
			_consultasalva = "C\u00f3d. Chk.: " + savedId + " - " + savedNickname + "\n" + savedDate + "\n" + savedIdSuffix + "_"
					+ _estadochecklistconsulta + " - " + cursor.GetString("CLE_IN_ENVIADO_ERP");
		}
		cursor.Close();
		main.mostCurrent._activity.setTitle("Consulta Checklist - ("
				+ BA.NumberToString(main.mostCurrent._lstchecklist1.getSize()) + ")");
		main.mostCurrent._lblconsultachecklisttop.setText(main.mostCurrent._activity.getTitle());
		return "";
	}

	public static String _btnbuscarusuarios_click() throws Exception {
		int row = 0;
		_buscandousuarios = true;
		mostCurrent._activity.setTitle("Usu\u00e1rios cadastrados");
		mostCurrent._btndeletusuario.RemoveView();
		mostCurrent._btnbuscarusuarios.RemoveView();
		mostCurrent._lbldeletusuario.RemoveView();
		mostCurrent._txtbuscausuario.RemoveView();
		SQL.CursorWrapper cursor = new SQL.CursorWrapper();
		new LabelWrapper();
		new LabelWrapper();
		if (!mostCurrent._lblusuarioscadastrados.IsInitialized()) {
			mostCurrent._lblusuarioscadastrados.Initialize(mostCurrent.activityBA, "lblUsuariosCadastrados");
		}
		if (!mostCurrent._lstchecklist3.IsInitialized()) {
			mostCurrent._lstchecklist3.Initialize(mostCurrent.activityBA, "lstCheckList3");
		} else {
			mostCurrent._lstchecklist3.Clear();
		}
		LabelWrapper headerLabel = mostCurrent._lblusuarioscadastrados;
		// white text on orange background, centered
		headerLabel.setTextColor(-1);
		mostCurrent._lblusuarioscadastrados.setTextSize(20.0F);
		LabelWrapper headerBackground = mostCurrent._lblusuarioscadastrados;
		headerBackground.setColor(Colors.RGB(255, 165, 0));
		LabelWrapper headerGravity = mostCurrent._lblusuarioscadastrados;
		headerGravity.setGravity(17);
		mostCurrent._activity.AddView(mostCurrent._lblusuarioscadastrados.getObject(), 0, 0,
				Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
				mostCurrent._activity.getHeight() - Common.PerYToCurrent(90.0F, mostCurrent.activityBA));
		mostCurrent._activity.AddView(mostCurrent._lstchecklist3.getObject(), 0,
				Common.PerYToCurrent(10.0F, mostCurrent.activityBA),
				Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
				Common.PerYToCurrent(80.0F, mostCurrent.activityBA));
		LabelWrapper firstLabel = mostCurrent._lstchecklist3.getTwoLinesLayout().Label;
		firstLabel.setTextSize(12.0F);
		firstLabel.setTextColor(-16777216);
		firstLabel.setGravity(17);
		LabelWrapper secondLabel = mostCurrent._lstchecklist3.getTwoLinesLayout().SecondLabel;
		secondLabel.setTextSize(14.0F);
		secondLabel.setTextColor(Colors.RGB(255, 165, 0));
		secondLabel.setGravity(17);
		// Without a search term all users are listed, otherwise only the one with the given login
		String searchText = mostCurrent._txtbuscausuario.getText();
		if (searchText.equals("")) {
			cursor.setObject(_sql.ExecQuery("SELECT * FROM T_USUARIO"));
		} else {
			cursor.setObject(_sql.ExecQuery2(
					"SELECT USU_NM_USUARIO, USU_NM_LOGIN FROM T_USUARIO WHERE USU_NM_LOGIN = ? ORDER BY USU_NM_USUARIO",
					new String[]{searchText}));
		}
		int lastRow = cursor.getRowCount() - 1;
		for (; row <= lastRow; row++) {
			cursor.setPosition(row);
			mostCurrent._lstchecklist3.AddTwoLines2(cursor.GetString("USU_NM_USUARIO"),
					cursor.GetString("USU_NM_LOGIN"), cursor.GetString("USU_NM_USUARIO"));
		}
		cursor.Close();
		mostCurrent._lblusuarioscadastrados.setText("Usu\u00e1rios cadastrados: "
				+ BA.NumberToString(mostCurrent._lstchecklist3.getSize()));
		return "";
	}

	public static String _btncancelaobs_click() throws Exception {
		mostCurrent._pnlobschecklist.setVisible(false);
		return "";
	}

	public static String _btncancelarcamera_click() throws Exception {
		mostCurrent._pnlcamera.setVisible(false);
		mostCurrent._pnlopccamera.setVisible(false);
		_verificachecklist();
		mostCurrent._camex._closenow();
		return "";
	}

	public static String _btnchecklist_click() throws Exception {
		_nomechecklist = "PADRAO";
		_trocatela("SelecionarUnidade");
		_scrollviewunidades();
		SpinnerWrapper unitSpinner = mostCurrent._spnunidades;
		unitSpinner.setDropdownBackgroundColor(-1);
		SpinnerWrapper unitSpinnerText = mostCurrent._spnunidades;
		unitSpinnerText.setDropdownTextColor(Colors.RGB(255, 165, 0));
		_carregaunidades(mostCurrent._spnunidades);
		_setninepatchdrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
				(View) mostCurrent._spnunidades.getObject()), "apptheme_spinner_default_holo_light");
		return "";
	}

	public static String _btnconfirmar_click() throws Exception {
		_cdckecklistatual = "0";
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
				// -1 is DialogResponse.POSITIVE
				if (answer == -1) {
					_chkandamento = true;
					_cdckecklistatual = openChecklist;
				}
			}
			if (!tabelas._validainiciochecklist(mostCurrent.activityBA, _sql, _cdunidade)) {
				Common.ProgressDialogHide();
				Common.Msgbox("Voc\u00ea j\u00e1 fez o CheckList desta Unidade.", "Aten\u00e7\u00e3o",
						mostCurrent.activityBA);
			} else {
				if (_cdckecklistatual.equals("0")) {
					Common.ProgressDialogHide();
					_cdckecklistatual = tabelas._iniciachecklist(mostCurrent.activityBA, _sql, _cdusuario, _cdunidade);
				}
				_idchklist = (int) Double.parseDouble(_sql.ExecQuerySingleResult("SELECT MIN(CHK_CD_ID) FROM T_CHECK_LIST WHERE CHK_NM_CHECKLIST = '"
						+ _nomechecklist + "'"));
				_verificachecklist();
				_carregaresposta(_cdckecklistatual, BA.NumberToString(_idchklist));
			}
		}
		return "";
	}

	public static String _btnconfirmar2_click() throws Exception {
		_cdckecklistatual = "0";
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
				// -1 is DialogResponse.POSITIVE
				if (answer == -1) {
					_chkandamento = true;
					_cdckecklistatual = openChecklist;
				}
			}
			if (!tabelas._validainiciochecklist(mostCurrent.activityBA, _sql, _cdunidade)) {
				Common.ProgressDialogHide();
				Common.Msgbox("Voc\u00ea j\u00e1 fez o CheckList desta Unidade.", "Aten\u00e7\u00e3o",
						mostCurrent.activityBA);
			} else {
				if (_cdckecklistatual.equals("0")) {
					Common.ProgressDialogHide();
					_cdckecklistatual = tabelas._iniciachecklist(mostCurrent.activityBA, _sql, _cdusuario, _cdunidade);
				}
				_idchklist = (int) Double.parseDouble(_sql.ExecQuerySingleResult("SELECT MIN(CHK_CD_ID) FROM T_CHECK_LIST WHERE CHK_NM_CHECKLIST = '"
						+ _nomechecklist + "'"));
				_verificachecklist();
				_carregaresposta(_cdckecklistatual, BA.NumberToString(_idchklist));
			}
		}
		return "";
	}

	public static String _btnconfirmaremail_click() throws Exception {
		// quotes are doubled so the e-mail can be embedded safely in the SQL literal
		String email = mostCurrent._txtemailconta.getText().replace("'", "''");
		String login = tabelas._retornasqlcampo(mostCurrent.activityBA, _sql,
				"Select Max(USU_NM_LOGIN) FROM T_USUARIO WHERE USU_NM_EMAIL ='" + email
				+ "'");
		if (!login.equals("")) {
			String password = tabelas._retornasqlcampo(mostCurrent.activityBA, _sql,
					"Select Max(USU_NM_SENHA) FROM T_USUARIO WHERE USU_NM_EMAIL ='"
					+ email + "'");
			Common.ToastMessageShow("Aguarde Enviando Mensagem", true);
			SMTPWrapper smtp = new SMTPWrapper();
			smtp.Initialize("smtp.mail.example", 587, "sender@mail.example", "YOUR_SMTP_PASSWORD", "SMTP_USUARIO");
			smtp.setUseSSL(false);
			smtp.getTo().Add(mostCurrent._txtemailconta.getText());
			smtp.setSubject("Auditor - Recuperacao de Senha");
			smtp.setHtmlBody(false);
			smtp.setBody("Conforme Solicitado\nSeus dados de Acesso s\u00e3o:\nUsuario: " + login + "\nSenha: " + password);
			smtp.Send(processBA);
		} else {
			Common.ToastMessageShow("E-mail n\u00e3o localizado!", true);
		}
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
		mostCurrent._activity.setTitle("Buscar Usu\u00e1rios");
		_excluiusuariotextocor();
		return "";
	}

	public static String _btndeletusuario_click() throws Exception {
		if (mostCurrent._lbldeletusuario.getText().length() == 0) {
			Common.Msgbox("Informe um usu\u00e1rio.", "Exclus\u00e3o", mostCurrent.activityBA);
		} else {
			int answer = Common.Msgbox2("Realmente deseja excluir o usu\u00e1rio " + mostCurrent._lbldeletusuario.getText()
					+ "?\"", "Exclus\u00e3o de Usu\u00e1rio", "Sim", "", "N\u00e3o", (Bitmap) Common.Null,
					mostCurrent.activityBA);
			// -1 is DialogResponse.POSITIVE
			if (answer == -1) {
				_sql.ExecNonQuery2("DELETE FROM T_USUARIO WHERE USU_NM_LOGIN = ?",
						Common.ArrayToList(new Object[]{mostCurrent._lbldeletusuario.getText()}));
				Common.ToastMessageShow("Usu\u00e1rio: " + mostCurrent._lbldeletusuario.getText()
						+ ", foi exclu\u00eddo com sucesso.", false);
				mostCurrent._btndeletusuario.setEnabled(false);
				mostCurrent._lbldeletusuario.setText("");
			}
		}
		return "";
	}
}
