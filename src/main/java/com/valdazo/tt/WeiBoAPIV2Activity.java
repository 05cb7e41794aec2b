/*
 * Shows a post screen for a Tencent Weibo share. It reads the OAuth object, the text and the
 * picture path from the launching intent, previews the image and the text, and on Send uploads
 * both through TAPI.addPic on a worker thread. Cancel and Back both finish without posting.
 * mWeiboContent and mPicPath are static, so they always hold the values of the latest instance.
 */
package com.valdazo.tt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.weibo.api.TAPI;
import com.tencent.weibo.api.UserAPI;
import com.tencent.weibo.oauthv1.OAuthV1;

import org.json.JSONObject;

public class WeiBoAPIV2Activity extends Activity{

	private Button btnSendMsgWithPic;
	private Button btnCancelSendMsg;
	private TextView mTextView;
	private static String mWeiboContent;
	private static String mPicPath;
	private ImageView imageView;
	
	private OAuthV1 oAuthV1;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weibo);
		
		//接收对象通信
		Intent i = getIntent();
		btnSendMsgWithPic = findViewById(R.id.btnSendMsgWithPic);
		btnCancelSendMsg = findViewById(R.id.btnCancelSendMsgWithPic);
		imageView = findViewById(R.id.tencentimageView);
		mTextView = findViewById(R.id.tencentedittext);
		View.OnClickListener listener = new View.OnClickListener() {
			
			String response;
			
			TAPI tAPI;
			UserAPI userAPI;

			@Override
			public void onClick(View v) {
				// One listener serves both buttons and tells them apart by view ID, so each click
				// takes at most one of the two branches.
				if(v.getId() == R.id.btnCancelSendMsgWithPic){
					WeiBoAPIV2Activity.this.finish();
				}
				if (v.getId() == R.id.btnSendMsgWithPic) {
					 Log.e("sendMsgWithPic", "sendMsgWithPic");
					 tAPI = new TAPI("1.0");
					// the upload goes to the server: off the main thread, then back on it to answer and close;
					// the text is read here, where the view lives; Send stays off meanwhile, so one screen posts once
					mWeiboContent = mTextView.getText().toString();
					v.setEnabled(false);
					new Thread() {
						@Override
						public void run() {
							boolean sent = false;
							try {
								 Log.e("sendMsgWithPic", "sendMsgWithPic_try");
								 Log.e("tencent",mWeiboContent);
								 Log.e("mPicPath",mPicPath);
								 response = tAPI.addPic(oAuthV1,"json",mWeiboContent,"127.0.0.1",mPicPath);
								 // The post counts as sent only when the reply parses as JSON and
								 // its "ret" field is 0; any exception, including a null response
								 // or a missing field, leaves sent false and gives the error
								 // toast.
								 sent = new JSONObject(response).getInt("ret") == 0;
							} catch (Exception e) {
								e.printStackTrace();
							}
							// The connection is shut down whether the upload succeeded or threw,
							// before the result is handed back to the UI thread.
							tAPI.shutdownConnection();
							final boolean posted = sent;
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(WeiBoAPIV2Activity.this, posted ? R.string.sendok : R.string.senderror, Toast.LENGTH_SHORT).show();
									WeiBoAPIV2Activity.this.finish();
								}
							});
						}
					}.start();
				}
			}
		};
		btnSendMsgWithPic.setOnClickListener(listener);
		btnCancelSendMsg.setOnClickListener(listener);

		// The extras are read before onCreate returns, so oAuthV1 and mPicPath are set before any
		// click can use them; the intent must carry "oauth", "weibocontent" and "PicPath".
		oAuthV1 = (OAuthV1) i.getExtras().getSerializable("oauth");
		
		mWeiboContent = (String) i.getExtras().getSerializable("weibocontent");
		mTextView.setText(mWeiboContent);
		Log.e("mWeiboContent",mWeiboContent);
		
		mPicPath = (String)i.getExtras().getSerializable("PicPath");
		Log.e("mPicPath",mPicPath);
		
		// decodeFile gives null for a missing or unreadable file, and setImageBitmap then leaves
		// the preview empty.
		Bitmap bitmap = BitmapFactory.decodeFile(mPicPath);
		imageView.setImageBitmap(bitmap);  

	}

	@Override
	public void onBackPressed() {
		finish();
	}
}
