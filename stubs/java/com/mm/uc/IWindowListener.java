/* Stand-in for the maker's play-window listener (the renderer library can't be had); every callback does nothing unless overridden. */
package com.mm.uc;

public interface IWindowListener {

    enum Direction { Left, Right, Up, Down, Left_up, Right_up, Left_down, Right_down, Unkown_Value }

    enum ControlType { Control_Open, Control_Close }

    enum EventType { Event_Click, Event_Long_Click }

    enum ZoomType { Zoom_In, Zoom_Out }

    default boolean onMoveWindowEnd(int num, float x, float y) { return false; }
    default void onMoveWindowBegin(int num) { }
    default void onMovingWindow(int num, float x, float y) { }
    default void onEZoomBegin(int num) { }
    default void onEZooming(int num, float s) { }
    default void onEZoomEnd(int num) { }
    default void onPTZZoomBegin(int num) { }
    default void onPTZZooming(int num, float s) { }
    default void onPTZZoomEnd(int num, ZoomType type) { }
    default void onLocalChanged(boolean isLocal) { }
    default void onFullScreenChanged(boolean isFullScreen, String msg) { }
    default boolean onTranslateBegin(int num) { return false; }
    default boolean onTranslateEnd(int num) { return false; }
    default void onTranslate(int windowNumber, float x, float y) { }
    default boolean onDirectionEvent(Direction type) { return false; }
    default boolean onWindowLongPressEnd(int windowNumber, Direction type) { return false; }
    default boolean onWindowLongPressing(int windowNumber, Direction type) { return false; }
    default boolean onWindowLongPressBegin(int windowNumber, Direction type) { return false; }
    default void onSplitNumber(int windowNumber, int row, int column, int screenNum) { }
    default boolean onWindowLongPressed(int windowNumber) { return false; }
    default void onSelectWinIndexChange(int windowNumberOld, int windowNumberNew) { }
    default void onSwapCell(int windowNumberOld, int windowNumberNew) { }
    default void onWindowSelected(int windowNumber) { }
    default void onWindowUnSelected(int windowNumber) { }
    default void onPageChange(int windowNumber, int curPage, int sumPage) { }
    default boolean onWindowDBClick(int windowNumber, int screenNum) { return false; }
    default void onNoMorePage(boolean isNext) { }
    default void onSurfaceCreated(CellWindow window, int windowNumber) { }
    default void onSurfaceChanged(CellWindow window, int windowNumber) { }
    default boolean onEvent(EventType eventType, String objectKey, String methodKey) { return false; }
    default void onControlClick(int windowNumber, ControlType controlType) { }
    default void onSlippingBegin(Direction direction) { }
    default void onSlippingEnd(Direction direction) { }
    default void onResumeWindowSize(int curWinNumber, int resumeWinNumber, int resumeWinSumNumber) { }
    default void onMaximineWindowSize(int curWinNumber, int toWinSize, int maxWinSize) { }
}
