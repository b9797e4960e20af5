package be.galtavia.mediaz.ui.news_feed;

import android.view.View;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.ui.widget.SquareButton;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

/**
 * Square menu morph animation manager.
 */
public class SquareMenuAnimation {

    // Spring params
    private static final double TENSION = 800;
    private static final double FRICTION = 20;

    // Spacing between the 3 buttons
    private int mSpacing;

    // Animation lock
    private boolean mIsAnimationLocked;

    // Current menu status
    private boolean mIsMenuOpen;
    private boolean mWasMenuOpen;

    // The square buttons
    private View mTriggerView;
    private View mTopView;
    private View mLeftView;

    // The springs of the last animation
    private Spring mSpringX;
    private Spring mSpringY;

    /**
     * Constructor.
     * @param triggerView The square button that toggles the menu.
     * @param topView The square button positioned on top of the trigger.
     * @param leftView The square button positioned on the left of the trigger.
     */
    public SquareMenuAnimation(
            final View triggerView,
            final View topView,
            final View leftView
    ) {
        mTriggerView = triggerView;
        mTopView     = topView;
        mLeftView    = leftView;

        mSpacing     = mTriggerView.getContext().getResources().getDimensionPixelSize(
                R.dimen.square_button_spacing);

        init();
    }

    /**
     * Init the animator states.
     */
    private void init() {
        mWasMenuOpen        = false;
        mIsMenuOpen         = false;
        mIsAnimationLocked  = false;
    }

    /**
     * Reset the animation.
     */
    public void reset() {
        // mWasMenuOpen is true while the menu is open, so this closes it through the forced path,
        // which skips the lock.
        if (mWasMenuOpen) {
            trigger(true);
        }
    }

    /**
     * Trigger the animation.
     */
    public void trigger() {
        trigger(false);
    }

    /**
     * Animate the morphing square menu.
     * @param force Ignore the animation lock and use a stiffer spring.
     */
    public void trigger(boolean force) {

        // While locked, user triggers are dropped; forced triggers always run.
        if (!force && mIsAnimationLocked) {
            return;
        }

        if (!force) {

            mIsAnimationLocked = true;

            // Unlock after 300 ms
            mTriggerView.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIsAnimationLocked = false;
                }
            }, 300);
        }

        // Toggle the menu state
        mIsMenuOpen  = mWasMenuOpen;
        mWasMenuOpen = !mWasMenuOpen;

        if (mTriggerView instanceof SquareButton) {
            SquareButton squareButton = (SquareButton)mTriggerView;
            // Closing shows the more icon at enlarged size; opening shows the close icon at
            // reduced size.
            squareButton.setIcon(mIsMenuOpen ? R.drawable.more_ic : R.drawable.close_ic);

            if (mIsMenuOpen) {
                squareButton.enlargeIconSize();
            } else {
                squareButton.reduceIconSize();
            }
        }

        //
        // Spring animations
        //

        // SpringSystem is the manager for creating and holding springs.
        SpringSystem springSystem = SpringSystem.create();

        // Use Tension and Friction when the menu is toggled by user trigger.
        SpringConfig springConfig = new SpringConfig(force?8000:TENSION, FRICTION);

        //
        // Left view horizontal translation
        //

        final float leftViewStart = mLeftView.getX();

        // Adding X anim
        if (mSpringX != null) {
            mSpringX.destroy();
        }
        Spring springX = springSystem.createSpring();
        mSpringX = springX;
        springX.setSpringConfig(springConfig);
        springX.setCurrentValue(leftViewStart);
        // Closing slides the left view back onto the trigger's X. Opening places it left of the
        // trigger's X by its width plus spacing, e.g. x 500, width 120 and spacing 16 give 364.
        final double leftViewEnd = mIsMenuOpen
                ? mTriggerView.getX()
                : mTriggerView.getX() - (mLeftView.getWidth()+mSpacing);
        springX.setEndValue(leftViewEnd);

        springX.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float value = (float) spring.getCurrentValue();
                mLeftView.setX(value);
            }
        });

        //
        // Top view vertical translation
        //

        final float topViewStart = mTopView.getY();

        // Adding Y anim
        if (mSpringY != null) {
            mSpringY.destroy();
        }
        Spring springY = springSystem.createSpring();
        mSpringY = springY;
        springY.setSpringConfig(springConfig);
        springY.setCurrentValue(topViewStart);
        // The same rule applies vertically: opening places the top view above the trigger's Y by
        // its height plus spacing, and closing returns it to the trigger's Y.
        final double topViewEnd = mIsMenuOpen
                ? mTriggerView.getY()
                : mTriggerView.getY() - (mTopView.getHeight()+mSpacing);
        springY.setEndValue(topViewEnd);

        springY.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float value = (float) spring.getCurrentValue();
                mTopView.setY(value);
            }
        });
    }
}
