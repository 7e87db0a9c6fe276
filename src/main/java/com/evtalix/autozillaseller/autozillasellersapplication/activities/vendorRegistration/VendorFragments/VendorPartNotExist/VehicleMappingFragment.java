/*
 * Builds the step four view as a single TextView holding the step4_VehicleMapping string, made
 * fresh on each onCreateView with no layout or arguments.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments.VendorPartNotExist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtalix.autozillaseller.autozillasellersapplication.R;

/**
 * Registration step 4, vehicle mapping; it shows the step's title.
 */
public class VehicleMappingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the host activity as context, so this only works while attached; the TextView is
        // the fragment's whole view.
        TextView step = new TextView(getActivity());
        step.setText(R.string.step4_VehicleMapping);
        return step;
    }
}
