/*
 * Lazily created singleton over the "dmss_guide" private preferences file, which reports whether
 * the playback guide should show.
 */
package com.mm.android.direct.gdmsspad;

import android.content.Context;
import android.content.SharedPreferences;

public class GuidePreferences {
	private static GuidePreferences instance;
	private Context context;
	private SharedPreferences prefs;
	
	private GuidePreferences(Context context) {
		this.context = context;
		prefs = this.context.getSharedPreferences("dmss_guide", Context.MODE_PRIVATE);
	}
	
	public static GuidePreferences getInstance(Context context) {
		// The first caller's context is kept, and later calls reuse that instance whatever context
		// they pass.
		if(instance==null) {
			instance = new GuidePreferences(context);
		}
		
		return instance;
	}
	
	public boolean isGuidePlayback() {
		// Defaults to true when the key has never been written.
		return prefs.getBoolean("guidePlayback", true);
	}
}
