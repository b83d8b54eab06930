package com.mm.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.common.CommonIds;
import com.mm.logic.LayoutResources;

/**
 * Builder-style dialog. Each setter makes its view visible (0 is View.VISIBLE) and returns this so
 * the calls chain.
 */
public class AlertDialog2 extends Dialog
{

    private View contentLayout;
    /**
     * These are package-private so the click listener classes in this package can read them when a
     * click happens.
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
     * i is the theme passed to Dialog. Views are looked up here, so the setters work right after
     * construction.
     */
    public AlertDialog2(Context context, int i)
    {
        super(context, i);
        initViews();
    }

    private void initViews()
    {
        View view = View.inflate(getContext(), LayoutResources.common_alert_dialog_layout, null);
        contentLayout = view.findViewById(CommonIds.content_layout);
        titleView = (TextView)view.findViewById(CommonIds.dialog_title);
        messageView = (TextView)view.findViewById(CommonIds.dialog_msg);
        confirmButton = (TextView)view.findViewById(CommonIds.confirm_btn);
        cancelButton = (TextView)view.findViewById(CommonIds.cancel_btn);
        listView = (ListView)view.findViewById(CommonIds.dialog_list);
        setContentView(view);
    }

    public AlertDialog2 setTitleRes(int i)
    {
        titleView.setVisibility(0);
        titleView.setText(getContext().getString(i));
        return this;
    }

    public AlertDialog2 setCancelButton(int i, DialogClickListener dialogclicklistener)
    {
        cancelButton.setVisibility(0);
        cancelButton.setText(getContext().getString(i));
        cancelListener = dialogclicklistener;
        // The listener reads cancelListener at click time, so a later call replaces the callback.
        cancelButton.setOnClickListener(new CancelClickListener(this));
        return this;
    }

    public AlertDialog2 setMessage(CharSequence charsequence)
    {
        messageView.setVisibility(0);
        messageView.setText(charsequence);
        return this;
    }

    public AlertDialog2 setCancelableFlag(boolean flag)
    {
        super.setCancelable(flag);
        return this;
    }

    public AlertDialog2 setItems(String items[], DialogClickListener dialogclicklistener)
    {
        // 8 is View.GONE. The content layout is hidden and the list is shown in its place.
        contentLayout.setVisibility(8);
        listView.setVisibility(0);
        itemListener = dialogclicklistener;
        ItemAdapter adapter = new ItemAdapter(this, getContext(), items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));
        return this;
    }

    public AlertDialog2 setMessageRes(int i)
    {
        messageView.setVisibility(0);
        messageView.setText(getContext().getString(i));
        return this;
    }

    public AlertDialog2 setConfirmButton(int i, DialogClickListener dialogclicklistener)
    {
        confirmButton.setVisibility(0);
        confirmButton.setText(getContext().getString(i));
        // A null listener is allowed; see ConfirmClickListener.
        confirmListener = dialogclicklistener;
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        return this;
    }
}
