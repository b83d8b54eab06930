package com.mm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Robolectric gives each test a new application but keeps the classes' static state: this puts
 * back what the app keeps in statics (shared toasts and dialogs, the click guard, singletons and the
 * device SDK stand-in's simulated devices) so that each test starts as the app does.
 */
public final class TestState {

    private static final String[][] FIELDS = {
        {"com.mm.common.baseClass.BaseActivity", "mToast"},
        {"com.mm.common.baseClass.BaseFragmentActivity", "mToast"},
        {"com.mm.common.baseClass.BaseFragment", "mToast"},
        {"com.mm.logic.utility.UIUtility", "progressDialog"},
        {"com.mm.logic.utility.UIUtility", "lastClickTime"},
        {"com.mm.common.util.ClickGuard", "lastClickTime"},
        {"com.mm.buss.session.SessionManager", "instance"},
        {"com.mm.android.direct.gdmsspad.door.eventmassage.EventMessageManager", "instance"},
        {"com.company.NetSDK.INetSDK", "devices"},
    };

    public static void reset() {
        try {
            for (String[] f : FIELDS) {
                Field field = Class.forName(f[0]).getDeclaredField(f[1]);
                field.setAccessible(true);
                Class<?> type = field.getType();
                field.set(null, type == long.class ? (Object) (f[0].endsWith("ClickGuard") ? -500L : 0L) : null);
            }
            Class.forName("com.company.NetSDK.INetSDK").getMethod("Cleanup").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private TestState() {
    }
}
