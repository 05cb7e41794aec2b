// Stand-in for the RenRen SDK: sign-in is taken as given; a photo post reads its picture, logs it with its caption
// under "Renren", and logs an error where the picture is missing; no server is asked.
package com.renren.api.connect.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class Renren {

	private static final String TAG = "Renren";

	/**
	 * Key, secret, app id and context are ignored, so no sign-in happens.
	 */
	public Renren(String apiKey, String secret, String appId, Context context) {
	}

	public void publishPhoto(Activity activity, File file, String caption) {
		try {
			byte[] photo = Files.readAllBytes(file.toPath());
			Log.i(TAG, "publishPhoto " + caption + " " + file + " " + photo.length + " bytes");
		} catch (IOException e) {
			Log.e(TAG, "publishPhoto failed: " + e);
		}
	}
}
