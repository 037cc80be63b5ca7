/*
 * Puts the process in the foreground while this service runs by showing notification id 1, which
 * links to the main activity and vibrates, with light and sound turned off. The Android lifecycle
 * plumbing matches the gps service: onCreate builds the shared processBA once per process and
 * raises service_create; handleStart forwards the start intent to service_start; onDestroy raises
 * service_destroy, which cancels the notification. Broadcasts reach the service through
 * notificacao_BR wrapped in the "b4a_internal_intent" extra.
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

public class notificacao extends Service {

	public static class notificacao_BR extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Intent in = new Intent(context, notificacao.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}
        
	}
    /**
     * Set in onCreate and cleared in onDestroy; service_start reads its _service helper and its
     * main module reference.
     */
    static notificacao mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return notificacao.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;
        // Only the first creation in a process builds processBA and the sub table and runs main's
        // initializeProcessGlobals; reflection errors are rethrown unchecked.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "auditor.sytaro.wellpark", "auditor.sytaro.wellpark.notificacao");
            try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        if (BA.isShellModeRuntimeCheck(processBA))
            processBA.raiseEvent2(null, true, "CREATE", true, "auditor.sytaro.wellpark.notificacao", processBA, _service);
        BA.LogInfo("** Service (notificacao) Create **");
        processBA.raiseEvent(null, "service_create");
	}
    @Override
	public void onStart(Intent intent, int startId) {
		handleStart(intent);
	}
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	handleStart(intent);
        // The system does not recreate the service by itself after it has been killed.
        return Service.START_NOT_STICKY;
    }
    
	/**
	 * A service_start sub that takes a parameter receives the forwarded broadcast intent if
	 * present, else the start intent; for a null intent, the wrapper stays empty.
	 */
	private void handleStart(Intent intent) {
        BA.LogInfo("** Service (notificacao) Start **");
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
        BA.LogInfo("** Service (notificacao) Destroy **");
		// The destroy sub runs while mostCurrent and processBA.service are still set.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}

@Override
	public IBinder onBind(Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public auditor.sytaro.wellpark.main _main = null;
public auditor.sytaro.wellpark.funcoes _funcoes = null;
public auditor.sytaro.wellpark.webserviceenviachecklist _webserviceenviachecklist = null;
public auditor.sytaro.wellpark.tabelas _tabelas = null;
/**
 * Created in _process_globals; it becomes initialized only after service_start calls Initialize.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper _notificacao = null;
public auditor.sytaro.wellpark.gps _gps = null;
public auditor.sytaro.wellpark.boot _boot = null;
public auditor.sytaro.wellpark.configuracao _configuracao = null;
public auditor.sytaro.wellpark.validacao _validacao = null;
public auditor.sytaro.wellpark.webserviceatualizacao _webserviceatualizacao = null;
public auditor.sytaro.wellpark.webservicelicenca _webservicelicenca = null;
public auditor.sytaro.wellpark.webservicephoto _webservicephoto = null;
public auditor.sytaro.wellpark.webserviceregistroonline _webserviceregistroonline = null;
public auditor.sytaro.wellpark.webservicevalidalogin _webservicevalidalogin = null;
public static String  _process_globals() throws Exception{
_notificacao = new anywheresoftware.b4a.objects.NotificationWrapper();
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
// The check skips cancelling when the service was destroyed before any start had built the
// notification.
if (_notificacao.IsInitialized()) { 
_notificacao.Cancel((int) (1));
 };
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Each start rebuilds the notification, and StartForeground reuses id 1, so later starts replace
// the same notification rather than adding one.
_notificacao.Initialize();
_notificacao.setLight(Common.False);
_notificacao.setVibrate(Common.True);
_notificacao.setSound(Common.False);
// Clicking the notification opens the main module's activity class.
_notificacao.SetInfo(processBA,"Auditor","...",(Object)(mostCurrent._main.getObject()));
mostCurrent._service.StartForeground((int) (1),(Object)(_notificacao.getObject()));
return "";
}
}
