// Stand-in for the video player library's extractor media source, as an obfuscated build named it.
package i.e.a.a.b1;

import android.net.Uri;
import android.os.Handler;

import i.e.a.a.f1.k_2;
import i.e.a.a.x0.e;

/** A media source reading the file at a Uri. */
public class s extends v {
    public final Uri uri;

    public s(Uri uri, k_2.a dataSourceFactory, e extractorsFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
    }
}
