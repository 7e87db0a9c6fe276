package com.evtalix.autozillaseller.autozillasellersapplication.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.WorkShopModel;
import com.evtalix.autozillaseller.autozillasellersapplication.R;
import com.evtalix.autozillaseller.autozillasellersapplication.utilities.FontUtils;

import java.util.List;

/**
 Adapter used to populate the workshop type list.
 */
public class WorkShopTypeAdatper extends ArrayAdapter<WorkShopModel> implements View.OnClickListener{
    private String TAG = this.getClass().toString();
    private Activity activity;
    private LayoutInflater inflater = null;
    private List<WorkShopModel> data;
    private ProgressDialog pDialog;

    /**
     * Public constructor.
     *  @param activity current activity.
     * @param workshopTypes the list of workshop types to be used.
     */
    public WorkShopTypeAdatper(final Activity activity, final List<WorkShopModel> workshopTypes) {
        // Resource id 0 is passed because getView inflates its own row layout.
        super(activity, 0, workshopTypes);
        this.activity = activity;
        data = workshopTypes;
        inflater = ((LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE));

    }

    /**
     * The holder used to optimize the list below.
     */
    public static class ViewHolder {
        public TextView text;
        public ImageView arrow;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        ViewHolder holder;
        final View vi;
        // pDialog is only created here, so the show and hide helpers need getView to have run at
        // least once.
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        if (view == null) {
            vi = inflater.inflate(
                    R.layout.workshop_type_list_item, null);
            holder = new ViewHolder();
            holder.text = (TextView) vi.findViewById(R.id.work_shop_type_name);
            holder.arrow= (ImageView)vi.findViewById(R.id.arrow);
            holder.text.setTypeface(FontUtils.getInfinity());
            vi.setTag(holder);
        } else {
            vi = view;
            holder = (ViewHolder) vi.getTag();
        }
        holder.text.setText(data.get(i).getUserTypeName());
        try{
            // The sublist count comes as a string. Nonzero shows the arrow. "0", an empty string,
            // null or non-numeric text all hide it, the last three through the catch. For example,
            // "3" shows the arrow and "abc" hides it.
            if(Integer.parseInt(data.get(i).getSublist())!=0){
                holder.arrow.setVisibility(View.VISIBLE); }
            else {
                holder.arrow.setVisibility(View.GONE); }
        }catch(Exception e){
            holder.arrow.setVisibility(View.GONE);

        }

        return vi;
    }

    /**
     * Get the number of items in this adapter.
     *
     * @return the adapter item count.
     */
    public int getCount() {
        // A null list is shown as empty rather than throwing.
        return (data == null) ? 0 : data.size();
    }

    /**
     * Get the item in the given position.
     *
     * @param position the position of the item to be fetched.
     * @return the resulting item.
     */
    public WorkShopModel getItem(final int position) {
        return data.get(position);
    }

    /**
     * {@inheritDoc}
     */
    public long getItemId(final int position) {
        // The position is used as the id, so ids are not stable when the list changes.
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

  @Override
  public void onClick(View view) {

  }
}
