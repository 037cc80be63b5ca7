/*
 * Runs a service that registers a user with a SOAP web service each time it starts. _service_start
 * calls _registrarusuario, which posts the request built by _retornaxml to main's
 * _enderecowebservice. _retornaxml fills the precadastro.xml asset template with the device id,
 * the registration fields read from main, and a key it stores in _chave. The reply arrives in
 * _jobdone and is parsed there. Each REGISTRO element's text goes, together with _chave, to
 * InserirCadastro in main, so _chave must still hold the key built for this request when the reply
 * is parsed.
 */
package auditor.sytaro.wellpark;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class webserviceregistroonline extends Service {
	/**
	 * Turns any broadcast into a start of this service, keeping the original intent in the
	 * b4a_internal_intent extra.
	 */
	public static class webserviceregistroonline_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			android.content.Intent in = new android.content.Intent(context, webserviceregistroonline.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * The static subs read main's registration fields through this instance, set in onCreate and
     * cleared in onDestroy.
     */
    static webserviceregistroonline mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
     public static Class<?> getObject() {
		return webserviceregistroonline.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;
        // Only the first creation in a process builds processBA, runs main's global initialisation
        // (any failure aborts as a RuntimeException) and indexes the subs.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "auditor.sytaro.wellpark", "auditor.sytaro.wellpark.webserviceregistroonline");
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
			processBA.raiseEvent2(null, true, "CREATE", true, "auditor.sytaro.wellpark.webserviceregistroonline", processBA, _service);
		}
        BA.LogInfo("** Service (webserviceregistroonline) Create **");
        processBA.raiseEvent(null, "service_create");
    }
    @Override
    public void onStart(android.content.Intent intent, int startId) {
        handleStart(intent);
    }
    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
    	// START_NOT_STICKY: a killed service is not recreated, so a registration is sent only on
    	// an explicit start.
    	handleStart(intent);
        return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (webserviceregistroonline) Start **");
    	// service_start takes a parameter, so it receives the forwarded intent when there is one,
    	// or else the start intent.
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
        BA.LogInfo("** Service (webserviceregistroonline) Destroy **");
		// service_destroy runs before the instance references are cleared.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        }
public Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * Name of the asset that _retornaxml reads as the request template.
 */
public static String _caminhoxml = "";
public static anywheresoftware.b4a.objects.SaxParser _sax = null;
/**
 * Key built by _retornaxml and read again in _sax_endelement when the reply is parsed.
 */
public static String _chave = "";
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
public auditor.sytaro.wellpark.webservicelicenca _webservicelicenca = null;
public auditor.sytaro.wellpark.webservicephoto _webservicephoto = null;
public auditor.sytaro.wellpark.webservicevalidalogin _webservicevalidalogin = null;
/**
 * Reads the android_id setting; _retornaxml calls this twice, once for the key and once for
 * #IDMOBILE.
 */
public static String  _getdeviceid() throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
_phone = new anywheresoftware.b4a.phone.Phone();
return _phone.GetSettings("android_id");
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
// The progress dialog is hidden on both outcomes. A failure is only logged, so nothing is parsed
// and main gets no callback.
Common.ProgressDialogHide();
if (_job._success) { 
Common.Log("Sucesso");
Common.ToastMessageShow("Atualizando Base de Dados",Common.False);
// Parsing is synchronous, so every REGISTRO callback is queued before the job is released.
_sax.Parse((java.io.InputStream)(_job._getinputstream().getObject()),"sax");
 }else {
Common.Log("Falha: "+_job._errormessage);
 };
_job._release();
return "";
}
public static String  _process_globals() throws Exception{
_caminhoxml = "precadastro.xml";
_sax = new anywheresoftware.b4a.objects.SaxParser();
_chave = "";
return "";
}
public static String  _registrarusuario() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_sax.Initialize(processBA);
_job._initialize(processBA,"JobRegistro",webserviceregistroonline.getObject());
// _retornaxml runs before the post, so _chave already holds this request's key when the reply
// comes back.
_job._poststring(mostCurrent._main._enderecowebservice,_retornaxml());
_job._getrequest().SetContentType("application/soap+xml; charset=utf-8");
return "";
}
public static String  _retornaxml() throws Exception{
String _strxml = "";
 // registration key: device id + client name + today's date (year, month, day)
_chave = _getdeviceid()+mostCurrent._main._nomeclienteregistro+BA.NumberToString(Common.DateTime.GetYear(Common.DateTime.getNow()))+BA.NumberToString(Common.DateTime.GetMonth(Common.DateTime.getNow()))+BA.NumberToString(Common.DateTime.GetDayOfMonth(Common.DateTime.getNow()));
_strxml = Common.File.ReadString(Common.File.getDirAssets(),_caminhoxml);
// String.replace changes every occurrence of each placeholder; the device id goes in unescaped.
_strxml = _strxml.replace("#IDMOBILE",_getdeviceid());
// the user's texts are escaped for the XML request
_strxml = _strxml.replace("#NOMESUARIO",android.text.TextUtils.htmlEncode(mostCurrent._main._nomeusuariorgst));
_strxml = _strxml.replace("#LOGIN",android.text.TextUtils.htmlEncode(mostCurrent._main._loginrgston));
_strxml = _strxml.replace("#EMAIL",android.text.TextUtils.htmlEncode(mostCurrent._main._emailrgst));
_strxml = _strxml.replace("#SENHA",android.text.TextUtils.htmlEncode(mostCurrent._main._senhargst));
_strxml = _strxml.replace("#CLIENTE",android.text.TextUtils.htmlEncode(mostCurrent._main._nomeclienteregistro));
// Only the copy in the XML is escaped; _chave keeps the raw text that is later passed to
// InserirCadastro.
_strxml = _strxml.replace("#CHAVE",android.text.TextUtils.htmlEncode(_chave));
return _strxml;
}
public static String  _sax_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _content) throws Exception{
try {
// Only REGISTRO elements are acted on; any other element name matches no case.
switch (BA.switchObjectToInt(_name,"REGISTRO")) {
case 0: {
// CallSubDelayed3 queues InserirCadastro in main instead of running it now, passing the element
// text and the current _chave.
Common.CallSubDelayed3(processBA,(Object)(mostCurrent._main.getObject()),"InserirCadastro",(Object)(BA.ObjectToString(_content)),(Object)(_chave));
 break; }
}
;
 } 
       catch (Exception e) {
			// A failure is recorded and shown in a long toast, so it does not leave the parser.
			processBA.setLastException(e);
Common.ToastMessageShow("Erro ao carregar Dados: "+Common.LastException(processBA).getMessage(),Common.True);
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
// Each start of the service sends a new registration request.
_registrarusuario();
return "";
}
}
