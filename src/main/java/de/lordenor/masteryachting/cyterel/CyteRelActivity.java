/*
 * Lets the user attach geotagged photos to one contract, keep them as JSON entries on the device,
 * upload the pending ones and view server-supplied spots on a map. onCreate finds the contract in
 * Realm, restores that contract's picture array from preferences, then reuses a cached spot list
 * younger than one day or fetches it with LoadTask before building a three-tab pager. Static
 * fields (contract, json, pictureArray, items, adapter, arrayPrefs) are shared by the activity,
 * its nested fragments and its tasks, so those only work after onCreate has filled them. A photo
 * passes through takePicture or the gallery, onActivityResult, showNameDialog and saveEntry;
 * UploadTask posts pending entries and marks them uploaded.
 */
package de.lordenor.masteryachting.cyterel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ApiClient;
import app.model.realm.support.AppUtils;
import app.booking.model.Contract;
import app.booking.model.FishingSpot;
import app.booking.model.MarkerItem;
import app.cyterel.ActivityClickListener;
import app.cyterel.ActivityDialogClickListener;
import app.cyterel.DeleteFileClickListener;
import app.core.base.stickandclick.GalleryClickListener;
import app.cyterel.InfoWindowAdapter;
import app.cyterel.LocationPermissionClickListener;
import app.cyterel.LocationSettingsClickListener;
import app.cyterel.MarkerInfoLoader;
import app.cyterel.PageChangeTabListener;
import app.cyterel.PermissionCheckClickListener;
import app.core.base.stickandclick.PermissionRequestClickListener;
import app.cyterel.PictureAdapter;
import app.cyterel.PictureComparator;
import app.cyterel.SaveNameClickListener;
import app.cyterel.StoragePermissionClickListener;
import app.cyterel.TrialCheckClickListener;
import app.cyterel.TrialExportClickListener;

import de.lordenor.masteryachting.R;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for location fixes itself; onLocationChanged keeps the better fix in lastLocation, and
 * takePicture refuses to start the camera until lastLocation is set.
 */
