/*
 * Drives ProductListAdapter through a NewPageListener that renders each row as a TextView with the
 * product name and counts onScrollNext calls. It checks bottom and top insertion, filtering and
 * endOfList against the row texts and that count.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.adapters;

import static com.evtalix.autozillaseller.autozillasellersapplication.adapters.ListTestSupport.show;
import static com.evtalix.autozillaseller.autozillasellersapplication.adapters.ListTestSupport.texts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.ProductModel;
import com.evtalix.autozillaseller.autozillasellersapplication.EndlessListView.ProductListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The endless product list in a ListView of a running activity. */
@RunWith(RobolectricTestRunner.class)
public class ProductListAdapterTest {

    /**
     * Kept as a field so the anonymous listener can read items through getItem; it is assigned
     * before any row is built.
     */
    private ProductListAdapter adapter;
    /**
     * Counts onScrollNext calls. The expected values rise by one with each relayout that shows the
     * last row: 1 after the first fill, 2 after the top insert, then 3 and 4 after the two
     * filters.
     */
    private int pagesAsked;

    private static List<ProductModel> products(String... names) {
        List<ProductModel> list = new ArrayList<>();
        for (String name : names) {
            ProductModel product = new ProductModel();
            product.setProduct(name);
            list.add(product);
        }
        return list;
    }

    @Test
    public void rowsFromListenerNextPageAtEndTopInsertAndFilter() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        adapter = new ProductListAdapter(new ProductListAdapter.NewPageListener() {
            @Override
            public View getInfiniteScrollListView(int position, View recycledView, ViewGroup parent) {
                // Reuses a recycled TextView when one is given. The fixed id lets texts find each
                // row by android.R.id.text1.
                TextView row = recycledView != null ? (TextView) recycledView : new TextView(parent.getContext());
                row.setId(android.R.id.text1);
                row.setText(((ProductModel) adapter.getItem(position)).getProduct());
                return row;
            }

            @Override
            public void onScrollNext() {
                pagesAsked++;
            }
        }, activity);
        ListView list = show(activity, new ListView(activity));
        list.setAdapter(adapter);

        adapter.addEntriesToBottom(products("Brake Pad", "Clutch Plate"));
        assertEquals("Brake Pad,Clutch Plate", texts(list, android.R.id.text1));
        assertEquals(1, pagesAsked);

        // The new entries go on top in reverse order.
        adapter.addEntriesToTop(products("Air Filter", "Oil Filter"));
        // "Air Filter" and "Oil Filter" arrive in that order, so reversed they show as Oil Filter,
        // Air Filter above the older rows.
        assertEquals("Oil Filter,Air Filter,Brake Pad,Clutch Plate", texts(list, android.R.id.text1));
        assertEquals(2, pagesAsked);

        // The upper-case query still matches both filter products, so matching ignores case.
        adapter.filter("FILTER");
        assertEquals("Oil Filter,Air Filter", texts(list, android.R.id.text1));
        adapter.filter("");
        assertEquals("Oil Filter,Air Filter,Brake Pad,Clutch Plate", texts(list, android.R.id.text1));
        assertEquals(4, pagesAsked);

        // After endOfList the last row no longer asks for a page.
        adapter.endOfList();
        adapter.addEntriesToBottom(products("Horn"));
        assertEquals("Oil Filter,Air Filter,Brake Pad,Clutch Plate,Horn", texts(list, android.R.id.text1));
        // The count stays at 4 even though a new last row is shown.
        assertEquals(4, pagesAsked);
    }
}
