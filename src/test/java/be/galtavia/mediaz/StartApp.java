/*
 * Runs one Robolectric test method from a main method, so the app boots in the emulated framework.
 * The queued service starts run, the home activity goes through its full lifecycle, and the code
 * waits until the news feed has filled. It then walks the visible view tree, printing each
 * non-empty text, and draws the decor view into a PNG.
 */
package be.galtavia.mediaz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import be.galtavia.mediaz.ui.home.HomeActivity;

/**
 * Starts the app as its host does (not a test): the content-API stand-in is started, Robolectric
 * creates the Application from the manifest, and the launcher activity is started and resumed.
 * Prints the texts the screen shows and saves a screenshot to target/start-screen.png.
 * Run with: mvn -B -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        // JUnitCore is used so that the Robolectric runner, not a bare JVM, sets up the Android
        // environment; the exit status is 0 only when the test passed.
        Result result = new JUnitCore().run(Request.method(StartApp.class, "start"));
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Host.start();
        // Runs the service starts queued so far, before any screen is built.
        Host.runStartedServices();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
        RecyclerView newsFeed = activity.findViewById(R.id.container).findViewById(R.id.list);
        // The adapter must hold more than one item, not just exist.
        Host.waitFor(() -> newsFeed.getAdapter() != null && newsFeed.getAdapter().getItemCount() > 1);
        Host.settle(1000);

        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Sized to the decor view's laid-out size; a zero width or height would make createBitmap
        // throw.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is hidden, so a whole hidden subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
