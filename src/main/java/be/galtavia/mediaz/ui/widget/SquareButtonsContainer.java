package be.galtavia.mediaz.ui.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.ui.news_feed.SquareMenuAnimation;

/**
 * A square button container which contains many button
 */
public class SquareButtonsContainer extends FrameLayout {

    /**
     * The square menu animation
     */
    private SquareMenuAnimation mSquareMenuAnimation;

    /**
     * The on square button click listener
     */
    private OnSquareButtonClickListener mOnSquareButtonClickListener;

    /**
     * Specify the square buttons on the container
     */
    public enum SquareButtonType {
        /**
         * Each type carries its icon and is stored as the button's tag, so buttons are found by
         * type.
         */
        MORE(R.drawable.more_ic),
        SHARE(R.drawable.share_ic),
        FAVORITE(R.drawable.favorite_ic),
        FAVORITE_FILLED(R.drawable.favorite_filled_ic),
        DOWNLOAD(R.drawable.download_ic),
        DELETE(R.drawable.delete_ic);

        @DrawableRes
        int mIcon;

        SquareButtonType(int icon) {
            mIcon = icon;
        }

        public int getIcon() {
            return mIcon;
        }
    }

    /**
     * A class with empty bodies rather than an interface, so callers override only the clicks they
     * handle.
     */
    public static class OnSquareButtonClickListener {
        public void onShareClick() {

        }

        public void onFavoriteClick() {

        }

        public void onFavoriteFilledClick() {

        }

        public void onDownloadClick() {

        }

        public void onDeleteClick() {

        }
    }

    public SquareButtonsContainer(@NonNull Context context) {
        super(context);
        init();
    }

    public SquareButtonsContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SquareButtonsContainer(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    /**
     * Set the buttons according to the media on demand
     *
     * @param onSquareButtonClickListener
     * @param buttonSize
     * @param mediaOnDemand
     */
    public void setButtons(OnSquareButtonClickListener onSquareButtonClickListener, int buttonSize, MediaOnDemand mediaOnDemand) {

        // In case of audio, manage download
        if (MediaOnDemand.Type.AUDIO == mediaOnDemand.getType() && mediaOnDemand.getDownloadUrl() != null) {

            // Only audio with a download URL gets a second button. A media already stored locally
            // shows DELETE instead of DOWNLOAD.
            setButtons(onSquareButtonClickListener, buttonSize, SquareButtonType.SHARE, mediaOnDemand.isLocalMedia() ? SquareButtonType.DELETE : SquareButtonType.DOWNLOAD);
        } else {
            setButton(onSquareButtonClickListener, buttonSize, SquareButtonType.SHARE);
        }
    }

    /**
     * Set the buttons according to the article
     *
     * @param onSquareButtonClickListener
     * @param buttonSize
     * @param article
     */
    public void setButtons(OnSquareButtonClickListener onSquareButtonClickListener, int buttonSize, Article article) {

        // A null article type throws NullPointerException. Any type not listed leaves the previous
        // buttons and listener unchanged.
        switch (article.getArticleType()) {
            case TEXT:

                // Set button with 2 others
                setButtons(onSquareButtonClickListener, buttonSize, SquareButtonType.SHARE, article.isFavorite() ?
                        SquareButtonType.FAVORITE_FILLED :
                        SquareButtonType.FAVORITE);
                break;

            case MIXTAPE:
            case PUNCH_TALK:
                // Set simple button
                setButton(onSquareButtonClickListener, buttonSize, SquareButtonType.SHARE);
                break;

            default:
                // Do nothing
                break;
        }
    }

    /**
     * Set a single button
     *
     * @param onSquareButtonClickListener
     * @param buttonSize
     * @param buttonType
     */
    public void setButton(OnSquareButtonClickListener onSquareButtonClickListener, int buttonSize, SquareButtonType buttonType) {

        // Set listener on instance
        mOnSquareButtonClickListener = onSquareButtonClickListener;

        // Remove former buttons
        removeAllViews();

        // Create single button
        createButton(buttonType, buttonSize);
    }

    /**
     * Set the buttons into the container
     *
     * @param onSquareButtonClickListener
     * @param buttonSize
     * @param topButtonType
     * @param leftButtonType
     */
    public void setButtons(OnSquareButtonClickListener onSquareButtonClickListener, int buttonSize, SquareButtonType topButtonType, SquareButtonType leftButtonType) {

        // Set listener on instance
        mOnSquareButtonClickListener = onSquareButtonClickListener;

        // Remove former buttons
        removeAllViews();

        // All three buttons sit in the same bottom-right spot. MORE is added last, so the
        // FrameLayout draws it on top of the others.
        SquareButton topButton = createButton(topButtonType, buttonSize);
        SquareButton leftButton = createButton(leftButtonType, buttonSize);
        SquareButton moreButton = createButton(SquareButtonType.MORE, buttonSize);

        // The animation owns the positions of the top and left buttons relative to MORE, and
        // replaces any previous one.
        mSquareMenuAnimation = new SquareMenuAnimation(moreButton, topButton, leftButton);
    }

    /**
     * Update button icon
     *
     * @param oldSquareButtonType
     * @param newSquareButtonType
     */
    public void updateButton(SquareButtonType oldSquareButtonType, SquareButtonType newSquareButtonType) {

        // Iterate over child
        for (int i = 0; i < getChildCount(); i++) {

            // Get next child
            View view = getChildAt(i);

            // Check if this is a SquareButton
            if (view instanceof SquareButton) {

                // Cast it as SquareButton
                SquareButton squareButton = (SquareButton) view;

                // Check old square button type
                if (oldSquareButtonType == squareButton.getTag()) {

                    // Manage it
                    squareButton.setIcon(newSquareButtonType.getIcon());
                    // The tag must follow the new type, otherwise getButton and later updateButton
                    // calls would still match the old type.
                    squareButton.setTag(newSquareButtonType);

                    // Rebinds the click so it fires the callback of the new type, e.g. FAVORITE to
                    // FAVORITE_FILLED.
                    manageButtonClickListener(squareButton, newSquareButtonType);
                }
            }
        }
    }

    /**
     * Create a new square button and place it to the right spot
     *
     * @param squareButtonType
     * @param buttonSize
     * @return
     */
    private SquareButton createButton(SquareButtonType squareButtonType, int buttonSize) {

        // Create the button
        SquareButton squareButton = new SquareButton(getContext());

        // Add it to the layout
        addView(squareButton);

        // Set it to the right location
        FrameLayout.LayoutParams layoutParams = (LayoutParams) squareButton.getLayoutParams();
        // This cast works because addView gave the button FrameLayout params. Before adding,
        // getLayoutParams would be null.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        // The same margin from the right and bottom edges for every button, so stacked buttons
        // line up exactly.
        int generalSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.general_spacing);
        layoutParams.rightMargin = generalSpacing;
        layoutParams.bottomMargin = generalSpacing;

        squareButton.setLayoutParams(layoutParams);

        squareButton.setIcon(squareButtonType.getIcon());
        // Must come after addView, since setButtonSize writes into the button's layout params.
        squareButton.setButtonSize(buttonSize);
        squareButton.setTag(squareButtonType);

        manageButtonClickListener(squareButton, squareButtonType);

        return squareButton;
    }

