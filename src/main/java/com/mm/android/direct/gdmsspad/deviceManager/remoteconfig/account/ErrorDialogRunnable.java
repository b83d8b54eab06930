/*
 * Runnable that shows an alert dialog with the common title, the message resource msgId and a
 * single confirm button. Its flag tells the button's listener whether to close the page. The
 * fragment runs it on the UI thread.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.account;

import android.app.AlertDialog;

import com.mm.android.direct.nmsshdlite.R;

class ErrorDialogRunnable implements Runnable {
    final ModifyPasswordFragment fragment;
    final int msgId;
    final boolean finishPageAfterClickConfirm;

    ErrorDialogRunnable(ModifyPasswordFragment fragment, int msgId, boolean finishPageAfterClickConfirm) {
        this.fragment = fragment;
        this.msgId = msgId;
        this.finishPageAfterClickConfirm = finishPageAfterClickConfirm;
    }

	@Override
    public void run() {
        // Nothing is shown for a detached fragment.
        if (!fragment.isDetached()) {
            try {
                // The dialog cannot be cancelled, so the user must press confirm, which is where
                // the page may close. Any exception thrown while building or showing it is printed
                // and not rethrown.
                new AlertDialog.Builder(fragment.getActivity())
                    .setTitle(R.string.common_msg_title)
                    .setMessage(msgId)
                    .setCancelable(false)
                    .setPositiveButton(R.string.common_confirm, new DialogConfirmListener(this))
                    .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
