/*
 * Launches the app against the test server and checks that it lands on the blocked screen showing
 * the device id with no licence row stored. It then checks that pressing revalidate spins the
 * wheel and still leaves the app blocked.
 */
package auditor.sytaro.wellpark;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start and the licence: the stand-in always refuses, so the app stays blocked. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final Host.StandIn standIn = new Host.StandIn();

    @Test
    public void startLandsOnTheBlockedScreenWithTheDeviceId() throws Exception {
        AppLauncher.launch(standIn.server);
        assertEquals("SoftwareBloqueado", main._telaatual);
        assertEquals("Seu ID: " + Host.DEVICE_ID, main.mostCurrent._lblseuid.getText());
        assertEquals("0", main._sql.ExecQuerySingleResult("SELECT COUNT(*) FROM T_LICENCA"));
        assertTrue(Host.unanswered.isEmpty());
    }

    @Test
    public void revalidatingTheLicenceSpinsTheWheelAndStaysBlocked() throws Exception {
        AppLauncher.launch(standIn.server);
        // Clears earlier toasts so the wait below can only match the one from this revalidation.
        ShadowToast.reset();
        Host.click("btnLicenciamento");
        assertTrue(main._pgw.isSpinning());
        Host.until("the second licence reply", () -> ShadowToast.showedToast("Validando Licença"));
        assertEquals("SoftwareBloqueado", main._telaatual);
        assertEquals("0", main._sql.ExecQuerySingleResult("SELECT COUNT(*) FROM T_LICENCA"));
    }
}
