/*
 * Runs a background service that checks this device's licence against a SOAP web service. When the
 * service starts, _service_start stores the device id in _meuid, and _validarlicencalocal posts
 * the asset template named by _nometemplatews, with that id filled in, to _enderecowebservice. The
 * finished HTTP job calls back into _jobdone, which feeds the reply to the shared SAX parser.
 * _sax_endelement then runs the DATA_VALIDADE content against _sqllicenca and, on success, calls
 * RetornoLicenca in main. In this file _enderecowebservice, _nometemplatews and _sqllicenca get no
 * value other than the reset in _process_globals.
 */
package auditor.sytaro.wellpark;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class webservicelicenca extends Service {
	/**
	 * Turns any broadcast into a start of this service, packing the original intent into the
	 * b4a_internal_intent extra so handleStart can pass that intent on to service_start.
	 */
	public static class webservicelicenca_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			android.content.Intent in = new android.content.Intent(context, webservicelicenca.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * The live instance, set in onCreate and cleared in onDestroy; static subs such as
     * _service_start reach module references like _funcoes and _main through it, so they need the
     * service to exist.
     */
    static webservicelicenca mostCurrent;
	/**
	 * Built once per process by the first onCreate and not cleared in onDestroy, so later
	 * creations skip the setup block below.
	 */
	public static BA processBA;
    private ServiceHelper _service;
     public static Class<?> getObject() {
		return webservicelicenca.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;
        // Only the first creation runs main's process-global initialisation by reflection, where
        // any failure aborts creation as a RuntimeException, and indexes this class's subs so
        // raiseEvent can find them by name.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "auditor.sytaro.wellpark", "auditor.sytaro.wellpark.webservicelicenca");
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
			processBA.raiseEvent2(null, true, "CREATE", true, "auditor.sytaro.wellpark.webservicelicenca", processBA, _service);
		}
        BA.LogInfo("** Service (webservicelicenca) Create **");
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
    	BA.LogInfo("** Service (webservicelicenca) Start **");
    	// If service_start takes a parameter, it receives the intent the receiver forwarded, or
    	// else the start intent itself; a null start intent leaves the wrapper empty.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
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
        BA.LogInfo("** Service (webservicelicenca) Destroy **");
		// service_destroy is raised before service and mostCurrent are cleared, so the sub can
		// still reach the instance.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        }
public Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * The sax event prefix used in _jobdone routes parser events to _sax_startelement and
 * _sax_endelement.
 */
public static anywheresoftware.b4a.objects.SaxParser _sax = null;
public static anywheresoftware.b4a.sql.SQL _sqllicenca = null;
public static String _enderecowebservice = "";
public static String _nometemplatews = "";
public static String _meuid = "";
public auditor.sytaro.wellpark.main _main = null;
public auditor.sytaro.wellpark.funcoes _funcoes = null;
public auditor.sytaro.wellpark.webserviceenviachecklist _webserviceenviachecklist = null;
public auditor.sytaro.wellpark.tabelas _tabelas = null;
public auditor.sytaro.wellpark.gps _gps = null;
public auditor.sytaro.wellpark.boot _boot = null;
public auditor.sytaro.wellpark.configuracao _configuracao = null;
public auditor.sytaro.wellpark.notificacao _notificacao = null;
public auditor.sytaro.wellpark.validacao _validacao = null;
public auditor.sytaro.wellpark.webserviceatualizacao _webserviceatualizacao = null;
public auditor.sytaro.wellpark.webservicephoto _webservicephoto = null;
public auditor.sytaro.wellpark.webserviceregistroonline _webserviceregistroonline = null;
public auditor.sytaro.wellpark.webservicevalidalogin _webservicevalidalogin = null;
/**
 * Reached when the job started in _validarlicencalocal ends. On success the body is parsed
 * synchronously, so every _sax_endelement call completes before the progress dialog is hidden and
 * the job is released.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
if (_job._success==Common.True) { 
Common.ToastMessageShow("Validando Licença",Common.False);
_sax.Parse((java.io.InputStream)(_job._getinputstream().getObject()),"sax");
Common.ProgressDialogHide();
 }else {
Common.ToastMessageShow("Erro ao Validar Licença: "+_job._errormessage,Common.True);
Common.ProgressDialogHide();
 };
_job._release();
return "";
}
public static String  _process_globals() throws Exception{
_sax = new anywheresoftware.b4a.objects.SaxParser();
_sqllicenca = new anywheresoftware.b4a.sql.SQL();
_enderecowebservice = "";
_nometemplatews = "";
_meuid = "";
return "";
}
public static String  _retornalicenca() throws Exception{
// CallSubNew runs RetornoLicenca in main without arguments.
Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"RetornoLicenca");
return "";
}
public static String  _sax_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _content) throws Exception{
try {
// Only the DATA_VALIDADE element is acted on; any other element name matches no case and is
// ignored.
switch (BA.switchObjectToInt(_name,"DATA_VALIDADE")) {
case 0: {
 // the element content is a script run against the licence database
if (mostCurrent._tabelas._rodascript(processBA,_sqllicenca,BA.ObjectToString(_content))) { 
Common.ToastMessageShow("Atualizando Licença, aguarde o término.",Common.False);
_retornalicenca();
 }else {
Common.ToastMessageShow("Erro ao atualizar Licença",Common.False);
 };
 break; }
}
;
 } 
       catch (Exception e) {
			// A failure here, including one thrown from RetornoLicenca, is recorded and shown in a
			// long toast instead of leaving the parser.
			processBA.setLastException(e);
Common.ToastMessageShow("Erro ao atualizar Licença: "+Common.LastException(processBA).getMessage(),Common.True);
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
// _meuid has to be set before _validarlicencalocal, which writes it into the template.
_meuid = mostCurrent._funcoes._getdeviceid(processBA);
_validarlicencalocal();
return "";
}
public static String  _validarlicencalocal() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
String _str = "";
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
// The parser is initialised again before every request, ahead of the reply that _jobdone will
// parse.
_sax.Initialize(processBA);
 // the request template from the assets gets this device's id
_str = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_nometemplatews);
// Every #ID_MOBILE in the template becomes the device id, unescaped.
_str = _str.replace("#ID_MOBILE",_meuid);
// The job is named j and targets this class, so its completion arrives in _jobdone here.
_j._initialize(processBA,"j",webservicelicenca.getObject());
_j._poststring(_enderecowebservice,_str);
// The SOAP 1.2 content type is set on the request that PostString has just built.
_j._getrequest().SetContentType("application/soap+xml; charset=utf-8");
return "";
}
}
