package android.support.v7.appcompat;

public final class R {
    /**
     * Layout IDs use the Android 0xPPTTEEEE resource form: 2130903040 is 0x7F030000, meaning package
     * 0x7F, type 0x03 and entry 0. Each value must match the compiled resource table, or inflating by
     * this ID loads a different layout.
     */
    public static final class layout {
        public static final int abc_action_bar_title_item;
        public static final int abc_action_bar_up_container = 2130903041;
        public static final int abc_action_bar_view_list_nav_layout = 2130903042;
        public static final int abc_action_menu_item_layout;
        public static final int abc_action_menu_layout;
        public static final int abc_action_mode_bar = 2130903045;
        public static final int abc_action_mode_close_item_material;
        public static final int abc_activity_chooser_view;
        public static final int abc_activity_chooser_view_list_item;
        public static final int abc_alert_dialog_material = 2130903049;
        public static final int abc_dialog_title_material;
        public static final int abc_expanded_menu_layout;
        public static final int abc_list_menu_item_checkbox;
        public static final int abc_list_menu_item_icon;
        public static final int abc_list_menu_item_layout;
        public static final int abc_list_menu_item_radio;
        public static final int abc_popup_menu_item_layout;
        public static final int abc_screen_content_include = 2130903057;
        public static final int abc_screen_simple;
        public static final int abc_screen_simple_overlay_action_mode;
        public static final int abc_screen_toolbar;
        public static final int abc_search_dropdown_item_icons_2line;
        public static final int abc_search_view;
        public static final int abc_select_dialog_material = 2130903063;
        public static final int abc_simple_dropdown_hint = 2130903064;
        public static final int select_dialog_item_material = 2130903150;
        public static final int select_dialog_multichoice_material = 2130903151;
        public static final int select_dialog_singlechoice_material = 2130903152;
        public static final int support_simple_spinner_dropdown_item = 2130903162;

        static {
            // Fields assigned in this block are not compile-time constants, so callers read them at
            // run time and they cannot be switch case labels. Fields given a value on their
            // declaration are copied into callers at compile time, so changing one needs those callers
            // rebuilt.
            abc_action_bar_title_item = 2130903040;
            abc_action_menu_item_layout = 2130903043;
            abc_action_menu_layout = 2130903044;
            abc_action_mode_close_item_material = 2130903046;
            abc_activity_chooser_view = 2130903047;
            abc_activity_chooser_view_list_item = 2130903048;
            abc_dialog_title_material = 2130903050;
            abc_expanded_menu_layout = 2130903051;
            abc_list_menu_item_checkbox = 2130903052;
            abc_list_menu_item_icon = 2130903053;
            abc_list_menu_item_layout = 2130903054;
            abc_list_menu_item_radio = 2130903055;
            abc_popup_menu_item_layout = 2130903056;
            abc_screen_simple = 2130903058;
            abc_screen_simple_overlay_action_mode = 2130903059;
            abc_screen_toolbar = 2130903060;
            abc_search_dropdown_item_icons_2line = 2130903061;
            abc_search_view = 2130903062;
        }
    }

    /**
     * String IDs use type 0x06: 2131099648 is 0x7F060000. Fields are listed by name, not by ID, so
     * values such as 2131099775 to 2131099778 sit among lower entries.
     */
    public static final class string {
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
    }
}
