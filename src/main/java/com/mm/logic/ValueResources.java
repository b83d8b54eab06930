/*
 * Holds int ids as public static final fields with no methods or mutable state. Every field except
 * push_type is set from a literal and is a compile-time constant; push_type is assigned in the
 * closing static block.
 */
package com.mm.logic;

public final class ValueResources {
	public static final int ddns_country                    = 2131230721;
	public static final int question                        = 2131230738;
	public static final int answer                          = 2131230735;
	public static final int answer2                         = 2131230736;
	
	public static final int local_cfg_capture_mode          = 2131230724;
    public static final int local_cfg_preplayback_time      = 2131230725;
    public static final int local_cfg_push_time             = 2131230726;
    public static final int jazzy_effects                   = 2131230737;
	/**
	 * Blank final whose only assignment is in the static block below, so it is not inlined into
	 * callers and cannot be a switch case label.
	 */
	public static final int push_type;
	public static final int push_display_type               = 2131230727;
	public static final int push_storage_type               = 2131230728;
	public static final int cloud_disk_type                 = 2131230720;
	public static final int hdd_report_disk_location        = 2131230722;
	public static final int hdd_report_disk_status          = 2131230723;
	public static final int remote_chn_bit_rate_type        = 2131230730;
    public static final int remote_img_quality              = 2131230731;
    public static final int week                            = 2131230732;
    public static final int week_all                        = 2131230733;
    public static final int week_short                      = 2131230734;
    
	static {
		// Runs once during class initialisation, giving push_type 2131230729 before any caller can
		// read it through this class.
		push_type = 2131230729;
	}
}
