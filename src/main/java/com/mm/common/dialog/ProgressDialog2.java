/*
 * A progress dialog in the myDialogActivity style, centred and sized to its content, whose message
 * text can be replaced through setMessage.
 */
package com.mm.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.logic.LayoutResources;

public class ProgressDialog2 extends Dialog
{

    private TextView titleView;
    private TextView messageView;

    public ProgressDialog2(Context context)
    {
        super(context, R.style.myDialogActivity);
        initViews();
    }

    private void initViews()
    {
        View view = View.inflate(getContext(), LayoutResources.common_progress_dialog_layout, null);
        setContentView(view);
        titleView = (TextView)view.findViewById(R.id.dialog_title);
        // If findViewById finds no such view, messageView is null and setMessage leaves the text
        // unchanged.
        messageView = (TextView)view.findViewById(R.id.dialog_massage);
        // The window is centred and sized to its content.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public ProgressDialog2 setMessage(String s)
    {
        if(messageView != null)
            messageView.setText(s);
        return this;
    }
}
