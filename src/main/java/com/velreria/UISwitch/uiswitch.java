/*
 * Builds a two-state switch: a button whose background is a cross-fading drawable of two bitmaps,
 * placed inside a panel that the caller gets from _asview. _initialize must run first. It sets up
 * the runtime object, resets the fields through class_globals and then wires the button, whose
 * click event lands in _btnonoff_click. Both a click and _setposition move _gposition between 0
 * and 1 with a 250 ms fade, but only a click notifies the callback object.
 */
package com.velreria.UISwitch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class uiswitch extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup table shared by every instance, filled by reflection on the first initialization
     * only.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;

    private void innerInitialize(BA _ba) throws Exception {
        // The runtime object is built once per instance. In shell mode the CREATE event is raised
        // instead, and class_globals is skipped for that first call.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.velreria.UISwitch.uiswitch");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "com.velreria.UISwitch.uiswitch", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

	public Object _callback = null;
public anywheresoftware.b4a.objects.PanelWrapper _basepanel = null;
public int _gposition = 0;
public String _evt = "";
public String _gtag = "";
public flm.b4a.animationplus.TransitionDrawable _transition = null;
public anywheresoftware.b4a.objects.ButtonWrapper _transitionbutton = null;
public anywheresoftware.b4a.objects.PanelWrapper _asview() throws Exception{
		return _basepanel;
	}
public String  _author() throws Exception{
		return "Sample Author (author@mail.example)";
	}
/**
 * Runs for the button's "BtnOnOff" event name given in _initialize. Example: with _evt "Sw1" and
 * position 0, it fades to the second bitmap, sets 1 and calls Sw1_Click(1, tag) on the callback if
 * that sub exists.
 */
public String  _btnonoff_click() throws Exception{
if (_gposition==0) { 
			_transition.StartTransition_1To2((int) (250));
			_gposition = (int) (1);
		}else {
			_transition.ReverseTransition_2To1((int) (250));
			_gposition = (int) (0);
		};
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_evt+"_Click")) {
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_evt+"_Click",_gposition,_gtag);
		};
return "";
	}
public String  _class_globals() throws Exception{
_callback = new Object();
_basepanel = new anywheresoftware.b4a.objects.PanelWrapper();
// start position 0
_gposition = (int) (0);
// name of the callback sub prefix
_evt = "";
_gtag = "";
_transition = new flm.b4a.animationplus.TransitionDrawable();
_transitionbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public String  _getposition() throws Exception{
return BA.NumberToString(_gposition);
}
public String  _initialize(final BA _ba,Object _obj1,String _eventname,String _tag,int _width,int _height,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap2) throws Exception{
innerInitialize(_ba);
Object _bitmap1object = null;
Object _bitmap2object = null;
_callback = _obj1;
// With an empty event name the panel raises no events of its own.
_basepanel.Initialize(ba,"");
_basepanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_evt = _eventname;
_gtag = _tag;
_bitmap1object = _bitmap1.getObject();
_bitmap2object = _bitmap2.getObject();
_transition.Initialize(_bitmap1object,_bitmap2object);
// Starts on the first bitmap so the face matches position 0.
_transition.ShowFirstLayer();
// animate the change between both bitmaps
_transition.setCrossFadeEnabled(anywheresoftware.b4a.keywords.Common.True);
_transitionbutton.Initialize(ba,"BtnOnOff");
_transitionbutton.setBackground((android.graphics.drawable.Drawable)(_transition.getObject()));
_transitionbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The button fills the panel from its top-left corner; the panel itself is not added to any parent
// here.
_basepanel.AddView((android.view.View)(_transitionbutton.getObject()),(int) (0),(int) (0),_width,_height);
return "";
}
public String  _setposition(int _pos) throws Exception{
// any position other than 1 goes back to state 0
if (_pos==1) { 
_transition.StartTransition_1To2((int) (250));
_gposition = (int) (1);
 }else {
// reversing from state 0 would fade to the other image, so only state 1 is reversed
if (_gposition==1) { 
_transition.ReverseTransition_2To1((int) (250));
 };
_gposition = (int) (0);
 };
return "";
}
public String  _version() throws Exception{
return "1.0";
}

    @Override
    public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
        BA.senderHolder.set(_sender);
        return BA.SubDelegator.SubNotFound;
    }
}
