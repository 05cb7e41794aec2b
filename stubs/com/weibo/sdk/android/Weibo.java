// Stand-in for the Sina Weibo SDK: sign-in is taken as given; an upload reads its text and picture, logs them
// under "Weibo" and answers from them; no server is asked.
package com.weibo.sdk.android;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

public class Weibo {

	/**
	 * The app key, redirect URL and context are ignored; no sign-in happens.
	 */
	public Weibo(String appKey, String redirectUrl, Context context) {
	}

	public String upload(String status, String picPath) throws IOException, JSONException {
		byte[] pic = Files.readAllBytes(new File(picPath).toPath());
		Log.i("Weibo", "upload " + status + " " + picPath + " " + pic.length + " bytes");
		return new JSONObject().put("text", status).put("pic", pic.length).toString();
	}
}
