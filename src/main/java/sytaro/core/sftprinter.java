/*
 * Writes text and barcodes to a printer through a writer the caller supplies, using GS control
 * sequences for barcodes. A text line can be centered within a given width and is split on ";",
 * and a barcode is preceded by its width and height settings. Each write is flushed at once, and
 * the class keeps no state of its own beyond its runtime context.
 */
package sytaro.core;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.util.HashMap;

public class sftprinter extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    static private HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "sytaro.core.sftprinter");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
            if (BA.isShellModeRuntimeCheck(ba)) {
                 ba.raiseEvent2(null, true, "CREATE", true,  "sytaro.core.sftprinter", ba);
                 return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
    public Common __c = null;
    public String _class_globals() throws Exception{
return "";
}
public String  _imprimecodigodebarras(File.TextWriterWrapper _writer,String _barcode,int _altura) throws Exception{
if (_altura==0) { 
// Zero stands for no height given, so 100 is used; any other value is sent unchanged as the height
// character.
_altura = (int) (100);};
// GS w: barcode width
_writer.WriteLine(BA.ObjectToString(__c.Chr((int) (0x1D)))+"w"+BA.ObjectToString(__c.Chr((int) (2))));
// GS h: barcode height
_writer.WriteLine(BA.ObjectToString(__c.Chr((int) (0x1D)))+"h"+BA.ObjectToString(__c.Chr((int) (_altura))));
// GS k: print the barcode, terminated by NUL
_writer.WriteLine(BA.ObjectToString(__c.Chr((int) (0x1D)))+"k"+BA.ObjectToString(__c.Chr((int) (5)))+_barcode+BA.ObjectToString(__c.Chr((int) (0))));
_writer.Flush();
return "";
}
public String  _imprimelinha(File.TextWriterWrapper _writer,String _text,boolean _centraliza,int _tamanholinha) throws Exception{
int _brancos = 0;
int _a = 0;
try {
// Half the free width, truncated. For a line width of 32 and a 9-character text, (32 - 9) / 2 =
// 11.5, which gives 11 leading spaces. A text longer than the line gives a negative count, so no
// padding is added.
_brancos = (int) (((_tamanholinha-_text.length())/(double)2));
_a = (int) (0);
if (_brancos>0 && _centraliza) { 
{
final int step9 = 1;
final int limit9 = (int) (_brancos-1);
for (_a = (int) (0); (step9 > 0 && _a <= limit9) || (step9 < 0 && _a >= limit9); _a = ((int)(0 + _a + step9))) {
_text = " "+_text;
 }
};
 };
// Semicolons become line breaks only after centering, so the padding is computed on the whole
// joined text and only the first printed line is shifted.
_text = _text.replace(";",__c.CRLF);
// An uninitialized writer skips printing without notice. Any exception is shown as a toast instead
// of being thrown to the caller.
if (_writer.IsInitialized()) { 
_writer.WriteLine(_text);
_writer.Flush();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.ToastMessageShow(__c.LastException(getActivityBA()).getMessage(),__c.True);
 };
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
