package com.peldevik.xyykp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * Does Unity's part, which no registry serves: launches UnityTouchAndroid on a China Mobile SIM
 * with the WeChat app stood in, calls each of its jobs as Unity's scripts do, and prints what
 * reaches UnitySendMessage, the toasts and the intents that the activity starts.
 * Run it with: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnityHostExample {
	/**
	 * How many UnitySendMessage log entries have already been printed, so each show prints only
	 * the ones its own call added.
	 */
	private int printed = 0;

	@Test
	public void playsEveryJob() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// An id starting 46000, which getSMSType maps to smsType 1 in UnityTouchAndroidTest.
		shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId("460001234567890");
		WeChatApp.install();
		UnityTouchAndroid unity = Robolectric.buildActivity(UnityTouchAndroid.class).setup().get();

		unity.InitSDK();
		show("InitSDK");
		unity.GetDPI();
		show("GetDPI");
		unity.Buy(ItemType.RELIVE, "7");
		show("Buy " + ItemType.RELIVE);
		unity.Buy(ItemType.WISH, "8");
		show("Buy " + ItemType.WISH);
		unity.ShowActive();
		show("ShowActive");
		unity.GetSDKGfit("3", "CDKEY1234");
		show("GetSDKGfit");
		unity.WeiChatShare();
		show("WeiChatShare");
		// A real 320 by 240 PNG on disk is needed, because for a path that doesn't decode,
		// WeiChatShareImgByPath logs and returns without sending anything.
		File shot = new File(app.getCacheDir(), "shot.png");
		Bitmap bmp = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(shot)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		unity.CaptureScreenWeiChatShare(shot.getPath());
		show("CaptureScreenWeiChatShare");
		unity.ExitGame();
		show("ExitGame");
		System.out.println("  process killed: " + ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	private void show(String call) {
		// Runs the handler messages that SDKManager posted, since the UnitySendMessage calls they
		// lead to only happen once those messages run.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Unity calls " + call);
		List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("UnitySendMessage");
		for (; printed < sent.size(); printed++) {
			System.out.println("  UnitySendMessage " + sent.get(printed).msg);
		}
		if (ShadowToast.getLatestToast() != null) {
			System.out.println("  toast " + ShadowToast.getTextOfLatestToast());
			// Clears the toast so the next show doesn't print it again.
			ShadowToast.reset();
		}
		Intent started;
		while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			System.out.println("  started " + started);
			// Only intents built by the WeChat OpenSDK carry these extras; an image share carries
			// image bytes, while a web link share carries a title and URL instead.
			if (started.hasExtra("_wxobject_identifier_")) {
				byte[] image = started.getByteArrayExtra("_wximageobject_imageData");
				System.out.println("    " + started.getStringExtra("_wxobject_identifier_") + ": " + (image != null ? image.length + " bytes of image"
						: started.getStringExtra("_wxobject_title") + " " + started.getStringExtra("_wxwebpageobject_webpageUrl")));
			}
		}
	}
}
