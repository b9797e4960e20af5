/*
 * Builds a vertical stack of buttons from ExpandableItems and animates every button above the
 * first one in and out. showExpandableItems rebuilds mButtons and the child views together, so
 * index i in mButtons is item i while the child order is reversed. expand and collapse work only
 * from mButtons and mIsExpanded, and they report to ExpandableSelectorListener at the start and at
 * the end of the animation. collapseIfMotionEventOutsideOfSelector closes the menu when a touch
 * begins outside its bounds.
 */
package be.galtavia.mediaz.ui.shortcut_menu.expandable_selector;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import be.galtavia.mediaz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Floating menu: collapsed, only the first item's button shows and a click on it expands the
 * others above it. Expanded, a click on any button goes to the OnExpandableItemClickListener with
 * its position; each button's tag is its ExpandableItem.
 */
public class ExpandableSelector extends LinearLayout {

    /**
     * Duration of each button's animation; all buttons animate at once, so expanding or collapsing
     * takes this long whatever the item count.
     */
    private static final long ANIMATION_DURATION_IN_MILLIS = 200;

    /**
     * Buttons in item order. Index 0 is the bottom child and stays visible, and the others are
     * GONE while collapsed.
     */
    private final List<View> mButtons = new ArrayList<>();
    private OnExpandableItemClickListener mOnExpandableItemClickListener;
    private ExpandableSelectorListener mExpandableSelectorListener;
    /**
     * Flipped at the start of expand and collapse, before any animation ends, so end actions can
     * check it and skip work a later call has overtaken.
     */
    private boolean mIsExpanded;

