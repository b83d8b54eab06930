/*
 * A themed alert dialog built from one inflated layout. Its title, message, button and list views
 * are made visible by the setters that fill them. Each setter returns the dialog, so calls chain.
 * The confirm, cancel and item listeners sit in package-visible fields, and the separate
 * click-listener classes of this package read those fields when a view is clicked.
 */
package com.mm.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.logic.LayoutResources;

/**
 * Builder-style dialog. Each setter makes its view visible and returns this so the calls chain.
 */
public class AlertDialog2 extends Dialog
{

    private View contentLayout;
    /**
     * Read by ConfirmClickListener at click time. If it is null, a confirm click only dismisses
     * the dialog.
     */
    DialogClickListener confirmListener;
    DialogClickListener cancelListener;
    DialogClickListener itemListener;
    TextView confirmButton;
    TextView cancelButton;
    private TextView titleView;
    private TextView messageView;
    private ListView listView;

    /**
     * theme is passed to Dialog. Views are looked up here, so the setters work right after
     * construction.
     */
    public AlertDialog2(Context context, int theme)
    {
        super(context, theme);
        initViews();
    }

    private void initViews()
    {
        // Every child view is looked up on the inflated view before that view becomes the dialog's
        // content.
        View view = View.inflate(getContext(), LayoutResources.common_alert_dialog_layout, null);
        contentLayout = view.findViewById(R.id.content_layout);
        titleView = (TextView)view.findViewById(R.id.dialog_title);
        messageView = (TextView)view.findViewById(R.id.dialog_msg);
        confirmButton = (TextView)view.findViewById(R.id.confirm_btn);
        cancelButton = (TextView)view.findViewById(R.id.cancel_btn);
        listView = (ListView)view.findViewById(R.id.dialog_list);
        setContentView(view);
    }

    public AlertDialog2 setTitleRes(int titleRes)
    {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(getContext().getString(titleRes));
        return this;
    }

    public AlertDialog2 setCancelButton(int textRes, DialogClickListener listener)
    {
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(getContext().getString(textRes));
        cancelListener = listener;
        cancelButton.setOnClickListener(new CancelClickListener(this));
        return this;
    }

    public AlertDialog2 setMessage(CharSequence message)
    {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        return this;
    }

    /**
     * Wraps Dialog.setCancelable, which returns nothing, so the flag can be set inside a call
     * chain.
     */
    public AlertDialog2 setCancelableFlag(boolean flag)
    {
        super.setCancelable(flag);
        return this;
    }

    public AlertDialog2 setItems(String items[], DialogClickListener listener)
    {
        // The content layout is hidden and the list is shown in its place.
        contentLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        itemListener = listener;
        // ItemAdapter uses this dialog's context for row padding. A null items array yields zero
        // rows.
        ItemAdapter adapter = new ItemAdapter(this, getContext(), items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));
        return this;
    }

    public AlertDialog2 setMessageRes(int messageRes)
    {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(getContext().getString(messageRes));
        return this;
    }

    public AlertDialog2 setConfirmButton(int textRes, DialogClickListener listener)
    {
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(getContext().getString(textRes));
        confirmListener = listener;
        // Each call attaches a new ConfirmClickListener, and the field holds only the latest
        // listener, so the last setConfirmButton call wins.
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        return this;
    }
}
