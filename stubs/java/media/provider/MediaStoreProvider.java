// Stand-in for Android's media provider (authority "media"), which Robolectric lacks: answers the
// app's image and video queries from the files on external storage.
package media.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The media provider: walks external storage (without its Android folders) and lists the
 * .jpg/.jpeg/.png images or the .mp4 videos as rows, filtered by a "column like ?" selection and
 * ordered by a "column DESC|ASC" sort.
 */
public class MediaStoreProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        boolean video = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.equals(uri);
        List<Map<String, Object>> rows = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        collect(root, new File(root, "Android"), video, rows);
        if (selection != null) {
            // Only the selection's first word is read, as a column, and it is always matched with
            // LIKE against the first argument, whereas the platform provider evaluates the whole
            // SQL selection.
            String column = selection.trim().split("\\s+")[0];
            Pattern like = likePattern(selectionArgs[0]);
            rows.removeIf(row -> !like.matcher(String.valueOf(row.get(column))).matches());
        }
        if (sortOrder != null) {
            String[] sort = sortOrder.trim().split("\\s+");
            Comparator<Map<String, Object>> order = Comparator.comparing(row -> (Comparable) row.get(sort[0]));
            rows.sort(sort.length > 1 && sort[1].equalsIgnoreCase("DESC") ? order.reversed() : order);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /** Adds a row for each matching file under dir, in name order, skipping the skip folder. */
    private static void collect(File dir, File skip, boolean video, List<Map<String, Object>> rows) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            String lower = name.toLowerCase();
            if (file.isDirectory()) {
                if (!file.equals(skip)) {
                    collect(file, skip, video, rows);
                }
                continue;
            }
            String mime = video ? (lower.endsWith(".mp4") ? "video/mp4" : null)
                    : lower.endsWith(".png") ? "image/png"
                    : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : null;
            if (mime == null) {
                continue;
            }
            Map<String, Object> row = new HashMap<>();
            row.put("_id", (long) rows.size() + 1);
            row.put("_data", file.getAbsolutePath());
            row.put("bucket_display_name", file.getParentFile().getName());
            row.put("_display_name", name);
            row.put("title", name.substring(0, name.lastIndexOf('.')));
            row.put("mime_type", mime);
            row.put("_size", file.length());
            row.put("date_added", file.lastModified() / 1000);
            row.put("datetaken", file.lastModified());
            // Duration is always zero in this stub, whereas the platform provider reports the
            // length read from the video.
            row.put("duration", 0L);
            row.put("latitude", 0.0);
            row.put("longitude", 0.0);
            rows.add(row);
        }
    }

    /** SQL LIKE as a regex: % any run, _ one character, ASCII letters in either case. */
    private static Pattern likePattern(String like) {
        StringBuilder regex = new StringBuilder();
        for (char c : like.toCharArray()) {
            regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserts and deletes change nothing here, giving null and zero, unlike the platform
        // provider, which adds or removes rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