    public ExpandableSelector(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Bottom gravity keeps the first button anchored at the bottom edge while the others
        // appear above it.
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Replaces the buttons by one per item, the first item at the bottom, and collapses the menu.
     */
    public void showExpandableItems(List<ExpandableItem> expandableItems) {
        // Clearing the children and mButtons together keeps them in step. mIsExpanded is reset
        // here without calling the listener.
        removeAllViews();
        mButtons.clear();
        mIsExpanded = false;

        int size = getResources().getDimensionPixelSize(R.dimen.shortcut_menu_button_size);
        int spacing = getResources().getDimensionPixelSize(R.dimen.shortcut_menu_button_spacing);
        // Example: items A, B, C give children C, B, A from top to bottom, mButtons [A, B, C], and
        // only A visible.
        for (int i = 0; i < expandableItems.size(); i++) {
            View button = createButton(expandableItems.get(i), i);
            LayoutParams params = new LayoutParams(size, size);
            // Every button gets the top margin, the bottom one included, so neighbours sit one
            // size plus one spacing apart.
            params.topMargin = spacing;
            // Added on top of the previous ones, so the list reads upwards from the first item.
            addView(button, 0, params);
            // The menu starts collapsed, so only the first item shows.
            button.setVisibility(i == 0 ? VISIBLE : GONE);
            mButtons.add(button);
        }
    }

    /**
     * position is captured as final so the click handler knows the item's index. A title wins over
     * an image, and an image-only item without a resource id gets an empty image button.
     */
    private View createButton(ExpandableItem expandableItem, final int position) {
        View button;
        if (expandableItem.hasTitle()) {
            Button textButton = new Button(getContext());
            textButton.setText(expandableItem.getTitle());
            button = textButton;
        } else {
            ImageButton imageButton = new ImageButton(getContext());
            if (expandableItem.hasResourceId()) {
                imageButton.setImageResource(expandableItem.getResourceId());
            }
            imageButton.setScaleType(ImageButton.ScaleType.CENTER_INSIDE);
            button = imageButton;
        }
        // The default background applies unless the item supplies its own.
        button.setBackgroundResource(expandableItem.hasBackgroundId() ? expandableItem.getBackgroundId() : R.drawable.shortcut_menu_button_background);
        button.setContentDescription(expandableItem.getTag());
        button.setTag(expandableItem);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // While collapsed, a click on the first button expands the menu instead of
                // reaching the listener. Once expanded, every click, the first button's included,
                // goes to the listener. With a single item, expand returns at once, so that click
                // does nothing.
                if (!mIsExpanded && position == 0) {
                    expand();
                } else if (mOnExpandableItemClickListener != null) {
                    mOnExpandableItemClickListener.onExpandableItemClickListener(position, view);
                }
            }
        });
        return button;
    }

    public void setOnExpandableItemClickListener(OnExpandableItemClickListener onExpandableItemClickListener) {
        mOnExpandableItemClickListener = onExpandableItemClickListener;
    }

    public void setExpandableSelectorListener(ExpandableSelectorListener expandableSelectorListener) {
        mExpandableSelectorListener = expandableSelectorListener;
    }

    public boolean isExpanded() {
        return mIsExpanded;
    }

    private void expand() {
        // With fewer than two buttons there is nothing to reveal, and the state stays collapsed.
        if (mIsExpanded || mButtons.size() < 2) {
            return;
        }
        mIsExpanded = true;
        if (mExpandableSelectorListener != null) {
            mExpandableSelectorListener.onExpand();
        }
        // step is the distance between neighbouring buttons. Example: size 48 and spacing 8 give
        // step 56, so button 2 starts 112 px down, over the first button, and slides up into
        // place.
        int step = getResources().getDimensionPixelSize(R.dimen.shortcut_menu_button_size) + getResources().getDimensionPixelSize(R.dimen.shortcut_menu_button_spacing);
        for (int i = 1; i < mButtons.size(); i++) {
            View button = mButtons.get(i);
            // Stops a collapse still running on this button before it is made visible again.
            button.animate().cancel();
            button.setVisibility(VISIBLE);
            button.setAlpha(0f);
            button.setTranslationY(i * step);
            // All animations share one start and duration, so only the last button's end action
            // reports onExpanded.
            boolean isLast = i == mButtons.size() - 1;
            button.animate().alpha(1f).translationY(0f).setDuration(ANIMATION_DURATION_IN_MILLIS)
                    .withEndAction(isLast ? new Runnable() {
                        @Override
                        public void run() {
                            // Skips onExpanded if the menu was collapsed again before the
                            // animation ended.
                            if (mIsExpanded && mExpandableSelectorListener != null) {
                                mExpandableSelectorListener.onExpanded();
                            }
                        }
                    } : null);
        }
    }

    public void collapse() {
        // Collapsing an already collapsed menu does nothing and fires no callbacks.
        if (!mIsExpanded) {
            return;
        }
        mIsExpanded = false;
        if (mExpandableSelectorListener != null) {
            mExpandableSelectorListener.onCollapse();
        }
        int step = getResources().getDimensionPixelSize(R.dimen.shortcut_menu_button_size) + getResources().getDimensionPixelSize(R.dimen.shortcut_menu_button_spacing);
        for (int i = 1; i < mButtons.size(); i++) {
            final View button = mButtons.get(i);
            final boolean isLast = i == mButtons.size() - 1;
            button.animate().cancel();
            // This is the reverse of expand: each button fades out and slides back down over the
            // first button.
            button.animate().alpha(0f).translationY(i * step).setDuration(ANIMATION_DURATION_IN_MILLIS)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // If the menu was reopened before the animation ended, the button is
                            // left visible.
                            if (mIsExpanded) {
                                return;
                            }
                            // GONE takes the button out of the layout, and its translation goes
                            // back to its resting value.
                            button.setVisibility(GONE);
                            button.setTranslationY(0f);
                            // onCollapse has already fired at the start. onCollapsed comes only
                            // from the last button's end action.
                            if (isLast && mExpandableSelectorListener != null) {
                                mExpandableSelectorListener.onCollapsed();
                            }
                        }
                    });
        }
    }

    /**
     * Collapses the expanded menu when a touch starts outside of it.
     *
     * @return true when the event collapsed the menu
     */
    public boolean collapseIfMotionEventOutsideOfSelector(MotionEvent event) {
        // Only ACTION_DOWN counts, so one gesture collapses the menu at most once. Returning true
        // lets the caller consume that event.
        if (mIsExpanded && event.getActionMasked() == MotionEvent.ACTION_DOWN && !isInside(event)) {
            collapse();
            return true;
        }
        return false;
    }

    private boolean isInside(MotionEvent event) {
        int[] location = new int[2];
        // Compares raw screen coordinates with the view's position on screen, edges included.
        // Example: a view at x 100 and 56 wide accepts x from 100 to 156.
        getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x <= location[0] + getWidth() && y >= location[1] && y <= location[1] + getHeight();
    }
}
