/*
 * Drives the picking screen under Robolectric with gallery photos and a two-slot template. It taps
 * photos, runs Activity_CropImage on each request a tap starts, feeds the crop's result back, and
 * then checks the counter, the lists, the files written into the template folder and the result or
 * next screen. App's static fields are set again before each test, since they outlive a single
 * screen.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.TestSupport;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Utilitis.App;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.AppUtils;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectionTest {
    private File root, p1, p2, t;
    private ActivityController<Activity_ImageSelection> controller;

    @Before
    public void setUp() throws Exception {
        root = TestSupport.device();
        p1 = TestSupport.photo(new File(root, "DCIM/Camera/p1.jpg"), 100, 50);
        p2 = TestSupport.photo(new File(root, "Pictures/p2.jpg"), 60, 60);
        // p1 gets the later date, so with newest first it is All Albums' first photo and p2 the
        // second.
        p1.setLastModified(2_000_000_000L);
        p2.setLastModified(1_000_000_000L);
        // Two slots of 40x30 and 20x40, the sizes the crops are checked against.
        t = TestSupport.template("t", new int[]{40, 30}, new int[]{20, 40});
        App.templateName = App.templateFolder = "t";
        App.outputDirectory = t + "/";
        App.imageChangeRequested = false;
    }

    private Activity_ImageSelection open(Intent intent) throws Exception {
        controller = Robolectric.buildActivity(Activity_ImageSelection.class, intent);
        Activity_ImageSelection a = controller.setup().get();
        // The counter text shows that the load is done; in single-select mode the flag ends the
        // wait instead.
        TestSupport.idleUntil(() -> a.singleSelectMode || a.countTextView.length() > 0);
        return a;
    }

    private View item(RecyclerView list, int i) {
        // Lets the list lay out first, since findViewHolderForAdapterPosition returns null for
        // items not yet laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private Intent tap(Activity_ImageSelection a, int i) {
        item(a.imageListView, i).performClick();
        // The crop request the tap started; reading it also removes it, so a later call sees only
        // newer starts.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    private Activity crop(Intent intent) {
        return Robolectric.buildActivity(Activity_CropImage.class, intent).setup().get();
    }

    private int pick(Activity_ImageSelection a, int i) {
        Intent request = tap(a, i);
        Activity c = crop(request);
        // Hands the crop's code and data back as if the crop screen had finished.
        shadowOf(a).receiveResult(request, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        return shadowOf(c).getResultCode();
    }

    private void assertSize(String path, int w, int h) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        assertEquals(w + "x" + h, o.outWidth + "x" + o.outHeight);
    }

    private String count(Activity_ImageSelection a) {
        return a.countTextView.getText().toString();
    }

    /** The counter, the folder strip with All Albums first and its photos, newest first. */
    @Test
    public void opensWithCounterFoldersAndPhotos() throws Exception {
        Activity_ImageSelection a = open(new Intent());
        assertEquals("Selected images : (0/2)", count(a));
        // All Albums plus one entry each for Camera and Pictures; those two are compared as a set,
        // since their order is not checked.
        assertEquals(3, a.folderListView.getAdapter().getItemCount());
        assertEquals("All Albums", ((TextView) item(a.folderListView, 0)).getText().toString());
        assertEquals(new HashSet<>(Arrays.asList("Camera", "Pictures")), new HashSet<>(Arrays.asList(
                ((TextView) item(a.folderListView, 1)).getText().toString(), ((TextView) item(a.folderListView, 2)).getText().toString())));
        assertEquals(2, a.imageListView.getAdapter().getItemCount());
        assertEquals(p1.getPath(), tap(a, 0).getStringExtra("filepathuri"));
        assertEquals(p2.getPath(), tap(a, 1).getStringExtra("filepathuri"));
    }

    /** A folder tap shows that folder's photos; with more than five, switching back and leaving recycle their views. */
    @Test
    public void folderTapShowsItsPhotos() throws Exception {
        for (int n = 0; n < 6; n++) TestSupport.photo(new File(root, "DCIM/Camera/q" + n + ".jpg"), 10, 10);
        Activity_ImageSelection a = open(new Intent());
        // The order of Camera and Pictures is not fixed, so the test finds which entry is
        // Pictures.
        int i = ((TextView) item(a.folderListView, 1)).getText().toString().equals("Pictures") ? 1 : 2;
        item(a.folderListView, i).performClick();
        assertEquals(1, a.imageListView.getAdapter().getItemCount());
        assertEquals(p2.getPath(), tap(a, 0).getStringExtra("filepathuri"));
        item(a.folderListView, 0).performClick();
        // 8 = p1 and p2 plus the six added photos.
        assertEquals(8, a.imageListView.getAdapter().getItemCount());
        controller.pause().stop().destroy();
    }

    /** Each pick is cropped to its slot's size as img_n.jpg; a pick past the last slot does nothing. */
    @Test
    public void picksFillSlotsThenStop() throws Exception {
        Activity_ImageSelection a = open(new Intent());
        pick(a, 0);
        pick(a, 1);
        assertEquals("Selected images : (2/2)", count(a));
        assertEquals(2, a.selectedListView.getAdapter().getItemCount());
        // Each crop takes its slot's size: p1 (100x50) becomes 40x30, and p2 (60x60) becomes
        // 20x40.
        assertSize(t + "/img_0.jpg", 40, 30);
        assertSize(t + "/img_1.jpg", 20, 40);
        item(a.imageListView, 0).performClick();
        // Null: both slots are full, so the tap started nothing, and the picks' requests were
        // already taken by tap.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    /** Removing a photo renumbers the rest and the counter. */
    @Test
    public void removeRenumbers() throws Exception {
        Activity_ImageSelection a = open(new Intent());
        pick(a, 0);
        pick(a, 1);
        item(a.selectedListView, 0).findViewById(R.id.remove_TextView).performClick();
        assertEquals("Selected images : (1/2)", count(a));
        // img_0.jpg now holds what was img_1.jpg, the 20x40 crop of p2.
        assertSize(t + "/img_0.jpg", 20, 40);
        assertFalse(new File(t, "img_1.jpg").exists());
    }

    /** Done says how many photos are missing, then, all slots filled, opens the video screen with the paths. */
    @Test
    public void doneEarlyThenFull() throws Exception {
        Activity_ImageSelection a = open(new Intent());
        pick(a, 0);
        a.doneButton.performClick();
        // 1 = 2 slots minus 1 picked, put through the pick_select_more plural.
        assertEquals("Please select 1 more image", ShadowToast.getTextOfLatestToast());
        pick(a, 1);
        a.doneButton.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityVideoCreating.class.getName(), next.getComponent().getClassName());
        // The paths travel as a Parceler-wrapped list, in slot order.
        assertEquals(Arrays.asList(t + "/img_0.jpg", t + "/img_1.jpg"), Parcels.unwrap(next.getParcelableExtra(AppUtils.EXTRA_IMAGE_PATHS)));
    }

    /** Single-select writes the whole crop over the replaced photo and returns its path. */
    @Test
    public void singleSelectReplaces() throws Exception {
        String old = t + "/img_0.jpg";
        App.imageChangeRequested = true;
        // The screen writes over this path instead of a numbered slot file.
        App.selectedImagePath = old;
        Activity_ImageSelection a = open(new Intent().putExtra(AppUtils.EXTRA_SINGLE_SELECT, true));
        assertEquals(Activity.RESULT_OK, pick(a, 0));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(old, shadowOf(a).getResultIntent().getStringExtra("selected_image"));
        // 100x50 is p1's full size, so no slot size was applied.
        assertSize(old, 100, 50);
    }

    /** An unreadable photo's crop fails with UCrop.RESULT_ERROR and adds nothing; back leaves. */
    @Test
    public void failedCropAddsNothingAndBackLeaves() throws Exception {
        // Makes Robolectric's BitmapFactory refuse bytes that are not an image, so the crop of
        // bad.jpg fails.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Written last, bad.jpg has the newest date and is the photo at position 0, ahead of p1.
        Files.write(new File(root, "bad.jpg").toPath(), new byte[]{1, 2, 3});
        Activity_ImageSelection a = open(new Intent());
        assertEquals(UCrop.RESULT_ERROR, pick(a, 0));
        assertEquals("Selected images : (0/2)", count(a));
        // img_0.jpg is still 10x10, not a crop of either photo, so the failed crop wrote nothing
        // there.
        assertSize(t + "/img_0.jpg", 10, 10);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    private Bitmap cropped(Intent i, int w, int h) {
        // Runs the crop with the given slot size on a copy of the request and decodes the file
        // named by croppath.
        return BitmapFactory.decodeFile(shadowOf(crop(new Intent(i).putExtra("imgwidth", w).putExtra("imgheight", h))).getResultIntent().getStringExtra("croppath"));
    }

    /** The crop keeps the middle of the photo in the slot's shape at the slot's size; both 0 keep it whole. */
    @Test
    public void cropAspectRule() throws Exception {
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        // A 300x300 blue square with a red 100x100 middle, x and y 100 to 199.
        for (int x = 100; x < 200; x++) for (int y = 100; y < 200; y++) b.setPixel(x, y, Color.RED);
        File f = new File(root, "s.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent i = new Intent().putExtra("filepathuri", f.getPath());
        // A 1:3 slot keeps the middle 100x300 column, x 100 to 199, scaled by 0.1: row 15 comes
        // from red rows 100 to 199 and is red from side to side, while the top row is blue.
        Bitmap c = cropped(i, 10, 30);
        assertEquals("10x30", c.getWidth() + "x" + c.getHeight());
        // Half-red thresholds allow for colours blended by scaling.
        assertTrue(Color.red(c.getPixel(0, 15)) > 128 && Color.red(c.getPixel(9, 15)) > 128 && Color.red(c.getPixel(5, 0)) < 128);
        c = cropped(i, 30, 10);
        // Turned around for 3:1: the middle 300x100 band, red at column 15 from top to bottom and
        // blue at column 0.
        assertTrue(Color.red(c.getPixel(15, 0)) > 128 && Color.red(c.getPixel(15, 9)) > 128 && Color.red(c.getPixel(0, 5)) < 128);
        c = cropped(i, 0, 0);
        assertEquals("300x300", c.getWidth() + "x" + c.getHeight());
    }
}
