/*
 * Carries the SMS billing SDK's init callback over to IAPHandler. The status code rides in the
 * message's obj, and posting it means the dialog closes on the handler's thread rather than on the
 * thread the SDK calls back on.
 */
package com.valdazo.tt;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import mm.sms.purchasesdk.OnSMSPurchaseListener;

public class IAPListener implements OnSMSPurchaseListener {

	private final String TAG = "IAPListener";
	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		Message message = iapHandler.obtainMessage(IAPHandler.INIT_FINISH, code);
		message.sendToTarget();
	}
}
