package com.peldevik.xyykp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares to the WeChat app through its OpenSDK. InitWeiChatSDK registers the app, and must run
 * before either share.
 */
public class WeiChatShare {

	// The app id that the WeChat open platform gave this game, and the page that a shared link opens.
	public static String APP_ID = "wx0000000000000000";
	public static String WEB_URL = "https://example.com/";
	public static String WEB_TITLE = "快来一起玩吧！";
	public static String WEB_DESC = "我正在玩这个游戏，你也来试试吧。";

	// WeChat refuses thumbnails over 32 KB, so the shared image gets a small copy.
	private static int THUMB_SIZE = 150;

	private static IWXAPI api = null;

	public static void InitWeiChatSDK(Activity activity)
	{
		api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
		api.registerApp(APP_ID);
	}

	public static void WeiChatShareWebLink(Activity activity)
	{
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = WEB_URL;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = WEB_TITLE;
		msg.description = WEB_DESC;
		SendToWeiChat("webpage", msg);
	}

	public static void WeiChatShareImgByPath(String path)
	{
		Bitmap bmp = BitmapFactory.decodeFile(path);
		if(bmp == null)
		{
			Log.i("分享图片无效-->", String.valueOf(path));
			return;
		}
		WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bmp));
		msg.setThumbImage(Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true));
		SendToWeiChat("img", msg);
	}

	private static void SendToWeiChat(String type, WXMediaMessage msg)
	{
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = type + System.currentTimeMillis();
		req.message = msg;
		Log.i("分享到微信-->", type + " " + api.sendReq(req));
	}
}
