/*
 * Holds one public int constant per layout name and has no behaviour. The 126 constants are
 * declared in name order, with values rising by one per line from 2130903040 for
 * abc_action_bar_title_item to 2130903165 for ziti_address_layout, so every value is distinct.
 * Each is a compile-time constant that javac copies into the classes reading it, so a changed
 * value reaches them only when they are recompiled.
 */
package com.evberix.mobile.user;

public final class LayoutIds {
    /**
     * The abc_ entries come first and take the 25 lowest values, 2130903040 through 2130903064.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_material = 2130903049;
    public static final int abc_dialog_title_material = 2130903050;
    public static final int abc_expanded_menu_layout = 2130903051;
    public static final int abc_list_menu_item_checkbox = 2130903052;
    public static final int abc_list_menu_item_icon = 2130903053;
    public static final int abc_list_menu_item_layout = 2130903054;
    public static final int abc_list_menu_item_radio = 2130903055;
    public static final int abc_popup_menu_item_layout = 2130903056;
    public static final int abc_screen_content_include = 2130903057;
    public static final int abc_screen_simple = 2130903058;
    public static final int abc_screen_simple_overlay_action_mode = 2130903059;
    public static final int abc_screen_toolbar = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    public static final int abc_select_dialog_material = 2130903063;
    public static final int abc_simple_dropdown_hint = 2130903064;
    /**
     * The activity_ entries follow without a gap: 32 of them, from 2130903065 for activity_about
     * to 2130903096 for activity_wx_pay_result.
     */
    public static final int activity_about = 2130903065;
    public static final int activity_appraise = 2130903066;
    public static final int activity_begin_top = 2130903067;
    public static final int activity_complain = 2130903068;
    public static final int activity_confirm_pay = 2130903069;
    public static final int activity_delivery_address_list = 2130903070;
    public static final int activity_exchange_gift = 2130903071;
    public static final int activity_forget_password = 2130903072;
    public static final int activity_fruit_detail = 2130903073;
    public static final int activity_gift_detail = 2130903074;
    public static final int activity_help = 2130903075;
    public static final int activity_login = 2130903076;
    public static final int activity_login_loading = 2130903077;
    public static final int activity_main = 2130903078;
    public static final int activity_modify_address = 2130903079;
    public static final int activity_modify_nickname = 2130903080;
    public static final int activity_modify_password = 2130903081;
    public static final int activity_order_success = 2130903082;
    public static final int activity_pay = 2130903083;
    public static final int activity_receiving_info = 2130903084;
    public static final int activity_register = 2130903085;
    public static final int activity_return_goods = 2130903086;
    public static final int activity_return_list = 2130903087;
    public static final int activity_select_city = 2130903088;
    public static final int activity_selected_voucher = 2130903089;
    public static final int activity_settings = 2130903090;
    public static final int activity_settlement = 2130903091;
    public static final int activity_start = 2130903092;
    public static final int activity_voucher_detail = 2130903093;
    public static final int activity_wait_top = 2130903094;
    public static final int activity_wx_login = 2130903095;
    public static final int activity_wx_pay_result = 2130903096;
    /**
     * add_price_content, add_price_item and add_price_title hold 2130903097 to 2130903099 in that
     * order.
     */
    public static final int add_price_content = 2130903097;
    public static final int add_price_item = 2130903098;
    public static final int add_price_title = 2130903099;
    public static final int address_picker_popwindow = 2130903100;
    public static final int area_item = 2130903101;
    public static final int area_pop_window = 2130903102;
    /**
     * city_item through empty_view fill 2130903103 to 2130903109 with no gap, city_item first.
     */
    public static final int city_item = 2130903103;
    public static final int custom_dialog = 2130903104;
    public static final int date_picker_child = 2130903105;
    public static final int date_picker_group = 2130903106;
    public static final int date_picker_popwindow = 2130903107;
    public static final int empty_layout = 2130903108;
    public static final int empty_view = 2130903109;
    public static final int exchange_voucher_dialog = 2130903110;
    /**
     * The 13 fragment_ entries hold 2130903111 through 2130903123; fragment_home, for example, is
     * 2130903112.
     */
    public static final int fragment_fruit_game = 2130903111;
    public static final int fragment_home = 2130903112;
    public static final int fragment_navigation_drawer = 2130903113;
    public static final int fragment_order = 2130903114;
    public static final int fragment_present = 2130903115;
    public static final int fragment_receive_goods = 2130903116;
    public static final int fragment_recharge = 2130903117;
    public static final int fragment_return_goods = 2130903118;
    public static final int fragment_score = 2130903119;
    public static final int fragment_score_list = 2130903120;
    public static final int fragment_un_receive_goods = 2130903121;
    public static final int fragment_unused_voucher_list = 2130903122;
    public static final int fragment_voucher_list = 2130903123;
    /**
     * fruit_tab and gift_box_list_page sit between the fragment_ and item_ runs at 2130903124 and
     * 2130903125.
     */
    public static final int fruit_tab = 2130903124;
    public static final int gift_box_list_page = 2130903125;
    /**
     * The 16 item_ entries hold 2130903126 through 2130903141, item_address first and item_why
     * last.
     */
    public static final int item_address = 2130903126;
    public static final int item_appraise_delivery_man = 2130903127;
    public static final int item_common_unreceive_order = 2130903128;
    public static final int item_delivery_address = 2130903129;
    public static final int item_fruit = 2130903130;
    public static final int item_group_buy = 2130903131;
    public static final int item_menu = 2130903132;
    public static final int item_message = 2130903133;
    public static final int item_order_fruit = 2130903134;
    public static final int item_product = 2130903135;
    public static final int item_receive_order = 2130903136;
    public static final int item_return_fruit = 2130903137;
    public static final int item_score_exchange = 2130903138;
    public static final int item_score_record = 2130903139;
    public static final int item_voucher = 2130903140;
    public static final int item_why = 2130903141;
    /**
     * man_x_jian_y through progress take 2130903142 to 2130903146, one per line.
     */
    public static final int man_x_jian_y = 2130903142;
    public static final int page_buttom_bar = 2130903143;
    public static final int page_top_bar = 2130903144;
    public static final int product_list_page = 2130903145;
    public static final int progress = 2130903146;
    /**
     * The two pull_to_refresh_header_ entries take 2130903147 and 2130903148, horizontal before
     * vertical, as their names sort.
     */
    public static final int pull_to_refresh_header_horizontal = 2130903147;
    public static final int pull_to_refresh_header_vertical = 2130903148;
    public static final int receive_address = 2130903149;
    /**
     * The three select_dialog_ entries take 2130903150 to 2130903152, right after receive_address
     * at 2130903149.
     */
    public static final int select_dialog_item_material = 2130903150;
    public static final int select_dialog_multichoice_material = 2130903151;
    public static final int select_dialog_singlechoice_material = 2130903152;
    public static final int shopping_cart_layout = 2130903153;
    /**
     * The six skyblue_ entries hold 2130903154 through 2130903159.
     */
    public static final int skyblue_editpage = 2130903154;
    public static final int skyblue_editpage_at_layout = 2130903155;
    public static final int skyblue_editpage_inc_image_layout = 2130903156;
    public static final int skyblue_share_actionbar = 2130903157;
    public static final int skyblue_share_platform_list = 2130903158;
    public static final int skyblue_share_platform_list_item = 2130903159;
    /**
     * special_product_list_item sorts before special_product_list_page and takes the lower value,
     * 2130903160.
     */
    public static final int special_product_list_item = 2130903160;
    public static final int special_product_list_page = 2130903161;
    public static final int support_simple_spinner_dropdown_item = 2130903162;
    public static final int take_photo_window = 2130903163;
    public static final int why_list_layout = 2130903164;
    /**
     * The last and highest value; a constant added after it in name order would take 2130903166 to
     * keep the one-step sequence.
     */
    public static final int ziti_address_layout = 2130903165;
}