    private void manageButtonClickListener(SquareButton squareButton, SquareButtonType squareButtonType) {
        // Set on click listener
        switch (squareButtonType) {
            // There is no default case, so a new enum value would get no click listener until it
            // is added here.
            case MORE:
                squareButton.setOnClickListener(mOnMoreClickListener);
                break;

            case SHARE:
                squareButton.setOnClickListener(mOnShareClickListener);
                break;

            case FAVORITE:
                squareButton.setOnClickListener(mOnFavoriteClickListener);
                break;

            case FAVORITE_FILLED:
                squareButton.setOnClickListener(mOnFavoriteFilledClickListener);
                break;

            case DOWNLOAD:
                squareButton.setOnClickListener(mOnDownloadClickListener);
                break;

            case DELETE:
                squareButton.setOnClickListener(mOnDeleteClickListener);
                break;
        }
    }

    /**
     * Reset animation on hidden the menu
     */
    public void resetAnimation() {
        // Null until the three-button layout has been built once.
        if (mSquareMenuAnimation != null) {
            mSquareMenuAnimation.reset();
        }
    }

    /**
     * Retrieve the button according to the square button type given
     *
     * @param squareButtonType
     * @return
     */
    public SquareButton getButton(SquareButtonType squareButtonType) {
        // Get all the buttons displayed
        SquareButton button = null;
        int nbItems = getChildCount();

        // A null type or an empty container returns null. Otherwise the first child with a
        // matching tag is returned.
        if (squareButtonType != null && nbItems > 0) {

            // Loop over them
            for (int i = 0; i < nbItems; i++) {

                // Get next view
                View view = getChildAt(i);

                // Check if it is a square button
                if (view instanceof SquareButton) {

                    // Cast it as a square button
                    SquareButton squareButton = (SquareButton) view;

                    // Check equality
                    if (squareButtonType == squareButton.getTag()) {

                        button = squareButton;
                        break;
                    }
                }
            }
        }

        return button;
    }

    private View.OnClickListener mOnMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // MORE only toggles the menu animation and never reaches the outer listener.
            if (mSquareMenuAnimation != null) {
                mSquareMenuAnimation.trigger();
            }
        }
    };

    private View.OnClickListener mOnShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Uses the listener given to the latest setButton or setButtons call. A null listener
            // makes the click a no-op.
            if (mOnSquareButtonClickListener != null) {
                mOnSquareButtonClickListener.onShareClick();
            }
        }
    };

    private View.OnClickListener mOnFavoriteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mOnSquareButtonClickListener != null) {
                mOnSquareButtonClickListener.onFavoriteClick();
            }
        }
    };

    private View.OnClickListener mOnFavoriteFilledClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mOnSquareButtonClickListener != null) {
                mOnSquareButtonClickListener.onFavoriteFilledClick();
            }
        }
    };

    private View.OnClickListener mOnDownloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mOnSquareButtonClickListener != null) {
                mOnSquareButtonClickListener.onDownloadClick();
            }
        }
    };

    private View.OnClickListener mOnDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mOnSquareButtonClickListener != null) {
                mOnSquareButtonClickListener.onDeleteClick();
            }
        }
    };
}
