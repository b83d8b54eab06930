/*
 * Draws an on-screen joystick and turns knob drags into eight-way direction callbacks.
 * onSizeChanged derives the wheel size, knob size and center from the view size. onTouchEvent
 * moves knobPoint and sets showArrow and angle. onDraw paints the wheel background, then the
 * rotated highlight when showArrow is set, then the knob at knobPoint. Each direction goes to the
 * RudderListener with type 1, and Direction.Unkown_Value is sent when the finger is still near its
 * press point or the knob is released. The three bitmaps are decoded once in initView, and nothing
 * is drawn after recycleBitmaps.
 */
package com.mm.android.direct.gdmsspad.widget.rudder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mm.android.direct.gdmsspad.utility.GeometryUtil;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.logic.utility.UIUtility;
import com.mm.uc.IWindowListener.Direction;

@SuppressLint("DrawAllocation")
public class Rudder extends View {
    /**
     * Wheel center in view pixels; the (100,100) default holds only until onSizeChanged moves it
     * to the middle of the square of side min(w,h) at the top-left of the view.
     */
    private Point center=new Point(100, 100);
    /**
     * Set in initView to half the knob bitmap height; onSizeChanged and onDraw use it as the
     * border left around the wheel.
     */
    private float wheelMargin=60;
    /**
     * Radius in pixels of both the drawn knob and the press area that starts a drag; recomputed in
     * onSizeChanged.
     */
    private float knobRadius =60;
    private int wheelRadius=100;
    /**
     * Values held in touchMode; ACTION_MOVE and ACTION_UP act only in knobTouchmode or
     * layoutTouchmode and just reset the state otherwise.
     */
    private static final int movingmode=0;
    private static final int knobTouchmode=1;
    private static final int layoutTouchmode=2;
    private static final int noTouchmode=3;
    /**
     * Starts as movingmode. A press on the knob sets knobTouchmode, and lifting the finger or a
     * cancelled touch resets it to movingmode.
     */
    private int  touchMode=movingmode;

    /**
     * Knob center drawn by onDraw; it is kept as a separate Point from center because ACTION_MOVE
     * changes it in place with set().
     */
    private Point knobPoint;

    private Paint paint;

    /**
     * Offset of the press from the wheel center, subtracted during a drag so the knob keeps that
     * offset to the finger instead of jumping under it.
     */
    private int grabOffsetX, grabOffsetY;
    /**
     * Press point in view coordinates; drag distance is measured from here, not from the center.
     */
    private int downX, downY;

    private RudderListener listener=null;

    /**
     * Read by onTouchEvent instead of View.isEnabled, and changed only through setControlEnabled.
     */
    private boolean enabled=true;

    //当前位置
    private int lastX,lastY;
    //当前控件大小
    private int viewWidth,viewHeight;
    //当前控件左上角位置
    private int viewLeft,viewTop;
    //屏幕的尺寸
    private int maxRight,maxBottom;
    //控件的背景，按钮，黄色箭头
    private Bitmap backgroundBitmap,buttonBitmap,highlightBitmap;

    /**
     * Canvas rotation in degrees for the highlight, written only by directionFromAngle: 0 for Up,
     * 90 for Right, rising by 45 for each clockwise step.
     */
    private float angle=0;
    /**
     * Whether onDraw paints the highlight; set only during a knob drag with a listener attached,
     * and cleared on release.
     */
    private boolean showArrow;


    public Rudder(Context context) {
        super(context);
        initView();
    }
    public Rudder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    /**
     * Turns the radians from GeometryUtil.angleBetween into whole degrees with the sign flipped:
     * -pi/2 gives 90, pi/2 gives 270, and 0 gives 360, which directionFromAngle still treats as
     * Right.
     */
    private int radiansToDegrees(float angle){
        int degree = (int)(Math.round(180d * (angle / Math.PI)));
        if(degree < 0){
            return -degree;
        }
        return (180 - degree) + 180;
    }

