/*
 * Runs a service that uploads one image file to a SOAP web service and keeps its pending-send row
 * in T_IMAGEM_ENVIAR up to date. The file location and keys sit in module globals that
 * _enviararquivo reads. It base64-encodes the file into a RecebeImagem envelope and posts it, or
 * deletes the row when the file is missing. _jobdone deletes the row on success or records the
 * image for a later send on failure. Either _jobdone or _tmrtimeout_tick clears the _enviandofoto
 * flag. _service_start stops the service at once, so an upload happens only when _enviararquivo is
 * called.
 */
package auditor.sytaro.wellpark;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class webservicephoto extends Service {
	/**
	 * Turns any broadcast into a start of this service, keeping the original intent in the
	 * b4a_internal_intent extra for handleStart.
	 */
	public static class webservicephoto_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			android.content.Intent in = new android.content.Intent(context, webservicephoto.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; it is the instance through which static subs reach
     * _tabelas.
     */
    static webservicephoto mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
     public static Class<?> getObject() {
		return webservicephoto.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;
        // Only the first creation in a process builds processBA, runs main's global initialisation
        // (any failure aborts as a RuntimeException) and indexes the subs.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "auditor.sytaro.wellpark", "auditor.sytaro.wellpark.webservicephoto");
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
			processBA.raiseEvent2(null, true, "CREATE", true, "auditor.sytaro.wellpark.webservicephoto", processBA, _service);
		}
        BA.LogInfo("** Service (webservicephoto) Create **");
        processBA.raiseEvent(null, "service_create");
    }
    @Override
    public void onStart(android.content.Intent intent, int startId) {
        handleStart(intent);
    }
    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
    	// START_NOT_STICKY means Android does not recreate the service after it is killed.
    	handleStart(intent);
        return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (webservicephoto) Start **");
    	// service_start takes a parameter here, so it receives the forwarded intent, or the start
    	// intent when nothing was forwarded.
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
        BA.LogInfo("** Service (webservicephoto) Destroy **");
		// The destroy sub runs while the instance is still registered.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        }
public Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * Holds the T_IMAGEM_ENVIAR rows; it is used by _enviararquivo and _jobdone and passed to
 * _tabelas._insereimagemaenviar.
 */
public static anywheresoftware.b4a.sql.SQL _sqlimagem = null;
public static String _caminhojob = "";
public static String _caminhodiretorio = "";
public static String _nomearquivo = "";
public static String _cdunidade = "";
public static String _cdchecklist = "";
public static String _cdpergunta = "";
/**
 * Text key of the row being resent. On success _jobdone deletes only a numeric key and then resets
 * it to 0. On failure it inserts a new row only for a non-numeric key such as an empty string, so
 * with the default 0 a failed send inserts nothing.
 */
public static String _cdimagem = "";
public static String _enderecowebservice = "";
/**
 * True from the moment an existing file is posted until _jobdone or a timer tick clears it.
 */
public static boolean _enviandofoto = false;
public static anywheresoftware.b4a.objects.Timer _tmrtimeout = null;
/**
 * Set by a failed send; in this file only _process_globals resets it.
 */
public static boolean _erroaoenviar = false;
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
public auditor.sytaro.wellpark.webserviceregistroonline _webserviceregistroonline = null;
public auditor.sytaro.wellpark.webservicevalidalogin _webservicevalidalogin = null;
public static String  _enviararquivo() throws Exception{
String _texto64 = "";
simplysoftware.base64image.base64image _base64 = null;
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
String _sbresultado = "";
try {
// The timer is re-armed at 10000 ms before the file check, so it also runs when the file is
// missing, until its first tick stops it.
_tmrtimeout.Initialize(processBA,"tmrTimeout",(long) (10000));
_tmrtimeout.setEnabled(Common.True);
if (Common.File.Exists(_caminhodiretorio,_nomearquivo)) { 
_enviandofoto = Common.True;
_texto64 = "";
_base64 = new simplysoftware.base64image.base64image();
_base64._initialize(processBA);
// The whole image goes into the f element as base64 text, about four characters for every three
// bytes of image.
_texto64 = _base64._encodefromimage(_caminhodiretorio,_nomearquivo);
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_sbresultado = "";
_sbresultado = _sbresultado+"<?xml version='1.0' encoding='utf-8'?>";
_sbresultado = _sbresultado+"<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xsd='http://www.w3.org/2001/XMLSchema' xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
_sbresultado = _sbresultado+"<soap12:Body>";
_sbresultado = _sbresultado+"<RecebeImagem xmlns='http://tempuri.org/'>";
_sbresultado = _sbresultado+"<f>"+_texto64+"</f>";
// File name and keys are placed between the tags as given.
_sbresultado = _sbresultado+"<fileName>"+_nomearquivo+"</fileName>";
_sbresultado = _sbresultado+"<cdCheckList>"+_cdchecklist+"</cdCheckList>";
_sbresultado = _sbresultado+"<cdUnidade>"+_cdunidade+"</cdUnidade>";
_sbresultado = _sbresultado+"<CdPergunta>"+_cdpergunta+"</CdPergunta>";
_sbresultado = _sbresultado+"</RecebeImagem>";
_sbresultado = _sbresultado+"</soap12:Body>";
_sbresultado = _sbresultado+"</soap12:Envelope>";
 // the envelope is written with single quotes, which are turned into double quotes here
_sbresultado = _sbresultado.replace("'",BA.ObjectToString(Common.Chr((int) (34))));
// Targeting this class sends the job's completion to _jobdone here.
_j._initialize(processBA,"j",webservicephoto.getObject());
_j._poststring(_enderecowebservice,_sbresultado);
_j._getrequest().SetContentType("application/soap+xml");
 }else {
 // the file is gone, so its pending entry is dropped
_sqlimagem.ExecNonQuery("DELETE FROM T_IMAGEM_ENVIAR WHERE IME_CD_IMAGEM = "+_cdimagem);
 };
 } 
       catch (Exception e) {
			// Errors are only recorded, with no toast; if one occurs after _enviandofoto was set,
			// the timer tick still clears it.
			processBA.setLastException(e); };
return "";
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
if (_job._success==Common.True) { 
Common.ToastMessageShow("Imagem Enviada: "+_nomearquivo,Common.False);
if (Common.IsNumber(_cdimagem)==Common.True) { 
_sqlimagem.ExecNonQuery("DELETE FROM T_IMAGEM_ENVIAR WHERE IME_CD_IMAGEM = "+_cdimagem);
_cdimagem = BA.NumberToString(0);
 };
 }else {
Common.ToastMessageShow("Erro ao enviar Imagem: "+_job._errormessage,Common.True);
_erroaoenviar = Common.True;
if (Common.IsNumber(_cdimagem)==Common.False) { 
// The keys go through Double.parseDouble and are then cut to int, so 12 and 12.0 both give 12;
// non-numeric text throws out of _jobdone.
mostCurrent._tabelas._insereimagemaenviar(processBA,_sqlimagem,_caminhodiretorio,_nomearquivo,(int) (Double.parseDouble(_cdchecklist)),(int) (Double.parseDouble(_cdunidade)),(int) (Double.parseDouble(_cdpergunta)));
 };
 };
// Cleared on both outcomes before the job is released.
_enviandofoto = Common.False;
_job._release();
return "";
}
public static String  _process_globals() throws Exception{
_sqlimagem = new anywheresoftware.b4a.sql.SQL();
_caminhojob = "";
_caminhodiretorio = "";
_nomearquivo = "";
_cdunidade = "";
_cdchecklist = "";
_cdpergunta = "";
_cdimagem = "0";
_enderecowebservice = "";
_enviandofoto = false;
_tmrtimeout = new anywheresoftware.b4a.objects.Timer();
_erroaoenviar = false;
return "";
}
public static String  _service_create() throws Exception{
// Creation arms the timer at 20000 ms; each _enviararquivo call re-arms it at 10000 ms.
_tmrtimeout.Initialize(processBA,"tmrTimeout",(long) (20000));
_tmrtimeout.setEnabled(Common.True);
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// An empty name stops this service itself, right after it starts.
Common.StopService(processBA,"");
return "";
}
public static String  _tmrtimeout_tick() throws Exception{
 // no answer in time: the sending flag is released
_enviandofoto = Common.False;
// Disabling the timer inside its own tick makes it fire only once per arming.
_tmrtimeout.setEnabled(Common.False);
return "";
}
}
