/* Stand-in for the SlidingMenu library's SlidingMenu (not served by any registry): a small working
 * left drawer written from the app's calls. Attached to an activity it takes the activity's content
 * view above and shows a menu layout behind it; opening slides the content to the right (by the
 * menu width, i.e. the screen width minus the behind offset), by toggle()/showMenu() or by a
 * horizontal drag anywhere on the content. The behind view is drawn through the CanvasTransformer
 * with a fade, the content with a shadow on its left edge. Only the members the app calls. */
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Every path, whether animation, drag or layout, moves the drawer through setPercentOpen and
 * updatePosition, which shift the content by mPercentOpen times the menu width. mIsMenuShowing
 * holds where the drawer is headed and changes before any animation starts. The listeners fire
 * from showMenu and from onSettled. The library's SlidingMenu extends RelativeLayout; this one
 * extends ViewGroup and measures and lays out its two children itself.
 */
public class SlidingMenu extends ViewGroup {

    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int SLIDING_CONTENT = 1;

    private static final long ANIMATION_DURATION_IN_MILLIS = 250;

    public interface CanvasTransformer {
        void transformCanvas(Canvas canvas, float percentOpen);
    }

    public interface OnOpenListener {
        void onOpen();
    }

    public interface OnOpenedListener {
        void onOpened();
    }

    private View mContent;
    private View mBehind;
    private int mTouchModeAbove = TOUCHMODE_FULLSCREEN;
    private int mShadowWidth;
    private Drawable mShadowDrawable;
    private int mBehindOffset;
    private float mFadeDegree;
    private CanvasTransformer mCanvasTransformer;
    private OnOpenListener mOnOpenListener;
    private OnOpenedListener mOnOpenedListener;
    private boolean mSlidingEnabled = true;

    /** Where the drawer is, 0 (closed) to 1 (open), and where it is going. */
    private float mPercentOpen;
    private boolean mIsMenuShowing;
    private ValueAnimator mAnimator;

    private final Paint mFadePaint = new Paint();
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mIsDragging;
    private VelocityTracker mVelocityTracker;

    public SlidingMenu(Activity activity) {
        super(activity);
        mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        mFadePaint.setColor(Color.BLACK);
        setWillNotDraw(false);
    }

    public void setTouchModeAbove(int touchMode) {
        mTouchModeAbove = touchMode;
    }

    public void setShadowWidthRes(int resId) {
        mShadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        mShadowDrawable = getContext().getResources().getDrawable(resId);
        invalidate();
    }

    public void setBehindOffsetRes(int resId) {
        mBehindOffset = getResources().getDimensionPixelSize(resId);
        requestLayout();
    }

    public void setFadeDegree(float fadeDegree) {
        mFadeDegree = fadeDegree;
    }

    public void setBehindCanvasTransformer(CanvasTransformer canvasTransformer) {
        mCanvasTransformer = canvasTransformer;
    }

    public void setOnOpenListener(OnOpenListener onOpenListener) {
        mOnOpenListener = onOpenListener;
    }

    public void setOnOpenedListener(OnOpenedListener onOpenedListener) {
        mOnOpenedListener = onOpenedListener;
    }

    public void setSlidingEnabled(boolean slidingEnabled) {
        mSlidingEnabled = slidingEnabled;
    }

