/*
 * Collects helper routines for an Android app: string padding, date and currency formatting, focus
 * styling of text fields with drawables looked up by name, key/value files on external storage,
 * plain-text SMTP mail, NFC id conversion and plate checking. _initialize must run first, since it
 * creates the runtime object and, through class_globals, the shared map and Base64 helper. Failing
 * operations catch their exception and keep its message in _ultimoerro, which _getlasterror
 * returns. The mail result arrives later in _smtpsend_messagesent and is stored the same way.
 */
package sytaro.core;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class sftfuncoes extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public Common __c = null;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "sytaro.core.sftfuncoes");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "sytaro.core.sftfuncoes", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

	/**
	 * Message of the last caught failure; later successes do not clear it.
	 */
	public String _ultimoerro = "";
/**
 * Reused by _gravaconfig and _lerconfig, each of which replaces it with the file's contents.
 */
public anywheresoftware.b4a.objects.collections.Map _map1 = null;
public anywheresoftware.b4a.agraham.encryption.Base64 _enc = null;
public String  _class_globals() throws Exception{
_ultimoerro = "";
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_enc = new anywheresoftware.b4a.agraham.encryption.Base64();
return "";
}
public String  _completacampo(String _pstrvalor,int _pinttamanho,String _pstrcomplemento) throws Exception{
String _strretorno = _pstrvalor;
// left-pad with the complement until the requested size is reached
while (_strretorno.length()<_pinttamanho) {
_strretorno = _pstrcomplemento+_strretorno;
 }
;
return _strretorno;
}
/**
 * When focused, the text turns gray and the background becomes "inteiro_selecionado", with the
 * hint left as it is. When unfocused, the hint is restored, the text turns black and the "inteiro"
 * background returns.
 */
public String  _configurafoco(anywheresoftware.b4a.objects.EditTextWrapper _v,boolean _focou,String _hint) throws Exception{
if (_focou) { 
_v.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_v.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// The EditText is rewrapped as a plain view wrapper because _setninepatchdrawable takes that type.
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject()));
_setninepatchdrawable(_cv,"inteiro_selecionado");
 }else {
_v.setHint(_hint);
_v.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_v.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject()));
_setninepatchdrawable(_cv,"inteiro");
 };
return "";
}
/**
 * Only _v2 changes hint and colors; _v only swaps its background to the matching "_e" drawable.
 * Focusing clears _v2's hint, and leaving restores it from _hint.
 */
public String  _configurafocologin(anywheresoftware.b4a.objects.EditTextWrapper _v,anywheresoftware.b4a.objects.EditTextWrapper _v2,boolean _focou,String _hint) throws Exception{
if (_focou) { 
_v2.setHint("");
_v2.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_v2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v2.getObject()));
_setninepatchdrawable(_cv,"login_selecionado");
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject()));
_setninepatchdrawable(_cv,"login_selecionado_e");
 }else {
_v2.setHint(_hint);
_v2.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_v2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v2.getObject()));
_setninepatchdrawable(_cv,"login");
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject()));
_setninepatchdrawable(_cv,"login_e");
 };
return "";
}
public String  _decripta(String _token,String _chave) throws Exception{
// Decodes Base64 as UTF-8 only when the key equals the fixed string; any other key returns the
// token unchanged.
if ((_chave).equals("CHAVE_PLACEHOLDER")) { 
return _enc.DecodeStoS(_token,"UTF-8");
 };
return _token;
}
public String  _encripta(String _token,String _chave) throws Exception{
// Base64 encoding counterpart of _decripta, under the same key check.
if ((_chave).equals("CHAVE_PLACEHOLDER")) { 
return _enc.EncodeStoS(_token,"UTF-8");
 };
return _token;
}
/**
 * Returns true once Send has been called; whether delivery worked is reported later to
 * _smtpsend_messagesent. A null _copia, _copiaoculta or _anexo throws at its equals check and ends
 * in the catch, returning false.
 */
