package be.galtavia.mediaz.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import be.galtavia.mediaz.R;

/**
 * Notification actions. Each one bundles a drawable, a display title, a key event value, a custom
 * layout and a view id.
 */
public enum NotificationIcon {

    /**
     * The third argument is the key event value returned by getKeyEvent. Keep each action's layout
     * and view id together when editing a row.
     */
    PLAY(R.drawable.notification_play_icon, "Play", 126, R.layout.play_icon, R.id.play_icon),
    STOP(R.drawable.notification_stop_icon, "Stop", 86, R.layout.stop_icon, R.id.stop_icon),
    PAUSE(R.drawable.notification_pause_icon, "Pause", 127, R.layout.pause_icon, R.id.pause_icon);

    // region Member Variables

    @DrawableRes
    private int mIcon;
    private String mTitle;
    private int mKeyEvent;
    @LayoutRes
    private int mLayout;
    @IdRes
    private int mResId;

    // endregion

    // region Constructors

    /**
     * Constructor
     *
     * @param icon     the icon
     * @param title    the title
     * @param keyEvent the key event for the action
     * @param layout   the custom layout
     * @param resId    the resource ID
     */
    NotificationIcon(int icon, String title, int keyEvent, @LayoutRes int layout, @IdRes int resId) {
        mIcon = icon;
        mTitle = title;
        mKeyEvent = keyEvent;
        mLayout = layout;
        mResId = resId;
    }
    // endregion

    // region Public Methods

    /**
     * Getter method for {@link #mIcon} variable.
     *
     * @return the icon
     */
    public int getIcon() {
        return mIcon;
    }

    /**
     * Getter method for {@link #mTitle} variable.
     *
     * @return the title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * Getter method for {@link #mKeyEvent} variable.
     *
     * @return the key event
     */
    public int getKeyEvent() {
        return mKeyEvent;
    }

    /**
     * Getter method for {@link #mLayout} variable.
     *
     * @return the custom layout
     */
    public int getLayout() {
        return mLayout;
    }

    /**
     * Getter method for {@link #mResId} variable.
     *
     * @return the resource ID
     */
    public int getResId() {
        return mResId;
    }

    // endregion
}
