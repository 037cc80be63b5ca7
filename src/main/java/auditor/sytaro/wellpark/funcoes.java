/*
 * Builds checklist reports as Excel sheets from the local SQLite database, zips them and mails
 * them over SMTP, alongside helpers for input-field styling, date formatting, licence age and
 * schema upgrades. _enviachecklistpendentes picks finished, unsent checklists and hands each to
 * _enviochecklistexcel, which writes the sheet, zips it through _archiver1 and calls _enviaemail;
 * that sends the zip and then _enviaemailimagenspendentes copies pending images into a folder and
 * starts zipping it. State passes through static fields: _arquivoexcel and _arquivoexcelzip name
 * the current report for _zipexcel_zipdone, _osmtp is shared by both mail methods, and four more
 * fields keep the image mail's subject, body, folder and checklist. _process_globals must run
 * first, because it creates _archiver1 and _osmtp; database, paths and mail settings are read from
 * fields of main.
 */
package auditor.sytaro.wellpark;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

/**
 * Every method is static, so all callers share the static fields below. The methods reach main and
 * tabelas through the fields of mostCurrent, never through an instance passed in.
 */
public class funcoes {
/**
 * The one instance whose module fields the static methods read, such as the database and the mail
 * settings held by main.
 */
private static funcoes mostCurrent = new funcoes();
public httputils2service _httputils2service = null;
public main _main = null;
public webserviceenviachecklist _webserviceenviachecklist = null;
public tabelas _tabelas = null;
public gps _gps = null;
public boot _boot = null;
public configuracao _configuracao = null;
public notificacao _notificacao = null;
public validacao _validacao = null;
public webserviceatualizacao _webserviceatualizacao = null;
public webservicelicenca _webservicelicenca = null;
public webservicephoto _webservicephoto = null;
public webserviceregistroonline _webserviceregistroonline = null;
public webservicevalidalogin _webservicevalidalogin = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _numeroemail = "";
/**
 * Set by _enviaemail to the checklist id being mailed, before anything else in that method can
 * fail.
 */
public static String _cdchecklistenviando = "";
/**
 * Excel and zip names of the report being built; static so _zipexcel_zipdone can delete the sheet
 * or fall back to it after zipping.
 */
public static String _arquivoexcel = "";
public static String _arquivoexcelzip = "";
/**
 * Null until _process_globals runs; zips both the report and the image folder.
 */
public static flm.b4a.archiver.ArchiverForB4A _archiver1 = null;
/**
 * Shared by _enviaemail and _enviaemailimagenspendentes, each of which calls Initialize on it
 * again with its own server, account and event name.
 */
public static anywheresoftware.b4a.net.SMTPWrapper _osmtp = null;
/**
 * Subject, body, folder and checklist id of the image mail, stored by _enviaemailimagenspendentes
 * for use after the folder zip has been started.
 */
public static String _assunto1 = "";
public static String _corpoemail1 = "";
public static String _dirimgzip = "";
public static String _cdchecklistzip = "";
/**
 * A code module has no instance to hand out, so asking for one always throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Makes sure T_USUARIO has an INTEGER column USU_IN_REZAA2, and on first creation fills every
 * existing row with 0. Safe to call at every start, because the helper only alters the table when
 * its probe query fails.
 */
public static String  _certificaultimasatualizacoes(anywheresoftware.b4a.BA _ba) throws Exception{
_verificaultimasatualizacoessqlite(_ba,mostCurrent._main._sql,"T_USUARIO","USU_IN_REZAA2","INTEGER","0");
return "";
}
/**
 * Left-pads _texto with _valor until it reaches _quantidade characters: "7" with 2 and "0" gives
 * "07", while "12" stays "12". _valor must not be empty, since the loop only ends once the text
 * grows; a longer pad can overshoot, as "7" with 2 and "ab" gives "ab7".
 */
public static String  _completacampo(anywheresoftware.b4a.BA _ba,String _texto,int _quantidade,String _valor) throws Exception{
while (_texto.length()<_quantidade) {
_texto = _valor+_texto;
 }
return _texto;
}
/**
 * Switches a login field between focused and unfocused look: white text on the selected nine-patch
 * while focused, black text on the normal theme nine-patch otherwise.
 */
public static String  _configurafoco(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _campo,boolean _focado,String _hint) throws Exception{
if (_focado==anywheresoftware.b4a.keywords.Common.True) { 
_campo.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_campo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The edit text is wrapped as a plain view so _setninepatchdrawable can replace its background by
// resource name.
_setninepatchdrawable(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_campo.getObject())),"inteiro_selecionado");
 }else {
// The hint is only set back when focus leaves, so a caller can clear or change it while the field
// is being edited.
_campo.setHint(_hint);
_campo.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_campo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_setninepatchdrawable(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_campo.getObject())),"apptheme_textfield_normal_holo_light");
 };
return "";
}
/**
 * Variant for registration fields: while focused the field turns gray instead of getting a
 * nine-patch, and on losing focus an empty field gets the error background.
 */
public static String  _configurafocoregistro(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _campo,boolean _focado,String _hint) throws Exception{
if (_focado==anywheresoftware.b4a.keywords.Common.True) { 
_campo.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_campo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_campo.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 }else {
_campo.setHint(_hint);
_campo.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_campo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The normal background is set first so a field that was filled in after an earlier error loses
// the error look; the empty-text check then overrides it.
_setninepatchdrawable(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_campo.getObject())),"apptheme_textfield_normal_holo_light");
 // an empty field is marked as invalid
if ((_campo.getText()).equals("")) { 
_setninepatchdrawable(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_campo.getObject())),"apptheme_textfield_errado_holo_light");
 };
 };
return "";
}
/**
 * Builds the standard-form report for one checklist, writes it to caminhoexcel, zips it and mails
 * it. Unlike _enviochecklistexcel it has no catch, so a bad date or unit code throws to the
 * caller, it adds a closing "Checklist Realizado" row, and its subject always says "Padrão".
 */
public static String  _enviachecklistexcelpadrao(anywheresoftware.b4a.BA _ba,String _cdchecklist,String _nomeusuario,String _descestacionamento) throws Exception{
anywheresoftware.b4a.phone.Phone _phone1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper _oworkbook = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper _osheet = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _ocell = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _ocellformat = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _ocellbold = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _ocellpreenchidomarcado = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _ocellobservacao = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _cellcabecalho = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _cellcabecalho2 = null;
String _query_checklist = "";
int _i = 0;
int _rwatual = 0;
String _formtipo = "";
int _mescheck = 0;
double _mesdec = 0;
double _cdestacionamento = 0;
String _codtecnico = "";
String _unidadeapt = "";
String _datacheckpadrao = "";
String _horapreenchimento = "";
String _localgps = "";
_phone1 = new anywheresoftware.b4a.phone.Phone();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_oworkbook = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper();
// unit codes may have only 4 characters
_codtecnico = _descestacionamento.substring((int) (0),Math.min(5,_descestacionamento.length()));
// The nickname is looked up by the first four characters of the description; a description shorter
// than four characters makes substring throw here, outside the try.
_unidadeapt = mostCurrent._tabelas._retornasqlcampo(_ba,mostCurrent._main._sql,"SELECT UND_NM_APELIDO FROM T_UNIDADE WHERE UND_NM_UNIDADE = '"+_descestacionamento.substring((int) (0),(int) (4))+"'");
try { 
// When the unit has a nickname it replaces the description in the file name, the sheet header,
// each row and the mail text.
if (_unidadeapt.length()>0) { 
_descestacionamento = _unidadeapt;
 };
 } 
       catch (Exception e10) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e10); };
