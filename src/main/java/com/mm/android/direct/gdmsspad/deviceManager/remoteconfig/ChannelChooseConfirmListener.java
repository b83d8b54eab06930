/*
 * Confirms the channel choice: on click it copies the keys of the fragment's selected map into an
 * int array and hands that array to the target fragment. The target is matched by type against six
 * configuration fragment classes, and the first match receives the request code from the
 * fragment's arguments, the array and -1. A null target or one of any other type gets nothing, but
 * the back stack is popped either way.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.view.View;

import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion.AlarmMotionFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet.AlarmNetFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline.AlarmIpcOutlineFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside.AlarmIpcOutsideFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.blinddetect.BlindDetectConfigFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.motiondetect.MotionDetectConfigFragment;

import java.util.Iterator;
import java.util.Map;

class ChannelChooseConfirmListener implements View.OnClickListener {

    final ChannelChooseFragment fragment;

    ChannelChooseConfirmListener(ChannelChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The array is sized from the map before iterating, so each key fills exactly one slot;
        // keys appear in whatever order the map iterates them.
        int[] array = new int[fragment.selected.size()];
        Iterator iterator = fragment.selected.entrySet().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            // Keys are the chosen row positions, unboxed from Integer; the map's values are not
            // read.
            array[index] = (Integer) ((Map.Entry) iterator.next()).getKey();
            index++;
        }
        // Every branch reads requestCode from getArguments, so a matched target relies on this
        // fragment having been created with arguments that hold that key.
        if (fragment.targetFragment != null && fragment.targetFragment instanceof MotionDetectConfigFragment) {
            ((MotionDetectConfigFragment) fragment.targetFragment).onChannelChosen(fragment.getArguments().getInt("requestCode"), array, -1);
        } else if (fragment.targetFragment != null && fragment.targetFragment instanceof BlindDetectConfigFragment) {
            ((BlindDetectConfigFragment) fragment.targetFragment).onChannelChosen(fragment.getArguments().getInt("requestCode"), array, -1);
        } else if (fragment.targetFragment != null && fragment.targetFragment instanceof AlarmIpcOutsideFragment) {
            ((AlarmIpcOutsideFragment) fragment.targetFragment).onChannelChosen(fragment.getArguments().getInt("requestCode"), array, -1);
        } else if (fragment.targetFragment != null && fragment.targetFragment instanceof AlarmIpcOutlineFragment) {
            ((AlarmIpcOutlineFragment) fragment.targetFragment).onChannelSelected(fragment.getArguments().getInt("requestCode"), array, -1);
        } else if (fragment.targetFragment != null && fragment.targetFragment instanceof AlarmNetFragment) {
            ((AlarmNetFragment) fragment.targetFragment).onChannelsChosen(fragment.getArguments().getInt("requestCode"), array, -1);
        } else if (fragment.targetFragment != null && fragment.targetFragment instanceof AlarmMotionFragment) {
            ((AlarmMotionFragment) fragment.targetFragment).onChannelChosen(fragment.getArguments().getInt("requestCode"), array, -1);
        }
        // Popping the back stack leaves the chooser whether or not a target was notified.
        fragment.getFragmentManager().popBackStack();
    }

}
