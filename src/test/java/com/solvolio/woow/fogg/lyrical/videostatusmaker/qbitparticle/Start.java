/*
 * Builds the main activity in Robolectric from a launcher intent, after the device setup in
 * TestSupport, and then walks the window's view tree depth first to print its visible texts and
 * clickable images.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): ActivityMain created and resumed as the launcher starts it, on a device with
 * storage and the media provider; prints what the main screen shows. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // This must run before the activity is built: it empties the shared storage folder and
        // registers the media provider that the activity will read.
        TestSupport.device();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() drives the activity through create, start and resume, so the decor view already
        // holds the laid-out main screen.
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class, launch).setup().get();
        System.out.println("Main screen:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view ends its whole branch, so no child of an invisible or gone group is
        // printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // The resource name is looked up only for views that have an id; views without one get an
        // empty name.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        // A TextView with text is printed and never descended into, which covers labelled buttons
        // too; an empty TextView prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.isClickable()) {
            System.out.println("  button: " + id);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, so the output follows the layout's order.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
