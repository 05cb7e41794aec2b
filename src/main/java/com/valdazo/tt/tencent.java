package com.valdazo.tt;

import android.app.Activity;
import android.content.Intent;

import com.tencent.weibo.oauthv1.OAuthV1;
import com.tencent.weibo.oauthv1.OAuthV1AuthorizeActivity;
import com.tencent.weibo.oauthv1.OAuthV1Client;

public class tencent {

	private static final String CONSUMER_KEY = "YOUR_TENCENT_APP_KEY";
	private static final String CONSUMER_SECRET = "YOUR_TENCENT_APP_SECRET";
	private static final int AUTHORIZE_REQUEST = 1; // TimeTerritory.onActivityResult takes the answer under this code

	public void loginTencent_OAuthV1(OAuthV1 oAuth, Activity mcurActivity)
	{
		if (oAuth == null) {
			oAuth = new OAuthV1(CONSUMER_KEY, CONSUMER_SECRET);
		}
		oAuth = OAuthV1Client.requestToken(oAuth);

		Intent intent = new Intent(mcurActivity, OAuthV1AuthorizeActivity.class);
		intent.putExtra("oauth", oAuth);
		mcurActivity.startActivityForResult(intent, AUTHORIZE_REQUEST);
	}
}
