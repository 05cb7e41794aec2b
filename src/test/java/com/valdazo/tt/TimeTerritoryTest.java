/*
 * Tests the game activity's start-up and lifecycle and the static methods the native game calls:
 * exit, screenshot, purchase, analytics and mail, all against the stub engine and SDKs. It also
 * holds the helpers that ShareTest imports, where logged reads one tag's messages from
 * Robolectric's captured log and idle and idleUntil run the main looper. Calls into the native
 * side are checked as lines under the "game" tag, and analytics as the agent stub's
 * "MobclickAgent" lines.
 */
package com.valdazo.tt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The game screen and the bridges that the native game calls. */
@RunWith(RobolectricTestRunner.class)
public class TimeTerritoryTest {

	static List<String> logged(String tag) {
		// Gives only the message texts, in log order; an empty list means nothing was logged under
		// that tag.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	static void idle() {
		// Runs every message already due on the main looper, but cannot wait for work still
		// running on another thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the main looper run until what a share hands to another thread has come back to it. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds of 10 ms, about 5 seconds: each sleep lets a worker thread post, each
		// idle runs what it posted; if done never turns true, the final assert fails the test.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void startClosesWaitDialogOnceBillingInitFinishesAndPausesWithTheActivity() {
		ActivityController<TimeTerritory> controller = Robolectric.buildActivity(TimeTerritory.class).setup();
		// The wait dialog is the latest dialog made during setup; it is already closed because the
		// stub billing init reports at once and the posted INIT_FINISH was handled before setup
		// returned.
		ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("请稍候.....", shadowOf(wait).getMessage());
		assertFalse(wait.isShowing());
		// containsAll ignores order, so this checks that both calls were made, not which came
		// first.
		assertTrue(logged("MobclickAgent").containsAll(List.of("TimeTerritory onError", "TimeTerritory onResume")));

		Cocos2dxGLSurfaceView glView = controller.get().findViewById(R.id.game_gl_surfaceview);
		// Pausing and resuming the activity must reach the GL view, whose stub only flips the flag
		// that isPaused reads.
		controller.pause();
		assertTrue(glView.isPaused());
		assertTrue(logged("MobclickAgent").contains("TimeTerritory onPause"));
		controller.resume();
		assertFalse(glView.isPaused());
	}

	@Test
	public void exitPromptShowsItsTextsAndNoClosesIt() {
		Robolectric.buildActivity(TimeTerritory.class).setup();
		TimeTerritory.exitGame();
		// The idle lets a show posted to the main looper run before the dialog is read.
		idle();
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		assertEquals("退出游戏", shadowOf(exit).getTitle());
		assertEquals("确定要退出游戏吗？", shadowOf(exit).getMessage());
		assertEquals("确定", exit.getButton(DialogInterface.BUTTON_POSITIVE).getText());

		// Only the prompt's closing is asserted, not whether the activity keeps running.
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(exit.isShowing());
	}

	@Test
	public void screenshotWithCardMakesTheShareFolderAndAsksTheRendererToSave() {
		// Set before setup; the default state is not mounted, which the no-card test below relies
		// on.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.buildActivity(TimeTerritory.class).setup();
		// isSave is static and outlives each test, so it is cleared first, making the assert show
		// that this call set it.
		Cocos2dxRenderer.isSave = false;
		TimeTerritory.ScreenShot();
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Time Territory/ScreenShot").isDirectory());
		assertTrue(Cocos2dxRenderer.isSave);
	}

	@Test
	public void screenshotWithoutCardToastsAndTellsTheGame() {
		Robolectric.buildActivity(TimeTerritory.class).setup();
		Cocos2dxRenderer.isSave = false;
		// Without a card the screenshot makes no folder and leaves isSave false; it toasts and
		// calls nativeSDcardNotExist, seen as a line under the game tag.
		TimeTerritory.ScreenShot();
		idle();
		assertEquals("未找到SD卡", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("nativeSDcardNotExist"), logged("game"));
		assertFalse(Cocos2dxRenderer.isSave);
	}

	@Test
	public void purchaseHandsTheCodeToTheGame() {
		Robolectric.buildActivity(TimeTerritory.class).setup();
		// The product code reaches nativePurchaseSuccessed unchanged, with the stub billing SDK
		// sending nothing.
		TimeTerritory.staticPurchase("30000853080101");
		idle();
		assertEquals(List.of("nativePurchaseSuccessed 30000853080101"), logged("game"));
	}

	@Test
	public void analyticsEventsReachTheAgentWithTheirDetails() {
		Robolectric.buildActivity(TimeTerritory.class).setup();
		HashMap<String, String> attributes = new HashMap<>();
		attributes.put("stage", "3");
		// Each overload maps to its own agent call: a map gives onEvent with attributes, a string
		// gives a label, and an int with a label or a map gives onEventDuration with that value,
		// so 42 with stage3 becomes label=stage3 value=42.
		TimeTerritory.staticEvent("win", attributes);
		TimeTerritory.staticEvent("buy", "sword");
		TimeTerritory.staticEvent("play", 42, "stage3");
		TimeTerritory.staticEvent("play", 7, attributes);
		TimeTerritory.staticKVEventBegin("boss", attributes, "b1");
		TimeTerritory.staticKVEventEnd("boss", "b1");
		// The expected text uses HashMap's toString, {stage=3}; a second key would make that text
		// depend on iteration order.
		assertTrue(logged("MobclickAgent").containsAll(List.of(
				"TimeTerritory onEvent win {stage=3}",
				"TimeTerritory onEvent buy label=sword",
				"TimeTerritory onEventDuration play label=stage3 value=42",
				"TimeTerritory onEventDuration play {stage=3} value=7",
				"TimeTerritory onKVEventBegin boss {stage=3} key=b1",
				"TimeTerritory onKVEventEnd boss key=b1")));
	}

	@Test
	public void mailUsOpensAChooserForThePlainTextMail() {
		TimeTerritory activity = Robolectric.buildActivity(TimeTerritory.class).setup().get();
		// Nothing is sent: the activity starts a chooser wrapping the mail intent, so the test
		// unwraps EXTRA_INTENT and checks recipient array, subject, text and type.
		TimeTerritory.staticSendMailToUs("us@example.com", "Hello", "Body");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("text/plain", mail.getType());
		assertEquals("us@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Body", mail.getStringExtra(Intent.EXTRA_TEXT));
	}
}
