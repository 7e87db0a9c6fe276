/*
 * Opens the device camera into a preview sized to the screen height, takes a JPEG when the preview
 * area is tapped, fixes its orientation from the EXIF tag, and shows it in a Yes/No dialog. Yes
 * stores the bitmap in the media store, returns its file path as the result extra "data" and
 * finishes the activity; No restarts the preview. The static camera field is shared by setup, the
 * capture callback and the release path. addCameraView must run before any tap can capture, and
 * stopcamera nulls the field so that later code can tell the camera is gone.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evtalix.autozillaseller.autozillasellersapplication.R;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.CameraView;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.protocol.HttpRequestHandler;

public class subactivity extends Activity {

    /**
     * Static, so it outlives a single instance; it holds null once stopcamera has run, which the
     * tap handler and onDestroy both check before using it.
     */
    private static Camera mCamera;
    private static HttpRequestHandler requestHandler;
    private Context context;

    private Bitmap bitmap;
    private Matrix matrix;
    private Paint paint;
    private Canvas canvas;
    private Bitmap alteredBitmap;
    private CameraView mCameraView;
    private RelativeLayout surfaceview, buttonview, dentsLayout, damazedPhotosLayout;
    private RelativeLayout surfaceviewDamagedPhotos;

    private int saveImagePosition = 1, imagePosition = 0;
    private ImageView arrow1, arrow2, arrow3, arrow4, arrow5, arrow6, arrow7, arrow8, arrow9;
    private TextView camera_title01, camera_title02, capture_pic, topview_sdone;
    private GridView imageGallery;
    private ImageView carPreview;

    /**
     * Only imagefile is read in the code shown: its size decides in the No handler whether the
     * preview is restarted.
     */
    private ArrayList<Integer> imagePositionfile = new ArrayList<Integer>();
    private ArrayList<String> imagefile = new ArrayList<String>();
    private ArrayList<String> tempImagefile = new ArrayList<String>();
    private ArrayList<String> tempArrayImagefile = new ArrayList<String>();
    private ArrayList<String> allImagefile = new ArrayList<String>();

    private ImageView cameraview01, cameraview02, cameraview03, cameraview04;
    private ImageView dent1, dent2, dent3, dent4, dent5, dent6, dent7, dent8, dent9;
    private ImageView ddent1, ddent2, ddent3, ddent4, ddent5, ddent6, ddent7, ddent8, ddent9;
    private LinearLayout dentLayout1, dentLayout2, dentLayout3, dentLayout4, dentLayout5, dentLayout6, dentLayout7, dentLayout8, dentLayout9;
    private LinearLayout ddentLayout1, ddentLayout2, ddentLayout3, ddentLayout4, ddentLayout5, ddentLayout6, ddentLayout7, ddentLayout8, ddentLayout9;

    private final ArrayList<String> s3codes = new ArrayList<String>();
    private final ArrayList<String> s3codesDamazed = new ArrayList<String>();

    private String InsuranceClaimStatus;
    private int imagewidth, imageHeight;

    private long bytesUploaded = 0;
    private String[] nameParts;
    private String[] fileNames;
    private String delimiter = "_";
    private String serviceTicketID, status;
    private int position01;

    /**
     * The latest capture: first decoded from the JPEG bytes, then replaced by a rotated copy when
     * the EXIF orientation asks for one.
     */
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_camera);

        // Kept as a field because the anonymous listeners, the capture callback and CameraView all
        // need an Activity context, not the listener itself.
        context = this;
        surfaceview = (RelativeLayout) findViewById(R.id.surfaceview);
        surfaceviewDamagedPhotos = (RelativeLayout) findViewById(R.id.surfaceviewDamagedPhotos);
        buttonview = (RelativeLayout) findViewById(R.id.buttonview);
        dentsLayout = (RelativeLayout) findViewById(R.id.dentsLayout);
        damazedPhotosLayout = (RelativeLayout) findViewById(R.id.damazedPhotosLayout);

        buttonview.setVisibility(RelativeLayout.VISIBLE);
        dentsLayout.setVisibility(RelativeLayout.VISIBLE);
        damazedPhotosLayout.setVisibility(RelativeLayout.GONE);

        camera_title02 = (TextView) findViewById(R.id.camera_title02);
        camera_title01 = (TextView) findViewById(R.id.camera_title01);
        capture_pic = (TextView) findViewById(R.id.capture_pic);
        carPreview = (ImageView) findViewById(R.id.carPreview);
        // loadpreferences returns an empty string for a missing key, so the Picasso load is
        // skipped when no image address is stored; otherwise the placeholder shows until the load
        // finishes or if it fails.
        if (loadpreferences("dimage").length() != 0)
            Picasso.with(this).load(loadpreferences("dimage")).placeholder(R.drawable.no_image).into(carPreview);
        arrow1 = (ImageView) findViewById(R.id.arrow1);
        arrow2 = (ImageView) findViewById(R.id.arrow2);
        arrow3 = (ImageView) findViewById(R.id.arrow3);
        arrow4 = (ImageView) findViewById(R.id.arrow4);
        arrow5 = (ImageView) findViewById(R.id.arrow5);
        arrow6 = (ImageView) findViewById(R.id.arrow6);
        arrow7 = (ImageView) findViewById(R.id.arrow7);
        arrow8 = (ImageView) findViewById(R.id.arrow8);
        arrow9 = (ImageView) findViewById(R.id.arrow9);
        imageGallery = (GridView) findViewById(R.id.imagegallery);
        cameraview01 = (ImageView) findViewById(R.id.cameraview01);
        cameraview02 = (ImageView) findViewById(R.id.cameraview02);
        cameraview03 = (ImageView) findViewById(R.id.cameraview03);
        cameraview04 = (ImageView) findViewById(R.id.cameraview04);

        dent1 = (ImageView) findViewById(R.id.dent1);
        dent2 = (ImageView) findViewById(R.id.dent2);
        dent3 = (ImageView) findViewById(R.id.dent3);
        dent4 = (ImageView) findViewById(R.id.dent4);
        dent5 = (ImageView) findViewById(R.id.dent5);
        dent6 = (ImageView) findViewById(R.id.dent6);
        dent7 = (ImageView) findViewById(R.id.dent7);
        dent8 = (ImageView) findViewById(R.id.dent8);
        dent9 = (ImageView) findViewById(R.id.dent9);

        dentLayout1 = (LinearLayout) findViewById(R.id.dentLayout1);
        dentLayout2 = (LinearLayout) findViewById(R.id.dentLayout2);
        dentLayout3 = (LinearLayout) findViewById(R.id.dentLayout3);
        dentLayout4 = (LinearLayout) findViewById(R.id.dentLayout4);
        dentLayout5 = (LinearLayout) findViewById(R.id.dentLayout5);
        dentLayout6 = (LinearLayout) findViewById(R.id.dentLayout6);
        dentLayout7 = (LinearLayout) findViewById(R.id.dentLayout7);
        dentLayout8 = (LinearLayout) findViewById(R.id.dentLayout8);
        dentLayout9 = (LinearLayout) findViewById(R.id.dentLayout9);

        ddentLayout1 = (LinearLayout) findViewById(R.id.ddentLayout1);
        ddentLayout2 = (LinearLayout) findViewById(R.id.ddentLayout2);
        ddentLayout3 = (LinearLayout) findViewById(R.id.ddentLayout3);
        ddentLayout4 = (LinearLayout) findViewById(R.id.ddentLayout4);
        ddentLayout5 = (LinearLayout) findViewById(R.id.ddentLayout5);
        ddentLayout6 = (LinearLayout) findViewById(R.id.ddentLayout6);
        ddentLayout7 = (LinearLayout) findViewById(R.id.ddentLayout7);
        ddentLayout8 = (LinearLayout) findViewById(R.id.ddentLayout8);
        ddentLayout9 = (LinearLayout) findViewById(R.id.ddentLayout9);

        ddentLayout1.setVisibility(LinearLayout.VISIBLE);
        ddentLayout2.setVisibility(LinearLayout.VISIBLE);
        ddentLayout3.setVisibility(LinearLayout.VISIBLE);
        ddentLayout4.setVisibility(LinearLayout.VISIBLE);
        ddentLayout5.setVisibility(LinearLayout.VISIBLE);
        ddentLayout6.setVisibility(LinearLayout.VISIBLE);
        ddentLayout7.setVisibility(LinearLayout.VISIBLE);
        ddentLayout8.setVisibility(LinearLayout.VISIBLE);
        ddentLayout9.setVisibility(LinearLayout.VISIBLE);

        ddent1 = (ImageView) findViewById(R.id.ddent1);
        ddent2 = (ImageView) findViewById(R.id.ddent2);
        ddent3 = (ImageView) findViewById(R.id.ddent3);
        ddent4 = (ImageView) findViewById(R.id.ddent4);
        ddent5 = (ImageView) findViewById(R.id.ddent5);
        ddent6 = (ImageView) findViewById(R.id.ddent6);
        ddent7 = (ImageView) findViewById(R.id.ddent7);
        ddent8 = (ImageView) findViewById(R.id.ddent8);
        ddent9 = (ImageView) findViewById(R.id.ddent9);

        topview_sdone = (TextView) findViewById(R.id.topview_sdone);
        // The done label starts hidden; if it is shown, tapping it only shows a reminder toast and
        // does not finish anything.
        topview_sdone.setVisibility(TextView.GONE);

        topview_sdone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topview_sdone.setEnabled(true);
                Toast.makeText(context, "Please Capture All 9 Photos", Toast.LENGTH_LONG).show();
            }
        });

        // Must run after every dent and dentLayout view has been looked up, because it touches all
        // eighteen of them.
        hideDentSlots();

        // The "position" extra is a string parsed as an int: 2 to 6 show exactly one of arrow1 to
        // arrow5 (for example "4" shows only arrow3). Any other number leaves the arrows as the
        // layout declares them, and arrows 6 to 9 are never changed here. A missing or non-numeric
        // extra makes Integer.valueOf throw NumberFormatException.
        switch (Integer.valueOf(getIntent().getStringExtra("position"))) {
            case 2:
                arrow1.setVisibility(TextView.VISIBLE);
                arrow2.setVisibility(TextView.GONE);
                arrow3.setVisibility(TextView.GONE);
                arrow4.setVisibility(TextView.GONE);
                arrow5.setVisibility(TextView.GONE);
                break;

            case 3:
                arrow1.setVisibility(TextView.GONE);
                arrow2.setVisibility(TextView.VISIBLE);
                arrow3.setVisibility(TextView.GONE);
                arrow4.setVisibility(TextView.GONE);
                arrow5.setVisibility(TextView.GONE);
                break;

            case 4:
                arrow1.setVisibility(TextView.GONE);
                arrow2.setVisibility(TextView.GONE);
                arrow3.setVisibility(TextView.VISIBLE);
                arrow4.setVisibility(TextView.GONE);
                arrow5.setVisibility(TextView.GONE);
                break;

            case 5:
                arrow1.setVisibility(TextView.GONE);
                arrow2.setVisibility(TextView.GONE);
                arrow3.setVisibility(TextView.GONE);
                arrow4.setVisibility(TextView.VISIBLE);
                arrow5.setVisibility(TextView.GONE);
                break;

            case 6:
                arrow1.setVisibility(TextView.GONE);
                arrow2.setVisibility(TextView.GONE);
                arrow3.setVisibility(TextView.GONE);
                arrow4.setVisibility(TextView.GONE);
                arrow5.setVisibility(TextView.VISIBLE);
                break;

            default:
                break;
        }

        surfaceview.setVisibility(RelativeLayout.VISIBLE);
        cameraview01.setVisibility(ImageView.VISIBLE);
        cameraview02.setVisibility(ImageView.VISIBLE);
        cameraview03.setVisibility(ImageView.VISIBLE);
        cameraview04.setVisibility(ImageView.VISIBLE);

        // buttonview was made visible earlier in this method, but it ends up hidden, so only the
        // preview area and its four overlays remain for the user.
        buttonview.setVisibility(RelativeLayout.GONE);

        // Runs last because it fills surfaceview, which has to be found and made visible first.
        addCameraView(surfaceview);
    }

    /**
     * INVISIBLE rather than GONE keeps each slot's space, so the surrounding layout does not shift
     * when the slots are hidden.
     */
    private void hideDentSlots() {
        dent1.setVisibility(ImageView.INVISIBLE);
        dent2.setVisibility(ImageView.INVISIBLE);
        dent3.setVisibility(ImageView.INVISIBLE);
        dent4.setVisibility(ImageView.INVISIBLE);
        dent5.setVisibility(ImageView.INVISIBLE);
        dent6.setVisibility(ImageView.INVISIBLE);
        dent7.setVisibility(ImageView.INVISIBLE);
        dent8.setVisibility(ImageView.INVISIBLE);
        dent9.setVisibility(ImageView.INVISIBLE);

        dentLayout1.setVisibility(LinearLayout.INVISIBLE);
        dentLayout2.setVisibility(LinearLayout.INVISIBLE);
        dentLayout3.setVisibility(LinearLayout.INVISIBLE);
        dentLayout4.setVisibility(LinearLayout.INVISIBLE);
        dentLayout5.setVisibility(LinearLayout.INVISIBLE);
        dentLayout6.setVisibility(LinearLayout.INVISIBLE);
        dentLayout7.setVisibility(LinearLayout.INVISIBLE);
        dentLayout8.setVisibility(LinearLayout.INVISIBLE);
        dentLayout9.setVisibility(LinearLayout.INVISIBLE);
    }

    /**
     * The preview is stopped before release, and the field is nulled so the tap handler and
     * onDestroy do not touch a released camera. The method requires an open camera: calling it
     * while mCamera is null throws NullPointerException.
     */
    private void stopcamera() {
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    private void dialougDisplay() {
    }

    /**
     * Reads from the private "sellerPreferences" file and returns an empty string, never null,
     * when the key is absent.
     */
    private String loadpreferences(String key) {
        SharedPreferences shpr = getSharedPreferences("sellerPreferences", Context.MODE_PRIVATE);
        return shpr.getString(key, "");
    }

    /**
     * Passed to takePicture as the JPEG callback, which is the third argument, so data holds
     * compressed JPEG bytes.
     */
    public Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {

        public void onPictureTaken(byte[] data, Camera camera) {
            if (camera != null) {
                // Names have second precision. A second capture in the same second reuses the
                // name, and the existing file is deleted first so the new bytes replace it.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                String output_file_name = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + timeStamp + ".jpeg";
                File pictureFile = new File(output_file_name);
                if (pictureFile.exists()) {
                    pictureFile.delete();
                }

                try {
                    FileOutputStream fos = new FileOutputStream(pictureFile);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decoded straight from the byte array, which ignores EXIF, so the bitmap has
                    // the sensor's raw orientation until it is rotated below.
                    mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

                    try {
                        fos.write(data);
                        fos.close();
                        // EXIF is read back from the file just written, which is why the write and
                        // close must come first. Orientation 6 is rotated 90, 8 is rotated 270 and
                        // 3 is rotated 180; 0 (undefined) is also rotated 90, the same turn as the
                        // display orientation set in addCameraView. Any other value leaves the
                        // bitmap as decoded.
                        ExifInterface exif = new ExifInterface(pictureFile.toString());
                        if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("6")) {
                            mBitmap = rotate(mBitmap, 90);
                        } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8")) {
                            mBitmap = rotate(mBitmap, 270);
                        } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3")) {
                            mBitmap = rotate(mBitmap, 180);
                        } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("0")) {
                            mBitmap = rotate(mBitmap, 90);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Reached even when the write or the EXIF read failed; in that case the dialog
                    // shows the unrotated bitmap.
                    EditImageMethod(mBitmap);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    // takePicture stops the preview, so it is restarted here so that the user can
                    // tap again after a failed save.
                    camera.startPreview();
                }
            }
        }

        // insertImage writes the bitmap to the media store under the title "Title" and returns a
        // content URI string, which is parsed so that getRealPathFromURI can query it.
        public Uri getImageUri(Context inContext, Bitmap inImage) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
            return Uri.parse(path);
        }

        // Reads the DATA column of the first row to turn a media-store content URI into a
        // file-system path, closing the cursor before returning.
        public String getRealPathFromURI(Uri uri) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(idx);
            cursor.close();
            return path;
        }

        // The parameter shadows the mBitmap field; the dialog preview is a copy drawn with an
        // identity matrix, while Yes saves this parameter, not the copy.
        private void EditImageMethod(final Bitmap mBitmap) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_dialog_image);
            // Outside taps do not close the dialog, so the user has to press Yes or No, and each
            // button decides the camera's next state.
            dialog.setCanceledOnTouchOutside(false);

            ImageView image = (ImageView) dialog.findViewById(R.id.capturedImage);
            Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
            Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;

                alteredBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), mBitmap.getConfig());
                canvas = new Canvas(alteredBitmap);
                paint = new Paint();
                paint.setColor(Color.GREEN);
                paint.setStrokeWidth(5);
                matrix = new Matrix();
                canvas.drawBitmap(mBitmap, matrix, paint);
                image.setImageBitmap(alteredBitmap);

            } catch (Exception e) {
                Log.v("ERROR", e.toString());
            }

            btn_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The camera is released before the result is built, so finishing never leaves
                    // it open; the path returned under "data" points to the new media-store copy,
                    // not to the DCIM file written in onPictureTaken.
                    stopcamera();
                    dialog.dismiss();

                    Uri tempUri = getImageUri(subactivity.this, mBitmap);
                    Intent intent = new Intent();
                    intent.putExtra("data", getRealPathFromURI(tempUri));
                    setResult(Activity.RESULT_OK, intent);
                    finish();

                }
            });

            btn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview is restarted and taps re-enabled only while imagefile holds
                    // fewer than 9 entries; at 9 or more the preview stays frozen and taps are
                    // ignored.
                    if (imagefile.size() < 9) {
                        mCamera.startPreview();
                        surfaceview.setClickable(true);
                    } else {
                        surfaceview.setClickable(false);
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    };

    /**
     * Opens the camera, rotates the display by 90, and asks CameraView for the supported picture
     * size nearest 640x480. The view is scaled so that the picture height matches the screen
     * height: for a 1920-pixel-high screen and a 640x480 size, scale is 4.0 and the view is
     * 2560x1920. It is centred, so any width beyond the parent's is cut off on both sides.
     */
    private void addCameraView(RelativeLayout rl) {
        mCamera = Camera.open();
        mCamera.setDisplayOrientation(90);
        Camera.Parameters parameters = mCamera.getParameters();
        Camera.Size pictureSize = CameraView.getOptimalPictureSize(parameters.getSupportedPictureSizes(), 640, 480);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float scale = (float) dm.heightPixels / pictureSize.height ;

        int cameraViewWidth = (int) (pictureSize.width * scale);
        int cameraViewHeight = (int) (pictureSize.height * scale);


        System.out.println("scale: " + scale);
        System.out.println("cameraView: " + cameraViewWidth + ", " + cameraViewHeight);

        //set RelativeLayout params
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(cameraViewWidth, cameraViewHeight);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        //set camera view and add to screen
        mCameraView = new CameraView(context);
        // Clears whatever the layout held before so that only one preview view is attached.
        rl.removeAllViews();
        mCameraView.setCamera(mCamera);
        rl.addView(mCameraView, rlp);

        // The whole layout is the shutter: each tap takes a picture, or shows a toast once
        // stopcamera has nulled the camera.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCamera != null) {
                    mCamera.takePicture(null, null, mPictureCallback);
                } else {
                    Toast.makeText(context, "Camera?", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Returns a new bitmap rotated about the origin; createBitmap with a matrix handles the
     * translation, so a 640x480 input rotated 90 comes back 480x640. Filtering smooths the
     * resampled pixels.
     */
    public static Bitmap rotate(Bitmap bitmap, int degree) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        mtx.setRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    // Leaving without a Yes still frees the camera; a Yes has already released it.
    @Override
    protected void onDestroy() {
        if (mCamera != null) stopcamera();
        super.onDestroy();
    }
}
