/*
 * Holds int layout resource ids as public static final fields looked up by name;
 * UserExperienceFragment, for one, passes user_experience_layout to LayoutInflater.inflate. Most
 * fields are set from literals, so they are constant expressions that javac inlines into their
 * readers. device_title_layout and user_experience_layout are declared blank and set in the
 * closing static block instead. Their values are therefore read from this class at run time, and
 * the first such read initialises it. Nothing here changes after class initialisation.
 */
package com.mm.logic;

/**
 * Final and without instance members; the implicit public constructor still exists, but an
 * instance holds nothing.
 */
public final class LayoutResources {
    /**
     * Blank final. The static block at the end gives it its only value, and because it is not a
     * constant expression it cannot be a switch case label and is not inlined into other classes.
     */
    public static final int device_title_layout;
    /**
     * A changed literal here reaches a caller compiled against it only once that caller is
     * recompiled, since javac copies the value into the caller.
     */
    public static final int door_title                      = 2130968644;
    /**
     * preview_faq and preview_faqitem are separate ids (2130968723 and 2130968724), so inflating
     * one where the other is expected gives a different view tree.
     */
    public static final int preview_faqitem                 = 2130968724;
    public static final int favorite_fragment_layout        = 2130968653;
    public static final int favorite_device_tree_layout     = 2130968652;
    public static final int favorite_channel_fragment_layout= 2130968650;
    public static final int favorite_channel_item           = 2130968651;
    public static final int capture                         = 2130968584;
    public static final int loaclfile_image_layout          = 2130968680;
    public static final int photo_item                      = 2130968710;
    public static final int video_item                      = 2130968753;
    public static final int localfile_fragment_layout       = 2130968687;
    public static final int localfile_grid_fragment         = 2130968688;
    public static final int localfile_grid_header_item      = 2130968689;
    public static final int localfile_photo_grid            = 2130968691;
    public static final int localfile_video_grid            = 2130968696;
    public static final int localfile_ui_photoview          = 2130968695;
    public static final int localfile_pic_review_fragment   = 2130968693;
    public static final int localfile_manage_menu           = 2130968690;
    public static final int localfile_video_review_fragment = 2130968698;
    public static final int preview_faq                     = 2130968723;
    public static final int flashlight_config               = 2130968655;
    public static final int blinddetect_config              = 2130968580;
    public static final int alarm_motion_config             = 2130968579;
    public static final int motiondetect_config             = 2130968706;
    public static final int common_alert_dialog_layout      = 2130968589;
    public static final int common_progress_dialog_layout   = 2130968593;
    public static final int common_sectitle_list_btn_layout = 2130968594;
    public static final int mywebview                       = 2130968708;
    /**
     * The three cameralist_grid entries are separate layouts. The null-item id 2130968582 is not
     * derived from the channel item's 2130968581 by any code here.
     */
    public static final int cameralist_grid_channel_item    = 2130968581;
    public static final int cameralist_grid_channel_null_item=2130968582;
    public static final int cameralist_grid_header_item     = 2130968583;
    /**
     * Each smartconfig step has a plain id and a _dialog id with different values, for example
     * smartconfig_step1 2130968738 and smartconfig_step1_dialog 2130968739. A caller wanting the
     * dialog form must name the _dialog field.
     */
    public static final int smartconfig_steps               = 2130968744;
    public static final int smartconfig_steps_dialog        = 2130968745;
    public static final int smartconfig_step1               = 2130968738;
    public static final int smartconfig_step1_dialog        = 2130968739;
    public static final int smartconfig_step2               = 2130968740;
    public static final int smartconfig_step2_dialog        = 2130968741;
    public static final int smartconfig_step3               = 2130968742;
    public static final int smartconfig_step3_dialog        = 2130968743;
    public static final int pwd_strength_bar                = 2130968733;
    public static final int multi_channel_list_layout       = 2130968707;
    /**
     * Source order does not match numeric order: livepreview_fragment_layout is 2130968678, while
     * livepreview_choose_stream_layout on the next line is 2130968674.
     */
    public static final int livepreview_fragment_layout     = 2130968678;
    public static final int livepreview_choose_stream_layout= 2130968674;
    public static final int livepreview_bottom_menu_layout  = 2130968670;
    public static final int livepreview_choose_split_layout = 2130968673;
    public static final int livepreview_favorite_list_layout= 2130968677;
    public static final int init_device_type_list_layout    = 2130968662;
    public static final int delete_window_popupwindow_layout= 2130968598;
    public static final int playback_fragment_layout        = 2130968712;
    public static final int playback_tab_layout             = 2130968716;
    public static final int playback_timepicker_layout      = 2130968719;
    public static final int playback_time_selector_layout   = 2130968717;
    public static final int playback_bottom_menu_layout     = 2130968711;
    public static final int playback_type_layout            = 2130968720;
    public static final int pull_listview_head_layout       = 2130968725;
    public static final int common_empty_layout             = 2130968590;
    public static final int push_fragment_layout            = 2130968729;
    public static final int push_events_tab_layout          = 2130968728;
    public static final int push_message_fragment_layout    = 2130968730;
    public static final int push_message_item               = 2130968731;
    public static final int push_alarmtype_spinner          = 2130968726;
    public static final int splash_layout                   = 2130968748;
    public static final int tab_title_layout                = 2130968750;
    public static final int playback_timebar_layout         = 2130968718;
    public static final int main_center_layout              = 2130968703;
    public static final int function_item                   = 2130968656;
    public static final int livepreview_contrast_layout     = 2130968676;
    public static final int livepreview_choose_color_layout = 2130968671;
    public static final int livepreview_talk_list_layout    = 2130968679;
    public static final int modify_password                 = 2130968705;
    public static final int livepreview_choose_favorite_layout = 2130968672;
    public static final int listtree                        = 2130968668;
    public static final int group_name                      = 2130968657;
    public static final int menu_second_open                = 2130968704;
    public static final int changel_item                    = 2130968585;
    public static final int help_fragment_layout            = 2130968659;
    public static final int help_about_fragment             = 2130968658;
    public static final int cloud_locate_three_wheel        = 2130968588;
    public static final int about_fragment_layout           = 2130968576;
    public static final int help_webview_fragment           = 2130968660;
    public static final int single_framelayout              = 2130968737;
    public static final int emap_fragment_layout            = 2130968645;
    public static final int emap_grid_item                  = 2130968646;
    public static final int emap_manager_layout             = 2130968647;
    public static final int popup_emap_realplay_layout      = 2130968721;
    public static final int device_setting_fragment_layout  = 2130968617;
    public static final int add_device_type_list_layout     = 2130968578;
    public static final int device_manager_fragment_layout  = 2130968612;
    /**
     * device_manager_common_frame_layout, device_manager_camera_layout and
     * device_manager_fragment_layout are three separate ids (2130968610, 2130968609 and
     * 2130968612).
     */
    public static final int device_manager_common_frame_layout= 2130968610;
    public static final int device_manager_camera_layout    = 2130968609;
    public static final int device_edit_fragment_layout     = 2130968606;
    public static final int device_list_item                = 2130968608;
    public static final int device_channel_grid             = 2130968602;
    public static final int device_channel_list             = 2130968603;
    public static final int device_channel_simple_list      = 2130968604;
    public static final int device_item                     = 2130968607;
    public static final int channel_config                  = 2130968586;
    public static final int channel_config_layout           = 2130968587;
    public static final int device_manager_import_fragment_layout = 2130968613;
    public static final int device_manager_empty_layout     = 2130968611;
    public static final int device_manager_import_setting_layout = 2130968614;
    public static final int record_plan_setting             = 2130968735;
    public static final int setting_layout_ptz              = 2130968736;
    public static final int record_plan_config              = 2130968734;
    public static final int expend_listview                 = 2130968648;
    public static final int expend_listview_item            = 2130968649;
    public static final int detect_setting                  = 2130968600;
    public static final int detect_show                     = 2130968601;
    public static final int detect_area                     = 2130968599;
    public static final int date_setting                    = 2130968597;
    public static final int device_qrcode_layout            = 2130968616;
    public static final int device_online_item              = 2130968615;
    public static final int localsetting_item_layout        = 2130968700;
    public static final int localsetting_password_layout    = 2130968701;
    public static final int localsetting_protection_fragment_layout = 2130968702;
    public static final int stream_custom                   = 2130968749;
    public static final int init_cloud_layout               = 2130968661;
    public static final int init_edit_list_layout           = 2130968663;
    public static final int init_result_list_layout         = 2130968665;
    public static final int init_pwd_list_layout            = 2130968664;
    public static final int device_spinner_item             = 2130968618;
    public static final int line_horizontal_layout          = 2130968666;
    public static final int line_vertical_layout            = 2130968667;
    /**
     * Blank final like device_title_layout. UserExperienceFragment.onCreateView passes it to
     * inflate. Because its value comes from the static block, that read goes to this class at run
     * time and yields 2130968752 once initialisation has run.
     */
    public static final int user_experience_layout;
    public static final int net_search_device_type_list_layout  = 2130968709;
    public static final int device_wifi_type_list_layout    = 2130968621;
    public static final int device_type_list_layout         = 2130968620;
    public static final int popup_localfile_delete_layout   = 2130968722;
    public static final int device_disk_info_fragment_layout= 2130968605;
    /**
     * localfile_ctrlbar, localfile_ctrlbar_land and localfile_ctrlbar_port are three separate
     * layouts (2130968682, 2130968683 and 2130968684), like the playback_image_ctrlbar pair below.
     * Nothing here selects among them.
     */
    public static final int localfile_action_bar            = 2130968681;
    public static final int localfile_ctrlbar               = 2130968682;
    public static final int localfile_ctrlbar_land          = 2130968683;
    public static final int playback_image_fragment_layout  = 2130968715;
    public static final int playback_image_ctrlbar_land     = 2130968713;
    public static final int localfile_ctrlbar_port          = 2130968684;
    public static final int playback_image_ctrlbar_port     = 2130968714;
    public static final int localfile_export_pop            = 2130968686;
    public static final int localfile_export_mp4_progress   = 2130968685;
    public static final int common_list                     = 2130968591;
    public static final int common_list_item                = 2130968592;
    /**
     * common_title_layout (2130968596) and title at the end of this group (2130968751) are
     * different layouts, not aliases.
     */
    public static final int common_title_layout             = 2130968596;
    public static final int common_sectitle_list_layout     = 2130968595;
    public static final int splash_country_select           = 2130968747;
    public static final int splash_country_item             = 2130968746;
    public static final int favorite_manager_fragment_layout= 2130968654;
    public static final int livepreview_alarmout_control_layout = 2130968669;
    public static final int livepreview_cloud_fun_layout    = 2130968675;
    public static final int localfile_photo_item            = 2130968692;
    public static final int localfile_title_layout          = 2130968694;
    public static final int localfile_video_item            = 2130968697;
    public static final int localsetting_fragment_layout    = 2130968699;
    public static final int push_config_layout              = 2130968727;
    public static final int push_select_layout              = 2130968732;
    public static final int title                           = 2130968751;
	// door module
	public static final int door_device_channel_list        = 2130968626;
	/**
	 * The door entries are plain literals like those above. door_device_manager,
	 * door_device_manager_card_item and door_device_manager_empty_layout are three distinct ids.
	 */
	public static final int door_activity                   = 2130968622;
	public static final int door_recordfragment             = 2130968643;
	public static final int door_previewfragment            = 2130968642;
	public static final int door_add_device_edit            = 2130968623;
	public static final int door_device_edit                = 2130968628;
	public static final int door_preview_control_landscape  = 2130968639;
	public static final int door_preview_landscape          = 2130968641;
	public static final int door_device_edit_fragment_layout= 2130968629;
	public static final int door_device_manager_fragment_layout = 2130968633;
	public static final int door_device_setting_fragment_layout = 2130968634;
	public static final int door_device_manager_card_item   = 2130968631;
	public static final int door_preview_delete_window      = 2130968640;
	public static final int door_file_playback              = 2130968636;
	public static final int door_localfile_manage_menu      = 2130968637;
	public static final int door_device_manager             = 2130968630;
	public static final int door_massage_item               = 2130968638;
	public static final int door_call_layout                = 2130968625;
	public static final int door_add_device_type_list_layout= 2130968624;
	public static final int door_device_manager_empty_layout= 2130968632;
	public static final int door_device_type_list_layout    = 2130968635;
	public static final int door_device_connect_type        = 2130968627;
	
	static {
		// Runs once during class initialisation, after every field initialiser above. These two
		// assignments are the only writes to device_title_layout and user_experience_layout, and
		// Java requires each to happen exactly once.
		device_title_layout = 2130968619;
		user_experience_layout = 2130968752;
	}
}
