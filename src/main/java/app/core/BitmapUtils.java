/*
 * Static helpers for bitmaps, colors, strings and storage checks. Image decoding reads the file
 * twice: once for its dimensions and once at a reduced sample size. The color helpers convert HSV
 * to HSL, change lightness, then convert back. Most methods swallow failures and return null or
 * false instead of throwing.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BitmapUtils {

    /**
     * Any exception from scaling yields null, so callers must null-check the result.
     */
    public static Bitmap scaleBitmap(Bitmap src, int scaledWidth, int scaledHeight) {
        Bitmap scaledBitmap = null;
        try {
            scaledBitmap = Bitmap.createScaledBitmap(src, scaledWidth, scaledHeight, true);
        } catch (Exception e) {
        }
        return scaledBitmap;
    }

    /**
     * Returns null if the file is missing or decoding fails.
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int reqWidth, int reqHeight, int quality) {
        File imageFile = new File(imagePath);
        Bitmap finalBitmap = null;
        if (imageFile.exists()) {
            InputStream imageStream = null;
            try {
                imageStream = new FileInputStream(imageFile);
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and
                // returns no pixels.
                BitmapFactory.decodeStream(imageStream, null, options);

                final int srcWidth = options.outWidth;
                final int srcHeight = options.outHeight;
                int inSampleSize = 1;

                // Doubles the sample size until both dimensions fit. For a 4000x3000 image and a
                // 1000x1000 request: 1 (4000 > 1000), 2 (2000 > 1000), then 4 (1000 and 750 fit).
                while ((srcWidth / inSampleSize > reqWidth) || (srcHeight / inSampleSize > reqHeight)) {
                    inSampleSize *= 2;
                }

                // Quality scales the sample size further, with integer division. With inSampleSize
                // 4, quality 0 keeps 4, quality 15 gives 4*30/15 = 8, and quality 7 gives 88/15 =
                // 5.
                inSampleSize = inSampleSize * (15 + quality) / 15;
                final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inSampleSize = inSampleSize;

                imageStream.close();

                // The bounds pass has consumed the first stream, so the file is reopened for the
                // real decode.
                imageStream = new FileInputStream(new File(imagePath));
                finalBitmap = BitmapFactory.decodeStream(imageStream, null, decodeOptions);
                imageStream.close();
            } catch (Exception e) {
            } finally {
                if (imageStream != null) {
                    try {
                        imageStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return finalBitmap;
    }

    /**
     * Clips the bitmap to a circle whose radius is half its smaller side, then strokes a border on
     * that circle. For a 100x80 bitmap, the canvas is 108x88, the radius is 40 and the center is
     * (54, 44).
     */
    public static Bitmap makeCircleWithBorder(Bitmap bitmap, int borderColor, int borderWidth) {
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        int r = Math.min(h / 2, w / 2);

        // Fixed 4px padding on each side, independent of the border width
        Bitmap canvasBitmap = Bitmap.createBitmap(w + 8, h + 8, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawARGB(0, 0, 0, 0);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(w / 2 + 4, h / 2 + 4, r, paint);
        // SRC_IN keeps bitmap pixels only where the filled circle is already opaque, which masks
        // out the corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 4, 4, paint);
        paint.setXfermode(null);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        canvas.drawCircle(w / 2 + 4, h / 2 + 4, r, paint);

        return canvasBitmap;
    }

    /**
     * Returns "" when the separator is missing or sits at index 0. For example, ("a/b/c", "/")
     * gives "a/b".
     */
    public static String substringBeforeLast(String str, String separator) {
        int pos = str.lastIndexOf(separator);
        if (pos == -1 || pos == 0) {
            return "";
        }
        return str.substring(0, pos);
    }

    /**
     * A read-only mount also counts as available; any throwable reports false.
     */
    public static boolean isExternalStorageMounted() {
        boolean success = false;
        try {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
                success = true;
            }
        } catch (Throwable e) {
        }
        return success;
    }

    // Converts an HSL triple to HSV.
    private static float[] hslToHsv(float[] hsl) {
        float h = hsl[0];
        float sl = hsl[1];
        float l = hsl[2];
        float sv = sl * (l < 0.5 ? l : (1 - l));
        float v = l + sv;
        // Black (v = 0) has no saturation.
        float s = v == 0 ? 0 : 2 * sv / v;

        return new float[] { h, s, v };
    }

    // Converts an HSV triple to HSL, clamping the saturation to 1.
    private static float[] hsvToHsl(float[] hsv) {
        float h = hsv[0];
        float s = hsv[1];
        float v = hsv[2];
        float l = (2 - s) * v;
        // Black (l = 0) and white (l = 2) have no saturation.
        float sl = l == 0 || l == 2 ? 0 : s * v / (l < 1 ? l : 2 - l);
        if (sl > 1) sl = 1;
        l /= 2;
        return new float[] { h, sl, l };
    }

    /**
     * Amount is in percentage points of lightness; +20 adds 0.2. The result is capped at 1 above,
     * with no lower clamp. The round trip goes through HSV because Color only converts to and from
     * HSV.
     */
    public static int adjustLightness(int color, int amount) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        float[] hsl = hsvToHsl(hsv);
        hsl[2] += amount / 100f;
        if (hsl[2] > 1) hsl[2] = 1;
        hsv = hslToHsv(hsl);
        return Color.HSVToColor(hsv);
    }

    /**
     * Writes JPEG at quality 100 whatever the extension in the path says; a null bitmap does
     * nothing, and errors are only printed.
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        if (bitmap != null) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(path);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
