/*
 * Lists every SCREENS label in a ListView and passes a tapped label to open. open either swaps a
 * fragment into fragment_place, shows a dialog fragment, or starts another activity with sample
 * data parsed from raw JSON resources. Fragments go through showFragment onto the back stack, and
 * a back stack listener hides the list while any entry is on it, so Back returns to the list. The
 * camera activity is started for a result, and onActivityResult shows the returned photo path as a
 * toast.
 */
package com.evtalix.autozillaseller.autozillasellersapplication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.OrderDetailsData;
import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.SegmentVehicleServedModel;
import com.evtalix.autozillaseller.autozillasellersapplication.Fragments.OrderFilterFragment;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.OrdersDetailActivity;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.capturepartimage;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.registerActivities.OEAuthorizedActivity;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments.Dents_ScratechesFragment;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments.partimageupload;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments.camerafragment;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments.subactivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;


/**
 * The start: a list of the app's screens; a chosen fragment takes fragment_place until Back.
 */
public class MainActivity extends BaseActivity implements OrderFilterFragment.OnFragmentInteractionListener {

    /**
     * Each label is both a list row and a case in open, matched by exact text; a label with no
     * case makes open throw IllegalArgumentException.
     */
    static final String[] SCREENS = {
            "Order filter",
            "Order detail",
            "Camera activity",
            "Camera fragment",
            "Dent photo capture",
            "Dents and scratches",
            "Part images",
            "Part images (part not listed)",
            "Vehicle segments",
    };

    /**
     * Checked in onActivityResult so that only the camera activity's answer is shown.
     */
    private static final int CAMERA_REQUEST = 1;
    private ListView screenList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        screenList = (ListView) findViewById(R.id.screen_list);
        screenList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, SCREENS));
        screenList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes SCREENS directly because the adapter was built from the same
                // array in the same order.
                open(SCREENS[position]);
            }
        });
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // showFragment adds one entry per fragment, so a count of 0 means no fragment
                // covers the screen; one Order filter tap then one Back moves the count from 1 to
                // 0 and the list reappears.
                boolean home = getSupportFragmentManager().getBackStackEntryCount() == 0;
                screenList.setVisibility(home ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void open(String screen) {
        switch (screen) {
            case "Order filter":
                showFragment(new OrderFilterFragment());
                break;
            case "Order detail":
                Intent order = new Intent(this, OrdersDetailActivity.class);
                // The explicit type witness fixes T to OrderDetailsData; the object travels as the
                // Serializable extra that OrdersDetailActivity casts back.
                order.putExtra(OrdersDetailActivity.EXTRA_ORDER, this.<OrderDetailsData>raw(R.raw.sample_order, OrderDetailsData.class));
                startActivity(order);
                break;
            case "Camera activity":
                // The position extra is passed as the text "2", not as an int.
                startActivityForResult(new Intent(this, subactivity.class).putExtra("position", "2"), CAMERA_REQUEST);
                break;
            case "Camera fragment":
                showFragment(new camerafragment());
                break;
            case "Dent photo capture":
                // Shown as a dialog under the tag "capturepartimage" rather than through
                // showFragment, so no back stack entry is added and the list stays visible behind
                // it.
                capturepartimage.newInstance(2).show(getSupportFragmentManager(), "capturepartimage");
                break;
            case "Dents and scratches":
                showFragment(Dents_ScratechesFragment.newInstance());
                break;
            case "Part images":
                showFragment(partimageupload.newInstance());
                break;
            case "Part images (part not listed)":
                // Written out in full because a different class named partimageupload, from
                // VendorFragments, is already imported.
                showFragment(com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments.VendorPartNotExist.partimageupload.newInstance());
                break;
            case "Vehicle segments":
                Intent segments = new Intent(this, OEAuthorizedActivity.class);
                // The TypeToken keeps the element type that ArrayList's Class object loses, so
                // Gson builds SegmentVehicleServedModel objects instead of generic maps.
                segments.putExtra(OEAuthorizedActivity.EXTRA_ITEMS, this.<ArrayList<SegmentVehicleServedModel>>raw(R.raw.sample_segments, new TypeToken<ArrayList<SegmentVehicleServedModel>>() {}.getType()));
                startActivity(segments);
                break;
            default:
                throw new IllegalArgumentException("No screen named " + screen);
        }
    }

    /**
     * Required by OrderFilterFragment.OnFragmentInteractionListener; calls from the fragment have
     * no effect here.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    /** Shows the path of the photo that subactivity stored. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to CAMERA_REQUEST is read, since data can be null when the
        // started activity ends another way.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            Toast.makeText(this, data.getStringExtra("data"), Toast.LENGTH_LONG).show();
        }
    }

    /** The sample data in a raw resource, read as the given type. */
    private <T> T raw(int id, Type type) {
        // Gson's result is returned as T without a runtime check, so a caller that names the wrong
        // type only fails where the value is used.
        return new Gson().fromJson(new InputStreamReader(getResources().openRawResource(id)), type);
    }

    /**
     * replace removes whatever fragment held fragment_place, so one screen shows at a time;
     * addToBackStack(null) lets Back undo the replace and fires the listener set in onCreate.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_place, fragment)
                .addToBackStack(null)
                .commit();
    }

}
