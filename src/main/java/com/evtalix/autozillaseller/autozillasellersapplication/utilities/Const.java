/*
 * Gives static access to the api service that Retrofit builds, plus two instance helpers: a
 * connectivity check and a one-button message dialog.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evtalix.autozillaseller.autozillasellersapplication.api;
import com.evtalix.autozillaseller.autozillasellersapplication.error_msg;

import retrofit.RestAdapter;

/**
 * Network helpers shared by the screens. The server address is the system property
 * autozilla.server, by default this machine.
 */
public class Const {

    public static final String SERVER_PROPERTY = "autozilla.server";

    public static api getrestadapter() {
        // A new adapter is built on every call and the property is read each time, so a change to
        // autozilla.server applies from the next call on.
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8080"))
                .build()
                .create(api.class);
    }

    public boolean isinternetavailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null and therefore false.
        return info != null && info.isConnected();
    }

    public void opendialog(error_msg msg) {
        // The OK button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(msg.getActivity())
                .setMessage(msg.getResponse())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
