/*
 * Checks each job that Unity calls on UnityTouchAndroid by what reaches the stubs, namely
 * SDKManager's log of buy requests and UnityPlayer's log of messages, both read back through
 * lastLogged. The billing stub answers by posting to a handler, so sent idles the main looper
 * before reading. The later tests cover the underlying rules: the carrier taken from the IMSI
 * prefix, the pay code and price tables chosen by item name, master id and carrier, and how odd or
 * malformed SDK replies fed straight through GetMyHandler are handled.
 */
package com.peldevik.xyykp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.team.pay.SDKManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** Each job as Unity calls it on UnityTouchAndroid, then the rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnityTouchAndroidTest {
	/**
	 * Its prefix 46000 maps to smsType 1, as the cases in
	 * smsTypeFollowsTheImsiPrefixAndZeroFailsEveryBuy show.
	 */
	private static final String CHINA_MOBILE = "460001234567890";

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Static fields keep their values between tests, so each test starts with nowMasterId 1 and
	 * the stub's defaults: unpaid buys, refused codes and an empty price list.
	 */
	@Before
	public void reset() {
		MainActivity.nowMasterId = 1;
		SDKManager.buyResult = -1;
		SDKManager.acceptedCode = null;
		SDKManager.prices = new JSONArray();
	}

	/**
	 * The subscriber id is set before the activity is built and resumed; tests may still change it
	 * later, since getSMSType reads it on each call.
	 */
	private UnityTouchAndroid launch(String imsi) {
		shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId(imsi);
		return Robolectric.buildActivity(UnityTouchAndroid.class).setup().get();
	}

	/** The rest of the last message logged under the tag that starts with the prefix, or null. */
	private static String lastLogged(String tag, String prefix) {
		// Keeps overwriting, so the latest match wins; for example, "AndroidSDKManager.SMSResult
		// {...}" with the prefix "AndroidSDKManager.SMSResult " yields just the JSON text.
		String last = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(prefix)) {
				last = item.msg.substring(prefix.length());
			}
		}
		return last;
	}

	/** The last text that Unity received for the method, or null. */
	private static String sent(String method) {
		// Without idling, the replies the stub posted would still be queued and nothing would be
		// logged yet.
		shadowOf(Looper.getMainLooper()).idle();
		return lastLogged("UnitySendMessage", "AndroidSDKManager." + method + " ");
	}

	private static JSONObject sentJson(String method) throws Exception {
		String text = sent(method);
		// Fails with the method's name rather than with a JSON error on null text.
		assertNotNull(method + " was not sent", text);
		return new JSONObject(text);
	}

	/** What the billing SDK was last asked to buy: "pay code price name", or null. */
	private static String boughtFromSdk() {
		// The stub logs "buy payCode price name", so null means the SDK was never asked to buy.
		return lastLogged("SDKManager", "buy ");
	}

	private static void assertBought(Object payCode, Object price, Object name) {
		assertEquals(payCode + " " + price + " " + name, boughtFromSdk());
	}

	/**
	 * modelId echoes Buy's second argument, price is the item's show price and smsId is the item
	 * type.
	 */
	private static void assertResult(String result, String modelId, int price, String smsId) throws Exception {
		JSONObject reply = sentJson("SMSResult");
		assertEquals(result, reply.getString("result"));
		assertEquals(modelId, reply.getString("modelId"));
		assertEquals(price, reply.getInt("price"));
		assertEquals(smsId, reply.getString("smsId"));
	}

	private static Intent sentToWeChat() {
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("nothing was sent to WeChat", started);
		// The OpenSDK's request must target WeChat's package, which the test installed through
		// WeChatApp.
		assertEquals("com.tencent.mm", started.getComponent().getPackageName());
		return started;
	}

	@Test
	public void initSdkSendsCarrierAndMasterIdAndRegistersWeChat() throws Exception {
		// WISH priced at Master_Present leads to nowMasterId 2, just as the table in the last test
		// shows Master_NewInvent giving 3.
		SDKManager.prices.put(new JSONObject().put("a", PayCode.WISH).put("b", ItemPrice.Master_Present));
		SDKManager.prices.put(new JSONObject().put("a", PayCode.YANGBI2000).put("b", ItemPrice.Master_NewInvent));
		WeChatApp.install();
		launch(CHINA_MOBILE).InitSDK();
		JSONObject reply = sentJson("SetSMSType");
		assertEquals(1, reply.getInt("smsType"));
		assertEquals(2, reply.getInt("nowMasterId"));
		assertTrue(reply.getString("jsonStr").contains(PayCode.WISH));
		// registerApp's broadcast to WeChat is expected to be the first broadcast the app sends.
		assertEquals("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER",
				shadowOf(app).getBroadcastIntents().get(0).getAction());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void getDpiSendsTheDensity() {
		// The xhdpi qualifier gives a density of 2.0, which is sent as the text "2.0".
		launch(CHINA_MOBILE).GetDPI();
		assertEquals("2.0", sent("DPIMethod"));
	}

	@Test
	public void buySendsEachResultWithTheItem() throws Exception {
		UnityTouchAndroid unity = launch(CHINA_MOBILE);
		// The stub's default result of -1 becomes Buy_Fail; the 0 and -2 below become Buy_Success
		// and Buy_Cancel.
		unity.Buy(ItemType.RELIVE, "7");
		assertResult(ItemResultType.Buy_Fail, "7", ItemUnityShowPrice.RELIVE, ItemType.RELIVE);
		SDKManager.buyResult = 0;
		unity.Buy(ItemType.BAOSHI50, "8");
		assertResult(ItemResultType.Buy_Success, "8", ItemUnityShowPrice.BAOSHI50, ItemType.BAOSHI50);
		SDKManager.buyResult = -2;
		unity.Buy(ItemType.NEWPLAYER, "9");
		assertResult(ItemResultType.Buy_Cancel, "9", ItemUnityShowPrice.NEWPLAYER, ItemType.NEWPLAYER);
	}

	@Test
	public void showActiveSendsAnAcceptedCodeOrShowsTheRefusal() throws Exception {
		UnityTouchAndroid unity = launch(CHINA_MOBILE);
		// With no acceptedCode the stub refuses, so nothing reaches Unity and a toast shows the
		// refusal instead.
		unity.ShowActive();
		assertNull(sent("GetGiftCode"));
		assertEquals("兑换码无效或以被使用", ShadowToast.getTextOfLatestToast());
		SDKManager.acceptedCode = "ACTIVE42";
		unity.ShowActive();
		JSONObject reply = sentJson("GetGiftCode");
		assertEquals("ACTIVE42", reply.getString("giftCode"));
		// Activation codes go out with giftId "0", whereas GetSDKGfit passes its own id through.
		assertEquals("0", reply.getString("giftId"));
	}

	@Test
	public void getSdkGiftSendsAnAcceptedCdkeyOrShowsTheFailure() throws Exception {
		SDKManager.acceptedCode = "CDKEY1";
		UnityTouchAndroid unity = launch(CHINA_MOBILE);
		// A cdkey that differs from acceptedCode fails in the stub.
		unity.GetSDKGfit("5", "WRONG");
		assertNull(sent("GetGiftCode"));
		assertEquals("领取失败！", ShadowToast.getTextOfLatestToast());
		unity.GetSDKGfit("5", "CDKEY1");
		JSONObject reply = sentJson("GetGiftCode");
		assertEquals("CDKEY1", reply.getString("giftCode"));
		assertEquals("5", reply.getString("giftId"));
		assertEquals("恭喜您领取成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void weChatShareSendsTheWebLink() throws Exception {
		WeChatApp.install();
		UnityTouchAndroid unity = launch(CHINA_MOBILE);
		unity.InitSDK();
		unity.WeiChatShare();
		Intent link = sentToWeChat();
		assertEquals(WeiChatShare.WEB_URL, link.getStringExtra("_wxwebpageobject_webpageUrl"));
		assertEquals(WeiChatShare.WEB_TITLE, link.getStringExtra("_wxobject_title"));
	}

	@Test
	public void captureScreenShareSendsTheImageAtThePathOrNothing() throws Exception {
		WeChatApp.install();
		UnityTouchAndroid unity = launch(CHINA_MOBILE);
		unity.InitSDK();
		File shot = new File(app.getCacheDir(), "shot.png");
		unity.CaptureScreenWeiChatShare(shot.getPath());
		assertNull(shadowOf(app).getNextStartedActivity());
		try (FileOutputStream out = new FileOutputStream(shot)) {
			Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		unity.CaptureScreenWeiChatShare(shot.getPath());
		Intent image = sentToWeChat();
		assertTrue(image.getByteArrayExtra("_wximageobject_imageData").length > 0);
		assertTrue(image.getByteArrayExtra("_wxobject_thumbdata").length <= 32 * 1024);
	}

	@Test
	public void exitGameGoesHomeAndKillsTheProcess() {
		launch(CHINA_MOBILE).ExitGame();
		Intent home = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void smsTypeFollowsTheImsiPrefixAndZeroFailsEveryBuy() throws Exception {
		// Prefixes 46000, 46002 and 46007 give 1, 46001 and 46006 give 2, and 46003 and 46005 give
		// 3; an unlisted prefix such as 46011, or no id at all, gives 0.
		String[][] cases = { { "46000", "1" }, { "46002", "1" }, { "46007", "1" }, { "46001", "2" }, { "46006", "2" },
				{ "46003", "3" }, { "46005", "3" }, { "46011", "0" }, { "", "0" } };
		UnityTouchAndroid unity = launch(CHINA_MOBILE);
		TelephonyManager tm = app.getSystemService(TelephonyManager.class);
		for (String[] c : cases) {
			// The empty case sets a null subscriber id.
			shadowOf(tm).setSubscriberId(c[0].isEmpty() ? null : c[0] + "1234567890");
			assertEquals(c[0], Integer.parseInt(c[1]), unity.getSMSType(unity));
		}
		// The subscriber id is still null at this point, so smsType is 0: the buy fails at once
		// with price 0 and never reaches the SDK.
		unity.Buy(ItemType.RELIVE, "7");
		assertResult(ItemResultType.Buy_Fail, "7", 0, ItemType.RELIVE);
		assertNull(boughtFromSdk());
	}

	@Test
	public void eachItemIsBoughtWithItsOwnPayCodePriceNameAndShowPrice() throws Exception {
		SDKManager.buyResult = 0;
		UnityTouchAndroid unity = launch(CHINA_MOBILE);
		// Every public ItemType field needs same-named fields in PayCode, ItemPrice, ItemName and
		// ItemUnityShowPrice, or getField throws. WISH and Special_Foreigntrade are skipped
		// because their tables depend on master id and carrier, which the next test covers.
		for (Field item : ItemType.class.getFields()) {
			String name = item.getName();
			if (name.equals("WISH") || name.equals("Special_Foreigntrade")) {
				continue;
			}
			// The field name doubles as the modelId, so a failure names the item.
			unity.Buy((String) item.get(null), name);
			assertBought(PayCode.class.getField(name).get(null), ItemPrice.class.getField(name).get(null), ItemName.class.getField(name).get(null));
			assertResult(ItemResultType.Buy_Success, name, ItemUnityShowPrice.class.getField(name).getInt(null), (String) item.get(null));
		}
	}

	@Test
	public void wishFollowsNowMasterIdAndForeignTradeFollowsTheCarrier() throws Exception {
		UnityTouchAndroid unity = launch(CHINA_MOBILE);
		String[] names = { "WISH", "Master_Present", "Master_NewInvent" };
		// nowMasterId 1, 2 and 3 all keep PayCode.WISH, but take their price, name and show price
		// from WISH, Master_Present and Master_NewInvent respectively.
		for (int id = 1; id <= 3; id++) {
			MainActivity.nowMasterId = id;
			unity.Buy(ItemType.WISH, "w");
			String name = names[id - 1];
			assertBought(PayCode.WISH, ItemPrice.class.getField(name).get(null), ItemName.class.getField(name).get(null));
			assertResult(ItemResultType.Buy_Fail, "w", ItemUnityShowPrice.class.getField(name).getInt(null), ItemType.WISH);
		}
		// The China Mobile IMSI picks the ChinaMobile pay code, price and show price, together
		// with the shared name.
		unity.Buy(ItemType.Special_Foreigntrade, "f");
		assertBought(PayCode.Special_Foreigntrade_ChinaMobile, ItemPrice.Special_Foreigntrade_ChinaMobile, ItemName.Special_Foreigntrade);
		assertResult(ItemResultType.Buy_Fail, "f", ItemUnityShowPrice.Special_Foreigntrade_ChinaMobile, ItemType.Special_Foreigntrade);
		// smsType 2 and 3 both take the ChinaNet entries.
		for (String imsi : new String[] { "460011234567890", "460031234567890" }) {
			shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId(imsi);
			// Clearing the log makes sure the assertions read this buy's lines, rather than an
			// earlier buy's lines if this one logged nothing.
			ShadowLog.clear();
			unity.Buy(ItemType.Special_Foreigntrade, "f");
			assertBought(PayCode.Special_Foreigntrade_ChinaNet, ItemPrice.Special_Foreigntrade_ChinaNet, ItemName.Special_Foreigntrade);
			assertResult(ItemResultType.Buy_Fail, "f", ItemUnityShowPrice.Special_Foreigntrade_ChinaNet, ItemType.Special_Foreigntrade);
		}
		ShadowLog.clear();
		// An unknown item type sends no result and asks the SDK for nothing.
		unity.Buy("99999", "x");
		assertNull(sent("SMSResult"));
		assertNull(boughtFromSdk());
	}

	@Test
	public void repliesWithOddCodesMissingKeysOrNoJsonFollowTheirRules() throws Exception {
		UnityTouchAndroid unity = launch(CHINA_MOBILE);
		// Messages posted straight to the handler play the role of the SDK's replies. A result
		// code of 5, or a reply without money, sends no SMSResult.
		unity.GetMyHandler("m", "s", 3).obtainMessage(113, "{\"resultCode\":5,\"desc\":\"\",\"money\":1}").sendToTarget();
		unity.GetMyHandler("m", "s", 3).obtainMessage(113, "{\"resultCode\":0,\"desc\":\"\"}").sendToTarget();
		assertNull(sent("SMSResult"));

		// A gift reply without a resultCode still counts as a success, with giftId taken from
		// GetMyHandler's first argument.
		unity.GetMyHandler("6", "0", 0).obtainMessage(112, "{\"giftCode\":\"G\"}").sendToTarget();
		assertEquals("6", sentJson("GetGiftCode").getString("giftId"));
		assertEquals("恭喜您领取成功！", ShadowToast.getTextOfLatestToast());

		// WISH priced at Master_NewInvent gives a nowMasterId of 3, while ItemPrice.WISH and a
		// price of 1 both give 1.
		long[] prices = { ItemPrice.Master_NewInvent, ItemPrice.WISH, 1 };
		int[] masterIds = { 3, 1, 1 };
		for (int i = 0; i < prices.length; i++) {
			JSONArray wish = new JSONArray().put(new JSONObject().put("a", PayCode.WISH).put("b", prices[i]));
			unity.GetMyHandler("0", "0", 0).obtainMessage(115, new JSONObject().put("a", wish.toString()).toString()).sendToTarget();
			assertEquals(masterIds[i], sentJson("SetSMSType").getInt("nowMasterId"));
		}
		// A reply with no "a" leaves the preset nowMasterId of 3 in place and forwards its text
		// unchanged as jsonStr.
		MainActivity.nowMasterId = 3;
		unity.GetMyHandler("0", "0", 0).obtainMessage(115, "{\"b\":1}").sendToTarget();
		assertEquals("{\"b\":1}", sentJson("SetSMSType").getString("jsonStr"));
		assertEquals(3, sentJson("SetSMSType").getInt("nowMasterId"));
		// Text that isn't JSON still sends SetSMSType, with jsonStr set to "null".
		unity.GetMyHandler("0", "0", 0).obtainMessage(115, "no json").sendToTarget();
		assertEquals("null", sentJson("SetSMSType").getString("jsonStr"));
	}
}
