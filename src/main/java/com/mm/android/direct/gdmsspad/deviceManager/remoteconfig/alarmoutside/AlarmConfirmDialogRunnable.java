/*
 * Shows a non-cancelable alert on the owning fragment, with a fixed title, the given message
 * resource and one confirm button handled by DialogConfirmListener. Nothing is shown once the
 * fragment is detached. Any exception while building or showing the dialog is printed and dropped.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.app.AlertDialog;

import com.mm.android.direct.nmsshdlite.R;

class AlarmConfirmDialogRunnable implements Runnable {
    final AlarmIpcOutsideFragment fragment;
    final int message;
    /**
     * DialogConfirmListener reads this flag; when it is true, pressing confirm closes the
     * fragment.
     */
    final boolean refreshOnConfirm;

    AlarmConfirmDialogRunnable(AlarmIpcOutsideFragment fragment, int messageId, boolean refresh) {
        super();
        this.fragment = fragment;
        message = messageId;
        refreshOnConfirm = refresh;
    }


    public void run() {
        if (!fragment.isDetached()) {
            try {
                android.app.Activity activity = fragment.getActivity();
                new AlertDialog.Builder(activity).setTitle(R.string.common_msg_title).setMessage(this.message).setCancelable(false).setPositiveButton(R.string.common_confirm, new DialogConfirmListener(this)).show();
                return;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
