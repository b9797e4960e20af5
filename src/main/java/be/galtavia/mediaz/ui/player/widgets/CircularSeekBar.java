/*
 * This custom View draws a track circle, a progress arc and an optional pointer inside bounds
 * computed in onSizeChanged, and turns touches on the ring into progress values. Progress always
 * stays within 0..mMax. updateProgress is the only path through which the progress value or the
 * touch position changes it and reaches the listener, which it notifies only on a real change,
 * with fromUser separating drags from setProgress. A drag runs from an accepted ACTION_DOWN until
 * ACTION_UP or ACTION_CANCEL, and meanwhile the parent is told not to intercept touches.
 */
package be.galtavia.mediaz.ui.player.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import be.galtavia.mediaz.R;

/**
 * Seek bar drawn as a ring: the progress runs clockwise from the top. The pointer at the end of the
 * progress can be dragged around the ring while it is displayed; without it the bar only shows the
 * progress.
 */
public class CircularSeekBar extends View {

    /**
     * Start and stop surround a drag; onProgressChanged can also come from setProgress, with
     * fromUser false.
     */
    public interface OnCircularSeekBarChangeListener {

        void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser);

        void onStopTrackingTouch(CircularSeekBar seekBar, int progress);

        void onStartTrackingTouch(CircularSeekBar seekBar, int progress);
    }

    /**
     * -90 degrees is the top of the ring.
     */
    private static final float START_ANGLE = -90f;

    private Paint mTrackPaint, mProgressPaint, mPointerPaint;
    private RectF mRingBounds = new RectF();
    /**
     * Also sets the ring's inset, so a pointer on the ring stays inside the padded area.
     */
    private float mPointerRadius;

    /**
     * A max of 0 is allowed: the arc then sweeps 0 degrees and no drag can start.
     */
    private int mMax = 100;
    private int mProgress;
    private boolean mDisplayPointer = true;
    /**
     * True from an accepted ACTION_DOWN until UP or CANCEL; MOVE events are ignored while it is
     * false.
     */
    private boolean mIsTrackingTouch;

    private OnCircularSeekBarChangeListener mListener;

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float strokeWidth = getResources().getDimension(R.dimen.player_seek_bar_stroke_width);
        mPointerRadius = getResources().getDimension(R.dimen.player_seek_bar_pointer_radius);

        mTrackPaint = createPaint(R.color.player_seek_bar_track, Paint.Style.STROKE, strokeWidth);
        mProgressPaint = createPaint(R.color.player_seek_bar_progress, Paint.Style.STROKE, strokeWidth);
        mPointerPaint = createPaint(R.color.player_seek_bar_pointer, Paint.Style.FILL, 0);
    }

    private Paint createPaint(int colorRes, Paint.Style style, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        mListener = listener;
    }

    public void setDisplayPointer(boolean displayPointer) {
        mDisplayPointer = displayPointer;
        // Hiding the pointer does not end a drag already in progress; it only refuses new ones at
        // the next ACTION_DOWN.
        invalidate();
    }

    public boolean isDisplayPointer() {
        return mDisplayPointer;
    }

    public void setMax(int max) {
        // A negative max is stored as 0, and the progress is lowered to fit without notifying the
        // listener.
        mMax = Math.max(0, max);
        if (mProgress > mMax) {
            mProgress = mMax;
        }
        invalidate();
    }

    public void setProgress(int progress) {
        updateProgress(progress, false);
    }

    private void updateProgress(int progress, boolean fromUser) {
        // Example: with mMax 100, 130 becomes 100 and -5 becomes 0; a value equal to the current
        // one causes no redraw and no callback.
        progress = Math.max(0, Math.min(progress, mMax));
        if (progress != mProgress) {
            mProgress = progress;
            invalidate();
            if (mListener != null) {
                mListener.onProgressChanged(this, mProgress, fromUser);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The ring keeps room for the pointer and the stroke inside the padded square.
        float inset = Math.max(mPointerRadius, mTrackPaint.getStrokeWidth() / 2);
        float width = w - getPaddingLeft() - getPaddingRight();
        float height = h - getPaddingTop() - getPaddingBottom();
        // Example: a 200 by 150 view with no padding, pointer radius 10 and stroke 8 gives an
        // inset of 10 and a radius of 150 / 2 - 10 = 65, centred at (100, 75).
        float radius = Math.min(width, height) / 2 - inset;
        float centerX = getPaddingLeft() + width / 2;
        float centerY = getPaddingTop() + height / 2;
        mRingBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: progress 25 of max 100 gives a 90 degree sweep, ending at the right side of the
        // ring.
        float sweepAngle = mMax > 0 ? 360f * mProgress / mMax : 0;

        canvas.drawOval(mRingBounds, mTrackPaint);
        canvas.drawArc(mRingBounds, START_ANGLE, sweepAngle, false, mProgressPaint);

        if (mDisplayPointer) {
            // Screen y grows downward, so angles grow clockwise. At sweep 0 the angle is -90 and
            // sin gives -radius, which puts the pointer at the top.
            double angle = Math.toRadians(START_ANGLE + sweepAngle);
            float radius = mRingBounds.width() / 2;
            canvas.drawCircle(mRingBounds.centerX() + (float) (radius * Math.cos(angle)),
                    mRingBounds.centerY() + (float) (radius * Math.sin(angle)), mPointerRadius, mPointerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a displayed pointer can be dragged, and only a touch on the ring starts a drag.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on a rejected DOWN means the view receives no further events of
                // that gesture.
                if (!mDisplayPointer || mMax <= 0 || !isOnRing(event.getX(), event.getY())) {
                    return false;
                }
                mIsTrackingTouch = true;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture while the pointer is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mListener != null) {
                    // Start is reported with the progress as it was before the touch point is
                    // applied.
                    mListener.onStartTrackingTouch(this, mProgress);
                }
                // The down position itself sets the progress, so a press on the ring jumps there.
                updateProgress(progressAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mIsTrackingTouch) {
                    updateProgress(progressAt(event.getX(), event.getY()), true);
                }
                return mIsTrackingTouch;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsTrackingTouch) {
                    mIsTrackingTouch = false;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    if (mListener != null) {
                        // Stop reports the final progress after the last move.
                        mListener.onStopTrackingTouch(this, mProgress);
                    }
                    return true;
                }
                return false;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean isOnRing(float x, float y) {
        double distance = Math.hypot(x - mRingBounds.centerX(), y - mRingBounds.centerY());
        // Example: pointer radius 10 and stroke 8 give a tolerance of 20 px, so with a ring radius
        // of 65 a touch 45 to 85 px from the centre starts a drag.
        float tolerance = Math.max(mPointerRadius * 2, mTrackPaint.getStrokeWidth());
        return Math.abs(distance - mRingBounds.width() / 2) <= tolerance;
    }

    /**
     * The clockwise angle from the top, as a share of the full turn, gives the progress.
     */
    private int progressAt(float x, float y) {
        double degrees = Math.toDegrees(Math.atan2(y - mRingBounds.centerY(), x - mRingBounds.centerX()));
        // Example: a touch straight left of the centre gives atan2 180 degrees, so fromTop is (180
        // + 90 + 360) % 360 = 270. Adding 360 keeps negative atan2 results positive before the
        // modulo.
        double fromTop = (degrees - START_ANGLE + 360) % 360;
        // Continuing the example, 270 / 360 * 100 gives 75. Points just left of the top round up
        // to mMax: 359 degrees with mMax 100 gives 100.
        return (int) Math.round(fromTop / 360 * mMax);
    }
}
