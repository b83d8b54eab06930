/*
 * Forwards a confirm click to the dialog's confirmListener, when one is set, with the confirm
 * button's view id, then always dismisses the dialog.
 */
package com.mm.common.dialog;

import android.view.View;

class ConfirmClickListener
    implements android.view.View.OnClickListener
{

    final AlertDialog2 dialog;

    ConfirmClickListener(AlertDialog2 dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        if(dialog.confirmListener != null)
            dialog.confirmListener.onClick(dialog, dialog.confirmButton.getId());
        dialog.dismiss();
    }
}
