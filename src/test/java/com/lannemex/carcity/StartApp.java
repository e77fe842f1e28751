/*
 * Launches the app the way a launcher would. It resolves the MAIN/LAUNCHER activity that the
 * manifest declares for the package, instead of naming a class, and sets it up with Robolectric.
 * After idling the main looper, it draws the window's decor view into a bitmap and writes it as a
 * PNG under target/screenshots. It then walks the view tree and prints the visible texts. The
 * NATIVE graphics mode lets the canvas render real pixels into the bitmap.
 */
package com.lannemex.carcity;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does: the launcher activity that the manifest declares, in Robolectric,
 * with the real classes and the in-memory backend. Saves a screenshot of the window and prints the
 * texts on screen. Run with {@code mvn test -Dtest=StartApp}; the default test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // If the package declares no launcher activity, info is null and the next line throws a
        // NullPointerException.
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        // An explicit component makes the Intent the activity receives look like the one a
        // launcher would send.
        launcher.setClassName(context, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Runs the work the activity posted during startup, so the drawing shows the settled
        // screen.
        shadowOf(getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        // A decor view with zero width or height would make createBitmap throw an
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative, so it resolves against the working directory of the test run.
        File png = new File("target/screenshots/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + info.activityInfo.name + ", screenshot: " + png.getAbsolutePath());
        printTexts(decor);
    }

    /**
     * Walks the tree depth-first, in child order. A view that is not VISIBLE ends the walk for its
     * whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text are skipped, including Buttons and EditTexts, since they
        // extend TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
