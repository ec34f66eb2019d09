package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import media.provider.MediaStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/** The device the start and the tests run on: storage, the media provider and template folders. */
public final class TestSupport {

    private static File root;

    /**
     * External storage and its public folders in one folder, emptied, as on a device, with the
     * media provider stand-in registered. The folder stays the same from test to test, as the
     * FileProvider keeps the roots it saw first. Returns the storage root.
     */
    public static File device() throws IOException {
        if (root == null) {
            root = Files.createTempDirectory("sdcard").toFile();
        }
        try (Stream<Path> files = Files.walk(root.toPath())) {
            files.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(root.toPath())).forEach(p -> p.toFile().delete());
        }
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        return root;
    }

    /** Writes a blank JPEG of the given size, creating its folder. */
    public static File photo(File file, int width, int height) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * A template folder in the app folder with a 10 x 10 JPEG per slot (sizes {w, h}, named img_0.jpg, img_1.jpg,
     * ..., the names the picked photos are written over) and a recipe whose ffmpeg arguments Debian's ffmpeg renders into a one-second-per-image
     * video with the watermark laid over it.
     */
    public static File template(String name, int[]... slots) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File folder = new File(AppUtils.getAppDirectory(context) + name);
        StringBuilder images = new StringBuilder();
        StringBuilder inputs = new StringBuilder();
        for (int i = 0; i < slots.length; i++) {
            photo(new File(folder, "img_" + i + ".jpg"), 10, 10);
            images.append(i == 0 ? "" : ",").append("{\"name\":\"img_").append(i).append(".jpg\",\"w\":").append(slots[i][0])
                    .append(",\"h\":").append(slots[i][1]).append(",\"prefix\":[\"-loop\",\"1\",\"-t\",\"1\",\"-i\"],\"postfix\":[]}");
            inputs.append("[").append(i).append(":v]scale=160:120,setsar=1[v").append(i).append("];");
        }
        StringBuilder concat = new StringBuilder(inputs);
        for (int i = 0; i < slots.length; i++) concat.append("[v").append(i).append("]");
        concat.append("concat=n=").append(slots.length).append(":v=1:a=0[c];[c][").append(slots.length).append(":v]{pythono}=4:4[out]");
        String recipe = "{\"images\":[" + images + "],\"static_inputs\":[],\"e\":[\"-y\"],"
                + "\"m\":[\"-{pythoncomplex}\",\"" + concat + "\"],\"r\":[\"-map\",\"[out]\"],\"i\":[],\"o\":[],"
                + "\"n\":[\"-r\",\"10\"],\"g\":[\"-threads\",\"1\"],\"c\":[\"-pix_fmt\",\"yuv420p\"],\"d\":[],\"s\":[]}";
        Files.write(new File(folder, "python.json").toPath(), recipe.getBytes(StandardCharsets.UTF_8));
        return folder;
    }

    /** A finger's tap on the middle of a laid-out view, sent through its window as a device would. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background tasks post to it), for at most 60 s. */
    public static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
