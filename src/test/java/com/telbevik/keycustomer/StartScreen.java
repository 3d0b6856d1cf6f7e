/*
 * Launches the app the way Android would and prints where it lands, as a runnable tool rather than
 * a check. start() picks the first intent from the start system property and follows the
 * activities that each screen opens. It stops after four activities, when a dialog shows or when
 * an activity finishes. print() then writes the view tree of the final activity and of each
 * showing dialog to standard output. It also renders the last of those trees into
 * target/start-screen.png.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import stubs.server.MallServer;

/**
 * The start command (see README): launches the app the way Android would and prints the screen it
 * lands on. -Dstart= empty starts the manifest's launcher; an activity class name starts that
 * activity; a mall:// link is handed to the app's own router. Not a test (no assertions); run it with
 * -Dtest=StartScreen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        // Starts the local MallServer before anything launches.
        MallServer.startDefault();
        Application app = RuntimeEnvironment.getApplication();
        // A missing property and a blank one both become the empty string, which selects the
        // launcher intent.
        String target = System.getProperty("start", "").trim();
        Intent intent;
        if (target.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else if (target.contains("://")) {
            // Calls ServiceLocator.get(IKeyCustomerRouterCenter.class) by reflection and then
            // calls navigateWithUrl on the result; a class that won't load throws out of the run.
            Object center = Class.forName("com.telbevik.keycustomer.ServiceLocator")
                    .getMethod("get", Class.class)
                    .invoke(null, Class.forName("com.telbevik.keycustomer.router.IKeyCustomerRouterCenter"));
            center.getClass().getMethod("navigateWithUrl", String.class).invoke(center, target);
            // Runs the work that navigation posted before reading the started intent.
            ShadowLooper.idleMainLooper();
            intent = Shadows.shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                System.out.println("[start] the router opened no activity for " + target);
                return;
            }
        } else {
            // Any other value is taken as a fully qualified activity class name; a name that
            // doesn't load throws ClassNotFoundException.
            intent = new Intent(app, Class.forName(target));
        }
        Activity activity = null;
        // Walks at most four activities. Example: the launcher builds A, and A starts B without
        // finishing, so B is built next. If B starts nothing, the next intent is null and the loop
        // ends with activity set to B.
        for (int hop = 0; hop < 4 && intent != null; hop++) {
            System.out.println("[start] starting " + intent);
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            ShadowLooper.idleMainLooper();
            // A showing dialog ends the walk, so the printed screen is the one that holds it.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                break;
            }
            // A finishing activity ends the walk even if it started another one; otherwise the
            // next recorded start, or null, is followed.
            intent = activity.isFinishing() ? null : Shadows.shadowOf(app).getNextStartedActivity();
        }
        print(activity);
    }

    /**
     * root starts as the activity's decor view and is replaced by each showing dialog's decor
     * view, so the PNG shows the last showing dialog if there is one.
     */
    static void print(Activity activity) throws Exception {
        System.out.println("[screen] " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        dump(root, "  ");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("[dialog] " + dialog.getClass().getName());
                dump(dialog.getWindow().getDecorView(), "  ");
                root = dialog.getWindow().getDecorView();
            }
        }
        // A view that was never laid out has width or height 0, and createBitmap rejects 0.
        // Clamping to 1 gives a 1x1 image instead of an exception.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist there.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[png] target/start-screen.png " + w + "x" + h);
    }

    /**
     * Prints the tree depth-first, one line per visible view, with each level indented two more
     * spaces. An invisible or gone view hides its whole subtree.
     */
    static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids with no resource entry make getResourceEntryName throw; the raw number is
                // printed in place of the name.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
                line.append(" #").append(view.getId());
            }
        }
        // Text is quoted only when it is non-empty, so empty labels print as their class alone.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
