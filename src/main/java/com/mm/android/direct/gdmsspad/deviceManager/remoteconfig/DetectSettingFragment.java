/*
 * Each of the six periods is held as a DetectSettingItemData, with the mask in value and the time
 * in label. The row, time view and arrow for a period share its index. Edits change only these
 * items and their views. Nothing leaves the fragment until onCloseClick sends all six periods,
 * with the chosen days, to the target.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;
import com.mm.logic.LayoutResources;
import com.mm.logic.ValueResources;

import java.util.ArrayList;
import java.util.List;

/**
 * One day's periods ("day", "periods": 6 strings "mask HH:MM:SS-HH:MM:SS"): the periods in use are
 * shown, each with its on/off arrow and its time, which DateSettingFragment edits. Add and remove
 * show or drop the last period; open copies the day to other days (WeekdayChooseFragment); close
 * hands the day back to DetectShowFragment.
 */
public class DetectSettingFragment extends BaseFragment {

    /**
     * The day being edited; it indexes the week names the same way as DetectShowFragment's rows.
     */
    int currentIndex;
    TextView[] timeViews = new TextView[DetectShowFragment.PERIODS];
    private final DetectSettingItemData[] items = new DetectSettingItemData[DetectShowFragment.PERIODS];
    private final View[] rows = new View[DetectShowFragment.PERIODS];
    private final ImageView[] arrows = new ImageView[DetectShowFragment.PERIODS];
    /**
     * Number of leading rows that are visible, from 1 to 6; rows at or past this index are hidden.
     */
    private int shown;
    /**
     * Always contains currentIndex after onCreateChildView and after setWeekdays, so closing
     * writes back at least the edited day.
     */
    private List<Integer> copyDays = new ArrayList<Integer>();
    /**
     * Set only through newInstance; onCloseClick hands the result to it only when it is a
     * DetectShowFragment.
     */
    private Fragment targetFragment;

    public static DetectSettingFragment newInstance(Fragment target) {
        DetectSettingFragment fragment = new DetectSettingFragment();
        fragment.targetFragment = target;
        return fragment;
    }

    /** Flips a period on or off. */
    static void toggleArrow(DetectSettingFragment f, ImageView arrow) {
        // The index was stored as the arrow's tag when the rows were built.
        int i = (Integer) arrow.getTag(R.id.period_index);
        // Only "0" counts as off: "1", or any other mask, becomes "0", and "0" becomes "1".
        f.items[i].value = "0".equals(f.items[i].value) ? "1" : "0";
        f.showPeriod(i);
    }

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(LayoutResources.detect_setting, container, false);
        currentIndex = getArguments().getInt("day");
        // If no copy is chosen, the day is written back only to itself.
        copyDays.add(currentIndex);
        List<String> periods = getArguments().getStringArrayList("periods");
        ((TextView) view.findViewById(R.id.title_center)).setText(getResources().getStringArray(ValueResources.week)[currentIndex]);
        view.findViewById(R.id.title_left_image).setOnClickListener(new DetectSettingCloseClickListener(this));
        view.findViewById(R.id.detect_copy).setOnClickListener(new DetectSettingOpenClickListener(this));
        view.findViewById(R.id.detect_add).setOnClickListener(new DetectSettingAddClickListener(this));
        view.findViewById(R.id.detect_remove).setOnClickListener(new DetectSettingRemoveClickListener(this));
        int[] rowIds = {R.id.period_1, R.id.period_2, R.id.period_3, R.id.period_4, R.id.period_5, R.id.period_6};
        for (int i = 0; i < rows.length; i++) {
            rows[i] = view.findViewById(rowIds[i]);
            timeViews[i] = (TextView) rows[i].findViewById(R.id.period_time);
            timeViews[i].setOnClickListener(new DetectSettingItemClickListener(this, i));
            arrows[i] = (ImageView) rows[i].findViewById(R.id.period_arrow);
            arrows[i].setTag(R.id.period_index, i);
            arrows[i].setOnClickListener(new DetectSettingArrowClickListener(this));
            // Each string must split into at least a mask and a time, and the argument list must
            // hold at least six strings, or this throws.
            String[] period = periods.get(i).split(" ");
            items[i] = new DetectSettingItemData(this);
            items[i].value = period[0];
            items[i].label = period[1];
            showPeriod(i);
            // A period counts as used if it is switched on or its time is not the all-zero range.
            // shown ends one past the last used period, so an unused period between used ones
            // stays visible: with periods 0 and 2 used and period 1 unused, shown = 3.
            if (!"0".equals(period[0]) || !period[1].startsWith("00:00:00-00:00:00")) {
                shown = i + 1;
            }
        }
        // A day with no used period still shows one row to edit.
        shown = Math.max(shown, 1);
        showRows();
        return view;
    }

    private void showPeriod(int i) {
        timeViews[i].setText(items[i].label);
        // The arrow's selected state is what shows a period as on or off.
        arrows[i].setSelected(!"0".equals(items[i].value));
    }

    private void showRows() {
        for (int i = 0; i < rows.length; i++) {
            rows[i].setVisibility(i < shown ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows one more period of the day, switched on. */
    final void addPeriod(int day) {
        if (shown < rows.length) {
            // The new row is switched on and keeps whatever time it already held; at six rows
            // nothing changes.
            items[shown].value = "1";
            showPeriod(shown);
            shown++;
            showRows();
        }
    }

    /** Drops the day's last period. */
    final void removePeriod(int day) {
        if (shown > 1) {
            shown--;
            // The dropped period is reset to off and to the all-zero range. It is then not counted
            // as used when the day is reopened, and it is written back empty.
            items[shown].value = "0";
            items[shown].label = "00:00:00-00:00:00";
            showPeriod(shown);
            showRows();
        }
    }

    /** Opens the period's time in DateSettingFragment. */
    final void editTime(int position, String time) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putString("time", time);
        Fragment fragment = DateSettingFragment.newInstance(this);
        fragment.setArguments(bundle);
        // Added on top instead of replacing, so this fragment and its unsaved items stay alive
        // beneath until setTime is called.
        getFragmentManager().beginTransaction().add(R.id.right_fragment, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    /** DateSettingFragment's answer. */
    public void setTime(int index, String time) {
        items[index].label = time;
        showPeriod(index);
    }

    /** WeekdayChooseFragment's answer: the days this day is copied to. */
    public void setWeekdays(List<Integer> days) {
        // Copied, so later changes to the caller's list don't reach this one; the edited day is
        // added back if the caller left it out.
        copyDays = new ArrayList<Integer>(days);
        if (!copyDays.contains(currentIndex)) {
            copyDays.add(currentIndex);
        }
    }

    final void onOpenClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("mode", 2);
        // Passes a copy of the current days, so the chooser starts from them without sharing this
        // list.
        bundle.putIntegerArrayList("days", new ArrayList<Integer>(copyDays));
        Fragment fragment = WeekdayChooseFragment.newInstance(this);
        fragment.setArguments(bundle);
        getFragmentManager().beginTransaction().add(R.id.right_fragment, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    final void onCloseClick() {
        List<String> periods = new ArrayList<String>();
        for (DetectSettingItemData item : items) {
            // All six periods are sent, hidden ones included, rebuilt in the same "mask time" form
            // they were read in.
            periods.add(item.value + " " + item.label);
        }
        if (targetFragment instanceof DetectShowFragment) {
            ((DetectShowFragment) targetFragment).setDay(copyDays, periods);
        }
        // Returns to the schedule page beneath, which setDay has already updated.
        getFragmentManager().popBackStack();
    }

    @Override
    public void handleMessege(Message message) {
    }
}
