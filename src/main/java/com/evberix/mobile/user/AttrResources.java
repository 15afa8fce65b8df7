/*
 * Holds named int constants and nothing else: each field is public static final with a literal
 * value. Because these are compile-time constants, Java copies each value into every class that
 * uses it, so changing a number here only takes effect in classes recompiled afterwards. Fields
 * are listed alphabetically by name, but their values do not follow that order. Names that share a
 * prefix usually sit in one short numeric run, and neighbours in the source can be far apart
 * numerically.
 */
package com.evberix.mobile.user;

/**
 * The class declares no constructor, so Java gives it an implicit public no-argument one; it can
 * still be instantiated even though it has no instance state.
 */
public final class AttrResources {
    /**
     * The actionBar fields take values from 2130772100 (actionBarTabStyle) to 2130772112
     * (actionBarItemBackground), out of name order; for example actionBarSize is 2130772110, while
     * actionBarSplitStyle, listed just after it, is 2130772107.
     */
    public static final int actionBarDivider = 2130772111;
    public static final int actionBarItemBackground = 2130772112;
    public static final int actionBarPopupTheme = 2130772105;
    public static final int actionBarSize = 2130772110;
    public static final int actionBarSplitStyle = 2130772107;
    public static final int actionBarStyle = 2130772106;
    public static final int actionBarTabBarStyle = 2130772101;
    public static final int actionBarTabStyle = 2130772100;
    public static final int actionBarTabTextStyle = 2130772102;
    public static final int actionBarTheme = 2130772108;
    public static final int actionBarWidgetTheme = 2130772109;
    /**
     * actionButtonStyle (2130772137) and actionDropDownStyle (2130772133) lie well away from the
     * actionBar run despite the shared prefix, so position in this list says nothing about numeric
     * closeness.
     */
    public static final int actionButtonStyle = 2130772137;
    public static final int actionDropDownStyle = 2130772133;
    /**
     * actionLayout, actionViewClass and actionProviderClass form their own run, 2130772042 to
     * 2130772044, right after showAsAction at 2130772041 further down the list.
     */
    public static final int actionLayout = 2130772042;
    /**
     * actionMenuTextAppearance and actionMenuTextColor (2130772113 and 2130772114) lead straight
     * into the actionMode fields, which fill 2130772115 through 2130772127 with no gaps.
     */
    public static final int actionMenuTextAppearance = 2130772113;
    public static final int actionMenuTextColor = 2130772114;
    public static final int actionModeBackground = 2130772117;
    public static final int actionModeCloseButtonStyle = 2130772116;
    public static final int actionModeCloseDrawable = 2130772119;
    public static final int actionModeCopyDrawable = 2130772121;
    public static final int actionModeCutDrawable = 2130772120;
    public static final int actionModeFindDrawable = 2130772125;
    public static final int actionModePasteDrawable = 2130772122;
    public static final int actionModePopupWindowStyle = 2130772127;
    public static final int actionModeSelectAllDrawable = 2130772123;
    public static final int actionModeShareDrawable = 2130772124;
    public static final int actionModeSplitBackground = 2130772118;
    public static final int actionModeStyle = 2130772115;
    public static final int actionModeWebSearchDrawable = 2130772126;
    public static final int actionOverflowButtonStyle = 2130772103;
    public static final int actionOverflowMenuStyle = 2130772104;
    public static final int actionProviderClass = 2130772044;
    public static final int actionViewClass = 2130772043;
    public static final int activityChooserViewStyle = 2130772144;
    /**
     * adSize, adSizes and adUnitId are consecutive values: 2130771999, 2130772000 and 2130772001.
     */
    public static final int adSize = 2130771999;
    public static final int adSizes = 2130772000;
    public static final int adUnitId = 2130772001;
    /**
     * The alertDialog fields run from 2130772176 to 2130772179. textColorAlertDialogListItem takes
     * 2130772180, and the negative, neutral and positive buttonBar styles follow at 2130772181 to
     * 2130772183.
     */
    public static final int alertDialogButtonGroupStyle = 2130772177;
    public static final int alertDialogCenterButtons = 2130772178;
    public static final int alertDialogStyle = 2130772176;
    public static final int alertDialogTheme = 2130772179;
    /**
     * appTheme (2130772211) starts a run that continues through environment, fragmentStyle,
     * fragmentMode, the buyButton fields and the maskedWalletDetails fields. It ends at
     * 2130772225, the largest value in the class.
     */
    public static final int appTheme = 2130772211;
    public static final int autoCompleteTextViewStyle = 2130772184;
    /**
     * background, backgroundStacked and backgroundSplit are 2130771980 to 2130771982, while
     * backgroundTint and backgroundTintMode sit far away at 2130772209 and 2130772210.
     */
    public static final int background = 2130771980;
    public static final int backgroundSplit = 2130771982;
    public static final int backgroundStacked = 2130771981;
    public static final int backgroundTint = 2130772209;
    public static final int backgroundTintMode = 2130772210;
    public static final int barSize = 2130772017;
    /**
     * border_width is 2130772008 and border_color is 2130772009, the reverse of their order in
     * this list.
     */
    public static final int border_color = 2130772009;
    public static final int border_width = 2130772008;
    public static final int buttonBarButtonStyle = 2130772139;
    public static final int buttonBarNegativeButtonStyle = 2130772182;
    public static final int buttonBarNeutralButtonStyle = 2130772183;
    public static final int buttonBarPositiveButtonStyle = 2130772181;
    public static final int buttonBarStyle = 2130772138;
    public static final int buttonPanelSideLayout = 2130772002;
    public static final int buttonStyle = 2130772185;
    public static final int buttonStyleSmall = 2130772186;
    public static final int buyButtonAppearance = 2130772218;
    public static final int buyButtonHeight = 2130772215;
    public static final int buyButtonText = 2130772217;
    public static final int buyButtonWidth = 2130772216;
    /**
     * cameraBearing through cameraZoom are 2130772026 to 2130772030. Together with mapType
     * (2130772025), liteMode, the ui fields, useViewLifecycle and zOrderOnTop, they cover
     * 2130772025 to 2130772040 without a gap.
     */
    public static final int cameraBearing = 2130772026;
    public static final int cameraTargetLat = 2130772027;
    public static final int cameraTargetLng = 2130772028;
    public static final int cameraTilt = 2130772029;
    public static final int cameraZoom = 2130772030;
    public static final int checkboxStyle = 2130772187;
    public static final int checkedTextViewStyle = 2130772188;
    public static final int circleCrop = 2130772024;
    public static final int closeIcon = 2130772070;
    public static final int closeItemLayout = 2130771996;
    public static final int collapseContentDescription = 2130772203;
    public static final int collapseIcon = 2130772202;
    /**
     * color (2130772011) begins a run continued by spinBars, drawableSize, gapBetweenBars,
     * topBottomBarArrowSize, middleBarArrowSize, barSize and thickness at 2130772012 to
     * 2130772018.
     */
    public static final int color = 2130772011;
    /**
     * The other color fields run from colorPrimary at 2130772168 to colorSwitchThumbNormal at
     * 2130772175.
     */
    public static final int colorAccent = 2130772170;
    public static final int colorButtonNormal = 2130772174;
    public static final int colorControlActivated = 2130772172;
    public static final int colorControlHighlight = 2130772173;
    public static final int colorControlNormal = 2130772171;
    public static final int colorPrimary = 2130772168;
    public static final int colorPrimaryDark = 2130772169;
    public static final int colorSwitchThumbNormal = 2130772175;
    public static final int commitIcon = 2130772075;
    /**
     * contentInsetStart, End, Left and Right take 2130771990 to 2130771993 in that numeric order,
     * which differs from the alphabetical order used here.
     */
    public static final int contentInsetEnd = 2130771991;
    public static final int contentInsetLeft = 2130771992;
    public static final int contentInsetRight = 2130771993;
    public static final int contentInsetStart = 2130771990;
    public static final int customNavigationLayout = 2130771983;
    public static final int dialogPreferredPadding = 2130772131;
    public static final int dialogTheme = 2130772130;
    public static final int disableChildrenWhenDisabled = 2130772082;
    public static final int displayOptions = 2130771973;
    public static final int divider = 2130771979;
    public static final int dividerHorizontal = 2130772143;
    public static final int dividerPadding = 2130772021;
    public static final int dividerVertical = 2130772142;
    public static final int drawableSize = 2130772013;
    /**
     * drawerArrowStyle, at 2130771968, is the smallest value in the class. height, isLightTheme,
     * title, navigationMode and displayOptions follow it at 2130771969 to 2130771973.
     */
    public static final int drawerArrowStyle = 2130771968;
    public static final int dropDownListViewStyle = 2130772160;
    public static final int dropdownListPreferredItemHeight = 2130772134;
    public static final int editTextBackground = 2130772150;
    public static final int editTextColor = 2130772149;
    public static final int editTextStyle = 2130772189;
    public static final int elevation = 2130771994;
    public static final int environment = 2130772212;
    public static final int expandActivityOverflowButtonDrawable = 2130771998;
    public static final int fragmentMode = 2130772214;
    public static final int fragmentStyle = 2130772213;
    public static final int gapBetweenBars = 2130772014;
    public static final int goIcon = 2130772071;
    public static final int height = 2130771969;
    public static final int hideOnContentScroll = 2130771989;
    public static final int homeAsUpIndicator = 2130772136;
    public static final int homeLayout = 2130771984;
    public static final int icon = 2130771977;
    public static final int iconifiedByDefault = 2130772068;
    public static final int imageAspectRatio = 2130772023;
    public static final int imageAspectRatioAdjust = 2130772022;
    public static final int indeterminateProgressStyle = 2130771986;
    public static final int initialActivityCount = 2130771997;
    public static final int isLightTheme = 2130771970;
    public static final int itemPadding = 2130771988;
    public static final int layout = 2130772067;
    public static final int listChoiceBackgroundIndicator = 2130772167;
    public static final int listDividerAlertDialog = 2130772132;
    public static final int listItemLayout = 2130772006;
    public static final int listLayout = 2130772003;
    public static final int listPopupWindowStyle = 2130772161;
    public static final int listPreferredItemHeight = 2130772155;
    public static final int listPreferredItemHeightLarge = 2130772157;
    public static final int listPreferredItemHeightSmall = 2130772156;
    public static final int listPreferredItemPaddingLeft = 2130772158;
    public static final int listPreferredItemPaddingRight = 2130772159;
    public static final int liteMode = 2130772031;
    public static final int logo = 2130771978;
    public static final int mapType = 2130772025;
    public static final int maskedWalletDetailsBackground = 2130772221;
    public static final int maskedWalletDetailsButtonBackground = 2130772223;
    public static final int maskedWalletDetailsButtonTextAppearance = 2130772222;
    public static final int maskedWalletDetailsHeaderTextAppearance = 2130772220;
    public static final int maskedWalletDetailsLogoImageType = 2130772225;
    public static final int maskedWalletDetailsLogoTextColor = 2130772224;
    public static final int maskedWalletDetailsTextAppearance = 2130772219;
    public static final int maxButtonHeight = 2130772201;
    public static final int measureWithLargestChild = 2130772019;
    public static final int middleBarArrowSize = 2130772016;
    public static final int multiChoiceItemLayout = 2130772004;
    public static final int navigationContentDescription = 2130772205;
    public static final int navigationIcon = 2130772204;
    public static final int navigationMode = 2130771972;
    public static final int overlapAnchor = 2130772046;
    public static final int paddingEnd = 2130772207;
    public static final int paddingStart = 2130772206;
    public static final int panelBackground = 2130772164;
    public static final int panelMenuListTheme = 2130772166;
    public static final int panelMenuListWidth = 2130772165;
    public static final int popupMenuStyle = 2130772147;
    public static final int popupPromptView = 2130772081;
    public static final int popupTheme = 2130771995;
    public static final int popupWindowStyle = 2130772148;
    public static final int preserveIconSpacing = 2130772045;
    public static final int progressBarPadding = 2130771987;
    public static final int progressBarStyle = 2130771985;
    public static final int prompt = 2130772079;
    /**
     * The ptr fields fill 2130772048 to 2130772066 with no gaps, from ptrRefreshableViewBackground
     * up to ptrDrawableBottom.
     */
    public static final int ptrAdapterViewBackground = 2130772064;
    public static final int ptrAnimationStyle = 2130772060;
    public static final int ptrDrawable = 2130772054;
    public static final int ptrDrawableBottom = 2130772066;
    public static final int ptrDrawableEnd = 2130772056;
    public static final int ptrDrawableStart = 2130772055;
    public static final int ptrDrawableTop = 2130772065;
    public static final int ptrHeaderBackground = 2130772049;
    public static final int ptrHeaderSubTextColor = 2130772051;
    public static final int ptrHeaderTextAppearance = 2130772058;
    public static final int ptrHeaderTextColor = 2130772050;
    public static final int ptrListViewExtrasEnabled = 2130772062;
    public static final int ptrMode = 2130772052;
    public static final int ptrOverScroll = 2130772057;
    public static final int ptrRefreshableViewBackground = 2130772048;
    public static final int ptrRotateDrawableWhilePulling = 2130772063;
    public static final int ptrScrollingWhileRefreshingEnabled = 2130772061;
    public static final int ptrShowIndicator = 2130772053;
    public static final int ptrSubHeaderTextAppearance = 2130772059;
    /**
     * queryBackground (2130772077) and queryHint (2130772069) belong to a run from layout
     * (2130772067) to submitBackground (2130772078). That run also holds the search icons, goIcon,
     * closeIcon, commitIcon, voiceIcon and suggestionRowLayout.
     */
    public static final int queryBackground = 2130772077;
    public static final int queryHint = 2130772069;
    public static final int radioButtonStyle = 2130772190;
    public static final int ratingBarStyle = 2130772191;
    public static final int searchHintIcon = 2130772073;
    public static final int searchIcon = 2130772072;
    public static final int searchViewStyle = 2130772154;
    public static final int selectableItemBackground = 2130772140;
    public static final int selectableItemBackgroundBorderless = 2130772141;
    public static final int showAsAction = 2130772041;
    public static final int showDividers = 2130772020;
    public static final int showText = 2130772089;
    public static final int singleChoiceItemLayout = 2130772005;
    public static final int spinBars = 2130772012;
    public static final int spinnerDropDownItemStyle = 2130772135;
    public static final int spinnerMode = 2130772080;
    public static final int spinnerStyle = 2130772192;
    public static final int splitTrack = 2130772088;
    public static final int state_above_anchor = 2130772047;
    public static final int submitBackground = 2130772078;
    public static final int subtitle = 2130771974;
    public static final int subtitleTextAppearance = 2130772195;
    public static final int subtitleTextStyle = 2130771976;
    public static final int suggestionRowLayout = 2130772076;
    /**
     * The switch fields, together with track, thumbTextPadding, splitTrack and showText, cover
     * 2130772083 to 2130772089; switchStyle, at 2130772193, lies outside that run.
     */
    public static final int switchMinWidth = 2130772086;
    public static final int switchPadding = 2130772087;
    public static final int switchStyle = 2130772193;
    public static final int switchTextAppearance = 2130772085;
    public static final int textAllCaps = 2130772007;
    public static final int textAppearanceLargePopupMenu = 2130772128;
    public static final int textAppearanceListItem = 2130772162;
    public static final int textAppearanceListItemSmall = 2130772163;
    public static final int textAppearanceSearchResultSubtitle = 2130772152;
    public static final int textAppearanceSearchResultTitle = 2130772151;
    public static final int textAppearanceSmallPopupMenu = 2130772129;
    public static final int textColorAlertDialogListItem = 2130772180;
    public static final int textColorSearchUrl = 2130772153;
    public static final int theme = 2130772208;
    public static final int thickness = 2130772018;
    public static final int thumbTextPadding = 2130772084;
    public static final int title = 2130771971;
    /**
     * titleMargins (2130772196) comes just before titleMarginStart, End, Top and Bottom, which
     * take 2130772197 to 2130772200 in that numeric order.
     */
    public static final int titleMarginBottom = 2130772200;
    public static final int titleMarginEnd = 2130772198;
    public static final int titleMarginStart = 2130772197;
    public static final int titleMarginTop = 2130772199;
    public static final int titleMargins = 2130772196;
    public static final int titleTextAppearance = 2130772194;
    public static final int titleTextStyle = 2130771975;
    public static final int toolbarNavigationButtonStyle = 2130772146;
    public static final int toolbarStyle = 2130772145;
    public static final int topBottomBarArrowSize = 2130772015;
    public static final int track = 2130772083;
    public static final int uiCompass = 2130772032;
    public static final int uiMapToolbar = 2130772040;
    public static final int uiRotateGestures = 2130772033;
    public static final int uiScrollGestures = 2130772034;
    public static final int uiTiltGestures = 2130772035;
    public static final int uiZoomControls = 2130772036;
    public static final int uiZoomGestures = 2130772037;
    public static final int useViewLifecycle = 2130772038;
    public static final int voiceIcon = 2130772074;
    /**
     * The window fields run from 2130772090 to 2130772099 without gaps; the one exception is
     * windowTransitionStyle, which is 2130772010.
     */
    public static final int windowActionBar = 2130772090;
    public static final int windowActionBarOverlay = 2130772092;
    public static final int windowActionModeOverlay = 2130772093;
    public static final int windowFixedHeightMajor = 2130772097;
    public static final int windowFixedHeightMinor = 2130772095;
    public static final int windowFixedWidthMajor = 2130772094;
    public static final int windowFixedWidthMinor = 2130772096;
    public static final int windowMinWidthMajor = 2130772098;
    public static final int windowMinWidthMinor = 2130772099;
    public static final int windowNoTitle = 2130772091;
    public static final int windowTransitionStyle = 2130772010;
    public static final int zOrderOnTop = 2130772039;
}
