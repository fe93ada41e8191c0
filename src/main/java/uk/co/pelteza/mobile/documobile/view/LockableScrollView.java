/*
 * A HorizontalScrollView whose scrolling can be turned off with setEnableScrolling. While it is
 * locked, it neither takes nor steals touch gestures, so they fall to its children or its parent.
 */
package uk.co.pelteza.mobile.documobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class LockableScrollView extends HorizontalScrollView
{
    // true if we can scroll (not locked)
    // false if we cannot scroll (locked)
    private boolean enableScrolling = true;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public LockableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isEnableScrolling() {
        return enableScrolling;
    }

    public void setEnableScrolling(boolean enableScrolling) {
        this.enableScrolling = enableScrolling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is gated. A gesture already accepted before locking keeps reaching
        // super and can still scroll.
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
            return enableScrolling && super.onTouchEvent(ev);
        else
            return super.onTouchEvent(ev);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked this always returns false, so child views receive every touch.
        return isEnableScrolling() && super.onInterceptTouchEvent(ev);
    }
}
