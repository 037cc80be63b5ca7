/*
 * Uploads completed checklists that have not yet been sent to a SOAP web service, and marks them
 * as sent once the server confirms. Starting the service arms a two-minute timeout, clears the
 * list of ids and builds one batch of stored-procedure commands from all finalized, unsent
 * checklists and their answers. The batch is wrapped in an XML template from the assets and
 * posted; when the job completes, the SAX end-element handler looks for the confirmation and only
 * then updates the local rows. _codigos links the two halves: it is filled while building the
 * batch and read when the confirmation arrives.
 */
package auditor.sytaro.wellpark;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class webserviceenviachecklist extends android.app.Service{
	/**
	 * Forwards any broadcast to the service, keeping the received intent as an extra for
	 * handleStart to unwrap.
	 */
	public static class webserviceenviachecklist_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			android.content.Intent in = new android.content.Intent(context, webserviceenviachecklist.class);
			if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
			  context.startService(in);
		}
	}
    static webserviceenviachecklist mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return webserviceenviachecklist.class;
	}
    @Override
	public void onCreate() {
        mostCurrent = this;
		// The runtime context and process globals are created only on the first creation in a
		// process; later instances just attach themselves.
		if (processBA == null) {
			processBA = new BA(this, null, null, "auditor.sytaro.wellpark", "auditor.sytaro.wellpark.webserviceenviachecklist");
			try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "auditor.sytaro.wellpark.webserviceenviachecklist", processBA, _service);
		}
        BA.LogInfo("** Service (webserviceenviachecklist) Create **");
        processBA.raiseEvent(null, "service_create");
	}
	@Override
	public void onStart(android.content.Intent intent, int startId) {
		handleStart(intent);
    }
   @Override
   public int onStartCommand(android.content.Intent intent, int flags, int startId) {
	   handleStart(intent);
       return android.app.Service.START_NOT_STICKY;
   }
    
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (webserviceenviachecklist) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
		if (startEvent != null) {
			// service_start here takes an intent parameter, so the wrapper branch is the one used;
			// a wrapped broadcast intent is unwrapped first.
			if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
                if (intent != null) {
                	if (intent.hasExtra("b4a_internal_intent"))
                		iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
                	else
                        iw.setObject(intent);
                }
                processBA.raiseEvent(null, "service_start", iw);
			} else
                processBA.raiseEvent(null, "service_start");
		}
    }
    
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
	
	@Override 
	public void onDestroy() {
		BA.LogInfo("** Service (webserviceenviachecklist) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        
	}
public static String _loginvalidar = "";
public static String _caminhoxml = "";
public static anywheresoftware.b4a.objects.SaxParser _sax = null;
public static anywheresoftware.b4a.objects.Timer _tmrtimeout = null;
public static anywheresoftware.b4a.objects.collections.List _codigos = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public auditor.sytaro.wellpark.main _main = null;
public auditor.sytaro.wellpark.funcoes _funcoes = null;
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
public static String  _enviarchecklist() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
String _texto = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _crdchecklist = null;
String _idchecklista = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _crditem = null;
String _resposta = "";
String _tiporesposta = "";
try {
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_texto = "";
_crdchecklist = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_crditem = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Only checklists with CLE_IN_FINALIZADO = 1 and CLE_IN_ENVIADO_BD = '0' are selected; each id is
// recorded in _codigos so that exactly these rows can be marked sent after confirmation.
_crdchecklist.setObject((android.database.Cursor)(mostCurrent._main._sql.ExecQuery("SELECT CLE_CD_ID FROM T_CHECK_LIST_EFETUADO WHERE CLE_IN_ENVIADO_BD = '0' AND CLE_IN_FINALIZADO = 1")));
{
final int step8 = 1;
// limit8 is the last row index; with no unsent checklists it is -1, the loop does not run and the
// text stays empty.
final int limit8 = (int) (_crdchecklist.getRowCount()-1);
for (int i = (int) (0) ; (step8 > 0 && i <= limit8) || (step8 < 0 && i >= limit8); i = ((int)(0 + i + step8)) ) {
_crdchecklist.setPosition(i);
_idchecklista = _crdchecklist.GetString("CLE_CD_ID");
_codigos.Add((Object)(_idchecklista));
// Loads the checklist's question rows joined with their answers and the checklist header columns;
// the id is appended to the query as it stands.
_crditem.setObject((android.database.Cursor)(mostCurrent._main._sql.ExecQuery("SELECT * FROM T_CHECK_LIST "+"LEFT JOIN T_CHECK_LIST_RESPOSTA ON CLR_CD_PERGUNTA = CHK_CD_ID "+"JOIN T_CHECK_LIST_EFETUADO ON CLE_CD_ID = CLR_CD_CODIGO_CHECK_LIST "+"WHERE CLE_CD_ID = "+_idchecklista)));
{
final int step22 = 1;
final int limit22 = (int) (_crditem.getRowCount()-1);
for (int k = (int) (0) ; (step22 > 0 && k <= limit22) || (step22 < 0 && k >= limit22); k = ((int)(0 + k + step22)) ) {
_crditem.setPosition(k);
// Asterisks are stripped and the text upper-cased before matching, so '*sim' becomes SIM and is
// sent as answer type 1, NÃO as 0, and anything else as -1.
_resposta = _crditem.GetString("CLR_NM_RESPOSTA").replace("*","").toUpperCase();
_tiporesposta = "-1";
switch (BA.switchObjectToInt(_resposta,"SIM","NÃO")) {
case 0: {
_tiporesposta = BA.NumberToString(1);
 break; }
case 1: {
_tiporesposta = BA.NumberToString(0);
 break; }
}
;
// texts go into SQL literals with their quotes doubled
_texto = _texto+" EXEC PROC_INSERT_ITEM_REZAA '"+mostCurrent._funcoes._getdeviceid(processBA)+"' , '"+_idchecklista+"' , '"+_crditem.GetString("CLE_DT_GRAVACAO")+"' , '"+_crditem.GetString("CLE_CD_UNIDADE")+"' , '"+mostCurrent._main._loginsalva.replace("'","''")+"' , '"+_crditem.GetString("CLR_CD_PERGUNTA")+"' , '"+_crditem.GetString("CHK_NM_TITULO").replace("'","''")+"' , '"+_crditem.GetString("CHK_NM_EXPLICACAO").replace("'","''")+"' , '"+_tiporesposta+"' , '"+_crditem.GetString("CLR_NM_OBSERVACAO").replace("'","''")+"'";
// commands are separated by "*#", also between the last of one checklist and the first of the next
if (k<_crditem.getRowCount()-1 || i<limit8) { 
_texto = _texto+"*#";
 };
 }
};
_crditem.Close();
 }
};
_crdchecklist.Close();
// An empty batch means there is nothing to send, so the service stops without posting.
if (anywheresoftware.b4a.keywords.Common.Not(_texto.equals(""))) { 
_texto = _retornaxmlws(_texto);
_sax.Initialize(processBA);
// This class is the job's target, so its completion is delivered to _jobdone here.
_job._initialize(processBA,"JobValidaLogin",webserviceenviachecklist.getObject());
_job._poststring(mostCurrent._main._enderecowebservice,_texto);
_job._getrequest().SetContentType("application/soap+xml; charset=utf-8");
 }else {
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro Ao enviar CheckList:"+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
 };
return "";
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
// The timeout is stopped as soon as any reply arrives, successful or not.
_tmrtimeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_j._success) { 
_sax.Parse(_j._getinputstream().getObject(),"sax");
 }else {
// On HTTP failure nothing is marked sent and the service stops.
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao Enviar Dados ao Servidor",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
 };
_j._release();
return "";
}
public static String  _process_globals() throws Exception{
_loginvalidar = "";
_caminhoxml = "envio_checkList.xml";
_sax = new anywheresoftware.b4a.objects.SaxParser();
_tmrtimeout = new anywheresoftware.b4a.objects.Timer();
_codigos = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Marks each checklist as sent by id; it loops over the size of _codigos but reads ids from
 * _lista, so _lista needs at least that many entries, which holds when _codigos itself is passed.
 */
public static String  _registrarenviochecklist(anywheresoftware.b4a.objects.collections.List _lista) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_codigos.getSize()-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
mostCurrent._main._sql.ExecNonQuery("UPDATE T_CHECK_LIST_EFETUADO SET CLE_IN_ENVIADO_BD = '1' WHERE CLE_CD_ID = "+BA.ObjectToString(_lista.Get(_i)));
 }
};
return "";
}
public static String  _retornaxmlws(String _listacheck) throws Exception{
String _conteudo = "";
// The template named by _caminhoxml is loaded from the assets on each call and its markers are
// replaced; #CD_CHECKLIST always becomes 0 and #LISTA receives the whole batch.
_conteudo = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_caminhoxml);
_conteudo = _conteudo.replace("#ID_MOBILE",mostCurrent._funcoes._getdeviceid(processBA));
// texts are escaped for the XML request
_conteudo = _conteudo.replace("#LOGIN",android.text.TextUtils.htmlEncode(mostCurrent._main._loginsalva));
_conteudo = _conteudo.replace("#SENHA",android.text.TextUtils.htmlEncode(mostCurrent._main._senhasalva));
_conteudo = _conteudo.replace("#CD_CHECKLIST","0");
_conteudo = _conteudo.replace("#LISTA",android.text.TextUtils.htmlEncode(_listacheck));
return _conteudo;
}
public static String  _sax_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
anywheresoftware.b4a.keywords.Common.Log(_name+" - "+BA.ObjectToString(_text));
String _valor = BA.ObjectToString(_text);
try {
switch (BA.switchObjectToInt(_name,"ATUALIZACAO")) {
case 0: {
// Only an ATUALIZACAO element whose text is exactly ATUALIZADO confirms the upload; then the
// recorded ids are marked sent and the service stops. Any other value leaves the rows marked
// unsent.
if (_valor.equals("ATUALIZADO")) { 
_registrarenviochecklist(_codigos);
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
 };
 break; }
}
;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao tratar retorno de informacoes: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _sax_startelement(String _uri,String _name,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// The 120000 ms timer is armed before the batch is built, so it covers the database work as well
// as the request.
_tmrtimeout.Initialize(processBA,"TmrTimeout",(long) (120000));
_tmrtimeout.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// _codigos starts empty on each start, so ids from an earlier run are not marked again.
_codigos.Initialize();
_enviarchecklist();
return "";
}
public static String  _tmrtimeout_tick() throws Exception{
// When two minutes pass without a reply, the service stops without marking anything sent.
_tmrtimeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
}
