package com.peldevik.xyykp;

/**
 * Purchase outcomes sent to Unity as "result" in SMSResult, one per billing SDK result code:
 * 0 Buy_Success, -1 Buy_Fail, -2 Buy_Cancel.
 */
public class ItemResultType {
	public static String Buy_Success = "Buy_Success";
	public static String Buy_Fail = "Buy_Fail";
	public static String Buy_Cancel = "Buy_Cancel";
}
