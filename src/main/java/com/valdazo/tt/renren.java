/*
 * Wraps one Renren photo post. The constructor stores the text and the image path in static
 * fields, and loginrenren builds a Renren client for the given activity and publishes that file
 * with that text. Because the fields are static, a newer instance replaces an older instance's
 * values.
 */
package com.valdazo.tt;

import android.app.Activity;

import com.renren.api.connect.android.Renren;

import java.io.File;

public class renren {

	private static String mWeiboContent;
	private static String mPicPath;
	private static final String APP_ID = "YOUR_RENREN_APP_ID";
	private static final String API_KEY = "YOUR_RENREN_API_KEY";
	private static final String SECRET_KEY = "YOUR_RENREN_SECRET_KEY";
	private Renren renren;
	
	public renren(String weibocontent,String PicPath) {
				
		mWeiboContent = weibocontent;
		mPicPath =  PicPath;
	}
	public void loginrenren(Activity mcurActivity)
	{
	    renren = new Renren(API_KEY,SECRET_KEY,APP_ID,
	    		mcurActivity);
	    renren.publishPhoto(mcurActivity, new File(mPicPath), mWeiboContent);

	}
}
