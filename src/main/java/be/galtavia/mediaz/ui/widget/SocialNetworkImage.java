package be.galtavia.mediaz.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.IntentHelper;
import be.galtavia.mediaz.model.SocialNetwork;

import com.google.android.gms.analytics.Tracker;

/**
 * Social network image that opens a web site when clicked
 */
public class SocialNetworkImage extends FrameLayout {

    /**
     * The container of the views
     */
    private static class ViewHolder {
        /**
         * Holds the only child view that is used, the clickable image.
         */
        ImageView image;
    }

    private ViewHolder mViewHolder;

    /**
     * The social network associated to the image
     */
    private SocialNetwork mSocialNetwork;

    /**
     * The tracker to send the deep link action
     */
    private Tracker mTracker;

    public SocialNetworkImage(Context context) {
        super(context);
        init(null);
    }

    public SocialNetworkImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SocialNetworkImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        View v = inflate(getContext(), R.layout.social_network_image, this);

        // Find views
        mViewHolder = new ViewHolder();
        mViewHolder.image = (ImageView) v.findViewById(R.id.image);
        // Field initializers run after super() returns and before init(), so the listener field is
        // already set here.
        mViewHolder.image.setOnClickListener(mOnImageClickListener);

        // This drawable is kept when no attributes are given or the image attribute is absent.
        int image = R.drawable.social_network_facebook;

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SocialNetworkImage);

            // Index 0: image resource
            image = typedArray.getResourceId(0, image);

            typedArray.recycle();
        }

        setImage(image);
    }

    /**
     * Set the resource id for this image
     *
     * @param image
     */
    public void setImage(@DrawableRes int image) {
        mViewHolder.image.setImageResource(image);
    }

    /**
     * Set the social network object associated to the image
     *
     * @param socialNetwork
     */
    public void setSocialNetwork(SocialNetwork socialNetwork) {
        // Read only when the image is clicked, so it can be set or replaced at any time after
        // inflation.
        mSocialNetwork = socialNetwork;
    }

    /**
     * Set the google analytics tracker
     *
     * @param tracker
     */
    public void setTracker(Tracker tracker) {
        // Optional: a null tracker skips the analytics event, but the website still opens.
        mTracker = tracker;
    }

    /**
     * Clicks are ignored until a social network with a non-empty URL has been set.
     */
    private View.OnClickListener mOnImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only manage click if an url is set on social network object
            if (mSocialNetwork != null && !TextUtils.isEmpty(mSocialNetwork.getUrl())) {

                // Send the action to Google Analytics
                if (mTracker != null) {
                    // The event is sent before the site is opened, with a fixed value of 1 for
                    // each open.
                    AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.DEEPLINK, AnalyticsHelper.Action.OPEN, mSocialNetwork.getAnalyticsLabel(), 1L);
                }

                // Open the social network page
                IntentHelper.openWebsite(getContext(), mSocialNetwork.getUrl());
            }
        }
    };
}
