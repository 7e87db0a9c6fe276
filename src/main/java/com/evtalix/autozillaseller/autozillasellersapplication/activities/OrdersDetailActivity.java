/*
 * Reads the order from the intent and the stored company id, then builds one ItemDetailCustomView
 * per product inside a scrolling vertical layout. sendIgnoreRequest posts an item's status as JSON
 * on an io thread. The answer or the error comes back as a toast on the main thread.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.evtalix.autozillaseller.autozillasellersapplication.BaseActivity;
import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.OrderDetailsData;
import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.OrderDetailsDataModel;
import com.evtalix.autozillaseller.autozillasellersapplication.customViews.ItemDetailCustomView;
import com.evtalix.autozillaseller.autozillasellersapplication.pojo.status;
import com.evtalix.autozillaseller.autozillasellersapplication.utilities.Const;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import retrofit.mime.TypedByteArray;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows one ItemDetailCustomView per product of the order given as the Serializable
 * OrderDetailsData extra EXTRA_ORDER. The views send status changes back through
 * sendIgnoreRequest; the company id comes from the seller preferences.
 */
public class OrdersDetailActivity extends BaseActivity {
    public static final String EXTRA_ORDER = "order";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order extra is required: without it order is null and the loop below throws.
        OrderDetailsData order = (OrderDetailsData) getIntent().getSerializableExtra(EXTRA_ORDER);
        // An empty string is used when no company id has been stored.
        String companyId = getSharedPreferences("sellerPreferences", MODE_PRIVATE).getString("company_id", "");
        LinearLayout items = new LinearLayout(this);
        items.setOrientation(LinearLayout.VERTICAL);
        for (OrderDetailsDataModel product : order.getProduct_details()) {
            ItemDetailCustomView item = new ItemDetailCustomView(this, this, companyId, order.getStatus(), order.getOrder_id(), product);
            item.setValues(product, this, null);
            items.addView(item);
        }
        // ScrollView takes a single child, so all item views sit in the one LinearLayout.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(items);
        setContentView(scroll);
    }

    public void sendIgnoreRequest(JSONObject data) {
        // Passing no dialog means onNext only shows the toast.
        sendIgnoreRequest(data, null);
    }

    /**
     * Posts the item's new status; the server's answer is shown as a toast and closes the dialog.
     */
    public void sendIgnoreRequest(JSONObject data, final Dialog dialog) {
        // The JSON goes out as UTF-8 bytes with content type application/json; subscribeOn moves
        // the request off the main thread and observeOn brings the callbacks back, since Toast and
        // dismiss must run there.
        Const.getrestadapter()
                .updateorderitemstatus(new TypedByteArray("application/json", data.toString().getBytes(StandardCharsets.UTF_8)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<status>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure any dialog is left open and only the error message is shown.
                        Toast.makeText(OrdersDetailActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(status status) {
                        Toast.makeText(OrdersDetailActivity.this, status.getStatus(), Toast.LENGTH_SHORT).show();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }
}
