package com.peldevik.xyykp;

public final class R {

	public static final class attr {
	}

	public static final class color {
		public static final int gc_black = 2130968580;
		public static final int gc_gray = 2130968579;
		public static final int gc_green = 2130968576;
		public static final int gc_light_green = 2130968577;
		public static final int gc_white = 2130968578;
	}

	public static final class drawable {
		public static final int egame_sdk_btn_close_selector = 2130837504;
		public static final int egame_sdk_btn_green_selector = 2130837505;
		public static final int egame_sdk_btn_grey_selector = 2130837506;
		public static final int egame_sdk_egame_logo = 2130837507;
		public static final int egame_sdk_icon_arrow_right = 2130837508;
		public static final int egame_sdk_icon_pay_alipay = 2130837509;
		public static final int egame_sdk_icon_pay_more = 2130837510;
		public static final int egame_sdk_icon_pay_phone = 2130837511;
		public static final int egame_sdk_list_item_selector = 2130837512;
		public static final int egame_sdk_popup_btn_close_normal = 2130837513;
		public static final int egame_sdk_popup_btn_close_pressed = 2130837514;
		public static final int egame_sdk_popup_btn_green_normal = 2130837515;
		public static final int egame_sdk_popup_btn_green_pressed = 2130837516;
		public static final int egame_sdk_popup_btn_grey_normal = 2130837517;
		public static final int egame_sdk_popup_btn_grey_pressed = 2130837518;
		public static final int egame_sdk_popup_dotted_line = 2130837519;
		public static final int egame_sdk_popup_import_box = 2130837520;
		public static final int egame_sdk_popup_loading = 2130837521;
		public static final int egame_sdk_popup_orange_bg = 2130837522;
		public static final int egame_sdk_popup_parting = 2130837523;
		public static final int egame_sdk_popup_title = 2130837524;
		public static final int egame_sdk_popup_white_bg = 2130837525;
		public static final int egame_sdk_pressed = 2130837526;
		public static final int egame_sdk_progress_loading_style = 2130837527;
		public static final int gc_anim_title = 2130837528;
		public static final int gc_arrow_big = 2130837529;
		public static final int gc_arrow_little = 2130837530;
		public static final int gc_arrow_text = 2130837531;
		public static final int gc_center_about = 2130837532;
		public static final int gc_center_edit = 2130837533;
		public static final int gc_center_gameshare = 2130837534;
		public static final int gc_center_help = 2130837535;
		public static final int gc_center_look = 2130837536;
		public static final int gc_center_online_service = 2130837537;
		public static final int gc_center_recharge = 2130837538;
		public static final int gc_center_safely = 2130837539;
		public static final int gc_center_save = 2130837540;
		public static final int gc_center_transaction_details = 2130837541;
		public static final int gc_contract_press = 2130837542;
		public static final int gc_default_icon = 2130837543;
		public static final int gc_drag_hide = 2130837544;
		public static final int gc_edit_del = 2130837545;
		public static final int gc_exit_share = 2130837546;
		public static final int gc_game_service_tel = 2130837547;
		public static final int gc_gamehall = 2130837548;
		public static final int gc_icon_extend = 2130837549;
		public static final int gc_icon_shrink = 2130837550;
		public static final int gc_member_green = 2130837551;
		public static final int gc_member_yellow = 2130837552;
		public static final int gc_more_game = 2130837553;
		public static final int gc_notification_icon = 2130837554;
		public static final int gc_online_service_logo = 2130837555;
		public static final int gc_piccode = 2130837556;
		public static final int gc_piccode_refresh = 2130837557;
		public static final int gc_recharge_sale = 2130837558;
		public static final int gc_recommend_flow_one = 2130837559;
		public static final int gc_recommend_flow_third = 2130837560;
		public static final int gc_recommend_flow_two = 2130837561;
		public static final int gc_recommend_hall = 2130837562;
		public static final int gc_share_qq = 2130837563;
		public static final int gc_share_sina = 2130837564;
		public static final int gc_share_sms = 2130837565;
		public static final int gc_share_weixin_timeline = 2130837566;
		public static final int gc_share_weixinfriend = 2130837567;
		public static final int gc_sound_off = 2130837568;
		public static final int gc_sound_on = 2130837569;
		public static final int gc_start_cmcc = 2130837570;
		public static final int gc_start_game = 2130837571;
		public static final int gc_start_login = 2130837572;
		public static final int gc_start_logo = 2130837573;
		public static final int gc_step_focused = 2130837574;
		public static final int gc_step_unfocus = 2130837575;
		public static final int gc_title_arrow = 2130837576;
		public static final int gc_title_exit = 2130837577;
		public static final int gc_title_logo = 2130837578;
		public static final int gc_user_center = 2130837579;
		public static final int gc_window = 2130837580;
		public static final int ic_launcher = 2130837581;
		public static final int xyykp_appicon = 2130837582;
	}

	public static final class id {
		public static final int alipay = 2131165198;
		public static final int alipay_layout = 2131165218;
		public static final int close = 2131165186;
		public static final int confirm = 2131165193;
		public static final int custom_service = 2131165227;
		public static final int fee_info_layout = 2131165187;
		public static final int fee_tip = 2131165192;
		public static final int fee_two_layout = 2131165200;
		public static final int game_name_text = 2131165188;
		public static final int icon_alipay = 2131165219;
		public static final int icon_more = 2131165223;
		public static final int icon_phone = 2131165215;
		public static final int input = 2131165203;
		public static final int line = 2131165226;
		public static final int list_layout = 2131165213;
		public static final int logo = 2131165184;
		public static final int more_layout = 2131165222;
		public static final int morepay = 2131165199;
		public static final int number_cancel = 2131165206;
		public static final int number_layout = 2131165202;
		public static final int number_pay = 2131165205;
		public static final int number_tip = 2131165204;
		public static final int one_cancel = 2131165196;
		public static final int one_confirm = 2131165195;
		public static final int one_confirm_btn_layout = 2131165194;
		public static final int other_pay_layout = 2131165197;
		public static final int progress = 2131165208;
		public static final int progress_layout = 2131165207;
		public static final int progress_tip = 2131165209;
		public static final int result_tip = 2131165211;
		public static final int return_game = 2131165212;
		public static final int sms_layout = 2131165214;
		public static final int text1_alipay = 2131165221;
		public static final int text1_more = 2131165225;
		public static final int text1_phone = 2131165217;
		public static final int text_alipay = 2131165220;
		public static final int text_more = 2131165224;
		public static final int text_phone = 2131165216;
		public static final int tip_layout = 2131165210;
		public static final int title = 2131165185;
		public static final int tools_desc_text = 2131165191;
		public static final int tools_name_text = 2131165189;
		public static final int tools_price_text = 2131165190;
		public static final int two_tip = 2131165201;
	}

	public static final class layout {
		public static final int egame_sdk_fee_layout = 2130903040;
	}

	public static final class string {
		public static final int app_name = 2131034113;
		public static final int errcode_cancel = 2131034115;
		public static final int errcode_deny = 2131034116;
		public static final int errcode_success = 2131034114;
		public static final int errcode_unknown = 2131034117;
		public static final int g_class_name = 2131034112;
	}

	public static final class style {
		public static final int AppBaseTheme = 2131099649;
		public static final int AppTheme = 2131099650;
		public static final int Theme_BackgroundTranslucent = 2131099651;
		public static final int Theme_billing_dialog = 2131099648;
	}
}