public class CyteRelActivity extends AppCompatActivity
		implements LocationListener
{
	public static final String TAG = CyteRelActivity.class.getSimpleName();

	public CoordinatorLayout coordinatorLayout;
	public FloatingActionButton fab, fabTakePhoto, fabChooseGallery;
	public TextView labelTakePhoto, labelGallery;
	public Animation fabOpen, fabClose, rotateForward, rotateBackward;
	public boolean fabExpanded = false;
	public TabLayout tabLayout;
	public ViewPager viewPager;

	/**
	 * Static so the nested static fragments and tasks can read it; UploadFragment returns no view
	 * while it is null.
	 */
	public static Contract contract;
	/**
	 * Server spot list with a "time" field in seconds added by LoadTask; MapFragment reads its
	 * "cyteRel" array.
	 */
	public static JSONObject json;
	/**
	 * Saved entries in saving order, each holding a base64 image, names, coordinates, ids and an
	 * "uploaded" flag; after each change it is written back to arrayPrefs as one string.
	 */
	public static JSONArray pictureArray;
	/**
	 * One display item per entry, but re-sorted by PictureComparator, so positions here differ
	 * from pictureArray indexes; pictureIndex and itemIndex translate between the two.
	 */
	public static List<MarkerItem> items;
	/**
	 * Shared by the first two tabs' recycler views, so a change to items shows in both.
	 */
	public static PictureAdapter adapter;
	/**
	 * Set by TabPagerAdapter when the pages are created or restored; null until the pager exists.
	 */
	public UploadFragment uploadFragment;
	public MapFragment mapFragment;

	/**
	 * True only from a refresh menu tap until its LoadTask finishes; it makes onPostExecute redraw
	 * markers instead of building the pager.
	 */
	public boolean refreshing;
	public SharedPreferences jsonPrefs;
	public static SharedPreferences arrayPrefs;
	public static LocationManager locationManager;
	public Location lastLocation;
	public Realm realm;

	/**
	 * Plain file URI of the camera output; kept in the instance state so onActivityResult can
	 * still find the file after the activity is recreated.
	 */
	public Uri photoUri;
	/**
	 * Longest allowed image side in pixels, read from preferences with 1600 as the default.
	 */
	public int maxImageSize;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tablayout_viewpager);
		if (savedInstanceState != null)
		{
			photoUri = savedInstanceState.getParcelable("photoUri");
		}

		realm = Realm.getDefaultInstance();
		String contractNumber = getIntent().getStringExtra("contract_number");
		// Returns the first Contract whose contractNumber matches the intent extra; a missing or
		// unknown number gives null, and the activity finishes before any other field is set up.
		contract = (Contract) app.model.realm.support.AppUtils.queryFirst(realm, realm, Contract.class,
				"contractNumber", contractNumber);

		if (contract == null)
		{
			finish();
			return;
		}

		SharedPreferences imageSizePrefs =
				getSharedPreferences(getString(R.string.preference_max_image_size), MODE_PRIVATE);
		maxImageSize = imageSizePrefs.getInt(getString(R.string.savedImageSize), 1600);
		jsonPrefs = getSharedPreferences(getString(R.string.preference_jsonStrings), MODE_PRIVATE);
		arrayPrefs =
				getSharedPreferences(getString(R.string.preference_jsonArray_cyteRel), MODE_PRIVATE);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_tablayout_viewpager);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(R.string.stick_and_click);

		items = new ArrayList<>();
		adapter = new PictureAdapter(this, items);

		tabLayout = (TabLayout) findViewById(R.id.tabLayout_tablayout_viewpager);
		viewPager = (ViewPager) findViewById(R.id.viewPager_tablayout_viewpager);

		TextView textView = (TextView) findViewById(R.id.textView_contract_details);
		DateFormat mediumDateFormat = android.text.format.DateFormat.getDateFormat(this);
		textView.setText(this.getString(R.string.contract_details,
				String.format("%s - %s", mediumDateFormat.format(contract.getCheckInDate()),
						mediumDateFormat.format(contract.getCheckOutDate())),
				contract.getAreaName(), contract.getBoatName()));

		coordinatorLayout = (CoordinatorLayout) findViewById(R.id.layout_tabLayout_viewPager);
		fab = (FloatingActionButton) findViewById(R.id.floating_action_button);
		fab.show();
		fabTakePhoto = (FloatingActionButton) findViewById(R.id.fab_take_photo);
		fabChooseGallery = (FloatingActionButton) findViewById(R.id.fab_choose_from_gallery);
		labelTakePhoto = (TextView) findViewById(R.id.textView_fab_take_photo);
		labelGallery = (TextView) findViewById(R.id.textView_fab_take_from_gallery);

		fabOpen = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
		fabClose = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
		rotateForward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_forward);
		rotateBackward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_backward);

		// The key is per contract, "<contractId>/cyteRel". saveEntry, removePicture and
		// UploadTask write under the same key and must stay in sync with it.
		String jsonArrayString = arrayPrefs.getString(contract.getContractId() + "/cyteRel", "");
		if (!jsonArrayString.isEmpty())
		{
			try
			{
				pictureArray = new JSONArray(jsonArrayString);
				Log.d(TAG, "JSONArrayCyteRel: " + pictureArray.toString());
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			pictureArray = new JSONArray();
		}

		String jsonString = jsonPrefs.getString(getString(R.string.jsonString_stick_and_click), "");
		// With a network, the cache is used only if younger than a day, else LoadTask reloads it;
		// without a network any cached copy is shown however old, and with no cache no pager is
		// built.
		if (AppUtils.isNetworkAvailable(this))
		{
			if (jsonString.isEmpty())
			{
				// load from server
				LoadTask loadTask = new LoadTask(this);
				loadTask.execute();
			}
			else
			{
				try
				{
					json = new JSONObject(jsonString);
					long unixTime = System.currentTimeMillis() / 1000L;
					// Both sides are in seconds: stored at 1000000 and now 1086400 gives exactly
					// 86400, which already counts as stale and triggers a reload.
					if (unixTime - json.getLong("time") >= 86400)
					{
						// load from server
						LoadTask loadTask = new LoadTask(this);
						loadTask.execute();
					}
					else
					{
						Log.d(TAG, json.toString());
						// show json info
						setupViewPager();
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}
		else
		{
			if (!jsonString.isEmpty())
			{
				try
				{
					json = new JSONObject(jsonString);
					Log.d(TAG, json.toString());
					// show json info
					setupViewPager();
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}

		fab.setOnClickListener(new ActivityClickListener(this));
		fabTakePhoto.setOnClickListener(new PermissionCheckClickListener(this));
		fabChooseGallery.setOnClickListener(new GalleryClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_refresh, menu);
		return true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Pairs with the restore at the top of onCreate.
		outState.putParcelable("photoUri", photoUri);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// Closes the instance opened by getDefaultInstance in onCreate.
		realm.close();
	}

	/**
	 * Appends one entry to pictureArray and writes the whole array under the contract's key. EXIF
	 * coordinates from a gallery image take precedence over the current fix; with neither, nothing
	 * is saved and a toast is shown. The bitmap is stored as base64 JPEG at quality 90 inside the
	 * JSON, so every entry carries its full image. New entries start with uploaded false, which
	 * UploadTask later flips.
	 */
	public final void saveEntry(Bitmap bitmap, String imageName, String name, double[] exifCoords)
	{
		String encodedImage = AppUtils.encodeBitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 90);

		if (lastLocation != null || exifCoords != null)
		{
			try
			{
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("image", encodedImage);
				jsonObject.put("imageName", imageName);
				jsonObject.put("name", name);
				if (exifCoords != null)
				{
					Log.d(TAG, "JSONObject: " + exifCoords[0] + "," + exifCoords[1]);
					//noinspection SuspiciousNameCombination
					jsonObject.put("lat", exifCoords[0]);
					jsonObject.put("lon", exifCoords[1]);
				}
				else
				{
					Log.d(TAG, "JSONObject: " + lastLocation.getLatitude() + "," + lastLocation.getLongitude());
					jsonObject.put("lat", lastLocation.getLatitude());
					jsonObject.put("lon", lastLocation.getLongitude());
				}
				// The user id comes from the first customer of the contract.
				jsonObject.put("userId", contract.getCustomers().first().getUserAuth());
				jsonObject.put("contractId", contract.getContractId());
				jsonObject.put("revierId", contract.getArea());
				jsonObject.put("uploaded", false);
				pictureArray.put(jsonObject);
				arrayPrefs.edit().putString(contract.getContractId() + "/cyteRel", pictureArray.toString())
						.apply();
				Log.d(TAG, "JSONArrayCyteRel: " + pictureArray.toString());
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			Toast.makeText(this, R.string.no_location_data, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onLocationChanged(Location location)
	{
		// A fix that AppUtils.isBetterLocation rejects leaves lastLocation unchanged.
		if (AppUtils.isBetterLocation(location, lastLocation))
		{
			lastLocation = location;
			Log.d(TAG, "LocationChanged: " + lastLocation.getLatitude() + "," + lastLocation.getLongitude());
		}
	}

	@Override
	public void onProviderDisabled(String provider) {}

	@Override
	public void onProviderEnabled(String provider) {}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_refresh)
		{
			if (AppUtils.isNetworkAvailable(this))
			{
				// Set before the task starts so LoadTask.onPostExecute redraws the markers rather
				// than building another pager.
				refreshing = true;
				LoadTask loadTask = new LoadTask(this);
				loadTask.execute();
			}
			else
			{
				app.model.realm.support.AppUtils.showToast(this, R.string.no_connection, Toast.LENGTH_LONG);
			}

			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		MenuItem refreshItem = menu.findItem(R.id.action_refresh);
		// Refresh is enabled only if a network is available at the moment the menu is prepared.
		if (AppUtils.isNetworkAvailable(this))
		{
			refreshItem.setEnabled(true);
		}
		else
		{
			refreshItem.setEnabled(false);
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		switch (requestCode)
		{
			// Request code 1 comes from requestLocationPermission, which asks for fine and coarse
			// location; updates start only when both are granted.
			case 1:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
						&& grantResults[1] == PackageManager.PERMISSION_GRANTED)
				{
					startLocationUpdates();
				}
				else
				{
					app.model.realm.support.AppUtils.showToast(this,
							R.string.permission_location_rationale_stick_and_click, Toast.LENGTH_LONG);
				}
				break;
			// Request code 2 comes from requestLocationAndStorage (three permissions) or
			// requestStoragePermission (one); the picture is taken only when every requested
			// permission was granted. Example: storage and coarse granted but fine denied gives a
			// count of 2 of 3, so the combined rationale is shown.
			case 2:
				int locationStorageGrantCount = 0;

				if (grantResults.length > 0)
				{
					for (int grantResult : grantResults)
					{
						if (grantResult == PackageManager.PERMISSION_GRANTED)
						{
							locationStorageGrantCount++;
						}
					}
				}

				// An empty result is a cancelled request: nothing was granted.
				if (grantResults.length == 0)
				{
					break;
				}
				if (locationStorageGrantCount == grantResults.length)
				{
					takePicture();
				}
				else if (grantResults.length == 1)
				{
					app.model.realm.support.AppUtils.showToast(this,
							R.string.permission_write_external_storage_rationale, Toast.LENGTH_LONG);
				}
				else
				{
					app.model.realm.support.AppUtils.showToast(this,
							R.string.permission_location_storage_rationale, Toast.LENGTH_LONG);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// Registers location updates, or asks for permission, each time the activity becomes
		// visible; onStop removes them.
		startLocationUpdates();

		// Rebuilds items from pictureArray on every start, decoding each base64 image, so saves
		// and removals made since are reflected.
		items.clear();
		adapter.notifyDataSetChanged();
		try
		{
			for (int i = 0; i < pictureArray.length(); i++)
			{
				JSONObject jsonObject = pictureArray.getJSONObject(i);
				Bitmap bitmap = AppUtils.base64ToBitmap(jsonObject.getString("image"));
				items.add(new MarkerItem(bitmap, jsonObject.getString("name"), jsonObject.optBoolean("uploaded")));
				adapter.notifyItemInserted(items.size() - 1);
			}

			// Sorting reorders items, so the per-item insert notifications are followed by a full
			// refresh.
			sortPictures();
			adapter.notifyDataSetChanged();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();

		if (locationManager != null)
		{
			if (ContextCompat
					.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat
					.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			{
				// Without a location permission no updates were registered.
			}
			else
			{
				locationManager.removeUpdates(this);
			}
		}
	}

	/**
	 * Called once json is available, from onCreate with cached data or from LoadTask; the
	 * fragments read the static json and pictureArray when their views are built.
	 */
	public final void setupViewPager()
	{
		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), getString(R.string.instructions),
				getString(R.string.upload), getString(R.string.map));
		tabLayout.addOnTabSelectedListener(new PageChangeTabListener(this, viewPager));
		viewPager.setAdapter(adapter);
		// With three pages and a limit of 3, every page's view stays alive when switching tabs, so
		// uploadFragment and mapFragment stay usable.
		viewPager.setOffscreenPageLimit(3);
		tabLayout.setupWithViewPager(viewPager);
	}

	/**
	 * Requires a known location first. With one, it creates a file whose prefix joins area,
	 * contract id and a yyyyMMdd_HHmmss timestamp with underscores, and starts the camera with
	 * request code 10 writing into it. Without one, it asks the user to wait if a provider is on,
	 * or offers the location settings if none is.
	 */
	public final void takePicture()
	{
		if (lastLocation != null)
		{
			Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// Ensure that there's a camera activity to handle the intent
			if (takePictureIntent.resolveActivity(getPackageManager()) != null)
			{
				File photoFile = null;
				try
				{
					String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
					photoFile = AppUtils
							.createImageFile(getString(R.string.app_name), contract.getArea() + "_" + contract
									.getContractId() + "_" + timeStamp + "_", ".jpg");
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				if (photoFile != null)
				{
					// photoUri keeps the plain file URI so onActivityResult can open the file by
					// path, while the camera receives the FileProvider content URI.
					photoUri = Uri.fromFile(photoFile);
					Uri photoURI = FileProvider
							.getUriForFile(this, "de.lordenor.masteryachting", photoFile);
					takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
					startActivityForResult(takePictureIntent, 10);
				}
			}
		}
		else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
		{
			app.model.realm.support.AppUtils.showToast(this, R.string.no_location_data_please_wait, Toast.LENGTH_LONG);
		}
		else
		{
			showLocationSettingsDialog();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode)
		{
			// Camera result: the photo is decoded limited to maxImageSize and logged as an
			// analytics event, then the file is deleted and recreated empty, so only the bitmap
			// goes on to the name dialog. If deleting or recreating fails, the dialog is not
			// shown.
			case 10:
				if (resultCode == RESULT_OK)
				{
					Bitmap originalImage =
							AppUtils.decodeOrientedBitmap(this, photoUri, maxImageSize, true);

					if (originalImage != null)
					{
						Bundle params = new Bundle();
						params.putString("contract_id", contract.getContractId());
						FirebaseAnalytics firebaseAnalytics = AppUtils.initAnalytics(this);
						firebaseAnalytics.logEvent("picture_saved", params);

						File imageFile = new File(photoUri.getPath());
						if (imageFile.delete())
						{
							boolean success = false;
							try
							{
								success = imageFile.createNewFile();
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
							if (success)
							{
								showNameDialog(originalImage, imageFile, null);
							}
						}
					}
				}
				else if (resultCode == RESULT_CANCELED)
				{
					// delete photo uri
					File imageFile = new File(photoUri.getPath());
					if (imageFile.delete())
					{
						app.model.realm.support.AppUtils.showToast(this, R.string.photo_capture_canceled, Toast.LENGTH_SHORT);
					}
				}
				break;
			// Gallery result with request code 11: the file path is read from the MediaStore DATA
			// column and decoded directly. Gallery images must carry their own EXIF position; the
			// current fix is not used for them, and images without one are rejected with a toast.
			case 11:
				if (resultCode == RESULT_OK)
				{
					Uri selectedImage = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };

					Cursor cursor =
							getContentResolver().query(selectedImage, filePathColumn, null, null, null);
					if (cursor != null)
					{
						// Only the first row is read, since one picked image gives one row.
						cursor.moveToFirst();

						String picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
						cursor.close();

						Bitmap originalImage = BitmapFactory.decodeFile(picturePath);
						if (originalImage == null)
						{
							break;
						}
						File imageFile = new File(picturePath);
						try
						{
							ExifInterface exifInterface =
									new ExifInterface(picturePath);
							double[] exifCoords = exifInterface.getLatLong();
							if (exifCoords != null)
							{
								Log.d(TAG, "Original Bitmap: " + (originalImage.getWidth() + "x" + originalImage
										.getHeight()));
								// Scaled only when a side exceeds the limit: with 1600, a
								// 4000x3000 image goes through scaleBitmap, while 1200x900 is kept
								// as it is.
								if (originalImage.getHeight() > (maxImageSize) || originalImage
										.getWidth() > (maxImageSize))
								{
									originalImage = AppUtils.scaleBitmap(originalImage, maxImageSize);
									Log.d(TAG, "Resized Bitmap: " + (originalImage.getWidth() + "x" + originalImage
											.getHeight()));
								}

								showNameDialog(originalImage, imageFile, exifCoords);
							}
							else
							{
								Toast.makeText(getApplicationContext(), R.string.image_has_no_gps_data,
										Toast.LENGTH_LONG).show();
							}
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Asks for a name in a dialog that cannot be dismissed by tapping outside or back, so one of
	 * the two buttons must be chosen. Both listeners receive the file and coordinates; exifCoords
	 * is null for camera photos and set for gallery picks, and saveEntry uses the current fix when
	 * it is null.
	 */
	public final void showNameDialog(final Bitmap bitmap, final File imageFile, final double[] exifCoords)
	{
		final EditText editText = new EditText(this);
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle(getString(R.string.stick_and_click_name));
		alertDialog.setView(editText);
		alertDialog.setPositiveButton(android.R.string.yes, new SaveNameClickListener(this, editText, exifCoords, imageFile, bitmap));
		alertDialog.setNegativeButton(android.R.string.no, new DeleteFileClickListener(this, exifCoords, imageFile));
		alertDialog.setCancelable(false);
		Dialog dialog = alertDialog.create();
		// The window can be null before showing; the keyboard is requested so the name can be
		// typed at once.
		if (dialog.getWindow() != null)
		{
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		}
		dialog.show();
	}

	/**
	 * GPS is preferred; the network provider is the fallback and comes with a hint to turn GPS on;
	 * with neither enabled the settings dialog is shown. Updates are requested every 5000 ms or 10
	 * m, and lastLocation is seeded from the provider's last known fix, which may be null.
	 */
	public final void startLocationUpdates()
	{
		locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);

		// Permission is requested only when neither location permission is held; either one alone
		// is enough to continue.
		if (ContextCompat
				.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat
				.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
		{
			requestLocationPermission();
		}
		else
		{
			if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
			{
				locationManager
						.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 10, this);
				lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			}
			else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
			{
				locationManager
						.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 10, this);
				Toast.makeText(getApplicationContext(), getString(R.string.consider_activate_gps),
						Toast.LENGTH_LONG).show();
				lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
			else
			{
				showLocationSettingsDialog();
			}
		}
	}

	/**
	 * Uses request code 2, shared with requestStoragePermission, so onRequestPermissionsResult
	 * tells the two apart by the number of results. When a rationale is due, the snackbar stays
	 * until its button is tapped.
	 */
	public final void requestLocationAndStorage()
	{
		if ((ActivityCompat
				.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat
				.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION) || ActivityCompat
				.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)))
		{
			Snackbar snackbar =
					Snackbar.make(coordinatorLayout, R.string.permission_location_storage_rationale,
							Snackbar.LENGTH_INDEFINITE);
			snackbar.setAction(android.R.string.ok, new PermissionRequestClickListener(this));
			snackbar.show();
		}
		else
		{
			// No explanation needed, we can request the permission.
			ActivityCompat
					.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
							Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION },
							2);
		}
	}

	/**
	 * Request code 1; MapFragment also calls this when the map lacks location permission.
	 */
	public final void requestLocationPermission()
	{
		if (ActivityCompat
				.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION) || ActivityCompat
				.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))
		{
			Snackbar snackbar =
					Snackbar.make(coordinatorLayout, R.string.permission_location_rationale_stick_and_click,
							Snackbar.LENGTH_INDEFINITE);
			snackbar.setAction(android.R.string.ok, new LocationPermissionClickListener(this));
			snackbar.show();
		}
		else
		{
			// No explanation needed, we can request the permission.
			ActivityCompat
					.requestPermissions(this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION,
							Manifest.permission.ACCESS_COARSE_LOCATION }, 1);
		}
	}

	/**
	 * Also uses request code 2; a single granted result there leads to takePicture.
	 */
	public final void requestStoragePermission()
	{
		if (ActivityCompat
				.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
		{
			Snackbar snackbar =
					Snackbar.make(coordinatorLayout, R.string.permission_write_external_storage_rationale,
							Snackbar.LENGTH_INDEFINITE);
			snackbar.setAction(android.R.string.ok, new StoragePermissionClickListener(this));
			snackbar.show();
		}
		else
		{
			// No explanation needed, we can request the permission.
			ActivityCompat
					.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
		}
	}

	/**
	 * The negative button only closes the dialog; the positive one goes to
	 * LocationSettingsClickListener.
	 */
	public final void showLocationSettingsDialog()
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle(R.string.no_location_data);
		alertDialog.setMessage(R.string.enable_location_setting);
		alertDialog.setPositiveButton(android.R.string.yes, new LocationSettingsClickListener(this));
		alertDialog.setNegativeButton(android.R.string.no, null);
		alertDialog.show();
	}

	/**
	 * Sorts items in place; onStart and UploadTask.onPostExecute notify the adapter afterwards.
	 */
	public final void sortPictures()
	{
		Collections.sort(items, new PictureComparator(this));
	}

	/**
	 * position is the picture's place in the sorted items; pictureArray keeps the saving order, so
	 * its entry is found by the picture's name and upload state.
	 */
	public final void removePicture(int position)
	{
		// The array index must be found before the item is removed. Example: items sorted as [B,
		// A] while pictureArray is [A, B]; removing position 0 finds index 1 and drops B from both
		// lists.
		int arrayIndex = pictureIndex(items.get(position));
		items.remove(position);
		adapter.notifyItemRangeRemoved(position, 1);
		// From here position is the pictureArray index; -1 matches no index, so every entry is
		// kept.
		position = arrayIndex;

		try
		{
			// The array is rebuilt without that index, then pushed to the upload tab and written
			// back under the contract's key.
			JSONArray newJSONArray = new JSONArray();
			for (int i = 0; i < pictureArray.length(); i++)
			{
				if (i != position)
				{
					newJSONArray.put(pictureArray.getJSONObject(i));
				}
			}

			pictureArray = newJSONArray;
			// uploadFragment is set only by TabPagerAdapter, so this relies on the pager having
			// been built.
			uploadFragment.loadPictures(pictureArray);
			arrayPrefs.edit().putString(contract.getContractId() + "/cyteRel", pictureArray.toString()).apply();
			Log.d(TAG, "JSONArrayCyteRel: " + pictureArray.toString());
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The index in pictureArray of the first entry with the item's name and upload state, or -1.
	 */
	public static int pictureIndex(MarkerItem item)
	{
		// Entries with the same name and upload state cannot be told apart, so the first wins: two
		// pending entries both named "Reef" resolve to the lower index.
		for (int i = 0; i < pictureArray.length(); i++)
		{
			JSONObject picture = pictureArray.optJSONObject(i);
			if (item.text.equals(picture.optString("name")) && item.selected == picture.optBoolean("uploaded"))
			{
				return i;
			}
		}

		return -1;
	}

	/**
	 * The position in items of the first item not yet uploaded with the picture's name, or -1.
	 */
	private static int itemIndex(JSONObject picture)
	{
		// Used by UploadTask after a successful upload; only items not yet marked are candidates,
		// so an item marked earlier in the same run is not chosen again for a second entry with
		// the same name.
		for (int i = 0; i < items.size(); i++)
		{
			MarkerItem item = items.get(i);
			if (!item.selected && item.text.equals(picture.optString("name")))
			{
				return i;
			}
		}

		return -1;
	}

	/**
	 * position is the item's place in the sorted items, as removePicture expects.
	 */
	public void confirmRemove(final int position)
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle(getString(R.string.remove_image_title));
		alertDialog.setMessage(getString(R.string.are_you_sure));
		alertDialog.setPositiveButton(android.R.string.yes, new ActivityDialogClickListener(this, position));
		alertDialog.setNegativeButton(android.R.string.no, null);
		alertDialog.show();
	}

	/**
	 * First tab: a horizontal strip of the saved pictures through the shared adapter, plus an
	 * image whose clicks go to TrialCheckClickListener.
	 */
	public static class CyteRelFragment extends Fragment
	{
		public ImageView imageView;

		public CyteRelFragment()
		{

		}

		public static CyteRelFragment newInstance()
		{
			Bundle args = new Bundle();
			CyteRelFragment fragment = new CyteRelFragment();
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			// Inflate the layout for this fragment
			View view = inflater.inflate(R.layout.fragment_stick_and_click, container, false);
			LinearLayoutManager linearLayoutManager =
					new LinearLayoutManager(this.getActivity(), RecyclerView.HORIZONTAL, false);
			RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_stick_and_click);
			recyclerView.setFocusable(false);
			recyclerView.setLayoutManager(linearLayoutManager);
			recyclerView.setHasFixedSize(true);
			recyclerView.setAdapter(adapter);
			imageView = (ImageView) view.findViewById(R.id.imageView_click);
			imageView.setOnClickListener(new TrialCheckClickListener(this));

			return view;
		}
	}

	/**
	 * Second tab: the pictures, the number still pending and an upload button with progress
	 * display.
	 */
	public static class UploadFragment extends Fragment
	{
		public Button uploadButton;
		public TextView countView, infoView, progressText;
		public ProgressBar progressBar, progressCircle;
		/**
		 * Starts as the same array object as pictureArray; removePicture and
		 * UploadTask.onPostExecute bring the two back in step after either changes.
		 */
		public JSONArray pictures;
		public String progressFormat;

		public UploadFragment()
		{

		}

		public static UploadFragment newInstance()
		{
			Bundle args = new Bundle();
			UploadFragment fragment = new UploadFragment();
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			// No view is built when no contract was found.
			if (contract == null)
			{
				return null;
			}

			// Inflate the layout for this fragment
			View view = inflater.inflate(R.layout.fragment_upload, container, false);
			pictures = pictureArray;
			LinearLayoutManager linearLayoutManager =
					new LinearLayoutManager(this.getActivity(), RecyclerView.HORIZONTAL, false);
			RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_taken_images);
			recyclerView.setFocusable(false);
			recyclerView.setLayoutManager(linearLayoutManager);
			recyclerView.setHasFixedSize(true);
			recyclerView.setAdapter(adapter);
			uploadButton = (Button) view.findViewById(R.id.button_upload_all_images);
			countView = (TextView) view.findViewById(R.id.textView_upload_all_images_count);
			infoView = (TextView) view.findViewById(R.id.textView_upload_all_images_info);
			progressText = (TextView) view.findViewById(R.id.textView_upload_all_images_progress);
			progressBar = (ProgressBar) view.findViewById(R.id.upload_all_images_progressBar);
			progressCircle = (ProgressBar) view.findViewById(R.id.upload_all_images_progressCircle);
			progressFormat = this.getString(R.string.image_upload_progress);
			updatePictures(pictures);
			uploadButton.setOnClickListener(new TrialExportClickListener(this));

			return view;
		}

		public void loadPictures(JSONArray pictures)
		{
			updatePictures(pictures);
		}

		// The upload button's listeners reach the data under these names.
		public static void setUploadData(UploadFragment fragment, JSONArray pictures)
		{
			fragment.loadPictures(pictures);
		}

		public static JSONArray getUploadData(UploadFragment fragment)
		{
			return fragment.pictures;
		}

		/**
		 * Sets the flag in both the JSON entry and the shown item so they agree; jsonArrayIndex
		 * indexes pictures and adapterIndex indexes items.
		 */
		public final void markUploaded(int jsonArrayIndex, int adapterIndex)
		{
			try
			{
				JSONObject jsonObject = pictures.getJSONObject(jsonArrayIndex);
				jsonObject.put("uploaded", true);
				items.get(adapterIndex).selected = true;
				adapter.notifyItemRangeChanged(adapterIndex, 1);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}

		/**
		 * A null argument keeps the current pictures. Entries whose uploaded flag is false or
		 * missing count as pending; for example three entries with one uploaded give 2, the plural
		 * message, an enabled button and a progress of 0 of 2.
		 */
		public final void updatePictures(JSONArray pictures)
		{
			if (pictures != null)
			{
				this.pictures = pictures;
			}

			int uploadCount = 0;
			for (int i = 0; i < this.pictures.length(); i++)
			{
				JSONObject image = this.pictures.optJSONObject(i);
				if (!image.optBoolean("uploaded"))
				{
					uploadCount++;
				}
			}

			// With zero pending the button is dimmed and disabled, since there is nothing to send.
			countView.setText(String.valueOf(uploadCount));
			if (uploadCount == 0)
			{
				infoView.setText(R.string.no_images_ready);
				uploadButton.setEnabled(false);
				uploadButton.setAlpha(0.5f);
			}
			else if (uploadCount == 1)
			{
				infoView.setText(R.string.one_image_ready);
				uploadButton.setEnabled(true);
				uploadButton.setAlpha(1.0f);
			}
			else if (uploadCount > 1)
			{
				infoView.setText(R.string.multiple_images_ready);
				uploadButton.setEnabled(true);
				uploadButton.setAlpha(1.0f);
			}

			progressText.setText(String.format(progressFormat, 0, uploadCount));
			progressBar.setProgress(0);
			progressBar.setMax(uploadCount);
		}

		/**
		 * The maximum was set to the pending count in updatePictures, so value is shown as value
		 * out of that count.
		 */
		public void showProgress(int value)
		{
			progressText.setText(String.format(progressFormat, value, progressBar.getMax()));
			progressBar.setProgress(value);
		}

		/**
		 * Posts each pending entry of the passed array in order on a background thread, publishing
		 * exactly one progress item per entry, pending or not, so onProgressUpdate can track the
		 * JSON index. A weak reference keeps the fragment collectable, and the task cancels when
		 * it is gone.
		 */
		public static class UploadTask extends AsyncTask<JSONArray, JSONObject, Void>
		{
			public final WeakReference<UploadFragment> fragmentRef;
			public FirebaseAnalytics firebaseAnalytics;
			/**
			 * uploadIndex is the items position of the last uploaded entry; progressIndex is the
			 * JSON index of the entry just handled and starts at -1 so the first update makes it
			 * 0; uploadedCount counts successes.
			 */
			public int uploadIndex = -1;
			public int progressIndex = -1;
			public int uploadedCount = 0;

			public UploadTask(UploadFragment context)
			{
				fragmentRef = new WeakReference<>(context);
			}

			@Override
			public void onPreExecute()
			{
				UploadFragment uploadContext = fragmentRef.get();
				if (uploadContext == null)
				{
					cancel(true);
				}
				else
				{
					uploadContext.progressCircle.setVisibility(View.VISIBLE);
					firebaseAnalytics = AppUtils.initAnalytics(uploadContext.getActivity());
				}
			}

			@Override
			public Void doInBackground(JSONArray... pictures)
			{
				for (int i = 0; i < pictures[0].length(); i++)
				{
					JSONObject jsonObject = pictures[0].optJSONObject(i);

					if (!jsonObject.optBoolean("uploaded"))
					{
						// The flag is removed from the same object before posting, so the request
						// body carries no uploaded field; an entry whose upload fails is left
						// without the flag, which still reads as pending.
						jsonObject.remove("uploaded");
						JSONObject response = ApiClient
								.post(ApiClient.PostPath.UserUploadCyteRel, null, jsonObject);
						// If ApiClient.post returns null, the update is handled like an already
						// uploaded entry and only logged.
						publishProgress(response);
					}
					else
					{
						// A null publish still advances progressIndex, keeping it aligned with the
						// array index.
						publishProgress((JSONObject) null);
					}
				}

				return null;
			}

			@Override
			public void onProgressUpdate(JSONObject... progress)
			{
				final UploadFragment uploadContext = fragmentRef.get();
				if (uploadContext == null)
				{
					cancel(true);
				}
				else
				{
					// progressIndex follows the JSON index of every entry. uploadIndex below
					// is the adapter position of the item matching that entry.
					progressIndex++;

					// Example: entries [uploaded, pending]; the first update sets progressIndex to
					// 0 and logs, the second sets it to 1 and, on success, marks entry 1.
					if (progress != null && progress[0] != null)
					{
						try
						{
							Log.d(TAG, "JSONResponse: " + progress[0].toString());
							boolean error = progress[0].getBoolean("error");
							if (!error)
							{
								Log.d(TAG, "uploaded");
								Bundle params = new Bundle();
								params.putString("contract_id", contract.getContractId());
								firebaseAnalytics.logEvent("picture_uploaded", params);
								// The item is looked up by name among items not yet uploaded,
								// because items are ordered differently from pictures.
								uploadIndex = itemIndex(uploadContext.pictures.optJSONObject(progressIndex));
								uploadContext.markUploaded(progressIndex, uploadIndex);
								uploadedCount++;
								uploadContext.showProgress(uploadedCount);
							}
							else
							{
								// On a server error the message is shown; the entry stays pending
								// and the progress count does not move.
								String errorMessage = progress[0].optString("message");
								Toast.makeText(uploadContext.getActivity(), errorMessage, Toast.LENGTH_LONG).show();
							}
						}
						catch (JSONException e)
						{
							e.printStackTrace();
						}
					}
					else
					{
						Log.d(TAG, "already uploaded");
					}
				}
			}

			@Override
			public void onPostExecute(Void param)
			{
				UploadFragment uploadContext = fragmentRef.get();
				if (uploadContext != null)
				{
					// sort adapter
					((CyteRelActivity) uploadContext.getActivity()).sortPictures();
					adapter.notifyDataSetChanged();

					uploadContext.loadPictures(uploadContext.pictures);
					pictureArray = uploadContext.pictures;
					arrayPrefs.edit().putString(contract.getContractId() + "/cyteRel", pictureArray.toString())
							.apply();
					Log.d(TAG, "JSONArrayCyteRel: " + pictureArray.toString());
					uploadContext.progressCircle.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	/**
	 * Third tab: when Play services are available, a MapView with one marker per spot from the
	 * "cyteRel" array of json; otherwise a WebView that loads a fixed web page.
	 */
	public static class MapFragment extends Fragment implements OnMapReadyCallback
	{
		public MapView mapView;
		public GoogleMap map;
		/**
		 * Keys are marker ids and values the spot's image URL; filled as markers are added and
		 * cleared on refresh.
		 */
		public Hashtable<String, String> titles;
		public List<FishingSpot> spots;
		public Hashtable<String, Bitmap> bitmaps;

		public static MapFragment newInstance()
		{
			Bundle args = new Bundle();
			MapFragment fragment = new MapFragment();
			fragment.setArguments(args);
			return fragment;
		}

		/**
		 * A MapView needs the host's lifecycle calls forwarded; mapView stays null when the
		 * WebView is used, hence the checks.
		 */
		@Override
		public void onDestroy()
		{
			super.onDestroy();

			if (mapView != null)
			{
				mapView.onDestroy();
			}
		}

		@Override
		public void onPause()
		{
			super.onPause();

			if (mapView != null)
			{
				mapView.onPause();
			}
		}

		@Override
		public void onResume()
		{
			super.onResume();

			if (mapView != null)
			{
				mapView.onResume();
			}
		}

		@Override
		public void onLowMemory()
		{
			super.onLowMemory();

			if (mapView != null)
			{
				mapView.onLowMemory();
			}
		}

		@SuppressLint("SetJavaScriptEnabled")
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			// Inflate the layout for this fragment
			titles = new Hashtable<>();
			bitmaps = new Hashtable<>();
			View view;
			// Runs before the map is ready, because onMapReady iterates spots; json is already set
			// by the time setupViewPager creates this page.
			loadSpots(json);
			if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.getActivity()) == 0)
			{
				view = inflater.inflate(R.layout.layout_mapview, container, false);
				mapView = (MapView) view.findViewById(R.id.mapView);
				// getMapAsync later calls onMapReady on this fragment.
				mapView.onCreate(savedInstanceState);
				mapView.getMapAsync(this);
			}
			else
			{
				view = inflater.inflate(R.layout.layout_webview, container, false);
				WebView webView = (WebView) view.findViewById(R.id.webView);
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setLoadsImagesAutomatically(true);
				webView.setWebChromeClient(new WebChromeClient());
				webView.setWebViewClient(new WebViewClient());
				webView.loadUrl("https://oldwww.sailing-charter.example/informationen/stick-and-click-full.php");
			}

			return view;
		}

		/**
		 * Builds a new list from each object in the "cyteRel" array; if the key is missing, the
		 * exception is logged and spots keeps its previous value.
		 */
		public final void loadSpots(JSONObject json)
		{
			try
			{
				JSONArray jsonArray = json.getJSONArray("cyteRel");
				spots = new ArrayList<>();
				for (int i = 0; i < jsonArray.length(); i++)
				{
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					spots.add(new FishingSpot(jsonObject));
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}

		@Override
		public void onMapReady(GoogleMap googleMap)
		{
			map = googleMap;
			map.setOnMarkerClickListener(new MarkerInfoLoader(this));
			map.setInfoWindowAdapter(new InfoWindowAdapter(this));

			// The my-location layer needs both permissions here, unlike startLocationUpdates,
			// where one suffices; otherwise the activity's location request runs.
			if (ContextCompat
					.checkSelfPermission(this.getActivity(),
							Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(this.getActivity(),
					Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
			{
				map.setMyLocationEnabled(true);
			}
			else
			{
				((CyteRelActivity) this.getActivity()).requestLocationPermission();
			}

			MapsInitializer.initialize(this.getActivity());

			for (FishingSpot spot : spots)
			{
				LatLng latLng = new LatLng(spot.latitude, spot.longitude);
				String text = spot.title;
				String imageUrl = spot.imageUrl;
				MarkerOptions markerOptions = new MarkerOptions();
				markerOptions.position(latLng);
				markerOptions.title(text);
				Marker marker = map.addMarker(markerOptions);
				// Stores each spot's image URL under the new marker's id so that marker can be
				// traced back to the spot's image.
				titles.put(marker.getId(), imageUrl);
			}
		}
	}

	/**
	 * Fetches the spot list from the server behind a progress dialog. On success it stamps the
	 * response with the current time in seconds, caches it and sets json; it then redraws the
	 * markers for a refresh or builds the pager for a first load.
	 */
	private static class LoadTask extends AsyncTask<Void, Void, JSONObject>
	{
		public final WeakReference<CyteRelActivity> activityRef;

		public ProgressDialog dialog;

		public LoadTask(CyteRelActivity context)
		{
			activityRef = new WeakReference<>(context);
		}

		@Override
		public void onPreExecute()
		{
			CyteRelActivity context = activityRef.get();
			if (context == null)
			{
				cancel(true);
			}
			else
			{
				dialog = ProgressDialog.show(context, context.getString(R.string.loading_stick_and_click),
						context.getString(R.string.please_wait));
			}
		}

		@Override
		public JSONObject doInBackground(Void... params)
		{
			return ApiClient.get(ApiClient.GetPath.ListCyteRel, null);
		}

		@Override
		public void onPostExecute(JSONObject response)
		{
			final CyteRelActivity context = activityRef.get();
			if (context != null)
			{
				if (response != null)
				{
					try
					{
						Log.d(TAG, "JSONResponse: " + response.toString());
						boolean error = response.getBoolean("error");
						if (!error)
						{
							// This stamp is what onCreate compares with its 86400-second limit.
							response.put("time", System.currentTimeMillis() / 1000L);
							context.jsonPrefs.edit()
									.putString(context.getString(R.string.jsonString_stick_and_click),
											response.toString()).apply();
							json = response;
						}
						else
						{
							String errorMessage = response.optString("message");
							Toast.makeText(context.getApplicationContext(), errorMessage, Toast.LENGTH_LONG)
									.show();
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					app.model.realm.support.AppUtils.showToast(context, R.string.error_no_internet, Toast.LENGTH_LONG);
				}

				// refreshing is set only by the refresh menu item. A refresh redraws markers on
				// the existing map. The first load builds the pager instead.
				// Without a pager yet (the first load brought no data), a refresh builds it too.
				if (context.viewPager.getAdapter() == null)
				{
					context.refreshing = false;
				}
				if (context.refreshing)
				{
					context.refreshing = false;
					MapFragment mapFragment = context.mapFragment;

					// If the map tab or its map is not ready yet, the refresh only updates json
					// and the cache, and no markers are redrawn.
					if (mapFragment != null && mapFragment.map != null)
					{
						mapFragment.map.clear();
						mapFragment.titles.clear();
						mapFragment.loadSpots(json);
						for (FishingSpot spot : mapFragment.spots)
						{
							LatLng latLng = new LatLng(spot.getLatitude(), spot.getLongitude());
							String text = spot.getTitle();
							String imageUrl = spot.getImageUrl();
							MarkerOptions markerOptions = new MarkerOptions();
							markerOptions.position(latLng);
							markerOptions.title(text);
							Marker marker = mapFragment.map.addMarker(markerOptions);
							mapFragment.titles.put(marker.getId(), imageUrl);
						}
					}
				}
				else if (json != null)
				{
					context.setupViewPager();
				}

				dialog.dismiss();
			}
		}
	}

	/**
	 * Inner rather than static so getItem can store the created fragments in the activity's
	 * fields.
	 */
	public class TabPagerAdapter extends FragmentPagerAdapter
	{
		public List<String> titles = new ArrayList<>();

		public TabPagerAdapter(FragmentManager fm, String... titles)
		{
			super(fm);

			// Add titles to array
			Collections.addAll(this.titles, titles);
		}

		@Override
		public Fragment getItem(int position)
		{
			switch (position)
			{
				case 0:
					// Instructions
					return CyteRelFragment.newInstance();
				case 1:
					// Upload all images button
					uploadFragment = UploadFragment.newInstance();
					return uploadFragment;
				case 2:
					// map with spots
					mapFragment = MapFragment.newInstance();
					return mapFragment;
				default:
					break;
			}

			return null;
		}

		/**
		 * After recreation, FragmentPagerAdapter reuses the fragments restored by the
		 * FragmentManager without calling getItem, so the fields are set here as well.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			Object item = super.instantiateItem(container, position);
			if (position == 1)
			{
				uploadFragment = (UploadFragment) item;
			}
			else if (position == 2)
			{
				mapFragment = (MapFragment) item;
			}
			return item;
		}

		@Override
		public int getCount()
		{
			// Return the number of pages to display
			return titles.size();
		}

		@Override
		public CharSequence getPageTitle(int position)
		{
			return titles.get(position);
		}
	}

	/**
	 * Switches between the expanded and collapsed photo menu; when collapsing, the child buttons
	 * are made unclickable as well as hidden, and fabExpanded records the new state.
	 */
	public void toggleFabMenu()
	{
		if (fabExpanded)
		{
			fab.startAnimation(rotateBackward);
			fabTakePhoto.startAnimation(fabClose);
			fabChooseGallery.startAnimation(fabClose);
			labelTakePhoto.startAnimation(fabClose);
			labelGallery.startAnimation(fabClose);
			fabTakePhoto.setClickable(false);
			fabChooseGallery.setClickable(false);
			fabTakePhoto.hide();
			fabChooseGallery.hide();
			labelTakePhoto.setVisibility(View.GONE);
			labelGallery.setVisibility(View.GONE);
			fabExpanded = false;
		}
		else
		{
			fab.startAnimation(rotateForward);
			fabTakePhoto.startAnimation(fabOpen);
			fabChooseGallery.startAnimation(fabOpen);
			labelTakePhoto.startAnimation(fabOpen);
			labelGallery.startAnimation(fabOpen);
			fabTakePhoto.setClickable(true);
			fabChooseGallery.setClickable(true);
			fabTakePhoto.show();
			fabChooseGallery.show();
			labelTakePhoto.setVisibility(View.VISIBLE);
			labelGallery.setVisibility(View.VISIBLE);
			fabExpanded = true;
		}
	}

	public static JSONObject getJson()
	{
		return json;
	}

	public Location getLocation()
	{
		return lastLocation;
	}

	public FloatingActionButton getFab()
	{
		return fab;
	}

	public boolean isFabExpanded()
	{
		return fabExpanded;
	}

	// The listeners in app.cyterel call the activity under these names.
	public static void toggleMenu(CyteRelActivity activity)
	{
		activity.toggleFabMenu();
	}

	public static boolean isMenuOpen(CyteRelActivity activity)
	{
		return activity.isFabExpanded();
	}

	public static FloatingActionButton getActionButton(CyteRelActivity activity)
	{
		return activity.getFab();
	}

	public static Location getLocation(CyteRelActivity activity)
	{
		return activity.getLocation();
	}

	/**
	 * position is in sorted items order, as removePicture expects.
	 */
	public static void onPictureDialogConfirmed(CyteRelActivity activity, int position)
	{
		activity.removePicture(position);
	}

	public static void takePicture(CyteRelActivity activity)
	{
		activity.takePicture();
	}

	public static void requestStoragePermission(CyteRelActivity activity)
	{
		activity.requestStoragePermission();
	}

	public static void requestLocationPermission(CyteRelActivity activity)
	{
		activity.requestLocationPermission();
	}

	public static void savePicture(CyteRelActivity activity, Bitmap bitmap, String imageName, String name,
			double[] exifCoords)
	{
		activity.saveEntry(bitmap, imageName, name, exifCoords);
	}

	/**
	 * Only re-sorts items; the adapter is not notified here.
	 */
	public static void updatePictures(CyteRelActivity activity)
	{
		activity.sortPictures();
	}

	public static UploadFragment getUploadFragment(CyteRelActivity activity)
	{
		return activity.uploadFragment;
	}
}
