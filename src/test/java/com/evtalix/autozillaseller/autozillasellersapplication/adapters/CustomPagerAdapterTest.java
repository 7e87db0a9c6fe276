/*
 * Writes three one-colour PNGs into a temporary folder, gives their paths to CustomPagerAdapter in
 * a ViewPager of a running FragmentActivity, and checks that the fragment manager ends up with one
 * ImageSwipeFragment per path. It also checks that each fragment's view shows the colour written
 * for its "image_path" argument. The path-to-colour map is what links each page back to its
 * colour.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.adapters;

import static com.evtalix.autozillaseller.autozillasellersapplication.adapters.ListTestSupport.png;
import static com.evtalix.autozillaseller.autozillasellersapplication.adapters.ListTestSupport.show;
import static com.evtalix.autozillaseller.autozillasellersapplication.adapters.ListTestSupport.shownColor;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.evtalix.autozillaseller.autozillasellersapplication.Fragments.ImageSwipeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One ImageSwipeFragment page per image path, each showing the image at its path. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomPagerAdapterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void onePagePerPathEachShowingItsImage() throws Exception {
        Map<String, Integer> colors = new HashMap<>();
        int[] shades = {Color.RED, Color.GREEN, Color.BLUE};
        for (int shade : shades) {
            // The shade's int goes into the file name, so the three names differ; Color.RED, for
            // example, is -65536, giving "shot-65536.png".
            colors.put(png(folder.getRoot(), "shot" + shade + ".png", shade).getPath(), shade);
        }
        // HashMap key order is not fixed, so each page is later matched by its path, never by its
        // position.
        List<String> paths = Arrays.asList(colors.keySet().toArray(new String[0]));
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ViewPager pager = new ViewPager(activity);
        // Fragments are placed into their container by view id, so the pager needs one.
        pager.setId(View.generateViewId());
        // Keeps every page created: with the default limit of 1, showing page 0 would create only
        // pages 0 and 1, and the size check would see 2 fragments, not 3.
        pager.setOffscreenPageLimit(paths.size());
        show(activity, pager).setAdapter(new CustomPagerAdapter(activity.getSupportFragmentManager(), activity, paths));
        // Runs the queued main-looper work so the adapter's fragment transactions have committed
        // before getFragments is read.
        ListTestSupport.idle();

        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        assertEquals(paths.size(), pages.size());
        for (Fragment page : pages) {
            String path = ((ImageSwipeFragment) page).getArguments().getString("image_path");
            // The path is the failure message, so a wrong page names its image.
            assertEquals(path, colors.get(path).intValue(), shownColor((ImageView) page.getView()));
        }
    }
}
