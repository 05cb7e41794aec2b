/*
 * Drives each share from openSnsDialog_static, the static entry that the native game calls, with 3
 * for Sina, 4 for Tencent and 5 for RenRen, then checks the lines the SDK stubs logged and the
 * latest toast. Each test first sets up the game activity; only tests that call saveScreenshot
 * write the picture, so the others cover the missing-picture case. Tencent's sign-in and post
 * cross threads, so its tests poll with idleUntil where the Sina and RenRen tests idle once.
 */
package com.valdazo.tt;

import static com.valdazo.tt.TimeTerritoryTest.idle;
import static com.valdazo.tt.TimeTerritoryTest.idleUntil;
import static com.valdazo.tt.TimeTerritoryTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.tencent.weibo.oauthv1.OAuthV1AuthorizeActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Sharing the screenshot with the game's text, from openSnsDialog_static as the game calls it. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/**
	 * The text every share must carry; the SDK stubs log it verbatim, so the assertions compare
	 * whole log lines.
	 */
	private static final String TEXT = "我正在玩 Time Territory";
	private TimeTerritory game;
	private File screenshot;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(TimeTerritory.class).setup().get();
		// The path a share reads its picture from; tests that skip saveScreenshot depend on it
		// being absent.
		screenshot = new File(Environment.getExternalStorageDirectory(), "Time Territory/ScreenShot/ScreenShot.png");
	}

	private void saveScreenshot() throws Exception {
		// mkdirs first, since the ScreenShot folder is not there in a fresh test.
		screenshot.getParentFile().mkdirs();
		// Five arbitrary bytes suffice, as the stubs only read the file and log its length, hence
		// "5 bytes" in the expected lines.
		Files.write(screenshot.toPath(), new byte[] {1, 2, 3, 4, 5});
	}

	@Test
	public void sinaPostsTextAndPictureAndSaysSo() throws Exception {
		saveScreenshot();
		TimeTerritory.openSnsDialog_static(3);
		// One idle is enough here, which holds only while the Sina path stays on the main looper.
		idle();
		assertEquals(List.of("upload " + TEXT + " " + screenshot + " 5 bytes"), logged("Weibo"));
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sinaWithoutPictureSaysTheSendFailed() {
		TimeTerritory.openSnsDialog_static(3);
		// Without the file the upload's read throws before it logs, and loginSina's catch turns
		// that into the failure toast.
		idle();
		assertEquals(List.of(), logged("Weibo"));
		assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
	}

	/** From the share through the authorize screen to the post screen, as Android hands the results on. */
	private WeiBoAPIV2Activity openTencentPostScreen() throws Exception {
		TimeTerritory.openSnsDialog_static(4);
		// The request token is fetched on a worker thread and the authorize screen is started back
		// on the main looper, so poll until that start has been recorded.
		idleUntil(() -> shadowOf(game).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult authorize = shadowOf(game).getNextStartedActivityForResult();
		// Must equal tencent.AUTHORIZE_REQUEST.
		assertEquals(1, authorize.requestCode);
		// Robolectric records started activities but does not run them, so the authorize screen is
		// built here from the same intent.
		Activity screen = Robolectric.buildActivity(OAuthV1AuthorizeActivity.class, authorize.intent).setup().get();
		// Hands the screen's result code and intent to the game as Android would when that screen
		// returns.
		shadowOf(game).receiveResult(authorize.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		String postScreen = WeiBoAPIV2Activity.class.getName();
		// The post screen is started only after more asynchronous work, so poll until it is the
		// next activity started.
		idleUntil(() -> postScreen.equals(shadowOf(game).peekNextStartedActivity().getComponent().getClassName()));

		Intent post = shadowOf(game).getNextStartedActivity();
		WeiBoAPIV2Activity weibo = Robolectric.buildActivity(WeiBoAPIV2Activity.class, post).setup().get();
		// The post screen has to open with the share text already in its edit box.
		assertEquals(TEXT, ((TextView) weibo.findViewById(R.id.tencentedittext)).getText().toString());
		return weibo;
	}

	@Test
	public void tencentSignsInThenSendPostsTextAndPictureAndCloses() throws Exception {
		saveScreenshot();
		WeiBoAPIV2Activity weibo = openTencentPostScreen();
		weibo.findViewById(R.id.btnSendMsgWithPic).performClick();
		// The send ends by finishing the post screen, so poll on isFinishing; TAPI.addPic refuses
		// the main thread, so a logged post shows it ran elsewhere.
		idleUntil(weibo::isFinishing);
		assertEquals(List.of("addPic " + TEXT + " " + screenshot + " 5 bytes"), logged("TAPI"));
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tencentSendWithoutPictureSaysTheSendFailed() throws Exception {
		WeiBoAPIV2Activity weibo = openTencentPostScreen();
		weibo.findViewById(R.id.btnSendMsgWithPic).performClick();
		idleUntil(weibo::isFinishing);
		// Without the picture addPic throws before logging; the failure toast shows and the screen
		// still closes.
		assertEquals(List.of(), logged("TAPI"));
		assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tencentCancelClosesWithoutPosting() throws Exception {
		WeiBoAPIV2Activity weibo = openTencentPostScreen();
		// Cancel finishes at once, with no polling needed, and must post nothing.
		weibo.findViewById(R.id.btnCancelSendMsgWithPic).performClick();
		assertEquals(List.of(), logged("TAPI"));
		assertTrue(weibo.isFinishing());
	}

	@Test
	public void tencentAuthorizeLeftWithoutAnswerOpensNoPostScreen() throws Exception {
		TimeTerritory.openSnsDialog_static(4);
		idleUntil(() -> shadowOf(game).peekNextStartedActivity() != null);
		Intent authorize = shadowOf(game).getNextStartedActivity();
		// A canceled result that carries no data must not lead the game to start the post screen.
		shadowOf(game).receiveResult(authorize, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void renrenPublishesThePhotoWithItsCaption() throws Exception {
		saveScreenshot();
		TimeTerritory.openSnsDialog_static(5);
		idle();
		// Only the logged publishPhoto line is checked here, not any toast.
		assertEquals(List.of("publishPhoto " + TEXT + " " + screenshot + " 5 bytes"), logged("Renren"));
	}
}
