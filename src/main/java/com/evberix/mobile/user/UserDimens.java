/*
 * Holds one public static final int per named dimension, with no methods and no mutable state, so
 * the fields can be read in any order without setup. Its 96 values fill 2131165184 to 2131165279
 * with each number used exactly once. That range lies wholly below the 2131492864 to 2131492969
 * range held by UserColors, so no constant here equals one of those. The values are constant
 * expressions, so javac inlines them into each class that reads them, and renumbering one here
 * only takes effect in those classes after they are recompiled too.
 */
package com.evberix.mobile.user;

/** Dimension resource ids. */
public final class UserDimens {
    /**
     * This first field by name holds 2131165200. The smallest value, 2131165184, belongs to
     * abc_alert_dialog_button_bar_height further down, so the position of a field in the list says
     * nothing about its number.
     */
    public static final int abc_action_bar_content_inset_material = 2131165200;
    public static final int abc_action_bar_default_height_material = 2131165185;
    public static final int abc_action_bar_default_padding_material = 2131165186;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165205;
    public static final int abc_action_bar_navigation_padding_start_material = 2131165201;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165202;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165206;
    public static final int abc_action_bar_progress_bar_size = 2131165187;
    public static final int abc_action_bar_stacked_max_height = 2131165207;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165208;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165209;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165210;
    public static final int abc_action_button_min_height_material = 2131165211;
    public static final int abc_action_button_min_width_material = 2131165212;
    public static final int abc_action_button_min_width_overflow_material = 2131165213;
    /**
     * This is the lowest value in the class, 2131165184. The numbers then climb without a gap
     * across the whole list to 2131165279 on title_bar_height.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131165184;
    public static final int abc_button_inset_horizontal_material = 2131165214;
    public static final int abc_button_inset_vertical_material = 2131165215;
    public static final int abc_button_padding_horizontal_material = 2131165216;
    public static final int abc_button_padding_vertical_material = 2131165217;
    public static final int abc_config_prefDialogWidth = 2131165190;
    public static final int abc_control_corner_material = 2131165218;
    public static final int abc_control_inset_material = 2131165219;
    public static final int abc_control_padding_material = 2131165220;
    public static final int abc_dialog_list_padding_vertical_material = 2131165221;
    public static final int abc_dialog_min_width_major = 2131165222;
    public static final int abc_dialog_min_width_minor = 2131165223;
    public static final int abc_dialog_padding_material = 2131165224;
    public static final int abc_dialog_padding_top_material = 2131165225;
    /**
     * abc_disabled_alpha_material_dark, at 2131165226, and disabled_alpha_material_dark, at
     * 2131165257, are separate fields with separate values. A lookup through one never returns the
     * other, despite the similar names.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165226;
    public static final int abc_disabled_alpha_material_light = 2131165227;
    public static final int abc_dropdownitem_icon_width = 2131165228;
    public static final int abc_dropdownitem_text_padding_left = 2131165229;
    public static final int abc_dropdownitem_text_padding_right = 2131165230;
    public static final int abc_edit_text_inset_bottom_material = 2131165231;
    public static final int abc_edit_text_inset_horizontal_material = 2131165232;
    public static final int abc_edit_text_inset_top_material = 2131165233;
    public static final int abc_floating_window_z = 2131165234;
    public static final int abc_list_item_padding_horizontal_material = 2131165235;
    public static final int abc_panel_menu_list_width = 2131165236;
    public static final int abc_search_view_preferred_width = 2131165237;
    public static final int abc_search_view_text_min_width = 2131165191;
    public static final int abc_switch_padding = 2131165203;
    /**
     * The body-to-subhead text sizes take the consecutive values 2131165238 through 2131165251, in
     * name order. This matches position for this stretch only.
     */
    public static final int abc_text_size_body_1_material = 2131165238;
    public static final int abc_text_size_body_2_material = 2131165239;
    public static final int abc_text_size_button_material = 2131165240;
    public static final int abc_text_size_caption_material = 2131165241;
    public static final int abc_text_size_display_1_material = 2131165242;
    public static final int abc_text_size_display_2_material = 2131165243;
    public static final int abc_text_size_display_3_material = 2131165244;
    public static final int abc_text_size_display_4_material = 2131165245;
    public static final int abc_text_size_headline_material = 2131165246;
    public static final int abc_text_size_large_material = 2131165247;
    public static final int abc_text_size_medium_material = 2131165248;
    public static final int abc_text_size_menu_material = 2131165249;
    public static final int abc_text_size_small_material = 2131165250;
    public static final int abc_text_size_subhead_material = 2131165251;
    /**
     * The two toolbar text sizes break that sequence, holding 2131165188 and 2131165189 amid
     * neighbours in the 2131165238 to 2131165252 range.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 2131165188;
    public static final int abc_text_size_title_material = 2131165252;
    public static final int abc_text_size_title_material_toolbar = 2131165189;
    public static final int activity_horizontal_margin = 2131165204;
    public static final int activity_vertical_margin = 2131165253;
    public static final int auth_code_btn_width = 2131165254;
    public static final int authcode_btn_height = 2131165255;
    public static final int cart_margin_bottom = 2131165256;
    /**
     * The four dialog_fixed entries take 2131165192 to 2131165195. fruit_ and guide_ below them
     * continue the same low block with 2131165196 to 2131165199, ahead of the values from
     * 2131165200 on that fill the rest of the list.
     */
    public static final int dialog_fixed_height_major = 2131165192;
    public static final int dialog_fixed_height_minor = 2131165193;
    public static final int dialog_fixed_width_major = 2131165194;
    public static final int dialog_fixed_width_minor = 2131165195;
    public static final int disabled_alpha_material_dark = 2131165257;
    public static final int disabled_alpha_material_light = 2131165258;
    public static final int fruit_height = 2131165196;
    public static final int fruit_width = 2131165197;
    public static final int guide_margin_bottom = 2131165198;
    public static final int guide_text_size = 2131165199;
    public static final int header_footer_left_right_padding = 2131165259;
    public static final int header_footer_top_bottom_padding = 2131165260;
    public static final int indicator_corner_radius = 2131165261;
    public static final int indicator_internal_padding = 2131165262;
    public static final int indicator_right_padding = 2131165263;
    public static final int keyboard_offset = 2131165264;
    public static final int login_btn_height = 2131165265;
    public static final int menu_blank_view_height = 2131165266;
    public static final int navigation_drawer_width = 2131165267;
    public static final int photo_height = 2131165268;
    public static final int photo_width = 2131165269;
    public static final int start_height = 2131165270;
    /**
     * The numeric suffix in these names cannot be derived from the value. text_size_10 through
     * text_size_26 hold eight consecutive numbers, 2131165271 to 2131165278. Thus text_size_26 is
     * just one above text_size_22 at 2131165277, even though the names skip a size between them.
     */
    public static final int text_size_10 = 2131165271;
    public static final int text_size_12 = 2131165272;
    public static final int text_size_14 = 2131165273;
    public static final int text_size_16 = 2131165274;
    public static final int text_size_18 = 2131165275;
    public static final int text_size_20 = 2131165276;
    public static final int text_size_22 = 2131165277;
    public static final int text_size_26 = 2131165278;
    /**
     * This is the highest value in the class, 2131165279, which closes the run that began at
     * 2131165184.
     */
    public static final int title_bar_height = 2131165279;
}
