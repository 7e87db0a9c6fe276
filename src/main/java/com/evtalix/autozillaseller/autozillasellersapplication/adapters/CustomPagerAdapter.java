/*
 * Feeds a pager one ImageSwipeFragment per image path, handing each its path through the
 * fragment's arguments under "image_path"; the page count is the size of the list given to the
 * constructor.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evtalix.autozillaseller.autozillasellersapplication.Fragments.ImageSwipeFragment;

import java.util.List;

public class CustomPagerAdapter extends FragmentStatePagerAdapter {
    protected Context mContext;

    private List<String> images;

    public CustomPagerAdapter(FragmentManager fm, Context context,List<String> images) {

        super(fm);

        mContext = context;

        this.images = images;

    }

    @Override
    public Fragment getItem(int position) {

        // A fresh fragment is made per call; arguments survive the fragment being recreated, which
        // is why the path travels in a Bundle.
        Fragment fragment = new ImageSwipeFragment();

        Bundle args = new Bundle();

        args.putString("image_path",images.get(position));

        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public int getCount() {

        return images.size();

    }

}
