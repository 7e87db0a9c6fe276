/*
 * Builds a fragment whose whole view is a TextView holding the string that newInstance stored
 * under ARG_PARAM1.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page of a step pager; it shows its first parameter (the second is not used yet).
 */
public class RequestFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    public static RequestFragment newInstance(String param1, String param2) {
        RequestFragment fragment = new RequestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView page = new TextView(getActivity());
        // Only newInstance sets the arguments, so a RequestFragment made with the plain
        // constructor has no Bundle here and this call fails; a null param1 gives an empty page.
        page.setText(getArguments().getString(ARG_PARAM1));
        return page;
    }
}
