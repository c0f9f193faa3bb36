package com.obbedex;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Build;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.AbsListView;
import android.widget.ListView;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * A {@link android.view.View.OnTouchListener} that makes the list items in a {@link ListView}
 * dismissable by swiping. {@link ListView} is given special treatment because by default it handles touches
 * for its list items... i.e. it's in charge of drawing the pressed state (the list selector),
 * handling list item clicks, etc.
 * <p/>
 * <p>Use {@link #makeScrollListener} to set a {@link AbsListView.OnScrollListener} on the
 * {@link ListView}, so that swiping is paused while the list is being scrolled.
 * <p/>
 * <p>After constructing this listener, set it as the {@link ListView}'s touch listener.
 * <p/>
 * <p>Each item's {@link android.view.ViewPropertyAnimator} is used if
 * {@link Build.VERSION_CODES#HONEYCOMB_MR1} or newer, otherwise the NineOldAndroids
 * {@link ViewPropertyAnimator} and {@link ViewHelper} classes are used instead.
 */
public class SwipeDismissListener implements View.OnTouchListener {

    // Cached ViewConfiguration and system-wide constant values
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private long animationDuration;

    // Fixed properties
    private int viewWidth = 1; // 1 and not 0 to prevent dividing by zero
    private ListView listView;
    AnimationCallback callbacks;

    /**
     * Exactly one animation path runs: NineOldAndroids below SDK 12, framework animators with
     * listeners on SDK 12 to 15, and withEndAction when both flags stay false.
     */
    private boolean useCompatAnimation = false;
    private boolean useViewPropertyAnimator = false;
    private boolean hasStartOffset = false;

    private boolean swiping;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private int swipeSlopSigned;
    private boolean paused;
    private int swipeStartOffset;
    /**
     * Counts running dismiss and spring-back animations. It is raised before each starts and
     * lowered by its end callback, and new gestures are ignored while it is above zero.
     */
    int pendingAnimations = 0;
    boolean scrolling = false;

    private View downView; // The row View of the ListView we are swiping.
    private int downPosition; // The adapter position of the row we are swiping.

    /**
     * Constructs a new swipe-to-dismiss touch listener for the given list view.
     *
     * @param listView The list view whose items should be dismissable.
     * @param callback The callback to trigger when the user has indicated that she would like to
     *                 dismiss one or more list items.
     */
    public SwipeDismissListener(ListView listView, AnimationCallback callback) {
        ViewConfiguration vc = ViewConfiguration.get(listView.getContext());
        touchSlop = vc.getScaledTouchSlop();
        // Flings must reach 16 times the system minimum to count, e.g. a scaled minimum of 50 px/s
        // becomes 800 px/s.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animationDuration = listView.getContext().getResources().getInteger(android.R.integer.config_mediumAnimTime);
        this.listView = listView;
        callbacks = callback;
        // View.animate() exists from SDK 12 and withEndAction from SDK 16, hence the three-way
        // split.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            this.useCompatAnimation = true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            this.useViewPropertyAnimator = true;
        }
    }

    /**
     * Animates the dismissal of the currently dismissable items.
     *
     * @param dismissView        The currently dismissable view, or null if no view has been touched.
     * @param dismissPosition    The position of the currently dismissable view.
     * @param dismissRight       If the user is swiping to the right.
     * @param velocity           The absolute horizontal velocity of the swipe (not used by the animation).
     * @param deltaX             The horizontal distance of the swipe (not used by the animation).
     */
    @SuppressLint("NewApi")
    private void animateDismiss(final View dismissView, final int dismissPosition, final boolean dismissRight, float velocity, float deltaX) {
        int rotationAngle = 20;

        // With no view there is nothing to animate, so the count raised by the caller is lowered
        // at once and onViewAnimationEnd receives null.
        if (dismissView == null) {
            pendingAnimations--;
            callbacks.setListEnabled(false);
            callbacks.onViewAnimationEnd(dismissView, dismissPosition);
        } else if (useCompatAnimation) {
            // Each path slides the row a full width in the swipe direction while fading, shrinking
            // to a quarter and tilting 20 degrees. The duration is the medium time / 1.5, e.g. 400
            // ms gives 266 ms.
            ViewPropertyAnimator.animate(dismissView)
                    .translationX(dismissRight ? viewWidth : -viewWidth)
                    .alpha(0)
                    .scaleX(0.25f)
                    .scaleY(0.25f)
                    .rotation(dismissRight ? rotationAngle : -rotationAngle)
                    .setInterpolator(new LinearInterpolator())
                    .setDuration((long) (animationDuration / (1.5)))
                    .setListener(new DismissEndAdapter(this, dismissView, dismissPosition));
        } else if (useViewPropertyAnimator) {
            dismissView.animate()
                    .translationX(dismissRight ? viewWidth : -viewWidth)
                    .alpha(0)
                    .scaleX(0.25f)
                    .scaleY(0.25f)
                    .rotation(dismissRight ? rotationAngle : -rotationAngle)
                    .setInterpolator(new LinearInterpolator())
                    .setDuration((long) (animationDuration / (1.5)))
                    .setListener(new DismissAnimatorListener(this, dismissView, dismissPosition));
        } else {
            dismissView.animate()
                    .translationX(dismissRight ? viewWidth : -viewWidth)
                    .alpha(0)
                    .scaleX(0.25f)
                    .scaleY(0.25f)
                    .rotation(dismissRight ? rotationAngle : -rotationAngle)
                    .setInterpolator(new LinearInterpolator())
                    .setDuration((long) (animationDuration / (1.5)))
                    .withEndAction(new ViewResetRunnable(this, dismissView, dismissPosition));
        }
    }

    /**
     * Returns an {@link AbsListView.OnScrollListener} to be added to the {@link
     * ListView} using {@link ListView#setOnScrollListener(AbsListView.OnScrollListener)}.
     * If a scroll listener is already assigned, the caller should still pass
     * scroll changes through to this listener. This will ensure that this
     * {@link com.obbedex.SwipeDismissListener} is paused during list view scrolling.
     *
     * @see com.obbedex.ScrollListener
     */
    public AbsListView.OnScrollListener makeScrollListener() {
        return new ScrollListener(this);
    }


    /**
     * @param enabled false to pause swiping, true to allow it again
     */
    public void setEnabled(boolean enabled) {
        paused = !enabled;
    }


    /**
     * {@inheritDoc}
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        // Width is read on touch rather than in the constructor because the list may not be laid
        // out yet. Values below 2 are read again on the next event.
        if (viewWidth < 2) {
            viewWidth = listView.getWidth();
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // A new gesture starts only when swiping is not paused and no earlier animation is
                // still running.
                if (!paused && pendingAnimations <= 0) {
                    // Find the child view that was touched (perform a hit test)
                    Rect rect = new Rect();
                    int childCount = listView.getChildCount();
                    int[] listViewCoordinates = new int[2];
                    listView.getLocationOnScreen(listViewCoordinates);
                    // Raw screen coordinates minus the list's screen position give list-relative
                    // coordinates, which is the space child hit rectangles use.
                    int x = (int) motionEvent.getRawX() - listViewCoordinates[0];
                    int y = (int) motionEvent.getRawY() - listViewCoordinates[1];
                    View child;
                    for (int i = 0; i < childCount; i++) {
                        child = listView.getChildAt(i);
                        child.getHitRect(rect);
                        if (rect.contains(x, y)) {
                            downView = child;
                            break;
                        }
                    }

                    if (downView != null) {
                        downX = motionEvent.getRawX();
                        downY = motionEvent.getRawY();
                        downPosition = listView.getPositionForView(downView);

                        // Only rows the callback says can be dismissed can be swiped. For other rows
                        // no tracker is created, so the following MOVE and UP events are ignored.
                        if (callbacks.canDismiss(downPosition)) {
                            velocityTracker = VelocityTracker.obtain();
                            velocityTracker.addMovement(motionEvent);
                        } else {
                            downView = null;
                        }
                    }
                }
                break;
            }


            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    break;
                }

                float deltaX = motionEvent.getRawX() - downX;
                velocityTracker.addMovement(motionEvent);
                velocityTracker.computeCurrentVelocity(1000); // in pixels per second in both X and Y directions
                float velocityX = velocityTracker.getXVelocity();
                float absVelocityX = Math.abs(velocityX);
                float absVelocityY = Math.abs(velocityTracker.getYVelocity());
                hasStartOffset = false;
                boolean dismiss = false;
                boolean dismissRight = false;
                // A drag past half the width dismisses in the drag direction, e.g. more than 540
                // px on a 1080 px list. Otherwise a fast, mostly horizontal fling within the
                // system maximum can dismiss.
                if (Math.abs(deltaX) > viewWidth / 2 && swiping) {
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity && absVelocityY < absVelocityX && swiping) {
                    // dismiss only if flinging in the same direction as dragging
                    dismiss = (velocityX < 0) == (deltaX < 0);
                    dismissRight = velocityTracker.getXVelocity() > 0;
                }

                // The list is enabled while the release animation runs. The end callbacks disable
                // it again, ResetRunnable only when no fling is running.
                callbacks.setListEnabled(true);

                // Dismissal also needs a valid adapter position; otherwise the row springs back.
                if (dismiss && downPosition != ListView.INVALID_POSITION) {
                    // dismiss
                    pendingAnimations++;
                    animateDismiss(downView, downPosition, dismissRight, absVelocityX, deltaX);
                } else {

                    // Spring back. Overshoot tension is |deltaX|/80 capped at 3.5, e.g. 200 px
                    // gives 2.5 and anything from 280 px gives 3.5. Duration is the medium time /
                    // 1.4 plus |deltaX|/viewWidth, e.g. 400 ms and half a width give 286 ms.
                    pendingAnimations++;
                    if (useCompatAnimation) {
                        ViewPropertyAnimator.animate(downView)
                                .translationX(0)
                                .alpha(1)
                                .scaleX(1)
                                .scaleY(1)
                                .setInterpolator(new OvershootInterpolator(Math.min(deltaX >= 0 ? (deltaX / 80) : (-deltaX / 80), 3.5f)))
                                .rotation(0f)
                                .setDuration((long) ((animationDuration / 1.4f) + (Math.abs(deltaX) / viewWidth)))
                                .setListener(new SwipeBackAdapter(this));
                    } else if (useViewPropertyAnimator) {
                        downView.animate()
                                .translationX(0)
                                .alpha(1)
                                .scaleX(1)
                                .scaleY(1)
                                .setInterpolator(new OvershootInterpolator(Math.min(deltaX >= 0 ? (deltaX / 80) : (-deltaX / 80), 3.5f)))
                                .rotation(0)
                                .setDuration((long) ((animationDuration / 1.4f) + (Math.abs(deltaX) / viewWidth)))
                                .setListener(new ResetAnimatorListener(this));
                    } else {
                        downView.animate()
                                .translationX(0)
                                .alpha(1)
                                .scaleX(1)
                                .scaleY(1)
                                .setInterpolator(new OvershootInterpolator(Math.min(deltaX >= 0 ? (deltaX / 80) : (-deltaX / 80), 3.5f)))
                                .rotation(0)
                                .setDuration((long) ((animationDuration / 1.4f) + (Math.abs(deltaX) / viewWidth)))
                                .withEndAction(new ResetRunnable(this));
                    }
                }
                // Per-gesture state is cleared so the next DOWN starts fresh. A recycled tracker
                // must not be reused, hence the null.
                velocityTracker.recycle();
                velocityTracker = null;
                downX = 0;
                downY = 0;
                downView = null;
                downPosition = ListView.INVALID_POSITION;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Moves are dropped while paused, even in the middle of a swipe.
                if (velocityTracker == null || paused) {
                    break;
                }
                velocityTracker.addMovement(motionEvent);
                float deltaX = motionEvent.getRawX() - downX;
                float deltaY = motionEvent.getRawY() - downY;
                // A swipe starts once horizontal travel exceeds the touch slop and vertical travel
                // is under half of it. Once set, swiping stays true until UP or CANCEL.
                if (Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    swiping = true;
                    swipeSlopSigned = (deltaX > 0 ? touchSlop : -touchSlop);

                    // The offset is fixed at the first qualifying move so the row does not jump by
                    // the slop, e.g. slop 24 and deltaX 30 translate the row by 6.
                    if (!hasStartOffset) {
                        swipeStartOffset = swipeSlopSigned;
                        hasStartOffset = true;
                    }
                    // Keeps the list from taking the gesture over as a vertical scroll.
                    listView.requestDisallowInterceptTouchEvent(true);
                    // Cancel ListView's touch (un-highlighting the item)
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    // A copy of the event with action CANCEL, keeping the pointer index, clears
                    // the list's pressed row and pending click. It is sent on every qualifying
                    // move.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL | (motionEvent.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    listView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                if (swiping) {
                    if (useCompatAnimation) {
                        ViewHelper.setTranslationX(downView, deltaX - swipeStartOffset);
                        // Alpha falls by 1.2 per width and is clamped, e.g. 500 px on a 1000 px
                        // row gives 0.4. It reaches 0 at about 83% of the width.
                        ViewHelper.setAlpha(downView, Math.max(0f, Math.min(1f, 1f - (1.2f * Math.abs(deltaX - swipeStartOffset) / viewWidth))));

                        // Scale falls by 0.7 per width (1.05 / 1.5), e.g. half a width gives 0.65.
                        ViewHelper.setScaleX(downView, 1f - 1.05f * (Math.abs(deltaX - swipeStartOffset) / viewWidth / 1.5f));
                        ViewHelper.setScaleY(downView, 1f - 1.05f * (Math.abs(deltaX - swipeStartOffset) / viewWidth / 1.5f));
                        // Rotation in degrees is the cube of the offset in quarter widths and
                        // keeps its sign: a quarter width gives 1, half gives 8, a full width
                        // gives 64.
                        ViewHelper.setRotation(downView, (float) Math.pow((deltaX - swipeStartOffset) / (viewWidth / 4), 3));
                    } else {
                        downView.setTranslationX((deltaX) - swipeStartOffset);
                        downView.setAlpha(Math.max(0f, Math.min(1f, 1f - (1.2f * Math.abs(deltaX - swipeStartOffset) / viewWidth))));
                        downView.setScaleX(1f - 1.05f * (Math.abs(deltaX - swipeStartOffset) / viewWidth / 1.5f));
                        downView.setScaleY(1f - 1.05f * (Math.abs(deltaX - swipeStartOffset) / viewWidth / 1.5f));
                        downView.setRotation((float) Math.pow((deltaX - swipeStartOffset) / (viewWidth / 4), 3));
                    }
                    // Only swipe moves are consumed; other events fall through to the ListView for
                    // scrolling and clicks.
                    handled = true;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (velocityTracker == null) {
                    break;
                }

                // This animation has no end listener, so pendingAnimations is neither raised nor
                // lowered.
                if (swiping && downView != null) {
                    if (useCompatAnimation) {
                        ViewPropertyAnimator.animate(downView)
                                .translationX(0)
                                .alpha(1)
                                .scaleX(1)
                                .scaleY(1)
                                .rotation(0f)
                                .setDuration(animationDuration)
                                .setListener(null);
                    } else {
                        // cancel
                        downView.animate()
                                .translationX(0)
                                .alpha(1)
                                .scaleX(1)
                                .scaleY(1)
                                .rotation(0)
                                .setDuration(animationDuration)
                                .setListener(null);
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                downX = 0;
                downY = 0;
                downView = null;
                downPosition = ListView.INVALID_POSITION;
                swiping = false;
                hasStartOffset = false;
                break;
            }
            default:
                break;
        }

        return handled;
    }

}
