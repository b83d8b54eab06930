/*
 * Lets the user pick a delay within a range on a seek bar and hands it to the fragment that opened
 * it. The min, max, delay and configTitle arguments are read in initViews. The bar works in
 * offsets from min, so its range is max minus min and its starting progress is delay minus min.
 * delay, min and progressText are package-visible for the listeners. finishWithDelay sends the
 * value, with the "index" argument, to the target's type-specific setter and then pops the back
 * stack.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion.AlarmMotionFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet.AlarmNetFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline.AlarmIpcOutlineFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside.AlarmIpcOutsideFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.blinddetect.BlindDetectConfigFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.motiondetect.MotionDetectConfigFragment;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;

public class DelaySettingFragment extends BaseFragment
{
    TextView progressText;
    
    private SeekBar seekBar;

    /**
     * Holds the delay in real units, not as a seek bar offset; it starts from the "delay"
     * argument.
     */
    int delay = 0;
    
    /**
     * Lower bound of the range; by the setup in initViews, a progress of p stands for a delay of
     * min + p.
     */
    int min = 0;
    
    private int max = 0;
    
    private String title = null;
    
    /**
     * Set only by newInstance and not kept in the arguments.
     */
    private Fragment targetFragment;
    
    public static DelaySettingFragment newInstance(Fragment fragment)
    {
        DelaySettingFragment delaySetting = new DelaySettingFragment();
        delaySetting.targetFragment = fragment;
        return delaySetting;
    }
    
    /**
     * Only the first matching target type is called, with the "index" argument and the current
     * delay. A null target or any other type gets nothing, but the screen closes either way.
     */
    final void finishWithDelay()
    {
        if (null != targetFragment && targetFragment instanceof MotionDetectConfigFragment)
        {
            ((MotionDetectConfigFragment)targetFragment).setLatchDelay(getArguments().getInt("index"), delay);
        }
        else if (null != targetFragment && targetFragment instanceof BlindDetectConfigFragment)
        {
            ((BlindDetectConfigFragment)targetFragment).setLatchDelay(getArguments().getInt("index"), delay);
        }
        else if (null != targetFragment && targetFragment instanceof AlarmIpcOutsideFragment)
        {
            ((AlarmIpcOutsideFragment)targetFragment).setLatency(getArguments().getInt("index"), delay);
        }
        else if (null != targetFragment && targetFragment instanceof AlarmIpcOutlineFragment)
        {
            ((AlarmIpcOutlineFragment)targetFragment).onAlarmLatchChanged(getArguments().getInt("index"), delay);
        }
        else if (null != targetFragment && targetFragment instanceof AlarmNetFragment)
        {
            ((AlarmNetFragment)targetFragment).onAlarmLatchChanged(getArguments().getInt("index"), delay);
        }
        else if (null != targetFragment && targetFragment instanceof AlarmMotionFragment)
        {
            ((AlarmMotionFragment)targetFragment).setLatchDelay(getArguments().getInt("index"), delay);
        }
        getFragmentManager().popBackStack();
    }
    
    private void initViews(View view)
    {
        // All four arguments default to 0 when absent, so a missing max gives a bar of zero width
        // when min is also 0.
        min = this.getArguments().getInt("min", 0);
        
        max = this.getArguments().getInt("max", 0);
        
        this.delay = this.getArguments().getInt("delay", 0);
        
        title = getArguments().getString("configTitle");
        
        ImageView backImage = (ImageView)view.findViewById(R.id.title_left_image);
        backImage.setBackgroundResource(R.drawable.title_btn_back);
        backImage.setOnClickListener(new DelaySettingClickListener(this));
        
        TextView titleText = (TextView)view.findViewById(R.id.title_center);
        titleText.setText(title);
        
        progressText = (TextView)view.findViewById(R.id.progress);
        
        // The label shows the real delay, not the bar offset.
        progressText.setText(String.valueOf(delay));
        
        seekBar = (SeekBar)view.findViewById(R.id.seek);
        // With min 10, max 120 and delay 30, the bar runs from 0 to 110 and starts at progress 20.
        seekBar.setMax(max - min);
        seekBar.setProgress(delay-min);
        seekBar.setOnSeekBarChangeListener(new DelaySettingSeekBarListener(this));
    }
    
    @Override
    public void handleMessege(Message message)
    {
        
    }
    
    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.setting_layout_ptz, container, false);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        return view;
    }
    
}
