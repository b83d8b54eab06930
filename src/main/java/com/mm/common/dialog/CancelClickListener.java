/*
 * Click handler that closes an AlertDialog2 through its cancel button.
 */
package com.mm.common.dialog;

import android.view.View;

class CancelClickListener
    implements android.view.View.OnClickListener
{

    final AlertDialog2 dialog;

    CancelClickListener(AlertDialog2 dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // The optional listener gets the cancel button's id before dismissal, which happens
        // whether or not a listener is set.
        if(dialog.cancelListener != null)
            dialog.cancelListener.onClick(dialog, dialog.cancelButton.getId());
        dialog.dismiss();
    }
}