    /**
     * Moves the activity's content view (the first child of android.R.id.content) into this view and
     * puts this view in its place. The content gets the window background if it has none, so that
     * the menu and the background of the parent only show beside it.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        // Any other style throws here, whereas the library's attachToActivity also accepts
        // SLIDING_WINDOW.
        if (slideStyle != SLIDING_CONTENT) {
            throw new IllegalArgumentException("Only SLIDING_CONTENT is supported");
        }
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        if (content.getBackground() == null) {
            TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            int background = a.getResourceId(0, 0);
            a.recycle();
            if (background != 0) {
                content.setBackgroundResource(background);
            }
        }
        contentParent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setContent(content);
    }

    private void setContent(View content) {
        if (mContent != null) {
            removeView(mContent);
        }
        mContent = content;
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutResId) {
        if (mBehind != null) {
            removeView(mBehind);
        }
        mBehind = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        // Drawn first, below the content.
        addView(mBehind, 0);
        updatePosition();
    }

    public boolean isMenuShowing() {
        return mIsMenuShowing;
    }

    public void toggle() {
        if (mIsMenuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    public void showMenu() {
        boolean wasShowing = mIsMenuShowing;
        mIsMenuShowing = true;
        if (!wasShowing && mOnOpenListener != null) {
            mOnOpenListener.onOpen();
        }
        animateTo(1f);
    }

    public void showContent() {
        mIsMenuShowing = false;
        animateTo(0f);
    }

    private int getMenuWidth() {
        return Math.max(0, getWidth() - mBehindOffset);
    }

    private void animateTo(final float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mPercentOpen == target || getMenuWidth() == 0) {
            setPercentOpen(target);
            onSettled();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mPercentOpen, target);
        mAnimator.setDuration((long) (ANIMATION_DURATION_IN_MILLIS * Math.abs(target - mPercentOpen)));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPercentOpen((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled) {
                    setPercentOpen(target);
                    onSettled();
                }
            }
        });
        mAnimator.start();
    }

    private void onSettled() {
        if (mIsMenuShowing && mPercentOpen == 1f && mOnOpenedListener != null) {
            mOnOpenedListener.onOpened();
        }
    }

    private void setPercentOpen(float percentOpen) {
        mPercentOpen = Math.max(0f, Math.min(1f, percentOpen));
        updatePosition();
    }

    private void updatePosition() {
        if (mContent != null) {
            mContent.setTranslationX(mPercentOpen * getMenuWidth());
        }
        if (mBehind != null) {
            mBehind.setVisibility(mPercentOpen > 0f ? VISIBLE : INVISIBLE);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        if (mContent != null) {
            mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        }
        if (mBehind != null) {
            mBehind.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - mBehindOffset), MeasureSpec.EXACTLY), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mContent != null) {
            mContent.layout(0, 0, r - l, b - t);
        }
        if (mBehind != null) {
            mBehind.layout(0, 0, Math.max(0, r - l - mBehindOffset), b - t);
        }
        updatePosition();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == mBehind) {
            if (mPercentOpen <= 0f) {
                return false;
            }
            int save = canvas.save();
            if (mCanvasTransformer != null) {
                mCanvasTransformer.transformCanvas(canvas, mPercentOpen);
            }
            boolean result = super.drawChild(canvas, child, drawingTime);
            canvas.restoreToCount(save);
            if (mFadeDegree > 0f) {
                mFadePaint.setAlpha((int) (mFadeDegree * 255 * (1f - mPercentOpen)));
                canvas.drawRect(0, 0, getMenuWidth(), getHeight(), mFadePaint);
            }
            return result;
        }
        if (child == mContent && mShadowDrawable != null && mShadowWidth > 0 && mPercentOpen > 0f) {
            int left = (int) mContent.getTranslationX();
            mShadowDrawable.setBounds(left - mShadowWidth, 0, left, getHeight());
            mShadowDrawable.draw(canvas);
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    // ---- dragging: anywhere on the content in TOUCHMODE_FULLSCREEN; a tap on the open content closes

    private boolean isOnContent(float x) {
        return mContent != null && x >= mContent.getTranslationX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any touch mode other than TOUCHMODE_FULLSCREEN turns dragging off entirely here, whereas
        // the library's margin mode still lets a drag start at the screen edge.
        if (!mSlidingEnabled || mTouchModeAbove != TOUCHMODE_FULLSCREEN) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mIsDragging = false;
                // While the menu shows, the content only takes the gesture that closes it.
                return mIsMenuShowing && isOnContent(ev.getX());
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                boolean towardsUseful = mIsMenuShowing ? dx < 0 : dx > 0;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) && towardsUseful) {
                    startDrag(ev.getX());
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void startDrag(float x) {
        mIsDragging = true;
        mLastX = x;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSlidingEnabled || mTouchModeAbove != TOUCHMODE_FULLSCREEN || getMenuWidth() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                // Kept so that a drag can start where no child takes the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startDrag(ev.getX());
                }
                if (mIsDragging) {
                    setPercentOpen(mPercentOpen + (ev.getX() - mLastX) / getMenuWidth());
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    float minFling = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
                    boolean open = Math.abs(velocity) > minFling ? velocity > 0 : mPercentOpen > 0.5f;
                    if (open) {
                        showMenu();
                    } else {
                        showContent();
                    }
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mIsMenuShowing && isOnContent(ev.getX())) {
                    showContent();
                }
                mIsDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
            default:
                return true;
        }
    }
}