// With checklist 57 and description "Centro" the files are CheckList_57_Centro.xls and
// CheckList_57_Centro.zip.
_arquivoexcel = "CheckList_"+_cdchecklist+"_"+_descestacionamento+".xls";
_arquivoexcelzip = "CheckList_"+_cdchecklist+"_"+_descestacionamento+".zip";
// Any earlier sheet of the same name is removed so the workbook is written from scratch.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._caminhoexcel,_arquivoexcel)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._caminhoexcel,_arquivoexcel);
 };
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(mostCurrent._main._caminhoexcel,"")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(mostCurrent._main._caminhoexcel,"");
 };
_oworkbook.Initialize(mostCurrent._main._caminhoexcel,_arquivoexcel);
_osheet = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper();
_osheet = _oworkbook.AddSheet("Formulário de Avaliação",(int) (0));
// Widths for the ten columns, in header order from DT at column 0 to Classificação Auditoria at
// column 9.
_osheet.SetColumnWidth((int) (0),(int) (10));
_osheet.SetColumnWidth((int) (1),(int) (5));
_osheet.SetColumnWidth((int) (2),(int) (10));
_osheet.SetColumnWidth((int) (3),(int) (15));
_osheet.SetColumnWidth((int) (4),(int) (10));
_osheet.SetColumnWidth((int) (5),(int) (35));
_osheet.SetColumnWidth((int) (6),(int) (70));
_osheet.SetColumnWidth((int) (7),(int) (20));
_osheet.SetColumnWidth((int) (8),(int) (50));
_osheet.SetColumnWidth((int) (9),(int) (50));
_ocell = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_rwatual = (int) (0);
_ocellbold = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_ocellformat = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_ocellpreenchidomarcado = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_ocellobservacao = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_cellcabecalho = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_cellcabecalho2 = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
// _ocellformat is the per-group cell style and is rebuilt on each row; the yellow style marks
// answers and the plain bordered one marks comments.
_ocellformat.Initialize();
_ocellformat.setHorizontalAlignment(_ocellformat.HALIGN_CENTRE);
_ocellformat.SetBorder(_ocellformat.BORDER_ALL,_ocellformat.BORDER_STYLE_THIN,_ocellformat.COLOR_BLACK);
_ocellpreenchidomarcado.Initialize();
_ocellpreenchidomarcado.setHorizontalAlignment(_ocellpreenchidomarcado.HALIGN_CENTRE);
_ocellpreenchidomarcado.setBackgroundColor(_ocellpreenchidomarcado.COLOR_YELLOW2);
_ocellpreenchidomarcado.SetBorder(_ocellpreenchidomarcado.BORDER_ALL,_ocellpreenchidomarcado.BORDER_STYLE_THIN,_ocellpreenchidomarcado.COLOR_BLACK);
_ocellobservacao.Initialize();
_ocellobservacao.setHorizontalAlignment(_ocellobservacao.HALIGN_CENTRE);
_ocellobservacao.SetBorder(_ocellobservacao.BORDER_ALL,_ocellobservacao.BORDER_STYLE_THIN,_ocellobservacao.COLOR_BLACK);
_cellcabecalho2.Initialize();
_cellcabecalho2.setHorizontalAlignment(_cellcabecalho2.HALIGN_CENTRE);
_cellcabecalho2.SetBorder(_cellcabecalho2.BORDER_ALL,_cellcabecalho2.BORDER_STYLE_HAIR,_cellcabecalho2.COLOR_BLACK);
_cellcabecalho.Initialize();
_cellcabecalho.setHorizontalAlignment(_cellcabecalho.HALIGN_LEFT);
_cellcabecalho.SetBorder(_cellcabecalho.BORDER_ALL,_cellcabecalho.BORDER_STYLE_HAIR,_cellcabecalho.COLOR_BLACK);
// Joins each question to its answer and the answer to the performed checklist. Because the inner
// join compares against the answer's checklist code, questions with no answer row for this
// checklist drop out, so there is one row per answered question.
_query_checklist = "SELECT * FROM T_CHECK_LIST LEFT JOIN T_CHECK_LIST_RESPOSTA ON CLR_CD_PERGUNTA = CHK_CD_ID JOIN T_CHECK_LIST_EFETUADO ON CLE_CD_ID = CLR_CD_CODIGO_CHECK_LIST WHERE CLE_CD_ID = "+_cdchecklist;
_cursor.setObject(mostCurrent._main._sql.ExecQuery(_query_checklist));
{
final int step1 = 1;
// With an empty result the loop body never runs, so no header and no question rows are written.
final int limit1 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_cursor.setPosition(_i);
 // the sheet header is written before the first row
if (_i==0) { 
// The bold style is set up only on the first pass, because only the header uses it.
_ocellbold.Initialize2(_ocellbold.FONT_ARIAL,(int) (10),true,false,false,_ocellbold.COLOR_BLACK);
_ocellbold.setHorizontalAlignment(_ocellbold.HALIGN_CENTRE);
// Header layout: title at row 0 column 5, DATA at row 2, RESPONSÁVEL at row 3, ESTACIONAMENTO at
// row 4, column titles at row 6, so the first question lands on row 7.
_ocell.InitializeText((int) (5),_rwatual,"FORMULÁRIO DE AVALIAÇÃO");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_rwatual = (int) (_rwatual+2);
_ocell.InitializeText((int) (5),_rwatual,"DATA: ");
_ocell.SetCellFormat(_cellcabecalho2);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
// The header date is the moment of export from _retornadataatual; the checklist's own recorded
// date goes into column 0 of each row.
_ocell.InitializeText((int) (6),_rwatual,_retornadataatual(_ba));
_ocell.SetCellFormat(_cellcabecalho2);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_rwatual = (int) (_rwatual+1);
_ocell.InitializeText((int) (5),_rwatual,"RESPONSÁVEL: ");
_ocell.SetCellFormat(_cellcabecalho2);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (6),_rwatual,_nomeusuario);
_ocell.SetCellFormat(_cellcabecalho2);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_rwatual = (int) (_rwatual+1);
_ocell.InitializeText((int) (5),_rwatual,"ESTACIONAMENTO: ");
_ocell.SetCellFormat(_cellcabecalho2);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (6),_rwatual,_descestacionamento);
_ocell.SetCellFormat(_cellcabecalho2);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_rwatual = (int) (_rwatual+2);
_ocell.InitializeText((int) (0),_rwatual,"DT");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (1),_rwatual,"MÊS");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (2),_rwatual,"RESP");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (3),_rwatual,"COD. UNIDADE");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (4),_rwatual,"EST");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (5),_rwatual,"GRUPO");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (6),_rwatual,"ITEM");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (7),_rwatual,"RESPOSTA");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (8),_rwatual,"COMENTÁRIO");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (9),_rwatual,"Classificação Auditoria");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_rwatual = (int) (_rwatual+1);
 };
// Initializing again clears the previous row's background and border, so a title not in the list
// below ends up centred with no fill and no border.
_ocellformat.Initialize();
_ocellformat.setHorizontalAlignment(_ocellformat.HALIGN_CENTRE);
 // background colour by question group
