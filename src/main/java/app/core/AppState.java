/*
 * Process-wide mutable state held as public static fields on an abstract class that is never
 * instantiated, so every caller reads and writes the same values directly. Nothing here
 * synchronizes access. The only interaction visible in the code shown is that Person.setPressed
 * writes lastPressedId. All initial values are set once, when the class is first loaded.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

// Class-level app state
public abstract class AppState {

    /**
     * A boxed Integer so it can be null; unboxing it into an int while it is still null throws
     * NullPointerException.
     */
    public static Integer selectedId = null;

    /**
     * Raw, untyped lists: they accept any object, so readers must cast and a wrong element type
     * fails only at the cast.
     */
    public static List listC = new ArrayList();
    public static List listD = new ArrayList();
    public static List listE = new ArrayList();
    public static List listF = new ArrayList();
    public static List listG = new ArrayList();
    public static List listH = new ArrayList();
    public static List listI = new ArrayList();
    public static List listJ = new ArrayList();
    public static List listK = new ArrayList();
    public static List listL = new ArrayList();
    public static List listM = new ArrayList();
    public static List listN = new ArrayList();
    public static List listO = new ArrayList();
    public static List listP = new ArrayList();
    public static List listQ = new ArrayList();
    public static List listR = new ArrayList();

    public static String label = null;
    /**
     * A boxed Boolean, which could be assigned null, unlike the primitive flags below.
     */
    public static Boolean enabled = false;
    public static double offsetX = 0;
    public static double offsetY = 0;
    public static double offsetZ = 0;
    public static int countU = 0;
    public static int countW = 0;
    public static int countX = 0;
    public static int countY = 0;
    public static int countZ = 0;

    public static boolean running = true;
    public static double angleStart = -0.02454369260617026;
    public static double ratio = 0.2;
    public static int stateA = 0;
    public static int stateB = 1;
    /**
     * Equal to 2π radians.
     */
    public static double fullTurn = 6.283185307179586;
    public static boolean active = false;
    public static double quarterTurn = 0.7853981633974483;
    /**
     * Evaluated once during class initialization; countX is declared above, so it is already 0 and
     * this becomes -10.0. Later writes to countX do not update it.
     */
    public static double baseOffset = AppState.countX - 10;

    public static int stateG = 0;
    public static double progress = 0;
    /**
     * Set by Person.setPressed whenever a person becomes pressed; releasing a person does not
     * reset it, so it keeps the last pressed id. It stays -1 until then.
     */
    public static int lastPressedId = -1;
    public static int pendingId = -1;

    public static int sizeK = 16;
    public static int sizeL = 64;
    public static int sizeM = 16;
    public static int sizeN = 16;
    public static int sizeO = 16;
    public static int maxP = 100;
    public static int stateQ = 0;
    public static int stepR = 5;
    public static String textS = "";
    public static String textT = "";
    public static String textU = "";
    public static String textV = "";
    public static String textW = "";
    public static String textX = "";

    public static String separator = " ";

    public static String textA0 = "";
    public static String textB0 = "";

    public static boolean flagC0 = false;
    public static boolean flagD0 = false;
    public static boolean flagE0 = false;
    public static boolean flagF0 = true;
    public static boolean flagG0 = false;

    public static boolean flagK0 = false;
    public static boolean flagL0 = false;
    public static int limitM0 = 5;

    public static boolean flagN0 = false;
    public static boolean flagO0 = false;
    public static int limitP0 = 15;

    public static int stateQ0 = 0;
}
