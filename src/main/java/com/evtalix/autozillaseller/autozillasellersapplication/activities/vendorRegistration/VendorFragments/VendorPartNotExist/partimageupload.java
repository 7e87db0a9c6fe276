/*
 * Runs the images step of a four-page vendor part flow. A tap on the camera preview takes a
 * picture, and a picture callback turns the JPEG upright by its EXIF orientation, then opens a
 * dialog where the user can draw green strokes before accepting it. Accepted shots are stored in
 * MediaStore and their paths collected in imagefile. Several folder scans also clear and refill
 * imagefile from the Dents or DamagedPhotos folders, keeping names whose first "_" part equals
 * serviceTicketID. The header button's label carries the state: SKIP moves on to OptionsFragment,
 * and SAVE sends each path in imagefile through the REST adapter's uploadimages call.
 * addCameraView releases a held camera before opening one, but addCameraViewDamazedPhotos expects
 * stopcamera to have run already.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.activities.vendorRegistration.VendorFragments.VendorPartNotExist;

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
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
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

import com.astuetz.PagerSlidingTabStrip;
import com.evtalix.autozillaseller.autozillasellersapplication.Fragments.RequestFragment;
import com.evtalix.autozillaseller.autozillasellersapplication.R;
import com.evtalix.autozillaseller.autozillasellersapplication.activities.CameraView;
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

/**
 * Camera screen for the part-images step. It captures photos, lets the user draw on them, keeps
 * dent slots numbered 1–9 from files under /sdcard/DCIM/Carz, and uploads the captured list.
 * mCamera, limitreached and editposition are static, so they outlive this instance and any
 * fragment that is recreated. onCreateView resets limitreached, and onDestroyView releases
 * mCamera.
 */
@SuppressWarnings("ALL") @SuppressLint({ "InflateParams", "SdCardPath" }) public class partimageupload extends Fragment implements View.OnClickListener
{
	// The one Camera this screen drives. The capture handlers test it for null before calling
	// takePicture, so stopcamera sets it back to null after releasing it.
	private static Camera mCamera;
	// This becomes true once six photos are taken. After that, a new capture replaces slot
	// editposition instead of appending. Being static, it would stay true for later instances of
	// this fragment, so onCreateView resets it.
	private static boolean limitreached = false;
	// This is the 1-based thumbnail slot (1–6) that the next capture replaces while limitreached
	// is true. markSlotForRetake sets it.
	private static int editposition = 0;
	// Scratch result of the latest File.list() on the Dents or DamagedPhotos folder. Every scan
	// overwrites it.
	private String[] fileNames;
	// Bitmap most recently downloaded by LoadImage. doInBackground writes it and returns it.
	private Bitmap bitmap;
	// Canvas, paint and matrix belong to the edit dialog that is open. Each EditImageMethod
	// replaces them, and the touch listener draws through canvas, which wraps alteredBitmap.
	private Canvas canvas;
	private Paint paint;
	private Matrix matrix;

	/* Variable Declaration */
	private float downx = 0, downy = 0;
	// downx and downy hold the previous touch point, and upx and upy the current one. Each move
	// draws a segment between them, then the current point becomes the previous one, so the
	// segments join into one stroke.
	private float upx = 0, upy = 0;
	// 1-based number for the next damaged photo. The damaged-photo dialog's yes button sets it to
	// the count of matching files plus one.
	private int saveImagePosition = 1;
	// Slot number parsed from a file name or URL by the latest getFromSdcard pass or LoadImage
	// download. Both write this one field.
	private int imagePosition = 0;
	// Slot numbers in the order getFromSdcard parsed them, which is the order of imagefile after
	// that scan. imageClickMethod removes the same index from both lists.
	private ArrayList<Integer> imagePositionfile = new ArrayList<>();
	// Main path list. The capture callbacks append MediaStore paths, the folder scans clear and
	// refill it, and uploadimage sends whatever it holds. The last code to write it decides what
	// SAVE uploads.
	private ArrayList<String> imagefile = new ArrayList<>();
	// Raw timestamped JPEG files of accepted captures, kept next to the drawn-on copies whose
	// paths go into imagefile.
	private ArrayList<File> imagefiles = new ArrayList<>();
	// The folder scans fill this list and the next one together: this one gets matching paths
	// (bare names in imageClickMethod), the next one the text after the second "_" with the
	// extension cut off.
	private ArrayList<String> tempImagefile = new ArrayList<>();
	private ArrayList<String> tempArrayImagefile = new ArrayList<>();
	// Every file in the scanned folder, matching or not. Index i lines up with fileNames[i], which
	// the scan loops rely on.
	private ArrayList<String> allImagefile = new ArrayList<>();
	// Cleared at the start of onPauseFragment. s3codesDamazed below is cleared at the start of
	// SaveDamazedPhotos.
	private final ArrayList<String> s3codes = new ArrayList<>();
	private final ArrayList<String> s3codesDamazed = new ArrayList<>();
	private long bytesUploaded = 0;
	// Separator for the name parts. For "AB12_1_3.png" the split gives "AB12", "1" and "3.png",
	// and the scans read the slot from the third part.
	private String delimiter = "_";
	// Value of the statusDents argument. "Dents_from_BottomMenu", in any case, sends capture_pic
	// to getFromService. Any other value, null included, sends it to getFromSdcard.
	private String status;
	// A file counts in the folder scans only when the first "_" part of its name equals this,
	// ignoring case.
	private String serviceTicketID;
	// sel_pos holds the selected tab page and pos the page being scrolled. The tab strip listener
	// updates both.
	int sel_pos, pos;
	private Bitmap alteredBitmap;
	private Context context;
	private RelativeLayout surfaceview;
	private RelativeLayout buttonview;
	private RelativeLayout dentsLayout;
	private RelativeLayout damazedPhotosLayout;
	private RelativeLayout surfaceviewDamagedPhotos;
	// Thumbnails for the six main shots, filled in capture order. After the sixth shot, a tap on
	// one offers a retake of that slot.
	ImageView image1, image2, image3, image4, image5, image6;
	private ImageView arrow1, arrow2, arrow3, arrow4, arrow5, arrow6, arrow7, arrow8, arrow9;
	// dent views show files by the slot number in their names. ddent views show the same files in
	// list order on the damage stage.
	private ImageView dent1, dent2, dent3, dent4, dent5, dent6, dent7, dent8, dent9;
	private ImageView ddent1, ddent2, ddent3, ddent4, ddent5, ddent6, ddent7, ddent8, ddent9;
	// Four views that are hidden whenever the live preview is shown.
	private ImageView cameraview01, cameraview02, cameraview03, cameraview04;
	private LinearLayout dentLayout1, dentLayout2, dentLayout3, dentLayout4, dentLayout5, dentLayout6, dentLayout7, dentLayout8, dentLayout9;
	private LinearLayout ddentLayout1, ddentLayout2, ddentLayout3, ddentLayout4, ddentLayout5, ddentLayout6, ddentLayout7, ddentLayout8, ddentLayout9;
	private CameraView mCameraView;
	// Latest capture after its EXIF turn. All three callbacks write it before the edit dialog
	// copies it.
	private Bitmap mBitmap;
	private ProgressDialog pDialog;
	private GridView imageGallery;
	private ImageView carPreview;
	private TextView camera_title01, camera_title02, capture_pic;
	private TextView enter_another_part;
	private TextView topview_sdone;
	private RelativeLayout transparentLayorMsg;
	int currentPosition;
	// Both listeners are bound to the parent fragment by onAttachParentFragment.
	public onDentsInfoDone onDentsInfoDone;
	public showStackTrace showStackTrace;
	// Rebuilt from scratch by SaveDamazedPhotos and onPauseFragment, one entry for each matching
	// file.
	private ArrayList<UploadFile> uploadPaths;
	private String[] nameParts;
	private FragmentManager fm;
	private FragmentTransaction fragmentTransaction;
	private ViewPager viewPager;
	private PagerSlidingTabStrip mTabStrip;
	private LinearLayout mTabsLinearLayout;
	private OrdersPagerAdapter ordersPagerAdapter;
	private String InsuranceClaimStatus;
	// Pixel sizes that imageClickMethod works out from dp values. It uses them first for the
	// dialog window and then for the image view.
	private int imagewidth;
	private int imageHeight;
	private int position01;

	// Same tap-to-capture action that addCameraView installs on the preview layout. The picture
	// arrives in mPictureCallback.
	View.OnClickListener camerabuttonClick = new View.OnClickListener()
	{
		@Override public void onClick(View v)
		{
			if (mCamera != null)
			{
				// takePicture stops the preview. The callback or its dialog buttons restart it, so
				// a second capture needs that restart first.
				mCamera.takePicture(null, null, mPictureCallback);
			}
			else
			{
				Toast.makeText(context, "Camera?", Toast.LENGTH_LONG).show();
			}
		}
	};

	// Adds no arguments bundle, so status stays null unless one is set on the instance before
	// onCreateView reads it.
	public static partimageupload newInstance()
	{
		partimageupload fragment = new partimageupload();

		return fragment;
	}

	// Binds both listener interfaces to the parent fragment. A non-implementing parent causes a
	// ClassCastException. A null parent passes both casts and leaves both listeners null, and
	// SaveDents would then fail. (Not named onAttachFragment: that would override the support
	// library's callback for the step pages attached as child fragments, and they implement neither.)
	public void onAttachParentFragment(Fragment parentFragment)
	{
		try
		{
			onDentsInfoDone = (onDentsInfoDone) parentFragment;
			showStackTrace = (showStackTrace) parentFragment;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(parentFragment.toString() + " must implement FragmentListener");
		}
	}

