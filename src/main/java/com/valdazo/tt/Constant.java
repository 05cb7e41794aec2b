/*
 * Holds appID_91Bean and appKEY_91Bean as compile-time constants shared across the package.
 */
package com.valdazo.tt;

public class Constant {
	 public final static int appID_91Bean          = 0;									//替换为开发者的Appid
	 public final static String appKEY_91Bean      = "YOUR_91_APP_KEY";
}
