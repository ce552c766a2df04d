/*
 * Saves a frame of the running app that can be looked at without a device. The test resolves the
 * launcher activity through the package manager instead of naming a class, runs that activity
 * through its lifecycle, and steps the paused main looper so that posted redraws and animations
 * advance. It draws the decor view into one reused bitmap after each step and saves only the final
 * state as a PNG.
 */
package zenladex.org.familytree3d;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the app as its host would: the manifest's launcher activity, then about 3 s of 30 ms
 * frames, the last written to target/InfoDialog.png. Run with mvn -B test -Dtest=InfoDialogLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class InfoDialogLauncher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app's own launcher activity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        // activityInfo.name holds a fully qualified class name; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> activityClass =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // decor view is laid out and has a size under the w480dp-h800dp qualifiers.
        Activity activity = Robolectric.buildActivity(activityClass, main).setup().get();
        View screen = activity.getWindow().getDecorView();

        // The bitmap is sized once, and each frame draws over it.
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 100; i++) {
            // idleFor advances the main looper's clock by 30 ms and runs whatever came due; 100
            // steps make 3000 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            screen.draw(new Canvas(frame));
        }
        // The relative path resolves against the working directory of the test run.
        File picture = new File("target/InfoDialog.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("InfoDialog frame written to " + picture.getAbsolutePath());
    }
}
