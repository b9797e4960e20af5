/*
 * Image view that draws only the part below mRectangleHeight, with a circular bite taken out of
 * that part's top edge. Each onDraw rebuilds a path from the current size: a rectangle from
 * mRectangleHeight to the bottom, plus an arc whose chord lies on that same line and dips
 * mArcCropHeight pixels at the centre. With EVEN_ODD fill the region covered by both counts as
 * outside, so the clip removes it.
 */
package be.galtavia.mediaz.ui.player.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import be.galtavia.mediaz.R;

/**
 * Image view clipped below a rectangle height, with a circular arc cut into the bottom.
 */
public class PlayerMaskView extends AppCompatImageView {

    private double mSigmaAngle;

    private int mRectangleHeight,mArcCropHeight;

    public PlayerMaskView(Context context) {
        super(context);
        init(null);
    }

    public PlayerMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PlayerMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs){
        if(attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.PlayerMaskView);

            // Read by index 0 and 1 of the styleable; both default to 0, and without attrs they
            // stay 0.
            mRectangleHeight = typedArray.getDimensionPixelSize(0,0);
            mArcCropHeight = typedArray.getDimensionPixelSize(1,0);

            typedArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Path circularPath = calculatePath();
        circularPath.setFillType(Path.FillType.EVEN_ODD);
        canvas.clipPath(circularPath);
        super.onDraw(canvas);
    }




    private Path calculatePath(){
        Path path = new Path();

        path.moveTo(0, mRectangleHeight);
        path.lineTo(0,getHeight());
        path.lineTo(getWidth(),getHeight());
        path.lineTo(getWidth(),mRectangleHeight);



        // calculateCircleRadius also sets mSigmaAngle, which addArc reads next, so it must run
        // first.
        int r = calculateCircleRadius();



        // The arc starts at (π−σ)/2 and sweeps σ, so it is centred on 90°, straight down in canvas
        // angles: the lowest part of the circle.
        path.addArc(calculateCircumscribedSquare(r),(float)Math.toDegrees((Math.PI - mSigmaAngle)/2),(float)Math.toDegrees(mSigmaAngle));




        return path;
    }


    private int calculateCircleRadius(){

        int r;


        if (mArcCropHeight != 0) {
            // Example: width 400 and crop 50 give θ = 2·atan(4) ≈ 2.652 and σ ≈ 0.980 rad (56°).
            // Then r = 50/(1−cos 0.49) ≈ 424, and the half-chord r·sin(σ/2) ≈ 200, so the chord
            // spans the full width.
            double thetaAngle = 2 * Math.atan((((double) getWidth()) / 2) / (double)mArcCropHeight);
            //sigma
            mSigmaAngle = (2 * Math.PI) - (2 * thetaAngle);




            //r = c / (1 - cos(sigma/2))
            r = (int)((double) mArcCropHeight / (1 - Math.cos(mSigmaAngle / 2)));
        }else{
            // With no crop, a radius of 0 adds no visible arc, leaving a plain rectangle clip.
            r = 0;
        }

        return r;
    }


    private RectF calculateCircumscribedSquare(int r){

        int b = getWidth()/2; //middle width



        // Putting the centre r above mRectangleHeight + mArcCropHeight puts the circle's lowest
        // point exactly mArcCropHeight below mRectangleHeight.
        int middleY = mRectangleHeight + mArcCropHeight - r;
        int top = middleY - r;
        int bottom = middleY  + r;

        int left = b - r;
        int right = b + r;

        return new RectF(left,top,right,bottom);
    }



}
