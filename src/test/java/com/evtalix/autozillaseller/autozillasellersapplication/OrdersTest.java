/*
 * Tests the order filter screen and the order item status flow of OrdersDetailActivity against a
 * StubServer that writes each item it receives to a JSON file in a temporary folder. The server
 * starts before MainActivity is built, so the server address property is already set when the app
 * starts. Results are checked both through the toasts the app shows for server answers and through
 * the files the server stored. Answers come from other threads, so most checks go through waitFor
 * instead of a single looper idle.
 */
package com.evtalix.autozillaseller.autozillasellersapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.evtalix.autozillaseller.autozillasellersapplication.ScreenSupport.choose;
import static com.evtalix.autozillaseller.autozillasellersapplication.ScreenSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtalix.autozillaseller.autozillasellersapplication.Fragments.OrderFilterFragment;
import com.evtalix.autozillaseller.autozillasellersapplication.Fragments.PendingFragment;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.OrdersDetailActivity;
import com.evtalix.stubs.StubServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order filter and the order item status (against the stand-in server). */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Gives each test its own server storage, removed after the test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private StubServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = ScreenSupport.startServer(tmp.getRoot());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        // Stops the server so the next test can start a fresh one on a new port.
        server.stop();
    }

    /**
     * MainActivity places each chosen screen in fragment_place.
     */
    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_place);
    }

    /** What the server stored for the item of order 5001 ("" while nothing). */
    private String stored(String productId) {
        try {
            // Names are order id, underscore, product id: product "11" reads orders/5001_11.json.
            return new String(Files.readAllBytes(new File(tmp.getRoot(), "orders/5001_" + productId + ".json").toPath()));
        } catch (Exception e) {
            // Also taken while nothing has been stored yet, so the contains checks fail rather
            // than throw.
            return "";
        }
    }

    @Test
    public void orderFilterHandsTheTickedFilterToPendingFragmentAndBackReturns() {
        choose(main, "Order filter");
        assertTrue(shown() instanceof OrderFilterFragment);
        for (int id : new int[]{R.id.shipped_checkbox, R.id.packed_checkbox, R.id.year_2014_checkbox}) {
            main.findViewById(id).performClick();
        }
        // Each box here is clicked twice, ending unticked, to show that unticked boxes leave no
        // trace in the filter.
        for (int id : new int[]{R.id.all_checkbox, R.id.year_2013_checkbox}) {
            main.findViewById(id).performClick(); // ticked, then unticked: left out
            main.findViewById(id).performClick();
        }
        main.findViewById(R.id.button_done).performClick();
        // Lets the fragment transaction started by Done run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof PendingFragment);
        // Shipped was clicked before packed, yet the text reads "packed, shipped", so the order
        // comes from the fragment and not from the clicks; 2013 is absent because it ended
        // unticked.
        assertEquals("Status: packed, shipped\nYears: 2014", ((TextView) shown().getView()).getText().toString());

        // Returning to the filter requires the Done transaction to be on the back stack.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof OrderFilterFragment);
    }

    private OrdersDetailActivity openOrder() throws InterruptedException {
        choose(main, "Order detail");
        // Builds the detail screen from the intent MainActivity started, so whatever extras it
        // carries reach the activity.
        OrdersDetailActivity activity = Robolectric.buildActivity(OrdersDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // each item's spinner reports its first selection, which sends the item's status
        waitFor(() -> ShadowToast.showedToast("order 5001 product 11: O") && ShadowToast.showedToast("order 5001 product 12: A"));
        return activity;
    }

    @Test
    public void choosingPackedSendsTheStatusAndShowsTheAnswer() throws InterruptedException {
        OrdersDetailActivity activity = openOrder();
        ((Spinner) activity.findViewById(R.id.item_spinner)).setSelection(1, false);
        // The toast gives the old and new status, here O before and E after.
        waitFor(() -> ShadowToast.showedToast("order 5001 product 11: O -> E"));
        assertTrue(stored("11").contains("\"status\":\"E\""));
    }

    @Test
    public void shippedDialogSendsGForValidInputOnlyAndClosesOnTheAnswer() throws InterruptedException {
        OrdersDetailActivity activity = openOrder();
        ((Spinner) activity.findViewById(R.id.item_spinner)).setSelection(2, false); // as a tap does (a real view)
        // Lets the shipped dialog that position 2 opens be shown.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText tracking = (EditText) dialog.findViewById(R.id.tracking_edittext);
        Spinner carrier = (Spinner) dialog.findViewById(R.id.spinner);

        // A tracking number alone, with no carrier, is rejected.
        tracking.setText("AB1"); // no carrier chosen
        dialog.findViewById(R.id.button_done).performClick();
        assertTrue(ShadowToast.showedToast("Fill all the fileds"));
        carrier.setSelection(1);
        // "AB" is two characters and is rejected even with a carrier, while "AB1" is accepted
        // below.
        tracking.setText("AB");
        // Clears the earlier toast so the next check sees only the new one.
        ShadowToast.reset();
        dialog.findViewById(R.id.button_done).performClick();
        assertTrue(ShadowToast.showedToast("Fill all the fileds"));
        // A rejected entry keeps the dialog open.
        assertTrue(dialog.isShowing());

        tracking.setText("AB1");
        dialog.findViewById(R.id.button_done).performClick();
        // The dialog closes only once the server's answer arrives.
        waitFor(() -> !dialog.isShowing());
        // Carrier position 1 shows up as DTDC.
        assertTrue(ShadowToast.showedToast("order 5001 product 11: O -> G (DTDC AB1)"));
        assertTrue(stored("11").contains("\"tracking_no\":\"AB1\",\"carrier_name\":\"DTDC\""));
        // The stored item no longer carries the old status O.
        assertFalse(stored("11").contains("\"status\":\"O\""));
    }
}
