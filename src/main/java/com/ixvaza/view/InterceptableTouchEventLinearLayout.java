/*
 * A LinearLayout that lets an outside Interceptor take touch events away from its children.
 * onInterceptTouchEvent returns true when either the default LinearLayout logic or the interceptor
 * asks for the gesture, and with no interceptor set the layout behaves like a plain LinearLayout.
 */
package com.ixvaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Allows an {@link Interceptor} to intercept the touch events of this layout's children.
 */
public class InterceptableTouchEventLinearLayout extends LinearLayout {

    public interface Interceptor {
        /**
         * Returning true makes the layout take over the gesture: its children receive
         * ACTION_CANCEL and later events go to this layout's onTouchEvent.
         */
        boolean onEventItercepted(MotionEvent event);
    }

    private Interceptor interceptor;

    public InterceptableTouchEventLinearLayout(Context context) {
        super(context);
    }

    public InterceptableTouchEventLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptableTouchEventLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterceptableTouchEventLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Passing null removes the interceptor.
     */
    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because of short-circuiting, the interceptor is not consulted when the default logic
        // already intercepts.
        return super.onInterceptTouchEvent(ev) || (interceptor != null && interceptor.onEventItercepted(ev));
    }

}
