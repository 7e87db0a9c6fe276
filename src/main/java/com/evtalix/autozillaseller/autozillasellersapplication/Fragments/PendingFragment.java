/*
 * Turns a filter map from the fragment arguments into plain text in one padded TextView that uses
 * the app font. Each map entry becomes a line of the form "type: value, value", and an absent or
 * empty filter shows "No filter".
 */
package com.evtalix.autozillaseller.autozillasellersapplication.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtalix.autozillaseller.autozillasellersapplication.utilities.FontUtils;

import java.util.Map;
import java.util.TreeSet;

/**
 * The pending orders screen that OrderFilterFragment opens. It shows the filter it was given in
 * its arguments under ARG_FILTER (filter type -> ticked values), one line per filter type.
 */
public class PendingFragment extends Fragment {
    public static final String ARG_FILTER = "filter";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StringBuilder text = new StringBuilder();
        // A missing arguments Bundle and a Bundle without ARG_FILTER both leave filter null, so
        // the loop is skipped and the fallback text shows.
        Map<String, TreeSet<String>> filter = getArguments() == null ? null
                : (Map<String, TreeSet<String>>) getArguments().getSerializable(ARG_FILTER);
        if (filter != null) {
            for (Map.Entry<String, TreeSet<String>> entry : filter.entrySet()) {
                // TreeSet keeps the values sorted, so an entry Brand -> [Tata, Bosch] gives the
                // line "Brand: Bosch, Tata".
                text.append(entry.getKey()).append(": ").append(TextUtils.join(", ", entry.getValue())).append('\n');
            }
        }
        TextView view = new TextView(getActivity());
        view.setTypeface(FontUtils.getInfinity());
        view.setPadding(32, 32, 32, 32);
        // trim drops the newline after the last line; an empty map also leaves text empty and
        // gives "No filter".
        view.setText(text.length() > 0 ? text.toString().trim() : "No filter");
        return view;
    }
}
