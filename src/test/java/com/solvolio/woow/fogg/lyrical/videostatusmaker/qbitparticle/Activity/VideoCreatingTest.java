/*
 * Robolectric tests for the video-making screen, which render for real and probe the result with
 * the system ffprobe. setUp builds template "t" with TestSupport, points App's template fields at
 * it and sets the static duration to 2 seconds. open() writes two 160x120 photos into the template
 * folder, passes their paths wrapped with Parcels, and idles until both thumbnails exist and the
 * progress dialog has closed, so every test begins after the first render. list() measures and
 * lays out the thumbnail list itself, so rows exist for clicks and touches.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.particle.lyrical.video.status.maker.app.common.VideoUtils;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.TestSupport;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Utilitis.App;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import i.e.a.a.b1.s;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoCreatingTest {
    private File root, tpl;

    @Before
    public void setUp() throws Exception {
        root = TestSupport.device();
        // The second size passed here, 90 by 120, is the one replacePhoto later reads back from
        // the replaced slot.
        tpl = TestSupport.template("t", new int[]{160, 120}, new int[]{90, 120});
        App.templateName = App.templateFolder = "t";
        // The static duration of 2 is what rendersAndPlays expects ffprobe to report, within 0.3
        // seconds.
        Activity_ImageSelection.videoDuration = 2;
    }

    private ActivityVideoCreating open() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        // Writes p0.jpg and p1.jpg into the template folder, at 160 by 120 each.
        for (int i = 0; i < 2; i++) paths.add(TestSupport.photo(new File(tpl, "p" + i + ".jpg"), 160, 120).getPath());
        Intent in = new Intent().putExtra(AppUtils.EXTRA_IMAGE_PATHS, Parcels.wrap(paths));
        ActivityVideoCreating a = Robolectric.buildActivity(ActivityVideoCreating.class, in).setup().get();
        // Waits for both conditions, so a test never starts while rendering is still running.
        TestSupport.idleUntil(() -> a.imageAdapter.getItemCount() == 2 && !a.progressDialog.isShowing());
        return a;
    }

    private RecyclerView list(ActivityVideoCreating a) {
        RecyclerView rv = a.imageSelectionList;
        // Exact 200 by 1000 specs give the list a size, which lets it create and place its
        // children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 200, 1000);
        return rv;
    }

    /** Opening installs and checks ffmpeg/ffprobe, renders with progress, then plays the made video. */
    @Test
    public void rendersAndPlays() throws Exception {
        ActivityVideoCreating a = open();
        for (String tool : new String[]{"Ffmpeg", "Ffprobe"}) {
            TestSupport.idleUntil(() -> !ShadowLog.getLogsForTag(tool + "VersionHandler").isEmpty());
            // For "Ffprobe", the tag is FfprobeVersionHandler and its first message must start
            // with "ffprobe version".
            assertTrue(ShadowLog.getLogsForTag(tool + "VersionHandler").get(0).msg.startsWith(tool.toLowerCase() + " version"));
        }
        assertTrue(ShadowDialog.getShownDialogs().contains(a.progressDialog));
        // The pattern accepts 90 to 99 or 100 followed by " %", so progress must have reached at
        // least 90.
        assertTrue(a.progressText.getText().toString().matches("(9\\d|100) %"));
        assertTrue(new File(a.videoPath).getName().matches("StatusVideo_.*\\.mp4"));
        assertEquals(a.videoPath, ((s) a.player.a_9).uri.getPath());
        // The system ffprobe prints only the container duration of the made file, as a bare
        // number.
        Process p = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", a.videoPath).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(0, p.waitFor());
        // Any duration from 1.7 to 2.3 seconds passes.
        assertEquals(2.0, Double.parseDouble(out), 0.3);
    }

    /** The recipe rules: placeholders become ffmpeg names; a recipe missing a key starts nothing and says so. */
    @Test
    public void recipeRules() throws Exception {
        File recipe = new File(tpl, "python.json");
        // Removing the ",\"s\":[]" text leaves the recipe without key "s".
        Files.write(recipe.toPath(), new String(Files.readAllBytes(recipe.toPath())).replace(",\"s\":[]", "").getBytes());
        ActivityVideoCreating a = open();
        // No dialog was shown, so rendering never started.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertFalse(new File(a.outputFilePath).exists());
        assertEquals(a.getString(R.string.video_creation_failed), ShadowToast.getTextOfLatestToast());
        // The example maps {pythoncomplex} to filter_complex and leaves the text around each
        // placeholder as it was.
        assertEquals("-filter_complex [0]zoom alphamerge overlay fade",
                a.replacePythonPlaceholders("-{pythoncomplex} [0]{pythonz} {pythonmerge} {pythono} {pythonf}"));
    }

    /** A failed render (an image of the template missing) closes the dialog with a toast. */
    @Test
    public void failedRender() throws Exception {
        // The assertion also proves that the template created this image.
        assertTrue(new File(tpl, "img_1.jpg").delete());
        ActivityVideoCreating a = open();
        // The progress dialog must have been dismissed, not merely left unshown.
        assertTrue(shadowOf(a.progressDialog).hasBeenDismissed());
        assertNull(a.videoPath);
        assertEquals(a.getString(R.string.video_creation_failed), ShadowToast.getTextOfLatestToast());
    }

    /** Export opens the sharing screen with the made video, at once or after the interstitial. */
    @Test
    public void export() throws Exception {
        ActivityVideoCreating a = open();
        ShadowActivity sa = shadowOf(a);
        // The first pass runs with no ad; the load at the end of the loop makes the second pass go
        // through the interstitial.
        for (int i = 0; i < 2; i++) {
            // Set to true each pass, so the assertion proves that export clears it.
            VideoUtils.hideSavedMessage = true;
            a.exportButton.performClick();
            Intent next = sa.getNextStartedActivity();
            assertEquals(ActivitySharingVideoPlayer.class.getName(), next.getComponent().getClassName());
            assertEquals(a.videoPath, next.getStringExtra(VideoUtils.EXTRA_VIDEO_PATH));
            assertFalse(VideoUtils.hideSavedMessage || a.isExporting || a.interstitialAd.isAdLoaded());
            a.interstitialAd.loadForTest();
        }
    }

    /** A thumbnail tap picks one photo (request 21), cut to the tapped slot's size over its file; then it renders again. */
    @Test
    public void replacePhoto() throws Exception {
        ActivityVideoCreating a = open();
        // The tapped thumbnail is slot 1, whose size is the 90 by 120 the decode below checks.
        list(a).getChildAt(1).findViewById(R.id.iv_video_image).performClick();
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(21, req.requestCode);
        assertEquals(Activity_ImageSelection.class.getName(), req.intent.getComponent().getClassName());
        assertTrue(req.intent.getBooleanExtra(AppUtils.EXTRA_SINGLE_SELECT, false));
        ArrayList<String> before = new ArrayList<>(a.selectedImagePaths);
        // The picker is built from the requested intent, so its single-select extra applies.
        Activity_ImageSelection picker = Robolectric.buildActivity(Activity_ImageSelection.class, req.intent).setup().get();
        // A 1600 by 1200 photo is larger than the slot, so the crop must shrink it.
        picker.handlePickedImage(Uri.fromFile(TestSupport.photo(new File(root, "DCIM/big.jpg"), 1600, 1200)));
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        Activity c = Robolectric.buildActivity(Activity_CropImage.class, crop.intent).setup().get();
        // The crop screen's result is handed to the picker by hand, since no result travels back
        // between these built activities on its own.
        shadowOf(picker).receiveResult(crop.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        // Clearing videoPath makes the later idle wait for a new render rather than the old one.
        a.videoPath = null;
        shadowOf(a).receiveResult(req.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The paths stay the same, because the crop is written over the slot's existing file.
        assertEquals(before, a.selectedImagePaths);
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Only the image bounds are decoded, which is enough to check the size.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(before.get(1), o);
        assertEquals("90x120", o.outWidth + "x" + o.outHeight);
        TestSupport.idleUntil(() -> a.videoPath != null);
        assertTrue(new File(a.videoPath).exists());
    }

    /** Dragging a thumbnail by its handle over another moves it there; lifting ends the drag. */
    @Test
    public void drag() throws Exception {
        ActivityVideoCreating a = open();
        ArrayList<String> before = new ArrayList<>(a.selectedImagePaths);
        RecyclerView rv = list(a);
        View handle = rv.getChildAt(0).findViewById(R.id.tv_drag_handle);
        int[] list = new int[2], at = new int[2];
        rv.getLocationInWindow(list);
        handle.getLocationInWindow(at);
        // The touch point is the handle's center, in the list's own coordinates.
        float x = at[0] - list[0] + handle.getWidth() / 2f, y = at[1] - list[1] + handle.getHeight() / 2f;
        // The target is one row height plus 2 pixels below the start, which puts the pointer over
        // the second row.
        float over = y + rv.getChildAt(1).getHeight() + 2;
        // the list takes the gesture over from the handle at the first move
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, over}, {MotionEvent.ACTION_MOVE, over},
                {MotionEvent.ACTION_UP, over}, {MotionEvent.ACTION_MOVE, y}}) {
            // Each array gives the action as its first value and the y position as its second,
            // with x fixed.
            rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, (int) e[0], x, e[1], 0));
        }
        // The two paths have swapped places.
        assertEquals(Arrays.asList(before.get(1), before.get(0)), a.selectedImagePaths);
    }

    /** A touch on the header's Back, or the back key, shows the leave dialog; No stays, Yes leaves. */
    @Test
    public void leaveDialog() throws Exception {
        ActivityVideoCreating a = open();
        // The touched view is the one after backIconView in its parent.
        TestSupport.touch(((ViewGroup) a.backIconView.getParent()).getChildAt(1));
        assertTrue(a.goBackDialog.isShowing());
        a.goBackDialog.findViewById(R.id.btn_no).performClick();
        // No only closes the dialog; the screen stays open.
        assertFalse(a.goBackDialog.isShowing() || a.isFinishing());
        a.onBackPressed();
        // Back shows the same dialog again, and its Yes both closes it and finishes the screen.
        a.goBackDialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(a.goBackDialog.isShowing());
        assertTrue(a.isFinishing());
    }
}
