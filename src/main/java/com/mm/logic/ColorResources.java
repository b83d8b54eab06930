/*
 * Gathers int resource ids under readable names as public static final fields, with no methods,
 * instances or mutable state. Each field except listview_item_bg_color is set from a literal,
 * which makes it a compile-time constant that javac copies into every class reading it.
 * listview_item_bg_color is instead assigned in the static block at the end. Readers therefore
 * fetch it from this class at run time, and the first such read initialises the class.
 */
package com.mm.logic;

/**
 * Final, so it cannot be subclassed. With no declared constructor Java still supplies a public
 * no-argument one, though no field needs an instance.
 */
public final class ColorResources {
    /**
     * Because literal values are inlined into callers when those callers are compiled, changing a
     * number here leaves already compiled callers on the old value until they are rebuilt too.
     * Nothing in this class ties these numbers to any resource table.
     */
    public static final int contents_text                           = 2131427389;
    public static final int viewfinder_mask                         = 2131427414;
    public static final int result_view                             = 2131427406;
    public static final int result_text                             = 2131427405;
    public static final int transparent                             = 2131427410;
    public static final int result_minor_text                       = 2131427403;
    public static final int possible_result_points                  = 2131427402;
    public static final int result_points                           = 2131427404;
    /**
     * Field order does not follow the values. black, listed here, is 2131427328, the lowest in the
     * class, while the first entry listed is 2131427389. Callers go by field name, so entries can
     * be added or reordered freely.
     */
    public static final int black                                   = 2131427328;
    public static final int darkgray                                = 2131427390;
    public static final int status_text                             = 2131427407;
    public static final int colour_title_background_n               = 2131427359;
    public static final int viewfinder_laser                        = 2131427413;
    public static final int holo_blue                               = 2131427396;
    public static final int common_bg                               = 2131427371;
    public static final int listview_driver_color                   = 2131427400;
    public static final int list_item_bg_heigh                      = 2131427397;
    public static final int list_item_text_color                    = 2131427399;
    public static final int common_white                            = 2131427388;
    public static final int common_list_text18_white                = 2131427379;
    public static final int common_title_text24_black               = 2131427386;
    public static final int common_list_text18_black               = 2131427376;
    public static final int common_list_text18_darkgray             = 2131427377;
    public static final int common_item_pressed_blue                = 2131427375;
    public static final int colour_window_lightgray100_n            = 2131427367;
    public static final int colour_btn_blue                         = 2131427343;
    public static final int colour_window_midgray100_n              = 2131427368;
    public static final int common_list_text18_lightgray            = 2131427378;
    public static final int common_thirdlist_text12_white           = 2131427385;
    /**
     * common_black (2131427372) and black (2131427328) are separate ids, as are common_white
     * (2131427388) and white (2131427415), so one name cannot stand in for the other.
     */
    public static final int common_black                            = 2131427372;
    public static final int colour_listseparate_darkgray100_n       = 2131427351;
    public static final int common_seclist_text14_gray              = 2131427382;
    public static final int common_seclist_text14_white             = 2131427383;
    public static final int common_sectitle_text22_black            = 2131427384;
    public static final int common_title_text36_white              = 2131427387;
    public static final int common_button_text20_black              = 2131427373;
    public static final int common_button_text20_white              = 2131427374;
    public static final int transparent_black                       = 2131427411;
    public static final int transparent_black_h                     = 2131427412;
    public static final int colcour_pop_background_n                = 2131427329;
    public static final int colour_background_black50_n             = 2131427336;
    public static final int colour_listbg_white100_n                = 2131427350;
    public static final int colour_background_grayblack100_h        = 2131427337;
    public static final int colour_list_lightgray100_n              = 2131427349;
    public static final int colour_shadow_black40_n                 = 2131427353;
    /**
     * Blank final. It has no initialiser here and gets its only value from the static block at the
     * end, which Java requires to assign it exactly once. Because it is not a constant expression,
     * it cannot serve as a switch case label, and callers read it through this class instead of
     * having it inlined.
     */
    public static final int listview_item_bg_color;
    public static final int colour_windowbg_orange100_h             = 2131427369;
    public static final int colour_bodybg_white100_n                = 2131427340;
    public static final int colour_all_background_n                 = 2131427335;
    /**
     * Entries named as selectors are stored as plain ints like the rest; nothing here
     * distinguishes them from the other entries.
     */
    public static final int select_list_text_selector               = 2131427421;
    public static final int common_darkgray_text_selector           = 2131427419;
    public static final int common_button_text18_color              = 2131427417;
    public static final int common_button_text20_color              = 2131427418;
    /**
     * The four dev_pwd_strength entries are independent constants with no ordering between them in
     * code. A caller picks one by name, for example dev_pwd_strength_red for 2131427393.
     */
    public static final int dev_pwd_strength_red                    = 2131427393;
    public static final int dev_pwd_strength_yellow                 = 2131427394;
    public static final int dev_pwd_strength_blue                   = 2131427391;
    public static final int dev_pwd_strength_gray                   = 2131427392;
    public static final int colour_device_search_background         = 2131427344;
    public static final int colour_device_search_gray               = 2131427345;
    public static final int camerlist_text_selector                 = 2131427416;
    public static final int common_new_bg                           = 2131427381;
    public static final int colour_timeline_lilac92_n               = 2131427356;
    public static final int colour_timebg_darkgray100_n             = 2131427354;
    public static final int colour_timescale_white100_n             = 2131427358;
    public static final int colour_timebg_lightblack100_n           = 2131427355;
    public static final int colour_windowsdeletebg_lightblack100_n  = 2131427370;
    public static final int colour_window_darkgray100_n             = 2131427366;
    public static final int colour_border_darkgray100_n             = 2131427342;
    public static final int colour_bodytimebg_lilac100_n            = 2131427341;
    public static final int colour_background_orange50_h            = 2131427339;
    public static final int colour_timescale_lightblack100_n        = 2131427357;
    public static final int colour_separate_lightblack100_n         = 2131427352;
    public static final int table_row_text_color                    = 2131427408;
    public static final int colour_video_gray100_n                  = 2131427360;
    public static final int colour_video_yellow100_n                = 2131427364;
    public static final int colour_doorplayback_tab_n               = 2131427347;
    public static final int colour_doorplayback_tab_h               = 2131427346;
    public static final int colour_video_green100_n                 = 2131427361;
    public static final int colour_video_lightgray100_n             = 2131427362;
    public static final int colour_video_red100_n                   = 2131427363;
    public static final int colour_formbg_lilac100_n                = 2131427348;
    public static final int colour_ab_background_n                  = 2131427334;
    public static final int localsetting_function_item_content_color= 2131427420;
    public static final int colour_background_orange100_h           = 2131427338;
    public static final int colcour_windowbg_lightblack100_n        = 2131427330;
    public static final int colour_videobg_gray100_n                = 2131427365;
    public static final int common_list_text30_white                = 2131427380;
    public static final int encode_view                             = 2131427395;
    public static final int list_item_divider_color                 = 2131427398;
    public static final int title_bg                                = 2131427409;
    public static final int white                                   = 2131427415;

    static {
        // Runs once, during class initialisation, after every field initialiser above in source
        // order; from then on listview_item_bg_color holds 2131427401.
        listview_item_bg_color = 2131427401;
    }
}
