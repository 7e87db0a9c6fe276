package com.evtalix.autozillaseller.autozillasellersapplication.activities.registerActivities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.evtalix.autozillaseller.autozillasellersapplication.BaseActivity;
import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.OemAuthorizedModel;
import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.SegmentVehicleServedModel;
import com.evtalix.autozillaseller.autozillasellersapplication.adapters.VehicleSegmentServedAdapter;

import java.util.ArrayList;

/**
 * Lists the vehicle segments given as the Serializable ArrayList extra "items", each with a tick
 * box. The ticked ones are handed back as the result, under the same extra.
 */
public class OEAuthorizedActivity extends BaseActivity {

    public static final String EXTRA_ITEMS = "items";

    private ArrayList<OemAuthorizedModel> checkedItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);
        @SuppressWarnings("unchecked")
        ArrayList<SegmentVehicleServedModel> items =
                (ArrayList<SegmentVehicleServedModel>) getIntent().getSerializableExtra(EXTRA_ITEMS);
        list.setAdapter(new VehicleSegmentServedAdapter(this, items));
    }

    /**
     * Called by the adapter after a row's tick box changed the item's checked state.
     */
    public void adapterCall(OemAuthorizedModel model) {
        checkedItems.remove(model);
        if (model.isChecked()) {
            checkedItems.add(model);
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ITEMS, checkedItems));
    }
}
