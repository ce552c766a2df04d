/*
 * Robolectric tests of the static helpers in BitmapUtils: sampled decoding from a file, scaling, a
 * circular crop with a border, JPEG saving, lightness shifts, string cutting and the external
 * storage check. Test images are solid-colour bitmaps made by solid(), and files live under a
 * TemporaryFolder, so nothing outlives a test.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * One colour over the whole bitmap makes the expected value of any pixel known in advance.
     */
    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void decodeSampledBitmapFitsTheRequestAndQualityShrinksIt() throws IOException {
        File picture = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            solid(400, 300, Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // With quality 0 the sample size is 4, so 400x300 decodes to 400/4 = 100 by 300/4 = 75.
        Bitmap fitted = BitmapUtils.decodeSampledBitmap(picture.getPath(), 100, 100, 0);
        assertEquals(100, fitted.getWidth());
        assertEquals(75, fitted.getHeight());
        // Quality 15 doubles the sample size of 4.
        assertEquals(50, BitmapUtils.decodeSampledBitmap(picture.getPath(), 100, 100, 15).getWidth());
        // A path with no file gives null rather than an exception.
        assertNull(BitmapUtils.decodeSampledBitmap(new File(folder.getRoot(), "none.png").getPath(), 100, 100, 0));
    }

    @Test
    public void scaleAndCircleCropShapeThePhoto() {
        Bitmap scaled = BitmapUtils.scaleBitmap(solid(40, 20, Color.RED), 10, 5);
        assertEquals(10, scaled.getWidth());
        assertEquals(5, scaled.getHeight());

        // A border of 4 adds 4 on each side, so 40 + 2*4 = 48; corner (1,1) lies outside the
        // circle and is transparent, the centre keeps the photo's red, and (24,3) is 21 from the
        // centre, between the photo's radius 20 and the outer radius 24, so it is border.
        Bitmap circle = BitmapUtils.makeCircleWithBorder(solid(40, 40, Color.RED), Color.BLUE, 4);
        assertEquals(48, circle.getWidth());
        assertEquals(48, circle.getHeight());
        assertEquals(0, Color.alpha(circle.getPixel(1, 1)));
        assertEquals(Color.RED, circle.getPixel(24, 24));
        assertEquals(Color.BLUE, circle.getPixel(24, 3));
    }

    @Test
    public void saveBitmapWritesAJpegAndSkipsNull() {
        File saved = new File(folder.getRoot(), "saved.jpg");
        BitmapUtils.saveBitmap(solid(30, 20, Color.GREEN), saved.getPath());
        Bitmap back = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(30, back.getWidth());
        assertEquals(20, back.getHeight());
        int pixel = back.getPixel(15, 10);
        // JPEG is lossy, so the green is checked within a tolerance of 8 rather than exactly.
        assertTrue(Color.red(pixel) < 8 && Color.green(pixel) > 247 && Color.blue(pixel) < 8);

        File none = new File(folder.getRoot(), "none.jpg");
        // A null bitmap writes nothing, so no file appears.
        BitmapUtils.saveBitmap(null, none.getPath());
        assertFalse(none.exists());
    }

    @Test
    public void adjustLightnessLightensAndDarkens() {
        // The values match a shift of HSL lightness in percentage points: 0x66 red has lightness
        // 102/2/255 = 20%, and 40% at full saturation gives red 204 = 0xCC; black plus 20 gives
        // grey 51 = 0x33.
        assertEquals(0xFFCC0000, BitmapUtils.adjustLightness(0xFF660000, 20));
        assertEquals(0xFF660000, BitmapUtils.adjustLightness(0xFFCC0000, -20));
        assertEquals(0xFF333333, BitmapUtils.adjustLightness(Color.BLACK, 20));
        assertEquals(0xFFCCCCCC, BitmapUtils.adjustLightness(Color.WHITE, -20));
    }

    @Test
    public void substringBeforeLastCutsAtTheLastSeparator() {
        // With no separator, or with the last one at index 0, the result is the empty string.
        assertEquals("a/b", BitmapUtils.substringBeforeLast("a/b/c", "/"));
        assertEquals("", BitmapUtils.substringBeforeLast("abc", "/"));
        assertEquals("", BitmapUtils.substringBeforeLast("/abc", "/"));
    }

    @Test
    public void externalStorageCountsAsMountedWhenReadable() {
        // ShadowEnvironment sets the state that BitmapUtils reads; the read-only state also counts
        // as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(BitmapUtils.isExternalStorageMounted());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertTrue(BitmapUtils.isExternalStorageMounted());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(BitmapUtils.isExternalStorageMounted());
    }
}
