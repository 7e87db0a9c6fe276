/*
 * Opens the device camera inside a dialog and, on each tap of the preview, takes a picture, writes
 * the raw JPEG under the public DCIM folder, rotates the decoded bitmap by its EXIF orientation
 * and shows it in a yes/no dialog. Choosing yes saves a compressed copy as this ticket's next
 * numbered file in /sdcard/DCIM/Carz/Dents. getFromSdcard then rescans that folder, places each
 * matching image in the dent slot named by its file name, moves the arrow hint, and either resumes
 * the preview or hides the camera once nine photos exist. onPauseFragment and SaveDamazedPhotos
 * turn the matching files into UploadFile lists. The camera is kept in a static field that
 * addCameraView opens and onDestroyView frees.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evtalix.autozillaseller.autozillasellersapplication.R;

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

import org.apache.http.protocol.HttpRequestHandler;

public class capturepartimage extends DialogFragment  implements OnClickListener{
	private static HttpRequestHandler requestHandler;
	private Context context;
	private int  imagewidth,imageHeight;
	private RelativeLayout surfaceview, buttonview,dentsLayout,surfaceviewDamagedPhotos,damazedPhotosLayout;
	private TextView camera_title02,camera_title01,capture_pic,topview_sdone;
	private ImageView arrow1,arrow2,arrow3,arrow4,arrow5,arrow6,arrow7,arrow8,arrow9,cameraview01,cameraview02,cameraview03,cameraview04;
	private ImageView dent1,dent2,dent3,dent4,dent5,dent6,dent7,dent8,dent9;
	private LinearLayout dentLayout1,dentLayout2,dentLayout3,dentLayout4,dentLayout5,dentLayout6,dentLayout7,dentLayout8,dentLayout9;
	private LinearLayout ddentLayout1,ddentLayout2,ddentLayout3,ddentLayout4,ddentLayout5,ddentLayout6,ddentLayout7,ddentLayout8,ddentLayout9;
	private ImageView ddent1,ddent2,ddent3,ddent4,ddent5,ddent6,ddent7,ddent8,ddent9;
	/**
	 * Static, so it is shared by every instance of this class. addCameraView and
	 * addCameraViewDamazedPhotos open it, and stopcamera releases it and sets it back to null.
	 * Each click handler checks for null before calling takePicture.
	 */
	private static Camera mCamera;
	private CameraView mCameraView;
	private float downx = 0,downy = 0,upx = 0,upy = 0;
	/**
	 * saveImagePosition is recomputed in the yes handler as 1 plus the number of this ticket's
	 * files. imagePosition holds the slot number most recently parsed from a file name, and the
	 * scan loops and LoadImage all overwrite it.
	 */
	private int position01,saveImagePosition = 1,imagePosition = 0;
	/**
	 * canvas, paint and matrix are set up by EditImageMethod, which uses them to draw the captured
	 * bitmap onto alteredBitmap.
	 */
	private Canvas canvas;
	private Paint paint;
	private Matrix matrix;
	/**
	 * alteredBitmap is the copy shown in the confirm dialog and the one the yes handler saves.
	 * mBitmap is the latest decoded and rotated capture. bitmap is written by LoadImage's
	 * background decode.
	 */
	private Bitmap alteredBitmap,bitmap,mBitmap;
	/**
	 * fileNames is the last directory listing. nameParts is the last file name split on the
	 * delimiter, so index 0 is the ticket and index 2 holds the slot.
	 */
	private String[] fileNames,nameParts;
	/**
	 * Slot numbers parsed from file names. getFromSdcard clears it before its slot pass, then
	 * addImagePriview and LoadImage append to it, and the dashboard hint in addImagePriview checks
	 * it for 9.
	 */
	private ArrayList<Integer> imagePositionfile = new ArrayList<Integer>();
	/**
	 * Absolute paths of the files in the last scanned folder whose name starts with
	 * serviceTicketID. Each scan rebuilds it, and its size is compared with nine to decide whether
	 * capturing continues.
	 */
	private ArrayList<String> imagefile = new ArrayList<String>();
	/**
	 * tempImagefile mirrors imagefile, and tempArrayImagefile holds the matching slot strings in
	 * the same order.
	 */
	private ArrayList<String> tempImagefile = new ArrayList<String>();
	private ArrayList<String> tempArrayImagefile = new ArrayList<String>();
	/**
	 * Every listed file, whatever its ticket. It is indexed in step with fileNames, which the scan
	 * loops rely on when they call allImagefile.get(i).
	 */
	private ArrayList<String> allImagefile = new ArrayList<String>();
	/**
	 * Saved names have the form ticket_1_slot.png. For example, "T1_1_3.png" splits to
	 * ["T1","1","3.png"], and splitting the third part on the dot gives slot 3.
	 */
	private String delimiter = "_";
	/**
	 * InsuranceClaimStatus is compared with "false" once nine dent photos exist, and that result
	 * chooses between dialougDisplay and showing the done label.
	 */
	private String status,serviceTicketID,InsuranceClaimStatus;
	private GridView imageGallery;
	/**
	 * s3codes and s3codesDamazed are cleared at the start of onPauseFragment and SaveDamazedPhotos
	 * respectively.
	 */
	private final ArrayList<String> s3codes = new ArrayList<String>();
	private final ArrayList<String> s3codesDamazed = new ArrayList<String>();
	/**
	 * Replaced with a fresh list by onPauseFragment and SaveDamazedPhotos, which add one
	 * UploadFile for each file of the current ticket.
	 */
	private ArrayList<UploadFile> uploadPaths;
	private long bytesUploaded = 0;
	/**
	 * Both callbacks are assigned in onAttachFragment from the parent fragment. SaveDents calls
	 * onDentsInfoDone with 5, so it must not run before onCreateView has done that assignment.
	 */
	public onDentsInfoDone onDentsInfoDone; 
	public showStackTrace showStackTrace;
	/**
	 * Implemented by the parent fragment, which receives the step number passed by SaveDents.
	 */
	public interface onDentsInfoDone {
		public void onDentsInfoDone(int position);
	}
	/**
	 * The parent fragment must implement this as well, or onAttachFragment throws.
	 */
	public interface showStackTrace {
		public void showStackTrace();
	}
	/**
	 * The position is stored as a string and read back in onCreateView with Integer.valueOf. For
	 * example, newInstance(4) shows arrow3 first.
	 */
	public static capturepartimage newInstance(int position){
		capturepartimage f = new capturepartimage();

		Bundle pos = new Bundle();
		pos.putString("position", String.valueOf(position));
		f.setArguments(pos);

		return f;
	}
	/**
	 * onCreateView calls this with getParentFragment(). Both casts must succeed, so the parent
	 * must implement both interfaces; otherwise a ClassCastException is rethrown with the
	 * fragment's text.
	 */
	public void onAttachFragment(Fragment fragment) {
	    try {
	    	onDentsInfoDone = (onDentsInfoDone) fragment;

	    	showStackTrace = (showStackTrace)fragment;

	    } catch (ClassCastException e) {

	        throw new ClassCastException(fragment.toString() + " must implement FragmentListener");

	    }
	}
	@Override
	public void onResume() {
	    // getDialog() is used directly, so this fragment must be shown as a dialog. The window is
	    // set to full width and to the height of its content.
	    Window window = getDialog().getWindow();
	    WindowManager.LayoutParams params = window.getAttributes();
	    params.width = WindowManager.LayoutParams.FILL_PARENT;
	    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
	        window.setAttributes(params);
	        // Call super onResume after sizing
	        super.onResume();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Inflated without a parent, because the dialog window hosts the view.
		View rootView = inflater.inflate(R.layout.fragment_camera, null, false);
		// Called here, before the dialog receives its content view, because Android only accepts
		// window features before content is set.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Kept for the toasts, dialogs and camera view built later, and also in callbacks that run
		// after this method returns.
		context = getActivity();

		surfaceview=(RelativeLayout) rootView.findViewById(R.id.surfaceview);
		surfaceviewDamagedPhotos = (RelativeLayout) rootView.findViewById(R.id.surfaceviewDamagedPhotos);
		
		buttonview=(RelativeLayout) rootView.findViewById(R.id.buttonview);
		dentsLayout = (RelativeLayout) rootView.findViewById(R.id.dentsLayout);
		damazedPhotosLayout = (RelativeLayout) rootView.findViewById(R.id.damazedPhotosLayout);

		// This is the first visibility state. Further down, buttonview is hidden again once the
		// camera view is shown.
		buttonview.setVisibility(View.VISIBLE);
		dentsLayout.setVisibility(View.VISIBLE);
		damazedPhotosLayout.setVisibility(View.GONE);
		
		
		camera_title02=(TextView) rootView.findViewById(R.id.camera_title02);
		camera_title01=(TextView) rootView.findViewById(R.id.camera_title01);
		capture_pic=(TextView) rootView.findViewById(R.id.capture_pic);
		arrow1=(ImageView) rootView.findViewById(R.id.arrow1);
		arrow2=(ImageView) rootView.findViewById(R.id.arrow2);
		arrow3=(ImageView) rootView.findViewById(R.id.arrow3);
		arrow4=(ImageView) rootView.findViewById(R.id.arrow4);
		arrow5=(ImageView) rootView.findViewById(R.id.arrow5);
		arrow6=(ImageView) rootView.findViewById(R.id.arrow6);

		arrow7=(ImageView) rootView.findViewById(R.id.arrow7);
		arrow8=(ImageView) rootView.findViewById(R.id.arrow8);
		arrow9=(ImageView) rootView.findViewById(R.id.arrow9);
		imageGallery=(GridView)rootView.findViewById(R.id.imagegallery);
		cameraview01=(ImageView) rootView.findViewById(R.id.cameraview01);
		cameraview02=(ImageView) rootView.findViewById(R.id.cameraview02);
		cameraview03=(ImageView) rootView.findViewById(R.id.cameraview03);
		cameraview04=(ImageView) rootView.findViewById(R.id.cameraview04);

		dent1=(ImageView) rootView.findViewById(R.id.dent1);
		dent2=(ImageView) rootView.findViewById(R.id.dent2);
		dent3=(ImageView) rootView.findViewById(R.id.dent3);
		dent4=(ImageView) rootView.findViewById(R.id.dent4);
		dent5=(ImageView) rootView.findViewById(R.id.dent5);
		dent6=(ImageView) rootView.findViewById(R.id.dent6);
		dent7=(ImageView) rootView.findViewById(R.id.dent7);
		dent8=(ImageView) rootView.findViewById(R.id.dent8);
		dent9=(ImageView) rootView.findViewById(R.id.dent9);
		dentLayout1=(LinearLayout)rootView.findViewById(R.id.dentLayout1);
		dentLayout2=(LinearLayout)rootView.findViewById(R.id.dentLayout2);
		dentLayout3=(LinearLayout)rootView.findViewById(R.id.dentLayout3);
		dentLayout4=(LinearLayout)rootView.findViewById(R.id.dentLayout4);
		dentLayout5=(LinearLayout)rootView.findViewById(R.id.dentLayout5);
		dentLayout6=(LinearLayout)rootView.findViewById(R.id.dentLayout6);
		dentLayout7=(LinearLayout)rootView.findViewById(R.id.dentLayout7);
		dentLayout8=(LinearLayout)rootView.findViewById(R.id.dentLayout8);
		dentLayout9=(LinearLayout)rootView.findViewById(R.id.dentLayout9);

		ddentLayout1=(LinearLayout)rootView.findViewById(R.id.ddentLayout1);
		ddentLayout2=(LinearLayout)rootView.findViewById(R.id.ddentLayout2);
		ddentLayout3=(LinearLayout)rootView.findViewById(R.id.ddentLayout3);
		ddentLayout4=(LinearLayout)rootView.findViewById(R.id.ddentLayout4);
		ddentLayout5=(LinearLayout)rootView.findViewById(R.id.ddentLayout5);
		ddentLayout6=(LinearLayout)rootView.findViewById(R.id.ddentLayout6);
		ddentLayout7=(LinearLayout)rootView.findViewById(R.id.ddentLayout7);
		ddentLayout8=(LinearLayout)rootView.findViewById(R.id.ddentLayout8);
		ddentLayout9=(LinearLayout)rootView.findViewById(R.id.ddentLayout9);
		// The second set of slots stays visible. DisplayDents fills it by list order.
		ddentLayout1.setVisibility(View.VISIBLE);
		ddentLayout2.setVisibility(View.VISIBLE);
		ddentLayout3.setVisibility(View.VISIBLE);
		ddentLayout4.setVisibility(View.VISIBLE);
		ddentLayout5.setVisibility(View.VISIBLE);
		ddentLayout6.setVisibility(View.VISIBLE);
		ddentLayout7.setVisibility(View.VISIBLE);
		ddentLayout8.setVisibility(View.VISIBLE);
		ddentLayout9.setVisibility(View.VISIBLE);
		ddent1=(ImageView) rootView.findViewById(R.id.ddent1);
		ddent2=(ImageView) rootView.findViewById(R.id.ddent2);
		ddent3=(ImageView) rootView.findViewById(R.id.ddent3);
		ddent4=(ImageView) rootView.findViewById(R.id.ddent4);
		ddent5=(ImageView) rootView.findViewById(R.id.ddent5);
		ddent6=(ImageView) rootView.findViewById(R.id.ddent6);
		ddent7=(ImageView) rootView.findViewById(R.id.ddent7);
		ddent8=(ImageView) rootView.findViewById(R.id.ddent8);
		ddent9=(ImageView) rootView.findViewById(R.id.ddent9);
		topview_sdone = (TextView) rootView.findViewById(R.id.topview_sdone);
		// The done label starts hidden. getFromSdcard shows it when nine photos exist and the
		// claim status is not "false", and DisplayDents shows it too. Tapping it only shows a
		// toast.
		topview_sdone.setVisibility(View.GONE);
		topview_sdone.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				topview_sdone.setEnabled(true);
				Toast.makeText(context, "Please Capture All 9 Photos", Toast.LENGTH_LONG).show();
			}
		});
		// Has to run before SaveDents is called, because it assigns the onDentsInfoDone callback
		// that SaveDents uses.
		onAttachFragment(getParentFragment());
		// Every dent slot starts hidden and appears only once a file or download fills it.
		hideDentSlots();

		// Positions 2 to 6 show arrow1 to arrow5 respectively. Any other value leaves the arrows
		// as the layout defines them.
		int position = Integer.valueOf(getArguments().getString("position"));
		switch(position){
		case 2:
			arrow1.setVisibility(View.VISIBLE);
			arrow2.setVisibility(View.GONE);
			arrow3.setVisibility(View.GONE);
			arrow4.setVisibility(View.GONE);
			arrow5.setVisibility(View.GONE);
			break;
		case 3:
			arrow1.setVisibility(View.GONE);
			arrow2.setVisibility(View.VISIBLE);
			arrow3.setVisibility(View.GONE);
			arrow4.setVisibility(View.GONE);
			arrow5.setVisibility(View.GONE);
			break;
		case 4:
			arrow1.setVisibility(View.GONE);
			arrow2.setVisibility(View.GONE);
			arrow3.setVisibility(View.VISIBLE);
			arrow4.setVisibility(View.GONE);
			arrow5.setVisibility(View.GONE);			
			break;
		case 5:
			arrow1.setVisibility(View.GONE);
			arrow2.setVisibility(View.GONE);
			arrow3.setVisibility(View.GONE);
			arrow4.setVisibility(View.VISIBLE);
			arrow5.setVisibility(View.GONE);			
			break;
		case 6:
			arrow1.setVisibility(View.GONE);
			arrow2.setVisibility(View.GONE);
			arrow3.setVisibility(View.GONE);
			arrow4.setVisibility(View.GONE);
			arrow5.setVisibility(View.VISIBLE);			
			break;
		default:
			break;
		}

		// Shows the preview area with its four overlay views, then opens the camera into it.
		// Tapping the preview is what takes a picture.
		surfaceview.setVisibility(View.VISIBLE);
		cameraview01.setVisibility(View.VISIBLE);
		cameraview02.setVisibility(View.VISIBLE);
		cameraview03.setVisibility(View.VISIBLE);
		cameraview04.setVisibility(View.VISIBLE);
		buttonview.setVisibility(View.GONE);
		// Opens the camera, so the dialog holds it until onDestroyView.
		addCameraView(surfaceview);
		
		return rootView;
	}
	
	
	private void getFromService() {
	}


	/**
	 * Reattaches the capture listener to the preview, then moves the arrow hint to the slot after
	 * each file's slot: slot n shows arrow n+1. Files are handled in listing order, so the arrow
	 * that stays visible follows the last file listed. For example, slots 1 then 2 leave arrow3
	 * showing. Any other slot number, such as 9, reaches the last branch, and that branch acts
	 * only when exactly nine files match.
	 */
	private void addImagePriview() {
		surfaceview.setOnClickListener(camerabuttonClick);
		for(int i=0; i<imagefile.size(); i++){
			File files = new File(imagefile.get(i));
			String path = files.getName();
			nameParts = path.split(delimiter);
			// A name with fewer than three parts, or with a non-numeric slot, throws here, and
			// this method does not catch it.
			imagePosition = Integer.parseInt(nameParts[2].split("\\.")[0]);
			imagePositionfile.add(imagePosition);
			if(imagefile.size() == 0){
				hideArrows();
				arrow1.setVisibility(View.VISIBLE);
			}else if(imagePosition==1){
				hideArrows();
				arrow2.setVisibility(View.VISIBLE);
			}else if(imagePosition==2){
				hideArrows();
				arrow3.setVisibility(View.VISIBLE);
			}else if(imagePosition==3){
				hideArrows();
				arrow4.setVisibility(View.VISIBLE);
			}else if(imagePosition==4){
				hideArrows();
				arrow5.setVisibility(View.VISIBLE);
			}else if(imagePosition==5){
				hideArrows();
				arrow6.setVisibility(View.VISIBLE);
			}else if(imagePosition==6){
				hideArrows();
				arrow7.setVisibility(View.VISIBLE);
			}else if(imagePosition==7){
				hideArrows();
				arrow8.setVisibility(View.VISIBLE);
			}else if(imagePosition==8){
				hideArrows();
				arrow9.setVisibility(View.VISIBLE);
				// Slot 8 also prompts for the dashboard shot unless slot 9 was already parsed.
				if(!imagePositionfile.contains(9)){
					Toast.makeText(context, "Capture the Dashboard of the vehicle", Toast.LENGTH_LONG).show();
				}

			}else if(imagefile.size() ==9){
				Toast.makeText(context, "Captured All 9 Photos", Toast.LENGTH_LONG).show();
				surfaceview.setVisibility(View.GONE);
				cameraview01.setVisibility(View.GONE);
				cameraview02.setVisibility(View.GONE);
				cameraview03.setVisibility(View.GONE);
				cameraview04.setVisibility(View.GONE);
				buttonview.setVisibility(View.GONE);
				// Stops the preview so no further capture shows while the camera views are hidden.
				mCamera.stopPreview();
				hideArrows();
			}
		}
	}
	public void imageClickMethod(int position,Bitmap mBitmapImage) {
	}

	/**
	 * INVISIBLE rather than GONE, so the slot grid keeps its layout while it is empty.
	 */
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
	 * Every arrow is hidden before one is shown, so at most one hint is visible at a time.
	 */
	private void hideArrows() {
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

	/**
	 * Decodes in two passes. The first reads only the dimensions. Then the sample size doubles
	 * while both halved dimensions stay at least 70. For example, a 640x480 image gives 320x240
	 * (go on), 160x120 (go on), then 80x60 (stop), so the scale is 4 and the thumbnail is about
	 * 160x120.
	 */
	private Bitmap decodeFile(File f){
		Bitmap bitmap = null;
		try {
			//Decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			FileInputStream in = new FileInputStream(f);
			BitmapFactory.decodeStream(in,null,o);
			in.close();
			//Find the correct scale value. It should be the power of 2.

			final int REQUIRED_SIZE=70;
			int width_tmp=o.outWidth, height_tmp=o.outHeight;
			int scale=1;
			while(true){
				if(width_tmp/scale/2<REQUIRED_SIZE || height_tmp/scale/2<REQUIRED_SIZE) {
					break;
				}
				scale*=2;
			}
			//decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize=scale;
			in = new FileInputStream(f);
			bitmap =BitmapFactory.decodeStream(in, null, o2);
			in.close();
		} catch (IOException e) {}
		return bitmap;
	}
	/**
	 * Called after a photo is saved. It makes sure the folders exist, lists this ticket's dent
	 * files, redraws each thumbnail in the slot its name gives, updates the arrow, and then either
	 * resumes capture or ends it at nine photos.
	 */
	@SuppressLint("SdCardPath")
	private void getFromSdcard() {
		File fileDir = new File("/sdcard/DCIM/Carz");
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}
		File fileDir01 = new File("/sdcard/DCIM/Carz/Dents");
		if (!fileDir01.exists()) {
			fileDir01.mkdirs();
		}

		File file01 = new File("/sdcard/DCIM/Carz/Dents");
		if (file01.exists()){
			fileNames = file01.list();
			imagefile.clear();
			allImagefile.clear();
			tempArrayImagefile.clear();
			tempImagefile.clear();
			for(int i=0; i<fileNames.length; i++)
			{
				allImagefile.add(file01.getAbsolutePath()+File.separator+fileNames[i]);
				File files = new File(allImagefile.get(i));
				String path = files.getName();
				nameParts = path.split(delimiter);
				// Matching is case-insensitive and looks only at the text before the first
				// underscore.
				if (nameParts[0].equalsIgnoreCase(serviceTicketID)){
					tempArrayImagefile.add(nameParts[2].split("\\.")[0]);
					tempImagefile.add(file01.getAbsolutePath()+File.separator+fileNames[i]);
					imagefile.add(file01.getAbsolutePath()+File.separator+fileNames[i]);
				}
			}
			try{
				// The slots are reset first so the redraw reflects only files that are on disk
				// now.
				hideDentSlots();
				imagePositionfile.clear();
				for(int i=0; i<imagefile.size(); i++){
					Bitmap myBitmap = decodeFile(new File(imagefile.get(i)));
					try{
						File files = new File(imagefile.get(i));
						String path = files.getName();
						nameParts = path.split(delimiter);
						imagePosition = Integer.parseInt(nameParts[2].split("\\.")[0]);
						imagePositionfile.add(imagePosition);
						// Slot numbers outside 1 to 9 are parsed and recorded but fill no slot.
						if(imagePosition==1){
							dent1.setImageBitmap(myBitmap);
							dent1.setVisibility(View.VISIBLE);
							dentLayout1.setVisibility(View.VISIBLE);
						}else if(imagePosition==2){
							dent2.setImageBitmap(myBitmap);
							dent2.setVisibility(View.VISIBLE);
							dentLayout2.setVisibility(View.VISIBLE);
						}else if(imagePosition==3){
							dent3.setImageBitmap(myBitmap);
							dent3.setVisibility(View.VISIBLE);
							dentLayout3.setVisibility(View.VISIBLE);
						}else if(imagePosition==4){
							dent4.setImageBitmap(myBitmap);
							dent4.setVisibility(View.VISIBLE);
							dentLayout4.setVisibility(View.VISIBLE);
						}else if(imagePosition==5){
							dent5.setImageBitmap(myBitmap);
							dent5.setVisibility(View.VISIBLE);
							dentLayout5.setVisibility(View.VISIBLE);
						}else if(imagePosition==6){
							dent6.setImageBitmap(myBitmap);
							dent6.setVisibility(View.VISIBLE);
							dentLayout6.setVisibility(View.VISIBLE);
						}else if(imagePosition==7){
							dent7.setImageBitmap(myBitmap);
							dent7.setVisibility(View.VISIBLE);
							dentLayout7.setVisibility(View.VISIBLE);
						}else if(imagePosition==8){
							dent8.setImageBitmap(myBitmap);
							dent8.setVisibility(View.VISIBLE);
							dentLayout8.setVisibility(View.VISIBLE);
						}else if(imagePosition==9){
							dent9.setImageBitmap(myBitmap);
							dent9.setVisibility(View.VISIBLE);
							dentLayout9.setVisibility(View.VISIBLE);
						}
					}catch(Exception e){ e.printStackTrace();}
				}
			}catch(Exception e1){
				e1.printStackTrace();
			}
			addImagePriview();
			// The count is taken over files for this ticket only, so files for other tickets in
			// the same folder do not use up the nine places.
			if(imagefile.size()<9){
				// Android's camera stops its preview after takePicture, so the preview has to be
				// restarted for the next tap.
				mCamera.startPreview();
				surfaceview.setClickable(true);
			}else{
				Toast.makeText(context, "Captured All 9 Photos", Toast.LENGTH_LONG).show();
				surfaceview.setVisibility(View.GONE);
				cameraview01.setVisibility(View.GONE);
				cameraview02.setVisibility(View.GONE);
				cameraview03.setVisibility(View.GONE);
				cameraview04.setVisibility(View.GONE);
				buttonview.setVisibility(View.GONE);
				hideArrows();
				mCamera.startPreview();

				try{
					// If the status is null, the call throws inside this try and is caught, so
					// neither the dialog nor the done label appears.
					if(InsuranceClaimStatus.equalsIgnoreCase("false")){
						dialougDisplay();
					}else{
						topview_sdone.setVisibility(View.VISIBLE);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Lists this ticket's damaged-photo files into imagefile, replacing the dent list, then
	 * restarts the preview. mCamera must already be open, which DisplayDents ensures by opening it
	 * first.
	 */
	private void DisplayDamazedPhotos() {
		
		File fileDir = new File("/sdcard/DCIM/Carz");
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}
		File fileDir01 = new File("/sdcard/DCIM/Carz/DamagedPhotos");
		if (!fileDir01.exists()) {
			fileDir01.mkdirs();
		}

		File file01 = new File("/sdcard/DCIM/Carz/DamagedPhotos");
		if (file01.exists()){
			fileNames = file01.list();
			imagefile.clear();
			allImagefile.clear();
			tempArrayImagefile.clear();
			tempImagefile.clear();
			for(int i=0; i<fileNames.length; i++)
			{
				allImagefile.add(file01.getAbsolutePath()+File.separator+fileNames[i]);
				File files = new File(allImagefile.get(i));
				String path = files.getName();
				nameParts = path.split(delimiter);
				if (nameParts[0].equalsIgnoreCase(serviceTicketID)){
					tempArrayImagefile.add(nameParts[2].split("\\.")[0]);
					tempImagefile.add(file01.getAbsolutePath()+File.separator+fileNames[i]);
					imagefile.add(file01.getAbsolutePath()+File.separator+fileNames[i]);
				}
			}
			
			mCamera.startPreview();
		}
	}
	/**
	 * Fills the second slot set by list order rather than by the slot number in the name: the
	 * first matching file goes to ddent1, and any file after the ninth is not shown. It then moves
	 * the camera into the damaged-photos layout and scans that folder.
	 */
	private void DisplayDents() {
		topview_sdone.setVisibility(View.VISIBLE);
		File fileDir = new File("/sdcard/DCIM/Carz");
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}
		File fileDir01 = new File("/sdcard/DCIM/Carz/Dents");
		if (!fileDir01.exists()) {
			fileDir01.mkdirs();
		}

		File file01 = new File("/sdcard/DCIM/Carz/Dents");
		if (file01.exists()){
			fileNames = file01.list();
			imagefile.clear();
			allImagefile.clear();
			tempArrayImagefile.clear();
			tempImagefile.clear();
			for(int i=0; i<fileNames.length; i++)
			{
				allImagefile.add(file01.getAbsolutePath()+File.separator+fileNames[i]);
				File files = new File(allImagefile.get(i));
				String path = files.getName();
				nameParts = path.split(delimiter);
				if (nameParts[0].equalsIgnoreCase(serviceTicketID)){
					tempArrayImagefile.add(nameParts[2].split("\\.")[0]);
					tempImagefile.add(file01.getAbsolutePath()+File.separator+fileNames[i]);
					imagefile.add(file01.getAbsolutePath()+File.separator+fileNames[i]);
				}
			}
			try{
				hideDentSlots();
				for(int i=0; i<imagefile.size(); i++){
					Bitmap myBitmap = decodeFile(new File(imagefile.get(i)));
				if(i==0){
					ddent1.setImageBitmap(myBitmap);
					ddent1.setVisibility(View.VISIBLE);
				}else if(i==1){
					ddent2.setImageBitmap(myBitmap);
					ddent2.setVisibility(View.VISIBLE);
				}else if(i==2){
					ddent3.setImageBitmap(myBitmap);
					ddent3.setVisibility(View.VISIBLE);
				} else if(i==3){
					ddent4.setImageBitmap(myBitmap);
					ddent4.setVisibility(View.VISIBLE);
				}else if(i==4){
					ddent5.setImageBitmap(myBitmap);
					ddent5.setVisibility(View.VISIBLE);
				} else if(i==5){
					ddent6.setImageBitmap(myBitmap);
					ddent6.setVisibility(View.VISIBLE);
				}else if(i==6){
					ddent7.setImageBitmap(myBitmap);
					ddent7.setVisibility(View.VISIBLE);
				} else if(i==7){
					ddent8.setImageBitmap(myBitmap);
					ddent8.setVisibility(View.VISIBLE);
				}else if(i==8){
					ddent9.setImageBitmap(myBitmap);
					ddent9.setVisibility(View.VISIBLE);
				}
				
				}	
			}catch(Exception e){
				e.printStackTrace();
			}
			// Must come before DisplayDamazedPhotos, which calls startPreview on the camera opened
			// here. After both calls, imagefile holds damaged-photo paths instead of dents.
			addCameraViewDamazedPhotos(surfaceviewDamagedPhotos);
			
			DisplayDamazedPhotos();
		}
	}
	/**
	 * Downloads one image off the UI thread behind a progress dialog, then shows it in the dent
	 * slot parsed from its URL.
	 */
	private class LoadImage extends AsyncTask<String, String, Bitmap> {
		/** progress dialog shown while the image loads. */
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

				// Runs on the background thread because opening a URL and decoding its content
				// must not block the UI thread.
				bitmap = BitmapFactory.decodeStream((InputStream)new URL(args[0]).getContent());
				nameParts = args[0].split(delimiter);
				// Index 3 of the whole URL split on underscores is used here, so the URL must
				// contain at least three underscores. For example, "dir/T1_1_x_4.jpg" gives slot
				// 4.
				imagePosition = Integer.parseInt(nameParts[3].split("\\.")[0]);
				imagePositionfile.add(imagePosition);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap myBitmap) {
			// Dismissed first, so the spinner closes whether the image loaded or not.
			mProgress.dismiss();

			if(myBitmap!=null){

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				myBitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
				try{
					// imagePosition is the shared field set in doInBackground, so this reads the
					// slot that was parsed last.
					if(imagePosition==1){
						dent1.setImageBitmap(myBitmap);
						dent1.setVisibility(View.VISIBLE);
						dentLayout1.setVisibility(View.VISIBLE);
					}else if(imagePosition==2){
						dent2.setImageBitmap(myBitmap);
						dent2.setVisibility(View.VISIBLE);
						dentLayout2.setVisibility(View.VISIBLE);
					}else if(imagePosition==3){
						dent3.setImageBitmap(myBitmap);
						dent3.setVisibility(View.VISIBLE);
						dentLayout3.setVisibility(View.VISIBLE);
					}else if(imagePosition==4){
						dent4.setImageBitmap(myBitmap);
						dent4.setVisibility(View.VISIBLE);
						dentLayout4.setVisibility(View.VISIBLE);
					}else if(imagePosition==5){
						dent5.setImageBitmap(myBitmap);
						dent5.setVisibility(View.VISIBLE);
						dentLayout5.setVisibility(View.VISIBLE);
					}else if(imagePosition==6){
						dent6.setImageBitmap(myBitmap);
						dent6.setVisibility(View.VISIBLE);
						dentLayout6.setVisibility(View.VISIBLE);
					}else if(imagePosition==7){
						dent7.setImageBitmap(myBitmap);
						dent7.setVisibility(View.VISIBLE);
						dentLayout7.setVisibility(View.VISIBLE);
					}else if(imagePosition==8){
						dent8.setImageBitmap(myBitmap);
						dent8.setVisibility(View.VISIBLE);
						dentLayout8.setVisibility(View.VISIBLE);
					}else if(imagePosition==9){
						dent9.setImageBitmap(myBitmap);
						dent9.setVisibility(View.VISIBLE);
						dentLayout9.setVisibility(View.VISIBLE);
					}

				}catch(Exception e){ e.printStackTrace();}


			}else{
				// A null result means the download or the decode failed.
				Toast.makeText(context, "Image Does Not exist or Network Error", Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * The preview is stopped before release, and the field is nulled afterwards so later taps show
	 * the "Camera?" toast instead of using a released camera.
	 */
	private void stopcamera() {
		mCamera.stopPreview();
		mCamera.release();
		mCamera = null;
	}

/**
 * The damaged-photo capture path. It repeats mPictureCallback's steps of saving, decoding and
 * rotating, then passes the result to its own EditImageMethod.
 */
public Camera.PictureCallback mPictureCallbackDamazedPhotos = new Camera.PictureCallback() {
	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		if (camera != null) {
			
			// The timestamp has one-second resolution, so two captures in the same second share a
			// path. Any file already at that path is deleted first.
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
			String output_file_name=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)+ File.separator + timeStamp  + ".jpeg";
			
			File pictureFile = new File(output_file_name);
			if(pictureFile.exists())
				pictureFile.delete();
			try{
				FileOutputStream fos=new FileOutputStream(pictureFile);
				Options options=new Options();
				mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length,options);
				try 
				{
					// The file must be written and closed before ExifInterface can read its
					// orientation from disk.
					fos.write(data);
					fos.close();
					ExifInterface exif = new ExifInterface(pictureFile.toString());
					// Standard EXIF orientation codes: 6 rotates by 90, 8 by 270 and 3 by 180.
					// This code also rotates 0 by 90, and any other value leaves the bitmap
					// unrotated.
					if(exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("6")){
						mBitmap = rotate(mBitmap, 90);
					}else if(exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8")){
						mBitmap = rotate(mBitmap, 270);
					}else if(exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3")){
						mBitmap = rotate(mBitmap, 180);
					}else if(exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("0")){
						mBitmap = rotate(mBitmap, 90);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				EditImageMethod(mBitmap);
				
			}catch(FileNotFoundException e){
				e.printStackTrace();
			}
		}
	}

	private void EditImageMethod(Bitmap mBitmap) {
	}
};

/**
 * The main dent capture path. The preview listener from addCameraView, camerabuttonClick and
 * TakePictureBtnOnClickListener all send their pictures here.
 */
public Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		if (camera != null) {
			
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
			String output_file_name=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)+ File.separator + timeStamp  + ".jpeg";
			
			File pictureFile = new File(output_file_name);
			if(pictureFile.exists())
				pictureFile.delete();
			try{
				FileOutputStream fos=new FileOutputStream(pictureFile);
				Options options=new Options();
				// Decoded from the in-memory bytes, so the bitmap does not depend on the file
				// written below.
				mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length,options);
				try 
				{
					fos.write(data);
					fos.close();
					ExifInterface exif = new ExifInterface(pictureFile.toString());
					if(exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("6")){
						mBitmap = rotate(mBitmap, 90);
					}else if(exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8")){
						mBitmap = rotate(mBitmap, 270);
					}else if(exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3")){
						mBitmap = rotate(mBitmap, 180);
					}else if(exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("0")){
						mBitmap = rotate(mBitmap, 90);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				EditImageMethod(mBitmap);

				
			}catch(FileNotFoundException e){
				e.printStackTrace();
				// Reports the error and restarts the stopped preview so the user can try again.
				Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
				camera.startPreview();
			}
		}
	}

	// Draws the capture onto a new bitmap of the same size and config, shows it, and waits for yes
	// or no. Touching outside does not close the dialog.
	private void EditImageMethod(final Bitmap mBitmap) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dialog_image);
		dialog.setCanceledOnTouchOutside(false);
		ImageView image = (ImageView) dialog.findViewById(R.id.capturedImage);
		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

		try{
			Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			alteredBitmap= Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), mBitmap.getConfig());	        
			canvas= new Canvas(alteredBitmap);
			paint= new Paint();
			paint.setColor(Color.GREEN);
			paint.setStrokeWidth(5);
			matrix= new Matrix();
			// The identity matrix copies the image one to one onto alteredBitmap, which is what
			// the yes handler later saves.
			canvas.drawBitmap(mBitmap, matrix, paint);
			image.setImageBitmap(alteredBitmap);
		}catch(Exception e){
			Log.v("ERROR", e.toString());
		}
		btn_yes.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Keeps the shot as this ticket's next numbered dent photo, named as the scans
				// parse it, then redraws the slots and resumes the preview.
				File file01 = new File("/sdcard/DCIM/Carz/Dents");
				// Created before listing so that list() runs on an existing directory.
				file01.mkdirs();
				// Counts from 1 and adds one for each existing file of this ticket. For example,
				// three saved files give 4, so the new file is ticket_1_4.png.
				saveImagePosition = 1;
				for (String name : file01.list()) {
					if (name.split(delimiter)[0].equalsIgnoreCase(String.valueOf(serviceTicketID))) {
						saveImagePosition++;
					}
				}
				try {
					FileOutputStream os = new FileOutputStream(new File(file01, serviceTicketID + "_1_" + saveImagePosition + ".png"));
					alteredBitmap.compress(Bitmap.CompressFormat.JPEG, 40, os);
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Rescanning redraws the slots and restarts the preview, or ends capture once nine
				// files exist.
				getFromSdcard();
				dialog.dismiss();
			}
		});

		// Nothing is saved under Dents. The folder is rescanned only to count this ticket's files,
		// and the preview resumes if fewer than nine exist.
		btn_no.setOnClickListener(new OnClickListener() {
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

				File file01 = new File("/sdcard/DCIM/Carz/Dents");
				if (file01.exists()){
					fileNames = file01.list();
					imagefile.clear();
					allImagefile.clear();
					tempArrayImagefile.clear();
					tempImagefile.clear();
					for(int i=0; i<fileNames.length; i++)
					{
						allImagefile.add(file01.getAbsolutePath()+File.separator+fileNames[i]);
						File files = new File(allImagefile.get(i));
						String path = files.getName();
						nameParts = path.split(delimiter);
						if (nameParts[0].equalsIgnoreCase(serviceTicketID)){
							tempArrayImagefile.add(nameParts[2].split("\\.")[0]);
							tempImagefile.add(file01.getAbsolutePath()+File.separator+fileNames[i]);
							imagefile.add(file01.getAbsolutePath()+File.separator+fileNames[i]);
						}
					}
				}
				if(imagefile.size()<9){
					mCamera.startPreview();
					surfaceview.setClickable(true);
				}else{
					// At nine or more files the preview no longer responds to taps.
					surfaceview.setClickable(false);
				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}
};

/**
 * Opens the camera into the damaged-photos layout and sizes the preview to fill the screen height.
 * For example, if the chosen picture size is 640x480 and the screen is 1920 pixels tall, the scale
 * is 4.0 and the view is 2560x1920, centred.
 */
private void addCameraViewDamazedPhotos(RelativeLayout surfaceviewDamagedPhotos) {
	mCamera = Camera.open();
	// Rotates the preview by 90 degrees so it appears upright in portrait.
	mCamera.setDisplayOrientation(90);
	Camera.Parameters parameters = mCamera.getParameters();
	Camera.Size pictureSize = CameraView.getOptimalPictureSize(parameters.getSupportedPictureSizes(), 640, 480);
	DisplayMetrics dm = new DisplayMetrics();
	getActivity().getWindowManager().getDefaultDisplay()
			.getMetrics(dm);
	float scale = (float) dm.heightPixels / (float) pictureSize.height;
	int cameraViewWidth = (int) (pictureSize.width * scale);
	int cameraViewHeight = (int) (pictureSize.height * scale);
	System.out.println("scale: " + scale);
	System.out.println("cameraView: " + cameraViewWidth + ", " + cameraViewHeight);
	
	RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(cameraViewWidth,cameraViewHeight);
	
	rlp.addRule(RelativeLayout.CENTER_IN_PARENT , RelativeLayout.TRUE);
	mCameraView = new CameraView(getActivity());
	// Clears both layouts so only one preview view exists before the new one is added.
	surfaceview.removeAllViews();
	surfaceviewDamagedPhotos.removeAllViews();
	mCameraView.setCamera(mCamera);
	surfaceviewDamagedPhotos.addView(mCameraView,rlp);
	surfaceviewDamagedPhotos.setOnClickListener(new OnClickListener() {
		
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
private void dialougDisplay() {
}



/**
 * Does the same sizing as addCameraViewDamazedPhotos, but places the preview in the given layout
 * and sends taps to mPictureCallback.
 */
private void addCameraView(RelativeLayout rl) {
	mCamera = Camera.open();
	mCamera.setDisplayOrientation(90);
	Camera.Parameters parameters = mCamera.getParameters();
	Camera.Size pictureSize = CameraView.getOptimalPictureSize(parameters.getSupportedPictureSizes(), 640, 480);
	DisplayMetrics dm = new DisplayMetrics();
	getActivity().getWindowManager().getDefaultDisplay()
	.getMetrics(dm);
	float scale = (float) dm.heightPixels / (float) pictureSize.height;
	int cameraViewWidth = (int) (pictureSize.width * scale);
	int cameraViewHeight = (int) (pictureSize.height * scale);
	System.out.println("scale: " + scale);
	System.out.println("cameraView: " + cameraViewWidth + ", " + cameraViewHeight);
	RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(cameraViewWidth,cameraViewHeight);
	rlp.addRule(RelativeLayout.CENTER_IN_PARENT , RelativeLayout.TRUE);
	mCameraView = new CameraView(context);
	// Clears the layout first so that reopening the camera never stacks a second preview view.
	rl.removeAllViews();
	mCameraView.setCamera(mCamera);
	rl.addView(mCameraView,rlp);
	rl.setOnClickListener(new OnClickListener() {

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
 * addImagePriview attaches this to the preview, replacing the listener set in addCameraView with
 * one that does the same thing.
 */
View.OnClickListener camerabuttonClick = new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		// get an image from the camera
		if (mCamera != null) {
			mCamera.takePicture(null, null, mPictureCallback);
		} else {
			Toast.makeText(context, "Camera?", Toast.LENGTH_LONG).show();
		}
	}
};
/**
 * Returns a new bitmap rotated about its origin. createBitmap moves the result back into view and
 * swaps the sides for quarter turns, so 640x480 at 90 degrees becomes 480x640. Filtering smooths
 * the result.
 */
public static Bitmap rotate(Bitmap bitmap, int degree) {
	int w = bitmap.getWidth();
	int h = bitmap.getHeight();
	Matrix mtx = new Matrix();
	mtx.setRotate(degree);
	return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
}


/**
 * Performs the same capture as camerabuttonClick and can be attached to any view.
 */
class TakePictureBtnOnClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		if (mCamera != null) {
			mCamera.takePicture(null, null, mPictureCallback);
		} else {
			Toast.makeText(context, "Camera?", Toast.LENGTH_LONG).show();
		}
	}
}
@Override
public void onPause() {

	super.onPause();
}
// Closing the dialog frees the camera that onCreateView opened.
@Override
public void onDestroyView() {
	// The null check keeps stopcamera from running on a camera that is already released.
	if (mCamera != null) stopcamera();
	super.onDestroyView();
}
public void setstatus(int status){

}
public void setitem(int status){
}

/**
 * Describes one upload: the file, its name, and its extension as found by MimeTypeMap.
 */
public class UploadFile {

	File file;
	String fileName;
	String fileType;


}
/**
 * Rebuilds uploadPaths from this ticket's files in the damaged-photos folder. For example, a file
 * named T1_1_2.png gives the name T1_1_2.png and the type png.
 */
public void SaveDamazedPhotos() {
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
	// An empty folder skips the loop, leaving imagefile empty and uploadPaths empty.
	if (fileNames.length>0) {
		for (int i = 0; i < fileNames.length; i++) {
			allImagefile.add(file01.getAbsolutePath()+File.separator+fileNames[i]);
			File files = new File(allImagefile.get(i));
			String path = files.getName();
			nameParts = path.split(delimiter);
			if (nameParts[0].equalsIgnoreCase(serviceTicketID)) {
				imagefile.add(file01.getAbsolutePath()+ File.separator + fileNames[i]);
			}
		}
	}

	for (int i =0; i < imagefile.size(); i++) {
		File file = new File(imagefile.get(i));
		UploadFile uploadFile = new UploadFile();
		uploadFile.file = file;
		uploadFile.fileName = file.getName();
		uploadFile.fileType = MimeTypeMap.getFileExtensionFromUrl(imagefile.get(i));
		uploadPaths.add(uploadFile);
	}
	
}
/**
 * Reports step 5 to the parent fragment. onCreateView must have run first so the callback is set.
 */
public void SaveDents() {

	setstatus(5);
	onDentsInfoDone.onDentsInfoDone(5);
	
}




/**
 * Builds uploadPaths in the same way as SaveDamazedPhotos, but from this ticket's files in the
 * Dents folder.
 */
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
	if (fileNames.length>0) {
		for (int i = 0; i < fileNames.length; i++) {
			allImagefile.add(file01.getAbsolutePath()+File.separator+fileNames[i]);
			File files = new File(allImagefile.get(i));
			String path = files.getName();
			nameParts = path.split(delimiter);
			if (nameParts[0].equalsIgnoreCase(serviceTicketID)) {
				imagefile.add(file01.getAbsolutePath()+ File.separator + fileNames[i]);
			}
		}
	}
	for (int i =0; i < imagefile.size(); i++) {
		File file = new File(imagefile.get(i));
		UploadFile uploadFile = new UploadFile();
		uploadFile.file = file;
		uploadFile.fileName = file.getName();
		uploadFile.fileType = MimeTypeMap.getFileExtensionFromUrl(imagefile.get(i));
		uploadPaths.add(uploadFile);
	}

}
/**
 * Maps each dent view to its slot number from 1 to 9 and passes the displayed bitmap on. The cast
 * relies on setImageBitmap having installed a BitmapDrawable in that slot.
 */
@Override
public void onClick(View v) {
	if (v.getId() == R.id.dent1) {
	
			BitmapDrawable drawable =(BitmapDrawable) dent1.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(1,bitmap);
		} else if (v.getId() == R.id.dent2) {
		
			BitmapDrawable drawable =(BitmapDrawable) dent2.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(2,bitmap);
		}else if (v.getId() == R.id.dent3) {
	
			BitmapDrawable drawable =(BitmapDrawable) dent3.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(3,bitmap);
		}else if (v.getId() == R.id.dent4) {
			BitmapDrawable drawable =(BitmapDrawable) dent4.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(4,bitmap);
		}else if (v.getId() == R.id.dent5) {

			BitmapDrawable drawable =(BitmapDrawable) dent5.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(5,bitmap);
		}else if (v.getId() == R.id.dent6) {

			
			BitmapDrawable drawable =(BitmapDrawable) dent6.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(6,bitmap);
	}else if (v.getId() == R.id.dent7) {

		BitmapDrawable drawable =(BitmapDrawable) dent7.getDrawable();
		Bitmap bitmap = drawable.getBitmap();
		imageClickMethod(7,bitmap);
	}else if (v.getId() == R.id.dent8) {

		BitmapDrawable drawable =(BitmapDrawable) dent8.getDrawable();
		Bitmap bitmap = drawable.getBitmap();
		imageClickMethod(8,bitmap);
	
	}else if (v.getId() == R.id.dent9) {
	
		BitmapDrawable drawable =(BitmapDrawable) dent9.getDrawable();
		Bitmap bitmap = drawable.getBitmap();
		imageClickMethod(9,bitmap);
	}
	
}
}
