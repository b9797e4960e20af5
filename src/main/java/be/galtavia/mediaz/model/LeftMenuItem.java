/*
 * A menu entry holding a string-resource title and a drawable-resource icon; the fragment class to
 * show and the modal flag go to MenuItem.
 */
package be.galtavia.mediaz.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

public class LeftMenuItem extends MenuItem {
    @StringRes
    private int mTitle;
    @DrawableRes
    private int mIcon;

    public LeftMenuItem(int title, int icon,  Class<? extends Fragment> fragment, boolean isModal) {
        super(fragment, isModal);
        mTitle = title;
        mIcon = icon;
    }

    public int getTitle() {
        return mTitle;
    }

    public int getIcon() {
        return mIcon;
    }

}
