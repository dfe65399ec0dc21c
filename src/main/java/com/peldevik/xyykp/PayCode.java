/*
 * Holds the pay code for each purchasable item or unlock as a public static String, one field per
 * item, with the item named in the comment beside it; the class defines no methods and no code
 * here reads the fields.
 */
package com.peldevik.xyykp;

public class PayCode {

	/**
	 * The fields are static but not final, so an assignment anywhere replaces the code for every
	 * later reader in the process.
	 */
	public static String FULL_LEVEL = "BF6DC21C"; //全关卡解锁
	public static String RELIVE = "52CF28C2"; //单次免费复活
	public static String UNLOCK_XHH = "5803CF1C"; //解锁战虎
	public static String Special_Foreigntrade_ChinaNet = "7C6AB52A"; // 外贸渠道资费点-包月(电信)

	public static String YANGBI2000 = "065C0C52"; //2000羊毫
	public static String UNLOCK_LYY = "834A4C39"; //解锁兽灵术
	public static String BAOSHI20 = "439F695E"; //20宝石触发
	public static String NEWPLAYER = "EB5803D2"; //新手大礼包
	public static String YANGBI40000 = "92329CCB"; //40000羊毫
	public static String MYY_BAG = "F02719AA"; //每月优优礼包
	public static String UNLOCK_XYY = "970A03D1"; //解锁飞行术
	public static String YANGBI7000 = "8D1CE349"; //7000羊毫
	public static String Master_Present = "11B35A75"; // 买一送一
	public static String YANGBI12000 = "44AF45DD"; //12000羊毫
	public static String WISH = "5B767D20"; //许愿
	public static String Master_NewInvent = "4A2216EE"; // 新发明包
	public static String Special_Foreigntrade_ChinaMobile = "C98A291E"; // 外贸渠道资费点-包月(移动)

	public static String BAOSHI50 = "DBB6D3CE"; //50宝石触发
	public static String SUPER_RELIVE = "0B15C5E4"; //无限复活
	public static String BAOSHI210 = "9685A2E7"; //210宝石
	//所有的paycode都在这里定义
}
