/*
 * Acts as a start gate. Below API 23 it forwards straight to MainActivity1; from 23 on it requests
 * seven runtime permissions under request code 10 and forwards only when the answer grants the
 * five it checks. If any checked permission is denied, it shows a toast and stays on this screen.
 */
package com.jaldenor.fotocoordenadas;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

public class Main0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main0);
		if(Build.VERSION.SDK_INT<23){
			Intent i = new Intent(this.getApplicationContext(), MainActivity1.class );
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(i);
			finish();
			}
		else{
			
		
		 // The order of this array fixes the indexes read from grantResults in the result handler;
		 // the two contacts permissions, at indexes 1 and 2, are requested but not checked there.
		 String[] neededPermissions = {
		        	 android.Manifest.permission.CALL_PHONE,
		        	 android.Manifest.permission.WRITE_CONTACTS,
		        	 android.Manifest.permission.READ_CONTACTS,
		        	 android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
		             android.Manifest.permission.READ_EXTERNAL_STORAGE,
		             android.Manifest.permission.ACCESS_FINE_LOCATION,
		             android.Manifest.permission.BLUETOOTH
		             };

		        requestPermissions( neededPermissions, 10);
		}


	}

	@Override
	 public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

	     switch(requestCode) {

	         case 10: {

	             // An interrupted request delivers empty arrays: nothing was answered.
	             if (grantResults.length == 0) {
	                 break;
	             }

	             // Indexes follow neededPermissions: 0 is call phone, 3 and 4 are write and read
	             // storage, 5 is fine location and 6 is Bluetooth.
	             int CallPhoneGranted = grantResults[0];
	        
	             
	             int WriteExternalStroge = grantResults[3];
	        
	   
	             int ReadExternalStroge = grantResults[4];
	        

	             int FineLocation = grantResults[5];
	      
	             int Bluetooth = grantResults[6];

	             
	             if (CallPhoneGranted ==PackageManager.PERMISSION_GRANTED &&
	                     WriteExternalStroge == PackageManager.PERMISSION_GRANTED &&
	                     ReadExternalStroge == PackageManager.PERMISSION_GRANTED &&
	                     FineLocation == PackageManager.PERMISSION_GRANTED &&
	                     Bluetooth == PackageManager.PERMISSION_GRANTED
	                     ) {

	            	 // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity1 in the task, and
	            	 // finish takes this gate screen off the back stack.
	            	 Intent i = new Intent(this.getApplicationContext(), MainActivity1.class );
	     			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	     			startActivity(i);
	     			finish();

	             }
	             else {
	                 Toast.makeText(this.getApplicationContext(), "You don't have permission " , Toast.LENGTH_LONG).show();
	             }

	             break;

	         }
	         
	         

	         // Request codes other than 10 are passed to the default handling.
	         default: {

	             super.onRequestPermissionsResult(requestCode, permissions, grantResults);

	         }

	     }

	 }
	@Override
	public void onStart() {
		super.onStart();
	}


	
	

	@Override
	public void onDestroy() {
		super.onDestroy();
		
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
