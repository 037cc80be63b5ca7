/*
 * Runs a GPS listener as an Android service and turns each position fix into degree-minute-second
 * text with a hemisphere letter, kept in _latmap and _lngmap. A 3-second timer, started by the
 * first fix, copies a maps place URL built from that text into the main module's _localizacaogps.
 * The Android lifecycle callbacks pass control to the processBA event subs: onCreate raises
 * service_create, each start raises service_start (which starts the GPS), and onDestroy raises
 * service_destroy (which stops the timer and the GPS). gps_BR forwards broadcasts to the service.
 */
package auditor.sytaro.wellpark;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class gps extends Service {

	/**
	 * Wraps every received broadcast in a start intent for this service, carrying the original
	 * under the "b4a_internal_intent" extra so handleStart can unwrap it.
	 */
	public static class gps_BR extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Intent in = new Intent(context, gps.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}
        
	}
    /**
     * Set in onCreate and cleared in onDestroy; the static subs reach the main module through it,
     * so they need a live service instance.
     */
    static gps mostCurrent;
	/**
	 * Built only when still null, so one BA per process outlives destroy/recreate cycles; its
	 * htSubs table decides which event subs exist.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return gps.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;
        // Only the first creation in a process builds processBA, runs main's
        // initializeProcessGlobals by reflection and loads the sub table; any reflection failure
        // is rethrown unchecked, so creation fails.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "auditor.sytaro.wellpark", "auditor.sytaro.wellpark.gps");
            try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Each instance gets its own ServiceHelper and registers itself as processBA.service
        // before service_create is raised.
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        if (BA.isShellModeRuntimeCheck(processBA))
            processBA.raiseEvent2(null, true, "CREATE", true, "auditor.sytaro.wellpark.gps", processBA, _service);
        BA.LogInfo("** Service (gps) Create **");
        processBA.raiseEvent(null, "service_create");
	}
    @Override
	public void onStart(Intent intent, int startId) {
		handleStart(intent);
	}
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	handleStart(intent);
        // START_NOT_STICKY: the system does not recreate the service by itself after killing it.
        return Service.START_NOT_STICKY;
    }
    
	/**
	 * Raises nothing when no service_start sub exists; if that sub takes a parameter, it gets an
	 * IntentWrapper holding the forwarded broadcast when present, else the start intent, and stays
	 * empty for a null intent.
	 */
	private void handleStart(Intent intent) {
        BA.LogInfo("** Service (gps) Start **");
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
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (gps) Destroy **");
		// service_destroy is raised before service and mostCurrent are cleared, so the sub can
		// still use them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}

@Override
	public IBinder onBind(Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.gps.GPS _gps1 = null;
public static String _linkgoogle = "";
public static anywheresoftware.b4a.objects.Timer _timergps = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public auditor.sytaro.wellpark.main _main = null;
public auditor.sytaro.wellpark.funcoes _funcoes = null;
public auditor.sytaro.wellpark.webserviceenviachecklist _webserviceenviachecklist = null;
public auditor.sytaro.wellpark.tabelas _tabelas = null;
/**
 * _lngmap and _latmap stay empty until the first successful fix.
 */
public static String _lngmap = "";
public static String _latmap = "";
public auditor.sytaro.wellpark.notificacao _notificacao = null;
public auditor.sytaro.wellpark.boot _boot = null;
public auditor.sytaro.wellpark.configuracao _configuracao = null;
public auditor.sytaro.wellpark.validacao _validacao = null;
public auditor.sytaro.wellpark.webserviceatualizacao _webserviceatualizacao = null;
public auditor.sytaro.wellpark.webservicelicenca _webservicelicenca = null;
public auditor.sytaro.wellpark.webservicephoto _webservicephoto = null;
public auditor.sytaro.wellpark.webserviceregistroonline _webserviceregistroonline = null;
public auditor.sytaro.wellpark.webservicevalidalogin _webservicevalidalogin = null;
/**
 * For a ConvertToSeconds text of "-23:30:0" the minus is stripped and _latmap becomes 23º30'0"S; a
 * positive longitude gets "E".
 */
public static String  _gps1_locationchanged (anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
String _lat = "";
String _lng = "";
try {
_lat = anywheresoftware.b4a.gps.LocationWrapper.ConvertToSeconds(_location1.getLatitude());
_lng = anywheresoftware.b4a.gps.LocationWrapper.ConvertToSeconds(_location1.getLongitude());
 // degrees, minutes and seconds are the ":"-separated parts of the ConvertToSeconds text; its sign gives the hemisphere
String[] _latpartes = _lat.replace("-","").split(":");
String[] _lngpartes = _lng.replace("-","").split(":");
_latmap = _latpartes[0]+"º"+_latpartes[1]+"'"+_latpartes[2]+"\""+(_location1.getLatitude()<0 ? "S" : "N");
_lngmap = _lngpartes[0]+"º"+_lngpartes[1]+"'"+_lngpartes[2]+"\""+(_location1.getLongitude()<0 ? "W" : "E");
// The timer is initialized with a 3000 ms interval only on the first fix, then re-enabled on every
// fix.
if (_timergps.IsInitialized()==Common.False) { 
_timergps.Initialize(processBA,"TimerGPS",(long) (3000));
 };
_timergps.setEnabled(Common.True);
Common.Log("Localização: "+mostCurrent._main._localizacaogps);
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
if (_timergps.IsInitialized()==Common.True) { 
_timergps.setEnabled(Common.False);
 };
 };
return "";
}
public static String  _gps1_userenabled (boolean _useriseenabled) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
_gps1 = new anywheresoftware.b4a.gps.GPS();
_linkgoogle = "";
_lngmap = "";
_latmap = "";
_timergps = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
// The timer exists only after a first fix, hence the check before disabling it.
if (_timergps.IsInitialized()==Common.True) { 
_timergps.setEnabled(Common.False);
 };
_gps1.Stop();
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
try {
// Zero minimum time and distance ask for updates as often as the provider gives them; a failure
// only shows a toast.
_gps1.Initialize("GPS1");
_gps1.Start(processBA,(long) (0),(float) (0));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.ToastMessageShow("Erro ao iniciar GPS",Common.False);
 };
return "";
}
public static String  _timergps_tick() throws Exception{
// Joins the last latitude and longitude text with "+"; before any fix, both parts are empty.
mostCurrent._main._localizacaogps = "https://www.google.com.br/maps/place/"+_latmap+"+"+_lngmap;
return "";
}
}
