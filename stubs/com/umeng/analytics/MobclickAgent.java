// Stand-in for Umeng's analytics agent: it sends nothing, and records each call in the log under "MobclickAgent".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	private static void record(Context context, String call) {
		Log.i(TAG, context.getClass().getSimpleName() + " " + call);
	}

	/**
	 * Only logs; Umeng's onError turns on reporting of uncaught errors, which never happens here.
	 */
	public static void onError(Context context) {
		record(context, "onError");
	}

	public static void onPause(Context context) {
		record(context, "onPause");
	}

	public static void onResume(Context context) {
		record(context, "onResume");
	}

	public static void onEvent(Context context, String eventId) {
		record(context, "onEvent " + eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		record(context, "onEvent " + eventId + " label=" + label);
	}

	public static void onEvent(Context context, String eventId, Map attributes) {
		record(context, "onEvent " + eventId + " " + attributes);
	}

	public static void onEventBegin(Context context, String eventId) {
		record(context, "onEventBegin " + eventId);
	}

	public static void onEventEnd(Context context, String eventId) {
		record(context, "onEventEnd " + eventId);
	}

	public static void onEventDuration(Context context, String eventId, long value) {
		record(context, "onEventDuration " + eventId + " value=" + value);
	}

	public static void onEventDuration(Context context, String eventId, String label, long value) {
		record(context, "onEventDuration " + eventId + " label=" + label + " value=" + value);
	}

	public static void onEventDuration(Context context, String eventId, Map attributes, long value) {
		record(context, "onEventDuration " + eventId + " " + attributes + " value=" + value);
	}

	public static void onKVEventBegin(Context context, String eventId, Map attributes, String key) {
		record(context, "onKVEventBegin " + eventId + " " + attributes + " key=" + key);
	}

	public static void onKVEventEnd(Context context, String eventId, String key) {
		record(context, "onKVEventEnd " + eventId + " key=" + key);
	}
}
