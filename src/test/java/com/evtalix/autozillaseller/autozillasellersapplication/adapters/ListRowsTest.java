/*
 * Puts each list adapter into a ListView or GridView set as the content of a running activity and
 * reads back its rows. The checks cover row texts, images loaded from real PNG files, arrow
 * visibility, case-blind filtering and the selection state of the multiple-selection adapters. The
 * last test goes through MainActivity into OEAuthorizedActivity to check that ticks reach the
 * result intent. Row texts, layout and image loading all come from ListTestSupport, which idles
 * the main looper before reading.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.adapters;

import static com.evtalix.autozillaseller.autozillasellersapplication.adapters.ListTestSupport.png;
import static com.evtalix.autozillaseller.autozillasellersapplication.adapters.ListTestSupport.show;
import static com.evtalix.autozillaseller.autozillasellersapplication.adapters.ListTestSupport.shownColor;
import static com.evtalix.autozillaseller.autozillasellersapplication.adapters.ListTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.BrandModel;
import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.CategoriesModel;
import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.OemAuthorizedModel;
import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.OemModels;
import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.SegmentVehicleServedModel;
import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.WorkShopModel;
import com.evtalix.autozillaseller.autozillasellersapplication.R;
import com.evtalix.autozillaseller.autozillasellersapplication.MainActivity;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.registerActivities.OEAuthorizedActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The list adapters' rows and reactions, each in a list of a running activity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListRowsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes a new test-class instance for each test method, so each test gets its own fresh
     * activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Builds models with only the category name set, in the order given.
     */
    private static List<CategoriesModel> categories(String... names) {
        List<CategoriesModel> list = new ArrayList<>();
        for (String name : names) {
            CategoriesModel model = new CategoriesModel();
            model.setCategory(name);
            list.add(model);
        }
        return list;
    }

    /**
     * Compares fill colours rather than drawable objects, because each getDrawable call builds a
     * new instance. This works only for shape drawables, and the cast fails on any other kind.
     */
    private static int color(Drawable drawable) {
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    @Test
    public void brandRowsShowNameAndImage() throws Exception {
        List<BrandModel> brands = new ArrayList<>();
        for (String name : new String[]{"Bosch", "Denso"}) {
            BrandModel brand = new BrandModel();
            brand.setBrandName(name);
            // Bosch gets red and Denso gets blue, stored as a file URI string so that the image
            // loader can read it from disk.
            brand.setImage(png(folder.getRoot(), name + ".png", name.equals("Bosch") ? Color.RED : Color.BLUE).toURI().toString());
            brands.add(brand);
        }
        ListView list = show(activity, new ListView(activity));
        BrandsListViewAdapter adapter = new BrandsListViewAdapter(activity, brands);
        list.setAdapter(adapter);

        assertEquals("Bosch,Denso", texts(list, R.id.brndname_textView));
        assertEquals(Color.RED, shownColor((ImageView) list.getChildAt(0).findViewById(R.id.brnd_image)));
        assertEquals(Color.BLUE, shownColor((ImageView) list.getChildAt(1).findViewById(R.id.brnd_image)));
        // an adapter made later for another activity leaves this one's rows in this activity
        new BrandsListViewAdapter(Robolectric.setupActivity(Activity.class), brands);
        // Asks for a fresh row (no convertView) after a second adapter has been built for another
        // activity. The row's context must still be this adapter's activity.
        assertSame(activity, adapter.getView(0, null, list).getContext());
    }

    /** The old grid picks a drawable by category name; the new one names known categories by the strings. */
    @Test
    public void categoryGridsShowImagesByNameAndTitlesByString() {
        // The first four names are the known categories in mixed case, so matching must ignore
        // case; "Other" is unknown.
        List<CategoriesModel> models = categories("tools", "Parts", "CONSUMABLES", "accessory", "Other");
        GridView grid = show(activity, new GridView(activity));
        BrowseCategoryGridAdapter old = new BrowseCategoryGridAdapter(activity, models);
        grid.setAdapter(old);
        ListTestSupport.idle();
        // The expected drawables are listed in the same order as the first four models.
        int[] drawables = {R.drawable.tools_blue, R.drawable.parts_blue, R.drawable.consumables_blue, R.drawable.acces_blue};
        for (int i = 0; i < drawables.length; i++) {
            Drawable shown = ((ImageView) grid.getChildAt(i).findViewById(R.id.product_imageview)).getDrawable();
            assertEquals(color(activity.getResources().getDrawable(drawables[i])), color(shown));
        }
        // The fifth cell, "Other", must have no image at all.
        assertNull(((ImageView) grid.getChildAt(4).findViewById(R.id.product_imageview)).getDrawable());
        // an unknown category in a recycled cell shows no image of the cell's earlier category
        assertNull(((ImageView) old.getView(4, grid.getChildAt(0), grid).findViewById(R.id.product_imageview)).getDrawable());

        grid.setAdapter(new BrowseCategoryGridAdapterNew(activity, models));
        // The new adapter shows the known categories under their own titles ("Parts" shows as
        // "Part"), and "Other" keeps its given name.
        assertEquals("Tools,Part,Consumables,Accessory,Other", texts(grid, R.id.category_title));
    }

    @Test
    public void workshopArrowShowsOnlyForNonzeroSublistCount() {
        List<WorkShopModel> types = new ArrayList<>();
        // Only "3" is a nonzero count. "0", empty, non-numeric and null must all be handled
        // without throwing, and all hide the arrow.
        for (String count : new String[]{"3", "0", "", "abc", null}) {
            WorkShopModel type = new WorkShopModel();
            type.setUserTypeName("type " + count);
            type.setSublist(count);
            types.add(type);
        }
        ListView list = show(activity, new ListView(activity));
        list.setAdapter(new WorkShopTypeAdatper(activity, types));

        // A null count is joined into the name by string concatenation, which gives "type null".
        assertEquals("type 3,type 0,type ,type abc,type null", texts(list, R.id.work_shop_type_name));
        // Only the first row, whose count is "3", shows its arrow.
        int[] expected = {View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("row " + i, expected[i], list.getChildAt(i).findViewById(R.id.arrow).getVisibility());
        }
    }

    @Test
    public void categoryFilterMatchesIgnoringCaseAndEmptyQueryRestoresAll() {
        ListView list = show(activity, new ListView(activity));
        CategoryAdapter adapter = new CategoryAdapter(activity, categories("Brakes", "Tyres", "Brake Pads"));
        list.setAdapter(adapter);

        // "BRA" matches "Brakes" and "Brake Pads" regardless of case, and the matches keep their
        // original order.
        adapter.filter("BRA");
        assertEquals("Brakes,Brake Pads", texts(list, R.id.product_title));
        adapter.filter("x");
        // A query that matches nothing leaves the list with no rows.
        assertEquals("", texts(list, R.id.product_title));
        // The empty query brings back all three rows in their first order, not in the order of the
        // last filter.
        adapter.filter("");
        assertEquals("Brakes,Tyres,Brake Pads", texts(list, R.id.product_title));
    }

    /** Both selection adapters: toggle and a tick select and deselect by position, removeSelection clears; boxes show it. */
    @Test
    public void selectionAdaptersToggleAndRemove() {
        List<OemModels> oems = new ArrayList<>();
        for (String name : new String[]{"Tata", "Maruti", "Honda"}) {
            OemModels oem = new OemModels();
            oem.setOemName(name);
            oem.setOemId(name.toLowerCase());
            oems.add(oem);
        }
        ListView list = show(activity, new ListView(activity));
        BrandsMulitpleSelectionAdapter brands = new BrandsMulitpleSelectionAdapter(activity, oems);
        list.setAdapter(brands);
        assertEquals("Tata,Maruti,Honda", texts(list, R.id.oem_textView));
        // Toggling 1, 2 and then 1 again turns 1 on and off, leaving only 2 selected.
        brands.toggleSelection(1);
        brands.toggleSelection(2);
        brands.toggleSelection(1);
        assertSelected(brands.getSelectedIds(), 2);
        brands.removeSelection();
        assertSelected(brands.getSelectedIds());
        // A click on the row's own tick box must select that row's position, the same as
        // toggleSelection(0).
        list.getChildAt(0).findViewById(R.id.oem_check_box).performClick();
        assertSelected(brands.getSelectedIds(), 0);
        assertEquals("true,false,false", ticks(list));
        assertFalse(ticked(brands.getView(2, list.getChildAt(0), list))); // the ticked row recycled for another

        CategoriesMulitpleSelectionAdapter cats = new CategoriesMulitpleSelectionAdapter(activity, categories("Tools", "Parts"));
        list.setAdapter(cats);
        assertEquals("Tools,Parts", texts(list, R.id.oem_textView));
        // Toggling 0 and 1 selects both; toggling 0 again leaves only 1, and the boxes must show
        // false,true.
        cats.toggleSelection(0);
        cats.toggleSelection(1);
        assertSelected(cats.getSelectedIds(), 0, 1);
        cats.toggleSelection(0);
        assertSelected(cats.getSelectedIds(), 1);
        assertEquals("false,true", ticks(list));
        cats.removeSelection();
        assertSelected(cats.getSelectedIds());
    }

    /** Whether each shown row's tick box is ticked. */
    private static String ticks(ListView list) {
        // Lets pending relayouts run so the boxes show the latest selection before they are read.
        ListTestSupport.idle();
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            all.append(i == 0 ? "" : ",").append(ticked(list.getChildAt(i)));
        }
        return all.toString();
    }

    private static boolean ticked(View row) {
        return ((CheckBox) row.findViewById(R.id.oem_check_box)).isChecked();
    }

    /**
     * SparseBooleanArray keeps its keys in ascending order, so positions must be passed ascending.
     * Every stored value must be true, so a deselect has to remove its key: after toggles 0, 1, 0,
     * a false left at key 0 would make the size 2, not 1.
     */
    private static void assertSelected(SparseBooleanArray ids, int... positions) {
        assertEquals(positions.length, ids.size());
        for (int i = 0; i < positions.length; i++) {
            assertEquals(positions[i], ids.keyAt(i));
            assertTrue(ids.valueAt(i));
        }
    }

    /** A tick in a segment row marks the item and reaches adapterCall, which hands back the ticked ones. */
    @Test
    public void tickInOEAuthorizedActivityReachesAdapterCall() {
        // Opening the "Vehicle segments" entry only records a started intent, so the screen is
        // built from that intent by hand.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.open("Vehicle segments");
        Intent intent = shadowOf(main).getNextStartedActivity();
        OEAuthorizedActivity screen = Robolectric.buildActivity(OEAuthorizedActivity.class, intent).setup().get();
        // The segment list is taken as the first child of the content frame.
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Cars,Trucks,Bikes", texts(list, R.id.oem_textView));

        // Ticks Trucks and Bikes, then unticks Trucks, so only Bikes should remain ticked.
        list.getChildAt(1).findViewById(R.id.oem_check_box).performClick();
        list.getChildAt(2).findViewById(R.id.oem_check_box).performClick();
        list.getChildAt(1).findViewById(R.id.oem_check_box).performClick();

        // The result is read right after the clicks with nothing else called, so each tick must
        // set the result itself.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        @SuppressWarnings("unchecked")
        List<OemAuthorizedModel> ticked = (List<OemAuthorizedModel>) shadowOf(screen).getResultIntent().getSerializableExtra(OEAuthorizedActivity.EXTRA_ITEMS);
        assertEquals(1, ticked.size());
        // The id expected for Bikes is the lower-case "bikes".
        assertEquals("bikes", ticked.get(0).getOemId());
        assertTrue(ticked.get(0).isChecked());
        // the ticked row's view, recycled for an unticked item, shows no tick
        assertFalse(ticked(list.getAdapter().getView(0, list.getChildAt(2), list)));
    }
}
