// Stand-in for the Tencent Weibo SDK's authorize screen: the user allows at once, and the screen answers
// result code 1 with the verified OAuthV1 under "oauth".
package com.tencent.weibo.oauthv1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class OAuthV1AuthorizeActivity extends Activity {

	public static final int RESULT_AUTHORIZED = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		OAuthV1 oAuth = (OAuthV1) getIntent().getSerializableExtra("oauth");
		oAuth.oauthVerifier = UUID.randomUUID().toString();
		setResult(RESULT_AUTHORIZED, new Intent().putExtra("oauth", oAuth));
		finish();
	}
}
