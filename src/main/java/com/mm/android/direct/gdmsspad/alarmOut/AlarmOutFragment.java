/*
 * Shows each alarm output passed in the "alarmChannels" argument as a plain list row with its name
 * and its on or off state; the title's left image pops the fragment back stack.
 */
package com.mm.android.direct.gdmsspad.alarmOut;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;
import com.mm.data.AlarmChannel;
import com.mm.logic.LayoutResources;

import java.util.ArrayList;
import java.util.List;

/** A device's alarm outputs ("alarmChannels" of "deviceId") with their states. */
public class AlarmOutFragment extends BaseFragment {

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(LayoutResources.common_list, container, false);
        ((TextView) view.findViewById(R.id.title_center)).setText(R.string.remote_alarm_out);
        view.findViewById(R.id.title_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        // getSerializable returns a Serializable, so the cast to a list is unchecked; a missing
        // argument gives null and then an empty list.
        @SuppressWarnings("unchecked")
        List<AlarmChannel> channels = (List<AlarmChannel>) getArguments().getSerializable("alarmChannels");
        List<String> rows = new ArrayList<String>();
        if (channels != null) {
            for (AlarmChannel channel : channels) {
                // Only state 1 reads as on; every other value reads as off. A channel named "Out
                // 1" in state 1 shows as "Out 1: " followed by the common_on string.
                rows.add(channel.getName() + ": " + getString(channel.getState() == 1 ? R.string.common_on : R.string.common_off));
            }
        }
        ((ListView) view.findViewById(R.id.list)).setAdapter(
                new ArrayAdapter<String>(getActivity(), LayoutResources.common_list_item, R.id.item_text, rows));
        return view;
    }

    @Override
    public void handleMessege(Message message) {
    }
}
