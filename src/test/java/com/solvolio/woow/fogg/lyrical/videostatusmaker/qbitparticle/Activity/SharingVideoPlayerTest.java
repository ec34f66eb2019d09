/*
 * Robolectric tests for the player and share screen, opened through open() with a video path
 * extra. setUp writes a three-byte file into the app directory, and the sharing tests expect that
 * file to be moved into AppUtils.VIDEO_DIRECTORY before it is sent. sent() holds the checks every
 * successful share must pass: the target package, a Uri under the app's ".provider" authority, the
 * same bytes, the source file gone and exactly one saved file. The static
 * VideoUtils.hideSavedMessage flag is shared with other screens and tests, so setUp resets it.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity;

import android.content.*;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;


import com.particle.lyrical.video.status.maker.app.common.VideoUtils;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.TestSupport;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.AppUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import i.e.a.a.b1.s;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SharingVideoPlayerTest {
    private File made;

    @Before
    public void setUp() throws Exception {
        TestSupport.device();
        // The flag is static and other tests set it, so it is reset here so the saved message
        // shows by default.
        VideoUtils.hideSavedMessage = false;
        made = new File(AppUtils.getAppDirectory(RuntimeEnvironment.getApplication()) + "StatusVideo_1.mp4");
        // Known bytes let sent() prove that the shared Uri serves this exact file.
        Files.write(made.toPath(), new byte[]{7, 8, 9});
    }

    private ActivityController<ActivitySharingVideoPlayer> open(String path) {
        // setup() takes the activity through create, start and resume, so the player is already
        // built on return.
        return Robolectric.buildActivity(ActivitySharingVideoPlayer.class, new Intent().putExtra(VideoUtils.EXTRA_VIDEO_PATH, path)).setup();
    }

    private Intent click(ActivitySharingVideoPlayer a, int id) {
        a.findViewById(id).performClick();
        // Returns null when the click started nothing, which the toast-only tests rely on.
        return shadowOf(a).getNextStartedActivity();
    }

    private Uri sent(ActivitySharingVideoPlayer a, Intent chooser, String pkg) throws Exception {
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(pkg, send.getPackage());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus ".provider", so the file is shared as a content
        // Uri, not a file path.
        assertEquals(a.getPackageName() + ".provider", uri.getAuthority());
        assertArrayEquals(new byte[]{7, 8, 9}, a.getContentResolver().openInputStream(uri).readAllBytes());
        // Saving moves the made file, so it must no longer exist at its original path.
        assertFalse(made.exists());
        // Exactly one saved file, so a repeated share must reuse the earlier copy instead of
        // saving again.
        assertEquals(1, AppUtils.VIDEO_DIRECTORY.list().length);
        return uri;
    }

    /** Playback: prepared with the video, spinner while buffering, hidden when ready; a resume releases the last player, as a stop does. */
    @Test
    public void playsVideo() {
        var c = open(made.getPath());
        var a = c.get();
        // Idling lets the player get prepared before its state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(made.getPath(), ((s) a.player.a_9).uri.getPath());
        // The spinner stays visible until the main looper runs for 100 ms, then turns invisible.
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.INVISIBLE, a.progressBar.getVisibility());
        var first = a.player;
        c.pause().resume();
        assertEquals(1, first.d());
        c.pause().stop();
        assertEquals(1, a.player.d());
    }

    /** Share to an installed app: saved once where My Creations finds it, sent to that package as a content Uri. */
    @Test
    public void sharesToInstalledApp() throws Exception {
        var a = open(made.getPath()).get();
        ShadowPackageManager pm = shadowOf(a.getPackageManager());
        // Registering a launcher activity under this package makes the app count as installed for
        // the share button.
        ComponentName main = new ComponentName("com.whatsapp", "M");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        Uri uri = sent(a, click(a, R.id.ivWhatsapp), "com.whatsapp");
        // The saved file must be indexed in the media store; rows are matched by an _data path
        // containing the app name.
        Cursor cursor = a.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"},
                "_data like ?", new String[]{"%" + a.getString(R.string.app_name) + "%"}, null);
        assertTrue(cursor.moveToFirst());
        // The indexed path is the single file in VIDEO_DIRECTORY.
        assertEquals(AppUtils.VIDEO_DIRECTORY.listFiles()[0].getPath(), cursor.getString(0));
        // A second share returns the same Uri, and sent() still counts one file.
        assertEquals(uri, sent(a, click(a, R.id.ivWhatsapp), "com.whatsapp"));
    }

    /** Share without the app: each of the five buttons opens that app's store page and saves nothing. */
    @Test
    public void storePageWithoutApp() {
        var a = open(made.getPath()).get();
        // The ids and package names are paired by index.
        int[] ids = {R.id.ivWhatsapp, R.id.ivFacebook, R.id.ivInsta, R.id.ivYoutube, R.id.ivVideoShareTikTok};
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", "com.google.android.youtube", "com.zhiliaoapp.musically"};
        for (int i = 0; i < ids.length; i++) {
            // No package is registered here, so each button opens the store page for its package.
            assertEquals("market://details?id=" + apps[i], click(a, ids[i]).getDataString());
        }
        // The made file is untouched, proving that no button saved anything.
        assertTrue(made.exists());
    }

    /** Share more: saves the video, opens the chooser for any app, and playback goes on with the saved file. */
    @Test
    public void sharesMore() throws Exception {
        var c = open(made.getPath());
        var a = c.get();
        // A null package means the send intent is not bound to one app.
        sent(a, click(a, R.id.ivShareMore), null);
        c.pause().resume();
        // After resume, the player's file still exists, so playback continues with the saved copy
        // rather than the moved original.
        assertTrue(new File(((s) a.player.a_9).uri.getPath()).exists());
    }

    /** A save that fails shares nothing and says so; the next share saves again. */
    @Test
    public void failedSaveRetries() throws Exception {
        var a = open(made.getPath()).get();
        AppUtils.VIDEO_DIRECTORY.getParentFile().mkdirs();
        // An empty regular file now sits at VIDEO_DIRECTORY's path, so saving into it as a folder
        // must fail.
        Files.write(AppUtils.VIDEO_DIRECTORY.toPath(), new byte[0]);
        assertNull(click(a, R.id.ivShareMore));
        assertEquals("Video could not be saved", ShadowToast.getTextOfLatestToast());
        // Removing that file lets the retried share save and pass every check in sent().
        Files.delete(AppUtils.VIDEO_DIRECTORY.toPath());
        sent(a, click(a, R.id.ivShareMore), null);
    }

    /** The saved message shows after making a video and stays hidden when opened from My Creations. */
    @Test
    public void savedMessage() {
        assertEquals(View.VISIBLE, open(made.getPath()).get().Videosaved.getVisibility());
        // With the static flag set, as when opening from My Creations, the message is hidden.
        VideoUtils.hideSavedMessage = true;
        assertEquals(View.GONE, open(made.getPath()).get().Videosaved.getVisibility());
    }

    /** No path: nothing plays and every button only shows the toast. */
    @Test
    public void noPathOnlyToasts() {
        var a = open(null).get();
        assertNull(a.player.a_9);
        // All eight buttons, including back and home, must only toast when no path was given.
        for (int id : new int[]{R.id.ivWhatsapp, R.id.ivFacebook, R.id.ivInsta, R.id.ivYoutube,
                R.id.ivVideoShareTikTok, R.id.ivShareMore, R.id.ib_back, R.id.cv_back_home}) {
            // The toast record is reset so each button is judged by its own toast.
            ShadowToast.reset();
            assertNull(click(a, id));
            assertEquals("Please Create Video Again...", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Back opens My Creations and home a fresh main screen, each closing this one. */
    @Test
    public void backAndHome() {
        var a = open(made.getPath()).get();
        assertEquals(Actvity_VideoAlbums.class.getName(), click(a, R.id.ib_back).getComponent().getClassName());
        assertTrue(a.isFinishing());
        a = open(made.getPath()).get();
        Intent home = click(a, R.id.cv_back_home);
        assertEquals(ActivityMain.class.getName(), home.getComponent().getClassName());
        // Home clears the task, so the main screen starts as the only activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(a.isFinishing());
    }
}
