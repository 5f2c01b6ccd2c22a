/*
 * Static helpers for placing the support call behind the CALL_PHONE permission, building the app's
 * storage folder paths, and escaping or normalizing strings. startCall asks for the permission
 * when it is missing. onCallPermissionResult, called from the activity's result callback, matches
 * the request code and retries the call with AppContext.PHONE_NUMBER. getRTDASPathsuper builds on
 * getAppPathsuper.
 */
package com.garreno.wbhealth.vpis.data.ui.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Utility {

	/**
	 * Request codes tell which permission request a result callback answers; only the call code is
	 * checked in this class.
	 */
	public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;
	public static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 124;

	/**
	 * Places the toll-free call when CALL_PHONE is granted. Otherwise asks for it, and the
	 * activity's onRequestPermissionsResult places the call once the user allows it.
	 */
	public static void startCall(Activity activity, Intent callIntent) {
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
			activity.startActivity(callIntent);
		else
			ActivityCompat.requestPermissions(activity,
					new String[] { Manifest.permission.CALL_PHONE },
					MY_PERMISSIONS_REQUEST_CALL_PHONE);
	}

	/**
	 * For an activity's onRequestPermissionsResult: places the call that asked for CALL_PHONE,
	 * once it is granted.
	 */
	public static void onCallPermissionResult(Activity activity, int requestCode, int[] grantResults) {
		if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE && grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED)
			startCall(activity, new Intent(Intent.ACTION_CALL, Uri.parse("tel: " + AppContext.PHONE_NUMBER)));
	}

	public static String getAppPathsuper() {
		String application_path;
		int osVersion = Build.VERSION.SDK_INT;
		if (osVersion > Build.VERSION_CODES.GINGERBREAD_MR1 && osVersion <= Build.VERSION_CODES.JELLY_BEAN_MR1 && System.getenv("SECONDARY_STORAGE") != null) { // API 11-17 with a card
			String strSDCardPath = System.getenv("SECONDARY_STORAGE");
			// SECONDARY_STORAGE can list several mounts separated by colons, and only the first is
			// kept, so "/storage/sdcard1:/storage/usb" becomes "/storage/sdcard1".
			if (strSDCardPath.contains(":")) {
				strSDCardPath = strSDCardPath.substring(0,
						strSDCardPath.indexOf(":"));
			}
			application_path = strSDCardPath;
		} else {
			// A path containing "mnt" anywhere loses its first four characters, so "/mnt/sdcard"
			// becomes "/sdcard" and the method returns "/sdcard/garreno/vpis/".
			String internal = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
			// drop the leading "/mnt" of paths like "/mnt/sdcard"
			if (internal.indexOf("mnt") != -1)
				application_path = internal.substring(4);
			else
				application_path = internal;
		}
		return application_path + "/garreno/vpis/";
	}

	public static String getRTDASPathsuper() {
		return getAppPathsuper() + "data/";
	}

	public static String checkData2(String val) {
		// The replacement is backslash then quote once the regex engine reads it, so each single
		// quote gets a backslash in front: "it's" becomes "it\'s".
		return val.replaceAll("'", "\\\\'");
	}

	public static String checkVal(String val) {
		String new_val = "N/A";
		try {
			// A null val throws at the first equalsIgnoreCase, before the trailing null test, and
			// the catch leaves "N/A". Empty, "null", "NA" and "Select", ignoring case, also give
			// "N/A".
			if (!val.equalsIgnoreCase("") && !val.equalsIgnoreCase("NULL")
					&& !val.equalsIgnoreCase("null")
					&& !val.equalsIgnoreCase("NA")
					&& !val.equalsIgnoreCase("Select") && val != null)
				new_val = val;
		} catch (Exception e) {

		}
		// Each CR and LF becomes "####" and each single quote becomes "-", so "a\r\nb" turns into
		// "a########b", while "N/A" passes through unchanged.
		return new_val.replace("\n", "####").replace("\r", "####").replaceAll(
				"'", "-");
	}

}
