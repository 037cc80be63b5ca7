/*
 * Wraps the device GPS for a host screen. Initialization either asks the user to enable location
 * or starts updates, and each location update becomes degree/minute/second text plus a maps place
 * link, all kept in fields. Callers then poll the getters for the latest coordinates, link, error
 * flag and message. The callbacks reach this object because the GPS is initialized with the event
 * prefix "GPS", which matches the gps_ methods. _initialize must run first, since it creates the
 * runtime context and resets the fields through class_globals.
 */
package sytaro.core;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.GPS;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class sftgps extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    static private HashMap<String, Method> htSubs;
    /**
     * Builds the runtime context once per instance. The reflective method table is static, so the
     * first instance loads it and later instances share it. class_globals is raised on every call,
     * which resets all fields to the defaults below.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "sytaro.core.sftgps");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
            if (BA.isShellModeRuntimeCheck(ba)) {
                 ba.raiseEvent2(null, true, "CREATE", true,  "sytaro.core.sftgps", ba);
                 return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
    public Common __c = null;
    public GPS _gps1 = null;
    public String _ultimalocalizacaolink = "";
    public boolean _localizacaoiniciada = false;
    public boolean _erroultimaatualizacao = false;
    public String _lasterror = "";
    public String _gpslat = "";
    public String _gpslng = "";
    public String _event_name = "";
    public Object _obj_return = null;
    public String _class_globals() throws Exception{
_gps1 = new GPS();
_ultimalocalizacaolink = "N/I";
_localizacaoiniciada = false;
_erroultimaatualizacao = false;
_lasterror = "";
_gpslat = "";
_gpslng = "";
_event_name = "";
_obj_return = new Object();
return "";
}
public boolean  _geterror() throws Exception{
return _erroultimaatualizacao;
}
public boolean  _getgpsstatus() throws Exception{
return _gps1.getGPSEnabled();
}
public String  _getlasterror() throws Exception{
return _lasterror;
}
public String  _getlastpositionlink() throws Exception{
return _ultimalocalizacaolink;
}
public String  _getlat() throws Exception{
return _gpslat;
}
public String  _getlng() throws Exception{
return _gpslng;
}
public boolean  _getlocationinit() throws Exception{
return _localizacaoiniciada;
}
public String  _gps_gpsstatus(List _listsatelites) throws Exception{
return "";
}
public String  _gps_locationchanged(LocationWrapper _location1) throws Exception{
String _lat = "";
String _lng = "";
// Set before the conversion, so the flag reads true after the first update even if building the
// link then fails.
_localizacaoiniciada = __c.True;
_gpslat = _location1.ConvertToSeconds(_location1.getLatitude());
_gpslng = _location1.ConvertToSeconds(_location1.getLongitude());
try {
_lat = _location1.ConvertToSeconds(_location1.getLatitude());
_lng = _location1.ConvertToSeconds(_location1.getLongitude());
// Place link in degrees/minutes/seconds, the ":"-separated parts of the text; its sign gives the hemisphere
String[] _latpartes = _lat.replace("-","").split(":");
String[] _lngpartes = _lng.replace("-","").split(":");
// The minus sign was stripped from each part, so the hemisphere comes only from the sign of the
// raw coordinate: a negative latitude gives S and a negative longitude gives W. A converted text
// with fewer than three ":" parts makes the index lookup throw, which lands in the catch below.
_ultimalocalizacaolink = "https://www.google.com.br/maps/place/"+_latpartes[0]+BA.ObjectToString(__c.Chr((int) (186)))+_latpartes[1]+"\'"+_latpartes[2]+"\""+(_location1.getLatitude()<0 ? "S" : "N")+"+"+_lngpartes[0]+BA.ObjectToString(__c.Chr((int) (186)))+_lngpartes[1]+"\'"+_lngpartes[2]+"\""+(_location1.getLongitude()<0 ? "W" : "E");
_erroultimaatualizacao = __c.False;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_lasterror = "ERRO: "+__c.LastException(getActivityBA()).getMessage();
_erroultimaatualizacao = __c.True;
 };
return "";
}
public String  _gps_userenabled(boolean _enabled) throws Exception{
if (_enabled) { 
// Starts updates once the user turns location on, for example after the settings screen that
// _initialize opened.
_turngpson();};
return "";
}
public String  _initialize(BA _ba,Object _globalobj,String _eventname) throws Exception{
innerInitialize(_ba);
try {
_event_name = _eventname;
_obj_return = _globalobj;
_gps1.Initialize("GPS");
// When location is off, updates are not started here; they start later through _gps_userenabled.
if (_gps1.getGPSEnabled()==__c.False) { 
__c.ToastMessageShow("Por Favor Habilite o GPS",__c.True);
__c.StartActivity(getActivityBA(),_gps1.getLocationSettingsIntent());
 }else {
_turngpson();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log(__c.LastException(getActivityBA()).getMessage());
 };
return "";
}
public boolean  _turngpsoff() throws Exception{
try {
_gps1.Stop();
return __c.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
return __c.False;
 }
}
public boolean  _turngpson() throws Exception{
try {
// Zero minimum time and zero minimum distance ask for every update the provider delivers.
_gps1.Start(ba,0L,0.0F);
return __c.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
return __c.False;
 }
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
