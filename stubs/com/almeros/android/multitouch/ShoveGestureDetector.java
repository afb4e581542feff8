/* Stand-in for the android-gesture-detectors library's shove detector (library not served here): measures two fingers moving up or down together. */
package com.almeros.android.multitouch;

import android.content.Context;
import android.view.MotionEvent;

public class ShoveGestureDetector {

    /** The detector's listener. */
    public static class SimpleOnShoveGestureListener {

        /** Called for each shove that detector measures. */
        public boolean onShove(ShoveGestureDetector detector) {
            return false;
        }
    }

    private final SimpleOnShoveGestureListener listener;
    private float lastY0, lastY1;
    private float delta;
    private boolean tracking;

    public ShoveGestureDetector(Context context, SimpleOnShoveGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() != 2 || action == MotionEvent.ACTION_POINTER_UP) {
            tracking = false;
            return true;
        }
        float y0 = event.getY(0), y1 = event.getY(1);
        if (action == MotionEvent.ACTION_MOVE && tracking) {
            float d0 = y0 - lastY0, d1 = y1 - lastY1;
            // Only fingers moving the same way shove; a pinch moves them apart.
            if ((d0 > 0 && d1 > 0) || (d0 < 0 && d1 < 0)) {
                delta = (d0 + d1) / 2;
                listener.onShove(this);
            }
        }
        lastY0 = y0;
        lastY1 = y1;
        tracking = true;
        return true;
    }

    /** How far the two fingers moved up or down together since the last event. */
    public float getShovePixelsDelta() {
        return delta;
    }
}
