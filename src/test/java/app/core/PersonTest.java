/*
 * Checks Person's touch hit box against a 10x20 photo, and that a press inside the box writes the
 * person's id into the shared AppState.lastPressedId.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonTest {

    @Test
    public void touchInsideTheHitBoxPressesAndRecordsThePerson() {
        // The field is static, so it is reset here to keep an earlier test's value from passing
        // the assertion.
        AppState.lastPressedId = -1;
        Bitmap photo = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        Person person = new Person(7, 1, 1, 0, photo, "Ann", 100, 100);

        // The box reaches a whole bitmap width and height either side of the centre.
        person.handleTouchDown(110, 80);
        assertTrue(person.isPressed());
        assertEquals(7, AppState.lastPressedId);

        // Here dx is 11, one past the 10-pixel reach, so this is a miss: pressed is cleared but
        // lastPressedId keeps 7.
        person.handleTouchDown(111, 100);
        assertFalse(person.isPressed());
        assertEquals(7, AppState.lastPressedId);
    }
}
