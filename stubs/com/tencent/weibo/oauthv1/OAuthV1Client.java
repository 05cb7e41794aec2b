// Stand-in for the Tencent Weibo SDK's OAuth 1.0 client: tokens are made here, no server is asked; like the
// SDK's HTTP calls, each refuses Android's main thread.
package com.tencent.weibo.oauthv1;

import android.os.Looper;
import android.os.NetworkOnMainThreadException;

import java.util.UUID;

public class OAuthV1Client {

	public static OAuthV1 requestToken(OAuthV1 oAuth) {
		if (Looper.getMainLooper().isCurrentThread()) throw new NetworkOnMainThreadException();
		oAuth.oauthToken = UUID.randomUUID().toString();
		oAuth.oauthVerifier = null;
		oAuth.status = 1;
		return oAuth;
	}

	// a request token that the authorize screen verified becomes an access token
	public static OAuthV1 accessToken(OAuthV1 oAuth) {
		if (Looper.getMainLooper().isCurrentThread()) throw new NetworkOnMainThreadException();
		if (oAuth.oauthToken != null && oAuth.oauthVerifier != null) {
			oAuth.oauthToken = UUID.randomUUID().toString();
			oAuth.status = 0;
		}
		return oAuth;
	}
}
