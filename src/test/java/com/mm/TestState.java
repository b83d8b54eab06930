/*
 * Resets, through reflection, the listed static fields after every test and then calls
 * INetSDK.Cleanup. It also offers helpers to store a camera and to check that code asks the JVM to
 * exit. reset is public so that tests can call it in the middle of a test as well.
 */
package com.mm;

import java.lang.reflect.Field;

import org.junit.After;

/**
 * Robolectric gives each test a new application but keeps the classes' static state: this puts
 * back what the app keeps in statics (shared toasts and dialogs, the click guard, singletons and the
 * device SDK stand-in's simulated devices) so that each test starts as the app does. Test classes
 * extend it, so that what a test leaves is gone before the next test's application starts.
 */
public abstract class TestState {

    /**
     * Pairs of class name and static field name. Each class must load, and each field must be
     * non-final and either a long or an object type, or reset throws.
     */
    private static final String[][] FIELDS = {
        {"com.mm.common.baseClass.BaseActivity", "mToast"},
        {"com.mm.common.baseClass.BaseFragmentActivity", "mToast"},
        {"com.mm.common.baseClass.BaseFragment", "mToast"},
        {"com.mm.logic.utility.UIUtility", "progressDialog"},
        {"com.mm.logic.utility.UIUtility", "lastClickTime"},
        {"com.mm.common.util.ClickGuard", "lastClickTime"},
        {"com.mm.buss.session.SessionManager", "instance"},
        {"com.mm.device.DeviceManager", "instance"},
        {"com.mm.data.GroupManager", "instance"},
        {"com.mm.android.direct.gdmsspad.localFile.LocalFileManager", "instance"},
        {"com.mm.android.direct.gdmsspad.door.eventmassage.EventMessageManager", "instance"},
        {"com.company.NetSDK.INetSDK", "devices"},
    };

    @After
    public void resetAfterTest() {
        reset();
    }

    public static void reset() {
        try {
            for (String[] f : FIELDS) {
                Field field = Class.forName(f[0]).getDeclaredField(f[1]);
                // Needed because the listed fields are not public.
                field.setAccessible(true);
                Class<?> type = field.getType();
                // Long fields go back to 0, except ClickGuard's, which goes to -500. Every other
                // field becomes null, so each singleton is rebuilt by its next getInstance.
                field.set(null, type == long.class ? (Object) (f[0].endsWith("ClickGuard") ? -500L : 0L) : null);
            }
            // Runs after the fields are cleared; Cleanup is looked up by name, like the fields.
            Class.forName("com.company.NetSDK.INetSDK").getMethod("Cleanup").invoke(null);
        } catch (Exception e) {
            // A missing class, field or method fails the test at once instead of leaving stale
            // state behind.
            throw new IllegalStateException(e);
        }
    }

    /** Stores a camera reached by address (the simulated devices' port and user). */
    public static com.mm.device.DeviceInfo store(String name, String ip, String password) {
        // Device type 3 is IP. With no serial, addDevice sets no name-solution policy, and the
        // returned object carries its new id.
        com.mm.device.DeviceInfo device = new com.mm.device.DeviceInfo();
        device.setDeviceName(name);
        device.setDeviceType(3);
        device.setIp(ip);
        device.setPort("37777");
        device.setUserName("admin");
        device.setPassword(password);
        com.mm.device.DeviceManager.getInstance().addDevice(device);
        return device;
    }

    /** Runs what should end the app, with System.exit stopped; true when it asked to exit with 0. */
    public static boolean exits(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        // checkExit turns System.exit into a SecurityException that carries the status, so exit(0)
        // becomes the message exit 0.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Every other permission check passes, so neither the action nor the later restore is
            // blocked.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            action.run();
            return false;
        } catch (SecurityException e) {
            // A nonzero status or any other SecurityException gives false, as does an action that
            // returns normally.
            return "exit 0".equals(e.getMessage());
        } finally {
            // Restores the previous manager even when the action throws something else.
            System.setSecurityManager(before);
        }
    }

}
