/*
 * Application subclass whose onCreate only calls the platform's own, and which exposes
 * DomobPUBLISHER_ID as a public per-instance field.
 */
package com.valdazo.tt;

import android.app.Application;

public class TTApplication extends Application{
	 public String DomobPUBLISHER_ID = "YOUR_DOMOB_PUBLISHER_ID";
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
