/*
 * Base fragment for player screens that implements the PlayerCallback and IWindowListener
 * callbacks with empty bodies or fixed return values, so a subclass overrides only the events it
 * handles. Its one helper, postMessage2, packs a window number and a text into a Message and
 * queues it on mHandler, leaving the work to that handler's thread.
 */
package com.mm.controller.player;

import android.os.Bundle;
import android.os.Message;

import com.mm.Api.Time;
import com.mm.buss.player.PlayerCallback;
import com.mm.common.baseClass.BaseFragment;
import com.mm.uc.CellWindow;
import com.mm.uc.IWindowListener;
import com.mm.uc.IWindowListener.ControlType;
import com.mm.uc.IWindowListener.Direction;
import com.mm.uc.IWindowListener.EventType;
import com.mm.uc.IWindowListener.ZoomType;

/**
 * Every callback is already implemented here, so a subclass needs no override to compile.
 */
public abstract class BasePlayerFragment extends BaseFragment 
                implements PlayerCallback, IWindowListener {

    @Override
    public void onPlayEvent(int windowNum) {        
    }

    @Override
    public void onStreamTypeChanged(int windowNum, int streamType) {        
    }

    @Override
    public void onPlayTimeChanged(int windowNum, Time nowTime) {        
    }

    @Override
    public void onSoundChanged(int windowNum, boolean isSoundChange) {        
    }

    @Override
    public void onPlayerRefresh() {        
    }

    @Override
    public void onConnectResult(String addr, int windowNum, int result) {        
    }

    @Override
    public void onStreamTypeSwitched(int windowNum, int streamType) {        
    }

    @Override
    public void onRateChanged(int windowNum, int rate) {        
    }
    
    /**
     * Sends handlerID as msg.what with a Bundle holding "num" and "textName". For example,
     * postMessage2(3, "cam", 7) yields what 7, num 3 and textName "cam". The receiving handler
     * must read those two keys.
     */
    protected void postMessage2(int num,String textName,int handlerID) {
        // obtainMessage draws from the shared Message pool and sets mHandler as the message's
        // target.
        Message msg = mHandler.obtainMessage();
        msg.what = handlerID;
        Bundle bundle = new Bundle();
        bundle.putInt("num", num);
        bundle.putString("textName", textName);
        msg.setData(bundle);
        // sendMessage queues the message and returns at once; handling happens later on the
        // handler's looper thread.
        mHandler.sendMessage(msg);
    }
    
    @Override
    public void onRecordStateChanged(int windowNum, boolean isRecord, String filePath) {    
    }

    @Override
    public void onStateChanged(boolean state) {
    }

    @Override
    public void onFlagChanged(boolean flag) {
    }

    /**
     * Returns false unless overridden, like the boolean direction and long-press callbacks below.
     */
    @Override
    public boolean onMoveWindowEnd(int num, float x, float y) {
        return false;
    }

    @Override
    public void onMoveWindowBegin(int num) {
        
    }

    @Override
    public void onMovingWindow(int num, float x, float y) {
        
    }

    @Override
    public void onEZoomBegin(int num) {
        
    }

    @Override
    public void onEZooming(int num, float s) {
        
    }

    @Override
    public void onEZoomEnd(int num) {
        
    }

    @Override
    public void onPTZZoomBegin(int num) {
        
    }

    @Override
    public void onPTZZooming(int num, float s) {
        
    }

    @Override
    public void onPTZZoomEnd(int num, ZoomType type) {
        
    }

    @Override
    public void onLocalChanged(boolean isLocal) {
        
    }

    @Override
    public void onFullScreenChanged(boolean isFullScreen, String msg) {
        
    }

    /**
     * The only callback here whose default answer is true; onTranslateEnd gives false.
     */
    @Override
    public boolean onTranslateBegin(int num) {
        return true;
    }

    @Override
    public boolean onTranslateEnd(int num) {
        return false;
    }

    @Override
    public void onTranslate(int windowNumber, float x, float y) {
        
    }

    @Override
    public boolean onDirectionEvent(Direction type) {
        return false;
    }

    @Override
    public boolean onWindowLongPressEnd(int windowNumber, Direction type) {
        return false;
    }

    @Override
    public boolean onWindowLongPressing(int windowNumber, Direction type) {
        return false;
    }

    @Override
    public boolean onWindowLongPressBegin(int windowNumber, Direction type) {
        return false;
    }

    @Override
    public void onSplitNumber(int windowNumber, int row, int column, int screenNum) {
        
    }

    @Override
    public boolean onWindowLongPressed(int windowNumber) {
        return false;
    }

    @Override
    public void onSelectWinIndexChange(int windowNumberOld, int windowNumberNew) {
        
    }

    @Override
    public void onSwapCell(int windowNumberOld, int windowNumberNew) {
        
    }

    @Override
    public void onWindowSelected(int windowNumber) {
        
    }

    @Override
    public void onWindowUnSelected(int windowNumber) {
        
    }

    @Override
    public void onPageChange(int windowNumber, int curPage, int sumPage) {
        
    }

    /**
     * The double-tap default is false, the same as onWindowLongPressed and onEvent.
     */
    @Override
    public boolean onWindowDBClick(int windowNumber,int screenNum) {
        return false;
    }

    @Override
    public void onNoMorePage(boolean isNext) {
        
    }

    /**
     * Surface creation and size changes are ignored here; a subclass that must react to them
     * overrides these.
     */
    @Override
    public void onSurfaceCreated(CellWindow window, int windowNumber) {
        
    }

    @Override
    public void onSurfaceChanged(CellWindow window, int windowNumber) {
        
    }

    @Override
    public boolean onEvent(EventType eventType,String objectKey,String methodKey) {
        return false;
    }

    @Override
    public void onControlClick(int windowNumber, ControlType controlType) {
    }

    @Override
    public void onSlippingBegin(Direction direction) {
        
    }

    @Override
    public void onSlippingEnd(Direction direction) {
        
    }

    /**
     * Window-size restore and maximize notifications are ignored by default, as are the slipping
     * gestures above.
     */
    @Override
    public void onResumeWindowSize(int curWinNumber, int resumeWinNumber,
            int resumeWinSumNumber) {
    }

    @Override
    public void onMaximineWindowSize(int curWinNumber, int toWinSize,
            int maxWinSize) {
    }
}