public boolean  _enviaemail(String _server,int _port,String _username,String _password,String _subject,String _corpo,String _destinatario,String _copia,String _anexo,String _nomeanexo,String _copiaoculta) throws Exception{
anywheresoftware.b4a.net.SMTPWrapper _smtp1 = null;
_smtp1 = new anywheresoftware.b4a.net.SMTPWrapper();
try {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(getActivityBA(),"Aguarde o Envio do Email...");
// The event prefix "smtpSend" routes the completion event to _smtpsend_messagesent.
_smtp1.Initialize(_server,(int) (_port),_username,_password,"smtpSend");
_smtp1.setUseSSL(anywheresoftware.b4a.keywords.Common.False);
// the account and the message travel only over TLS, started on the plain connection
_smtp1.setStartTLSMode(anywheresoftware.b4a.keywords.Common.True);
_smtp1.getTo().Add(_destinatario);
// Empty strings skip the CC, BCC and attachment entries.
if ((_copia).equals("") == false) { 
_smtp1.getCC().Add(_copia);};
if ((_copiaoculta).equals("") == false) { 
_smtp1.getBCC().Add(_copiaoculta);};
if ((_anexo).equals("") == false) { 
_smtp1.AddAttachment(_anexo,_nomeanexo);
 };
_smtp1.setSubject(_subject);
_smtp1.setHtmlBody(anywheresoftware.b4a.keywords.Common.False);
_smtp1.setBody(_corpo);
_smtp1.Send(ba);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
_ultimoerro = anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage();
// The progress dialog is hidden on both the success and the failure path.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Expects the layout yyyy-MM-dd HH:mm and reads it by fixed positions. _engsemseg true gives
 * dd/MM/yyyy HH:mm, and false gives dd/MM/yyyy. Shorter input throws
 * StringIndexOutOfBoundsException, which is not caught here.
 */
public String  _formatadatabrasileira(String _data,boolean _engsemseg) throws Exception{
if (_engsemseg) { 
_data = _data.substring((int) (8),(int) (10))+"/"+_data.substring((int) (5),(int) (7))+"/"+_data.substring((int) (0),(int) (4))+" "+_data.substring((int) (11),(int) (13))+":"+_data.substring((int) (14),(int) (16));}
else {
_data = _data.substring((int) (8),(int) (10))+"/"+_data.substring((int) (5),(int) (7))+"/"+_data.substring((int) (0),(int) (4));};
return _data;
}
public String  _formatadatabrasileirafromdb(String _data) throws Exception{
// yyyy-MM-dd HH:mm becomes dd/MM/yy HH:mm, keeping only the last two year digits.
return _data.substring((int) (8),(int) (10))+"/"+_data.substring((int) (5),(int) (7))+"/"+_data.substring((int) (2),(int) (4))+" "+_data.substring((int) (11),(int) (16));
}
public String  _formatadatabrasileirafromdbsemano(String _data) throws Exception{
// Same positions as above, but the year is dropped: dd/MM HH:mm.
return _data.substring((int) (8),(int) (10))+"/"+_data.substring((int) (5),(int) (7))+" "+_data.substring((int) (11),(int) (16));
}
public String  _formatamoedatobd(String _valor) throws Exception{
// Turns the display format into the dot-decimal form: "1.234,56" becomes "1234.56".
return _valor.replace(".","").replace(",",".");
}
/**
 * Expects a dot as the decimal separator. Trace for "1234.5": the single decimal digit gets a "0",
 * giving "1234.50". The dot is removed, giving "123450". The last two digits "50" become the cents
 * and "1234" the integer part, so the result is "1.234,50". A null input becomes "0,00".
 */
public String  _formatamoedatodisplay(String _valor) throws Exception{
String _centavos = "";
String _pesos = "";
String _sinal = "";
if (_valor== null) { 
_valor = "0.00";};
int _localcentavos = _valor.indexOf(".");
if (_localcentavos==-1) { 
_valor = _valor+".00";
 }else {
if (_valor.length()-(_localcentavos+1)==1) { 
_valor = _valor+"0";};
 };
// The sign is taken off before grouping and put back in front of the result.
if ((_valor.substring((int) (0),(int) (1))).equals("-")) { 
_sinal = "-";
_valor = _valor.substring((int) (1),_valor.length());
 };
if (_valor.length()>3) { 
_valor = _valor.replace(".","").replace(",",".");
_centavos = _valor.substring((int) (_valor.length()-2),_valor.length());
_pesos = _valor.substring((int) (0),(int) (_valor.length()-2));
// group the integer part in thousands according to its length
switch (BA.switchObjectToInt(_pesos.length(),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9))) {
case 0: 
case 1: 
case 2: 
_valor = _sinal+_pesos+","+_centavos;
 break;
case 3: 
case 4: 
case 5: 
_valor = _sinal+_pesos.substring((int) (0),(int) (_pesos.length()-3))+"."+_pesos.substring((int) (_pesos.length()-3),_pesos.length())+","+_centavos;
 break;
case 6: 
case 7: 
case 8: 
_valor = _sinal+_pesos.substring((int) (0),(int) (_pesos.length()-6))+"."+_pesos.substring((int) (_pesos.length()-6),(int) (_pesos.length()-3))+"."+_pesos.substring((int) (_pesos.length()-3),_pesos.length())+","+_centavos;
 break;
default:
_valor = _sinal+_pesos+","+_centavos;
 break;
}
;
 };
return _valor;
}
public String  _getdeviceid() throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
_ph = new anywheresoftware.b4a.phone.Phone();
// Reads the system setting named android_id.
return _ph.GetSettings("android_id");
}
public String  _getlasterror() throws Exception{
return _ultimoerro;
}
/**
 * An existing key is overwritten. Returns false, keeping the message, when reading or writing
 * throws.
 */
