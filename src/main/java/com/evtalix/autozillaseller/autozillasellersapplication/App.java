package com.evtalix.autozillaseller.autozillasellersapplication;

import android.app.Application;

import com.evtalix.autozillaseller.autozillasellersapplication.utilities.FontUtils;

/**
 * Loads what the static helpers hand out (the app font) once the process starts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FontUtils.init(this);
    }
}
