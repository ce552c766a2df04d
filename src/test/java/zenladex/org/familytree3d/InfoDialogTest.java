/*
 * Robolectric tests of InfoDialog's AnimatedView. They draw the view into a bitmap and check pixel
 * colours where the images should be, check that onDraw posts its own redraw, and check that the
 * rotation animation attached to the view survives later frames.
 */
package zenladex.org.familytree3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoDialogTest {
    /**
     * The colour expected where virgo's placeholder image is drawn.
     */
    private static final int VIRGO = 0xFFC08040;

    /**
     * Draws the view at its laid-out size into a new bitmap without advancing the looper, so one
     * call gives exactly one frame.
     */
    private static Bitmap draw(View view) {
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
        return frame;
    }

    @Test
    public void drawsBouncingImagesAndRedraws() {
        InfoDialog activity = Robolectric.buildActivity(InfoDialog.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The activity's content holds the AnimatedView as its first child.
        InfoDialog.AnimatedView view = (InfoDialog.AnimatedView) content.getChildAt(0);
        int cx = view.getWidth() / 2, cy = view.getHeight() / 2;

        Bitmap first = draw(view);
        // A pixel near the bottom-left corner shows the black background.
        assertEquals(Color.BLACK, first.getPixel(1, first.getHeight() - 2));
        // Virgo, drawn last, starts at the centre, so its placeholder's colour lies there.
        assertEquals(VIRGO, first.getPixel(cx + 20, cy + 20));

        // Clearing the flag first means that only an invalidate run by the looper step below can
        // satisfy the assertion.
        shadowOf(view).clearWasInvalidated();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        assertTrue("the redraw posted by onDraw ran", shadowOf(view).wasInvalidated());

        // The next frame moves virgo by its step of 12 right and 16 down.
        Bitmap second = draw(view);
        // The first sample point plus one step: cx + 20 + 12 and cy + 20 + 16.
        assertEquals(VIRGO, second.getPixel(cx + 32, cy + 36));
        // A point 16 pixels above the first sample, which the image no longer covers once it has
        // moved down.
        assertNotEquals(VIRGO, second.getPixel(cx + 20, cy + 4));
    }

    @Test
    public void keepsOneRotationAcrossFrames() {
        InfoDialog activity = Robolectric.buildActivity(InfoDialog.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = content.getChildAt(0);

        draw(view);
        // The rotation is attached to the view during the first draw.
        Animation spin = view.getAnimation();
        assertNotNull(spin);
        draw(view);
        // assertSame shows that the second draw reused the existing animation instead of starting
        // a new one.
        assertSame("the next frame goes on with the same rotation", spin, view.getAnimation());
    }
}
