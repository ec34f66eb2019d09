/*
 * Robolectric tests that drive the start, settings and exit screens through their views and check
 * which screen each action starts, by reading the started intent from the activity's shadow. Every
 * test builds a fresh ActivityMain with main(). The shared checks live in next, tabs,
 * assertFreshMain and assertExit. The start screen fills the static App fields that the next
 * screen reads, so the template test clears them before acting. next() removes the intent it
 * returns, so each click is followed by one next() call, and a second call would read the
 * following start or null.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.TestSupport;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Utilitis.App;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts from the same TestSupport.device() state.
        TestSupport.device();
    }

    /** Start lists the template folders (files are not listed); a tap sets App and opens the image selection. */
    @Test
    public void templateListOpensImageSelection() throws Exception {
        // Folder "b" is made by TestSupport.template and is the one the tap below must select.
        File b = TestSupport.template("b", new int[]{40, 30});
        String app = AppUtils.getAppDirectory(RuntimeEnvironment.getApplication());
        // Folder "a" is empty and "c.txt" is a plain file, so only the two folders may appear in
        // the list.
        new File(app + "a").mkdirs();
        new File(app + "c.txt").createNewFile();
        // Clearing the static fields ensures the values asserted later can only come from the tap.
        App.templateName = App.templateFolder = App.outputDirectory = null;
        ActivityMain main = main();
        ViewGroup list = main.findViewById(R.id.llTemplates);
        // Two rows, a and b, with c.txt left out; row 0 being "a" pins the order as a before b.
        assertEquals(2, list.getChildCount());
        assertEquals("a", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tvNoTemplates).getVisibility());
        // Row 1 is folder "b".
        list.getChildAt(1).performClick();
        assertEquals(Activity_ImageSelection.class.getName(), next(main).getComponent().getClassName());
        assertEquals("b", App.templateName);
        assertEquals("b", App.templateFolder);
        // The output directory is the template folder's absolute path with a trailing slash, for
        // example ".../b/".
        assertEquals(b.getAbsolutePath() + "/", App.outputDirectory);
    }

    /** No template folder: the empty text shows. */
    @Test
    public void noTemplates() {
        // No folder is created in this test, so the empty text must be visible.
        assertEquals(View.VISIBLE, main().findViewById(R.id.tvNoTemplates).getVisibility());
    }

    /** A tab tap moves the highlight and puts a new list in R.id.output. */
    @Test
    public void tabSwitching() {
        ActivityMain main = main();
        tabs(main, 0);
        // The first fragment is kept so the assertion after the tab tap can prove it was replaced.
        Object first = main.fra;
        main.particle_img.performClick();
        // Idling the main looper lets the fragment change run before the highlight and container
        // are checked.
        shadowOf(main.getMainLooper()).idle();
        tabs(main, 1);
        assertNotSame(first, main.fra);
        assertSame(main.fra, main.getSupportFragmentManager().findFragmentById(R.id.output));
        // The new list's view must sit directly in the output container, not only be registered
        // with the manager.
        assertSame(main.findViewById(R.id.output), main.fra.getView().getParent());
        // Tapping the first tab again must move the highlight back to index 0.
        main.new_img.performClick();
        tabs(main, 0);
    }

    /** The settings button and each settings entry open what they should; back returns to a fresh main screen. */
    @Test
    public void settingsEntries() throws Exception {
        ActivityMain main = main();
        main.setting_img.performClick();
        // The settings screen is built from the intent the button started, so it runs with
        // whatever that intent carries.
        ActivitySetting s = Robolectric.buildActivity(ActivitySetting.class, next(main)).setup().get();
        String pkg = s.getPackageName();
        // The label is "v" followed by the installed versionName, for example "v1.0".
        assertEquals("v" + s.getPackageManager().getPackageInfo(pkg, 0).versionName, s.tvVer.getText().toString());
        s.ibBack.performClick();
        // The header button and the system back each start a fresh main screen, checked one after
        // the other.
        assertFreshMain(next(s));
        s.onBackPressed();
        assertFreshMain(next(s));
        s.llMyCreations.performClick();
        Intent i = next(s);
        assertEquals(Actvity_VideoAlbums.class.getName(), i.getComponent().getClassName());
        assertTrue(i.hasExtra("EXTRA_FROM_VIDEO"));
        s.llRateus.performClick();
        assertEquals("market://details?id=" + pkg, next(s).getDataString());
        s.llPrivacy.performClick();
        assertEquals(s.getString(R.string.privacy_policy_url), next(s).getDataString());
        s.llShareapp.performClick();
        // Share app starts a chooser, and the real send intent is nested in its EXTRA_INTENT.
        i = next(s).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertTrue(i.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + pkg));
    }

    /** Back goes to the exit screen, through the interstitial when it is loaded. */
    @Test
    public void backWithAndWithoutInterstitial() {
        ActivityMain main = main();
        main.onBackPressed();
        // No ad was loaded, so back goes straight to the exit screen.
        assertExit(main);
        main = main();
        main.interstitialAd.loadForTest();
        main.onBackPressed();
        // The ad no longer reads as loaded after back, which shows that back went through the
        // interstitial.
        assertFalse(main.interstitialAd.isAdLoaded());
        assertExit(main);
    }

    /** The exit screen's Yes closes the app, No (and back) returns to the main screen. */
    @Test
    public void exitYesAndNo() {
        // Zero stands for the system back key, not for a view id.
        for (int id : new int[]{R.id.btn_exit_yes, R.id.btn_exit_no, 0}) {
            ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
            if (id == 0) exit.onBackPressed(); else exit.findViewById(id).performClick();
            assertTrue(exit.isFinishing());
            Intent i = next(exit);
            // Only Yes starts nothing; No and back each start a fresh main screen.
            assertEquals(id == R.id.btn_exit_yes, i == null);
            if (i != null) assertFreshMain(i);
        }
    }

    private static ActivityMain main() {
        return Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    /**
     * Removes and returns the oldest intent started by the activity, or null when none is queued.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Tab i counts as on when its image has no background and its indicator is visible; every
     * other tab must have a background and a hidden indicator. With on=1, particle_img has no
     * background and only particle_view is visible.
     */
    private static void tabs(ActivityMain m, int on) {
        View[] img = {m.new_img, m.particle_img, m.lyricle_img};
        View[] ind = {m.new_view, m.particle_view, m.lyricle_view};
        for (int i = 0; i < 3; i++) {
            assertEquals(i != on, img[i].getBackground() != null);
            assertEquals(i == on, ind[i].getVisibility() == View.VISIBLE);
        }
    }

    private static void assertFreshMain(Intent i) {
        assertEquals(ActivityMain.class.getName(), i.getComponent().getClassName());
        // The flags must equal exactly NEW_TASK plus CLEAR_TASK, with nothing else set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, i.getFlags());
    }

    private static void assertExit(ActivityMain m) {
        assertEquals(ExitActivity.class.getName(), next(m).getComponent().getClassName());
        // Leaving for the exit screen must also finish the main screen.
        assertTrue(m.isFinishing());
    }
}
