/*
 * A vertical scroll view whose scrolling can be switched on and off. It intercepts touches only
 * when the superclass would and scrolling is enabled. By default the children keep every gesture.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView
{
    private boolean scrollEnabled = false;
    
    public CustomScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setFadingEdgeLength(0);// SUPPRESS CHECKSTYLE
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        return super.onInterceptTouchEvent(ev) && scrollEnabled;
    }
    
    public void setScrollEnable(boolean enable)
    {
        scrollEnabled = enable;
    }
}
