package com.evtalix.autozillaseller.autozillasellersapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.evtalix.autozillaseller.autozillasellersapplication.ScreenSupport.choose;
import static com.evtalix.autozillaseller.autozillasellersapplication.ScreenSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments.VendorPartNotExist.OptionsFragment;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments.VendorPartNotExist.VehicleMappingFragment;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments.Vendor_Part_Number_Fragment;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments.partimageupload;
import com.evtalix.stubs.MediaStoreProvider;
import com.evtalix.stubs.ShadowJpegCamera;
import com.evtalix.stubs.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** The part photo screens, from MainActivity's list to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowJpegCamera.class)
public class VendorScreensTest {
    private static final int[] SLOTS = {R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6};

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private StubServer server;
    private MainActivity main;
    private File shot;

    @Before
    public void start() throws Exception {
        server = ScreenSupport.startServer(tmp.newFolder("server"));
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shot = camera(64, 48);
        main = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(ShadowJpegCamera.JPEG_PROPERTY);
    }

    /** The camera's next shots: a w x h JPEG. */
    private File camera(int w, int h) throws Exception {
        File jpeg = tmp.newFile(w + "x" + h + ".jpg");
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        System.setProperty(ShadowJpegCamera.JPEG_PROPERTY, jpeg.getPath());
        return jpeg;
    }

    private void prefs(String... keyValues) {
        SharedPreferences.Editor edit = main.getSharedPreferences("sellerPreferences", Context.MODE_PRIVATE).edit().clear();
        for (int i = 0; i < keyValues.length; i += 2) edit.putString(keyValues[i], keyValues[i + 1]);
        edit.commit();
    }

