package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Unity engine's player, which no registry serves. Unity's player sets
 * currentActivity and delivers UnitySendMessage to a scene object; here each message is written
 * to the Android log under the tag "UnitySendMessage" as "object.method text", so that a run
 * prints and a test reads what Unity would receive.
 */
public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("UnitySendMessage", gameObject + "." + method + " " + message);
	}
}
