/*
 * Runs the main capture screen: it takes a photo into a folder on external storage, shows its
 * thumbnail with latitude and longitude, and lets the user add a comment and then save or discard
 * the entry. onCreate opens the database, finds the views, picks a fine-accuracy location
 * provider, creates the folder and attaches click listeners, which receive this activity and use
 * the static accessors for the photo file, folder and timestamp. From API 23 it first checks
 * location and storage permission and hands control to Main0Activity if either is missing.
 * onActivityResult handles the capture result: it scans the file into the media store, loads the
 * thumbnail on a worker thread and switches the layout from capture to review.
 */
package com.jaldenor.fotocoordenadas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Criteria;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.CapturePhotoClickListener;
import app.listeners.ClearDataClickListener;
import app.listeners.ClearDataClickListener2;
import app.listeners.EntryDbAdapter;
import app.listeners.RecapturePhotoClickListener;
import app.listeners.SaveClickListener;
import app.listeners.SaveDataClickListener;

import app.util.text.format.PhotoFileNameFormatter;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class MainActivity1 extends Activity {
	public EntryDbAdapter dbHelper;
	public TextView latView, longView;
	public TextView latValueView, longValueView;
	public EditText commentInput;
	public Button saveButton;
	public ImageView imageView;
	public Button captureButton;
	public Button cancelButton;
	public LocationManager locationManager;
	public LocationListener locationListener;
	public Criteria criteria;
	public String provider;
	public String commentText;
	public String  latitudeText;
	public String  longitudeText;
	public Bitmap fullBitmap;
	public Bitmap thumbnail;
	/**
	 * Start at 0.0 and -0.0; onActivityResult writes their toString values, such as -0.0, into the
	 * value views.
	 */
	public Double latitude=0.0;
	public Double longitude =-0.0;
	public String photoTitle;
	public File storageDir;
	public File photoFile;

	/**
	 * Static accessors for the listener classes; setPhotoFile stores the file that
	 * onActivityResult and BitmapLoadTask later read, and returns it so the caller can use it
	 * directly.
	 */
	public static File setPhotoFile(MainActivity1 activity, File file) {
		activity.photoFile = file;
		return file;
	}

	public static String getTimestamp(MainActivity1 activity) {
		return activity.createTimestamp();
	}

	public static File getPhotoFile(MainActivity1 activity) {
		return activity.photoFile;
	}

	public static File getStorageDir(MainActivity1 activity) {
		return activity.storageDir;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// An empty builder enables no checks, so file URIs built with Uri.fromFile, as used for
		// the media scan and bitmap load below, are not flagged.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		setContentView(R.layout.activity_main);
		
		
		// compruebo la versión de android que tiene el dispositivo para verificar los permisos
		if(Build.VERSION.SDK_INT<23){
			// Below API 23 permissions are granted at install time, so setup runs directly here,
			// with this path's own capture, clear and save listeners.
			dbHelper = new EntryDbAdapter(this);
			dbHelper.open();

			
			latView = (TextView) this.findViewById(R.id.latView);
			longView = (TextView) this.findViewById(R.id.longView);
			latValueView = (TextView) this.findViewById(R.id.textViewlat);
			latValueView.setVisibility(View.INVISIBLE);
			longValueView = (TextView) this.findViewById(R.id.textViewlng);
			longValueView.setVisibility(View.INVISIBLE);
			commentInput = (EditText) this.findViewById(R.id.editText3);

			
			cancelButton = (Button) this.findViewById(R.id.cancelar);

			captureButton = (Button) this.findViewById(R.id.bottone);
			saveButton = (Button) this.findViewById(R.id.guardar);

			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

			criteria = new Criteria();
			criteria.setAccuracy(Criteria.ACCURACY_FINE);
			criteria.setAccuracy(Criteria.ACCURACY_FINE);
			criteria.setAltitudeRequired(true);

			// With enabledOnly false, getBestProvider may return a provider that is currently
			// switched off; here the name is only stored.
			provider = locationManager.getBestProvider(criteria, false);
			imageView = (ImageView) findViewById(R.id.imageView1);
			File mediaStorage = Environment.getExternalStorageDirectory();
			 // mkdir creates only this last folder level below the external storage root.
			 storageDir= new File(
					mediaStorage.getAbsolutePath() 
					+ File.separator
					+ "Foto Coordenada"
					+ File.separator);
			if (!storageDir.exists()) {
				
				storageDir.mkdir();
			}
			captureButton.setOnClickListener(new CapturePhotoClickListener(this));
			cancelButton.setOnClickListener( new ClearDataClickListener2(this));
			saveButton.setOnClickListener(new SaveDataClickListener(this));
			
		}
		if(Build.VERSION.SDK_INT>=23){
			// Fine location or storage denied sends the user back to Main0Activity, which asks
			// for them; this activity ends, so a new one is set up once they are granted.
			if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) !=PackageManager.PERMISSION_GRANTED || 
					checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED){
				Intent i = new Intent(this.getApplicationContext(), Main0Activity.class );
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);
				finish();
				}else
				
		
				{
		
					// Same setup as the pre-23 branch, but it attaches a different set of
					// listeners for capture, clear and save.
					dbHelper = new EntryDbAdapter(this);
					dbHelper.open();

					
					latView = (TextView) this.findViewById(R.id.latView);
					longView = (TextView) this.findViewById(R.id.longView);
					latValueView = (TextView) this.findViewById(R.id.textViewlat);
					latValueView.setVisibility(View.INVISIBLE);
					longValueView = (TextView) this.findViewById(R.id.textViewlng);
					longValueView.setVisibility(View.INVISIBLE);
					commentInput = (EditText) this.findViewById(R.id.editText3);

					
					cancelButton = (Button) this.findViewById(R.id.cancelar);

					captureButton = (Button) this.findViewById(R.id.bottone);
					saveButton = (Button) this.findViewById(R.id.guardar);

					locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

					criteria = new Criteria();
					criteria.setAccuracy(Criteria.ACCURACY_FINE);
					criteria.setAccuracy(Criteria.ACCURACY_FINE);
					criteria.setAltitudeRequired(true);

					provider = locationManager.getBestProvider(criteria, false);
					imageView = (ImageView) findViewById(R.id.imageView1);
					File mediaStorage = Environment.getExternalStorageDirectory();
					 storageDir= new File(
							mediaStorage.getAbsolutePath() 
							+ File.separator
							+ "Foto Coordenada"
							+ File.separator);
					if (!storageDir.exists()) {
						
						storageDir.mkdir();
					}
					
		
					captureButton.setOnClickListener(new RecapturePhotoClickListener(this));
					cancelButton.setOnClickListener( new ClearDataClickListener(this));
					saveButton.setOnClickListener(new SaveClickListener(this));
		
			}
			
			}
	}
	

	
	

		@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		
		// action_view opens the saved-entry list and action_apli opens the info screen; both
		// return true, while other items go to the default handling.
		switch (id) {
		case R.id.action_view:
			startActivity(new Intent(getApplicationContext(),
					FullscreenActivity.class));
			break;
		case R.id.action_apli:
			startActivity(new Intent(getApplicationContext(),
					ApliActivity.class));
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Reads the full image from photoFile through the content resolver, then scales and
	 * center-crops it to 1000x600 into thumbnail; it runs on BitmapLoadTask's worker thread and
	 * throws IOException if the file cannot be read.
	 */
	public void loadBitmap() throws IOException {
		this.fullBitmap = MediaStore.Images.Media.getBitmap(
				getContentResolver(),
				Uri.fromFile(photoFile));
		this.thumbnail = ThumbnailUtils.extractThumbnail(fullBitmap,
				1000, 600);
	}

	/**
	 * Loads the captured photo off the main thread and shows the thumbnail when done; both steps
	 * read the activity's photoFile, so a null file at either point skips that step.
	 */
	private class BitmapLoadTask extends AsyncTask<Void, Void, Void> {

		public ImageView imageView;

		public BitmapLoadTask(ImageView imageView,
				CapturePhotoClickListener capturePhotoListener) {
			this.imageView = imageView;
		}

		@Override
		public Void doInBackground(Void... params) {
			try {
				if (photoFile != null) {
					loadBitmap();
				}
			} catch (IOException e) {
				// On a read failure the trace is printed, and onPostExecute still sets whatever
				// thumbnail holds at that point.
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			if (photoFile != null) {
				imageView.setImageBitmap(thumbnail);
				// The view now holds the bitmap; clearing the field means the activity keeps no
				// reference of its own.
				thumbnail = null;
			}

			super.onPostExecute(result);
		}
	}

	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		// dbHelper stays null when onCreate redirected to Main0Activity before opening the
		// database, and the check skips the close in that case.
		if (dbHelper != null) {
			dbHelper.database.close();
		}
		if (photoFile != null) {
			photoFile = null;
		}
		super.onDestroy();
	}

	/**
	 * Formats the current time as year, month, day, 12-hour hour, minute, second and the AM/PM
	 * marker from a, which keeps morning and evening stamps apart, then passes it with a fixed
	 * prefix to PhotoFileNameFormatter.
	 */
	@SuppressLint("SimpleDateFormat")
	public final String createTimestamp() {
		String timeStamp = android.text.format.DateFormat.format(
				"yyyyMMddhhmmssa", new Date()).toString();
		String dateTimeStamp=PhotoFileNameFormatter.format( "VBC", timeStamp);
		return dateTimeStamp;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 0 is handled, and other codes are ignored. RESULT_OK with no photo
		// file shows an error toast and leaves the screen unchanged, while cancel and any other
		// result code each show their own toast.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {

				if (photoFile == null) {
					Toast.makeText(this.getApplicationContext(),
							"Error cargando datos intentelo otra vez",
							Toast.LENGTH_LONG).show();
				}

				if (photoFile != null) {

					Intent mediaScanIntent = new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
							Uri.fromFile(photoFile));

					// Broadcasts a media scan so the media store indexes the new file.
					this.sendBroadcast(mediaScanIntent);
					// Decodes in the background; the image view is filled later in onPostExecute,
					// after the visibility changes below have run.
					new BitmapLoadTask(imageView, null).execute();
					
					latValueView.setVisibility(View.VISIBLE);
					longValueView.setVisibility(View.VISIBLE);
					longView.setVisibility(View.VISIBLE);
					latView.setVisibility(View.VISIBLE);
					commentInput.setVisibility(View.VISIBLE);
					imageView.setVisibility(View.VISIBLE);
					// Switches to review mode: the capture button leaves the layout while the
					// value fields, comment, image, save and cancel buttons appear.
					captureButton.setVisibility(View.GONE);
					saveButton.setVisibility(View.VISIBLE);
					cancelButton.setVisibility(View.VISIBLE);

					latValueView.setText(latitude.toString());
					latValueView.setTextSize(22);
					longValueView.setText(longitude.toString());
					longValueView.setTextSize(22);
					longView.setTextSize(22);
					latView.setTextSize(22);

					if (thumbnail != null) {
						thumbnail.recycle();
						
						thumbnail = ThumbnailUtils.extractThumbnail(fullBitmap,
								1000, 600);

					}
					
					
				}

			} else if (resultCode == RESULT_CANCELED) {
				Toast.makeText(getApplicationContext(),
						R.string.acion_cancelada, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getApplicationContext(),
						R.string.captura_norealizada, Toast.LENGTH_SHORT).show();
			}

		}

	}

	@Override
	public void onStart() {
		super.onStart();
	}



	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();

	}

   
}
