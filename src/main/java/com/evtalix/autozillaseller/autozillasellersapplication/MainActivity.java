package com.evtalix.autozillaseller.autozillasellersapplication;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;


/**
 * The start: a list of the app's screens; a chosen fragment takes fragment_place until Back.
 */
public class MainActivity extends BaseActivity {

    static final String[] SCREENS = {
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
            default:
                throw new IllegalArgumentException("No screen named " + screen);
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_place, fragment)
                .addToBackStack(null)
                .commit();
    }

}
