/*
 * Stand-in for the maker's play window (the renderer library can't be had). It lays out one cell
 * per window for the split it is given, shows in each cell what is opened there (as text) and
 * reports taps, long presses, selection and PTZ gestures through its listeners. No video.
 */
package com.mm.uc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class PlayWindow extends ViewGroup {

    private int rows = 1;
    private int columns = 1;
    private int page;
    private int selected;
    private final Map<Integer, String> cameras = new HashMap<Integer, String>();
    private final Map<Integer, String> directions = new HashMap<Integer, String>();
    private IWindowListener windowListener;
    private IPlayerEventListener playerListener;
    private WindowPolicy policy = new WindowPolicy();

    public PlayWindow(Context context) {
        super(context);
    }

    public PlayWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows rows x columns cells, those of the given page: window numbers page * cells onwards. */
    public void init(int rows, int columns, int page) {
        this.rows = rows;
        this.columns = columns;
        this.page = page;
        removeAllViews();
        int first = page * rows * columns;
        if (selected < first || selected >= first + rows * columns) {
            selected = first;
        }
        for (int i = 0; i < rows * columns; i++) {
            final CellWindow cell = new CellWindow(getContext(), first + i);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectWindow(cell.index);
                }
            });
            cell.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    setSelectWindow(cell.index);
                    boolean handled = windowListener != null && windowListener.onWindowLongPressed(cell.index);
                    return performLongClick() || handled;
                }
            });
            addView(cell);
            if (windowListener != null) {
                windowListener.onSurfaceCreated(cell, cell.index);
            }
        }
        refreshCells();
        if (windowListener != null) {
            windowListener.onSplitNumber(selected, rows, columns, rows * columns);
        }
    }

    public void setWindowListener(IWindowListener listener) {
        windowListener = listener;
    }

    public void setPlayerEventListener(IPlayerEventListener listener) {
        playerListener = listener;
    }

    public void setWindowPolicy(WindowPolicy windowPolicy) {
        policy = windowPolicy;
    }

    /** Shows a camera's name in its window. */
    public void addCamera(int windowIndex, String name) {
        cameras.put(windowIndex, name);
        refreshCells();
    }

    public void removeCamera(int windowIndex) {
        cameras.remove(windowIndex);
        directions.remove(windowIndex);
        refreshCells();
    }

    /** The cell of this window, or null when it is not on the current page. */
    public CellWindow getWindow(int windowIndex) {
        int i = windowIndex - page * rows * columns;
        return i >= 0 && i < getChildCount() ? (CellWindow) getChildAt(i) : null;
    }

    public int getSelectedWindowIndex() {
        return selected;
    }

    public void setSelectWindow(int windowIndex) {
        int old = selected;
        selected = windowIndex;
        refreshCells();
        if (windowListener != null && old != windowIndex) {
            windowListener.onWindowUnSelected(old);
            windowListener.onSelectWinIndexChange(old, windowIndex);
        }
        if (windowListener != null) {
            windowListener.onWindowSelected(windowIndex);
        }
    }

    /** Asks the player to play every camera of the current page, after this call returns. */
    public void playCurPageAsync() {
        post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < getChildCount(); i++) {
                    int windowIndex = ((CellWindow) getChildAt(i)).index;
                    if (cameras.containsKey(windowIndex) && playerListener != null) {
                        playerListener.onPlayEvent(windowIndex);
                    }
                }
            }
        });
    }

    /** A PTZ gesture in a window: shown in the cell and reported to the window listener. */
    public void notifyPTZEvent(int windowIndex, IWindowListener.Direction direction) {
        directions.put(windowIndex, direction.name());
        refreshCells();
        if (windowListener != null) {
            windowListener.onDirectionEvent(direction);
        }
    }

    private void refreshCells() {
        for (int i = 0; i < getChildCount(); i++) {
            CellWindow cell = (CellWindow) getChildAt(i);
            cell.camera = cameras.get(cell.index);
            String direction = directions.get(cell.index);
            String text = cell.camera == null ? null : direction == null ? cell.camera : cell.camera + " [" + direction + "]";
            cell.show(text, cell.index == selected, policy.isShowSwapWindowColor());
            if (cell.camera == null && cell.isHelpBackVisiable()) {
                cell.showHelpBack();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width / columns, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height / rows, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = (r - l) / columns;
        int h = (b - t) / rows;
        for (int i = 0; i < getChildCount(); i++) {
            int x = (i % columns) * w;
            int y = (i / columns) * h;
            getChildAt(i).layout(x + 1, y + 1, x + w - 1, y + h - 1);
        }
    }
}
