// Stand-in for the MM SMS purchase SDK: init finishes at once and tells the listener; it sends no SMS and bills nothing.
package mm.sms.purchasesdk;

import android.content.Context;
import android.util.Log;

public class SMSPurchase {

	public static final int INIT_OK = 0;
	public static final int INIT_NO_APP_INFO = 1;

	private static SMSPurchase instance;
	private String appId;
	private String appKey;

	public static SMSPurchase getInstance() {
		if (instance == null) {
			instance = new SMSPurchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		Log.i("SMSPurchase", "init " + appId);
		listener.onInitFinish(appId != null && appKey != null ? INIT_OK : INIT_NO_APP_INFO);
	}
}
