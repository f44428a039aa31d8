/*
 * ViewPager that behaves like the base class except during touch interception. Both constructors
 * only pass through, and the two-argument one serves inflation from XML layouts.
 */
package com.ralrarel.server.ctshost.function.filemanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class FileViewPager extends ViewPager {
    public FileViewPager(Context context) {
        super(context);
    }

    public FileViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // An IllegalArgumentException from the base implementation is logged and treated as "not intercepted"
    @Override // androidx.viewpager.widget.ViewPager
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false leaves the gesture with the child views.
            return false;
        }
    }
}
