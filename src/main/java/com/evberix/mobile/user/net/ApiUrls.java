/*
 * Holds the server endpoint paths as string constants, grouped loosely by service area:
 * after-sale, orders, users, league, cart, payment, games, products, score and vouchers. Most are
 * relative paths that follow the API base added by ApiClient.buildUrl, which simply concatenates
 * the two. STOCKOUT_REGISTER_PATH and PUBLIC_CONFIG_PATH begin with a slash, unlike the rest.
 * Callers pass one of these constants along with a callback, as the list refresh listeners do with
 * the product and package list paths.
 */
package com.evberix.mobile.user.net;

public class ApiUrls {
	/**
	 * Paths under Api/AfterSale run through APPLY_RETURN_PATH; COMPLAINT_DELIVERYMAN_PATH below
	 * shares the same prefix.
	 */
	public static final String APPRAISE_INFO_PATH = "Api/AfterSale/get_appraise_info";
	public static final String PRAISE_PATH = "Api/AfterSale/prais";
	public static final String CANCEL_PRAISE_PATH = "Api/AfterSale/cancel_prais";
	public static final String APPRAISE_DELIVERYMAN_PATH = "Api/AfterSale/appraise_deliveryman";
	public static final String GET_RETURN_INFO_PATH = "Api/AfterSale/get_return_info";
	public static final String GET_RETURN_PRODUCT_PATH = "Api/AfterSale/get_return_product";
	public static final String GET_RETURN_STATUS_PATH = "Api/AfterSale/get_return_status";
	public static final String APPLY_RETURN_PATH = "Api/AfterSale/apply_return";
	/**
	 * Api/league is also the prefix of GET_USER_AUTO_LEAGUE_PATH, LEAGUE_LIST_PATH and the
	 * delivery time and area paths further down.
	 */
	public static final String SET_USER_LEAGUE_PATH = "Api/league/set_user_league";
	/**
	 * Order paths sit under Api/Order, as do RECENT_ADDRESS_PATH, ORDER_SUBMIT_PATH and
	 * ORDER_LIST_PATH.
	 */
	public static final String ORDER_ADDRESS_EDIT_PATH = "Api/Order/order_address_edit";
	public static final String ORDER_OPERATE_PATH = "Api/Order/order_operate";
	public static final String CHECK_VOUCHER_CODE_PATH = "Api/Voucher/check_voucher_code";
	public static final String COMPLAINT_DELIVERYMAN_PATH = "Api/AfterSale/complaint_deliveryman";
	public static final String GET_USER_AUTO_LEAGUE_PATH = "Api/league/get_user_auto_league";
	/**
	 * Shares the Api/Buycar prefix with BUYCAR_PATH.
	 */
	public static final String GET_AVAILABLE_ACTIVITY_PATH = "Api/Buycar/get_available_activity";
	
	/**
	 * A complete URL, not a relative path. It ends in '?' so a query string can be appended
	 * directly, and it must not be prefixed by buildUrl.
	 */
	public static final String ALIPAY_PAY_URL="http://pay.grocer.example/alipay/alipayapi.php?";
	/**
	 * Has no Api/ prefix, unlike the other relative paths.
	 */
	public static final String UPLOAD_PATH="upload.php";
	/**
	 * Address paths under Api/Users; the add, edit and delete paths sit next to the list path.
	 */
	public static final String ADDRESS_LIST_PATH="Api/Users/address_list";
	public static final String ADDRESS_ADD_PATH="Api/Users/address_add";
	public static final String ADDRESS_EDIT_PATH="Api/Users/address_edit";
	public static final String BUYCAR_PATH="Api/Buycar/car";
	public static final String ADDRESS_DELETE_PATH="Api/Users/address_delete";
	public static final String RECENT_ADDRESS_PATH="Api/Order/get_recent_address";
	/**
	 * The only path here under Api/Pay.
	 */
	public static final String WEIXIN_PAY_PATH="Api/Pay/weixin_pay";
	
	
	
	// Api/Product/stockout_register
	public static final String STOCKOUT_REGISTER_PATH="/Api/Product/stockout_register";
	
	// Api/BaseService/get_public_config
	public static final String PUBLIC_CONFIG_PATH="/Api/BaseService/get_public_config";
	
