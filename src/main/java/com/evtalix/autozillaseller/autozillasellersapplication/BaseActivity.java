/*
 * Activities that extend this class react to connectivity-change broadcasts while resumed. Each
 * broadcast asks Const whether internet is available; when it isn't, the receiver opens a dialog
 * built from an error_msg that carries the network error string and this activity.
 */
package com.evtalix.autozillaseller.autozillasellersapplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v7.app.AppCompatActivity;

import com.evtalix.autozillaseller.autozillasellersapplication.utilities.Const;

public class BaseActivity extends AppCompatActivity {


    private IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    private BroadcastReceiver the_receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Const data = new Const();

            if (!data.isinternetavailable(context)) {
                error_msg msg=new error_msg();
                msg.setResponse(context.getString(R.string.Error_Network));
                msg.setActivity(BaseActivity.this);
                data.opendialog(msg);
            }
        }

    };


    @Override
    protected void onResume() {
        registerReceiver(the_receiver, filter);

        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pairs with the registerReceiver in onResume; unregistering a receiver that isn't
        // registered throws IllegalArgumentException.
        unregisterReceiver(the_receiver);
        super.onPause();
    }
}
