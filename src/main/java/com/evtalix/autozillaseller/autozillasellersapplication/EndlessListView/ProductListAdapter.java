/*
 * Backs a scrolling product list. Pages of ProductModel items are added at the top or bottom, a
 * text filter narrows what is shown, and row views and next-page loading are handed to a
 * NewPageListener. Each change calls notifyDataSetChanged so the attached list redraws.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.EndlessListView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.ProductModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ProductListAdapter extends InfiniteScrollListAdapter {

  /**
   * entries is what the list shows. allEntries keeps every loaded item so that filter can rebuild
   * entries from it, which means both must be added to together.
   */
  private List<ProductModel> entries = new ArrayList<>();
  private ArrayList<ProductModel> allEntries = new ArrayList<>();
  private NewPageListener newPageListener;
  private Context context;

  public ProductListAdapter(NewPageListener newPageListener, Context context) {
        this.newPageListener = newPageListener;
        this.context = context;
  }

  /**
   * The caller's list is reversed in place before insertion. Adding [a, b, c] on top of [x] shows
   * [c, b, a, x], and the caller's list then reads [c, b, a].
   */
  public void addEntriesToTop(List<ProductModel> newEntries){
        if (newEntries != null) {
            Collections.reverse(newEntries);
        }
        this.entries.addAll(0, newEntries);
        this.allEntries.addAll(0, newEntries);
    notifyDataSetChanged();
  }

  /**
   * Keeps the given order, unlike addEntriesToTop.
   */
  public void addEntriesToBottom(List<ProductModel> newEntries){
        this.entries.addAll(newEntries);
        this.allEntries.addAll(newEntries);
    notifyDataSetChanged();
    }

    /**
     * Only the shown list is emptied. A later filter call brings back everything still held in
     * allEntries.
     */
    public void clearEntries() {
        entries.clear();
        notifyDataSetChanged();
    }


    @Override
  public int getCount() {
    return entries.size();
  }

  @Override
  public Object getItem(int position) {
    return entries.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so an item's id shifts when entries are added at the top or when the list
    // is filtered.
    return position;
  }

  @Override
  public void onScrollNext() {
        if (newPageListener != null) {
            newPageListener.onScrollNext();
        }
    }

    @Override
    public View getInfiniteScrollListView(int position, View convertView, ViewGroup parent) {
        if (newPageListener != null) {
            return newPageListener.getInfiniteScrollListView(position, convertView, parent);
        }
         return convertView;
  }

    /**
     * charText must not be null. Matching is a case-insensitive substring test on getProduct() in
     * the default locale, so "brake" keeps "Front Brake Pad". Empty text restores every item in
     * allEntries.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        entries.clear();
        if (charText.length() == 0) {
            entries.addAll(allEntries);
        } else {
            for (ProductModel product : allEntries) {
                if (product.getProduct().toLowerCase(Locale.getDefault()).contains(charText)) {
                    entries.add(product);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Implementations build each row view and respond to onScrollNext. The adapter forwards both
     * calls here unchanged and skips them when no listener is set.
     */
    public static abstract class NewPageListener {

        //the views need to be recycled!
        public abstract View getInfiniteScrollListView(final int position, View recycledView, ViewGroup parent);

    public abstract void onScrollNext();

    }
}
