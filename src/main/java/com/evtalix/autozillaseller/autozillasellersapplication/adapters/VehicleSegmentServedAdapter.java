/*
 * Binds a list of SegmentVehicleServedModel entries to rows showing each entry's vehicle type
 * name, image and checked state. getView reuses recycled rows through a ViewHolder kept in the
 * row's tag. It rebinds the check box's tag to the current model on every call, so the shared
 * click listener acts on whichever item the row now shows. A SparseBooleanArray keyed by position
 * holds a separate selection set. toggleSelection, selectView and removeSelection change that set,
 * and each one calls notifyDataSetChanged to redraw.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.OemAuthorizedModel;
import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.SegmentVehicleServedModel;
import com.evtalix.autozillaseller.autozillasellersapplication.R;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.registerActivities.OEAuthorizedActivity;
import com.evtalix.autozillaseller.autozillasellersapplication.utilities.FontUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 Adapter used to populate the vehicle segment list.
 */
public class VehicleSegmentServedAdapter extends ArrayAdapter<SegmentVehicleServedModel> {
    private String TAG = this.getClass().toString();
    private Activity activity;
    private LayoutInflater inflater = null;
    private List<SegmentVehicleServedModel> data;
    private ProgressDialog pDialog;

    /**
     * Public constructor.
     *  @param activity current activity.
     * @param segments the list of vehicle segments to be used.
     */
    public VehicleSegmentServedAdapter(final Activity activity, final List<SegmentVehicleServedModel> segments) {
        // Resource id 0 is passed because getView inflates its own layout, and getCount and
        // getItem below read the same list through the data field.
        super(activity, 0, segments);
        this.activity = activity;
        data = segments;
        inflater = ((LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // Selection starts empty, and a position missing from the array reads as false.
        mSelectedItemsIds = new SparseBooleanArray();
    }

    /**
     * Holds only selected positions, because selectView deletes a key instead of storing false;
     * size() therefore counts the selected rows.
     */
    private SparseBooleanArray mSelectedItemsIds;

    /**
     * The holder used to optimize the list below.
     */
    public static class ViewHolder {
        public TextView textView;
        public ImageView brandImage;
        public CheckBox checkBox;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        ViewHolder holder;
        final View vi;
        SegmentVehicleServedModel listItem = getItem(i);
        // A null view means no recycled row is available, so the layout is inflated and its child
        // views are looked up once and cached in the holder.
        if (view == null) {
            vi = inflater.inflate(
                    R.layout.activity_oe__authorized__list__item, null);
            holder = new ViewHolder();
            holder.textView = (TextView) vi.findViewById(R.id.oem_textView);

            holder.textView.setTypeface(FontUtils.getInfinity());
            holder.brandImage = (ImageView) vi.findViewById(R.id.oem_image);

            holder.checkBox = (CheckBox) vi.findViewById(R.id.oem_check_box);
            holder.checkBox.setTypeface(FontUtils.getInfinity());
            vi.setTag(holder);
            // The listener is attached only when a row is first inflated. It finds its model
            // through the check box tag rather than capturing i, because the same row is later
            // reused for other positions.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View buttonView) {
                    CheckBox cb = (CheckBox) buttonView;
                    OemAuthorizedModel oemModel = (OemAuthorizedModel) cb
                            .getTag();
                    oemModel.setIsChecked(cb.isChecked());
                    Log.v("checked oem-->", oemModel.getOemId());
                    // This cast means the adapter must be created with that activity type for
                    // clicks to reach adapterCall.
                    OEAuthorizedActivity oeActivity = (OEAuthorizedActivity) VehicleSegmentServedAdapter.this.activity;
                    oeActivity.adapterCall(oemModel);
                }
            });
        } else {
            vi = view;
            holder = (ViewHolder) vi.getTag();
        }
        holder.textView.setText(data.get(i).getVehicleTypeName());
        // The tag is reset on every bind so that a click on a recycled row acts on the current
        // item, not the one the row last showed.
        holder.checkBox.setTag(listItem);
        // Runs on every bind to replace the state left over from the row's previous item;
        // setChecked does not fire the OnClickListener.
        holder.checkBox.setChecked(listItem.isChecked());
        ImageView image = holder.brandImage;
        try {
            // Picasso loads the image asynchronously, shows the placeholder first and scales the
            // result to 100 by 100 pixels. An exception while setting up the request is logged,
            // and the row is still returned.
            Picasso.with(getContext()).load(data.get(i).getImage()).placeholder(R.drawable.no_image).resize(100, 100).into(image);
        } catch(Exception e) {
            Log.e(this.getClass().getSimpleName(), e.getMessage());
        }

        return vi;
    }

    /**
     * Get the number of items in this adapter.
     *
     * @return the adapter item count.
     */
    public int getCount() {
        // A null list yields zero rows rather than throwing.
        return (data == null) ? 0 : data.size();
    }

    /**
     * Get the item in the given position.
     *
     * @param position the position of the item to be fetched.
     * @return the resulting item.
     */
    public SegmentVehicleServedModel getItem(final int position) {
        return data.get(position);
    }

    /**
     * {@inheritDoc}
     */
    public long getItemId(final int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    /**
     * Show the generic loading dialog.
     */
    private void showProgressDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    /**
     * Hides the loading dialog.
     */
    private void hideProgressDialog() {
        if (pDialog.isShowing()) {
            pDialog.hide();
        }
    }

    //*****************Selection Methods*****************//
    public void toggleSelection(int position) {
        // An unset position reads false, so the first toggle selects it and the second removes it.
        // Example: toggling 3 twice stores true for key 3, then deletes that key.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        // Replaces the array rather than clearing it, so a reference returned earlier by
        // getSelectedIds keeps the old selection.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void selectView(int position, boolean value) {
        // Only true is stored, and false removes the key.
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }

    public SparseBooleanArray getSelectedIds() {
        // Returns the live array, not a copy, so later selection changes show through it until
        // removeSelection swaps in a new one.
        return mSelectedItemsIds;
    }
}
