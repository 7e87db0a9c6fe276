/*
 * Drives a camera screen that takes up to six part photos, lets the user draw over each shot in a
 * confirm dialog, and uploads the kept shots. onCreateView wires the views and opens the camera
 * through addCameraView. Tapping the preview calls takePicture, whose callback decodes and rotates
 * the shot and shows it in EditImageMethod; its Yes button stores the shot through the media store
 * and puts a thumbnail in image1 to image6. After six, limitreached switches later shots to
 * replacing the slot chosen through markSlotForRetake, and SAVE hands the stored paths to
 * uploadimage. Other flows scan /sdcard/DCIM/Carz/Dents and DamagedPhotos for names split on "_",
 * and the camera, limitreached and editposition are static, so every instance shares them.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments.VendorPartNotExist.VehicleMappingFragment;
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

import retrofit.mime.TypedFile;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({ "InflateParams", "SdCardPath" })
public class partimageupload extends Fragment implements android.view.View.OnClickListener {
	// Static, so every instance shares the open camera; stopcamera is the only place that
	// releases it and sets it to null, and onDestroyView calls it.
	private static Camera mCamera;
	// Set by onAttachFragment from the parent fragment; SaveDents reports stage 5 through it.
	public onDentsInfoDone onDentsInfoDone;
	// Set by onAttachFragment from the same parent fragment, which has to implement this interface
	// as well.
	public showStackTrace showStackTrace;
	// Replaced by onPauseFragment and SaveDamazedPhotos, each time with a new list holding one
	// UploadFile per matching photo in the scanned directory.
	private ArrayList<UploadFile> uploadPaths;
	// paint, canvas and matrix are created again by each EditImageMethod call; the touch listeners
	// draw through canvas, which wraps alteredBitmap, so strokes land in the bitmap the dialog is
	// showing.
	private Paint paint;
	private Canvas canvas;
	private Matrix matrix;
	// Static, and set back where each view is created, so a new screen appends from its first
	// shot until six shots turn it to replace mode.
	private static boolean limitreached=false;
	// Same-size copy of the current shot that the edit dialog displays and canvas draws on; the
	// damage-photo Yes button writes this copy to disk.
	private Bitmap alteredBitmap;
	// Last touch point of the stroke being drawn: ACTION_DOWN sets down, each ACTION_MOVE draws
	// from down to up and then moves down to up, so a drag becomes a chain of short segments.
	private float downx = 0, downy = 0, upx = 0, upy = 0;
	private CameraView mCameraView;
	private TextView camera_title01,camera_title02,enter_another_part;
	private ImageView cameraview01, cameraview02, cameraview03, cameraview04,ddent1,ddent2,ddent3,ddent4,ddent5,ddent6,ddent7,ddent8,ddent9;
	private LinearLayout ddentLayout1,ddentLayout2,ddentLayout3,ddentLayout4,ddentLayout5,ddentLayout6,ddentLayout7,ddentLayout8,ddentLayout9;
	private RelativeLayout surfaceviewDamagedPhotos,surfaceview,damazedPhotosLayout,dentsLayout,transparentLayorMsg;
	ImageView image1,image2,image3,image4,image5,image6;
	private ImageView carPreview;
	private TextView capture_pic;
	private RelativeLayout buttonview;
	private Context context;
	private FragmentManager fm;
	private FragmentTransaction fragmentTransaction;
	private ImageView arrow1,arrow2,arrow3,arrow4,arrow5,arrow6,arrow7,arrow8,arrow9;
	// Number for the next damage photo, computed as the count of this ticket's DamagedPhotos files
	// plus one, so with two such files the next name is the ticket value followed by _1_3.png.
	private int saveImagePosition = 1,imagePosition=0;
	private GridView imageGallery;
	// Slot numbers parsed from the Dents file names by getFromSdcard, in listing order;
	// imageClickMethod removes entries from this list and from imagefile at the same index, so the
	// two have to stay in step.
	private ArrayList<Integer> imagePositionfile=new ArrayList<Integer>();
	// Shared list of photo paths that many flows clear and refill: the capture callbacks append
	// media-store paths, the directory scans fill it with matching Dents or DamagedPhotos files,
	// and uploadimage sends whatever it holds at that moment.
	private ArrayList<String> imagefile = new ArrayList<String>();
	// Raw JPEG files in the public DCIM directory, one per shot accepted with Yes; entries are
	// only ever added.
	private ArrayList<File> imagefiles = new ArrayList<File>();
	// Matching Dents paths from the last scan; the Edit handler in imageClickMethod stores bare
	// file names here instead and then splits them to read the slot number.
	private ArrayList<String> tempImagefile = new ArrayList<String>();
	// Third "_" field of each matching name with its extension cut off, for example "4" from
	// ABC_1_4.png.
	private ArrayList<String> tempArrayImagefile = new ArrayList<String>();
	// Scratch arrays reused by every scan: fileNames holds the directory listing and nameParts the
	// most recent name split on delimiter.
	private String[] fileNames,nameParts;
	private ArrayList<String> allImagefile = new ArrayList<String>();
	private ImageView dent1,dent2,dent3,dent4,dent5,dent6,dent7,dent8,dent9;
	private LinearLayout dentLayout1,dentLayout2,dentLayout3,dentLayout4,dentLayout5,dentLayout6,dentLayout7,dentLayout8,dentLayout9;
	// 1-based slot that the next accepted shot replaces once limitreached is set; being static, it
	// keeps its value across instances and recreated views.
	private static int editposition=0;
	// Copied from the "statusDents" argument in onCreateView; stays null when the fragment has no
	// arguments.
	private String serviceTicketID,status,InsuranceClaimStatus;
	// Result of the last LoadImage download; a failed download returns this field unchanged, so it
	// may still hold an earlier image.
	private Bitmap bitmap;
	// Separator between the fields of a photo file name: the ticket value, a middle field, then
	// the slot number with its extension.
	private String delimiter="_";
	private int position01,imageHeight,imagewidth;
	private final ArrayList<String> s3codes = new ArrayList<String>();
	private final ArrayList<String> s3codesDamazed = new ArrayList<String>();
	private TextView topview_sdone;
	private long bytesUploaded = 0;
	// Last decoded and rotated shot, written by each picture callback before it opens its dialog.
	private Bitmap mBitmap;
	// newInstance constructor for creating fragment
	public static partimageupload newInstance() {
		// No arguments bundle is set, so onCreateView's read of "statusDents" fails and is caught,
		// leaving status null; capture_pic then rebuilds from the Dents directory.
		partimageupload fragment = new partimageupload();
		return fragment;
	}

	// onCreateView calls this with getParentFragment(); the parent has to implement both listener
	// interfaces or a ClassCastException naming it is thrown, while a null parent casts without
	// error and leaves both listeners null.
	public void onAttachFragment(Fragment fragment) {
		try {
			onDentsInfoDone = (onDentsInfoDone) fragment;
			showStackTrace = (showStackTrace) fragment;
		} catch (ClassCastException e) {
			throw new ClassCastException(fragment.toString()
					+ " must implement FragmentListener");
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflated with no parent, so the layout root's own layout parameters are not applied
		// until the fragment manager attaches the returned view.
		View rootView = inflater.inflate(R.layout.fragment_camera, null,false);
		// Kept for the dialogs and toasts that later callbacks raise; it is the activity this
		// fragment is attached to at this call.
		context=getActivity();
		limitreached=false;
		surfaceview=(RelativeLayout) rootView.findViewById(R.id.surfaceview);
		enter_another_part = (TextView) rootView.findViewById(R.id.enter_another_part);
		transparentLayorMsg = (RelativeLayout) rootView.findViewById(R.id.transparentLayorMsg);
		surfaceviewDamagedPhotos=(RelativeLayout) rootView.findViewById(R.id.surfaceviewDamagedPhotos);
		buttonview=(RelativeLayout) rootView.findViewById(R.id.buttonview);
		dentsLayout=(RelativeLayout) rootView.findViewById(R.id.dentsLayout);
		damazedPhotosLayout=(RelativeLayout) rootView.findViewById(R.id.damazedPhotosLayout);
		buttonview.setVisibility(View.VISIBLE);
		dentsLayout.setVisibility(View.VISIBLE);
		damazedPhotosLayout.setVisibility(View.GONE);
		camera_title02=(TextView) rootView.findViewById(R.id.camera_title02);
		carPreview=(ImageView) rootView.findViewById(R.id.carPreview);
		// The "dimage" preference is read twice; when it is empty nothing is loaded and carPreview
		// keeps its layout image, otherwise Picasso shows no_image until the load finishes.
		if (loadpreferences("dimage").length() != 0) {
			Picasso.with(getActivity())
					.load(loadpreferences("dimage"))
					.placeholder(R.drawable.no_image)
					.into(carPreview);
		}
		camera_title01=(TextView) rootView.findViewById(R.id.camera_title01);
		image1 = (ImageView) rootView.findViewById(R.id.image1);
		image2 = (ImageView) rootView.findViewById(R.id.image2);
		image3 = (ImageView) rootView.findViewById(R.id.image3);
		image4 = (ImageView) rootView.findViewById(R.id.image4);
		image5 = (ImageView) rootView.findViewById(R.id.image5);
		image6 = (ImageView) rootView.findViewById(R.id.image6);
		capture_pic = (TextView) rootView.findViewById(R.id.capture_pic);
		arrow1 = (ImageView) rootView.findViewById(R.id.arrow1);
		arrow2 = (ImageView) rootView.findViewById(R.id.arrow2);
		arrow3= (ImageView) rootView.findViewById(R.id.arrow3);
		arrow4 = (ImageView) rootView.findViewById(R.id.arrow4);
		arrow5 = (ImageView) rootView.findViewById(R.id.arrow5);
		arrow6 = (ImageView) rootView.findViewById(R.id.arrow6);
		arrow7 = (ImageView) rootView.findViewById(R.id.arrow7);
		arrow8 = (ImageView) rootView.findViewById(R.id.arrow8);
		arrow9= (ImageView) rootView.findViewById(R.id.arrow9);
		imageGallery =(GridView)rootView.findViewById(R.id.imagegallery);
		cameraview01 = (ImageView) rootView.findViewById(R.id.cameraview01);
		cameraview02 = (ImageView) rootView.findViewById(R.id.cameraview02);
		cameraview03 = (ImageView) rootView.findViewById(R.id.cameraview03);
		cameraview04= (ImageView) rootView.findViewById(R.id.cameraview04);
		dent1= (ImageView) rootView.findViewById(R.id.dent1);
		dent2=(ImageView) rootView.findViewById(R.id.dent2);
		dent3=(ImageView) rootView.findViewById(R.id.dent3);
		dent4=(ImageView) rootView.findViewById(R.id.dent4);
		dent5=(ImageView) rootView.findViewById(R.id.dent5);
		dent6=(ImageView) rootView.findViewById(R.id.dent6);
		dent7=(ImageView) rootView.findViewById(R.id.dent7);
		dent8=(ImageView) rootView.findViewById(R.id.dent8);
		dent9=(ImageView) rootView.findViewById(R.id.dent9);
		dentLayout1= (LinearLayout) rootView.findViewById(R.id.dentLayout1);
		dentLayout2 = (LinearLayout) rootView.findViewById(R.id.dentLayout2);
		dentLayout3 = (LinearLayout) rootView.findViewById(R.id.dentLayout3);
		dentLayout4 = (LinearLayout) rootView.findViewById(R.id.dentLayout4);
		dentLayout5 = (LinearLayout) rootView.findViewById(R.id.dentLayout5);
		dentLayout6 = (LinearLayout) rootView.findViewById(R.id.dentLayout6);
		dentLayout7 = (LinearLayout) rootView.findViewById(R.id.dentLayout7);
		dentLayout8 = (LinearLayout) rootView.findViewById(R.id.dentLayout8);
		dentLayout9= (LinearLayout) rootView.findViewById(R.id.dentLayout9);

        ddentLayout1= (LinearLayout) rootView.findViewById(R.id.ddentLayout1);
        ddentLayout2 = (LinearLayout) rootView.findViewById(R.id.ddentLayout2);
        ddentLayout3 = (LinearLayout) rootView.findViewById(R.id.ddentLayout3);
        ddentLayout4 = (LinearLayout) rootView.findViewById(R.id.ddentLayout4);
        ddentLayout5 = (LinearLayout) rootView.findViewById(R.id.ddentLayout5);
        ddentLayout6 = (LinearLayout) rootView.findViewById(R.id.ddentLayout6);
        ddentLayout7 = (LinearLayout) rootView.findViewById(R.id.ddentLayout7);
        ddentLayout8 = (LinearLayout) rootView.findViewById(R.id.ddentLayout8);
        ddentLayout9= (LinearLayout) rootView.findViewById(R.id.ddentLayout9);
        ddentLayout1.setVisibility(View.VISIBLE);
        ddentLayout2.setVisibility(View.VISIBLE);
        ddentLayout3.setVisibility(View.VISIBLE);
        ddentLayout4.setVisibility(View.VISIBLE);
        ddentLayout5.setVisibility(View.VISIBLE);
        ddentLayout6.setVisibility(View.VISIBLE);
        ddentLayout7.setVisibility(View.VISIBLE);
        ddentLayout8.setVisibility(View.VISIBLE);
        ddentLayout9.setVisibility(View.VISIBLE);
        ddent1 = (ImageView) rootView.findViewById(R.id.ddent1);
        ddent2 = (ImageView) rootView.findViewById(R.id.ddent2);
        ddent3 = (ImageView) rootView.findViewById(R.id.ddent3);
        ddent4 = (ImageView) rootView.findViewById(R.id.ddent4);
        ddent5 = (ImageView) rootView.findViewById(R.id.ddent5);
        ddent6 = (ImageView) rootView.findViewById(R.id.ddent6);
        ddent7 = (ImageView) rootView.findViewById(R.id.ddent7);
        ddent8 = (ImageView) rootView.findViewById(R.id.ddent8);
        ddent9 = (ImageView) rootView.findViewById(R.id.ddent9);
		topview_sdone=(TextView) rootView.findViewById(R.id.topview_sdone);
		// The label doubles as state: it starts as SKIP, the flows that finish a set of photos
		// switch it to SAVE, and the click handler below chooses its action by comparing this
		// text.
		topview_sdone.setText("SKIP");
		topview_sdone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Fragment fr = null;
				// SAVE uploads every path currently in imagefile; the log line records how many
				// there are.
				if(topview_sdone.getText().equals("SAVE")){
					Log.d("camera",String.valueOf(imagefile.size()));
					uploadimage();
				}else if(topview_sdone.getText().equals("SKIP")){
					String step_1 = loadpreferences("step_1"),
							step_2 = loadpreferences("step_2"),
							step_3 = loadpreferences("step_3"),
							step_4 = loadpreferences("step_4");
					Log.d("step_1",step_1);
					Log.d("step_2",step_2);
					Log.d("step_3",step_3);
					Log.d("step_4",step_4);
					// Routing is decided by which step preferences are non-empty: only step_1 goes
					// to OptionsFragment, step_1 and step_3 to VehicleMappingFragment, step_1 and
					// step_4 to OptionsFragment, and step_1, step_3 and step_4 to
					// Vendor_Part_Number_Fragment. Any other combination, including a set step_2,
					// leaves fr null, and SKIP then stays on this screen.
					if(step_1.length() != 0 && step_2.length() == 0 && step_3.length() == 0 && step_4.length() == 0){
						fr = new OptionsFragment();
					}else if(step_1.length() != 0 && step_2.length() == 0 && step_3.length() != 0 && step_4.length() == 0){
						fr = new VehicleMappingFragment();
					}else if(step_1.length() != 0 && step_2.length() == 0 && step_3.length() == 0 && step_4.length() != 0){
						fr = new OptionsFragment();
					}
					else if(step_1.length() != 0 && step_2.length() == 0 && step_3.length() != 0 && step_4.length() != 0){
						fr = new Vendor_Part_Number_Fragment();
					}
					if(fr == null){
						return;
					}
					// Replacing the container and adding to the back stack lets Back return to
					// this screen from the chosen step.
					fm = getActivity().getSupportFragmentManager();
					fragmentTransaction = fm.beginTransaction();
					fragmentTransaction.replace(R.id.fragment_place, fr);
					fragmentTransaction.addToBackStack(null);
					fragmentTransaction.commit();
				}
			}
		});
		// Runs after the views exist and before any click can reach SaveDents, which needs the
		// listener set here.
		onAttachFragment(getParentFragment());
		dent9.setOnClickListener(this);
		dent8.setOnClickListener(this);
		dent7.setOnClickListener(this);
		dent6.setOnClickListener(this);
		dent5.setOnClickListener(this);
		dent4.setOnClickListener(this);
		dent3.setOnClickListener(this);
		dent2.setOnClickListener(this);
		dent1.setOnClickListener(this);
		// Dent slots start hidden; getFromSdcard or LoadImage reveals one slot per photo it finds.
		hideDentSlots();
		try {
			// getArguments() returns null for an instance made by newInstance, so this call
			// throws, the exception is printed and status stays null.
			status = getArguments().getString("statusDents");
		} catch (Exception e) {
			e.printStackTrace();
		}
		surfaceview.setVisibility(View.VISIBLE);
		cameraview01.setVisibility(View.GONE);
		cameraview02.setVisibility(View.GONE);
		cameraview03.setVisibility(View.GONE);
		cameraview04.setVisibility(View.GONE);
		buttonview.setVisibility(View.GONE);		
		// The preview opens as soon as the view is built, so the first tap on surfaceview can
		// already take a picture.
		addCameraView(surfaceview);
		capture_pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				surfaceview.setVisibility(View.VISIBLE);
				cameraview01.setVisibility(View.GONE);
				cameraview02.setVisibility(View.GONE);
				cameraview03.setVisibility(View.GONE);
				cameraview04.setVisibility(View.GONE);
				buttonview.setVisibility(View.GONE);	
				addCameraView(surfaceview);
				// "Dents_from_BottomMenu" takes the service path; every other status, or none when
				// the fragment has no arguments, rebuilds the thumbnails from the Dents directory.
				if("Dents_from_BottomMenu".equalsIgnoreCase(status)){
					getFromService();
				}else{
					getFromSdcard();
				}
			}
		});
		return rootView;
	}
	// Reads a string from the private "sellerPreferences" file, giving "" for a missing key; it
	// needs the fragment attached, since it uses getActivity() directly.
	private String loadpreferences(String key) {
		return getActivity().getSharedPreferences("sellerPreferences",
				Context.MODE_PRIVATE).getString(key, "");
	}
	// Sends one request per path in imagefile, passing the index j as the position. Each request
	// has its own subscription; the overlay shows once, when the last request has completed, and
	// a failing request is told in a toast, keeping the shots so that SAVE can send them again.
	private void uploadimage() {
		try {
			Const config = new Const();
			ArrayList<data> dataList = new ArrayList<>();
			// A one-element array lets the anonymous subscribers share and raise a single counter,
			// which a plain local could not, because captured locals must be effectively final.
			final int[] completed = {0};
			for (int j = 0; j < imagefile.size(); j++) {
				File finalFile = new File(imagefile.get(j));
				TypedFile image = new TypedFile("image/*", finalFile);
				Const.getrestadapter().uploadimages("vendor_product_onboard_temp", image, loadpreferences("temp_product_id"), j)
						.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Subscriber<status>() {
							@Override
							public void onCompleted() {
								// With three paths the first two completions return here and the
								// third shows the overlay; RxJava calls either onError or
								// onCompleted for a request, so one failure keeps the count below
								// the size and the overlay hidden. An empty imagefile sends
								// nothing and shows nothing.
								if (++completed[0] < imagefile.size()) {
									return;
								}
								transparentLayorMsg.setVisibility(View.VISIBLE);
								// The listener is attached only after the last upload completes,
								// so enter_another_part opens Vendor_Part_Number_Fragment from the
								// finished overlay.
								enter_another_part.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										Fragment fr  = new Vendor_Part_Number_Fragment();
										getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_place, fr).addToBackStack(null).commit();
									}
								});
							}

							@Override
							public void onError(Throwable e) {
								Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
							}

							@Override
							public void onNext(status status1) {
								Log.d("status",status1.getStatus());
							}
						});
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	// Holds a file name, its upload position and the server's status for one upload.
	class data{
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
	// Rebuilds uploadPaths from the Dents directory, creating it and its parent when absent, and
	// keeps only names whose first "_" field equals serviceTicketID, ignoring case.
	public void onPauseFragment() {
		s3codes.clear();
		uploadPaths = new ArrayList<UploadFile>();
		File fileDir = new File("/sdcard/DCIM/Carz");
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}
		File fileDir01 = new File("/sdcard/DCIM/Carz/Dents");
		if (!fileDir01.exists()) {
			fileDir01.mkdirs();
		}
		File file01 = new File("/sdcard/DCIM/Carz/Dents");
		fileNames = file01.list();
		imagefile.clear();
		allImagefile.clear();
		if (fileNames.length > 0) {
			for (int i = 0; i < fileNames.length; i++) {
				allImagefile.add(file01.getAbsolutePath() + File.separator
						+ fileNames[i]);
				File files = new File(allImagefile.get(i));
				String path = files.getName();
				// A name such as ABC_1_4.png splits into ABC, 1 and 4.png; only the first field is
				// compared here.
				nameParts = path.split(delimiter);
				if (nameParts[0].equalsIgnoreCase(serviceTicketID)) {
					imagefile.add(file01.getAbsolutePath() + File.separator
							+ fileNames[i]);
				}
			}
		}
		for (int k = 0; k < imagefile.size(); k++) {
			File file = new File(imagefile.get(k));
			UploadFile uploadFile = new UploadFile();
			uploadFile.file = file;
			// get file Name
			uploadFile.fileName = file.getName();
			// get file Type
			uploadFile.fileType = MimeTypeMap.getFileExtensionFromUrl(imagefile
					.get(k));
			uploadPaths.add(uploadFile);
		}
	}
	// Callback the parent fragment implements; SaveDents passes stage 5 to it.
	public interface onDentsInfoDone {
		void onDentsInfoDone(int stage);
	}

	public interface showStackTrace {
		void showStackTrace();
	}


	// One photo prepared for upload: its file, bare name and extension, as found by the directory
	// scans.
	public class UploadFile {
		File file;
		String fileName;
		String fileType;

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
	private void getFromService()
	{

	}
	private void addImagePriview(){
	}
	// Switches to replace mode for slot i: it shows the preview again, stores i in editposition
	// for the next accepted shot and moves the arrow to that slot. Values outside 1 to 6 are
	// stored but show no arrow.
	private void markSlotForRetake(int i){
		surfaceview.setVisibility(View.VISIBLE);
		mCamera.startPreview(); // the sixth shot left the preview stopped
		editposition=i;
		if(i==1){
			hideArrows();
			arrow1.setVisibility(View.VISIBLE);
		}else if(i==2){
			hideArrows();
			arrow2.setVisibility(View.VISIBLE);
		}else if(i==3){
			hideArrows();
			arrow3.setVisibility(View.VISIBLE);
		}else if(i==4){
			hideArrows();
			arrow4.setVisibility(View.VISIBLE);
		}else if(i==5){
			hideArrows();
			arrow5.setVisibility(View.VISIBLE);
		}else if(i==6){
			hideArrows();
			arrow6.setVisibility(View.VISIBLE);
		}
	}
	// INVISIBLE rather than GONE keeps each slot's space, so the layout does not shift as slots
	// are revealed one at a time.
	private void hideDentSlots(){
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
	// Hides all nine arrows; callers then show the single arrow for the current slot.
	private void hideArrows(){
		arrow1.setVisibility(View.INVISIBLE);
		arrow2.setVisibility(View.INVISIBLE);
		arrow3.setVisibility(View.INVISIBLE);
		arrow4.setVisibility(View.INVISIBLE);
		arrow5.setVisibility(View.INVISIBLE);
		arrow6.setVisibility(View.INVISIBLE);
		arrow7.setVisibility(View.INVISIBLE);
		arrow8.setVisibility(View.INVISIBLE);
		arrow9.setVisibility(View.INVISIBLE);
	}
	// Decodes a small preview of file in two passes: the first reads only the size, the second
	// decodes with a power-of-two sample size. Returns null when the file cannot be opened or
	// read.
	private Bitmap decodeFile(File file) {
        Bitmap b = null;
        try {
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            FileInputStream bounds = new FileInputStream(file);
            BitmapFactory.decodeStream(bounds, null, o);
            bounds.close();
            // Double the sample size while both halved sides stay at least 70px
            int scale;
            // For a 4000 by 3000 photo, both halved sides stay at least 70 until scale reaches 32,
            // where 4000/32/2 is 62, so the loop stops and the decoded bitmap is about 125 by 93.
            for (scale = 1; o.outWidth / scale / 2 >= 70 && o.outHeight / scale / 2 >= 70; scale *= 2) {
            }
            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            FileInputStream in = new FileInputStream(file);
            b = BitmapFactory.decodeStream(in, null, o2);
            in.close();
        } catch (IOException e) {
        }
        return b;
    }
	@SuppressLint("SdCardPath")
	private void getFromSdcard()
	{
			
			File fileDir = new File("/sdcard/DCIM/Carz");
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
			File fileDir01 = new File("/sdcard/DCIM/Carz/Dents");
			if (!fileDir01.exists()) {
				fileDir01.mkdirs();
			}
			File file = new File("/sdcard/DCIM/Carz/Dents");
			if(file.exists()){
				fileNames = file.list();
				imagefile.clear();
				allImagefile.clear();
				tempArrayImagefile.clear();
				tempImagefile.clear();
				for (int i = 0; i <fileNames.length; i++) {
					allImagefile.add(file.getAbsolutePath() + File.separator + fileNames[i]);

					File files = new File(allImagefile.get(i));
					String path=files.getName();
					nameParts = path.split(delimiter);
					if(nameParts[0].equalsIgnoreCase(serviceTicketID)){
						// Matching files need at least three "_" fields, since nameParts[2] is read
						// here outside any try.
						tempArrayImagefile.add(nameParts[2].split("\\.")[0]);
						tempImagefile.add(file.getAbsolutePath() + File.separator + fileNames[i]);
						imagefile.add(file.getAbsolutePath() + File.separator + fileNames[i]);
					}

				}
				try
				{
				hideDentSlots();
				imagePositionfile.clear();
				// Each file is handled in its own try, so one bad name skips only that slot; the
				// outer try covers hideDentSlots and the list reset.
				for (int i = 0; i <imagefile.size(); i++) 
				{
					Bitmap myBitmap = decodeFile(new File(imagefile.get(i)));
					try
					{
						File files01 = new File(imagefile.get(i));
						String path=files01.getName();
						nameParts = path.split(delimiter);
						// ABC_1_4.png gives 4.png, then 4, which picks dent4; a value outside 1 to
						// 9 is still added to imagePositionfile but fills no slot, and a
						// non-number throws and skips the file.
						imagePosition=Integer.parseInt(nameParts[2].split("\\.")[0]);
						imagePositionfile.add(imagePosition);
						if(imagePosition==1)
						{
							dent1.setImageBitmap(myBitmap);
							dent1.setVisibility(View.VISIBLE);
							dentLayout1.setVisibility(View.VISIBLE);
						}
						else if(imagePosition==2)
						{
							dent2.setImageBitmap(myBitmap);
							dent2.setVisibility(View.VISIBLE);
							dentLayout2.setVisibility(View.VISIBLE);
						}	
						else if(imagePosition==3)
						{
							dent3.setImageBitmap(myBitmap);
							dent3.setVisibility(View.VISIBLE);
							dentLayout3.setVisibility(View.VISIBLE);
						}
						else if(imagePosition==4)
						{
							dent4.setImageBitmap(myBitmap);
							dent4.setVisibility(View.VISIBLE);
							dentLayout4.setVisibility(View.VISIBLE);
						}
						else if(imagePosition==5)
						{
							dent5.setImageBitmap(myBitmap);
							dent5.setVisibility(View.VISIBLE);
							dentLayout5.setVisibility(View.VISIBLE);
						}
						else if(imagePosition==6)
						{
							dent6.setImageBitmap(myBitmap);
							dent6.setVisibility(View.VISIBLE);
							dentLayout6.setVisibility(View.VISIBLE);
						}
						else if(imagePosition==7)
						{
							dent7.setImageBitmap(myBitmap);
							dent7.setVisibility(View.VISIBLE);
							dentLayout7.setVisibility(View.VISIBLE);
						}
						else if(imagePosition==8)
						{
							dent8.setImageBitmap(myBitmap);
							dent8.setVisibility(View.VISIBLE);
							dentLayout8.setVisibility(View.VISIBLE);
						}
						else if(imagePosition==9)
						{
							dent9.setImageBitmap(myBitmap);
							dent9.setVisibility(View.VISIBLE);
							dentLayout9.setVisibility(View.VISIBLE);
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				}catch(Exception e)
				{
					e.printStackTrace();
				}
				addImagePriview();
				// Fewer than nine photos keeps capturing; the preview has to be restarted because
				// takePicture stops it after each shot.
				if(imagefile.size()<9)
				{
					mCamera.startPreview();
					surfaceview.setClickable(true);
				}
				else
				{
					Toast.makeText(context, "Captured All 9 Photos",
							Toast.LENGTH_LONG).show();
					surfaceview.setVisibility(View.GONE);
					cameraview01.setVisibility(View.GONE);
					cameraview02.setVisibility(View.GONE);
					cameraview03.setVisibility(View.GONE);
					cameraview04.setVisibility(View.GONE);
					buttonview.setVisibility(View.GONE);
					hideArrows();
					mCamera.startPreview();
					try
					{
						// A null InsuranceClaimStatus throws here, the exception is printed and
						// neither the dialog nor SAVE appears; "false" asks about extra damage
						// photos, any other value shows SAVE.
						if(InsuranceClaimStatus.equalsIgnoreCase("false"))
						{
							dialougDisplay();
						}
						else
						{
							topview_sdone.setVisibility(View.VISIBLE);
							topview_sdone.setText("SAVE");
						}
					}
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
			}
	
	
	}
	private void DisplayDamazedPhotos(){
	}
	// Moves to the damage-photo stage: it shows SAVE, fills the ddent slots with the matching
	// Dents thumbnails, then opens the camera inside surfaceviewDamagedPhotos.
	private void DisplayDents(){
		topview_sdone.setVisibility(View.VISIBLE);
		topview_sdone.setText("SAVE");
			File fileDir = new File("/sdcard/DCIM/Carz");
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
			File fileDir01 = new File("/sdcard/DCIM/Carz/Dents");
			if (!fileDir01.exists()) {
				fileDir01.mkdirs();
			}
			File file = new File("/sdcard/DCIM/Carz/Dents");
			if(file.exists()){
				fileNames = file.list();
				imagefile.clear();
				allImagefile.clear();
				tempArrayImagefile.clear();
				tempImagefile.clear();
				for (int i = 0; i <fileNames.length; i++) {
					allImagefile.add(file.getAbsolutePath() + File.separator + fileNames[i]);

					File files = new File(allImagefile.get(i));
					String path=files.getName();
					nameParts = path.split(delimiter);
					if(nameParts[0].equalsIgnoreCase(serviceTicketID)){
						tempArrayImagefile.add(nameParts[2].split("\\.")[0]);
						tempImagefile.add(file.getAbsolutePath() + File.separator + fileNames[i]);
						imagefile.add(file.getAbsolutePath() + File.separator + fileNames[i]);
					}

				}
				try
				{
				hideDentSlots();
				for (int i = 0; i <imagefile.size(); i++) 
				{
					Bitmap myBitmap = decodeFile(new File(imagefile.get(i)));
					// Unlike getFromSdcard, the slot here is the list index, so the first file
					// found goes to ddent1 whatever number its name holds; files past the ninth
					// are decoded but not shown.
					if(i==0)
					{
						ddent1.setImageBitmap(myBitmap);
						ddent1.setVisibility(View.VISIBLE);
					}
					else if(i==1)
					{
						ddent2.setImageBitmap(myBitmap);
						ddent2.setVisibility(View.VISIBLE);
					}	
					else if(i==2)
					{
						ddent3.setImageBitmap(myBitmap);
						ddent3.setVisibility(View.VISIBLE);
					}
					else if(i==3)
					{
						ddent4.setImageBitmap(myBitmap);
						ddent4.setVisibility(View.VISIBLE);
					}
					else if(i==4)
					{
						ddent5.setImageBitmap(myBitmap);
						ddent5.setVisibility(View.VISIBLE);
					}
					else if(i==5)
					{
						ddent6.setImageBitmap(myBitmap);
						ddent6.setVisibility(View.VISIBLE);
					}
					else if(i==6)
					{
						ddent7.setImageBitmap(myBitmap);
						ddent7.setVisibility(View.VISIBLE);
					}
					else if(i==7)
					{
						ddent8.setImageBitmap(myBitmap);
						ddent8.setVisibility(View.VISIBLE);
					}
					else if(i==8)
					{
						ddent9.setImageBitmap(myBitmap);
						ddent9.setVisibility(View.VISIBLE);
					}
				}
				}catch(Exception e)
				{
					e.printStackTrace();
				}
					// addCameraViewDamazedPhotos opens the camera without releasing a held one,
					// and Camera.open throws when the camera is already held, so the caller has to
					// release it first, as dialougDisplay does with stopcamera.
					addCameraViewDamazedPhotos(surfaceviewDamagedPhotos);
					DisplayDamazedPhotos();
			}
	}
	// Stops the preview and releases the shared camera, then clears the field; it needs a non-null
	// mCamera, so it throws when no camera is held.
	private void stopcamera(){
		mCamera.stopPreview();
		mCamera.release();
		mCamera = null;
	}
	// Shows a dent slot's shot in a dialog: Edit deletes that slot's file and returns to capture
	// so the photo can be retaken, while Close only rescans and resumes the preview.
	public void imageClickMethod(final int position01,final Bitmap mBitmap)
	{
				final Dialog dialog = new Dialog(context);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				DisplayMetrics dm=getResources().getDisplayMetrics();
				dialog.setContentView(R.layout.custom_dialog_image);
				dialog.setCanceledOnTouchOutside(false);
				// 400 by 400 dp is turned into pixels for the window size: at a density of 2.0
				// that is 800 by 800 pixels.
				imageHeight=400;
				imagewidth=400;
				imageHeight=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageHeight, dm);
				imagewidth=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imagewidth, dm);
				dialog.getWindow().setLayout(imagewidth, imageHeight);
				ImageView image = (ImageView) dialog.findViewById(R.id.capturedImage);
				Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
				Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
				btn_no.setText("Close");
				btn_yes.setText("Edit");
				try 
				{
					 BitmapFactory.Options options01=new BitmapFactory.Options();
					  options01.inJustDecodeBounds = true;
				// The image view is given 360 by 300 dp, which fits inside the 400 by 400 dp
				// window.
				imageHeight= 	300;
				imagewidth=360;
				imagewidth=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,imagewidth,dm);
				imageHeight=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,imageHeight,dm);
				image.setImageBitmap(mBitmap);
			    image.getLayoutParams().height = imageHeight;
			    image.getLayoutParams().width = imagewidth;
				} 
				catch (Exception e1) 
				{
					Log.v("ERROR", e1.toString());
				}
				btn_yes.setOnClickListener(new View.OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{
						// Rescans Dents first, so the lists match the files now on disk before the
						// slot's file is looked up.
						File fileDir = new File("/sdcard/DCIM/Carz");
						if (!fileDir.exists()) 
						{
							fileDir.mkdirs();
						}
						File fileDir01 = new File("/sdcard/DCIM/Carz/Dents");
						if (!fileDir01.exists()) 
						{
							fileDir01.mkdirs();
						}
						File file = new File("/sdcard/DCIM/Carz/Dents");
						if (file.exists()) 
						{
							fileNames = file.list();
							imagefile.clear();
							allImagefile.clear();
							tempArrayImagefile.clear();
							tempImagefile.clear();
							for (int i = 0; i < fileNames.length; i++) 
							{
								allImagefile.add(file.getAbsolutePath() + File.separator
										+ fileNames[i]);
								File files = new File(allImagefile.get(i));
								String path = files.getName();
								nameParts = path.split(delimiter);
								if (nameParts[0].equalsIgnoreCase(serviceTicketID)) 
								{
									tempArrayImagefile.add(nameParts[2].split("\\.")[0]);
									// Only this scan stores bare names in tempImagefile, so the
									// split below works on the file name alone.
									tempImagefile.add(fileNames[i]);
									imagefile.add(file.getAbsolutePath() + File.separator
											+ fileNames[i]);
								}
							}
						}
						for (int i = 0; i < imagefile.size(); i++) 
						{
							nameParts = tempImagefile.get(i).split(delimiter);
							// The slot number comes from the third field of the name, as in
							// getFromSdcard; the file whose number equals position01 is the one
							// deleted.
							int positionValue = Integer.parseInt(nameParts[2].split("\\.")[0]);
							if (positionValue == position01) 
							{
								File file01 = new File(imagefile.get(i));
								if (file01.exists()) 
								{
									file01.delete();
									// The matching entry is found through imagePositionfile and
									// the same index is removed from imagefile, so both lists must
									// still be in the order getFromSdcard built them.
									for(int j=0;j<imagePositionfile.size();j++)
									{
										if(imagePositionfile.get(j)==position01)
										{
											imagePositionfile.remove(j);
											imagefile.remove(j);
											break;
										}
									}
								}
							}
						}
						// Both branches end in getFromSdcard, which rescans and redraws the slots;
						// the else branch first shows the preview area and restarts the preview.
						if(imagefile.size()==9)
						{
							getFromSdcard();
						}
						else
						{
							surfaceview.setVisibility(View.VISIBLE);
							cameraview01.setVisibility(View.GONE);
							cameraview02.setVisibility(View.GONE);
							cameraview03.setVisibility(View.GONE);
							cameraview04.setVisibility(View.GONE);
							buttonview.setVisibility(View.GONE);
							hideArrows();
							mCamera.startPreview();
							getFromSdcard();
						}
						// Hides the edited slot after getFromSdcard has redrawn the others.
						if(position01==1)
						{
							dent1.setVisibility(View.INVISIBLE);
							dentLayout1.setVisibility(View.INVISIBLE);
						}
						else if(position01==2)
						{
							dent2.setVisibility(View.INVISIBLE);
							dentLayout2.setVisibility(View.INVISIBLE);
						}	
						else if(position01==3)
						{
							dent3.setVisibility(View.INVISIBLE);
							dentLayout3.setVisibility(View.INVISIBLE);
						}
						else if(position01==4)
						{
							dent4.setVisibility(View.INVISIBLE);
							dentLayout4.setVisibility(View.INVISIBLE);
						}
						else if(position01==5)
						{
							dent5.setVisibility(View.INVISIBLE);
							dentLayout5.setVisibility(View.INVISIBLE);
						}
						else if(position01==6)
						{
							dent6.setVisibility(View.INVISIBLE);
							dentLayout6.setVisibility(View.INVISIBLE);
						}
						else if(position01==7)
						{
							dent7.setVisibility(View.INVISIBLE);
							dentLayout7.setVisibility(View.INVISIBLE);
						}
						else if(position01==8)
						{
							dent8.setVisibility(View.INVISIBLE);
							dentLayout8.setVisibility(View.INVISIBLE);
						}
						else if(position01==9)
						{
							dent9.setVisibility(View.INVISIBLE);
							dentLayout9.setVisibility(View.INVISIBLE);
						}
						
						dialog.dismiss();
					}
				});
				// Close rescans Dents and restarts the preview only while fewer than nine photos
				// match; at nine the preview area stops taking taps.
				btn_no.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v) 
					{
						File fileDir = new File("/sdcard/DCIM/Carz");
						if (!fileDir.exists()) 
						{
							fileDir.mkdirs();
						}
						File fileDir01 = new File("/sdcard/DCIM/Carz/Dents");
						if (!fileDir01.exists()) 
						{
							fileDir01.mkdirs();
						}
						File file = new File("/sdcard/DCIM/Carz/Dents");
						if (file.exists()) 
						{
							fileNames = file.list();
							imagefile.clear();
							allImagefile.clear();
							tempArrayImagefile.clear();
							tempImagefile.clear();
							for (int i = 0; i < fileNames.length; i++) 
							{
								allImagefile.add(file.getAbsolutePath() + File.separator
										+ fileNames[i]);
								File files = new File(allImagefile.get(i));
								String path = files.getName();
								nameParts = path.split(delimiter);
								if (nameParts[0].equalsIgnoreCase(serviceTicketID)) 
								{
									tempArrayImagefile.add(nameParts[2].split("\\.")[0]);
									tempImagefile.add(file.getAbsolutePath() + File.separator
											+ fileNames[i]);
									imagefile.add(file.getAbsolutePath() + File.separator
											+ fileNames[i]);
								}
							}
						}
						if (imagefile.size() < 9) 
						{
							mCamera.startPreview();
							surfaceview.setClickable(true);
						} 
						else 
						{
							
							surfaceview.setClickable(false);
						}
						dialog.dismiss();
					}
				});
				dialog.show();
		
	}
	// Each dent slot opens imageClickMethod with its number, 1 to 9, and the bitmap it shows; the
	// cast needs the slot's drawable to be a BitmapDrawable, which setImageBitmap provides.
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.dent1) {
			BitmapDrawable drawable = (BitmapDrawable) dent1.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(1, bitmap);
		} else if (v.getId() == R.id.dent2) {
			BitmapDrawable drawable = (BitmapDrawable) dent2.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(2, bitmap);
		} else if (v.getId() == R.id.dent3) {
			BitmapDrawable drawable = (BitmapDrawable) dent3.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(3, bitmap);
		} else if (v.getId() == R.id.dent4) {
			BitmapDrawable drawable = (BitmapDrawable) dent4.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(4, bitmap);
		} else if (v.getId() == R.id.dent5) {
			BitmapDrawable drawable = (BitmapDrawable) dent5.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(5, bitmap);
		} else if (v.getId() == R.id.dent6) {
			BitmapDrawable drawable = (BitmapDrawable) dent6.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(6, bitmap);
		} else if (v.getId() == R.id.dent7) {
			BitmapDrawable drawable = (BitmapDrawable) dent7.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(7, bitmap);
		} else if (v.getId() == R.id.dent8) {
			BitmapDrawable drawable = (BitmapDrawable) dent8.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(8, bitmap);
		} else if (v.getId() == R.id.dent9) {
			BitmapDrawable drawable = (BitmapDrawable) dent9.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(9, bitmap);
		}
	}
	// Opens the camera, releasing a held one first, and shows its preview inside rl; the rotation
	// of 90 degrees suits a portrait screen.
	private void addCameraView(RelativeLayout rl) {
		if (mCamera != null) stopcamera();
		mCamera = Camera.open();
		// Turns only the on-screen preview by 90 degrees; the picture bytes are not turned, and
		// the saved shot is rotated later from its EXIF tag.
		mCamera.setDisplayOrientation(90);
		Camera.Parameters parameters = mCamera.getParameters();
		int displayWidth = 640, displayHeight = 480;

		// Passes the supported picture sizes and 640 by 480 to CameraView.getOptimalPictureSize
		// and sizes the preview from the Camera.Size it returns.
		Camera.Size pictureSize = CameraView.getOptimalPictureSize(
				parameters.getSupportedPictureSizes(), displayWidth,
				displayHeight);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The preview is scaled so its height matches the screen height: with a 1920-pixel screen
		// and a 640 by 480 size, scale is 4.0 and the view is 2560 by 1920, centred in rl.
		float scale = (float) dm.heightPixels / (float) pictureSize.height;
		int cameraViewWidth = (int) (pictureSize.width * scale);
		int cameraViewHeight = (int) (pictureSize.height * scale);
		System.out.println("scale: " + scale);
		System.out.println("cameraView: " + cameraViewWidth + ", "
				+ cameraViewHeight);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(cameraViewWidth, cameraViewHeight);
		rlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		mCameraView = new CameraView(context);
		// Clears rl first, so a repeated call such as the one capture_pic makes leaves a single
		// preview view.
		rl.removeAllViews();
		mCameraView.setCamera(mCamera);
		rl.addView(mCameraView, rlp);
		// Each tap on rl takes a picture, and mPictureCallback then handles the JPEG bytes.
		rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCamera != null) {
					mCamera.takePicture(null, null, mPictureCallback);
				} else {
					Toast.makeText(context, "Camera?", Toast.LENGTH_LONG)
							.show();
				}
			}
		});
	}

	// Same preview setup as addCameraView, but shots go to mPictureCallbackDamazedPhotos, and it
	// also empties surfaceview so only the damage-photo container holds a preview.
	private void addCameraViewDamazedPhotos(RelativeLayout surfaceviewDamagedPhotos) {
		mCamera = Camera.open();
		mCamera.setDisplayOrientation(90);
		Camera.Parameters parameters = mCamera.getParameters();
		int displayWidth = 640, displayHeight = 480;

		Camera.Size pictureSize = CameraView.getOptimalPictureSize(
				parameters.getSupportedPictureSizes(), displayWidth,
				displayHeight);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		float scale = (float) dm.heightPixels / (float) pictureSize.height;
		int cameraViewWidth = (int) (pictureSize.width * scale);
		int cameraViewHeight = (int) (pictureSize.height * scale);
		System.out.println("scale: " + scale);
		System.out.println("cameraView: " + cameraViewWidth + ", "
				+ cameraViewHeight);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(cameraViewWidth, cameraViewHeight);
		rlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		mCameraView = new CameraView(getActivity());
		surfaceview.removeAllViews();
		surfaceviewDamagedPhotos.removeAllViews();
		mCameraView.setCamera(mCamera);
		surfaceviewDamagedPhotos.addView(mCameraView, rlp);
		surfaceviewDamagedPhotos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCamera != null) {
					mCamera.takePicture(null, null, mPictureCallbackDamazedPhotos);
				} else {
					Toast.makeText(context, "Camera?", Toast.LENGTH_LONG)
							.show();
				}
			}
		});
	}
	// Click listener with the same action as the preview tap in addCameraView: take a picture into
	// mPictureCallback, or toast when no camera is held.
	View.OnClickListener camerabuttonClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (mCamera != null) {
				mCamera.takePicture(null, null, mPictureCallback);
			} else {
				Toast.makeText(context, "Camera?", Toast.LENGTH_LONG)
						.show();
			}
		}
	};
	// Handles a damage-photo shot: saves the raw JPEG under a timestamp name in the public DCIM
	// directory, decodes and rotates it by its EXIF orientation, and shows it in a confirm dialog.
	public Camera.PictureCallback mPictureCallbackDamazedPhotos = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			if (camera != null) {
				String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
				String output_file_name = Environment.getExternalStoragePublicDirectory(
						Environment.DIRECTORY_DCIM)
						+ File.separator + timeStamp + ".jpeg";
				File pictureFile = new File(output_file_name);
				// The name has only second precision, so two shots within the same second share
				// it; the older file is deleted and replaced.
				if (pictureFile.exists())   // check for existence
					pictureFile.delete();
				try {
					FileOutputStream fos = new FileOutputStream(pictureFile);
					BitmapFactory.Options options = new BitmapFactory.Options();
					// The bitmap is decoded from the bytes in memory; the file is written next,
					// and ExifInterface then reads the orientation from it.
					mBitmap = BitmapFactory
							.decodeByteArray(data, 0, data.length, options);
					try {
						fos.write(data);
						fos.close();
						ExifInterface exif = new ExifInterface(pictureFile.toString());
						// EXIF orientation 6 turns the bitmap 90 degrees, 8 turns it 270 and 3
						// turns it 180; a value of "0" is also turned 90 degrees, and other values
						// leave the bitmap as decoded.
						if ((exif.getAttribute(ExifInterface.TAG_ORIENTATION)).equalsIgnoreCase("6")) {
							mBitmap = rotate(mBitmap, 90);
						} else if ((exif.getAttribute(ExifInterface.TAG_ORIENTATION)).equalsIgnoreCase("8")) {
							mBitmap = rotate(mBitmap, 270);
						} else if ((exif.getAttribute(ExifInterface.TAG_ORIENTATION)).equalsIgnoreCase("3")) {
							mBitmap = rotate(mBitmap, 180);
						} else if ((exif.getAttribute(ExifInterface.TAG_ORIENTATION)).equalsIgnoreCase("0")) {
							mBitmap = rotate(mBitmap, 90);
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					// Reached even when the EXIF step threw an IOException, in which case the shot
					// is shown unrotated.
					EditImageMethod(mBitmap);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
					camera.startPreview();
				}
			}
		}
		// Shows the shot in a confirm dialog; Yes saves it as the next damage photo and No resumes
		// capture.
		private void EditImageMethod(final Bitmap mBitmap)
		{
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.custom_dialog_image);
			dialog.setCanceledOnTouchOutside(false);
			ImageView image = (ImageView) dialog.findViewById(R.id.capturedImage);
			Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
			Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;

				// alteredBitmap is a same-size copy drawn through an identity matrix; no touch
				// listener is set in this dialog, so the copy matches the shot.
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

			// Yes rescans DamagedPhotos to count this ticket's files and writes the shot after
			// them.
			btn_yes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					File fileDir = new File("/sdcard/DCIM/Carz");
					if (!fileDir.exists()) {
						fileDir.mkdirs();
					}
					File fileDir01 = new File("/sdcard/DCIM/Carz/DamagedPhotos");
					if (!fileDir01.exists()) {
						fileDir01.mkdirs();
					}
					File file01 = new File("/sdcard/DCIM/Carz/DamagedPhotos");
					if (file01.exists()) {
						fileNames = file01.list();
						imagefile.clear();
						allImagefile.clear();
						for (int i = 0; i < fileNames.length; i++) {
							allImagefile.add(file01.getAbsolutePath() + File.separator
									+ fileNames[i]);
							File files = new File(allImagefile.get(i));
							String path = files.getName();
							nameParts = path.split(delimiter);
							if (nameParts[0].equalsIgnoreCase(serviceTicketID)) {
								imagefile.add(file01.getAbsolutePath() + File.separator
										+ fileNames[i]);
							}
						}
						// The next file number is the count of matching files plus one: with two
						// files present the new photo gets number 3.
						saveImagePosition=imagefile.size();
						saveImagePosition=saveImagePosition+1; 
					}


					// The name is the serviceTicketID value, then 1, then the number, with a .png
					// extension.
					File file = new File("/sdcard/DCIM/Carz/DamagedPhotos/"
							+ serviceTicketID + "_1_"
							+ saveImagePosition + ".png");
					try {
						file.createNewFile();
						BufferedOutputStream os;
						os = new BufferedOutputStream(new FileOutputStream(file));

						// The copy is written as JPEG at quality 40, whatever the extension says.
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

			// No keeps nothing; the preview restarts because takePicture stopped it.
			btn_no.setOnClickListener(new View.OnClickListener() {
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
	// A variant of mPictureCallback whose Yes appends the stored path without filling thumbnails
	// and releases the camera once six paths are held; its No rescans the Dents directory.
	public Camera.PictureCallback mPictureCallback1=new Camera.PictureCallback() {
			// Inserts the bitmap into the media store, which saves it as a JPEG, and parses the
			// returned content URI string; the JPEG compressed into bytes beforehand stays in
			// memory only.
			public Uri getImageUri(Context inContext, Bitmap inImage) {
			      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			     inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
			     String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
			        return Uri.parse(path);
			}
			// Turns a media-store URI into a file path by querying its DATA column and reading the
			// first row.
			public String getRealPathFromURI(Uri uri) {
	           Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
	            cursor.moveToFirst();
	            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
	            String path = cursor.getString(idx);
	            cursor.close();
	            return path;
	        }
			@SuppressLint("SdCardPath")
			@Override
			public void onPictureTaken(byte[] data, Camera camera) {
				if (camera != null) {
					String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
					String output_file_name = Environment.getExternalStoragePublicDirectory(
							Environment.DIRECTORY_DCIM)
							+ File.separator + timeStamp + ".jpeg";
					File pictureFile = new File(output_file_name);
					if (pictureFile.exists())   // check for existence
						pictureFile.delete();
					try {
						FileOutputStream fos = new FileOutputStream(pictureFile);
						BitmapFactory.Options options = new BitmapFactory.Options();
						mBitmap = BitmapFactory
								.decodeByteArray(data, 0, data.length, options);
						try {
							fos.write(data);
							fos.close();
							ExifInterface exif = new ExifInterface(pictureFile.toString());
							if ((exif.getAttribute(ExifInterface.TAG_ORIENTATION)).equalsIgnoreCase("6")) {
								mBitmap = rotate(mBitmap, 90);
							} else if ((exif.getAttribute(ExifInterface.TAG_ORIENTATION)).equalsIgnoreCase("8")) {
								mBitmap = rotate(mBitmap, 270);
							} else if ((exif.getAttribute(ExifInterface.TAG_ORIENTATION)).equalsIgnoreCase("3")) {
								mBitmap = rotate(mBitmap, 180);
							} else if ((exif.getAttribute(ExifInterface.TAG_ORIENTATION)).equalsIgnoreCase("0")) {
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
			// Like the dialog in mPictureCallback: the touch listener draws green strokes 5 pixels
			// wide onto alteredBitmap as the finger moves.
			private void EditImageMethod(final File pictureFile, final Bitmap mBitmap)
			{
				final Dialog dialog = new Dialog(context);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.custom_dialog_image);
				dialog.setCanceledOnTouchOutside(false);
				final ImageView image = (ImageView) dialog.findViewById(R.id.capturedImage);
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
					image.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							int action = event.getAction();
							switch (action) {
								case MotionEvent.ACTION_DOWN:
									// Touch coordinates are view pixels and are drawn on the
									// bitmap's canvas without conversion.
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

				btn_yes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The dialog is dismissed before the media-store work starts, so it closes
						// even if that work throws.
						dialog.dismiss();
						// The raw DCIM file goes into imagefiles, while the media-store copy of
						// mBitmap becomes the path kept in imagefile.
						imagefiles.add(pictureFile);
						dialog.dismiss();
						
						Uri tempUri = getImageUri(getActivity(), mBitmap);
						File img = null;
                        img = new File(getRealPathFromURI(tempUri));
						imagefile.add(getRealPathFromURI(tempUri));
                        // At six paths the camera is released and limitreached is set; below six
                        // the preview area is shown again and restarted for the next shot.
                        if(imagefile.size()==6){
                            stopcamera();
                            Toast.makeText(getActivity(), "limit reached", Toast.LENGTH_LONG) .show();
                            limitreached=true; 
                        }else{
                            surfaceview.setVisibility(View.VISIBLE);
                            cameraview01.setVisibility(View.GONE);
                            cameraview02.setVisibility(View.GONE);
                            cameraview03.setVisibility(View.GONE);
                            cameraview04.setVisibility(View.GONE);
                            buttonview.setVisibility(View.GONE);
                            hideArrows();
                            mCamera.startPreview();
                        }
					}
				});

				// No keeps nothing new; it rescans Dents and restarts the preview only while fewer
				// than nine files match.
				btn_no.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						File fileDir = new File("/sdcard/DCIM/Carz");
						if (!fileDir.exists()) {
							fileDir.mkdirs();
						}
						File fileDir01 = new File("/sdcard/DCIM/Carz/Dents");
						if (!fileDir01.exists()) {
							fileDir01.mkdirs();
						}

						File file = new File("/sdcard/DCIM/Carz/Dents");
						if (file.exists()) {
							fileNames = file.list();
							imagefile.clear();
							allImagefile.clear();
							tempArrayImagefile.clear();
							tempImagefile.clear();
							for (int i = 0; i < fileNames.length; i++) {
								allImagefile.add(file.getAbsolutePath() + File.separator
										+ fileNames[i]);
								File files = new File(allImagefile.get(i));
								String path = files.getName();
								nameParts = path.split(delimiter);
								if (nameParts[0].equalsIgnoreCase(serviceTicketID)) {
									tempArrayImagefile.add(nameParts[2].split("\\.")[0]);
									tempImagefile.add(file.getAbsolutePath() + File.separator
											+ fileNames[i]);
									imagefile.add(file.getAbsolutePath() + File.separator
											+ fileNames[i]);
								}
							}
						}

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

	// Handles each shot from the main preview: writes the raw JPEG into DCIM, decodes and rotates
	// it, and lets the user mark it up, then accept or drop it. Accepted shots fill image1 to
	// image6 and afterwards replace slots.
	public Camera.PictureCallback mPictureCallback=new Camera.PictureCallback() {
		// Same as in mPictureCallback1: stores the bitmap in the media store and returns its URI.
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
		@SuppressLint("SdCardPath")
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			if (camera != null) {
				String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
				String output_file_name = Environment.getExternalStoragePublicDirectory(
						Environment.DIRECTORY_DCIM)
						+ File.separator + timeStamp + ".jpeg";
				File pictureFile = new File(output_file_name);
				if (pictureFile.exists())   // check for existence
					pictureFile.delete();
				try {
					FileOutputStream fos = new FileOutputStream(pictureFile);
					BitmapFactory.Options options = new BitmapFactory.Options();

					// Stored in the fragment's mBitmap field, which EditImageMethod then receives
					// as its argument.
					mBitmap = BitmapFactory
							.decodeByteArray(data, 0, data.length, options);
					try {
						fos.write(data);
						fos.close();
						ExifInterface exif = new ExifInterface(pictureFile.toString());
						if ((exif.getAttribute(ExifInterface.TAG_ORIENTATION)).equalsIgnoreCase("6")) {
							mBitmap = rotate(mBitmap, 90);
						} else if ((exif.getAttribute(ExifInterface.TAG_ORIENTATION)).equalsIgnoreCase("8")) {
							mBitmap = rotate(mBitmap, 270);
						} else if ((exif.getAttribute(ExifInterface.TAG_ORIENTATION)).equalsIgnoreCase("3")) {
							mBitmap = rotate(mBitmap, 180);
						} else if ((exif.getAttribute(ExifInterface.TAG_ORIENTATION)).equalsIgnoreCase("0")) {
							mBitmap = rotate(mBitmap, 90);
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					// Reached whether or not the EXIF step failed, so an IOException only skips
					// the rotation.
					EditImageMethod(pictureFile, mBitmap);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
					camera.startPreview();
				}
			}
		}
		// Builds the confirm dialog: alteredBitmap starts as a copy of the shot, and the touch
		// listener draws onto it through canvas.
		private void EditImageMethod(final File pictureFile, final Bitmap mBitmap)
		{
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.custom_dialog_image);
			dialog.setCanceledOnTouchOutside(false);
			final ImageView image = (ImageView) dialog.findViewById(R.id.capturedImage);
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
				image.setOnTouchListener(new View.OnTouchListener() {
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
							default:
								break;
						}
						return true;
					}
				});

			} catch (Exception e) {
				Log.v("ERROR", e.toString());
			}

			btn_yes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					imagefiles.add(pictureFile);
					dialog.dismiss();
					// The bitmap put in the media store is mBitmap, the decoded and rotated shot;
					// getRealPathFromURI runs twice on the same URI, once for img and once for the
					// path kept.
					Uri tempUri = getImageUri(getActivity(), mBitmap);
					File img = new File(getRealPathFromURI(tempUri));
					
					// limitreached selects the mode: false appends the path, true replaces the
					// slot in editposition; it turns true in case 6 below.
					if(!limitreached){
						imagefile.add(getRealPathFromURI(tempUri));
						// The new size picks the thumbnail: one path fills image1, two fill
						// image2, and so on up to six.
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
							// Reaching six shots ends appending; every thumbnail then gets a
							// confirm dialog whose "Yes" only marks that slot for a retake through
							// markSlotForRetake and deletes nothing.
							case 6:
								Picasso.with(getActivity()).load(img).into(image6);
								surfaceview.setVisibility(View.INVISIBLE);
								limitreached=true; 

							    topview_sdone.setVisibility(View.VISIBLE);
							    topview_sdone.setText("SAVE");
								// These confirm listeners are attached only when the sixth shot
								// arrives.
								image1.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View arg0) {
										
										
											 AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
											 builder.setMessage("Do you want Remove Image or No ?");
											 builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
											 public void onClick(DialogInterface dialog, int id) {
											//Action for "No".
													dialog.dismiss();
												 	}

											 	});
											 builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
											 public void onClick(DialogInterface dialog, int id) {
											    //Action for "Yes"
												 markSlotForRetake(1);
												 dialog.dismiss();
											 	}
											 	});
											 builder.setTitle("Confirmation");
											 
											 Dialog dialog = builder.create();
                                             dialog.show();
									}
								});
								image2.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View arg0) {
										AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
										 builder.setMessage("Do you want Remove Image or No ?");
										 builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
										 public void onClick(DialogInterface dialog, int id) {
										 //Action for "No".
											 dialog.dismiss();
										 }
										 });
										 builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
										 public void onClick(DialogInterface dialog, int id) {
										     //Action for "Yes".
											 markSlotForRetake(2);
									    	 dialog.dismiss();
										 	}
										 	});
										 builder.setTitle("Confirmation");
										 
										 Dialog dialog = builder.create();
	                                     dialog.show();
									}
								});
								image3.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View arg0) {
										AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
										 builder.setMessage("Do you want Remove Image or No ?");
										 builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
										 public void onClick(DialogInterface dialog, int id) {
										 //Action for "No".
										 	dialog.dismiss();
										 	}
										 	});
										 builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
										 public void onClick(DialogInterface dialog, int id) {
										     //Action for "Yes".
											 markSlotForRetake(3);
									    	dialog.dismiss();
											}
										 	});
										 builder.setTitle("Confirmation");
										 
										 Dialog dialog = builder.create();
	                                     dialog.show();
									}
								});
								image4.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View arg0) {
										AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
										 builder.setMessage("Do you want Remove Image or No ?");
										 builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
										 public void onClick(DialogInterface dialog, int id) {
										 //Action for "No".
											dialog.dismiss();
										 }
										 	});
										 builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
										 public void onClick(DialogInterface dialog, int id) {
										     //Action for "Yes".
											 markSlotForRetake(4);
										     dialog.dismiss();
										 }
										 	});
										 builder.setTitle("Confirmation");
										 
										 Dialog dialog = builder.create();
	                                     dialog.show();
									}
								});
								image6.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View arg0) {

										 AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
										 builder.setMessage("Do you want Remove Image or No ?");
										 builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
										 public void onClick(DialogInterface dialog, int id) {
										    //Action for "No".
                                             dialog.dismiss();
										 }
										 	});
										 builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
										 public void onClick(DialogInterface dialog, int id) {
										     //Action for "Yes".
											markSlotForRetake(6);
                                             dialog.dismiss();
										 }
										 	});
										 builder.setTitle("Confirmation");
										 

										 Dialog dialog = builder.create();
                                         dialog.show();
									}
								});
								image5.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View arg0) {
										AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
										 builder.setMessage("Do you want Remove Image or No ?");
										 builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
										 public void onClick(DialogInterface dialog, int id) {
										 //Action for "No".
										 	dialog.dismiss();
										 	}
										 	});
										 builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
										 public void onClick(DialogInterface dialog, int id) {
										     //Action for "Yes".
											 markSlotForRetake(5);
										     dialog.dismiss();
										 }
										 	});
										 builder.setTitle("Confirmation");
										 

										 Dialog dialog = builder.create();
                                         dialog.show();
									}
								});
								
							break;
						}
						
						// Below six the preview is shown and restarted, with the arrow on the slot
						// just filled: after the third shot, arrow3.
						if (imagefile.size() != 6) {
							surfaceview.setVisibility(View.VISIBLE);
							cameraview01.setVisibility(View.GONE);
							cameraview02.setVisibility(View.GONE);
							cameraview03.setVisibility(View.GONE);
							cameraview04.setVisibility(View.GONE);
							buttonview.setVisibility(View.GONE);
							hideArrows();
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
							}
							mCamera.startPreview();
						}
					}else{
						// An empty list has nothing to replace, so the shot is dropped in that
						// case.
						if(imagefile.size()>0){
							// editposition is 1-based and set by markSlotForRetake, so slot 2
							// replaces index 1; its starting value 0 would give index -1 here.
							imagefile.set(editposition-1,getRealPathFromURI(tempUri));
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
							// The preview is hidden again after a replacement; markSlotForRetake
							// shows it for the next one.
							surfaceview.setVisibility(View.INVISIBLE);							
						}
						
					}				
					
				
				}
				});

			// No drops the shot; while there are at most six paths it restarts the preview, since
			// takePicture stopped it.
			btn_no.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						if(imagefile.size()<=6){
							mCamera.startPreview();
							surfaceview.setClickable(true);
						}else{
							surfaceview.setClickable(false);
						}
						dialog.dismiss();
					}
			});
			dialog.show();
		}
	};
	// Another click listener that takes a picture into mPictureCallback, toasting when no camera
	// is held.
	class TakePictureBtnOnClickListener implements
			android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (mCamera != null) {
				mCamera.takePicture(null, null, mPictureCallback);
			} else {
				Toast.makeText(context, "Camera?", Toast.LENGTH_LONG)
						.show();
			}
		}
	}
	// Rotates about the origin; createBitmap shifts the result back into view and sizes it to fit,
	// so a 640 by 480 bitmap turned 90 degrees comes back 480 by 640.
	public static Bitmap rotate(Bitmap bitmap, int degree) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		Matrix mtx = new Matrix();
		mtx.setRotate(degree);

		// Filtering is on, so the turned pixels are smoothed.
		return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
	}
	// Downloads one image by URL on a background thread, with a progress dialog while it runs, and
	// shows it in the dent slot numbered in its URL.
	private class LoadImage extends AsyncTask<String, String, Bitmap>
	{
		ProgressDialog mProgress=null;
		@Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgress = new ProgressDialog(context);
            mProgress.setMessage("Loading Image ....");
            mProgress.show();
        }
        @Override
        protected Bitmap doInBackground(String... args) {
            try 
            {
                // The slot number is the fourth "_" field of the whole URL: if the only
                // underscores are in the name a_b_c_7.jpg, that field is 7.jpg and the slot is 7.
                bitmap = BitmapFactory.decodeStream((InputStream) new URL(args[0]).getContent());
                nameParts=args[0].split(delimiter);
				imagePosition=Integer.parseInt(nameParts[3].split("\\.")[0]);
				// imagePosition and imagePositionfile are written here on the background thread
				// and read by onPostExecute on the main thread.
				imagePositionfile.add(imagePosition);
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap myBitmap) {
        	mProgress.dismiss();
        	// A null result only toasts; a value from 1 to 9 in imagePosition picks the dent slot,
        	// and any other value shows nothing.
        	if(myBitmap!=null)
			{
				ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
				myBitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
				try
				{
					   if(imagePosition==1)
							{
								dent1.setImageBitmap(myBitmap);
								dent1.setVisibility(View.VISIBLE);
								dentLayout1.setVisibility(View.VISIBLE);
							}
							else if(imagePosition==2)
							{
								dent2.setImageBitmap(myBitmap);
								dent2.setVisibility(View.VISIBLE);
								dentLayout2.setVisibility(View.VISIBLE);
							}	
							else if(imagePosition==3)
							{
								dent3.setImageBitmap(myBitmap);
								dent3.setVisibility(View.VISIBLE);
								dentLayout3.setVisibility(View.VISIBLE);
							}
							else if(imagePosition==4)
							{
								dent4.setImageBitmap(myBitmap);
								dent4.setVisibility(View.VISIBLE);
								dentLayout4.setVisibility(View.VISIBLE);
							}
							else if(imagePosition==5)
							{
								dent5.setImageBitmap(myBitmap);
								dent5.setVisibility(View.VISIBLE);
								dentLayout5.setVisibility(View.VISIBLE);
							}
							else if(imagePosition==6)
							{
								dent6.setImageBitmap(myBitmap);
								dent6.setVisibility(View.VISIBLE);
								dentLayout6.setVisibility(View.VISIBLE);
							}
							else if(imagePosition==7)
							{
								dent7.setImageBitmap(myBitmap);
								dent7.setVisibility(View.VISIBLE);
								dentLayout7.setVisibility(View.VISIBLE);
							}
							else if(imagePosition==8)
							{
								dent8.setImageBitmap(myBitmap);
								dent8.setVisibility(View.VISIBLE);
								dentLayout8.setVisibility(View.VISIBLE);
							}
							else if(imagePosition==9)
							{
								dent9.setImageBitmap(myBitmap);
								dent9.setVisibility(View.VISIBLE);
								dentLayout9.setVisibility(View.VISIBLE);
							}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				Toast.makeText(context, "Image Does Not exist or Network Error" , Toast.LENGTH_SHORT).show();
			}
        }
    }
	//For Adding data to Damazed Photos
	public void SaveDamazedPhotos() {
		// Like onPauseFragment, but for DamagedPhotos: rebuilds uploadPaths from the matching
		// files there.
		s3codesDamazed.clear();
		uploadPaths = new ArrayList<UploadFile>();
		File fileDir = new File("/sdcard/DCIM/Carz");
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}
		File fileDir01 = new File("/sdcard/DCIM/Carz/DamagedPhotos");
		if (!fileDir01.exists()) {
			fileDir01.mkdirs();
		}

		File file01 = new File("/sdcard/DCIM/Carz/DamagedPhotos");
		fileNames = file01.list();
		imagefile.clear();
		allImagefile.clear();
		if (fileNames.length > 0) {
			for (int i = 0; i < fileNames.length; i++) {
				allImagefile.add(file01.getAbsolutePath() + File.separator
						+ fileNames[i]);
				File files = new File(allImagefile.get(i));
				String path = files.getName();
				nameParts = path.split(delimiter);
				if (nameParts[0].equalsIgnoreCase(serviceTicketID)) {
					imagefile.add(file01.getAbsolutePath() + File.separator
							+ fileNames[i]);
				}
			}
		}
		for (int k = 0; k < imagefile.size(); k++) {
			File file = new File(imagefile.get(k));
			UploadFile uploadFile = new UploadFile();
			uploadFile.file = file;
			// get file Name
			uploadFile.fileName = file.getName();
			// get file Type
			uploadFile.fileType = MimeTypeMap.getFileExtensionFromUrl(imagefile
					.get(k));
			uploadPaths.add(uploadFile);
		}
	}
	public void SaveDents() {
		setstatus(5);
		// Needs the listener that onAttachFragment took from the parent fragment; with no parent
		// fragment it is null and this call throws.
		onDentsInfoDone.onDentsInfoDone(5);
	}
	public void setstatus(int s) {
	}
	public void setitem(int s) {
	}
	// Asks whether to take extra damage photos: Yes moves to the damage-photo layout and its
	// camera, while No shows SAVE so the dent photos can be uploaded.
	private void dialougDisplay(){
		final Dialog dialogStatus = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialogStatus.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogStatus.setContentView(R.layout.vehicle_facility_status_dialog);
		dialogStatus.setCanceledOnTouchOutside(false);
		final TextView msgtxt= (TextView) dialogStatus.findViewById(R.id.facilitytxt);
		String text="Do you want to capture extra damage photos of this vehicle, if any?";
		msgtxt.setText(text);
		final Button Yesbtn= (Button) dialogStatus.findViewById(R.id.yesbtn);
		final Button nobtn = (Button) dialogStatus.findViewById(R.id.nobtn);
		nobtn.setEnabled(true);
		Yesbtn.setEnabled(true);
		Yesbtn.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Both buttons are disabled at once, so a second tap cannot run a handler again
				// before the dialog closes.
				Yesbtn.setEnabled(false);
				nobtn.setEnabled(false);
				dentsLayout.setVisibility(View.GONE);
				damazedPhotosLayout.setVisibility(View.VISIBLE);
				// The camera is released before DisplayDents, which opens it again for the
				// damage-photo container.
				stopcamera();
				DisplayDents();
				dialogStatus.dismiss();
			}
		});
		nobtn.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				nobtn.setEnabled(false);
				Yesbtn.setEnabled(false);
				topview_sdone.setVisibility(View.VISIBLE);
				topview_sdone.setText("SAVE");
			 	dialogStatus.dismiss();
			}
		});
		dialogStatus.show();
	}
}
