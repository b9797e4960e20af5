/*
 * Clips the image to a four-sided shape whose bottom edge is shorter than its top, which gives the
 * right side a diagonal cut. The clip path is rebuilt from the measure-spec sizes on every
 * onMeasure and applied in onDraw before the image is painted.
 */
package be.galtavia.mediaz.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class CroppedImageView extends AppCompatImageView {

    /**
     * Fraction of the width removed from the bottom edge. For a 1000px-wide view, the bottom-right
     * corner sits at 715px.
     */
    private static final float PERCENTAGE_CROPPED = 0.285f;

    Path mLinePath;

    public CroppedImageView(Context context) {
        super(context);
        init();
    }

    public CroppedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CroppedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mLinePath = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        calculatePath(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping has to happen before super.onDraw so the image pixels are confined to the path.
        canvas.clipPath(mLinePath);
        super.onDraw(canvas);
    }

    private void calculatePath(int width, int height) {
        // reset drops the previous outline, because onMeasure can run many times.
        mLinePath.reset();
        mLinePath.moveTo(0, 0);
        mLinePath.lineTo(0, height);
        // The outline runs from top-left to bottom-left, then to 71.5% of the width along the
        // bottom, up to top-right and back to the start.
        mLinePath.lineTo(width - (width * PERCENTAGE_CROPPED), height);
        mLinePath.lineTo(width, 0);
        mLinePath.lineTo(0, 0);
        mLinePath.close();
    }
}