switch (BA.switchObjectToInt(_cursor.GetString("CHK_NM_TITULO"),"Rel. com Contratante","Relacionamento com Contratante","Estética e Limpeza","Zelo e Manutenção","Atendimento ao Cliente","Avaliação e Controle")) {
// Both spellings of the contract-relationship group share light orange; the other four groups each
// get their own colour.
case 0: {
_ocellformat.setBackgroundColor(_ocellformat.COLOR_LIGHT_ORANGE);
_ocellformat.SetBorder(_ocellformat.BORDER_ALL,_ocellformat.BORDER_STYLE_THIN,_ocellformat.COLOR_BLACK);
 break; }
case 1: {
_ocellformat.setBackgroundColor(_ocellformat.COLOR_LIGHT_ORANGE);
_ocellformat.SetBorder(_ocellformat.BORDER_ALL,_ocellformat.BORDER_STYLE_THIN,_ocellformat.COLOR_BLACK);
 break; }
case 2: {
_ocellformat.setBackgroundColor(_ocellformat.COLOR_LIGHT_GREEN);
_ocellformat.SetBorder(_ocellformat.BORDER_ALL,_ocellformat.BORDER_STYLE_THIN,_ocellformat.COLOR_BLACK);
 break; }
case 3: {
_ocellformat.setBackgroundColor(_ocellformat.COLOR_IVORY);
_ocellformat.SetBorder(_ocellformat.BORDER_ALL,_ocellformat.BORDER_STYLE_THIN,_ocellformat.COLOR_BLACK);
 break; }
case 4: {
_ocellformat.setBackgroundColor(_ocellformat.COLOR_PERIWINKLE);
_ocellformat.SetBorder(_ocellformat.BORDER_ALL,_ocellformat.BORDER_STYLE_THIN,_ocellformat.COLOR_BLACK);
 break; }
case 5: {
_ocellformat.setBackgroundColor(_ocellformat.COLOR_ICE_BLUE);
_ocellformat.SetBorder(_ocellformat.BORDER_ALL,_ocellformat.BORDER_STYLE_THIN,_ocellformat.COLOR_BLACK);
 break; }
default:
 break;
}
// CLE_DT_GRAVACAO is read by position: characters 8-9 are the day, 5-6 the month and 0-3 the year,
// so a value shaped yyyy-MM-dd... becomes dd/MM/yyyy.
_datacheckpadrao = _cursor.GetString("CLE_DT_GRAVACAO").substring((int) (8),(int) (10))+"/"+_cursor.GetString("CLE_DT_GRAVACAO").substring((int) (5),(int) (7))+"/"+_cursor.GetString("CLE_DT_GRAVACAO").substring((int) (0),(int) (4));
// The month text is parsed as a number, so "03" becomes 3 and is written as a numeric cell.
_mescheck = (int)(Double.parseDouble(_cursor.GetString("CLE_DT_GRAVACAO").substring((int) (5),(int) (7))));
_formtipo = _cursor.GetString("CHK_NM_CHECKLIST");
_ocell.InitializeText((int) (0),_rwatual,_datacheckpadrao);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
// Kept in a double so the closing row after the loop can reuse the last month.
_mesdec = _mescheck;
_ocell.InitializeNumber((int) (1),_rwatual,_mesdec);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (2),_rwatual,_nomeusuario);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
// The code is parsed on every row, so "12345" becomes 12345.0; a non-numeric code throws and ends
// the method with no file written.
_cdestacionamento = Double.parseDouble(_codtecnico);
_ocell.InitializeNumber((int) (3),_rwatual,_cdestacionamento);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (4),_rwatual,_descestacionamento);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (5),_rwatual,_cursor.GetString("CHK_NM_TITULO"));
_ocell.SetCellFormat(_ocellformat);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (6),_rwatual,_cursor.GetString("CHK_NM_EXPLICACAO"));
_ocell.SetCellFormat(_ocellformat);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
// Asterisks are stripped from the answer, so "Sim*" is written as "Sim".
_ocell.InitializeText((int) (7),_rwatual,_cursor.GetString("CLR_NM_RESPOSTA").replace("*",""));
_ocell.SetCellFormat(_ocellpreenchidomarcado);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (8),_rwatual,_cursor.GetString("CLR_NM_OBSERVACAO"));
_ocell.SetCellFormat(_ocellobservacao);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_rwatual = (int) (_rwatual+1);
 }
};
 // closing row marking the checklist as done
_ocell.InitializeText((int) (0),_rwatual,_datacheckpadrao);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
// These values come from the last loop pass, so the closing row repeats the last question's date,
// month, unit code and group colour.
_ocell.InitializeNumber((int) (1),_rwatual,_mesdec);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (2),_rwatual,_nomeusuario);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeNumber((int) (3),_rwatual,_cdestacionamento);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (4),_rwatual,_descestacionamento);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (5),_rwatual,_cursor.GetString("CHK_NM_TITULO"));
_ocell.SetCellFormat(_ocellformat);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (6),_rwatual,"Checklist Realizado");
_ocell.SetCellFormat(_ocellformat);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (7),_rwatual,"Ok");
_ocell.SetCellFormat(_ocellpreenchidomarcado);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (8),_rwatual,"");
_ocell.SetCellFormat(_ocellobservacao);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
// The cursor is closed only here because the closing row still reads the group title from its last
// position.
_cursor.Close();
// The workbook must be written and closed before zipping, or the zip would hold an unfinished
// sheet.
_oworkbook.Write();
_oworkbook.Close();
// Zips the one sheet next to it under the zip name; the event name ZipExcel ties completion to
// _zipexcel_zipdone, which deletes the sheet on success.
_archiver1.ZipFiles(_ba.processBA == null ? _ba : _ba.processBA,mostCurrent._main._caminhoexcel,new String[]{_arquivoexcel},mostCurrent._main._caminhoexcel,_arquivoexcelzip,"ZipExcel");
// Characters 11-15 of the stored timestamp are its hour and minute, HH:mm.
_horapreenchimento = mostCurrent._tabelas._retornasqlcampo(_ba,mostCurrent._main._sql,"SELECT CLE_DT_GRAVACAO FROM T_CHECK_LIST_EFETUADO WHERE CLE_CD_ID = '"+_cdchecklist+"'").substring((int) (11),(int) (16));
_localgps = mostCurrent._tabelas._retornasqlcampo(_ba,mostCurrent._main._sql,"SELECT CLR_NM_LINK_GPS FROM T_CHECK_LIST_EFETUADO WHERE CLE_CD_ID = '"+_cdchecklist+"'");
if ((_localgps).equals("")) { 
_localgps = "GPS Desligado, não foi possível gravar localização";
 };
anywheresoftware.b4a.keywords.Common.Log(_localgps);
// The subject begins with today's date padded by _completacampo, so day 7 of month 3 starts as
// "07/03/". The default account is passed in, and _formtipo from the last row decides in
// _enviaemail whether the checklist account replaces it.
_enviaemail(_ba,mostCurrent._main._emailsmtpenvio,mostCurrent._main._emailportasmtp,mostCurrent._main._emailremetente,mostCurrent._main._emailsenha,_completacampo(_ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),(int) (2),"0")+"/"+_completacampo(_ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),(int) (2),"0")+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" - Checklist - Padrão - "+mostCurrent._main._nomeusuario+" - "+_descestacionamento+" - "+_datacheckpadrao,"Olá, você está recebendo um formulário padrão \nUnidade: "+_descestacionamento+"\nUsuário: "+_nomeusuario+"\n\nHoras do preenchimento: "+_horapreenchimento+"\nLocalização do Preenchimento: "+_localgps+"\nId. Dispositivo: "+_getdeviceid(_ba)+"("+anywheresoftware.b4a.phone.Phone.getModel()+")",mostCurrent._main._emaildestinatarioprincipal,mostCurrent._main._emailcopia,mostCurrent._main._caminhoexcel,_arquivoexcelzip,mostCurrent._main._emailcopiaoculta,_cdchecklist,_formtipo);
return "";
}
/**
 * Sends each finished checklist that is still flagged as not sent to the ERP, building and mailing
 * its report through _enviochecklistexcel with the logged-in user's name. The LEFT JOIN supplies
 * the unit name used for the file name and nickname lookup; this method itself does not change
 * CLE_IN_ENVIADO_ERP.
 */
