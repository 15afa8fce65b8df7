/*
 * Groups 475 named int constants that other code reads by name, with no methods, no instance
 * fields and no mutable state. Each field is static, final and set from a literal, which makes it
 * a compile-time constant. javac therefore copies the value into every class that reads it, so a
 * changed value reaches a caller only once that caller is recompiled. Names are listed in
 * character-code order, not by value. The values lie between 2131558400 and 2131558874, a band
 * exactly 475 numbers wide.
 */
package com.evberix.mobile.user;

/**
 * Declared final, so no subclass can add or shadow fields; callers read the constants statically,
 * as ViewResourceIds.name, and need no instance.
 */
public final class ViewResourceIds {
	/**
	 * Entries are sorted by the character codes of their names, so about_layout comes first even
	 * though its value, 2131558665, is higher than the next entry's, action_bar at 2131558498;
	 * keep new names in this order so a reader can find a constant by scanning.
	 */
	public static final int about_layout = 2131558665;
	/**
	 * Because these are constant expressions they can serve as case labels in a switch on an int;
	 * a switch that uses two of these names as labels compiles only while their values differ, so
	 * giving one field another field's value would stop such a switch from compiling.
	 */
	public static final int action_bar = 2131558498;
	/**
	 * Holds the smallest value in the class; values do not climb down the list, since
	 * action_bar_spinner follows at 2131558401 but the next entry, action_bar_subtitle, jumps to
	 * 2131558470.
	 */
	public static final int action_bar_activity_content = 2131558400;
	public static final int action_bar_container = 2131558497;
	public static final int action_bar_root = 2131558493;
	public static final int action_bar_spinner = 2131558401;
	public static final int action_bar_subtitle = 2131558470;
	public static final int action_bar_title = 2131558469;
	public static final int action_context_bar = 2131558499;
	public static final int action_menu_divider = 2131558402;
	public static final int action_menu_presenter = 2131558403;
	public static final int action_mode_bar = 2131558495;
	public static final int action_mode_bar_stub = 2131558494;
	public static final int action_mode_close_button = 2131558471;
	/**
	 * Sorts after every action_ name because the underscore, code 95, comes before the letter b,
	 * code 98, and sorts before activity_chooser_view_content because after the shared "acti" the
	 * letter o, code 111, precedes v, code 118.
	 */
	public static final int actionbarLayout = 2131558846;
	public static final int activity_chooser_view_content = 2131558472;
	public static final int activity_layout = 2131558775;
	public static final int activity_name = 2131558776;
	public static final int activity_title = 2131558517;
	public static final int activity_wait_title = 2131558712;
	public static final int add = 2131558535;
	public static final int add_address = 2131558534;
	public static final int add_price_layout = 2131558672;
	public static final int add_price_list = 2131558716;
	/**
	 * address, 2131558545, sits one above address_txt, 2131558544; the same pairing, with the _txt
	 * entry exactly one below its partner, recurs for phone, mark, psw, second_psw, code and
	 * new_psw.
	 */
	public static final int address = 2131558545;
	public static final int address_intro = 2131558685;
	public static final int address_list = 2131558532;
	public static final int address_tip = 2131558684;
	public static final int address_txt = 2131558544;
	public static final int adjust_height = 2131558427;
	public static final int adjust_width = 2131558428;
	public static final int again = 2131558732;
	public static final int alertTitle = 2131558482;
	public static final int always = 2131558432;
	public static final int appraise_layout = 2131558769;
	public static final int appraise_list = 2131558515;
	public static final int area = 2131558622;
	public static final int area_gridview = 2131558718;
	public static final int area_txt = 2131558606;
	public static final int atDescTextView = 2131558858;
	public static final int atLayout = 2131558853;
	public static final int atTextView = 2131558857;
	public static final int back = 2131558836;
	public static final int backImageView = 2131558861;
	public static final int begin_time = 2131558713;
	public static final int beginning = 2131558424;
	public static final int bingo_phone = 2131558681;
	public static final int bingo_price_layout = 2131558566;
	public static final int blur_bg = 2131558739;
	public static final int book_now = 2131558462;
	public static final int both = 2131558437;
	/**
	 * bottom_layout, 2131558559, and buttom_layout, 2131558588, are separate constants with
	 * different values; both names compile, so typing one in place of the other raises no error
	 * and silently yields the other value.
	 */
	public static final int bottom_layout = 2131558559;
	public static final int buttom_layout = 2131558588;
	public static final int buttonPanel = 2131558488;
	public static final int buy = 2131558791;
	public static final int buyButton = 2131558459;
	public static final int buy_layout = 2131558792;
	public static final int buy_now = 2131558463;
	public static final int buy_with_google = 2131558464;
	public static final int call = 2131558780;
	public static final int cancel = 2131558615;
	public static final int cancel_btn = 2131558725;
	public static final int cart = 2131558845;
	public static final int cart_img = 2131558738;
	public static final int check = 2131558715;
	public static final int checkbox = 2131558490;
	public static final int checkedImageView = 2131558866;
	public static final int child_txt = 2131558727;
	public static final int city_gridview = 2131558643;
	public static final int city_txt = 2131558722;
	public static final int classic = 2131558466;
	public static final int close = 2131558640;
	public static final int closeImageView = 2131558850;
	public static final int code = 2131558556;
	public static final int code_txt = 2131558555;
	public static final int collapseActionView = 2131558433;
	public static final int complain = 2131558772;
	public static final int complain_txt = 2131558519;
	public static final int condition = 2131558706;
	public static final int confirm = 2131558557;
	public static final int confirm_btn = 2131558726;
	public static final int content = 2131558558;
	public static final int contentPanel = 2131558483;
	public static final int content_frame = 2131558600;
	public static final int content_webview = 2131558561;
	public static final int cost_score = 2131558830;
	public static final int count = 2131558573;
	public static final int coupon_list = 2131558757;
	public static final int create_time = 2131558707;
	public static final int custom = 2131558487;
	public static final int customPanel = 2131558486;
	public static final int danwei = 2131558568;
	public static final int danwei_intro = 2131558569;
	public static final int date_picker = 2131558731;
	public static final int decor_content_parent = 2131558496;
	public static final int decrease = 2131558574;
	public static final int default_activity_button = 2131558475;
	public static final int default_text = 2131558784;
	public static final int delete = 2131558783;
	public static final int deliver_time = 2131558696;
	public static final int deliver_time_layout = 2131558695;
	public static final int delivery_layout = 2131558778;
	public static final int delivery_man = 2131558779;
	public static final int delivery_man_img = 2131558766;
	public static final int delivery_man_name = 2131558767;
	public static final int delivery_to_home = 2131558676;
	public static final int delivery_type = 2131558674;
	public static final int dialog = 2131558446;
	public static final int disableHome = 2131558416;
	public static final int disabled = 2131558438;
	public static final int dispatch_num = 2131558768;
	public static final int divider = 2131558851;
	public static final int donate_with_google = 2131558465;
	public static final int drawer_layout = 2131558592;
	public static final int dropdown = 2131558447;
	public static final int edit = 2131558669;
	public static final int edit_layout = 2131558817;
	public static final int edit_query = 2131558500;
	/**
	 * empty, empty_string, empty_view and empty_view_1 to empty_view_3 are six distinct constants,
	 * valued 2131558514, 2131558733, 2131558533, 2131558838, 2131558870 and 2131558765; the
	 * numeric suffix does not follow value order, as empty_view_3 is below empty_view_2.
	 */
	public static final int empty = 2131558514;
	public static final int empty_string = 2131558733;
	public static final int empty_view = 2131558533;
	public static final int empty_view_1 = 2131558838;
	public static final int empty_view_2 = 2131558870;
	public static final int empty_view_3 = 2131558765;
	public static final int end = 2131558425;
	public static final int end_time = 2131558805;
	public static final int exchange = 2131558829;
	public static final int expand_activities_button = 2131558473;
	public static final int expanded_menu = 2131558489;
	public static final int expenses = 2131558524;
	public static final int expire = 2131558759;
	public static final int finish = 2131558717;
	public static final int fl_inner = 2131558840;
	public static final int flip = 2131558444;
	public static final int forget = 2131558586;
	public static final int fruit_img = 2131558788;
	public static final int fruit_layout = 2131558786;
	public static final int fruit_name = 2131558811;
	public static final int fruit_num = 2131558821;
	public static final int fruit_tab = 2131558760;
	public static final int get = 2131558554;
	public static final int gift_box = 2131558762;
	public static final int gift_box_list = 2131558764;
	public static final int gift_box_page = 2131558736;
	public static final int grayscale = 2131558467;
	/**
	 * gridView, 2131558863, and the next entry gridview, 2131558404, differ only in the case of
	 * one letter; Java names are case-sensitive, so both exist, and the capital V, code 86, sorts
	 * before lowercase v, code 118.
	 */
	public static final int gridView = 2131558863;
	public static final int gridview = 2131558404;
	public static final int group_buy = 2131558803;
	public static final int group_txt = 2131558729;
	public static final int guide = 2131558701;
	public static final int guide_btn = 2131558702;
	/**
	 * hScrollView precedes header because the capital S, code 83, sorts before the lowercase e,
	 * code 101; this case-sensitive ordering, not an alphabetical one that ignores case, governs
	 * the whole list.
	 */
	public static final int hScrollView = 2131558855;
	public static final int header = 2131558651;
	public static final int header_layout = 2131558648;
	public static final int help_layout = 2131558663;
	public static final int holo_dark = 2131558454;
	public static final int holo_light = 2131558455;
	public static final int home = 2131558405;
	public static final int homeAsUp = 2131558417;
	public static final int home_title = 2131558599;
	public static final int hour = 2131558709;
	public static final int hybrid = 2131558429;
	public static final int ib_play = 2131558790;
	public static final int icon = 2131558477;
	public static final int ifRoom = 2131558434;
	public static final int image = 2131558474;
	public static final int imageRemoveBtn = 2131558860;
	public static final int imageView = 2131558859;
	public static final int imagesLinearLayout = 2131558856;
	public static final int img = 2131558537;
	public static final int img_1 = 2131558649;
	public static final int img_2 = 2131558654;
	public static final int img_3 = 2131558658;
	public static final int img_4 = 2131558661;
	public static final int img_5 = 2131558664;
	public static final int img_6 = 2131558666;
	public static final int img_logo = 2131558578;
	public static final int increase = 2131558794;
	public static final int indicator = 2131558730;
	public static final int info = 2131558620;
	public static final int input_layout = 2131558549;
	public static final int instruction = 2131558708;
	public static final int intro = 2131558799;
	public static final int intro_1 = 2131558834;
	public static final int intro_2 = 2131558835;
	public static final int item_bg = 2131558785;
	public static final int item_menu_layout = 2131558806;
	public static final int item_product_layout = 2131558814;
	/**
	 * A numeric suffix says nothing about value: label1 is 2131558683, label2 2131558686, label4
	 * 2131558698 and label5 2131558679, so label5 is the lowest of the four, while plain label is
	 * 2131558536.
	 */
	public static final int label = 2131558536;
	public static final int label1 = 2131558683;
	public static final int label2 = 2131558686;
	public static final int label4 = 2131558698;
	public static final int label5 = 2131558679;
	public static final int label_txt = 2131558623;
	public static final int layout = 2131558723;
	public static final int leave = 2131558867;
	public static final int line = 2131558531;
	public static final int line1 = 2131558652;
	public static final int line2 = 2131558656;
	public static final int line3 = 2131558659;
	public static final int listMode = 2131558413;
	public static final int list_item = 2131558476;
	public static final int llWholeLayout = 2131558406;
	public static final int loading = 2131558513;
	public static final int loc = 2131558719;
	public static final int loc_city = 2131558720;
	public static final int loc_layout = 2131558596;
	public static final int login = 2131558587;
	public static final int login_layout = 2131558580;
	public static final int login_out = 2131558667;
	public static final int logoImageView = 2131558864;
	public static final int mainRelLayout = 2131558847;
	public static final int main_store = 2131558721;
	public static final int man_x_jian_y_layout = 2131558671;
	public static final int manualOnly = 2131558439;
	public static final int mark = 2131558547;
	public static final int mark_txt = 2131558546;
	public static final int match_parent = 2131558461;
	public static final int menu_icon = 2131558807;
	public static final int menu_list = 2131558743;
	public static final int message = 2131558724;
	public static final int message_img = 2131558808;
	public static final int message_time = 2131558810;
	public static final int message_title = 2131558809;
	public static final int middle = 2131558426;
	public static final int middle_layout = 2131558668;
	public static final int minute = 2131558710;
	public static final int modify_add_layout = 2131558660;
	public static final int modify_psw_layout = 2131558657;
	public static final int monochrome = 2131558468;
	public static final int multiply = 2131558449;
	/**
	 * name_txt is 2131558539 and name is 2131558541, with nickname at 2131558540 between them, so
	 * the one-apart pairing seen for address does not hold for this pair.
	 */
	public static final int name = 2131558541;
	public static final int nameTextView = 2131558865;
	public static final int name_layout = 2131558602;
	public static final int name_txt = 2131558539;
	public static final int navigation_drawer = 2131558601;
	public static final int need_score = 2131558538;
	public static final int never = 2131558435;
	public static final int new_psw = 2131558618;
	public static final int new_psw_txt = 2131558617;
	public static final int nickname = 2131558540;
	public static final int nickname_layout = 2131558653;
	public static final int nickname_txt = 2131558629;
	public static final int none = 2131558418;
	public static final int normal = 2131558414;
	public static final int now_price = 2131558813;
	public static final int now_price_layout = 2131558562;
	public static final int num = 2131558812;
	public static final int number = 2131558800;
	public static final int off = 2131558628;
	public static final int ok = 2131558837;
	public static final int okImageView = 2131558862;
	public static final int old_price = 2131558795;
	public static final int old_psw = 2131558616;
	public static final int on = 2131558627;
	public static final int open_drawer = 2131558595;
	public static final int opera_layout = 2131558571;
	public static final int operation_layout = 2131558527;
	public static final int order_list = 2131558522;
	public static final int order_no = 2131558520;
	public static final int order_num = 2131558619;
	public static final int order_operation = 2131558820;
	/**
	 * order_operation1 and order_operation2 are consecutive at 2131558528 and 2131558529, but
	 * order_operation is 2131558820 and order_operation4 is 2131558781, so the unsuffixed name is
	 * neither the lowest nor adjacent to its siblings.
	 */
	public static final int order_operation1 = 2131558528;
	public static final int order_operation2 = 2131558529;
	public static final int order_operation4 = 2131558781;
	public static final int order_status = 2131558774;
	public static final int order_time = 2131558521;
	public static final int order_total_layout = 2131558523;
	public static final int page_title = 2131558639;
	public static final int page_top = 2131558594;
	public static final int pager = 2131558646;
	public static final int parentPanel = 2131558479;
	public static final int password = 2131558585;
	public static final int password_layout = 2131558584;
	public static final int pay = 2131558689;
	public static final int pay_group = 2131558688;
	public static final int personal_setting = 2131558742;
	public static final int phone = 2131558543;
	public static final int phone_login = 2131558714;
	public static final int phone_txt = 2131558542;
	public static final int photo_layout = 2131558636;
	public static final int pick_photo_btn = 2131558873;
	public static final int pop_layout = 2131558871;
	public static final int praise = 2131558823;
	public static final int praise_layout = 2131558822;
	public static final int preferential_fruit = 2131558763;
	public static final int present = 2131558645;
	public static final int present_code = 2131558746;
	public static final int pretty_selected_fruit = 2131558761;
	public static final int price = 2131558567;
	public static final int price_intro_layout = 2131558796;
	public static final int price_layout = 2131558797;
	public static final int product_cart_layout = 2131558734;
	public static final int product_img = 2131558815;
	public static final int product_list = 2131558670;
	public static final int product_num = 2131558819;
	public static final int product_page = 2131558735;
	public static final int production = 2131558456;
	public static final int progress = 2131558839;
	/**
	 * progress, progressBar1, progress_circular, progress_horizontal and progressbar are five
	 * distinct constants (2131558839, 2131558591, 2131558407, 2131558408, 2131558789);
	 * progressBar1 and progressbar differ in case and suffix, so a slip between them still
	 * compiles.
	 */
	public static final int progressBar1 = 2131558591;
	public static final int progress_circular = 2131558407;
	public static final int progress_horizontal = 2131558408;
	public static final int progressbar = 2131558789;
	public static final int psw = 2131558551;
	public static final int psw_txt = 2131558550;
	public static final int pullDownFromTop = 2131558440;
	public static final int pullFromEnd = 2131558441;
	public static final int pullFromStart = 2131558442;
	public static final int pullUpFromBottom = 2131558443;
	public static final int pull_to_refresh_image = 2131558841;
	public static final int pull_to_refresh_progress = 2131558842;
	public static final int pull_to_refresh_sub_text = 2131558844;
	public static final int pull_to_refresh_text = 2131558843;
	public static final int radio = 2131558492;
	public static final int receive = 2131558745;
	public static final int receive_area = 2131558607;
	public static final int receive_mark = 2131558614;
	public static final int receive_name = 2131558603;
	public static final int receive_order_list = 2131558747;
	public static final int receive_phone = 2131558604;
	public static final int receive_street = 2131558610;
	public static final int receive_time = 2131558773;
	public static final int receive_type_group = 2131558675;
	public static final int receiving_info_layout = 2131558682;
	public static final int recharge = 2131558748;
	public static final int reduce = 2131558793;
	public static final int register = 2131558590;
	public static final int remark = 2131558699;
	public static final int return_goods = 2131558824;
	public static final int return_list = 2131558638;
	public static final int return_order_list = 2131558749;
	public static final int right_arrow_1 = 2131558650;
	public static final int right_arrow_2 = 2131558655;
	public static final int right_layout = 2131558825;
	public static final int rob = 2131558868;
	public static final int rotate = 2131558445;
	public static final int rule = 2131558804;
	public static final int rule_name = 2131558831;
	public static final int sandbox = 2131558457;
	public static final int satellite = 2131558430;
	public static final int scan_order_layout = 2131558621;
	public static final int score = 2131558832;
	public static final int score_exchange = 2131558752;
	public static final int score_group = 2131558751;
	public static final int score_history = 2131558754;
	public static final int score_list = 2131558755;
	public static final int score_record = 2131558753;
	public static final int screen = 2131558450;
	/**
	 * scrollView, 2131558484, and scrollview, 2131558409, again differ only in the case of V; pick
	 * the spelling that matches the value a caller needs, as the compiler accepts either.
	 */
	public static final int scrollView = 2131558484;
	public static final int scrollview = 2131558409;
	public static final int search_badge = 2131558502;
	public static final int search_bar = 2131558501;
	public static final int search_button = 2131558503;
	public static final int search_close_btn = 2131558508;
	public static final int search_edit_frame = 2131558504;
	public static final int search_go_btn = 2131558510;
	public static final int search_mag_icon = 2131558505;
	public static final int search_plate = 2131558506;
	public static final int search_src_text = 2131558507;
	public static final int search_voice_btn = 2131558511;
	public static final int second = 2131558711;
	/**
	 * second_psw, 2131558553, and second_psw_txt, 2131558552, follow straight on from psw,
	 * 2131558551, and psw_txt, 2131558550, so these four values form one unbroken run of 550 to
	 * 553 above the common base 2131558000.
	 */
	public static final int second_psw = 2131558553;
	public static final int second_psw_txt = 2131558552;
	public static final int select_dialog_listview = 2131558512;
	public static final int selected = 2131558782;
	public static final int selected_area_layout = 2131558605;
	public static final int selectionDetails = 2131558460;
	public static final int selector = 2131558728;
	public static final int service = 2131558771;
	public static final int setting_one_layout = 2131558647;
	public static final int setting_two_layout = 2131558662;
	public static final int settlement_layout = 2131558575;
	public static final int shichang_danwei = 2131558564;
	public static final int shichang_danwei_intro = 2131558565;
	public static final int shichang_price = 2131558563;
	public static final int shortcut = 2131558491;
	public static final int showCustom = 2131558419;
	public static final int showHome = 2131558420;
	public static final int showTitle = 2131558421;
	public static final int slide = 2131558423;
	public static final int special_product_list = 2131558869;
	public static final int special_product_page = 2131558737;
	public static final int speed = 2131558770;
	public static final int split_action_bar = 2131558410;
	public static final int src_atop = 2131558451;
	public static final int src_in = 2131558452;
	public static final int src_over = 2131558453;
	public static final int store_name = 2131558597;
	public static final int street = 2131558624;
	public static final int street_layout = 2131558608;
	public static final int street_txt = 2131558609;
	public static final int strict_sandbox = 2131558458;
	public static final int sub_title = 2131558802;
	public static final int submit_area = 2131558509;
	public static final int subtitle = 2131558560;
	public static final int sum = 2131558572;
	public static final int switch_group = 2131558626;
	public static final int tab = 2131558598;
	public static final int tabMode = 2131558415;
	public static final int take_photo = 2131558637;
	public static final int take_photo_btn = 2131558872;
	public static final int terrain = 2131558431;
	public static final int text = 2131558801;
	public static final int text1 = 2131558516;
	public static final int text2 = 2131558518;
	/**
	 * text3 to text6 hold the consecutive values 2131558632 to 2131558635, while text1 and text2
	 * are 2131558516 and 2131558518; only the upper four form a contiguous run.
	 */
	public static final int text3 = 2131558632;
	public static final int text4 = 2131558633;
	public static final int text5 = 2131558634;
	public static final int text6 = 2131558635;
	public static final int textCounterTextView = 2131558854;
	public static final int textEditText = 2131558852;
	public static final int textSpacerNoButtons = 2131558485;
	public static final int time = 2131558613;
	public static final int time_label = 2131558612;
	public static final int time_layout = 2131558611;
	public static final int tip = 2131558570;
	public static final int title = 2131558478;
	public static final int titleEditText = 2131558849;
	public static final int titleLayout = 2131558848;
	public static final int title_template = 2131558481;
	public static final int top = 2131558593;
	public static final int topPanel = 2131558480;
	public static final int top_bar = 2131558530;
	public static final int top_layout = 2131558548;
	public static final int total = 2131558526;
	public static final int total_label = 2131558525;
	public static final int total_layout = 2131558818;
	public static final int total_price = 2131558577;
	public static final int total_settle = 2131558700;
	public static final int total_txt = 2131558576;
	public static final int tvCityName = 2131558642;
	public static final int tvCityTitle = 2131558641;
	public static final int txt = 2131558625;
	/**
	 * txt_1 to txt_3 are consecutive at 2131558826, 2131558827 and 2131558828, whereas plain txt
	 * is 2131558625 and txt_logo 2131558579, so the shared stem does not group these values
	 * either.
	 */
	public static final int txt_1 = 2131558826;
	public static final int txt_2 = 2131558827;
	public static final int txt_3 = 2131558828;
	public static final int txt_logo = 2131558579;
	public static final int un_receive_order_list = 2131558756;
	public static final int unit = 2131558798;
	public static final int unit_price = 2131558816;
	public static final int unreceive = 2131558744;
	public static final int unused = 2131558758;
	public static final int up = 2131558411;
	public static final int useLogo = 2131558422;
	public static final int user_header = 2131558741;
	public static final int user_score = 2131558750;
	public static final int user_setting_layout = 2131558740;
	public static final int user_txt = 2131558582;
	public static final int username = 2131558583;
	public static final int username_layout = 2131558581;
	public static final int valid_time = 2131558705;
	public static final int value1 = 2131558703;
	public static final int value2 = 2131558704;
	public static final int voucher = 2131558644;
	public static final int voucher_layout = 2131558697;
	public static final int voucher_name = 2131558777;
	public static final int vv_fruit = 2131558787;
	public static final int way_layout = 2131558630;
	public static final int webview = 2131558412;
	public static final int weixin_login = 2131558589;
	public static final int weixin_pay = 2131558690;
	public static final int why = 2131558833;
	public static final int why_layout = 2131558631;
	/**
	 * Holds the largest value in the class, 2131558874; a new constant placed above it by value
	 * would widen the band that runs down to action_bar_activity_content at 2131558400.
	 */
	public static final int why_list = 2131558874;
	public static final int withText = 2131558436;
	public static final int wrap_content = 2131558448;
	public static final int youhui_price = 2131558673;
	public static final int zhifubao_pay = 2131558691;
	/**
	 * ziti is 2131558677 and ziti_address_layout 2131558678, with ziti_address at 2131558680, so
	 * the layout name sits between the plain name and the address value rather than after both.
	 */
	public static final int ziti = 2131558677;
	public static final int ziti_address = 2131558680;
	public static final int ziti_address_layout = 2131558678;
	public static final int ziti_pay = 2131558687;
	/**
	 * ziti_phone_layout, ziti_phone_label and ziti_phone hold 2131558692, 2131558693 and
	 * 2131558694, consecutive in that order, which is the reverse of how they are listed; name
	 * order and value order are independent throughout, so neither can be used to locate the
	 * other.
	 */
	public static final int ziti_phone = 2131558694;
	public static final int ziti_phone_label = 2131558693;
	public static final int ziti_phone_layout = 2131558692;
}
