/*
 * Lets the user pick weekdays from a list and keeps the picks in selectedDays, which starts from
 * the "days" argument. onCreateChildView reads the mode, loads the row names, wires the back, save
 * and row listeners and builds the adapter. Row taps come back into toggleWeekday, which edits
 * selectedDays and redraws the list. A row's current state is read from its check view's tag,
 * where "on" means selected.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;
import com.mm.logic.LayoutResources;
import com.mm.logic.ValueResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks weekdays (0 Sunday to 6 Saturday, "days" argument preselected). Mode 1 lists the seven
 * days; any other mode puts an "every day" row first. Save hands the days to the target.
 */
public class WeekdayChooseFragment extends BaseFragment {

    /**
     * Row labels from the week array in mode 1, or from week_all in any other mode, where the
     * extra first row is "every day".
     */
    String[] weekdayNames;
    /**
     * Read from the "mode" argument, 1 when it is absent; this decides whether rows map to days
     * one to one or with an offset of one.
     */
    int mode;
    /**
     * Day numbers 0 to 6 in the order they were added, not sorted.
     */
    List<Integer> selectedDays = new ArrayList<Integer>();
    /**
     * Set only by newInstance and not put into the arguments.
     */
    Fragment targetFragment;
    private WeekdayChooseAdapter adapter;

    public static WeekdayChooseFragment newInstance(Fragment target) {
        WeekdayChooseFragment fragment = new WeekdayChooseFragment();
        fragment.targetFragment = target;
        return fragment;
    }

    /**
     * Pops the whole back stack entry, so both back and save leave the page the same way.
     */
    final void closeFragment() {
        getFragmentManager().popBackStack();
    }

    /** Flips the day of a row; in the "every day" mode row 0 selects all days or none. */
    final void toggleWeekday(ImageView check, int position) {
        boolean on = "on".equals(check.getTag());
        // Row 0 is the all-or-none row only outside mode 1; in mode 1 row 0 is an ordinary day.
        if (mode != 1 && position == 0) {
            selectedDays.clear();
            if (!on) {
                for (int day = 0; day < 7; day++) {
                    selectedDays.add(day);
                }
            }
        } else {
            // Kept as Integer so that remove picks remove(Object) and drops the day value, not the
            // element at that index; in mode 0, row 3 gives day 2, while in mode 1 row 3 gives day
            // 3.
            Integer day = mode == 1 ? position : position - 1;
            if (on) {
                selectedDays.remove(day);
            } else {
                selectedDays.add(day);
            }
        }
        // The adapter rebuilds the check tags from selectedDays, which is what the next toggle
        // reads.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(LayoutResources.common_list, container, false);
        mode = getArguments().getInt("mode", 1);
        weekdayNames = getResources().getStringArray(mode == 1 ? ValueResources.week : ValueResources.week_all);
        // A null list leaves selectedDays empty, so no row starts checked.
        ArrayList<Integer> days = getArguments().getIntegerArrayList("days");
        if (days != null) {
            selectedDays.addAll(days);
        }
        ((TextView) view.findViewById(R.id.title_center)).setText(R.string.remote_detect_copy);
        view.findViewById(R.id.title_left_image).setOnClickListener(new WeekdayChooseClickListener(this));
        View save = view.findViewById(R.id.title_right_image);
        save.setBackgroundResource(R.drawable.title_save_btn);
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(new WeekdaySaveClickListener(this));
        ListView list = (ListView) view.findViewById(R.id.list);
        // Created after mode, weekdayNames and selectedDays are set, since the adapter reads them
        // from this fragment.
        adapter = new WeekdayChooseAdapter(this, getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new WeekdayChooseItemClickListener(this));
        return view;
    }

    @Override
    public void handleMessege(Message message) {
    }
}
