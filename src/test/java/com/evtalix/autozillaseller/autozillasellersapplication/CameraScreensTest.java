/*
 * Drives the three capture screens, the subactivity activity, camerafragment and the
 * capturepartimage dialog, mostly opened from MainActivity's list, with a shadow camera that
 * returns a JPEG made by cameraJpeg. Each test taps the preview, answers the confirm dialog, then
 * checks the stored JPEG's size and colours, the result or toast, and which dialogs are showing.
 * Further tests check that leaving each screen releases its camera and that getOptimalPictureSize
 * picks the nearest size.
 */
package com.evtalix.autozillaseller.autozillasellersapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.evtalix.autozillaseller.autozillasellersapplication.activities.CameraView;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.capturepartimage;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments.camerafragment;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments.subactivity;
import com.evtalix.stubs.MediaStoreProvider;
import com.evtalix.stubs.ShadowJpegCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** A JPEG from the camera stand-in through each capture screen, from MainActivity's list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowJpegCamera.class)
public class CameraScreensTest {

    /**
     * A fresh folder for every test, so the shot.jpg name in cameraJpeg never clashes.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** serviceTicketID is never set, so capturepartimage names its dent photos after "null". */
    private final File firstDent = new File("/sdcard/DCIM/Carz/Dents/null_1_1.png");
    /**
     * Both dent files live outside the temporary folder, so setUp and tearDown delete them by
     * hand.
     */
    private final File secondDent = new File("/sdcard/DCIM/Carz/Dents/null_1_2.png");
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Also deleted before each test, so a file left by an earlier run cannot pass assertJpeg
        // without a new write.
        firstDent.delete();
        secondDent.delete();
        // setupActivity takes MainActivity through create, start and resume, so its screen list is
        // ready to tap.
        main = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void tearDown() {
        // Clears the property that cameraJpeg set, so one test's picture does not reach the next
        // test.
        System.clearProperty(ShadowJpegCamera.JPEG_PROPERTY);
        firstDent.delete();
        secondDent.delete();
    }

    /** Makes the camera deliver a 64x48 JPEG, red left and blue right, with that EXIF orientation. */
    private void cameraJpeg(String orientation) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // The whole bitmap is red first; the clipped canvas then paints only x from 32 to 63 blue.
        bitmap.eraseColor(Color.RED);
        Canvas right = new Canvas(bitmap);
        right.clipRect(32, 0, 64, 48);
        right.drawColor(Color.BLUE);
        File file = tmp.newFile("shot.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        // The orientation is written only into the saved file's metadata; the pixels themselves
        // stay unturned.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
        exif.saveAttributes();
        System.setProperty(ShadowJpegCamera.JPEG_PROPERTY, file.getPath());
    }