public static String  _enviachecklistpendentes(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
String _codchecklist = "";
int _i = 0;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor.setObject(mostCurrent._main._sql.ExecQuery("SELECT CLE_CD_ID, UND_NM_UNIDADE FROM T_CHECK_LIST_EFETUADO LEFT JOIN T_UNIDADE ON CLE_CD_UNIDADE = UND_CD_UNIDADE WHERE CLE_IN_ENVIADO_ERP = 0 AND CLE_IN_FINALIZADO = 1"));
if (_cursor.getRowCount()>0) { 
{
final int step6 = 1;
final int limit6 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_cursor.setPosition(_i);
_codchecklist = _cursor.GetString("CLE_CD_ID");
_enviochecklistexcel(_ba,_codchecklist,mostCurrent._main._nomeusuario,_cursor.GetString("UND_NM_UNIDADE"));
 }
};
 };
return "";
}
/**
 * Mails one report with an optional attachment and then prepares the checklist's pending images.
 * It returns true once both steps return and false when any step throws, with the progress dialog
 * hidden in both cases. The account and recipients passed in may be replaced by reloaded settings
 * or by the checklist account.
 */
public static boolean  _enviaemail(anywheresoftware.b4a.BA _ba,String _smtp,int _porta,String _remetente,String _senha,String _assunto,String _corpo,String _destinatario,String _copia,String _arquivo,String _nomearquivo,String _copiaoculta,String _cdchecklist,String _rezaa) throws Exception{
try { 
_cdchecklistenviando = _cdchecklist;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(_ba,"Aguarde o Envio do Email...");
try { 
 // fails only when no recipient was loaded, which triggers reloading the settings
_destinatario.equals("");
 } 
       catch (Exception e7) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e7);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Reconfigurando emails",anywheresoftware.b4a.keywords.Common.False);
// Every mail setting, for both the default and the checklist account, is read again from the
// configuration table into main; each port is parsed as a number and truncated to an int.
mostCurrent._main._emaildestinatarioprincipal = mostCurrent._tabelas._retornavalorconfig(_ba,mostCurrent._main._sql,"DESTINATARIO");
mostCurrent._main._emailcopia = mostCurrent._tabelas._retornavalorconfig(_ba,mostCurrent._main._sql,"COPIA");
mostCurrent._main._emailcopiaoculta = mostCurrent._tabelas._retornavalorconfig(_ba,mostCurrent._main._sql,"COPIAOCULTA");
mostCurrent._main._emailsmtpenvio = mostCurrent._tabelas._retornavalorconfig(_ba,mostCurrent._main._sql,"SMTP");
mostCurrent._main._emailportasmtp = (int)(Double.parseDouble(mostCurrent._tabelas._retornavalorconfig(_ba,mostCurrent._main._sql,"PORTA")));
mostCurrent._main._emailremetente = mostCurrent._tabelas._retornavalorconfig(_ba,mostCurrent._main._sql,"REMETENTE");
mostCurrent._main._emailsenha = mostCurrent._tabelas._retornavalorconfig(_ba,mostCurrent._main._sql,"SENHA");
mostCurrent._main._emaildestinatarioprincipal_checklist = mostCurrent._tabelas._retornavalorconfig(_ba,mostCurrent._main._sql,"DESTINATARIO_CHECKLIST");
mostCurrent._main._emailcopia_checklist = mostCurrent._tabelas._retornavalorconfig(_ba,mostCurrent._main._sql,"COPIA_CHECKLIST");
mostCurrent._main._emailcopiaoculta_checklist = mostCurrent._tabelas._retornavalorconfig(_ba,mostCurrent._main._sql,"COPIAOCULTA_CHECKLIST");
mostCurrent._main._emailsmtpenvio_checklist = mostCurrent._tabelas._retornavalorconfig(_ba,mostCurrent._main._sql,"SMTP_CHECKLIST");
mostCurrent._main._emailportasmtp_checklist = (int)(Double.parseDouble(mostCurrent._tabelas._retornavalorconfig(_ba,mostCurrent._main._sql,"PORTA_CHECKLIST")));
mostCurrent._main._emailremetente_checklist = mostCurrent._tabelas._retornavalorconfig(_ba,mostCurrent._main._sql,"REMETENTE_CHECKLIST");
mostCurrent._main._emailsenha_checklist = mostCurrent._tabelas._retornavalorconfig(_ba,mostCurrent._main._sql,"SENHA_CHECKLIST");
// The parameters take the reloaded default account; the checklist account may still replace them
// just below.
_destinatario = mostCurrent._main._emaildestinatarioprincipal;
_copia = mostCurrent._main._emailcopia;
_copiaoculta = mostCurrent._main._emailcopiaoculta;
_porta = mostCurrent._main._emailportasmtp;
_remetente = mostCurrent._main._emailremetente;
_smtp = mostCurrent._main._emailsmtpenvio;
_senha = mostCurrent._main._emailsenha;
 };
 // anything but a REZAA or REZAA2 form goes through the checklist mail account
if ((_rezaa).equals("REZAA") == false && (_rezaa).equals("REZAA2") == false) { 
// For example _rezaa "REZAA2" keeps the default account, while "" or any other form type uses the
// fields ending in _checklist.
_destinatario = mostCurrent._main._emaildestinatarioprincipal_checklist;
_copia = mostCurrent._main._emailcopia_checklist;
_copiaoculta = mostCurrent._main._emailcopiaoculta_checklist;
_porta = mostCurrent._main._emailportasmtp_checklist;
_remetente = mostCurrent._main._emailremetente_checklist;
_smtp = mostCurrent._main._emailsmtpenvio_checklist;
_senha = mostCurrent._main._emailsenha_checklist;
 };
_osmtp.Initialize(_smtp,_porta,_remetente,_senha,"SMTP");
_osmtp.setUseSSL(anywheresoftware.b4a.keywords.Common.False);
// the account and the report travel only over TLS, started on the plain connection
_osmtp.setStartTLSMode(anywheresoftware.b4a.keywords.Common.True);
_osmtp.getTo().Add(_destinatario);
// Failures while adding copy addresses, including a null copy value, are swallowed so the main
// recipient still gets the mail.
try { 
if ((_copia).equals("") == false) { 
_osmtp.getCC().Add(_copia);
 };
if ((_copiaoculta).equals("") == false) { 
_osmtp.getBCC().Add(_copiaoculta);
 };
 } 
       catch (Exception e43) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e43); };
// _arquivo is the folder and _nomearquivo the file name; callers pass caminhoexcel and the zip
// name, so the attachment is the zipped sheet.
if ((_arquivo).equals("") == false) { 
_osmtp.AddAttachment(_arquivo,_nomearquivo);
 };
_osmtp.setSubject(_assunto);
_osmtp.setHtmlBody(anywheresoftware.b4a.keywords.Common.False);
_osmtp.setBody(_corpo);
_osmtp.Send(_ba.processBA == null ? _ba : _ba.processBA);
// Runs straight after Send with the same account and recipients; it calls Initialize on the shared
// _osmtp again with another event name.
_enviaemailimagenspendentes(_ba,_smtp,_porta,_remetente,_senha,_assunto,_corpo,_destinatario,_copia,_arquivo,_copiaoculta,_cdchecklist);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return true;
 } 
       catch (Exception e53) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e53);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
