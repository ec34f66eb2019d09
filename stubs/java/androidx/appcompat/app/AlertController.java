// Stand-in for appcompat's AlertController as the first commit uses it: appcompat's own class is
// package-private, so the build leaves it out of the unpacked appcompat classes (build/aapt.sh)
// and compiles and loads this one instead.
package androidx.appcompat.app;

import android.view.View;

/**
 * What an alert dialog shows: the custom content view that h.b.k.g_2 puts on screen.
 */
public class AlertController {
    public View mView;
    public int mViewLayoutResId;
    public boolean mViewSpacingSpecified;
}
