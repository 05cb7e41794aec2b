// Stand-in for the Tencent Weibo SDK's post API: a post reads its text and picture, logs them under "TAPI"
// and answers from them; no server is asked. Like the SDK's HTTP call, it refuses Android's main thread.
package com.tencent.weibo.api;

import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.util.Log;

import com.tencent.weibo.oauthv1.OAuthV1;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;

public class TAPI {

	public TAPI(String apiVersion) {
	}

	/**
	 * Answers ret 0 whatever the token; oAuth, format and clientip are ignored.
	 */
	public String addPic(OAuthV1 oAuth, String format, String content, String clientip, String picpath) throws Exception {
		if (Looper.getMainLooper().isCurrentThread()) throw new NetworkOnMainThreadException();
		byte[] pic = Files.readAllBytes(new File(picpath).toPath());
		Log.i("TAPI", "addPic " + content + " " + picpath + " " + pic.length + " bytes");
		return new JSONObject().put("ret", 0).put("text", content).put("pic", pic.length).toString();
	}

	// nothing stays open here
	public void shutdownConnection() {
	}
}
