/*
 * A Toast subclass whose setView override only delegates to Toast, so it behaves like a plain
 * Toast built with the given context.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.customViews;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class CustomToast extends Toast {
    public CustomToast(Context context) {
        super(context);
    }

    @Override
    public void setView(View view) {
        super.setView(view);
    }
}
