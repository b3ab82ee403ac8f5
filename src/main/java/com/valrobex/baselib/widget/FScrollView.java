/*
 * A ScrollView that takes a touch gesture away from its children only while the finger moves more
 * vertically than horizontally, and reports every scroll position change to one optional listener.
 * Each move event is compared with the coordinates saved from the previous event, so the two
 * last-position fields are state shared across calls.
 */
package com.valrobex.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class FScrollView extends ScrollView {

    public FScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Coordinates of the previous event seen here; they are overwritten at the end of every
     * onInterceptTouchEvent call, whatever the action.
     */
    private float mLastXIntercept = 0;
    private float mLastYIntercept = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        float x = ev.getX();
        float y = ev.getY();
        boolean intercept = false;
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_UP:{//手指离开屏幕
                intercept = false;
                break;
            }
            case MotionEvent.ACTION_DOWN: {//手指按下
                // Passes the down event to ScrollView so it can still record where the gesture
                // starts, even though this method never intercepts on down.
                super.onInterceptTouchEvent(ev);
                intercept = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {//移动
                float deltaX = x - mLastXIntercept;
                float deltaY = y - mLastYIntercept;
                // For example, moving from (10,10) to (13,20) gives |3| < |10|, so the scroll view
                // takes the gesture. Equal deltas such as 5 and 5 leave it with the child.
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    intercept = true;
                } else {
                    intercept = false;
                }
                break;
            }
            default:
                intercept = false;
        }
        mLastXIntercept = x;
        mLastYIntercept = y;
        return intercept;
    }

    private ScrollViewListener scrollViewListener = null;

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(FScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
