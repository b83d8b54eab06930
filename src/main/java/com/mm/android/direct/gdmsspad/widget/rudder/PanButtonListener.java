/*
 * Forwards a click on the pan button: the pan's listener, if set, gets buildPanInfo(true), and
 * switchPan then runs with currentPan either way.
 */
package com.mm.android.direct.gdmsspad.widget.rudder;

import android.view.View;

class PanButtonListener implements View.OnClickListener {
    final CloudFunPan pan;

    PanButtonListener(CloudFunPan pan)
    {
        this.pan = pan;
    }

    @Override
    public void onClick(View v)
    {
        if(pan.panListener != null)
            pan.panListener.onPanChanged(pan.buildPanInfo(true));
        pan.switchPan(pan.currentPan);
    }
}