// Only reached through the catch, after the dialog has been hidden.
return false;
}
/**
 * Prepares the image follow-up for one checklist: sets up _osmtp, copies every unsent image into a
 * folder named after the checklist, marks each one sent, stores subject and body in static fields
 * and starts an asynchronous zip of the folder. No Send happens here. Returns true when the steps
 * complete and false when any throws.
 */
public static boolean  _enviaemailimagenspendentes(anywheresoftware.b4a.BA _ba,String _smtp,int _porta,String _remetente,String _senha,String _assunto,String _corpo,String _destinatario,String _copia,String _arquivo,String _copiaoculta,String _cdchecklist) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
String _diretorio = "";
int _i = 0;
int _jasendoefetuados = 0;
try { 
_osmtp.Initialize(_smtp,_porta,_remetente,_senha,"smtpSendImagem");
_osmtp.setUseSSL(anywheresoftware.b4a.keywords.Common.False);
// the account and the report travel only over TLS, started on the plain connection
_osmtp.setStartTLSMode(anywheresoftware.b4a.keywords.Common.True);
_osmtp.getTo().Add(_destinatario);
if ((_copia).equals("") == false) { 
_osmtp.getCC().Add(_copia);
 };
if ((_copiaoculta).equals("") == false) { 
_osmtp.getBCC().Add(_copiaoculta);
 };
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_diretorio = "";
_cursor.setObject(mostCurrent._main._sql.ExecQuery("SELECT  IME_NM_DIRETORIO, IME_NM_ARQUIVO,IME_CD_IMAGEM  FROM T_IMAGEM_ENVIAR_EXCEL WHERE IME_IN_ENVIADO = 0 AND IME_CD_CHECK_LIST = "+_cdchecklist));
// Stays 0 when the query finds no images, in which case no subject is stored and no zip is
// started.
_jasendoefetuados = (int) (0);
{
final int step13 = 1;
final int limit13 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_cursor.setPosition(_i);
_jasendoefetuados = (int) (1);
// The copy folder is created once, inside the first image's directory, named like 57_IMAGENS_ZIP
// for checklist 57.
if (_i==0) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(_cursor.GetString("IME_NM_DIRETORIO"),_cdchecklist+"_IMAGENS_ZIP");
 };
anywheresoftware.b4a.keywords.Common.Log("Diretório: "+_cursor.GetString("IME_NM_DIRETORIO")+"\nArquivo: "+_cursor.GetString("IME_NM_ARQUIVO"));
anywheresoftware.b4a.keywords.Common.File.Copy(_cursor.GetString("IME_NM_DIRETORIO"),_cursor.GetString("IME_NM_ARQUIVO"),_cursor.GetString("IME_NM_DIRETORIO")+"/"+_cdchecklist+"_IMAGENS_ZIP",_cursor.GetString("IME_NM_ARQUIVO"));
// Each image is marked sent as soon as it is copied, so a later call will not pick it up again.
mostCurrent._main._sql.ExecNonQuery("UPDATE  T_IMAGEM_ENVIAR_EXCEL SET IME_IN_ENVIADO = 1 WHERE IME_CD_IMAGEM = "+_cursor.GetString("IME_CD_IMAGEM"));
// Ends as the last row's directory with a trailing slash, the parent of the folder that gets
// zipped.
_diretorio = _cursor.GetString("IME_NM_DIRETORIO")+"/";
 }
};
_cursor.Close();
if (_jasendoefetuados==1) { 
// The subject of the main mail gets " (Imagens Adc.)" appended, and the body names the checklist
// id.
_assunto1 = _assunto+" (Imagens Adc.)";
// Only the HTML flag is set on _osmtp here; subject and body are just stored in the static fields.
_osmtp.setHtmlBody(anywheresoftware.b4a.keywords.Common.False);
_corpoemail1 = "Você está recebendo as imagens adicionais do checklist. "+_cdchecklist;
_dirimgzip = _diretorio;
_cdchecklistzip = _cdchecklist;
// A non-cancelable dialog is shown while the zip is started and hidden as soon as AsyncZipFolder
// returns.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(_ba,"Ajustando imagens...",anywheresoftware.b4a.keywords.Common.False);
if ((_diretorio).equals("") == false) { 
// With directory D and checklist 57, D/57_IMAGENS_ZIP is zipped into D/57_IMAGENS.zip; completion
// is raised under the event name ZipperImg.
_archiver1.AsyncZipFolder(_ba.processBA == null ? _ba : _ba.processBA,_diretorio+_cdchecklist+"_IMAGENS_ZIP",_diretorio,_cdchecklist+"_IMAGENS.zip","ZipperImg");
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
// Hiding again covers the path where no images were found.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return true;
 } 
       catch (Exception e41) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e41);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return false;
}
/**
 * Builds and mails the report for one checklist, like _enviachecklistexcelpadrao but with REZAA
 * titles and column names and no closing row. The subject and body depend on the form type. Errors
 * after the file names are built are caught and their message is shown in a dialog titled Erro;
 * the method returns "" either way.
 */
public static String  _enviochecklistexcel(anywheresoftware.b4a.BA _ba,String _cdchecklist,String _nomeusuario,String _descestacionamento) throws Exception{
anywheresoftware.b4a.phone.Phone _phone1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper _oworkbook = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper _osheet = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _ocell = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _ocellformat = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _ocellbold = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _ocellpreenchidomarcado = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _ocellobservacao = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _cellcabecalho = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _cellcabecalho2 = null;
String _query_checklist = "";
int _i = 0;
int _rwatual = 0;
String _formtipo = "";
int _mescheck = 0;
String _codestacionamento = "";
String _unidadeapt = "";
String _datacheckpadrao = "";
String _horapreenchimento = "";
String _localgps = "";
_formtipo = "";
_phone1 = new anywheresoftware.b4a.phone.Phone();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_oworkbook = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper();
// Run before the try, so a description shorter than four characters throws to the caller here.
_unidadeapt = mostCurrent._tabelas._retornasqlcampo(_ba,mostCurrent._main._sql,"SELECT UND_NM_APELIDO FROM T_UNIDADE WHERE UND_NM_UNIDADE = '"+_descestacionamento.substring((int) (0),(int) (4))+"'");
 // unit codes may have only 4 characters
try { 
// "12345 Centro" gives "12345", while "1234" makes this substring throw and the catch falls back
// to four characters, "1234".
_codestacionamento = _descestacionamento.substring((int) (0),(int) (5));
 } 
       catch (Exception e5) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e5);
_codestacionamento = _descestacionamento.substring((int) (0),(int) (4));
 };
try { 
if (_unidadeapt.length()>0) { 
_descestacionamento = _unidadeapt;
 };
 } 
       catch (Exception e10) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e10); };
_arquivoexcel = "CheckList_"+_cdchecklist+"_"+_descestacionamento+".xls";
_arquivoexcelzip = "CheckList_"+_cdchecklist+"_"+_descestacionamento+".zip";
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._caminhoexcel,_arquivoexcel)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._caminhoexcel,_arquivoexcel);
 };
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(mostCurrent._main._caminhoexcel,"")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(mostCurrent._main._caminhoexcel,"");
 };
