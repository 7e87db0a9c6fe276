/*
 * Binds CategoriesModel rows to grid items showing a category label and a remote image. getView
 * reuses recycled rows through a ViewHolder tag and writes the raw category as the label. It then
 * starts a Picasso load of the row's image at 150x150 with a placeholder. Last, it swaps in a
 * fixed English label when the category matches one of four string resources. Count, item and id
 * come from the list passed to the constructor.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.CategoriesModel;
import com.evtalix.autozillaseller.autozillasellersapplication.R;
import com.evtalix.autozillaseller.autozillasellersapplication.utilities.FontUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BrowseCategoryGridAdapterNew extends ArrayAdapter<CategoriesModel> implements
		OnClickListener {
	private String TAG = getClass().toString();
	private Activity activity;
	private List<CategoriesModel> data;

	private LayoutInflater inflater = null;

	private ProgressDialog pDialog;

	public BrowseCategoryGridAdapterNew(Activity activity,
									 List<CategoriesModel> categories) {
		super(activity, 0, categories);
		this.activity = activity;
		data = categories;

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

        if (convertView == null) {

            vi = inflater.inflate(R.layout.browse_categories_list_item, null);

            holder = new ViewHolder();

            holder.categoryText = (TextView) vi
                    .findViewById(R.id.category_title);
            holder.categoryText.setTypeface(FontUtils.getInfinity());
			holder.image = (ImageView) vi.findViewById(R.id.category_image);
			// An unfocusable image leaves focus, and so item clicks, with the grid row.
			holder.image.setFocusable(false);
			holder.image.setFocusableInTouchMode(false);

            vi.setTag(holder);

        } else {

            holder = (ViewHolder) vi.getTag();
        }


		// The raw category is shown first; the checks below overwrite it only on a match, so an
		// unmatched category stays as received.
		holder.categoryText.setText(data.get(position).getCategory());


		ImageView image= holder.image;


		// Picasso cancels any earlier request for this ImageView when into runs, so a recycled row
		// never ends up with the image of the row it held before; the placeholder shows until the
		// load ends.
		Picasso.with(activity).load(data.get(position).getImage())
				.resize(150, 150)
				.placeholder(R.drawable.no_image)
				.into(image);


		// The comparison ignores case and reads the resource strings, which can vary with the
		// device's locale, while the label written stays fixed; a category equal to the tools
		// string in any case is shown as "Tools".
		if(data.get(position).getCategory().equalsIgnoreCase(getContext().getResources().getString(R.string.tools))){


			holder.categoryText.setText("Tools");

		}

		if(data.get(position).getCategory().equalsIgnoreCase(getContext().getResources().getString(R.string.part))){


			holder.categoryText.setText("Part");

		}

		if(data.get(position).getCategory().equalsIgnoreCase(getContext().getResources().getString(R.string.consumables))){


			holder.categoryText.setText("Consumables");

		}
		if(data.get(position).getCategory().equalsIgnoreCase(getContext().getResources().getString(R.string.accessories))){


			holder.categoryText.setText("Accessory");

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
        // A null list counts as empty.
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

	public static class ViewHolder {
		public TextView categoryText;

		public ImageView image;

	}
}
