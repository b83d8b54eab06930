/*
 * Lets the user edit a start and end time of day with two 24-hour pickers, given as an
 * "HH:mm-HH:mm" string argument. onCreateView builds the views before loadTime, because loadTime
 * writes the parsed values into the pickers. The index and the parsed hour and minute fields are
 * package-visible. isEndAfterStart compares those stored fields, not the pickers.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;

public class DateSettingFragment extends BaseFragment
{
    TimePicker startPicker;
    
    TimePicker endPicker;
    
    /**
     * Taken from the "index" argument; 0 when absent.
     */
    int index;
    
    /**
     * The start and end fields hold the values parsed from the argument and are what
     * isEndAfterStart compares.
     */
    int startHour;
    
    int startMinute;
    
    int endHour;
    
    int endMinute;
    
    Fragment targetFragment;
    
    public static DateSettingFragment newInstance(Fragment fragment)
    {
        DateSettingFragment dateFragment = new DateSettingFragment();
        dateFragment.targetFragment = fragment;
        return dateFragment;
    }
    
    final void closeFragment()
    {
        getFragmentManager().popBackStack();
    }
    
    private void initViews(View view)
    {
        TextView titleText = (TextView)view.findViewById(R.id.title_center);
        titleText.setText(R.string.remote_detect_time);
        ImageView backImage = (ImageView)view.findViewById(R.id.title_left_image);
        backImage.setBackgroundResource(R.drawable.title_btn_back);
        backImage.setOnClickListener(new DateSettingClickListener(this));
        
        startPicker = (TimePicker)view.findViewById(R.id.timePicker);
        startPicker.setIs24HourView(true);
        
        endPicker = (TimePicker)view.findViewById(R.id.timePicker2);
        endPicker.setIs24HourView(true);
        
        Button okButton = (Button)view.findViewById(R.id.date_ok);
        okButton.setOnClickListener(new DateSettingConfirmListener(this));
    }
    
    /**
     * Splits on '-' and then ':', so "08:30-17:45" gives a start of 8:30 and an end of 17:45. A
     * missing, malformed or non-numeric string throws. The exception is printed, and the fields
     * and pickers keep whatever was set before the failure.
     */
    private void loadTime()
    {
        try
        {
            index = this.getArguments().getInt("index", 0);
            
            String timeString = this.getArguments().getString("time");
            
            String[] timeParts = timeString.split("-");
            
            String[] startString = timeParts[0].split(":");
            String[] endString = timeParts[1].split(":");
            
            startHour = Integer.valueOf(startString[0]);
            startMinute = Integer.valueOf(startString[1]);
            
            endHour = Integer.valueOf(endString[0]);
            endMinute = Integer.valueOf(endString[1]);
            
            startPicker.setCurrentHour(startHour);
            startPicker.setCurrentMinute(startMinute);
            
            endPicker.setCurrentHour(endHour);
            endPicker.setCurrentMinute(endMinute);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * True only when the end is strictly later on the same day. 08:30 to 09:10 gives an hour
     * difference of 1 and passes. 08:30 to 08:30 gives 0 and 0 and fails. An end before the start,
     * such as 09:00 to 08:59, fails and is never read as crossing midnight.
     */
    final boolean isEndAfterStart()
    {
        int hour = endHour - startHour;
        int minute = endMinute - startMinute;
        
        if (hour > 0)
        {
            return true;
        }
        
        if (hour == 0 && minute > 0)
        {
            return true;
        }
        
        return false;
    }
    
    @Override
    public void handleMessege(Message message)
    {
        
    }
    
    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.date_setting, container, false);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initViews must come first, since loadTime sets the pickers it finds.
        initViews(view);
        loadTime();
        return view;
    }
    
}
