/*
 * Holds one public int constant per string name and has no behaviour. The 185 entries are declared
 * in name order, but their values do not follow that order. All lie between 2131099648 and
 * 2131099832, and names next to each other can be far apart. Each is a compile-time constant that
 * javac copies into the classes reading it, so changing one here reaches them only after they are
 * recompiled.
 */
package com.evberix.mobile.user;

public final class StringIds {
    /**
     * The 17 abc_ entries use 2131099648 through 2131099660 for 13 names and 2131099775 through
     * 2131099778 for the other four. abc_action_bar_home_description holds the lowest value in the
     * class, while the very next name is 127 higher.
     */
    public static final int abc_action_bar_home_description = 2131099648;
    public static final int abc_action_bar_home_description_format = 2131099775;
    public static final int abc_action_bar_home_subtitle_description_format = 2131099776;
    public static final int abc_action_bar_up_description = 2131099649;
    public static final int abc_action_menu_overflow_description = 2131099650;
    public static final int abc_action_mode_done = 2131099651;
    public static final int abc_activity_chooser_view_see_all = 2131099652;
    public static final int abc_activitychooserview_choose_application = 2131099653;
    public static final int abc_search_hint = 2131099777;
    public static final int abc_searchview_description_clear = 2131099654;
    public static final int abc_searchview_description_query = 2131099655;
    public static final int abc_searchview_description_search = 2131099656;
    public static final int abc_searchview_description_submit = 2131099657;
    public static final int abc_searchview_description_voice = 2131099658;
    public static final int abc_shareactionprovider_share_with = 2131099659;
    public static final int abc_shareactionprovider_share_with_application = 2131099660;
    public static final int abc_toolbar_collapse_description = 2131099778;
    /**
     * accept through baidutieba_client_inavailable take consecutive values 2131099779 to
     * 2131099785, continuing after abc_toolbar_collapse_description at 2131099778.
     */
    public static final int accept = 2131099779;
    public static final int action_settings = 2131099780;
    public static final int app_name = 2131099781;
    public static final int app_tip = 2131099782;
    public static final int autho_code = 2131099783;
    public static final int baidutieba = 2131099784;
    public static final int baidutieba_client_inavailable = 2131099785;
    /**
     * bluetooth and cancel, at 2131099692 and 2131099693, sit above the common_ run in value
     * though they come before it by name.
     */
    public static final int bluetooth = 2131099692;
    public static final int cancel = 2131099693;
    public static final int code_hint = 2131099786;
    /**
     * The 30 common_ entries take 2131099661 through 2131099690 in declaration order.
     * commono_google_play_services_api_unavailable_text sorts after them by its spelling and takes
     * 2131099691.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131099661;
    public static final int common_android_wear_update_text = 2131099662;
    public static final int common_android_wear_update_title = 2131099663;
    public static final int common_google_play_services_enable_button = 2131099664;
    public static final int common_google_play_services_enable_text = 2131099665;
    public static final int common_google_play_services_enable_title = 2131099666;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131099667;
    public static final int common_google_play_services_install_button = 2131099668;
    public static final int common_google_play_services_install_text_phone = 2131099669;
    public static final int common_google_play_services_install_text_tablet = 2131099670;
    public static final int common_google_play_services_install_title = 2131099671;
    public static final int common_google_play_services_invalid_account_text = 2131099672;
    public static final int common_google_play_services_invalid_account_title = 2131099673;
    public static final int common_google_play_services_needs_enabling_title = 2131099674;
    public static final int common_google_play_services_network_error_text = 2131099675;
    public static final int common_google_play_services_network_error_title = 2131099676;
    public static final int common_google_play_services_notification_needs_installation_title = 2131099677;
    public static final int common_google_play_services_notification_needs_update_title = 2131099678;
    public static final int common_google_play_services_notification_ticker = 2131099679;
    public static final int common_google_play_services_sign_in_failed_text = 2131099680;
    public static final int common_google_play_services_sign_in_failed_title = 2131099681;
    public static final int common_google_play_services_unknown_issue = 2131099682;
    public static final int common_google_play_services_unsupported_text = 2131099683;
    public static final int common_google_play_services_unsupported_title = 2131099684;
    public static final int common_google_play_services_update_button = 2131099685;
    public static final int common_google_play_services_update_text = 2131099686;
    public static final int common_google_play_services_update_title = 2131099687;
    public static final int common_open_on_phone = 2131099688;
    public static final int common_signin_button_text = 2131099689;
    public static final int common_signin_button_text_long = 2131099690;
    public static final int commono_google_play_services_api_unavailable_text = 2131099691;
    /**
     * create_calendar_message and create_calendar_title take 2131099787 and 2131099788, continuing
     * from code_hint at 2131099786.
     */
    public static final int create_calendar_message = 2131099787;
    public static final int create_calendar_title = 2131099788;
    public static final int decline = 2131099789;
    public static final int douban = 2131099694;
    public static final int dropbox = 2131099695;
    public static final int email = 2131099696;
    /**
     * The four empty_string_ entries are consecutive, 2131099790 to 2131099793, in the same order
     * as their suffixes.
     */
    public static final int empty_string_1 = 2131099790;
    public static final int empty_string_2 = 2131099791;
    public static final int empty_string_3 = 2131099792;
    public static final int empty_string_4 = 2131099793;
    public static final int evernote = 2131099697;
    public static final int facebook = 2131099698;
    public static final int facebookmessenger = 2131099699;
    public static final int finish = 2131099700;
    public static final int flickr = 2131099701;
    public static final int forget_psw = 2131099794;
    /**
     * foursquare, google_plus_client_inavailable and googleplus take 2131099702 to 2131099704; the
     * underscore name comes first because '_' sorts before 'p'.
     */
    public static final int foursquare = 2131099702;
    public static final int get_auth_code = 2131099795;
    public static final int google_plus_client_inavailable = 2131099703;
    public static final int googleplus = 2131099704;
    public static final int hello_world = 2131099796;
    public static final int instagram = 2131099705;
    public static final int instagram_client_inavailable = 2131099706;
    /**
     * instapager_email_or_password_incorrect at 2131099707 and instapager_login_html at 2131099797
     * share a prefix yet lie 90 apart.
     */
    public static final int instapager_email_or_password_incorrect = 2131099707;
    public static final int instapager_login_html = 2131099797;
    public static final int instapaper = 2131099708;
    public static final int instapaper_email = 2131099709;
    public static final int instapaper_login = 2131099710;
    public static final int instapaper_logining = 2131099711;
    public static final int instapaper_pwd = 2131099712;
    public static final int kaixin = 2131099713;
    public static final int kakaostory = 2131099714;
    public static final int kakaostory_client_inavailable = 2131099715;
    public static final int kakaotalk = 2131099716;
    public static final int kakaotalk_client_inavailable = 2131099717;
    public static final int laiwang = 2131099718;
    public static final int laiwang_client_inavailable = 2131099719;
    public static final int laiwangmoments = 2131099720;
    public static final int line = 2131099721;
    public static final int line_client_inavailable = 2131099722;
    public static final int linkedin = 2131099723;
    public static final int list_friends = 2131099724;
    /**
     * login_out and login_txt take 2131099798 and 2131099799, while list_friends just above them
     * is 2131099724.
     */
    public static final int login_out = 2131099798;
    public static final int login_txt = 2131099799;
    public static final int mingdao = 2131099725;
    public static final int mingdao_share_content = 2131099726;
    public static final int modify_psw = 2131099800;
    public static final int multi_share = 2131099727;
    public static final int net_connected_fail = 2131099801;
    public static final int neteasemicroblog = 2131099728;
    public static final int nickname = 2131099802;
    public static final int nickname_hint = 2131099803;
    public static final int ok_txt = 2131099804;
    public static final int page_buttom_txt = 2131099805;
    public static final int password = 2131099806;
    public static final int pay_result_callback_msg = 2131099807;
    public static final int phone = 2131099808;
    public static final int phone_hint = 2131099809;
    public static final int pinterest = 2131099729;
    public static final int pinterest_client_inavailable = 2131099730;
    public static final int pocket = 2131099731;
    public static final int price_hint = 2131099810;
    public static final int psw_hint = 2131099811;
    /**
     * pull_to_refresh is 2131099732, while the six longer pull_to_refresh_ names after it take
     * 2131099812 through 2131099817.
     */
    public static final int pull_to_refresh = 2131099732;
    public static final int pull_to_refresh_from_bottom_pull_label = 2131099812;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131099813;
    public static final int pull_to_refresh_from_bottom_release_label = 2131099814;
    public static final int pull_to_refresh_pull_label = 2131099815;
    public static final int pull_to_refresh_refreshing_label = 2131099816;
    public static final int pull_to_refresh_release_label = 2131099817;
    public static final int qq = 2131099733;
    public static final int qq_client_inavailable = 2131099734;
    public static final int qzone = 2131099735;
    public static final int refreshing = 2131099736;
    /**
     * register_title and register_txt take 2131099818 and 2131099819; release_to_refresh, next by
     * name, drops to 2131099737.
     */
    public static final int register_title = 2131099818;
    public static final int register_txt = 2131099819;
    public static final int release_to_refresh = 2131099737;
    public static final int renren = 2131099738;
    public static final int second_psw_txt = 2131099820;
    public static final int select_a_friend = 2131099739;
    public static final int select_one_plat_at_least = 2131099740;
    public static final int settings = 2131099821;
    public static final int shake2share = 2131099741;
    /**
     * share through share_failed take 2131099742 to 2131099745. The share_game_ and
     * share_red_envelope_ pairs jump to 2131099822 to 2131099825, and share_to drops back to
     * 2131099746.
     */
    public static final int share = 2131099742;
    public static final int share_canceled = 2131099743;
    public static final int share_completed = 2131099744;
    public static final int share_failed = 2131099745;
    public static final int share_game_content = 2131099822;
    public static final int share_game_title = 2131099823;
    public static final int share_red_envelope_content = 2131099824;
    public static final int share_red_envelope_title = 2131099825;
    public static final int share_to = 2131099746;
    /**
     * share_to_baidutieba, at 2131099826, is the only share_to_ entry outside 2131099746 to
     * 2131099750.
     */
    public static final int share_to_baidutieba = 2131099826;
    public static final int share_to_mingdao = 2131099747;
    public static final int share_to_qq = 2131099748;
    public static final int share_to_qzone = 2131099749;
    public static final int share_to_qzone_default = 2131099750;
    public static final int sharing = 2131099751;
    public static final int shortmessage = 2131099752;
    public static final int sinaweibo = 2131099753;
    public static final int sohumicroblog = 2131099754;
    public static final int sohusuishenkan = 2131099755;
    public static final int store_picture_message = 2131099827;
    public static final int store_picture_title = 2131099828;
    public static final int tencentweibo = 2131099756;
    public static final int tumblr = 2131099757;
    public static final int twitter = 2131099758;
    public static final int use_login_button = 2131099759;
    /**
     * user_name, user_name_hint and user_register take 2131099829 to 2131099831.
     */
    public static final int user_name = 2131099829;
    public static final int user_name_hint = 2131099830;
    public static final int user_register = 2131099831;
    public static final int vkontakte = 2131099760;
    /**
     * wallet_buy_button_place_holder holds 2131099774, one below
     * abc_action_bar_home_description_format.
     */
    public static final int wallet_buy_button_place_holder = 2131099774;
    public static final int website = 2131099761;
    public static final int wechat = 2131099762;
    public static final int wechat_client_inavailable = 2131099763;
    public static final int wechatfavorite = 2131099764;
    public static final int wechatmoments = 2131099765;
    public static final int weibo_oauth_regiseter = 2131099766;
    public static final int weibo_upload_content = 2131099767;
    /**
     * weixin_login_txt holds 2131099832, the highest value in the class.
     */
    public static final int weixin_login_txt = 2131099832;
    public static final int whatsapp = 2131099768;
    public static final int whatsapp_client_inavailable = 2131099769;
    public static final int yixin = 2131099770;
    public static final int yixin_client_inavailable = 2131099771;
    public static final int yixinmoments = 2131099772;
    /**
     * youdao, last by name, holds 2131099773, so the last line is not the highest value.
     */
    public static final int youdao = 2131099773;
}
