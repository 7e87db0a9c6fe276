/*
 * Binds a list of BrandModel rows to list items, each showing the brand name in the shared
 * typeface and the brand image fetched by Picasso. getView inflates a row only when the list has
 * no recycled view to hand over. It caches the row's child views in a ViewHolder kept as the
 * view's tag, so later binds skip the id lookups. Count, item and id are all read from the list
 * given to the constructor, and a row's id is its position.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.BrandModel;
import com.evtalix.autozillaseller.autozillasellersapplication.R;
import com.evtalix.autozillaseller.autozillasellersapplication.utilities.FontUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BrandsListViewAdapter extends ArrayAdapter<BrandModel> implements
		OnClickListener {
	private String TAG = getClass().toString();
	private Activity activity;
	private List<BrandModel> data;

	private LayoutInflater inflater = null;

	private ProgressDialog pDialog;

	public BrandsListViewAdapter(Activity activity,
			List<BrandModel> brands) {
		super(activity, 0, brands);
		this.activity = activity;
		data = brands;

		// The inflater is looked up once here so each getView call can reuse it.
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        View vi = convertView;

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);

        // A null convertView means a new row must be built; otherwise the recycled row already
        // carries its holder from an earlier bind.
        if (convertView == null) {

            vi = inflater.inflate(R.layout.brandslist_item, null);

            holder = new ViewHolder();

            holder.brand_textview = (TextView) vi
                    .findViewById(R.id.brndname_textView);
            holder.brand_image = (ImageView) vi.findViewById(R.id.brnd_image);


            vi.setTag(holder);

        } else {

            holder = (ViewHolder) vi.getTag();
        }


        holder.brand_textview.setTypeface(FontUtils.getInfinity());
        // Text is set on every bind because a recycled row may still show the name of the brand it
        // held before.
        holder.brand_textview.setText(data.get(position).getBrandName());


        try {

            // Picasso loads asynchronously, so the catch only sees errors raised while building
            // the request; no_image shows until the 100x100 image arrives.
            Picasso.with(getContext())
                    .load(data.get(position).getImage())
                    .placeholder(R.drawable.no_image).resize(100,100)
                    .into(holder.brand_image);


        } catch (Exception e) {

            Log.v(TAG,e.toString());

        }

        return vi;
    }

	@Override
	public void onClick(View view) {


	}
	
	private class OnItemClickListener implements OnClickListener {
		private int mPosition;

		OnItemClickListener(int position) {
			mPosition = position;
		}

		@Override
		public void onClick(View view) {




		}
	}

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public BrandModel getItem(int pos) {
        return data.get(pos);
    }

    @Override
    public long getItemId(int position) {

        // Ids are positions, so a row's id changes whenever items before it are added or removed.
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

	/**
	 * Caches a row's child views so rebinding a recycled row needs no findViewById.
	 */
	public static class ViewHolder {
		public TextView brand_textview;
		public ImageView brand_image;

	}
}
