// Stand-in for the Tencent Weibo SDK's OAuth 1.0 credentials: the app's key, the token and the sign-in status.
package com.tencent.weibo.oauthv1;

import java.io.Serializable;

public class OAuthV1 implements Serializable {

	String consumerKey;
	String consumerSecret;
	String oauthToken;
	String oauthVerifier;
	int status = 1; // 0 once an access token is held

	public OAuthV1(String consumerKey, String consumerSecret) {
		this.consumerKey = consumerKey;
		this.consumerSecret = consumerSecret;
	}

	public int getStatus() {
		return status;
	}
}
