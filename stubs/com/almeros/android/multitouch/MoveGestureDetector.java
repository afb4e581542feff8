/* Stand-in for the android-gesture-detectors library's move detector (library not served here): measures how far the focus point, the mean of the pointers, moves. */
package com.almeros.android.multitouch;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class MoveGestureDetector {

    /** The detector's listener. */
    public static class SimpleOnMoveGestureListener {

        /** Called for each move that detector measures. */
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }
    }

    private final SimpleOnMoveGestureListener listener;
    private final PointF focus = new PointF();
    private final PointF delta = new PointF();
    private boolean tracking;

    public MoveGestureDetector(Context context, SimpleOnMoveGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Pointers that come or go would jump the focus, so measuring starts again from there.
        boolean leaving = action == MotionEvent.ACTION_POINTER_UP;
        int count = event.getPointerCount();
        float x = 0, y = 0;
        for (int i = 0; i < count; i++) {
            if (leaving && i == event.getActionIndex()) {
                continue;
            }
            x += event.getX(i);
            y += event.getY(i);
        }
        int used = leaving ? count - 1 : count;
        x /= used;
        y /= used;
        if (action == MotionEvent.ACTION_MOVE && tracking) {
            delta.set(x - focus.x, y - focus.y);
            focus.set(x, y);
            listener.onMove(this);
        } else {
            focus.set(x, y);
            tracking = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        }
        return true;
    }

    /** How far the focus point moved since the last event. */
    public PointF getFocusDelta() {
        return delta;
    }
}
