/*
 * Lists CategoriesModel rows with a name, a remote image and a check box, and tracks which
 * positions are ticked. Each bind tags the box with its row's model and sets the box from the
 * selection map. The click listener, attached when the row is first inflated, turns the tagged
 * model back into a position with indexOf and passes the box's new state to selectView. Each
 * selection change ends in notifyDataSetChanged, so the visible rows are bound again and their
 * boxes follow the map. getSelectedIds exposes the map to callers.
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

import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.CategoriesModel;
import com.evtalix.autozillaseller.autozillasellersapplication.R;
import com.evtalix.autozillaseller.autozillasellersapplication.utilities.FontUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Category rows with check boxes. It reuses the OEM item layout and ids, and keeps selection by
 * position in mSelectedItemsIds; a tick on a box selects its row, and each box shows its row's selection.
 */
public class CategoriesMulitpleSelectionAdapter extends ArrayAdapter<CategoriesModel> {
    private String TAG = getClass().toString();
    private Activity activity;
    private List<CategoriesModel> data;

    private LayoutInflater inflater = null;

    private ProgressDialog pDialog;
    /**
     * Holds true for each ticked position; unticked positions are removed, so size() equals the
     * number of ticked rows.
     */
    private SparseBooleanArray mSelectedItemsIds;


    public CategoriesMulitpleSelectionAdapter(Activity activity, List<CategoriesModel> categories) {
        super(activity, 0, categories);
        this.activity = activity;
        data = categories;

        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mSelectedItemsIds = new SparseBooleanArray();
    }

    // Overridden method
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder holder;

        final CategoriesModel model = getItem(position);

        View vi = convertView;


        if (convertView == null) {

            vi = inflater.inflate(R.layout.activity_oe__authorized__list__item, null);

            holder = new ViewHolder();

            holder.textView = (TextView) vi.findViewById(R.id.oem_textView);
            holder.textView.setTypeface(FontUtils.getInfinity());

            holder.brandImage = (ImageView)vi.findViewById(R.id.oem_image);

            holder.checkBox = (CheckBox) vi.findViewById(R.id.oem_check_box);
            holder.checkBox.setTypeface(FontUtils.getInfinity());




            vi.setTag(holder);

             // The listener is fixed to the view but reads the model from the tag each time, so it
             // still points at the right row after the view is recycled.
             holder.checkBox.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {

                     CheckBox cb = (CheckBox) v;
                     CategoriesModel model1 = (CategoriesModel) cb.getTag();
                     // String.valueOf turns a null category into the text "null", so logging still
                     // gets a message.
                     Log.v("checked oem-->", String.valueOf(model1.getCategory()));
                     // The box flips before onClick runs, so isChecked is the state just chosen;
                     // for a repeated model indexOf picks its first position.
                     selectView(data.indexOf(model1), cb.isChecked());






                 }
             });


        } else {

            holder = (ViewHolder) vi.getTag();

        }


        holder.textView.setText(data.get(position).getCategory());

        holder.checkBox.setTag(model);
        // Since setChecked doesn't trigger the click listener, restoring the box here causes no
        // selection change; absent positions read as false, clearing boxes left ticked by a
        // recycled row.
        holder.checkBox.setChecked(mSelectedItemsIds.get(position));

        ImageView image= holder.brandImage;

        try{

            Picasso.with(getContext()).load(data.get(position).getImage())
                    .resize(100,100)
                    .into(image);

        }catch(Exception e){

            Log.e(this.getClass().getSimpleName(), e.getMessage());

        }


        return vi;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public CategoriesModel getItem(int pos) {
        return data.get(pos);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    private void showProgressDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideProgressDialog() {
        if (pDialog.isShowing())
            pDialog.hide();
    }

    public void toggleSelection(int position) {
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        // Replacing the map, instead of clearing it, leaves any map a caller got earlier from
        // getSelectedIds unchanged.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void selectView(int position, boolean value) {
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }

    public SparseBooleanArray getSelectedIds() {

        return mSelectedItemsIds;
    }

    public static class ViewHolder {
        public TextView textView;
        public CheckBox checkBox;

        public ImageView brandImage;

    }
}
