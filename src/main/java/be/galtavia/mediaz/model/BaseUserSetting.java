/*
 * Abstract base that holds only a string resource id for a setting entry's title, set once in the
 * constructor.
 */
package be.galtavia.mediaz.model;

import android.support.annotation.StringRes;

/**
 * Used to populate screen with items
 */
public abstract class BaseUserSetting {
    @StringRes
    private int mTitle;

    public BaseUserSetting(@StringRes int title) {
        mTitle = title;
    }

    public int getTitle() {
        return mTitle;
    }
}