	// Builds the tab strip, binds every view, hides the dent slots, opens the camera into
	// surfaceview and wires the header and capture_pic buttons. Each view must be bound before
	// hideDentSlots, the listeners and addCameraView touch it, and context is set first because
	// the camera view and the toasts use it.
	@SuppressWarnings("deprecation") @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_camera1, null, false);
		// Held for the fragment's life. Dialogs, toasts and the CameraView are built from it.
		context = getActivity();
		// A new view starts with empty thumbnails, so the shots start over too.
		limitreached = false;
		imagefile.clear();
		viewPager = (ViewPager)rootView.findViewById(R.id.pager);
		// The step pages are child fragments of this fragment, so their lifecycle follows this
		// one.
		ordersPagerAdapter = new OrdersPagerAdapter(getChildFragmentManager());
		viewPager.setAdapter(ordersPagerAdapter);
		mTabStrip = (PagerSlidingTabStrip)rootView.findViewById(R.id.pager_header);
		mTabStrip.setViewPager(viewPager);
		// Records the selected page in sel_pos and currentPosition, and the page being scrolled in
		// pos. The tab colors below are set once and not changed here.
		mTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override public void onPageSelected(int position)
			{
				sel_pos = position;
				currentPosition = position;
			}

			@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
				pos = position;
			}

			@Override public void onPageScrollStateChanged(int state)
			{
			}
		});
		if (sel_pos != pos)
		{
			mTabStrip.setTextColor(Color.WHITE);
		}
		// Opens on page 1, the images step. Its tab gets title_text and the other tabs get white,
		// which relies on the strip's first child being a LinearLayout of TextView tabs, as the
		// casts require.
		viewPager.setCurrentItem(1);
		mTabsLinearLayout = ((LinearLayout)mTabStrip.getChildAt(0));
		for (int i = 0; i < mTabsLinearLayout.getChildCount(); i++)
		{
			TextView tv = (TextView)mTabsLinearLayout.getChildAt(i);
			if (i == 1)
				tv.setTextColor(getResources().getColor(R.color.title_text));
			else
				tv.setTextColor(getResources().getColor(R.color.white));
		}

		/* Intializing views */
		surfaceview = (RelativeLayout)rootView.findViewById(R.id.surfaceview);
		enter_another_part = (TextView)rootView.findViewById(R.id.enter_another_part);
		transparentLayorMsg = (RelativeLayout)rootView.findViewById(R.id.transparentLayorMsg);
		surfaceviewDamagedPhotos = (RelativeLayout)rootView.findViewById(R.id.surfaceviewDamagedPhotos);
		buttonview = (RelativeLayout)rootView.findViewById(R.id.buttonview);
		dentsLayout = (RelativeLayout)rootView.findViewById(R.id.dentsLayout);
		damazedPhotosLayout = (RelativeLayout)rootView.findViewById(R.id.damazedPhotosLayout);
		buttonview.setVisibility(View.VISIBLE);
		dentsLayout.setVisibility(View.VISIBLE);
		damazedPhotosLayout.setVisibility(View.GONE);
		camera_title02 = (TextView)rootView.findViewById(R.id.camera_title02);
		carPreview = (ImageView)rootView.findViewById(R.id.carPreview);
		// Missing keys read as "", so without a dimage value carPreview is not loaded and keeps
		// what the layout gives it.
		if (loadpreferences("dimage").length() != 0)
		{
			Picasso.with(getActivity()).load(loadpreferences("dimage")).placeholder(R.drawable.no_image).into(carPreview);
		}
		camera_title01 = (TextView)rootView.findViewById(R.id.camera_title01);
		image1 = (ImageView)rootView.findViewById(R.id.image1);
		image2 = (ImageView)rootView.findViewById(R.id.image2);
		image3 = (ImageView)rootView.findViewById(R.id.image3);
		image4 = (ImageView)rootView.findViewById(R.id.image4);
		image5 = (ImageView)rootView.findViewById(R.id.image5);
		image6 = (ImageView)rootView.findViewById(R.id.image6);
		capture_pic = (TextView)rootView.findViewById(R.id.capture_pic);
		arrow1 = (ImageView)rootView.findViewById(R.id.arrow1);
		arrow2 = (ImageView)rootView.findViewById(R.id.arrow2);
		arrow3 = (ImageView)rootView.findViewById(R.id.arrow3);
		arrow4 = (ImageView)rootView.findViewById(R.id.arrow4);
		arrow5 = (ImageView)rootView.findViewById(R.id.arrow5);
		arrow6 = (ImageView)rootView.findViewById(R.id.arrow6);
		arrow7 = (ImageView)rootView.findViewById(R.id.arrow7);
		arrow8 = (ImageView)rootView.findViewById(R.id.arrow8);
		arrow9 = (ImageView)rootView.findViewById(R.id.arrow9);
		imageGallery = (GridView)rootView.findViewById(R.id.imagegallery);
		cameraview01 = (ImageView)rootView.findViewById(R.id.cameraview01);
		cameraview02 = (ImageView)rootView.findViewById(R.id.cameraview02);
		cameraview03 = (ImageView)rootView.findViewById(R.id.cameraview03);
		cameraview04 = (ImageView)rootView.findViewById(R.id.cameraview04);
		dent1 = (ImageView)rootView.findViewById(R.id.dent1);
		dent2 = (ImageView)rootView.findViewById(R.id.dent2);
		dent3 = (ImageView)rootView.findViewById(R.id.dent3);
		dent4 = (ImageView)rootView.findViewById(R.id.dent4);
		dent5 = (ImageView)rootView.findViewById(R.id.dent5);
		dent6 = (ImageView)rootView.findViewById(R.id.dent6);
		dent7 = (ImageView)rootView.findViewById(R.id.dent7);
		dent8 = (ImageView)rootView.findViewById(R.id.dent8);
		dent9 = (ImageView)rootView.findViewById(R.id.dent9);
		dentLayout1 = (LinearLayout)rootView.findViewById(R.id.dentLayout1);
		dentLayout2 = (LinearLayout)rootView.findViewById(R.id.dentLayout2);
		dentLayout3 = (LinearLayout)rootView.findViewById(R.id.dentLayout3);
		dentLayout4 = (LinearLayout)rootView.findViewById(R.id.dentLayout4);
		dentLayout5 = (LinearLayout)rootView.findViewById(R.id.dentLayout5);
		dentLayout6 = (LinearLayout)rootView.findViewById(R.id.dentLayout6);
		dentLayout7 = (LinearLayout)rootView.findViewById(R.id.dentLayout7);
		dentLayout8 = (LinearLayout)rootView.findViewById(R.id.dentLayout8);
		dentLayout9 = (LinearLayout)rootView.findViewById(R.id.dentLayout9);
		ddentLayout1 = (LinearLayout)rootView.findViewById(R.id.ddentLayout1);
		ddentLayout2 = (LinearLayout)rootView.findViewById(R.id.ddentLayout2);
		ddentLayout3 = (LinearLayout)rootView.findViewById(R.id.ddentLayout3);
		ddentLayout4 = (LinearLayout)rootView.findViewById(R.id.ddentLayout4);
		ddentLayout5 = (LinearLayout)rootView.findViewById(R.id.ddentLayout5);
		ddentLayout6 = (LinearLayout)rootView.findViewById(R.id.ddentLayout6);
		ddentLayout7 = (LinearLayout)rootView.findViewById(R.id.ddentLayout7);
		ddentLayout8 = (LinearLayout)rootView.findViewById(R.id.ddentLayout8);
		ddentLayout9 = (LinearLayout)rootView.findViewById(R.id.ddentLayout9);
		ddentLayout1.setVisibility(View.VISIBLE);
		ddentLayout2.setVisibility(View.VISIBLE);
		ddentLayout3.setVisibility(View.VISIBLE);
		ddentLayout4.setVisibility(View.VISIBLE);
		ddentLayout5.setVisibility(View.VISIBLE);
		ddentLayout6.setVisibility(View.VISIBLE);
		ddentLayout7.setVisibility(View.VISIBLE);
		ddentLayout8.setVisibility(View.VISIBLE);
		ddentLayout9.setVisibility(View.VISIBLE);
		ddent1 = (ImageView)rootView.findViewById(R.id.ddent1);
		ddent2 = (ImageView)rootView.findViewById(R.id.ddent2);
		ddent3 = (ImageView)rootView.findViewById(R.id.ddent3);
		ddent4 = (ImageView)rootView.findViewById(R.id.ddent4);
		ddent5 = (ImageView)rootView.findViewById(R.id.ddent5);
		ddent6 = (ImageView)rootView.findViewById(R.id.ddent6);
		ddent7 = (ImageView)rootView.findViewById(R.id.ddent7);
		ddent8 = (ImageView)rootView.findViewById(R.id.ddent8);
		ddent9 = (ImageView)rootView.findViewById(R.id.ddent9);

		topview_sdone = (TextView)rootView.findViewById(R.id.topview_sdone);
		// The label is the state: SKIP until a capture path switches it to SAVE.
		topview_sdone.setText("SKIP");
		topview_sdone.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				// SAVE uploads imagefile. SKIP replaces the activity's fragment_place with
				// OptionsFragment and adds a back-stack entry, so Back returns to this screen.
				if (topview_sdone.getText().equals("SAVE"))
				{
					Log.d("camera", String.valueOf(imagefile.size()));
					uploadimage();
				}
				else if (topview_sdone.getText().equals("SKIP"))
				{
					Fragment fr = new OptionsFragment();
					fm = getActivity().getSupportFragmentManager();
					fragmentTransaction = fm.beginTransaction();
					fragmentTransaction.replace(R.id.fragment_place, fr);
					fragmentTransaction.addToBackStack(null);
					fragmentTransaction.commit();
				}
			}
		});
		// Runs on every view creation, after the views exist, so the listeners follow whichever
		// parent holds this fragment now.
		onAttachParentFragment(getParentFragment());
		dent9.setOnClickListener(this);
		dent8.setOnClickListener(this);
		dent7.setOnClickListener(this);
		dent6.setOnClickListener(this);
		dent5.setOnClickListener(this);
		dent4.setOnClickListener(this);
		dent3.setOnClickListener(this);
		dent2.setOnClickListener(this);
		dent1.setOnClickListener(this);
		// All nine slots start invisible. getFromSdcard or LoadImage shows those that have a file,
		// and invisible slots take no taps.
		hideDentSlots();
		try
		{
			// getArguments() is null when no bundle was set, as with newInstance. The exception is
			// caught and status stays null.
			status = getArguments().getString("statusDents");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Capture starts at once: the preview layout shows and the four guide views and the button
		// bar are hidden.
		surfaceview.setVisibility(View.VISIBLE);
		cameraview01.setVisibility(View.GONE);
		cameraview02.setVisibility(View.GONE);
		cameraview03.setVisibility(View.GONE);
		cameraview04.setVisibility(View.GONE);
		buttonview.setVisibility(View.GONE);
		addCameraView(surfaceview);
		// Reopens the camera, since addCameraView releases a held one first, and then reloads the
		// slots according to status.
		capture_pic.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				surfaceview.setVisibility(View.VISIBLE);
				cameraview01.setVisibility(View.GONE);
				cameraview02.setVisibility(View.GONE);
				cameraview03.setVisibility(View.GONE);
				cameraview04.setVisibility(View.GONE);
				buttonview.setVisibility(View.GONE);
				addCameraView(surfaceview);
				if ("Dents_from_BottomMenu".equalsIgnoreCase(status)) getFromService();
				else getFromSdcard();
			}
		});

		return rootView;
	}

	// Reads from the "sellerPreferences" file and returns "" for a missing key, never null.
	private String loadpreferences(String key)
	{
		SharedPreferences settings = getActivity().getSharedPreferences("sellerPreferences", Context.MODE_PRIVATE);
		String data = settings.getString(key, "");

		return data;
	}

	// One upload reply: the file's name, its index in imagefile when uploadimage sent it, and the
	// parsed status. uploadimage counts these to tell when the batch is done.
	class data
	{
		String filename;
		int fileposition;
		status msg;

		public data(String filename, int fileposition, status msg)
		{
			this.filename = filename;
			this.fileposition = fileposition;
			this.msg = msg;
		}

		public String getFilename()
		{
			return filename;
		}

		public void setFilename(String filename)
		{
			this.filename = filename;
		}

		public int getFileposition()
		{
			return fileposition;
		}

		public void setFileposition(int fileposition)
		{
			this.fileposition = fileposition;
		}

		public status getMsg()
		{
			return msg;
		}

		public void setMsg(status msg)
		{
			this.msg = msg;
		}
	}

	// Shows a modal progress dialog and starts one upload for each path in imagefile, all at the
	// same time. Requests run on the io scheduler and replies come back on the main thread. The
	// try covers only building the requests, and request failures arrive in onError.
	private void uploadimage()
	{
		createProgressDialog();
		showProgressDialog();

		Log.d("Nopart_product_id", loadpreferences("Nopart_product_id"));
		try
		{
			Const client = new Const();
			final ArrayList<data> dataList = new ArrayList<>();

			for (int j = 0; j < imagefile.size(); j++)
			{
				File finalFile = new File(imagefile.get(j));
				// Copied into a final local so each anonymous subscriber captures the index of its
				// own file.
				final int position = j;
				TypedFile image = new TypedFile("image/*", finalFile);
				Const.getrestadapter().uploadimages("vendor_product_onboard_temp", image, loadpreferences("Nopart_product_id"), j).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<status>()
				{
					// Every request has its own subscriber. The last one of the batch to complete
					// hides the dialog and replaces this fragment.
					@Override public void onCompleted()
					{
						// dataList grows in onNext on the main thread. With three files and one
						// reply each, the first two completions see sizes 1 and 2 and return, and
						// the third sees 3 and moves on.
						if (dataList.size() < imagefile.size()) return;
						hideProgressDialog();
						Fragment fr = new OptionsFragment();
						getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_place, fr).addToBackStack(null).commit();
					}

					// A failed upload hides the dialog and shows the error. The screen keeps its
					// photos, so SAVE can send them again.
					@Override public void onError(Throwable e)
					{
						hideProgressDialog();
						Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
					}

					@Override public void onNext(status status)
					{
						Log.d("status", status.getStatus());
						// Keeps the reply with its file name and index, which also counts it
						// toward the check in onCompleted.
						dataList.add(new data(finalFile.getName(), position, status));
					}
				});
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void getFromService()
	{
	}

	private void addImagePriview()
	{
	}

	// Shows the preview again, stores slot i for the next capture, and shows only arrow i. Slots 1
	// to 6 get an arrow, and any other i still sets editposition but shows no arrow.
	private void markSlotForRetake(int i)
	{
		surfaceview.setVisibility(View.VISIBLE);
		mCamera.startPreview(); // the sixth shot left the preview stopped
		editposition = i;
		if (i == 1)
		{
			hideArrows();
			arrow1.setVisibility(View.VISIBLE);
		}
		else if (i == 2)
		{
			hideArrows();
			arrow2.setVisibility(View.VISIBLE);
		}
		else if (i == 3)
		{
			hideArrows();
			arrow3.setVisibility(View.VISIBLE);
		}
		else if (i == 4)
		{
			hideArrows();
			arrow4.setVisibility(View.VISIBLE);
		}
		else if (i == 5)
		{
			hideArrows();
			arrow5.setVisibility(View.VISIBLE);
		}
		else if (i == 6)
		{
			hideArrows();
			arrow6.setVisibility(View.VISIBLE);
		}
	}

	// INVISIBLE rather than GONE, so the empty slots keep their place in the layout.
	private void hideDentSlots()
	{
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

	// Clears every arrow. Callers then show the one arrow they need.
	private void hideArrows()
	{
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

	// Makes a small thumbnail in two passes. The first reads only the size, and the second decodes
	// with the largest power-of-two inSampleSize that keeps both sides at 70 or more. On an
	// IOException it returns null.
	private Bitmap decodeFile(File f)
	{
		Bitmap bitmap = null;
		try
		{
			// Decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			FileInputStream stream = new FileInputStream(f);
			BitmapFactory.decodeStream(stream, null, o);
			stream.close();

			// Find the correct scale value. It should be the power of 2.
			final int REQUIRED_SIZE = 70;
			// For a 4000×3000 image the loop doubles scale through 2, 4, 8 and 16 to 32, then
			// stops because 4000/32/2 is 62, below 70, so the thumbnail is about 125×93. If the
			// size could not be read, outWidth is -1 and the loop stops at scale 1.
			int width_tmp = o.outWidth, height_tmp = o.outHeight;
			int scale = 1;
			while (true)
			{
				if (width_tmp / scale / 2 < REQUIRED_SIZE || height_tmp / scale / 2 < REQUIRED_SIZE) break;
				scale *= 2;
			}

			// Decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			stream = new FileInputStream(f);
			bitmap = BitmapFactory.decodeStream(stream, null, o2);
			stream.close();
		}
		catch (IOException e)
		{
		}
		return bitmap;
	}

	// Rebuilds imagefile from the Dents folder and places each matching file in the dent slot
	// named by its number. It then either resumes the preview for more shots or, at nine files or
	// more, ends capturing and asks about damage photos or offers SAVE.
	@SuppressLint("SdCardPath") private void getFromSdcard()
	{
		// The folders are created on first use, so list() returns an array for an existing folder
		// instead of null.
		File fileDir = new File("/sdcard/DCIM/Carz");
		if (!fileDir.exists()) fileDir.mkdirs();
		File fileDir01 = new File("/sdcard/DCIM/Carz/Dents");
		if (!fileDir01.exists()) fileDir01.mkdirs();
		File file = new File("/sdcard/DCIM/Carz/Dents");
		if (file.exists())
		{
			fileNames = file.list();
			imagefile.clear();
			allImagefile.clear();
			tempArrayImagefile.clear();
			tempImagefile.clear();
			// Every name must have at least three "_"-separated parts when its first part matches
			// the ticket. Otherwise nameParts[2] throws outside any try.
			for (int i = 0; i < fileNames.length; i++)
			{
				allImagefile.add(file.getAbsolutePath() + File.separator + fileNames[i]);
				File files = new File(allImagefile.get(i));
				String path = files.getName();
				nameParts = path.split(delimiter);
				if (nameParts[0].equalsIgnoreCase(serviceTicketID))
				{
					tempArrayImagefile.add(nameParts[2].split("\\.")[0]);
					tempImagefile.add(file.getAbsolutePath() + File.separator + fileNames[i]);
					imagefile.add(file.getAbsolutePath() + File.separator + fileNames[i]);
				}
			}
			try
			{
				hideDentSlots();
				imagePositionfile.clear();
				// The slot comes from the name, not the list order. For "AB12_1_3.png", nameParts[2] is
				// "3.png" and the slot is 3. Slots outside 1–9 stay hidden.
				for (int i = 0; i < imagefile.size(); i++)
				{
					Bitmap myBitmap = decodeFile(new File(imagefile.get(i)));
					// This inner try means a file whose third part is not a number is skipped
					// while the other files still fill their slots.
					try
					{
						File files = new File(imagefile.get(i));
						String path = files.getName();
						nameParts = path.split(delimiter);
						imagePosition = Integer.parseInt(nameParts[2].split("\\.")[0]);
						imagePositionfile.add(imagePosition);
						if (imagePosition == 1)
						{
							dent1.setImageBitmap(myBitmap);
							dent1.setVisibility(View.VISIBLE);
							dentLayout1.setVisibility(View.VISIBLE);
						}
						else if (imagePosition == 2)
						{
							dent2.setImageBitmap(myBitmap);
							dent2.setVisibility(View.VISIBLE);
							dentLayout2.setVisibility(View.VISIBLE);
						}
						else if (imagePosition == 3)
						{
							dent3.setImageBitmap(myBitmap);
							dent3.setVisibility(View.VISIBLE);
							dentLayout3.setVisibility(View.VISIBLE);
						}
						else if (imagePosition == 4)
						{
							dent4.setImageBitmap(myBitmap);
							dent4.setVisibility(View.VISIBLE);
							dentLayout4.setVisibility(View.VISIBLE);
						}
						else if (imagePosition == 5)
						{
							dent5.setImageBitmap(myBitmap);
							dent5.setVisibility(View.VISIBLE);
							dentLayout5.setVisibility(View.VISIBLE);
						}
						else if (imagePosition == 6)
						{
							dent6.setImageBitmap(myBitmap);
							dent6.setVisibility(View.VISIBLE);
							dentLayout6.setVisibility(View.VISIBLE);
						}
						else if (imagePosition == 7)
						{
							dent7.setImageBitmap(myBitmap);
							dent7.setVisibility(View.VISIBLE);
							dentLayout7.setVisibility(View.VISIBLE);
						}
						else if (imagePosition == 8)
						{
							dent8.setImageBitmap(myBitmap);
							dent8.setVisibility(View.VISIBLE);
							dentLayout8.setVisibility(View.VISIBLE);
						}
						else if (imagePosition == 9)
						{
							dent9.setImageBitmap(myBitmap);
							dent9.setVisibility(View.VISIBLE);
							dentLayout9.setVisibility(View.VISIBLE);
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			addImagePriview();
			// Below nine files the preview restarts and the layout takes taps again. Nine or more
			// ends capturing.
			if (imagefile.size() < 9)
			{
				mCamera.startPreview();
				surfaceview.setClickable(true);
			}
			else
			{
				Toast.makeText(context, "Captured All 9 Photos", Toast.LENGTH_LONG).show();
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
					// A null InsuranceClaimStatus is not "false", so it offers SAVE.
					if ("false".equalsIgnoreCase(InsuranceClaimStatus)) dialougDisplay();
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

	private void DisplayDamazedPhotos()
	{
	}

	// Switches to the damage stage. It marks the header SAVE, rebuilds imagefile from the Dents
	// folder, fills ddent1 to ddent9 in list order rather than by the number in each name, then
	// opens the camera in the damage layout. The camera must be released first, as dialougDisplay
	// does, because addCameraViewDamazedPhotos opens it without releasing a held one.
	private void DisplayDents()
	{
		topview_sdone.setVisibility(View.VISIBLE);
		topview_sdone.setText("SAVE");
		File fileDir = new File("/sdcard/DCIM/Carz");
		if (!fileDir.exists()) fileDir.mkdirs();
		File fileDir01 = new File("/sdcard/DCIM/Carz/Dents");
		if (!fileDir01.exists()) fileDir01.mkdirs();
		File file = new File("/sdcard/DCIM/Carz/Dents");
		if (file.exists())
		{
			// File.list gives no set order, so which file lands in ddent1 depends on the file
			// system.
			fileNames = file.list();
			imagefile.clear();
			allImagefile.clear();
			tempArrayImagefile.clear();
			tempImagefile.clear();
			for (int i = 0; i < fileNames.length; i++)
			{
				allImagefile.add(file.getAbsolutePath() + File.separator + fileNames[i]);
				File files = new File(allImagefile.get(i));
				String path = files.getName();
				nameParts = path.split(delimiter);
				if (nameParts[0].equalsIgnoreCase(serviceTicketID))
				{
					tempArrayImagefile.add(nameParts[2].split("\\.")[0]);
					tempImagefile.add(file.getAbsolutePath() + File.separator + fileNames[i]);
					imagefile.add(file.getAbsolutePath() + File.separator + fileNames[i]);
				}
			}
			try
			{
				hideDentSlots();
				for (int i = 0; i < imagefile.size(); i++)
				{
					Bitmap myBitmap = decodeFile(new File(imagefile.get(i)));
					if (i == 0)
					{
						ddent1.setImageBitmap(myBitmap);
						ddent1.setVisibility(View.VISIBLE);
					}
					else if (i == 1)
					{
						ddent2.setImageBitmap(myBitmap);
						ddent2.setVisibility(View.VISIBLE);
					}
					else if (i == 2)
					{
						ddent3.setImageBitmap(myBitmap);
						ddent3.setVisibility(View.VISIBLE);
					}
					else if (i == 3)
					{
						ddent4.setImageBitmap(myBitmap);
						ddent4.setVisibility(View.VISIBLE);
					}
					else if (i == 4)
					{
						ddent5.setImageBitmap(myBitmap);
						ddent5.setVisibility(View.VISIBLE);
					}
					else if (i == 5)
					{
						ddent6.setImageBitmap(myBitmap);
						ddent6.setVisibility(View.VISIBLE);
					}
					else if (i == 6)
					{
						ddent7.setImageBitmap(myBitmap);
						ddent7.setVisibility(View.VISIBLE);
					}
					else if (i == 7)
					{
						ddent8.setImageBitmap(myBitmap);
						ddent8.setVisibility(View.VISIBLE);
					}
					else if (i == 8)
					{
						ddent9.setImageBitmap(myBitmap);
						ddent9.setVisibility(View.VISIBLE);
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			addCameraViewDamazedPhotos(surfaceviewDamagedPhotos);
			DisplayDamazedPhotos();
		}
	}

	// Needs a non-null mCamera. The preview is stopped before release, and the static is nulled
	// afterwards so the later null checks in the tap handlers and onDestroyView see the camera as
	// gone.
	private void stopcamera()
	{
		mCamera.stopPreview();
		mCamera.release();
		mCamera = null;
	}

	// Sizes the preview the same way as addCameraView. It clears both layouts and puts the preview
	// and the tap handler on surfaceviewDamagedPhotos, whose captures go to
	// mPictureCallbackDamazedPhotos.
	private void addCameraViewDamazedPhotos(RelativeLayout surfaceviewDamagedPhotos)
	{
		mCamera = Camera.open();
		// Turns the preview a quarter turn for a portrait screen. This does not turn the saved
		// JPEG, which is why the callbacks read EXIF.
		mCamera.setDisplayOrientation(90);
		Camera.Parameters parameters = mCamera.getParameters();
		Camera.Size pictureSize = CameraView.getOptimalPictureSize(parameters.getSupportedPictureSizes(), 640, 480);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		float scale = (float)dm.heightPixels / pictureSize.height;
		int cameraViewWidth = (int)(pictureSize.width * scale);
		int cameraViewHeight = (int)(pictureSize.height * scale);
		System.out.println("scale: " + scale);
		System.out.println("cameraView: " + cameraViewWidth + ", " + cameraViewHeight);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(cameraViewWidth, cameraViewHeight);
		rlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		mCameraView = new CameraView(getActivity());
		surfaceview.removeAllViews();
		surfaceviewDamagedPhotos.removeAllViews();
		mCameraView.setCamera(mCamera);
		surfaceviewDamagedPhotos.addView(mCameraView, rlp);
		surfaceviewDamagedPhotos.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				if (mCamera != null)
				{
					mCamera.takePicture(null, null, mPictureCallbackDamazedPhotos);
				}
				else
				{
					Toast.makeText(context, "Camera?", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	// Handles a damage capture. It writes the raw JPEG under DCIM, decodes and turns it by EXIF,
	// then shows the accept dialog, which has no drawing here.
	public Camera.PictureCallback mPictureCallbackDamazedPhotos = new Camera.PictureCallback()
	{
		@Override public void onPictureTaken(byte[] data, Camera camera)
		{
			if (camera == null) return;
			// Names have one-second resolution, so two captures in the same second share a name.
			// The older file is deleted first.
			String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
			String output_file_name = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + timeStamp + ".jpeg";
			File pictureFile = new File(output_file_name);
			if (pictureFile.exists()) pictureFile.delete();
			try
			{
				FileOutputStream fos = new FileOutputStream(pictureFile);
				BitmapFactory.Options options = new BitmapFactory.Options();
				// The bitmap is decoded from the bytes in memory. The file is written only so that
				// ExifInterface, which reads from a path, can get the orientation.
				mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
				try
				{
					fos.write(data);
					fos.close();
					ExifInterface exif = new ExifInterface(pictureFile.toString());
					// Standard EXIF orientation codes: 6 needs a 90° turn, 8 a 270° turn and 3 a
					// 180° turn. "0", undefined, is also turned 90°, and other values leave the
					// bitmap as it is.
					if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("6"))
					{
						mBitmap = rotate(mBitmap, 90);
					}
					else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8"))
					{
						mBitmap = rotate(mBitmap, 270);
					}
					else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3"))
					{
						mBitmap = rotate(mBitmap, 180);
					}
					else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("0"))
					{
						mBitmap = rotate(mBitmap, 90);
					}
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				EditImageMethod(mBitmap);
			}
			catch (FileNotFoundException e)
			{
				// If the DCIM file cannot be opened, the capture is dropped, the error is shown,
				// and the preview restarts because takePicture had stopped it.
				e.printStackTrace();
				Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
				camera.startPreview();
			}
		}

		// Shows a copy of the turned bitmap with no touch listener, so nothing can be drawn here.
		// Yes saves the copy as the next numbered file in DamagedPhotos, and No only resumes the
		// preview.
		private void EditImageMethod(final Bitmap mBitmap)
		{
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.custom_dialog_image);
			dialog.setCanceledOnTouchOutside(false);
			final ImageView image = (ImageView)dialog.findViewById(R.id.capturedImage);
			final Button btn_yes = (Button)dialog.findViewById(R.id.btn_yes);
			final Button btn_no = (Button)dialog.findViewById(R.id.btn_no);
			try
			{
				BitmapFactory.Options option = new BitmapFactory.Options();
				option.inJustDecodeBounds = true;
				// alteredBitmap is a new mutable bitmap of the same size and config with the
				// capture painted into it. A Canvas needs a mutable bitmap, and a decoded bitmap
				// is immutable by default.
				alteredBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), mBitmap.getConfig());
				canvas = new Canvas(alteredBitmap);
				paint = new Paint();
				paint.setColor(Color.GREEN);
				paint.setStrokeWidth(5);
				matrix = new Matrix();
				canvas.drawBitmap(mBitmap, matrix, paint);
				image.setImageBitmap(alteredBitmap);
			}
			catch (Exception e)
			{
				Log.v("ERROR", e.toString());
			}
			btn_yes.setOnClickListener(new View.OnClickListener()
			{
				@SuppressLint("SdCardPath") @Override public void onClick(View v)
				{
					File fileDir = new File("/sdcard/DCIM/Carz");
					if (!fileDir.exists())
					{
						fileDir.mkdirs();
					}
					File fileDir01 = new File("/sdcard/DCIM/Carz/DamagedPhotos");
					if (!fileDir01.exists())
					{
						fileDir01.mkdirs();
					}
					File file01 = new File("/sdcard/DCIM/Carz/DamagedPhotos");
					if (file01.exists())
					{
						fileNames = file01.list();
						imagefile.clear();
						allImagefile.clear();
						for (int i = 0; i < fileNames.length; i++)
						{
							allImagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
							File files = new File(allImagefile.get(i));
							String path = files.getName();
							nameParts = path.split(delimiter);
							if (nameParts[0].equalsIgnoreCase(serviceTicketID))
							{
								imagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
							}
						}
						// Counting matching files gives the next number: with AB12_1_1.png and
						// AB12_1_2.png present, saveImagePosition becomes 3.
						saveImagePosition = imagefile.size();
						saveImagePosition = saveImagePosition + 1;
					}
					// Written in the ticket_1_n layout that the scans split on "_".
					File file = new File("/sdcard/DCIM/Carz/DamagedPhotos/" + serviceTicketID + "_1_" + saveImagePosition + ".png");
					try
					{
						file.createNewFile();
						BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(file));
						// JPEG at quality 40 of 100, flushed and closed before the dialog goes
						// away.
						alteredBitmap.compress(Bitmap.CompressFormat.JPEG, 40, os);
						os.flush();
						os.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					DisplayDamazedPhotos();
					// Restarts the preview that takePicture stopped, so the next tap can capture.
					mCamera.startPreview();
					dialog.dismiss();
				}
			});
			btn_no.setOnClickListener(new View.OnClickListener()
			{
				@Override public void onClick(View v)
				{
					surfaceview.setClickable(true);
					mCamera.startPreview();
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	};

	// Capture handler like mPictureCallback, with drawing. Accepting appends the MediaStore copy,
	// and at six paths the camera is released and limitreached is set, with no thumbnails shown.
	public Camera.PictureCallback mPictureCallback1 = new Camera.PictureCallback()
	{
		@Override public void onPictureTaken(byte[] data, Camera camera)
		{
			if (camera == null) return;
			String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
			String output_file_name = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + timeStamp + ".jpeg";
			File pictureFile = new File(output_file_name);
			if (pictureFile.exists()) pictureFile.delete();
			try
			{
				FileOutputStream fos = new FileOutputStream(pictureFile);
				BitmapFactory.Options options = new BitmapFactory.Options();
				mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
				try
				{
					fos.write(data);
					fos.close();
					ExifInterface exif = new ExifInterface(pictureFile.toString());
					if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("6"))
					{
						mBitmap = rotate(mBitmap, 90);
					}
					else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8"))
					{
						mBitmap = rotate(mBitmap, 270);
					}
					else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3"))
					{
						mBitmap = rotate(mBitmap, 180);
					}
					else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("0"))
					{
						mBitmap = rotate(mBitmap, 90);
					}
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				EditImageMethod(pictureFile, mBitmap);
			}
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
				Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
				camera.startPreview();
			}
		}

		// Inserts the bitmap into MediaStore as a new image titled "Title" and returns its content
		// URI. insertImage compresses and stores the bitmap itself.
		public Uri getImageUri(Context inContext, Bitmap inImage)
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
			String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
			return Uri.parse(path);
		}

		// Reads the first row's DATA column, which holds the file path MediaStore stored the image
		// under.
		public String getRealPathFromURI(Uri uri)
		{
			Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
			cursor.moveToFirst();
			int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			String path = cursor.getString(idx);
			cursor.close();
			return path;
		}

		// Shows the turned capture in a dialog where touch draws green 5-px lines on
		// alteredBitmap. Yes keeps the drawn copy, and No rescans the Dents folder.
		private void EditImageMethod(final File pictureFile, final Bitmap mBitmap)
		{
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.custom_dialog_image);
			dialog.setCanceledOnTouchOutside(false);
			final ImageView image = (ImageView)dialog.findViewById(R.id.capturedImage);
			final Button btn_yes = (Button)dialog.findViewById(R.id.btn_yes);
			final Button btn_no = (Button)dialog.findViewById(R.id.btn_no);
			try
			{
				BitmapFactory.Options option = new BitmapFactory.Options();
				option.inJustDecodeBounds = true;
				alteredBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), mBitmap.getConfig());
				canvas = new Canvas(alteredBitmap);
				paint = new Paint();
				paint.setColor(Color.GREEN);
				paint.setStrokeWidth(5);
				matrix = new Matrix();
				canvas.drawBitmap(mBitmap, matrix, paint);
				image.setImageBitmap(alteredBitmap);
				// Lets the user mark the damage by drawing on the captured image
				image.setOnTouchListener(new View.OnTouchListener()
				{
					@Override public boolean onTouch(View v, MotionEvent event)
					{
						int action = event.getAction();
						switch (action)
						{
							// DOWN only records the start point. Each MOVE draws a segment from it
							// and moves it forward, and UP draws the last segment.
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
						// Returning true claims the gesture, so MOVE and UP keep arriving after
						// DOWN.
						return true;
					}
				});
			}
			catch (Exception e)
			{
				Log.v("ERROR", e.toString());
			}
			btn_yes.setOnClickListener(new View.OnClickListener()
			{
				@Override public void onClick(View v)
				{
					dialog.dismiss();
					imagefiles.add(pictureFile);
					dialog.dismiss();
					FragmentActivity activity = getActivity();
					Uri tempUri = getImageUri(activity, alteredBitmap);
					new File(getRealPathFromURI(tempUri));
					// Each getRealPathFromURI call queries MediaStore again, and the path from
					// this call goes into imagefile.
					imagefile.add(getRealPathFromURI(tempUri));
					// Six paths is the cap. The camera is released, so a later tap on the preview
					// only shows the "Camera?" toast until addCameraView runs again.
					if (imagefile.size() == 6)
					{
						stopcamera();
						Toast.makeText(getActivity(), "limit reached", Toast.LENGTH_LONG).show();
						limitreached = true;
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
					}
				}
			});
			btn_no.setOnClickListener(new View.OnClickListener()
			{
				@SuppressLint("SdCardPath") @Override public void onClick(View v)
				{
					// Declining rebuilds imagefile from the Dents folder, which drops any capture
					// paths it held, then resumes the preview while fewer than nine files match.
					File fileDir = new File("/sdcard/DCIM/Carz");
					if (!fileDir.exists()) fileDir.mkdirs();
					File fileDir01 = new File("/sdcard/DCIM/Carz/Dents");
					if (!fileDir01.exists()) fileDir01.mkdirs();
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
							allImagefile.add(file.getAbsolutePath() + File.separator + fileNames[i]);
							File files = new File(allImagefile.get(i));
							String path = files.getName();
							nameParts = path.split(delimiter);
							if (nameParts[0].equalsIgnoreCase(serviceTicketID))
							{
								tempArrayImagefile.add(nameParts[2].split("\\.")[0]);
								tempImagefile.add(file.getAbsolutePath() + File.separator + fileNames[i]);
								imagefile.add(file.getAbsolutePath() + File.separator + fileNames[i]);
							}
						}
					}
					if (imagefile.size() < 9)
					{
						mCamera.startPreview();
						surfaceview.setClickable(true);
					}
					else surfaceview.setClickable(false);
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	};

	// Asks whether to take extra damage photos. Yes hides the dent layout, shows the damage
	// layout, releases the camera and calls DisplayDents, which opens it again in the damage
	// layout. No only offers SAVE.
	private void dialougDisplay()
	{
		final Dialog dialogStatus = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialogStatus.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogStatus.setContentView(R.layout.vehicle_facility_status_dialog);
		dialogStatus.setCanceledOnTouchOutside(false);
		TextView txt_msg = (TextView)dialogStatus.findViewById(R.id.facilitytxt);
		txt_msg.setText("Do you want to capture extra damage photos of this vehicle, if any?");
		final Button Yesbtn = (Button)dialogStatus.findViewById(R.id.yesbtn);
		final Button nobtn = (Button)dialogStatus.findViewById(R.id.nobtn);
		nobtn.setEnabled(true);
		Yesbtn.setEnabled(true);
		Yesbtn.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				// Both buttons disable themselves first, so a second tap before the dialog closes
				// does nothing.
				Yesbtn.setEnabled(false);
				nobtn.setEnabled(false);
				dentsLayout.setVisibility(View.GONE);
				damazedPhotosLayout.setVisibility(View.VISIBLE);
				stopcamera();
				DisplayDents();
				dialogStatus.dismiss();
			}
		});
		nobtn.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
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

	// Opens the camera into rl as a centred preview sized to the screen height. A tap on rl takes
	// a picture into mPictureCallback.
	private void addCameraView(RelativeLayout rl)
	{
		// This opens the first back-facing camera. It throws while the camera is held, so a held
		// mCamera is released first.
		if (mCamera != null) stopcamera();
		mCamera = Camera.open();
		mCamera.setDisplayOrientation(90);
		Camera.Parameters parameters = mCamera.getParameters();
		Camera.Size pictureSize = CameraView.getOptimalPictureSize(parameters.getSupportedPictureSizes(), 640, 480);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Fits the picture height to the screen height and keeps the aspect ratio. For a 640×480
		// picture on a screen 1920 pixels high, scale is 4.0 and the view is 2560×1920, centred in
		// rl.
		float scale = (float)dm.heightPixels / pictureSize.height;
		int cameraViewWidth = (int)(pictureSize.width * scale);
		int cameraViewHeight = (int)(pictureSize.height * scale);
		System.out.println("scale: " + scale);
		System.out.println("cameraView: " + cameraViewWidth + ", " + cameraViewHeight);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(cameraViewWidth, cameraViewHeight);
		rlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		mCameraView = new CameraView(context);
		// Drops any earlier CameraView, so repeated calls, such as from capture_pic, don't stack
		// previews.
		rl.removeAllViews();
		mCameraView.setCamera(mCamera);
		rl.addView(mCameraView, rlp);
		rl.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				if (mCamera != null)
				{
					mCamera.takePicture(null, null, mPictureCallback);
				}
				else
				{
					Toast.makeText(context, "Camera?", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	// Same capture action as camerabuttonClick, packaged as a named listener class.
	class TakePictureBtnOnClickListener implements android.view.View.OnClickListener
	{
		public void onClick(View v)
		{
			if (mCamera != null)
			{
				mCamera.takePicture(null, null, mPictureCallback);
			}
			else
			{
				Toast.makeText(context, "Camera?", Toast.LENGTH_LONG).show();
			}
		}
	}

	// Main capture handler, used by the preview taps. Like the others, it writes the raw JPEG,
	// turns the bitmap by EXIF and opens the drawing dialog. Its dialog fills thumbnails and
	// switches to retake mode after six shots.
	public Camera.PictureCallback mPictureCallback = new Camera.PictureCallback()
	{
		public void onPictureTaken(byte[] data, Camera camera)
		{
			if (camera == null) return;
			String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
			String output_file_name = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + timeStamp + ".jpeg";
			File pictureFile = new File(output_file_name);
			if (pictureFile.exists()) pictureFile.delete();
			try
			{
				FileOutputStream fos = new FileOutputStream(pictureFile);
				BitmapFactory.Options options = new BitmapFactory.Options();
				mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
				try
				{
					fos.write(data);
					fos.close();
					ExifInterface exif = new ExifInterface(pictureFile.toString());
					if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("6"))
					{
						mBitmap = rotate(mBitmap, 90);
					}
					else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8"))
					{
						mBitmap = rotate(mBitmap, 270);
					}
					else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3"))
					{
						mBitmap = rotate(mBitmap, 180);
					}
					else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("0"))
					{
						mBitmap = rotate(mBitmap, 90);
					}
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				EditImageMethod(pictureFile, mBitmap);
			}
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
				Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
				camera.startPreview();
			}
		}

		// Same MediaStore insert as in mPictureCallback1. It returns the content URI of the new
		// image.
		public Uri getImageUri(Context inContext, Bitmap inImage)
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
			String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
			return Uri.parse(path);
		}

		// Same DATA-column lookup as in mPictureCallback1. The path is what imagefile stores.
		public String getRealPathFromURI(Uri uri)
		{
			Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
			cursor.moveToFirst();
			int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			String path = cursor.getString(idx);
			cursor.close();
			return path;
		}

		// Preview with drawing, as in mPictureCallback1. "Yes" stores the MediaStore copy of the
		// drawn-on bitmap, and "No" resumes the preview.
		private void EditImageMethod(final File pictureFile, final Bitmap mBitmap)
		{
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.custom_dialog_image);
			dialog.setCanceledOnTouchOutside(false);
			final ImageView image = (ImageView)dialog.findViewById(R.id.capturedImage);
			final Button btn_yes = (Button)dialog.findViewById(R.id.btn_yes);
			final Button btn_no = (Button)dialog.findViewById(R.id.btn_no);
			try
			{
				BitmapFactory.Options option = new BitmapFactory.Options();
				option.inJustDecodeBounds = true;
				alteredBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), mBitmap.getConfig());
				canvas = new Canvas(alteredBitmap);
				paint = new Paint();
				paint.setColor(Color.GREEN);
				paint.setStrokeWidth(5);
				matrix = new Matrix();
				canvas.drawBitmap(mBitmap, matrix, paint);
				image.setImageBitmap(alteredBitmap);
				// Lets the user mark the damage by drawing on the captured image
				image.setOnTouchListener(new View.OnTouchListener()
				{
					@Override public boolean onTouch(View v, MotionEvent event)
					{
						int action = event.getAction();
						switch (action)
						{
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
			}
			catch (Exception e)
			{
				Log.v("ERROR", e.toString());
			}
			btn_yes.setOnClickListener(new View.OnClickListener()
			{
				@Override public void onClick(View v)
				{
					dialog.dismiss();
					imagefiles.add(pictureFile);
					dialog.dismiss();
					if (imagefile != null)
					{
						Uri tempUri = getImageUri(getActivity(), alteredBitmap);
						File img = new File(getRealPathFromURI(tempUri));
						// Before the cap, the shot is appended and its 1-based position picks the
						// thumbnail: the third accepted shot gives size 3 and loads into image3.
						if (!limitreached)
						{
							imagefile.add(getRealPathFromURI(tempUri));
							switch (imagefile.size())
							{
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
									// The sixth shot hides the preview, turns on retake mode and
									// offers SAVE. The thumbnails get click listeners only now, so
									// earlier taps on them do nothing.
									surfaceview.setVisibility(View.INVISIBLE);
									limitreached = true;
									topview_sdone.setVisibility(View.VISIBLE);
									topview_sdone.setText("SAVE");
									// "Yes" on a thumbnail only marks slot n through
									// markSlotForRetake. The file is replaced by the next capture.
									image1.setOnClickListener(new View.OnClickListener()
									{
										@Override public void onClick(View v)
										{
											AlertDialog.Builder builders = new AlertDialog.Builder(getActivity());
											builders.setMessage("Do you want Remove Image or No ?");
											builders.setNegativeButton("No", new DialogInterface.OnClickListener()
											{
												@Override public void onClick(DialogInterface dialog, int whichButton)
												{
													dialog.dismiss();
												}
											});
											builders.setPositiveButton("Yes", new DialogInterface.OnClickListener()
											{
												@Override public void onClick(DialogInterface dialog, int whichButton)
												{
													markSlotForRetake(1);
													dialog.dismiss();
												}
											});
											builders.setTitle("Confirmation");
											Dialog dialogs = builders.create();
											dialogs.show();
										}
									});
									image2.setOnClickListener(new View.OnClickListener()
									{
										@Override public void onClick(View v)
										{
											AlertDialog.Builder builders = new AlertDialog.Builder(getActivity());
											builders.setMessage("Do you want Remove Image or No ?");
											builders.setNegativeButton("No", new DialogInterface.OnClickListener()
											{
												@Override public void onClick(DialogInterface dialog, int whichButton)
												{
													dialog.dismiss();
												}
											});
											builders.setPositiveButton("Yes", new DialogInterface.OnClickListener()
											{
												@Override public void onClick(DialogInterface dialog, int whichButton)
												{
													markSlotForRetake(2);
													dialog.dismiss();
												}
											});
											builders.setTitle("Confirmation");
											Dialog dialogs = builders.create();
											dialogs.show();
										}
									});
									image3.setOnClickListener(new View.OnClickListener()
									{
										@Override public void onClick(View v)
										{
											AlertDialog.Builder builders = new AlertDialog.Builder(getActivity());
											builders.setMessage("Do you want Remove Image or No ?");
											builders.setNegativeButton("No", new DialogInterface.OnClickListener()
											{
												@Override public void onClick(DialogInterface dialog, int whichButton)
												{
													dialog.dismiss();
												}
											});
											builders.setPositiveButton("Yes", new DialogInterface.OnClickListener()
											{
												@Override public void onClick(DialogInterface dialog, int whichButton)
												{
													markSlotForRetake(3);
													dialog.dismiss();
												}
											});
											builders.setTitle("Confirmation");
											Dialog dialogs = builders.create();
											dialogs.show();
										}
									});
									image4.setOnClickListener(new View.OnClickListener()
									{
										@Override public void onClick(View v)
										{
											AlertDialog.Builder builders = new AlertDialog.Builder(getActivity());
											builders.setMessage("Do you want Remove Image or No ?");
											builders.setNegativeButton("No", new DialogInterface.OnClickListener()
											{
												@Override public void onClick(DialogInterface dialog, int whichButton)
												{
													dialog.dismiss();
												}
											});
											builders.setPositiveButton("Yes", new DialogInterface.OnClickListener()
											{
												@Override public void onClick(DialogInterface dialog, int whichButton)
												{
													markSlotForRetake(4);
													dialog.dismiss();
												}
											});
											builders.setTitle("Confirmation");
											Dialog dialogs = builders.create();
											dialogs.show();
										}
									});
									image6.setOnClickListener(new View.OnClickListener()
									{
										@Override public void onClick(View v)
										{
											AlertDialog.Builder builders = new AlertDialog.Builder(getActivity());
											builders.setMessage("Do you want Remove Image or No ?");
											builders.setNegativeButton("No", new DialogInterface.OnClickListener()
											{
												@Override public void onClick(DialogInterface dialog, int whichButton)
												{
													dialog.dismiss();
												}
											});
											builders.setPositiveButton("Yes", new DialogInterface.OnClickListener()
											{
												@Override public void onClick(DialogInterface dialog, int whichButton)
												{
													markSlotForRetake(6);
													dialog.dismiss();
												}
											});
											builders.setTitle("Confirmation");
											Dialog dialogs = builders.create();
											dialogs.show();
										}
									});
									image5.setOnClickListener(new View.OnClickListener()
									{
										@Override public void onClick(View v)
										{
											AlertDialog.Builder builders = new AlertDialog.Builder(getActivity());
											builders.setMessage("Do you want Remove Image or No ?");
											builders.setNegativeButton("No", new DialogInterface.OnClickListener()
											{
												@Override public void onClick(DialogInterface dialog, int whichButton)
												{
													dialog.dismiss();
												}
											});
											builders.setPositiveButton("Yes", new DialogInterface.OnClickListener()
											{
												@Override public void onClick(DialogInterface dialog, int whichButton)
												{
													markSlotForRetake(5);
													dialog.dismiss();
												}
											});
											builders.setTitle("Confirmation");
											Dialog dialogs = builders.create();
											dialogs.show();
										}
									});
									break;
							}
							// For sizes 1 to 5 the preview shows again, the arrow whose number
							// equals the path count is shown, and the preview restarts for the
							// next shot.
							if (imagefile.size() != 6)
							{
								surfaceview.setVisibility(View.VISIBLE);
								cameraview01.setVisibility(View.GONE);
								cameraview02.setVisibility(View.GONE);
								cameraview03.setVisibility(View.GONE);
								cameraview04.setVisibility(View.GONE);
								buttonview.setVisibility(View.GONE);
								hideArrows();
								switch (imagefile.size())
								{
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
						}
						else
						{
							// In retake mode the new path replaces index editposition−1 and the
							// same thumbnail reloads, so slot 4 replaces index 3 and imagefile
							// keeps six entries. editposition must be 1 to 6, as markSlotForRetake
							// sets it.
							if (imagefile.size() > 0)
							{
								imagefile.set(editposition - 1, getRealPathFromURI(tempUri));
								switch (editposition)
								{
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
								// The preview hides again until another thumbnail is marked for
								// retake.
								surfaceview.setVisibility(View.INVISIBLE);
							}
						}
					}
				}
			});
			btn_no.setOnClickListener(new View.OnClickListener()
			{
				@Override public void onClick(View v)
				{
					// Declining keeps imagefile as it is and restarts the preview while it holds
					// six paths or fewer.
					if (imagefile.size() <= 6)
					{
						mCamera.startPreview();
						surfaceview.setClickable(true);
					}
					else surfaceview.setClickable(false);
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	};

	// Returns a new bitmap turned degree degrees clockwise. createBitmap sizes the result to the
	// turned bounds, so a 90° turn of 4000×3000 gives 3000×4000, and the filter flag smooths the
	// resample.
	public static Bitmap rotate(Bitmap bitmap, int degree)
	{
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Matrix mtx = new Matrix();
		mtx.setRotate(degree);
		return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
	}

	@Override public void onPause()
	{
		super.onPause();
	}

	// Releases the camera that onCreateView opened, unless it is released already.
	@Override public void onDestroyView()
	{
		super.onDestroyView();
		if (mCamera != null) stopcamera();
	}

	public void setstatus(int i)
	{
	}

	public void setitem(int i)
	{
	}

	// One file queued for upload, with its name and the extension MimeTypeMap reads from its path,
	// such as "png" for AB12_1_3.png.
	public class UploadFile
	{
		File file;
		String fileName;
		String fileType;
	}

	// Rebuilds imagefile and uploadPaths from the DamagedPhotos files whose first name part
	// matches the ticket. It does the same pass as onPauseFragment, but on the other folder and
	// its own code list.
	public void SaveDamazedPhotos()
	{
		s3codesDamazed.clear();
		uploadPaths = new ArrayList<>();
		File fileDir = new File("/sdcard/DCIM/Carz");
		if (!fileDir.exists()) fileDir.mkdirs();
		File fileDir01 = new File("/sdcard/DCIM/Carz/DamagedPhotos");
		if (!fileDir01.exists()) fileDir01.mkdirs();
		File file01 = new File("/sdcard/DCIM/Carz/DamagedPhotos");
		fileNames = file01.list();
		imagefile.clear();
		allImagefile.clear();
		if (fileNames.length > 0)
		{
			for (int i = 0; i < fileNames.length; i++)
			{
				allImagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
				File files = new File(allImagefile.get(i));
				String path = files.getName();
				nameParts = path.split(delimiter);
				if (nameParts[0].equalsIgnoreCase(serviceTicketID))
				{
					imagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
				}
			}
		}

		for (int k = 0; k < imagefile.size(); k++)
		{

			File file = new File(imagefile.get(k));
			UploadFile uploadFile = new UploadFile();
			uploadFile.file = file;
			uploadFile.fileName = file.getName();
			uploadFile.fileType = MimeTypeMap.getFileExtensionFromUrl(imagefile.get(k));
			uploadPaths.add(uploadFile);
		}

		for (int j = 0; j < uploadPaths.size(); j++)
		{
		}
	}

	// Reports step 5 to the parent through the listener set in onAttachParentFragment.
	public void SaveDents()
	{
		setstatus(5);
		onDentsInfoDone.onDentsInfoDone(5);
	}

	// Rebuilds imagefile and uploadPaths from the matching Dents files. Because it reuses
	// imagefile, calling it replaces any capture paths held there, which SAVE would otherwise
	// upload.
	public void onPauseFragment()
	{
		s3codes.clear();
		uploadPaths = new ArrayList<>();
		File fileDir = new File("/sdcard/DCIM/Carz");
		if (!fileDir.exists()) fileDir.mkdirs();
		File fileDir01 = new File("/sdcard/DCIM/Carz/Dents");
		if (!fileDir01.exists()) fileDir01.mkdirs();
		File file01 = new File("/sdcard/DCIM/Carz/Dents");
		fileNames = file01.list();
		imagefile.clear();
		allImagefile.clear();
		if (fileNames.length > 0)
		{
			for (int i = 0; i < fileNames.length; i++)
			{
				allImagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
				File files = new File(allImagefile.get(i));
				String path = files.getName();
				nameParts = path.split(delimiter);
				if (nameParts[0].equalsIgnoreCase(serviceTicketID))
				{
					imagefile.add(file01.getAbsolutePath() + File.separator + fileNames[i]);
				}
			}
		}

		for (int k = 0; k < imagefile.size(); k++)
		{

			File file = new File(imagefile.get(k));
			UploadFile uploadFile = new UploadFile();
			uploadFile.file = file;
			uploadFile.fileName = file.getName();
			uploadFile.fileType = MimeTypeMap.getFileExtensionFromUrl(imagefile.get(k));
			uploadPaths.add(uploadFile);
		}

		for (int j = 0; j < uploadPaths.size(); j++)
		{
		}
	}

	// Downloads one dent image by URL off the main thread and puts it in the slot named by the
	// fourth "_" part of the URL. A name ending in "_4.jpg" gives slot 4. A progress dialog covers
	// the download.
	private class LoadImage extends AsyncTask<String, String, Bitmap>
	{
		ProgressDialog mProgress = null;

		@Override protected void onPreExecute()
		{
			super.onPreExecute();
			mProgress = new ProgressDialog(context);
			mProgress.setMessage("Loading Image ....");
			mProgress.show();
		}

		@Override protected Bitmap doInBackground(String... args)
		{
			try
			{
				bitmap = BitmapFactory.decodeStream((InputStream)new URL(args[0]).getContent());
				nameParts = args[0].split(delimiter);
				// If the parse fails after the download, the exception is caught and the bitmap is
				// still returned, but imagePosition keeps its earlier value and picks the slot.
				imagePosition = Integer.parseInt(nameParts[3].split("\\.")[0]);
				imagePositionfile.add(imagePosition);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return bitmap;
		}

		@Override protected void onPostExecute(Bitmap myBitmap)
		{
			mProgress.dismiss();
			// A null result means the download or decode failed, and only a toast is shown.
			if (myBitmap != null)
			{
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				myBitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
				try
				{
					if (imagePosition == 1)
					{
						dent1.setImageBitmap(myBitmap);
						dent1.setVisibility(View.VISIBLE);
						dentLayout1.setVisibility(View.VISIBLE);
					}
					else if (imagePosition == 2)
					{
						dent2.setImageBitmap(myBitmap);
						dent2.setVisibility(View.VISIBLE);
						dentLayout2.setVisibility(View.VISIBLE);
					}
					else if (imagePosition == 3)
					{
						dent3.setImageBitmap(myBitmap);
						dent3.setVisibility(View.VISIBLE);
						dentLayout3.setVisibility(View.VISIBLE);
					}
					else if (imagePosition == 4)
					{
						dent4.setImageBitmap(myBitmap);
						dent4.setVisibility(View.VISIBLE);
						dentLayout4.setVisibility(View.VISIBLE);
					}
					else if (imagePosition == 5)
					{
						dent5.setImageBitmap(myBitmap);
						dent5.setVisibility(View.VISIBLE);
						dentLayout5.setVisibility(View.VISIBLE);
					}
					else if (imagePosition == 6)
					{
						dent6.setImageBitmap(myBitmap);
						dent6.setVisibility(View.VISIBLE);
						dentLayout6.setVisibility(View.VISIBLE);
					}
					else if (imagePosition == 7)
					{
						dent7.setImageBitmap(myBitmap);
						dent7.setVisibility(View.VISIBLE);
						dentLayout7.setVisibility(View.VISIBLE);
					}
					else if (imagePosition == 8)
					{
						dent8.setImageBitmap(myBitmap);
						dent8.setVisibility(View.VISIBLE);
						dentLayout8.setVisibility(View.VISIBLE);
					}
					else if (imagePosition == 9)
					{
						dent9.setImageBitmap(myBitmap);
						dent9.setVisibility(View.VISIBLE);
						dentLayout9.setVisibility(View.VISIBLE);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				Toast.makeText(context, "Image Does Not exist or Network Error", Toast.LENGTH_SHORT).show();
			}
		}
	}

	// Shows the bitmap of slot position01 in a 400×400 dp dialog. Edit deletes that slot's file
	// and reopens the camera to take it again. Close rescans the Dents folder and resumes the
	// preview below nine files.
	public void imageClickMethod(final int position01, Bitmap mBitmap)
	{
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		dialog.setContentView(R.layout.custom_dialog_image);
		dialog.setCanceledOnTouchOutside(false);
		imageHeight = 400;
		imagewidth = 400;
		// dp become pixels through the display density: at density 2.0 the dialog is 800×800 px.
		imageHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageHeight, dm);
		imagewidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imagewidth, dm);
		dialog.getWindow().setLayout(imagewidth, imageHeight);
		final ImageView image = (ImageView)dialog.findViewById(R.id.capturedImage);
		final Button btn_yes = (Button)dialog.findViewById(R.id.btn_yes);
		final Button btn_no = (Button)dialog.findViewById(R.id.btn_no);
		btn_no.setText("Close");
		btn_yes.setText("Edit");
		try
		{
			BitmapFactory.Options option = new BitmapFactory.Options();
			option.inJustDecodeBounds = true;
			imageHeight = 300;
			imagewidth = 360;
			// The image view gets 360×300 dp, so 720×600 px at density 2.0.
			imagewidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imagewidth, dm);
			imageHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageHeight, dm);
			image.setImageBitmap(mBitmap);
			image.getLayoutParams().height = imageHeight;
			image.getLayoutParams().width = imagewidth;
		}
		catch (Exception e)
		{
			Log.v("ERROR", e.toString());
		}
		btn_yes.setOnClickListener(new View.OnClickListener()
		{
			@SuppressLint("SdCardPath") @Override public void onClick(View v)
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
						allImagefile.add(file.getAbsolutePath() + File.separator + fileNames[i]);
						File files = new File(allImagefile.get(i));
						String path = files.getName();
						nameParts = path.split(delimiter);
						if (nameParts[0].equalsIgnoreCase(serviceTicketID))
						{
							tempArrayImagefile.add(nameParts[2].split("\\.")[0]);
							// Unlike the other scans, this one stores bare names in tempImagefile.
							// The loop below splits them, and for "AB12_1_3.png" the third part
							// gives 3.
							tempImagefile.add(fileNames[i]);
							imagefile.add(file.getAbsolutePath() + File.separator + fileNames[i]);
						}
					}
				}
				int positionValue = 0;
				// Finds the file whose number equals position01, deletes it, and removes index i
				// from imagePositionfile and imagefile, where i is where getFromSdcard last
				// recorded that slot number.
				for (int k = 0; k < imagefile.size(); k++)
				{
					nameParts = tempImagefile.get(k).split(delimiter);
					positionValue = Integer.parseInt(nameParts[2].split("\\.")[0]);
					if (positionValue == position01)
					{
						File file01 = new File(imagefile.get(k));
						if (file01.exists())
						{
							file01.delete();
							for (int i = 0; i < imagePositionfile.size(); i++)
							{
								if (imagePositionfile.get(i) == position01)
								{
									imagePositionfile.remove(i);
									imagefile.remove(i);
									break;
								}
							}
						}
					}
				}
				// Both branches end in getFromSdcard, which rescans the folder. Below nine paths
				// the camera view shows and the preview restarts first.
				if (imagefile.size() == 9) getFromSdcard();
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
				// Hides the emptied slot. getFromSdcard has already hidden every slot and shown
				// again only those that still have a file.
				if (position01 == 1)
				{
					dent1.setVisibility(View.INVISIBLE);
					dentLayout1.setVisibility(View.INVISIBLE);
				}
				else if (position01 == 2)
				{
					dent2.setVisibility(View.INVISIBLE);
					dentLayout2.setVisibility(View.INVISIBLE);
				}
				else if (position01 == 3)
				{
					dent3.setVisibility(View.INVISIBLE);
					dentLayout3.setVisibility(View.INVISIBLE);
				}
				else if (position01 == 4)
				{
					dent4.setVisibility(View.INVISIBLE);
					dentLayout4.setVisibility(View.INVISIBLE);
				}
				else if (position01 == 5)
				{
					dent5.setVisibility(View.INVISIBLE);
					dentLayout5.setVisibility(View.INVISIBLE);
				}
				else if (position01 == 6)
				{
					dent6.setVisibility(View.INVISIBLE);
					dentLayout6.setVisibility(View.INVISIBLE);
				}
				else if (position01 == 7)
				{
					dent7.setVisibility(View.INVISIBLE);
					dentLayout7.setVisibility(View.INVISIBLE);
				}
				else if (position01 == 8)
				{
					dent8.setVisibility(View.INVISIBLE);
					dentLayout8.setVisibility(View.INVISIBLE);
				}
				else if (position01 == 9)
				{
					dent9.setVisibility(View.INVISIBLE);
					dentLayout9.setVisibility(View.INVISIBLE);
				}
				dialog.dismiss();
			}
		});
		btn_no.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				File fileDir = new File("/sdcard/DCIM/Carz");
				if (!fileDir.exists()) fileDir.mkdirs();
				File fileDir01 = new File("/sdcard/DCIM/Carz/Dents");
				if (!fileDir01.exists()) fileDir01.mkdirs();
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
						allImagefile.add(file.getAbsolutePath() + File.separator + fileNames[i]);
						File files = new File(allImagefile.get(i));
						String path = files.getName();
						nameParts = path.split(delimiter);
						if (nameParts[0].equalsIgnoreCase(serviceTicketID))
						{
							tempArrayImagefile.add(nameParts[2].split("\\.")[0]);
							tempImagefile.add(file.getAbsolutePath() + File.separator + fileNames[i]);
							imagefile.add(file.getAbsolutePath() + File.separator + fileNames[i]);
						}
					}
				}
				if (imagefile.size() < 9)
				{
					mCamera.startPreview();
					surfaceview.setClickable(true);
				}
				else surfaceview.setClickable(false);
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	// A dent tap opens imageClickMethod with the slot number and that slot's bitmap. The cast
	// needs a BitmapDrawable, which setImageBitmap provides.
	@Override public void onClick(View v)
	{
		if (v.getId() == R.id.dent1)
		{
			BitmapDrawable drawable = (BitmapDrawable)dent1.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(1, bitmap);
		}
		else if (v.getId() == R.id.dent2)
		{
			BitmapDrawable drawable = (BitmapDrawable)dent2.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(2, bitmap);
		}
		else if (v.getId() == R.id.dent3)
		{
			BitmapDrawable drawable = (BitmapDrawable)dent3.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(3, bitmap);
		}
		else if (v.getId() == R.id.dent4)
		{
			BitmapDrawable drawable = (BitmapDrawable)dent4.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(4, bitmap);
		}
		else if (v.getId() == R.id.dent5)
		{
			BitmapDrawable drawable = (BitmapDrawable)dent5.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(5, bitmap);
		}
		else if (v.getId() == R.id.dent6)
		{
			BitmapDrawable drawable = (BitmapDrawable)dent6.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(6, bitmap);
		}
		else if (v.getId() == R.id.dent7)
		{
			BitmapDrawable drawable = (BitmapDrawable)dent7.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(7, bitmap);
		}
		else if (v.getId() == R.id.dent8)
		{
			BitmapDrawable drawable = (BitmapDrawable)dent8.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(8, bitmap);
		}
		else if (v.getId() == R.id.dent9)
		{
			BitmapDrawable drawable = (BitmapDrawable)dent9.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageClickMethod(9, bitmap);
		}
	}

	// Parent callback. SaveDents passes 5 through it.
	public interface onDentsInfoDone
	{
		void onDentsInfoDone(int i);
	}

	// Bound to the same parent as onDentsInfoDone in onAttachParentFragment.
	public interface showStackTrace
	{
		void showStackTrace();
	}

	// Four tab pages, each a new RequestFragment with empty arguments. The step title strings tell
	// the tabs apart.
	class OrdersPagerAdapter extends FragmentPagerAdapter
	{
		private int NUM_ITEMS = 4;

		public OrdersPagerAdapter(FragmentManager fragmentManager)
		{
			super(fragmentManager);
		}

		@Override public int getCount()
		{
			return NUM_ITEMS;
		}

		@Override public Fragment getItem(int position)
		{
			Fragment fragment = null;
			switch (position)
			{
				case 0:
					fragment = RequestFragment.newInstance("", "");
					break;
				case 1:
					fragment = RequestFragment.newInstance("", "");
					break;
				case 2:
					fragment = RequestFragment.newInstance("", "");
					break;
				case 3:
					fragment = RequestFragment.newInstance("", "");
					break;
			}
			return fragment;
		}

		@Override public CharSequence getPageTitle(int position)
		{
			String title = "";

			// Positions outside 0 to 3 get an empty title.
			if (position == 0) title = getActivity().getResources().getString(R.string.step1_Partdetail);
			else if (position == 1) title = getActivity().getResources().getString(R.string.step2_images);
			else if (position == 2) title = getActivity().getResources().getString(R.string.step3_Options);
			else if (position == 3) title = getActivity().getResources().getString(R.string.step4_VehicleMapping);

			return title;
		}
	}

	private void showProgressDialog()
	{
		// Needs createProgressDialog to have run, as uploadimage does first.
		if (!pDialog.isShowing()) pDialog.show();
	}

	private void hideProgressDialog()
	{
		// Needs createProgressDialog to have run. The upload subscribers call it when the batch
		// completes or a request fails.
		if (pDialog.isShowing()) pDialog.hide();
	}

	private void createProgressDialog()
	{
		// A new dialog for each upload. It can't be cancelled, so it stays up until onCompleted or
		// onError hides it.
		pDialog = new ProgressDialog(getActivity());
		pDialog.setMessage("Loading...");
		pDialog.setCancelable(false);
	}
}
