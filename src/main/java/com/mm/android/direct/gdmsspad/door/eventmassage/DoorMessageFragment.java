/*
 * Shows the event log in a ListView, one line per entry, using the list EventMessageManager
 * returns when the view is built.
 */
package com.mm.android.direct.gdmsspad.door.eventmassage;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;
import com.mm.logic.LayoutResources;

/** The door events EventMessageManager has handled, newest first. */
public class DoorMessageFragment extends BaseFragment {

    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(LayoutResources.door_recordfragment, container, false);
        ((ListView) view.findViewById(R.id.list)).setAdapter(new ArrayAdapter<String>(getActivity(),
                LayoutResources.door_massage_item, R.id.item_text, EventMessageManager.getInstance().getEvents()));
        return view;
    }

    @Override
    public void handleMessege(Message message) {
    }
}
