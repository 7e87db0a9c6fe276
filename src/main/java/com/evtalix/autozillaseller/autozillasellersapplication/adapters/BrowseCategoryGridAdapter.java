/*
 * Binds CategoriesModel rows to items whose picture is one of four bundled drawables chosen from
 * the row's category name. getView inflates a row only when no recycled view is passed in and
 * caches its views in a ViewHolder tag. Then, on every bind, it clears the picture and sets the
 * drawable whose name matches. The row's text view receives the typeface when inflated, but the
 * category text is not bound here. Count, item and id come from the list passed to the
 * constructor, with the position as id.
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

import java.util.List;

public class BrowseCategoryGridAdapter extends ArrayAdapter<CategoriesModel> implements
		OnClickListener {
	private String TAG = getClass().toString();
	private Activity activity;
	private List<CategoriesModel> data;

	private LayoutInflater inflater = null;

	private ProgressDialog pDialog;

	public BrowseCategoryGridAdapter(Activity activity,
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

            vi = inflater.inflate(R.layout.category_listitem, null);

            holder = new ViewHolder();

            holder.categoryName = (TextView) vi
                    .findViewById(R.id.product_description);
            holder.categoryName.setTypeface(FontUtils.getInfinity());
            holder.categoryImage = (ImageView) vi.findViewById(R.id.product_imageview);
            // Keeping the image unfocusable stops it from taking focus away from the row, which
            // would block the list's item clicks.
            holder.categoryImage.setFocusable(false);
            holder.categoryImage.setFocusableInTouchMode(false);


            vi.setTag(holder);

        } else {

            holder = (ViewHolder) vi.getTag();
        }


		ImageView image= holder.categoryImage;

		// Matching ignores case and needs a non-null category. A name matching none of the four
		// shows no image.
		image.setImageDrawable(null);
		// The four checks are separate ifs, but the names differ, so at most one matches; for
		// example a category of "parts" sets parts_blue.
		if(data.get(position).getCategory().equalsIgnoreCase("TOOLS")){


			image.setImageResource(R.drawable.tools_blue);

		}

		if(data.get(position).getCategory().equalsIgnoreCase("PARTS")){


			image.setImageResource(R.drawable.parts_blue);

		}
		
		if(data.get(position).getCategory().equalsIgnoreCase("CONSUMABLES")){


			image.setImageResource(R.drawable.consumables_blue);

		}
		if(data.get(position).getCategory().equalsIgnoreCase("ACCESSORY")){


			image.setImageResource(R.drawable.acces_blue);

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
        // A null list counts as empty, so the list shows no rows instead of failing.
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

	/**
	 * Caches the two views of an inflated row for reuse.
	 */
	public static class ViewHolder {
		public TextView categoryName;

		public ImageView categoryImage;

	}
}
