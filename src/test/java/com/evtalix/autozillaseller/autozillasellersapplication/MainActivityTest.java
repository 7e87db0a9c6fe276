/*
 * Runs MainActivity under Robolectric and checks its start layout and how it reacts to
 * connectivity broadcasts. The first test compares the screen list's row count with
 * MainActivity.SCREENS. The second drives one activity controller through connected, paused and
 * resumed states, sends the same CONNECTIVITY_ACTION broadcast in each, and idles the main looper
 * before looking for a dialog.
 */
package com.evtalix.autozillaseller.autozillasellersapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheScreenListAndTheFragmentPlace() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(activity.findViewById(R.id.fragment_place));
        ListView list = (ListView) activity.findViewById(R.id.screen_list);
        // Each entry of MainActivity.SCREENS must be one list row, so SCREENS and the adapter
        // cannot drift apart unnoticed.
        assertEquals(MainActivity.SCREENS.length, list.getAdapter().getCount());
    }

    /** The network error dialog opens when the connection drops in front, not while connected or paused. */
    @Test
    public void lostConnectionOpensTheNetworkErrorDialogOnlyInFront() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        activity.sendBroadcast(change);
        // Broadcasts are delivered through the main looper; without idling, the receiver would not
        // have run yet and the null check would pass for nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network is what makes the following broadcasts look like a lost
        // connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        // Paused before sending, so a dialog here would mean the receiver ignores whether the
        // activity is in front.
        controller.pause();
        activity.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Same intent and still no network; only the resume differs from the previous step.
        controller.resume();
        activity.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.Error_Network), shadowOf(dialog).getMessage().toString());
    }
}
