/*
 * Static helpers for the PTZ rudder's touch math, all in screen pixels.
 */
package com.mm.android.direct.gdmsspad.utility;

import android.graphics.Point;

/** Plane geometry for the PTZ rudder. */
public class GeometryUtil {

    /** Distance between (x1, y1) and (x2, y2), rounded down. */
    public static int distance(int x1, int y1, float x2, float y2) {
        // E.g. (0, 0) to (3.5, 4): sqrt(28.25) is about 5.32, returned as 5.
        return (int) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
    }

    /** Angle of the line from a to b, in radians, as atan2 gives it (screen y grows downwards). */
    public static float angleBetween(Point a, Point b) {
        return (float) Math.atan2(b.y - a.y, b.x - a.x);
    }

    /** The point on the line from center through p at the given radius from center. */
    public static Point clampToRadius(Point center, Point p, int radius) {
        // Any p, inside or outside the circle, is moved onto the radius; p equal to center gives
        // angle 0, so the result lies to the right of center; the int casts truncate toward zero.
        double angle = Math.atan2(p.y - center.y, p.x - center.x);
        return new Point(center.x + (int) (radius * Math.cos(angle)), center.y + (int) (radius * Math.sin(angle)));
    }
}
