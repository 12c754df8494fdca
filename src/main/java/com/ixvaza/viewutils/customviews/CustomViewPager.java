/*
 * ViewPager whose swipe paging and animated page changes can each be switched off at runtime. With
 * paging off, both touch hooks return false, so swipes are neither intercepted nor used to scroll
 * the pager. With transitions off, every setCurrentItem call jumps straight to the page without
 * smooth scrolling.
 */
package com.ixvaza.viewutils.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private boolean pagingEnabled = true;
    private boolean transitionsEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Se usa para habilitar o no el scroll al hacer swipe horizontal sobre el layout del viewpager.
     *
     * @param pagingEnabled
     */
    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    /**
     * Se usa para habilitar o no las transiciones de pager.
     *
     * @param transitionsEnabled
     */
    public void setTransitionsEnabled(boolean transitionsEnabled) {
        this.transitionsEnabled = transitionsEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves the touch stream to the child views.
        if (!this.pagingEnabled) {
            return false;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.pagingEnabled) {
            return false;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Smooth scrolling happens only when both the caller and the transitions flag allow it.
        super.setCurrentItem(item, this.transitionsEnabled && smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // With transitions on, the pager's own default for smooth scrolling is kept.
        if (this.transitionsEnabled) {
            super.setCurrentItem(item);
        } else {
            super.setCurrentItem(item, false);
        }
    }

}