    private static void idle() {
        // Runs everything posted to the main looper, so work started by a click has finished
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the screen's preview and returns the confirm dialog that the shot opens. */
    private static Dialog shoot(View screen) {
        screen.findViewById(R.id.surfaceview).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void press(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        idle();
    }

    /** Asserts that path holds a w x h JPEG and returns it. */
    private static Bitmap assertJpeg(String path, int w, int h) throws Exception {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the file holds JPEG data whatever its
        // name ends in.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Comparing one "WxH" string shows both sizes in a failure message.
        assertEquals(w + "x" + h, bitmap.getWidth() + "x" + bitmap.getHeight());
        return bitmap;
    }

    /** Camera activity: Yes stores the shot, turned as its EXIF says (8: 270 degrees), and MainActivity shows its path. */
    @Test
    public void subactivityYesReturnsTheStoredPhotoPath() throws Exception {
        cameraJpeg("8");
        ScreenSupport.choose(main, "Camera activity");
        // Robolectric records startActivityForResult instead of launching, so the test builds
        // subactivity itself from the recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        subactivity camera = Robolectric.buildActivity(subactivity.class, started.intent).setup().get();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.arrow1).getVisibility());
        View screen = camera.getWindow().getDecorView();
        ShadowJpegCamera.createSurfaces(screen);

        press(shoot(screen), R.id.btn_yes);

        assertTrue(camera.isFinishing());
        ShadowActivity result = shadowOf(camera);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        String path = result.getResultIntent().getStringExtra("data");
        // Orientation 8 turns the 64x48 shot by 270 degrees, so width and height swap to 48x64.
        Bitmap stored = assertJpeg(path, 48, 64);
        // After the turn the blue right half is on top and the red left half at the bottom; (24,
        // 8) lies in the upper half and (24, 56) in the lower.
        int top = stored.getPixel(24, 8), bottom = stored.getPixel(24, 56);
        assertTrue(Color.blue(top) > 200 && Color.red(top) < 60);
        assertTrue(Color.red(bottom) > 200 && Color.blue(bottom) < 60);
        // Hands the activity's result back to MainActivity, whose onActivityResult shows the path
        // as the latest toast.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result.getResultIntent());
        assertEquals(path, ShadowToast.getTextOfLatestToast());
    }

    /** Camera activity, No: the dialog closes, nothing is returned and the preview takes the next shot. */
    @Test
    public void subactivityNoResumesThePreview() throws Exception {
        cameraJpeg("1");
        // Built directly rather than from MainActivity's list, since only the activity's own
        // dialogs are checked.
        Intent intent = new Intent(main, subactivity.class).putExtra("position", "3");
        subactivity camera = Robolectric.buildActivity(subactivity.class, intent).setup().get();
        View screen = camera.getWindow().getDecorView();
        ShadowJpegCamera.createSurfaces(screen);
        Dialog first = shoot(screen);

        press(first, R.id.btn_no);

        assertFalse(first.isShowing());
        assertFalse(camera.isFinishing());
        // A second shot that opens a different dialog shows the preview resumed after No.
        assertNotSame(first, shoot(screen));
    }

    /** Camera fragment: the arrow marks the first empty temp_img slot; Yes sets the activity's result. */
    @Test
    public void camerafragmentYesSetsTheActivityResult() throws Exception {
        cameraJpeg("1");
        // Filling temp_img1 makes slot 2 the first empty one, so arrow2 shows and arrow1 is
        // hidden; commit writes synchronously before the screen reads the preferences.
        main.getSharedPreferences("sellerPreferences", Context.MODE_PRIVATE).edit().putString("temp_img1", "a.jpg").commit();
        ScreenSupport.choose(main, "Camera fragment");
        View screen = main.findViewById(R.id.fragment_place);
        assertEquals(View.GONE, screen.findViewById(R.id.arrow1).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.arrow2).getVisibility());
        ShadowJpegCamera.createSurfaces(screen);

        press(shoot(screen), R.id.btn_yes);

        // The fragment sets the result on its host, so it is read from MainActivity.
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        // Orientation 1 leaves the shot unturned at 64x48.
        assertJpeg(shadowOf(main).getResultIntent().getStringExtra("data"), 64, 48);
    }

    /** Dent photo capture: Yes keeps the shot as the ticket's first dent photo, closes the confirm and resumes; the next Yes adds the second. */
    @Test
    public void capturepartimageYesKeepsTheShotAsADentPhoto() throws Exception {
        cameraJpeg("1");
        ScreenSupport.choose(main, "Dent photo capture");
        // Found by the tag that MainActivity passed to show.
        DialogFragment capture = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("capturepartimage");
        ShadowJpegCamera.createSurfaces(capture.getView());
        Dialog confirm = shoot(capture.getView());

        press(confirm, R.id.btn_yes);

        assertJpeg(firstDent.getPath(), 64, 48);
        assertFalse(confirm.isShowing());
        // Only the confirm dialog closes; the capture dialog stays up for more shots.
        assertTrue(capture.getDialog().isShowing());
        Dialog next = shoot(capture.getView());
        assertNotSame(confirm, next);

        press(next, R.id.btn_yes);

        // The first file is still intact after the second Yes, so the new shot went to
        // null_1_2.png instead of overwriting null_1_1.png.
        assertJpeg(firstDent.getPath(), 64, 48);
        assertJpeg(secondDent.getPath(), 64, 48);
    }

    /** Leaving a camera screen without a Yes (back, dismiss) releases its camera for the next one. */
    @Test
    public void leavingACameraScreenReleasesTheCamera() throws Exception {
        Intent intent = new Intent(main, subactivity.class).putExtra("position", "2");
        ActivityController<subactivity> activity = Robolectric.buildActivity(subactivity.class, intent).setup();
        Camera camera = ScreenSupport.heldCamera(subactivity.class);
        // Takes subactivity through the rest of its lifecycle; its camera must be released by the
        // time it is destroyed.
        activity.pause().stop().destroy();
        assertTrue(shadowOf(camera).isReleased());

        ScreenSupport.choose(main, "Camera fragment");
        camera = ScreenSupport.heldCamera(camerafragment.class);
        // Back pops the entry that showFragment added, removing camerafragment from
        // fragment_place.
        main.onBackPressed();
        idle();
        assertTrue(shadowOf(camera).isReleased());

        ScreenSupport.choose(main, "Dent photo capture");
        camera = ScreenSupport.heldCamera(capturepartimage.class);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("capturepartimage")).dismiss();
        // Lets the dismiss transaction run before the release is checked.
        idle();
        assertTrue(shadowOf(camera).isReleased());
    }

    /** The picture size closest to the wanted one wins. */
    @Test
    public void optimalPictureSizeIsTheClosest() {
        // Camera.Size is an inner class, so a Camera instance is needed to create sizes; the
        // camera is released at the end.
        Camera camera = Camera.open();
        List<Camera.Size> sizes = Arrays.asList(
                camera.new Size(320, 240), camera.new Size(800, 600), camera.new Size(1280, 960));
        assertEquals(sizes.get(1), CameraView.getOptimalPictureSize(sizes, 640, 480));
        assertEquals(sizes.get(2), CameraView.getOptimalPictureSize(sizes, 1200, 900));
        // Summed differences for 640x480 are 560, 280 and 1120, so 800x600 wins; for 1200x900 they
        // are 1540, 700 and 140; for 0x0 the smallest, 320x240, is nearest at 560.
        assertEquals(sizes.get(0), CameraView.getOptimalPictureSize(sizes, 0, 0));
        camera.release();
    }
}