_oworkbook.Initialize(mostCurrent._main._caminhoexcel,_arquivoexcel);
_osheet = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper();
_osheet = _oworkbook.AddSheet("Formulário de Avaliação",(int) (0));
_osheet.SetColumnWidth((int) (0),(int) (10));
_osheet.SetColumnWidth((int) (1),(int) (5));
_osheet.SetColumnWidth((int) (2),(int) (10));
_osheet.SetColumnWidth((int) (3),(int) (15));
_osheet.SetColumnWidth((int) (4),(int) (10));
_osheet.SetColumnWidth((int) (5),(int) (35));
_osheet.SetColumnWidth((int) (6),(int) (70));
_osheet.SetColumnWidth((int) (7),(int) (20));
_osheet.SetColumnWidth((int) (8),(int) (50));
_osheet.SetColumnWidth((int) (9),(int) (50));
_ocell = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_rwatual = (int) (0);
_ocellbold = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_ocellformat = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_ocellpreenchidomarcado = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_ocellobservacao = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_cellcabecalho = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_cellcabecalho2 = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_ocellformat.Initialize();
_ocellformat.setHorizontalAlignment(_ocellformat.HALIGN_CENTRE);
_ocellformat.SetBorder(_ocellformat.BORDER_ALL,_ocellformat.BORDER_STYLE_THIN,_ocellformat.COLOR_BLACK);
_ocellpreenchidomarcado.Initialize();
_ocellpreenchidomarcado.setHorizontalAlignment(_ocellpreenchidomarcado.HALIGN_CENTRE);
_ocellpreenchidomarcado.setBackgroundColor(_ocellpreenchidomarcado.COLOR_YELLOW2);
_ocellpreenchidomarcado.SetBorder(_ocellpreenchidomarcado.BORDER_ALL,_ocellpreenchidomarcado.BORDER_STYLE_THIN,_ocellpreenchidomarcado.COLOR_BLACK);
_ocellobservacao.Initialize();
_ocellobservacao.setHorizontalAlignment(_ocellobservacao.HALIGN_CENTRE);
_ocellobservacao.SetBorder(_ocellobservacao.BORDER_ALL,_ocellobservacao.BORDER_STYLE_THIN,_ocellobservacao.COLOR_BLACK);
_cellcabecalho2.Initialize();
_cellcabecalho2.setHorizontalAlignment(_cellcabecalho2.HALIGN_CENTRE);
_cellcabecalho2.SetBorder(_cellcabecalho2.BORDER_ALL,_cellcabecalho2.BORDER_STYLE_HAIR,_cellcabecalho2.COLOR_BLACK);
_cellcabecalho.Initialize();
_cellcabecalho.setHorizontalAlignment(_cellcabecalho.HALIGN_LEFT);
_cellcabecalho.SetBorder(_cellcabecalho.BORDER_ALL,_cellcabecalho.BORDER_STYLE_HAIR,_cellcabecalho.COLOR_BLACK);
// Everything from the query to the mail is inside this try, so a bad date, a non-numeric unit code
// or a failing zip stops the send and shows the error.
try { 
// Same join as the standard form: one row per answered question of this checklist.
_query_checklist = "SELECT * FROM T_CHECK_LIST LEFT JOIN T_CHECK_LIST_RESPOSTA ON CLR_CD_PERGUNTA = CHK_CD_ID JOIN T_CHECK_LIST_EFETUADO ON CLE_CD_ID = CLR_CD_CODIGO_CHECK_LIST WHERE CLE_CD_ID = "+_cdchecklist;
_cursor.setObject(mostCurrent._main._sql.ExecQuery(_query_checklist));
{
final int step1 = 1;
// With an empty result no header or rows are written, and _formtipo stays "" so the mail uses the
// "Checklist" subject and the checklist account.
final int limit1 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_cursor.setPosition(_i);
 // the sheet header is written before the first row
if (_i==0) { 
_ocellbold.Initialize2(_ocellbold.FONT_ARIAL,(int) (10),true,false,false,_ocellbold.COLOR_BLACK);
_ocellbold.setHorizontalAlignment(_ocellbold.HALIGN_CENTRE);
// Same header layout as the standard form, with first question row 7, only the title text
// differing.
_ocell.InitializeText((int) (5),_rwatual,"REZAA - FORMULÁRIO DE AVALIAÇÃO");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_rwatual = (int) (_rwatual+2);
_ocell.InitializeText((int) (5),_rwatual,"DATA: ");
_ocell.SetCellFormat(_cellcabecalho2);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (6),_rwatual,_retornadataatual(_ba));
_ocell.SetCellFormat(_cellcabecalho2);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_rwatual = (int) (_rwatual+1);
_ocell.InitializeText((int) (5),_rwatual,"RESPONSÁVEL: ");
_ocell.SetCellFormat(_cellcabecalho2);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (6),_rwatual,_nomeusuario);
_ocell.SetCellFormat(_cellcabecalho2);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_rwatual = (int) (_rwatual+1);
_ocell.InitializeText((int) (5),_rwatual,"ESTACIONAMENTO: ");
_ocell.SetCellFormat(_cellcabecalho2);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (6),_rwatual,_descestacionamento);
_ocell.SetCellFormat(_cellcabecalho2);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_rwatual = (int) (_rwatual+2);
_ocell.InitializeText((int) (0),_rwatual,"DT");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (1),_rwatual,"MÊS");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (2),_rwatual,"RESP");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
// Columns 3, 5 and 7 are labelled COD EST, PILAR and ADERENTE here instead of COD. UNIDADE, GRUPO
// and RESPOSTA.
_ocell.InitializeText((int) (3),_rwatual,"COD EST");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (4),_rwatual,"EST");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (5),_rwatual,"PILAR");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (6),_rwatual,"ITEM");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (7),_rwatual,"ADERENTE");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (8),_rwatual,"COMENTÁRIO");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (9),_rwatual,"Classificação Auditoria");
_ocell.SetCellFormat(_ocellbold);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_rwatual = (int) (_rwatual+1);
 };
// Rebuilt each row so one group's colour does not carry over to the next; unmatched titles get no
// fill and no border.
_ocellformat.Initialize();
_ocellformat.setHorizontalAlignment(_ocellformat.HALIGN_CENTRE);
 // background colour by question group
