package com.evtalix.autozillaseller.autozillasellersapplication.Fragments;

import android.net.Uri;

/**
 * Holds only the listener interface that OrderFilterFragment implements; no screen uses this
 * fragment itself.
 */
public class ClosedOrderFragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
