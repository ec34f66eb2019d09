/*
 * Robolectric tests for the saved-videos list. setUp points the static VIDEO_DIRECTORY at the
 * app-named folder under public Movies. video() writes one-byte .mp4 files with chosen
 * modification times. open() grants READ_MEDIA_VIDEO before building the screen, and list() idles
 * the main looper before returning the RecyclerView, so rows posted after setup exist. item() and
 * delete() both go through list(), so each row lookup first lets pending work finish.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.particle.lyrical.video.status.maker.app.common.VideoUtils;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.TestSupport;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoAlbumsTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.device();
        // The static field is reassigned before every test, so whatever a previous test left there
        // does not carry over.
        AppUtils.VIDEO_DIRECTORY = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    /** The app's saved videos, newest first, with their names; no permission dialog when granted. */
    @Test
    public void listsSavedVideosNewestFirst() throws Exception {
        // Times 1000 and 2000 put "b" before "a"; "c" sits in the parent folder and must not be
        // listed.
        video(AppUtils.VIDEO_DIRECTORY, "a", 1000);
        video(AppUtils.VIDEO_DIRECTORY, "b", 2000);
        video(AppUtils.VIDEO_DIRECTORY.getParentFile(), "c", 3000);
        Actvity_VideoAlbums a = open(new Intent());
        assertEquals(2, list(a).getChildCount());
        assertEquals("b", ((TextView) item(a, 0, R.id.tvVideoName)).getText().toString());
        assertEquals("a", ((TextView) item(a, 1, R.id.tvVideoName)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.list_empty).getVisibility());
        // open() granted the permission, so no explanation dialog may appear.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** A tap plays the video with the saved message hidden. */
    @Test
    public void tapPlaysVideo() throws Exception {
        File v = video(AppUtils.VIDEO_DIRECTORY, "a", 1000);
        Actvity_VideoAlbums a = open(new Intent());
        // Cleared after opening, so the assertion below proves that the tap itself sets the flag.
        VideoUtils.hideSavedMessage = false;
        item(a, 0, 0).performClick();
        // Peeking leaves the intent queued, so next(a) can still read it on the following line.
        Intent i = shadowOf(a).peekNextStartedActivity();
        assertEquals(ActivitySharingVideoPlayer.class.getName(), next(a));
        assertEquals(v.getAbsolutePath(), i.getStringExtra(VideoUtils.EXTRA_VIDEO_PATH));
        assertTrue(VideoUtils.hideSavedMessage);
    }

    /** Share sends the tapped video through the chooser, as the FileProvider's content Uri. */
    @Test
    public void sharesVideo() throws Exception {
        video(AppUtils.VIDEO_DIRECTORY, "a", 1000);
        video(AppUtils.VIDEO_DIRECTORY, "b", 2000);
        Actvity_VideoAlbums a = open(new Intent());
        // Row 1 is the older video "a", because the list is newest first.
        item(a, 1, R.id.tvShare).performClick();
        Intent c = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        Intent send = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.getScheme().equals("content") && uri.getPath().endsWith("/a.mp4"));
        // The content Uri serves the single byte that video() wrote.
        assertArrayEquals(new byte[]{1}, a.getContentResolver().openInputStream(uri).readAllBytes());
    }

    /** Delete asks; No keeps, Delete removes file and row; the last one gone shows the toast. */
    @Test
    public void deletesDownToEmpty() throws Exception {
        File old = video(AppUtils.VIDEO_DIRECTORY, "a", 1000);
        File fresh = video(AppUtils.VIDEO_DIRECTORY, "b", 2000);
        Actvity_VideoAlbums a = open(new Intent());
        // delete() always acts on row 0, here the newer "b"; No closes the dialog and keeps the
        // file.
        assertFalse(delete(a, R.id.tv_no).isShowing());
        assertTrue(fresh.exists());
        assertEquals(2, list(a).getChildCount());
        // Yes removes "b", so "a" becomes row 0 for the next delete.
        assertFalse(delete(a, R.id.tv_yes).isShowing());
        assertFalse(fresh.exists());
        assertTrue(old.exists());
        assertEquals(1, list(a).getChildCount());
        // No toast appears while a video is still left.
        assertNull(ShadowToast.getTextOfLatestToast());
        delete(a, R.id.tv_yes);
        assertFalse(old.exists());
        assertEquals(0, list(a).getChildCount());
        assertEquals("No Video Found..", ShadowToast.getTextOfLatestToast());
    }

    /** With no video list_empty shows; it and Create Video open the main screen. */
    @Test
    public void emptyAndCreateOpenMain() throws Exception {
        // No video is written, so the empty view shows.
        Actvity_VideoAlbums a = open(new Intent());
        View empty = a.findViewById(R.id.list_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The empty view and the create button must each start the main screen.
        for (View v : new View[]{empty, a.createVideoButton}) {
            v.performClick();
            assertEquals(ActivityMain.class.getName(), next(a));
        }
    }

    /** Back, the key or a touch on the header's Back, goes to settings (from settings, via the shown ad) or to the main screen. */
    @Test
    public void backGoesToSettingsOrMain() throws Exception {
        Actvity_VideoAlbums a = open(new Intent().putExtra("EXTRA_FROM_VIDEO", true));
        a.interstitialAd.loadForTest();
        // Both halves of the key press are dispatched, so back is handled however the screen reads
        // the key.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The loaded ad reads as not loaded afterwards, so back went through the interstitial.
        assertFalse(a.interstitialAd.isAdLoaded());
        assertEquals(ActivitySetting.class.getName(), next(a));
        // Only the settings screen was started.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
        a = open(new Intent());
        // The touched view is the one after backButton in its parent, not backButton itself.
        TestSupport.touch(((ViewGroup) a.backButton.getParent()).getChildAt(1));
        assertEquals(ActivityMain.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    /** Without the permission the dialog explains, and its OK asks for the one this SDK grants. */
    @Test
    public void permissionDialogAsks() {
        // Built without open(), so the permission is not granted and the dialog must show.
        Actvity_VideoAlbums a = Robolectric.buildActivity(Actvity_VideoAlbums.class).setup().get();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the request made after OK be recorded before it is read.
        list(a);
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_VIDEO), Arrays.asList(r.requestedPermissions));
    }

    private static File video(File dir, String name, long time) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name + ".mp4");
        Files.write(f.toPath(), new byte[]{1});
        // The modification time alone decides the order of the list.
        f.setLastModified(time);
        return f;
    }

    private static Actvity_VideoAlbums open(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        return Robolectric.buildActivity(Actvity_VideoAlbums.class, intent).setup().get();
    }

    private static String next(Actvity_VideoAlbums a) {
        // Fails the test with a null pointer if nothing was started.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static RecyclerView list(Actvity_VideoAlbums a) {
        shadowOf(Looper.getMainLooper()).idle();
        return a.videoListView;
    }

    private static View item(Actvity_VideoAlbums a, int position, int id) {
        View v = list(a).findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the whole row, used for the tap that plays the video.
        return id == 0 ? v : v.findViewById(id);
    }

    private static AlertDialog delete(Actvity_VideoAlbums a, int button) {
        item(a, 0, R.id.tvDelete).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.findViewById(button).performClick();
        return d;
    }
}
