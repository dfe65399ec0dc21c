/*
 * Each public method hands its work to the UI thread: it posts a Runnable to
 * UnityPlayer.currentActivity and returns at once. The Runnable later calls the matching Local
 * method that this class inherits from MainActivity, passing the caller's arguments through
 * unchanged. The methods return void, so no result reaches the caller.
 */
package com.peldevik.xyykp;

import com.unity3d.player.UnityPlayer;

public class UnityTouchAndroid extends MainActivity {
	public void InitSDK() {
		// Only the thread comes from currentActivity; the inherited method still runs on this
		// instance.
		UnityPlayer.currentActivity.runOnUiThread (new Runnable () {
            public void run() {
                LocalInitSDK();
            }
        });	
	}	
	
	public void GetDPI() {
		UnityPlayer.currentActivity.runOnUiThread (new Runnable () {
            public void run() {
            	GetScreenDPI();
            }
        });	
	}	
	
	public void ExitGame() {
		UnityPlayer.currentActivity.runOnUiThread (new Runnable () {
            public void run() {
            	LocalExitGame();
            }
        });	
	}
	
	public void Buy(final String number,final String modelId) {
		UnityPlayer.currentActivity.runOnUiThread (new Runnable () {
            public void run() {
        		LocalBuyItems(number,modelId);
            }
        });
	}

	public void ShowActive(){
		UnityPlayer.currentActivity.runOnUiThread (new Runnable () {
            public void run() {
        		LocalActive();
            }
        });
	}
	

	public void WeiChatShare() {
		UnityPlayer.currentActivity.runOnUiThread (new Runnable () {
            public void run() {
            	LocalFirstTimeWeiChatShare();
            }
        });	
	}
	
	public void CaptureScreenWeiChatShare(final String uri) {
		UnityPlayer.currentActivity.runOnUiThread (new Runnable () {
            public void run() {
            	LocalAnotherWeiChatShare(uri);
            }
        });	
	}
	
	public void GetSDKGfit(final String id,final  String cdkey) {
		UnityPlayer.currentActivity.runOnUiThread (new Runnable () {
            public void run() {
            	// Unlike the other calls, this one also passes currentActivity as an argument.
            	LocalGetGiftBag(UnityPlayer.currentActivity, id, cdkey);
            }
        });	
	}
}
