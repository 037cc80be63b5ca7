package auditor.sytaro.wellpark;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import standin.WebServiceStandIn;

/**
 * Starts the app as a user would, against the web service stand-in: answers the start-up message, taps the
 * splash logo, declines the first-run registration, and waits for the licence reply. It prints the screen
 * it lands on and saves it as target/screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        WebServiceStandIn server = WebServiceStandIn.start();
        try {
            main app = launch(server);
            System.out.println("Screen: " + main._telaatual);
            View root = app.getWindow().getDecorView();
            print(root);
            // Sized to the laid-out decor view; a zero width or height would make createBitmap
            // throw.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/screen.png");
        } finally {
            server.stop();
        }
    }

    /** The start: up to the screen shown once the licence request has been answered. */
    static main launch(WebServiceStandIn server) throws Exception {
        // Clears queued answers and state from an earlier run, so none of it leaks into this
        // start.
        Host.reset();
        // Queued before start, because the start-up message appears while the app starts.
        Host.answer("OK");
        main app = Host.start(server);
        // Declines the first-run registration that the logo tap leads to.
        Host.answer("Não");
        Host.click("imgSoftcase");
        // Blocks until the licence request has been sent and its toast shown.
        Host.until("the licence reply", () -> ShadowToast.showedToast("Validando Licença"));
        return app;
    }

    private static void print(View v) {
        // Hidden views are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println("  " + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i));
    }
}
