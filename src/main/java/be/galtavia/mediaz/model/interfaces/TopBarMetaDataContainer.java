/*
 * Gives the string resource ids for the top bar title and subtitle.
 */
package be.galtavia.mediaz.model.interfaces;

import android.support.annotation.StringRes;

public interface TopBarMetaDataContainer {
    @StringRes int getTopBarSubTitle();
    @StringRes int getTopBarTitle();
}
