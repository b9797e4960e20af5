package be.galtavia.mediaz.model;

import android.support.annotation.StringRes;

/**
 * Setting that offers a title and a text
 */
public class TextUserSetting extends BaseUserSetting {
    /**
     * String resource id of the body text; the title id goes to the superclass.
     */
    @StringRes
    private int mText;

    public TextUserSetting(@StringRes int title, @StringRes int text) {
        super(title);
        mText = text;
    }

    public int getText() {
        return mText;
    }
}
