/*
 * Posts the game's share text and screenshot path to Sina Weibo and toasts the outcome. The
 * constructor stores both in static fields, so a newer instance overwrites what an older one would
 * upload. loginSina uploads on the calling thread, and any exception from the upload, such as an
 * unreadable picture, turns the sendok toast into senderror.
 */
package com.valdazo.tt;

import android.app.Activity;
import android.widget.Toast;

import com.weibo.sdk.android.Weibo;

public class sina {

	private static String mWeiboContent;
	private static String mPicPath;
	private static final String APP_KEY = "YOUR_SINA_APP_KEY";
	private static final String REDIRECT_URL = "YOUR_SINA_REDIRECT_URL";
	private Weibo weibo;

	public sina(String weibocontent,String PicPath) {

		mWeiboContent = weibocontent;
		mPicPath =  PicPath;
	}
	public void loginSina(Activity mcurActivity)
	{
		weibo = new Weibo(APP_KEY, REDIRECT_URL, mcurActivity);
		int result = R.string.sendok;
		try {
			weibo.upload(mWeiboContent, mPicPath);
		} catch (Exception e) {
			e.printStackTrace();
			result = R.string.senderror;
		}
		Toast.makeText(mcurActivity, result, Toast.LENGTH_SHORT).show();
	}
}
