/*
 * Provides a search-as-you-type login field: an EditText above a ListView of matching items.
 * setitems indexes each lowercase item by every substring of length 1 to 4, putting substrings
 * that start the item in _prefixlist and all others in _substringlist, and returns both maps so
 * setindex can reload them later. Each text change clears the list and refills it from both maps,
 * keyed by the typed text cut to 4 characters. Clicking an item copies it into the field, hides
 * the keyboard and list, and calls the caller's "<eventname>_ItemClick" sub if it exists.
 */
package auditor.sytaro.wellpark;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class searchviewlogin extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the reflected sub table is loaded by the first instance and shared by all later
     * ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once per instance; class_globals is still raised on every call
        // unless shell mode returns early.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "auditor.sytaro.wellpark.searchviewlogin");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
			   this.ba.raiseEvent2(null, true, "CREATE", true, "auditor.sytaro.wellpark.searchviewlogin", this.ba);
               return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Always reports SubNotFound, so event dispatch goes through the reflected sub table.
        return BA.SubDelegator.SubNotFound;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.Map _prefixlist = null;
public anywheresoftware.b4a.objects.collections.Map _substringlist = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lv = null;
/**
 * class_globals sets the indexed substring lengths to 1 through 4.
 */
public int _min_limit = 0;
public int _max_limit = 0;
public Object _mcallback = null;
public String _meventname = "";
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
public auditor.sytaro.wellpark.webserviceatualizacao _webserviceatualizacao = null;
public auditor.sytaro.wellpark.webservicelicenca _webservicelicenca = null;
public auditor.sytaro.wellpark.webservicephoto _webservicephoto = null;
public auditor.sytaro.wellpark.webserviceregistroonline _webserviceregistroonline = null;
public auditor.sytaro.wellpark.webservicevalidalogin _webservicevalidalogin = null;
/**
 * An uninitialized list, which is what a missing map key gives, adds nothing. Within one item,
 * each key appears in only one of the two maps, because setitems skips repeats, so an item shows
 * once per lookup unless the input itself holds it twice.
 */
public String  _additemstolist(anywheresoftware.b4a.objects.collections.List _l,String _filterstring) throws Exception{
int _i = 0;
if (_l.IsInitialized()) { 
{
final int step3 = 1;
final int limit3 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
 // filters longer than the indexed keys need an explicit contains check
if (_filterstring.length()>_max_limit) { 
if (BA.ObjectToString(_l.Get(_i)).toLowerCase().contains(_filterstring)==__c.False) { 
if (true) continue;};
 };
_lv.AddSingleLine(BA.ObjectToString(_l.Get(_i)));
 }
};
 };
return "";
}
public String  _addtoparent(anywheresoftware.b4a.objects.PanelWrapper _parent,int _left,int _top,int _width,int _height) throws Exception{
// The edit text is fixed at 50 dip; the list goes directly below it and takes the rest of the
// height.
_parent.AddView((android.view.View)(_et.getObject()),_left,_top,_width,__c.DipToCurrent((int) (50)));
_parent.AddView((android.view.View)(_lv.getObject()),_left,(int) (_top+_et.getHeight()),_width,(int) (_height-_et.getHeight()));
return "";
}
public String  _class_globals() throws Exception{
_prefixlist = new anywheresoftware.b4a.objects.collections.Map();
_substringlist = new anywheresoftware.b4a.objects.collections.Map();
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_lv = new anywheresoftware.b4a.objects.ListViewWrapper();
_min_limit = (int) (0);
_max_limit = (int) (0);
_min_limit = (int) (1);
_max_limit = (int) (4);
_mcallback = new Object();
_meventname = "";
return "";
}
public String  _et_focuschanged(boolean _hasfocus) throws Exception{
_funcoes._configurafoco(ba,_et,_hasfocus,"Login");
return "";
}
/**
 * Typing "Joana" looks up the key "joan" in both maps, then keeps only the items containing
 * "joana". The list is shown even when nothing matches, and left empty when the text is shorter
 * than _min_limit.
 */
public String  _et_textchanged(String _old,String _new) throws Exception{
String _newtext = "";
_lv.Clear();
if (_lv.getVisible()==__c.False) { 
_lv.setVisible(__c.True);};
if (_new.length()>=_min_limit) { 
_newtext = _new.toLowerCase();
if (_newtext.length()>_max_limit) { 
_newtext = _newtext.substring((int) (0),_max_limit);
 };
_additemstolist((anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_prefixlist.Get((Object)(_newtext))))),_new.toLowerCase());
_additemstolist((anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_substringlist.Get((Object)(_newtext))))),_new.toLowerCase());
 };
