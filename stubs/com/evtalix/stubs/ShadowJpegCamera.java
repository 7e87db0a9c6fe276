package com.evtalix.stubs;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stands in for the device's camera (android.hardware.Camera) under Robolectric. Robolectric's
 * own ShadowCamera hands the jpeg callback an empty byte[]; this one hands it the bytes of the
 * JPEG file named by the system property {@code autozilla.camera.jpeg}, read at each shot.
 * As on a device, a shot needs a running preview, stops the preview, and the callbacks arrive
 * later on the main looper (idle it: {@code shadowOf(Looper.getMainLooper()).idle()}).
 * Register with {@code @Config(shadows = ShadowJpegCamera.class)}.
 */
@Implements(Camera.class)
public class ShadowJpegCamera extends ShadowCamera {

    public static final String JPEG_PROPERTY = "autozilla.camera.jpeg";

    @RealObject private Camera camera;

    @Implementation
    @Override
    protected void takePicture(final Camera.ShutterCallback shutter, final Camera.PictureCallback raw,
            final Camera.PictureCallback jpeg) {
        if (isReleased() || !isPreviewing()) {
            throw new RuntimeException("takePicture failed");
        }
        String path = System.getProperty(JPEG_PROPERTY);
        if (path == null) {
            throw new IllegalStateException("system property " + JPEG_PROPERTY + " names no JPEG file");
        }
        final byte[] data;
        try {
            data = Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            throw new RuntimeException("takePicture failed: " + e, e);
        }
        stopPreview();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (shutter != null) {
                    shutter.onShutter();
                }
                if (raw != null) {
                    raw.onPictureTaken(null, camera);
                }
                if (jpeg != null) {
                    jpeg.onPictureTaken(data, camera);
                }
            }
        });
    }

    /**
     * Does what the window system does when a screen shows: creates the surface of every
     * SurfaceView under root, calling each one's surfaceCreated (Robolectric never does).
     */
    public static void createSurfaces(View root) {
        if (root instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder =
                    ((ShadowSurfaceView) Shadow.extract(root)).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                callback.surfaceCreated(holder);
            }
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                createSurfaces(group.getChildAt(i));
            }
        }
    }
}
