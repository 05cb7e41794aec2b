/*
 * Starts the Tencent Weibo OAuth 1.0 sign-in. A request token is fetched on a new thread, then the
 * SDK's authorize screen is started from the UI thread for a result under AUTHORIZE_REQUEST.
 * Reading that result is left to the given activity's onActivityResult. If the token fetch throws,
 * the senderror toast shows and no screen opens.
 */
package com.valdazo.tt;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.weibo.oauthv1.OAuthV1;
import com.tencent.weibo.oauthv1.OAuthV1AuthorizeActivity;
import com.tencent.weibo.oauthv1.OAuthV1Client;

public class tencent {

	private static final String CONSUMER_KEY = "YOUR_TENCENT_APP_KEY";
	private static final String CONSUMER_SECRET = "YOUR_TENCENT_APP_SECRET";
	/**
	 * The request code that the authorize screen's result comes back with, 1; the caller's
	 * onActivityResult has to match it.
	 */
	static final int AUTHORIZE_REQUEST = 1;

	public void loginTencent_OAuthV1(OAuthV1 oAuth, final Activity mcurActivity)
	{
		// A null oAuth is replaced by fresh credentials made from the app's key and secret; a
		// passed one is reused as it is.
		if (oAuth == null) {
			oAuth = new OAuthV1(CONSUMER_KEY, CONSUMER_SECRET);
		}
		final OAuthV1 consumer = oAuth;
		// the request token comes from the server: off the main thread, then back on it to authorize
		new Thread() {
			@Override
			public void run() {
				OAuthV1 requested = null;
				try {
					requested = OAuthV1Client.requestToken(consumer);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Copied into a final local so that the UI-thread runnable can read it; null here
				// means requestToken threw.
				final OAuthV1 token = requested;
				mcurActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (token == null) {
							Toast.makeText(mcurActivity, R.string.senderror, Toast.LENGTH_SHORT).show();
							return;
						}
						Intent intent = new Intent(mcurActivity, OAuthV1AuthorizeActivity.class);
						intent.putExtra("oauth", token);
						mcurActivity.startActivityForResult(intent, AUTHORIZE_REQUEST);
					}
				});
			}
		}.start();
	}
}
