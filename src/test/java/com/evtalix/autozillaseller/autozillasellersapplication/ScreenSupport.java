package com.evtalix.autozillaseller.autozillasellersapplication;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.widget.ListView;

import com.evtalix.autozillaseller.autozillasellersapplication.utilities.Const;
import com.evtalix.stubs.StubServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Shared by the screen tests: the stand-in server, choosing a screen from the start, waiting for answers. */
final class ScreenSupport {

    private ScreenSupport() {
    }

    /** Starts the stand-in server on a free port and points the app at it. */
    static StubServer startServer(File storage) throws IOException {
        StubServer server = new StubServer(0, storage);
        server.start();
        System.setProperty(Const.SERVER_PROPERTY, "http://127.0.0.1:" + server.port());
        return server;
    }

    /** Chooses the screen from MainActivity's list, as a tap does. */
    static void choose(MainActivity main, String screen) {
        ListView list = (ListView) main.findViewById(R.id.screen_list);
        shadowOf(list).performItemClick(Arrays.asList(MainActivity.SCREENS).indexOf(screen));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The camera a screen holds in its static mCamera. */
    static Camera heldCamera(Class<?> screen) throws Exception {
        Field field = screen.getDeclaredField("mCamera");
        field.setAccessible(true);
        return (Camera) field.get(null);
    }

    /** Idles the main looper (and lets time pass) until the condition holds; answers arrive from other threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        if (!condition.getAsBoolean()) fail("timed out");
    }
}
