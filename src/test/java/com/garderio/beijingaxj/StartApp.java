/*
 * Runs the app end to end under Robolectric. A BackendServer is started and its base address is
 * published through the app.server property before the Application is fetched. The loop then polls
 * the main looper in 100 ms steps. Each poll launches the next activity the app started and shows
 * any newly showing dialog. Every screen passes through show, which prints its texts and writes a
 * numbered picture. The server is stopped in finally, even when a launch or a picture write
 * throws.
 */
package com.garderio.beijingaxj;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part. Starts the backend stand-in on loopback and points the app at it
 * (system property app.server), creates the Application from the manifest, launches the activity the
 * manifest marks MAIN/LAUNCHER, runs the main looper as a device would, and for each screen it reaches
 * prints the activity's name and its visible texts and writes a PNG under target/start/.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Screen counter shared by every show call. It is pre-incremented, so the first screen is 1.
     * It numbers both the printed heading and the picture file name, so files sort in the order
     * the screens appeared.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        // Port 0 lets the server take any free port, and base() then carries the real one. The
        // property is set before anything of the app is touched.
        BackendServer server = BackendServer.start(0);
        System.setProperty("app.server", server.base());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity top = start(launch);
            Dialog lastDialog = null;
            // Runs start.seconds (default 6) times 10 iterations, each idling 100 ms of looper
            // time. The default is therefore 60 polls, or 6 s of posted work such as delayed
            // navigation.
            for (int i = 0; i < Integer.getInteger("start.seconds", 6) * 10; i++) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Intent next = shadowOf(app).getNextStartedActivity();
                // Only intents with an explicit component are launched, and at most one per poll.
                // The new activity becomes top, which names any later dialog.
                if (next != null && next.getComponent() != null) top = start(next);
                Dialog d = ShadowDialog.getLatestDialog();
                // lastDialog keeps one dialog from being printed and pictured again on every poll.
                // A dialog that is no longer showing is skipped.
                if (d != null && d != lastDialog && d.isShowing()) {
                    lastDialog = d;
                    show("dialog over " + top.getClass().getSimpleName(), d.getWindow().getDecorView());
                }
            }
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws Exception {
        // The class comes from the intent's component name, so the intent must be explicit. The
        // cast to an Activity class is unchecked.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() drives create, start, post-create, resume and visible, so the window has a decor
        // view before it is shown.
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling once runs work the activity posted during setup before its texts are read.
        ShadowLooper.idleMainLooper();
        show(cls.getName(), a.getWindow().getDecorView());
        return a;
    }

    private void show(String name, View root) throws Exception {
        System.out.println("== screen " + (++shown) + ": " + name);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String t : texts) System.out.println("   " + t);
        // A view not yet laid out reports 0 width or height, so 720 x 1280 pixels is used instead.
        // This matches the configured 360 x 640 dp at xhdpi's factor of 2.
        int w = root.getWidth() > 0 ? root.getWidth() : 720, h = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The bitmap is erased to white first, so any pixel the decor view does not paint comes
        // out white in the PNG.
        bmp.eraseColor(Color.WHITE);
        root.draw(new Canvas(bmp));
        File dir = new File("target/start");
        dir.mkdirs();
        // Every run of characters other than letters, digits and dots becomes one underscore. For
        // example, "dialog over SplashActivity" becomes "dialog_over_SplashActivity", prefixed by
        // the screen number and a dash.
        File png = new File(dir, shown + "-" + name.replaceAll("[^A-Za-z0-9.]+", "_") + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: " + png.getPath() + ")");
    }

    private static void collect(View v, List<String> out) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole. Texts are gathered depth-first in child order.
        if (!v.isShown()) return;
        // Empty texts are dropped, and line breaks are flattened so each text prints on one line.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString().replace('\n', ' '));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
