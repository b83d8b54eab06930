/*
 * Inflates the PTZ layout, tags each lens button with its RudderCommand and forwards button clicks
 * and speed bar changes to the one RudderCommandCallback set from outside. Of the two pans only
 * currentPan is visible; switchPan flips between them and buildPanInfo names the current or the
 * coming one. Events before a callback is set are dropped.
 */
package com.mm.android.direct.gdmsspad.widget.rudder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.logic.LayoutResources;

/**
 * The PTZ panel: two pans, the lens buttons (zoom, focus, aperture) and the speed bar, switched by
 * the pan button. Commands and speed go to the command callback.
 */
public class CloudFunPan extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /** Told which pan comes next when the pan button is pressed. */
    public interface PanListener {
        void onPanChanged(String panInfo);
    }

    PanListener panListener;
    /**
     * 0 is the lens pan and 1 the speed pan, matching the indices of pans.
     */
    int currentPan = 0;
    private RudderCommandCallback commandCallback;
    private final View[] pans = new View[2];

    public CloudFunPan(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutResources.livepreview_cloud_fun_layout, this);
        pans[0] = findViewById(R.id.ptz_lens_pan);
        pans[1] = findViewById(R.id.ptz_speed_pan);
        int[] buttons = {R.id.ptz_zoom_in, R.id.ptz_zoom_out, R.id.ptz_focus_in, R.id.ptz_focus_out,
            R.id.ptz_aperture_in, R.id.ptz_aperture_out};
        for (int i = 0; i < buttons.length; i++) {
            View button = findViewById(buttons[i]);
            // The tag is taken by position: buttons[i] gets RudderCommand.values()[i], so this
            // order and the enum's declaration order must match; e.g. index 5 is
            // APRETURE_DECREASE.
            button.setTag(RudderCommand.values()[i]);
            button.setOnClickListener(this);
        }
        ((SeekBar) findViewById(R.id.ptz_speed)).setOnSeekBarChangeListener(this);
        findViewById(R.id.ptz_pan_switch).setOnClickListener(new PanButtonListener(this));
        // Leaving pan 1 makes the lens pan, 0, the one shown first.
        switchPan(1);
    }

    public void setCommandCallback(RudderCommandCallback callback) {
        commandCallback = callback;
    }

    /** The name of the pan shown after a switch (next) or now. */
    String buildPanInfo(boolean next) {
        // With next true it names the other pan: from currentPan 0 it gives the speed pan's name.
        int pan = next ? 1 - currentPan : currentPan;
        return getResources().getString(pan == 0 ? R.string.ptz_lens : R.string.ptz_speed);
    }

    /** Leaves the given pan for the other one. */
    void switchPan(int fromPan) {
        // fromPan must be 0 or 1; e.g. switchPan(0) sets currentPan 1, shows the speed pan and
        // hides the lens pan.
        currentPan = 1 - fromPan;
        pans[currentPan].setVisibility(View.VISIBLE);
        pans[fromPan].setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (commandCallback != null) {
            commandCallback.onCommand((RudderCommand) v.getTag());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (commandCallback != null) {
            // Fires for every change, from the user or from code.
            commandCallback.onValueChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
