// Stand-in for androidx.core's GestureDetectorCompat as an obfuscated build saw it. The real class
// is final in core 1.6.0, so this one hands the listener on to one instead of extending it.
package h.g.k;

import android.content.Context;
import android.view.GestureDetector;

import androidx.core.view.GestureDetectorCompat;

/**
 * The gesture detector that the drag helper h.q.e.n_2 keeps for its list.
 */
public class c {
    private final GestureDetectorCompat detector;

    public c(Context context, GestureDetector.OnGestureListener listener) {
        this.detector = new GestureDetectorCompat(context, listener);
    }
}
