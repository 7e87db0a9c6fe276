package com.evtalix.autozillaseller.autozillasellersapplication.adapters;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared by the list, endless list and pager tests: a running host, row texts, real image files. */
final class ListTestSupport {

    private ListTestSupport() {
    }

    /** Puts the view into a running activity and lets it lay out. */
    static <V extends View> V show(Activity activity, V view) {
        activity.setContentView(view);
        idle();
        return view;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the given TextView id in each shown row, in order. */
    static String texts(ViewGroup list, int id) {
        idle();
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            all.append(i == 0 ? "" : ",").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
        }
        return all.toString();
    }

    /** A small PNG of one colour (needs GraphicsMode NATIVE). */
    static File png(File dir, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Waits for Picasso (which decodes on its own threads) to put a picture into the view; its colour. */
    static int shownColor(final ImageView view) throws InterruptedException {
        BooleanSupplier loaded = () -> view.getDrawable() instanceof BitmapDrawable;
        for (int i = 0; i < 200 && !loaded.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertTrue("image not loaded", loaded.getAsBoolean());
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
