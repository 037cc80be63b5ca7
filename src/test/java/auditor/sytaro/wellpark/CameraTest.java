/*
 * Tests taking photos during a checklist. A back camera is registered with Robolectric's
 * ShadowCamera, a checklist is opened on its second question, and the camera panel is driven by
 * clicks, by the zoom SeekBar and by firing the shadow's auto-focus callback, which makes
 * cameraexclass take the picture. The assertions cover the image row saved in
 * T_IMAGEM_ENVIAR_EXCEL, keeping the question's answer and note across the photo, the zoom
 * reaching the camera, and the camera's release. Each test runs against the server provided by the
 * Host.StandIn rule.
 */
package auditor.sytaro.wellpark;

import android.hardware.Camera;
import android.view.KeyEvent;
import android.widget.SeekBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photos during a checklist; Robolectric's Camera shadow stands in for the device's camera. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    @Rule
    public final Host.StandIn standIn = new Host.StandIn();

    /** The device has a back camera. */
    static void backCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 facing back is the one cameraexclass opens for a back request; a test that
        // skips this call has no camera at all.
        ShadowCamera.addCameraInfo(0, info);
    }

    /** Shoots with camView; the device reports the focus done and hands the JPEG over. */
    static void shoot() {
        Host.click("camView");
        // The field is read after the click because opening the camera panel creates the camera;
        // firing the auto-focus callback runs the path _focusandtakepicture set up, and
        // Host.settle lets the resulting picture handling finish.
        Camera camera = main.mostCurrent._camex._camera;
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        Host.settle();
    }

    /** On the second PADRAO question, answered "Conserto" with a note. */
    private void onSecondQuestion() throws Exception {
        backCamera();
        ChecklistTest.startChecklist(standIn.server);
        // Toggling the switch answers the first question, which enables btnProximo.
        Host.toggle(main.mostCurrent._objuiswitch4);
        Host.click("btnProximo");
        Host.pick("cboRespostas", "Conserto");
        Host.type("txtObs", "muro pichado");
    }

    @Test
    public void aPictureIsSavedAndRecordedAndTheAnswerRestored() throws Exception {
        onSecondQuestion();
        Host.click("imgFotografar");
        assertTrue(main.mostCurrent._pnlcamera.getVisible());
        assertTrue(shadowOf(main.mostCurrent._camex._camera).isPreviewing());
        shoot();
        // A single row is expected; joining the fields with '|' lets one query check the file path
        // and the codes (unit 1, question 2, sent flag 0).
        String row = main._sql.ExecQuerySingleResult("SELECT IME_NM_DIRETORIO || '/' || IME_NM_ARQUIVO || '|' || IME_CD_CHECK_LIST || '|' || IME_CD_UNIDADE || '|' || IME_CD_PERGUNTA || '|' || IME_IN_ENVIADO FROM T_IMAGEM_ENVIAR_EXCEL");
        String[] f = row.split("\\|");
        assertTrue(row, new File(f[0]).isFile());
        assertEquals(main._cdchecklistatual + "|1|2|0", f[1] + "|" + f[2] + "|" + f[3] + "|" + f[4]);
        assertFalse(main.mostCurrent._pnlcamera.getVisible());
        assertEquals("muro pichado", main.mostCurrent._txtobs.getText());
        assertEquals("Conserto", main.mostCurrent._cborespostas.getSelectedItem());
        assertTrue(Host.view("btnProximo").isEnabled());
        // The camera is captured before idling because _release sets _camera to null; the three
        // seconds of idle time let the delayed release run.
        Camera camera = main.mostCurrent._camex._camera;
        Host.idleFor(Duration.ofSeconds(3));
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void theZoomBarZoomsASupportingCameraAndCancelClosesIt() throws Exception {
        onSecondQuestion();
        Host.click("imgFotografar");
        Camera camera = main.mostCurrent._camex._camera;
        SeekBar bar = Host.view("seekbar1");
        bar.requestFocus();
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // The shadow's default parameters do not report zoom support, so moving the bar leaves the
        // zoom at 0.
        assertEquals(0, camera.getParameters().getZoom());

        // Edits the cached copy directly, so _iszoomsupported and _getmaxzoom now report support
        // with a maximum of 30.
        main.mostCurrent._camex._parameters.set("zoom-supported", "true");
        main.mostCurrent._camex._parameters.set("max-zoom", "30");
        while (bar.getProgress() < 50)
            bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(50, bar.getProgress());
        // Progress 50 with max-zoom 30 is expected to give zoom 15, and reading it from
        // camera.getParameters() shows the value was committed to the camera, not only to the
        // cached copy.
        assertEquals(15, camera.getParameters().getZoom());

        Host.click("btnCancelarCamera");
        assertFalse(main.mostCurrent._pnlcamera.getVisible());
        assertTrue(shadowOf(camera).isReleased());
        // Cancel returns to the question screen, not to the menu.
        assertEquals("PerguntaTipo1", main._telaatual);

        Host.click("imgFotografar");
        // A long click on the camera panel is a second way to shoot; the same focus callback
        // completes it, and only one image row exists since the first opening was cancelled.
        Host.view("pnlCamera").performLongClick();
        camera = main.mostCurrent._camex._camera;
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        Host.settle();
        assertEquals("1", main._sql.ExecQuerySingleResult("SELECT COUNT(*) FROM T_IMAGEM_ENVIAR_EXCEL"));
    }

    @Test
    public void aCameraThatCannotOpenSaysSo() throws Exception {
        // No backCamera call here, so no camera matches and _initialize throws; the toast is the
        // prefix followed by the exception message.
        ChecklistTest.startChecklist(standIn.server);
        Host.click("imgFotografar");
        assertEquals("Erro ao abrir a câmera: câmera não encontrada", ShadowToast.getTextOfLatestToast());
    }
}
