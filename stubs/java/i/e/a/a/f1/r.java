// Stand-in for the video player library's default data source factory, as an obfuscated build named it.
package i.e.a.a.f1;

import android.content.Context;

/** Data source factory for files and web addresses. */
public class r implements k_2.a {
    public r(Context context, String userAgent) {
    }
}
