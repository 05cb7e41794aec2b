/*
 * Takes billing messages on the looper of the thread that built it and, on INIT_FINISH, has the
 * game close its progress dialog whatever the status code; any other code is ignored.
 */
package com.valdazo.tt;

import android.os.Handler;
import android.os.Message;

public class IAPHandler extends Handler {

	public static final int INIT_FINISH = 10000;

	private TimeTerritory context;

	public IAPHandler(TimeTerritory context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case INIT_FINISH:
			context.dismissProgressDialog();
			break;
		default:
			break;
		}
	}
}
