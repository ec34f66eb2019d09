// Stand-in for parceler's Parcels as an obfuscated build saw it: wraps and unwraps a value as a
// Parcelable by handing on to org.parceler.Parcels.
package o.a;

import android.os.Parcelable;

import org.parceler.Parcels;

/**
 * Wraps a value (such as a list of paths) into a Parcelable for an Intent extra, and back.
 */
public class d {
    public static Parcelable a(Object input) {
        return Parcels.wrap(input);
    }

    public static <T> T a(Parcelable input) {
        return Parcels.unwrap(input);
    }
}
