/*
 * Pairs message text with the activity used as the dialog's context; both must be set before
 * Const.opendialog reads them.
 */
package com.evtalix.autozillaseller.autozillasellersapplication;

import android.app.Activity;

/**
 * A message for Const.opendialog and the activity that shows it.
 */
public class error_msg {

    private String response;
    /**
     * Holds a strong reference to the activity for as long as this object lives.
     */
    private Activity activity;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
