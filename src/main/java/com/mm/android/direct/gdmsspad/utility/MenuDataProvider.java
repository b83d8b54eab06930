/*
 * Turns three parallel arrays into the rows a main menu adapter reads: index i of IDS, TITLES and
 * IMAGES describes one page, and the title string is looked up on each call while the image stays
 * a resource id.
 */
package com.mm.android.direct.gdmsspad.utility;

import android.content.Context;
import android.content.res.Resources;

import com.mm.android.direct.nmsshdlite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The main window's pages as menu rows: "id" (1 to 9), "title" and "image". */
public class MenuDataProvider {

    /**
     * All three arrays must keep the same length and order; the loop runs over IDS.length, so a
     * shorter TITLES or IMAGES throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] IDS = {1, 2, 3, 4, 5, 6, 7, 8, 9};
    private static final int[] TITLES = {R.string.fun_preview, R.string.fun_playback, R.string.fun_dev_manage,
        R.string.fun_local_files, R.string.fun_emap, R.string.fun_favorite, R.string.fun_push,
        R.string.fun_local_config, R.string.fun_help};
    private static final int[] IMAGES = {R.drawable.main_menu_livepreview, R.drawable.main_menu_playback,
        R.drawable.main_menu_device, R.drawable.main_menu_localfile, R.drawable.main_menu_emap,
        R.drawable.main_menu_favorite, R.drawable.main_menu_pushconfig, R.drawable.main_menu_localconfig,
        R.drawable.menu_body_help_n};

    /** A new, changeable list on every call. */
    public static List<Map<String, Object>> getMenuItems(Context context) {
        Resources res = context.getResources();
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < IDS.length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("id", IDS[i]);
            // Resolved with the given context's resources, so the text follows its current locale.
            item.put("title", res.getString(TITLES[i]));
            item.put("image", IMAGES[i]);
            items.add(item);
        }
        return items;
    }
}
