/*
 * Downloads database updates from a SOAP web service and applies them to a local SQLite database,
 * reporting progress to the main module. Starting the service resets the item counter, posts a
 * request built from an asset template with the device id filled in, and arms a 20-second timeout
 * timer. When the HTTP job completes, the XML response goes through a SAX parser whose end-element
 * handler runs each element's text as a script on the local database. The handlers share static
 * state: the counter, the expected total and the timer, which is disabled only when the last
 * counted item is applied.
 */
package auditor.sytaro.wellpark;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class webserviceatualizacao extends android.app.Service{
	/**
	 * Any broadcast it receives starts the service, carrying the received intent as an extra so
	 * handleStart can hand the original intent to service_start.
	 */
	public static class webserviceatualizacao_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			android.content.Intent in = new android.content.Intent(context, webserviceatualizacao.class);
			if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
			  context.startService(in);
		}
	}
    static webserviceatualizacao mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return webserviceatualizacao.class;
	}
    @Override
	public void onCreate() {
        mostCurrent = this;
		// processBA is static, so the runtime context, the process globals and the reflective
		// lookup of event subs are set up once per process; later creations reuse them and only
		// bind the new instance.
		if (processBA == null) {
			processBA = new BA(this, null, null, "auditor.sytaro.wellpark", "auditor.sytaro.wellpark.webserviceatualizacao");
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
			processBA.raiseEvent2(null, true, "CREATE", true, "auditor.sytaro.wellpark.webserviceatualizacao", processBA, _service);
		}
        BA.LogInfo("** Service (webserviceatualizacao) Create **");
        processBA.raiseEvent(null, "service_create");
	}
	@Override
	public void onStart(android.content.Intent intent, int startId) {
		handleStart(intent);
    }
   @Override
   public int onStartCommand(android.content.Intent intent, int flags, int startId) {
	   handleStart(intent);
       // START_NOT_STICKY: if the system kills the process, the service is not recreated until
       // something starts it again.
       return android.app.Service.START_NOT_STICKY;
   }
    
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (webserviceatualizacao) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
		if (startEvent != null) {
			// The start sub is given an intent only if it declares a parameter; a wrapped
			// broadcast intent is unwrapped first, and a null intent leaves the wrapper empty.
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
		BA.LogInfo("** Service (webserviceatualizacao) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        
	}
public static anywheresoftware.b4a.objects.SaxParser _sax = null;
public static anywheresoftware.b4a.sql.SQL _sqllocal = null;
public static String _enderecowebservice = "";
public static String _nometemplatews = "";
public static int _i = 0;
public static int _qtdetotal = 0;
public static anywheresoftware.b4a.objects.Timer _tmrtimeout = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public auditor.sytaro.wellpark.main _main = null;
public auditor.sytaro.wellpark.funcoes _funcoes = null;
public auditor.sytaro.wellpark.webserviceenviachecklist _webserviceenviachecklist = null;
public auditor.sytaro.wellpark.tabelas _tabelas = null;
public auditor.sytaro.wellpark.gps _gps = null;
public auditor.sytaro.wellpark.boot _boot = null;
public auditor.sytaro.wellpark.configuracao _configuracao = null;
public auditor.sytaro.wellpark.notificacao _notificacao = null;
public auditor.sytaro.wellpark.validacao _validacao = null;
public auditor.sytaro.wellpark.webservicelicenca _webservicelicenca = null;
public auditor.sytaro.wellpark.webservicephoto _webservicephoto = null;
public auditor.sytaro.wellpark.webserviceregistroonline _webserviceregistroonline = null;
public auditor.sytaro.wellpark.webservicevalidalogin _webservicevalidalogin = null;
public static String  _iniciaatualizacao() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
// The parser must be initialised before _jobdone calls Parse on it.
_sax.Initialize(processBA);
String _text = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_nometemplatews);
// The template is read from the assets folder, and every #ID_MOBILE marker is replaced by the
// device id before it is posted as the SOAP body.
_text = _text.replace("#ID_MOBILE",mostCurrent._funcoes._getdeviceid(processBA));
// This service class is the job's target, so its completion is delivered to _jobdone here.
_j._initialize(processBA,"j",webserviceatualizacao.getObject());
_j._poststring(_enderecowebservice,_text);
_j._getrequest().SetContentType("application/soap+xml; charset=utf-8");
return "";
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("JobName = "+_j._jobname+", Success = "+BA.ObjectToString(_j._success));
if (_j._success) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Atualizando Base de Dados",anywheresoftware.b4a.keywords.Common.False);
// The event prefix sax routes element events from the response to _sax_startelement and
// _sax_endelement.
_sax.Parse(_j._getinputstream().getObject(),"sax");
 }else {
anywheresoftware.b4a.keywords.Common.Log("Error: "+_j._errormessage);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error: "+_j._errormessage,anywheresoftware.b4a.keywords.Common.True);
 };
_j._release();
return "";
}
public static String  _process_globals() throws Exception{
_sax = new anywheresoftware.b4a.objects.SaxParser();
_sqllocal = new anywheresoftware.b4a.sql.SQL();
_enderecowebservice = "";
_nometemplatews = "";
_i = 0;
_qtdetotal = 0;
_tmrtimeout = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _sax_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
int _resto = 0;
try {
switch (BA.switchObjectToInt(_name,"USUARIOS","ATUALIZACAO")) {
case 0: {
// Each USUARIOS element's text is run as a script on the local database; the counter is not
// touched.
if (mostCurrent._tabelas._rodascript(processBA,_sqllocal,BA.ObjectToString(_text))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Atualizando",anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao inserir",anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
case 1: {
// _i counts every ATUALIZACAO element including the one carrying the total, so the first script is
// item 1 and the last is item _qtdetotal.
_resto = (int) (_i%10);
// the first ATUALIZACAO element carries the total count, the following ones are scripts
if (_i==0) { 
_qtdetotal = (int) (BA.ObjectToNumber(_text));
 }else {
if (mostCurrent._tabelas._rodascript(processBA,_sqllocal,BA.ObjectToString(_text))) { 
// One percent of the total; with a total of 250 this is 2.5, so item 10 reports (int)(10/2.5) = 4
// percent and item 125 reports 50.
double _qtdeporcentobarra = _qtdetotal/(double)100;
// progress is reported on the first item, every tenth item and the last one
if (_i==1 || _resto==0 || _i==_qtdetotal) { 
if (_i==_qtdetotal) { 
// Reaching the last item is the only place the timeout timer is stopped, after which the main
// module is sent 100 percent.
_tmrtimeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"MostraAtualizacao",(Object)(100));
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"MostraAtualizacao",(Object)((int) (_i/_qtdeporcentobarra)));
 };
 };
 }else {
// A failed script still advances the counter below, but reports no progress for that item.
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao inserir",anywheresoftware.b4a.keywords.Common.False);
 };
 };
_i = (int) (_i+1);
 break; }
}
;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Erro ao carregar Dados: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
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
// The counter is reset before the request goes out, so the first ATUALIZACAO element of the
// response is read as the total.
_i = (int) (0);
_iniciaatualizacao();
// The timer starts counting only after the request is posted; 20000 ms later tmrTimeout_tick fires
// unless the last item has disabled it.
_tmrtimeout.Initialize(processBA,"tmrTimeout",(long) (20000));
_tmrtimeout.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _tmrtimeout_tick() throws Exception{
// On timeout the main module is sent 100 as progress, as for a completed update, a failure toast
// is shown, and the service stops itself.
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"MostraAtualizacao",(Object)(100));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("A Atualização Falhou",anywheresoftware.b4a.keywords.Common.False);
_tmrtimeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
}
