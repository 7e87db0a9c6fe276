/*
 * Runs a camera capture screen. onCreateView binds the layout, picks which guide arrow to show
 * from saved preferences and opens the camera into surfaceview through addCameraView. Each tap on
 * that layout calls takePicture. Its callback, mPictureCallback, saves the JPEG under DCIM,
 * decodes it, turns it by its EXIF orientation and opens a confirm dialog. Yes releases the
 * camera, stores the bitmap in the MediaStore and hands its file path to the host activity as the
 * "data" extra with RESULT_OK; No may restart the preview. The camera handle is static and shared
 * by every path, so each release must also set it back to null.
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
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class camerafragment extends Fragment{

    private CameraView mCameraView;
    private RelativeLayout surfaceview, surfaceviewDamagedPhotos , buttonview , dentsLayout , damazedPhotosLayout;
    private TextView camera_title , camera_title01 , camera_title02 ,capture_pic;
    /**
     * Static, so the value outlives one fragment instance; onCreateView sets it to 1 only when no
     * first image is saved, and otherwise leaves whatever value it already had.
     */
    private static int position = 0;
    /**
     * Static handle to the opened camera. addCameraView sets it and stopcamera sets it back to
     * null; the tap listener and onDestroyView read null as "already released".
     */
    private static Camera mCamera;
    private ImageView arrow1 , arrow2 , arrow3 , arrow4 , arrow5 , arrow6;
    private int imagePosition = 0;
    private Context context;
    private Bitmap bitmap;
    private static HttpRequestHandler requestHandler;
    private String status;
    private ImageView carPreview;
    private Paint paint;
    private ImageView cameraview01,cameraview02,cameraview03,cameraview04;
    private ImageView ddent1 , ddent2 , ddent3 , ddent4 , ddent5 , ddent6 , ddent7 , ddent8 , ddent9 ;
    private ImageView arrow7 , arrow8 , arrow9;
    private ImageView dent1 , dent2 , dent3 , dent4 , dent5 , dent6 , dent7 , dent8 , dent9 ;
    private LinearLayout dentLayout1, dentLayout2, dentLayout3, dentLayout4, dentLayout5, dentLayout6,dentLayout7, dentLayout8, dentLayout9;
    private LinearLayout ddentLayout1, ddentLayout2, ddentLayout3, ddentLayout4, ddentLayout5, ddentLayout6,ddentLayout7, ddentLayout8, ddentLayout9;
    private String InsuranceClaimStatus;
    /**
     * Of these lists only imagefile is read here, and only its size, which the dialog's No button
     * compares against 9.
     */
    private ArrayList<Integer> imagePositionfile = new ArrayList<>();
    private ArrayList<String> imagefile = new ArrayList<>();
    private ArrayList<String> tempImagefile = new ArrayList<>();
    private ArrayList<String> tempArrayImagefile = new ArrayList<>();
    private ArrayList<String> allImagefile = new ArrayList<>();
    private String[] fileNames;
    private String[] nameParts;
    private String serviceTicketID;
    /**
     * mBitmap holds the decoded and rotated capture that Yes stores; alteredBitmap is a same-sized
     * copy painted through canvas and shown in the dialog.
     */
    private Bitmap mBitmap , alteredBitmap;
    private TextView topview_sdone;
    private int position01;
    private Matrix matrix;
    private Canvas canvas;
    private float downx = 0;
    private float downy = 0;
    private float upx = 0;
    private float upy = 0;
    private int imagewidth, imageHeight;
    private int saveImagePosition = 1;
    private GridView imageGallery;
    private final ArrayList<String> s3codes = new ArrayList<String>();
    private final ArrayList<String> s3codesDamazed = new ArrayList<String>();
    private long bytesUploaded = 0l;
    private String delimiter = "_";
    View view;

    /**
     * Passed to takePicture as the JPEG callback, so data holds the compressed image bytes. The
     * helper methods below live in this anonymous class and share the fragment's fields with it.
     */
    public Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(final byte[] data, final Camera camera) {

            if (null != camera) {
                // Names follow yyyyMMdd_HHmmss, so two captures within the same second get the
                // same name; the exists/delete step lets the newer file replace the older one.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

                String output_file_name = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + timeStamp + ".jpeg";
                File pictureFile = new File(output_file_name);
                if (pictureFile.exists()) {
                    pictureFile.delete();
                }
                try {
                    // The constructor throws FileNotFoundException when the DCIM file can't be
                    // created, which jumps to the outer catch before any decoding or dialog.
                    final FileOutputStream fos = new FileOutputStream(pictureFile);
                    BitmapFactory.Options options = new BitmapFactory.Options();

                    // Decodes from the in-memory bytes with default options, so the
                    // full-resolution image is held in memory.
                    mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    try {
                        // The bytes must be on disk and the stream closed before ExifInterface
                        // opens the file, because the orientation tag is read from that file and
                        // not from the decoded bitmap.
                        fos.write(data);
                        fos.close();
                        ExifInterface exif = new ExifInterface(pictureFile.toString());

                        // EXIF orientation picks the turn: 6 gives 90, 8 gives 270, 3 gives 180
                        // and 0 also gives 90. Any other value leaves the bitmap as decoded. A
                        // missing tag is harmless here because the literal is the receiver of
                        // equalsIgnoreCase.
                        if ("6".equalsIgnoreCase(exif.getAttribute(ExifInterface.TAG_ORIENTATION))) {

                            mBitmap = rotate(mBitmap, 90);

                        } else if ("8".equalsIgnoreCase(exif.getAttribute(ExifInterface.TAG_ORIENTATION))) {

                            mBitmap = rotate(mBitmap, 270);
                        } else if ("3".equalsIgnoreCase(exif.getAttribute(ExifInterface.TAG_ORIENTATION))) {

                            mBitmap = rotate(mBitmap, 180);
                        } else if ("0".equalsIgnoreCase(exif.getAttribute(ExifInterface.TAG_ORIENTATION))) {

                            mBitmap = rotate(mBitmap, 90);
                        }
                    } catch (IOException e) {
                        // A write or EXIF failure is only logged; the bitmap decoded above still
                        // goes to the dialog, unrotated.
                        e.printStackTrace();

                    }

                    // Reached only when the output file could be opened; from here the dialog
                    // decides whether the preview resumes.
                    EditImageMethod(mBitmap);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // takePicture stops the preview, so it is restarted here to let the user try
                    // again.
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    camera.startPreview();
                }

            }
        }

        // Inserts the bitmap into the device image MediaStore under the title "Title" and parses
        // the returned string into a content URI for getRealPathFromURI.
        public Uri getImageUri(Context inContext, Bitmap inImage) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
            return Uri.parse(path);
        }

        // Queries the content URI and reads the DATA column of the first row, which holds the file
        // path on disk. It expects the query to return a cursor with at least one row.
        public String getRealPathFromURI(Uri uri) {
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(idx);
            cursor.close();
            return path;
        }

        // Reads a string from the private sellerPreferences store and returns the empty string
        // when the key is absent, so callers test for "" rather than null.
        private String loadpreferences(String key) {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("sellerPreferences",
                    Context.MODE_PRIVATE);
            return sharedPreferences.getString(key, "");
        }

        // Builds and shows the confirm dialog for one capture. Neither button runs until the user
        // taps, so the camera stays stopped with no preview until then.
        private void EditImageMethod(Bitmap mBitmap) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_dialog_image);
            // Only taps outside the dialog are blocked from closing it, so the user picks Yes or
            // No.
            dialog.setCanceledOnTouchOutside(false);
            ImageView image = (ImageView) dialog.findViewById(R.id.capturedImage);
            Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
            Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // A blank bitmap with the capture's size and config is painted with the capture
                // through an identity matrix, so the dialog shows an unchanged copy. If anything
                // here throws, for example on a null capture, the error is only logged and the
                // dialog opens with no image.
                alteredBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), mBitmap.getConfig());
                canvas = new Canvas(alteredBitmap);
                // paint defines the color and stroke width
                paint = new Paint();
                paint.setColor(Color.GREEN);
                paint.setStrokeWidth(5);
                // modify canvas
                matrix = new Matrix();
                canvas.drawBitmap(mBitmap, matrix, paint);
                image.setImageBitmap(alteredBitmap);
            } catch (Exception e) {
                Log.v("ERROR", e.toString());
            }

            btn_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The camera is released first, so after Yes the preview does not return in
                    // this fragment and onDestroyView skips its release. The rotated mBitmap, not
                    // the dialog copy, is stored, and its MediaStore path goes back as the "data"
                    // extra. This listener only sets the result; it does not finish the activity.
                    stopcamera();
                    dialog.dismiss();

                    Uri tempUri = getImageUri(getActivity(), mBitmap);
                    Intent intent = new Intent();
                    intent.putExtra("data", getRealPathFromURI(tempUri));
                    getActivity().setResult(Activity.RESULT_OK, intent);
                }
            });
            btn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // While imagefile holds fewer than 9 entries the preview restarts and taps
                    // capture again; otherwise taps on surfaceview are turned off and the preview
                    // stays stopped.
                    if (imagefile.size() < 9) {
                        mCamera.startPreview();
                        surfaceview.setClickable(true);

                    } else {
                        surfaceview.setClickable(false);
                    }
                    dialog.dismiss();


                }
            });
