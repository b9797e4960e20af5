/*
 * Builds a white button that shows an icon inside a wrapper view, sizing the wrapper, the button
 * and the icon by rewriting their layout params. init inflates the layout and applies an icon and
 * an icon size, taken from XML attributes or from defaults. setButtonSize later resizes all three
 * together, and the reduce and enlarge methods scale the icon relative to its current laid-out
 * width.
 */
package be.galtavia.mediaz.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import be.galtavia.mediaz.R;

public class SquareButton extends FrameLayout {

    /**
     * Icon side as a fraction of the button side: a 90 px button gets an icon of (int)(90 * 1.6 /
     * 3) = 48 px.
     */
    private static final float RATIO = 1.6f / 3f;
    /**
     * Scale used by reduceIconSize and, inverted, by enlargeIconSize: 48 px shrinks to 32 and 32
     * grows back to 48, though truncation can lose a pixel, e.g. 50 to 33 to 49.
     */
    private static final float REDUCE_SIZE_RADIO = 2f / 3f;

    private View mWrapper;
    private View mIcon;

    public SquareButton(@NonNull Context context) {
        super(context);
        init(null);
    }

    public SquareButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SquareButton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        View v = inflate(getContext(), R.layout.square_button, this);

        setBackgroundColor(Color.WHITE);

        mWrapper = v.findViewById(R.id.wrapper);
        mIcon = v.findViewById(R.id.icon);

        int icon = R.drawable.share_ic;
        // Default icon size in pixels, overridden by the size attribute when it is present.
        int iconSize = v.getContext().getResources().getDimensionPixelSize(R.dimen.square_button_icon_size);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SquareButton);

            // Index 0: icon resource, index 1: icon size
            icon = typedArray.getResourceId(0, icon);
            iconSize = typedArray.getDimensionPixelSize(1, iconSize);

            typedArray.recycle();
        }

        // The icon size set here is replaced by the ratio-based size if setButtonSize is called
        // later.
        setIcon(icon);
        setIconSize(iconSize);
    }

    public void setIcon(@DrawableRes int icon) {
        mIcon.setBackgroundResource(icon);
    }

    public void setButtonSize(int sizeInPixels) {
        setSize(sizeInPixels, mWrapper);
        // Resizing this view needs its layout params, so the button must already be added to a
        // parent before this call.
        setSize(sizeInPixels, this);
        setIconSize((int) (sizeInPixels * RATIO));
    }

    public void reduceIconSize() {
        // getWidth is the laid-out width, so this yields 0 if the icon has not been laid out yet.
        setIconSize((int) (mIcon.getWidth() * REDUCE_SIZE_RADIO));
    }

    public void enlargeIconSize() {
        setIconSize((int) (mIcon.getWidth() / REDUCE_SIZE_RADIO));
    }

    private void setIconSize(int sizeInPixels) {
        setSize(sizeInPixels, mIcon);
    }

    /**
     * Width and height always receive the same value; setLayoutParams is needed so that the new
     * size triggers a relayout.
     */
    private void setSize(int sizeInPixels, View view) {
        // Retrieve view layout params
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // Set view size
        layoutParams.width = sizeInPixels;
        layoutParams.height = sizeInPixels;

        // Set views layout params
        view.setLayoutParams(layoutParams);
    }
}
