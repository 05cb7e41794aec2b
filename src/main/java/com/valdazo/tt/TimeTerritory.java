/*
 * Runs the game's main activity. The static block loads the native library, and onCreate builds
 * the GL view, the exit dialog, the screenshot path and the SMS purchase setup, then shows a
 * progress dialog. Static entry points store any argument in a static field and post a numbered
 * Message to messageHandler, whose switch calls the matching instance method on mTT, the activity
 * saved in onCreate. Sharing branches to the sina, tencent and renren helpers, and the tencent
 * path returns through onActivityResult, which exchanges the token on a worker thread and opens
 * WeiBoAPIV2Activity. Analytics calls go straight to MobclickAgent with mTT as context, so every
 * static entry point needs onCreate to have run first.
 */
package com.valdazo.tt;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.weibo.oauthv1.OAuthV1;
import com.tencent.weibo.oauthv1.OAuthV1Client;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import mm.sms.purchasesdk.SMSPurchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class TimeTerritory extends Cocos2dxActivity implements SurfaceHolder.Callback{

	/**
	 * One toast is built in onCreate and reused by every sdCardNotFound call.
	 */
	private static Toast toast;
	/**
	 * The instance that the static methods and messageHandler act on; it is null until onCreate
	 * runs and is replaced each time a new instance is created.
	 */
	private static TimeTerritory mTT;
	private String TAG = "TimeTerritory";
	/**
	 * Holds the external storage state string, not a path; it is read once in onCreate, so
	 * ScreenShot sees the state as it was at that moment.
	 */
	private static String sdCardPath;
	private LinearLayout madmoblayout;
	private Cocos2dxGLSurfaceView mGLView;
	
	/**
	 * Built once in onCreate; showExitGame dereferences it without a check, so exit requests must
	 * come after onCreate.
	 */
	private static AlertDialog exitDialog;

	
	
	/**
	 * These what codes share one switch in messageHandler with SDCARD_NOT_FOUND, the purchase
	 * codes and the sns types 3 to 5, so any two that are handled there must differ; the compiler
	 * rejects duplicate case labels.
	 */
	private static final int EXIT_GAME 			= 200;//退出游戏提示框
	private static final int PAUSE_GAME 		= 201;//游戏暂停提示框
	private static final int MORE_GAME 			= 202;//更多游戏提示框
	private static final int QUERY_MUSIC_STATE 	= 203;//查询音乐状态
	
	
	private static final int APP91_GUEST_LOGIN = 251;
	private static final int APP91_ACCOUNT_LOGIN = 250;
		
	
	private static final int LOAD_DOMOB_INTERSTITIAL_AD = 131; //加载多盟插屏广告
	private static final int SHOW_DOMOB_INTERSTITIAL_AD = 130; //显示多盟插屏广告
	private static final int HIDE_DOMOB_INTERSTITIAL_AD = 132; //隐藏多盟插屏广告	


	//Adwall广告
	private static final int INIT_ADWALL = 1000;           // 初始化offerWall
	private static final int SHOW_LIMEI_ADWALL = 1001;         // 显示积分墙 
	private static final int SHOW_DOMOB_ADWALL = 1002;         // 显示积分墙	
	private static final int SHOW_TAPJOY_ADWALL = 1003;         // 显示积分墙
	private static final int SHOW_KOERA_ADWALL = 1004;         // 显示积分墙	
	private static final int QUERY_ADWALL_SCORE = 110;         // 查询累计积分墙积分
	private int AdWallScore[] = new int [2];
	
	private static final int SDCARD_NOT_FOUND = 68;

	private static final int CM_GAMECENTER_PURCHASE = 74;
	private static final int CM_MMBILLING_PURCHASE = 75;

	private static final String mMMAPPID = "YOUR_MM_APP_ID";
	private static final String mMMAPPKEY = "YOUR_MM_APP_KEY";

	private static FileOutputStream photoStream;
	
	/**
	 * Full file path under the folder that ScreenShot creates, the storage root followed by "/Time
	 * Territory/ScreenShot/ScreenShot.png"; it is handed to the share helpers and to
	 * WeiBoAPIV2Activity as the picture to post.
	 */
	private static String ScreenShotPhotoPath;
	
	private IAPListener mListener;
	public SMSPurchase mMMpurchase;
	private Timer timer;
	
	@Override  
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height){}
	@Override  
	public void surfaceCreated(SurfaceHolder holder){}
	@Override  
	public void surfaceDestroyed(SurfaceHolder holder){}

	static {
		// Runs at class initialization, ahead of onCreate, so the native methods declared below
		// can be resolved before any of them is called.
		System.loadLibrary("game");
	}

	private static Handler handler = new Handler() {		 
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	public void showExitGame(){//退出游戏
	    // Keeps repeated exit requests from stacking a second show call on a dialog that is
	    // already up.
	    if (!exitDialog.isShowing()) {
	    	exitDialog.show();
		}
	}	
	
	public void showPauseGame(){//游戏暂停

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	    MobclickAgent.onError(this);
		
		mApp = (TTApplication)getApplication();
		String packageName = getApplication().getPackageName();

		super.setPackageName(packageName);

		setContentView(R.layout.game_demo);
		// onPause and onResume both call into mGLView, so it has to be looked up here, after
		// setContentView has inflated the layout.
		mGLView  = findViewById(R.id.game_gl_surfaceview );
		mGLView.setTextField(findViewById(R.id.textField));
		
		
		// mTT is set before the toast and dialog are built; any static call that arrives before
		// this line would find mTT null.
		mTT = this;
		sdCardPath = Environment.getExternalStorageState() ;

	    toast = Toast.makeText(mTT, "未找到SD卡", Toast.LENGTH_SHORT);
	    
	    // The negative button has a null listener, so it only dismisses; the positive one kills
	    // the process and then calls System.exit.
	    exitDialog = new AlertDialog.Builder(this).setTitle(
				R.string.exit).setMessage(R.string.exit_description)
				.setNegativeButton(R.string.no, null).setPositiveButton(
						R.string.yes, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								android.os.Process.killProcess(android.os.Process
										.myPid());
								System.exit(0);
							}
						}).create();
	    mWeiboContent =getString(R.string.snscontent);
	    // Uses the same storage root as ScreenShot, so this file sits in the folder that
	    // ScreenShot creates.
	    ScreenShotPhotoPath =  Environment.getExternalStorageDirectory()+"/Time Territory/ScreenShot/ScreenShot.png";
	    
	    
	    
        // IAPListener is given the IAPHandler, so the handler must exist first; the listener is
        // then passed to smsInit.
        IAPHandler mHandler = new IAPHandler(this);
        mListener = new IAPListener(this, mHandler);
		mMMpurchase=SMSPurchase.getInstance();
		// setAppInfo and smsInit are in separate try blocks, so an exception from the first is
		// only printed and smsInit still runs.
		try {
			mMMpurchase.setAppInfo(mMMAPPID,mMMAPPKEY);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//init sdk
		try {
			mMMpurchase.smsInit(mTT,mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

	    // Shown as the last step of onCreate; it stays up until dismissProgressDialog is called.
	    showProgressDialog();
	
	}

	@Override
	protected void onStop() {
		super.onStop();
		isAppOnForeground();

	}
	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the GL view and the MobclickAgent session together; onResume restarts both in the
		// same order.
		mGLView.onPause();
        MobclickAgent.onPause(this);
        Log.e("aaaaaaa","pause");
	} 

	@Override
	protected void onResume() {
		super.onResume();
	    if (mGLView != null) {
	        mGLView.onResume();
	    }
        MobclickAgent.onResume(this);
        Log.e("aaaaaaa","resume");
    }	

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Creates an exception only to print the current Java stack to the log; nothing is thrown, so
	 * the caller carries on.
	 */
	static void onNativeCrashed()
	{
	    Log.e("cocos2d-x debug info", "CRASH");
	    new RuntimeException("crashed here (native trace should follow after the Java trace)").printStackTrace();
	}


	void showAdMob()
	{

	}
	void hideAdMod()
	{

	}
	void dismissAdMod()
	{

	}

	void shareToSina()
	{
		// The sina helper gets the share text read in onCreate and the screenshot path, then logs
		// in against this activity.
		mSina = new sina(mWeiboContent,ScreenShotPhotoPath);
		mSina.loginSina(this);
	}
	void shareToTecent()
	{
		// Marks that the post should carry the screenshot; onActivityResult reads and then clears
		// this flag when authorization returns.
		isScreenShot = true;
		mTencent = new tencent();
		// tencentoAuth is passed as it stands, which is null until an authorization result has set
		// it.
		mTencent.loginTencent_OAuthV1(tencentoAuth,this);
	}
	void shareToRenRen()
	{
		mRenren = new renren(mWeiboContent,ScreenShotPhotoPath);
		mRenren.loginrenren(this);
	}
	void sdCardNotFound()
	{
		  // Cancels the previous showing of the shared toast before showing it again, then tells
		  // native code that the card is missing.
		  if(toast != null) { toast.cancel(); }
		  toast.show();
		  nativeSDcardNotExist();
		
	}
	static void OpenAdmob(){
		Message msg = new Message();
		msg.what = 0;
		messageHandler.sendMessage(msg);
	}
	static void ShowAdmob(){
		Message msg = new Message();
		msg.what = 0;
		messageHandler.sendMessage(msg);
	}
	static void HideAdmob(){
		Message msg = new Message();
		msg.what = 1;
		messageHandler.sendMessage(msg);
	}
	static void DestoryAdmob(){
		Message msg = new Message();
		msg.what = 2;
		messageHandler.sendMessage(msg);
	}

	static void ScreenShot()
	{
		  // Compares the state captured in onCreate with MEDIA_MOUNTED; any other state, such as a
		  // removed or read-only card, takes the else branch.
		  if(sdCardPath.equals(android.os.Environment.MEDIA_MOUNTED))
	      {
	    	  File sdCardDir = android.os.Environment.getExternalStorageDirectory();//获取SDCard目录
	          
	          String Path = sdCardDir + "/Time Territory/ScreenShot/";
	          File dirPath = new File(Path);
	          
	          // mkdirs creates every missing parent, so both "Time Territory" and "ScreenShot" are
	          // made on first use.
	          if(!dirPath.exists())
	          {
		          dirPath.mkdirs();
		          System.out.println("paht ok,path:" + Path);
	          }
	          
	          // the renderer saves the screenshot on its next frame
	          Cocos2dxRenderer.isSave = true;

	      } 
	      else  
	      {
			  // The missing-card report is posted so that the toast shows on messageHandler's
			  // thread rather than on the caller's.
			  Message msg = new Message();
			  msg.what = SDCARD_NOT_FOUND;
   			  messageHandler.sendMessage(msg);
	      }    
		
	}
	 static void exitGame()
	 {
		// Posted rather than called directly so that the dialog is shown on messageHandler's
		// thread.
		Message msg = new Message();
		msg.what = EXIT_GAME;
		messageHandler.sendMessage(msg);
	 }
	 
	 static void StaticInitOfferWall()
	 {
		Message msg = new Message();
		msg.what = INIT_ADWALL;
		messageHandler.sendMessage(msg);
	 }

	/**
	 * snsType goes straight into msg.what, so only 3, 4 and 5 reach a share method; for example, 5
	 * leads to shareToRenRen, and any other value runs whichever case shares its number, or
	 * nothing.
	 */
	static void openSnsDialog_static(int snsType) 
	{ 
		Log.e("debug",String.valueOf(snsType));
		Message msg = new Message();
		msg.what = snsType;
		messageHandler.sendMessage(msg);
	
	} 
	
	/**
	 * Wall-clock milliseconds since the Unix epoch, so the value moves if the device clock is
	 * changed.
	 */
	static long SystemTimesSince1970()
	{
		return System.currentTimeMillis();
	}

	/******************************IAP********************************************************************************/ 

	
	static void staticPurchase(String ID)
	{
		// The code is kept in a static field because the Message carries only what; a second call
		// before the first is handled replaces it, so both messages report the later code.
		mMMPaycode = ID;
		Message msg = new Message();
		msg.what = CM_MMBILLING_PURCHASE;
		messageHandler.sendMessage(msg);	
	}
	private void MMBillingpurchase()
	{
    	// Runs on messageHandler's thread and passes the stored code to nativePurchaseSuccessed;
    	// no billing request is made on this path.
    	nativePurchaseSuccessed(mMMPaycode);
	}

    public void dismissProgressDialog()
    {
    	// Does nothing when the dialog was never created or is already hidden.
    	if (mMMProgressDialog != null && mMMProgressDialog.isShowing())
    	{
    		mMMProgressDialog.dismiss();
        }
    }   
 
    private void showProgressDialog() 
    {
    	// Created once and then reused; with the isShowing check, two calls in a row still leave a
    	// single dialog on screen.
    	if (mMMProgressDialog == null)
    	{
            mMMProgressDialog = new ProgressDialog(mTT);
            mMMProgressDialog.setIndeterminate(true);
            mMMProgressDialog.setMessage("请稍候.....");
        }
        if (!mMMProgressDialog.isShowing())
        {
            mMMProgressDialog.show();
        }
    }

	 private static void staticSetPause()
	 {
			Message msg = new Message();
			msg.what = PAUSE_GAME;
			messageHandler.sendMessage(msg);
	 }
	 
	 
	 //CM
	 private void chinaMobileGameCenterPurchase()
	 {
	 } 
	 
	 static void staticMoreGame()
	 {
			Message msg = new Message();
			msg.what = MORE_GAME;
			messageHandler.sendMessage(msg);
	 }
	 private void showMoreGame()
	 {
	 }
	 
	 static void staticQueryMusicState()
	 {
			Message msg = new Message();
			msg.what = QUERY_MUSIC_STATE;
			messageHandler.sendMessage(msg);
	 }
	 
	 private void QueryMusicState()
	 {
	 }
	 
	    private String buildTransaction(final String type) { 
	        // Appends the current milliseconds to type; for example, "img" at 12345 ms gives
	        // "img12345", and a null type gives "12345" alone.
	        return (type == null) ? String.valueOf(System.currentTimeMillis()) : new StringBuilder(type).append(System.currentTimeMillis()).toString(); 
	    } 
	    
		private void send_text(String textcontent)
		{
		}
		private void send_img()
		{
		}
		private void send_music(String url)
		{
		}
		private void send_video(String url)
		{
		}
		private void send_webpage(String url)
		{
		}
		private void send_appdata(String filePath)
		{
		}
		private void send_emoji(String filePath)
		{
		}	
	 static void showAdWall(int type)
	 {
		Message msg = new Message();
		msg.what = SHOW_KOERA_ADWALL;
		messageHandler.sendMessage(msg);
	 }
	 static void QueryScore()
	 {
		Message msg = new Message();
		msg.what = QUERY_ADWALL_SCORE;
		messageHandler.sendMessage(msg);
	 }

	 /**************************多盟插屏广告*****************************************/	
	 private static void StaticShowDomob()
	 {
	 }
	 
	 private static void StaticLoadDomob()
	 {
	 }	
	 
	 private static void staticAccountLogin()
	 {
			Message msg = new Message();
			msg.what = APP91_ACCOUNT_LOGIN;
			messageHandler.sendMessage(msg);
	 }
	 private static void staticGuestLogin()
	 {
			Message msg = new Message();
			msg.what = APP91_GUEST_LOGIN;
			messageHandler.sendMessage(msg);
	 }
	 
	// 私有的成员变量定义
		private TTApplication mApp = null;
		private static renren mRenren;
		private static sina mSina;
		private static tencent mTencent;
		/**
		 * Read from R.string.snscontent in onCreate and passed to every share helper and to the
		 * post screen.
		 */
		private static String mWeiboContent;
		/**
		 * Written by staticPurchase and read later by MMBillingpurchase on messageHandler's
		 * thread.
		 */
		private static String mMMPaycode;
		
		private ProgressDialog mMMProgressDialog; 
		
		
	 @Override
	 public void onConfigurationChanged(Configuration newConfig) {
			super.onConfigurationChanged(newConfig);
	 }
	 /**
	  * Set by shareToTecent and read then cleared in onActivityResult, so it covers one
	  * authorization round.
	  */
	 boolean isScreenShot;
	 /**
	  * Replaced twice per authorization: first with the object from the result intent, then with
	  * the one returned by accessToken.
	  */
	 private OAuthV1 tencentoAuth;

	 protected void onActivityResult(int requestCode, int resultCode, Intent data)
	 {
		 // Only the Tencent authorization request with result code 1 is handled here; every
		 // request, handled or not, still reaches super.onActivityResult at the end.
		 if(requestCode == tencent.AUTHORIZE_REQUEST){
			 Log.e("onActivityResult_requestCode", String.valueOf(requestCode));
			 if(resultCode == 1){
				 Log.e("onActivityResult_resultCode", String.valueOf(resultCode));
				 		
				 //接着获得token
				 tencentoAuth = (OAuthV1) data.getExtras().getSerializable("oauth");
				 
				// the exchange asks the server: off the main thread, then back on it with the answer
				new Thread() {
					@Override
					public void run() {
						// exchanged stays false if accessToken throws, so the UI step shows the
						// error toast instead of reading a status from an unexchanged token.
						boolean exchanged = false;
						try {
							tencentoAuth = OAuthV1Client.accessToken(tencentoAuth);
							exchanged = true;
						} catch (Exception e) {
								e.printStackTrace();
						}
						// Copied into a final local so that the anonymous Runnable can read it.
						final boolean tokenExchanged = exchanged;
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Only a successful exchange with status 0 opens the post screen;
								// any other status, or a failed exchange, shows senderror.
								if( tokenExchanged && tencentoAuth.getStatus() == 0){
									Log.e("onActivityResult_getStatus", String.valueOf(tencentoAuth.getStatus()));
									Intent i = new Intent(TimeTerritory.this, WeiBoAPIV2Activity.class);
									i.putExtra("oauth", tencentoAuth);
									i.putExtra("weibocontent", mWeiboContent);
									
									// The picture path is added only when shareToTecent set the
									// flag, and the flag is cleared before the screen starts.
									if(isScreenShot)
										i.putExtra("PicPath",ScreenShotPhotoPath);
									
									isScreenShot = false;
									startActivity(i);
								} else {
									Toast.makeText(TimeTerritory.this, R.string.senderror, Toast.LENGTH_SHORT).show();
								}
							}
						});
					}
				}.start();

			 }
		 }
		 super.onActivityResult(requestCode, resultCode, data);
	 }
	
	static void staticSendMailToUs(String toRecipients,String Subject,String emailBody)
	{
	      // EXTRA_EMAIL takes an array, so the single recipient is wrapped in one; the chooser
	      // asks the user which mail app to use each time.
	      Intent email = new Intent(android.content.Intent.ACTION_SEND);  
	      email.setType("text/plain");
	      email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{toRecipients});
	      email.putExtra(android.content.Intent.EXTRA_SUBJECT, Subject);
	      email.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);
	      // Starts from mTT, so onCreate must have run before this is called.
	      mTT.startActivity(Intent.createChooser(email, "Choose Email Client")); 
	}
	
	 /**
	  * Each native method must be found in a loaded native library when it is first called;
	  * otherwise the call throws UnsatisfiedLinkError.
	  */
	 private static native void nativeSDcardNotExist();
	 public static native void nativePurchaseSuccessed(String code);
	 private static native void NativeLoginSuccess();
	 private native void NativeSetMusicState(boolean status);
	 private native void NativeQueryScore(int score,int adwall, String total_amt);
	 private native void NativeReduceScore(int score,boolean ischg, String total_amt);
	 public static native void  NativePlayerVideoEnd();
	//Handler 
 	private static Handler messageHandler = new Handler() {
 		
 		// Built without a Looper argument, so messages run on the Looper of the thread that
 		// initialized this class; every case calls into mTT, so mTT must be set before anything is
 		// posted.
 		@Override
 		public void handleMessage(Message msg) {

 			switch (msg.what) {
			//mmIAP
			 case CM_MMBILLING_PURCHASE:
				 mTT.MMBillingpurchase();
			 	break;
			 case PAUSE_GAME:
				 mTT.showPauseGame();
			 	break;
			case EXIT_GAME:
				mTT.showExitGame();
				break;
			case MORE_GAME:
				mTT.showMoreGame();
				break;
				
			case QUERY_MUSIC_STATE:
				mTT.QueryMusicState();
				break;	
				
			case CM_GAMECENTER_PURCHASE:
				mTT.chinaMobileGameCenterPurchase();
				break;
				
			case SDCARD_NOT_FOUND:
				mTT.sdCardNotFound();
				break;
				
	        // Codes 3, 4 and 5 are the snsType values sent by openSnsDialog_static.
	        case 3: 
	       	   {
	       		mTT.shareToSina(); 
	 		   }
	            break; 
	        case 4: 
	              { 
	            	  mTT.shareToTecent(); 
	              } 
	              break; 
	              
	        case 5: 
	              { 
	            	  mTT.shareToRenRen(); 
	              } 
	              break; 
 		
			// Codes with no case here do nothing beyond the base handleMessage call below.
			default:
				break;
			}

 			super.handleMessage(msg);
 		}
 	};
 	
    /**
     * Each staticEvent overload forwards to MobclickAgent with mTT as the context, and the
     * overload is picked by argument types alone.
     */
    static void staticEvent(String eventId)
    {
    	MobclickAgent.onEvent(mTT,eventId);
    }
    
    
    static void staticEvent(String eventId,HashMap attributes) //多属性事件统计
    {
    	Log.e("","");
    	MobclickAgent.onEvent(mTT, eventId, attributes);
    }   
    static void staticEvent(String eventId,String label){//自定义事件统计--一个属性的统计功能
    	MobclickAgent.onEvent(mTT, eventId, label);
    }
    static void staticEventBegin(String eventId){//自定义事件统计--计算同时发生的次数
    	MobclickAgent.onEventBegin(mTT, eventId);
    }
    static void staticEventEnd(String eventId){//自定义事件统计--计算同时发生的次数
    	MobclickAgent.onEventEnd(mTT, eventId);
    }
    /**
     * The int is passed to onEventDuration as a duration for the event, not as a count of
     * occurrences.
     */
    static void staticEvent(String eventId,int value){//自定义事件统计--统计事件执行过程中的某个过程数值型变量的分布情况
    	MobclickAgent.onEventDuration(mTT, eventId, value);
    }
    /**
     * The argument order changes on the way through: staticEvent("level", 30, "hard") becomes
     * onEventDuration(mTT, "level", "hard", 30).
     */
    static void staticEvent(String eventId,int value,String label){//自定义事件统计--统计事件执行过程中的某个过程数值型变量的分布情况
    	MobclickAgent.onEventDuration(mTT, eventId, label, value);
    }
    static void staticEvent(String eventId,int value,HashMap attributes){//自定义事件统计--统计事件执行过程中的某个过程数值型变量的分布情况
    	MobclickAgent.onEventDuration(mTT, eventId, attributes, value);
    }
    
    /**
     * Begin and end are matched by eventId together with key, so staticKVEventEnd must be given
     * the same pair.
     */
    static void staticKVEventBegin(String eventId, HashMap attributes,String key){//自定义事件统计--id，属性，主属性判定id
    	MobclickAgent.onKVEventBegin(mTT, eventId, attributes, key);
    } 
    static void staticKVEventEnd(String eventId,String key){
    	MobclickAgent.onKVEventEnd(mTT, eventId, key);
    }
    
    
	 public boolean isAppOnForeground() {
         ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
         String packageName = getApplicationContext().getPackageName();
         // A null process list is treated as not being in the foreground.
         List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
         if (appProcesses == null) {
                 return false;
         }

         // Matches only the process whose name equals the package name, which is the app's default
         // process, and only at IMPORTANCE_FOREGROUND; a process that is visible but not
         // foreground gives false.
         for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                 // The name of the process that this object is associated with.
                 if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {                       
                         return true;
                 }
         }

         return false;
	  }
}
