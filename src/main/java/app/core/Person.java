/*
 * A positioned, drawable person with an id, rank, scale, name and bitmap. Touch handling tests a
 * point against a box around the center and records the pressed state, which also updates the
 * shared AppState.lastPressedId.
 */
package app.core;

import android.graphics.Bitmap;
import android.util.Log;

public class Person {
    private Bitmap bitmap;
    private boolean pressed;
    private int scale, personId, rank, index, centerX, centerY;
    private String name;

    public Person(int personId, int rank, int scale, int index, Bitmap bitmap, String name, int centerX,
                  int centerY) {
        this.personId = personId;
        this.rank = rank;
        this.scale = scale;
        this.index = index;
        this.bitmap = bitmap;
        this.name = name;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public int getPersonId() {
        return personId;
    }

    public int getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public boolean isPressed() {
        return pressed;
    }

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public int getScale() {
        return scale;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Only a press writes the shared id; releasing leaves the previous value in place.
     */
    public void setPressed(boolean isPressed) {
        pressed = isPressed;
        if (isPressed) AppState.lastPressedId = personId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    /**
     * The hit box spans the center plus or minus the full bitmap width and height, so it is twice
     * the bitmap's size. For center (100, 100) and a 40x40 bitmap, x and y are accepted from 60 to
     * 140. The bitmap must be non-null. Any touch outside the box clears pressed.
     */
    public void handleTouchDown(int eventX, int eventY) {
        if (
                (
                        eventX >= centerX - bitmap.getWidth())
                        && (eventX <= centerX + bitmap.getWidth())
                        && (
                                eventY >= centerY - bitmap.getHeight()
                        )
                        && (
                                eventY <= centerY + bitmap.getHeight())
        ) {
            Log.v("===", "=== handleActionDown =idperson= " + personId);
            setPressed(true);
        } else {
            setPressed(false);
        }
    }

}
