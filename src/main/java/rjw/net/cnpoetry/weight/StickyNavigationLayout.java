/*
 * The layout's own scrollY, held by scrollTo to 0..header height, is the one piece of state that
 * hides the header. Nested scroll callbacks from the content and touch drags on the header or
 * navigation bar both feed it through scrollBy. Flings run through the shared OverScroller and
 * computeScroll. onMeasure makes the children one header height taller than the layout, and that
 * surplus is the scroll range; each scrollY change reaches the listener through onScrollChanged.
 */
package rjw.net.cnpoetry.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

/**
 * Vertical layout of three children: a header, a navigation bar and the content. Scrolling up
 * (in the content or on the header) first moves the header out of sight, so the navigation bar
 * sticks to the top while the content scrolls; scrolling down brings the header back once the
 * content is at its top. The listener gets the scroll offset (0 to the header height).
 */
public class StickyNavigationLayout extends LinearLayout implements NestedScrollingParent2 {

    public interface OnScrollChangeListener {
        void onScrollChange(int scrollY);
    }

    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    private final OverScroller scroller;
    /**
     * How far in pixels a finger must move before a drag begins.
     */
    private final int touchSlop;
    /**
     * A release at or below this speed ends a drag without a fling.
     */
    private final int minimumVelocity;
    private final int maximumVelocity;
    private OnScrollChangeListener onScrollChangeListener;
    /**
     * Obtained at the first touch event and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    private float lastY;
    /**
     * Shared by onInterceptTouchEvent and onTouchEvent. It is set when the intercept takes the
     * gesture, or when a move in onTouchEvent passes the slop.
     */
    private boolean dragging;

    public StickyNavigationLayout(Context context) {
        this(context, null);
    }

    public StickyNavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    private int getTopHeight() {
        // The header's height is the maximum scroll. With no children it is 0, and the layout
        // stays at the top.
        return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With fewer than three children, the plain LinearLayout measurement is kept.
        if (getChildCount() < 3) {
            return;
        }
        // The content fills the height below the navigation bar.
        View nav = getChildAt(1);
        View content = getChildAt(2);
        // A 2000 px layout with a 120 px navigation bar gives the content 1880 px. Once the header
        // has scrolled away, the bar and content fill the view exactly.
        int contentHeight = Math.max(0, getMeasuredHeight() - nav.getMeasuredHeight());
        content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public void scrollTo(int x, int y) {
        // View.scrollBy goes through scrollTo, so drags, nested scrolls and flings are all held to
        // 0..header height.
        y = Math.max(0, Math.min(getTopHeight(), y));
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChange(t);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Called while drawing: each frame moves to the scroller's current position and asks
            // for another frame until the fling ends.
            scrollTo(0, scroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void fling(int velocityY) {
        // The y range 0..header height makes a fling stop with the header fully shown or fully
        // hidden; a positive velocity moves toward hiding it.
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, getTopHeight());
        ViewCompat.postInvalidateOnAnimation(this);
    }

    // Nested scrolling from the content.

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Any vertical nested scroll is accepted, whichever descendant starts it.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
        // A new nested scroll stops a running fling so the two do not move the layout at once.
        scroller.abortAnimation();
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // The content is at its top: what it could not use brings the header back.
        if (dyUnconsumed < 0) {
            scrollBy(0, dyUnconsumed);
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Runs before the content scrolls. An upward scroll (dy > 0) is taken while the header
        // still shows, and a downward one only once the content cannot scroll further up.
        // consumed[1] gets what actually moved after clamping: at scrollY 280, with a 300 px
        // header and dy 50, 20 is consumed and the content gets the other 30.
        boolean hideTop = dy > 0 && getScrollY() < getTopHeight();
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollBy(0, dy);
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        // An upward fling while the header shows is run by this layout, and returning true keeps
        // the content from flinging as well.
        if (velocityY > 0 && getScrollY() < getTopHeight()) {
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // After the content has handled a downward fling, the header is flung back in if the
        // content sits at its top and the header is at least partly hidden.
        if (velocityY < 0 && !target.canScrollVertically(-1) && getScrollY() > 0) {
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    // Dragging on the header and the navigation bar.

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture resets the drag state and stops any running fling, so a tap
                // halts it.
                lastY = ev.getY();
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                // Maps the touch to content coordinates and tests it against the header plus
                // navigation bar. With a 300 px header, a 120 px bar and scrollY 300, a touch at y
                // 100 maps to 400, which is under 420, so it lands on the bar.
                boolean onHeader = ev.getY() + getScrollY() < getTopHeight() + (getChildCount() > 1 ? getChildAt(1).getHeight() : 0);
                if (onHeader && Math.abs(dy) > touchSlop) {
                    dragging = true;
                    // Intercepting sends the rest of the gesture to onTouchEvent. Resetting lastY
                    // here makes scrolling start from this point rather than jump by the slop.
                    lastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Returning true on down keeps receiving a gesture that no child consumed.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving down (dy > 0) lowers scrollY and brings the header back.
                    scrollBy(0, (int) -dy);
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Velocity is in pixels per second, capped at the maximum. An upward flick
                    // gives a negative value, which is negated so the fling hides the header.
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int velocityY = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minimumVelocity) {
                        fling(-velocityY);
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Up falls through to here, so both up and cancel end the drag and release the
                // tracker.
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    // The pre-API-21 style entry points of the framework ViewParent forward to the typed ones.

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return onStartNestedScroll(child, target, nestedScrollAxes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(View target) {
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }
}
