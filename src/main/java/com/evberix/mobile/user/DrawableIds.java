/*
 * Holds 432 int constants that give drawable resources fixed integer ids; the type has no methods,
 * no mutable state and no call order to respect. Every value shares the upper 16 bits 0x7f02, and
 * the lower 16 bits count up from 0x0000 to 0x01af, one step per constant, in the same order as
 * the field names sorted by String.compareTo. Because each field is static, final and set from a
 * constant expression, Java treats it as a compile-time constant. Code that reads one gets the
 * number resolved into its own class when it is built, not looked up through this class at run
 * time.
 */
package com.evberix.mobile.user;

/** Drawable resource ids. */
public final class DrawableIds {
  /**
   * First constant, with lower half 0x0000, so its value is exactly 0x7f020000, which is
   * 2130837504 in decimal and the smallest id here. Each later field adds one, so every value is
   * distinct and no two names resolve to the same id.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
  public static final int abc_btn_borderless_material = 0x7f020001;
  public static final int abc_btn_check_material = 0x7f020002;
  /**
   * Digit suffixes such as _000 and _015 are part of the name and sort character by character.
   * _000 therefore comes before _015, because '0' precedes '1' at the second digit, and the two
   * take 0x03 and 0x04.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
  public static final int abc_btn_default_mtrl_shape = 0x7f020005;
  public static final int abc_btn_radio_material = 0x7f020006;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
  public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
  public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
  public static final int abc_cab_background_internal_bg = 0x7f02000d;
  public static final int abc_cab_background_top_material = 0x7f02000e;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
  public static final int abc_dialog_material_background_dark = 0x7f020010;
  public static final int abc_dialog_material_background_light = 0x7f020011;
  public static final int abc_edit_text_material = 0x7f020012;
  /**
   * Worked position check: the lower half 0x13 is 19, and this is the twentieth constant counting
   * from zero at the first. A value's lower half always equals its zero-based place in the list,
   * which gives a quick way to find a name from an id.
   */
  public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
  public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
  public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
  public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
  public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
  public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
  /**
   * The abc_item_ names follow every abc_ic_ name because, after the shared "abc_i", 't' sorts
   * above 'c'. The order is by characters, not by any grouping of meaning.
   */
  public static final int abc_item_background_holo_dark = 0x7f02001f;
  public static final int abc_item_background_holo_light = 0x7f020020;
  public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
  public static final int abc_list_focused_holo = 0x7f020022;
  public static final int abc_list_longpressed_holo = 0x7f020023;
  public static final int abc_list_pressed_holo_dark = 0x7f020024;
  public static final int abc_list_pressed_holo_light = 0x7f020025;
  /**
   * A long name does not change its value; only its sorted position does. This one lands at 0x26 =
   * 38 because exactly 38 names sort before it.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
  public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
  public static final int abc_list_selector_holo_dark = 0x7f02002a;
  public static final int abc_list_selector_holo_light = 0x7f02002b;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
  public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
  public static final int abc_ratingbar_full_material = 0x7f02002e;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
  public static final int abc_spinner_textfield_background_material = 0x7f020030;
  public static final int abc_switch_thumb_material = 0x7f020031;
  public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
  public static final int abc_tab_indicator_material = 0x7f020033;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
  public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
  public static final int abc_textfield_search_material = 0x7f02003a;
  /**
   * about follows all abc_ names because '_' (0x5F) sorts below 'o' (0x6F) at the fourth
   * character. Its lower half 0x3b = 59 matches its zero-based position.
   */
  public static final int about = 0x7f02003b;
  public static final int add_drawable = 0x7f02003c;
  public static final int area_circle_drawable = 0x7f02003d;
  public static final int area_circle_normal = 0x7f02003e;
  public static final int area_circle_selected = 0x7f02003f;
  public static final int auth_follow_cb_chd = 0x7f020040;
  public static final int auth_follow_cb_unc = 0x7f020041;
  public static final int auth_title_back = 0x7f020042;
  public static final int back_drawable = 0x7f020043;
  /**
   * Short names such as bg sort like long ones. bg sits after back_drawable because 'g' is greater
   * than 'a' at the second character, and it takes 0x44 = 68.
   */
  public static final int bg = 0x7f020044;
  public static final int black_round_rect = 0x7f020045;
  public static final int blue_point = 0x7f020046;
  public static final int btn_back_nor = 0x7f020047;
  public static final int buy_drawable = 0x7f020048;
  public static final int cancel_normal = 0x7f020049;
  public static final int cancel_normal_bg = 0x7f02004a;
  public static final int cancel_pressed_bg = 0x7f02004b;
  public static final int check_left_btn = 0x7f02004c;
  public static final int check_right_btn = 0x7f02004d;
  public static final int classic_platform_corners_bg = 0x7f02004e;
  public static final int close_drawable = 0x7f02004f;
  public static final int common_full_open_on_phone = 0x7f020050;
  public static final int common_ic_googleplayservices = 0x7f020051;
  /**
   * The 24 common_signin_btn_ constants run without a break from 0x7f020052 to 0x7f020069, since
   * 0x69 - 0x52 + 1 = 24. No other field name shares their prefix, so nothing sorts between them.
   */
  public static final int common_signin_btn_icon_dark = 0x7f020052;
  public static final int common_signin_btn_icon_disabled_dark = 0x7f020053;
  public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020054;
  public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020055;
  public static final int common_signin_btn_icon_disabled_light = 0x7f020056;
  public static final int common_signin_btn_icon_focus_dark = 0x7f020057;
  public static final int common_signin_btn_icon_focus_light = 0x7f020058;
  public static final int common_signin_btn_icon_light = 0x7f020059;
  public static final int common_signin_btn_icon_normal_dark = 0x7f02005a;
  public static final int common_signin_btn_icon_normal_light = 0x7f02005b;
  public static final int common_signin_btn_icon_pressed_dark = 0x7f02005c;
  public static final int common_signin_btn_icon_pressed_light = 0x7f02005d;
  public static final int common_signin_btn_text_dark = 0x7f02005e;
  public static final int common_signin_btn_text_disabled_dark = 0x7f02005f;
  public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020060;
  public static final int common_signin_btn_text_disabled_focus_light = 0x7f020061;
  public static final int common_signin_btn_text_disabled_light = 0x7f020062;
  public static final int common_signin_btn_text_focus_dark = 0x7f020063;
  public static final int common_signin_btn_text_focus_light = 0x7f020064;
  public static final int common_signin_btn_text_light = 0x7f020065;
  public static final int common_signin_btn_text_normal_dark = 0x7f020066;
  public static final int common_signin_btn_text_normal_light = 0x7f020067;
  public static final int common_signin_btn_text_pressed_dark = 0x7f020068;
  public static final int common_signin_btn_text_pressed_light = 0x7f020069;
  public static final int decrease_drawable = 0x7f02006a;
  public static final int default_ptr_flip = 0x7f02006b;
  public static final int default_ptr_rotate = 0x7f02006c;
  public static final int delivery = 0x7f02006d;
  public static final int edittext_back = 0x7f02006e;
  public static final int forms_icon_select = 0x7f02006f;
  /**
   * The six fruit_cell_bg_ colour suffixes follow alphabetical order from blue to yellow and hold
   * the consecutive values 0x70 through 0x75.
   */
  public static final int fruit_cell_bg_blue = 0x7f020070;
  public static final int fruit_cell_bg_green = 0x7f020071;
  public static final int fruit_cell_bg_khaki = 0x7f020072;
  public static final int fruit_cell_bg_pink = 0x7f020073;
  public static final int fruit_cell_bg_purple = 0x7f020074;
  public static final int fruit_cell_bg_yellow = 0x7f020075;
  public static final int gray_area_bg = 0x7f020076;
  public static final int gray_round_rect = 0x7f020077;
  public static final int green_area_bg = 0x7f020078;
  public static final int green_circle = 0x7f020079;
  public static final int green_little_circle = 0x7f02007a;
  public static final int green_number_round_rect = 0x7f02007b;
  public static final int green_round_rect = 0x7f02007c;
  public static final int group_buy_drawable = 0x7f02007d;
  public static final int group_buy_over = 0x7f02007e;
  public static final int group_buy_success = 0x7f02007f;
  /**
   * halft_transparent sorts after group_buy_success because 'h' follows 'g', and before head
   * because 'a' precedes 'e'. Its lower half 0x80 = 128 is its zero-based position.
   */
  public static final int halft_transparent = 0x7f020080;
  public static final int head = 0x7f020081;
  public static final int head_back = 0x7f020082;
  public static final int head_back_pressed = 0x7f020083;
  public static final int help = 0x7f020084;
  public static final int home_top_tab_bg = 0x7f020085;
  public static final int home_top_tab_right = 0x7f020086;
  /**
   * Start of the ic_ run: 67 constants from 0x7f020087 up to the last ic_ name at 0x7f0200c9,
   * because 0xc9 - 0x87 + 1 = 67. A base name such as ic_add always comes directly before its
   * _pressed variant, since a name that is a prefix of another sorts first.
   */
  public static final int ic_add = 0x7f020087;
  public static final int ic_add_pressed = 0x7f020088;
  public static final int ic_bar = 0x7f020089;
  public static final int ic_begin = 0x7f02008a;
  public static final int ic_bingo = 0x7f02008b;
  public static final int ic_buy = 0x7f02008c;
  public static final int ic_buy_pressed = 0x7f02008d;
  public static final int ic_cart = 0x7f02008e;
  public static final int ic_check = 0x7f02008f;
  public static final int ic_close = 0x7f020090;
  public static final int ic_close_pressed = 0x7f020091;
  public static final int ic_coupon = 0x7f020092;
  public static final int ic_decrease = 0x7f020093;
  public static final int ic_decrease_pressed = 0x7f020094;
  public static final int ic_empty = 0x7f020095;
  public static final int ic_group_buy = 0x7f020096;
  public static final int ic_group_buy_pressed = 0x7f020097;
  public static final int ic_guide = 0x7f020098;
  public static final int ic_help = 0x7f020099;
  public static final int ic_home = 0x7f02009a;
  public static final int ic_increase = 0x7f02009b;
  public static final int ic_increase_pressed = 0x7f02009c;
  /**
   * 0x9d = 157, so 157 names sort ahead of this one. Any id can be checked against its name this
   * way without searching the list.
   */
  public static final int ic_launcher = 0x7f02009d;
  public static final int ic_location = 0x7f02009e;
  public static final int ic_logo = 0x7f02009f;
  public static final int ic_logo_img = 0x7f0200a0;
  public static final int ic_logo_txt = 0x7f0200a1;
  public static final int ic_lottery = 0x7f0200a2;
  public static final int ic_menu = 0x7f0200a3;
  public static final int ic_menu_pressed = 0x7f0200a4;
  public static final int ic_message = 0x7f0200a5;
  /**
   * ic_no_appraised sorts before ic_notify because at the sixth character '_' (0x5F) is below 't'
   * (0x74).
   */
  public static final int ic_no_appraised = 0x7f0200a6;
  public static final int ic_notify = 0x7f0200a7;
  public static final int ic_notify_pressed = 0x7f0200a8;
  public static final int ic_order = 0x7f0200a9;
  public static final int ic_pay = 0x7f0200aa;
  public static final int ic_phone = 0x7f0200ab;
  public static final int ic_play_video = 0x7f0200ac;
  public static final int ic_plusone_medium_off_client = 0x7f0200ad;
  public static final int ic_plusone_small_off_client = 0x7f0200ae;
  public static final int ic_plusone_standard_off_client = 0x7f0200af;
  public static final int ic_plusone_tall_off_client = 0x7f0200b0;
  public static final int ic_praise = 0x7f0200b1;
  public static final int ic_ratingbar_half = 0x7f0200b2;
  public static final int ic_ratingbar_off = 0x7f0200b3;
  public static final int ic_ratingbar_on = 0x7f0200b4;
  public static final int ic_recharge = 0x7f0200b5;
  public static final int ic_reduce = 0x7f0200b6;
  public static final int ic_reduce_pressed = 0x7f0200b7;
  public static final int ic_right_arrow = 0x7f0200b8;
  public static final int ic_rob = 0x7f0200b9;
  public static final int ic_rob_over = 0x7f0200ba;
  public static final int ic_rob_pressed = 0x7f0200bb;
  public static final int ic_score = 0x7f0200bc;
  public static final int ic_sell_over = 0x7f0200bd;
  /**
   * ic_setings is used exactly as spelled here. It sorts after ic_sell_over because, after the
   * shared "se", 't' is greater than 'l', and it takes 0xbe = 190.
   */
  public static final int ic_setings = 0x7f0200be;
  public static final int ic_shopping_cart = 0x7f0200bf;
  public static final int ic_take_photo = 0x7f0200c0;
  public static final int ic_uncheck = 0x7f0200c1;
  public static final int ic_voucher = 0x7f0200c2;
  public static final int ic_wait = 0x7f0200c3;
  public static final int ic_wait_pressed = 0x7f0200c4;
  public static final int ic_wait_rob = 0x7f0200c5;
  public static final int ic_weixin = 0x7f0200c6;
  public static final int ic_weixin_pay = 0x7f0200c7;
  public static final int ic_wx_login = 0x7f0200c8;
  public static final int ic_zhifubao_pay = 0x7f0200c9;
  /**
   * img_cancel comes after all ic_ names because "im" sorts above "ic". It still continues the
   * single step with 0xca, right after the last ic_ value 0xc9.
   */
  public static final int img_cancel = 0x7f0200ca;
  public static final int increase_drawable = 0x7f0200cb;
  public static final int indicator_arrow = 0x7f0200cc;
  public static final int indicator_bg_bottom = 0x7f0200cd;
  public static final int indicator_bg_top = 0x7f0200ce;
  public static final int item_fruit_gray_bg = 0x7f0200cf;
  public static final int item_fruit_yellow_bg = 0x7f0200d0;
  public static final int item_order_bg = 0x7f0200d1;
  public static final int left_btn = 0x7f0200d2;
  public static final int left_btn_select = 0x7f0200d3;
  public static final int light_blue_point = 0x7f0200d4;
  public static final int little_green_circle = 0x7f0200d5;
  public static final int little_green_round = 0x7f0200d6;
  /**
   * loading precedes the login_ names because 'a' is below 'g' at the third character. The login_
   * names in turn precede logo_ because 'i' is below 'o'.
   */
  public static final int loading = 0x7f0200d7;
  public static final int login_bg = 0x7f0200d8;
  public static final int login_btn_selector = 0x7f0200d9;
  /**
   * login_btn_selector comes before login_button because at the seventh character 't' is below
   * 'u'. The step stays 1: 0xd9, 0xda, 0xdb.
   */
  public static final int login_button = 0x7f0200da;
  public static final int login_button_pressed = 0x7f0200db;
  public static final int login_edit_bg = 0x7f0200dc;
  /**
   * Start of the logo_ run: 39 constants from 0xdd to 0x103, because 0x103 - 0xdd + 1 = 39. They
   * stay contiguous because only these names begin with "logo_".
   */
  public static final int logo_bluetooth = 0x7f0200dd;
  public static final int logo_douban = 0x7f0200de;
  public static final int logo_dropbox = 0x7f0200df;
  public static final int logo_email = 0x7f0200e0;
  public static final int logo_evernote = 0x7f0200e1;
  public static final int logo_facebook = 0x7f0200e2;
  public static final int logo_facebookmessenger = 0x7f0200e3;
  public static final int logo_flickr = 0x7f0200e4;
  public static final int logo_foursquare = 0x7f0200e5;
  public static final int logo_googleplus = 0x7f0200e6;
  public static final int logo_instagram = 0x7f0200e7;
  public static final int logo_instapaper = 0x7f0200e8;
  public static final int logo_kaixin = 0x7f0200e9;
  public static final int logo_kakaostory = 0x7f0200ea;
  public static final int logo_kakaotalk = 0x7f0200eb;
  public static final int logo_laiwang = 0x7f0200ec;
  public static final int logo_laiwangmoments = 0x7f0200ed;
  /**
   * logo_line sorts before logo_linkedin because at the fourth letter of the suffix 'e' is below
   * 'k'. One is not a prefix of the other, so the shorter-first rule does not decide this pair.
   */
  public static final int logo_line = 0x7f0200ee;
  public static final int logo_linkedin = 0x7f0200ef;
  public static final int logo_mingdao = 0x7f0200f0;
  public static final int logo_pinterest = 0x7f0200f1;
  public static final int logo_pocket = 0x7f0200f2;
  public static final int logo_qq = 0x7f0200f3;
  public static final int logo_qzone = 0x7f0200f4;
  public static final int logo_renren = 0x7f0200f5;
  public static final int logo_shortmessage = 0x7f0200f6;
  public static final int logo_sinaweibo = 0x7f0200f7;
  public static final int logo_sohusuishenkan = 0x7f0200f8;
  public static final int logo_tencentweibo = 0x7f0200f9;
  public static final int logo_tumblr = 0x7f0200fa;
  public static final int logo_twitter = 0x7f0200fb;
  public static final int logo_vkontakte = 0x7f0200fc;
  public static final int logo_wechat = 0x7f0200fd;
  public static final int logo_wechatfavorite = 0x7f0200fe;
  public static final int logo_wechatmoments = 0x7f0200ff;
  /**
   * The lower half reaches 0x0100 = 256 here, the first value needing more than one byte below the
   * 0x7f02 upper half. It is still far within the 16 bits the lower half can hold.
   */
  public static final int logo_whatsapp = 0x7f020100;
  public static final int logo_yixin = 0x7f020101;
  public static final int logo_yixinmoments = 0x7f020102;
  public static final int logo_youdao = 0x7f020103;
  public static final int main_store_select = 0x7f020104;
  public static final int menu_drawable = 0x7f020105;
  public static final int menu_head_bg = 0x7f020106;
  /**
   * The menu_item_bg_ digit suffixes sort as single characters and take the eight consecutive
   * values 0x107 through 0x10e. The values follow list position, not the digit in the name.
   */
  public static final int menu_item_bg_0 = 0x7f020107;
  public static final int menu_item_bg_1 = 0x7f020108;
  public static final int menu_item_bg_2 = 0x7f020109;
  public static final int menu_item_bg_3 = 0x7f02010a;
  public static final int menu_item_bg_4 = 0x7f02010b;
  public static final int menu_item_bg_5 = 0x7f02010c;
  public static final int menu_item_bg_7 = 0x7f02010d;
  public static final int menu_item_bg_8 = 0x7f02010e;
  public static final int menu_list_selector = 0x7f02010f;
  /**
   * A field named name is an ordinary constant like the rest. Being a compile-time constant, it
   * and every other field here can also serve as a case label in a switch on an int.
   */
  public static final int name = 0x7f020110;
  public static final int notify_drawable = 0x7f020111;
  public static final int ok_bg = 0x7f020112;
  public static final int orange_btn_normal = 0x7f020113;
  public static final int orange_btn_selected = 0x7f020114;
  public static final int orange_btn_selector = 0x7f020115;
  public static final int pay_normal = 0x7f020116;
  public static final int pay_selected = 0x7f020117;
  public static final int pick_photo_normal = 0x7f020118;
  public static final int pick_photo_normal_bg = 0x7f020119;
  public static final int pick_photo_pressed_bg = 0x7f02011a;
  public static final int pin = 0x7f02011b;
  public static final int powered_by_google_dark = 0x7f02011c;
  public static final int powered_by_google_light = 0x7f02011d;
  public static final int public_default_header = 0x7f02011e;
  public static final int public_indicator = 0x7f02011f;
  /**
   * radio_btn_selector precedes radiobutton_selector because at the sixth character '_' (0x5F) is
   * below 'b' (0x62).
   */
  public static final int radio_btn_selector = 0x7f020120;
  public static final int radiobutton_selector = 0x7f020121;
  public static final int ratingbar = 0x7f020122;
  /**
   * red_round comes before red_round_rect because it is a prefix of it, and both precede
   * reduce_drawable because '_' is below 'u' at the fourth character. The three take 0x124, 0x125
   * and 0x126.
   */
  public static final int red_circle_bg = 0x7f020123;
  public static final int red_round = 0x7f020124;
  public static final int red_round_rect = 0x7f020125;
  public static final int reduce_drawable = 0x7f020126;
  public static final int right_btn = 0x7f020127;
  public static final int right_btn_select = 0x7f020128;
  public static final int rob_drawable = 0x7f020129;
  public static final int round_border_btn_normal = 0x7f02012a;
  public static final int round_border_btn_selected = 0x7f02012b;
  public static final int round_border_btn_selector = 0x7f02012c;
  public static final int round_btn_disabled = 0x7f02012d;
  public static final int round_btn_normal = 0x7f02012e;
  public static final int round_btn_selected = 0x7f02012f;
  /**
   * Start of the skyblue_ run: 94 constants from 0x130 to 0x18d, because 0x18d - 0x130 + 1 = 94.
   * Inside it the actionbar_ names come first, then editpage_, logo_ and platform_, in letter
   * order.
   */
  public static final int skyblue_actionbar_back_btn = 0x7f020130;
  public static final int skyblue_actionbar_ok_btn = 0x7f020131;
  public static final int skyblue_editpage_bg = 0x7f020132;
  public static final int skyblue_editpage_close = 0x7f020133;
  public static final int skyblue_editpage_divider = 0x7f020134;
  public static final int skyblue_editpage_image_bg = 0x7f020135;
  public static final int skyblue_editpage_image_remove = 0x7f020136;
  /**
   * The skyblue_logo_ names form 41 pairs, each base name followed at once by its _checked form
   * because a prefix sorts first. Within each pair the _checked value is exactly one higher, for
   * example 0x137 and 0x138 for this first pair.
   */
  public static final int skyblue_logo_baidutieba = 0x7f020137;
  public static final int skyblue_logo_baidutieba_checked = 0x7f020138;
  public static final int skyblue_logo_bluetooth = 0x7f020139;
  public static final int skyblue_logo_bluetooth_checked = 0x7f02013a;
  public static final int skyblue_logo_douban = 0x7f02013b;
  public static final int skyblue_logo_douban_checked = 0x7f02013c;
  public static final int skyblue_logo_dropbox = 0x7f02013d;
  public static final int skyblue_logo_dropbox_checked = 0x7f02013e;
  public static final int skyblue_logo_email = 0x7f02013f;
  public static final int skyblue_logo_email_checked = 0x7f020140;
  public static final int skyblue_logo_evernote = 0x7f020141;
  public static final int skyblue_logo_evernote_checked = 0x7f020142;
  public static final int skyblue_logo_facebook = 0x7f020143;
  public static final int skyblue_logo_facebook_checked = 0x7f020144;
  public static final int skyblue_logo_facebookmessenger = 0x7f020145;
  public static final int skyblue_logo_facebookmessenger_checked = 0x7f020146;
  public static final int skyblue_logo_flickr = 0x7f020147;
  public static final int skyblue_logo_flickr_checked = 0x7f020148;
  public static final int skyblue_logo_foursquare = 0x7f020149;
  public static final int skyblue_logo_foursquare_checked = 0x7f02014a;
  public static final int skyblue_logo_googleplus = 0x7f02014b;
  public static final int skyblue_logo_googleplus_checked = 0x7f02014c;
  public static final int skyblue_logo_instagram = 0x7f02014d;
  public static final int skyblue_logo_instagram_checked = 0x7f02014e;
  public static final int skyblue_logo_instapaper = 0x7f02014f;
  public static final int skyblue_logo_instapaper_checked = 0x7f020150;
  public static final int skyblue_logo_kaixin = 0x7f020151;
  public static final int skyblue_logo_kaixin_checked = 0x7f020152;
  public static final int skyblue_logo_kakaostory = 0x7f020153;
  public static final int skyblue_logo_kakaostory_checked = 0x7f020154;
  public static final int skyblue_logo_kakaotalk = 0x7f020155;
  public static final int skyblue_logo_kakaotalk_checked = 0x7f020156;
  public static final int skyblue_logo_laiwangmoments = 0x7f020157;
  public static final int skyblue_logo_laiwangmoments_checked = 0x7f020158;
  public static final int skyblue_logo_line = 0x7f020159;
  public static final int skyblue_logo_line_checked = 0x7f02015a;
  public static final int skyblue_logo_linkedin = 0x7f02015b;
  public static final int skyblue_logo_linkedin_checked = 0x7f02015c;
  public static final int skyblue_logo_mingdao = 0x7f02015d;
  public static final int skyblue_logo_mingdao_checked = 0x7f02015e;
  public static final int skyblue_logo_neteasemicroblog = 0x7f02015f;
  public static final int skyblue_logo_neteasemicroblog_checked = 0x7f020160;
  public static final int skyblue_logo_pinterest = 0x7f020161;
  public static final int skyblue_logo_pinterest_checked = 0x7f020162;
  public static final int skyblue_logo_pocket = 0x7f020163;
  public static final int skyblue_logo_pocket_checked = 0x7f020164;
  public static final int skyblue_logo_qq = 0x7f020165;
  public static final int skyblue_logo_qq_checked = 0x7f020166;
  public static final int skyblue_logo_qzone = 0x7f020167;
  public static final int skyblue_logo_qzone_checked = 0x7f020168;
  public static final int skyblue_logo_renren = 0x7f020169;
  public static final int skyblue_logo_renren_checked = 0x7f02016a;
  public static final int skyblue_logo_shortmessage = 0x7f02016b;
  public static final int skyblue_logo_shortmessage_checked = 0x7f02016c;
  public static final int skyblue_logo_sinaweibo = 0x7f02016d;
  public static final int skyblue_logo_sinaweibo_checked = 0x7f02016e;
  public static final int skyblue_logo_sohumicroblog = 0x7f02016f;
  public static final int skyblue_logo_sohumicroblog_checked = 0x7f020170;
  public static final int skyblue_logo_sohusuishenkan = 0x7f020171;
  public static final int skyblue_logo_sohusuishenkan_checked = 0x7f020172;
  public static final int skyblue_logo_tencentweibo = 0x7f020173;
  public static final int skyblue_logo_tencentweibo_checked = 0x7f020174;
  public static final int skyblue_logo_tumblr = 0x7f020175;
  public static final int skyblue_logo_tumblr_checked = 0x7f020176;
  public static final int skyblue_logo_twitter = 0x7f020177;
  public static final int skyblue_logo_twitter_checked = 0x7f020178;
  public static final int skyblue_logo_vkontakte = 0x7f020179;
  public static final int skyblue_logo_vkontakte_checked = 0x7f02017a;
  public static final int skyblue_logo_wechat = 0x7f02017b;
  public static final int skyblue_logo_wechat_checked = 0x7f02017c;
  public static final int skyblue_logo_wechatfavorite = 0x7f02017d;
  public static final int skyblue_logo_wechatfavorite_checked = 0x7f02017e;
  public static final int skyblue_logo_wechatmoments = 0x7f02017f;
  public static final int skyblue_logo_wechatmoments_checked = 0x7f020180;
  public static final int skyblue_logo_whatsapp = 0x7f020181;
  public static final int skyblue_logo_whatsapp_checked = 0x7f020182;
  public static final int skyblue_logo_yixin = 0x7f020183;
  public static final int skyblue_logo_yixin_checked = 0x7f020184;
  public static final int skyblue_logo_yixinmoments = 0x7f020185;
  public static final int skyblue_logo_yixinmoments_checked = 0x7f020186;
  public static final int skyblue_logo_youdao = 0x7f020187;
  public static final int skyblue_logo_youdao_checked = 0x7f020188;
  /**
   * skyblue_platform_checked comes before skyblue_platform_checked_disabled by the prefix rule,
   * and both precede the list_ names because 'c' is below 'l'. They take 0x189 and 0x18a.
   */
  public static final int skyblue_platform_checked = 0x7f020189;
  public static final int skyblue_platform_checked_disabled = 0x7f02018a;
  public static final int skyblue_platform_list_item = 0x7f02018b;
  public static final int skyblue_platform_list_item_selected = 0x7f02018c;
  public static final int skyblue_platform_list_selector = 0x7f02018d;
  /**
   * The seven ssdk_ constants, 0x18e through 0x194, follow the skyblue_ run because "ss" sorts
   * above "sk", and they come before start_ because "ss" sorts below "st".
   */
  public static final int ssdk_auth_title_back = 0x7f02018e;
  public static final int ssdk_back_arr = 0x7f02018f;
  public static final int ssdk_logo = 0x7f020190;
  public static final int ssdk_oks_ptr_ptr = 0x7f020191;
  public static final int ssdk_oks_shake_to_share_back = 0x7f020192;
  public static final int ssdk_oks_yaoyiyao = 0x7f020193;
  public static final int ssdk_title_div = 0x7f020194;
  /**
   * start_1 to start_5 come before start_background because the digits '1' to '5' (0x31 to 0x35)
   * are all below 'b' (0x62). The five take 0x195 through 0x199.
   */
  public static final int start_1 = 0x7f020195;
  public static final int start_2 = 0x7f020196;
  public static final int start_3 = 0x7f020197;
  public static final int start_4 = 0x7f020198;
  public static final int start_5 = 0x7f020199;
  public static final int start_background = 0x7f02019a;
  public static final int switch_layout_bg = 0x7f02019b;
  /**
   * switch_off__bg is used as spelled, with two underscores. It precedes switch_off_selected_bg
   * because the second '_' is below 's', and switch_on__bg later follows the same rule.
   */
  public static final int switch_off__bg = 0x7f02019c;
  public static final int switch_off_selected_bg = 0x7f02019d;
  public static final int switch_on__bg = 0x7f02019e;
  public static final int switch_on_selected_bg = 0x7f02019f;
  public static final int take_photo_normal = 0x7f0201a0;
  public static final int take_photo_normal_bg = 0x7f0201a1;
  public static final int take_photo_pressed_bg = 0x7f0201a2;
  public static final int title_back = 0x7f0201a3;
  public static final int title_shadow = 0x7f0201a4;
  public static final int unit_normal_bg = 0x7f0201a5;
  public static final int voucher_bg = 0x7f0201a6;
  /**
   * Keeping both the one-step values and the sorted names means that inserting a new name here
   * would raise every later value by one. Classes built against the old numbers keep those numbers
   * until they are rebuilt, because the values are resolved at build time.
   */
  public static final int welcome = 0x7f0201a7;
  public static final int white_btn_pressed = 0x7f0201a8;
  public static final int white_btn_selector = 0x7f0201a9;
  public static final int white_round_drawable = 0x7f0201aa;
  public static final int write = 0x7f0201ab;
  public static final int wx_login_bg = 0x7f0201ac;
  public static final int yellow_circle_drawable = 0x7f0201ad;
  public static final int yellow_circle_normal = 0x7f0201ae;
  /**
   * Last constant: the lower half 0x1af = 431, so 432 constants hold positions 0 to 431. The lower
   * half can reach 0xffff before the 0x7f02 upper half would change, and 0x7f0201af is below
   * Integer.MAX_VALUE (0x7fffffff), so every value here is a positive int.
   */
  public static final int yellow_circle_selected = 0x7f0201af;
}
