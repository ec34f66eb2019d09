// Stand-in for the FFmpeg wrapper library's static helpers (architecture, file copy and read, player creation).
package g.a.a.a;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import i.e.a.a.r0;
import i.e.a.a.u;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import l.a.a.b;

/** Static helpers: this machine's CPU architecture, copying a stream to a file, a file's text, a new player. */
public class a {

    public static b a() {
        String arch = System.getProperty("os.arch", "").toLowerCase();
        if (arch.equals("x86") || arch.equals("x86_64") || arch.equals("amd64") || arch.equals("i386")) {
            return b.x86;
        }
        if (arch.startsWith("arm") || arch.equals("aarch64")) {
            return b.ARMv7;
        }
        return b.NONE;
    }

    /** Copies the stream into the file and closes the stream; false when that fails. */
    public static boolean a(InputStream in, File file) {
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    /** The text of the file at the path. */
    public static String a(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    public static r0 a(Context context, u renderersFactory, DefaultTrackSelector trackSelector) {
        return new r0(context, renderersFactory, trackSelector);
    }
}
