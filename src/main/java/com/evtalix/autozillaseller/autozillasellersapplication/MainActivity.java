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

import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.OrderDetailsData;
import com.evtalix.autozillaseller.autozillasellersapplication.Fragments.OrderFilterFragment;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.OrdersDetailActivity;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments.Dents_ScratechesFragment;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments.partimageupload;
import com.google.gson.Gson;

import java.io.InputStreamReader;


/**
 * The start: a list of the app's screens; a chosen fragment takes fragment_place until Back.
 */
public class MainActivity extends BaseActivity implements OrderFilterFragment.OnFragmentInteractionListener {

    static final String[] SCREENS = {
            "Order filter",
            "Order detail",
            "Dents and scratches",
            "Part images",
            "Part images (part not listed)",
    };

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
                open(SCREENS[position]);
            }
        });
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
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
                order.putExtra(OrdersDetailActivity.EXTRA_ORDER, new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.sample_order)), OrderDetailsData.class));
                startActivity(order);
                break;
            case "Dents and scratches":
                showFragment(Dents_ScratechesFragment.newInstance());
                break;
            case "Part images":
                showFragment(partimageupload.newInstance());
                break;
            case "Part images (part not listed)":
                showFragment(com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments.VendorPartNotExist.partimageupload.newInstance());
                break;
            default:
                throw new IllegalArgumentException("No screen named " + screen);
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_place, fragment)
                .addToBackStack(null)
                .commit();
    }

}
