package com.evtalix.autozillaseller.autozillasellersapplication.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * One page of CustomPagerAdapter: shows the image file named by the "image_path" argument.
 */
public class ImageSwipeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ImageView image = new ImageView(getActivity());
        // Scaled to the page, so a full size photo is not decoded whole.
        Picasso.with(getActivity()).load(new File(getArguments().getString("image_path")))
                .fit().centerInside()
                .into(image);
        return image;
    }
}
