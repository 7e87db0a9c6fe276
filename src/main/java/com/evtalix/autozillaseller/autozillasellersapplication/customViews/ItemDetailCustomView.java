/*
 * Shows one ordered product as a row with its image, date, order id, price, ship location and a
 * status spinner, and turns spinner picks into status-update requests sent through the hosting
 * activity. init inflates the layout and fills the spinner with four status labels. When a model
 * is already set, init also preselects the position that matches the model's status letter.
 * Choosing Open, Packed or Procured builds a JSON payload and sends it at once, while choosing
 * Shipped opens a dialog that collects a carrier and tracking number before sending. setValues
 * fills the text fields and replaces the model that later requests use.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.customViews;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.OrderDetailsProductListDataModel;
import com.evtalix.autozillaseller.autozillasellersapplication.R;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.OrdersDetailActivity;
import com.evtalix.autozillaseller.autozillasellersapplication.utilities.FontUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ItemDetailCustomView extends LinearLayout {

    private Spinner itemSpinner;
    private ImageView partItem;
    private TextView shipping_item_date;
    private TextView orderIdName;
    private TextView shippingplace;
    private TextView itemprice;
    Activity activity;
    private Dialog dialog;
    private String companyId;
    private HashMap<String, String> statusByCharacter;
    /**
     * Starts false and turns true after the first onItemSelected call, which lets the Shipped
     * branch tell a user's pick apart from the spinner's initial report.
     */
    boolean initialSelectionDone;
    private List<String> status = new ArrayList<String>();
    /**
     * Defaults to 0 (Open) and keeps that value when the status letter matches none of O, E, G or
     * A.
     */
    private int spinnerPosition = 0;
    String orderStatus;
    String orderID;

    /**
     * Read by init for the preselection and by every spinner request; setValues replaces it.
     */
    private OrderDetailsProductListDataModel item;


    /**
     * The model must be assigned before init, which reads its status. The other constructors leave
     * item null, so the status lookup throws, is caught, and the spinner stays at Open.
     */
    public ItemDetailCustomView(Context context, Activity activity, String companyId, String status, String orderID, OrderDetailsProductListDataModel model) {
        super(context);
        this.activity = activity;
        this.companyId=companyId;
        this.orderStatus=status;
        this.orderID=orderID;
        this.item=model;
        init();

    }

    /**
     * Used when the view is inflated from layout XML. Only the view is set up, and activity,
     * companyId and orderID stay null because nothing else here assigns them.
     */
    public ItemDetailCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemDetailCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates into this view itself, so the findViewById calls below search the inflated
        // children.
        inflate(getContext(), R.layout.part_details_list_item, this);
        // This list order fixes the position-to-status mapping used below and in the listener: 0
        // Open (O), 1 Packed (E), 2 Shipped (G), 3 Procured (A).
        status.add(getResources().getString(R.string.Open));
        status.add(getResources().getString(R.string.Packed));
        status.add(getResources().getString(R.string.Shipped));
        status.add(getResources().getString(R.string.Procured));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_textview_listorders,status);
        partItem = (ImageView) findViewById(R.id.part_item_img);

        shipping_item_date = (TextView) findViewById(R.id.shipping_item_date);
        shipping_item_date.setTypeface(FontUtils.getInfinity());
        orderIdName = (TextView) findViewById(R.id.order_id_name);
        orderIdName.setTypeface(FontUtils.getInfinity());
        shippingplace = (TextView) findViewById(R.id.shipping_place);
        shippingplace.setTypeface(FontUtils.getInfinity());
        itemprice = (TextView) findViewById(R.id.item_price);
        itemprice.setTypeface(FontUtils.getInfinity());
        itemSpinner = (Spinner) findViewById(R.id.item_spinner);
        itemSpinner.setBackgroundResource(R.drawable.status_grey_bg);
        itemSpinner.setAdapter(adapter);
        // The checks are independent, so a letter outside O, E, G and A leaves spinnerPosition at
        // 0. Example: status "g" matches when case is ignored and selects position 2, Shipped.
        try {
            if (item.getStatus().equalsIgnoreCase("O")) {
                spinnerPosition = 0;
            }


            if (item.getStatus().equalsIgnoreCase("E")) {
                spinnerPosition = 1;
            }

            if (item.getStatus().equalsIgnoreCase("G")) {
                spinnerPosition = 2;
            }

            if (item.getStatus().equalsIgnoreCase("A")) {
                spinnerPosition = 3;
            }

            // The selection is set before the listener is attached below.
            itemSpinner.setSelection(spinnerPosition);
        }catch (Exception e){
            // A null model or null status ends up here, and the spinner stays at its first entry.
            e.printStackTrace();
        }
        itemSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // A spinner reports its initial selection through onItemSelected.
                // initialSelectionDone is false during that first call, so an item already at
                // Shipped does not open the dialog.
                // Positions 0, 1 and 3 send their request on every call, including the initial
                // one.
                if (position== 2 && initialSelectionDone) {
                    // Shipped needs a carrier and a tracking number, so the dialog gathers them
                    // and sends the request on submit.
                    itemSpinner.setBackgroundResource(R.drawable.status_grey_bg);
                    onClick(view,item);
                }

                if(position==0) {
                    itemSpinner.setBackgroundResource(R.drawable.status_grey_bg);
                    JSONObject data= new JSONObject();
                    try {

                        // Open sends a blank tracking number and carrier. Its order_id comes from
                        // the constructor's orderID, while the Packed and Procured branches read
                        // it from the current model.
                        data.put("company_id",companyId);
                        data.put("tracking_no"," ");
                        data.put("carrier_name","");
                        data.put("order_id",orderID);
                        data.put("product_id",item.getProductId());
                        data.put("status","O");
                        // The cast requires the host to be OrdersDetailActivity; if it is not, the
                        // ClassCastException is caught and printed, and no request is sent.
                        OrdersDetailActivity activity1= (OrdersDetailActivity) ItemDetailCustomView.this.activity;
                        activity1.sendIgnoreRequest(data);

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
                if(position==3) {
                    itemSpinner.setBackgroundResource(R.drawable.status_grey_bg);
                    JSONObject data= new JSONObject();
                    try {

                        // Same payload shape as Open, but with status A and the order id taken
                        // from the model.
                        data.put("company_id",companyId);
                        data.put("tracking_no"," ");
                        data.put("carrier_name","");
                        data.put("order_id",item.getOrderID());
                        data.put("product_id",item.getProductId());
                        data.put("status","A");
                        OrdersDetailActivity activity1= (OrdersDetailActivity) ItemDetailCustomView.this.activity;
                        activity1.sendIgnoreRequest(data);

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }


                if(position==1) {
                    itemSpinner.setBackgroundResource(R.drawable.status_grey_bg);
                    JSONObject data= new JSONObject();
                    try {

                        // Packed uses status E, with the order id taken from the model.
                        data.put("company_id",companyId);
                        data.put("tracking_no"," ");
                        data.put("carrier_name","");
                        data.put("order_id",item.getOrderID());
                        data.put("product_id",item.getProductId());
                        data.put("status","E");
                        OrdersDetailActivity activity1= (OrdersDetailActivity) ItemDetailCustomView.this.activity;
                        activity1.sendIgnoreRequest(data);

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }


                // Set at the end of every call, including those for positions 0, 1 and 3, so any
                // later pick of Shipped opens the dialog.
                initialSelectionDone = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Fills the display fields from the model but does not move the spinner, so the preselection
     * made in init stays even if this model has a different status.
     */
    public void setValues(OrderDetailsProductListDataModel model, Context context, AdapterView.OnItemSelectedListener listner) {
        // Replacing item means later spinner callbacks send this model's product and order.
        item = model;
        // Example: date D with 3 items shows as "D | Total Items: 3".
        shipping_item_date.setText(model.getDate() + " | Total Items: " + model.getTotalItems());
        orderIdName.setText("ORDER ID: " + model.getDispalyOrderId());
        itemprice.setText(getResources().getString(R.string.rs) + " " + model.getPrice());
        shippingplace.setText(model.getShipLocation() + " ");
        itemSpinner.setTag(model);

        try {
            // Loaded asynchronously with no placeholder; setup exceptions are printed, and the
            // text fields set above stay filled.
            Picasso.with(context).load(model.getImage()).into(partItem);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds a fresh dialog on each call. The model passed in is captured by the submit handler,
     * so the request carries that model's order and product ids even if item changes later.
     */
    public void onClick(View v, OrderDetailsProductListDataModel model) {
        dialog = new Dialog(v.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog);
        Handler handler = new Handler();
        // Showing is posted to the current thread's looper, which is the UI thread when called
        // from the spinner, so it runs after this method finishes wiring the dialog.
        handler.post(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });

        final Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner);
        Button submitButton = (Button) dialog.findViewById(R.id.button_done);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);

        final EditText tracingEditText = (EditText) dialog.findViewById(R.id.tracking_edittext);
        tracingEditText.setTypeface(FontUtils.getInfinity());
        // spinner Drop down elements
        final List<String> listSpinner = new ArrayList<String>();
        // Entry 0 is a prompt, and validateInput rejects position 0, so a real carrier must be
        // chosen.
        listSpinner.add("Please select Carrier Name");
        listSpinner.add("DTDC");
        listSpinner.add("Blued Dart");
        listSpinner.add("Gathi");

        // Creating adapter for spinner
         ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),R.layout.spinner_textview, listSpinner);
        spinner.setAdapter(adapter);
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInput(tracingEditText, spinner)) {
                    try {
                        JSONObject data= new JSONObject();
                        data.put("company_id",companyId);
                        data.put("tracking_no",tracingEditText.getText());
                        data.put("carrier_name",spinner.getSelectedItem().toString());
                        data.put("order_id",model.getOrderID());
                        data.put("product_id",model.getProductId());
                        data.put("status","G");
                        OrdersDetailActivity activity1= (OrdersDetailActivity) ItemDetailCustomView.this.activity;
                        // This status request alone passes the dialog along with the payload.
                        activity1.sendIgnoreRequest(data,dialog);
                      }catch(Exception e){
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getContext(), "Fill all the fileds", Toast.LENGTH_SHORT).show();
                }

            }
        });

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the row's spinner keeps showing Shipped.
                dialog.dismiss();
            }
        });

    }

    /**
     * Requires at least three characters of tracking text and a carrier other than the prompt.
     * Example: "AB" fails, while "AB1" with DTDC at position 1 passes.
     */
    boolean validateInput(EditText editText, Spinner spinner) {
        return editText.getText().toString().length() > 2 && spinner.getSelectedItemPosition() > 0;
    }

}
