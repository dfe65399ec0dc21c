package com.team.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the carrier billing SDK and its billing and gift server, which can't be had here.
 * Each call logs the request under the tag "SDKManager" and answers later, as the SDK does, with a
 * Message carrying the given what and a JSON String to the given Handler. It answers unpaid (-1) to
 * every buy, refuses (-1) every gift code and activation and lists no prices, unless a test's own
 * call sets buyResult (0 paid, -2 cancelled), acceptedCode or prices.
 */
public class SDKManager {
	public static int buyResult = -1;
	public static String acceptedCode = null;
	public static JSONArray prices = new JSONArray();

	private static SDKManager instance = null;

	public static SDKManager getInstance(Context context) {
		if (instance == null) {
			instance = new SDKManager();
		}
		return instance;
	}

	public void onDestroy() {
		instance = null;
	}

	/** Asks the server for the price list: "a" holds a JSON array of {"a": pay code, "b": price}. */
	public void online(Activity activity, Handler handler, int what) {
		Log.i("SDKManager", "online");
		reply(handler, what, "a", prices.toString());
	}

	/** The activation dialog, where the player enters a code: only acceptedCode is taken. */
	public void showActive(Activity activity, Handler handler, int what) {
		Log.i("SDKManager", "showActive");
		boolean ok = acceptedCode != null;
		reply(handler, what, "resultCode", ok ? 0 : -1, "giftCode", ok ? acceptedCode : "");
	}

	public void buy(Activity activity, String extra, Handler handler, int what, long price, String payCode, String name, int type) {
		Log.i("SDKManager", "buy " + payCode + " " + price + " " + name);
		String desc = buyResult == 0 ? "购买成功" : buyResult == -2 ? "取消购买" : "购买失败";
		reply(handler, what, "resultCode", buyResult, "desc", desc, "money", price / 100.0);
	}

	public void getGift(Context context, Handler handler, int what, int id, String cdkey) {
		Log.i("SDKManager", "getGift " + id + " " + cdkey);
		boolean ok = cdkey != null && cdkey.equals(acceptedCode);
		reply(handler, what, "resultCode", ok ? 0 : -1, "desc", ok ? "领取成功" : "兑换码无效", "money", 0, "giftCode", ok ? cdkey : "");
	}

	private static void reply(Handler handler, int what, Object... pairs) {
		JSONObject json = new JSONObject();
		try {
			for (int i = 0; i < pairs.length; i += 2) {
				json.put((String) pairs[i], pairs[i + 1]);
			}
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		handler.obtainMessage(what, json.toString()).sendToTarget();
	}
}