	// Api/Users/oauth_login
	public static final String OAUTH_LOGIN_PATH="Api/Users/oauth_login";
	
	// Api/Game/get_turntable_red_envelope_info
	public static final String TURNTABLE_RED_ENVELOPE_INFO_PATH="Api/Game/get_turntable_red_envelope_info";
	
	// Api/Game/receive_turntable_red_envelope_prize
	public static final String RECEIVE_TURNTABLE_RED_ENVELOPE_PRIZE_PATH="Api/Game/receive_turntable_red_envelope_prize";
	
	// Api/Game/get_turntable_received_red_envelope_list
	public static final String TURNTABLE_RECEIVED_RED_ENVELOPE_LIST_PATH="Api/Game/get_turntable_received_red_envelope_list";
	
	/**
	 * Turntable paths under Api/Game, next to the red envelope paths above.
	 */
	public static final String TURNTABLE_INFO_PATH="Api/Game/get_turntable_info";
	
	public static final String ADD_TURNTABLE_PRIZE_RECORD_PATH="Api/Game/add_turntable_prize_record";
	
	public static final String RECEIVE_TURNTABLE_GIFT_PRIZE_PATH="Api/Game/receive_turntable_gift_prize";

	// Api/Users/reg
	public static final String REG_PATH="Api/Users/reg";
	
	// Api/Users/login
	public static final String LOGIN_PATH="Api/Users/login";

	// Api/Users/logout
	public static final String LOGOUT_PATH="Api/Users/logout";
	
	// Api/BaseService/mobile_message_send
	public static final String MOBILE_MESSAGE_SEND_PATH="Api/BaseService/mobile_message_send";
	
	// Api/Users/reset_password
	public static final String RESET_PASSWORD_PATH="Api/Users/reset_password";
	
	// Api/league/get_league_list
	public static final String LEAGUE_LIST_PATH="Api/league/get_league_list";
	
	// Api/Product/product_list
	public static final String PRODUCT_LIST_PATH="Api/Product/product_list";
	
	// Api/Product/special_list
	public static final String SPECIAL_LIST_PATH="Api/Product/special_list";
	
	// Api/Product/product_package_list
	public static final String PRODUCT_PACKAGE_LIST_PATH="Api/Product/product_package_list";
	
	// Api/Product/product_view
	public static final String PRODUCT_VIEW_PATH="Api/Product/product_view";
	
	// Api/league/get_delivery_time
	public static final String DELIVERY_TIME_PATH="Api/league/get_delivery_time";
	
	// Api/league/get_delivery_area
	public static final String DELIVERY_AREA_PATH="Api/league/get_delivery_area";
	
	// Api/Order/order_submit
	public static final String ORDER_SUBMIT_PATH="Api/Order/order_submit";
	
	// Api/Score/get_user_score
	public static final String USER_SCORE_PATH="Api/Score/get_user_score";
	
	// Api/Score/score_record
	public static final String SCORE_RECORD_PATH="Api/Score/score_record";
	
	// Api/Score/score_gift_list
	public static final String SCORE_GIFT_LIST_PATH="Api/Score/score_gift_list";
	
	// Api/Score/score_change_record
	public static final String SCORE_CHANGE_RECORD_PATH="Api/Score/score_change_record";
	
	// Api/Order/order_list
	public static final String ORDER_LIST_PATH="Api/Order/order_list";
	
	// Api/Voucher/voucher_list
	public static final String VOUCHER_LIST_PATH="Api/Voucher/voucher_list";
	
	// Api/BaseService/get_news
	public static final String NEWS_PATH="Api/BaseService/get_news";
	
	// Api/Users/set_user_info
	public static final String SET_USER_INFO_PATH="Api/Users/set_user_info";
	
	// Api/Users/password_change
	public static final String PASSWORD_CHANGE_PATH="Api/Users/password_change";
	
	// Api/Score/score_gift_view
	public static final String SCORE_GIFT_VIEW_PATH="Api/Score/score_gift_view";
	
	// Api/Score/score_change
	public static final String SCORE_CHANGE_PATH="Api/Score/score_change";
	
	// Api/Voucher/voucher_view
	public static final String VOUCHER_VIEW_PATH="Api/Voucher/voucher_view";

}
