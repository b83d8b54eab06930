/*
 * Forwards a list item tap in an AlertDialog2 to the dialog's item listener, then closes the
 * dialog.
 */
package com.mm.common.dialog;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener
    implements AdapterView.OnItemClickListener
{

    final AlertDialog2 dialog;

    ItemClickListener(AlertDialog2 dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if(dialog.itemListener != null)
            dialog.itemListener.onClick(dialog, position);
        // The dialog closes even when no item listener is set.
        dialog.dismiss();
    }
}
