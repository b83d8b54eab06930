/*
 * Keeps the selected AppEdition in memory and saves it in the "alarm_config" preferences. Call
 * init before load or apply, since both use the preferences it opens. setEdition changes only the
 * in-memory value until apply saves it.
 */
package com.mm.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's alarm settings: which edition they are for, loaded from and applied to its preferences. */
public class AlarmConfigHelper {

    private static AlarmConfigHelper instance;
    private SharedPreferences prefs;
    private AppEdition edition = AppEdition.PAD;

    public static synchronized AlarmConfigHelper getInstance() {
        if (instance == null) {
            instance = new AlarmConfigHelper();
        }
        return instance;
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences("alarm_config", Context.MODE_PRIVATE);
    }

    public void load() {
        // Defaults to PAD when nothing is stored; valueOf throws on a stored name that no constant
        // has.
        edition = AppEdition.valueOf(prefs.getString("edition", AppEdition.PAD.name()));
    }

    public void setEdition(Context context, AppEdition edition) {
        this.edition = edition;
    }

    public void apply() {
        // commit writes to disk synchronously.
        prefs.edit().putString("edition", edition.name()).commit();
    }
}
