/*
 * Runnable that shows a message dialog for the fragment. Its confirm button goes to
 * DialogOkClickListener, and the cancelable flag decides whether confirming also closes the page.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.app.AlertDialog;

import com.mm.android.direct.nmsshdlite.R;

class ShowMessageRunnable
implements Runnable {
    final boolean cancelable;
    final int messageResId;
    final AlarmNetFragment fragment;

    ShowMessageRunnable(AlarmNetFragment alarmNetFragment, int messageResId, boolean cancelable) {
        this.fragment = alarmNetFragment;
        this.messageResId = messageResId;
        this.cancelable = cancelable;
    }

    @Override
    public void run() {
        // A detached fragment gets no dialog, so the message is dropped without notice.
        if (!this.fragment.isDetached()) {
            try {
                // setCancelable(false) stops the back key and outside taps from dismissing the
                // dialog, which leaves the confirm button as the way to close it.
                new AlertDialog.Builder(this.fragment.getActivity()).setTitle(R.string.common_msg_title).setMessage(this.messageResId).setCancelable(false).setPositiveButton(R.string.common_confirm, new DialogOkClickListener(this)).show();
            }
            catch (Exception exception) {
                // Any exception while building or showing the dialog is printed and then
                // swallowed.
                exception.printStackTrace();
                return;
            }
        }
    }
}
