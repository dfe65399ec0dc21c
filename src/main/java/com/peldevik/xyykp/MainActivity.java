/*
 * Bridges the Unity game to a payment SDK and a sharing helper: Unity calls the public Local*
 * methods, which start SDK requests, each with a Handler from GetMyHandler. The handler's msg.what
 * matches the request code the call passed (112 gift, 113 buy, 114 activation code, 115 online
 * init). It parses the JSON reply and reports back to the Unity object "AndroidSDKManager" through
 * UnitySendMessage on the UI thread. sdkManager must be created in onCreate before any Local*
 * call. The static nowMasterId is set by the 115 reply and read when buying the WISH item, so
 * LocalInitSDK should run before that purchase, or the default variant 1 is used.
 */
package com.peldevik.xyykp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.team.pay.SDKManager;
import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerNativeActivity{

	/**
	 * Created in onCreate and used by every Local* SDK call and by onDestroy, so it is null until
	 * onCreate has run.
	 */
	private SDKManager sdkManager = null;
		
	/**
	 * Selects which of three price and name variants the WISH item is sold as: 1 for WISH, 2 for
	 * Master_Present, 3 for Master_NewInvent. It is static so every handler shares it. It stays 1
	 * unless a 115 reply lists a PayCode.WISH entry whose price matches one of those three
	 * ItemPrice values.
	 */
	public static int nowMasterId = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sdkManager = SDKManager.getInstance(this);
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		sdkManager.onDestroy();
	}
	
	public void LocalExitGame()
	{
		// Brings the home screen forward before the process is killed, so the user lands on the
		// launcher; nothing after killProcess runs.
		Intent home = new Intent(Intent.ACTION_MAIN);
	    home.addCategory(Intent.CATEGORY_HOME);
	    home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    startActivity(home);
	    android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	public void LocalInitSDK()
	{
		// Placeholder ids and price are passed because the 115 branch reports only nowMasterId,
		// the carrier and the raw reply, and never reads them.
		sdkManager.online(this, GetMyHandler("0", "0", 0), 115);
		WeiChatShare.InitWeiChatSDK(this);
		Log.i("初始化SDK-->", "ok");
	}
	
	public void LocalActive()
	{
		// With modelId "0", a successful 114 reply reaches Unity's GetGiftCode with giftId "0".
		sdkManager.showActive(this, GetMyHandler("0", "0", 0), 114);
	}
	
	/**
	 * number is an ItemType code and modelId is opaque to this class; both are echoed back to
	 * Unity in SMSResult. Each known code calls sdkManager.buy with request code 113, charging the
	 * ItemPrice value while the handler keeps the ItemUnityShowPrice value to report.
	 */
	public void LocalBuyItems(String number, String modelId)
	{
		int smsType = getSMSType(this);
		// With no recognised carrier, Unity gets an immediate Buy_Fail with price 0, and the SDK
		// is never called.
		if(smsType == 0)
		{
			ResultToUnity(ItemResultType.Buy_Fail, "购买失败", modelId, 0, number);
			return;
		}
		
		Log.i("购买商品-->", number);
		if(number.equals(ItemType.YANGBI12000))
		{
			sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, ItemUnityShowPrice.YANGBI12000), 113, ItemPrice.YANGBI12000, PayCode.YANGBI12000, ItemName.YANGBI12000, 0);
		}
		else if(number.equals(ItemType.UNLOCK_LYY))
		{
			sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, ItemUnityShowPrice.UNLOCK_LYY), 113, ItemPrice.UNLOCK_LYY, PayCode.UNLOCK_LYY, ItemName.UNLOCK_LYY, 0);
		}
		else if(number.equals(ItemType.UNLOCK_XHH))
		{
			sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, ItemUnityShowPrice.UNLOCK_XHH), 113, ItemPrice.UNLOCK_XHH, PayCode.UNLOCK_XHH, ItemName.UNLOCK_XHH, 0);
		}
		else if(number.equals(ItemType.MYY_BAG))
		{
			sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, ItemUnityShowPrice.MYY_BAG), 113, ItemPrice.MYY_BAG, PayCode.MYY_BAG, ItemName.MYY_BAG, 0);
		}
		else if(number.equals(ItemType.WISH))
		{
			long nowPrice = ItemPrice.WISH;
			int showPrice = ItemUnityShowPrice.WISH;
			String name = ItemName.WISH;
			// Only the price, shown price and name vary; PayCode.WISH is sent for all three
			// variants. For example, nowMasterId 2 charges 800, reports 8 and uses the
			// Master_Present name. Any value outside 1 to 3 keeps the WISH defaults set above.
			switch(nowMasterId)
			{
			case 1:
				nowPrice = ItemPrice.WISH;
				showPrice = ItemUnityShowPrice.WISH;
				name = ItemName.WISH;
				break;
			case 2:
				nowPrice = ItemPrice.Master_Present;
				showPrice = ItemUnityShowPrice.Master_Present;
				name = ItemName.Master_Present;
				break;
			case 3:
				nowPrice = ItemPrice.Master_NewInvent;
				showPrice = ItemUnityShowPrice.Master_NewInvent;
				name = ItemName.Master_NewInvent;
				break;
			}
			sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, showPrice), 113, nowPrice, PayCode.WISH, name, 0);
		}
		else if(number.equals(ItemType.FULL_LEVEL))
		{
			sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, ItemUnityShowPrice.FULL_LEVEL), 113, ItemPrice.FULL_LEVEL, PayCode.FULL_LEVEL, ItemName.FULL_LEVEL, 0);
		}
		else if(number.equals(ItemType.RELIVE))
		{
			sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, ItemUnityShowPrice.RELIVE), 113, ItemPrice.RELIVE, PayCode.RELIVE, ItemName.RELIVE, 0);
		}
		else if(number.equals(ItemType.SUPER_RELIVE))
		{
			sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, ItemUnityShowPrice.SUPER_RELIVE), 113, ItemPrice.SUPER_RELIVE, PayCode.SUPER_RELIVE, ItemName.SUPER_RELIVE, 0);
		}
		else if(number.equals(ItemType.BAOSHI20))
		{
			sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, ItemUnityShowPrice.BAOSHI20), 113, ItemPrice.BAOSHI20, PayCode.BAOSHI20, ItemName.BAOSHI20, 0);
		}
		else if(number.equals(ItemType.BAOSHI50))
		{
			sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, ItemUnityShowPrice.BAOSHI50), 113, ItemPrice.BAOSHI50, PayCode.BAOSHI50, ItemName.BAOSHI50, 0);
		}
		else if(number.equals(ItemType.BAOSHI210))
		{
			sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, ItemUnityShowPrice.BAOSHI210), 113, ItemPrice.BAOSHI210, PayCode.BAOSHI210, ItemName.BAOSHI210, 0);
		}
		else if(number.equals(ItemType.YANGBI2000))
		{
			sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, ItemUnityShowPrice.YANGBI2000), 113, ItemPrice.YANGBI2000, PayCode.YANGBI2000, ItemName.YANGBI2000, 0);
		}
		else if(number.equals(ItemType.YANGBI7000))
		{
			sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, ItemUnityShowPrice.YANGBI7000), 113, ItemPrice.YANGBI7000, PayCode.YANGBI7000, ItemName.YANGBI7000, 0);
		}
		else if(number.equals(ItemType.YANGBI40000))
		{
			sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, ItemUnityShowPrice.YANGBI40000), 113, ItemPrice.YANGBI40000, PayCode.YANGBI40000, ItemName.YANGBI40000, 0);
		}
		else if(number.equals(ItemType.NEWPLAYER))
		{
			sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, ItemUnityShowPrice.NEWPLAYER), 113, ItemPrice.NEWPLAYER, PayCode.NEWPLAYER, ItemName.NEWPLAYER, 0);
		}
		else if(number.equals(ItemType.UNLOCK_XYY))
		{
			sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, ItemUnityShowPrice.UNLOCK_XYY), 113, ItemPrice.UNLOCK_XYY, PayCode.UNLOCK_XYY, ItemName.UNLOCK_XYY, 0);
		}
		else if(number.equals(ItemType.Master_Present))
		{
			sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, ItemUnityShowPrice.Master_Present), 113, ItemPrice.Master_Present, PayCode.Master_Present, ItemName.Master_Present, 0);
		}
		else if(number.equals(ItemType.Master_NewInvent))
		{
			sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, ItemUnityShowPrice.Master_NewInvent), 113, ItemPrice.Master_NewInvent, PayCode.Master_NewInvent, ItemName.Master_NewInvent, 0);
		}
		else if(number.equals(ItemType.Special_Foreigntrade))
		{
			// The carrier picks the entry: 1 uses the ChinaMobile price and pay code, while 2 and
			// 3 both use the ChinaNet ones.
			switch(getSMSType(this))
			{
			case 0:
				Log.i("错误运营商", "0");
				break;
			case 1:
				sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, ItemUnityShowPrice.Special_Foreigntrade_ChinaMobile), 113, ItemPrice.Special_Foreigntrade_ChinaMobile, PayCode.Special_Foreigntrade_ChinaMobile, ItemName.Special_Foreigntrade, 0);
				break;
			case 2:
				sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, ItemUnityShowPrice.Special_Foreigntrade_ChinaNet), 113, ItemPrice.Special_Foreigntrade_ChinaNet, PayCode.Special_Foreigntrade_ChinaNet, ItemName.Special_Foreigntrade, 0);
				break;
			case 3:
				sdkManager.buy(this, "number="+number, GetMyHandler(modelId, number, ItemUnityShowPrice.Special_Foreigntrade_ChinaNet), 113, ItemPrice.Special_Foreigntrade_ChinaNet, PayCode.Special_Foreigntrade_ChinaNet, ItemName.Special_Foreigntrade, 0);
				break;
			}
		}
		else
		{
			// An unknown code is only logged, and Unity receives no SMSResult for this request.
			Log.i("错误商品号", number);
		}
	}
	
	/**
	 * Each call builds a fresh handler that captures one request's modelId, smsId and show price.
	 * The no-argument Handler binds to the calling thread's Looper, so replies are handled on that
	 * thread.
	 */
	public Handler GetMyHandler(String modelId, String smsId, int price){
		return new Handler() {
    		public void handleMessage(Message msg) {
    			if(msg == null){
    				Log.i("Handler msg error -->", "null");
    				return;
    			}
    			String jsonStr = msg.obj.toString();
    			if(jsonStr == null || jsonStr.equals("")){
    				Log.i("Handler jsonStr error -->", jsonStr);
    				return;
    			}
    			JSONObject reply = null;
    			int resultCode;
    			String desc;
    			double money;
    			switch(msg.what) {
    			case 112:
    				try {
    					reply = new JSONObject(jsonStr);
    					// Missing fields fall back to defaults instead of throwing, so a reply
    					// without resultCode counts as 0 and is treated as a successful claim.
    					resultCode = reply.isNull("resultCode")?0:reply.getInt("resultCode");
    					desc = reply.isNull("desc")?"":reply.getString("desc");
    					money = reply.isNull("money")?0.0:reply.getDouble("money");
    					String giftCode = reply.isNull("giftCode")?"":reply.getString("giftCode");
    					// Result codes other than 0 and -1 produce no toast and no message to
    					// Unity.
    					switch (resultCode) {
    					case 0:
    						Toast.makeText(UnityPlayer.currentActivity, "恭喜您领取成功！", Toast.LENGTH_LONG).show();
    						TellGiftCodeToUnity(giftCode, modelId);
    						break;
    					case -1:
    						Toast.makeText(UnityPlayer.currentActivity, "领取失败！", Toast.LENGTH_LONG).show();
    						break;
    					}
    				} catch (JSONException e) {
    					e.printStackTrace();
    				}
    				break;
    			case 113:
    				try {
    					reply = new JSONObject(jsonStr);
    					// Unlike the 112 branch, these getters throw when a field is missing; the
    					// exception is only printed, so Unity then gets no SMSResult.
    					resultCode = reply.getInt("resultCode");
    					desc = reply.getString("desc");
    					money = reply.getDouble("money");
    					if (resultCode == 0) {
    						// Reports the captured show price, not the amount charged, e.g. 10
    						// rather than 1000 for YANGBI12000.
    						ResultToUnity(ItemResultType.Buy_Success, desc, modelId, price, smsId);
    					} else if (resultCode == -1) {
    						ResultToUnity(ItemResultType.Buy_Fail, desc, modelId, price, smsId);
    					} else if (resultCode == -2) {
    						ResultToUnity(ItemResultType.Buy_Cancel, desc, modelId, price, smsId);
    					}
    				} catch (JSONException e) {
    					e.printStackTrace();
    				}
    			break;
    			case 114:
    				try {
    					reply = new JSONObject(jsonStr);
    					resultCode = reply.getInt("resultCode");
    					String giftCode = reply.getString("giftCode");
    					switch(resultCode){
    					case 0:
    						TellGiftCodeToUnity(giftCode, modelId);
    						break;
    					case -1:
    						Toast.makeText(UnityPlayer.currentActivity, "兑换码无效或以被使用", Toast.LENGTH_LONG).show();
    						break;
    					}
    				}catch (JSONException e) {
    					e.printStackTrace();
    				}
    				break;
    			case 115:
    				String propsStr;
    				try {
    					reply = new JSONObject(jsonStr);
    					// Key "a" holds a JSON array encoded as a string. When it is absent, the
    					// "null" sentinel skips the parsing below and nowMasterId is left as it
    					// was.
    					propsStr = reply.isNull("a")?"null":reply.getString("a");
    					
    					JSONArray props;
						if (!propsStr.equals("null") && !propsStr.equals("")) {
							props = new JSONArray(propsStr);

							// Each entry carries a pay code under "a" and a price under "b", and
							// only WISH entries matter. A "b" of 1200 sets 3; a price matching
							// none of the three leaves the value unchanged, and the last matching
							// entry wins.
							for (int i = 0; i < props.length(); i++) {
								JSONObject prop = props.getJSONObject(i);
								String itemPayCode = prop.getString("a");
								if(itemPayCode.equals(PayCode.WISH))
								{
									long nowPrice = prop.getLong("b");
									if(nowPrice == ItemPrice.WISH)
									{
										nowMasterId = 1;
									}
									else if(nowPrice == ItemPrice.Master_Present)
									{
										nowMasterId = 2;
									}
									else if(nowPrice == ItemPrice.Master_NewInvent)
									{
										nowMasterId = 3;
									}
								}
							}
						}
						// Unity gets the whole raw reply string; if parsing fails, it gets "null"
						// together with the current nowMasterId.
						TellSMSTypeToUnity(nowMasterId,jsonStr);
    				} catch (JSONException e) {
    					TellSMSTypeToUnity(nowMasterId,"null");
						e.printStackTrace();
					}
    				break;
    			}
    		}
    	};
	}
	
	/**
	 * Static, so the handler's anonymous class can call it without an instance. It sends {result,
	 * desc, modelId, price, smsId} to the Unity method SMSResult, posted through
	 * UnityPlayer.currentActivity's UI thread.
	 */
	private static void ResultToUnity(final String result, final String desc, final String modelId, final int price, final String smsId) {
		final JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("result",result);
			jsonObj.put("desc", desc);
			jsonObj.put("modelId", modelId);
			jsonObj.put("price", price);
			jsonObj.put("smsId", smsId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UnityPlayer.UnitySendMessage("AndroidSDKManager", "SMSResult", jsonObj.toString());
			}
		});
	}
	
	private void TellSMSTypeToUnity(final int nowMasterId, final String noticeJson) {
		// Re-reads the carrier when called rather than at init. The nowMasterId parameter hides
		// the static field of the same name.
		int smsType = getSMSType(this);
		final JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("smsType",smsType);
			jsonObj.put("nowMasterId", nowMasterId);
			jsonObj.put("jsonStr", noticeJson);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.d("sendMessageToUnityPlayer", String.valueOf(noticeJson));
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UnityPlayer.UnitySendMessage("AndroidSDKManager", "SetSMSType", jsonObj.toString());
			}
		});
	}
	
	/**
	 * giftId is the id the request was started with: the modelId for 112 and "0" for 114.
	 */
	private void TellGiftCodeToUnity(final String giftCode, final String giftId) {
		final JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("giftCode",giftCode);
			jsonObj.put("giftId",giftId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UnityPlayer.UnitySendMessage("AndroidSDKManager", "GetGiftCode", jsonObj.toString());
			}
		});
	}

	//0-null 1-中国移动 2-中国联通 3-中国电信
	public int getSMSType(Context ctx)
	{
		// Returns 0 when there is no IMSI, when reading it throws (e.g. a missing permission), or
		// when no prefix matches. For example, an IMSI starting "46006" gives 2.
		int smsType = 0;
		try{   
			TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);  
		     String imsi = tm.getSubscriberId(); 		      
		     if(imsi !=null && imsi.length() != 0)
		     {
		    	 if(imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007"))
		    	 {
		    		 smsType = 1;
		    	 }
		    	 else if(imsi.startsWith("46001") || imsi.startsWith("46006"))
		    	 {
		    		 smsType = 2;
		    	 }
		    	 else if(imsi.startsWith("46003") || imsi.startsWith("46005"))
		    	 {
		    		 smsType = 3;
		    	 }
		     }
		}catch(Exception e){
			e.printStackTrace();
		}
		return smsType;
	}
		
	
	public void LocalFirstTimeWeiChatShare()
	{
		WeiChatShare.WeiChatShareWebLink(this);
	}
	
	public void LocalAnotherWeiChatShare(String uri)
	{
		WeiChatShare.WeiChatShareImgByPath(uri);
	}
	
	public void GetScreenDPI()
	{
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The density is sent as text, e.g. a density of 2.0f arrives in Unity as "2.0".
		final String density = String.valueOf(metrics.density);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UnityPlayer.UnitySendMessage("AndroidSDKManager", "DPIMethod", density);
			}
		});
	}
	
	public void LocalGetGiftBag(Context context,String id,String cdkey)
	{
		// id must be a decimal integer; otherwise parseInt throws here, before the SDK is called.
		// The same string becomes the modelId, so Unity's GetGiftCode reply carries it back as
		// giftId.
		sdkManager.getGift(context, GetMyHandler(id, "0", 0), 112, Integer.parseInt(id), cdkey);
	}
}
