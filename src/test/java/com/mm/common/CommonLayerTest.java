/*
 * Robolectric tests of the shared UI layer, each starting from the state TestState.reset sets up.
 * Dialog tests build a bare BaseActivity and show a dialog through the base-class helpers or
 * AlertDialog2. They then fetch it back from Robolectric's record of the latest dialog and drive
 * its buttons or list by clicks. Page tests instead host a fragment in BaseSingleFragmentActivity,
 * naming its class in the "className" extra. They then recreate the activity to check that the
 * fragment, its saved counter and the consent setting come back.
 */
package com.mm.common;

import com.mm.TestState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseActivity;
import com.mm.common.baseClass.BaseFragment;
import com.mm.common.baseClass.BaseSingleFragmentActivity;
import com.mm.common.config.ConfigChecker;
import com.mm.common.dialog.AlertDialog2;
import com.mm.common.inject.InjectClickListener;
import com.mm.common.inject.InjectView;
import com.mm.controller.title.CommonTitle;
import com.mm.controller.userexperience.UserExperienceFragment;
import com.mm.logic.LayoutResources;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class CommonLayerTest extends TestState {

    @Before
    public void resetState() {
        TestState.reset();
    }

    /** A fragment that uses the injection annotations, hosted as the app hosts its pages. */
    public static class InjectedFragment extends BaseFragment {
        /**
         * The test expects this field to be filled with the device_item_desc view of the layout
         * inflated below, carrying tag 7, once the host activity is set up.
         */
        @InjectView(id = R.id.device_item_desc, tag = 7)
        TextView desc;
        /**
         * Counts the icon clicks that got past the fast-click guard; it goes through the
         * instance-state bundle, so a recreated host keeps it.
         */
        int clicks;

        /**
         * The annotation binds this method to clicks on device_icon, which must exist in the
         * inflated layout; the test shows that a second click at the same clock time is dropped.
         */
        @InjectClickListener(id = R.id.device_icon)
        void onIconClick(View v) {
            clicks++;
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // The bundle is null on first creation, giving 0; after recreation it holds the value
            // that onSaveInstanceState put under the same "clicks" key.
            clicks = bundle == null ? 0 : bundle.getInt("clicks");
        }

        @Override
        public void onSaveInstanceState(Bundle bundle) {
            super.onSaveInstanceState(bundle);
            bundle.putInt("clicks", clicks);
        }

        @Override
        public void handleMessege(Message message) {
        }

        @Override
        protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
            // The layout must contain both ids the annotations name. attachToRoot is false, so the
            // returned view is the layout's own root, left for the caller to attach.
            return inflater.inflate(LayoutResources.device_item, container, false);
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible. Idling the main looper
     * then runs anything posted meanwhile, so callers can look the fragment up in R.id.frameLayout
     * right away.
     */
    private static ActivityController<BaseSingleFragmentActivity> host(Class<?> fragment) {
        Intent intent = new Intent().putExtra("className", fragment.getName());
        ActivityController<BaseSingleFragmentActivity> controller = Robolectric.buildActivity(BaseSingleFragmentActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static AlertDialog2 latestAlert() {
        // Throws ClassCastException if the most recently shown dialog is not an AlertDialog2.
        return (AlertDialog2) ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmDialogReachesListenerAndCancelOnlyDismisses() {
        Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        final List<Integer> confirmed = new ArrayList<Integer>();
        BaseFragment.showConfirmAndCancelDialog(activity, R.string.common_msg_title, (dialog, which) -> confirmed.add(which));
        AlertDialog2 dialog = latestAlert();
        // The message shows the text of the string resource passed in, which the test expects to
        // read "Prompt".
        assertEquals("Prompt", ((TextView) dialog.findViewById(R.id.dialog_msg)).getText().toString());
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(confirmed.isEmpty());

        BaseActivity.showConfirmAndCancelDialog(activity, R.string.common_msg_title, (d, which) -> confirmed.add(which));
        dialog = latestAlert();
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertFalse(dialog.isShowing());
        // The listener gets the clicked button's view id as which; since cancel added nothing, the
        // confirm click is entry 0.
        assertEquals(R.id.confirm_btn, (int) confirmed.get(0));
    }

    @Test
    public void itemListHandsTappedPosition() {
        Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        final int[] picked = {-1};
        AlertDialog2 dialog = new AlertDialog2(activity, R.style.myDialogActivity)
                .setItems(new String[] {"a", "b", "c"}, (d, which) -> picked[0] = which);
        dialog.show();
        ListView list = (ListView) dialog.findViewById(R.id.dialog_list);
        list.measure(0, 0);
        list.layout(0, 0, 300, 600);
        assertEquals(View.GONE, dialog.findViewById(R.id.content_layout).getVisibility());
        // Tapping position 2 (item "c") must hand 2 to the listener as which and then dismiss the
        // dialog.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
        assertEquals(2, picked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void progressDialogShowsMessageAndHides() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.showProgressDialog("Loading devices", false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading devices", ((TextView) dialog.findViewById(R.id.dialog_massage)).getText().toString());
        // hideProgressDialog must dismiss the very instance that showProgressDialog showed, since
        // the test holds that instance.
        activity.hideProgressDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void injectedViewsAndClickWithFastClickGuardAndARecreatedHostKeepsItsFragment() {
        ActivityController<BaseSingleFragmentActivity> controller = host(InjectedFragment.class);
        InjectedFragment fragment = (InjectedFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertNotNull(fragment.desc);
        assertEquals(7, fragment.desc.getTag());
        // Moves the simulated clock 5 s ahead of its start before any click. The two clicks at the
        // same instant then count once, and the click 1 s later counts, so the guard's interval
        // lies above 0 and at most 1 s.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        View icon = fragment.getView().findViewById(R.id.device_icon);
        icon.performClick();
        icon.performClick();
        assertEquals(1, fragment.clicks);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        icon.performClick();
        assertEquals(2, fragment.clicks);

        // Recreation saves state, destroys the activity and builds a new one. The fragment found
        // afterwards is a new instance whose clicks comes back as 2 from the bundle rather than 0.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        fragment = (InjectedFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertEquals(2, fragment.clicks);
    }

    @Test
    public void commonTitleShowsAndReportsTapsById() {
        Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommonTitle title = new CommonTitle(activity, null);
        title.setTitleText("Devices");
        title.setLeftIcon(R.drawable.common_title_back);
        title.setTheme(2);
        assertEquals("Devices", ((TextView) title.findViewById(R.id.title_center)).getText().toString());
        assertNotNull(((ImageView) title.findViewById(R.id.title_left)).getDrawable());
        assertEquals(View.GONE, title.findViewById(R.id.top_line).getVisibility());
        final List<Integer> taps = new ArrayList<Integer>();
        // Each listener receives the clicked view, so its id tells which button fired; taps are
        // recorded in click order, not in the order the listeners were set.
        title.setLeftListener(v -> taps.add(v.getId()));
        title.setRightListener(v -> taps.add(v.getId()));
        title.setRightExListener(v -> taps.add(v.getId()));
        title.findViewById(R.id.title_rightEx).performClick();
        title.findViewById(R.id.title_left).performClick();
        title.findViewById(R.id.title_right).performClick();
        assertEquals(List.of(R.id.title_rightEx, R.id.title_left, R.id.title_right), taps);
    }

    @Test
    public void userExperienceConsentTogglesPersistsAndBackCloses() {
        Intent intent = new Intent().putExtra("className", UserExperienceFragment.class.getName());
        ActivityController<BaseSingleFragmentActivity> controller =
                Robolectric.buildActivity(BaseSingleFragmentActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        Activity activity = controller.get();
        assertFalse(ConfigChecker.isUserExperienceEnabled(activity));
        View checkbox = activity.findViewById(R.id.user_experience_checkbox);
        // One click must both mark the checkbox selected and store the setting that ConfigChecker
        // reads.
        checkbox.performClick();
        assertTrue(checkbox.isSelected());
        assertTrue(ConfigChecker.isUserExperienceEnabled(activity));

        // After recreation the checkbox must show the stored consent again, and the title's left
        // button finishes the activity.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        activity = controller.get();
        assertTrue(activity.findViewById(R.id.user_experience_checkbox).isSelected());
        assertTrue(ConfigChecker.isAvailable(activity));
        activity.findViewById(R.id.title_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
