/*
 * Attribute tables for custom views. Each int array lists the attribute resource ids that a view
 * reads together, and each Name_attr constant is an index into that array. The constants must
 * match the array order. Example: reading with EmptyView_first_text reads slot 3 of EmptyView, so
 * reordering an array without updating its indexes makes every read take the wrong attribute.
 */
package com.mm.android.direct.gdmsspad;

public final class Styleable {
	
	/**
	 * EmptyView has seven entries; these indexes cover 0 to 6.
	 */
	public static final int EmptyView_first_text = 3;
	public static final int EmptyView_first_text_color = 2;
	public static final int EmptyView_first_text_size = 1;
	public static final int EmptyView_image_bg = 0;
	public static final int EmptyView_second_text = 6;
	public static final int EmptyView_second_text_color = 5;
	public static final int EmptyView_second_text_size = 4;

	/**
	 * JazzyViewPager and PageTips have four entries each; their indexes run 0 to 3.
	 */
	public static final int JazzyViewPager_style = 0;
	public static final int JazzyViewPager_FadeEnabled = 1;
	public static final int JazzyViewPager_outlineEnabled = 2;
	public static final int JazzyViewPager_outlineColor = 3;
	public static final int PageTips_tipsBg_h = 0;
	public static final int PageTips_tipsBg_n = 1;
	public static final int PageTips_text_color = 2;
	public static final int PageTips_text_size = 3;
	public static final int[] EmptyView = { 
		0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
		0x7f010004, 0x7f010005, 0x7f010006
	};
	public static final int[] JazzyViewPager = { 
		0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a
	};
	public static final int[] PageTips = { 
		0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e
	};
	public static final int[] PopSeekBar = { 
		0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
		0x7f010013
	};
	/**
	 * PopSeekBar has five entries, indexed 0 to 4.
	 */
	public static final int PopSeekBar_thumbWin_bg = 2;
	public static final int PopSeekBar_thumbWin_height = 1;
	public static final int PopSeekBar_thumbWin_text_size = 3;
	public static final int PopSeekBar_thumbWin_text_color = 4;
	public static final int PopSeekBar_thumbWin_width = 0;
	public static final int[] TimeBar = { 
		0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
		0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
		0x7f01001c, 0x7f01001d
	};
	/**
	 * TimeBar has ten entries, indexed 0 to 9.
	 */
	public static final int TimeBar_background_color = 0;
	public static final int TimeBar_date_text_color = 8;
	public static final int TimeBar_date_text_size = 7;
	public static final int TimeBar_fill_bg_color = 2;
	public static final int TimeBar_fill_color = 1;
	public static final int TimeBar_fill_height = 5;
	public static final int TimeBar_max_time = 9;
	public static final int TimeBar_scale_text_color = 3;
	public static final int TimeBar_scale_text_size = 6;
	public static final int TimeBar_thumb_color = 4;
	public static final int[] wheelView = { 
		0x7f01001e
	};
	/**
	 * wheelView has a single entry, so its only index is 0.
	 */
	public static final int wheelView_center_background = 0;
};
