package com.evtalix.autozillaseller.autozillasellersapplication.utilities;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's text font, loaded once from assets by App.
 */
public class FontUtils {

    private static Typeface infinity;

    public static void init(Context context) {
        infinity = Typeface.createFromAsset(context.getAssets(), "fonts/Infinity.ttf");
    }

    public static Typeface getInfinity() {
        return infinity;
    }
}
