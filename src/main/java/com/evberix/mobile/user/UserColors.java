/*
 * Holds one public static final int per named color, with no methods and no mutable state, so the
 * fields need no setup and can be read in any order. The 106 values run from 2131492864 to
 * 2131492969 without a gap or a repeat, one number per field. Fields are sorted by name, not by
 * value. Each value is a compile-time constant expression, so javac copies it into every class
 * that reads it, and a changed number here only reaches those classes once they are recompiled as
 * well.
 */
package com.evberix.mobile.user;

/** Color resource ids. */
public final class UserColors {
    /**
     * Name order and value order differ: this first field holds 2131492950, while the smallest
     * value, 2131492864, sits two lines below. Reading the last line therefore gives no hint of
     * which numbers are in use, and the values have to be scanned instead. Because no two fields
     * share a value and each is a constant expression, any mix of these fields can appear together
     * as case labels in one switch without a duplicate-label compile error.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131492950;
    public static final int abc_background_cache_hint_selector_material_light = 2131492951;
    /**
     * This is the lowest value in the class, 2131492864. The lower stretch of values continues
     * without a gap up to 2131492949, on wallet_link_text_light.
     */
    public static final int abc_input_method_navigation_guard = 2131492864;
    public static final int abc_primary_text_disable_only_material_dark = 2131492952;
    public static final int abc_primary_text_disable_only_material_light = 2131492953;
    public static final int abc_primary_text_material_dark = 2131492954;
    public static final int abc_primary_text_material_light = 2131492955;
    public static final int abc_search_url_text = 2131492956;
    public static final int abc_search_url_text_normal = 2131492865;
    public static final int abc_search_url_text_pressed = 2131492866;
    public static final int abc_search_url_text_selected = 2131492867;
    public static final int abc_secondary_text_material_dark = 2131492957;
    public static final int abc_secondary_text_material_light = 2131492958;
    public static final int accent_material_dark = 2131492868;
    public static final int accent_material_light = 2131492869;
    public static final int background_floating_material_dark = 2131492870;
    public static final int background_floating_material_light = 2131492871;
    public static final int background_material_dark = 2131492872;
    public static final int background_material_light = 2131492873;
    public static final int background_white = 2131492874;
    public static final int black = 2131492875;
    /**
     * Every name ending in _selector lands in the upper stretch, 2131492950 to 2131492969. Here
     * that means blue_txt_selector at 2131492959 and, further down, green_txt_selector,
     * green_white_txt_selector, radio_txt_selector and txt_selector. None of them is in the lower
     * stretch.
     */
    public static final int blue_txt_selector = 2131492959;
    public static final int bright_foreground_disabled_material_dark = 2131492876;
    public static final int bright_foreground_disabled_material_light = 2131492877;
    public static final int bright_foreground_inverse_material_dark = 2131492878;
    public static final int bright_foreground_inverse_material_light = 2131492879;
    public static final int bright_foreground_material_dark = 2131492880;
    public static final int bright_foreground_material_light = 2131492881;
    public static final int button_material_dark = 2131492882;
    public static final int button_material_light = 2131492883;
    public static final int common_action_bar_splitter = 2131492884;
    public static final int common_signin_btn_dark_text_default = 2131492885;
    public static final int common_signin_btn_dark_text_disabled = 2131492886;
    public static final int common_signin_btn_dark_text_focused = 2131492887;
    public static final int common_signin_btn_dark_text_pressed = 2131492888;
    public static final int common_signin_btn_default_background = 2131492889;
    public static final int common_signin_btn_light_text_default = 2131492890;
    public static final int common_signin_btn_light_text_disabled = 2131492891;
    public static final int common_signin_btn_light_text_focused = 2131492892;
    public static final int common_signin_btn_light_text_pressed = 2131492893;
    /**
     * The two common_signin_btn_text entries hold 2131492960 and 2131492961, in the upper stretch.
     * The per-state common_signin_btn entries just above them take 2131492885 through 2131492893
     * in the lower one, so related names do not mean neighbouring numbers.
     */
    public static final int common_signin_btn_text_dark = 2131492960;
    public static final int common_signin_btn_text_light = 2131492961;
    public static final int dim_foreground_disabled_material_dark = 2131492894;
    public static final int dim_foreground_disabled_material_light = 2131492895;
    public static final int dim_foreground_material_dark = 2131492896;
    public static final int dim_foreground_material_light = 2131492897;
    public static final int gray_bg = 2131492898;
    public static final int gray_hint_txt = 2131492899;
    public static final int gray_line = 2131492900;
    public static final int gray_txt = 2131492901;
    public static final int green_line = 2131492902;
    public static final int green_txt = 2131492903;
    public static final int green_txt_selector = 2131492962;
    public static final int green_white_txt_selector = 2131492963;
    public static final int highlighted_text_material_dark = 2131492904;
    public static final int highlighted_text_material_light = 2131492905;
    public static final int hint_foreground_material_dark = 2131492906;
    public static final int hint_foreground_material_light = 2131492907;
    public static final int light_black = 2131492908;
    public static final int link_text_material_dark = 2131492909;
    public static final int link_text_material_light = 2131492910;
    public static final int material_blue_grey_800 = 2131492911;
    public static final int material_blue_grey_900 = 2131492912;
    public static final int material_blue_grey_950 = 2131492913;
    public static final int material_deep_teal_200 = 2131492914;
    public static final int material_deep_teal_500 = 2131492915;
    public static final int navpage = 2131492916;
    public static final int orange = 2131492917;
    public static final int primary_dark_material_dark = 2131492918;
    public static final int primary_dark_material_light = 2131492919;
    public static final int primary_material_dark = 2131492920;
    public static final int primary_material_light = 2131492921;
    public static final int primary_text_default_material_dark = 2131492922;
    public static final int primary_text_default_material_light = 2131492923;
    public static final int primary_text_disabled_material_dark = 2131492924;
    public static final int primary_text_disabled_material_light = 2131492925;
    public static final int radio_txt_selector = 2131492964;
    public static final int red = 2131492926;
    public static final int ripple_material_dark = 2131492927;
    public static final int ripple_material_light = 2131492928;
    public static final int secondary_text_default_material_dark = 2131492929;
    public static final int secondary_text_default_material_light = 2131492930;
    public static final int secondary_text_disabled_material_dark = 2131492931;
    public static final int secondary_text_disabled_material_light = 2131492932;
    public static final int switch_thumb_disabled_material_dark = 2131492933;
    public static final int switch_thumb_disabled_material_light = 2131492934;
    /**
     * Same split as the sign-in entries: switch_thumb_material_dark and _light take 2131492965 and
     * 2131492966, while the disabled and normal switch_thumb entries around them take 2131492933
     * to 2131492936.
     */
    public static final int switch_thumb_material_dark = 2131492965;
    public static final int switch_thumb_material_light = 2131492966;
    public static final int switch_thumb_normal_material_dark = 2131492935;
    public static final int switch_thumb_normal_material_light = 2131492936;
    public static final int txt_selector = 2131492967;
    /**
     * The wallet_ entries have values distinct from the similarly named entries above, for example
     * 2131492937 here against 2131492877 for bright_foreground_disabled_material_light. A shared
     * suffix therefore never implies a shared id.
     */
    public static final int wallet_bright_foreground_disabled_holo_light = 2131492937;
    public static final int wallet_bright_foreground_holo_dark = 2131492938;
    public static final int wallet_bright_foreground_holo_light = 2131492939;
    public static final int wallet_dim_foreground_disabled_holo_dark = 2131492940;
    public static final int wallet_dim_foreground_holo_dark = 2131492941;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131492942;
    public static final int wallet_dim_foreground_inverse_holo_dark = 2131492943;
    public static final int wallet_highlighted_text_holo_dark = 2131492944;
    public static final int wallet_highlighted_text_holo_light = 2131492945;
    public static final int wallet_hint_foreground_holo_dark = 2131492946;
    public static final int wallet_hint_foreground_holo_light = 2131492947;
    public static final int wallet_holo_blue_light = 2131492948;
    public static final int wallet_link_text_light = 2131492949;
    /**
     * The final two fields hold 2131492968 and 2131492969, the top of the run, and no field in the
     * class uses a higher value.
     */
    public static final int wallet_primary_text_holo_light = 2131492968;
    public static final int wallet_secondary_text_holo_dark = 2131492969;
}
