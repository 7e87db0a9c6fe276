/*
 * Starts one server over a storage folder for the whole class, then calls the upload and MAC
 * registration endpoints through Const.getrestadapter. Each test checks the status text the server
 * answers and, for uploads, the bytes it wrote to storage. Error answers are turned into "code
 * status" strings by the error helper, so a single assertEquals can check a failure.
 */
package com.evtalix.autozillaseller.autozillasellersapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.evtalix.autozillaseller.autozillasellersapplication.DataModels.MacResponse;
import com.evtalix.autozillaseller.autozillasellersapplication.pojo.status;
import com.evtalix.autozillaseller.autozillasellersapplication.utilities.Const;
import com.evtalix.stubs.StubServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit.RetrofitError;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import rx.Observable;

/** The api calls through Const.getrestadapter() against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiServerTest {
    /**
     * A class rule, so the server's storage folder and every uploaded picture share one folder
     * that lives until all tests have run.
     */
    @ClassRule public static TemporaryFolder tmp = new TemporaryFolder();
    private static StubServer server;
    private static File storage;

    @BeforeClass
    public static void startServer() throws Exception {
        storage = tmp.newFolder("server");
        server = ScreenSupport.startServer(storage);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static TypedFile picture(String name, String content) throws Exception {
        // newFile fails when the name already exists in the folder, so each test uses distinct
        // picture names.
        File file = tmp.newFile(name);
        // Written as UTF-8, so "JPEG-1" is 6 bytes, the count the server reports.
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return new TypedFile("image/jpeg", file);
    }

    private static byte[] stored(String path) throws Exception {
        // Paths are relative to the server's storage folder, for example "77/3_dent.jpg".
        return Files.readAllBytes(new File(storage, path).toPath());
    }

    /** The call fails with an HTTP error; returns "code status" of the server's answer. */
    private static String error(Observable<?> call) {
        try {
            call.toBlocking().first();
            // fail throws an AssertionError, which the catch below does not take, so a success
            // answer ends the test; the return statement only satisfies Java.
            fail("expected an error answer");
            return null;
        } catch (RetrofitError e) {
            // Joins the HTTP code with the body's status field, giving for example "400 missing
            // temp_product_id".
            return e.getResponse().getStatus() + " " + ((status) e.getBodyAs(status.class)).getStatus();
        }
    }

    @Test
    public void uploadimagesStoresTheFileUnderItsProductAndPosition() throws Exception {
        status answer = Const.getrestadapter()
                .uploadimages("vendor_product_onboard_temp", picture("dent.jpg", "JPEG-1"), "77", 3)
                .toBlocking().first();
        // Product id 77 becomes the folder and position 3 prefixes the file name.
        assertEquals("stored 77/3_dent.jpg (6 bytes)", answer.getStatus());
        assertArrayEquals("JPEG-1".getBytes(StandardCharsets.UTF_8), stored("77/3_dent.jpg"));
        // the fragments send the product id from prefs, which may be unset: nothing is stored
        assertEquals("400 missing temp_product_id", error(Const.getrestadapter()
                .uploadimages("vendor_product_onboard_temp", picture("b.jpg", "x"), null, 1)));
    }

    @Test
    public void multiuploadimagesStoresEachFile() throws Exception {
        MultipartTypedOutput files = new MultipartTypedOutput();
        files.addPart("prod_pic", picture("front.jpg", "FRONT"));
        files.addPart("prod_pic", picture("rear.jpg", "REAR"));
        status answer = Const.getrestadapter()
                .multiuploadimages("vendor_product_onboard_temp", files, "88").toBlocking().first();
        // Parts are numbered by their order, 0 for front.jpg and 1 for rear.jpg, and 4 bytes is
        // the length of "REAR".
        assertEquals("stored 88/0_front.jpg (5 bytes), 88/1_rear.jpg (4 bytes)", answer.getStatus());
        assertArrayEquals("REAR".getBytes(StandardCharsets.UTF_8), stored("88/1_rear.jpg"));
    }

    @Test
    public void registerwithmacAnswersTheRegisteredFieldsOrAnError() {
        MacResponse mac = Const.getrestadapter().registerwithmac("0a:1b:2c:3d:4e:5f").toBlocking().first();
        // All six fields are joined with spaces so one comparison checks them.
        assertEquals("102 4 0 2 P2 5002", mac.getUser_id() + " " + mac.getStep() + " " + mac.getMac_enable() + " "
                + mac.getUser_type_id() + " " + mac.getPriority_code() + " " + mac.getWorkshop_profile_id());
        assertEquals("404 unknown mac_id 66:55:44:33:22:11",
                error(Const.getrestadapter().registerwithmac("66:55:44:33:22:11")));
    }
}
