// Stand-in for the unavailable swipe-reveal-layout library: the 2nd child slides left to reveal the 1st.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private boolean opened;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    /**
     * Only FrameLayout reads the attributes in this stub, so the library's own swipe attributes,
     * such as the drag edge and mode, are ignored, and the second child always slides left.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == mainView();
            }

            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return revealWidth();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return Math.max(closedLeft() - revealWidth(), Math.min(closedLeft(), left));
            }

            @Override
            public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                // Any leftward release velocity opens the layout in this stub, unlike the library,
                // which treats a release as a fling only above its minimum fling velocity.
                boolean open = xvel < 0 || (xvel == 0 && child.getLeft() < closedLeft() - revealWidth() / 2);
                settle(open, true);
            }
        });
    }

    public void open(boolean animation) {
        settle(true, animation);
    }

    public void close(boolean animation) {
        settle(false, animation);
    }

    public boolean isOpened() {
        return opened;
    }

    private View mainView() {
        return getChildAt(1);
    }

    private int revealWidth() {
        return getChildAt(0).getWidth();
    }

    private int closedLeft() {
        return getPaddingLeft();
    }

    private int targetLeft() {
        return opened ? closedLeft() - revealWidth() : closedLeft();
    }

    private void settle(boolean open, boolean animation) {
        opened = open;
        View main = mainView();
        if (main == null) {
            return;
        }
        if (animation && dragHelper.smoothSlideViewTo(main, targetLeft(), main.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (!animation) {
            dragHelper.abort();
            main.offsetLeftAndRight(targetLeft() - main.getLeft());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View main = mainView();
        if (main != null && dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            main.offsetLeftAndRight(targetLeft() - main.getLeft());
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }
}
