/*
 * Wraps android.hardware.Camera for a B4A module. _initialize closes any camera it already holds,
 * opens the first camera facing the requested way and adds a SurfaceView that fills the given
 * panel; once that surface exists, the preview display is attached and <event>_Ready(success) is
 * called on the target module. Preview, zoom and picture calls then work on the open camera and on
 * the cached Parameters, and zoom edits reach the device only through _commitparameters. Pictures
 * reach the target as JPEG bytes through <event>_PictureTaken, and _closenow releases the camera
 * and detaches the preview.
 */
package auditor.sytaro.wellpark;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The camera of the checklist photos, over android.hardware.Camera: it shows the preview in a panel and
 * raises <event>_Ready(success) and <event>_PictureTaken(data) on the module that created it.
 */
public class cameraexclass extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub-name-to-method table shared by every instance: the first instance to initialize loads
     * it, and later instances pass it to their BA.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * The BA is created only on the first call, so re-initializing the same instance keeps it;
     * class_globals is raised on every call, which resets _target and _event through
     * _class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "auditor.sytaro.wellpark.cameraexclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Facing requested by the last _initialize.
     */
    public boolean _front = false;
    public Object _target = null;
    public String _event = "";
    /**
     * Null before the first open and after _release.
     */
    public Camera _camera = null;
    /**
     * Copy of the camera's settings taken right after opening; _setzoom edits only this copy.
     */
    public Camera.Parameters _parameters = null;
    public SurfaceView _preview = null;

    public String _class_globals() throws Exception {
        _target = new Object();
        _event = "";
        return "";
    }

    /** Opens the front or back camera and shows its preview in the panel; Ready comes when the preview surface exists. */
    public String _initialize(BA _ba, anywheresoftware.b4a.objects.PanelWrapper _panel, boolean _frontcamera, Object _module, String _eventname) throws Exception {
        innerInitialize(_ba);
        // Closing first releases a camera this instance already holds and detaches its old
        // preview, so calling _initialize again does not leave two cameras open.
        _closenow();
        _front = _frontcamera;
        _target = _module;
        _event = _eventname;
        int wanted = _frontcamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Stops at the first match: with camera 0 facing back and camera 1 facing front, a front
        // request skips index 0 and opens camera 1.
        for (int i = 0; i < Camera.getNumberOfCameras() && _camera == null; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted)
                _camera = Camera.open(i);
        }
        // With no matching camera the exception carries this message; a caller showing "Erro ao
        // abrir a câmera: " plus the message produces the toast CameraTest expects.
        if (_camera == null)
            throw new RuntimeException("câmera não encontrada");
        _parameters = _camera.getParameters();
        _preview = new SurfaceView(_ba.context);
        // Ready is deferred to surfaceCreated because setPreviewDisplay needs a live surface,
        // which exists only after the view below is attached and laid out.
        _preview.getHolder().addCallback(new SurfaceHolder.Callback() {
            public void surfaceCreated(SurfaceHolder holder) {
                // If the camera was released before the surface appeared, Ready still fires, with
                // false.
                boolean success = _camera != null;
                try {
                    if (success)
                        _camera.setPreviewDisplay(holder);
                } catch (java.io.IOException e) {
                    // The IOException is kept as the last exception for the Ready handler to
                    // inspect, and Ready reports false.
                    ba.setLastException(e);
                    success = false;
                }
                Common.CallSubNew2(ba, _target, _event + "_Ready", success);
            }

            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        // Placed at the panel's top-left at the panel's size as it is at this moment.
        _panel.AddView(_preview, 0, 0, _panel.getWidth(), _panel.getHeight());
        return "";
    }

    public String _startpreview() throws Exception {
        _camera.startPreview();
        return "";
    }

    public String _stoppreview() throws Exception {
        if (_camera != null)
            _camera.stopPreview();
        return "";
    }

    /** The JPEG goes to <event>_PictureTaken. */
    public String _takepicture() throws Exception {
        // Only the JPEG callback is passed, so the handler receives the compressed bytes and
        // nothing earlier.
        _camera.takePicture(null, null, new Camera.PictureCallback() {
            public void onPictureTaken(byte[] data, Camera camera) {
                Common.CallSubNew2(ba, _target, _event + "_PictureTaken", data);
            }
        });
        return "";
    }

    /** Focuses, then takes the picture whether or not the focus succeeded. */
    public String _focusandtakepicture() throws Exception {
        // The focus result is ignored and the picture is always taken; a failure is rethrown
        // unchecked because the callback cannot throw checked exceptions.
        _camera.autoFocus(new Camera.AutoFocusCallback() {
            public void onAutoFocus(boolean success, Camera camera) {
                try {
                    _takepicture();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        return "";
    }

    public String _release() throws Exception {
        if (_camera != null) {
            _camera.release();
            _camera = null;
        }
        return "";
    }

    /** Releases the camera and takes the preview off the panel. */
    public String _closenow() throws Exception {
        // Both steps check for null, so this also works when nothing is open, which is why
        // _initialize can call it first.
        _release();
        if (_preview != null && _preview.getParent() != null)
            ((android.view.ViewGroup) _preview.getParent()).removeView(_preview);
        _preview = null;
        return "";
    }

    public boolean _iszoomsupported() throws Exception {
        // Reads the cached copy, so the answer reflects the camera as opened plus any edits made
        // to that copy since.
        return _parameters.isZoomSupported();
    }

    public int _getmaxzoom() throws Exception {
        return _parameters.getMaxZoom();
    }

    /**
     * Changes only the cached copy; _commitparameters must follow for the camera to zoom. Valid
     * values run from 0 to _getmaxzoom.
     */
    public String _setzoom(int _zoom) throws Exception {
        _parameters.setZoom(_zoom);
        return "";
    }

    public String _commitparameters() throws Exception {
        _camera.setParameters(_parameters);
        return "";
    }

    /**
     * No sub is dispatched by name here; returning SubNotFound makes BA fall back to the reflected
     * methods in htSubs.
     */
    @Override
    public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
        BA.senderHolder.set(_sender);
        return BA.SubDelegator.SubNotFound;
    }
}
