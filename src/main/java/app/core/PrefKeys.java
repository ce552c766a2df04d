/*
 * Holds two string keys in static fields that are not final, so they can be reassigned.
 */
package app.core;

public abstract class PrefKeys {

    public static String PREF_APP_DATE = "prefappdate";
    public static String PREF_APP_LOCALE = "prefapplocale";

}
