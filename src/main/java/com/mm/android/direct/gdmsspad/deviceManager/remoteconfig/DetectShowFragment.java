/*
 * Holds the week as one flat list in which day d's period i sits at index d * 6 + i, and shows one
 * list row per day. A clicked day's six strings go to DetectSettingFragment, which calls setDay
 * with the days to overwrite. Only the primary button passes the list on to one of the four alarm
 * screens.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion.AlarmMotionFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet.AlarmNetFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline.AlarmIpcOutlineFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside.AlarmIpcOutsideFragment;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;
import com.mm.logic.LayoutResources;
import com.mm.logic.ValueResources;

import java.util.ArrayList;
import java.util.List;

/**
 * The weekly schedule of an alarm ("time": 42 strings "mask HH:MM:SS-HH:MM:SS", 6 periods a day
 * from Sunday): a row a day with its enabled periods. A day opens DetectSettingFragment; the primary
 * (save) button hands the 42 strings back to the alarm screen, the secondary (back) drops them.
 */
public class DetectShowFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Periods per day; with 7 days the list needs 42 entries, and any fewer makes showWeek throw.
     */
    static final int PERIODS = 6;
    private Fragment targetFragment;
    /**
     * Copied in onCreate, so the argument list stays untouched until save.
     */
    ArrayList<String> times;
    private ListView weekList;

    public static DetectShowFragment newInstance(Fragment target) {
        DetectShowFragment fragment = new DetectShowFragment();
        fragment.targetFragment = target;
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Copied once here, not in onCreateChildView, so edits survive the view being rebuilt
        // under another fragment.
        times = new ArrayList<String>(getArguments().getStringArrayList("time"));
    }

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(LayoutResources.detect_show, container, false);
        ((TextView) view.findViewById(R.id.title_center)).setText(R.string.remote_detect_time);
        view.findViewById(R.id.title_left_image).setOnClickListener(new DetectShowSecondaryClickListener(this));
        View save = view.findViewById(R.id.title_right_image);
        save.setBackgroundResource(R.drawable.title_save_btn);
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(new DetectShowPrimaryClickListener(this));
        weekList = (ListView) view.findViewById(R.id.list);
        weekList.setOnItemClickListener(this);
        showWeek();
        return view;
    }

    /** Rows: the day's name, then its enabled periods. */
    final void showWeek() {
        String[] days = getResources().getStringArray(ValueResources.week);
        List<String> rows = new ArrayList<String>();
        // Days 0 to 6 follow both the order of the week names array and the 42-entry layout.
        for (int day = 0; day < 7; day++) {
            StringBuilder row = new StringBuilder(days[day]);
            for (int i = 0; i < PERIODS; i++) {
                String[] period = times.get(day * PERIODS + i).split(" ");
                // Only switched-on periods are listed; an off period's time is left out even if it
                // is set. Example: if day 1 has "1 08:00:00-12:00:00" at index 6 and its other
                // periods are off, its row is the day name, two spaces, then 08:00:00-12:00:00.
                if (!"0".equals(period[0])) {
                    row.append("  ").append(period[1]);
                }
            }
            rows.add(row.toString());
        }
        weekList.setAdapter(new ArrayAdapter<String>(getActivity(), LayoutResources.common_list_item, R.id.item_text, rows));
    }

    /** A day's 6 periods come back from DetectSettingFragment, and go to the days it was copied to. */
    final void setDay(List<Integer> days, List<String> periods) {
        for (int day : days) {
            for (int i = 0; i < PERIODS; i++) {
                // Every listed day gets the same six strings: days [1, 3] overwrite indices 6 to
                // 11 and 18 to 23.
                times.set(day * PERIODS + i, periods.get(i));
            }
        }
        showWeek();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int day, long id) {
        Bundle bundle = new Bundle();
        bundle.putInt("day", day);
        // The list position is used as the day. The sub-list is copied into a new ArrayList
        // because subList returns a view backed by times, and the bundle takes an ArrayList.
        bundle.putStringArrayList("periods", new ArrayList<String>(times.subList(day * PERIODS, day * PERIODS + PERIODS)));
        Fragment fragment = DetectSettingFragment.newInstance(this);
        fragment.setArguments(bundle);
        // Added on top, so this fragment and its times stay alive for setDay.
        getFragmentManager().beginTransaction().add(R.id.right_fragment, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    final void onPrimaryClick() {
        // The list goes to whichever of the four alarm screens opened this page; any other target
        // gets nothing, but the page still closes.
        if (targetFragment instanceof AlarmMotionFragment) {
            ((AlarmMotionFragment) targetFragment).setTimeSections(times);
        } else if (targetFragment instanceof AlarmNetFragment) {
            ((AlarmNetFragment) targetFragment).setTimeSections(times);
        } else if (targetFragment instanceof AlarmIpcOutlineFragment) {
            ((AlarmIpcOutlineFragment) targetFragment).setTimeSections(times);
        } else if (targetFragment instanceof AlarmIpcOutsideFragment) {
            ((AlarmIpcOutsideFragment) targetFragment).setTimeSections(times);
        }
        getFragmentManager().popBackStack();
    }

    final void onSecondaryClick() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void handleMessege(Message message) {
    }
}
