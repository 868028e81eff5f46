/*
 * Stand-in for an UNIDENTIFIED library class (obfuscated name d.m.a.b.b): the
 * library behind it could not be identified, so it is not served and not rebuilt. MyApplication's call
 * b.d(this, 1000L) is kept and does nothing.
 */
package d.m.a.b;

import android.app.Application;

public class b {

    /** Does nothing: the library and the meaning of its arguments are unknown. */
    public static void d(Application application, long value) {
    }
}