switch (BA.switchObjectToInt(_cursor.GetString("CHK_NM_TITULO"),"Rel. com Contratante","Relacionamento com Contratante","Estética e Limpeza","Zelo e Manutenção","Atendimento ao Cliente","Avaliação e Controle")) {
case 0: {
_ocellformat.setBackgroundColor(_ocellformat.COLOR_LIGHT_ORANGE);
_ocellformat.SetBorder(_ocellformat.BORDER_ALL,_ocellformat.BORDER_STYLE_THIN,_ocellformat.COLOR_BLACK);
 break; }
case 1: {
_ocellformat.setBackgroundColor(_ocellformat.COLOR_LIGHT_ORANGE);
_ocellformat.SetBorder(_ocellformat.BORDER_ALL,_ocellformat.BORDER_STYLE_THIN,_ocellformat.COLOR_BLACK);
 break; }
case 2: {
_ocellformat.setBackgroundColor(_ocellformat.COLOR_LIGHT_GREEN);
_ocellformat.SetBorder(_ocellformat.BORDER_ALL,_ocellformat.BORDER_STYLE_THIN,_ocellformat.COLOR_BLACK);
 break; }
case 3: {
_ocellformat.setBackgroundColor(_ocellformat.COLOR_IVORY);
_ocellformat.SetBorder(_ocellformat.BORDER_ALL,_ocellformat.BORDER_STYLE_THIN,_ocellformat.COLOR_BLACK);
 break; }
case 4: {
_ocellformat.setBackgroundColor(_ocellformat.COLOR_PERIWINKLE);
_ocellformat.SetBorder(_ocellformat.BORDER_ALL,_ocellformat.BORDER_STYLE_THIN,_ocellformat.COLOR_BLACK);
 break; }
case 5: {
_ocellformat.setBackgroundColor(_ocellformat.COLOR_ICE_BLUE);
_ocellformat.SetBorder(_ocellformat.BORDER_ALL,_ocellformat.BORDER_STYLE_THIN,_ocellformat.COLOR_BLACK);
 break; }
default:
 break;
}
// Same positional reading of the stored date as in the standard form, giving dd/MM/yyyy.
_datacheckpadrao = _cursor.GetString("CLE_DT_GRAVACAO").substring((int) (8),(int) (10))+"/"+_cursor.GetString("CLE_DT_GRAVACAO").substring((int) (5),(int) (7))+"/"+_cursor.GetString("CLE_DT_GRAVACAO").substring((int) (0),(int) (4));
_mescheck = (int)(Double.parseDouble(_cursor.GetString("CLE_DT_GRAVACAO").substring((int) (5),(int) (7))));
// Each row overwrites the form type, so the last row's CHK_NM_CHECKLIST decides the subject and
// the mail account.
_formtipo = _cursor.GetString("CHK_NM_CHECKLIST");
_ocell.InitializeText((int) (0),_rwatual,_datacheckpadrao);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeNumber((int) (1),_rwatual,_mescheck);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (2),_rwatual,_nomeusuario);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
// Parsed on every row; a code such as "1234" becomes 1234.0, and a non-numeric one throws into the
// catch.
_ocell.InitializeNumber((int) (3),_rwatual,Double.parseDouble(_codestacionamento));
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (4),_rwatual,_descestacionamento);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (5),_rwatual,_cursor.GetString("CHK_NM_TITULO"));
_ocell.SetCellFormat(_ocellformat);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (6),_rwatual,_cursor.GetString("CHK_NM_EXPLICACAO"));
_ocell.SetCellFormat(_ocellformat);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (7),_rwatual,_cursor.GetString("CLR_NM_RESPOSTA").replace("*",""));
_ocell.SetCellFormat(_ocellpreenchidomarcado);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_ocell.InitializeText((int) (8),_rwatual,_cursor.GetString("CLR_NM_OBSERVACAO"));
_ocell.SetCellFormat(_ocellobservacao);
_osheet.AddCell((jxl.write.WritableCell)(_ocell.getObject()));
_rwatual = (int) (_rwatual+1);
 }
};
// Unlike the standard form there is no closing row, so the cursor can be closed right after the
// loop.
_cursor.Close();
_oworkbook.Write();
_oworkbook.Close();
// Completion goes to _zipexcel_zipdone through the ZipExcel event name, as for the standard form.
_archiver1.ZipFiles(_ba.processBA == null ? _ba : _ba.processBA,mostCurrent._main._caminhoexcel,new String[]{_arquivoexcel},mostCurrent._main._caminhoexcel,_arquivoexcelzip,"ZipExcel");
// Characters 11-15 of the stored timestamp give the HH:mm of filling in.
_horapreenchimento = mostCurrent._tabelas._retornasqlcampo(_ba,mostCurrent._main._sql,"SELECT CLE_DT_GRAVACAO FROM T_CHECK_LIST_EFETUADO WHERE CLE_CD_ID = '"+_cdchecklist+"'").substring((int) (11),(int) (16));
_localgps = mostCurrent._tabelas._retornasqlcampo(_ba,mostCurrent._main._sql,"SELECT CLR_NM_LINK_GPS FROM T_CHECK_LIST_EFETUADO WHERE CLE_CD_ID = '"+_cdchecklist+"'");
if ((_localgps).equals("")) { 
_localgps = "GPS Desligado, não foi possível gravar localização";
 };
anywheresoftware.b4a.keywords.Common.Log(_localgps);
// REZAA and REZAA2 forms get the "REZAA - AVALIAÇÃO" subject and body; any other type gets the
// plain "Checklist" wording. _enviaemail picks the account by the same type.
if ((_formtipo).equals("REZAA") || (_formtipo).equals("REZAA2")) { 
_enviaemail(_ba,mostCurrent._main._emailsmtpenvio,mostCurrent._main._emailportasmtp,mostCurrent._main._emailremetente,mostCurrent._main._emailsenha,_completacampo(_ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),(int) (2),"0")+"/"+_completacampo(_ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),(int) (2),"0")+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" - REZAA - AVALIAÇÃO - "+mostCurrent._main._nomeusuario+" - "+_descestacionamento+" - "+_datacheckpadrao,"Olá, você está recebendo um formulário REZAA \nUnidade: "+_descestacionamento+"\nUsuário: "+_nomeusuario+"\n\nHoras do preenchimento: "+_horapreenchimento+"\nLocalização do Preenchimento: "+_localgps+"\nId. Dispositivo: "+_getdeviceid(_ba)+"("+anywheresoftware.b4a.phone.Phone.getModel()+")",mostCurrent._main._emaildestinatarioprincipal,mostCurrent._main._emailcopia,mostCurrent._main._caminhoexcel,_arquivoexcelzip,mostCurrent._main._emailcopiaoculta,_cdchecklist,_formtipo);
 }else {
_enviaemail(_ba,mostCurrent._main._emailsmtpenvio,mostCurrent._main._emailportasmtp,mostCurrent._main._emailremetente,mostCurrent._main._emailsenha,_completacampo(_ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),(int) (2),"0")+"/"+_completacampo(_ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),(int) (2),"0")+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" - Checklist - "+mostCurrent._main._nomeusuario+" - "+_descestacionamento+" - "+_datacheckpadrao,"Olá, você está recebendo um CHECKLIST \nUnidade: "+_descestacionamento+"\nUsuário: "+_nomeusuario+"\n\nHoras do preenchimento: "+_horapreenchimento+"\nLocalização do Preenchimento: "+_localgps+"\nId. Dispositivo: "+_getdeviceid(_ba)+"("+anywheresoftware.b4a.phone.Phone.getModel()+")",mostCurrent._main._emaildestinatarioprincipal,mostCurrent._main._emailcopia,mostCurrent._main._caminhoexcel,_arquivoexcelzip,mostCurrent._main._emailcopiaoculta,_cdchecklist,_formtipo);
 };
return "";
 } 
       catch (Exception e37) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e37);
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),"Erro",_ba);
 };
return "";
}
/**
 * Sets the subject and a plain-text body on the given SMTP wrapper and sends it with the process
 * context; recipients and attachments must already be set on that wrapper.
 */
public static String  _finalizaemailimagem(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.net.SMTPWrapper _osmtp1,String _assunto,String _corpo) throws Exception{
_osmtp1.setSubject(_assunto);
_osmtp1.setHtmlBody(anywheresoftware.b4a.keywords.Common.False);
_osmtp1.setBody(_corpo);
_osmtp1.Send(_ba.processBA != null ? _ba.processBA : _ba);
return "";
}
/**
 * Reads an ISO-style date string by position: characters 8-9, 5-6 and 0-3 give dd/MM/yyyy, and
 * with _comhora characters 11-12 and 14-15 add " HH:mm". Input shorter than 10 characters, or than
 * 16 with _comhora, makes substring throw.
 */
public static String  _formatadatabrasileira(anywheresoftware.b4a.BA _ba,String _data,boolean _comhora) throws Exception{
String _retorno1 = "";
if (_comhora==anywheresoftware.b4a.keywords.Common.True) { 
_retorno1 = _data.substring((int) (8),(int) (10))+"/"+_data.substring((int) (5),(int) (7))+"/"+_data.substring((int) (0),(int) (4))+" "+_data.substring((int) (11),(int) (13))+":"+_data.substring((int) (14),(int) (16));
 }else {
_retorno1 = _data.substring((int) (8),(int) (10))+"/"+_data.substring((int) (5),(int) (7))+"/"+_data.substring((int) (0),(int) (4));
 };
return _retorno1;
}
/**
 * Returns the android_id value from the device settings as a string.
 */
