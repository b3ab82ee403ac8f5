/*
 * Touch handling keeps the last raw screen position; each move reports the difference from it to
 * the listener, then stores the new position. Raw coordinates are screen-based, so the deltas stay
 * correct while the view itself moves.
 */
package com.valrobex.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A drag handle: each move reports how far the finger went since the last event.
 */
public class ScaleImage extends AppCompatImageView {
    private float lastX;
    private float lastY;
    private OnScaledListener onScaledListener;

    public interface OnScaledListener {
        void onScaled(float deltaX, float deltaY, MotionEvent event);
    }

    public ScaleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScaledListener(OnScaledListener onScaledListener) {
        this.onScaledListener = onScaledListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Down only records the start point, so the first move measures from where the finger
            // landed.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (onScaledListener != null) {
                    onScaledListener.onScaled(event.getRawX() - lastX, event.getRawY() - lastY, event);
                }
                break;
            default:
                // Other actions, such as up or cancel, go to the image view's own handling and
                // leave the stored point as is.
                return super.onTouchEvent(event);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