return "";
}
public String  _et2(anywheresoftware.b4a.objects.EditTextWrapper _edt2) throws Exception{
// Copies the typed text into another EditText given by the caller.
_edt2.setText(BA.ObjectToCharSequence(_et.getText()));
return "";
}
/**
 * Must be called before setitems or addtoparent; it creates the BA and initializes both views and
 * both maps.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_et.Initialize(ba,"et");
_lv.Initialize(ba,"lv");
_lv.getSingleLineLayout().setItemHeight(__c.DipToCurrent((int) (50)));
_lv.getSingleLineLayout().Label.setTextSize((float) (16));
_lv.getSingleLineLayout().Label.setTextColor(__c.Colors.Blue);
_et.setHint("Login");
_et.setHintColor(__c.Colors.Black);
_et.setSingleLine(__c.True);
_et.setTextSize((float) (21));
_et.setTextColor(__c.Colors.Black);
_lv.setColor(__c.Colors.White);
_lv.setVisible(__c.False);
_prefixlist.Initialize();
_substringlist.Initialize();
_mcallback = _callback;
_meventname = _eventname;
return "";
}
public String  _lv_itemclick(int _position,Object _value) throws Exception{
_et.setText(_value);
// Moves the cursor to the end of the chosen text.
_et.setSelectionStart(_et.getText().length());
new anywheresoftware.b4a.objects.IME().HideKeyboard(ba);
_lv.setVisible(__c.False);
// The callback is optional; the click still fills the field when no matching sub exists.
if (__c.SubExists(ba,_mcallback,_meventname+"_ItemClick")) { 
__c.CallSubNew2(ba,(Object)(_mcallback),_meventname+"_ItemClick",(Object)(_value));};
return "";
}
/**
 * Expects the two-element Object[] returned by setitems: the prefix map first, then the substring
 * map.
 */
public String  _setindex(Object _indexes) throws Exception{
_prefixlist.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)((Object[])(_indexes))[(int) (0)]);
_substringlist.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)((Object[])(_indexes))[(int) (1)]);
return "";
}
/**
 * Clears both maps and rebuilds them from scratch. Keys are lowercase, but the stored items keep
 * their original text. For "abc", "a", "ab" and "abc" go to _prefixlist, and "b", "bc" and "c" go
 * to _substringlist.
 */
public Object _setitems(anywheresoftware.b4a.objects.collections.List _input) throws Exception{
long _startdate = 0L;
anywheresoftware.b4a.objects.collections.Map _prefixes = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
String _word = "";
int _start = 0;
int _end = 0;
String _word2 = "";
_startdate = __c.DateTime.getNow();
__c.ProgressDialogShow2(ba,"Aguarde...",__c.False);
_prefixes = new anywheresoftware.b4a.objects.collections.Map();
_prefixes.Initialize();
_prefixlist.Clear();
_substringlist.Clear();
_l = new anywheresoftware.b4a.objects.collections.List();
{
final int step7 = 1;
final int limit7 = (int) (_input.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
// Yields to the UI every 100 items so the progress dialog stays responsive while a long list is
// indexed.
if (_i%100==0) { 
__c.DoEvents();};
_word = BA.ObjectToString(_input.Get(_i)).toLowerCase();
 // substrings already indexed for the current word
_prefixes.Clear();
{
final int step16 = 1;
final int limit16 = _word.length();
_start = (int) (0) ;
for (;_start <= limit16 ;_start = _start + step16 ) {
{
final int step17 = 1;
final int limit17 = _max_limit;
_end = _min_limit ;
for (;_end <= limit17 ;_end = _end + step17 ) {
// Stops growing the substring once it would pass the end of the word, so only in-range lengths are
// taken.
if (_start+_end>_word.length()) { 
if (true) break;};
_word2 = _word.substring(_start,(int) (_start+_end));
if (_prefixes.ContainsKey((Object)(_word2))==__c.False) { 
_prefixes.Put((Object)(_word2),(Object)(""));
if (_start==0) { 
_mp = _prefixlist;}
else {
_mp = _substringlist;};
// Points the reusable wrapper at the list stored under this key, so the Add below changes the
// map's own list; a missing key gets a new list that is put into the map first.
_l.setObject((java.util.List)(_mp.Get((Object)(_word2))));
if (_l.IsInitialized()==__c.False) { 
_l.Initialize();
_mp.Put((Object)(_word2),_l.getObject());
 };
_l.Add(_input.Get(_i));
 };
 }
};
 }
};
 }
};
__c.ProgressDialogHide();
__c.Log("Index time: "+BA.NumberToString((__c.DateTime.getNow()-_startdate))+" ms ("+BA.NumberToString(_input.getSize())+" Items)");
// Returning both maps lets the caller save the index and restore it later through setindex without
// indexing again.
return new Object[]{_prefixlist.getObject(),_substringlist.getObject()};
}
/**
 * True gives the normal text-field background and false gives the error one; the text stays black
 * either way.
 */
public String  _textocor(boolean _x) throws Exception{
if (_x==__c.True) { 
_funcoes._setninepatchdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_et.getObject()))),"apptheme_textfield_normal_holo_light");
_et.setTextColor(__c.Colors.Black);
 }else {
_funcoes._setninepatchdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_et.getObject()))),"apptheme_textfield_errado_holo_light");
_et.setTextColor(__c.Colors.Black);
 };
return "";
}
}
