package com.evtalix.autozillaseller.autozillasellersapplication.EndlessListView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Base of the endless lists. Subclasses make each row in getInfiniteScrollListView, and
 * onScrollNext asks for the next page whenever the last row is shown, until endOfList is called;
 * hasMore makes it ask again.
 */
public abstract class InfiniteScrollListAdapter extends BaseAdapter implements InfiniteScrollListPageListener {

    private boolean doneLoading = false;

    public abstract void onScrollNext();

    public abstract View getInfiniteScrollListView(int position, View convertView, ViewGroup parent);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (position == getCount() - 1 && !doneLoading) {
            onScrollNext();
        }
        return getInfiniteScrollListView(position, convertView, parent);
    }

    @Override
    public void endOfList() {
        doneLoading = true;
    }

    @Override
    public void hasMore() {
        doneLoading = false;
    }
}