// now that the dialog is set up, it's time to show it
            dialog.show();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_camera, container, false);
        // Cached activity, used by the toasts, the dialog and the CameraView; it must be set
        // before addCameraView runs.
        context = getActivity();

        surfaceview = (RelativeLayout) view.findViewById(R.id.surfaceview);
        surfaceviewDamagedPhotos = (RelativeLayout) view.findViewById(R.id.surfaceviewDamagedPhotos);
        buttonview = (RelativeLayout) view.findViewById(R.id.buttonview);
        dentsLayout = (RelativeLayout) view.findViewById(R.id.dentsLayout);
        damazedPhotosLayout = (RelativeLayout) view.findViewById(R.id.damazedPhotosLayout);
        buttonview.setVisibility(View.VISIBLE);
        dentsLayout.setVisibility (View.VISIBLE);
        damazedPhotosLayout.setVisibility(View.GONE);
        camera_title02 = (TextView) view.findViewById(R.id.camera_title02);
        camera_title01 = (TextView) view.findViewById(R.id.camera_title01);
        capture_pic = (TextView) view.findViewById(R.id.capture_pic);
        carPreview= (ImageView)view.findViewById(R.id.carPreview) ;
        // A saved "dimage" URL loads into carPreview through Picasso with no_image as the
        // placeholder; an empty value skips the request.
        if (loadpreferences("dimage").length() != 0)
            Picasso.with(getActivity()).load(loadpreferences("dimage")).placeholder(R.drawable.no_image).into(carPreview) ;
        arrow1 = (ImageView) view.findViewById(R.id.arrow1);
        arrow2 = (ImageView) view.findViewById(R.id.arrow2);
        arrow3 = (ImageView) view.findViewById(R.id.arrow3);
        arrow4 = (ImageView) view.findViewById(R.id.arrow4);
        arrow5 = (ImageView) view.findViewById(R.id.arrow5);
        arrow6 = (ImageView) view.findViewById(R.id.arrow6);
        arrow7 = (ImageView) view.findViewById(R.id.arrow7);
        arrow8 = (ImageView) view.findViewById(R.id.arrow8);
        arrow9 = (ImageView) view.findViewById(R.id.arrow9);
        imageGallery = (GridView) view.findViewById(R.id.imagegallery);
        cameraview01=(ImageView)view.findViewById(R.id.cameraview01);
        cameraview02=(ImageView)view.findViewById(R.id.cameraview02);
        cameraview03=(ImageView)view.findViewById(R.id.cameraview03);
        cameraview04=(ImageView)view.findViewById(R.id.cameraview04);
        dent1 = (ImageView)view.findViewById(R.id.dent1);
        dent2 = (ImageView)view.findViewById(R.id.dent2);
        dent3 = (ImageView)view.findViewById(R.id.dent3);
        dent4 = (ImageView)view.findViewById(R.id.dent4);
        dent5 = (ImageView)view.findViewById(R.id.dent5);
        dent6 = (ImageView)view.findViewById(R.id.dent6);
        dent7 = (ImageView)view.findViewById(R.id.dent7);
        dent8 = (ImageView)view.findViewById(R.id.dent8);
        dent9 = (ImageView)view.findViewById(R.id.dent9);
        dentLayout1 = (LinearLayout) view.findViewById(R.id.dentLayout1);
        dentLayout2 = (LinearLayout) view.findViewById(R.id.dentLayout2);
        dentLayout3 = (LinearLayout) view.findViewById(R.id.dentLayout3);
        dentLayout4 = (LinearLayout) view.findViewById(R.id.dentLayout4);
        dentLayout5 = (LinearLayout) view.findViewById(R.id.dentLayout5);
        dentLayout6 = (LinearLayout) view.findViewById(R.id.dentLayout6);
        dentLayout7 = (LinearLayout) view.findViewById(R.id.dentLayout7);
        dentLayout8 = (LinearLayout) view.findViewById(R.id.dentLayout8);
        dentLayout9 = (LinearLayout) view.findViewById(R.id.dentLayout9);
        ddentLayout1 = (LinearLayout) view.findViewById(R.id.ddentLayout1);
        ddentLayout2 = (LinearLayout) view.findViewById(R.id.ddentLayout2);
        ddentLayout3 = (LinearLayout) view.findViewById(R.id.ddentLayout3);
        ddentLayout4 = (LinearLayout) view.findViewById(R.id.ddentLayout4);
        ddentLayout5 = (LinearLayout) view.findViewById(R.id.ddentLayout5);
        ddentLayout6 = (LinearLayout) view.findViewById(R.id.ddentLayout6);
        ddentLayout7 = (LinearLayout) view.findViewById(R.id.ddentLayout7);
        ddentLayout8 = (LinearLayout) view.findViewById(R.id.ddentLayout8);
        ddentLayout9 = (LinearLayout) view.findViewById(R.id.ddentLayout9);
        ddentLayout1.setVisibility(View.VISIBLE);
        ddentLayout2.setVisibility(View.VISIBLE);
        ddentLayout3.setVisibility(View.VISIBLE);
        ddentLayout4.setVisibility(View.VISIBLE);
        ddentLayout5.setVisibility(View.VISIBLE);
        ddentLayout6.setVisibility(View.VISIBLE);
        ddentLayout7.setVisibility(View.VISIBLE);
        ddentLayout8.setVisibility(View.VISIBLE);
        ddentLayout9.setVisibility(View.VISIBLE);
        ddent1 = (ImageView)view.findViewById(R.id.ddent1);
        ddent2 = (ImageView)view.findViewById(R.id.ddent2);
        ddent3 = (ImageView)view.findViewById(R.id.ddent3);
        ddent4 = (ImageView)view.findViewById(R.id.ddent4);
        ddent5 = (ImageView)view.findViewById(R.id.ddent5);
        ddent6 = (ImageView)view.findViewById(R.id.ddent6);
        ddent7 = (ImageView)view.findViewById(R.id.ddent7);
        ddent8 = (ImageView)view.findViewById(R.id.ddent8);
        ddent9 = (ImageView)view.findViewById(R.id.ddent9);
        topview_sdone=(TextView)view.findViewById(R.id.topview_sdone);
          // This listener only shows a toast asking for all 9 photos; it starts no capture and no
          // navigation.
          topview_sdone.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  topview_sdone.setEnabled(true);

                  Toast.makeText(context, "Please Capture All 9 Photos", Toast.LENGTH_LONG).show();

              }
          });
        // INVISIBLE rather than GONE, so the dent slots keep their space in the layout while
        // hidden.
        hideDentSlots();
        // Shows only the arrow for the first of slots 1 to 6 whose temp_img key is empty. For
        // example, with temp_img1 and temp_img2 saved and temp_img3 empty, only arrow3 shows. If
        // all six are saved no branch runs and the arrows keep their layout visibility. Arrows 7
        // to 9 are not set here, and only the first branch sets position.
        if(loadpreferences("temp_img"+1).equalsIgnoreCase("")) {
            position = 1;
            arrow1.setVisibility(View.VISIBLE);
            arrow2.setVisibility(View.GONE);
            arrow3.setVisibility(View.GONE);
            arrow4.setVisibility(View.GONE);
            arrow5.setVisibility(View.GONE);
            arrow6.setVisibility(View.GONE);
        }else if(loadpreferences("temp_img"+2).equalsIgnoreCase("")) {
            arrow1.setVisibility(View.GONE);
            arrow2.setVisibility(View.VISIBLE);
            arrow3.setVisibility(View.GONE);
            arrow4.setVisibility(View.GONE);
            arrow5.setVisibility(View.GONE);
            arrow6.setVisibility(View.GONE);
        }else if(loadpreferences("temp_img"+3).equalsIgnoreCase("")) {
            arrow1.setVisibility(View.GONE);
            arrow2.setVisibility(View.GONE);
            arrow3.setVisibility(View.VISIBLE);
            arrow4.setVisibility(View.GONE);
            arrow5.setVisibility(View.GONE);
            arrow6.setVisibility(View.GONE);
        }else if(loadpreferences("temp_img"+4).equalsIgnoreCase("")) {
            arrow1.setVisibility(View.GONE);
            arrow2.setVisibility(View.GONE);
            arrow3.setVisibility(View.GONE);
            arrow4.setVisibility(View.VISIBLE);
            arrow5.setVisibility(View.GONE);
            arrow6.setVisibility(View.GONE);
        }else if(loadpreferences("temp_img"+5).equalsIgnoreCase("")) {
            arrow1.setVisibility(View.GONE);
            arrow2.setVisibility(View.GONE);
            arrow3.setVisibility(View.GONE);
            arrow4.setVisibility(View.GONE);
            arrow5.setVisibility(View.VISIBLE);
            arrow6.setVisibility(View.GONE);
        }else if(loadpreferences("temp_img"+6).equalsIgnoreCase("")) {
            arrow1.setVisibility(View.GONE);
            arrow2.setVisibility(View.GONE);
            arrow3.setVisibility(View.GONE);
            arrow4.setVisibility(View.GONE);
            arrow5.setVisibility(View.GONE);
            arrow6.setVisibility(View.VISIBLE);
        }
            // These run whichever branch was taken: the preview area and its camera views are
            // shown and buttonview is hidden, which overrides the VISIBLE set near the top.
            surfaceview.setVisibility(View.VISIBLE);
            cameraview01.setVisibility(View.VISIBLE);
            cameraview02.setVisibility(View.VISIBLE);
            cameraview03.setVisibility(View.VISIBLE);
            cameraview04.setVisibility(View.VISIBLE);
            buttonview.setVisibility(View.GONE);
        // Opens the camera last, once every view and context are bound, because the listener it
        // installs uses surfaceview and context.
        addCameraView(surfaceview);

        return view;
    }

    private void hideDentSlots() {
        dent1.setVisibility(View.INVISIBLE);
        dent2.setVisibility(View.INVISIBLE);
        dent3.setVisibility(View.INVISIBLE);
        dent4.setVisibility(View.INVISIBLE);
        dent5.setVisibility(View.INVISIBLE);
        dent6.setVisibility(View.INVISIBLE);
        dent7.setVisibility(View.INVISIBLE);
        dent8.setVisibility(View.INVISIBLE);
        dent9.setVisibility(View.INVISIBLE);
        dentLayout1.setVisibility(View.INVISIBLE);
        dentLayout2.setVisibility(View.INVISIBLE);
        dentLayout3.setVisibility(View.INVISIBLE);
        dentLayout4.setVisibility(View.INVISIBLE);
        dentLayout5.setVisibility(View.INVISIBLE);
        dentLayout6.setVisibility(View.INVISIBLE);
        dentLayout7.setVisibility(View.INVISIBLE);
        dentLayout8.setVisibility(View.INVISIBLE);
        dentLayout9.setVisibility(View.INVISIBLE);
    }

    /**
     * Stops the preview, releases the device and clears the static handle. Calling it while
     * mCamera is null would throw, which is why onDestroyView checks the handle first.
     */
    private void stopcamera() {
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }


    private void dialougDisplay() {

    }

    /**
     * Same lookup as the copy inside mPictureCallback; both must use the same store name and ""
     * default so their answers agree.
     */
    private String loadpreferences(String key) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("sellerPreferences",
                Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }

    /**
     * Opens the camera, sets up a preview that fills the screen height with the chosen picture
     * size's aspect ratio, and centres it in rl. CameraView.getOptimalPictureSize receives the
     * supported picture sizes with 640 and 480 as the target.
     */
    private void addCameraView(RelativeLayout rl) {
        mCamera = Camera.open();
        // Turns only the on-screen preview for portrait use; the captured JPEG bytes are not
        // turned, which is why the callback rotates by EXIF.
        mCamera.setDisplayOrientation(90);
        Camera.Parameters parameters = mCamera.getParameters();
        Camera.Size pictureSize = CameraView.getOptimalPictureSize(parameters.getSupportedPictureSizes(),
                640, 480);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Scales both sides by screen height over picture height. Example: a 640x480 size on a
        // 1920-pixel-high screen gives scale 4.0, so the view is 2560x1920, and centring lets it
        // spill past the screen's sides.
        float scale = (float) dm.heightPixels / pictureSize.height;
        int cameraViewWidth = (int)(pictureSize.width * scale);
        int cameraViewHeight = (int)(pictureSize.height * scale);
        System.out.println("scale: " + scale);
        System.out.println("cameraView: " + cameraViewWidth + ", " + cameraViewHeight);

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(cameraViewWidth,
                cameraViewHeight);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mCameraView = new CameraView(context);

        // Clears rl first so repeated calls leave a single preview, and gives CameraView the
        // camera before the view is attached.
        rl.removeAllViews();
        mCameraView.setCamera(mCamera);
        rl.addView(mCameraView,rlp);

        // Each tap asks for one capture; once stopcamera has cleared the handle, a tap shows a
        // toast instead of calling takePicture.
        rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (null != mCamera) {
                    mCamera.takePicture(null, null, mPictureCallback);
                } else {
                    Toast.makeText(context, "Camera?", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Returns a new bitmap turned by degree. createBitmap sizes the result to the turned bounds,
     * so 90 or 270 swaps the sides, e.g. 4000x3000 becomes 3000x4000; the true flag filters the
     * resample.
     */
    public static Bitmap rotate(Bitmap bitmap, int degree) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        mtx.setRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    // Leaving without a Yes still frees the camera; a Yes has already released it.
    @Override
    public void onDestroyView() {
        if (mCamera != null) stopcamera();
        super.onDestroyView();
    }



}