    /**
     * Sorts the degree into eight 45-degree sectors centered on multiples of 45 and also sets
     * angle for the highlight; for example 100 falls in (67.5, 112.5] and gives Up with angle 0,
     * while 30 gives Right_up with angle 45.
     */
    private Direction directionFromAngle(int degree) {
        Direction dir = Direction.Left;
        if((degree <= 22.5) || (degree > 337.5)){
            dir = Direction.Right;
            angle=90;
        }else if((degree > 22.5) && (degree <= 67.5)){
            dir = Direction.Right_up;
            angle=45;
        }else if((degree > 67.5) && (degree <= 112.5)){
            dir = Direction.Up;
            angle=0;
        }else if((degree > 112.5) && (degree <= 157.5)){
            dir = Direction.Left_up;
            angle=315;
        }else if((degree > 157.5) && (degree <= 202.5)){
            dir = Direction.Left;
            angle=270;
        }else if((degree > 202.5) && (degree <= 247.5)){
            dir = Direction.Left_down;
            angle=225;
        }else if((degree > 247.5) && (degree <= 292.5)){
            dir = Direction.Down;
            angle=180;
        }else if((degree > 292.5) && (degree <= 337.5)){
            dir = Direction.Right_down;
            angle=135;
        }
        return dir;
    }
    private void initView() {
        setBackgroundColor(Color.TRANSPARENT);
        setKeepScreenOn(true);
        enabled = true;

        paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setAntiAlias(true);

        // A copy, so knobPoint and center never share one Point.
        knobPoint=new Point(center);

        setFocusable(true);
        setFocusableInTouchMode(true);

        if(viewHeight!=0){
            layout(viewLeft, viewTop, viewLeft+viewWidth, viewTop+viewHeight);
        }

        if(backgroundBitmap==null){
            backgroundBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.ptz_body_ptzbg_n);
        }
        if(highlightBitmap==null){
            highlightBitmap= BitmapFactory.decodeResource(getResources(), R.drawable.ptz_body_ptzbg_h);
        }
        if(buttonBitmap==null){
            buttonBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.ptz_body_ptzbutton_n);
        }
        // Needs buttonBitmap decoded just above; onSizeChanged later subtracts half of this margin
        // from the wheel radius.
        wheelMargin=(float) (buttonBitmap.getHeight()/2.0);
    }

    //释放内存
    public void recycleBitmaps(){
        if(backgroundBitmap!=null){
            backgroundBitmap.recycle();
            backgroundBitmap=null;
        }
        if(highlightBitmap!=null){
            highlightBitmap.recycle();
            highlightBitmap=null;
        }
        if(buttonBitmap!=null){
            buttonBitmap.recycle();
            buttonBitmap=null;
        }
    }
    //可用状态设置
    public void setControlEnabled(boolean enable){
        // Touch handling reads only the enabled field set below; while it is false, events are
        // still consumed but ignored.
        UIUtility.setViewEnabledWithAnimation(this, enable);
        enabled=enable;
    }

    @Override
    protected void finalize() throws Throwable {
        if(backgroundBitmap!=null){
            backgroundBitmap.recycle();
        }
        if(highlightBitmap!=null){
            highlightBitmap.recycle();
        }
        if(buttonBitmap!=null){
            buttonBitmap.recycle();
        }
        super.finalize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //如果背景图片不存在或者已经被回收，则不处理
        if(backgroundBitmap==null||backgroundBitmap.isRecycled()){
            return;
        }
        try{
            // Smooths the bitmaps, since each one is stretched into a target rectangle of a
            // different size.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            Paint rudderPaint=new Paint();
            rudderPaint.setAntiAlias(true);

            Rect bottomSource=new Rect(0, 0,backgroundBitmap.getWidth(),backgroundBitmap.getHeight());
            // Square of side 2*wheelRadius starting at wheelMargin/2, whose middle is wheelRadius
            // + wheelMargin/2, the base from onSizeChanged; with wheelRadius 130 and margin 40 it
            // spans 20 to 280 around 150.
            RectF bottomTarget=new RectF(wheelMargin/2,wheelMargin/2,wheelRadius*2+wheelMargin/2,wheelRadius*2+wheelMargin/2);
            canvas.drawBitmap(backgroundBitmap, bottomSource, bottomTarget, rudderPaint);

            if(showArrow){
                // save and restore keep the translate and rotate off the knob drawn afterwards;
                // the highlight fills the same square as the background, turned by angle around
                // center.
                canvas.save();
                canvas.translate(center.x,center.y);
                canvas.rotate(angle);

                Rect brightSource=new Rect(0, 0,highlightBitmap.getWidth(),highlightBitmap.getHeight());
                RectF brightTarget=new RectF(-(wheelRadius),-(wheelRadius),(wheelRadius),(wheelRadius));
                canvas.drawBitmap(highlightBitmap, brightSource, brightTarget, rudderPaint);
                canvas.restore();
            }

            Rect btnSource=new Rect(0, 0,buttonBitmap.getWidth(),buttonBitmap.getHeight());
            // The knob is a square of side 2*knobRadius centered on knobPoint.
            RectF btnTarget=new RectF(knobPoint.x-knobRadius,knobPoint.y-knobRadius,knobPoint.x+knobRadius,knobPoint.y+knobRadius);
            canvas.drawBitmap(buttonBitmap, btnSource, btnTarget, rudderPaint);

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses the shorter side so the wheel stays round: 400x300 with wheelMargin 40 gives base
        // 150, wheelRadius 130, knobRadius 130*17/40 = 55 in integer arithmetic, and center
        // (150,150).
        int base=Math.min(w, h)/2;
        wheelRadius = (int)(base-wheelMargin/2);
        knobRadius=wheelRadius*17/40;
        center.set(base, base);
        // Recenters the knob, dropping any drag position.
        knobPoint.set(base, base);
        Log.d("rudder", "mWheelRadius:"+wheelRadius);
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, every event is skipped but still reported as consumed.
        if(enabled){
            // Integer distance of the finger from the wheel center picks the press area.
            int radius=GeometryUtil.distance(center.x, center.y, event.getX(), event.getY());
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // A press inside the knob starts a drag; one from knobRadius up to
                    // knobRadius+5 matches no branch and leaves touchMode as it was, and anything
                    // farther sets noTouchmode, so the moves that follow are ignored.
                    if(radius<knobRadius){
                        touchMode = knobTouchmode;
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        grabOffsetX = downX - center.x;
                        grabOffsetY = downY - center.y;
                        lastX=downX;
                        lastY=downY;
                    }else if(radius>knobRadius+5&&radius<=wheelRadius){
                        touchMode=noTouchmode;
                    }else if(radius>wheelRadius){
                        touchMode=noTouchmode;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if(touchMode==knobTouchmode){
                        showArrow=false;
                        //提起手指需要回到中心点
                        knobPoint=new Point(center);
                        if(listener!=null){
                            // Release always reports Unkown_Value with type 1.
                            listener.onDirectionChanged(1, Direction.Unkown_Value);
                        }
                    }else if(touchMode==layoutTouchmode){
                        //移动悬浮框结束，修正控件左上角位置
                        int left=(int)(event.getRawX()-lastX)+getLeft();
                        int top = (int)(event.getRawY()-lastY)+getTop();
                        //修正控件大小
                        int offsetWidth=(int)((viewWidth*1.1-viewWidth)/2);
                        int offsetHeight=(int)((viewHeight*1.1-viewHeight)/2);
                        viewLeft=left+offsetWidth;
                        viewTop=top+offsetHeight;
                        layout(viewLeft, top+offsetHeight, viewLeft+viewWidth, viewTop+viewHeight);
                    }
                    // Every up or cancel clears the press data and returns to movingmode, whatever
                    // the mode was.
                    downX=0;
                    downY=0;
                    lastX=0;
                    lastY=0;
                    touchMode=movingmode;
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if(touchMode==knobTouchmode){
                        // Distance from the press point, not from the center, decides both whether
                        // the knob follows freely and whether a direction is reported.
                        int distToTouchDown = GeometryUtil.distance(downX, downY, event.getX(), event.getY());

                        // Inside wheelRadius - knobRadius/2 the knob moves exactly as far as the
                        // finger; with wheelRadius 130 and knobRadius 55 that limit is 102.5.
                        if(distToTouchDown <= wheelRadius - knobRadius / 2){
                            knobPoint.set((int)event.getX() - grabOffsetX, (int)event.getY() - grabOffsetY);
                        }else{
                            // Same target point as above, written out; past the limit it goes to
                            // GeometryUtil.clampToRadius with the limit cast to int, 102 in the
                            // example.
                            Point displacement = new Point((int)event.getX() - (downX - center.x), (int)event.getY() - (downY - center.y));
                            knobPoint = GeometryUtil.clampToRadius(center, new Point(displacement.x, displacement.y), (int)(wheelRadius - knobRadius / 2));
                        }

                        // showArrow is updated only when a listener is set, so without one the
                        // highlight stays hidden.
                        if(listener != null){
                            // The direction comes from the angle between the center and the
                            // finger, not the knob, and is sent on every move once the drag
                            // reaches knobRadius, even if it has not changed.
                            if(distToTouchDown >= knobRadius){
                                showArrow = true;
                                int degree = radiansToDegrees(GeometryUtil.angleBetween(center, new Point((int)event.getX(), (int)event.getY())));
                                Direction dir = directionFromAngle(degree);
                                listener.onDirectionChanged(1, dir);
                            }else{
                                showArrow=false;
                                listener.onDirectionChanged(1, Direction.Unkown_Value);
                            }
                        }

                        // Kept for the next move in view coordinates, while the layoutTouchmode
                        // branch stores raw screen coordinates.
                        lastX=(int)event.getX();
                        lastY=(int)event.getY();
                    }else if(touchMode==layoutTouchmode){
                        // Shifts all four edges by the raw finger movement since the last event,
                        // keeping the width and height.
                        int offX = (int)(event.getRawX()-lastX);
                        int offY = (int)(event.getRawY()-lastY);

                        int left=offX+getLeft();
                        int bottom=offY+getBottom();
                        int right=offX+getRight();
                        int top=offY+getTop();
                        //左边超出屏幕，右移
                        if(left<0){
                            left=0;
                            right=0+getWidth();
                        }
                        //上边超出屏幕，下移
                        if(top<0){
                            top=0;
                            bottom=0+getHeight();
                        }

                        //是否存在最大值
                        if(maxBottom>0){
                            //右边超出屏幕，左移
                            if(right>maxRight){
                                right=maxRight;
                                left=right-getWidth();
                            }
                            //下边超出屏幕，上移
                            if(bottom>maxBottom){
                                bottom=maxBottom;
                                top=bottom-getHeight();
                            }
                        }
                        layout(left, top, right, bottom);

                        lastX=(int)event.getRawX();
                        lastY=(int)event.getRawY();
                    }
                    invalidate();
                    break;
                default:
                    break;
            }
        }
        // Returning true for every action, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    /**
     * Replaces any earlier listener; null turns off direction reports and, with them, the
     * highlight.
     */
    public void setRudderListener(RudderListener listener) {
        this.listener = listener;
    }
}
