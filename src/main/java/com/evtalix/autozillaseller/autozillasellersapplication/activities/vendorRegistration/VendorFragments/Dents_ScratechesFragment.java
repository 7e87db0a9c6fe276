/*
 * Runs a camera screen that a parent fragment hosts. A tap on the preview takes a JPEG, writes it
 * under the public DCIM folder, turns it by its EXIF orientation and shows it in a confirm dialog
 * where the user can draw green strokes. Each accepted shot is added to the media store, and its
 * path fills the next of six thumbnails; once six are taken, tapping a thumbnail lets the next
 * shot replace that one. Done uploads every path in imagefile and then swaps in OptionsFragment.
 * Other routines scan the Carz/Dents and Carz/DamagedPhotos folders by file-name prefix to fill
 * the nine dent slots and to build upload lists.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evtalix.autozillaseller.autozillasellersapplication.R;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.CameraView;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments.VendorPartNotExist.OptionsFragment;
import com.evtalix.autozillaseller.autozillasellersapplication.pojo.status;
import com.evtalix.autozillaseller.autozillasellersapplication.utilities.Const;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

import retrofit.mime.TypedFile;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({"InflateParams", "SdCardPath"})
public class Dents_ScratechesFragment extends Fragment implements OnClickListener {


    // This field is static, so every instance of this fragment shares the one open camera. It is
    // null after stopcamera, which onDestroyView calls, and the tap handlers test for that.
    private static Camera mCamera;

    // surfaceview holds the dents preview and surfaceviewDamagedPhotos the damaged-photos preview.
    // dentsLayout and damazedPhotosLayout are the two panels that the Yes button of dialougDisplay
    // swaps.
    private RelativeLayout surfaceview, buttonview, surfaceviewDamagedPhotos, dentsLayout, damazedPhotosLayout;
    private TextView capture_pic, camera_title02, camera_title01, topview_sdone;
    // Scratch array that every folder scan overwrites with the names from File.list().
    private String[] fileNames;
    // The thumbnail row. In the capture flow the Nth accepted photo goes into imageN, and after
    // six shots each one becomes a retake prompt.
    ImageView image1, image2, image3, image4, image5, image6;
    // One marker per slot. hideArrows clears all nine, and the capture flow then shows arrowN for
    // N photos taken.
    private ImageView arrow1, arrow2, arrow3, arrow4, arrow5, arrow6, arrow7, arrow8, arrow9;
    private GridView imageGallery;
    private Bitmap bitmap;
    // This field is static, so it outlives the fragment instance for the whole process. It is set
    // back to false where each view is created, so a new screen appends from its first photo until
    // six photos turn it to replace mode.
    private static boolean limitreached = false;
    // Set to the host activity in onCreateView. Every dialog and toast in this class is built on
    // it.
    private Context context;
    // Stroke state shared by the touch listeners of the edit dialogs. down holds the last drawn
    // point, and up holds the newest touch point.
    private float downx = 0, downy = 0, upx = 0, upy = 0;
    private ImageView cameraview01, cameraview02, cameraview03, cameraview04, dent1, dent2, dent3, dent4, dent5, dent6, dent7,
            dent8, dent9, ddent1, ddent2, ddent3, ddent4, ddent5, ddent6, ddent7,
            ddent8, ddent9;

    // Replaced with a new CameraView each time a preview is attached, so only the latest one is
    // held here.
    private CameraView mCameraView;
    // The running number used in the next DamagedPhotos file name. It is the count of matching
    // files plus one.
    private int saveImagePosition = 1;
    private LinearLayout dentLayout1, dentLayout2, dentLayout3, dentLayout4, dentLayout5, dentLayout6, dentLayout7,
            dentLayout8, dentLayout9, ddentLayout1, ddentLayout2, ddentLayout3, ddentLayout4, ddentLayout5, ddentLayout6, ddentLayout7,
            ddentLayout8, ddentLayout9;
    // Scratch result of splitting a file name on delimiter. Every scan overwrites it.
    private String[] nameParts;
    // Read from the "statusDents" argument in onCreateView. The capture button uses it to choose
    // its route.
    private String status;
    // Compared, ignoring case, with the first underscore part of each file name in the folder
    // scans. It is also the first part of new DamagedPhotos names.
    private String serviceTicketID;
    // Read only by getFromSdcard once nine photos are found. "false" (any case) opens the
    // extra-photos dialog; any other value shows the done view.
    private String InsuranceClaimStatus;
    private int position01;
    // Slot numbers parsed from file names, in scan order. After getFromSdcard, entry j belongs to
    // imagefile entry j.
    private ArrayList<Integer> imagePositionfile = new ArrayList<>();


    // The slot number parsed from the last file name that getFromSdcard handled.
    private int imagePosition = 0;
    // Both listeners are filled by onAttachFragment from the parent fragment. SaveDents needs
    // onDentsInfoDone to be set.
    public onDentsInfoDone onDentsInfoDone;
    public showStackTrace showStackTrace;
    // The central path list. The capture flow appends media-store paths in shot order. Each folder
    // scan replaces the contents with the matching files. uploadimage sends whatever the list
    // holds when done is tapped.
    private ArrayList<String> imagefile = new ArrayList<>();
    // The raw DCIM JPEG of each accepted shot, kept apart from the media-store copies in
    // imagefile.
    private ArrayList<File> imagefiles = new ArrayList<>();
    // In the Dents scans, tempImagefile gets each matching path. imageClickMethod is the exception
    // and stores bare names.
    private ArrayList<String> tempImagefile = new ArrayList<>();
    // The slot strings from the matching names, such as "4" for a name "T1_1_4.png".
    private ArrayList<String> tempArrayImagefile = new ArrayList<>();
    // Every listed path, matching or not, so that allImagefile.get(i) pairs with fileNames[i]
    // during a scan.
    private ArrayList<String> allImagefile = new ArrayList<>();
    // Rebuilt from scratch by SaveDamazedPhotos and onPauseFragment, with one UploadFile per
    // matching file.
    private ArrayList<UploadFile> uploadPaths;
    // Cleared at the start of onPauseFragment (s3codes) and SaveDamazedPhotos (s3codesDamazed).
    private final ArrayList<String> s3codes = new ArrayList<>();
    private final ArrayList<String> s3codesDamazed = new ArrayList<>();
    private long bytesUploaded = 0L;

    // Split through Pattern.quote, so the underscore is matched literally. For example,
    // "T1_1_4.png" splits into "T1", "1" and "4.png", and the part before the dot in the third
    // piece gives slot 4.
    private String delimiter = "_";


    public Dents_ScratechesFragment() {
        // Required empty public constructor
    }

    // The parent fragment must implement this interface
    public interface showStackTrace {
        public void showStackTrace();
    }

    // SaveDents calls this with 5 once the dents step is finished.
    public interface onDentsInfoDone {
        void onDentsInfoDone(int position);
    }


    // This sets no arguments. Without a Bundle holding "statusDents", the capture button rescans
    // the Dents folder.
    public static Dents_ScratechesFragment newInstance() {
        Dents_ScratechesFragment fragment = new Dents_ScratechesFragment();

        return fragment;
    }

    // onCreateView calls this with getParentFragment(). A parent missing either interface raises
    // ClassCastException. A null parent passes, because casting null succeeds, and both listeners
    // are then left null.
    public void onAttachFragment(Fragment fragment) {
        try {
            onDentsInfoDone = (onDentsInfoDone) fragment;
            this.showStackTrace = (showStackTrace) fragment;

        } catch (ClassCastException e) {
            // The new exception carries the parent's toString so the failing host can be
            // identified.
            throw new ClassCastException(fragment.toString() + " must implement FragmentListener");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_camera, null, false);
        context = getActivity();
        limitreached = false;
        this.surfaceview = rootView.findViewById(R.id.surfaceview);
        this.surfaceviewDamagedPhotos = rootView.findViewById(R.id.surfaceviewDamagedPhotos);
        this.buttonview = rootView.findViewById(R.id.buttonview);
        this.dentsLayout = rootView.findViewById(R.id.dentsLayout);
        this.damazedPhotosLayout = rootView.findViewById(R.id.damazedPhotosLayout);
        // The dents panel starts shown and the damaged-photos panel hidden. Only dialougDisplay's
        // Yes button swaps them.
        this.buttonview.setVisibility(View.VISIBLE);
        this.dentsLayout.setVisibility(View.VISIBLE);
        this.damazedPhotosLayout.setVisibility(View.GONE);
        this.camera_title02 = rootView.findViewById(R.id.camera_title02);
        this.camera_title01 = rootView.findViewById(R.id.camera_title01);
        this.image1 = rootView.findViewById(R.id.image1);
        this.image2 = rootView.findViewById(R.id.image2);
        this.image3 = rootView.findViewById(R.id.image3);
        this.image4 = rootView.findViewById(R.id.image4);
        this.image5 = rootView.findViewById(R.id.image5);
        this.image6 = rootView.findViewById(R.id.image6);
        this.capture_pic = rootView.findViewById(R.id.capture_pic);
        this.arrow1 = rootView.findViewById(R.id.arrow1);
        this.arrow2 = rootView.findViewById(R.id.arrow2);
        this.arrow3 = rootView.findViewById(R.id.arrow3);
        this.arrow4 = rootView.findViewById(R.id.arrow4);
        this.arrow5 = rootView.findViewById(R.id.arrow5);
        this.arrow6 = rootView.findViewById(R.id.arrow6);
        this.arrow7 = rootView.findViewById(R.id.arrow7);
        this.arrow8 = rootView.findViewById(R.id.arrow8);
        this.arrow9 = rootView.findViewById(R.id.arrow9);
        this.imageGallery = rootView.findViewById(R.id.imagegallery);
        this.cameraview01 = rootView.findViewById(R.id.cameraview01);
        this.cameraview02 = rootView.findViewById(R.id.cameraview02);
        this.cameraview03 = rootView.findViewById(R.id.cameraview03);
        this.cameraview04 = rootView.findViewById(R.id.cameraview04);

        this.dent1 = rootView.findViewById(R.id.dent1);
        this.dent2 = rootView.findViewById(R.id.dent2);
        this.dent3 = rootView.findViewById(R.id.dent3);
        this.dent4 = rootView.findViewById(R.id.dent4);
        this.dent5 = rootView.findViewById(R.id.dent5);
        this.dent6 = rootView.findViewById(R.id.dent6);
        this.dent7 = rootView.findViewById(R.id.dent7);
        this.dent8 = rootView.findViewById(R.id.dent8);
        this.dent9 = rootView.findViewById(R.id.dent9);
        this.dentLayout1 = rootView.findViewById(R.id.dentLayout1);
        this.dentLayout2 = rootView.findViewById(R.id.dentLayout2);
        this.dentLayout3 = rootView.findViewById(R.id.dentLayout3);
        this.dentLayout4 = rootView.findViewById(R.id.dentLayout4);
        this.dentLayout5 = rootView.findViewById(R.id.dentLayout5);
        this.dentLayout6 = rootView.findViewById(R.id.dentLayout6);
        this.dentLayout7 = rootView.findViewById(R.id.dentLayout7);
        this.dentLayout8 = rootView.findViewById(R.id.dentLayout8);
        this.dentLayout9 = rootView.findViewById(R.id.dentLayout9);

        this.ddentLayout1 = rootView.findViewById(R.id.ddentLayout1);
        this.ddentLayout2 = rootView.findViewById(R.id.ddentLayout2);
        this.ddentLayout3 = rootView.findViewById(R.id.ddentLayout3);
        this.ddentLayout4 = rootView.findViewById(R.id.ddentLayout4);
        this.ddentLayout5 = rootView.findViewById(R.id.ddentLayout5);
        this.ddentLayout6 = rootView.findViewById(R.id.ddentLayout6);
        this.ddentLayout7 = rootView.findViewById(R.id.ddentLayout7);
        this.ddentLayout8 = rootView.findViewById(R.id.ddentLayout8);
        this.ddentLayout9 = rootView.findViewById(R.id.ddentLayout9);

        // All nine ddent containers are visible from the start. DisplayDents later fills their
        // images in list order.
        this.ddentLayout1.setVisibility(View.VISIBLE);
        this.ddentLayout2.setVisibility(View.VISIBLE);
        this.ddentLayout3.setVisibility(View.VISIBLE);
        this.ddentLayout4.setVisibility(View.VISIBLE);
        this.ddentLayout5.setVisibility(View.VISIBLE);
        this.ddentLayout6.setVisibility(View.VISIBLE);
        this.ddentLayout7.setVisibility(View.VISIBLE);
        this.ddentLayout8.setVisibility(View.VISIBLE);
        this.ddentLayout9.setVisibility(View.VISIBLE);

        this.ddent1 = rootView.findViewById(R.id.ddent1);
        this.ddent2 = rootView.findViewById(R.id.ddent2);
        this.ddent3 = rootView.findViewById(R.id.ddent3);
        this.ddent4 = rootView.findViewById(R.id.ddent4);
        this.ddent5 = rootView.findViewById(R.id.ddent5);
        this.ddent6 = rootView.findViewById(R.id.ddent6);
        this.ddent7 = rootView.findViewById(R.id.ddent7);
        this.ddent8 = rootView.findViewById(R.id.ddent8);
        this.ddent9 = rootView.findViewById(R.id.ddent9);
        this.topview_sdone = rootView.findViewById(R.id.topview_sdone);
        // Done stays hidden until six shots are accepted, a scan finds nine files, or the No
        // button of dialougDisplay is tapped. Tapping it starts uploadimage.
        this.topview_sdone.setVisibility(View.GONE);
        this.topview_sdone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("camera", String.valueOf(imagefile.size()));
                uploadimage();
            }
        });

        // This must run before anything calls SaveDents, which uses the listener set here.
        onAttachFragment(getParentFragment());

        // Every dent slot goes to this fragment's onClick, which maps the view id to its slot
        // number.
        this.dent9.setOnClickListener(this);
        this.dent8.setOnClickListener(this);
        this.dent7.setOnClickListener(this);
        this.dent6.setOnClickListener(this);
        this.dent5.setOnClickListener(this);
        this.dent4.setOnClickListener(this);
        this.dent3.setOnClickListener(this);
        this.dent2.setOnClickListener(this);
        this.dent1.setOnClickListener(this);
        // The slots stay hidden until a scan finds a photo for them. INVISIBLE keeps the grid
        // layout in place.
        hideDentSlots();

        // newInstance sets no Bundle, so getArguments() can be null. The exception is caught here
        // and status stays null.
        try {
            status = getArguments().getString("statusDents");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The camera opens as soon as the view exists, and the capture button is hidden, so a tap
        // on the preview is how the first shot is taken.
        this.surfaceview.setVisibility(View.VISIBLE);
        this.cameraview01.setVisibility(View.VISIBLE);
        this.cameraview02.setVisibility(View.VISIBLE);
        this.cameraview03.setVisibility(View.VISIBLE);
        this.cameraview04.setVisibility(View.VISIBLE);
        buttonview.setVisibility(View.GONE);
        addCameraView(surfaceview);
        // A second route: it reopens the preview and then rescans the Dents folder.
        capture_pic.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                surfaceview.setVisibility(View.VISIBLE);
                cameraview01.setVisibility(View.VISIBLE);
                cameraview02.setVisibility(View.VISIBLE);
                cameraview03.setVisibility(View.VISIBLE);
                cameraview04.setVisibility(View.VISIBLE);
                buttonview.setVisibility(View.GONE);

                addCameraView(surfaceview);
                // "Dents_from_BottomMenu" (any case) routes to getFromService; any other value,
                // or none, rescans the Dents folder.
                if ("Dents_from_BottomMenu".equalsIgnoreCase(status))
                    getFromService();
                else
                    getFromSdcard();

            }
        });

        return rootView;
    }

    // Reads from the private "sellerPreferences" file. A missing key gives "".
    private String loadpreferences(String key) {
        SharedPreferences prefs = getActivity().getSharedPreferences("sellerPreferences", Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    // This uploads each path in imagefile as a separate request, passing its list index j. An
    // empty list sends nothing and never leaves this screen; OptionsFragment shows once, when the
    // last request of the batch has completed.
    private void uploadimage() {
        try {
            Const con = new Const();

            ArrayList<String> pducttype = new ArrayList<>();
            // A one-element array lets each anonymous subscriber change a counter that the shared
            // local captures. Every callback runs on the main thread, so the increments don't
            // race.
            final int[] completed = {0};

            for (int j = 0; j < imagefile.size(); j++) {

                File finalFile = new File(imagefile.get(j));
                TypedFile image = new TypedFile("image/*", finalFile);
                // The request runs on the IO scheduler, and the callbacks come back on the main
                // thread, where they can touch views and the counter.
                Const.getrestadapter()
                        .uploadimages("vendor_product_onboard_temp", image, loadpreferences("temp_product_id"), j)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<status>() {
                            // Every file has its own subscriber, so this counts the completed
                            // uploads and replaces the screen after the last one.
                            @Override
                            public void onCompleted() {
                                // With three files, the first two completions return at counts 1
                                // and 2, and the third reaches 3 and moves on. If one request
                                // fails, its onError replaces onCompleted, so the count stops at 2
                                // and the screen stays.
                                if (++completed[0] < imagefile.size()) {
                                    return;
                                }
                                // The options screen replaces the one in fragment_place and goes
                                // on the back stack, so Back returns here.
                                Fragment fr = new OptionsFragment();
                                getActivity().getSupportFragmentManager()

                                        .beginTransaction().replace(R.id.fragment_place, fr)
                                        .addToBackStack(null).commit();
                            }

                            // A failed upload is told in a toast; the screen and its photos stay, so
                            // done can send them again.
                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onNext(status status) {
                                // Each server reply is only logged. Whether the upload succeeded
                                // is decided by onCompleted or onError alone.
                                Log.d("status", status.getStatus());

                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getFromService() {

    }


    private void addImagePriview() {

    }

    // Called by a thumbnail's Yes button once six shots are taken. It stores the slot in the
    // static editposition, so that the next accepted shot overwrites imagefile entry i-1, and it
    // brings the preview back.
    private void markSlotForRetake(int i) {
        this.surfaceview.setVisibility(View.VISIBLE);
        mCamera.startPreview(); // the sixth shot left the preview stopped
        this.editposition = i;


        // Each branch clears all arrows and then shows the one for slot i. A value outside 1 to 6
        // leaves the arrows as they were.
        if (i == 1) {
            hideArrows();
            this.arrow1.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            hideArrows();
            this.arrow2.setVisibility(View.VISIBLE);
        } else if (i == 3) {
            hideArrows();
            this.arrow3.setVisibility(View.VISIBLE);
        } else if (i == 4) {
            hideArrows();
            this.arrow4.setVisibility(View.VISIBLE);
        } else if (i == 5) {
            hideArrows();
            this.arrow5.setVisibility(View.VISIBLE);
        } else if (i == 6) {
            hideArrows();
            this.arrow6.setVisibility(View.VISIBLE);
        }

    }

    // Hides every dent image and its container. The dent scans call this before refilling, so only
    // slots backed by a current file reappear.
    private void hideDentSlots() {

        this.dent1.setVisibility(View.INVISIBLE);
        this.dent2.setVisibility(View.INVISIBLE);
        this.dent3.setVisibility(View.INVISIBLE);
        this.dent4.setVisibility(View.INVISIBLE);
        this.dent5.setVisibility(View.INVISIBLE);
        this.dent6.setVisibility(View.INVISIBLE);
        this.dent7.setVisibility(View.INVISIBLE);
        this.dent8.setVisibility(View.INVISIBLE);
        this.dent9.setVisibility(View.INVISIBLE);
        this.dentLayout1.setVisibility(View.INVISIBLE);
        this.dentLayout2.setVisibility(View.INVISIBLE);
        this.dentLayout3.setVisibility(View.INVISIBLE);
        this.dentLayout4.setVisibility(View.INVISIBLE);
        this.dentLayout5.setVisibility(View.INVISIBLE);
        this.dentLayout6.setVisibility(View.INVISIBLE);
        this.dentLayout7.setVisibility(View.INVISIBLE);
        this.dentLayout8.setVisibility(View.INVISIBLE);
        this.dentLayout9.setVisibility(View.INVISIBLE);


    }

    // Hides all nine markers. Callers then show at most one.
    private void hideArrows() {

        this.arrow1.setVisibility(View.INVISIBLE);
        this.arrow2.setVisibility(View.INVISIBLE);
        this.arrow3.setVisibility(View.INVISIBLE);
        this.arrow4.setVisibility(View.INVISIBLE);
        this.arrow5.setVisibility(View.INVISIBLE);
        this.arrow6.setVisibility(View.INVISIBLE);
        this.arrow7.setVisibility(View.INVISIBLE);
        this.arrow8.setVisibility(View.INVISIBLE);
        this.arrow9.setVisibility(View.INVISIBLE);


    }

    // Decodes a small thumbnail in two passes. The first pass reads only the size; the second
    // decodes with a power-of-two sample size. It returns null if the file can't be read or
    // decoded.
    private Bitmap decodeFile(File f) {
        Bitmap bitmap = null;
        try {
            // inJustDecodeBounds fills outWidth and outHeight without allocating pixels, so the
            // full image is never loaded.
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            FileInputStream bounds = new FileInputStream(f);
            BitmapFactory.decodeStream(bounds, null, o);
            bounds.close();

            // The scale doubles while both sides would stay at least 70 after one more halving.
            // For a 4000x3000 photo: 2000x1500 gives 2, then 4, 8 and 16; at 32, 125x93 would
            // halve to 62x46, so the loop stops with scale 32, which yields about 125x93.
            final int REQUIRED_SIZE = 70;
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;
            // An image under 140 pixels on either side stops at once with scale 1, so it is
            // decoded at full size.
            while (true) {
                if (width_tmp / scale / 2 < REQUIRED_SIZE
                        || height_tmp / scale / 2 < REQUIRED_SIZE) {
                    break;
                }
                scale *= 2;
            }

            // A second stream is opened because the first one was used up by the bounds pass.
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            FileInputStream in = new FileInputStream(f);
            bitmap = BitmapFactory.decodeStream(in, null,
                    o2);
            in.close();
        } catch (IOException e) {
        }
        // The IOException is swallowed, so callers receive null. setImageBitmap(null) then clears
        // the slot.
        return bitmap;
    }

    private class LoadImage extends AsyncTask<String, String, Bitmap> {

        ProgressDialog mProgress = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgress = new ProgressDialog(context);
            mProgress.setMessage("Loading Image ....");
            mProgress.show();
        }

        @Override
        protected Bitmap doInBackground(String... args) {
            try {
                // This writes the fragment's bitmap, nameParts, imagePosition and imagePositionfile
                // from a worker thread, and onPostExecute later reads imagePosition. bitmap is a
                // field, so if the decode throws, the value from an earlier load is returned.
                bitmap = BitmapFactory.decodeStream((InputStream) new URL(args[0]).getContent());
                nameParts = args[0].split(Pattern.quote(delimiter));
                imagePosition = Integer.parseInt(nameParts[3].split("\\.")[0]);
                imagePositionfile.add(imagePosition);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap myBitmap) {
            mProgress.dismiss();
            if (myBitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                myBitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                try {
                    if (imagePosition == 1) {
                        dent1.setImageBitmap(myBitmap);
                        dent1.setVisibility(View.VISIBLE);
                        dentLayout1.setVisibility(View.VISIBLE);
                    } else if (imagePosition == 2) {
                        dent2.setImageBitmap(myBitmap);
                        dent2.setVisibility(View.VISIBLE);
                        dentLayout2.setVisibility(View.VISIBLE);
                    } else if (imagePosition == 3) {
                        dent3.setImageBitmap(myBitmap);
                        dent3.setVisibility(View.VISIBLE);
                        dentLayout3.setVisibility(View.VISIBLE);
                    } else if (imagePosition == 4) {
                        dent4.setImageBitmap(myBitmap);
                        dent4.setVisibility(View.VISIBLE);
                        dentLayout4.setVisibility(View.VISIBLE);
                    } else if (imagePosition == 5) {
                        dent5.setImageBitmap(myBitmap);
                        dent5.setVisibility(View.VISIBLE);
                        dentLayout5.setVisibility(View.VISIBLE);
                    } else if (imagePosition == 6) {
                        dent6.setImageBitmap(myBitmap);
                        dent6.setVisibility(View.VISIBLE);
                        dentLayout6.setVisibility(View.VISIBLE);
                    } else if (imagePosition == 7) {
                        dent7.setImageBitmap(myBitmap);
                        dent7.setVisibility(View.VISIBLE);
                        dentLayout7.setVisibility(View.VISIBLE);
                    } else if (imagePosition == 8) {
                        dent8.setImageBitmap(myBitmap);
                        dent8.setVisibility(View.VISIBLE);
                        dentLayout8.setVisibility(View.VISIBLE);
                    } else if (imagePosition == 9) {
                        dent9.setImageBitmap(myBitmap);
                        dent9.setVisibility(View.VISIBLE);
                        dentLayout9.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(context, "Image Does Not exist or Network Error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @SuppressLint("SdCardPath")
    private void getFromSdcard() {
        // mkdirs would create the parent anyway. Both folders exist before the listing either way.
        File filedir = new File("/sdcard/DCIM/Carz");
        if (!filedir.exists()) {
            filedir.mkdirs();
        }

        File filedir01 = new File("/sdcard/DCIM/Carz/Dents");
        if (!filedir01.exists()) {
            filedir01.mkdirs();
        }
        // The listing below replaces imagefile and the three helper lists, so earlier contents
        // from the capture flow are discarded.
        File file01 = new File("/sdcard/DCIM/Carz/Dents");
        if (file01.exists()) {
            fileNames = file01.list();
            imagefile.clear();
            allImagefile.clear();
            tempArrayImagefile.clear();
            tempImagefile.clear();
            // Each listed name is turned into a full path. Only names whose first part equals
            // serviceTicketID are kept, along with their third part as a slot string.
            for (int i = 0; i < fileNames.length; i++) {
                allImagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
                File files = new File(allImagefile.get(i));
                String path = files.getName();
                nameParts = path.split(Pattern.quote(delimiter));
                if (nameParts[0].equalsIgnoreCase(serviceTicketID)) {
                    tempArrayImagefile.add(nameParts[2].split("\\.")[0]);
                    tempImagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
                    imagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
                }
            }

            // The slots are hidden and imagePositionfile is cleared first, so the loop rebuilds
            // both from the files alone.
            try {
                hideDentSlots();
                imagePositionfile.clear();
                // Each matching file gets a thumbnail through decodeFile and goes into the dent
                // slot named by its third part. For example, "T1_1_7.png" fills dent7.
                for (int i = 0; i < imagefile.size(); i++) {

                    Bitmap myBitmap = decodeFile(new File(imagefile.get(i)));
                    try {
                        File file = new File(imagefile.get(i));
                        String path = file.getName();
                        nameParts = path.split(Pattern.quote(delimiter));
                        // A third part that is not a number throws here. The inner catch skips
                        // that file and moves on to the next.
                        imagePosition = Integer.parseInt(nameParts[2].split("\\.")[0]);
                        imagePositionfile.add(imagePosition);

                        // Slot numbers outside 1 to 9 are still recorded in imagePositionfile but
                        // are shown in no slot.
                        if (imagePosition == 1) {
                            dent1.setImageBitmap(myBitmap);
                            dent1.setVisibility(View.VISIBLE);
                            dentLayout1.setVisibility(View.VISIBLE);
                        } else if (imagePosition == 2) {
                            dent2.setImageBitmap(myBitmap);
                            dent2.setVisibility(View.VISIBLE);
                            dentLayout2.setVisibility(View.VISIBLE);
                        } else if (imagePosition == 3) {
                            dent3.setImageBitmap(myBitmap);
                            dent3.setVisibility(View.VISIBLE);
                            dentLayout3.setVisibility(View.VISIBLE);
                        } else if (imagePosition == 4) {
                            dent4.setImageBitmap(myBitmap);
                            dent4.setVisibility(View.VISIBLE);
                            dentLayout4.setVisibility(View.VISIBLE);
                        } else if (imagePosition == 5) {
                            dent5.setImageBitmap(myBitmap);
                            dent5.setVisibility(View.VISIBLE);
                            dentLayout5.setVisibility(View.VISIBLE);
                        } else if (imagePosition == 6) {
                            dent6.setImageBitmap(myBitmap);
                            dent6.setVisibility(View.VISIBLE);
                            dentLayout6.setVisibility(View.VISIBLE);
                        } else if (imagePosition == 7) {
                            dent7.setImageBitmap(myBitmap);
                            dent7.setVisibility(View.VISIBLE);
                            dentLayout7.setVisibility(View.VISIBLE);
                        } else if (imagePosition == 8) {
                            dent8.setImageBitmap(myBitmap);
                            dent8.setVisibility(View.VISIBLE);
                            dentLayout8.setVisibility(View.VISIBLE);
                        } else if (imagePosition == 9) {
                            dent9.setImageBitmap(myBitmap);
                            dent9.setVisibility(View.VISIBLE);
                            dentLayout9.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            addImagePriview();
            // With fewer than nine matching files the preview restarts for the next shot. With
            // nine or more, the camera area is hidden and the follow-up choice is made.
            if (imagefile.size() < 9) {
                mCamera.startPreview();
                surfaceview.setClickable(true);

            } else {
                // The count is of files in the folder, so nine shown slots need nine distinct slot
                // numbers among them.
                Toast.makeText(context, "Captured All 9 Photos", Toast.LENGTH_LONG).show();
                this.surfaceview.setVisibility(View.GONE);
                cameraview01.setVisibility(View.GONE);
                cameraview02.setVisibility(View.GONE);
                cameraview03.setVisibility(View.GONE);
                cameraview04.setVisibility(View.GONE);
                buttonview.setVisibility(View.GONE);
                hideArrows();
                mCamera.startPreview();

                try {
                    // A null InsuranceClaimStatus throws here. The catch then leaves both the
                    // dialog and done hidden.
                    if (InsuranceClaimStatus.equalsIgnoreCase("false"))
                        dialougDisplay();
                    else
                        topview_sdone.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }


    private void DisplayDamazedPhotos() {

    }

    // Shows done, rescans the Dents folder as getFromSdcard does, fills the ddent images, and
    // opens the camera into the damaged-photos panel.
    private void DisplayDents() {
        topview_sdone.setVisibility(View.VISIBLE);

        File filedir = new File("/sdcard/DCIM/Carz");
        if (!filedir.exists()) {
            filedir.mkdirs();
        }


        File filedir01 = new File("/sdcard/DCIM/Carz/Dents");
        if (!filedir01.exists()) {
            filedir01.mkdirs();
        }
        File file01 = new File("/sdcard/DCIM/Carz/Dents");
        // The scan and filter match getFromSdcard, so imagefile again holds only the current
        // ticket's Dents files.
        if (file01.exists()) {
            fileNames = file01.list();
            imagefile.clear();
            allImagefile.clear();
            tempArrayImagefile.clear();
            tempImagefile.clear();
            for (int i = 0; i < fileNames.length; i++) {
                allImagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
                File files = new File(allImagefile.get(i));
                String path = files.getName();
                nameParts = path.split(Pattern.quote(delimiter));
                if (nameParts[0].equalsIgnoreCase(serviceTicketID)) {
                    tempArrayImagefile.add(nameParts[2].split("\\.")[0]);
                    tempImagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
                    imagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
                }
            }


            try {
                // This hides the dent slots in the other panel. The ddent images are overwritten,
                // not cleared, so any that no file refills keep an older bitmap.
                hideDentSlots();

                // Unlike getFromSdcard, this places photos by list order: the first matching file
                // goes into ddent1, whatever its name says. Files past the ninth are decoded but
                // shown nowhere.
                for (int i = 0; i < imagefile.size(); i++) {
                    Bitmap myBitmap = decodeFile(new File(imagefile.get(i)));
                    if (i == 0) {
                        ddent1.setImageBitmap(myBitmap);
                        ddent1.setVisibility(View.VISIBLE);

                    } else if (i == 1) {
                        ddent2.setImageBitmap(myBitmap);
                        ddent2.setVisibility(View.VISIBLE);

                    } else if (i == 2) {
                        ddent3.setImageBitmap(myBitmap);
                        ddent3.setVisibility(View.VISIBLE);

                    } else if (i == 3) {
                        ddent4.setImageBitmap(myBitmap);
                        ddent4.setVisibility(View.VISIBLE);

                    } else if (i == 4) {
                        ddent5.setImageBitmap(myBitmap);
                        ddent5.setVisibility(View.VISIBLE);

                    } else if (i == 5) {
                        ddent6.setImageBitmap(myBitmap);
                        ddent6.setVisibility(View.VISIBLE);

                    } else if (i == 6) {
                        ddent7.setImageBitmap(myBitmap);

                        ddent7.setVisibility(View.VISIBLE);

                    } else if (i == 7) {
                        ddent8.setImageBitmap(myBitmap);
                        ddent8.setVisibility(View.VISIBLE);

                    } else if (i == 8) {
                        ddent9.setImageBitmap(myBitmap);
                        ddent9.setVisibility(View.VISIBLE);
                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            // Camera.open runs inside this call without a release first. dialougDisplay calls
            // stopcamera beforehand for that reason.
            addCameraViewDamazedPhotos(this.surfaceviewDamagedPhotos);
            DisplayDamazedPhotos();
        }

    }

    // The order matters. The preview stops before release, and the field is nulled so that tap
    // handlers and onDestroyView can see that no camera is held. It must not be called while
    // mCamera is null.
    private void stopcamera() {
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    // Mirrors addCameraView but places the preview in the damaged-photos panel, and taps go to
    // mPictureCallbackDamazedPhotos.
    private void addCameraViewDamazedPhotos(RelativeLayout surfaceviewDamagedPhotos) {
        // Camera.open with no id opens the first back-facing camera. setDisplayOrientation turns
        // only the preview, not the saved JPEG, which is why the callbacks rotate by EXIF.
        mCamera = Camera.open();
        mCamera.setDisplayOrientation(90);
        Camera.Parameters parameters = mCamera.getParameters();

        Camera.Size pictureSize = CameraView.getOptimalPictureSize(parameters.getSupportedPictureSizes(), 640, 480);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float scale = (float) dm.heightPixels / (float) pictureSize.height;
        int cameraViewWidth = (int) (pictureSize.width * scale);
        int cameraViewHeight = (int) (pictureSize.height * scale);
        System.out.println("scale: " + scale);
        System.out.println("cameraView: " + cameraViewWidth + ", " + cameraViewHeight);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(cameraViewWidth, cameraViewHeight);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mCameraView = new CameraView(getActivity());
        // Both containers are emptied, so no stale CameraView is left in the dents panel.
        surfaceview.removeAllViews();
        surfaceviewDamagedPhotos.removeAllViews();


        mCameraView.setCamera(mCamera);
        surfaceviewDamagedPhotos.addView(mCameraView, rlp);


        // This listener replaces any earlier one on this container, so each tap takes exactly one
        // picture.
        surfaceviewDamagedPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCamera != null) {
                    mCamera.takePicture(null, null, mPictureCallbackDamazedPhotos);
                } else {
                    Toast.makeText(context, "Camera?", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    // Handles a damaged-photo shot. It saves the raw JPEG, decodes and turns it, and opens a plain
    // preview dialog. Accepting writes the copy into the DamagedPhotos folder under the next
    // running number.
    public Camera.PictureCallback mPictureCallbackDamazedPhotos = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {


            if (camera != null) {
                // The name has one-second resolution. Two shots in the same second share a path,
                // and the older file is deleted so the new bytes replace it.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                String output_file_name = android.os.Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM).toString()
                        + File.separator
                        + timeStamp
                        + ".jpeg";
                File pictureFile = new File(output_file_name);

                // An existing file at this path is deleted before the new one is written.
                if (pictureFile.exists()) {
                    pictureFile.delete();

                }
                try {
                    FileOutputStream fos = new FileOutputStream(pictureFile);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The bitmap comes from the in-memory bytes. The file written below is used
                    // only to read its EXIF tags.
                    mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

                    try {
                        // The bytes go to disk first because ExifInterface reads from a path, not
                        // from the array.
                        fos.write(data);
                        fos.close();
                        ExifInterface exif = new ExifInterface(pictureFile.toString());

                        // 6, 8 and 3 are the EXIF codes for images that need turning 90, 270 and
                        // 180 degrees. A value of "0" is also turned 90. Any other value, such as
                        // "1", leaves the bitmap as decoded.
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

                    EditImageMethod(mBitmap);

                } catch (FileNotFoundException e) {
                    // If the DCIM file can't be opened, the error is shown and the preview
                    // restarts so the user can shoot again.
                    e.printStackTrace();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    camera.startPreview();
                }
            }
        }

        // Builds alteredBitmap as a same-sized copy drawn through an identity matrix and shows it.
        // This dialog installs no touch listener, so no strokes are drawn on it.
        private void EditImageMethod(Bitmap mBitmap) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_dialog_image);
            dialog.setCanceledOnTouchOutside(false);
            ImageView image = dialog.findViewById(R.id.capturedImage);
            Button btn_yes = dialog.findViewById(R.id.btn_yes);
            Button btn_no = dialog.findViewById(R.id.btn_no);

            try {

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // Copying to a new mutable bitmap gives the Canvas something it can draw into. If
                // mBitmap is null, the exception is only logged and the dialog still opens.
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
            // Yes numbers the new file from the folder contents, writes it and closes the dialog.
            // The preview is not restarted here.
            btn_yes.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    File filedir = new File("/sdcard/DCIM/Carz");
                    if (!filedir.exists()) {
                        filedir.mkdirs();
                    }

                    File filedir01 = new File("/sdcard/DCIM/Carz/DamagedPhotos");
                    if (!filedir01.exists()) {
                        filedir01.mkdirs();
                    }
                    // For example, two existing files for the ticket give saveImagePosition 3, so
                    // the new file becomes "<ticket>_1_3.png".
                    File file01 = new File("/sdcard/DCIM/Carz/DamagedPhotos");
                    if (file01.exists()) {
                        fileNames = file01.list();
                        imagefile.clear();
                        allImagefile.clear();
                        for (int i = 0; i < fileNames.length; i++) {
                            allImagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
                            File files = new File(allImagefile.get(i));
                            String path = files.getName();
                            nameParts = path.split(Pattern.quote(delimiter));
                            if (nameParts[0].equalsIgnoreCase(serviceTicketID)) {
                                imagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
                            }
                        }
                        // The folder scan also replaces imagefile with the DamagedPhotos paths.
                        saveImagePosition = imagefile.size();

                        saveImagePosition = saveImagePosition + 1;


                    }

                    // The name is the ticket, then "_1_", then the running number, then ".png",
                    // the form that getFromSdcard parses for the Dents photos.
                    File file = new File("/sdcard/DCIM/Carz/DamagedPhotos/" + serviceTicketID + "_1_" + saveImagePosition + ".png");

                    try {
                        // createNewFile does nothing if the file exists. FileOutputStream then
                        // truncates it, so an existing name is overwritten.
                        file.createNewFile();
                        BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(file));
                        // The bytes are JPEG at quality 40, whatever the file extension says.
                        alteredBitmap.compress(Bitmap.CompressFormat.JPEG, 40, os);
                        os.flush();
                        os.close();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    DisplayDamazedPhotos();
                    dialog.dismiss();
                }
            });
            // No throws the shot away, makes the dents surface clickable again and restarts the
            // preview that takePicture stopped.
            btn_no.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    surfaceview.setClickable(true);
                    mCamera.startPreview();
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    };


    class data {
        String filename;
        int fileposition;
        status msg;

        public data(String filename, int fileposition, status msg) {
            this.filename = filename;
            this.fileposition = fileposition;
            this.msg = msg;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public int getFileposition() {
            return fileposition;
        }

        public void setFileposition(int fileposition) {
            this.fileposition = fileposition;
        }

        public status getMsg() {
            return msg;
        }

        public void setMsg(status msg) {
            this.msg = msg;
        }
    }

    // A full-screen translucent prompt, shown when nine dent photos exist, that asks whether extra
    // damage photos should be taken.
    private void dialougDisplay() {

        final Dialog dialogStatus = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialogStatus.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogStatus.setContentView(R.layout.vehicle_facility_status_dialog);
        // Touching outside doesn't close it, so one of the two buttons must be chosen.
        dialogStatus.setCanceledOnTouchOutside(false);
        TextView facilitytxt = dialogStatus.findViewById(R.id.facilitytxt);
        facilitytxt.setText("Do you want to capture extra damage photos of this vehicle, if any?");
        final Button Yesbtn = dialogStatus.findViewById(R.id.yesbtn);
        final Button nobtn = dialogStatus.findViewById(R.id.nobtn);
        nobtn.setEnabled(true);
        Yesbtn.setEnabled(true);
        // Yes disables both buttons first, so a second tap can't release or open the camera twice.
        Yesbtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Yesbtn.setEnabled(false);
                nobtn.setEnabled(false);
                dentsLayout.setVisibility(View.GONE);
                damazedPhotosLayout.setVisibility(View.VISIBLE);
                // The camera is released before DisplayDents, because the helper that DisplayDents
                // calls opens the camera without releasing it.
                stopcamera();
                DisplayDents();
                dialogStatus.dismiss();

            }
        });
        // No leaves the dents panel and shows done so the photos can be uploaded.
        nobtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                nobtn.setEnabled(false);
                Yesbtn.setEnabled(false);
                topview_sdone.setVisibility(View.VISIBLE);
                dialogStatus.dismiss();

            }
        });
        dialogStatus.show();
    }

    // One file's upload entry: the File, its name and the extension that MimeTypeMap reads from
    // the path.
    public class UploadFile {
        String fileName;
        String fileType;
        File file;
    }


    // This opens the camera and places a CameraView sized from the chosen picture size inside
    // surfaceview. A tap on surfaceview takes a picture through mPictureCallback. Camera.open
    // fails while this process already holds the camera, so a held one is released first.
    private void addCameraView(RelativeLayout surfaceview) {
        if (mCamera != null) stopcamera();
        mCamera = Camera.open();
        mCamera.setDisplayOrientation(90);
        Camera.Parameters parameters = mCamera.getParameters();

        Camera.Size pictureSize = CameraView.getOptimalPictureSize(parameters.getSupportedPictureSizes(), 640, 480);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The preview is scaled to the display height. A 640x480 picture size on a display 1920
        // pixels tall gives a scale of 4.0 and a 2560x1920 view, centred in its parent.
        float scale = (float) dm.heightPixels / (float) pictureSize.height;
        int cameraViewWidth = (int) (pictureSize.width * scale);
        int cameraViewHeight = (int) (pictureSize.height * scale);
        System.out.println("scale: " + scale);
        System.out.println("cameraView: " + cameraViewWidth + ", " + cameraViewHeight);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(cameraViewWidth, cameraViewHeight);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // A new view is built on each call. Removing the old children first keeps previews from
        // piling up.
        mCameraView = new CameraView(context);
        surfaceview.removeAllViews();

        mCameraView.setCamera(mCamera);

        surfaceview.addView(mCameraView, rlp);
        // Each call replaces the tap listener. A tap while no camera is held shows a toast
        // instead.
        surfaceview.setOnClickListener(new OnClickListener() {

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

    // This field is static, so it keeps its value across instances. It is 0 until a thumbnail's
    // remove prompt sets it through markSlotForRetake.
    private static int editposition = 0;

    // Returns a new bitmap and leaves the input unchanged.
    public static Bitmap rotate(Bitmap bitmap, int degree) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        mtx.setRotate(degree);

        // At 90 or 270 degrees the sides swap, so a 4000x3000 input comes back 3000x4000. The
        // filter flag smooths the resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // The camera opened for this view is released with it.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCamera != null) {
            stopcamera();
        }
    }

    // Shared by every edit dialog: alteredBitmap is the drawable copy, canvas draws into it and
    // paint strokes in green at width 5. Each new dialog replaces all five fields.
    private Bitmap alteredBitmap;
    private Bitmap mBitmap;
    // The touch listeners draw through this canvas, so they hit the bitmap of the newest dialog.
    private Canvas canvas;
    private Paint paint;
    private Matrix matrix;


    // Handles the dents shots taken by tapping surfaceview. The capture and rotation steps match
    // the damaged-photo callback; accepting adds the photo to the thumbnail row or replaces one.
    public Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {


            // A null camera skips everything, and the preview is then not restarted here.
            if (camera != null) {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                String output_file_name = android.os.Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM).toString()
                        + File.separator
                        + timeStamp
                        + ".jpeg";
                File pictureFile = new File(output_file_name);

                if (pictureFile.exists()) {
                    pictureFile.delete();
                }
                try {
                    FileOutputStream fos = new FileOutputStream(pictureFile);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // mBitmap is a field. If decoding fails it holds null, and the dialog logs the
                    // resulting exception.
                    mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

                    try {
                        fos.write(data);
                        fos.close();
                        // The EXIF tags come from the file just written.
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

                    // The raw file is passed in so that Yes can record it in imagefiles.
                    EditImageMethod(pictureFile, mBitmap);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    camera.startPreview();
                }
            }

        }

        // MediaStore.Images.Media.insertImage adds the bitmap to the shared image store and
        // returns its content URI as a string, which is parsed here.
        public Uri getImageUri(Context inContext, Bitmap inImage) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // The title "Title" is given to every inserted image.
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
            return Uri.parse(path);
        }

        // Turns a content URI into a file path by reading the DATA column of the first row.
        public String getRealPathFromURI(Uri uri) {
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();
            // getColumnIndex returns -1 for a missing column. The path comes from the first row.
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(idx);
            cursor.close();
            return path;
        }

        // The edit dialog for dents shots. It shows a drawable copy of the photo, turns drags into
        // green strokes, and on Yes appends the shot or replaces the retake slot.
        private void EditImageMethod(File pictureFile, Bitmap mBitmap) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_dialog_image);
            dialog.setCanceledOnTouchOutside(false);
            ImageView image = dialog.findViewById(R.id.capturedImage);
            Button btn_yes = dialog.findViewById(R.id.btn_yes);
            Button btn_no = dialog.findViewById(R.id.btn_no);

            try {

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // The copy has the same size and config as the source, so strokes are drawn on top
                // of the whole photo.
                alteredBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), mBitmap.getConfig());
                canvas = new Canvas(alteredBitmap);
                paint = new Paint();
                paint.setColor(Color.GREEN);
                paint.setStrokeWidth(5);
                matrix = new Matrix();
                canvas.drawBitmap(mBitmap, matrix, paint);
                image.setImageBitmap(alteredBitmap);

                // A down event sets the start point. Each move draws a segment and advances the
                // start. For example, a down at (10,10) and a move to (20,15) draws that segment,
                // and the next segment starts at (20,15). Up draws the last segment.
                image.setOnTouchListener(new OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                downx = event.getX();
                                downy = event.getY();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                upx = event.getX();
                                upy = event.getY();
                                canvas.drawLine(downx, downy, upx, upy, paint);
                                image.invalidate();
                                downx = upx;
                                downy = upy;
                                break;
                            case MotionEvent.ACTION_UP:
                                upx = event.getX();
                                upy = event.getY();
                                canvas.drawLine(downx, downy, upx, upy, paint);
                                image.invalidate();
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                break;
                            default:
                                break;
                        }
                        // Returning true for every event, the down included, is what keeps the
                        // move and up events coming.
                        return true;
                    }
                });


            } catch (Exception e) {
                Log.v("ERROR", e.toString());
            }
            // Yes records the raw file, then inserts mBitmap, the turned capture without strokes,
            // into the media store. The path of that entry is what imagefile keeps.
            btn_yes.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    imagefiles.add(pictureFile);
                    dialog.dismiss();
                    Uri tempUri = getImageUri(getActivity(), mBitmap);
                    File img = new File(getRealPathFromURI(tempUri));

                    // Before the limit, each shot is appended and the new count picks the
                    // thumbnail. For example, the third shot goes to image3, shows arrow3 and
                    // restarts the preview.
                    if (!limitreached) {

                        imagefile.add(getRealPathFromURI(tempUri));
                        switch (imagefile.size()) {
                            case 1:
                                Picasso.with(getActivity()).load(img).into(image1);
                                break;
                            case 2:
                                Picasso.with(getActivity()).load(img).into(image2);
                                break;

                            case 3:
                                Picasso.with(getActivity()).load(img).into(image3);
                                break;

                            case 4:
                                Picasso.with(getActivity()).load(img).into(image4);
                                break;

                            case 5:
                                Picasso.with(getActivity()).load(img).into(image5);
                                break;

                            // On the sixth shot the preview is hidden and limit mode begins. Done
                            // appears, and every thumbnail gets a prompt that can pick it for a
                            // retake.
                            case 6:
                                Picasso.with(getActivity()).load(img).into(image6);
                                surfaceview.setVisibility(View.INVISIBLE);
                                limitreached = true;
                                topview_sdone.setVisibility(View.VISIBLE);
                                // The prompts are installed only at this point, so thumbnails
                                // can't be tapped before six photos exist.
                                image1.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                                        // Add the buttons
                                        builder.setMessage("Do you want Remove Image or No ?");
                                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                markSlotForRetake(1);
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.setTitle("Confirmation");
                                        // Create the AlertDialog
                                        Dialog dialog = builder.create();
                                        dialog.show();
                                    }
                                });
                                image2.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                                        // Add the buttons
                                        builder.setMessage("Do you want Remove Image or No ?");
                                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                markSlotForRetake(2);
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.setTitle("Confirmation");
                                        // Create the AlertDialog
                                        Dialog dialog = builder.create();
                                        dialog.show();
                                    }
                                });
                                image3.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                                        // Add the buttons
                                        builder.setMessage("Do you want Remove Image or No ?");
                                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                markSlotForRetake(3);
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.setTitle("Confirmation");
                                        // Create the AlertDialog
                                        Dialog dialog = builder.create();
                                        dialog.show();
                                    }
                                });
                                image4.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                                        // Add the buttons
                                        builder.setMessage("Do you want Remove Image or No ?");
                                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                markSlotForRetake(4);
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.setTitle("Confirmation");
                                        // Create the AlertDialog
                                        Dialog dialog = builder.create();
                                        dialog.show();
                                    }
                                });
                                image6.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                                        // Add the buttons
                                        builder.setMessage("Do you want Remove Image or No ?");
                                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                markSlotForRetake(6);
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.setTitle("Confirmation");
                                        // Create the AlertDialog
                                        Dialog dialog = builder.create();
                                        dialog.show();
                                    }
                                });
                                image5.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                                        // Add the buttons
                                        builder.setMessage("Do you want Remove Image or No ?");
                                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                markSlotForRetake(5);
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.setTitle("Confirmation");
                                        // Create the AlertDialog
                                        Dialog dialog = builder.create();
                                        dialog.show();
                                    }
                                });

                                break;
                            default:
                                break;
                        }
                        // At six the preview stays hidden and stopped. Otherwise the preview is
                        // restored and the arrow for the current count is shown.
                        if (imagefile.size() != 6) {
                            surfaceview.setVisibility(View.VISIBLE);
                            cameraview01.setVisibility(View.VISIBLE);
                            cameraview02.setVisibility(View.VISIBLE);
                            cameraview03.setVisibility(View.VISIBLE);
                            cameraview04.setVisibility(View.VISIBLE);
                            buttonview.setVisibility(View.GONE);
                            hideArrows();
                            // The arrow matches the count, so after two shots arrow2 shows.
                            switch (imagefile.size()) {
                                case 1:
                                    arrow1.setVisibility(View.VISIBLE);
                                    break;

                                case 2:
                                    arrow2.setVisibility(View.VISIBLE);
                                    break;

                                case 3:
                                    arrow3.setVisibility(View.VISIBLE);
                                    break;

                                case 4:
                                    arrow4.setVisibility(View.VISIBLE);
                                    break;

                                case 5:
                                    arrow5.setVisibility(View.VISIBLE);
                                    break;

                                case 6:
                                    arrow6.setVisibility(View.VISIBLE);
                                    break;

                                default:
                                    break;
                            }

                            // takePicture stops the preview, so it must be restarted before the
                            // next tap can take a picture.
                            mCamera.startPreview();
                        }
                    } else {
                        // editposition is the thumbnail number (1 to 6) last passed to
                        // markSlotForRetake by a remove prompt.
                        imagefile.set(editposition - 1, getRealPathFromURI(tempUri));
                        // The same slot's thumbnail is reloaded from the new path. For example,
                        // editposition 4 replaces imagefile index 3 and image4.
                        switch (editposition) {
                            case 1:
                                Picasso.with(getActivity()).load(img).into(image1);
                                break;
                            case 2:
                                Picasso.with(getActivity()).load(img).into(image2);
                                break;

                            case 3:
                                Picasso.with(getActivity()).load(img).into(image3);
                                break;

                            case 4:
                                Picasso.with(getActivity()).load(img).into(image4);
                                break;

                            case 5:
                                Picasso.with(getActivity()).load(img).into(image5);
                                break;

                            case 6:
                                Picasso.with(getActivity()).load(img).into(image6);
                                break;

                        }
                        // The preview is hidden again after a retake, so another retake needs
                        // another thumbnail prompt.
                        surfaceview.setVisibility(View.INVISIBLE);
                    }
                }
            });
            // No at six or fewer restarts the preview and re-enables taps. A longer list makes the
            // surface not clickable.
            btn_no.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (imagefile.size() <= 6) {
                        mCamera.startPreview();
                        surfaceview.setClickable(true);
                    } else
                        surfaceview.setClickable(false);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    };

    // A second capture callback. The capture steps are the same, but acceptance here fills no
    // thumbnails, and at six photos it releases the camera.
    public Camera.PictureCallback mPictureCallback1 = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {


            if (camera != null) {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                String output_file_name = android.os.Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM).toString()
                        + File.separator
                        + timeStamp
                        + ".jpeg";
                File pictureFile = new File(output_file_name);

                if (pictureFile.exists()) {
                    pictureFile.delete();
                }
                try {
                    FileOutputStream fos = new FileOutputStream(pictureFile);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

                    try {
                        fos.write(data);
                        fos.close();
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

                    EditImageMethod(pictureFile, mBitmap);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    camera.startPreview();
                }
            }

        }

        public Uri getImageUri(Context inContext, Bitmap inImage) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
            return Uri.parse(path);
        }

        public String getRealPathFromURI(Uri uri) {
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(idx);
            cursor.close();
            return path;
        }

        private void EditImageMethod(File pictureFile, Bitmap mBitmap) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_dialog_image);
            dialog.setCanceledOnTouchOutside(false);
            ImageView image = dialog.findViewById(R.id.capturedImage);
            Button btn_yes = dialog.findViewById(R.id.btn_yes);
            Button btn_no = dialog.findViewById(R.id.btn_no);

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

                image.setOnTouchListener(new OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                downx = event.getX();
                                downy = event.getY();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                upx = event.getX();
                                upy = event.getY();
                                canvas.drawLine(downx, downy, upx, upy, paint);
                                image.invalidate();
                                downx = upx;
                                downy = upy;
                                break;
                            case MotionEvent.ACTION_UP:
                                upx = event.getX();
                                upy = event.getY();
                                canvas.drawLine(downx, downy, upx, upy, paint);
                                image.invalidate();
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });


            } catch (Exception e) {
                Log.v("ERROR", e.toString());
            }
            // Yes appends the media-store path. On the sixth it releases the camera and sets
            // limitreached; otherwise it restores the preview.
            btn_yes.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    imagefiles.add(pictureFile);
                    dialog.dismiss();
                    Uri tempUri = getImageUri(getActivity(), mBitmap);
                    new File(getRealPathFromURI(tempUri));
                    imagefile.add(getRealPathFromURI(tempUri));
                    if (imagefile.size() == 6) {
                        // Once stopcamera has run, mCamera is null, so any further tap gets the
                        // "Camera?" toast.
                        stopcamera();
                        Toast.makeText(getActivity(), "limit reached", Toast.LENGTH_LONG).show();
                        limitreached = true;
                    } else {
                        surfaceview.setVisibility(View.VISIBLE);
                        cameraview01.setVisibility(View.VISIBLE);
                        cameraview02.setVisibility(View.VISIBLE);
                        cameraview03.setVisibility(View.VISIBLE);
                        cameraview04.setVisibility(View.VISIBLE);
                        buttonview.setVisibility(View.GONE);
                        hideArrows();
                        mCamera.startPreview();
                    }
                }
            });
            // No rescans the Dents folder, replacing imagefile, and restarts the preview while
            // fewer than nine files match.
            btn_no.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    File filedir = new File("/sdcard/DCIM/Carz");
                    if (!filedir.exists()) {
                        filedir.mkdirs();
                    }

                    File filedir01 = new File("/sdcard/DCIM/Carz/Dents");
                    if (!filedir01.exists()) {
                        filedir01.mkdirs();
                    }
                    File file01 = new File("/sdcard/DCIM/Carz/Dents");
                    if (file01.exists()) {
                        fileNames = file01.list();
                        imagefile.clear();
                        allImagefile.clear();
                        tempArrayImagefile.clear();
                        tempImagefile.clear();
                        for (int i = 0; i < fileNames.length; i++) {
                            allImagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
                            File files = new File(allImagefile.get(i));
                            String path = files.getName();
                            nameParts = path.split(Pattern.quote(delimiter));
                            if (nameParts[0].equalsIgnoreCase(serviceTicketID)) {
                                tempArrayImagefile.add(nameParts[2].split("\\.")[0]);
                                tempImagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
                                imagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
                            }
                        }
                    }
                    if (imagefile.size() < 9) {
                        mCamera.startPreview();
                        surfaceview.setClickable(true);
                    } else
                        surfaceview.setClickable(false);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    };

    // Does the same as the preview tap in addCameraView, for use as a button's listener.
    class TakePictureBtnOnClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (mCamera != null) {
                mCamera.takePicture(null, null, mPictureCallback);
            } else {

                Toast.makeText(context, "Camera?", Toast.LENGTH_LONG).show();

            }

        }
    }

    // The same action as TakePictureBtnOnClickListener, kept as a field.
    View.OnClickListener camerabuttonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mCamera != null) {
                mCamera.takePicture(null, null, mPictureCallback);
            } else {

                Toast.makeText(context, "Camera?", Toast.LENGTH_LONG).show();

            }
        }
    };

    public void setstatus(int i) {

    }

    public void setitem(int i) {
    }

    // Collects the current ticket's DamagedPhotos files into uploadPaths. It also replaces
    // imagefile, so a later uploadimage sends these files.
    public void SaveDamazedPhotos() {
        this.s3codesDamazed.clear();
        this.uploadPaths = new ArrayList<>();
        File filedir = new File("/sdcard/DCIM/Carz");
        if (!filedir.exists())
            filedir.mkdirs();
        File filedir01 = new File("/sdcard/DCIM/Carz/DamagedPhotos");
        if (!filedir01.exists())
            filedir01.mkdirs();

        // The folders were just created, so the listing succeeds. An empty folder leaves imagefile
        // and uploadPaths empty.
        File file01 = new File("/sdcard/DCIM/Carz/DamagedPhotos");
        fileNames = file01.list();
        imagefile.clear();
        allImagefile.clear();
        if (fileNames.length > 0) {
            for (int i = 0; i < fileNames.length; i++) {
                allImagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
                File files = new File(allImagefile.get(i));
                String path = files.getName();
                nameParts = path.split(Pattern.quote(delimiter));
                if (nameParts[0].equalsIgnoreCase(serviceTicketID))
                    imagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
            }
        }
        for (int k = 0; k < imagefile.size(); k++) {
            File file = new File(imagefile.get(k));
            UploadFile uploadFile = new UploadFile();
            uploadFile.file = file;
            uploadFile.fileName = file.getName();
            // MimeTypeMap reads the extension from the path, so ".../T1_1_3.png" gives "png".
            uploadFile.fileType = MimeTypeMap.getFileExtensionFromUrl(imagefile.get(k));
            uploadPaths.add(uploadFile);
        }
    }

    // Notifies the parent with 5. It needs onAttachFragment to have set onDentsInfoDone.
    public void SaveDents() {
        this.setstatus(5);
        this.onDentsInfoDone.onDentsInfoDone(5);

    }

    // Despite its name, this is not a lifecycle callback. It does for the Dents folder what
    // SaveDamazedPhotos does for DamagedPhotos, clearing s3codes instead.
    public void onPauseFragment() {
        this.s3codes.clear();
        this.uploadPaths = new ArrayList<>();
        File filedir = new File("/sdcard/DCIM/Carz");
        if (!filedir.exists())
            filedir.mkdirs();
        File filedir01 = new File("/sdcard/DCIM/Carz/Dents");
        if (!filedir01.exists())
            filedir01.mkdirs();
        File file01 = new File("/sdcard/DCIM/Carz/Dents");
        fileNames = file01.list();
        imagefile.clear();
        allImagefile.clear();
        if (fileNames.length > 0) {
            for (int i = 0; i < fileNames.length; i++) {
                allImagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
                File files = new File(allImagefile.get(i));
                String path = files.getName();
                nameParts = path.split(Pattern.quote(delimiter));
                if (nameParts[0].equalsIgnoreCase(serviceTicketID))
                    imagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
            }
        }
        for (int k = 0; k < imagefile.size(); k++) {
            File file = new File(imagefile.get(k));
            UploadFile uploadFile = new UploadFile();
            uploadFile.file = file;
            uploadFile.fileName = file.getName();
            uploadFile.fileType = MimeTypeMap.getFileExtensionFromUrl(imagefile.get(k));
            uploadPaths.add(uploadFile);
        }
    }

    // Opens a slot's photo in a dialog. Edit deletes that slot's file and rescans; Close rescans
    // and restarts the preview.
    public void imageClickMethod(final int position01, Bitmap myBitmap) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();

        dialog.setContentView(R.layout.custom_dialog_image);
        dialog.setCanceledOnTouchOutside(false);

        // 400dp becomes pixels through the display density. At density 2.0 the window is 800x800,
        // set after setContentView.
        this.imageHeight = 400;
        this.imagewidth = 400;
        this.imageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageHeight, dm);
        this.imagewidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imagewidth, dm);
        dialog.getWindow().setLayout(imagewidth, imageHeight);

        ImageView image = dialog.findViewById(R.id.capturedImage);
        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        Button btn_no = dialog.findViewById(R.id.btn_no);
        btn_no.setText("Close");
        btn_yes.setText("Edit");

        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            // The image view is sized to 360x300dp, which is 720x600 pixels at density 2.0.
            this.imageHeight = 300;
            this.imagewidth = 360;

            this.imagewidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imagewidth, dm);
            this.imageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageHeight, dm);
            image.setImageBitmap(myBitmap);
            image.getLayoutParams().height = imageHeight;
            image.getLayoutParams().width = imagewidth;

        } catch (Exception e) {
            Log.v("ERROR", e.toString());
        }
        // Edit rescans, deletes the file whose third name part equals the slot, then refreshes
        // through getFromSdcard.
        btn_yes.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                File filedir = new File("/sdcard/DCIM/Carz");
                if (!filedir.exists()) {
                    filedir.mkdirs();
                }

                File filedir01 = new File("/sdcard/DCIM/Carz/Dents");
                if (!filedir01.exists()) {
                    filedir01.mkdirs();
                }
                File file01 = new File("/sdcard/DCIM/Carz/Dents");
                if (file01.exists()) {
                    fileNames = file01.list();
                    imagefile.clear();
                    allImagefile.clear();
                    tempArrayImagefile.clear();
                    tempImagefile.clear();
                    for (int i = 0; i < fileNames.length; i++) {
                        allImagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
                        File files = new File(allImagefile.get(i));
                        String path = files.getName();
                        nameParts = path.split(Pattern.quote(delimiter));
                        if (nameParts[0].equalsIgnoreCase(serviceTicketID)) {
                            tempArrayImagefile.add(nameParts[2].split("\\.")[0]);
                            tempImagefile.add(fileNames[i]);
                            imagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
                        }
                    }
                }
                // In this scan tempImagefile holds bare names, so part 2 of the split is the slot.
                // For example, with position01 4, "T1_1_4.png" is deleted.
                for (int k = 0; k < imagefile.size(); k++) {
                    nameParts = tempImagefile.get(k).split(Pattern.quote(delimiter));
                    int positionValue = Integer.parseInt(nameParts[2].split("\\.")[0]);
                    if (positionValue == position01) {
                        File file = new File(imagefile.get(k));
                        if (file.exists()) {
                            file.delete();
                            // After deleting, the first imagePositionfile entry equal to the slot
                            // is removed, together with the imagefile entry at the same index.
                            for (int j = 0; j < imagePositionfile.size(); j++) {
                                if (imagePositionfile.get(j) == position01) {
                                    imagePositionfile.remove(j);
                                    imagefile.remove(j);
                                    break;
                                }
                            }
                        }
                    }
                }


                // Both branches call getFromSdcard to rebuild the slots from disk. The second
                // branch first brings the preview back.
                if (imagefile.size() == 9) {
                    getFromSdcard();
                } else {
                    surfaceview.setVisibility(View.VISIBLE);
                    cameraview01.setVisibility(View.VISIBLE);
                    cameraview02.setVisibility(View.VISIBLE);
                    cameraview03.setVisibility(View.VISIBLE);
                    cameraview04.setVisibility(View.VISIBLE);
                    buttonview.setVisibility(View.GONE);
                    hideArrows();
                    mCamera.startPreview();
                    getFromSdcard();
                }
                // The tapped slot is hidden after the rescan.
                if (position01 == 1) {
                    dent1.setVisibility(View.INVISIBLE);
                    dentLayout1.setVisibility(View.INVISIBLE);
                } else if (position01 == 2) {
                    dent2.setVisibility(View.INVISIBLE);
                    dentLayout2.setVisibility(View.INVISIBLE);
                } else if (position01 == 3) {
                    dent3.setVisibility(View.INVISIBLE);
                    dentLayout3.setVisibility(View.INVISIBLE);
                } else if (position01 == 4) {
                    dent4.setVisibility(View.INVISIBLE);
                    dentLayout4.setVisibility(View.INVISIBLE);
                } else if (position01 == 5) {
                    dent5.setVisibility(View.INVISIBLE);
                    dentLayout5.setVisibility(View.INVISIBLE);
                } else if (position01 == 6) {
                    dent6.setVisibility(View.INVISIBLE);
                    dentLayout6.setVisibility(View.INVISIBLE);
                } else if (position01 == 7) {
                    dent7.setVisibility(View.INVISIBLE);
                    dentLayout7.setVisibility(View.INVISIBLE);
                } else if (position01 == 8) {
                    dent8.setVisibility(View.INVISIBLE);
                    dentLayout8.setVisibility(View.INVISIBLE);
                } else if (position01 == 9) {
                    dent9.setVisibility(View.INVISIBLE);
                    dentLayout9.setVisibility(View.INVISIBLE);
                }
                dialog.dismiss();
            }
        });
        // Close rescans the Dents folder, replacing imagefile, and restarts the preview while
        // fewer than nine files match.
        btn_no.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                File filedir = new File("/sdcard/DCIM/Carz");
                if (!filedir.exists()) {
                    filedir.mkdirs();
                }

                File filedir01 = new File("/sdcard/DCIM/Carz/Dents");
                if (!filedir01.exists()) {
                    filedir01.mkdirs();
                }
                File file01 = new File("/sdcard/DCIM/Carz/Dents");
                if (file01.exists()) {
                    fileNames = file01.list();
                    imagefile.clear();
                    allImagefile.clear();
                    tempArrayImagefile.clear();
                    tempImagefile.clear();
                    for (int i = 0; i < fileNames.length; i++) {
                        allImagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
                        File files = new File(allImagefile.get(i));
                        String path = files.getName();
                        nameParts = path.split(Pattern.quote(delimiter));
                        if (nameParts[0].equalsIgnoreCase(serviceTicketID)) {
                            tempArrayImagefile.add(nameParts[2].split("\\.")[0]);
                            tempImagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
                            imagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
                        }
                    }
                }
                if (imagefile.size() < 9) {
                    mCamera.startPreview();
                    surfaceview.setClickable(true);

                } else
                    surfaceview.setClickable(false);
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    // Pixel sizes set by imageClickMethod on each call, converted from dp.
    private int imageHeight, imagewidth;


    // Each dent slot passes its number and current bitmap to imageClickMethod. Slots stay hidden
    // until a scan sets their image.
    @Override
    public void onClick(android.view.View v) {

        if (v.getId() == R.id.dent1) {
            // setImageBitmap stores a BitmapDrawable, which is what this cast expects.
            BitmapDrawable drawable = (BitmapDrawable) dent1.getDrawable();
            Bitmap myBitmap = drawable.getBitmap();
            imageClickMethod(1, myBitmap);
        } else if (v.getId() == R.id.dent2) {
            BitmapDrawable drawable = (BitmapDrawable) dent2.getDrawable();
            Bitmap myBitmap = drawable.getBitmap();
            imageClickMethod(2, myBitmap);
        } else if (v.getId() == R.id.dent3) {
            BitmapDrawable drawable = (BitmapDrawable) dent3.getDrawable();
            Bitmap myBitmap = drawable.getBitmap();
            imageClickMethod(3, myBitmap);
        } else if (v.getId() == R.id.dent4) {
            BitmapDrawable drawable = (BitmapDrawable) dent4.getDrawable();
            Bitmap myBitmap = drawable.getBitmap();
            imageClickMethod(4, myBitmap);
        } else if (v.getId() == R.id.dent5) {
            BitmapDrawable drawable = (BitmapDrawable) dent5.getDrawable();
            Bitmap myBitmap = drawable.getBitmap();
            imageClickMethod(5, myBitmap);
        } else if (v.getId() == R.id.dent6) {
            BitmapDrawable drawable = (BitmapDrawable) dent6.getDrawable();
            Bitmap myBitmap = drawable.getBitmap();
            imageClickMethod(6, myBitmap);
        } else if (v.getId() == R.id.dent7) {
            BitmapDrawable drawable = (BitmapDrawable) dent7.getDrawable();
            Bitmap myBitmap = drawable.getBitmap();
            imageClickMethod(7, myBitmap);
        } else if (v.getId() == R.id.dent8) {
            BitmapDrawable drawable = (BitmapDrawable) dent8.getDrawable();
            Bitmap myBitmap = drawable.getBitmap();
            imageClickMethod(8, myBitmap);
        } else if (v.getId() == R.id.dent9) {
            BitmapDrawable drawable = (BitmapDrawable) dent9.getDrawable();
            Bitmap myBitmap = drawable.getBitmap();
            imageClickMethod(9, myBitmap);
        }
    }
}
