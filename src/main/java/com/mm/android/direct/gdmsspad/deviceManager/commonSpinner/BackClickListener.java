/*
 * Handles the back button on the pick-list screen. In multi-select mode, leaving commits the
 * current picks with RESULT_OK. Otherwise it closes with RESULT_CANCELED, so the opening fragment
 * gets no callback.
 */
package com.mm.android.direct.gdmsspad.deviceManager.commonSpinner;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener
{
    CommonSpinnerFragment fragment;
    
    BackClickListener(CommonSpinnerFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v)
    {
        if (fragment.multiSelect)
        {
            fragment.closeWithResult(Activity.RESULT_OK);
        }
        else
        {
            fragment.closeWithResult(Activity.RESULT_CANCELED);
        }
    }
    
}