public static String  _getdeviceid(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
String _retorno = "";
_phone = new anywheresoftware.b4a.phone.Phone();
_retorno = _phone.GetSettings("android_id");
return _retorno;
}
public static String  _getnumerotelefone(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneId _phoneid = null;
String _telefone = "";
_phoneid = new anywheresoftware.b4a.phone.Phone.PhoneId();
_telefone = _phoneid.GetLine1Number();
// The line number is split after two and four characters: "1234567890" becomes "12 (34) 567890". A
// number shorter than four characters makes substring throw.
_telefone = _telefone.substring((int) (0),(int) (2))+" ("+_telefone.substring((int) (2),(int) (4))+") "+_telefone.substring((int) (4));
return _telefone;
}
/**
 * Resets the static fields and creates the archiver and the SMTP wrapper; every method that zips
 * or mails depends on this having run.
 */
public static String  _process_globals() throws Exception{
_numeroemail = "0";
_cdchecklistenviando = "";
_arquivoexcel = "";
_arquivoexcelzip = "";
_archiver1 = new flm.b4a.archiver.ArchiverForB4A();
_osmtp = new anywheresoftware.b4a.net.SMTPWrapper();
_assunto1 = "";
_corpoemail1 = "";
_dirimgzip = "";
_cdchecklistzip = "";
return "";
}
/**
 * Sets the shared date format to dd/MM/yyyy HH:mm before formatting now; the change stays in
 * effect for any later DateTime.Date call in the app.
 */
public static String  _retornadataatual(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy HH:mm");
return (anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
}
/**
 * Returns whole days elapsed since the licence date read by tabelas, rounded down: 36 hours gives
 * 1, 23 hours gives 0. Any failure, such as a licence date that does not match the pattern,
 * returns 0.
 */
public static long  _retornadiaslicenca(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _bancodados) throws Exception{
String _licenca_data = "";
double _data_licenca = 0;
long _numerodias = 0L;
try { 
_licenca_data = mostCurrent._tabelas._retornadatalicenca(_ba,_bancodados);
// Both the licence date and now are parsed with this one pattern, so the stored date must be
// shaped yyyy-MM-dd HH:mm:ss.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
// Now is formatted and parsed again so it drops its milliseconds and is measured at the same
// precision as the licence date.
_data_licenca = (double) (anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))-anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_licenca_data));
_numerodias = (long) (_data_licenca/(double)(1000*60*60*24));
 } 
       catch (Exception e5) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e5);
_numerodias = 0L;
 };
return _numerodias;
}
/**
 * Looks up a drawable resource id by name through reflection on the app's R$drawable class, then
 * loads it through the context's resources and sets it as the view's background. A name with no
 * matching field makes GetStaticField throw.
 */
public static String  _setninepatchdrawable(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,String _drawablename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _id = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_id = (int) (BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_drawablename)));
_r.Target = _r.GetContext(_ba.processBA != null ? _ba.processBA : _ba);
_r.Target = _r.RunMethod("getResources");
_v.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int")));
return "";
}
/**
 * Turns a query result into text, with null becoming "".
 */
public static String  _trataretornosql(anywheresoftware.b4a.BA _ba,Object _retorno) throws Exception{
if (_retorno!= null) { 
return BA.ObjectToString(_retorno);
 }else {
return "";
 }
}
/**
 * Returns true while less than a full day has passed since the licence date and false from the
 * first whole day on; with _fazeranimacao it first asks main to run AnimacaoValidaLicenca. Unlike
 * _retornadiaslicenca it has no catch, so a bad date throws to the caller.
 */
public static boolean  _verificalicenca(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _bancodados,boolean _fazeranimacao) throws Exception{
boolean _retornar = false;
String _licenca_data = "";
double _data_licenca = 0;
long _numerodias = 0L;
_retornar = anywheresoftware.b4a.keywords.Common.True;
if (_fazeranimacao==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(_ba,(Object)(main.getObject()),"AnimacaoValidaLicenca");
 };
_licenca_data = mostCurrent._tabelas._retornadatalicenca(_ba,_bancodados);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_data_licenca = (double) (anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))-anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_licenca_data));
// Elapsed milliseconds divided by 86,400,000 and truncated: 23 hours 59 minutes gives 0, 24 hours
// gives 1.
_numerodias = (long) (_data_licenca/(double)(1000*60*60*24));
 // the licence is valid for less than one day
if (_numerodias>=1) { 
return anywheresoftware.b4a.keywords.Common.False;
 };
return _retornar;
}
/**
 * A lightweight schema upgrade: a column that already exists is left alone, so the call can be
 * repeated at every start.
 */
public static String  _verificaultimasatualizacoessqlite(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _bancodados,String _tabela,String _campo,String _tipocampo,String _valor) throws Exception{
 // adds the column when the probe query fails because it does not exist yet
try { 
_bancodados.ExecQuerySingleResult("SELECT COUNT(1) FROM "+_tabela+" WHERE "+_campo+" = '0'");
 } 
       catch (Exception e3) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e3);
// Any exception from the probe leads here, not only a missing column; on success every existing
// row is then set to _valor, and an empty _valor skips that update.
_bancodados.ExecNonQuery("ALTER TABLE "+_tabela+" ADD "+_campo+" "+_tipocampo);
if ((_valor).equals("") == false) { 
_bancodados.ExecNonQuery("UPDATE "+_tabela+" SET "+_campo+" = '"+_valor+"'");
 };
 };
return "";
}
/**
 * Returns true when the latest send time stored for this checklist is at least 30 minutes old.
 * With no stored time it sets main._reenviou to false and returns false; any error also returns
 * false.
 */
public static boolean  _verificaultimoenvio(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _bancodados,String _cdchecklist) throws Exception{
boolean _reenviar = false;
String _ultimoenvio = "";
double _parsedatadecimal = 0;
try { 
_ultimoenvio = _bancodados.ExecQuerySingleResult2("SELECT MAX(TME_NM_DATA) FROM T_TEMPO_ENVIO WHERE TME_NR_CHKLST = ?",new String[]{_cdchecklist});
if (_ultimoenvio!= null && _ultimoenvio.equals("") == false) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
// Both times are parsed with yyyy-MM-dd HH:mm:ss, so TME_NM_DATA must be stored in that shape.
_parsedatadecimal = (double) (anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))-anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_ultimoenvio));
 // resend allowed after 30 minutes
if ((long) (_parsedatadecimal/60000.0)>=30L) { 
_reenviar = true;
 };
 }else {
mostCurrent._main._reenviou = anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e14) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e14); };
return _reenviar;
}
/**
 * Handles the ZipExcel completion event. On success the sheet is deleted and only the zip stays;
 * on failure the zip name is pointed at the sheet and an error dialog is shown.
 */
public static String  _zipexcel_zipdone(anywheresoftware.b4a.BA _ba,boolean _success,int _errorcode) throws Exception{
if (_success) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._caminhoexcel,_arquivoexcel);
 }else {
// Uses the static names of the most recent report, so a report built before this event arrives
// would change which file is handled.
_arquivoexcelzip = _arquivoexcel;
anywheresoftware.b4a.keywords.Common.Msgbox("Erro ao comprimir o arquivo...","ERRO",_ba);
 };
return "";
}
}
