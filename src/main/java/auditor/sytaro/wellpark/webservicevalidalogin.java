/*
 * Asks the SOAP web service whether a login is already taken. Each start of the service fills the
 * validalogin.xml asset with the device id and the HTML-encoded login and posts it to main's web
 * service address. HttpUtils2 then calls _jobdone, which SAX-parses the reply; _sax_endelement
 * keeps the VALIDALOGIN text in _resposta, and the result goes to main's RetornoLoginRgst before
 * the service stops itself. The Android lifecycle methods create the process BA once, initialise
 * the process globals of every module through main, and forward each start intent to
 * service_start.
 */
package auditor.sytaro.wellpark;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class webservicevalidalogin extends Service {
	/**
	 * Starts this service from a broadcast and wraps the received intent, so handleStart can pass
	 * that original intent to service_start.
	 */
	public static class webservicevalidalogin_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			android.content.Intent in = new android.content.Intent(context, webservicevalidalogin.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Set while a service instance is alive and cleared in onDestroy.
     */
    static webservicevalidalogin mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
     public static Class<?> getObject() {
		return webservicevalidalogin.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;
        // processBA and its sub table outlive the service instance, so a create after a destroy
        // skips this block and reuses them; if main's initializeProcessGlobals cannot be invoked,
        // the create fails.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "auditor.sytaro.wellpark", "auditor.sytaro.wellpark.webservicevalidalogin");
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
			processBA.raiseEvent2(null, true, "CREATE", true, "auditor.sytaro.wellpark.webservicevalidalogin", processBA, _service);
		}
        BA.LogInfo("** Service (webservicevalidalogin) Create **");
        processBA.raiseEvent(null, "service_create");
    }
    @Override
    public void onStart(android.content.Intent intent, int startId) {
        handleStart(intent);
    }
    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
    	handleStart(intent);
        // START_NOT_STICKY: if the process is killed, Android does not recreate the service to
        // deliver a null intent.
        return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (webservicevalidalogin) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// service_start takes an intent, so one is wrapped; a start through the receiver
    		// carries the original intent under b4a_internal_intent, and that inner intent is
    		// passed instead, while a null intent leaves the wrapper empty.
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
        BA.LogInfo("** Service (webservicevalidalogin) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        }
public Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * Set by _process_globals; _resposta is overwritten for every reply.
 */
public static String _caminhoxml = "";
public static anywheresoftware.b4a.objects.SaxParser _sax = null;
public static String _resposta = "";
public auditor.sytaro.wellpark.main _main = null;
public auditor.sytaro.wellpark.funcoes _funcoes = null;
/**
 * Called by HttpUtils2 under the job's name. The reply is parsed only when the job succeeded; a
 * parse error is recorded and _resposta is still sent, holding "2" if no VALIDALOGIN end tag was
 * reached, or the value already read.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
 // "2" stands for no answer: a failed request or a reply without VALIDALOGIN
_resposta = "2";
try {
if (_job._success) { 
_sax.Parse(_job._getinputstream().getObject(),"sax");
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
// Frees the job's response before the result is passed on.
_job._release();
// The answer goes to main's RetornoLoginRgst; for example "0" reports a free login.
Common.CallSubNew2(processBA,(Object)(main.getObject()),"RetornoLoginRgst",(Object)(_resposta));
// One check per start: the service stops itself here, and the next check starts it again.
Common.StopService(processBA,"");
return "";
}
public static String  _process_globals() throws Exception{
_caminhoxml = "validalogin.xml";
_sax = new anywheresoftware.b4a.objects.SaxParser();
_resposta = "";
return "";
}
/**
 * String.replace swaps every occurrence of each marker; the login is HTML-encoded, so a login such
 * as a<b is sent as a&lt;b and cannot break the XML envelope.
 */
public static String  _retornaxml() throws Exception{
String _strxml = "";
_strxml = Common.File.ReadString(Common.File.getDirAssets(),_caminhoxml);
_strxml = _strxml.replace("#ID_MOBILE",funcoes._getdeviceid(processBA));
_strxml = _strxml.replace("#LOGIN",android.text.TextUtils.htmlEncode(main._loginrgston));
return _strxml;
}
/**
 * Called for each closing tag; other elements leave _resposta unchanged, and a later VALIDALOGIN
 * would overwrite an earlier one.
 */
public static String  _sax_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _content) throws Exception{
 // "0" when the login is free, "1" when it is taken
if (_name.equals("VALIDALOGIN")) { 
_resposta = BA.ObjectToString(_content);
 };
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Every start, whatever its intent, posts a new request.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
_validarlogin();
return "";
}
public static String  _validarlogin() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
// Re-initialised before each request; the "sax" prefix passed to Parse in _jobdone is what routes
// end tags to _sax_endelement.
_sax.Initialize(processBA);
_job._initialize(processBA,"JobValidaLogin",webservicevalidalogin.getObject());
_job._poststring(main._enderecowebservice,_retornaxml());
// Set after _poststring has built the request, which still works because HttpUtils2 submits the
// job only after this sub returns; the type marks the body as a SOAP 1.2 envelope in UTF-8.
_job._getrequest().SetContentType("application/soap+xml; charset=utf-8");
return "";
}
}
