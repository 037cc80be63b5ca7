/*
 * Wraps a ProgressWheel view for use from B4A code. Initialize only stores the runtime object and
 * the event name. The view itself is created by AddToParent, called either directly or through
 * DesignerCreateView, and every other method forwards to that view, so none of them may run before
 * it exists. Clicks are raised back to the caller as the <eventname>_click event.
 */
package de.torviro;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.todddavies.components.progressbar.ProgressWheel;

@BA.ShortName("ProgressWheel")
@BA.Version(0.27f)
public class ProgWheel{
	
	private ProgressWheel pWheel;
	private BA ba;
	private String eventName;
	
	/**
	 * The color and dummy arguments are not read; both overloads end in the same setup.
	 */
	public void Initialize(final BA ba1,String eventName1,int color,boolean dummy){
		_initialize(ba1,null,eventName1);
	}
	
	public void Initialize(final BA ba1,String eventName1){
		_initialize(ba1,null,eventName1);
	}
	
	@BA.Hide
	public void _initialize(final BA ba1,Object parent,String eventName1) {
		// Stored in lower case, so an event name "Wheel1" raises "wheel1_click".
		eventName = eventName1.toLowerCase(BA.cul);
		ba = ba1;
	}
	
	public void AddToParent(final ViewGroup parent, final @BA.Pixel int left, final @BA.Pixel int top,
			final @BA.Pixel int width, final @BA.Pixel int height){
		// Each call makes a new view and replaces the reference, so only the latest wheel is
		// reached by the other methods.
		pWheel = new ProgressWheel(ba.context, null);
        pWheel.setOnClickListener(new View.OnClickListener() {
                     @Override
                    public void onClick(View view) {
                          // The sender passed is the anonymous listener, not this wrapper; the
                          // clicked view is the single event argument.
                          ba.raiseEvent(this, eventName + "_click", view);
                    }
       });
		parent.addView(pWheel, new BALayout.LayoutParams(left,top,width,height));
	}
	
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props){
		// Reads the placeholder's parent and bounds before RemoveView, because after removal the
		// placeholder has no parent to add the wheel to. lw and props are not read.
		ViewGroup parent = (ViewGroup)base.getObject().getParent();
		AddToParent(parent, base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
		base.RemoveView();
	}
	
	public void spin(){
		pWheel.spin();
	}
	
	public void stopSpinning(){
		pWheel.stopSpinning();
	}
	
	public void setSpinSpeed(int speed){
		pWheel.setSpinSpeed(speed);
	}
	
	public void setProgress(int i){
		pWheel.setProgress(i);
	}
	
	public void setContourSize(int size){
		pWheel.setContourSize(size);
	}
	
	public void setContourColor(int col){
		pWheel.setContourColor(col);
	}
	
	public void setFocusableInTouchMode(boolean fit){
		pWheel.setFocusableInTouchMode(fit);
	}
	
	public void setFocusable(boolean fit){
		pWheel.setFocusable(fit);
	}
	
	public void setEnabled(boolean enabled){
		pWheel.setEnabled(enabled);
	}
	
	public void setClickable(boolean clickable){
		pWheel.setClickable(clickable);
	}
	
	public void setCircleRadius(int radius){
		pWheel.setCircleRadius(radius);
	}
	
	public void setCircleColor(int color){
		pWheel.setCircleColor(color);
	}
	
	public void setBarColor(int color){
		pWheel.setBarColor(color);
	}
	
	public void setBarLength(int len){
		pWheel.setBarLength(len);
	}
	
	public void setFadingEdgeLength(int len){
		pWheel.setFadingEdgeLength(len);
	}
	
	public void setRimColor(int col){
		pWheel.setRimColor(col);
	}
	
	public void setRimWidth(int width){
		pWheel.setRimWidth(width);
	}
	
	public void setText(String text){
		pWheel.setText(text);
	}
	
	public void setTag(Object tag){
		pWheel.setTag(tag);
	}
	
	public void setMinimumWidth(int width){
		pWheel.setMinimumWidth(width);
	}
	
	public void setMinimumHeight(int height){
		pWheel.setMinimumHeight(height);
	}
	
	public void setId(int set){
		pWheel.setId(set);
	}
	
	public boolean isSpinning(){
		return pWheel.isSpinning();
	}
	
	public void bringToFront(){
		pWheel.bringToFront();
	}
	
	public void buildDrawingCache(){
		pWheel.buildDrawingCache();
	}
	
	/**
	 * Separate name for the overload that passes autoScale.
	 */
	public void buildDrawingCache2(boolean autoScale){
		pWheel.buildDrawingCache(autoScale);
	}
	
	public void clearAnimation(){
		pWheel.clearAnimation();
	}
	
	public void computeScroll(){
		pWheel.computeScroll();
	}

	
	/**
	 * Works only while the layout params are the BALayout.LayoutParams set in AddToParent; the
	 * parent must lay out again for the change to show.
	 */
	public void setLeft(int left){
		((BALayout.LayoutParams) pWheel.getLayoutParams()).left = left;
		pWheel.getParent().requestLayout();
	}
	
	/**
	 * Reads back the value kept in the layout params, not the view's measured position.
	 */
	public int getLeft(){
		return ((BALayout.LayoutParams) pWheel.getLayoutParams()).left;
	}
	
	public void setTop(int top){
		((BALayout.LayoutParams) pWheel.getLayoutParams()).top = top;
		pWheel.getParent().requestLayout();
	}
	
	public int getTop(){
		return ((BALayout.LayoutParams) pWheel.getLayoutParams()).top;
	}

}
