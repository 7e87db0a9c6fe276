/*
 * Shows CategoriesModel rows as a name with a remote image and narrows them by a search string.
 * filter rebuilds data from allCategories, and getView, getCount and getItem all read data. So
 * after a filter call the list shows only the matching rows, in their original order. The second
 * constructor also keeps a Fragment reference. Each bind takes its model from data at the given
 * position, so positions always refer to the rows currently shown.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Filterable category list. data holds the rows currently shown, and allCategories holds the full
 * list.
 */
public class CategoryAdapter extends ArrayAdapter<CategoriesModel> implements
        OnClickListener {
    private String TAG = getClass().toString();
    private Activity activity;
    private ArrayList<CategoriesModel> data;
    private Fragment fragment;

    private LayoutInflater inflater = null;
    private List<CategoriesModel> allCategories;

    private ProgressDialog pDialog;

    public CategoryAdapter(Activity activity, List<CategoriesModel> categories) {
        // The superclass holds the caller's list, the same one as allCategories, so ArrayAdapter
        // methods such as add or remove change the full list, not the rows shown, until filter
        // runs again.
        super(activity, 0, categories);
        this.activity = activity;
        // data is a private copy, so filter can clear it without losing the full list. allCategories
        // shares the caller's list, so filtering always uses that list's current contents.
        data=new ArrayList<>();
        // Index 0 on an empty list makes this a plain copy of every category in order.
        data.addAll(0,categories);
        allCategories=categories;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public CategoryAdapter(Activity activity, List<CategoriesModel> categories,Fragment fragment) {
        // Same setup as the two-argument constructor, plus the Fragment.
        super(activity, 0, categories);
        this.activity = activity;
        data=new ArrayList<>();
        data.addAll(0,categories);
        allCategories=categories;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.fragment=fragment;
    }

    // Overridden method
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Read from data, not from the superclass's list, so position counts the filtered rows.
        final CategoriesModel model = data.get(position);

        View vi = convertView;

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);

        if (convertView == null) {

            vi = inflater.inflate(R.layout.category_listitem, null);

            holder = new ViewHolder();

            holder.categoryName = (TextView) vi
                    .findViewById(R.id.product_title);

            holder.categoryName.setTypeface(FontUtils.getInfinity());

            holder.product_description = (TextView) vi
                    .findViewById(R.id.product_description);

            holder.product_description.setTypeface(FontUtils.getInfinity());

            // The description view is hidden, so each row shows only the category name and image.
            holder.product_description.setVisibility(View.GONE);

            holder.categoryImage = (ImageView) vi.findViewById(R.id.product_imageview);

            vi.setTag(holder);

        } else {

            holder = (ViewHolder) vi.getTag();
        }


        holder.categoryName.setText(model.getCategory());


        ImageView image= holder.categoryImage;

        try{

            // The placeholder shows until the asynchronous load finishes; only errors thrown while
            // building the request reach the catch, where no_image becomes the view's background.
            Picasso.with(getContext()).load(data.get(position).getImage())
                    .placeholder(R.drawable.no_image)
                    .resize(100,100)
                    .into(image);

        }catch(Exception e){

            Log.e(this.getClass().getSimpleName(), e.getMessage());
            holder.categoryImage.setBackgroundResource(R.drawable.no_image);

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

    public void filter(String charText) {

        // Query and names are lower-cased with the same default locale, so matching ignores case:
        // "OIL" becomes "oil" and matches a category named "Engine Oil".
        charText = charText.toLowerCase(Locale.getDefault());

        data.clear();

        // An empty query restores every category.
        if (charText.length() == 0) {
            data.addAll(allCategories);

        } else {

            for (CategoriesModel category : allCategories) {

                // contains matches anywhere in the name, not only at its start.
                if (category.getCategory().toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    data.add(category);
                }
            }
        }

        // Without this the list would keep showing rows from before the filter.
        notifyDataSetChanged();
    }


    public static class ViewHolder {
        public TextView categoryName;
        public TextView product_description;

        public ImageView categoryImage;

    }
}
