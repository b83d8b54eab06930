/*
 * Keeps the fragment's delay field and its label in step with the seek bar; the start and end of a
 * touch need no action.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.widget.SeekBar;

class DelaySettingSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final DelaySettingFragment fragment;

    DelaySettingSeekBarListener(DelaySettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar counts from zero, so the fragment's min is added as an offset: with min 10 and
        // progress 5, delay becomes 15 and the label shows 15. This also runs for changes not made
        // by the user.
        fragment.delay = fragment.min + progress;
        fragment.progressText.setText(String.valueOf(fragment.delay));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
