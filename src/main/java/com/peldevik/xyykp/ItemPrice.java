/*
 * Amounts handed to the payment SDK's buy call; the 115 reply is also matched against WISH,
 * Master_Present and Master_NewInvent to pick nowMasterId. For every regular item the value is 100
 * times its ItemUnityShowPrice entry, e.g. BAOSHI50 is 1000 here and 10 there.
 */
package com.peldevik.xyykp;

public class ItemPrice {
	public static long YANGBI12000 = 1000;
	public static long UNLOCK_LYY = 1200;
	public static long UNLOCK_XHH = 1500;
	public static long MYY_BAG = 1000;
	public static long FULL_LEVEL = 800;
	public static long RELIVE = 200;
	public static long SUPER_RELIVE = 400;
	public static long BAOSHI20 = 500;
	public static long BAOSHI50 = 1000;
	public static long BAOSHI210 = 3000;
	public static long YANGBI2000 = 200;
	public static long YANGBI7000 = 600;
	public static long YANGBI40000 = 3000;
	public static long NEWPLAYER = 600;
	public static long WISH = 2000;
	public static long UNLOCK_XYY = 1200;
	public static long Master_Present = 800;
	public static long Master_NewInvent = 1200;
	
	/**
	 * Chosen in LocalBuyItems by the detected carrier: carrier 1 uses ChinaMobile, and carriers 2
	 * and 3 use ChinaNet.
	 */
	public static long Special_Foreigntrade_ChinaMobile = 10;
	public static long Special_Foreigntrade_ChinaNet = 100;
}