    /** Opens the screen from MainActivity's list and shows its preview; returns the screen's view. */
    private View open(String screen) {
        choose(main, screen);
        View view = shown().getView();
        ShadowJpegCamera.createSurfaces(view);
        return view;
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_place);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the preview, answers Yes to the shot and waits for it in the thumbnail slot. */
    private static void shoot(View screen, int slot) throws InterruptedException {
        ImageView thumbnail = (ImageView) screen.findViewById(SLOTS[slot - 1]);
        thumbnail.setImageDrawable(null);
        screen.findViewById(R.id.surfaceview).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_yes).performClick();
        waitFor(() -> thumbnail.getDrawable() != null);
    }

    private static void shootSix(View screen) throws InterruptedException {
        for (int slot = 1; slot <= 6; slot++) shoot(screen, slot);
    }

    /** The files the server stored for a product, by name. */
    private File[] stored(String productId) {
        File[] files = new File(tmp.getRoot(), "server/" + productId).listFiles();
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    /** Dents and scratches, part not listed: waits for six stored files and OptionsFragment, which the last answer opens once, on top of the screen. */
    private void uploadedOnce(String productId) throws InterruptedException {
        waitFor(() -> stored(productId).length == 6 && shown() instanceof OptionsFragment);
        Thread.sleep(300); // time for any further answers
        idle();
        assertEquals(2, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** The camera the shown screen holds. */
    private Camera heldCamera() throws Exception {
        return ScreenSupport.heldCamera(shown().getClass());
    }

    /** Dents and scratches: six shots fill image1..6, then done shows; done uploads them (index as pos), Options shows. */
    @Test
    public void dentsSixShotsThenDoneUploadsThemAndShowsOptions() throws Exception {
        prefs("temp_product_id", "T4");
        View screen = open("Dents and scratches");
        View done = screen.findViewById(R.id.topview_sdone);
        for (int slot = 1; slot <= 6; slot++) {
            assertEquals(View.GONE, done.getVisibility());
            shoot(screen, slot);
        }
        assertEquals(View.VISIBLE, done.getVisibility());

        done.performClick();
        uploadedOnce("T4");
        File[] files = stored("T4");
        for (int pos = 0; pos < 6; pos++) assertTrue(files[pos].getName(), files[pos].getName().startsWith(pos + "_Title"));
    }

    /** Dents and scratches, retake: Yes on a thumbnail marks it (arrow), the next shot replaces that photo and is uploaded. */
    @Test
    public void dentsRetakeReplacesTheMarkedPhoto() throws Exception {
        prefs("temp_product_id", "T4");
        View screen = open("Dents and scratches");
        shootSix(screen);

        screen.findViewById(R.id.image6).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.arrow6).getVisibility());
        camera(48, 64);
        shoot(screen, 6);

        screen.findViewById(R.id.topview_sdone).performClick();
        uploadedOnce("T4");
        File[] files = stored("T4");
        // the JPEGs carry no orientation, which reads as "0": each shot is stored turned by 90 degrees
        for (int pos = 0; pos < 6; pos++) assertEquals(pos == 5 ? 64 : 48, ImageIO.read(files[pos]).getWidth());
    }

    /** Part images: as dents and scratches with SKIP turning SAVE; SAVE uploads, the overlay's tap opens the next part number. */
    @Test
    public void partImagesSaveUploadsThenEnterAnotherPartOpensPartNumber() throws Exception {
        prefs("temp_product_id", "T5");
        View screen = open("Part images");
        TextView button = (TextView) screen.findViewById(R.id.topview_sdone);
        assertEquals("SKIP", button.getText().toString());
        shootSix(screen);
        assertEquals("SAVE", button.getText().toString());

        button.performClick();
        View overlay = screen.findViewById(R.id.transparentLayorMsg);
        waitFor(() -> stored("T5").length == 6 && overlay.getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.enter_another_part).performClick();
        idle();
        assertTrue(shown() instanceof Vendor_Part_Number_Fragment);
    }

    /** Part images, retake: Yes on a thumbnail restarts the preview, so the next shot replaces that photo. */
    @Test
    public void partImagesRetakeTakesTheNextShot() throws Exception {
        View screen = open("Part images");
        shootSix(screen);
        screen.findViewById(R.id.image3).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        shoot(screen, 3);
    }

    /** Part images: a failed upload is told and no overlay shows; the shots stay, and SAVE sends them once the server answers. */
    @Test
    public void partImagesFailedUploadIsToldAndSaveSendsAgain() throws Exception {
        prefs("temp_product_id", "T5");
        View screen = open("Part images");
        shootSix(screen);
        server.stop();
        View save = screen.findViewById(R.id.topview_sdone);
        save.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        View overlay = screen.findViewById(R.id.transparentLayorMsg);
        assertEquals(View.GONE, overlay.getVisibility());

        server = ScreenSupport.startServer(new File(tmp.getRoot(), "server"));
        save.performClick();
        waitFor(() -> stored("T5").length == 6 && overlay.getVisibility() == View.VISIBLE);
    }

    /** Dents and scratches, part images: a new screen after one that took six shots fills image1 with its first shot. */
    @Test
    public void newScreenAfterSixShotsStartsAtTheFirstSlot() throws Exception {
        for (String name : new String[]{"Dents and scratches", "Part images"}) {
            shootSix(open(name));
            main = Robolectric.setupActivity(MainActivity.class);
            shoot(open(name), 1);
        }
    }

    /** Dents and scratches, part images (made without arguments): the capture button releases the held camera and opens one that shoots. */
    @Test
    public void captureButtonReopensTheCamera() throws Exception {
        for (String name : new String[]{"Dents and scratches", "Part images"}) {
            main = Robolectric.setupActivity(MainActivity.class);
            View screen = open(name);
            Camera held = heldCamera();
            screen.findViewById(R.id.capture_pic).performClick();
            assertTrue(shadowOf(held).isReleased());
            ShadowJpegCamera.createSurfaces(screen);
            shoot(screen, 1);
        }
    }

    /** Leaving dents and scratches (back) or part images (SKIP) releases the camera; SKIP with no step to go to stays on part images. */
    @Test
    public void leavingReleasesTheCameraAndSkipWithoutStepStays() throws Exception {
        open("Dents and scratches");
        Camera dents = heldCamera();
        main.onBackPressed();
        idle();
        assertTrue(shadowOf(dents).isReleased());

        View screen = open("Part images");
        screen.findViewById(R.id.topview_sdone).performClick();
        idle();
        assertTrue(shown() instanceof partimageupload);
        prefs("step_1", "x");
        Camera parts = heldCamera();
        screen.findViewById(R.id.topview_sdone).performClick();
        idle();
        assertTrue(shadowOf(parts).isReleased());
    }

    /** SKIP: part images opens the step that prefs step_1..step_4 select; part not listed opens OptionsFragment. */
    @Test
    public void skipOpensTheNextStep() {
        String[][] steps = {{"step_1", "x"}, {"step_1", "x", "step_3", "x"}, {"step_1", "x", "step_4", "x"},
                {"step_1", "x", "step_3", "x", "step_4", "x"}, {}};
        Class<?>[] next = {OptionsFragment.class, VehicleMappingFragment.class, OptionsFragment.class,
                Vendor_Part_Number_Fragment.class, OptionsFragment.class};
        for (int i = 0; i < steps.length; i++) {
            main = Robolectric.setupActivity(MainActivity.class);
            prefs(steps[i]);
            View screen = open(i < 4 ? "Part images" : "Part images (part not listed)");
            screen.findViewById(R.id.topview_sdone).performClick();
            idle();
            assertEquals(next[i], shown().getClass());
        }
    }

    /** Part not listed: step tabs with step 2 marked, the car image, six shots; SAVE uploads for Nopart_product_id, then Options once; Back starts over. */
    @Test
    public void partNotListedShowsStepsAndCarThenSaveUploadsAndShowsOptions() throws Exception {
        prefs("Nopart_product_id", "N6", "dimage", shot.toURI().toString());
        View screen = open("Part images (part not listed)");
        PagerSlidingTabStrip strip = (PagerSlidingTabStrip) screen.findViewById(R.id.pager_header);
        LinearLayout tabs = (LinearLayout) strip.getChildAt(0);
        int[] titles = {R.string.step1_Partdetail, R.string.step2_images, R.string.step3_Options, R.string.step4_VehicleMapping};
        assertEquals(4, tabs.getChildCount());
        for (int i = 0; i < 4; i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            assertEquals(main.getString(titles[i]), tab.getText().toString());
            assertEquals(main.getResources().getColor(i == 1 ? R.color.title_text : R.color.white), tab.getCurrentTextColor());
        }
        ImageView car = (ImageView) screen.findViewById(R.id.carPreview);
        waitFor(() -> car.getDrawable() instanceof BitmapDrawable);

        shootSix(screen);
        TextView button = (TextView) screen.findViewById(R.id.topview_sdone);
        assertEquals("SAVE", button.getText().toString());
        button.performClick();
        uploadedOnce("N6");

        // Back shows the screen again with empty slots; its next shot fills the first one
        main.onBackPressed();
        idle();
        screen = shown().getView();
        ShadowJpegCamera.createSurfaces(screen);
        shoot(screen, 1);
    }

    private static final String NOT_LISTED = "Part images (part not listed)";

    /** Part not listed holds one camera: opening it again releases the held one first, and leaving the screen releases it. */
    @Test
    public void partNotListedReleasesItsCameraBeforeReopeningAndWhenLeft() throws Exception {
        View screen = open(NOT_LISTED);
        Camera first = heldCamera();
        screen.findViewById(R.id.capture_pic).performClick();
        assertTrue(shadowOf(first).isReleased());
        Camera second = heldCamera();
        screen.findViewById(R.id.topview_sdone).performClick();
        idle();
        assertTrue(shown() instanceof OptionsFragment);
        assertTrue(shadowOf(second).isReleased());
    }

    /** Part not listed, retake after six shots: the preview runs again, and the marks drawn on the shot are kept. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void partNotListedRetakeKeepsTheMarksDrawnOnTheShot() throws Exception {
        View screen = open(NOT_LISTED);
        shootSix(screen);
        screen.findViewById(R.id.image2).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        screen.findViewById(R.id.surfaceview).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        View capturedImage = confirm.findViewById(R.id.capturedImage);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) capturedImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 20 * i, 20 * i, 0));
        ImageView thumbnail = (ImageView) screen.findViewById(R.id.image2);
        thumbnail.setImageDrawable(null);
        confirm.findViewById(R.id.btn_yes).performClick();
        waitFor(() -> thumbnail.getDrawable() != null);
        int mark = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(20, 20);
        assertTrue(Integer.toHexString(mark), Color.green(mark) > 128 && Color.red(mark) < 128);
    }

    /** Part not listed, SAVE while the server is down: the dialog closes and says so, and SAVE again uploads the shots. */
    @Test
    public void partNotListedUploadErrorIsShownAndSaveCanBeRetried() throws Exception {
        prefs("Nopart_product_id", "N6");
        View screen = open(NOT_LISTED);
        shootSix(screen);
        server.stop();
        View save = screen.findViewById(R.id.topview_sdone);
        save.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing() && ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen, shown().getView());

        server = ScreenSupport.startServer(new File(tmp.getRoot(), "server"));
        save.performClick();
        waitFor(() -> stored("N6").length == 6 && shown() instanceof OptionsFragment);
    }
}
