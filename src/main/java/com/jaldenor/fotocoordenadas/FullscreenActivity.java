/*
 * Lists saved photo entries from the database as rows showing latitude, longitude, an upper-cased
 * comment and a thumbnail of the stored image file. onCreate opens EntryDbAdapter, queries the
 * entries into a managed cursor and hands it to RowAdapter, whose getView binds each row by hand
 * from fixed column positions. Thumbnails are decoded off the main thread by ThumbnailTask, and a
 * recycled row cancels the task it started before, so a late decode does not land in the wrong
 * row. Back returns to MainActivity1, and onDestroy closes the database.
 */
package com.jaldenor.fotocoordenadas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.widget.CursorAdapter;
import android.support.v4.widget.SimpleCursorAdapter;

import app.listeners.EntryDbAdapter;
import app.listeners.EntryLongClickListener;
import app.listeners.OpenEntryListener;

import java.io.File;

public class FullscreenActivity extends Activity {

	public ListView listView;
	public Bitmap bitmap;
	/**
	 * Overwritten on each getView call, so it refers only to the row bound most recently.
	 */
	public ViewHolder holder;

	public RowAdapter adapter;
	
	
	/**
	 * Also reassigned on every getView call; it holds the image file of the row bound last.
	 */
	public File currentFile;
	public Cursor cursor;
	public EntryDbAdapter dbHelper;
	/**
	 * Passed to the SimpleCursorAdapter constructor; getView below does not use them and reads
	 * cursor columns by index instead.
	 */
	public String[] fromColumns = new String[] { "latitud",
			"longitud", "comentario", "image" };
	
	public int[] toViews = new int[] { R.id.textViewRowLat,
			R.id.textViewRowLong, R.id.textViewRowComentario,R.id.textViewRowComentario }; 

	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		
		setContentView(R.layout.lista_entradas);
		
		dbHelper = new EntryDbAdapter(this);
		dbHelper.open(); 
		
		listView = (ListView) findViewById(R.id.listView1);
		cursor = dbHelper.queryEntries();
		// Lets the activity deactivate, requery and close the cursor along with its own lifecycle.
		startManagingCursor(cursor);
		adapter = new RowAdapter();
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new OpenEntryListener(this));
		listView.setOnItemLongClickListener(new EntryLongClickListener(this));
		
	}    
	
  
	
	
	/**
	 * Decodes in two passes, first only the bounds and then the pixels with a power-of-two sample
	 * size, and finally scales and center-crops to exactly maxWidth by maxHeight. Example with a
	 * 4000x3000 file and 900x500: the halves are 2000 and 1500, scale goes 1, 2, 4 and stops
	 * because 1500/8 is below 500, so the decode yields 1000x750, which is cropped to 900x500.
	 */
	public static Bitmap decodeThumbnail(File image, int maxWidth, int maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		int scale = 1;
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(image.getAbsolutePath(), options);

		int height = options.outHeight;
		int width = options.outWidth;
		if (height > maxHeight || width > maxWidth) {
			int halfHeight = height / 2;
			int halfWidth = width / 2;
			// largest power of two that keeps both sides at least the requested size
			while (halfHeight / scale >= maxHeight && halfWidth / scale >= maxWidth) {
				scale *= 2;
			}
		}

		options.inSampleSize = scale;
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(
				image.getAbsolutePath(), options);

		Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, maxWidth,
				maxHeight);

		return thumbnail;
	}
	
	

	/**
	 * Caches a row's views in the row's tag so recycled rows skip findViewById; loadTask remembers
	 * the thumbnail task started for the row so it can be cancelled when the row is reused.
	 */
	class ViewHolder {
		public TextView latText;
		public TextView longText;
		public TextView commentText;
		public ImageView thumbnail;
		public ThumbnailTask loadTask;

		public ViewHolder(View row) {
			latText = (TextView) row.findViewById(R.id.textViewRowLat);
			longText = (TextView) row.findViewById(R.id.textViewRowLong);
			commentText = (TextView) row.findViewById(R.id.textViewRowComentario);
			thumbnail = (ImageView) row.findViewById(R.id.imageViewRow);
		}

	}

	public class ThumbnailTask extends AsyncTask<Void, Void, Void> {
		public ImageView imageView;
		public Bitmap bitmap;
		public File file;
		public boolean skipLoad = false;

		public ThumbnailTask(Context context, ImageView imageView, Bitmap bitmap,
				File file) {
			this.imageView = imageView;
			this.bitmap = bitmap;
			this.file = file;
		}

		@Override
		public void onPreExecute() {
			imageView.setImageBitmap(null);
			// Shows a placeholder cropped to the thumbnail size while the real image decodes.
			Bitmap placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.sfondo);

			imageView.setImageBitmap(ThumbnailUtils
					.extractThumbnail(placeholder, 900, 500));
		}

		@Override
		public Void doInBackground(Void... params) {
			// A task marked to skip decodes nothing; it is cancelled too, so onPostExecute does not
			// run.
			if (skipLoad) {
				return null;
			}
			bitmap = decodeThumbnail(file, 900, 500);
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			imageView.setImageBitmap(bitmap);
			// Drops the task's reference once the image view holds the bitmap.
			bitmap = null;

			super.onPostExecute(result);
		}

	}
	
	public class RowAdapter extends SimpleCursorAdapter {
		public LayoutInflater inflater;
		public RowAdapter() {
			super(FullscreenActivity.this, R.layout.row, cursor, 
				fromColumns, toViews, 
				CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
			inflater = LayoutInflater.from(FullscreenActivity.this);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated and given a holder; a recycled row reuses its holder and first
			// stops the thumbnail task it started for its previous entry.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.row, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
					ThumbnailTask oldTask = holder.loadTask;
				if (oldTask != null) {
					if (oldTask.imageView != null && oldTask.file != null) {
						oldTask.skipLoad = true;
						// cancel(false) does not interrupt a decode already running; skipLoad only
						// stops one that has not reached its check yet, and cancellation keeps
						// onPostExecute from setting the image.
						oldTask.cancel(false);
					}
				}
				
			}
			if (cursor != null) {
				cursor.moveToPosition(position);
				// Columns 1 to 4 are read in order as latitude, longitude, comment and image path;
				// column 0 is skipped, so the query's column order must match these indexes.
				holder.latText.setText(cursor.getString(0+1));
				holder.longText.setText(cursor.getString(1+1));
				holder.commentText.setText(cursor.getString(2+1).toUpperCase());
				final String path=cursor.getString(3+1);
				
				// A task starts only when the file exists. A row whose file is missing shows no
				// image.
				currentFile = new File(path);
				if (currentFile.exists()) {
					holder.loadTask = (ThumbnailTask) new ThumbnailTask(
							FullscreenActivity.this, holder.thumbnail, bitmap,
							currentFile).execute();
				} else {
					holder.thumbnail.setImageBitmap(null);
				}
			}
			return convertView;
		}
	}

    @Override
	public void onDestroy() {
		super.onDestroy();
		if (dbHelper != null) {
			// Closes the database that onCreate opened through the helper.
			dbHelper.database.close();
		}
	}
    
    
    @Override
	public void onBackPressed() {
		// CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity1 in the task instead of
		// stacking a new one, and finish removes this list from the back stack.
		Intent i = new Intent(this.getApplicationContext(), MainActivity1.class );
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
		finish();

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
