/*
 * Runnable that replaces the list fragment's progress dialog with an error alert showing the given
 * message. Its cancelable flag does not make the alert cancelable, since setCancelable is always
 * false; it only decides, in TeleConfigErrorDialogListener, whether confirming calls
 * onErrorConfirmed.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.app.AlertDialog;

import com.mm.android.direct.nmsshdlite.R;

class TeleConfigErrorDialogTask implements Runnable {

    final TeleConfigListFragment fragment;
    final String message;
    final boolean cancelable;

    TeleConfigErrorDialogTask(TeleConfigListFragment fragment, String message, boolean cancelable) {
        this.fragment = fragment;
        this.message = message;
        this.cancelable = cancelable;
    }

    @Override
    public void run() {
        // A detached fragment gets no dialog at all, and its progress dialog is left untouched.
        if (!fragment.isDetached()) {
            // Any exception from hiding the progress dialog or building and showing the alert is
            // printed and dropped, so run never throws.
            try {
                fragment.hideProgressDialog();
                new AlertDialog.Builder(fragment.getActivity())
                        .setTitle(R.string.common_msg_title)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.common_confirm, new TeleConfigErrorDialogListener(this))
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