public boolean  _gravaconfig(String _chave,String _valor,String _arquivo) throws Exception{
if (_map1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_map1.Initialize();};
try {
// the file's stored keys are kept: the map is read from it first, or started empty for a new file
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_arquivo)) { 
_map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_arquivo);
 }else {
_map1.Initialize();
 };
_map1.Put((Object)(_chave),(Object)(_valor));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_arquivo,_map1);
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
_ultimoerro = anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage();
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public String  _initialize(final anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Scans the file's map linearly; switchObjectToInt yields 0 only when the key equals _chave. A
 * missing key or empty file gives "". A missing file throws inside the try, so it also gives ""
 * and sets _ultimoerro.
 */
public String  _lerconfig(String _arquivo,String _chave) throws Exception{
int _i1 = 0;
try {
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_arquivo);
{
final int step3 = 1;
final int limit3 = (int) (_map1.getSize()-1);
_i1 = (int) (0) ;
for (;_i1 <= limit3 ;_i1 = _i1 + step3 ) {
switch (BA.switchObjectToInt(_map1.GetKeyAt(_i1),_chave)) {
case 0: 
return BA.ObjectToString(_map1.GetValueAt(_i1));
}
;
 }
};
if (_map1.getSize()==0) { 
return "";};
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
_ultimoerro = anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage();
return "";
 };
return "";
}
public String  _nfc_getid(byte[] _data) throws Exception{
String _id = "";
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_id = _bc.HexFromBytes(_data);
// Four bytes become colon-separated hex pairs, so 01 02 03 04 gives 01:02:03:04; other lengths
// come back as plain hex.
if (_id.length()==8) { 
_id = _id.substring((int) (0),(int) (2))+":"+_id.substring((int) (2),(int) (4))+":"+_id.substring((int) (4),(int) (6))+":"+_id.substring((int) (6),(int) (8));};
return _id;
}
public int  _nfc_getnrid(byte[] _data) throws Exception{
int[] _nridint = null;
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
String _nrid = "";
// 0 stands for an id that is not 4 bytes long
_nridint = new int[(int) (1)];
;
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_nrid = _bc.HexFromBytes(_data);
if (_nrid.length()==8) { 
// reverse the byte order of the 4-byte id
_nrid = _nrid.substring((int) (6),(int) (8))+_nrid.substring((int) (4),(int) (6))+_nrid.substring((int) (2),(int) (4))+_nrid.substring((int) (0),(int) (2));
// Example: bytes 01 02 03 04 give hex "01020304", which is reversed to "04030201", and the first
// int of those bytes is returned.
_nridint = _bc.IntsFromBytes(_bc.HexToBytes(_nrid));
 };
return _nridint[(int) (0)];
}
public int  _nfc_getnridinvertido(byte[] _data) throws Exception{
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
// Reads the first int straight from the bytes, without the reversal done in _nfc_getnrid.
return _bc.IntsFromBytes(_data)[(int) (0)];
}
public String  _retornadataatual(boolean _soadata) throws Exception{
String _data = "";
// Changes the shared DateTime format, so later date formatting elsewhere uses this pattern until
// it is set again.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy HH:mm");
_data = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
if (_soadata) { 
// The first 10 characters are the dd/MM/yyyy part.
return _data.substring((int) (0),(int) (10));}
else {
return _data;}
}
public String  _retornadatatobd() throws Exception{
// This is the layout that the formatadatabrasileira methods take apart by position.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm");
return anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
}
public String  _setninepatchdrawable(anywheresoftware.b4a.objects.ConcreteViewWrapper _cv,String _filename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _id = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// resolve the drawable id by name from the app's R class
_id = (int)(anywheresoftware.b4a.BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_filename)));
// The id is passed to getResources().getDrawable on the app context. RunMethod2 passes it as a
// string with the type name java.lang.int for conversion. A name with no matching drawable field
// throws out of this method.
_r.Target = (Object)(_r.GetContext(ba));
_r.Target = _r.RunMethod("getResources");
_cv.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int")));
return "";
}
public String  _setninepatchdrawablecontrols(anywheresoftware.b4a.objects.ConcreteViewWrapper[] _cv,String _filename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _id = 0;
int _i = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// resolve the drawable id by name from the app's R class
_id = (int)(anywheresoftware.b4a.BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_filename)));
// The id and Resources are looked up once, then getDrawable runs once per view instead of sharing
// one drawable between them.
_r.Target = (Object)(_r.GetContext(ba));
_r.Target = _r.RunMethod("getResources");
{
final int step9 = 1;
final int limit9 = (int) (_cv.length-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_cv[_i].setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int")));
 }
};
return "";
}
public String  _smtpsend_messagesent(boolean _success) throws Exception{
// the mail is sent in the background; a failed send is kept for _getlasterror when it ends
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
// The sub name matches the "smtpSend" prefix set in _enviaemail, in lower case.
_ultimoerro = anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage();
 };
return "";
}
public boolean  _validaplaca(String _placa) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher = null;
String _placacravada = "";
boolean _testeplaca = false;
_matcher = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
// Only hyphens are removed, and the pattern is case-sensitive, so "ABC-1234" passes and "abc1234"
// does not. Because the pattern is anchored, Find can succeed at most once.
_placacravada = _placa.replace("-","");
_testeplaca = anywheresoftware.b4a.keywords.Common.False;
// the whole plate: three letters followed by four digits
_matcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher("^([A-Z][A-Z][A-Z][0-9][0-9][0-9][0-9])$",_placacravada);
while (_matcher.Find()) {
_testeplaca = anywheresoftware.b4a.keywords.Common.True;
 }
;
return _testeplaca;
}

    @Override
    public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
        BA.senderHolder.set(_sender);
        return BA.SubDelegator.SubNotFound;
    }
}
