/*
 * Drives the app by hand under Robolectric. It puts a headband in place, starts providers and
 * binds the foreground service, then builds the screen named by -Dactivity or the package's launch
 * intent. For each step it finds a view by id name in the top window and either taps it or sets
 * its text. Before every step and at the end, follow() lets the app run for 1.5 s and moves onto
 * any activity it started, repeating down a chain of redirects. It then prints the visible texts
 * and any toast, and saves a PNG of the screen with a showing dialog drawn centred over it.
 */
package com.gallatro.sleep;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import headband.Headband;

/**
 * Starts the app under Robolectric against the stand-in backend, with a headband in range, and
 * follows it as a person would. Not a test (surefire's default includes skip it); run-app.sh runs
 * it: -Dactivity= a screen class (default: the launcher), -Dsteps= comma-separated id names to tap
 * or id=text to type, -Dshot= the PNG to save.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowSpeaker.class)
public class RunApp extends AppTestBase {

    @Test
    public void run() throws Exception {
        Headband.install(app, "AA:BB:CC:DD:EE:01", "Dbay-EEGS-01");
        startProviders();
        bindForegroundService();
        String name = System.getProperty("activity", "");
        // An empty -Dactivity uses the package's launch intent; otherwise the named class is
        // resolved inside this app.
        Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        // setup() takes the activity through create, start and resume, so it is visible and ready
        // for taps.
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Splitting an empty property yields one empty step, so follow() still runs once before
        // the loop skips it.
        for (String step : System.getProperty("steps", "").split(",")) {
            screen = follow(screen);
            if (step.isEmpty()) {
                continue;
            }
            // The limit of 2 keeps any later "=" in the text: "name=a=b" types "a=b".
            String[] parts = step.split("=", 2);
            // The id name resolves against the app's package and is looked up in the showing
            // dialog if there is one, else in the activity.
            View view = top(screen).findViewById(app.getResources().getIdentifier(parts[0], "id", app.getPackageName()));
            if (view == null) {
                throw new IllegalArgumentException("no view " + parts[0] + " on " + screen.getClass().getSimpleName());
            }
            if (parts.length == 2) {
                ((TextView) view).setText(parts[1]);
            } else {
                view.performClick();
            }
            System.out.println("RunApp: " + step + " on " + screen.getClass().getSimpleName());
        }
        screen = follow(screen);
        System.out.println("RunApp: screen " + screen.getClass().getName());
        print(top(screen));
        if (toast() != null) {
            System.out.println("RunApp: toast \"" + toast() + "\"");
        }
        save(screen, new File(System.getProperty("shot", "target/screen.png")).getAbsoluteFile());
    }

    /** Lets the app settle, then moves to the screen it has opened, if any. */
    private Activity follow(Activity screen) throws Exception {
        // waitFor gets a condition that turns true only after 1.5 s of wall time, so the app runs
        // that long before the check.
        long until = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > until);
        // First this activity's own started intents, then the next one started anywhere in the
        // app.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next == null) {
            next = nextStarted();
        }
        // An intent without a component is not followed, so the current screen stays.
        if (next == null || next.getComponent() == null) {
            return screen;
        }
        // Recursing means the new screen also gets its settle time and can redirect again; the
        // last screen in the chain is returned.
        return follow(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
    }

    /** The showing dialog's window, else the screen's. */
    private static View top(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog counts only while it is showing; after it is dismissed the activity's
        // window is used again.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
    }

    private static void print(View view) {
        // A hidden view is skipped along with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("RunApp: text \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(Activity screen, File out) throws Exception {
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's size; native graphics mode makes draw() produce real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        View top = top(screen);
        if (top != root) {
            // Alpha 0x80 dims the screen by about half. The translate then centres the dialog: a
            // 1080-wide root and a 900-wide dialog give an x offset of 90.
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // Creates the folders above the output file so the PNG can be written.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("RunApp: saved " + out + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
