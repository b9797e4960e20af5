/*
 * Replaces the shown screen with the one described by a MenuItem.
 */
package be.galtavia.mediaz.model.interfaces;

import be.galtavia.mediaz.model.MenuItem;

public interface ScreenContainer {
    void replaceScreen(MenuItem menuItem);
}
